package com.sap.odata.offline.sql;

public class SystemTablesGenerator {
  /**
   * These DELETE statements have no WHERE clause, so each one empties its whole table. Whatever
   * runs them must repopulate every row it still needs.
   */
  private static final String DELETE_FROM_TABLES_SQL = "DELETE FROM LODATA_SYS_TABLES";
  private static final String DELETE_FROM_REL_MAP_SQL = "DELETE FROM LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING";
  private static final String DELETE_ASSOCIATION_SET_SQL = "DELETE FROM LODATA_SYS_ASSOCIATION_SETS";
  private static final String DELETE_ASSOCIATIONS_SQL = "DELETE FROM LODATA_SYS_ASSOCIATIONS";
  /**
   * This ends in "name = " with no placeholder. The caller appends the comparison value itself, so
   * that value must already be a correctly quoted SQL literal.
   */
  private static final String DELETE_NAMESPACE_SQL = "DELETE FROM LODATA_SYS_NAMESPACES WHERE name = ";

  /**
   * Every "VALUES " template ends in a space and carries no row. The caller appends the
   * parenthesised value list, and that list must match the column order written here.
   */
  private static final String INSERT_TABLES_SQL = "INSERT INTO LODATA_SYS_TABLES ( tableID, name ) VALUES ";
  /**
   * The "SELECT " variants take a query tail instead of a literal row. This lets rows be copied or
   * derived from existing tables, and the selected columns must line up one to one with the insert
   * column list.
   */
  private static final String INSERT_TABLES_SQL_WITH_SELECT = "INSERT INTO LODATA_SYS_TABLES ( tableID, name ) SELECT ";
  private static final String INSERT_COLUMNS_SQL = "INSERT INTO LODATA_SYS_COLUMNS ( tableID, colID, name, type, keyIdx, isNullable, maxLength, cPrecision, cScale ) VALUES ";
  private static final String INSERT_COLUMNS_SQL_WITH_SELECT = "INSERT INTO LODATA_SYS_COLUMNS ( tableID, colID, name, type, keyIdx, isNullable, maxLength, cPrecision, cScale ) SELECT ";
  private static final String INSERT_REL_MAP_SQL = "INSERT INTO LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING ( namespaceID, assocID, tableID, end1ColID, end2ColID, activeBitColID, copyTypeColID, refreshIndexColID ) VALUES ";
  /**
   * The V4 mapping is keyed by relationshipID alone, while the other form uses namespaceID plus
   * assocID. The two forms are not interchangeable for the same table layout.
   */
  private static final String INSERT_REL_MAP_SQL_V4 = "INSERT INTO LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING ( relationshipID, tableID, end1ColID, end2ColID, activeBitColID, copyTypeColID, refreshIndexColID ) VALUES ";
  /**
   * The two property-to-column templates differ only in the trailing isCollection column. Pick the
   * one whose value list has the matching arity, eight values against seven.
   */
  private static final String INSERT_PROP_TO_COL_MAP_SQL_Y = "INSERT INTO LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING ( tableID, colID, namespaceID, typeID, tType, propIDs, isComplex, isCollection ) VALUES ";
  private static final String INSERT_PROP_TO_COL_MAP_SQL_N = "INSERT INTO LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING ( tableID, colID, namespaceID, typeID, tType, propIDs, isComplex ) VALUES ";
  private static final String INSERT_NAMESPACE_SQL = "INSERT INTO LODATA_SYS_NAMESPACES ( ID, name ) VALUES ";

