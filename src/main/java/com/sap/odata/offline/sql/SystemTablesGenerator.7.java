package com.sap.odata.offline.sql;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.EntityContainer;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.Parameter;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.odata.offline.converter.DataTypeConverter;
import com.sap.odata.offline.metadata.EdmType;
import com.sap.odata.offline.metadata.MetadataInfo;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.metadata.Relationship;
import com.sap.odata.offline.util.NameUtil;
import com.sap.odata.offline.util.StoreVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class SystemTablesGenerator {

    /**
     * Returns the given text as a quoted SQL string literal.
     */
    private static String sqlLiteral(final String value) {
        // Doubling each single quote keeps the value inside one SQL string literal, so a name like
        // O'Brien becomes 'O''Brien'. A null value throws a NullPointerException here rather than
        // producing NULL.
        return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Generates the SQL to add the data methods and their parameters to the system table(s) only for V2.
     */
    private static List<String> generateAddDataMethodsV2SQLs(final MetadataInfo info) {
        Integer precisionValue = 0;
        Integer scaleValue = 0;
        List<String> resultStrings = new ArrayList<String>();

        final StringBuilder buf = new StringBuilder();

        for (EntityContainer container : info.csdlDoc.getEntityContainers().values()) {
            Long containerId = info.idMap.getEntityContainerID(container.getName());
            // The buffer is cleared after each statement is added, so statements never run
            // together. Parameter statements rely on the clear at the top of the next method's
            // loop.
            buf.setLength(0);

            for (DataMethod dataMethodImport : container.getDataMethods().values()) {
                Long dataMethodImportId = info.idMap.getDataMethodImportID(containerId, dataMethodImport);
                Long entitySetId = null;
                EntitySet returnCollectionSet = dataMethodImport.getEntitySet();

                if (returnCollectionSet != null) {
                    entitySetId = info.idMap.getEntitySetID(containerId, returnCollectionSet);
                }

                buf.append(
                        "INSERT INTO LODATA_SYS_METHODS ( ID, name, eSetID, httpMethod, returnTypeName, "
                                + "containerID, methodType, isBound, isComposable ) VALUES ");
                buf.append("(" + dataMethodImportId + ",");
                buf.append(sqlLiteral(dataMethodImport.getLocalName()) + ",");

                if (entitySetId != null) {
                    buf.append(entitySetId + ",");
                } else {
                    buf.append("NULL,");
                }

                // HTTP methods map to codes 1 to 5, and PATCH and MERGE share 4. Any other value
                // is stored as 0. A null HTTP method throws here.
                if (dataMethodImport.getHttpMethod().equals("GET")) {
                    buf.append("1,");
                } else if (dataMethodImport.getHttpMethod().equals("POST")) {
                    buf.append("2,");
                } else if (dataMethodImport.getHttpMethod().equals("PUT")) {
                    buf.append("3,");
                } else if (dataMethodImport.getHttpMethod().equals("PATCH") || dataMethodImport.getHttpMethod().equals("MERGE")) {
                    buf.append("4,");
                } else if (dataMethodImport.getHttpMethod().equals("DELETE")) {
                    buf.append("5,");
                } else {
                    buf.append("0,");
                }

                // A nullable return type is stored as NULL in returnTypeName. Basic types prefer
                // their EDM type name and fall back to the data type's own name.
                if (!dataMethodImport.isNullable()) {
                    if (dataMethodImport.getReturnType().isBasic()) {
                        EdmType tmptype = DataTypeConverter.convertDataTypeToEdmType(dataMethodImport.getReturnType());

                        if (tmptype != null) {
                            buf.append(sqlLiteral(tmptype.getName()) + ",");
                        } else {
                            buf.append(sqlLiteral(dataMethodImport.getReturnType().getName()) + ",");
                        }
                    } else {
                        buf.append(sqlLiteral(dataMethodImport.getReturnType().getName()) + ",");
                    }
                } else {
                    buf.append("NULL,");
                }

                buf.append(containerId + ",");
                buf.append("0,");
                buf.append(dataMethodImport.isBound() ? 1 : 0);
                buf.append(",");
                buf.append(dataMethodImport.isComposable() ? 1 : 0);
                buf.append(")");
                resultStrings.add(buf.toString());
                buf.setLength(0);
                // Parameter indexes start at 0 for each method and follow the declaration order of
                // its parameters.
                int positionIndex = 0;

                for (final Parameter parameter : dataMethodImport.getParameters()) {
                    // A max length of 0 means none and is stored as NULL. Integer.MAX_VALUE marks
                    // an unset precision or scale, which is also stored as NULL.
                    Integer maxLengthValue = parameter.getMaxLength() == 0 ? null : parameter.getMaxLength();
                    Integer realPrecisionValue = parameter.getPrecision() == Integer.MAX_VALUE ? null : parameter.getPrecision();
                    Integer realScaleValue = parameter.getScale() == Integer.MAX_VALUE ? null : parameter.getScale();

                    buf.append(
                            "INSERT INTO LODATA_SYS_SIMPLE_PARAMETERS ( "
                                    + " name, edmType, isNullable, methodID, parameterIndex, maxLength, "
                                    + "pPrecision, pScale ) VALUES ");
                    buf.append("(");
                    buf.append(sqlLiteral(parameter.getName()));
                    buf.append(",");
                    // This assumes every V2 parameter type converts to an EDM type; a null result
                    // throws here.
                    buf.append(DataTypeConverter.convertDataTypeToEdmType(parameter.getType()).getID());
                    buf.append(",");
                    buf.append(parameter.isNullable() ? 1 : 0);
                    buf.append(",");
                    buf.append(dataMethodImportId);
                    buf.append(",");
                    buf.append(positionIndex++);
                    buf.append(",");

                    if (maxLengthValue == null) {
                        buf.append("NULL");
                    } else {
                        buf.append(maxLengthValue.intValue());
                    }

                    buf.append(",");

                    if (realPrecisionValue == null) {
                        buf.append("NULL");
                    } else {
                        buf.append(realPrecisionValue.intValue());
                    }

                    buf.append(",");

                    if (realScaleValue == null) {
                        buf.append("NULL");
                    } else {
                        buf.append(realScaleValue.intValue());
                    }

                    buf.append(")");
                    resultStrings.add(buf.toString());
                }
            }
        }

        return resultStrings;
    }

    /**
     * Generates the SQL to add the data method to the system table(s) only for V4.
     */
    private static List<String> generateAddDataMethodSQL(final MetadataInfo info, final DataMethod dataMethod, final Long id, final Long namespaceID) {
        Integer precisionValue = 0;
        Integer scaleValue = 0;
        List<String> resultStrings = new ArrayList<String>();
        final StringBuilder buf = new StringBuilder();
        buf.setLength(0);
        buf.append("INSERT INTO LODATA_SYS_METHODS ( ID, namespaceID, name, returnTypeName,"
                + " methodType, isBound, isComposable ) VALUES ");
        buf.append("( " + id + ", ");
        buf.append(namespaceID + ", ");
        buf.append(sqlLiteral(dataMethod.getLocalName()) + ", ");
        if (!dataMethod.isNullable()) {
            if (dataMethod.getReturnType().isBasic()) {
                EdmType tmptype = DataTypeConverter.convertDataTypeToEdmType(dataMethod.getReturnType());
                if (tmptype != null) {
                    buf.append(sqlLiteral(tmptype.getName()) + ", ");
                } else {
                    buf.append(sqlLiteral(dataMethod.getReturnType().getName()) + ", ");
                }
            } else {
                buf.append(sqlLiteral(dataMethod.getReturnType().getName()) + ", ");
            }
        } else {
            buf.append("NULL, ");
        }
        // Actions are stored as method type 2 and functions as 1; anything else is stored as 0.
        if (dataMethod.isAction()) {
            buf.append("2, ");
        } else if (dataMethod.isFunction()) {
            buf.append("1, ");
        } else {
            buf.append("0, ");
        }
        buf.append((dataMethod.isBound() ? "1" : "0") + ", ");
        buf.append((dataMethod.isComposable() ? "1" : "0") + " )");
        resultStrings.add(buf.toString());
        int positionIndex = 0;

        for (final Parameter parameter : dataMethod.getParameters()) {
            Integer maxLengthValue = parameter.getMaxLength() == 0 ? null : parameter.getMaxLength();
            Integer realPrecisionValue = parameter.getPrecision() == Integer.MAX_VALUE ? null : parameter.getPrecision();
            Integer realScaleValue = parameter.getScale() == Integer.MAX_VALUE ? null : parameter.getScale();
            buf.setLength(0);
            buf.append(
                    "INSERT INTO LODATA_SYS_METHOD_PARAMETERS( name, namespaceID, methodID, "
                            + "typeID, typeNamespaceID, isCollection, isSimple, tType, isNullable, "
                            + "parameterIndex, maxLength, pPrecision, pScale, mode ) VALUES");
            int collection = parameter.getType().isList() ? 1 : 0;
            int simple = parameter.getType().isBasic() ? 1 : 0;
            buf.append("( " + sqlLiteral(parameter.getName()) + ", ");
            buf.append(namespaceID + ", ");
            buf.append(id + ", ");

            DataType type;
            // For a collection parameter, the type columns describe the item type and isCollection
            // records the list.
            if (parameter.getType().isList()) {
                type = parameter.getType().getItemType();
            } else {
                type = parameter.getType();
            }

            int tType;
            long typeID;
            long typeNamespaceID;
            // Basic types carry no namespace, so namespace 0 is stored. An unconvertible basic
            // type is stored with type ID 0.
            if (type.isBasic()) {
                EdmType basicType = DataTypeConverter.convertDataTypeToEdmType(type);
                tType = 0;
                typeID = basicType == null ? 0 : basicType.getID();
                typeNamespaceID = 0;
            } else {
                StructureType structType = (StructureType) type;
                typeNamespaceID = info.idMap.getNamespaceID(structType);
                // tType 2 marks a complex type and tType 1 an entity type, the same codes used in
                // LODATA_SYS_TYPES.
                if (structType instanceof ComplexType) {
                    tType = 2;
                    typeID = info.idMap.getComplexTypeID(typeNamespaceID, (ComplexType) structType);
                } else if (structType instanceof EntityType) {
                    tType = 1;
                    typeID = info.idMap.getEntityTypeID(typeNamespaceID, (EntityType) structType);
                } else {
                    tType = 0;
                    typeID = 0;
                }
            }

            buf.append(typeID + ", ");
            buf.append(typeNamespaceID + ", ");

            buf.append(collection + ", ");
            buf.append(simple + ", ");
            buf.append(tType + ", ");
            buf.append((parameter.isNullable() ? "1" : "0") + ", ");
            buf.append(positionIndex++ + ", ");

            if (maxLengthValue == null) {
                buf.append("NULL, ");
            } else {
                buf.append(maxLengthValue + ", ");
            }

            if (realPrecisionValue == null) {
                buf.append("NULL, ");
            } else {
                buf.append(realPrecisionValue + ", ");
            }

            if (realScaleValue == null) {
                buf.append("NULL, ");
            } else {
                buf.append(realScaleValue + ", ");
            }

            buf.append(parameter.getMode() + " )");
            resultStrings.add(buf.toString());
        }

        return resultStrings;
    }


    /**
     * Generates the SQL to add the data methods to the system table(s) only for V4.
     */
    public static List<String> generateAddDataMethodsV4SQLs(final MetadataInfo info) {
        List<String> resultStrings = new ArrayList<String>();
        final StringBuilder buf = new StringBuilder();
        for (DataSchema schema : info.csdlDoc.getDataSchemas().sortedValues()) {
            String schemaNS = schema.getNamespace().toLowerCase(Locale.ENGLISH);
            if (MetadataInfo.isVocabularyElement(schemaNS)) {
                continue;
            }
            final Long schemaId = info.idMap.getNamespaceID(schema);

            for (final DataMethod dataMethod : schema.getDataMethods().sortedValues()) {
                if (dataMethod.isImported()) {
                    continue;
                }

                // Each overload of a bound action gets its own row under its overload key. A
                // missing map entry falls back to the base method.
                if (dataMethod.isAction() && dataMethod.isBound() && dataMethod.isOverloaded()) {
                    for (String methodKey : dataMethod.getOverloadMap().sortedKeys()) {
                        Long actionId = info.idMap.getDataMethodID(schemaId, methodKey);
                        DataMethod method = dataMethod.getOverloadMap().get(methodKey);
                        if (method == null) {
                            method = dataMethod;
                        }
                        List<String> sqlStrList = generateAddDataMethodSQL(info, method, actionId, schemaId);
                        resultStrings.addAll(sqlStrList);
                    }
                } else {
                    final Long id = info.idMap.getDataMethodID(schemaId, dataMethod.getLocalName());
                    List<String> sqlStrList = generateAddDataMethodSQL(info, dataMethod, id, schemaId);
                    resultStrings.addAll(sqlStrList);
                }
            }

            for (final EntityContainer container : schema.getEntityContainers().sortedValues()) {
                final Long containerId = info.idMap.getEntityContainerID(schemaId, container.getName());
                for (final DataMethod dataMethodImport : container.getDataMethods().sortedValues()) {
                    // Only imports are written here; the methods themselves were inserted by the
                    // loop above.
                    if (!dataMethodImport.isImported()) {
                        continue;
                    }

                    buf.setLength(0);
                    buf.append(
                            "INSERT INTO LODATA_SYS_METHOD_IMPORTS( ID, namespaceID, containerID, "
                                    + "name, methodID, eSetID, eSetNamespaceID, eSetContainerID ) VALUES ");
                    Long importId = info.idMap.getDataMethodImportID(schemaId, containerId, dataMethodImport);
                    final long methodId;
                    // A qualified unbound name such as "NS.Func" is reduced to "Func", the text
                    // after the last dot. When there is no dot, lastIndexOf returns -1 and the
                    // whole string is kept.
                    if (!Objects.equals(dataMethodImport.getUnboundMethod(), "")) {
                        String unboundStr = dataMethodImport.getUnboundMethod();
                        int index = unboundStr.lastIndexOf('.');
                        methodId = info.idMap.getDataMethodID(schemaId, unboundStr.substring(index + 1));
                    } else {
                        methodId = info.idMap.getDataMethodID(schemaId, dataMethodImport.getImportedName());
                    }
                    // The first value is the method ID and the importId follows in the fifth
                    // column, matching the column list order of ID, then name, then methodID.
                    buf.append("( " + methodId + ", ");
                    buf.append(schemaId + ", ");
                    buf.append(containerId + ", ");
                    buf.append(sqlLiteral(dataMethodImport.getLocalName()) + ", ");
                    Long entitySetId = null;
                    Long entitySetContainerId = null;
                    EntitySet returnCollectionSet = dataMethodImport.getEntitySet();
                    String entitySetName = returnCollectionSet == null ? null : returnCollectionSet.getQualifiedName();
                    // The entity set's container can sit in another schema, so its namespace and
                    // container IDs are looked up from its qualified name instead of reusing the
                    // current schema's IDs.
                    EntityContainer entitySetContainer =
                            returnCollectionSet == null ? null : getEntityContainerWithName(info.csdlDoc,
                                    NameUtil.getContainerFromQualifiedName(entitySetName));
                    Long entitySetNamespaceID =
                            returnCollectionSet == null ? null : info.idMap.getNamespaceID(info.csdlDoc.getDataSchemas().get(
                                    NameUtil.getNamespaceFromQualifiedName(entitySetContainer.getQualifiedName())));
                    if (returnCollectionSet != null) {
                        entitySetContainerId = info.idMap.getEntityContainerID(entitySetNamespaceID, entitySetContainer.getName());
                        entitySetId = info.idMap.getEntitySetID(entitySetNamespaceID, entitySetContainerId, returnCollectionSet);
                    }

                    buf.append(importId + ", ");
                    buf.append((entitySetId == null ? "NULL" : entitySetId) + ", ");
                    buf.append((entitySetNamespaceID == null ? "NULL" : entitySetNamespaceID) + ", ");
                    buf.append((entitySetContainerId == null ? "NULL" : entitySetContainerId) + " )");
                    resultStrings.add(buf.toString());
                }
            }

        }
        return resultStrings;
    }

    /**
     * Generates the SQL to add the relationships to the system table.
     */
    public static List<String> generateAddRelationshipSQLs(MetadataInfo info) {
        // Sorting the keys makes the statement order deterministic across runs.
        ArrayList<String> sortedKeys = new ArrayList<String>(info.relationships.keySet());
        Collections.sort(sortedKeys);
        List<String> resultStrings = new ArrayList<String>();

        for (final String key : sortedKeys) {
            Relationship relationship = info.relationships.get(key);

            // define the relationship
            if (relationship.isClientOnly() || info.bootstrap) {
                String s = generateInsertRelationshipSQL(relationship, info);
                resultStrings.add(s);
            }
        }
        return resultStrings;
    }

    /**
     * Returns null when the relationship has no referential constraint. Otherwise it returns the
     * dependent column list followed by the principal column list.
     */
    private static String getRefConstraintRepresentation(final Relationship relationship, final Long end1NamespaceID, final Long end1TypeID,
            final Long end2NamespaceID, final Long end2TypeID, final MetadataInfo info) {
        final StringBuilder constraintBuilder = new StringBuilder();
        StringMap refConstraint = relationship.getReferentialConstraint();
        String constraint = null;
        if (refConstraint != null) {
            EntityType principalType;
            EntityType dependentType;
            Long principalNamespaceID;
            Long principalTypeID;
            Long dependentNamespaceID;
            Long dependentTypeID;
            // Index 1 or 2 records which relationship end each column list belongs to, so swapping
            // ends must also swap the indexes.
            boolean end1IsDependent = relationship.getEnd1IsDependent();
            int principalIdx = 2;
            int dependentIdx = 1;
            if (end1IsDependent) {
                principalType = relationship.getEnd2EntityType();
                dependentType = relationship.getEnd1EntityType();
                principalNamespaceID = end2NamespaceID;
                principalTypeID = end2TypeID;
                dependentNamespaceID = end1NamespaceID;
                dependentTypeID = end1TypeID;
                principalIdx = 2;
                dependentIdx = 1;
            } else {
                principalType = relationship.getEnd1EntityType();
                dependentType = relationship.getEnd2EntityType();
                principalNamespaceID = end1NamespaceID;
                principalTypeID = end1TypeID;
                dependentNamespaceID = end2NamespaceID;
                dependentTypeID = end2TypeID;
                principalIdx = 1;
                dependentIdx = 2;
            }
            // Keys of the referential constraint are dependent-side property paths and values are
            // the matching principal-side paths; both iterations must walk the map in the same
            // order so that pairs line up by position.
            Iterator<String> iter = refConstraint.keys().iterator();
            addColumnList(iter, dependentType, dependentIdx, dependentNamespaceID, dependentTypeID, info, constraintBuilder);
            iter = refConstraint.values().iterator();
            addColumnList(iter, principalType, principalIdx, principalNamespaceID, principalTypeID, info, constraintBuilder);
            constraint = constraintBuilder.toString();
        }
        return constraint;
    }

    private static void addColumnList(final Iterator<String> keyIter, final EntityType dependentType, final int dependentIdx,
            final Long dependentNamespaceID, final Long dependentTypeID, final MetadataInfo info, final StringBuilder constraintBuilder) {
        // The end index comes first, so a constraint reads like "1(10,11)2(5,6)": the dependent
        // end's columns, then the principal end's columns in the same order.
        constraintBuilder.append(dependentIdx);
        constraintBuilder.append('(');

        while (keyIter.hasNext()) {
            String keyRef = keyIter.next();
            Long keyID;
            // A path such as "Address/City" is resolved through each complex property. Every hop
            // emits its complex property ID followed by '/', and then the leaf's property ID
            // within the last complex type. For example, two hops give "7/12".
            if (keyRef.contains("/")) {
                String[] parts = keyRef.split("/");
                StructureType curType = dependentType;
                Long curTypeID = dependentTypeID;
                for (int index = 0; index < (parts.length - 1); index++) {
                    // The flag is false only for the first segment, which belongs to the entity
                    // type itself; deeper segments belong to complex types.
                    Long complexID = info.idMap.getComplexPropertyID(dependentNamespaceID, curTypeID, index > 0, parts[index]);
                    constraintBuilder.append(complexID);
                    constraintBuilder.append('/');
                    ComplexType curComplexType = curType.getProperty(parts[index]).getComplexType();
                    curType = curComplexType;
                    curTypeID = info.idMap.getComplexTypeID(dependentNamespaceID, curComplexType);
                }
                keyID = info.idMap.getPropertyID(dependentNamespaceID, curTypeID, true, parts[parts.length - 1]);
            } else {
                keyID = info.idMap.getPropertyID(dependentNamespaceID, dependentTypeID, false, keyRef);
            }
            constraintBuilder.append(keyID.toString());
            constraintBuilder.append(',');
        }
        // remove the last comma at the end
        constraintBuilder.deleteCharAt(constraintBuilder.length() - 1);
        constraintBuilder.append(')');
    }

    /**
     * Generates the SQL to add the enum, complex and entity types to the system tables.
     *
     * @throws OfflineODataException
     */
    private static List<String> generateAddTypesSQL(final MetadataInfo info) throws OfflineODataException {
        List<String> sqls = new ArrayList<String>();

        final long storeVersion = info.getStoreVersion();
        boolean mediaLinksAreSupported = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, storeVersion);
        // Initialize the key reference flag
        final boolean isV4 = info.odataVersion.equals(ODataVersion.V4) || info.odataVersion.equals(ODataVersion.V4_01);
        // Key references are only emitted for V4 metadata on a store version that supports them.
        // The same flag shapes the key index.
        final boolean keyReferenceSupported = supportKeyReference(isV4, storeVersion);

        // Index the keys according to the paths and positions
        final KeyIndex keyIndex = new KeyIndex(keyReferenceSupported);
        generateKeyIndex(info, keyIndex, keyReferenceSupported);

        // generate the type system
        for (final DataSchema schema : info.csdlDoc.getDataSchemas().sortedValues()) {
            String schemaNS = schema.getNamespace().toLowerCase(Locale.ENGLISH);

            // skip the vocabulary schema
            if (MetadataInfo.isVocabularyElement(schemaNS)) {
                continue;
            }

            // generate the enum types
            for (final EnumType enumType : schema.getEnumTypes().sortedValues()) {
                // not define if it is server only and not bootstrap
                if (!enumType.isClientOnly() && !info.bootstrap) {
                    continue;
                }

                Long namespaceID = info.idMap.getNamespaceID(enumType);
                Long typeID = info.idMap.getEnumTypeID(namespaceID, enumType);
                // In LODATA_SYS_TYPES, tType 4 marks enum types, 2 complex types, 1 entity types
                // and 3 media entity types.
                String sql = "INSERT INTO LODATA_SYS_TYPES ( namespaceID, typeID, tType, name ) VALUES ("
                        + namespaceID + "," + typeID + "," + 4
                        + ", " + sqlLiteral(enumType.getLocalName()) + ")";
                sqls.add(sql);
                sqls.addAll(generateInsertEnumTypeSQLString(info, enumType));
            }

            // generate the complex types
            for (final ComplexType complexType : schema.getComplexTypes().sortedValues()) {
                // not define if it is server only and not bootstrap
                if (!complexType.isClientOnly() && !info.bootstrap) {
                    continue;
                }

                Long namespaceID = info.idMap.getNamespaceID(complexType);
                Long typeID = info.idMap.getComplexTypeID(namespaceID, complexType);
                String sql = "INSERT INTO LODATA_SYS_TYPES ( namespaceID, typeID, tType, name ) VALUES ("
                        + namespaceID
                        + ","
                        + typeID
                        + ","
                        + 2
                        + ", "
                        + sqlLiteral(complexType.getLocalName()) + ")";
                sqls.add(sql);
                List<String> subSqls = generateAddStructTypeSQLs(namespaceID, typeID, complexType,
                        2, info.idMap, keyIndex);
                sqls.addAll(subSqls);
            }

            // generate the entity types
            for (final EntityType entityType : schema.getEntityTypes().sortedValues()) {
                // not define if it is server only and not bootstrap
                if (!entityType.isClientOnly() && !info.bootstrap) {
                    continue;
                }

                // 3 for media entity types, 1 for plain entity types
                int kind = entityType.isMedia() && mediaLinksAreSupported
                        ? 3
                        : 1;
                Long namespaceID = info.idMap.getNamespaceID(entityType);
                Long typeID = info.idMap.getEntityTypeID(namespaceID, entityType);
                String sql = "INSERT INTO LODATA_SYS_TYPES ( namespaceID, typeID, tType, name ) VALUES ("
                        + namespaceID + "," + typeID + "," + kind + ", "
                        + sqlLiteral(entityType.getLocalName()) + ")";
                sqls.add(sql);

                List<String> subSqls = generateAddStructTypeSQLs(namespaceID, typeID, entityType, kind, info.idMap, keyIndex);
                sqls.addAll(subSqls);

                // generate the key references for V4
                if (keyReferenceSupported) {
                    subSqls = generateAddKeyReferencesSQL(namespaceID, typeID, keyIndex);
                    sqls.addAll(subSqls);
                }
                subSqls = generateAddNavPropSQLs(entityType, info, info.store.getStoreVersion());
                sqls.addAll(subSqls);
            }
        }
        return sqls;
    }


    private static List<String> generateAddKeyReferencesSQL(final Long namespaceID, final Long typeID, final KeyIndex keyIndex) {
        Map<Integer, KeyInfo> keyInfoMap = keyIndex.getKeyPathMap(namespaceID, typeID);
        List<String> sqls = new ArrayList<String>();
        // Each entry becomes one row keyed by its key index. A missing refConColID is stored as
        // NULL.
        for (Map.Entry<Integer, KeyInfo> pair : keyInfoMap.entrySet()) {
            Integer index = pair.getKey();
            KeyInfo info = pair.getValue();
            StringBuilder sqlBuilder = new StringBuilder(
                    "INSERT INTO LODATA_SYS_KEY_REFERENCES ( namespaceID, typeID, keyIdx, keyType, alias, namePath, colID, refConColID ) VALUES  ");
            sqlBuilder.append('(');
            sqlBuilder.append(namespaceID + ",");
            sqlBuilder.append(typeID + ",");
            sqlBuilder.append(index + ",");
            sqlBuilder.append(info.getTypeID() + ",");
            sqlBuilder.append(sqlLiteral(info.getAlias()) + ",");
            sqlBuilder.append(sqlLiteral(info.getNamePath()) + ",");
            sqlBuilder.append(info.getColID() + ",");
            if (info.getRefConColID() != null) {
                sqlBuilder.append(info.getRefConColID());
            } else {
                sqlBuilder.append("NULL");
            }
            sqlBuilder.append(")");
            sqls.add(sqlBuilder.toString());
        }
        return sqls;
    }

    /**
     * This holds one key reference of an entity type: its key kind, alias, name path, column ID
     * and optional referential constraint column.
     */
    private static class KeyInfo {
        KeyInfo(final KeyType type, final String alias, final String namePath, final int colID, final Integer refConColID) {
            keyType = type;
            this.alias = alias;
            this.namePath = namePath;
            this.colID = colID;
            this.refConColID = refConColID;
        }

        public int getTypeID() {
            return keyType.getID();
        }

        public String getAlias() {
            return this.alias;
        }

        public String getNamePath() {
            return namePath;
        }

        public KeyType getKeyType() {
            return keyType;
        }

        public int getColID() {
            return colID;
        }

        public Integer getRefConColID() {
            return refConColID;
        }

        private String namePath;
        private int colID;
        private Integer refConColID;
        private String alias;

        private KeyType keyType;
    }
}
