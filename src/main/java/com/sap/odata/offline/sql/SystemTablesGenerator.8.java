package com.sap.odata.offline.sql;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.EntityContainer;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetMap;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.odata.offline.converter.DataTypeConverter;
import com.sap.odata.offline.metadata.EntityTypeMapper;
import com.sap.odata.offline.metadata.MetadataInfo;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.metadata.Relationship;
import com.sap.odata.offline.metadata.RelationshipMapper;
import com.sap.odata.offline.metadata.Table;
import com.sap.odata.offline.metadata.TypeMapper;
import com.sap.odata.offline.util.NameUtil;
import com.sap.odata.offline.util.StoreVersion;
import com.sap.smp.client.odata.offline.lodata.Namespace;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SystemTablesGenerator {

    /**
     * Records, for each client-only entity type (or every entity type during bootstrap), the
     * position of each key property in the key. With key paths enabled it also records how each
     * key column is resolved. Vocabulary schemas are skipped.
     */
    private static void generateKeyIndex(MetadataInfo info, KeyIndex keyIndex, boolean keyPathEnabled)
        throws OfflineODataException {
        for(DataSchema schema: info.csdlDoc.getDataSchemas().values()) {
            if(MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            for(EntityType entityType: schema.getEntityTypes().values()) {
                if(entityType.isClientOnly() || info.bootstrap) {
                    Long namespaceID = info.idMap.getNamespaceID(entityType);
                    Long entityTypeID = info.idMap.getEntityTypeID(namespaceID, entityType);
                    EntityTypeMapper entityTypeMapper = info.mapper.getEntityTypeMapper(entityType);
                    // Zero-based position within the entity type's key list. It advances once per
                    // key property in either branch, so both indexes share the same numbering.
                    int keyIndexInt = 0;
                    for(Property key: entityType.getKeyProperties()) {
                      if (key.hasKeyPath()) {
                        // A key that refers to a path cannot be stored unless key-path support is
                        // on, so the whole generation fails rather than writing a partial key
                        // index.
                        if (!keyPathEnabled) {
                          throw OfflineODataConverter.createOfflineODataException(ErrorCode.KEY_REFERENCE_NOT_ENABLED);
                        }
                        Property refProp = entityType.getProperty(key.getKeyPath().getPathSegments().first());
                        int keyColumnId = entityTypeMapper.getKeyColumn(key.getKeyPath().toString()).getID();
                        KeyType keyType = null;
                        Integer propertyIndex = null;
                        // Only the first path segment decides the kind. A complex first segment
                        // means the key value lives inside a complex property.
                        if (refProp.getType().isComplex()) {
                          keyType = KeyType.COMPLEX_KEY;
                        } else {
                          keyType = KeyType.NAVIGATION_KEY;
                          String referField = info.entityKeyInfo.getRefConstainNameByPath(entityType, key.getKeyPath().toString());
                          // A referenced field such as "Address/City" is resolved by walking the
                          // complex-type mappers for every segment except the last. The last
                          // segment is then looked up as a property, so "City" is found under the
                          // mapper for "Address".
                          if (referField.contains("/")) {
                            String[] refFields = referField.split("/");
                            TypeMapper entMapper = entityTypeMapper;
                            for (int i = 0; i < refFields.length - 1; i++) {
                              entMapper = entMapper.getComplexTypePropertyMapper(refFields[i]);
                            }
                            propertyIndex = entMapper.getPropertyMapping(refFields[refFields.length - 1]).getID();
                          } else {
                            propertyIndex = entityTypeMapper.getPropertyMapping(referField).getID();
                          }
                        }
                        keyIndex.putKeyPath(namespaceID, entityTypeID, keyIndexInt, keyType, key.getName(), key.getKeyPath().toString(), keyColumnId, propertyIndex);
                      } else {
                        // for keyIndex
                        String keyName = key.getName();
                        Long propertyId = info.idMap.getPropertyID(namespaceID, entityTypeID, false, keyName);
                        keyIndex.put(namespaceID, entityTypeID, propertyId, keyIndexInt);
                        // for keyPathIndex
                        if (keyPathEnabled){
                          Integer keyColumnId = entityTypeMapper.getKeyColumn(key.getName()).getID();
                          // A plain key is also written to the key-path index with its own name as
                          // the path and no property index. Every key then has a key-path entry
                          // when the feature is on.
                          keyIndex.putKeyPath(namespaceID, entityTypeID, keyIndexInt, KeyType.SIMPLE_KEY, keyName, keyName, keyColumnId, null);
                        }
                      }
                      keyIndexInt++;
                    }
                }
            }
        }
    }


    /**
     * Builds one INSERT per entity container that the existing store does not already have under
     * the same name. Sorted iteration keeps the statement order stable between runs.
     */
    private static List<String> generateAddEntityContainersSQL(MetadataInfo info) {
        List<String> sqlArr = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        List<com.sap.smp.client.odata.offline.lodata.EntityContainer> epmEntityContainers = new ArrayList<com.sap.smp.client.odata.offline.lodata.EntityContainer>();
        // With no store, the list stays empty, so every container is treated as new.
        if (info.store != null) {
            epmEntityContainers = info.store.getEdm().getEntityContainers();
        }
        for(DataSchema schema: info.csdlDoc.getDataSchemas().sortedValues()) {
            if(MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            Long namespaceID = info.idMap.getNamespaceID(schema);
            for(EntityContainer container: schema.getEntityContainers().sortedValues()) {
                boolean epmContainerExist = false;
                sb.setLength(0);
                String containerName = container.getName();
                for(com.sap.smp.client.odata.offline.lodata.EntityContainer epmCont: epmEntityContainers) {
                  if (epmCont.getName().equals(containerName)) {
                    epmContainerExist = true;
                    break;
                  }
                }

                if (!epmContainerExist){
                  Long containerID = info.idMap.getEntityContainerID(namespaceID, containerName);
                  // V2 rows are keyed by container ID alone. Other versions key the row by
                  // namespace ID plus container ID.
                  if (ODataVersion.V2.equals(info.odataVersion)) {
                    sb.append("INSERT INTO LODATA_SYS_ENTITY_CONTAINERS ( ID, name, isDefault ) VALUES ");
                    sb.append("( ").append(containerID).append(", '");

                  } else {
                    sb.append("INSERT INTO LODATA_SYS_ENTITY_CONTAINERS ( namespaceID, containerID, name, isDefault ) VALUES ");
                    sb.append("( ").append(namespaceID).append(", ");
                    sb.append(containerID + ", '");
                  } 
                  sb.append(escapeLiteral(containerName)).append("', ");

                  // isDefault is stored as 1 or 0.
                  sb.append(container.isDefault() ? 1 : 0).append(" )");
                  sqlArr.add(sb.toString());
                }
            }
        }

        return sqlArr;
    }
  
    /**
     * Builds statements for each schema namespace that the store does not already hold as a
     * non-client-only namespace. Namespaces the store marks as client-only are rewritten.
     */
    private static List<String> generateAddNamespacesSQL(MetadataInfo info) {
        Set<String> namespaces = new HashSet<String>();
        List<String> sqlArr = new ArrayList<String>();

        List<Namespace> epmNamespaces = new ArrayList<Namespace>(); 
        if (info.store != null) {
          epmNamespaces = info.store.getEdm().getNamespaces();
        }

        StringBuilder sb = new StringBuilder();
        for(DataSchema schema: info.csdlDoc.getDataSchemas().sortedValues()) {            
            if(MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            boolean nsExist = false;

            for (com.sap.smp.client.odata.offline.lodata.Namespace epmNamespace: epmNamespaces) {
              if (!epmNamespace.isClientOnly() && epmNamespace.getName().equals(schema.getNamespace())) {
                nsExist = true;
                break;
              }
            }
            // The set keeps a namespace that appears in more than one schema from producing a
            // second DELETE/INSERT pair.
            if (!nsExist && !namespaces.contains(schema.getNamespace())){
              namespaces.add(schema.getNamespace());
              sb.setLength(0);
              // The DELETE comes before the INSERT so an existing row with the same name is
              // replaced instead of duplicated.
              sb.append("DELETE FROM LODATA_SYS_NAMESPACES WHERE name = ").append("'").append(escapeLiteral(schema.getNamespace())).append("'");
              sqlArr.add(sb.toString());

              // namespace in meta.csdl may not exist in EPM namespace
              sb.setLength(0);
              sb.append("INSERT INTO LODATA_SYS_NAMESPACES ( ID, name ) VALUES ");
              sb.append( "(" +info.idMap.getNamespaceID(schema) + ", '");
              sb.append(escapeLiteral(schema.getNamespace()) + "' )");
              sqlArr.add(sb.toString());
            }
        }
        return sqlArr;
    }

    /**
     * Given a relationship, generate the insert statement for the
     * LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING table.
     */
    public static String generateInsertRelMappingSQLs(Relationship relationship, MetadataInfo info) {
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        RelationshipMapper mapper = info.mapper.getRelationshipMapper(relationship);
        Table table = mapper.getTable();
        int end1Column = mapper.getEnd1Column().getID();
        int end2Column = mapper.getEnd2Column().getID();

        Long namespaceID, assocID, relationshipID;
        // V2 identifies a relationship by namespace plus association ID. Other versions use a
        // single relationship ID, so the column lists differ.
        if (info.odataVersion.equals(ODataVersion.V2)) {
          namespaceID = info.idMap.getNamespaceID(relationship);
          assocID = info.idMap.getRelationshipID(namespaceID, relationship);

          sb.append("INSERT INTO LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING ( namespaceID, assocID, tableID, end1ColID, end2ColID, activeBitColID, copyTypeColID, refreshIndexColID ) VALUES (");
          sb.append(namespaceID + ",");
          sb.append(assocID + ",");
        } else {
          relationshipID = info.idMap.getRelationshipID(relationship);

          sb.append("INSERT INTO LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING ( relationshipID, tableID, end1ColID, end2ColID, activeBitColID, copyTypeColID, refreshIndexColID ) VALUES (");          
          sb.append(relationshipID + ",");
        }

        sb.append(table.getID() + ",");
        sb.append(end1Column + ",");
        sb.append(end2Column + ",");
        sb.append(mapper.getActiveBitColumn().getID() + ",");
        sb.append(mapper.getCopyTypeColumn().getID() + ",");
        sb.append(mapper.getRefreshIndexColumn().getID() + ")");

        return sb.toString();
    }

    /**
     * Builds one INSERT per navigation property of the entity type. tType is 3 for a media entity
     * only when the store version supports media links, otherwise 1.
     */
    public static List<String> generateAddNavPropSQLs(EntityType entityType, MetadataInfo info, long version) {
        List<String> sqlArr = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        boolean mediaLinks = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, version);
        int entityTypeType = entityType.isMedia() && mediaLinks? 3 : 1;
        long namespaceID = info.idMap.getNamespaceID(entityType);
        long entityTypeID = info.idMap.getEntityTypeID(namespaceID, entityType);

        for(Property property: entityType.getNavigationProperties()) {
            sb.setLength(0);
            NavigationProperty navProp = (NavigationProperty) property;
            Long navPropID = info.idMap.getNavigationPropertyID(namespaceID, entityTypeID, navProp);
            // Relationships are looked up by the navigation property's qualified name. Every
            // navigation property needs an entry in this map before generation.
            Relationship relationship = info.navigationPropertyToRelationship.get(navProp.getQualifiedName());

            if (info.odataVersion.equals(ODataVersion.V2)) {
              Long relNamespaceID = info.idMap.getNamespaceID(relationship);
              Long relationshipID = info.idMap.getRelationshipID(namespaceID, relationship);
              // The fromRole/relationshipEnd value is 1 when this property sits on end 1 of the
              // relationship, otherwise 2.
              int relationshipEnd = relationship.getIsEnd1NavigationProperty(navProp) ? 1 : 2;

              sb.append("INSERT INTO LODATA_SYS_NAVIGATION_PROPERTIES ( namespaceID, typeID, tType, navPropID, name, relationshipNamespaceID, relationship, fromRole ) VALUES (");
              sb.append(namespaceID + ",");
              sb.append(entityTypeID + ",");
              sb.append(entityTypeType + ",");
              sb.append(navPropID + ",");
              sb.append("'" + escapeLiteral(property.getName()) + "',");
              sb.append(relNamespaceID + ",");
              sb.append(relationshipID + ",");
              sb.append(relationshipEnd + ")");

              sqlArr.add(sb.toString());
            } else {
              Long relationshipID = info.idMap.getRelationshipID(relationship);
              int relationshipEnd = relationship.getIsEnd1NavigationProperty(navProp) ? 1 : 2;

              // For a collection-valued property, the target type is the item type of the list.
              EntityType targetEntityType = (EntityType) (navProp.getType().isList()? navProp.getType().getItemType() : navProp.getType());
              Long targetNamespaceID = info.idMap.getNamespaceID(targetEntityType);
              int targetTType = targetEntityType.isMedia() ? 3 : 1;
              Long targetEntityTypeID = info.idMap.getEntityTypeID(targetNamespaceID, targetEntityType);
  
              sb.append("INSERT INTO LODATA_SYS_NAVIGATION_PROPERTIES ( namespaceID, typeID, tType, navPropID, name, relationshipID, relationshipEnd, isNullable, isCollection, "
                          +"isContainment, targetNamespaceID, targetTypeID, targetTType, onDeleteAction, partnerNamespaceID, partnerTypeID, partnerTType, partnerNavPropID, refConstraint ) VALUES (");
              sb.append(namespaceID + ",");
              sb.append(entityTypeID + ",");
              sb.append(entityTypeType + ",");
              sb.append(navPropID + ",");
              sb.append("'" + escapeLiteral(property.getName()) + "',");
              sb.append(relationshipID + ",");
              sb.append(relationshipEnd + ",");
              // The three flags are stored as 1 or 0 in the order nullable, collection,
              // containment.
              sb.append((navProp.isNullable() ? "1" : "0").concat(","));
              sb.append((navProp.getType().isList() ? "1" : "0").concat(","));
              sb.append((navProp.getContainsTarget() ? "1" : "0").concat(","));
              sb.append(targetNamespaceID + ",");
              sb.append(targetEntityTypeID + ",");
              sb.append(targetTType + ",");
              sb.append(DataTypeConverter.xscriptActionToAction(navProp.getOnDeleteAction()).getCode() + ",");
              
              // With no end-2 navigation property there is no partner to record. All four partner
              // columns are written as NULL so the column count still matches.
              if (relationship.getEnd2NavigationProperty() == null) {
                sb.append("NULL,");
                sb.append("NULL,");
                sb.append("NULL,");
                sb.append("NULL,");
              } else {
                EntityType partnerEntType;
                NavigationProperty partnerNavProp;
                // The partner is always the opposite end from the current property.
                if(relationshipEnd == 1) {
                    // current navProp is the From Side
                  partnerEntType = relationship.getEnd2EntityType();
                  partnerNavProp = relationship.getEnd2NavigationProperty();
                } else {
                  partnerEntType = relationship.getEnd1EntityType();
                  partnerNavProp = relationship.getEnd1NavigationProperty();
                }
  
                Long targetPartnerNSID = info.idMap.getNamespaceID(partnerEntType);
                Long targetPartnerETID = info.idMap.getEntityTypeID(targetPartnerNSID, partnerEntType);
                Integer targetPartnerTType = partnerEntType.isMedia() ? 3 : 1;
                Long partnerNavPropID = info.idMap.getNavigationPropertyID(targetPartnerNSID, targetPartnerETID, partnerNavProp);
  
                sb.append(targetPartnerNSID + ",");
                sb.append(targetPartnerETID + ",");
                sb.append(targetPartnerTType + ",");
                sb.append(partnerNavPropID + ",");
              }
              // the ref constraint is only stored on the dependent end
              if (relationshipEnd == relationship.getDependentEnd()) {
                Long refFromNSID;
                Long refFromETTD;
                Long refToNSID;
                Long refToETID;
                if(relationshipEnd == 1) {
                  refFromNSID = namespaceID;
                  refFromETTD = entityTypeID;
                  refToNSID = targetNamespaceID;
                  refToETID = targetEntityTypeID;
                } else {
                  refFromNSID = targetNamespaceID;
                  refFromETTD = targetEntityTypeID;
                  refToNSID = namespaceID;
                  refToETID = entityTypeID;
                }
                sb.append("'" + escapeLiteral(getRefConstraintRepresentation(relationship, refFromNSID, refFromETTD, refToNSID, refToETID, info)) + "')");
              } else {
                sb.append("NULL)");
              }
              sqlArr.add(sb.toString());
            }
        }
        return sqlArr;
    }
  
    /**
     * Builds one statement per navigation binding from a client-only entity set (or any set during
     * bootstrap) to a client-only target set. Bindings whose path is not a navigation property of
     * the source type are skipped.
     */
    public static List<String> generateInsertAllNavigationPropBindingsSQLs(MetadataInfo info) {
        List<String> sqlArr = new ArrayList<String>();
      
        StringBuilder sb = new StringBuilder();
        // for each schema, we add the navigation property bindings of its entity sets
        for(DataSchema schema: info.csdlDoc.getDataSchemas().sortedValues()) {
          if(MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
            continue;
          }

          Long ntSpaceID = info.idMap.getNamespaceID(schema);
          for(EntityContainer container: schema.getEntityContainers().sortedValues()) {
            Long contID = info.idMap.getEntityContainerID(ntSpaceID, container.getName());

            for(EntitySet entitySet: container.getEntitySets().sortedValues()) {
              if(entitySet.isClientOnly() || info.bootstrap) {
                Long sourceESetID = info.idMap.getEntitySetID(ntSpaceID, contID, entitySet);
                String srcEntityTypeQName = entitySet.getEntityType().getQualifiedName();
                // The source type's namespace comes from its qualified name. This can differ from
                // the schema that declares the entity set.
                Long srcNSID = info.idMap.getNamespaceID(info.csdlDoc.getDataSchemas().get(NameUtil.getNamespaceFromQualifiedName(srcEntityTypeQName)));

                Long srcETID = info.idMap.getEntityTypeID(srcNSID, entitySet.getEntityType());

                for(EntitySetMap.Entry entry: entitySet.getPathBindings().sortedEntries()) {
                  EntitySet targetESet = entry.getValue();
                  if(!targetESet.isClientOnly()) {
                    continue;
                  }
                  String targetESetQName = targetESet.getQualifiedName();
                  int idx = targetESetQName.indexOf(".");
                  Property property = entitySet.getEntityType().getPropertyMap().get(entry.getKey());
                  if(property != null && property.isNavigation()) {
                    // unqualified target: use the default container
                    EntityContainer targetContainer;
                    // A target name without a dot has no container qualifier, so it belongs to the
                    // default container.
                    if(idx < 0) {
                        targetContainer = info.csdlDoc.getDefaultContainer();
                    } else {
                        targetContainer = getEntityContainerWithName(info.csdlDoc, NameUtil.getContainerFromQualifiedName(targetESetQName));
                    }

                    Long targetContNSID =  info.idMap.getNamespaceID(info.csdlDoc.getDataSchemas().get(NameUtil.getNamespaceFromQualifiedName(targetContainer.getQualifiedName())));

                    Long targetContID = info.idMap.getEntityContainerID(targetContNSID, targetContainer.getName());

                    sb.setLength(0);                    
                    // INSERT ... SELECT takes the target entity-set ID from
                    // LODATA_SYS_ENTITY_SETS. If that table has no matching row yet, nothing is
                    // inserted and no error is raised. The target sets must therefore be inserted
                    // first.
                    sb.append("INSERT INTO LODATA_SYS_NAVIGATION_PROPERTY_BINDINGS ( containerNamespaceID, containerID, eSetID, navPropID, targetContainerNamespaceID, targetContainerID, targetESetID ) SELECT ");
                    sb.append(ntSpaceID + ",");
                    sb.append(contID + ",");

                    sb.append(sourceESetID + ",");
                    sb.append(info.idMap.getNavigationPropertyID(srcNSID, srcETID, (NavigationProperty) property) + ",");
                    sb.append(targetContNSID + ",");
                    sb.append(targetContID + ",");
                    sb.append("eSetID");
                    // target eSetID is looked up from the entity sets table
                    sb.append(" FROM ").append("LODATA_SYS_ENTITY_SETS");
                    sb.append(" WHERE").append(" containerNamespaceID=").append(targetContNSID);
                    sb.append(" AND containerID=").append(targetContID).append(" AND name='").append(escapeLiteral(targetESet.getLocalName())).append("'");
                    sqlArr.add(sb.toString());
                  }
                }
              }
            }
          }
        }
        return sqlArr;
        
    }

    /**
     * V2 writes a full association row with both ends, multiplicities, delete actions and the
     * referential constraint. Other versions write only the ID and name, and the per-end details
     * go on the navigation property rows instead.
     */
    public static String generateInsertRelationshipSQL(Relationship relationship, MetadataInfo info) {

        StringBuilder sb = new StringBuilder();
        sb.setLength(0);

        Long namespaceID, assocID, relationshipID;

        if (info.odataVersion.equals(ODataVersion.V2)) {
          // Namespace and Assoc (Rel Name) is merged under same Namespace
          namespaceID = info.idMap.getNamespaceID(relationship);
          assocID = info.idMap.getRelationshipID(namespaceID, relationship);

          Long end1NSID = info.idMap.getNamespaceID(relationship.getEnd1EntityType());
          Long end2NSID = info.idMap.getNamespaceID(relationship.getEnd2EntityType());

          Long end1EntityTypeID = info.idMap.getEntityTypeID(end1NSID, relationship.getEnd1EntityType());
          Long end2EntityTypeID = info.idMap.getEntityTypeID(end2NSID, relationship.getEnd2EntityType());

          // This reads the store version from info.store, so the store must be present on the V2
          // path, unlike the methods that fall back to an empty list.
          boolean mediaLinks = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, info.store.getStoreVersion());

          sb.append("INSERT INTO LODATA_SYS_ASSOCIATIONS ( namespaceID, assocID, name, endRole1Name, endRole1NamespaceID, "
            +"endRole1TypeID, endRole1TType, endRole1Multiplicity, endRole1OnDeleteAction, endRole2Name, endRole2NamespaceID, "
            +"endRole2TypeID, endRole2TType, endRole2Multiplicity, endRole2OnDeleteAction, refConstraint ) VALUES (");
          sb.append(namespaceID + ",");
          sb.append(assocID + ",");
          // Only the unqualified part of the relationship name is stored, since the namespace is
          // already given by namespaceID.
          sb.append("'" + escapeLiteral(NameUtil.getNameFromQualifiedName(relationship.getName())) + "',");
          sb.append("'" + escapeLiteral(relationship.getEnd1Name()) + "',");
          sb.append(end1NSID + ",");
          sb.append(end1EntityTypeID + ",");
          // A media end is stored with tType 3 only when the store version supports media links,
          // otherwise 1.
          sb.append((relationship.getEnd1EntityType().isMedia() && mediaLinks) ? 3 : 1).append(",");
          sb.append(relationship.getEnd1Multiplicity().getCode() + ",");
          sb.append(relationship.getEnd1OnDeleteAction().getCode() + ",");
          sb.append("'" + escapeLiteral(relationship.getEnd2Name()) + "',");
          sb.append(end2NSID + ",");
          sb.append(end2EntityTypeID + ",");
          sb.append((relationship.getEnd2EntityType().isMedia() && mediaLinks) ? 3 : 1).append(",");
          sb.append(relationship.getEnd2Multiplicity().getCode() + ",");
          sb.append(relationship.getEnd2OnDeleteAction().getCode() + ",");
          String refConstraint = getRefConstraintRepresentation(relationship, end1NSID, end1EntityTypeID, end2NSID, end2EntityTypeID, info);

          // A relationship without a referential constraint is stored with NULL instead of an
          // empty string literal.
          if (refConstraint == null) {
            sb.append("NULL)");
          } else {
            sb.append("'" + escapeLiteral(refConstraint) + "')");
          }

        } else {
          // table is "LODATA_SYS_RELATIONSHIPS" and column only has relationshipID and NAME
          relationshipID = info.idMap.getRelationshipID(relationship);

          sb.append("INSERT INTO LODATA_SYS_RELATIONSHIPS ( relationshipID, name ) VALUES (");
          sb.append(relationshipID + ",");
          // Here the full relationship name is stored, unlike the V2 branch, which strips the
          // qualifier.
          sb.append("'" + escapeLiteral(relationship.getName()) + "')");

        }
        return sb.toString();
    }

    /**
     * Doubles every single quote so the value can sit inside a SQL string literal, e.g. O'Neil
     * becomes O''Neil. A null value returns null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    
    /**
     * The id is the numeric code for how a key column is resolved: 0 for a plain key property, 1
     * for a key path into a complex property, 2 for a key path through a navigation property.
     */
    private enum KeyType {SIMPLE_KEY(0), COMPLEX_KEY(1), NAVIGATION_KEY(2);
    private final int id;
    KeyType(int id) { this.id = id; }
     public int getID() { return id; }
    };

}
