/*
 * Builds numeric ID lookup tables once, from a MetadataInfo, for namespaces, entity containers,
 * data methods and their imports, entity and association sets, entity, complex and enum types,
 * enum members, properties and relationships. The getters only read these maps, and they return
 * null when any level of a nested lookup is missing. IDs read from the store's Edm keep their int
 * values. Namespace, container, set, type and relationship IDs made here start at
 * Integer.MAX_VALUE + 1, while data method, enum member and property IDs count from 0 within their
 * own map. Most maps are nested by namespace ID, then by container or type ID, then by name, so
 * callers usually get a namespace ID first and pass it on.
 */
package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.EnumValue;
import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.csdl.LegacyAssociationSet;
import com.sap.odata.offline.util.NameUtil;
import com.sap.smp.client.odata.offline.lodata.Edm;
import com.sap.smp.client.odata.offline.lodata.EntityContainer;
import com.sap.smp.client.odata.offline.lodata.Namespace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Assigns IDs to different elements in the CSDL document.
 */
public class IDMapper {

    /**
     * Namespace key for OData V2 containers, entity sets and data method imports, which aren't
     * grouped by schema; the getter overloads that take no namespace argument look up under this
     * key.
     */
    private static final long NO_NAMESPACE = -1;

    // Namespace and schema IDs
    private Map<String, Long>   namespaceToID = new HashMap<String, Long>();    // mapping qualified names (ex soData.mySchema) or namespaces
    /**
     * Maps namespace ID to container name to container ID; under V2 every non-client-only Edm
     * container is also entered under NO_NAMESPACE.
     */
    private Map<Long, Map<String, Long>> containerToID = new HashMap<Long, Map<String, Long>>();
    /**
     * Maps namespace ID to method key to an ID counted from 0 per schema; imported methods are
     * left out and numbered per container instead.
     */
    private Map<Long, Map<String, Long>> dataMethodToID = new HashMap<Long, Map<String, Long>>();

    // EntitySet IDs
    private Map<NamespaceContainerPair, Map<String, Long>> eSetToID = new HashMap<NamespaceContainerPair, Map<String, Long>>();
    /**
     * Keyed by container ID alone, with no namespace, and filled only for V2 metadata.
     */
    private Map<Long, Map<String, Long>> aSetToID = new HashMap<Long, Map<String, Long>>();
    /**
     * Maps namespace/container pair to import name to an ID counted from 0 within that container.
     */
    private Map<NamespaceContainerPair, Map<String, Long>> dataMethodImportToID = new HashMap<NamespaceContainerPair, Map<String, Long>>();

    // Type IDs
    private Map<Long, Map<String, Long>> eTypeToID = new HashMap<Long, Map<String, Long>>();
    /**
     * Maps namespace ID to complex type local name to a type ID counted from 2^31 within the
     * namespace.
     */
    private Map<Long, Map<String, Long>> cTypeToID = new HashMap<Long, Map<String, Long>>();
    /**
     * Same layout as cTypeToID, for enum types.
     */
    private Map<Long, Map<String, Long>> enumTypeToID = new HashMap<Long, Map<String, Long>>();
    /**
     * Filled only for V2: maps a relationship's namespace ID to the full relationship name.
     */
    private Map<Long, Map<String, Long>> assocToID = new HashMap<Long, Map<String, Long>>();

    // Property IDs
    private Map<Long, Map<Long, Map<String, Long>>> propToID = new HashMap<Long, Map<Long, Map<String, Long>>>();
    /**
     * Maps namespace ID to enum type ID to member name, with member IDs counted from 0 in member
     * list order.
     */
    private Map<Long, Map<Long, Map<String, Long>>> enumMemberToID = new HashMap<Long, Map<Long, Map<String, Long>>>();
    /**
     * For entity types only: complex-typed properties, numbered from 0 apart from the basic ones
     * in propToID, so the two numberings overlap.
     */
    private Map<Long, Map<Long, Map<String, Long>>> complexPropToID = new HashMap<Long, Map<Long, Map<String, Long>>>();
    /**
     * Only entity types get navigation property IDs; complex types have no entry here.
     */
    private Map<Long, Map<Long, Map<String, Long>>> navPropToID = new HashMap<Long, Map<Long, Map<String, Long>>>();/* First Mapping key is namespace ID, next key is type ID for entities, then name of property key is string*/
    /**
     * Complex type counterpart of propToID, picked when a getter's isC flag is true.
     */
    private Map<Long, Map<Long, Map<String, Long>>> cPropToID = new HashMap<Long, Map<Long, Map<String, Long>>>();
    /**
     * Complex type counterpart of complexPropToID.
     */
    private Map<Long, Map<Long, Map<String, Long>>> cComplexPropToID = new HashMap<Long, Map<Long, Map<String, Long>>>();
    
