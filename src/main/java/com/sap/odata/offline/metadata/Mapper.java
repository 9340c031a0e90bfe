package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.EntityType;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the EntityTypeMappers and RelationshipMappers, keyed by the qualified name of the
 * entity type and the name of the relationship.
 */
public class Mapper {

    /**
     * Adding a mapper twice for the same qualified name replaces the earlier one.
     */
    private Map<String, EntityTypeMapper>  eTypeMappers = new HashMap<String, EntityTypeMapper>(); 
    private Map<String, RelationshipMapper> relMappers = new HashMap<String, RelationshipMapper>();

    public Mapper() {

    }

    /**
     * Retrieve the EntityTypeMapper for a given EntityType or return null if it doesn't exist.
     * 
     * @param type - EntityType for which we want to get back a mapper.
     * 
     * @return EntityTypeMapper for the EntityType.
     */
    public EntityTypeMapper getEntityTypeMapper(EntityType type) {
        return eTypeMappers.get(type.getQualifiedName());
    }

    /**
     * Retrieve an existing Relationship mapper for a provided relationship.
     * 
     * @param relationship - Relationship, which is an internal metadata construct for the library but maps from a OData
     * metadata association element.
     * 
     * @return - RelationshipMapper for the Relationship, or null if it doesn't exist.
     */
    public RelationshipMapper getRelationshipMapper(Relationship relationship) {
        return relMappers.get(relationship.getName());
    }

    /**
     * Add an EntityTypeMapper to the data store.
     * 
     * @param type - EntityType upon which the the mapper is based.
     */
    public void addEntityTypeMapper(EntityType type, EntityTypeMapper mapper) {
        // The key is the qualified name, so types with the same local name in different namespaces
        // don't overwrite each other.
        eTypeMappers.put(type.getQualifiedName(), mapper);
    }

    /**
     * Add an RelationshipMapper to the data store.
     */
    public void addRelationshipMapper(Relationship relationship, RelationshipMapper mapper) {
        // A later mapper for a relationship with the same name replaces the earlier one.
        relMappers.put(relationship.getName(), mapper);
    }
}
