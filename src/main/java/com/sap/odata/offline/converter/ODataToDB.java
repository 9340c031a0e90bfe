/*
 * Turns the OData metadata held in a MetadataInfo into relational table definitions, and records
 * in its mapper how each entity type, property and relationship maps to tables and columns.
 * convertODataToDB makes a fresh Converter, which first gathers referential-constraint properties
 * and then builds one table per converted entity type. Each entity table gets system columns, key
 * and property columns with complex properties flattened into it, stream columns, and an index.
 * Relationship, stream and query tables come after all entity types, because they read the
 * mappers, query tables and media flag that the entity pass leaves behind. Store-version feature
 * checks decide column order, sorting and which optional tables exist.
 */
package com.sap.odata.offline.converter;

import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.odata.offline.metadata.Column;
import com.sap.odata.offline.metadata.ColumnContext;
import com.sap.odata.offline.metadata.ComplexTypeMapper;
import com.sap.odata.offline.metadata.DBType;
import com.sap.odata.offline.metadata.EdmType;
import com.sap.odata.offline.metadata.EntityTypeMapper;
import com.sap.odata.offline.metadata.Index;
import com.sap.odata.offline.metadata.MetadataInfo;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.metadata.Relationship;
import com.sap.odata.offline.metadata.RelationshipMapper;
import com.sap.odata.offline.metadata.StreamPropertyMapper;
import com.sap.odata.offline.metadata.Table;
import com.sap.odata.offline.metadata.TypeMapper;
import com.sap.odata.offline.util.NameUtil;
import com.sap.odata.offline.util.StoreVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Static entry point only; all the work and its per-run state live in the nested Converter.
 */
public class ODataToDB {
    /**
     * Private so the class is used only through its static method.
     */
    private ODataToDB() {
        // nothing needed here
    }

    /**
     * Makes a new Converter on each call, so the fields that gather state during a run start empty
     * every time. Results go into metadataInfo.metadata and metadataInfo.mapper rather than being
     * returned.
     */
    public static void convertODataToDB (
            MetadataInfo metadataInfo,
            INameGenerator generator,
            long storeVersion
            ) throws OfflineODataException {
        Converter converter = new Converter(metadataInfo, generator, storeVersion);
        converter.convertODataToDB();
    }

    /**
     * Holds the state of one conversion run. convertODataToDB is the only driver, and the other
     * methods depend on the order in which it calls them.
     */
    private static class Converter {
        private MetadataInfo _metadataInfo;
        /**
         * Maps a dependent entity type's qualified name to the property names used in its
         * referential constraints. It is filled before any entity type is converted.
         */
        private Map<String, Set<String>> _refConstProps;
        private INameGenerator _nameGenerator;
        /**
         * Set while entity types are converted, whenever a media entity or a stream property is
         * seen. Read afterwards to decide whether stream tables are built.
         */
        private boolean _hasMediaStreams;
        /**
         * Bit set checked against StoreVersion features. It decides optional columns, column
         * order, property sorting and which extra tables exist.
         */
        private long _storeVersion;
        /**
         * Starts at DEFAULT_DB_PRECISION. It is the precision used for decimal columns whose
         * metadata gives none.
         */
        private int _defaultDBPrecision;

        public Converter ( MetadataInfo metadataInfo, INameGenerator generator, long storeVersion) {
            _metadataInfo = metadataInfo;
            _refConstProps = new HashMap<>();
            _nameGenerator = generator;
            _hasMediaStreams = false;
            _storeVersion = storeVersion;
            _defaultDBPrecision = DEFAULT_DB_PRECISION;
        }

        /**
         * Runs the passes in a fixed order: constraint map, entity tables, relationship tables,
         * stream tables, query tables. The later passes read mappers and tables created by the
         * entity pass.
         */
        public void convertODataToDB() throws OfflineODataException {

            // Must run first, because convertEntityType reads _refConstProps to size the columns
            // of constraint properties.
            buildRefConstraintPropertyMap();

            // handle entity types
            for (DataSchema dataSchema: _metadataInfo.csdlDoc.getDataSchemas().sortedValues()) {
                // The English locale keeps lower-casing stable on platforms whose default locale
                // cases letters differently.
                String namespace = dataSchema.getNamespace().toLowerCase(Locale.ENGLISH);

                // skip vocabulary elements
                if (MetadataInfo.isVocabularyElement(namespace)) {
                    continue;
                }

                for (EntityType entityType: dataSchema.getEntityTypes().sortedValues()) {
                    // Only client-only entity types are converted unless the run is a bootstrap,
                    // in which case every non-vocabulary entity type is converted.
                    if (entityType.isClientOnly() || _metadataInfo.bootstrap) {
                        // Passes null when no referential constraint names this type;
                        // convertProperty is then called with isKey false for every non-key
                        // property.
                        convertEntityType(entityType, _refConstProps.get(entityType.getQualifiedName()));
                    }
                }
            }

            // handle relationships
            ArrayList<String> sorted = new ArrayList<>(_metadataInfo.relationships.keySet());
            // Sorting the names makes the relationship tables come out in the same order whatever
            // order the map iterates in.
            Collections.sort(sorted);

            for (String relName: sorted) {
                Relationship relationship = _metadataInfo.relationships.get(relName);
                // Relationships that already have a mapper registered are left untouched. Only the
                // rest get a table, and even then buildRelationshipTable adds it only for
                // client-only relationships or a bootstrap run.
                if (_metadataInfo.mapper.getRelationshipMapper(relationship) == null) {
                    buildRelationshipTable(relationship);
                }
            }

            // By this point every converted entity type has been visited, so the flag reflects all
            // of them.
            if (_hasMediaStreams) {
                // Without per-type stream tables, all streams share one table with a fixed name,
                // built once here.
                if (!StoreVersion.isSupported(StoreVersion.LODataFeature.STREAM_TABLE_PER_ENTITY_TYPE, _storeVersion)) {
                    Table mediaStreamTable = new Table("LODATA_SYS_STREAMS", "LODATA_SYS_STREAMS");
                    _metadataInfo.metadata.addTable(mediaStreamTable);
                    buildStreamTable(mediaStreamTable);
                }
                else {
                    // With per-type stream tables, convertEntityType has already created and
                    // registered an empty stream table for each media type or type with a stream
                    // property. This loop only fills in its columns.
                    for (EntityType entityType: _metadataInfo.csdlDoc.getEntityTypes().sortedValues()) {
                        if (entityType.isClientOnly() || _metadataInfo.bootstrap) {
                            EntityTypeMapper typeMapper = _metadataInfo.mapper.getEntityTypeMapper(entityType);
                            if (typeMapper.getIsMediaEntity() || typeMapper.getHasStreamProperty()) {
                                buildStreamTable(typeMapper.getStreamTable());
                            }
                        }
                    }
                }
            }

            // Each converted entity type got an empty query table in convertEntityType under the
            // same feature check. buildQueryTable adds that table's columns and index.
            if (StoreVersion.isSupported(StoreVersion.LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL, _storeVersion)) {
                for (EntityType entityType: _metadataInfo.csdlDoc.getEntityTypes().values()) {
                    if (entityType.isClientOnly() || _metadataInfo.bootstrap) {
                        buildQueryTable(entityType);
                    }
                }
            }
        }

