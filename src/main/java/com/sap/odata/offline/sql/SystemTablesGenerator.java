/*
 * Builds SQL statement strings, without running them, that fill the store's LODATA_SYS_* system
 * tables from two sources: the physical table layout (addDBMetadata) and the OData schema model in
 * MetadataInfo (addEdmMetadata, generateAddMappingSQLs). Numeric IDs come from the IDMapper,
 * column IDs come from the type and relationship mappers, and StoreVersion feature checks choose
 * which column lists are written. The returned lists must run in order, because many inserts use
 * INSERT ... SELECT to read a type, entity set or association ID from rows that earlier statements
 * add. Most schema elements are emitted only when they are client-only or when bootstrapping, and
 * vocabulary schemas are skipped.
 */
package com.sap.odata.offline.sql;

import com.sap.cloud.mobile.odata.Annotation;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.EntityContainer;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetMap;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.EnumValue;
import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.Parameter;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.LegacyAssociation;
import com.sap.cloud.mobile.odata.csdl.LegacyAssociationSet;
import com.sap.cloud.mobile.odata.csdl.MapOfLegacyAssociationSet;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.odata.offline.converter.DataTypeConverter;
import com.sap.odata.offline.metadata.Column;
import com.sap.odata.offline.metadata.ComplexTypeMapper;
import com.sap.odata.offline.metadata.EdmType;
import com.sap.odata.offline.metadata.EntityTypeMapper;
import com.sap.odata.offline.metadata.IDMapper;
import com.sap.odata.offline.metadata.Metadata;
import com.sap.odata.offline.metadata.MetadataInfo;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.metadata.Relationship;
import com.sap.odata.offline.metadata.RelationshipMapper;
import com.sap.odata.offline.metadata.StreamPropertyMapper;
import com.sap.odata.offline.metadata.Table;
import com.sap.odata.offline.metadata.TypeMapper;
import com.sap.odata.offline.util.HexUtil;
import com.sap.odata.offline.util.NameUtil;
import com.sap.odata.offline.util.StoreVersion;
import com.sap.smp.client.odata.offline.lodata.Namespace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * The class has no instance state and no mutable static state. Each generator builds its text in
 * local StringBuilders and returns it, so a call's result depends only on its arguments. What the
 * caller must get right is the order in which the returned statements are executed.
 */
public class SystemTablesGenerator {
  /**
   * These DELETE statements clear whole system tables. DELETE_NAMESPACE_SQL ends at "name = ", so
   * a quoted name literal must be appended to complete it; generateAddNamespacesSQL writes the
   * same text inline.
   */
  private static final String DELETE_FROM_TABLES_SQL = "DELETE FROM LODATA_SYS_TABLES";
  private static final String DELETE_FROM_REL_MAP_SQL = "DELETE FROM LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING";
  private static final String DELETE_ASSOCIATION_SET_SQL = "DELETE FROM LODATA_SYS_ASSOCIATION_SETS";
  private static final String DELETE_ASSOCIATIONS_SQL = "DELETE FROM LODATA_SYS_ASSOCIATIONS";
  private static final String DELETE_NAMESPACE_SQL = "DELETE FROM LODATA_SYS_NAMESPACES WHERE name = ";

  /**
   * Templates ending in VALUES take an appended parenthesised value list. Those ending in SELECT
   * take a select list, so that one value can be read from another system table. That SELECT form
   * is what the generators write inline for entity sets, associations, and complex or enum
   * properties.
   */
  private static final String INSERT_TABLES_SQL = "INSERT INTO LODATA_SYS_TABLES ( tableID, name ) VALUES ";
  private static final String INSERT_TABLES_SQL_WITH_SELECT = "INSERT INTO LODATA_SYS_TABLES ( tableID, name ) SELECT ";
  private static final String INSERT_COLUMNS_SQL = "INSERT INTO LODATA_SYS_COLUMNS ( tableID, colID, name, type, keyIdx, isNullable, maxLength, cPrecision, cScale ) VALUES ";
  private static final String INSERT_COLUMNS_SQL_WITH_SELECT = "INSERT INTO LODATA_SYS_COLUMNS ( tableID, colID, name, type, keyIdx, isNullable, maxLength, cPrecision, cScale ) SELECT ";
  private static final String INSERT_REL_MAP_SQL = "INSERT INTO LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING ( namespaceID, assocID, tableID, end1ColID, end2ColID, activeBitColID, copyTypeColID, refreshIndexColID ) VALUES ";
  private static final String INSERT_REL_MAP_SQL_V4 = "INSERT INTO LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING ( relationshipID, tableID, end1ColID, end2ColID, activeBitColID, copyTypeColID, refreshIndexColID ) VALUES ";
  /**
   * The two property-to-column insert prefixes differ only in the trailing isCollection column and
   * match the CREATE_PROP_TO_COL_MAP_TABLE_Y and _N layouts. generateAddSimplePropToColSQL picks
   * one by OData version and store feature support.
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
   * The V4 navigation property insert has 19 columns, in the order the NAV_PROPS_*_IDX positions
   * follow. Its partner columns and refConstraint may be written as NULL.
   */
  private static final String INSERT_NAV_PROPS_SQL_V4 = "INSERT INTO LODATA_SYS_NAVIGATION_PROPERTIES ( namespaceID, typeID, tType, navPropID, name, relationshipID, relationshipEnd, "
      + "isNullable, isCollection, isContainment, targetNamespaceID, targetTypeID, targetTType, onDeleteAction, partnerNamespaceID, partnerTypeID, partnerTType, partnerNavPropID, refConstraint ) VALUES ";
  /**
   * In this form containers have a composite key of namespace and container ID. The V2 form below
   * keys them by a single ID, as CREATE_CONTAINER_TABLE and CREATE_CONTAINER_TABLE_V2 declare.
   */
  private static final String INSERT_ENTITY_CONTAINERS_SQL = "INSERT INTO LODATA_SYS_ENTITY_CONTAINERS ( namespaceID, containerID, name, isDefault ) VALUES ";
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
   * These are entity type mapping inserts for three store levels. Each column list extends the
   * previous one, first by streamTableID and then by queryTableID, matching
   * CREATE_ETYPE_MAP_TABLE_2, _3 and _4. generateReInsertEntityTypeMapSQLString writes the same
   * lists inline after choosing one by StoreVersion features.
   */
  private static final String INSERT_ETYPE_MAP_SQL_2 = "INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID ) VALUES ";
  private static final String INSERT_ETYPE_MAP_SQL_3 = "INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID, streamTableID ) VALUES ";
  private static final String INSERT_ETYPE_MAP_SQL_4 = "INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID, streamTableID, queryTableID ) VALUES ";
  /**
   * Method import rows carry the returned entity set as three parts (eSetID, eSetNamespaceID,
   * eSetContainerID). All three are NULL when the import returns no entity set.
   */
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

  /**
   * These are the enum type, enum property and enum member inserts. The enum property form ending
   * in SELECT lets the enum's typeID be read from LODATA_SYS_TYPES, as generateAddEnumPropertySQL
   * does.
   */
  private static final String INSERT_ENUM_TYPE_SQL = "INSERT INTO LODATA_SYS_ENUM_TYPES ( namespaceID, typeID, tType, name, underlyingType, isFlags) VALUES ";
  private static final String INSERT_ENUM_PROPS_SQL = "INSERT INTO LODATA_SYS_ENUM_PROPERTIES ( namespaceID, typeID, tType, propID, underlyingType, name, keyIdx, isNullable, defaultValue, enumNamespaceID, enumTypeID, enumTType) VALUES ";
  private static final String INSERT_ENUM_PROPS_SQL_WITH_SELECT = "INSERT INTO LODATA_SYS_ENUM_PROPERTIES ( namespaceID, typeID, tType, propID, underlyingType, name, keyIdx, isNullable, defaultValue, enumNamespaceID, enumTypeID, enumTType) SELECT ";
  private static final String INSERT_ENUM_MEMBERS_SQL = "INSERT INTO LODATA_SYS_ENUM_MEMBERS ( namespaceID, typeID, tType, memberID, name, value) VALUES ";
  /**
   * Parameter insert for the V4 method layout. For basic parameter types, generateAddDataMethodSQL
   * writes typeNamespaceID and tType as 0, and the last value is the parameter's mode.
   */
  private static final String INSERT_METHOD_PARAMETERS_TABLE = "INSERT INTO LODATA_SYS_METHOD_PARAMETERS( name, namespaceID, methodID, typeID, typeNamespaceID, isCollection, isSimple, tType, isNullable, parameterIndex, maxLength, pPrecision, pScale, mode ) VALUES";

  /**
   * 1-based positions of the values in INSERT_ENUM_TYPE_SQL's column list, from namespaceID
   * through isFlags.
   */
  private static final int ENUM_TYPES_NAMESPACE_ID_IDX = 1;
  private static final int ENUM_TYPES_TYPE_ID_IDX = 2;
  private static final int ENUM_TYPES_TYPE_TYPE_IDX = 3;
  private static final int ENUM_TYPES_NAME_IDX = 4;
  private static final int ENUM_TYPES_UNDERLYING_IDX = 5;
  private static final int ENUM_TYPES_IS_FLAGS_IDX = 6;

  /**
   * 1-based positions matching INSERT_ENUM_PROPS_SQL. The last three identify the enum type that
   * the property uses.
   */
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

  /**
   * 1-based positions matching INSERT_ENUM_MEMBERS_SQL.
   */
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
   * 1-based positions of the 16 columns of INSERT_ASSOCIATIONS_SQL_V2. They cover the
   * association's identity and name, six values for each end role, and then the referential
   * constraint.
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
   * 1-based positions matching INSERT_ASSOCIATION_SET_SQL's column list.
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
   * 1-based positions matching INSERT_COLUMNS_SQL: table and column IDs, name, database type ID,
   * key index, and the nullable and size facets.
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
   * 1-based positions of INSERT_ETYPE_MAP_SQL_4's 18 columns. The _2 and _3 column lists are
   * prefixes of it, so positions up to 16 and 17 also hold for them.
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
   * 1-based positions matching INSERT_ENTITY_CONTAINERS_SQL.
   */
  private static final int ENTITY_CONTAINER_NAMESPACE_ID_IDX = 1;
  private static final int ENTITY_CONTAINER_ID_IDX = 2;
  private static final int ENTITY_CONTAINER_NAME_IDX = 3;
  private static final int ENTITY_CONTAINER_IS_DEFAULT_IDX = 4;

  /**
   * Positions 1, 6 and 7 are ID, isBound and isComposable in INSERT_DATA_METHOD_SQL's column list.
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

  private static final int METADATA_ID_VALUE = 1;
  /**
   * 1-based positions of CREATE_METADATA_DOC's columns ID, serviceDoc and metadataDoc.
   */
  private static final int METADATA_DOC_ID_IDX = 1;
  private static final int METADATA_DOC_SERVICE_DOC_IDX = 2;
  private static final int METADATA_DOC_METADATA_DOC_IDX = 3;

  // ML script command indices.
  private static final int COMMAND_ID_VALUE = 1;

  /**
   * 1-based positions of CREATE_COMMAND's columns ID, commandID and argument.
   */
  private static final int COMMAND_ID_IDX = 1;
  private static final int COMMAND_CMD_IDX = 2;
  private static final int COMMAND_ARG_IDX = 3;

  /**
   * Position of entity_id, the only column of CREATE_DELETE_LINKS.
   */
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

  private static final String CREATE_LODATA_DATA_PROFILE = "CREATE SYNCHRONIZATION PROFILE LODATA_DATA_PROFILE "
      + "'MobiLinkUid=ml_odata_user_01;MobiLinkPwd=<PASSWORD>;ScriptVersion=ODATA_TO_ML;AllowDownloadDupRows=1;DelayDownloadCommit=1;Publications=LODATA_DATA_PUBLICATION'";

  /**
   * Unlike the other templates, this one uses three ? placeholders, bound at the PROPERTIES_*_IDX
   * positions.
   */
  private static final String INSERT_INTO_PROPERTIES = "INSERT INTO LODATA_SYS_PROPERTIES"
      + " (propertyID, longValue, stringValue) VALUES ( ?, ?, ? )";
  /**
   * Removes one property row; its single ? placeholder is bound to the propertyID.
   */
  private static final String DELETE_PROPERTY = "DELETE FROM LODATA_SYS_PROPERTIES WHERE  propertyID = ?";
    /**
     * Platform line separator. It lays out the CREATE TABLE texts, and appendLineToBuilder uses it
     * after the semicolon between statements.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");

    // LODATA_SYS_PROPERTIES column positional indices
    private static final int PROPERTIES_PROPERTY_ID_IDX = 1;
    private static final int PROPERTIES_LONG_VALUE_IDX = 2;
    private static final int PROPERTIES_STRING_VALUE_IDX = 3;

    // LODATA_SYS_REQUESTS column positional indices
    private static final int V2_REQUESTS_NAME_IDX = 1;
    private static final int V2_REQUESTS_DEFINING_REQUEST_IDX = 2;
    private static final int V2_REQUESTS_DELTA_LINK_IDX = 3;
    private static final int V2_REQUESTS_REFRESH_IDX = 4;
    private static final int V2_REQUESTS_TYPE_IDX = 5;
    private static final int V2_REQUESTS_ENTITY_ID_IDX = 6;
    private static final int V2_REQUESTS_ETAG_IDX = 7;
    private static final int V2_REQUESTS_IS_NEW_DEFINING_QUERY_IDX = 8;
    private static final int V2_REQUESTS_REQUEST_ID_IDX = 9;
    private static final int V2_REQUESTS_IS_REMOVED_IDX = 10;

    /**
     * 1-based positions in V4_CREATE_REQUESTS_Y's column order, where requestID comes first. The
     * V2 positions above follow CREATE_REQUESTS_YYY instead, where requestID is ninth.
     */
    private static final int V4_REQUESTS_ID_IDX = 1;
    private static final int V4_REQUESTS_NAME_IDX = 2;
    private static final int V4_REQUESTS_DEFINING_REQUEST_IDX = 3;
    private static final int V4_REQUESTS_DELTA_LINK_IDX = 4;
    private static final int V4_REQUESTS_REFRESH_IDX = 5;
    private static final int V4_REQUESTS_TYPE_IDX = 6;
    private static final int V4_REQUESTS_ENTITY_ID_IDX = 7;
    private static final int V4_REQUESTS_IS_NEW_DEFINING_QUERY_IDX = 8;
    private static final int V4_REQUESTS_IS_REMOVED_IDX = 9;

    // LODATA_SYS_REQUESTS_STREAM_INFO column positional indices
    private static final int V4_REQUESTS_STREAM_INFO_ID_IDX = 1;
    private static final int V4_REQUESTS_STREAM_INFO_PROPERTY_PATH_IDX = 2;
    private static final int V4_REQUESTS_STREAM_INFO_ETAG_IDX = 3;

    /**
     * 1-based positions matching INSERT_TYPES_SQL. The tType value is one of the TYPE_* codes.
     */
    private static final int TYPES_NAMESPACE_ID_IDX = 1;
    private static final int TYPES_TYPE_ID_IDX = 2;
    private static final int TYPES_TYPE_TYPE_IDX = 3;
    private static final int TYPES_NAME_IDX = 4;

    private static final int METHOD_IMPORT_NAMESPACE_ID_IDX = 3;
    private static final int METHOD_IMPORT_NAME_IDX = 2;
    private static final int METHOD_NAMESPACE_ID_IDX = 3;
    private static final int METHOD_NAME_IDX = 2;
    private static final int METHOD_RETURN_TYPE_NAME_IDX = 4;
    private static final int METHOD_TYPE_IDX = 5;

    /**
     * 1-based positions matching INSERT_NAMESPACE_SQL.
     */
    private static final int NAMESPACE_ID_IDX = 1;
    private static final int NAMESPACE_NAME_IDX = 2;

    /**
     * 1-based positions of INSERT_NAV_PROPS_SQL_V4's 19 columns, listed here out of numeric order.
     */
    private static final int NAV_PROPS_ID_IDX = 4;
    private static final int NAV_PROPS_IS_COLLECTION_IDX = 9;
    private static final int NAV_PROPS_IS_CONTAINMENT_IDX = 10;
    private static final int NAV_PROPS_IS_NULLABLE_IDX = 8;
    private static final int NAV_PROPS_NAMESPACE_ID_IDX = 1;
    private static final int NAV_PROPS_NAME_IDX = 5;
    private static final int NAV_PROPS_ON_DELETE_IDX = 14;
    private static final int NAV_PROPS_PARTNER_NAMESPACE_ID_IDX = 15;
    private static final int NAV_PROPS_PARTNER_NAV_PROP_ID_IDX = 18;
    private static final int NAV_PROPS_PARTNER_TTYPE_ID_IDX = 17;
    private static final int NAV_PROPS_PARTNER_TYPE_ID_IDX = 16;
    private static final int NAV_PROPS_REF_CONST_IDX = 19;
    private static final int NAV_PROPS_RELATIONSHIP_END_IDX = 7;
    private static final int NAV_PROPS_RELATIONSHIP_IDX = 6;
    private static final int NAV_PROPS_TARGET_NAMESPACE_ID_IDX = 11;
    private static final int NAV_PROPS_TARGET_TTYPE_ID_IDX = 13;
    private static final int NAV_PROPS_TARGET_TYPE_ID_IDX = 12;
    private static final int NAV_PROPS_TYPE_ID_IDX = 2;
    private static final int NAV_PROPS_TYPE_TYPE_IDX = 3;

    /**
     * 1-based positions matching INSERT_NAV_PROPS_BINDING_SQL: the source entity set triple, the
     * navigation property, then the target entity set triple.
     */
    private static final int NAV_PROP_BINDING_CONTAINER_ID_IDX = 2;
    private static final int NAV_PROP_BINDING_CONTAINER_NAMESPACE_ID_IDX = 1;
    private static final int NAV_PROP_BINDING_ENTITY_SET_ID_IDX = 3;
    private static final int NAV_PROP_BINDING_NAV_PROP_ID_IDX = 4;
    private static final int NAV_PROP_BINDING_TARGET_CONTAINER_ID_IDX = 6;
    private static final int NAV_PROP_BINDING_TARGET_CONTAINER_NAMESPACE_ID_IDX = 5;
    private static final int NAV_PROP_BINDING_TARGET_ESET_ID_IDX = 7;

    private static final int PARAMETER_COLLECTION_IDX = 4;
    private static final int PARAMETER_MAXLENGTH_IDX = 11;
    private static final int PARAMETER_METHOD_ID_IDX = 9;
    private static final int PARAMETER_METHOD_INDEX_IDX = 10;
    private static final int PARAMETER_MODE_IDX = 14;
    private static final int PARAMETER_NAMESPACE_ID_IDX = 8;
    private static final int PARAMETER_NAME_IDX = 1;
    private static final int PARAMETER_NULLABLE_IDX = 7;
    private static final int PARAMETER_PRECISION_IDX = 12;
    private static final int PARAMETER_SCALE_IDX = 13;
    private static final int PARAMETER_SIMPLE_IDX = 5;
    private static final int PARAMETER_TYPE_ID_IDX = 2;
    private static final int PARAMETER_TYPE_NAMESPACE_ID_IDX = 3;
    private static final int PARAMETER_TYPE_TYPE_IDX = 6;

    /**
     * 1-based positions matching INSERT_PROP_TO_COL_MAP_SQL_Y. Position 8, isCollection, exists
     * only in that layout.
     */
    private static final int PROP_TO_COL_MAP_COL_ID_IDX = 2;
    private static final int PROP_TO_COL_MAP_IS_COLLECTION_IDX = 8;
    private static final int PROP_TO_COL_MAP_IS_COMPLEX_IDX = 7;
    private static final int PROP_TO_COL_MAP_NAMESPACE_IDX = 3;
    private static final int PROP_TO_COL_MAP_PROP_HIERARCHY_IDX = 6;
    private static final int PROP_TO_COL_MAP_TABLE_ID_IDX = 1;
    private static final int PROP_TO_COL_MAP_TYPE_ID_IDX = 4;
    private static final int PROP_TO_COL_MAP_TYPE_TYPE_IDX = 5;

    /**
     * 1-based positions matching INSERT_ASSOCIATIONS_SQL_V4, which targets
     * LODATA_SYS_RELATIONSHIPS.
     */
    private static final int RELATIONSHIP_ID_IDX = 1;
    private static final int RELATIONSHIP_NAME_IDX = 2;

    /**
     * 1-based positions matching INSERT_REL_MAP_SQL_V4. The V2 form has namespace and association
     * columns in place of relationshipID, which shifts each later position by one.
     */
    private static final int REL_TO_TABLE_MAP_ACTIVE_COL_ID_IDX = 5;
    private static final int REL_TO_TABLE_MAP_COPY_COL_ID_IDX = 6;
    private static final int REL_TO_TABLE_MAP_END1_COL_ID_IDX = 3;
    private static final int REL_TO_TABLE_MAP_END2_COL_ID_IDX = 4;
    private static final int REL_TO_TABLE_MAP_REFRESH_INDEX_IDX = 7;
    private static final int REL_TO_TABLE_MAP_RELATIONSHIP_ID_IDX = 1;
    private static final int REL_TO_TABLE_MAP_TABLE_ID_IDX = 2;

