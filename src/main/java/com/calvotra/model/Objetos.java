/*
 * Pairs an entity name with one of two payloads: an OData EntityValueList with its EntityType, or
 * a JSONObject. Which pair is filled depends on the constructor used, and the setters let a caller
 * fill or replace any field later.
 */
package com.calvotra.model;

import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValueList;

import org.json.JSONObject;

public class Objetos {
    private EntityValueList entityValueList;
    private EntityType entityType;
    private String entityName;
    private JSONObject jsonObject;

    /**
     * Leaves jsonObject null, so code holding this form must read the entity list and type
     * instead.
     */
    public Objetos(String entityName, EntityValueList entityValueList, EntityType entityType) {
        this.entityName = entityName;
        this.entityValueList = entityValueList;
        this.entityType = entityType;
    }

    /**
     * Leaves entityValueList and entityType null, so only the name and JSON are usable.
     */
    public Objetos(String entityName, JSONObject jsonObject) {
        this.entityName = entityName;
        this.jsonObject = jsonObject;
    }

    public EntityValueList getEntityValueList() {
        return entityValueList;
    }

    public void setEntityValueList(EntityValueList entityValueList) {
        this.entityValueList = entityValueList;
    }

    public EntityType getEntityType() {
        return entityType;
    }

    public void setEntityType(EntityType entityType) {
        this.entityType = entityType;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