    // Relationship IDs
    private Map<String, Long> relationshipToID = new HashMap<String, Long>();

    /**
     * Collection properties that aren't navigation properties and that didn't already match the
     * basic, enum, complex or stream checks.
     */
    private Map<Long, Map<Long, Map<String, Long>>> collectionPropToID = new HashMap<Long, Map<Long, Map<String, Long>>>();
    /**
     * Complex type counterpart of collectionPropToID.
     */
    private Map<Long, Map<Long, Map<String, Long>>> cCollectionPropToID = new HashMap<Long, Map<Long, Map<String, Long>>>();


    /**
     * All IDs are assigned here; no other method of this class writes to the maps afterwards.
     */
    public IDMapper(MetadataInfo metadataInfo) {
        initializeIDs(metadataInfo);
    }

    /**
     * Returns the Edm ID or a generated one; vocabulary schemas missing from the Edm get no entry,
     * so they yield null.
     */
    public Long getNamespaceID(DataSchema schema) {
        return namespaceToID.get(schema.getNamespace());
    }

    /**
     * Data method names are qualified, so the namespace part is split off before the lookup.
     */
    public Long getNamespaceID(DataMethod dm) {
        String namespaceName = NameUtil.getNamespaceFromQualifiedName(dm.getName());
        return namespaceToID.get(namespaceName);
    }

    /**
     * Keys on the type's own qualified name, which initializeIDs maps to its schema's namespace
     * ID.
     */
    public Long getNamespaceID(StructureType qualifiedType) {
        return namespaceToID.get(qualifiedType.getQualifiedName());
    }

    /**
     * Enum type qualified names are entered next to entity and complex types, so this resolves to
     * the schema's namespace ID.
     */
    public Long getNamespaceID(EnumType type) {
        return namespaceToID.get(type.getQualifiedName());
    }

    /**
     * Relationship names are only put into namespaceToID in the V2 branch of initializeIDs.
     */
    public Long getNamespaceID(Relationship relationship) {
        return namespaceToID.get(relationship.getName());
    }

    /**
     * V2 form: containers were also entered by name under NO_NAMESPACE.
     */
    public Long getEntityContainerID(String containerName) {
        return getEntityContainerID(NO_NAMESPACE, containerName);
    }

    /**
     * Two-level lookup; a namespace with no containers yields null rather than throwing.
     */
    public Long getEntityContainerID(long namespaceID, String containerName) {
        final Map<String, Long> namespaceMap = containerToID.get(namespaceID);
        return (namespaceMap == null) ? null : namespaceMap.get(containerName);
    }

    /**
     * dmName must be the stored key: the local name, or for an overloaded bound action the local
     * name followed by one overload qualifier.
     */
    public Long getDataMethodID(long namespaceID, String dmName) {
        final Map<String, Long> namespaceMap = dataMethodToID.get(namespaceID);
        return (namespaceMap == null) ? null : namespaceMap.get(dmName);
    }

    /**
     * V2 form, matching the pairs built with NO_NAMESPACE in initializeIDs.
     */
    public Long getDataMethodImportID(long containerID, DataMethod dataMethod) {
        return getDataMethodImportID(NO_NAMESPACE, containerID, dataMethod);
    }

    /**
     * A fresh pair finds its entry because NamespaceContainerPair compares by value in equals and
     * hashCode.
     */
    public Long getDataMethodImportID(long namespaceID, long containerID, DataMethod dataMethod) {
        NamespaceContainerPair pair = new NamespaceContainerPair(namespaceID, containerID);
        final Map<String, Long> dataMethodMap = dataMethodImportToID.get(pair);
        return (dataMethodMap == null) ? null : dataMethodMap.get(dataMethod.getLocalName());
    }