  private static final String INSERT_TYPES_SQL = "INSERT INTO LODATA_SYS_TYPES ( namespaceID, typeID, tType, name ) VALUES ";
  private static final String INSERT_SIMPLE_PROPS_SQL = "INSERT INTO LODATA_SYS_SIMPLE_PROPERTIES ( namespaceID, typeID, tType, propID, edmType, name, keyIdx, isNullable, maxLength, pPrecision, pScale, defaultValue  ) VALUES ";
  private static final String INSERT_SIMPLE_PARAMETERS_SQL = "INSERT INTO LODATA_SYS_SIMPLE_PARAMETERS (  name, edmType, isNullable, methodID, parameterIndex, maxLength, pPrecision, pScale ) VALUES ";
  private static final String INSERT_COMPLEX_TYPE_PROPS_SQL = "INSERT INTO LODATA_SYS_COMPLEX_PROPERTIES ( namespaceID, typeID, tType, propID, cTypeNamespaceID, cTypeID, ctType, name, isNullable ) VALUES ";
  private static final String INSERT_COMPLEX_TYPE_PROPS_SQL_WITH_SELECT = "INSERT INTO LODATA_SYS_COMPLEX_PROPERTIES ( namespaceID, typeID, tType, propID, cTypeNamespaceID, cTypeID, ctType, name, isNullable ) SELECT ";
  private static final String INSERT_COLLECTION_PROPS_SQL = "INSERT INTO LODATA_SYS_COLLECTION_PROPERTIES ( namespaceID, typeID, tType, propID, itemNamespaceID, itemTypeID, itemTType, itemEdmType, name, isOrdered, isItemNullable, maxLength, pPrecision, pScale, allowPositionalInsert ) VALUES ";
  private static final String INSERT_COLLECTION_PROPS_SQL_WITH_SELECT = "INSERT INTO LODATA_SYS_COLLECTION_PROPERTIES ( namespaceID, typeID, tType, propID, itemNamespaceID, itemTypeID, itemTType, itemEdmType, name, isOrdered, isItemNullable, maxLength, pPrecision, pScale, allowPositionalInsert ) SELECT ";

  private static final String INSERT_KEY_PROPS_SQL = "INSERT INTO LODATA_SYS_KEY_REFERENCES ( namespaceID, typeID, keyIdx, keyType, alias, namePath, colID, refConColID ) VALUES ";

  private static final String INSERT_NAV_PROPS_SQL = "INSERT INTO LODATA_SYS_NAVIGATION_PROPERTIES ( namespaceID, typeID, tType, navPropID, name, relationshipNamespaceID, relationship, fromRole ) VALUES ";
  /**
   * This template is built by concatenation. The space before the closing quote on the first part
   * is what keeps "relationshipEnd," and "isNullable" separated.
   */
  private static final String INSERT_NAV_PROPS_SQL_V4 = "INSERT INTO LODATA_SYS_NAVIGATION_PROPERTIES ( namespaceID, typeID, tType, navPropID, name, relationshipID, relationshipEnd, "
      + "isNullable, isCollection, isContainment, targetNamespaceID, targetTypeID, targetTType, onDeleteAction, partnerNamespaceID, partnerTypeID, partnerTType, partnerNavPropID, refConstraint ) VALUES ";
  private static final String INSERT_ENTITY_CONTAINERS_SQL = "INSERT INTO LODATA_SYS_ENTITY_CONTAINERS ( namespaceID, containerID, name, isDefault ) VALUES ";
  /**
   * The V2 container row has a single ID, while the other form splits it into namespaceID and
   * containerID.
   */
  private static final String INSERT_ENTITY_CONTAINERS_SQL_V2 = "INSERT INTO LODATA_SYS_ENTITY_CONTAINERS ( ID, name, isDefault ) VALUES ";
  private static final String INSERT_ENTITY_SETS_SQL_V2 = "INSERT INTO LODATA_SYS_ENTITY_SETS ( containerID, eSetID, eSetHash, name, namespaceID, typeID, tType ) SELECT ";
  private static final String INSERT_ENTITY_SETS_SQL_V4 = "INSERT INTO LODATA_SYS_ENTITY_SETS ( containerNamespaceID, containerID, eSetID, eSetHash, name, namespaceID, typeID, tType, isSingleton ) SELECT ";
  private static final String INSERT_NAV_PROPS_BINDING_SQL = "INSERT INTO LODATA_SYS_NAVIGATION_PROPERTY_BINDINGS ( containerNamespaceID, containerID, eSetID, navPropID, targetContainerNamespaceID, targetContainerID, targetESetID ) SELECT ";
  private static final String INSERT_DATA_METHOD_SQL = "INSERT INTO LODATA_SYS_METHODS ( ID, namespaceID, name, returnTypeName, methodType, isBound, isComposable ) VALUES ";