    /**
     * 1-based positions matching INSERT_SIMPLE_PROPS_SQL's twelve columns.
     */
    private static final int SIMPLE_PROPS_DEFAULT_VAL_IDX = 12;
    private static final int SIMPLE_PROPS_EDM_TYPE_IDX = 5;
    private static final int SIMPLE_PROPS_IS_NULLABLE_IDX = 8;
    private static final int SIMPLE_PROPS_KEY_IDX_IDX = 7;
    private static final int SIMPLE_PROPS_MAXLENGTH_IDX = 9;
    private static final int SIMPLE_PROPS_NAMESPACE_ID_IDX = 1;
    private static final int SIMPLE_PROPS_NAME_IDX = 6;
    private static final int SIMPLE_PROPS_PRECISION_IDX = 10;
    private static final int SIMPLE_PROPS_PROP_ID_IDX = 4;
    private static final int SIMPLE_PROPS_SCALE_IDX = 11;
    private static final int SIMPLE_PROPS_TYPE_ID_IDX = 2;
    private static final int SIMPLE_PROPS_TYPE_TYPE_IDX = 3;

    /**
     * 1-based positions matching INSERT_STREAM_PROP_TO_COL_MAP_SQL.
     */
    private static final int STREAM_PROP_TO_COL_MAP_CONTENT_TYPE_COL_ID_IDX = 6;
    private static final int STREAM_PROP_TO_COL_MAP_EDIT_LINK_COL_ID_IDX = 8;
    private static final int STREAM_PROP_TO_COL_MAP_ETAG_COL_ID_IDX = 7;
    private static final int STREAM_PROP_TO_COL_MAP_NAMESPACE_IDX = 2;
    private static final int STREAM_PROP_TO_COL_MAP_PROP_HIERARCHY_IDX = 5;
    private static final int STREAM_PROP_TO_COL_MAP_READ_LINK_COL_ID_IDX = 9;
    private static final int STREAM_PROP_TO_COL_MAP_TABLE_ID_IDX = 1;
    private static final int STREAM_PROP_TO_COL_MAP_TYPE_ID_IDX = 3;
    private static final int STREAM_PROP_TO_COL_MAP_TYPE_TYPE_IDX = 4;

    /**
     * 1-based positions matching INSERT_TABLES_SQL.
     */
    private static final int TABLES_NAME_IDX = 2;
    private static final int TABLES_TABLE_ID_IDX = 1;

    /**
     * 1-based positions matching INSERT_ENTITY_CONTAINERS_SQL_V2.
     */
    private static final int V2_ENTITY_CONTAINER_ID_IDX = 1;
    private static final int V2_ENTITY_CONTAINER_IS_DEFAULT_IDX = 3;
    private static final int V2_ENTITY_CONTAINER_NAME_IDX = 2;

    /**
     * 1-based positions matching INSERT_ENTITY_SETS_SQL_V2, which has no container namespace
     * column and no isSingleton column.
     */
    private static final int V2_ESET_CONTAINER_ID_IDX = 1;
    private static final int V2_ESET_HASH_IDX = 3;
    private static final int V2_ESET_ID_IDX = 2;
    private static final int V2_ESET_NAMESPACE_IDX = 5;
    private static final int V2_ESET_NAME_IDX = 4;
    private static final int V2_ESET_TYPE_ID_IDX = 6;
    private static final int V2_ESET_TYPE_TYPE_IDX = 7;

    /**
     * 1-based positions matching INSERT_METHODS_SQL_V2. Position 6 is that list's containerID
     * column.
     */
    private static final int V2_METHOD_BOUND_IDX = 8;
    private static final int V2_METHOD_COMPOSABLE_IDX = 9;
    private static final int V2_METHOD_ESET_CONTAINER_ID_IDX = 6;
    private static final int V2_METHOD_ESET_ID_IDX = 3;
    private static final int V2_METHOD_HTTP_METHOD_IDX = 4;
    private static final int V2_METHOD_ID_IDX = 1;
    private static final int V2_METHOD_NAME_IDX = 2;
    private static final int V2_METHOD_RETURN_TYPE_NAME_IDX = 5;
    private static final int V2_METHOD_TYPE_IDX = 7;

    /**
     * 1-based positions matching INSERT_NAV_PROPS_SQL.
     */
    private static final int V2_NAV_PROPS_FROM_ROLE_IDX = 8;
    private static final int V2_NAV_PROPS_ID_IDX = 4;
    private static final int V2_NAV_PROPS_NAMESPACE_ID_IDX = 1;
    private static final int V2_NAV_PROPS_NAME_IDX = 5;
    private static final int V2_NAV_PROPS_RELATIONSHIP_IDX = 7;
    private static final int V2_NAV_PROPS_REL_NAMESPACE_IDX = 6;
    private static final int V2_NAV_PROPS_TYPE_ID_IDX = 2;
    private static final int V2_NAV_PROPS_TYPE_TYPE_IDX = 3;

    /**
     * 1-based positions matching INSERT_REL_MAP_SQL.
     */
    private static final int V2_REL_TO_TABLE_MAP_ACTIVE_COL_ID_IDX = 6;
    private static final int V2_REL_TO_TABLE_MAP_ASSOC_ID_IDX = 2;
    private static final int V2_REL_TO_TABLE_MAP_COPY_COL_ID_IDX = 7;
    private static final int V2_REL_TO_TABLE_MAP_END1_COL_ID_IDX = 4;
    private static final int V2_REL_TO_TABLE_MAP_END2_COL_ID_IDX = 5;
    private static final int V2_REL_TO_TABLE_MAP_NAMESPACE_IDX = 1;
    private static final int V2_REL_TO_TABLE_MAP_REFRESH_INDEX_IDX = 8;
    private static final int V2_REL_TO_TABLE_MAP_TABLE_ID_IDX = 3;

    /**
     * 1-based positions matching INSERT_SIMPLE_PARAMETERS_SQL.
     */
    private static final int V2_SIMPLE_PARAMETER_EDM_TYPE_IDX = 2;
    private static final int V2_SIMPLE_PARAMETER_MAXLENGTH_IDX = 6;
    private static final int V2_SIMPLE_PARAMETER_METHOD_ID_IDX = 4;
    private static final int V2_SIMPLE_PARAMETER_METHOD_INDEX_IDX = 5;
    private static final int V2_SIMPLE_PARAMETER_NAME_IDX = 1;
    private static final int V2_SIMPLE_PARAMETER_NULLABLE_IDX = 3;
    private static final int V2_SIMPLE_PARAMETER_PRECISION_IDX = 7;
    private static final int V2_SIMPLE_PARAMETER_SCALE_IDX = 8;

    private static final String NULL_VALUE = "NULL";
    private static final int REQUESTS_REFRESH_VALUE = 1;
    private static final int REPLACING_METADATA_ID_VALUE = 2;

    /**
     * tType codes that the generators write as literals. 1 is an entity type, 2 a complex type, 3
     * a media entity type (only when the store version supports media links, otherwise such types
     * get 1), and 4 an enum type.
     */
    public static final int TYPE_ENTITY_TYPE = 1;
    public static final int TYPE_COMPLEX_TYPE = 2;
    public static final int TYPE_MEDIA_TYPE = 3;
    public static final int TYPE_ENUM_TYPE = 4;
    
    /**
     * Keyed by propertyID, with a nullable BIGINT and a nullable LONG VARCHAR value.
     * INSERT_INTO_PROPERTIES and DELETE_PROPERTY address this table.
     */
    private static final String CREATE_PROPERTIES = "CREATE TABLE LODATA_SYS_PROPERTIES" + NEW_LINE +
            "(" + NEW_LINE +
            "    propertyID\tINTEGER NOT NULL PRIMARY KEY," + NEW_LINE +
            "    longValue\tBIGINT NULL," + NEW_LINE +
            "    stringValue\tLONG VARCHAR NULL," + NEW_LINE +
            "    SYNCHRONIZE ALL" + NEW_LINE +
            ")";


    /**
     * The widest V2 request layout. requestName is the primary key, requestID is an autoincrement
     * column outside the key, and isRemoving defaults to 0.
     */
    private static final String CREATE_REQUESTS_YYY =
            "CREATE TABLE LODATA_SYS_REQUESTS" + NEW_LINE +
                    "(" + NEW_LINE +
                    "    requestName\tVARCHAR(128) NOT NULL PRIMARY KEY," + NEW_LINE +
                    "    definingRequest\tLONG VARCHAR NOT NULL," + NEW_LINE +
                    "    deltaLink\tLONG VARCHAR DEFAULT NULL," + NEW_LINE +
                    "    refreshSubset\tBIT DEFAULT 1," + NEW_LINE +
                    "    requestType\tTINYINT NOT NULL DEFAULT 1," + NEW_LINE +
                    "    entity_id\tBINARY(20) NULL DEFAULT NULL," + NEW_LINE +
                    "    etag\tLONG VARCHAR NULL DEFAULT NULL," + NEW_LINE +
                    "    isNew\tBIT NULL DEFAULT NULL," + NEW_LINE +
                    "    requestID\tINTEGER NOT NULL DEFAULT AUTOINCREMENT," + NEW_LINE +
                    "    isRemoving\tBIT DEFAULT 0," + NEW_LINE +
                    "    SYNCHRONIZE ALL" + NEW_LINE +
                    ")";

    /**
     * Same as CREATE_REQUESTS_YYY without the requestID and isRemoving columns.
     */
    private static final String CREATE_REQUESTS_YYN =
            "CREATE TABLE LODATA_SYS_REQUESTS" + NEW_LINE +
                    "(" + NEW_LINE +
                    "    requestName\tVARCHAR(128) NOT NULL PRIMARY KEY," + NEW_LINE +
                    "    definingRequest\tLONG VARCHAR NOT NULL," + NEW_LINE +
                    "    deltaLink\tLONG VARCHAR DEFAULT NULL," + NEW_LINE +
                    "    refreshSubset\tBIT DEFAULT 1," + NEW_LINE +
                    "    requestType\tTINYINT NOT NULL DEFAULT 1," + NEW_LINE +
                    "    entity_id\tBINARY(20) NULL DEFAULT NULL," + NEW_LINE +
                    "    etag\tLONG VARCHAR NULL DEFAULT NULL," + NEW_LINE +
                    "    isNew\tBIT NULL DEFAULT NULL," + NEW_LINE +
                    "    SYNCHRONIZE ALL" + NEW_LINE +
                    ")";

    /**
     * Same as CREATE_REQUESTS_YYN without the isNew column.
     */
    private static final String CREATE_REQUESTS_YNN =
            "CREATE TABLE LODATA_SYS_REQUESTS" + NEW_LINE +
                    "(" + NEW_LINE +
                    "    requestName\tVARCHAR(128) NOT NULL PRIMARY KEY," + NEW_LINE +
                    "    definingRequest\tLONG VARCHAR NOT NULL," + NEW_LINE +
                    "    deltaLink\tLONG VARCHAR DEFAULT NULL," + NEW_LINE +
                    "    refreshSubset\tBIT DEFAULT 1," + NEW_LINE +
                    "    requestType\tTINYINT NOT NULL DEFAULT 1," + NEW_LINE +
                    "    entity_id\tBINARY(20) NULL DEFAULT NULL," + NEW_LINE +
                    "    etag\tLONG VARCHAR NULL DEFAULT NULL," + NEW_LINE +
                    "    SYNCHRONIZE ALL" + NEW_LINE +
                    ")";
    /**
     * The narrowest request layout: only requestName, definingRequest, deltaLink and
     * refreshSubset.
     */
    private static final String CREATE_REQUESTS_NNN = "CREATE TABLE LODATA_SYS_REQUESTS" + NEW_LINE +
            "(" + NEW_LINE +
            "    requestName\tVARCHAR(128) NOT NULL PRIMARY KEY," + NEW_LINE +
            "    definingRequest\tLONG VARCHAR NOT NULL," + NEW_LINE +
            "    deltaLink\tLONG VARCHAR DEFAULT NULL," + NEW_LINE +
            "    refreshSubset\tBIT DEFAULT 1," + NEW_LINE +
            "    SYNCHRONIZE ALL" + NEW_LINE +
            ")";

    /**
     * In the V4 layouts requestID is the autoincrement primary key and requestName is only unique,
     * so LODATA_SYS_REQUESTS_STREAM_INFO can reference requests by ID. Unlike the V2 layouts, this
     * one has no etag column.
     */
    private static final String V4_CREATE_REQUESTS_Y =
            "CREATE TABLE LODATA_SYS_REQUESTS" + NEW_LINE +
            "(" + NEW_LINE +
            "    requestID\tINTEGER NOT NULL PRIMARY KEY DEFAULT AUTOINCREMENT," + NEW_LINE +
            "    requestName\tVARCHAR(128) NOT NULL UNIQUE," + NEW_LINE +
                    "    definingRequest\tLONG VARCHAR NOT NULL," + NEW_LINE +
                    "    deltaLink\tLONG VARCHAR DEFAULT NULL," + NEW_LINE +
                    "    refreshSubset\tBIT DEFAULT 1," + NEW_LINE +
                    "    requestType\tTINYINT NOT NULL DEFAULT 1," + NEW_LINE +
                    "    entity_id\tBINARY(20) NULL DEFAULT NULL," + NEW_LINE +
                    "    isNew\tBIT NULL DEFAULT NULL," + NEW_LINE +
            "    isRemoving\tBIT DEFAULT 0," + NEW_LINE +
            "    SYNCHRONIZE ALL" + NEW_LINE +
            ")";

    /**
     * Same as V4_CREATE_REQUESTS_Y without isRemoving.
     */
    private static final String V4_CREATE_REQUESTS_N =
            "CREATE TABLE LODATA_SYS_REQUESTS" + NEW_LINE +
                    "(" + NEW_LINE +
                    "    requestID\tINTEGER NOT NULL PRIMARY KEY DEFAULT AUTOINCREMENT," + NEW_LINE +
                    "    requestName\tVARCHAR(128) NOT NULL UNIQUE," + NEW_LINE +
                    "    definingRequest\tLONG VARCHAR NOT NULL," + NEW_LINE +
                    "    deltaLink\tLONG VARCHAR DEFAULT NULL," + NEW_LINE +
                    "    refreshSubset\tBIT DEFAULT 1," + NEW_LINE +
                    "    requestType\tTINYINT NOT NULL DEFAULT 1," + NEW_LINE +
                    "    entity_id\tBINARY(20) NULL DEFAULT NULL," + NEW_LINE +
                    "    isNew\tBIT NULL DEFAULT NULL," + NEW_LINE +
                    "    SYNCHRONIZE ALL" + NEW_LINE +
                    ")";

    /**
     * Holds one row per request and property path, each with an ETag. The foreign key to
     * LODATA_SYS_REQUESTS(requestID) is declared CHECK ON COMMIT, so within a transaction a row
     * only needs its request by commit time.
     */
    private static final String V4_CREATE_REQUESTS_STREAM_INFO =
            "CREATE TABLE LODATA_SYS_REQUESTS_STREAM_INFO" + NEW_LINE +
                    "(" + NEW_LINE +
                    "    requestID\tINTEGER NOT NULL," + NEW_LINE +
                    "    propertyPath\tVARCHAR(2048) NOT NULL," + NEW_LINE +
                    "    etag\tLONG VARCHAR NULL DEFAULT NULL," + NEW_LINE +
                    "    PRIMARY KEY (requestID, propertyPath)," + NEW_LINE +
                    "    FOREIGN KEY REQUEST_FKEY (requestID) REFERENCES LODATA_SYS_REQUESTS(requestID) " +
                            "CHECK ON COMMIT," + NEW_LINE +
                    "    SYNCHRONIZE ALL" + NEW_LINE +
                    ")";

    /**
     * Holds the service document and metadata document texts under an integer ID.
     */
    private static final String CREATE_METADATA_DOC
            = "CREATE TABLE LODATA_SYS_METADATA_DOC" + NEW_LINE
            + "(" + NEW_LINE
            + "    ID\t\tINTEGER NOT NULL PRIMARY KEY," + NEW_LINE
            + "    serviceDoc\tLONG VARCHAR NOT NULL," + NEW_LINE
            + "    metadataDoc\tLONG VARCHAR NOT NULL," + NEW_LINE
            + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
            + ")";

    /**
     * ID is the primary key and defaults to 1, so inserts that omit it can keep only one row.
     */
    private static final String CREATE_COMMAND
            = "CREATE TABLE LODATA_SYS_COMMAND" + NEW_LINE
            + "(" + NEW_LINE
            + "    ID\tINTEGER NOT NULL PRIMARY KEY DEFAULT 1," + NEW_LINE
            + "    commandID\tTINYINT NOT NULL," + NEW_LINE
            + "    argument\tLONG VARCHAR NULL," + NEW_LINE
            + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
            + ")";

    /**
     * Lists the physical tables of the store by ID and name. generateInsertTableSQLString writes
     * its rows.
     */
    private static final String CREATE_TABLES
            = "CREATE TABLE LODATA_SYS_TABLES" + NEW_LINE
            + "(" + NEW_LINE
            + "    tableID\tUNSIGNED INTEGER NOT NULL PRIMARY KEY," + NEW_LINE
            + "    name\tVARCHAR(128) NOT NULL," + NEW_LINE
            + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
            + ")";

    /**
     * One row per physical column, keyed by (tableID, colID). type holds the database type ID, and
     * keyIdx is NULL for non-key columns, as generateInsertColumnsSQLString writes them.
     */
    private static final String CREATE_COLUMNS
            = "CREATE TABLE LODATA_SYS_COLUMNS" + NEW_LINE
            + "(" + NEW_LINE
            + "    tableID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    colID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    name\tVARCHAR(128) NOT NULL," + NEW_LINE
            + "    type\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    keyIdx\tUNSIGNED INTEGER," + NEW_LINE
            + "    isNullable\tBIT NOT NULL," + NEW_LINE
            + "    maxLength\tINTEGER," + NEW_LINE
            + "    cPrecision\tINTEGER," + NEW_LINE
            + "    cScale\tINTEGER," + NEW_LINE
            + "    PRIMARY KEY (tableId, colID)," + NEW_LINE
            + "    FOREIGN KEY TABLE_FKEY (tableID) REFERENCES LODATA_SYS_TABLES(tableID) CHECK ON COMMIT," + NEW_LINE
            + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
            + ")";

    // Successive layouts of the entity type mapping table; each one adds columns to the previous one.
    private static final String CREATE_ETYPE_MAP_TABLE_0
            = "CREATE TABLE LODATA_SYS_ENTITY_TYPE_MAPPING" + NEW_LINE
            + "(" + NEW_LINE
            + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    tType\tTINYINT NOT NULL," + NEW_LINE
            + "    tableID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    eIDColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    eSetColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    etagColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    editLinkColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    activeBitColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    copyTypeColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    refreshIndexColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    PRIMARY KEY (namespaceID, typeID, tType)," + NEW_LINE
            + "    FOREIGN KEY TABLE_FKEY (tableID) REFERENCES LODATA_SYS_TABLES(tableID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY TYPE_FKEY (namespaceID, typeID,tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID,tType) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ETAG_COL_FKEY (tableID, etagColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ELINK_COL_FKEY (tableID, editLinkColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY EID_COL_FKEY (tableID, eIDColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ESET_COL_FKEY (tableID, eSetColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ABIT_COL_FKEY (tableID, activeBitColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY CTYPE_COL_FKEY (tableID, copyTypeColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY RIDX_COL_FKEY (tableID, refreshIndexColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
            + ")";

    /**
     * Adds four nullable media column IDs. generateReInsertEntityTypeMapSQLString leaves them NULL
     * for non-media types.
     */
    private static final String CREATE_ETYPE_MAP_TABLE_1
            = "CREATE TABLE LODATA_SYS_ENTITY_TYPE_MAPPING" + NEW_LINE
            + "(" + NEW_LINE
            + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    tType\tTINYINT NOT NULL," + NEW_LINE
            + "    tableID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    eIDColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    eSetColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    etagColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    editLinkColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    activeBitColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    copyTypeColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    refreshIndexColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    mediaContentTypeColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    mediaEditLinkColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    mediaReadLinkColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    mediaETagColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    PRIMARY KEY (namespaceID, typeID, tType)," + NEW_LINE
            + "    FOREIGN KEY TABLE_FKEY (tableID) REFERENCES LODATA_SYS_TABLES(tableID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY TYPE_FKEY (namespaceID, typeID,tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID,tType) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ETAG_COL_FKEY (tableID, etagColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ELINK_COL_FKEY (tableID, editLinkColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY EID_COL_FKEY (tableID, eIDColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ESET_COL_FKEY (tableID, eSetColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ABIT_COL_FKEY (tableID, activeBitColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY CTYPE_COL_FKEY (tableID, copyTypeColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY RIDX_COL_FKEY (tableID, refreshIndexColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
            + ")";