        /**
         * Builds the suffix that is added after a complex member's name to form its column name.
         * For example, (null, "Address") gives "_Address", and ("Address", "Geo") gives
         * "_Address_Geo".
         */
        private String getComplexTypePropertyColumnSuffix (String suffix, String name) {
            return (suffix == null) ? "_" + name : "_" + suffix + "_" + name;
        }

        /**
         * The suffix already starts with an underscore, so "_Address" yields
         * "lodata_sys_is_null_Address" before the name generator is applied.
         */
        public static String getComplexTypeIsNullColumnName (String suffix) {
            return IS_NULL_COLUMN_PREFIX + suffix;
        }

        /**
         * For every relationship with a referential constraint, adds the constraint's property
         * names to the set for the dependent end's type. A type that is dependent in several
         * relationships gets the union of their names, and duplicates collapse in the set.
         */
        private void buildRefConstraintPropertyMap () {
            for (Relationship relationship: _metadataInfo.relationships.values()) {
                StringMap referentialConstraints = relationship.getReferentialConstraint();
                EntityType dependentType;
                if (relationship.getEnd1IsDependent()) {
                    dependentType = relationship.getEnd1EntityType();
                }
                else {
                    dependentType =  relationship.getEnd2EntityType();
                }

                // No referential constraints so skip
                if (referentialConstraints == null) {
                    continue;
                }

                Set<String> refProps = _refConstProps.get(dependentType.getQualifiedName());
                if (refProps == null) {
                    refProps = new HashSet<>();
                    _refConstProps.put(dependentType.getQualifiedName(), refProps);
                }
                for (String propName: referentialConstraints.keys()) {
                    refProps.add(propName);
                }
            }
        }

        /**
         * Builds the table for one entity type and registers its EntityTypeMapper. It also adds
         * the index, and the empty stream and query tables when those features apply. refProps
         * names the properties to size like keys, and may be null.
         */
        private void convertEntityType (EntityType enType, Set<String> refProps) throws OfflineODataException {
            String namespace = NameUtil.getNamespaceFromQualifiedName(enType.getQualifiedName());
            String tableName = _nameGenerator.getTableName(enType.getQualifiedName(),
                    namespace, enType.getLocalName());
            Table table = new Table(tableName, enType.getQualifiedName());
            EntityTypeMapper typeMapper = new EntityTypeMapper(table, enType.getLocalName());
            ArrayList<String> complexProps = new ArrayList<>();
            Map<String, String> keyAliasMap = new LinkedHashMap<>();
            Map<EntityType, Set<String>>  refKeys = new HashMap<>();

            // Registered before any columns are made, because convertComplexType looks this mapper
            // up through _metadataInfo.mapper to add key columns for complex key paths.
            _metadataInfo.mapper.addEntityTypeMapper(enType, typeMapper);

            // Add the table to the metadata
            _metadataInfo.metadata.addTable(table);

            // Entity id column and key
            Column idCol = new Column(ENTITY_ID_COLUMN_NAME, ENTITY_ID_COLUMN_TYPE);
            // Entity ids are stored as non-null binary values of ENTITY_ID_COLUMN_LENGTH bytes.
            idCol.setMaxLength(ENTITY_ID_COLUMN_LENGTH);
            idCol.setIsNullable(false);
            idCol.setContext(new ColumnContext(null, ColumnContext.ColumnType.ENTITY_ID));

            table.addColumn(idCol);
            // The table's primary key is the entity id plus the copy type, plus the row number
            // when NON_MERGEABLE is supported. It is not made from the OData key properties.
            table.addKeyColumn(ENTITY_ID_COLUMN_NAME);
            typeMapper.setEntityIDColumn(idCol);

            // Copy type column and key
            Column copyTypeColumn = new Column(COPY_TYPE_COLUMN_NAME, COPY_TYPE_COLUMN_TYPE);
            table.addColumn(copyTypeColumn);
            table.addKeyColumn(COPY_TYPE_COLUMN_NAME);
            typeMapper.setCopyTypeColumn(copyTypeColumn);

            // The row-number column is added only for stores with the NON_MERGEABLE feature. Older
            // layouts keep the two-column table key.
            if (StoreVersion.isSupported(StoreVersion.LODataFeature.NON_MERGEABLE, _storeVersion)) {
                // Row Number column and key
                Column rowNumCol = new Column(ROW_NUM_COLUMN_NAME, ROW_NUM_COLUMN_TYPE);
                table.addColumn(rowNumCol);
                table.addKeyColumn(ROW_NUM_COLUMN_NAME);
                typeMapper.setRowNum(rowNumCol);
            }

            // Active bit column
            Column activeBitColumn = new Column(ACTIVE_BIT_COLUMN_NAME, ACTIVE_BIT_COLUMN_TYPE);
            table.addColumn(activeBitColumn);
            typeMapper.setActiveBitColumn(activeBitColumn);

            // Refresh index column
            Column refreshIndexColumn = new Column(REFRESH_INDEX_COLUMN_NAME, REFRESH_INDEX_COLUMN_TYPE);
            table.addColumn(refreshIndexColumn);
            typeMapper.setRefreshIndexColumn(refreshIndexColumn);

            // ETag column
            Column etagColumn = new Column(ETAG_COLUMN_NAME, ETAG_COLUMN_TYPE);
            etagColumn.setContext( new ColumnContext(null, ColumnContext.ColumnType.ETAG));
            table.addColumn(etagColumn);
            typeMapper.setETagColumn(etagColumn);

            // Edit link column
            Column editLinkColumn = new Column(EDIT_LINK_COLUMN_NAME, EDIT_LINK_COLUMN_TYPE);
            editLinkColumn.setContext( new ColumnContext(null, ColumnContext.ColumnType.EDIT_LINK));
            table.addColumn(editLinkColumn);
            typeMapper.setEditLinkColumn(editLinkColumn);

            // entity set column
            Column entitySetColumn = new Column(ENTITY_SET_COLUMN_NAME, ENTITY_SET_COLUMN_TYPE);
            entitySetColumn.setMaxLength(ENTITY_SET_COLUMN_LENGTH);
            entitySetColumn.setIsNullable(false);
            table.addColumn(entitySetColumn);
            typeMapper.setEntitySetColumn(entitySetColumn);

            // Key columns
            for (Property keyProp: enType.getKeyProperties()) {
                // A key property without a key path maps straight to a column of this type,
                // registered under its own name and built with isKey true so strings and binaries
                // get a bounded, non-long column.
                if (!keyProp.hasKeyPath()) {
                    typeMapper.addKeyColumn(keyProp.getName(), convertProperty(table, typeMapper, keyProp, true, enType));
                } else {
                    // Key-path keys are checked and recorded in keyAliasMap (alias to path) and
                    // refKeys (referenced type to its key paths). Navigation paths also create
                    // their column here.
                    processNonSimpleKeyProp(typeMapper, enType, keyProp, table, keyAliasMap, refKeys);
                }
            }

            // Check the non simple key
            for (EntityType entityType : refKeys.keySet()) {
                if (entityType.getKeyProperties().length() != refKeys.get(entityType).size()) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.PART_KEY_WERE_REFER_IN_NAVIGATION_KEY,
                            enType.getQualifiedName(), entityType.getQualifiedName());
                }
            }