  private static final String INSERT_METHODS_SQL_V2 = "INSERT INTO LODATA_SYS_METHODS ( ID, name, eSetID, httpMethod, returnTypeName, containerID, methodType, isBound, isComposable ) VALUES ";
  private static final String INSERT_ASSOCIATIONS_SQL_V2 = "INSERT INTO LODATA_SYS_ASSOCIATIONS ( namespaceID, assocID, name, endRole1Name, endRole1NamespaceID, endRole1TypeID, endRole1TType, endRole1Multiplicity, endRole1OnDeleteAction, endRole2Name, endRole2NamespaceID, endRole2TypeID, endRole2TType, endRole2Multiplicity, endRole2OnDeleteAction, refConstraint ) VALUES ";
  private static final String INSERT_ASSOCIATIONS_SQL_V2_WITH_SELECT = "INSERT INTO LODATA_SYS_ASSOCIATIONS ( namespaceID, assocID, name, endRole1Name, endRole1NamespaceID, endRole1TypeID, endRole1TType, endRole1Multiplicity, endRole1OnDeleteAction, endRole2Name, endRole2NamespaceID, endRole2TypeID, endRole2TType, endRole2Multiplicity, endRole2OnDeleteAction, refConstraint ) SELECT ";
  private static final String INSERT_ASSOCIATIONS_SQL_V4 = "INSERT INTO LODATA_SYS_RELATIONSHIPS ( relationshipID, name ) VALUES ";
  private static final String INSERT_ASSOCIATION_SET_SQL = "INSERT INTO LODATA_SYS_ASSOCIATION_SETS ( containerID, aSetID, name, namespaceID, assocID, end1SetID, end1Role, end2SetID, end2Role ) SELECT ";

  private static final String INSERT_STREAM_PROP_TO_COL_MAP_SQL = "INSERT INTO LODATA_SYS_STREAM_PROPERTY_TO_COLUMN_MAPPING ( tableID, namespaceID, typeID, tType, propIDs, contentTypeColID, etagColID, editLinkColID, readLinkColID ) VALUES ";
  /**
   * These three templates are cumulative. _3 adds streamTableID to _2, and _4 adds queryTableID to
   * _3. ETYPE_MAP_STREAM_TABLE_ID_IDX (17) and ETYPE_MAP_QUERY_TABLE_ID_IDX (18) are therefore
   * only valid against the longer forms.
   */
  private static final String INSERT_ETYPE_MAP_SQL_2 = "INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID ) VALUES ";
  private static final String INSERT_ETYPE_MAP_SQL_3 = "INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID, streamTableID ) VALUES ";
  private static final String INSERT_ETYPE_MAP_SQL_4 = "INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID, streamTableID, queryTableID ) VALUES ";
  private static final String INSERT_METHOD_IMPORT_TABLE = "INSERT INTO LODATA_SYS_METHOD_IMPORTS( ID, namespaceID, containerID, name, methodID, eSetID, eSetNamespaceID, eSetContainerID ) VALUES ";

  // 1-based parameter positions for the collection properties insert.
  private static final int COLLECTION_PROPS_NAMESPACE_IDX = 1;
  private static final int COLLECTION_PROPS_TYPE_ID_IDX = 2;
  private static final int COLLECTION_PROPS_TYPE_TYPE_IDX = 3;
  private static final int COLLECTION_PROPS_PROP_ID_IDX = 4;
  private static final int COLLECTION_PROPS_ITEM_NAMESPACE_IDX = 5;
  private static final int COLLECTION_PROPS_ITEM_TYPE_ID_IDX = 6;
  private static final int COLLECTION_PROPS_ITEM_TYPE_TYPE_IDX = 7;
  private static final int COLLECTION_PROPS_ITEM_EDM_TYPE_IDX = 8;
  private static final int COLLECTION_PROPS_NAME_IDX = 9;
  private static final int COLLECTION_PROPS_IS_ORDERED_IDX = 10;
  private static final int COLLECTION_PROPS_IS_ITEM_NULLABLE_IDX = 11;
  private static final int COLLECTION_PROPS_MAX_LENGTH_IDX = 12;
  private static final int COLLECTION_PROPS_PRECISION_IDX = 13;
  private static final int COLLECTION_PROPS_SCALE_IDX = 14;
  private static final int COLLECTION_PROPS_ALLOW_POSITIONAL_INSERT_IDX = 15;