    /**
     * Complex types are stored by local name inside their namespace's map.
     */
    public Long getComplexTypeID(long namespaceID, ComplexType type) {
        final Map<String, Long> complexTypeMap = cTypeToID.get(namespaceID);
        return (complexTypeMap == null) ? null : complexTypeMap.get(type.getLocalName());
    }

    /**
     * Three-level lookup: namespace, then enum type ID, then member name.
     */
    public Long getEnumMemberID(long namespaceID, long enumID, EnumValue member) {
        final Map<Long, Map<String, Long>> namespaceMap = enumMemberToID.get(namespaceID);
        final Map<String, Long> enumMemberMap = (namespaceMap == null) ? null : namespaceMap.get(enumID);
        return (enumMemberMap == null) ? null : enumMemberMap.get(member.getName());
    }

    /**
     * Keyed by local name within the namespace.
     */
    public Long getEnumTypeID(long namespaceID, EnumType enumType) {
        final Map<String, Long> enumTypeMap = enumTypeToID.get(namespaceID);
        return (enumTypeMap == null) ? null : enumTypeMap.get(enumType.getLocalName());
    }

    /**
     * Keyed by local name within the namespace; the result is the typeID that property getters
     * expect.
     */
    public Long getEntityTypeID(long namespaceID, EntityType type) {
        final Map<String, Long> entityTypeMap = eTypeToID.get(namespaceID);
        return (entityTypeMap == null) ? null : entityTypeMap.get(type.getLocalName());
    }

    /**
     * V2 form, using the NO_NAMESPACE pair.
     */
    public Long getEntitySetID(long containerID, EntitySet entitySet) {
        return getEntitySetID(NO_NAMESPACE, containerID, entitySet);
    }

    /**
     * Under non-V2 metadata the namespace is the schema's namespace ID, because every document
     * container is registered under each schema.
     */
    public Long getEntitySetID(long namespaceID, long containerID, EntitySet entitySet) {
        NamespaceContainerPair pair = new NamespaceContainerPair(namespaceID, containerID);
        final Map<String, Long> entitySetMap = eSetToID.get(pair);
        return (entitySetMap == null) ? null : entitySetMap.get(entitySet.getLocalName());
    }

    /**
     * Association sets only exist in the V2 maps, so other versions get null.
     */
    public Long getAssociationSetID(long containerID, LegacyAssociationSet aSet) {
        final Map<String, Long> associationSetMap = aSetToID.get(containerID);
        return (associationSetMap == null) ? null : associationSetMap.get(aSet.getLocalName());
    }

    /**
     * typeID must be an entity type ID from getEntityTypeID; complex types have no navigation map.
     */
    public Long getNavigationPropertyID(long namespaceID, long typeID, 
            NavigationProperty navProperty) {
        final Map<Long, Map<String, Long>> navigationPropertyMap = navPropToID.get(namespaceID);
        final Map<String, Long> typeMap = (navigationPropertyMap == null) ? null : navigationPropertyMap.get(typeID);
        return (typeMap == null) ? null : typeMap.get(navProperty.getName()); /* First Mapping key is namespace ID, next key is type ID for entities, then name of property key is string*/
	}

    /**
     * Covers basic, enum and stream properties only; isC selects the complex type maps instead of
     * the entity type maps.
     */
    public Long getPropertyID(long namespaceID, long typeID, boolean isC, String property) {
		Map<Long, Map<Long, Map<String, Long>>> memoryForPropery = (isC) ? cPropToID : propToID;
		final Map<Long, Map<String, Long>> propertyMap = memoryForPropery.get(namespaceID);
		final Map<String, Long> typeMap = (propertyMap == null) ? null : propertyMap.get(typeID);
        return (typeMap == null) ? null : typeMap.get(property); /* First Mapping key is namespace ID, next key is type ID for entities, then name of property key is string*/
	}

    /**
     * Covers only complex-typed properties, numbered apart from the basic ones, so an ID alone
     * doesn't say which kind it is.
     */
    public Long getComplexPropertyID(long namespaceID, long typeID, boolean isC, String property) {
		Map<Long, Map<Long, Map<String, Long>>> memoryForPropery = (isC) ? cComplexPropToID : complexPropToID;
		final Map<Long, Map<String, Long>> propertyMap = memoryForPropery.get(namespaceID);
		final Map<String, Long> typeMap = (propertyMap == null) ? null : propertyMap.get(typeID);
        return (typeMap == null) ? null : typeMap.get(property); /* First Mapping key is namespace ID, next key is type ID for entities, then name of property key is string*/
	}