    /**
     * Adds rowNumColID, which is NOT NULL and must name a column of the mapped table.
     */
    private static final String CREATE_ETYPE_MAP_TABLE_2
            = "CREATE TABLE LODATA_SYS_ENTITY_TYPE_MAPPING" + NEW_LINE
            + "(" + NEW_LINE
            + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    tType\tTINYINT NOT NULL," + NEW_LINE
            + "    tableID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    eIDColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    eSetColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    etagColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    editLinkColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    activeBitColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    copyTypeColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    refreshIndexColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    mediaContentTypeColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    mediaEditLinkColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    mediaReadLinkColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    mediaETagColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    rowNumColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    PRIMARY KEY (namespaceID, typeID, tType)," + NEW_LINE
            + "    FOREIGN KEY TABLE_FKEY (tableID) REFERENCES LODATA_SYS_TABLES(tableID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY TYPE_FKEY (namespaceID, typeID,tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID,tType) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ETAG_COL_FKEY (tableID, etagColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ELINK_COL_FKEY (tableID, editLinkColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY EID_COL_FKEY (tableID, eIDColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ESET_COL_FKEY (tableID, eSetColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ABIT_COL_FKEY (tableID, activeBitColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY CTYPE_COL_FKEY (tableID, copyTypeColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY RIDX_COL_FKEY (tableID, refreshIndexColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ROWNUM_COL_FKEY (tableID, rowNumColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
            + ")";

    /**
     * Adds streamTableID, which is nullable; generateReInsertEntityTypeMapSQLString writes NULL
     * when the mapper has no stream table.
     */
    private static final String CREATE_ETYPE_MAP_TABLE_3
            = "CREATE TABLE LODATA_SYS_ENTITY_TYPE_MAPPING" + NEW_LINE
            + "(" + NEW_LINE
            + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    tType\tTINYINT NOT NULL," + NEW_LINE
            + "    tableID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    eIDColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    eSetColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    etagColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    editLinkColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    activeBitColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    copyTypeColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    refreshIndexColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    mediaContentTypeColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    mediaEditLinkColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    mediaReadLinkColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    mediaETagColID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    rowNumColID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
            + "    streamTableID\tUNSIGNED INTEGER NULL," + NEW_LINE
            + "    PRIMARY KEY (namespaceID, typeID, tType)," + NEW_LINE
            + "    FOREIGN KEY TABLE_FKEY (tableID) REFERENCES LODATA_SYS_TABLES(tableID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY TYPE_FKEY (namespaceID, typeID,tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID,tType) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ETAG_COL_FKEY (tableID, etagColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ELINK_COL_FKEY (tableID, editLinkColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY EID_COL_FKEY (tableID, eIDColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ESET_COL_FKEY (tableID, eSetColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ABIT_COL_FKEY (tableID, activeBitColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY CTYPE_COL_FKEY (tableID, copyTypeColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY RIDX_COL_FKEY (tableID, refreshIndexColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    FOREIGN KEY ROWNUM_COL_FKEY (tableID, rowNumColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE
            + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
            + ")";