  private static final String INSERT_ENUM_TYPE_SQL = "INSERT INTO LODATA_SYS_ENUM_TYPES ( namespaceID, typeID, tType, name, underlyingType, isFlags) VALUES ";
  private static final String INSERT_ENUM_PROPS_SQL = "INSERT INTO LODATA_SYS_ENUM_PROPERTIES ( namespaceID, typeID, tType, propID, underlyingType, name, keyIdx, isNullable, defaultValue, enumNamespaceID, enumTypeID, enumTType) VALUES ";
  private static final String INSERT_ENUM_PROPS_SQL_WITH_SELECT = "INSERT INTO LODATA_SYS_ENUM_PROPERTIES ( namespaceID, typeID, tType, propID, underlyingType, name, keyIdx, isNullable, defaultValue, enumNamespaceID, enumTypeID, enumTType) SELECT ";
  private static final String INSERT_ENUM_MEMBERS_SQL = "INSERT INTO LODATA_SYS_ENUM_MEMBERS ( namespaceID, typeID, tType, memberID, name, value) VALUES ";
  /**
   * Unlike the other templates, this one ends in "VALUES" with no trailing space. Appended text
   * must supply its own separator, for example " ( ... )".
   */
  private static final String INSERT_METHOD_PARAMETERS_TABLE = "INSERT INTO LODATA_SYS_METHOD_PARAMETERS( name, namespaceID, methodID, typeID, typeNamespaceID, isCollection, isSimple, tType, isNullable, parameterIndex, maxLength, pPrecision, pScale, mode ) VALUES";

  /**
   * Each block of index constants gives 1-based positions in the column list of its matching
   * template. Reordering a column in a template requires renumbering its block. For example,
   * isFlags is the sixth column of INSERT_ENUM_TYPE_SQL, so it is 6.
   */
  private static final int ENUM_TYPES_NAMESPACE_ID_IDX = 1;
  private static final int ENUM_TYPES_TYPE_ID_IDX = 2;
  private static final int ENUM_TYPES_TYPE_TYPE_IDX = 3;
  private static final int ENUM_TYPES_NAME_IDX = 4;
  private static final int ENUM_TYPES_UNDERLYING_IDX = 5;
  private static final int ENUM_TYPES_IS_FLAGS_IDX = 6;

  private static final int ENUM_PROPS_NAMESPACE_ID_IDX = 1;
  private static final int ENUM_PROPS_TYPE_ID_IDX = 2;
  private static final int ENUM_PROPS_TYPE_TYPE_IDX = 3;
  private static final int ENUM_PROPS_PROP_ID_IDX = 4;
  private static final int ENUM_PROPS_UNDERLYING_TYPE_IDX = 5;
  private static final int ENUM_PROPS_NAME_IDX = 6;
  private static final int ENUM_PROPS_KEY_IDX_IDX = 7;
  private static final int ENUM_PROPS_IS_NULLABLE_IDX = 8;
  private static final int ENUM_PROPS_DEFAULT_VAL_IDX = 9;
  private static final int ENUM_PROPS_ENUM_NAMESPACE_ID_IDX = 10;
  private static final int ENUM_PROPS_ENUM_TYPE_ID_IDX = 11;
  private static final int ENUM_PROPS_ENUM_TYPE_TYPE_IDX = 12;

  private static final int ENUM_MEMBERS_NAMESPACE_ID_IDX = 1;
  private static final int ENUM_MEMBERS_TYPE_ID_IDX = 2;
  private static final int ENUM_MEMBERS_TYPE_TYPE_IDX = 3;
  private static final int ENUM_MEMBERS_MEMBER_ID_IDX = 4;
  private static final int ENUM_MEMBERS_NAME_IDX = 5;
  private static final int ENUM_MEMBERS_VALUE_IDX = 6;

  // End system tables population template

  // These constants are 1-based parameter and column indexes.
  private static final int COMPLEX_PROPS_NAMESPACE_IDX = 1;
  private static final int COMPLEX_PROPS_TYPE_ID_IDX = 2;
  private static final int COMPLEX_PROPS_TYPE_TYPE_IDX = 3;
  private static final int COMPLEX_PROPS_PROP_ID_IDX = 4;
  private static final int COMPLEX_PROPS_CTYPE_NAMESPACE_IDX = 5;
  private static final int COMPLEX_PROPS_CTYPE_ID_IDX = 6;
  private static final int COMPLEX_PROPS_CTYPE_TYPE_IDX = 7;
  private static final int COMPLEX_PROPS_NAME_IDX = 8;
  private static final int COMPLEX_PROPS_IS_NULLABLE_IDX = 9;