    /**
     * Covers only non-navigation collection properties that matched none of the earlier type
     * checks.
     */
    public Long getCollectionTypePropertyID(long namespaceID, long typeID, boolean isC, String property) {
		Map<Long, Map<Long, Map<String, Long>>> memoryForPropery = (isC) ? cCollectionPropToID : collectionPropToID;
		final Map<Long, Map<String, Long>> propertyMap = memoryForPropery.get(namespaceID);
		final Map<String, Long> typeMap = (propertyMap == null) ? null : propertyMap.get(typeID);
        return (typeMap == null) ? null : typeMap.get(property); /* First Mapping key is namespace ID, next key is type ID for entities, then name of property key is string*/
	}

    /**
     * Filled only for V2; the namespace comes from the relationship's qualified name.
     */
    public Long getRelationshipID(long namespaceID, Relationship relationship) {
        final Map<String, Long> relationshipMap = assocToID.get(namespaceID);
        return (relationshipMap == null) ? null : relationshipMap.get(relationship.getName());
    }

    /**
     * Assigned for every OData version, in sorted key order.
     */
    public Long getRelationshipID(Relationship relationship) {
        return relationshipToID.get(relationship.getName());
    }

    ///////////////////////
    // IDS
    ///////////////////////

    /**
     * Assigns IDs to namespaces, containers, entity sets, data methods, relationships, types and properties.
     * IDs generated here for namespaces, containers, sets and types start at 2^31 so they can't collide
     * with the int IDs taken from the Edm.
     */
    private void initializeIDs(MetadataInfo metadataInfo) {
        // The store may return no Edm, in which case no Edm namespaces or containers are read.
        final Edm edm = metadataInfo.store.getEdm();

        // Get namespace IDs, which includes EntityContainers and Relationships.
        if (edm != null) {
            // Client-only namespaces get no entry, so schemas with those names fall through to
            // generated IDs later.
            for (Namespace namespace : edm.getNamespaces()) {
                if (!namespace.isClientOnly()) {
                    // The Edm's int ID is widened to long so it shares the map with generated IDs
                    // above the int range.
                    namespaceToID.put(namespace.getName(), (long) namespace.getID());
                }
            }
        }

        // Created up front so the V2 step in the container loop can add to it with no null check.
        if (metadataInfo.odataVersion.equals(ODataVersion.V2)) {
            containerToID.put(NO_NAMESPACE, new HashMap<String, Long>());
        }

        if (edm != null) {
            // Each non-client-only Edm container is grouped under its namespace's Edm ID, with the
            // inner map created on first use.
            for (EntityContainer entityContainer : edm.getEntityContainers()) {
                if (entityContainer.isClientOnly()) {
                    continue;
                } else {
                    Map<String, Long> namespaceMap = containerToID.get((long) entityContainer.getNamespace().getID());
                    if (namespaceMap == null) {
                        namespaceMap = new HashMap<String, Long>();
                        containerToID.put((long) entityContainer.getNamespace().getID(), namespaceMap);
                    }
                    // A later container with the same name in the same namespace replaces the
                    // earlier ID.
                    namespaceMap.put(entityContainer.getName(), (long) entityContainer.getID());
                    if (metadataInfo.odataVersion.equals(ODataVersion.V2)) {
                        containerToID.get(NO_NAMESPACE).put(entityContainer.getName(), (long) entityContainer.getID());
                    }
                }
            }
        }

        // Generate IDs for schemas whose namespace isn't in the Edm, and map their types and data methods.
        for (DataSchema dataSchema : metadataInfo.csdlDoc.getDataSchemas().sortedValues()) {
            // Vocabulary schemas are skipped.
            if (MetadataInfo.isVocabularyElement(dataSchema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            Long namespaceID = namespaceToID.get(dataSchema.getNamespace());
            if (namespaceID == null) {
                // Offset by 2^31 so the ID can't collide with a namespace ID from the Edm.
                namespaceID = (long) namespaceToID.size() + Integer.MAX_VALUE + 1;
                namespaceToID.put(dataSchema.getNamespace(), namespaceID);
            }
            // Qualified type names share namespaceToID with namespace names, letting the type pass
            // below and getNamespaceID(StructureType) find the schema's ID.
            for (EntityType entityType : dataSchema.getEntityTypes().values()) {
                namespaceToID.put(entityType.getQualifiedName(), namespaceID);
            }
            for (ComplexType complexType : dataSchema.getComplexTypes().values()) {
                namespaceToID.put(complexType.getQualifiedName(), namespaceID);
            }
            for (EnumType enumType : dataSchema.getEnumTypes().values()) {
                namespaceToID.put(enumType.getQualifiedName(), namespaceID);
            }

            // A new map per schema, so method IDs start at 0 for each schema.
            Map<String, Long> namespaceMap = new HashMap<String, Long>();
            dataMethodToID.put(namespaceID, namespaceMap);
            for (DataMethod dataMethod : dataSchema.getDataMethods().sortedValues()) {
                // Imported methods are numbered per container in the container step instead.
                if (dataMethod.isImported()) {
                    continue;
                }
                String dataName = dataMethod.getLocalName();
                // Overloaded bound actions get one key per overload, formed as local name plus
                // qualifier in sorted qualifier order; for example, qualifiers q1 and q2 on an
                // empty map give "Xq1" 0 and "Xq2" 1.
                if (dataMethod.isAction() && dataMethod.isBound() && dataMethod.isOverloaded()) {
                    for (String qualifier : (dataMethod.getOverloadMap().sortedKeys())) {
                        namespaceMap.put(dataName + qualifier, (long) namespaceMap.size());
                    }
                } else {
                    // The ID is the map size before the put, so IDs run 0, 1, 2 in sorted method
                    // order.
                    namespaceMap.put(dataName, (long) namespaceMap.size());
                }
            }
            // Outside V2, containers are grouped by the schema's namespace ID instead of
            // NO_NAMESPACE.
            if (!metadataInfo.odataVersion.equals(ODataVersion.V2)) {
                final Map<String, Long> containerNameToIds;
                // Reuses the map from the Edm pass so Edm container IDs are kept.
                if (containerToID.containsKey(namespaceID)) {
                    containerNameToIds = containerToID.get(namespaceID);
                } else {
                    containerNameToIds = new HashMap<String, Long>();
                    containerToID.put(namespaceID, containerNameToIds);
                }

                // Loops over every container in the document, so each non-vocabulary schema gets
                // entries for all containers.
                for (com.sap.cloud.mobile.odata.EntityContainer ec : metadataInfo.csdlDoc.getEntityContainers().sortedValues()) {
                    long containerID;
                    // An Edm container with the same name keeps its Edm ID; otherwise the ID is
                    // this map's size plus 2^31.
                    if (containerNameToIds.containsKey(ec.getName())) {
                        containerID = containerNameToIds.get(ec.getName());
                    } else {
                        containerID = (long) containerNameToIds.size() + Integer.MAX_VALUE + 1;
                        containerNameToIds.put(ec.getName(), containerID);
                    }

                    // Get EntitySetIDs
                    NamespaceContainerPair pair = new NamespaceContainerPair(namespaceID, containerID);
                    // New maps replace any earlier ones for this namespace/container pair.
                    HashMap<String, Long> entitySetMap = new HashMap<String, Long>();
                    Map<String, Long> dataMethodMap = new HashMap<String, Long>();
                    eSetToID.put(pair, entitySetMap);
                    dataMethodImportToID.put(pair, dataMethodMap);
                    for (EntitySet entitySet : ec.getEntitySets().sortedValues()) {
                        // Sorted order makes IDs stable: the first set gets 2147483648, the next
                        // 2147483649.
                        entitySetMap.put(entitySet.getLocalName(), (long) entitySetMap.size() + Integer.MAX_VALUE + 1);
                    }
                    for (DataMethod ecdm : ec.getDataMethods().sortedValues()) {
                        // Only imports are numbered here, the opposite of the schema-level method
                        // loop.
                        if (!ecdm.isImported()) {
                            continue;
                        }
                        // Import IDs count from 0 within each container.
                        dataMethodMap.put(ecdm.getLocalName(), (long) dataMethodMap.size());
                    }
                }
            }
        }

        // V2 metadata: containers, sets, imports and association sets are keyed without a
        // namespace.
        if (metadataInfo.odataVersion.equals(ODataVersion.V2)) {
            // EntitySet IDs - Throw them in with the NO_NAMESPACE key.
            Map<String, Long> id = containerToID.get(NO_NAMESPACE);
            if (id == null) {
                containerToID.put(NO_NAMESPACE, new HashMap<String, Long>());
                id = containerToID.get(NO_NAMESPACE);
            }

            // For each container, get entity sets and associations
            for (com.sap.cloud.mobile.odata.EntityContainer container : metadataInfo.csdlDoc.getEntityContainers().values()) {
                long containerID;
                // Reuses the container ID registered from the Edm under NO_NAMESPACE when the name
                // matches.
                if (id.containsKey(container.getName())) {
                    containerID = id.get(container.getName());
                } else {
                    containerID = (long) id.size() + Integer.MAX_VALUE + 1;
                    id.put(container.getName(), containerID);
                }
                // EntitySet & FunctionImports
                NamespaceContainerPair pair = new NamespaceContainerPair(NO_NAMESPACE, containerID);
                HashMap<String, Long> dataMethodMap = new HashMap<String, Long>();
                HashMap<String, Long> eSetMap = new HashMap<String, Long>();

                HashMap<String, Long> aSetMap = new HashMap<String, Long>();
                dataMethodImportToID.put(pair, dataMethodMap);
                eSetToID.put(pair, eSetMap);
                // Association sets are keyed by container ID alone.
                aSetToID.put(containerID, aSetMap);
                for (EntitySet eso : container.getEntitySets().values()) {
                    eSetMap.put(eso.getLocalName(), (long) eSetMap.size() + Integer.MAX_VALUE + 1);
                }
                // All of the container's data methods are numbered here from 0, with no check on
                // isImported.
                for (DataMethod dm : container.getDataMethods().values()) {
                    dataMethodMap.put(dm.getLocalName(), (long) dataMethodMap.size());
                }
                // Every association set of the document goes into each container's map, numbered
                // from 2^31 in key order.
                for (String assoc : metadataInfo.csdlDoc.getAssociationSets().keys()) {
                    aSetMap.put(assoc, (long) aSetMap.size() + Integer.MAX_VALUE + 1);
                }
            }

            // Relationship IDs, grouped by the namespace of the relationship.
            for (Relationship relationship : metadataInfo.relationships.values()) {
                // The namespace part of the relationship's qualified name picks the group in
                // assocToID.
                String relationshipNamespace = NameUtil.getNamespaceFromQualifiedName(relationship.getName());
                Long namespaceID = namespaceToID.get(relationshipNamespace);

                // Maps the relationship name to its namespace ID unless that key already exists,
                // so getNamespaceID(Relationship) resolves.
                if (namespaceToID.get(relationship.getName()) == null) {
                    namespaceToID.put(relationship.getName(), namespaceID);
                }

                Map<String, Long> relationshipMap = assocToID.get(namespaceID);
                if (relationshipMap == null) {
                    relationshipMap = new HashMap<String, Long>();
                    assocToID.put(namespaceID, relationshipMap);
                }
                // Relationship IDs count from 2^31 within each namespace group.
                relationshipMap.put(relationship.getName(), (long) relationshipMap.size() + Integer.MAX_VALUE + 1);
            }
        }

        // Sort relationships so that the IDs don't depend on map order.
        List<String> relationshipKeys = new ArrayList<String>(metadataInfo.relationships.keySet());
        Collections.sort(relationshipKeys);
        for (String key : relationshipKeys) {
            Relationship relationship = metadataInfo.relationships.get(key);
            // Global IDs follow sorted key order: the first key gets 2147483648, the next
            // 2147483649.
            relationshipToID.put(relationship.getName(), ((long) relationshipToID.size() + Integer.MAX_VALUE + 1));
        }

        // Enums, Entities, ComplexTypes
        for (DataSchema dataSchema : metadataInfo.csdlDoc.getDataSchemas().sortedValues()) {
            if (MetadataInfo.isVocabularyElement(dataSchema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }

            // EnumTypes and Members.
            for (EnumType enumType : dataSchema.getEnumTypes().sortedValues()) {
                // Resolves the namespace ID through the qualified name stored in the first pass.
                Long namespaceID = namespaceToID.get(enumType.getQualifiedName());
                Map<String, Long> enumMap = enumTypeToID.get(namespaceID);
                if (enumMap == null) {
                    enumMap = new HashMap<String, Long>();
                    enumTypeToID.put(namespaceID, enumMap);
                }
                // Enum type IDs count from 2^31 per namespace in sorted order.
                Long enumTypeID = (long) enumMap.size() + Integer.MAX_VALUE + 1;
                enumMap.put(enumType.getLocalName(), enumTypeID);

                initializeEnumMemberIDs(namespaceID, enumTypeID, enumType);
            }

            // EntityType and Properties 
            for (EntityType entityType : dataSchema.getEntityTypes().sortedValues()) {
                // Same lookup as for enums, through the entity type's qualified name.
                Long namespaceID = namespaceToID.get(entityType.getQualifiedName());
                Map<String, Long> entityMap = eTypeToID.get(namespaceID);
                if (entityMap == null) {
                    entityMap = new HashMap<String, Long>();
                    eTypeToID.put(namespaceID, entityMap);
                }
                // Entity type IDs count from 2^31 per namespace, apart from complex and enum
                // types.
                Long entityID = (long) entityMap.size() + Integer.MAX_VALUE + 1;
                entityMap.put(entityType.getLocalName(), entityID);

                // The entity overload also numbers navigation properties.
                initializePropertyIDs(namespaceID, entityID, entityType);
            }

            // ComplexType and Properties
            for (ComplexType complexType : dataSchema.getComplexTypes().sortedValues()) {
                Long namespaceID = namespaceToID.get(complexType.getQualifiedName());
                Map<String, Long> complexMap = cTypeToID.get(namespaceID);
                if (complexMap == null) {
                    complexMap = new HashMap<String, Long>();
                    cTypeToID.put(namespaceID, complexMap);
                }
                // Complex type IDs may equal entity type IDs in the same namespace, so the true
                // flag keeps their property maps apart.
                Long complexID = (long) complexMap.size() + Integer.MAX_VALUE + 1;
                complexMap.put(complexType.getLocalName(), complexID);

                initializePropertyIDs(namespaceID, complexID, true, complexType);
            }
        }
    }

    /**
     * Members get IDs 0, 1, 2 in getMemberList order; a new map replaces any earlier one for this
     * enum ID.
     */
    private void initializeEnumMemberIDs(long namespaceID, long enumID, EnumType enumType) {
        Map<Long, Map<String, Long>> namespaceMap = enumMemberToID.get(namespaceID);
        if (namespaceMap == null) {
            namespaceMap = new HashMap<Long, Map<String, Long>>();
            enumMemberToID.put(namespaceID, namespaceMap);
        }

        Map<String, Long> enumMemberMap = new HashMap<String, Long>();
        namespaceMap.put(enumID, enumMemberMap);
        for (EnumValue value : enumType.getMemberList()) {
            Long enumValueID = (long) enumMemberMap.size();
            enumMemberMap.put(value.getName(), enumValueID);
        }
    }

    /**
     * Sorts each property into one bucket by the first check it passes, in order: basic or enum,
     * complex, stream, non-navigation collection. Properties matching none of them get no ID here.
     */
    private void initializePropertyIDs(long namespaceID, long typeID, boolean cOrN, StructureType type) {
		Map<Long, Map<String, Long>> pIDMap = null;
		/* IDs of basic, enum and stream properties*/
		Map<String, Long> temporaryPIDMap = new HashMap<String, Long>();
		Map<String, Long> cPIDMap = new HashMap<String, Long>();
		Map<String, Long> collPIDMap = new HashMap<String, Long>();
		boolean hasStreamProperty = false;

		// Stream properties are numbered after all basic and enum properties.
		for (Property property : type.getPropertyList()) {
			// Example: Id (basic), Photo (stream), Name (basic), Address (complex) give Id 0 and
			// Name 1, Address 0 in the complex map, and Photo 2 after the stream pass.
			if (property.getType().isBasic() || property.getType().isEnum()) {
                temporaryPIDMap.put(property.getName(), (long) temporaryPIDMap.size());
            } else if (property.getType().isComplex()) {
                cPIDMap.put(property.getName(), (long) cPIDMap.size());
            } else if (property.isStream()) {
                hasStreamProperty = true;
            } else if (property.isCollection() && !property.isNavigation()) {
				collPIDMap.put(property.getName(), (long) collPIDMap.size());
			}
        }

		// The second pass puts stream properties after all basic and enum ones, so their IDs come
		// last.
		if (hasStreamProperty) {
			for (Property property : type.getPropertyList()) {
				if (property.isStream()) {
					temporaryPIDMap.put(property.getName(), (long) temporaryPIDMap.size());
				}
			}
		}

		// True for complex types, which store into the c-prefixed maps; false for entity types.
		if (cOrN){
			pIDMap = cPropToID.get(namespaceID);
			if(pIDMap == null){
				pIDMap = new HashMap<Long, Map<String, Long>>();
				cPropToID.put(namespaceID, pIDMap);
			}
			// Replaces any earlier property map for this type ID in the namespace.
			pIDMap.put(typeID, temporaryPIDMap);
			Map<Long, Map<String, Long>> ccPIDMap = cComplexPropToID.get(namespaceID);
			if (ccPIDMap == null) {
				ccPIDMap = new HashMap<Long, Map<String, Long>>();
				cComplexPropToID.put(namespaceID, ccPIDMap);
			}
			ccPIDMap.put(typeID, cPIDMap);

			Map<Long, Map<String, Long>> cCollPropMap = cCollectionPropToID.get(namespaceID);
			if (cCollPropMap == null) {
				cCollPropMap = new HashMap<Long, Map<String, Long>>();
				cCollectionPropToID.put(namespaceID, cCollPropMap);
			}
			cCollPropMap.put(typeID, collPIDMap);

		} else {
			pIDMap = propToID.get(namespaceID);
			if(pIDMap == null){
				pIDMap = new HashMap<Long, Map<String, Long>>();
				propToID.put(namespaceID, pIDMap);
			}
			// Entity type counterpart of the complex type branch, storing into the maps read when
			// isC is false.
			pIDMap.put(typeID, temporaryPIDMap);
			Map<Long, Map<String, Long>> cPIDMap2 = complexPropToID.get(namespaceID);
			if (cPIDMap2 == null) {
				cPIDMap2 = new HashMap<Long, Map<String, Long>>();
				complexPropToID.put(namespaceID, cPIDMap2);
			}
			cPIDMap2.put(typeID, cPIDMap);

			Map<Long, Map<String, Long>> collPropMap = collectionPropToID.get(namespaceID);
			if (collPropMap== null) {
				collPropMap= new HashMap<Long, Map<String, Long>>();
				collectionPropToID.put(namespaceID, collPropMap);
			}
			collPropMap.put(typeID, collPIDMap);
		}
	}

    /**
     * Fills the entity's basic, complex and collection maps first, then numbers its navigation
     * properties from 0 in getNavigationProperties order.
     */
    private void initializePropertyIDs(long namespaceID, long entityTypeID, EntityType entityType) {
		Map<Long, Map<String, Long>> navIDMap = navPropToID.get(namespaceID);
        Map<String, Long> temporaryNavIDMap = new HashMap<String, Long>();

        initializePropertyIDs(namespaceID, entityTypeID, false, entityType);

		if(navIDMap == null){
			navIDMap = new HashMap<Long, Map<String, Long>>();
			navPropToID.put(namespaceID, navIDMap);
		}
		// The map is attached before it is filled; entries added later still show through because
		// the same object is stored.
		navIDMap.put(entityTypeID, temporaryNavIDMap);

        for (Property property : entityType.getNavigationProperties()) {
            temporaryNavIDMap.put(property.getName(), (long) temporaryNavIDMap.size());
        }
	}

    /**
     * Namespace and EntityContainer both have an ID. Makes a unique identifier for these values
     */
    private static class NamespaceContainerPair {
        /**
         * The equals and hashCode below both use the two fields, so pairs built in the getters
         * match the keys stored in initializeIDs.
         */
        private long namespaceID;
        private long containerID;

        public NamespaceContainerPair(long namespaceID, long containerID) {
            this.namespaceID = namespaceID;
            this.containerID = containerID;
        }

        @Override 
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof NamespaceContainerPair)) {
                return false;
            }
            NamespaceContainerPair pair = (NamespaceContainerPair) object;
            return pair.namespaceID == namespaceID && pair.containerID == containerID;
        }

        @Override
        public int hashCode() {
            // Hashes both IDs, matching equals, as HashMap keys require.
            return Objects.hash(namespaceID, containerID);
        }
    }
}
