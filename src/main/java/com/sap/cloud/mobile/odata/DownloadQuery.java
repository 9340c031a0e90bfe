/*
 * Describes one named query to download, with a streams flag and package-private state: an ID, an
 * expand flag, a deleted flag, a delta link and an entity. toJsonObject writes an ordered JSON
 * object with the name and the formatted query first, then adds parent, streams and deltaLink only
 * when they apply. toString prints that object. The query is read through CheckProperty.isDefined,
 * so toJsonObject and toString depend on setQuery having been called.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.json.JsonBoolean;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonOrderedObject;
import com.sap.cloud.mobile.odata.json.JsonString;

/**
 * # File DownloadQuery.java
 * Code for class DownloadQuery.
 * public class DownloadQuery
 * public var name: String
 * public var query: DataQuery
 * public var streams: Boolean
 * private var deltaLink: String
 * private var entity: EntityValue
 * private var hasExpand: Boolean
 * private var isDeleted: Boolean
 * private var queryID: Int
 */
public class DownloadQuery {

    /**
     * deltaLink_, _entity and query_ are left null; every other field gets an explicit default.
     */
    public DownloadQuery() {
        super();
        this.queryID_ = 0;
        this.hasExpand_ = false;
        this.isDeleted_ = false;
        this.name_ = "";
        this.streams_ = false;
    }

    final String getDeltaLink() {
        return this.deltaLink_;
    }

    EntityValue getEntity() {
        // The field goes through NullableObject.getValue before the cast, unlike toJsonObject,
        // which reads _entity directly.
        return (EntityValue) NullableObject.getValue(this._entity);
    }

    public final String getName() {
        return this.name_;
    }

    public final DataQuery getQuery() {
        // Reads query_ through CheckProperty.isDefined under the name "query".
        return (DataQuery) CheckProperty.isDefined(this, "query", this.query_);
    }

    final int getQueryID() {
        return this.queryID_;
    }

    public final boolean getStreams() {
        return this.streams_;
    }

    final boolean hasExpand() {
        return this.hasExpand_;
    }

    final boolean isDeleted() {
        return this.isDeleted_;
    }

    final void setDeleted(boolean value) {
        this.isDeleted_ = value;
    }

    final void setDeltaLink(String value) {
        this.deltaLink_ = value;
    }

    void setEntity(EntityValue value) {
        this._entity = value;
    }

    final void setExpand(boolean value) {
        this.hasExpand_ = value;
    }

    public final void setName(String value) {
        this.name_ = value;
    }

    public final void setQuery(DataQuery value) {
        this.query_ = value;
    }

    final void setQueryID(int value) {
        this.queryID_ = value;
    }

    public final void setStreams(boolean value) {
        this.streams_ = value;
    }

    //++user code: (file DownloadQuery.java):
    JsonObject toJsonObject() {
        // The context is built for conversion to string and is used only by QueryFormatter to
        // render the query text.
        DataContext dataContext = DataContext.forConversionToString();
        JsonOrderedObject queryJson = new JsonOrderedObject();
        queryJson.set("name", JsonString.of(getName()));
        queryJson.set("query", JsonString.of(QueryFormatter.format(getQuery(), dataContext)));
        // Reads the field directly, so when no entity is set the parent step is skipped.
        EntityValue queryEntity = this._entity;
        if (queryEntity != null) {
            // Looks up ParentName on the entity's own type and adds "parent" only when that
            // property's value is not null.
            Property parentProp = queryEntity.getEntityType().getProperty("ParentName");
            String parentName = parentProp.getNullableString(queryEntity);
            if (parentName != null) {
                queryJson.set("parent", JsonString.of(parentName));
            }
        }
        // The key is written only when streams is true, so its absence in the JSON means false.
        if (getStreams()) {
            queryJson.set("streams", JsonBoolean.TRUE);
        }
        String deltaLink = getDeltaLink();
        // A null delta link leaves the key out entirely instead of writing an empty string.
        if (deltaLink != null) {
            queryJson.set("deltaLink", JsonString.of(deltaLink));
        }
        return queryJson;
    }

    @Override
    public String toString() {
        JsonObject queryJson = toJsonObject();
        return queryJson.toString();
    }
    //++end user code.

    // fields of DownloadQuery:
    private String deltaLink_;
    private EntityValue _entity;
    private String name_;
    private DataQuery query_;
    private int queryID_;
    private boolean hasExpand_;
    private boolean isDeleted_;
    private boolean streams_;
}