  /**
   * These positions follow the sixteen columns of INSERT_ASSOCIATIONS_SQL_V2 and its SELECT form.
   * End 1 occupies 4 to 9, end 2 occupies 10 to 15, and refConstraint is 16.
   */
  private static final int ASSOC_NAMESPACE_ID_IDX = 1;
  private static final int ASSOC_ID_IDX = 2;
  private static final int ASSOC_NAME_IDX = 3;
  private static final int ASSOC_END1_ROLE_IDX = 4;
  private static final int ASSOC_END1_NAMESPACE_IDX = 5;
  private static final int ASSOC_END1_TYPE_IDX = 6;
  private static final int ASSOC_END1_TYPE_TYPE_IDX = 7;
  private static final int ASSOC_END1_MULTIPLICITY_IDX = 8;
  private static final int ASSOC_END1_ON_DELETE_IDX = 9;
  private static final int ASSOC_END2_ROLE_IDX = 10;
  private static final int ASSOC_END2_NAMESPACE_IDX = 11;
  private static final int ASSOC_END2_TYPE_IDX = 12;
  private static final int ASSOC_END2_TYPE_TYPE_IDX = 13;
  private static final int ASSOC_END2_MULTIPLICITY_IDX = 14;
  private static final int ASSOC_END2_ON_DELETE_IDX = 15;
  private static final int ASSOC_REF_CONST_IDX = 16;

  /**
   * These positions follow the nine columns of INSERT_ASSOCIATION_SET_SQL, from containerID at 1
   * to end2Role at 9.
   */
  private static final int ASET_CONTAINER_ID_IDX = 1;
  private static final int ASET_ID_IDX = 2;
  private static final int ASET_NAME_IDX = 3;
  private static final int ASET_NAMESPACE_ID_IDX = 4;
  private static final int ASET_ASSOC_ID_IDX = 5;
  private static final int ASET_END1_ESET_ID_IDX = 6;
  private static final int ASET_END1_ROLE_ID_IDX = 7;
  private static final int ASET_END2_ESET_ID_IDX = 8;
  private static final int ASET_END2_ROLE_ID_IDX = 9;

  /**
   * These positions follow the nine columns of INSERT_COLUMNS_SQL and its SELECT form.
   */
  private static final int COLUMNS_TABLE_ID_IDX = 1;
  private static final int COLUMNS_COLUMN_ID_IDX = 2;
  private static final int COLUMNS_NAME_IDX = 3;
  private static final int COLUMNS_DBTYPE_IDX = 4;
  private static final int COLUMNS_KEY_IDX_IDX = 5;
  private static final int COLUMNS_IS_NULLABLE_IDX = 6;
  private static final int COLUMNS_MAXLENGTH_IDX = 7;
  private static final int COLUMNS_PRECISION_IDX = 8;
  private static final int COLUMNS_SCALE_IDX = 9;

  /**
   * Positions 1 to 16 are shared by all three entity type mapping templates. Only the last two
   * positions depend on which template is chosen.
   */
  private static final int ETYPE_MAP_NAMESPACE_IDX = 1;
  private static final int ETYPE_MAP_TYPE_ID_IDX = 2;
  private static final int ETYPE_MAP_TYPE_TYPE_IDX = 3;
  private static final int ETYPE_MAP_TABLE_ID_IDX = 4;
  private static final int ETYPE_MAP_EID_COL_IDX = 5;
  private static final int ETYPE_MAP_ESET_COL_IDX = 6;
  private static final int ETYPE_MAP_ETAG_COL_IDX = 7;
  private static final int ETYPE_MAP_EDIT_LINK_COL_IDX = 8;
  private static final int ETYPE_MAP_ACTIVE_COL_IDX = 9;
  private static final int ETYPE_MAP_COPY_COL_IDX = 10;
  private static final int ETYPE_MAP_REFRESH_INDEX_COL_IDX = 11;
  private static final int ETYPE_MAP_MEDIA_CONTENT_TYPE_COL_IDX = 12;
  private static final int ETYPE_MAP_MEDIA_EDIT_LINK_COL_IDX = 13;
  private static final int ETYPE_MAP_MEDIA_READ_LINK_COL_IDX = 14;
  private static final int ETYPE_MAP_MEDIA_ETAG_COL_IDX = 15;
  private final static int ETYPE_MAP_ROW_NUM_COL_IDX = 16;
  private final static int ETYPE_MAP_STREAM_TABLE_ID_IDX = 17;
  private final static int ETYPE_MAP_QUERY_TABLE_ID_IDX = 18;