  /**
   * Adds queryTableID, which is NOT NULL. It is written from the mapper's query table when
   * ALLOW_DEFINING_QUERY_REMOVAL is supported.
   */
  private static final String CREATE_ETYPE_MAP_TABLE_4 =
    "CREATE TABLE LODATA_SYS_ENTITY_TYPE_MAPPING" + NEW_LINE +
    "(" + NEW_LINE +
    "    namespaceID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    typeID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    tType	TINYINT NOT NULL," + NEW_LINE +
    "    tableID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    eIDColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    eSetColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    etagColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    editLinkColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    activeBitColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    copyTypeColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    refreshIndexColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    mediaContentTypeColID	UNSIGNED INTEGER NULL," + NEW_LINE +
    "    mediaEditLinkColID	UNSIGNED INTEGER NULL," + NEW_LINE +
    "    mediaReadLinkColID	UNSIGNED INTEGER NULL," + NEW_LINE +
    "    mediaETagColID	UNSIGNED INTEGER NULL," + NEW_LINE +
    "    rowNumColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    streamTableID	UNSIGNED INTEGER NULL," + NEW_LINE +
    "    queryTableID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    PRIMARY KEY (namespaceID, typeID, tType),"+ NEW_LINE +
    "    FOREIGN KEY TABLE_FKEY (tableID) REFERENCES LODATA_SYS_TABLES(tableID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY TYPE_FKEY (namespaceID, typeID,tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID,tType) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY ETAG_COL_FKEY (tableID, etagColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY ELINK_COL_FKEY (tableID, editLinkColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY EID_COL_FKEY (tableID, eIDColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY ESET_COL_FKEY (tableID, eSetColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY ABIT_COL_FKEY (tableID, activeBitColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY CTYPE_COL_FKEY (tableID, copyTypeColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY RIDX_COL_FKEY (tableID, refreshIndexColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY ROWNUM_COL_FKEY (tableID, rowNumColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * propIDs holds the comma-separated property ID path built by
   * generateAddComplexPropertyToColSQL, such as '5,2'. The primary key spans every column, so one
   * physical column may appear under several property paths.
   */
  private static final String CREATE_PROP_TO_COL_MAP_TABLE_N =
    "CREATE TABLE LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING" + NEW_LINE +
    "(" + NEW_LINE +
    "    tableID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    colID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    namespaceID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    typeID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    tType	TINYINT NOT NULL," + NEW_LINE +
    "    propIDs	VARCHAR(512) NOT NULL," + NEW_LINE +
    "    isComplex	BIT NOT NULL," + NEW_LINE +
    "    PRIMARY KEY (tableId, colID, namespaceID, typeID, tType, propIDs, isComplex),"+ NEW_LINE +
    "    FOREIGN KEY COL_FKEY (tableID, colID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY TYPE_FKEY (namespaceID, typeID,tType) REFERENCES LODATA_SYS_TYPES(namespaceID,typeID,tType) CHECK ON COMMIT," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * Same as the _N layout plus isCollection, which stays outside the primary key.
   */
  private static final String CREATE_PROP_TO_COL_MAP_TABLE_Y =
    "CREATE TABLE LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING" + NEW_LINE +
    "(" + NEW_LINE +
    "    tableID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    colID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    namespaceID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    typeID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    tType	TINYINT NOT NULL," + NEW_LINE +
    "    propIDs	VARCHAR(512) NOT NULL," + NEW_LINE +
    "    isComplex	BIT NOT NULL," + NEW_LINE +
    "    isCollection	BIT NOT NULL," + NEW_LINE +
    "    PRIMARY KEY (tableId, colID, namespaceID, typeID, tType, propIDs, isComplex),"+ NEW_LINE +
    "    FOREIGN KEY COL_FKEY (tableID, colID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY TYPE_FKEY (namespaceID, typeID,tType) REFERENCES LODATA_SYS_TYPES" +
    "(namespaceID,typeID,tType) CHECK ON COMMIT," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * One row per stream property path, holding the four column IDs for content type, ETag, edit
   * link and read link. Each ID is checked against LODATA_SYS_COLUMNS at commit.
   */
  private static final String CREATE_STREAM_PROP_TO_COL_MAP_TABLE =
    "CREATE TABLE LODATA_SYS_STREAM_PROPERTY_TO_COLUMN_MAPPING" + NEW_LINE +
    "(" + NEW_LINE +
    "    tableID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    namespaceID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    typeID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    tType	TINYINT NOT NULL," + NEW_LINE +
    "    propIDs	VARCHAR(512) NOT NULL," + NEW_LINE +
    "    contentTypeColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    etagColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    editLinkColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    readLinkColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    PRIMARY KEY (tableId, namespaceID, typeID, tType, propIDs)," + NEW_LINE +
    "    FOREIGN KEY CT_COL_FKEY (tableID, contentTypeColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY ET_COL_FKEY (tableID, etagColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY EL_COL_FKEY (tableID, editLinkColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY RL_COL_FKEY (tableID, readLinkColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY TYPE_FKEY (namespaceID, typeID,tType) REFERENCES LODATA_SYS_TYPES(namespaceID,typeID,tType) CHECK ON COMMIT," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * The V2 form, keyed by (namespaceID, assocID) into LODATA_SYS_ASSOCIATIONS. The two end columns
   * and the active-bit, copy-type and refresh-index columns must all be columns of the same
   * tableID.
   */
  private static final String CREATE_RELATIONSHIP_TO_TABLE_V2 =
    "CREATE TABLE LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING" + NEW_LINE +
    "(" + NEW_LINE +
    "    namespaceID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    assocID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    tableID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    end1ColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    end2ColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    activeBitColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    copyTypeColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    refreshIndexColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    PRIMARY KEY (namespaceID, assocID)," + NEW_LINE +
    "    FOREIGN KEY ASSOC_FKEY (namespaceID, assocID) REFERENCES LODATA_SYS_ASSOCIATIONS(namespaceID, assocID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY TABLE_FKEY (tableID) REFERENCES LODATA_SYS_TABLES(tableID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY END_1_COL_FKEY (tableID,end1ColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY END_2_COL_FKEY (tableID,end2ColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY ABIT_COL_FKEY (tableID,activeBitColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY CTYPE_COL_FKEY (tableID,copyTypeColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY RIDX_COL_FKEY (tableID,refreshIndexColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," +  NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * The V4 form, keyed by relationshipID into LODATA_SYS_RELATIONSHIPS, with the same column
   * references as the V2 form.
   */
  private static final String CREATE_RELATIONSHIP_TO_TABLE =
    "CREATE TABLE LODATA_SYS_RELATIONSHIP_TO_TABLE_MAPPING" + NEW_LINE +
    "(" + NEW_LINE +
    "    relationshipID	UNSIGNED INTEGER NOT NULL PRIMARY KEY," + NEW_LINE +
    "    tableID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    end1ColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    end2ColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    activeBitColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    copyTypeColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    refreshIndexColID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    FOREIGN KEY ASSOC_FKEY (relationshipID) REFERENCES LODATA_SYS_RELATIONSHIPS(relationshipID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY TABLE_FKEY (tableID) REFERENCES LODATA_SYS_TABLES(tableID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY END_1_COL_FKEY (tableID,end1ColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY END_2_COL_FKEY (tableID,end2ColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY ABIT_COL_FKEY (tableID,activeBitColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY CTYPE_COL_FKEY (tableID,copyTypeColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," + NEW_LINE +
    "    FOREIGN KEY RIDX_COL_FKEY (tableID,refreshIndexColID) REFERENCES LODATA_SYS_COLUMNS(tableID,colID) CHECK ON COMMIT," +  NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * Namespace names of up to 1536 characters, keyed by ID. generateAddNamespacesSQL deletes by
   * name before inserting.
   */
  private static final String CREATE_NAMESPACE_TABLE =
    "CREATE TABLE LODATA_SYS_NAMESPACES" + NEW_LINE +
    "(" + NEW_LINE +
    "    ID	UNSIGNED INTEGER NOT NULL PRIMARY KEY," + NEW_LINE +
    "    name	VARCHAR(1536) NOT NULL," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * The V2 form keys containers by a single ID; CREATE_CONTAINER_TABLE below keys them by
   * (namespaceID, containerID).
   */
  private static final String CREATE_CONTAINER_TABLE_V2 =
    "CREATE TABLE LODATA_SYS_ENTITY_CONTAINERS" + NEW_LINE +
    "(" + NEW_LINE +
    "    ID	UNSIGNED INTEGER NOT NULL PRIMARY KEY," + NEW_LINE +
    "    name	VARCHAR(1440) NOT NULL," + NEW_LINE +
    "    isDefault	BIT NOT NULL," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  private static final String CREATE_CONTAINER_TABLE =
    "CREATE TABLE LODATA_SYS_ENTITY_CONTAINERS" + NEW_LINE +
    "(" + NEW_LINE +
    "    namespaceID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    containerID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    name	VARCHAR(1440) NOT NULL," + NEW_LINE +
    "    isDefault	BIT NOT NULL," + NEW_LINE +
    "    PRIMARY KEY(namespaceID, containerID)," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * The key includes tType, so within one namespace the same typeID can identify types of
   * different kinds, such as an entity type and a complex type.
   */
  private static final String CREATE_TYPES_TABLE =
    "CREATE TABLE LODATA_SYS_TYPES" + NEW_LINE +
    "(" + NEW_LINE +
    "    namespaceID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    typeID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    tType	TINYINT NOT NULL," + NEW_LINE +
    "    name	VARCHAR(1440) NOT NULL," + NEW_LINE +
    "    PRIMARY KEY (namespaceID, typeID, tType),"+ NEW_LINE +
    "    FOREIGN KEY NAMESPACE_REF (namespaceID) REFERENCES LODATA_SYS_NAMESPACES(ID) CHECK ON COMMIT," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * Extra enum details for LODATA_SYS_TYPES rows with tType 4. underlyingType is the EdmType ID of
   * the enum's base type.
   */
  private static final String CREATE_ENUM_TYPES_TABLE =
    "CREATE TABLE LODATA_SYS_ENUM_TYPES" + NEW_LINE +
    "(" + NEW_LINE +
    "    namespaceID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    typeID	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    tType	TINYINT NOT NULL," + NEW_LINE +
    "    name	VARCHAR(1440) NOT NULL," + NEW_LINE +
    "    underlyingType	UNSIGNED INTEGER NOT NULL," + NEW_LINE +
    "    isFlags	BIT NOT NULL," + NEW_LINE +
    "    PRIMARY KEY (namespaceID, typeID, tType)," + NEW_LINE +
    "    FOREIGN KEY TYPE_REF (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";
  /**
   * Members of an enum type by memberID, each with its BIGINT value.
   */
  private static final String CREATE_ENUM_MEMBERS_TABLE =
      "CREATE TABLE LODATA_SYS_ENUM_MEMBERS" + NEW_LINE
          + "(" + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    memberID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    value\tBIGINT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, typeID, tType, memberID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_ENUM_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * V2 entity sets, keyed by (containerID, eSetID). eSetHash is 20 bytes, written as a 0x hex
   * literal taken from MetadataInfo.entitySetToHash.
   */
  private static final String CREATE_ESET_TABLE_V2 =
      "CREATE TABLE LODATA_SYS_ENTITY_SETS" + NEW_LINE
          + "(" + NEW_LINE
          + "    containerID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    eSetID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    eSetHash\tBINARY(20) NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (containerID, eSetID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINER_REF (containerID) REFERENCES LODATA_SYS_ENTITY_CONTAINERS(ID) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY ENTITY_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * The V4 form adds containerNamespaceID to the key and adds an isSingleton flag.
   */
  private static final String CREATE_ESET_TABLE =
      "CREATE TABLE LODATA_SYS_ENTITY_SETS" + NEW_LINE
          + "(" + NEW_LINE
          + "    containerNamespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    containerID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    eSetID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    eSetHash\tBINARY(20) NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    isSingleton\tBIT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (containerNamespaceID, containerID, eSetID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINER_REF (containerNamespaceID, containerID) REFERENCES LODATA_SYS_ENTITY_CONTAINERS(namespaceID, containerID) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY ENTITY_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * V2 methods reference their container and an optional entity set. httpMethod holds the code
   * chosen in generateAddDataMethodsV2SQLs: 1 GET through 5 DELETE, otherwise 0.
   */
  private static final String CREATE_METHOD_TABLE_V2 =
      "CREATE TABLE LODATA_SYS_METHODS" + NEW_LINE
          + "(" + NEW_LINE
          + "    ID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    eSetID\tUNSIGNED INTEGER," + NEW_LINE
          + "    httpMethod\tINT NOT NULL," + NEW_LINE
          + "    returnTypeName\tVARCHAR(1440)," + NEW_LINE
          + "    containerID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    methodType\tTINYINT NOT NULL," + NEW_LINE
          + "    isBound\tBIT NOT NULL," + NEW_LINE
          + "    isComposable\tBIT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (ID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINER_REF (containerID) REFERENCES LODATA_SYS_ENTITY_CONTAINERS(ID) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY ENTITY_SET_REF (containerID, eSetID) REFERENCES LODATA_SYS_ENTITY_SETS(containerID, eSetID) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * V4 methods are keyed by (namespaceID, ID) and carry no container. Rows in
   * LODATA_SYS_METHOD_IMPORTS link them to containers.
   */
  private static final String CREATE_METHOD_TABLE =
      "CREATE TABLE LODATA_SYS_METHODS" + NEW_LINE
          + "(" + NEW_LINE
          + "    ID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    returnTypeName\tVARCHAR(1440)," + NEW_LINE
          + "    methodType\tTINYINT NOT NULL," + NEW_LINE
          + "    isBound\tBIT NOT NULL," + NEW_LINE
          + "    isComposable\tBIT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, ID)," + NEW_LINE
          + "    FOREIGN KEY NAMESPACE_REF (namespaceID) REFERENCES LODATA_SYS_NAMESPACES(ID) CHECK ON COMMIT," + NEW_LINE
          + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * An import belongs to a container and points at a method with the same namespaceID. The three
   * entity set columns are nullable for imports that return no entity set.
   */
  private static final String CREATE_METHOD_IMPORT_TABLE =
      "CREATE TABLE LODATA_SYS_METHOD_IMPORTS" + NEW_LINE
          + "(" + NEW_LINE
          + "    ID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    containerID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    methodID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    eSetID\tUNSIGNED INTEGER," + NEW_LINE
          + "    eSetNamespaceID\tUNSIGNED INTEGER," + NEW_LINE
          + "    eSetContainerID\tUNSIGNED INTEGER," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, containerID, ID)," + NEW_LINE
          + "    FOREIGN KEY METHOD_REF (namespaceID, methodID) REFERENCES LODATA_SYS_METHODS(namespaceID, ID) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY ENTITY_SET_REF (eSetNamespaceID, eSetContainerID, eSetID) REFERENCES LODATA_SYS_ENTITY_SETS(containerNamespaceID, containerID, eSetID) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * V2 parameters, keyed by (name, methodID). parameterIndex is the 0-based position assigned by
   * generateAddDataMethodsV2SQLs.
   */
  private static final String CREATE_SIMPLE_PARAMETER_TABLE_V2 =
      "CREATE TABLE LODATA_SYS_SIMPLE_PARAMETERS" + NEW_LINE
          + "(" + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    methodID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    edmType\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    isNullable\tBIT NOT NULL," + NEW_LINE
          + "    parameterIndex\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    maxLength\tINTEGER," + NEW_LINE
          + "    pPrecision\tINTEGER," + NEW_LINE
          + "    pScale\tINTEGER," + NEW_LINE
          + "    PRIMARY KEY (name, methodID)," + NEW_LINE
          + "    FOREIGN KEY METHOD_REF (methodID) REFERENCES LODATA_SYS_METHODS(ID) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * V4 parameters describe their type by tType, typeID and typeNamespaceID, plus isCollection and
   * isSimple flags, as generateAddDataMethodSQL fills them.
   */
  private static final String CREATE_PARAMETER_TABLE =
      "CREATE TABLE LODATA_SYS_METHOD_PARAMETERS" + NEW_LINE
          + "(" + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    methodID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeNamespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    isCollection\tBIT NOT NULL," + NEW_LINE
          + "    isSimple\tBIT NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    isNullable\tBIT NOT NULL," + NEW_LINE
          + "    parameterIndex\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    maxLength\tINTEGER," + NEW_LINE
          + "    pPrecision\tINTEGER," + NEW_LINE
          + "    pScale\tINTEGER," + NEW_LINE
          + "    mode\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (name, namespaceID, methodID)," + NEW_LINE
          + "    FOREIGN KEY METHOD_REF (namespaceID, methodID) REFERENCES LODATA_SYS_METHODS(namespaceID, ID) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * Basic and stream properties of a type. keyIdx is the key position for entity type keys and
   * NULL otherwise.
   */
  private static final String CREATE_SIMPLE_PROP_TABLE =
      "CREATE TABLE LODATA_SYS_SIMPLE_PROPERTIES" + NEW_LINE
          + "(" + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    propID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    edmType\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    keyIdx\tUNSIGNED INTEGER," + NEW_LINE
          + "    isNullable\tBIT NOT NULL," + NEW_LINE
          + "    maxLength\tINTEGER," + NEW_LINE
          + "    pPrecision\tINTEGER," + NEW_LINE
          + "    pScale\tINTEGER," + NEW_LINE
          + "    defaultValue\tLONG VARCHAR," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, typeID, tType, propID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * Enum-typed properties. defaultValue holds the default member's integer value as text.
   */
  private static final String CREATE_ENUM_PROP_TABLE =
      "CREATE TABLE LODATA_SYS_ENUM_PROPERTIES" + NEW_LINE
          + "(" + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    propID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    underlyingType\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    keyIdx\tUNSIGNED INTEGER," + NEW_LINE
          + "    isNullable\tBIT NOT NULL," + NEW_LINE
          + "    defaultValue\tVARCHAR(1440)," + NEW_LINE
          + "    enumNamespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    enumTypeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    enumTType\tTINYINT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, typeID, tType, propID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY  (enumNamespaceID, enumTypeID, enumTType) REFERENCES LODATA_SYS_ENUM_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * A complex-typed property references two rows of LODATA_SYS_TYPES: its containing type and the
   * complex type it holds.
   */
  private static final String CREATE_COMPLEX_PROP_TABLE =
      "CREATE TABLE LODATA_SYS_COMPLEX_PROPERTIES" + NEW_LINE
          + "(" + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    propID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    cTypeNamespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    cTypeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    ctType\tTINYINT NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    isNullable\tBIT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, typeID, tType, propID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY COMPLEX_TYPE (cTypeNamespaceID, cTypeID, ctType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

    //--------------------------------------------------------------------------------------------
    //  SAP Odata Library system table definitions.
    //
    //--------------------------------------------------------------------------------------------

    private static final String CREATE_COLLECTION_PROP_TABLE =
            "CREATE TABLE LODATA_SYS_COLLECTION_PROPERTIES" + NEW_LINE + "(" + NEW_LINE +
            "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    tType\tTINYINT NOT NULL," + NEW_LINE +
            "    propID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    itemNamespaceID\tUNSIGNED INTEGER NULL," + NEW_LINE +
            "    itemTypeID\tUNSIGNED INTEGER NULL," + NEW_LINE +
            "    itemTType\tTINYINT NULL," + NEW_LINE +
            "    itemEdmType\tUNSIGNED INTEGER NULL," + NEW_LINE +
            "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    isOrdered\tBIT NOT NULL," + NEW_LINE +
            "    isItemNullable\tBIT NOT NULL," + NEW_LINE +
            "    maxLength\tINTEGER NULL," + NEW_LINE +
            "    pPrecision\tINTEGER NULL," + NEW_LINE +
            "    pScale\tINTEGER NULL," + NEW_LINE +
            "    allowPositionalInsert\tBIT NOT NULL," + NEW_LINE +
            "    PRIMARY KEY (namespaceID, typeID, tType, propID)," + NEW_LINE +
            "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
            "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
            ")";

    /**
     * V2 associations. Each of the two end roles has a name, a type triple, a multiplicity code
     * and an on-delete code, followed by an optional referential constraint string in the format
     * built by getRefConstraintRepresentation.
     */
    private static final String CREATE_ASSOC_TABLE_V2 =
            "CREATE TABLE LODATA_SYS_ASSOCIATIONS" + NEW_LINE + "(" + NEW_LINE +
            "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    assocID\t\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    name\t\t\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    endRole1Name\t\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    endRole1NamespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole1TypeID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole1TType\t\tTINYINT NOT NULL," + NEW_LINE +
            "    endRole1Multiplicity\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole1OnDeleteAction\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole2Name\t\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    endRole2NamespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole2TypeID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole2TType\t\tTINYINT NOT NULL," + NEW_LINE +
            "    endRole2Multiplicity\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole2OnDeleteAction\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    refConstraint\t\tVARCHAR(512)," + NEW_LINE +
            "    PRIMARY KEY (namespaceID, assocID)," + NEW_LINE +
            "    FOREIGN KEY NAMESPACE_REF (namespaceID) REFERENCES LODATA_SYS_NAMESPACES(ID) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY END_ROLE_1_TYPE (endRole1NamespaceID, endRole1TypeID, endRole1TType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY END_ROLE_2_TYPE (endRole2NamespaceID, endRole2TypeID, endRole2TType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
            "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
            ")";

    /**
     * V2 navigation properties point to an association by (relationshipNamespaceID, relationship).
     * fromRole records the role the property starts from, as 1 or 2.
     */
    private static final String CREATE_NAV_PROP_TABLE_V2 =
            "CREATE TABLE LODATA_SYS_NAVIGATION_PROPERTIES" + NEW_LINE + "(" + NEW_LINE +
            "    namespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    typeID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    tType\t\tTINYINT NOT NULL," + NEW_LINE +
            "    navPropID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    name\t\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    relationshipNamespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    relationship\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    fromRole\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    PRIMARY KEY (namespaceID, typeID, tType, navPropID)," + NEW_LINE +
            "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY ASSOC (relationshipNamespaceID, relationship) REFERENCES LODATA_SYS_ASSOCIATIONS(namespaceID, assocID) CHECK ON COMMIT," + NEW_LINE +
            "    SYNCHRONIZE DOWNLOAD" + NEW_LINE + 
            ")";

    /**
     * Both ends of an association set reference entity sets of the same container. end1Role and
     * end2Role hold 1 or 2, and they are swapped when the set lists its roles in reverse.
     */
    private static final String CREATE_ASET_TABLE_V2 =
            "CREATE TABLE LODATA_SYS_ASSOCIATION_SETS" + NEW_LINE + "(" + NEW_LINE +
            "    containerID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    aSetID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    assocID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    end1SetID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    end1Role\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    end2SetID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    end2Role\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    PRIMARY KEY (containerID,aSetID)," + NEW_LINE +
            "    FOREIGN KEY CONTAINER_REF (containerID) REFERENCES LODATA_SYS_ENTITY_CONTAINERS(ID) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY END_1_SET_REF (containerID, end1SetID) REFERENCES LODATA_SYS_ENTITY_SETS(containerID, eSetID) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY END_2_SET_REF (containerID, end2SetID) REFERENCES LODATA_SYS_ENTITY_SETS(containerID, eSetID) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY ASSOC_REF (namespaceID, assocID) REFERENCES LODATA_SYS_ASSOCIATIONS(namespaceID, assocID) CHECK ON COMMIT," + NEW_LINE +
            "    SYNCHRONIZE DOWNLOAD" + NEW_LINE + 
            ")";
    
    /**
     * One row per 20-byte entity_id.
     */
    private static final String CREATE_DELETE_LINKS =
        "CREATE TABLE LODATA_SYS_DELETE_LINKS" + NEW_LINE + "(" + NEW_LINE +
        "    entity_id\tBINARY(20) NOT NULL," + NEW_LINE +
        "    PRIMARY KEY (entity_id)," + NEW_LINE + 
        "    SYNCHRONIZE DOWNLOAD" + NEW_LINE + 
        ")";


    //--------------------------------------------------------------------------------------------
    //  SAP Odata Library system table definitions.
    //
    //--------------------------------------------------------------------------------------------

    private static final String CREATE_RELATIONSHIP_TABLE =
        "CREATE TABLE LODATA_SYS_RELATIONSHIPS" + NEW_LINE + "(" + NEW_LINE +
        "    relationshipID\t\t\tUNSIGNED INTEGER NOT NULL PRIMARY KEY," + NEW_LINE +
        "    name\t\t\tVARCHAR(3000) NOT NULL," + NEW_LINE +
        "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
        ")";

    /**
     * The partner foreign key refers back to this same table. Because it is checked at commit, a
     * navigation property and its partner can be inserted in either order within a transaction.
     */
    private static final String CREATE_NAV_PROP_TABLE = 
        "CREATE TABLE LODATA_SYS_NAVIGATION_PROPERTIES" + NEW_LINE + "(" + NEW_LINE +
        "    namespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    typeID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    tType\t\tTINYINT NOT NULL," + NEW_LINE +
        "    navPropID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    name\t\tVARCHAR(1440) NOT NULL," + NEW_LINE +
        "    relationshipID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    relationshipEnd\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    isNullable\tBIT NOT NULL," + NEW_LINE +
        "    isCollection\tBIT NOT NULL," + NEW_LINE +
        "    isContainment\tBIT NOT NULL," + NEW_LINE +
        "    targetNamespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    targetTypeID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    targetTType\t\tTINYINT NOT NULL," + NEW_LINE +
        "    onDeleteAction\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    partnerNamespaceID\t\tUNSIGNED INTEGER NULL," + NEW_LINE +
        "    partnerTypeID\t\tUNSIGNED INTEGER NULL," + NEW_LINE +
        "    partnerTType\t\tTINYINT NULL," + NEW_LINE +
        "    partnerNavPropID\t\tUNSIGNED INTEGER NULL," + NEW_LINE +
        "    refConstraint\t\tVARCHAR(1024)," + NEW_LINE +
        "    PRIMARY KEY (namespaceID, typeID, tType, navPropID)," + NEW_LINE +
        "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
        "    FOREIGN KEY ASSOC (relationshipID) REFERENCES LODATA_SYS_RELATIONSHIPS(relationshipID) CHECK ON COMMIT," + NEW_LINE +
        "    FOREIGN KEY PARTNER_TYPE (partnerNamespaceID, partnerTypeID, partnerTType, partnerNavPropID) REFERENCES LODATA_SYS_NAVIGATION_PROPERTIES(namespaceID, typeID, tType, navPropID) CHECK ON COMMIT," + NEW_LINE + 
        "    SYNCHRONIZE DOWNLOAD" + NEW_LINE + 
        ")";

    /**
     * Both ends of a binding are entity sets identified by (containerNamespaceID, containerID,
     * eSetID).
     */
    private static final String CREATE_NAV_PROP_BINDING_TABLE =
        "CREATE TABLE LODATA_SYS_NAVIGATION_PROPERTY_BINDINGS" + NEW_LINE + "(" + NEW_LINE +
        "    containerNamespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    containerID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    eSetID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    navPropID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    targetContainerNamespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    targetContainerID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    targetESetID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    PRIMARY KEY (containerNamespaceID, containerID, eSetID, navPropID)," + NEW_LINE +
        "    FOREIGN KEY FROM_ESET (containerNamespaceID, containerID, eSetID) REFERENCES LODATA_SYS_ENTITY_SETS(containerNamespaceID, containerID, eSetID) CHECK ON COMMIT," + NEW_LINE +
        "    FOREIGN KEY TARGET_ESET (targetContainerNamespaceID, targetContainerID, targetESetID ) REFERENCES LODATA_SYS_ENTITY_SETS(containerNamespaceID, containerID, eSetID) CHECK ON COMMIT," + NEW_LINE + 
        "    SYNCHRONIZE DOWNLOAD" + NEW_LINE + 
        ")";

    /**
     * IF NOT EXISTS lets this statement run again without failing when the table is already there.
     * Its only column is an autoincrement key.
     */
    public static final String CREATE_REBOOTSTRAP_GUARD_SQL =
        "CREATE TABLE IF NOT EXISTS LODATA_SYS_CLIENT_ONLY_GUARD" + NEW_LINE + "(" + NEW_LINE +
        "    ID\tINTEGER NOT NULL PRIMARY KEY DEFAULT AUTOINCREMENT," + NEW_LINE +
        "    SYNCHRONIZE OFF" + NEW_LINE +
        ")";
    
    /**
     * Every member shown is static. The protected constructor limits construction to this package
     * and to subclasses.
     */
    protected SystemTablesGenerator()
    { }

    //--------------------------------------------------------------------------------------------
    //  Serialization of the store's data dictionary metadata.

    public static List<String> addDBMetadata(Metadata metadata)
    {
        // Each table, in the iteration order of metadata.getTables(), yields one LODATA_SYS_TABLES
        // insert followed by one LODATA_SYS_COLUMNS insert per column. A column row therefore
        // always comes after its table row, and metadata with no tables gives an empty list.
        final List<String> sqlBuffer = new ArrayList<String>();

        for (Iterator<Table> t = metadata.getTables(); t.hasNext();) {
            final Table table = t.next();

            // This builder is shared. generateInsertTableSQLString fills it and its text is copied
            // into the list; generateInsertColumnsSQLString then resets it for every column, so
            // the copy must be taken before that call.
            final StringBuilder sql = new StringBuilder();

            generateInsertTableSQLString(sql, table);

            // Save the table entry.
            sqlBuffer.add(sql.toString());

            // Save the insert statements for the table's columns.
            final List<String> cidsInsertStrings = SystemTablesGenerator.generateInsertColumnsSQLString(sql, table);
            sqlBuffer.addAll(cidsInsertStrings);
        }

        return sqlBuffer;
    }
    //--------------------------------------------------------------------------------------------
    //  Population of system tables for SAP Offline OData library

    public static List<String> addEdmMetadata(MetadataInfo info) throws OfflineODataException {
        // Statements are appended in dependency order: namespaces, containers, types with their
        // properties, keys and navigation properties, relationships, entity sets, then association
        // sets or bindings, and methods last. Foreign keys are CHECK ON COMMIT, so plain VALUES
        // rows only need their targets by commit time. Each INSERT ... SELECT, however, needs its
        // source row already inserted, or it inserts nothing.
        List<String> sqlBuffer = new ArrayList<String>();
        
            
        final List<String> namespaceStatements = SystemTablesGenerator.generateAddNamespacesSQL(info);
        sqlBuffer.addAll(namespaceStatements);

        final List<String> containerStatements = SystemTablesGenerator.generateAddEntityContainersSQL(info);
        sqlBuffer.addAll(containerStatements);

        // Types must precede entity sets, because each entity set insert selects its typeID from
        // LODATA_SYS_TYPES by namespace and name. This call throws OfflineODataException when a
        // key uses a key path the store cannot hold, and then no list is returned.
        final List<String> typesStatements = SystemTablesGenerator.generateAddTypesSQL(info);
        sqlBuffer.addAll(typesStatements);
        
        // For V2 these are LODATA_SYS_ASSOCIATIONS rows. The association set inserts below select
        // assocID from them, so they must come first.
        final List<String> relationships = SystemTablesGenerator.generateAddRelationshipSQLs(info);
        sqlBuffer.addAll(relationships);

        // Entity sets must come before the V4 bindings, which select the target eSetID from
        // LODATA_SYS_ENTITY_SETS by container and name.
        final List<String> entitySetStatements = SystemTablesGenerator.generateAddEntitySetsSQLs(info);
        sqlBuffer.addAll(entitySetStatements);

        // Only the V2 model gets association set rows; every other version gets navigation
        // property bindings instead.
        if (ODataVersion.V2.equals(info.odataVersion)) {
            final List<String> asetStatements = SystemTablesGenerator.generateInsertAllAssociationSetsSQLs(info);
            sqlBuffer.addAll(asetStatements);
        } else {
            final List<String> navPropBindings = SystemTablesGenerator.generateInsertAllNavigationPropBindingsSQLs(info);
            sqlBuffer.addAll(navPropBindings);
        }

        // Methods and imports are written only when bootstrapping; there is no client-only path
        // for them here.
        if (info.bootstrap) {
            final List<String> addDataSQLs = SystemTablesGenerator.generateAddDataMethodsSQLs(info);
            sqlBuffer.addAll(addDataSQLs);
        }
        return sqlBuffer;
    }

    /**
     * Produces the rows that tie the model to physical storage. For each entity type that is
     * client-only, or for every entity type when bootstrapping, it emits a DELETE and an INSERT of
     * the entity type mapping plus the property-to-column inserts. It then emits one
     * relationship-to-table row per qualifying relationship. Schemas and types are walked in
     * sorted order.
     */
    public static List<String> generateAddMappingSQLs(final MetadataInfo info) {
        long storeVersion = info.getStoreVersion();
        final List<String> sqlBuffer = new ArrayList<String>();

        for (DataSchema schema : info.csdlDoc.getDataSchemas().sortedValues()) {
            if (MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            for (EntityType type : schema.getEntityTypes().sortedValues()) {
                if (type.isClientOnly() || info.bootstrap) {
                    Table table = info.mapper.getEntityTypeMapper(type).getTable();
                    // Passing false, false keeps both the DELETE and the INSERT, so running this
                    // again replaces the type's mapping row instead of hitting its primary key.
                    sqlBuffer.addAll(SystemTablesGenerator.generateReInsertEntityTypeMapSQLString(type, info, storeVersion, false, false));
                    // Here excludeDeletes is true, so only the property-to-column inserts are
                    // produced, with no DELETE before them for this type and table.
                    sqlBuffer.addAll(SystemTablesGenerator.generateReaddPropsToColsSQLs(info, type, table, storeVersion, false, true));
                }
            }
        }
        // Relationships are visited in the order info.relationships gives them;
        // generateAddRelationshipSQLs, by contrast, sorts the keys first.
        for (Relationship relationship : info.relationships.values()) {
            if (relationship.isClientOnly() || info.bootstrap) {
                String sql = SystemTablesGenerator.generateInsertRelMappingSQLs(relationship, info);
                sqlBuffer.add(sql);
            }
        }

        return sqlBuffer;
    }

    //--------------------------------------------------------------------------------------------
    //  Private members.

    private static EntityContainer getEntityContainerWithName(CsdlDocument csdlDoc, String name)
    {
        // Walks the non-vocabulary schemas in unsorted order and returns the first container
        // registered under name, or null when none has it. If two schemas hold a container of that
        // name, the iteration order decides which one wins.
        EntityContainer container = null;

        for (DataSchema schema : csdlDoc.getDataSchemas().values()) {
            if (MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            container = schema.getEntityContainers().get(name);
            if (container != null)
                break;
        }

        return container;
    }

    /**
     * For each non-vocabulary schema, container and entity set, in sorted order, emits one entity
     * set insert when the set is client-only or the call is for a bootstrap. Each insert selects
     * its typeID from LODATA_SYS_TYPES, so the type rows must be inserted first.
     */
    public static List<String> generateAddEntitySetsSQLs(MetadataInfo info) {

        final List<String> sqlBuffer = new ArrayList<String>();

        for (DataSchema schema : info.csdlDoc.getDataSchemas().sortedValues()) {
            if (MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            for (EntityContainer container : schema.getEntityContainers().sortedValues()) {
                for (EntitySet entitySet : container.getEntitySets().sortedValues()) {
                    if (entitySet.isClientOnly() || info.bootstrap) {
                        String sql = SystemTablesGenerator.generateInsertEntitySetSQLString(entitySet, info);
                        sqlBuffer.add(sql);
                    }
                }
            }
        }
        return sqlBuffer;
    }

    private static List<String> generateAddDataMethodsSQLs(MetadataInfo info) {
        // V2 goes to the container-based layout; every other version, V4 and V4.01, goes to the
        // namespace-based one.
        if (info.odataVersion.equals(ODataVersion.V2)) {
            return generateAddDataMethodsV2SQLs(info);
        }
        
        return generateAddDataMethodsV4SQLs(info);
    }

    /**
     * Returns the given text as a quoted SQL string literal.
     */
    private static String sqlLiteral(final String value) {
        // Doubles each single quote inside value and wraps the result in single quotes, so it's
        // becomes 'it''s'. value must not be null, since replace is called on it.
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

        // V2 methods are read from the document's containers directly rather than per schema. Each
        // method row is followed at once by its parameter rows, which share its ID as methodID.
        for (EntityContainer container : info.csdlDoc.getEntityContainers().values()) {
            // In V2 the container ID is looked up by the container name alone.
            Long containerId = info.idMap.getEntityContainerID(container.getName());
            // The buffer is cleared after each statement is added, so statements never run
            // together. Parameter statements are cleared the same way.
            buf.setLength(0);

            for (DataMethod dataMethodImport : container.getDataMethods().values()) {
                // The import ID is scoped to the container ID passed with the import.
                Long dataMethodImportId = info.idMap.getDataMethodImportID(containerId, dataMethodImport);
                Long entitySetId = null;
                EntitySet returnCollectionSet = dataMethodImport.getEntitySet();

                // eSetID is written only for imports tied to an entity set; otherwise it is NULL,
                // which the nullable eSetID column allows.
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

                // HTTP verbs map to codes: GET 1, POST 2, PUT 3, PATCH or MERGE 4, DELETE 5, and
                // anything else 0. The comparison is case-sensitive, so "get" gives 0.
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

                // returnTypeName is filled only when the method is not nullable. For basic return
                // types the converter's EdmType name is preferred, falling back to the DataType's
                // own name when the converter returns null.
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
                // methodType is always 0 on this path, whereas the V4 path writes 1 for functions
                // and 2 for actions.
                buf.append("0,");
                buf.append(dataMethodImport.isBound() ? 1 : 0);
                buf.append(",");
                buf.append(dataMethodImport.isComposable() ? 1 : 0);
                buf.append(")");
                resultStrings.add(buf.toString());
                buf.setLength(0);
                // Parameter positions start at 0 for each method and follow getParameters() order.
                int positionIndex = 0;

                for (final Parameter parameter : dataMethodImport.getParameters()) {
                    // Unset facets become NULL. A maxLength of 0 and a precision or scale of
                    // Integer.MAX_VALUE count as not given, so a parameter with precision 10 and
                    // no scale is written as 10 and NULL.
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
                    // The parameter's type is written as the ID of its EdmType.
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
                    buf.setLength(0);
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
        // Builds the LODATA_SYS_METHODS row for one method, under the given ID and schema
        // namespace ID. It then adds one LODATA_SYS_METHOD_PARAMETERS row per parameter, all
        // carrying that same namespace ID and method ID.
        buf.append("INSERT INTO LODATA_SYS_METHODS ( ID, namespaceID, name, returnTypeName,"
                + " methodType, isBound, isComposable ) VALUES ");
        buf.append("( " + id + ", ");
        buf.append(namespaceID + ", ");
        buf.append(sqlLiteral(dataMethod.getLocalName()) + ", ");
        // As on the V2 path, returnTypeName is written only for non-nullable methods, and the
        // EdmType name is preferred for basic types.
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
        // methodType is 2 for an action, 1 for a function and 0 for anything else. The action test
        // comes first.
        if (dataMethod.isAction()) {
            buf.append("2, ");
        } else if (dataMethod.isFunction()) {
            buf.append("1, ");
        } else {
            buf.append("0, ");
        }
        buf.append((dataMethod.isBound() ? "1" : "0") + ", ");
        buf.append((dataMethod.isComposable() ? "1" : "0") + " )");
        // The method row is added before the loop so it precedes its parameter rows; the buffer is
        // then reset at the start of each parameter.
        resultStrings.add(buf.toString());
        int positionIndex = 0;

        for (final Parameter parameter : dataMethod.getParameters()) {
            // Same sentinels as on the V2 path: a maxLength of 0 and a precision or scale of
            // Integer.MAX_VALUE are written as NULL.
            Integer maxLengthValue = parameter.getMaxLength() == 0 ? null : parameter.getMaxLength();
            Integer realPrecisionValue = parameter.getPrecision() == Integer.MAX_VALUE ? null : parameter.getPrecision();
            Integer realScaleValue = parameter.getScale() == Integer.MAX_VALUE ? null : parameter.getScale();
            buf.setLength(0);
            buf.append(
                    "INSERT INTO LODATA_SYS_METHOD_PARAMETERS( name, namespaceID, methodID, "
                            + "typeID, typeNamespaceID, isCollection, isSimple, tType, isNullable, "
                            + "parameterIndex, maxLength, pPrecision, pScale, mode ) VALUES");
            // Both flags come from the declared parameter type, before any list is unwrapped to
            // its item type.
            int collection = parameter.getType().isList() ? 1 : 0;
            int simple = parameter.getType().isBasic() ? 1 : 0;
            buf.append("( " + sqlLiteral(parameter.getName()) + ", ");
            buf.append(namespaceID + ", ");
            buf.append(id + ", ");

            DataType type;
            // For a collection parameter, the type columns describe the item type, while
            // isCollection is 1.
            if (parameter.getType().isList()) {
                type = parameter.getType().getItemType();
            } else {
                type = parameter.getType();
            }

            int tType;
            long typeID;
            long typeNamespaceID;
            // Basic types get tType 0, typeNamespaceID 0, and the EdmType ID as typeID, or 0 when
            // the converter has no EdmType for them.
            if (type.isBasic()) {
                EdmType basicType = DataTypeConverter.convertDataTypeToEdmType(type);
                tType = 0;
                typeID = basicType == null ? 0 : basicType.getID();
                typeNamespaceID = 0;
            } else {
                // A non-basic type is cast to StructureType. Complex types get tType 2 and entity
                // types get tType 1, each with an ID scoped to the type's namespace; any other
                // structure type gets 0 for both.
                StructureType structType = (StructureType) type;
                typeNamespaceID = info.idMap.getNamespaceID(structType);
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

            // typeID is written before typeNamespaceID, matching the column list order.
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

            // mode is the last value and closes the row.
            buf.append(parameter.getMode() + " )");
            resultStrings.add(buf.toString());
        }

        return resultStrings;
    }


    /**
     * Generates the SQL to add the data methods to the system table(s) only for V4.
     */
    public static List<String> generateAddDataMethodsV4SQLs(final MetadataInfo info) {
        // Works per non-vocabulary schema in sorted order. It first writes the schema's own
        // methods into LODATA_SYS_METHODS, then its containers' imports into
        // LODATA_SYS_METHOD_IMPORTS, so each method row precedes the imports of the same schema
        // that reference it.
        List<String> resultStrings = new ArrayList<String>();
        final StringBuilder buf = new StringBuilder();
        for (DataSchema schema : info.csdlDoc.getDataSchemas().sortedValues()) {
            String schemaNS = schema.getNamespace().toLowerCase(Locale.ENGLISH);
            if (MetadataInfo.isVocabularyElement(schemaNS)) {
                continue;
            }
            // All method IDs, container IDs and import IDs below are scoped to this schema's
            // namespace ID.
            final Long schemaId = info.idMap.getNamespaceID(schema);

            for (final DataMethod dataMethod : schema.getDataMethods().sortedValues()) {
                // Imported entries are skipped here; the container loop below writes them as
                // imports.
                if (dataMethod.isImported()) {
                    continue;
                }

                // A bound, overloaded action gets one row per overload key, visited in sorted
                // order. Each row has its own ID from getDataMethodID(schemaId, key), so overloads
                // that share a name stay distinct.
                if (dataMethod.isAction() && dataMethod.isBound() && dataMethod.isOverloaded()) {
                    for (String methodKey : dataMethod.getOverloadMap().sortedKeys()) {
                        Long actionId = info.idMap.getDataMethodID(schemaId, methodKey);
                        DataMethod method = dataMethod.getOverloadMap().get(methodKey);
                        // When the overload map holds no method under a key, the outer method is
                        // written under that key's ID.
                        if (method == null) {
                            method = dataMethod;
                        }
                        List<String> sqlStrList = generateAddDataMethodSQL(info, method, actionId, schemaId);
                        resultStrings.addAll(sqlStrList);
                    }
                } else {
                    // Any other method is identified by its local name.
                    final Long id = info.idMap.getDataMethodID(schemaId, dataMethod.getLocalName());
                    List<String> sqlStrList = generateAddDataMethodSQL(info, dataMethod, id, schemaId);
                    resultStrings.addAll(sqlStrList);
                }
            }

            for (final EntityContainer container : schema.getEntityContainers().sortedValues()) {
                final Long containerId = info.idMap.getEntityContainerID(schemaId, container.getName());
                for (final DataMethod dataMethodImport : container.getDataMethods().sortedValues()) {
                    // Only imported entries are emitted as imports.
                    if (!dataMethodImport.isImported()) {
                        continue;
                    }

                    buf.setLength(0);
                    buf.append(
                            "INSERT INTO LODATA_SYS_METHOD_IMPORTS( ID, namespaceID, containerID, "
                                    + "name, methodID, eSetID, eSetNamespaceID, eSetContainerID ) VALUES ");
                    Long importId = info.idMap.getDataMethodImportID(schemaId, containerId, dataMethodImport);
                    final long methodId;
                    // When the import names an unbound method, the text after its last dot is
                    // taken as the method name, so 'Ns.GetTotals' resolves to 'GetTotals'; with no
                    // dot, lastIndexOf gives -1 and the whole text is kept. Otherwise the imported
                    // name is used. Either way the name is looked up in this schema.
                    if (!Objects.equals(dataMethodImport.getUnboundMethod(), "")) {
                        String unboundStr = dataMethodImport.getUnboundMethod();
                        int index = unboundStr.lastIndexOf('.');
                        methodId = info.idMap.getDataMethodID(schemaId, unboundStr.substring(index + 1));
                    } else {
                        methodId = info.idMap.getDataMethodID(schemaId, dataMethodImport.getImportedName());
                    }
                    // The first value is the import ID and the methodId follows in the fifth
                    // column, matching the column list order of ID, then name, then methodID.
                    buf.append("( " + importId + ", ");
                    buf.append(schemaId + ", ");
                    buf.append(containerId + ", ");
                    buf.append(sqlLiteral(dataMethodImport.getLocalName()) + ", ");
                    Long entitySetId = null;
                    Long entitySetContainerId = null;
                    // For an import returning an entity set, that set's container is found from
                    // the container part of the set's qualified name. The namespace ID comes from
                    // the schema named in that container's qualified name. Without an entity set,
                    // all three set columns stay NULL.
                    EntitySet returnCollectionSet = dataMethodImport.getEntitySet();
                    String entitySetName = returnCollectionSet == null ? null : returnCollectionSet.getQualifiedName();
                    EntityContainer entitySetContainer =
                            returnCollectionSet == null ? null : getEntityContainerWithName(info.csdlDoc,
                                    NameUtil.getContainerFromQualifiedName(entitySetName));
                    Long entitySetNamespaceID =
                            returnCollectionSet == null ? null : info.idMap.getNamespaceID(info.csdlDoc.getDataSchemas().get(
                                    NameUtil.getNamespaceFromQualifiedName(entitySetContainer.getQualifiedName())));
                    if (returnCollectionSet != null) {
                        entitySetContainerId = info.idMap.getEntityContainerID(entitySetNamespaceID, entitySetContainer.getName());
                        // The entity set ID is scoped to the namespace and container found above,
                        // not to the import's own container.
                        entitySetId = info.idMap.getEntitySetID(entitySetNamespaceID, entitySetContainerId, returnCollectionSet);
                    }

                    buf.append(methodId + ", ");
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
        // Keys are sorted, so relationships are emitted in alphabetical order whatever order the
        // map itself keeps.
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
     * Encodes the referential constraint as the dependent end followed by the principal end, each
     * written as its end number and a bracketed list of property IDs. With end 1 dependent, a
     * dependent key ID of 3 and a principal key ID of 1 give '1(3)2(1)'. Returns null when the
     * relationship has no constraint.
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
            // The end flagged as dependent supplies the first list. The initial values 2 and 1 are
            // overwritten in both branches.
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
            // Constraint keys name dependent properties and values name the matching principal
            // ones. The pairing relies on keys() and values() iterating in the same order.
            Iterator<String> iter = refConstraint.keys().iterator();
            addColumnList(iter, dependentType, dependentIdx, dependentNamespaceID, dependentTypeID, info, constraintBuilder);
            iter = refConstraint.values().iterator();
            addColumnList(iter, principalType, principalIdx, principalNamespaceID, principalTypeID, info, constraintBuilder);
            constraint = constraintBuilder.toString();
        }
        return constraint;
    }

    /**
     * Appends dependentIdx, then '(', then each reference's ID followed by a comma; it drops the
     * final comma and closes the bracket. Despite the parameter names,
     * getRefConstraintRepresentation also calls this for the principal end.
     */
    private static void addColumnList(final Iterator<String> keyIter, final EntityType dependentType, final int dependentIdx,
            final Long dependentNamespaceID, final Long dependentTypeID, final MetadataInfo info, final StringBuilder constraintBuilder) {
        constraintBuilder.append(dependentIdx);
        constraintBuilder.append('(');

        while (keyIter.hasNext()) {
            String keyRef = keyIter.next();
            Long keyID;
            // A path reference such as 'Address/City' is walked one segment at a time. Each
            // leading segment becomes its complex property ID plus '/', and the walk descends into
            // that complex type. The last segment becomes a property ID within the final complex
            // type, giving for example '7/2'.
            if (keyRef.contains("/")) {
                String[] parts = keyRef.split("/");
                StructureType curType = dependentType;
                Long curTypeID = dependentTypeID;
                for (int index = 0; index < (parts.length - 1); index++) {
                    // The boolean passed to the ID lookups is false only for the first segment,
                    // which belongs to the entity type; deeper segments belong to complex types.
                    Long complexID = info.idMap.getComplexPropertyID(dependentNamespaceID, curTypeID, index > 0, parts[index]);
                    constraintBuilder.append(complexID);
                    constraintBuilder.append('/');
                    ComplexType curComplexType = curType.getProperty(parts[index]).getComplexType();
                    curType = curComplexType;
                    curTypeID = info.idMap.getComplexTypeID(dependentNamespaceID, curComplexType);
                }
                keyID = info.idMap.getPropertyID(dependentNamespaceID, curTypeID, true, parts[parts.length - 1]);
            } else {
                // A reference without '/' is looked up as a property of the entity type itself.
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
        // For each non-vocabulary schema in sorted order, emits its enum types, then its complex
        // types, then its entity types. Each type gets a LODATA_SYS_TYPES row followed by its
        // detail rows. Enum and complex types come first because enum and complex properties of
        // entity types select their typeID from LODATA_SYS_TYPES by name.
        List<String> sqls = new ArrayList<String>();

        final long storeVersion = info.getStoreVersion();
        // Media entity types get tType 3 only when the store version supports media links;
        // otherwise they are stored as plain entity types with tType 1.
        boolean mediaLinksAreSupported = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, storeVersion);
        // Initialize the key reference flag
        final boolean isV4 = info.odataVersion.equals(ODataVersion.V4) || info.odataVersion.equals(ODataVersion.V4_01);
        // Key references are written only for V4 or V4.01 models on stores that support them (see
        // supportKeyReference).
        final boolean keyReferenceSupported = supportKeyReference(isV4, storeVersion);

        // Index the keys according to the paths and positions
        final KeyIndex keyIndex = new KeyIndex(keyReferenceSupported);
        // The key index is built for all schemas before any type row, so that simple and enum
        // property rows can look up their key position. This call throws KEY_REFERENCE_NOT_ENABLED
        // when a key path appears without key reference support.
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

                // Enum types get tType 4. This statement writes the generic type row;
                // generateInsertEnumTypeSQLString then adds the enum type row and one row per
                // member.
                Long namespaceID = info.idMap.getNamespaceID(enumType);
                Long typeID = info.idMap.getEnumTypeID(namespaceID, enumType);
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
                // Properties of a complex type are written with tType 2, so their keyIdx is always
                // NULL.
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

                // Entity type properties use tType 1 or 3, which makes the property generators
                // look up key positions in keyIndex.
                List<String> subSqls = generateAddStructTypeSQLs(namespaceID, typeID, entityType, kind, info.idMap, keyIndex);
                sqls.addAll(subSqls);

                // generate the key references for V4
                if (keyReferenceSupported) {
                    subSqls = generateAddKeyReferencesSQL(namespaceID, typeID, keyIndex);
                    sqls.addAll(subSqls);
                }
                // Navigation property rows follow the type's own property rows. Media-link support
                // here is checked against the version from info.store.
                subSqls = generateAddNavPropSQLs(entityType, info, info.store.getStoreVersion());
                sqls.addAll(subSqls);
            }
        }
        return sqls;
    }


    /**
     * Writes one LODATA_SYS_KEY_REFERENCES row per key of the type, in key position order, because
     * the per-type map is a TreeMap. keyType is 0 for a simple key, 1 for a complex key and 2 for
     * a navigation key. refConColID is NULL except for navigation keys.
     */
    private static List<String> generateAddKeyReferencesSQL(final Long namespaceID, final Long typeID, final KeyIndex keyIndex) {
        Map<Integer, KeyInfo> keyInfoMap = keyIndex.getKeyPathMap(namespaceID, typeID);
        List<String> sqls = new ArrayList<String>();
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
     * One entry of the key index. It holds the key's kind, its alias (the key property name), its
     * path text, the key column ID, and, for navigation keys only, the ID of the column that the
     * referential constraint points to.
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

    /**
     * Fills keyIndex for every client-only entity type, or every entity type when bootstrapping,
     * giving each key property its 0-based position in getKeyProperties() order. Plain keys always
     * go into the property-ID map, and also into the key-path map when key paths are enabled. Keys
     * with a key path go only into the key-path map.
     */
    private static void generateKeyIndex(MetadataInfo info, KeyIndex keyIndex, boolean keyPathEnabled)
        throws OfflineODataException {
        // Unsorted iteration is enough here, because results go into maps keyed by IDs.
        for(DataSchema schema: info.csdlDoc.getDataSchemas().values()) {
            if(MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            for(EntityType entityType: schema.getEntityTypes().values()) {
                if(entityType.isClientOnly() || info.bootstrap) {
                    Long namespaceID = info.idMap.getNamespaceID(entityType);
                    Long entityTypeID = info.idMap.getEntityTypeID(namespaceID, entityType);
                    EntityTypeMapper entityTypeMapper = info.mapper.getEntityTypeMapper(entityType);
                    int keyIndexInt = 0;
                    for(Property key: entityType.getKeyProperties()) {
                      // A key defined through a key path cannot be recorded without key reference
                      // support, so generation stops with KEY_REFERENCE_NOT_ENABLED.
                      if (key.hasKeyPath()) {
                        if (!keyPathEnabled) {
                          throw OfflineODataConverter.createOfflineODataException(ErrorCode.KEY_REFERENCE_NOT_ENABLED);
                        }
                        // The first path segment names the property the key path starts from, and
                        // the key column is found by the full path text.
                        Property refProp = entityType.getProperty(key.getKeyPath().getPathSegments().first());
                        int keyColumnId = entityTypeMapper.getKeyColumn(key.getKeyPath().toString()).getID();
                        KeyType keyType = null;
                        Integer propertyIndex = null;
                        // A path through a complex property is a COMPLEX_KEY with no referenced
                        // column; any other path is a NAVIGATION_KEY.
                        if (refProp.getType().isComplex()) {
                          keyType = KeyType.COMPLEX_KEY;
                        } else {
                          keyType = KeyType.NAVIGATION_KEY;
                          // For navigation keys, the referential-constraint field for this path is
                          // resolved to a column of the entity's storage. A field such as
                          // 'Info/Code' walks the complex property mappers for each leading
                          // segment and takes the last segment's column ID.
                          String referField = info.entityKeyInfo.getRefConstainNameByPath(entityType, key.getKeyPath().toString());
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
                        // Plain keys are indexed by property ID, so that
                        // generateAddSimplePropertySQL and generateAddEnumPropertySQL can write
                        // keyIdx.
                        Long propertyId = info.idMap.getPropertyID(namespaceID, entityTypeID, false, keyName);
                        keyIndex.put(namespaceID, entityTypeID, propertyId, keyIndexInt);
                        // for keyPathIndex
                        if (keyPathEnabled){
                          // With key paths enabled, a plain key is also recorded as SIMPLE_KEY,
                          // with its name as both alias and path.
                          Integer keyColumnId = entityTypeMapper.getKeyColumn(key.getName()).getID();
                          keyIndex.putKeyPath(namespaceID, entityTypeID, keyIndexInt, KeyType.SIMPLE_KEY, keyName, keyName, keyColumnId, null);
                        }
                      }
                      // The position advances for every key property of either kind, so positions
                      // stay aligned with the declared key order.
                      keyIndexInt++;
                    }
                }
            }
        }
    }


    /**
     * Inserts each container of the non-vocabulary schemas, in sorted order, unless a container of
     * the same name is already in the store's EDM; with no store, every container is inserted. The
     * V2 row gets only the container ID, while other versions also get the namespace ID.
     */
    private static List<String> generateAddEntityContainersSQL(MetadataInfo info) {
        List<String> sqlArr = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        List<com.sap.smp.client.odata.offline.lodata.EntityContainer> epmEntityContainers = new ArrayList<com.sap.smp.client.odata.offline.lodata.EntityContainer>();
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
                // The comparison is by name only, across all containers the store reports.
                for(com.sap.smp.client.odata.offline.lodata.EntityContainer epmCont: epmEntityContainers) {
                  if (epmCont.getName().equals(containerName)) {
                    epmContainerExist = true;
                    break;
                  }
                }

                if (!epmContainerExist){
                  Long containerID = info.idMap.getEntityContainerID(namespaceID, containerName);
                  if (ODataVersion.V2.equals(info.odataVersion)) {
                    sb.append("INSERT INTO LODATA_SYS_ENTITY_CONTAINERS ( ID, name, isDefault ) VALUES ");
                    sb.append("( ").append(containerID).append(", '");

                  } else {
                    sb.append("INSERT INTO LODATA_SYS_ENTITY_CONTAINERS ( namespaceID, containerID, name, isDefault ) VALUES ");
                    sb.append("( ").append(namespaceID).append(", ");
                    sb.append(containerID + ", '");
                  } 
                  sb.append(escapeLiteral(containerName)).append("', ");

                  sb.append(container.isDefault() ? 1 : 0).append(" )");
                  sqlArr.add(sb.toString());
                }
            }
        }

        return sqlArr;
    }
  
    /**
     * For each non-vocabulary schema namespace that the store does not already hold as a
     * non-client-only namespace, emits a DELETE by name followed by an INSERT with the mapper's
     * namespace ID. A namespace the store holds as client-only does not count as existing, so its
     * row is deleted and written again.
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
            // The set keeps a namespace from being emitted twice when several schemas share it.
            if (!nsExist && !namespaces.contains(schema.getNamespace())){
              namespaces.add(schema.getNamespace());
              sb.setLength(0);
              // Deleting by name first removes any earlier row carrying this namespace name before
              // the new row is inserted.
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
        // The table ID and both end column IDs come from the relationship's mapper, followed by
        // its active-bit, copy-type and refresh-index column IDs in that order.
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        RelationshipMapper mapper = info.mapper.getRelationshipMapper(relationship);
        Table table = mapper.getTable();
        int end1Column = mapper.getEnd1Column().getID();
        int end2Column = mapper.getEnd2Column().getID();

        Long namespaceID, assocID, relationshipID;
        // V2 keys the row by namespace ID and association ID; other versions use the single
        // relationship ID.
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
     * Emits one LODATA_SYS_NAVIGATION_PROPERTIES row per navigation property of entityType, in the
     * V2 or V4 column layout. Each property's relationship is found in
     * info.navigationPropertyToRelationship by the property's qualified name. Whether the property
     * is end 1 or end 2 of that relationship drives the role, partner and constraint values.
     */
    public static List<String> generateAddNavPropSQLs(EntityType entityType, MetadataInfo info, long version) {
        List<String> sqlArr = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        boolean mediaLinks = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, version);
        // The owning type's tType depends on the version argument's media-link support; a media
        // type on a store without that support is written as 1.
        int entityTypeType = entityType.isMedia() && mediaLinks? 3 : 1;
        long namespaceID = info.idMap.getNamespaceID(entityType);
        long entityTypeID = info.idMap.getEntityTypeID(namespaceID, entityType);

        for(Property property: entityType.getNavigationProperties()) {
            sb.setLength(0);
            NavigationProperty navProp = (NavigationProperty) property;
            Long navPropID = info.idMap.getNavigationPropertyID(namespaceID, entityTypeID, navProp);
            Relationship relationship = info.navigationPropertyToRelationship.get(navProp.getQualifiedName());

            if (info.odataVersion.equals(ODataVersion.V2)) {
              Long relNamespaceID = info.idMap.getNamespaceID(relationship);
              Long relationshipID = info.idMap.getRelationshipID(namespaceID, relationship);
              // fromRole is 1 when this property is the relationship's end-1 navigation property,
              // and 2 otherwise.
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
              // Outside V2 the relationship ID is looked up without a namespace argument.
              Long relationshipID = info.idMap.getRelationshipID(relationship);
              int relationshipEnd = relationship.getIsEnd1NavigationProperty(navProp) ? 1 : 2;

              // The target type is the navigation type itself or, for a collection-valued
              // property, its item type. Either one is cast to EntityType.
              EntityType targetEntityType = (EntityType) (navProp.getType().isList()? navProp.getType().getItemType() : navProp.getType());
              Long targetNamespaceID = info.idMap.getNamespaceID(targetEntityType);
              int targetTType = targetEntityType.isMedia() && mediaLinks ? 3 : 1;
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
              // isNullable, isCollection (list-typed) and isContainment (contains target) are each
              // written as 1 or 0.
              sb.append((navProp.isNullable() ? "1" : "0").concat(","));
              sb.append((navProp.getType().isList() ? "1" : "0").concat(","));
              sb.append((navProp.getContainsTarget() ? "1" : "0").concat(","));
              sb.append(targetNamespaceID + ",");
              sb.append(targetEntityTypeID + ",");
              sb.append(targetTType + ",");
              // The on-delete action is converted through DataTypeConverter and stored as its
              // code.
              sb.append(DataTypeConverter.xscriptActionToAction(navProp.getOnDeleteAction()).getCode() + ",");
              
              // When the relationship has no end-2 navigation property, all four partner columns
              // are NULL.
              if (relationship.getEnd2NavigationProperty() == null) {
                sb.append("NULL,");
                sb.append("NULL,");
                sb.append("NULL,");
                sb.append("NULL,");
              } else {
                EntityType partnerEntType;
                NavigationProperty partnerNavProp;
                // The partner is the navigation property on the opposite end. It is identified by
                // its entity type's namespace, type ID and tType, and by its own navigation
                // property ID.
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
                Integer targetPartnerTType = partnerEntType.isMedia() && mediaLinks ? 3 : 1;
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
                // The constraint is always encoded with end 1's IDs first. For an end-1 property,
                // end 1 is this entity type; otherwise it is the target type. This keeps the
                // numbering aligned with the relationship's own ends.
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
     * For each client-only source entity set, or every set when bootstrapping, emits one binding
     * row per path binding whose target set is client-only and whose path names a navigation
     * property of the source type. The target eSetID is selected from LODATA_SYS_ENTITY_SETS by
     * container and name, so entity set rows must be inserted first.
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
                // The source type's namespace is taken from the schema named in the type's
                // qualified name, which may differ from the container's namespace.
                Long srcNSID = info.idMap.getNamespaceID(info.csdlDoc.getDataSchemas().get(NameUtil.getNamespaceFromQualifiedName(srcEntityTypeQName)));

                Long srcETID = info.idMap.getEntityTypeID(srcNSID, entitySet.getEntityType());

                for(EntitySetMap.Entry entry: entitySet.getPathBindings().sortedEntries()) {
                  EntitySet targetESet = entry.getValue();
                  // Targets that are not client-only are skipped, even when bootstrapping.
                  if(!targetESet.isClientOnly()) {
                    continue;
                  }
                  String targetESetQName = targetESet.getQualifiedName();
                  int idx = targetESetQName.indexOf(".");
                  // The binding path is looked up as a property name of the source entity type.
                  // Entries that do not resolve to a navigation property produce no row.
                  Property property = entitySet.getEntityType().getPropertyMap().get(entry.getKey());
                  if(property != null && property.isNavigation()) {
                    // unqualified target: use the default container
                    EntityContainer targetContainer;
                    // A target name without a dot is taken from the default container; a qualified
                    // name is taken from the container named in it.
                    if(idx < 0) {
                        targetContainer = info.csdlDoc.getDefaultContainer();
                    } else {
                        targetContainer = getEntityContainerWithName(info.csdlDoc, NameUtil.getContainerFromQualifiedName(targetESetQName));
                    }

                    Long targetContNSID =  info.idMap.getNamespaceID(info.csdlDoc.getDataSchemas().get(NameUtil.getNamespaceFromQualifiedName(targetContainer.getQualifiedName())));

                    Long targetContID = info.idMap.getEntityContainerID(targetContNSID, targetContainer.getName());

                    sb.setLength(0);                    
                    sb.append("INSERT INTO LODATA_SYS_NAVIGATION_PROPERTY_BINDINGS ( containerNamespaceID, containerID, eSetID, navPropID, targetContainerNamespaceID, targetContainerID, targetESetID ) SELECT ");
                    sb.append(ntSpaceID + ",");
                    sb.append(contID + ",");

                    sb.append(sourceESetID + ",");
                    sb.append(info.idMap.getNavigationPropertyID(srcNSID, srcETID, (NavigationProperty) property) + ",");
                    sb.append(targetContNSID + ",");
                    sb.append(targetContID + ",");
                    // The target eSetID is not computed here but read by the SELECT. If no
                    // matching entity set row exists when the statement runs, nothing is inserted.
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
     * Returns one statement. For V2 it is a full LODATA_SYS_ASSOCIATIONS row describing both ends
     * and the constraint. For other versions it is just the ID and name in
     * LODATA_SYS_RELATIONSHIPS, where the navigation property rows carry the end details.
     */
    public static String generateInsertRelationshipSQL(Relationship relationship, MetadataInfo info) {

        StringBuilder sb = new StringBuilder();
        sb.setLength(0);

        Long namespaceID, assocID, relationshipID;

        if (info.odataVersion.equals(ODataVersion.V2)) {
          // Namespace and Assoc (Rel Name) is merged under same Namespace
          namespaceID = info.idMap.getNamespaceID(relationship);
          assocID = info.idMap.getRelationshipID(namespaceID, relationship);

          // Each end's namespace and type ID come from that end's entity type, which may lie in a
          // different namespace than the association.
          Long end1NSID = info.idMap.getNamespaceID(relationship.getEnd1EntityType());
          Long end2NSID = info.idMap.getNamespaceID(relationship.getEnd2EntityType());

          Long end1EntityTypeID = info.idMap.getEntityTypeID(end1NSID, relationship.getEnd1EntityType());
          Long end2EntityTypeID = info.idMap.getEntityTypeID(end2NSID, relationship.getEnd2EntityType());

          // Media-link support is read from info.store, which is dereferenced on this V2 path.
          boolean mediaLinks = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, info.store.getStoreVersion());

          sb.append("INSERT INTO LODATA_SYS_ASSOCIATIONS ( namespaceID, assocID, name, endRole1Name, endRole1NamespaceID, "
            +"endRole1TypeID, endRole1TType, endRole1Multiplicity, endRole1OnDeleteAction, endRole2Name, endRole2NamespaceID, "
            +"endRole2TypeID, endRole2TType, endRole2Multiplicity, endRole2OnDeleteAction, refConstraint ) VALUES (");
          sb.append(namespaceID + ",");
          sb.append(assocID + ",");
          // Only the unqualified part of the relationship name is stored; the association set
          // inserts match on that same part.
          sb.append("'" + escapeLiteral(NameUtil.getNameFromQualifiedName(relationship.getName())) + "',");
          sb.append("'" + escapeLiteral(relationship.getEnd1Name()) + "',");
          sb.append(end1NSID + ",");
          sb.append(end1EntityTypeID + ",");
          // Each end's tType is 3 for a media type on a media-link store and 1 otherwise.
          // Multiplicity and on-delete action are stored as their codes.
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

          // A relationship without a referential constraint stores NULL.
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
          sb.append("'" + escapeLiteral(relationship.getName()) + "')");

        }
        return sb.toString();
    }

    /**
     * Doubles single quotes without adding the surrounding quotes, which callers write themselves.
     * A null value is returned as null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    
    /**
     * Key kinds, with the IDs stored in LODATA_SYS_KEY_REFERENCES.keyType: 0 for a plain key
     * property, 1 for a key path through a complex property, and 2 for one through a navigation
     * property.
     */
    private enum KeyType {SIMPLE_KEY(0), COMPLEX_KEY(1), NAVIGATION_KEY(2);
    private final int id;
    KeyType(int id) { this.id = id; }
     public int getID() { return id; }
    };


	/** generate a List of SQL Strings to recreate Property-To-Column mappings
	 * @param excludePropertyMapInserts if true, only add DELETE statements
	 * @param excludePropertyMapDeletes if true, no DELETE statements are added
	 */
	public static List<String> generateReaddPropsToColsSQLs(MetadataInfo metadataInfo, EntityType entityType,
			Table storeTable, long storeVersion, 
			boolean excludePropertyMapInserts, boolean excludePropertyMapDeletes) 
	{
		// Rebuilds the property-to-column rows of one entity type stored in storeTable. It writes
		// optional DELETEs for that namespace, table and type, then one row per basic, enum,
		// complex leaf, stream or collection property; navigation properties get none.
		// generateAddMappingSQLs calls it with the deletes excluded.
		List<String> sqls = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		// tType below is 3 only for media types on stores that support media links.
		boolean isML = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, storeVersion);
		EntityTypeMapper typeMap = metadataInfo.mapper.getEntityTypeMapper(entityType);
		// set up property-to-column backwards references via PropertyMappers
		int tType = entityType.isMedia() && isML ? 3 : 1;
		Long eTypeNsID = metadataInfo.idMap.getNamespaceID(entityType);
		Long eTypeID = metadataInfo.idMap.getEntityTypeID(eTypeNsID, entityType);
		sb.setLength(0);
		// Both DELETEs filter by namespace, table and type, so other types sharing the table keep
		// their rows.
		if (!excludePropertyMapDeletes) {
			sb.append("DELETE FROM LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING where namespaceID = " + eTypeNsID 
				+ " and tableID = " + storeTable.getID() + " and typeID = " + eTypeID);
			sqls.add(sb.toString());
	
			// we must also delete any/all stream mappings
			if(!metadataInfo.odataVersion.equals(ODataVersion.V2)) {
				sb.setLength(0);
				sb.append("DELETE FROM LODATA_SYS_STREAM_PROPERTY_TO_COLUMN_MAPPING where namespaceID = " + eTypeNsID 
					+ " and tableID = " + storeTable.getID() + " and typeID = " + eTypeID);
				sqls.add(sb.toString());
			}
		}
		
		// With inserts excluded, only the DELETEs are returned; the list is empty if deletes are
		// excluded as well.
		if (excludePropertyMapInserts) { return sqls; }
		
		
		for (Property prop : entityType.getPropertyList())
		{
			String propName = prop.getName();
			
			// The tests run in this order, so a property matching several is handled by the first:
			// basic or enum, then complex, stream, navigation, and collection.
			if (prop.getType().isBasic() || prop.getType().isEnum())
			{
				
				Long propID = metadataInfo.idMap.getPropertyID(eTypeNsID, eTypeID, false, propName);
				Column col = typeMap.getPropertyMapping(propName);
				// A top-level property's propIDs path is just its own ID, such as '4', with
				// isComplex and isCollection both 0.
				sqls.add(generateAddSimplePropToColSQL(storeVersion, eTypeNsID, eTypeID, tType, propID.toString(), Long.valueOf(storeTable.getID()), col.getID(), false, false, metadataInfo));
			}
			else if (prop.getType().isComplex())
			{			
				// A complex property expands into one row per leaf, and each leaf's propIDs path
				// starts with this property's complex property ID.
				Long complexPropID = metadataInfo.idMap.getComplexPropertyID(eTypeNsID, eTypeID, false, propName);
				ComplexTypeMapper ctm = typeMap.getComplexTypePropertyMapper(propName);
				sqls.addAll(generateAddComplexPropertyToColSQL(metadataInfo, eTypeNsID, eTypeID, tType, (ComplexType)prop.getType(), ctm, complexPropID.toString(), metadataInfo.idMap, storeTable, storeVersion));
			}
			else if (prop.isStream())
			{	
				StreamPropertyMapper spm = typeMap.getStreamPropertyMapper(propName);
				Long propID = metadataInfo.idMap.getPropertyID(eTypeNsID, eTypeID, false, propName);
				sqls.add(generateAddStreamPropToColSQL(Long.valueOf(storeTable.getID()), eTypeNsID, eTypeID, tType, propID.toString(), spm));
			}
			else if (prop.isNavigation())
			{
				// skip navigation properties
				continue;
			}
			else if (prop.isCollection()) 
			{
				Long collectiontypePropertyID = metadataInfo.idMap.getCollectionTypePropertyID(eTypeNsID, eTypeID, false, propName);
				Column col = typeMap.getPropertyMapping(propName);
				// A collection property maps to one column. isComplex is set when the items are
				// complex, and isCollection is always 1.
				sqls.add(generateAddSimplePropToColSQL(storeVersion, eTypeNsID, eTypeID, tType, collectiontypePropertyID.toString(), Long.valueOf(storeTable.getID()), col.getID(), prop.getType().isComplexList(), true, metadataInfo));
			}	
		}
		return sqls;
	}

	/**
	 *  SQL for multiple Inserts of Relationships into System Table
	 * @param metadataInfo Metadata
	 */	
	public static List<String> generateInsertAllAssociationSetsSQLs(MetadataInfo metadataInfo) {
		
		// Builds one LODATA_SYS_ASSOCIATION_SETS insert per legacy association set of the
		// document, in the order of its keys. A set is skipped unless both its ends are
		// client-only or the call is for a bootstrap.
		List<String> sqls = new ArrayList<String>();

		StringBuilder sb = new StringBuilder();
				
		try {			
			// Any exception thrown while building the statements is rethrown unchecked, so a
			// failure part way through does not yield a partial list without any error.
			MapOfLegacyAssociationSet assocSets = metadataInfo.csdlDoc.getAssociationSets();
			Long conID, assocSetID, nsID, end1ID, end2ID;
			int caret1, caret2;
			for (String assocSetName : assocSets.keys()) {
				
				sb.setLength(0);
				LegacyAssociationSet assocSet = assocSets.get(assocSetName);
				LegacyAssociation assoc = assocSet.getAssociation();								
				EntitySet end1Set = assocSet.getFirstSet();
				EntitySet end2Set = assocSet.getSecondSet();	
				if ((!end1Set.isClientOnly() || !end2Set.isClientOnly()) && !metadataInfo.bootstrap) {
					continue;
				}
				// findContainer returns null when no container holds the set. The null dereference
				// that follows is caught by the surrounding catch and rethrown.
				EntityContainer container = findContainer(metadataInfo, end1Set);
				// In V2 the container ID is looked up by container name alone, and both entity set
				// IDs are scoped to that same container.
				conID = metadataInfo.idMap.getEntityContainerID(container.getName());							
				// The relationship is found by the association's qualified name, and it supplies
				// the namespace ID.
				Relationship rel = metadataInfo.relationships.get(assoc.getQualifiedName());
				nsID = metadataInfo.idMap.getNamespaceID(rel);				
				
				assocSetID = metadataInfo.idMap.getAssociationSetID(conID, assocSet);
				end1ID = metadataInfo.idMap.getEntitySetID(conID, end1Set);
				end2ID = metadataInfo.idMap.getEntitySetID(conID, end2Set);
				// Role numbers default to 1 for the first set and 2 for the second. When the set's
				// first role differs from the association's first role, the sets are listed in
				// reverse and the numbers swap to 2 and 1.
				caret1 = 1; // default case
				caret2 = 2;
				boolean assocSetFirstEnd = assocSet.getFirstRole().equals(assoc.getFirstRole());
				if (!assocSetFirstEnd) { // reversed entity sets
					caret1 = 2;
					caret2 = 1;
				}				
				
				sb.append("INSERT INTO LODATA_SYS_ASSOCIATION_SETS ( containerID, aSetID, name, namespaceID, assocID, end1SetID, end1Role, end2SetID, end2Role ) SELECT ");
				sb.append(conID + ",");
				sb.append(assocSetID + ",");
				// The association set's key is written as its name.
				sb.append("'" + assocSetName + "',");
				sb.append(nsID + ",");
				// assocID is read from LODATA_SYS_ASSOCIATIONS by namespace and unqualified
				// relationship name, so the association rows must already be inserted. With no
				// match, nothing is inserted.
				sb.append("assocID,");
				sb.append(end1ID + ",");
				sb.append(caret1 + ",");
				sb.append(end2ID + ",");
				sb.append(caret2);
				sb.append(" FROM LODATA_SYS_ASSOCIATIONS a");
				sb.append(" WHERE a.namespaceID=" + nsID);
				sb.append(" AND a.name='" + NameUtil.getNameFromQualifiedName(rel.getName()) + "'");						
			
				sqls.add(sb.toString());							
		
			}
			} 
			 catch (Exception e) {
			throw new IllegalStateException(e);

		}
		return sqls;
	}
		
	/**
	 * Recursively writes property-to-column rows for one complex property whose values live in the
	 * entity's table. pID is the comma-separated ID path so far, and each basic or enum leaf
	 * appends its own ID. For example, entity complex property 5 holding basic property 2 gives
	 * '5,2', and nested complex properties extend the path further.
	 */
	private static List<String> generateAddComplexPropertyToColSQL(MetadataInfo metadataInfo, Long eTypeNsID, Long eTypeID, int tType, ComplexType ctype, ComplexTypeMapper ctm, String pID, IDMapper idMap, Table storeTable, long storeVersion)
	{
		Long ctNsID = idMap.getNamespaceID(ctype);
		Long ctID = idMap.getComplexTypeID(ctNsID, ctype);
		
		// When the mapper has an is-null column, that column is mapped under the complex
		// property's own path, with isComplex set to 1.
		Column isNullCol = ctm.getIsNullColumn();
		List<String> statements = new ArrayList<String>();
		if (isNullCol != null) {
			statements.add(generateAddSimplePropToColSQL(storeVersion, eTypeNsID, eTypeID, tType, pID, Long.valueOf(storeTable.getID()), isNullCol.getID(), true, false, metadataInfo));
		}
		
		for (Property prop : ctype.getPropertyList())
		{
			String propName = prop.getName();
			if (prop.getType().isBasic() || prop.getType().isEnum())
			{
				// Leaf IDs are scoped to the complex type, with the complex-type flag set to true.
				Long propID = idMap.getPropertyID(ctNsID, ctID, true, propName);
				Column col = ctm.getPropertyMapping(propName);
				statements.add(generateAddSimplePropToColSQL(storeVersion, eTypeNsID, eTypeID, tType, pID + "," + propID.toString(), Long.valueOf(storeTable.getID()), col.getID(), false, false, metadataInfo));
			}
			else if (prop.getType().isComplex())
			{
				Long complexPropID = idMap.getComplexPropertyID(ctNsID, ctID, true, propName);
				ComplexTypeMapper ctm2 = ctm.getComplexTypePropertyMapper(propName);
				// A nested complex property recurses with its own mapper and a path extended by
				// its complex property ID.
				statements.addAll(generateAddComplexPropertyToColSQL(metadataInfo, eTypeNsID, eTypeID, tType, (ComplexType)prop.getType(), ctm2, pID + "," + complexPropID.toString(), idMap, storeTable, storeVersion));
			}
			else if (prop.getType().isStream())
			{	
				StreamPropertyMapper spm = ctm.getStreamPropertyMapper(propName);
				Long propID = idMap.getPropertyID(eTypeNsID, eTypeID, false, propName);
				statements.add(generateAddStreamPropToColSQL(Long.valueOf(storeTable.getID()), eTypeNsID, eTypeID, tType, propID.toString(), spm));
			}
			else if (prop.isNavigation())
			{
				// skip navigation properties
				continue;
			}
			else if (prop.isCollection()) 
			{
				Long collectiontypePropertyID = idMap.getCollectionTypePropertyID(ctNsID, ctID, true, propName);
				Column col = ctm.getPropertyMapping(propName);
				statements.add(generateAddSimplePropToColSQL(storeVersion, eTypeNsID, eTypeID, tType, pID + "," + collectiontypePropertyID.toString(), Long.valueOf(storeTable.getID()), col.getID(), prop.getType().isComplexList(), true, metadataInfo));
			}	
		}	
		return statements;
	}
	
	/**
	 * Writes one LODATA_SYS_STREAM_PROPERTY_TO_COLUMN_MAPPING row: pID as propIDs, then the four
	 * column IDs from the mapper in content type, ETag, edit link, read link order.
	 */
	private static String generateAddStreamPropToColSQL(Long tableID, Long eTypeNsID, Long eTypeID, int tType, String pID, StreamPropertyMapper spm)
	{
		StringBuilder col = new StringBuilder();
		col.append("INSERT INTO LODATA_SYS_STREAM_PROPERTY_TO_COLUMN_MAPPING ( ");
		col.append("tableID, namespaceID, typeID, tType, propIDs, contentTypeColID, etagColID, editLinkColID, readLinkColID ) VALUES (");
		col.append(tableID + ",");
		col.append(eTypeNsID + ",");
		col.append(eTypeID + ",");
		col.append(tType + ",");
		col.append("'" + pID + "',");
		col.append(spm.getContentTypeColumn().getID() + ",");
		col.append(spm.getETagColumn().getID() + ",");
		col.append(spm.getEditLinkColumn().getID() + ",");
		col.append(spm.getReadLinkColumn().getID() + ")");

		return (col.toString());				
	}
	
	/**
	 * Writes one property-to-column row. The isCollection column is added only for V4 or V4.01
	 * models on stores that support collection type properties, matching the two table layouts;
	 * otherwise the isCollection argument is not written.
	 */
	private static String generateAddSimplePropToColSQL(long storeVersion, Long eTypeNsID, Long eTypeID, int tType, String pID, Long tableID, Integer colID, boolean isComplex, boolean isCollection, MetadataInfo metadatainfo)
	{
		boolean generateIsCollection = false;
		
		if (metadatainfo.odataVersion.equals(ODataVersion.V4) || metadatainfo.odataVersion.equals(ODataVersion.V4_01))
		{
			generateIsCollection =
					StoreVersion.isSupported(StoreVersion.LODataFeature.COLLECTION_TYPE_PROPERTY_SUPPORT, storeVersion);	
		}
		
		StringBuilder col = new StringBuilder();
		if(generateIsCollection)
		{
			col.append("INSERT INTO LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING ( tableID, colID, namespaceID, typeID, tType, propIDs, isComplex, isCollection ) VALUES (");
		}
		else
		{
			col.append("INSERT INTO LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING ( tableID, colID, namespaceID, typeID, tType, propIDs, isComplex ) VALUES (");
		}
		col.append(tableID + ",");
		col.append(colID + ",");
		col.append(eTypeNsID + ",");
		col.append(eTypeID + ",");
		col.append(tType + ",");
		col.append("'" + pID + "',");
		col.append(isComplex ? "1" : "0");
		if(generateIsCollection)
		{
			col.append("," + (isCollection ? "1" : "0"));
		}
		col.append(")");

		return (col.toString());				
	}	
	
	/**
	 *  SQL for multiple Inserts of Columns into System Table
	 * @param sb 
	 * @param table Table
	 */	
	public static List<String> generateInsertColumnsSQLString(StringBuilder sb, Table table) {
		// Returns one LODATA_SYS_COLUMNS insert per column of table, reusing sb for each. Key
		// index, max length, precision and scale become NULL when unset, and isNullable is written
		// as 1 or 0.
		List<String> sqls = new ArrayList<String>();
		// Tables whose name starts with LODATA_SYS_ get INSERT ... SELECT ... WHERE EXISTS, so
		// their column rows are added only when a LODATA_SYS_TABLES row with this tableID exists.
		// Other tables get a plain VALUES insert.
		boolean isPerformingGlobalInsert = table.getName().startsWith("LODATA_SYS_");
		Iterator<Column> cols = table.getColumns();
		Column col;
		while (cols.hasNext()) {
			col = cols.next();
			sb.setLength(0);
			if(isPerformingGlobalInsert) {
				sb.append("INSERT INTO ").append("LODATA_SYS_COLUMNS ( tableID, colID, name, type, keyIdx, isNullable, maxLength, cPrecision, cScale ) SELECT ");
			} else {
				sb.append("INSERT INTO ").append("LODATA_SYS_COLUMNS ( tableID, colID, name, type, keyIdx, isNullable, maxLength, cPrecision, cScale ) VALUES (");
			}
			
			sb.append(table.getID() + ",");
			sb.append(col.getID() + ",");
			sb.append("'" + col.getName() + "',");
			sb.append(col.getDBType().getID() + ",");
			if (col.getKeyIndex() == null) {
				sb.append("NULL,");
			} else {
				sb.append(col.getKeyIndex() + ",");
			}

			String isNull;
			if (col.getIsNullable())
				isNull = "1";
			else isNull = "0";
			sb.append(isNull + ",");

			if (col.getMaxLength() == null) {
				sb.append("NULL,");
			} else {
				sb.append(col.getMaxLength() + ",");
			}

			if (col.getPrecision() == null) {
				sb.append("NULL,");
			} else {
				sb.append(col.getPrecision() + ",");
			}

			if (col.getScale() == null) {
				sb.append("NULL");
			} else {
				sb.append(col.getScale());
			}
			if(isPerformingGlobalInsert) {
				sb.append(" WHERE EXISTS (SELECT tableID FROM \"");
		        sb.append("LODATA_SYS_TABLES");
		        sb.append("\" WHERE tableID=");
		        sb.append(table.getID());
		        sb.append(" )");
			} else {
				sb.append(")");
			}
			sqls.add(sb.toString());
		}
		return sqls;
	}

	/**
	 *  SQL for Insert into System Table
	 * @param sb
	 * @param table Table
	 */	
	public static void generateInsertTableSQLString(StringBuilder sb, Table table)
	{
		// For a LODATA_SYS_ table, the insert is guarded by WHERE NOT EXISTS on the name, so
		// nothing is added when a row with that name is already present. Other tables get an
		// unconditional VALUES insert. sb is reset in both cases, and the caller reads the result
		// from it.
		if(table.getName().startsWith("LODATA_SYS_")) {
		sb.setLength(0);
		sb.append("INSERT INTO ").append("LODATA_SYS_TABLES ( tableID, name ) SELECT ");
		sb.append(table.getID() + ",");
		sb.append("'" + table.getName() + "'");
		sb.append(" WHERE NOT EXISTS (SELECT tableID FROM \"");
        sb.append("LODATA_SYS_TABLES");
        sb.append("\" WHERE name ='" + table.getName() + "'");
        sb.append(" )");
		} else {
			sb.setLength(0);
			sb.append("INSERT INTO ").append("LODATA_SYS_TABLES ( tableID, name ) VALUES (");
			sb.append(table.getID() + ",");
			sb.append("'" + table.getName() + "')");
		}
	}
	
	/**
	 *  SQL for Insert into System Table
	 * @param entitySet EntitySet
	 * @param metadatainfo MetadataInfo
	 */	
	public static String generateInsertEntitySetSQLString(EntitySet entitySet, MetadataInfo metadatainfo)
	{
		// Builds one LODATA_SYS_ENTITY_SETS insert. Its typeID is selected from LODATA_SYS_TYPES
		// by the entity type's namespace ID and local name, so the type row must already exist;
		// every other value is computed here.
		StringBuilder sb = new StringBuilder();
		
		boolean isML;
		
		// Media-link support is read from info.store, which therefore must be set.
		isML = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, metadatainfo.store.getStoreVersion());
		
		sb.setLength(0);
		// The container is found by the set's local name across all containers, and the first
		// container holding such a set is used.
		EntityContainer container = findContainer(metadatainfo, entitySet);
		Long cnNsID = null, cnID = null, esID = null;
		if(metadatainfo.odataVersion.equals(ODataVersion.V2)) {
			
			EntityType entityType = entitySet.getEntityType();
			cnID = metadatainfo.idMap.getEntityContainerID(container.getName());
			esID = metadatainfo.idMap.getEntitySetID(cnID, entitySet);
			Long eTypeNsID = metadatainfo.idMap.getNamespaceID(entityType);
			
			sb.append("INSERT INTO").append(" LODATA_SYS_ENTITY_SETS ( containerID, eSetID, eSetHash, name, namespaceID, typeID, tType ) SELECT ");
			sb.append(cnID + ",");
			sb.append(esID + ",");
			// The set's hash bytes are written as a lowercase hex literal with a 0x prefix,
			// filling the BINARY(20) eSetHash column.
			sb.append("0x" + HexUtil.toHexString(metadatainfo.entitySetToHash.get(entitySet.getQualifiedName())).toLowerCase() + ",");
			sb.append("'" + entitySet.getLocalName() + "',");
			sb.append(eTypeNsID + ",");		
			sb.append("typeID,");
			sb.append(entityType.isMedia() && isML ? 3 : 1);
			
			
			sb.append(" FROM LODATA_SYS_TYPES t WHERE t.namespaceID = " + eTypeNsID);
			sb.append(" AND t.name = '" + entityType.getLocalName() + "'");
		} else {
			// In V4 the container's namespace ID comes from the first schema that has a container
			// holding a set with this local name.
			DataSchema schema = findSchema(metadatainfo, entitySet);
			cnNsID = metadatainfo.idMap.getNamespaceID(schema);
			cnID = metadatainfo.idMap.getEntityContainerID(cnNsID,container.getName());
			esID = metadatainfo.idMap.getEntitySetID(cnNsID, cnID, entitySet);
			
			EntityType entityType = entitySet.getEntityType();
			Long eTypeNsID = metadatainfo.idMap.getNamespaceID(entityType);

			sb.append("INSERT INTO ").append("LODATA_SYS_ENTITY_SETS ( containerNamespaceID, containerID, eSetID, eSetHash, name, namespaceID, typeID, tType, isSingleton ) SELECT ");
			sb.append(cnNsID + ",");
			sb.append(cnID + ",");
			sb.append(esID + ",");
			sb.append("0x" + HexUtil.toHexString(metadatainfo.entitySetToHash.get(entitySet.getQualifiedName())).toLowerCase() + ",");
			sb.append("'" + entitySet.getLocalName() + "',");
			sb.append(eTypeNsID + ",");		
			sb.append("typeID,");
			sb.append(entityType.isMedia() && isML ? 3 : 1);
			// isSingleton is 1 for a singleton and 0 for an entity set.
			sb.append("," +(entitySet.isSingleton()?"1":"0"));
			
			sb.append(" FROM LODATA_SYS_TYPES t WHERE t.namespaceID = " + eTypeNsID);
			sb.append(" AND t.name = '" + entityType.getLocalName() + "'");
		}
		return sb.toString();
	}

	/**
	 * Find a DataSchema (XML namespace) in which the given EntitySet may be found.
	 * @param metadatainfo Metadata
	 * @param entitySet Entity Set
	 * @return Schema or null if not found.
	 */
	private static DataSchema findSchema(MetadataInfo metadatainfo,
			EntitySet entitySet) {
		// Matching is by local name only. If two schemas hold a set of the same name, the first
		// one in unsorted iteration order is returned.
		for (DataSchema schema : metadatainfo.csdlDoc.getDataSchemas().values()){
			final String ns = schema.getNamespace().toLowerCase(Locale.ENGLISH);
			if (MetadataInfo.isVocabularyElement(ns)) {
				continue;
			}
			for (EntityContainer container : schema.getEntityContainers().values()) {
				if (container.getEntitySets().has(entitySet.getLocalName())) {
					return schema;
				}	
			}
		}
		
		return null;
	}	

	/**
	 * Returns the first container in the whole document that holds an entity set with this local
	 * name, or null. Like findSchema, it ignores namespaces.
	 */
	public static EntityContainer findContainer(MetadataInfo metadataInfo,
			EntitySet entitySet) {
		for (EntityContainer container : metadataInfo.csdlDoc.getEntityContainers().values()) {
			if (container.getEntitySets().has(entitySet.getLocalName())) {
				return container;
			}
		}
		return null;
	}


	/**
	 * Builds an optional DELETE of the entity type's mapping row and one INSERT holding the IDs of
	 * the mapper's table and its fixed columns. The column list and trailing values depend on
	 * store features: rowNum needs NON_MERGEABLE, streamTableID needs
	 * STREAM_TABLE_PER_ENTITY_TYPE, and queryTableID needs ALLOW_DEFINING_QUERY_REMOVAL.
	 */
	public static List<String> generateReInsertEntityTypeMapSQLString(EntityType entityType, MetadataInfo metadataInfo, long storeVersion , boolean excludeInserts, boolean excludeDeletes)
	{
		boolean isML;
		
		isML = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, storeVersion);

		Long eTypeNsID = metadataInfo.idMap.getNamespaceID(entityType);
		Long eTypeID = metadataInfo.idMap.getEntityTypeID(eTypeNsID, entityType);
		EntityTypeMapper typeMap = metadataInfo.mapper.getEntityTypeMapper(entityType);
		
		List<String> sqls = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		
		Table storeTable = typeMap.getTable();
		// The media decision here uses the mapper's flag, not the entity type's isMedia.
		int tType = typeMap.getIsMediaEntity() && isML ? 3 : 1;
		// The DELETE filters by namespace and type only, so it removes the row whichever tType it
		// was stored with.
		if (!excludeDeletes) {
			sqls.add("DELETE FROM LODATA_SYS_ENTITY_TYPE_MAPPING where namespaceID = " + eTypeNsID 
					+ " and typeID = " + eTypeID);
		}
		
		// With inserts excluded, only the DELETE, if any, is returned.
		if (excludeInserts) { return sqls; }

		// ALLOW_DEFINING_QUERY_REMOVAL is tested first and selects the widest column list; the
		// stream-table list is the next choice, then the basic list.
		if (StoreVersion.isSupported(StoreVersion.LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL, storeVersion)){
			sb.append("INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID, streamTableID, queryTableID ) VALUES (");
		} else if (StoreVersion.isSupported(StoreVersion.LODataFeature.STREAM_TABLE_PER_ENTITY_TYPE, storeVersion)){
			sb.append("INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID, streamTableID ) VALUES (");
		} else {
			sb.append("INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID ) VALUES (");
		}
		sb.append(eTypeNsID + ",");
		sb.append(eTypeID + ",");
		sb.append(tType + ",");
		sb.append(storeTable.getID() + ",");
		sb.append(typeMap.getEntityIDColumn().getID() + ",");
		sb.append(typeMap.getEntitySetColumn().getID() + ",");
		sb.append(typeMap.getETagColumn().getID() + ",");
		sb.append(typeMap.getEditLinkColumn().getID() + ",");
		sb.append(typeMap.getActiveBitColumn().getID() + ",");
		sb.append(typeMap.getCopyTypeColumn().getID() + ",");
		sb.append(typeMap.getRefreshIndexColumn().getID() + ",");
		// Without media-link support, the four media columns in the list are filled with NULL.
		if (isML)
		{
			if (typeMap.getIsMediaEntity())
			{
				sb.append(typeMap.getMediaContentTypeColumn().getID() + ",");
				sb.append(typeMap.getMediaEditLinkColumn().getID() + ",");
				sb.append(typeMap.getMediaReadLinkColumn().getID() + ",");
				sb.append(typeMap.getMediaETagColumn().getID());
			}
			else
			{
				sb.append("NULL,NULL,NULL,NULL");
			}
		}
		else
		{
			sb.append("NULL,NULL,NULL,NULL");
		}

		if(StoreVersion.isSupported(StoreVersion.LODataFeature.NON_MERGEABLE, storeVersion)){
			sb.append("," + typeMap.getRowNum().getID());
		}

		if(StoreVersion.isSupported(StoreVersion.LODataFeature.STREAM_TABLE_PER_ENTITY_TYPE, storeVersion)){
			// A type without a stream table writes NULL, which the nullable streamTableID column
			// accepts.
			if (typeMap.getStreamTable()!= null)
				sb.append("," + typeMap.getStreamTable().getID()); 
			else sb.append(", NULL");
		}
		
		if (StoreVersion.isSupported(StoreVersion.LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL, storeVersion)) {
			sb.append("," + typeMap.getQueryTable().getID());		
		}
		
		sb.append(")");

		sqls.add(sb.toString());
		
		return sqls;
	}

    /**
     * Emits one statement per property of a structured type. Enum properties go to
     * LODATA_SYS_ENUM_PROPERTIES, basic and stream ones to LODATA_SYS_SIMPLE_PROPERTIES, complex
     * ones to LODATA_SYS_COMPLEX_PROPERTIES, and non-navigation collections to
     * LODATA_SYS_COLLECTION_PROPERTIES. Navigation properties produce nothing. tType == 2 tells
     * the ID lookups that the owner is a complex type.
     */
    public static List<String> generateAddStructTypeSQLs(final Long namespaceID, final Long typeID,
                                                   final StructureType structType, final int tType,
                                                   final IDMapper idMap, KeyIndex keyIndex) {    
      List<String> sql = new ArrayList<String>();

      StringBuilder sb = new StringBuilder();

      for (Property property : structType.getPropertyList()) {
        String propName = property.getName();

        // The builder is cleared per property, so appendLineToBuilder adds no separator and each
        // list entry is a single statement.
        sb.setLength(0);

        if (property.getType().isEnum()) {
          generateAddEnumPropertySQL(sb, idMap.getPropertyID(namespaceID, typeID, tType == 2, propName),
                                     namespaceID, typeID, tType, property, keyIndex, (EnumType)property.getType(), idMap);
          sql.add(sb.toString());
        } else if (property.getType().isBasic() || property.getType().isStream()) {
          generateAddSimplePropertySQL(sb, idMap.getPropertyID(namespaceID, typeID, tType == 2, propName),
                                       namespaceID, typeID, tType, property, keyIndex);
          sql.add(sb.toString());
        } else if (property.getType().isComplex()) {
          generateAddComplexPropertySQL(sb, idMap.getComplexPropertyID(namespaceID, typeID, tType == 2, propName),
                                        namespaceID, typeID, tType, property, (ComplexType)property.getType(), idMap);
          sql.add(sb.toString());
        } else {
          if (!property.isNavigation() && property.isCollection()) {
            generateAddCollectionPropertySQL(sb, idMap.getCollectionTypePropertyID(namespaceID, typeID, 
                                                        tType == 2, propName),
                                            namespaceID, typeID, tType, property, idMap);
            sql.add(sb.toString());
          }
        }
      }

      return sql;
    }

    /**
     * The enum's typeID is read by the SELECT from LODATA_SYS_TYPES using tType 4 and the enum's
     * local name in the enum's namespace. The enum type row must therefore be inserted first; if
     * none matches, no row is written.
     */
    private static void generateAddEnumPropertySQL(final StringBuilder sql, final Long propID, final Long namespaceID,
                                                   final Long typeID, final int typeType, final Property property, 
                                                   KeyIndex keyIndex, EnumType enumType, IDMapper idMap) {
      // underlyingType is the EdmType ID of the enum's base type.
      EdmType edm = DataTypeConverter.convertDataTypeToEdmType(enumType.getBaseType());

      Long enumNamespaceID = idMap.getNamespaceID(enumType);

      StringBuilder exSql = new StringBuilder();
      exSql.append("INSERT INTO ").append("LODATA_SYS_ENUM_PROPERTIES").append( " ");
      exSql.append("( namespaceID, typeID, tType, propID, underlyingType, name, keyIdx, isNullable, defaultValue, " +
                   "enumNamespaceID, enumTypeID, enumTType) ");
      exSql.append("SELECT ");// N.B. different with non-enum property
      exSql.append(namespaceID + ",");
      exSql.append(typeID + ",");
      exSql.append(typeType + ",");
      exSql.append(propID + ",");
      exSql.append(edm.getID() + ",");
      exSql.append(toSqlLiteral(property.getName()) + ",");

      // For entity types (tType 1 or 3), keyIdx is the key position from keyIndex, or NULL when
      // the property is not a key. Complex types always get NULL.
      switch (typeType) {
        case 1:
        case 3:
          Integer keyIndexValue = keyIndex.get(namespaceID, typeID, propID);
          if (null == keyIndexValue) {
            exSql.append("NULL,");
          } else {
            exSql.append(keyIndexValue + ",");
          }
          break;

        case 2:
          exSql.append("NULL,");
          break;

        default:
          ;
      }

      exSql.append((property.isNullable() ? "1" : "0").concat(","));
 
      if (property.getDefaultValue() == null) {
        exSql.append("NULL,");
      } else {
        // A default is written as its member's integer value in quotes, so a default member with
        // value 2 is stored as '2'.
        exSql.append("'" + ((EnumValue)property.getDefaultValue()).intValue() + "',");
      }

      exSql.append(enumNamespaceID + ",");
      exSql.append("typeID,4 "); // TTENUMTYPE = 4
      exSql.append("FROM " + "LODATA_SYS_TYPES");
      exSql.append(" WHERE namespaceID=" + enumNamespaceID);
      exSql.append(" AND tType=4"); // TTENUMTYPE = 4
      exSql.append(" AND name=" + toSqlLiteral(enumType.getLocalName()));
      appendLineToBuilder(sql, exSql.toString());
    }

    /**
     * A complex type owning a complex property gets a VALUES row with the mapper's complex type
     * ID, so it does not depend on the referenced type's LODATA_SYS_TYPES row being present yet.
     * Entity types instead select cTypeID from LODATA_SYS_TYPES by namespace, tType 2 and name.
     */
    private static void generateAddComplexPropertySQL(final StringBuilder sql, final Long propID, final Long namespaceID,
                                                      final Long typeID, final int orgTypeType, final Property property,  
                                                      ComplexType structType, IDMapper idMap) {
      Long nsID = idMap.getNamespaceID(structType);
      Long typeid = idMap.getComplexTypeID(nsID, structType);
      
      StringBuilder exSql = new StringBuilder();

      if (orgTypeType == 2) {
        exSql.append("INSERT INTO ").append("LODATA_SYS_COMPLEX_PROPERTIES").append(" ");
        exSql.append("( namespaceID, typeID, tType, propID, cTypeNamespaceID, cTypeID, ctType, name, isNullable )");
        exSql.append(" VALUES (");
        exSql.append(namespaceID + ",");
        exSql.append(typeID + ",");
        exSql.append(orgTypeType + ",");
        exSql.append(propID + ",");
        exSql.append(nsID + ",");
        exSql.append(typeid + ",");
        exSql.append("2,");//TTCOMPLEXTYPE
        exSql.append(toSqlLiteral(property.getName()) + ",");
        exSql.append(property.isNullable() ? "1" : "0");
        exSql.append(")");
      } else {
        // the complex type ID is looked up from the system types table
        exSql.append("INSERT INTO ").append("LODATA_SYS_COMPLEX_PROPERTIES").append(" ");
        exSql.append("( namespaceID, typeID, tType, propID, cTypeNamespaceID, cTypeID, ctType, name, isNullable ) ");
        exSql.append("SELECT ");
        exSql.append(namespaceID + ",");
        exSql.append(typeID + ",");
        exSql.append(orgTypeType + ",");
        exSql.append(propID + ",");
        exSql.append(nsID + ",");
        exSql.append("typeID,");
        exSql.append("2,");//TTCOMPLEXTYPE
        exSql.append(toSqlLiteral(property.getName()) + ",");
        exSql.append(property.isNullable() ? "1" : "0");
        exSql.append(" FROM " + "LODATA_SYS_TYPES");
        exSql.append(" WHERE namespaceID=" + nsID);
        exSql.append(" AND tType=2");
        exSql.append(" AND name=" + toSqlLiteral(structType.getLocalName()));
      }
      
      appendLineToBuilder(sql, exSql.toString());
    }
    
    /**
     * True only when the first argument is true, which callers pass for V4 and V4.01, and the
     * store version supports KEY_REFERENCE_SUPPORT.
     */
    private static boolean supportKeyReference(boolean enableKeyVertex, long liveVersion) {
      return enableKeyVertex && StoreVersion.isSupported(StoreVersion.LODataFeature.KEY_REFERENCE_SUPPORT, liveVersion);
    }

    /**
     * Writes a LODATA_SYS_SIMPLE_PROPERTIES row using the property's EdmType ID. The size facets
     * are written only where the EdmType says they apply and a value is set, so a maxLength of 0,
     * or a precision or scale of Integer.MAX_VALUE, is stored as NULL.
     */
    private static void generateAddSimplePropertySQL(final StringBuilder sql, final Long propID, final Long namespaceID,
                                                     final Long typeID, final int typeType, final Property property, 
                                                     KeyIndex keyIndex) {

      EdmType edm = DataTypeConverter.convertDataTypeToEdmType(property.getType());
      
      StringBuilder exSql = new StringBuilder();
      exSql.append("INSERT INTO ").append("LODATA_SYS_SIMPLE_PROPERTIES").append(" ");
      exSql.append("( namespaceID, typeID, tType, propID, edmType, name, keyIdx, isNullable, maxLength, pPrecision, pScale, defaultValue  ) ");
      exSql.append("VALUES (");
      exSql.append(namespaceID+",");
      exSql.append(typeID+",");
      exSql.append(typeType+",");
      exSql.append(propID+",");
      exSql.append(edm.getID()+",");
      exSql.append(toSqlLiteral(property.getName())+",");
      // Entity type properties (tType 1 or 3) take their key position from keyIndex, or NULL;
      // complex type properties always take NULL.
      switch (typeType) {
        case 3:
        case 1:
          Integer keyIndexValue = keyIndex.get(namespaceID, typeID, propID);
          if (null == keyIndexValue) {
            exSql.append("NULL,");
          } else {
            exSql.append(keyIndexValue + ",");
          }  
          break;
               
        case 2:
          exSql.append("NULL,");
          break;

        default:
          ; 
      }

      exSql.append((property.isNullable() ? "1" : "0").concat(","));
      if (edm.getMaxLengthAppliesToType() &&  property.getMaxLength() != 0) {
        exSql.append(property.getMaxLength()+ ",");
      } else {
        exSql.append("NULL,");
      }
      if (edm.getPrecisionAppliesToType() && property.getPrecision() != Integer.MAX_VALUE) {
        exSql.append(property.getPrecision()+ ",");
      } else {
        exSql.append("NULL,");
      }
      if (edm.getScaleAppliesToType() &&  property.getScale() != Integer.MAX_VALUE) {
        exSql.append(property.getScale()+ ",");
      } else {
        exSql.append("NULL,");
      }

      // The default value's text form is stored with its quotes doubled, or NULL when there is no
      // default.
      if (property.getDefaultValue() == null) {
        exSql.append("NULL");
      } else {
        // quotes inside the literal are doubled so the value stays one SQL string
        exSql.append("'" + property.getDefaultValue().toString().replace("'", "''") + "'");
      }

      exSql.append(")");
      appendLineToBuilder(sql, exSql.toString());
    }

    /**
     * Writes a LODATA_SYS_COLLECTION_PROPERTIES row. Basic item types get a VALUES row with only
     * itemEdmType set. Complex and enum item types get a SELECT that reads itemTypeID from
     * LODATA_SYS_TYPES by namespace, tType and name, so those type rows must already exist.
     */
    private static void generateAddCollectionPropertySQL(final StringBuilder sql, final Long propID, final Long namespaceID,
                                                         final Long typeID, final int typeType, final Property property,  
                                                         IDMapper idMap) {

      boolean isOrdered = false;
      boolean allowPositionalInsert = false;
      StringBuilder exSql = new StringBuilder();

      // The Ordered and PositionalInsert core annotations are read as boolean values, and a
      // missing annotation counts as false.
      Annotation isOrderedAnnotation = property.getAnnotations().get("Org.OData.Core.V1.Ordered");
      if (isOrderedAnnotation != null) {
        isOrdered = ((BooleanValue)(isOrderedAnnotation.getValue())).getValue();
      }
      Annotation allowPositionalInsertAnnotation = property.getAnnotations().get("Org.OData.Core.V1.PositionalInsert");
      if (allowPositionalInsertAnnotation != null) {
        allowPositionalInsert = ((BooleanValue)(allowPositionalInsertAnnotation.getValue())).getValue();
      }
      Long itemNamespaceID = null;
      Long itemTypeID = null;
      Integer itemTypeType = null;
      EdmType itemEdmTypes = null;
      // Describes the item type. A complex item gives its namespace, type ID and tType 2. An enum
      // item gives those with tType 4 plus the EdmType of its base type. Anything else gives only
      // its EdmType.
      DataType itemDataType = property.getDataType().getItemType();
      
      if (itemDataType.isComplex()) {
        ComplexType complexType = (ComplexType) itemDataType;
        itemNamespaceID = idMap.getNamespaceID(complexType);
        itemTypeID = idMap.getComplexTypeID(itemNamespaceID, complexType);
        itemTypeType = 2;
      } else if (itemDataType.isEnum()) {
        EnumType enumType = (EnumType) itemDataType;
        itemNamespaceID = idMap.getNamespaceID(enumType);
        itemTypeID = idMap.getEnumTypeID(itemNamespaceID, enumType);
        itemTypeType = 4;
        itemEdmTypes = DataTypeConverter.convertDataTypeToEdmType(itemDataType.getBaseType());
      } else {
        itemEdmTypes = DataTypeConverter.convertDataTypeToEdmType(itemDataType);
      }

      // A null item tType marks a basic item, which uses the VALUES form.
      if (itemTypeType == null) {
        exSql.append("INSERT INTO ").append("LODATA_SYS_COLLECTION_PROPERTIES").append(" ");
        exSql.append( "( namespaceID, typeID, tType, propID, itemNamespaceID, itemTypeID, itemTType, " +
                      "itemEdmType, name, isOrdered, isItemNullable, maxLength, pPrecision, pScale, " +
                      "allowPositionalInsert ) VALUES (");
        exSql.append(namespaceID + ",");
        exSql.append(typeID + ",");
        exSql.append(typeType + ",");
        exSql.append(propID + ",");

        if (itemNamespaceID == null) {
          exSql.append("NULL,");
        } else {
          exSql.append(itemNamespaceID + ",");
        }
        if (itemTypeID == null) {
          exSql.append("NULL,");
        } else {
          exSql.append(itemTypeID + ",");
        }
        exSql.append("NULL,");
        if (itemEdmTypes == null) {
          exSql.append("NULL,");
        } else {
          exSql.append(itemEdmTypes.getID() + ",");
        }
        exSql.append(toSqlLiteral(property.getName()) + ",");//name
        exSql.append((isOrdered ? "1" : "0").concat(","));
        exSql.append((property.isNullable() ? "1" : "0").concat(","));
        // Facets follow the simple-property rules, tested against the item's EdmType. Complex
        // items have no EdmType and get NULL for all three.
        if (itemEdmTypes != null && itemEdmTypes.getMaxLengthAppliesToType() &&  property.getMaxLength() != 0) {//maxLength
          exSql.append(property.getMaxLength() + ",");
        } else {
          exSql.append("NULL,");
        }

        if (itemEdmTypes != null && itemEdmTypes.getPrecisionAppliesToType() &&  property.getPrecision() != Integer.MAX_VALUE) {//pPrecision
          exSql.append(property.getPrecision() + ",");
        } else {
          exSql.append("NULL,");
        }
        if (itemEdmTypes != null && itemEdmTypes.getScaleAppliesToType() &&  property.getScale() != Integer.MAX_VALUE) {//pScale
          exSql.append(property.getScale() + ",");
        } else {
          exSql.append("NULL,");
        }
        exSql.append(allowPositionalInsert ? "1" : "0").append(")");
      } else {
        exSql.append("INSERT INTO ").append("LODATA_SYS_COLLECTION_PROPERTIES").append(" ");
        exSql.append( "( namespaceID, typeID, tType, propID, itemNamespaceID, itemTypeID, itemTType, " +
                      "itemEdmType, name, isOrdered, isItemNullable, maxLength, pPrecision, pScale, " +
                      "allowPositionalInsert ) SELECT ");
        exSql.append(namespaceID + ",");
        exSql.append(typeID + ",");
        exSql.append(typeType + ",");
        exSql.append(propID + ",");
        if (itemNamespaceID == null) {
          exSql.append("NULL,");
        } else {
          exSql.append(itemNamespaceID + ",");
        }
        // item type ID comes from the system types table
        exSql.append("typeID,");
        if (itemTypeType == null) {
          exSql.append("NULL,");
        } else  {
          exSql.append(itemTypeType + ",");
        }
        if (itemEdmTypes == null) {
          exSql.append("NULL,");
        } else {
          exSql.append(itemEdmTypes.getID() + ",");
        }
        exSql.append(toSqlLiteral(property.getName()) + ",");//name
        exSql.append((isOrdered ? "1" : "0").concat(","));
        exSql.append((property.isNullable() ? "1" : "0").concat(","));
        if (itemEdmTypes != null && itemEdmTypes.getMaxLengthAppliesToType() &&  property.getMaxLength() != 0) {//maxLength
          exSql.append(property.getMaxLength() + ",");
        } else {
          exSql.append("NULL,");
        }

        if (itemEdmTypes != null && itemEdmTypes.getPrecisionAppliesToType() &&  property.getPrecision() != Integer.MAX_VALUE) {//pPrecision
          exSql.append(property.getPrecision() + ",");
        } else {
          exSql.append("NULL,");
        }
        if (itemEdmTypes != null && itemEdmTypes.getScaleAppliesToType() &&  property.getScale() != Integer.MAX_VALUE) {//pScale
          exSql.append(property.getScale() + ",");
        } else {
          exSql.append("NULL,");
        }
        exSql.append(allowPositionalInsert ? "1" : "0");

        exSql.append(" FROM " + "LODATA_SYS_TYPES");
        exSql.append(" WHERE namespaceID=" + itemNamespaceID);


        // tType 2 looks up the complex type by name; the only other value reaching this point is
        // 4, the enum case.
        if (itemTypeType == 2) {
          exSql.append(" AND tType=2");
          exSql.append(" AND name=" + toSqlLiteral(((ComplexType)itemDataType).getLocalName()));
        } else { // enumType
          exSql.append(" AND tType=4");
          exSql.append(" AND name=" + toSqlLiteral(((EnumType)itemDataType).getLocalName()));
        }
      }
      
      appendLineToBuilder(sql, exSql.toString());
    }

    /**
     * Adds a semicolon and the line separator before sql only when the builder already has text,
     * so an empty builder receives sql alone.
     */
    private static void appendLineToBuilder(final StringBuilder builder, String sql) {
      if (builder.length() != 0) {
        builder.append(";" + NEW_LINE);
      }
      builder.append(sql);
    }

    /**
     * Quotes the same way as sqlLiteral: inner quotes are doubled and the result is wrapped in
     * single quotes. value must be non-null.
     */
    private static String toSqlLiteral(String value) {
      return "'" + value.replace("'", "''") + "'";
    }

    /**
     * Returns the LODATA_SYS_ENUM_TYPES row for enumType followed by one LODATA_SYS_ENUM_MEMBERS
     * row per member, in getMemberList() order. Every row uses tType 4 and the same namespace and
     * type IDs, and each member carries its own ID and long value.
     */
    public static List<String> generateInsertEnumTypeSQLString(MetadataInfo metaInfo, EnumType enumType) {
      List<String> sqlList = new ArrayList<String>();
      StringBuilder sql = new StringBuilder();

      Long namespaceID = metaInfo.idMap.getNamespaceID(enumType);

      Long enumTypeID = metaInfo.idMap.getEnumTypeID(namespaceID, enumType);
      sql.append("INSERT INTO " + "LODATA_SYS_ENUM_TYPES" + " ( namespaceID, typeID, tType, name, underlyingType, isFlags) VALUES (");
      sql.append(namespaceID + ",");
      sql.append(enumTypeID + ",");
      sql.append("4,");
      sql.append(toSqlLiteral(enumType.getLocalName()) + ",");
      // underlyingType is the EdmType ID of the type the enum derives from.
      sql.append(DataTypeConverter.convertDataTypeToEdmType(enumType.getDerivedFrom()).getID() + ",");
      sql.append((enumType.isFlags() ? "1" : "0").concat(")"));
      sqlList.add(sql.toString());

      for (EnumValue enumValue: enumType.getMemberList()) {
        sql.setLength(0);
        sql.append("INSERT INTO " + "LODATA_SYS_ENUM_MEMBERS" + " ( namespaceID, typeID, tType, memberID, name, value) VALUES (");
        sql.append(namespaceID + ",");
        sql.append(enumTypeID + ",");
        sql.append("4,");
        sql.append(metaInfo.idMap.getEnumMemberID(namespaceID.longValue(), enumTypeID.longValue(), enumValue) + ",");
        sql.append(toSqlLiteral(enumValue.getName()) + ",");
        sql.append(enumValue.longValue() + ")");
        sqlList.add(sql.toString());
      }

      return sqlList;
    }
    
    /**
     * Two lookup structures that generateKeyIndex fills and the type writers read. keyMap gives a
     * plain key property's position by namespace, type and property ID. keyPathMap holds the
     * KeyInfo entries that are written to LODATA_SYS_KEY_REFERENCES.
     */
    private static class KeyIndex {
      private Map<Long, Map<Long, Map<Long, Integer>>> keyMap;     
      private Map<Long, Map<Long, Map<Integer, KeyInfo>>> keyPathMap;

      KeyIndex(boolean needKeyPath) {
        keyMap = new HashMap<Long, Map<Long, Map<Long, Integer>>>();
        // keyPathMap exists only when key paths are needed. putKeyPath relies on it, and
        // generateKeyIndex calls putKeyPath only when key paths are enabled, throwing otherwise.
        if (needKeyPath) {
          keyPathMap = new HashMap<Long, Map<Long, Map<Integer, KeyInfo>>>();
        }
      }

      /**
       * Creates the nested maps on first use and records the key position, replacing any earlier
       * position for the same property.
       */
      public void put(long namespaceID, long typeID, long propID, int keyIndex) {
        Map<Long, Map<Long, Integer>> typeMap = keyMap.get(namespaceID);
        if (typeMap == null) {
          typeMap = new HashMap<Long, Map<Long, Integer>>();
          keyMap.put(namespaceID, typeMap);
        }

        Map<Long, Integer> propMap = typeMap.get(typeID);
        if (propMap == null) {
          propMap = new HashMap<Long, Integer>();
          typeMap.put(typeID, propMap);
        }

        propMap.put(propID, keyIndex);
      }

      /**
       * Returns null when the namespace, type or property is absent, which callers treat as "not a
       * key".
       */
      public Integer get(long namespaceID, long typeID, long propID) {
        Map<Long, Map<Long, Integer>> typeMap = keyMap.get(namespaceID);  
        Map<Long, Integer> propMap = (null == typeMap) ? null : typeMap.get(typeID);
        return (null == propMap)? null : propMap.get(propID);
      }

      public void putKeyPath(long namespaceID, long typeID, int keyIndex, KeyType type, String alias, String namePath, int colID, Integer refConColID) {
        Map<Long, Map<Integer, KeyInfo>>  typeMap = keyPathMap.get(namespaceID);
        if (typeMap == null) {
          typeMap = new HashMap<Long, Map<Integer, KeyInfo>>();
          keyPathMap.put(namespaceID, typeMap);
        }

        Map<Integer, KeyInfo> propMap = typeMap.get(typeID);
        if (propMap == null) {
          // A TreeMap keeps each type's entries sorted by key position, so
          // generateAddKeyReferencesSQL writes them in key order.
          propMap = new TreeMap<Integer, KeyInfo>();
          typeMap.put(typeID, propMap);
        }

        propMap.put(keyIndex, new KeyInfo(type, alias, namePath, colID, refConColID));
      }

      /**
       * Returns an empty map when key paths are disabled or the namespace has no entries;
       * otherwise it returns the type's entry from the namespace map as it is.
       */
      public Map<Integer, KeyInfo> getKeyPathMap(long namespaceID, long typeID) {
        if (keyPathMap != null) {
          Map<Long, Map<Integer, KeyInfo>>  typeMap = keyPathMap.get(namespaceID);
          if(null != typeMap) {
            return typeMap.get(typeID);
          } 
        } 

        return new HashMap<Integer, KeyInfo>();
      }
    }
}