            // Add non-key properties
            for (Property property: enType.getPropertyList()) {
                // Simple keys were registered under their property names, so they are skipped
                // here.
                if (typeMapper.containsKey(property.getName())) {
                    // Skip key columns. It has been processed
                    continue;
                }

                // A non-key property may not share its name with a key-path alias, since both
                // would be known by that name.
                if (keyAliasMap.get(property.getName()) != null) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.KEY_ALIAS_NAME_IS_NOT_UNIQUE, property.getName(),
                            enType.getQualifiedName());
                }

                // Despite its name, this list collects every remaining property: simple, complex,
                // navigation, stream and collection.
                complexProps.add(property.getName());
            }

            // Sorting by name gives the same column order for the same properties whatever order
            // the metadata lists them in. Older store versions keep declaration order.
            if (StoreVersion.isSupported(StoreVersion.LODataFeature.SORTED_PROPERTIES, _storeVersion)) {
                // Sort the list to make sure same DB layout
                Collections.sort(complexProps);
            }

            // Add the columns of the non-key properties
            for (String name: complexProps) {
                if (typeMapper.containsKey(name)) {
                    // Skip key columns. It has been processed
                    continue;
                }
                Property property = enType.getPropertyMap().get(name);

                // Handle all simple structure types first
                if (property.getType().isBasic() || property.getType().isEnum()) {
                    // Properties used in a referential constraint are sized like keys, so for
                    // example an unbounded string becomes a VARCHAR of at most
                    // MAX_COLUMN_BYTE_LENGTH instead of a LONG_VARCHAR.
                    convertProperty(table, typeMapper, property, refProps != null && refProps.contains(name), enType);
                } else if (property.getType().isComplex()) {
                    ComplexType complexType = (ComplexType) property.getType();
                    // The complex property is flattened into this same table, with "_" plus the
                    // property name as suffix for its member columns.
                    convertComplexType(
                            new ColumnContext(property, ColumnContext.ColumnType.COMPLEX),
                            enType,
                            typeMapper,
                            property,
                            getComplexTypePropertyColumnSuffix(null, name),
                            table,
                            complexType,
                            name);
                } else if (property.isNavigation()) {
                    // nothing to do for navigation properties
                } else if (property.isStream()) {
                    typeMapper.setHasStreamProperty(true);
                    // A stream property is stored as four link and metadata columns on this table.
                    // Its data goes into a stream table built later, which this flag triggers.
                    _hasMediaStreams = true; // set this when a stream is converted
                    convertStreamProperty(table, typeMapper, property);
                } else if (property.isCollection()) {
                    // An empty suffix means the collection's column is named after the property
                    // alone.
                    convertCollectionTypeProperty(table, typeMapper, "", property, enType);
                }
            }

            // Handle media entities
            if (enType.isMedia()) {
                // A media entity keeps its media metadata in columns on this table and its data in
                // a stream table, so the flag is set here as well.
                _hasMediaStreams = true; // set this when a stream is converted

                // Add media columns
                /* Media content type column */
                Column mediaContentTypeColumn = new Column(
                        MEDIA_CONTENT_TYPE_COLUMN_NAME, MEDIA_CONTENT_TYPE_COLUMN_TYPE);
                // Content type and read link are required for media entities, while the edit link
                // and media ETag may be null.
                mediaContentTypeColumn.setIsNullable(false);
                // Each media column carries the MEDIA_LINKS feature bit as its supported version.
                mediaContentTypeColumn.setSupportedVersion(StoreVersion.LODataFeature.MEDIA_LINKS.getFeatureBit());
                table.addColumn(mediaContentTypeColumn);
                typeMapper.setMediaContentTypeColumn(mediaContentTypeColumn);

                /* Media read link column */
                Column mediaReadLinkColumn = new Column(
                        MEDIA_READ_LINK_COLUMN_NAME, MEDIA_READ_LINK_COLUMN_TYPE);
                mediaReadLinkColumn.setIsNullable(false);
                mediaReadLinkColumn.setSupportedVersion(StoreVersion.LODataFeature.MEDIA_LINKS.getFeatureBit());
                table.addColumn(mediaReadLinkColumn);
                typeMapper.setMediaReadLinkColumn(mediaReadLinkColumn);


                /* Media edit link column */
                Column mediaEditLinkColumn = new Column(
                        MEDIA_EDIT_LINK_COLUMN_NAME, MEDIA_EDIT_LINK_COLUMN_TYPE);
                mediaEditLinkColumn.setIsNullable(true);
                mediaEditLinkColumn.setSupportedVersion(StoreVersion.LODataFeature.MEDIA_LINKS.getFeatureBit());
                table.addColumn(mediaEditLinkColumn);
                typeMapper.setMediaEditLinkColumn(mediaEditLinkColumn);

                /* Media etag column */
                Column mediaEtagColumn = new Column(
                        MEDIA_ETAG_COLUMN_NAME, MEDIA_ETAG_COLUMN_TYPE);
                mediaEtagColumn.setIsNullable(true);
                mediaEtagColumn.setSupportedVersion(StoreVersion.LODataFeature.MEDIA_LINKS.getFeatureBit());
                table.addColumn(mediaEtagColumn);
                typeMapper.setMediaETagColumn(mediaEtagColumn);
            }

            // Add a non-unique index
            Index index = new Index(_nameGenerator.getIndexName(enType.getQualifiedName(),
                    namespace, enType.getLocalName()),
                    table, false);
            table.addIndex(index);

            // the index should be on the key columns and the entity set column
            Iterator<Column> cols = typeMapper.getKeyColumns();
            while (cols.hasNext()) {
                index.addColumn(cols.next());
            }

            // Add entity set column at end of index
            index.addColumn(typeMapper.getEntitySetColumn());

            // Only the table's name and identity are set here. buildStreamTable adds its columns
            // once all entity types have been converted.
            if (StoreVersion.isSupported(StoreVersion.LODataFeature.STREAM_TABLE_PER_ENTITY_TYPE, _storeVersion)) {
                if (typeMapper.getIsMediaEntity() || typeMapper.getHasStreamProperty()) {
                    String streamTableName = _nameGenerator.getTableNameWithSuffix(enType.getQualifiedName(),
                            "STREAMS", namespace, enType.getLocalName());
                    Table streamTable = new Table(streamTableName, enType.getQualifiedName() + "_STREAMS");
                    typeMapper.setStreamTable(streamTable);
                    _metadataInfo.metadata.addTable(streamTable);
                }
            }

            if (StoreVersion.isSupported(StoreVersion.LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL, _storeVersion)) {
                String queryTableName = _nameGenerator.getTableNameWithSuffix(enType.getQualifiedName(),
                        "QUERY", namespace, enType.getLocalName());
                // The second argument follows the same pattern as the stream table, using the
                // qualified name plus a "_QUERY" suffix.
                Table queryTable = new Table(queryTableName, enType.getQualifiedName() + "_QUERY");
                typeMapper.setQueryTable(queryTable);
                _metadataInfo.metadata.addTable(queryTable);
            }
        }

        /**
         * Checks a key defined by a path and records its alias. A path that starts with a
         * navigation property also gets its key column here, while a path into a complex property
         * is only checked. The first segment must name a property of enType.
         */
        private void processNonSimpleKeyProp(EntityTypeMapper typeMapper, EntityType enType, Property keyProp,
                                             Table table, Map<String, String> keyAliasMap, Map<EntityType, Set<String>> refKeys)
                                                     throws OfflineODataException {
            StringList pathSegments = keyProp.getKeyPath().getPathSegments();
            Property rootProp = enType.getProperty(pathSegments.first());

            // The key is composed by navigation property
            if (rootProp.isNavigation()) {
                // The key referenced to a nullable navigate, so should throw exception
                if (rootProp.isNullable()) {
                    // Navigation key paths must start with a non-nullable navigation, or the key
                    // could have no value.
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.NAVIGATION_KEY_COULD_NOT_BE_NULLABLE, keyProp.getKeyPath().toString(),
                            enType.getQualifiedName(), rootProp.getName());
                }

                EntityType navEntityType = rootProp.getEntityType();
                // The column-name suffix gathers the navigation name and the names of any complex
                // properties in between. For example, "Nav/Id" gives suffix "_Nav" and column
                // "Id_Nav", and "Nav/Info/Code" gives suffix "_Nav_Info" and column
                // "Code_Nav_Info".
                StringBuilder columnNameBuilder = new StringBuilder("_");
                columnNameBuilder.append(pathSegments.first());
                // The second segment is looked up on the navigation target, so a navigation path
                // is read as having at least two segments.
                Property navProp = navEntityType.getProperty(pathSegments.get(1));
                Property currentProp = navProp;
                // Walks the middle segments. Each must exist, be non-nullable, not be a
                // navigation, and be complex. Each step then moves to the next segment inside that
                // complex type.
                for (int i = 1; i < pathSegments.length() - 1; i++) {
                    // Verify the key path segment is valid
                    if (currentProp == null) {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.CAN_NOT_LOCATE_PROPERTY_WITH_NAME_PATH,
                                keyProp.getKeyPath().toString(), enType.getQualifiedName());
                    }

                    // The key referenced to a nullable property, so should throw exception.
                    if (currentProp.isNullable()) {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.KEY_PROPERTY_REF_TO_NULLABLE_NAVIGATION_PROPERTY,
                                keyProp.getKeyPath().toString(), enType.getQualifiedName(), currentProp.getName());
                    }

                    if (currentProp.isNavigation()) {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.KEY_PROPERTY_REF_TO_NULLABLE_NAVIGATION_PROPERTY,
                                keyProp.getKeyPath().toString(), enType.getQualifiedName());
                    }

                    if (!currentProp.getType().isComplex()) {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.CAN_NOT_LOCATE_PROPERTY_WITH_NAME_PATH,
                                keyProp.getKeyPath().toString(), enType.getQualifiedName());
                    }

                    columnNameBuilder.append("_");
                    columnNameBuilder.append(pathSegments.get(i));

                    ComplexType complexType = (ComplexType) currentProp.getType();
                    currentProp = complexType.getProperty(pathSegments.get(i + 1));
                }

                // Verify the key path segment is valid
                if (currentProp == null) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.CAN_NOT_LOCATE_PROPERTY_WITH_NAME_PATH,
                            keyProp.getKeyPath().toString(), enType.getQualifiedName());
                }

                // The key referenced to a nullable property, so should throw exception.
                if (currentProp.isNullable()) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.KEY_PROPERTY_REF_TO_NULLABLE_PROPERTY_ITEM,
                            keyProp.getKeyPath().toString(), enType.getQualifiedName(), currentProp.getName(), navEntityType.getName());
                }

                if (!currentProp.getType().isBasic() && !currentProp.getType().isEnum()) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.NAME_PATH_LOCATED_IS_NOT_A_SIMPLE_PROPERTY,
                            keyProp.getKeyPath().toString(), enType.getQualifiedName());
                }

                // Add navEntityType's key into refKeys
                Set<String> refKeyPropNames = refKeys.get(navEntityType);
                if (refKeyPropNames == null) {
                    refKeyPropNames = new HashSet<>();
                    refKeyPropNames.add(keyProp.getKeyPath().toString());
                    refKeys.put(navEntityType, refKeyPropNames);
                } else {
                    if (refKeyPropNames.contains(keyProp.getKeyPath().toString())){
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.NAVIGATION_KEY_PATH_IS_DUPLICATED,
                                keyProp.getKeyPath().toString(), enType.getQualifiedName());
                    }
                    refKeyPropNames.add(keyProp.getKeyPath().toString());
                }

                // Create the key column
                Column col = convertProperty(table, null, columnNameBuilder.toString(), currentProp, true, enType);
                typeMapper.addKeyColumn(keyProp.getKeyPath().toString(), col);

            } else if (rootProp.getType().isComplex()) { // The key is composed by complex property
                ComplexType complexType = rootProp.getComplexType();
                Property currentProp = rootProp;
                for (int i = 0; i < pathSegments.length() - 1; i++) {
                    // Verify the key path segment is valid
                    if (currentProp == null) {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.CAN_NOT_LOCATE_PROPERTY_WITH_NAME_PATH,
                                keyProp.getKeyPath().toString(), enType.getQualifiedName());
                    }

                    // The key referenced to a nullable property, so should throw exception.
                    if (currentProp.isNullable()) {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.KEY_PROPERTY_REF_TO_NULLABLE_COMPLEX_PROPERTY,
                                keyProp.getKeyPath().toString(), enType.getQualifiedName(), rootProp.getName());
                    }

                    if (!currentProp.getType().isComplex()) {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.CAN_NOT_LOCATE_PROPERTY_WITH_NAME_PATH,
                                keyProp.getKeyPath().toString(), enType.getQualifiedName());
                    }

                    complexType = currentProp.getComplexType();
                    currentProp = complexType.getProperty(pathSegments.get(i + 1));
                }

                // Verify the key path segment is valid
                if (currentProp == null) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.CAN_NOT_LOCATE_PROPERTY_WITH_NAME_PATH,
                            keyProp.getKeyPath().toString(), enType.getQualifiedName());
                }

                if (!currentProp.getType().isBasic() && !currentProp.getType().isEnum()) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.NAME_PATH_LOCATED_IS_NOT_A_SIMPLE_PROPERTY,
                            keyProp.getKeyPath().toString(), enType.getQualifiedName());
                }

                // The key referenced to a nullable property, so should throw exception.
                if (currentProp.isNullable()) {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.KEY_PROPERTY_REF_TO_NULLABLE_PROPERTY_ITEM,
                            keyProp.getKeyPath().toString(), enType.getQualifiedName(), currentProp.getName(), complexType.getName());
                }
            }

            // Check whether this alias name has been existed.
            if (keyAliasMap.get(keyProp.getName()) != null) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.KEY_ALIAS_NAME_IS_NOT_UNIQUE, keyProp.getName(),
                        enType.getQualifiedName());
            }

            // Add the key's alias and Id into keyAliasMap
            keyAliasMap.put(keyProp.getName(), keyProp.getKeyPath().toString());
        }

        /**
         * Stores a collection property of any element type as one LONG_VARCHAR column. Its name is
         * the property name plus the suffix, for example "Tags" at top level or "Tags_Address"
         * inside a complex property.
         */
        private void convertCollectionTypeProperty(Table table, TypeMapper mapper, String suffix, Property prop,
                StructureType structureType) throws OfflineODataException {

            String collectionColumnName = prop.getName() + suffix;
            Column column =
                    new Column(_nameGenerator.getColumnName(collectionColumnName), DBType.LONG_VARCHAR);
            column.setContext( new ColumnContext(prop, ColumnContext.ColumnType.PROPERTY_VALUE));

            // Define an entity property mapping
            mapper.addPropertyMapping(prop.getName(), column);

            // add column to the table definition
            table.addColumn(column);
        }

        /**
         * Flattens a complex property into the owning table rather than giving it its own table.
         * Its member mappings hang off a ComplexTypeMapper nested inside the parent mapper. name
         * is the slash path from the entity type, used to find members that act as keys.
         */
        private void convertComplexType(
                ColumnContext columnContext,
                EntityType enType,
                TypeMapper mapper,
                Property prop,
                String suffix,
                Table table,
                ComplexType complexType,
                String name) throws OfflineODataException {
            // Extract the complex type name and build the table column name from it
            ComplexTypeMapper ctMapper = new ComplexTypeMapper(table);
            mapper.addComplexTypePropertyMapping(prop.getName(), ctMapper);

            // Add the is_null column for this complex property if it is nullable
            if (prop.isNullable()) {
                // Add the boolean column
                Column isNullColumn = new
                        Column(_nameGenerator.getColumnName(getComplexTypeIsNullColumnName(suffix)), DBType.BIT);
                isNullColumn.setContext(new ColumnContext(columnContext, null, ColumnContext.ColumnType.NULL_INDICATOR));
                table.addColumn(isNullColumn);
                ctMapper.setIsNullColumn(isNullColumn);
            }

            // Collect the names of all properties of the complex type
            ArrayList<String> complexProps = new ArrayList<>();

            for (Property ctProp: complexType.getPropertyList()) {
                complexProps.add(ctProp.getName());
            }

            // Sorted under the same feature as top-level properties, so nested columns also follow
            // a stable name order.
            if (StoreVersion.isSupported(StoreVersion.LODataFeature.SORTED_PROPERTIES, _storeVersion)) {
                Collections.sort(complexProps);
            }

            // Add the columns of the complex type properties
            for (String field:complexProps) {
                Property ctProp = complexType.getPropertyMap().get(field);

                // Handle all simple structure types first
                if (ctProp.getType().isBasic() || ctProp.getType().isEnum()) {
                    // For example, member "City" of property "Address" gives the path
                    // "Address/City", which is checked against the entity's key definitions.
                    String fullPath = name + "/" + ctProp.getName();
                    if (_metadataInfo.entityKeyInfo.isPathUsedAsKey(enType, fullPath)) {
                        // A member used as a key gets a bounded key-style column. It is mapped
                        // both in the complex mapper and, under its path, as a key column of the
                        // entity's mapper.
                        Column idCol = convertProperty(table, ctMapper,
                                suffix, ctProp, true, complexType);
                        _metadataInfo.mapper.getEntityTypeMapper(enType).addKeyColumn(fullPath, idCol);
                    } else {
                        convertProperty(table, ctMapper,
                                suffix, ctProp, false, complexType);
                    }
                } else if (ctProp.getType().isComplex()) {
                    ComplexType deferredCType = (ComplexType) ctProp.getType();
                    // Recursion extends both the column suffix and the path, so a member of
                    // "Address/Geo" gets suffix "_Address_Geo" and path "Address/Geo/Lat".
                    convertComplexType(
                            new ColumnContext(columnContext, ctProp, ColumnContext.ColumnType.COMPLEX),
                            enType,
                            ctMapper,
                            ctProp,
                            getComplexTypePropertyColumnSuffix(suffix, field),
                            table,
                            deferredCType,
                            name + "/" + ctProp.getName());
                } else if (ctProp.isNavigation()) {
                    continue; // should be inner complex type nav props
                } else if (ctProp.isCollection()) {
                    // Inside a complex type the collection column name takes the complex suffix,
                    // keeping it apart from same-named members at other levels.
                    convertCollectionTypeProperty(table, ctMapper, suffix, ctProp, enType);
                }
            }
        }

        /**
         * Every stream property gets four nullable LONG_VARCHAR columns named by a fixed prefix
         * plus the property name. For example, "Photo" gives "lodata_sys_content_type_Photo", and
         * so on, before the name generator is applied.
         */
        private void convertStreamProperty(Table table, TypeMapper mapper, Property streamProp) {
            /*
             * For each stream property, need to save the
             * content type
             * etag
             * read link
             * edit link
             */
            String streamPropName = streamProp.getName();
            String propertyContentTypeName =
                    STREAM_CONTENT_TYPE_COLUMN_PREFIX + streamPropName;
            Column contentType = new Column(_nameGenerator.getColumnName(propertyContentTypeName), MEDIA_CONTENT_TYPE_COLUMN_TYPE);
            contentType.setIsNullable(true);

            String propertyEtagName = STREAM_ETAG_COLUMN_PREFIX + streamPropName;
            Column etag = new Column(_nameGenerator.getColumnName(propertyEtagName), MEDIA_ETAG_COLUMN_TYPE);
            etag.setIsNullable(true);

            String propertyReadLinkName = STREAM_READ_LINK_COLUMN_PREFIX + streamPropName;
            Column readLink = new Column(_nameGenerator.getColumnName(propertyReadLinkName), MEDIA_READ_LINK_COLUMN_TYPE);
            readLink.setIsNullable(true);

            String propertyEditLinkName = STREAM_EDIT_LINK_COLUMN_PREFIX + streamPropName;
            Column editLink = new Column(_nameGenerator.getColumnName(propertyEditLinkName), MEDIA_EDIT_LINK_COLUMN_TYPE);
            editLink.setIsNullable(true);

            table.addColumn(contentType);
            table.addColumn(etag);
            table.addColumn(readLink);
            table.addColumn(editLink);
            // create the mapper objects and track
            mapper.addStreamPropertyMapping(streamPropName, new StreamPropertyMapper(contentType, etag, readLink, editLink));
        }

        /**
         * Convenience form with no suffix, so the column is named after the property alone.
         */
        private Column convertProperty(Table table, TypeMapper mapper, Property prop, boolean isKey, StructureType structureType)
                throws OfflineODataException {
            return convertProperty(table, mapper, null, prop, isKey, structureType);
        }

        /**
         * Builds one column for a basic or enum property and adds it to the table. It registers
         * the column with mapper when mapper is not null, and returns it so callers can also
         * register it as a key column. The column name is prop's name plus suffix, passed through
         * the name generator.
         */
        private Column convertProperty(Table table, TypeMapper mapper, String suffix, Property prop, boolean isKey, StructureType structureType)
                throws OfflineODataException {
            // Convert type name
            DBType dbType = convertEdmTypeToDBType(prop);

            Integer scale = null;
            Integer precision = null;

            // Handle column name
            String colName = prop.getName();
            if (suffix != null) {
                colName = colName + suffix;
            }

            if (dbType == DBType.DECIMAL) {
                // Compute the precision
                if (22 == prop.getType().getCode()) {
                    precision = _defaultDBPrecision;
                    scale = (prop.getPrecision() == Integer.MAX_VALUE) ? 0 : prop.getPrecision();
                } else {
                    // Integer.MAX_VALUE is treated as unspecified, which leaves precision or scale
                    // null.
                    precision = (prop.getPrecision() == Integer.MAX_VALUE) ? null : prop.getPrecision();
                    scale = (prop.getScale() == Integer.MAX_VALUE) ? null : prop.getScale();

                    if (precision == null && !_metadataInfo.odataVersion.equals(ODataVersion.V2)) {
                        // Use the default precision when none is given (except for V2)
                        precision = _defaultDBPrecision;
                    }

                    // Update precision by adding the scale
                    if ((precision != null) && (scale != null)) {
                        precision = precision + scale;
                    }
                }
            }

            // Check the maxLength of the property
            Integer maxLength = (prop.getMaxLength() == 0) ? null : prop.getMaxLength();

            // Make sure maxLength is not greater than 2^31 - 1 before tripling its value
            if (maxLength != null && dbType == DBType.LONG_VARCHAR) {
                // String lengths are tripled into bytes. 715827882 * 3 is 2147483646, so any value
                // below that bound triples without overflow, and larger values are capped at
                // Integer.MAX_VALUE.
                maxLength = (maxLength < 715827882) ? maxLength * 3 : Integer.MAX_VALUE;
            }

            // Long types become plain VARCHAR or BINARY for keys, capped at 32767, with no limit
            // also meaning 32767. Non-keys switch only when their byte length is at most 1536. For
            // example, a string of length 100 becomes VARCHAR(300), while a non-key string of
            // length 600 stays LONG_VARCHAR with length 1800.
            if (dbType == DBType.LONG_VARCHAR || dbType == DBType.LONG_BINARY) {
                // Use a non-long column for keys and for values with a small enough max length
                // if this is key, create a column according to the specification maxLength
                if (isKey) {
                    maxLength = ((maxLength == null) || (maxLength > MAX_COLUMN_BYTE_LENGTH)) ?
                            MAX_COLUMN_BYTE_LENGTH : maxLength;
                    if (dbType == DBType.LONG_VARCHAR) {
                        dbType = DBType.VARCHAR;
                    } else if (dbType == DBType.LONG_BINARY) {
                        dbType = DBType.BINARY;
                    }
                } else if (maxLength != null && maxLength <= PREFERRED_COLUMN_BYTE_LENGTH) {
                    if (dbType == DBType.LONG_VARCHAR) {
                        dbType = DBType.VARCHAR;
                    } else if (dbType == DBType.LONG_BINARY) {
                        dbType = DBType.BINARY;
                    }
                }
            }

            // Set the max length for DURATION type to 255.
            Integer length = (dbType == DBType.DURATION) ? Integer.valueOf(DURATION_COLUMN_LENGTH) : maxLength;

            // Create column
            Column column = new Column(_nameGenerator.getColumnName(colName), dbType);
            column.setContext(new ColumnContext(prop, ColumnContext.ColumnType.PROPERTY_VALUE));
            column.setScale(scale);
            column.setPrecision(precision);
            column.setMaxLength(length);

            // add column to the table definition
            table.addColumn(column);


            // Null only for navigation key paths, whose column the caller registers as a key
            // column instead.
            if (mapper != null) {
                // add column to the entity mapper
                mapper.addPropertyMapping(prop.getName(), column);
            }
            return column;
        }

        /**
         * Maps a property's EDM type to a column type. Enum properties use their base type.
         * Returns null when the type has no EDM mapping or falls outside the cases below.
         */
        private DBType convertEdmTypeToDBType(Property prop) {
            EdmType edmType;
            DBType dbType = null;
            if (prop.getType().isEnum()) {
                // Remap enum types to basic types
                edmType = DataTypeConverter.convertDataTypeToEdmType(prop.getType().getBaseType());
            } else {
                edmType = DataTypeConverter.convertDataTypeToEdmType(prop.getType());
            }

            if(edmType == null) {
                return null;
            }

            switch (edmType) {
            case EDM_BOOLEAN:
                dbType = DBType.BIT;
                break;
            case EDM_BYTE:
                dbType = DBType.TINY_INT;
                break;
            case EDM_SBYTE:
            case EDM_INT16:
                dbType = DBType.SMALL_INT;
                break;
            case EDM_INT32:
                dbType = DBType.INTEGER;
                break;
            case EDM_INT64:
                dbType = DBType.BIGINT;
                break;
            case EDM_SINGLE:
                dbType = DBType.FLOAT;
                break;
            case EDM_DOUBLE:
                dbType = DBType.DOUBLE;
                break;
            case EDM_DECIMAL:
                dbType = DBType.DECIMAL;
                break;
            // EDM duration values use DECIMAL columns and so go through the decimal precision
            // handling in convertProperty. The DURATION column type comes from EDM_TIME below.
            case EDM_DURATION:
                dbType = DBType.DECIMAL;
                break;
            case EDM_DATETIME:
                dbType = DBType.TIMESTAMP;
                break;
            case EDM_DATETIME_OFFSET:
                dbType = DBType.TIMESTAMP_ZONE;
                break;
            case EDM_TIME:
                dbType = DBType.DURATION;
                break;
            case EDM_TIME_OF_DAY:
                dbType = DBType.TIME;
                break;
            case EDM_DATE:
                dbType = DBType.DATE;
                break;
            // Strings and all geography and geometry types start as LONG_VARCHAR. convertProperty
            // may narrow them to VARCHAR by length or key use.
            case EDM_STRING:
            case EDM_GEOGRAPHY:
            case EDM_GEOGRAPHY_POINT:
            case EDM_GEOGRAPHY_LINE_STRING:
            case EDM_GEOGRAPHY_POLYGON:
            case EDM_GEOGRAPHY_MULTI_POINT:
            case EDM_GEOGRAPHY_MULTI_LINE_STRING:
            case EDM_GEOGRAPHY_MULTI_POLYGON:
            case EDM_GEOGRAPHY_COLLECTION:
            case EDM_GEOMETRY:
            case EDM_GEOMETRY_POINT:
            case EDM_GEOMETRY_LINE_STRING:
            case EDM_GEOMETRY_POLYGON:
            case EDM_GEOMETRY_MULTI_POINT:
            case EDM_GEOMETRY_MULTI_LINE_STRING:
            case EDM_GEOMETRY_MULTI_POLYGON:
            case EDM_GEOMETRY_COLLECTION:
                dbType = DBType.LONG_VARCHAR;
                break;
            case EDM_BINARY:
                dbType = DBType.LONG_BINARY;
                break;
            case EDM_GUID:
                dbType = DBType.UUID;
                break;
            default:
                break;
            }

            return dbType;
        }

        /**
         * Builds the link table for one relationship. Its end columns hold entity ids of the two
         * ends. The table and mapper are added to the metadata only for client-only relationships
         * or a bootstrap run; otherwise nothing is recorded.
         */
        private void buildRelationshipTable (Relationship relationship) throws OfflineODataException {
            String name = relationship.getName();
            // The relationship name is treated as qualified and split into namespace and local
            // name for the table name.
            String namespace = NameUtil.getNamespaceFromQualifiedName(name);
            String entityTypeName = NameUtil.getNameFromQualifiedName(name);
            String tableName = _nameGenerator.getTableName(name, namespace, entityTypeName);
            Table relTable = new Table(tableName, relationship.getName());
            RelationshipMapper relMapper = new RelationshipMapper( relTable);

            String end1Name = relationship.getEnd1Name();
            String end2Name = relationship.getEnd2Name();
            EntityType entityType1 = relationship.getEnd1EntityType();
            EntityType entityType2 = relationship.getEnd2EntityType();

            Column end1Column =
                    new Column(_nameGenerator.getColumnName(end1Name), ENTITY_ID_COLUMN_TYPE);
            Column end2Column =
                    new Column(_nameGenerator.getColumnName(end2Name), ENTITY_ID_COLUMN_TYPE);
            StringMap referentialConstraints = relationship.getReferentialConstraint();

            if (relationship.isClientOnly() || _metadataInfo.bootstrap) {
                _metadataInfo.metadata.addTable(relTable);
                _metadataInfo.mapper.addRelationshipMapper(relationship, relMapper);

                end1Column.setMaxLength(ENTITY_ID_COLUMN_LENGTH);
                end1Column.setIsNullable(false);
                end2Column.setMaxLength(ENTITY_ID_COLUMN_LENGTH);
                end2Column.setIsNullable(false);

                relMapper.setEnd1Column(end1Column);
                relMapper.setEnd2Column(end2Column);

                // Without COPY_TYPE_COL_LAST the copy-type column comes first. With it, the copy
                // type is added right after the key end columns in each branch below. For example,
                // with no constraint the layout is copy, end1, end2 or end1, end2, copy, and the
                // copy type is in the key either way.
                if (!StoreVersion.isSupported(StoreVersion.LODataFeature.COPY_TYPE_COL_LAST, _storeVersion)) {
                    // Copy type column
                    Column copyTypeColumn = new Column(COPY_TYPE_COLUMN_NAME, COPY_TYPE_COLUMN_TYPE);
                    relTable.addColumn(copyTypeColumn);
                    relTable.addKeyColumn(COPY_TYPE_COLUMN_NAME);
                    relMapper.setCopyTypeColumn(copyTypeColumn);
                }

                // Without a referential constraint, a pair of entities is one row, keyed by both
                // ends. The index on end2 covers lookups from that side, since end1 leads the key.
                if (referentialConstraints == null) {
                    relTable.addColumn(end1Column);
                    relTable.addColumn(end2Column);

                    relTable.addKeyColumn(end1Column.getName());
                    relTable.addKeyColumn(end2Column.getName());

                    if (StoreVersion.isSupported(StoreVersion.LODataFeature.COPY_TYPE_COL_LAST, _storeVersion)) {
                        // Copy type column
                        Column copyTypeColumn = new Column(COPY_TYPE_COLUMN_NAME, COPY_TYPE_COLUMN_TYPE);
                        relTable.addColumn(copyTypeColumn);
                        relTable.addKeyColumn(COPY_TYPE_COLUMN_NAME);
                        relMapper.setCopyTypeColumn(copyTypeColumn);
                    }

                    // Index on end2
                    Index end2Index =
                            new Index(_nameGenerator.getIndexName(end2Name.toUpperCase()),
                                    relTable, false);
                    relTable.addIndex(end2Index);
                    end2Index.addColumn(end2Column);
                } else {
                    // With a constraint, only the dependent end's column is in the key, so each
                    // dependent entity has at most one row per copy type. The other end gets its
                    // own index.
                    if (relationship.getEnd1IsDependent()) {
                        relTable.addColumn(end1Column);
                        relTable.addKeyColumn(end1Column.getName());

                        if (StoreVersion.isSupported(StoreVersion.LODataFeature.COPY_TYPE_COL_LAST, _storeVersion)) {
                            // Copy type column
                            Column copyTypeColumn = new Column(COPY_TYPE_COLUMN_NAME, COPY_TYPE_COLUMN_TYPE);
                            relTable.addColumn(copyTypeColumn);
                            relTable.addKeyColumn(COPY_TYPE_COLUMN_NAME);
                            relMapper.setCopyTypeColumn(copyTypeColumn);
                        }

                        relTable.addColumn(end2Column);

                        // Make an end2 index
                        Index end2Index =
                                new Index(_nameGenerator.getIndexName(end2Name.toUpperCase()),
                                        relTable, false);
                        relTable.addIndex(end2Index);
                        end2Index.addColumn(end2Column);
                    } else {
                        relTable.addColumn(end2Column);
                        relTable.addKeyColumn(end2Column.getName());
                        if (StoreVersion.isSupported(StoreVersion.LODataFeature.COPY_TYPE_COL_LAST, _storeVersion)) {
                            // Copy type column
                            Column copyTypeColumn = new Column(COPY_TYPE_COLUMN_NAME, COPY_TYPE_COLUMN_TYPE);
                            relTable.addColumn(copyTypeColumn);
                            relTable.addKeyColumn(COPY_TYPE_COLUMN_NAME);
                            relMapper.setCopyTypeColumn(copyTypeColumn);
                        }
                        relTable.addColumn(end1Column);
                        // Make an end1 index
                        Index end1Index =
                                new Index(_nameGenerator.getIndexName(end1Name.toUpperCase()),
                                        relTable, false);
                        relTable.addIndex(end1Index);
                        end1Index.addColumn(end1Column);
                    }
                }

                // Active bit column
                Column activeBitColumn = new Column(ACTIVE_BIT_COLUMN_NAME, ACTIVE_BIT_COLUMN_TYPE);
                relTable.addColumn(activeBitColumn);
                relMapper.setActiveBitColumn(activeBitColumn);

                Column refreshIndexColumn = new Column(REFRESH_INDEX_COLUMN_NAME, REFRESH_INDEX_COLUMN_TYPE);
                relTable.addColumn(refreshIndexColumn);
                relMapper.setRefreshIndexColumn(refreshIndexColumn);
            }
        }

        /**
         * Fills in a stream table's columns, either the shared table or one per entity type. The
         * key is entity id, then property path for non-V2 services, then copy type. The table
         * carries the MEDIA_STREAMS feature bit.
         */
        private void buildStreamTable(Table streamTable) throws OfflineODataException {

            // set the feature version into the store version
            streamTable.setSupportedVersion(StoreVersion.LODataFeature.MEDIA_STREAMS.getFeatureBit());

            // Entity id column and key
            Column idCol = new Column(ENTITY_ID_COLUMN_NAME, ENTITY_ID_COLUMN_TYPE);
            idCol.setMaxLength(ENTITY_ID_COLUMN_LENGTH);
            idCol.setIsNullable(false);
            idCol.setContext(new ColumnContext(null, ColumnContext.ColumnType.ENTITY_ID));

            streamTable.addColumn(idCol);
            streamTable.addKeyColumn( ENTITY_ID_COLUMN_NAME);

            // Add property path column into key
            if (!_metadataInfo.odataVersion.equals(ODataVersion.V2)) {
                Column propertyPathCol = new Column("lodata_sys_property_path", STREAM_PROPERTY_PATH_COLUMN_TYPE);
                propertyPathCol.setMaxLength(STREAM_PROPERTY_PATH_COLUMN_LENGTH);
                propertyPathCol.setIsNullable(false);
                streamTable.addColumn(propertyPathCol);
                streamTable.addKeyColumn( "lodata_sys_property_path" );
            }

            // Copy type column
            Column copyTypeColumn = new Column(COPY_TYPE_COLUMN_NAME, COPY_TYPE_COLUMN_TYPE);
            streamTable.addColumn(copyTypeColumn);
            streamTable.addKeyColumn(COPY_TYPE_COLUMN_NAME);

            // Active bit column
            Column activeBitColumn = new Column(ACTIVE_BIT_COLUMN_NAME, ACTIVE_BIT_COLUMN_TYPE);
            streamTable.addColumn(activeBitColumn);

            Column refreshIndexColumn = new Column("lodata_sys_refresh_index", REFRESH_INDEX_COLUMN_TYPE);
            streamTable.addColumn(refreshIndexColumn);

            // Add the data column in the stream table; it is not nullable for ODataVersion V2.
            Column dataColumn = new Column("lodata_sys_data", DBType.LONG_BINARY);
            // V2 stream rows must carry data, while in other versions data may be null.
            if (_metadataInfo.odataVersion.equals(ODataVersion.V2)) {
                dataColumn.setIsNullable(false);
            } else {
                dataColumn.setIsNullable(true);
            }
            streamTable.addColumn(dataColumn);
        }

        /**
         * Fills in the query table that convertEntityType created for this type, so that call must
         * come first. Rows are keyed by defining_query_id and entity_id.
         */
        private void buildQueryTable(EntityType enType) {
            EntityTypeMapper typeMapper = _metadataInfo.mapper.getEntityTypeMapper(enType);
            Table queryTable = typeMapper.getQueryTable();
            queryTable.setSupportedVersion(StoreVersion.LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL.getFeatureBit());

            Column definingQueryIdCol = new Column("defining_query_id", DBType.INTEGER);
            definingQueryIdCol.setIsNullable(false);
            queryTable.addColumn(definingQueryIdCol);
            queryTable.addKeyColumn("defining_query_id");

            Column entityIdCol = new Column("entity_id", ENTITY_ID_COLUMN_TYPE);
            entityIdCol.setMaxLength(ENTITY_ID_COLUMN_LENGTH);
            entityIdCol.setIsNullable(false);
            entityIdCol.setContext(new ColumnContext(null, ColumnContext.ColumnType.ENTITY_ID));
            queryTable.addColumn(entityIdCol);
            queryTable.addKeyColumn("entity_id");

            String qualifiedName = enType.getQualifiedName();
            String namespace = NameUtil.getNamespaceFromQualifiedName(enType.getQualifiedName());
            // The index covers only entity_id, which is the second key column and so is not the
            // leading column of the key.
            String name = _nameGenerator.getIndexNameWithSuffix(qualifiedName, "QUERY", namespace, enType.getLocalName());
            Index index = new Index(name, queryTable, false /* not unique */);
            index.addColumn(queryTable.getColumn("entity_id"));
            queryTable.addIndex(index);
        }
    }

    private static final String ENTITY_ID_COLUMN_NAME = "lodata_sys_entity_id";
    private static final String REFRESH_INDEX_COLUMN_NAME = "lodata_sys_refresh_idx";
    private static final String ACTIVE_BIT_COLUMN_NAME = "lodata_sys_active";
    private static final String COPY_TYPE_COLUMN_NAME = "lodata_sys_copy";
    private static final String ROW_NUM_COLUMN_NAME = "lodata_sys_row_num";
    private static final String EDIT_LINK_COLUMN_NAME = "lodata_sys_edit_link";
    private static final String ETAG_COLUMN_NAME = "lodata_sys_etag";
    /**
     * The refresh index and row number are 64-bit values, and the copy type fits in one byte.
     */
    private static final DBType REFRESH_INDEX_COLUMN_TYPE = DBType.BIGINT;
    private static final DBType COPY_TYPE_COLUMN_TYPE = DBType.TINY_INT;
    private static final DBType ACTIVE_BIT_COLUMN_TYPE = DBType.BIT;
    private static final DBType ROW_NUM_COLUMN_TYPE = DBType.BIGINT;
    private static final DBType ETAG_COLUMN_TYPE = DBType.LONG_VARCHAR;
    private static final DBType EDIT_LINK_COLUMN_TYPE = DBType.LONG_VARCHAR;
    /**
     * Entity ids are binary values of ENTITY_ID_COLUMN_LENGTH (20) bytes, both in entity tables
     * and in the end columns of relationship tables.
     */
    private static final DBType ENTITY_ID_COLUMN_TYPE = DBType.BINARY;


    private static final DBType STREAM_PROPERTY_PATH_COLUMN_TYPE = DBType.VARCHAR;

    private static final String ENTITY_SET_COLUMN_NAME = "lodata_sys_entity_set";
    /**
     * The entity set is stored as binary with ENTITY_SET_COLUMN_LENGTH (20) bytes.
     */
    private static final DBType ENTITY_SET_COLUMN_TYPE = DBType.BINARY;

    private static final String MEDIA_CONTENT_TYPE_COLUMN_NAME = "lodata_sys_media_content_type";
    private static final String MEDIA_READ_LINK_COLUMN_NAME = "lodata_sys_media_read_link";
    private static final String MEDIA_EDIT_LINK_COLUMN_NAME = "lodata_sys_media_edit_link";
    private static final String MEDIA_ETAG_COLUMN_NAME = "lodata_sys_media_etag";

    /**
     * Each prefix is followed by the stream property name to form the four columns of that stream
     * property.
     */
    private static final String STREAM_CONTENT_TYPE_COLUMN_PREFIX = "lodata_sys_content_type_";
    private static final String STREAM_ETAG_COLUMN_PREFIX = "lodata_sys_etag_";
    private static final String STREAM_READ_LINK_COLUMN_PREFIX = "lodata_sys_read_link_";
    private static final String STREAM_EDIT_LINK_COLUMN_PREFIX = "lodata_sys_edit_link_";

    private static final DBType MEDIA_CONTENT_TYPE_COLUMN_TYPE = DBType.LONG_VARCHAR;
    private static final DBType MEDIA_READ_LINK_COLUMN_TYPE = DBType.LONG_VARCHAR;
    private static final DBType MEDIA_EDIT_LINK_COLUMN_TYPE = DBType.LONG_VARCHAR;
    private static final DBType MEDIA_ETAG_COLUMN_TYPE = DBType.LONG_VARCHAR;

    /**
     * Followed by the complex-property suffix, which begins with an underscore.
     */
    private static final String IS_NULL_COLUMN_PREFIX = "lodata_sys_is_null";

    private static final int ENTITY_ID_COLUMN_LENGTH = 20;
    private static final int STREAM_PROPERTY_PATH_COLUMN_LENGTH = 2048;
    private static final int ENTITY_SET_COLUMN_LENGTH = 20;

    /**
     * 1536 bytes, which is the largest non-key column still turned from LONG into plain VARCHAR or
     * BINARY. Because string lengths are tripled first, string maxLength up to 512 qualifies (512
     * * 3 = 1536).
     */
    public static final int PREFERRED_COLUMN_BYTE_LENGTH = 6 * 256;
    /**
     * 32767 bytes, which is the length cap for key and key-like string and binary columns, and
     * their length when the metadata gives none.
     */
    private static final int MAX_COLUMN_BYTE_LENGTH = (1 << 15) - 1;
    private static final int DURATION_COLUMN_LENGTH = 255;
    /**
     * Becomes _defaultDBPrecision, the decimal precision used when the metadata gives none.
     */
    private static final int DEFAULT_DB_PRECISION = 116;
}