  /**
   * These four positions match INSERT_ENTITY_CONTAINERS_SQL, which includes namespaceID. They do
   * not fit the three-column V2 template.
   */
  private static final int ENTITY_CONTAINER_NAMESPACE_ID_IDX = 1;
  private static final int ENTITY_CONTAINER_ID_IDX = 2;
  private static final int ENTITY_CONTAINER_NAME_IDX = 3;
  private static final int ENTITY_CONTAINER_IS_DEFAULT_IDX = 4;

  /**
   * Positions 1, 6 and 7 match INSERT_DATA_METHOD_SQL (ID ... isBound, isComposable). In
   * INSERT_METHODS_SQL_V2, isBound and isComposable sit at 8 and 9 instead.
   */
  private static final int METHOD_ID_IDX = 1;
  private static final int METHOD_BOUND_IDX = 6;
  private static final int METHOD_COMPOSABLE_IDX = 7;

  // Parameter positions for the method import insert.
  private static final int METHOD_IMPORT_ID_IDX = 1;
  private static final int METHOD_IMPORT_CONTAINER_ID_IDX = 4;
  private static final int METHOD_IMPORT_METHOD_ID_IDX = 5;
  private static final int METHOD_IMPORT_ESET_ID_IDX = 6;
  private static final int METHOD_IMPORT_ESET_NAMESPACE_ID_IDX = 7;
  private static final int METHOD_IMPORT_ESET_CONTAINER_ID_IDX = 8;

  /**
   * METADATA_ID_VALUE is the fixed key value of the single metadata row. The _IDX constants below
   * it are positions in that row's statement, not key values.
   */
  private static final int METADATA_ID_VALUE = 1;
  private static final int METADATA_DOC_ID_IDX = 1;
  private static final int METADATA_DOC_SERVICE_DOC_IDX = 2;
  private static final int METADATA_DOC_METADATA_DOC_IDX = 3;

  // ML script command indices.
  private static final int COMMAND_ID_VALUE = 1;

  private static final int COMMAND_ID_IDX = 1;
  private static final int COMMAND_CMD_IDX = 2;
  private static final int COMMAND_ARG_IDX = 3;

  private static final int DELETE_LINKS_EID_IDX = 1;

  // ESET columns in the LODATA_SYS_ENTITY_SETS table.
  private static final int ESET_CONTAINER_NAMESPACE_ID_IDX = 1;
  private static final int ESET_CONTAINER_ID_IDX = 2;
  private static final int ESET_ID_IDX = 3;
  private static final int ESET_HASH_IDX = 4;
  private static final int ESET_NAME_IDX = 5;
  private static final int ESET_NAMESPACE_IDX = 6;
  private static final int ESET_TYPE_ID_IDX = 7;
  private static final int ESET_TYPE_TYPE_IDX = 8;
  private static final int ESET_IS_SINGLETON_IDX = 9;

  /**
   * This profile string is handed to the database as one quoted literal of semicolon-separated
   * settings. A single quote inside any setting value would end the literal early.
   */
  private static final String CREATE_LODATA_DATA_PROFILE = "CREATE SYNCHRONIZATION PROFILE LODATA_DATA_PROFILE "
      + "'MobiLinkUid=ml_odata_user_01;MobiLinkPwd=<PASSWORD>;ScriptVersion=ODATA_TO_ML;AllowDownloadDupRows=1;DelayDownloadCommit=1;Publications=LODATA_DATA_PUBLICATION'";

  /**
   * This statement has three placeholders, bound in the order propertyID, longValue, stringValue.
   */
  private static final String INSERT_INTO_PROPERTIES = "INSERT INTO LODATA_SYS_PROPERTIES"
      + " (propertyID, longValue, stringValue) VALUES ( ?, ?, ? )";
  /**
   * This deletes by propertyID. It is typically run before INSERT_INTO_PROPERTIES so that
   * re-storing a property does not leave a second row with the same ID.
   */
  private static final String DELETE_PROPERTY = "DELETE FROM LODATA_SYS_PROPERTIES WHERE  propertyID = ?";
}
