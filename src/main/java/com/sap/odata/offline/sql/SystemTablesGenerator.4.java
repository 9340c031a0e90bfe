package com.sap.odata.offline.sql;

/**
 * Holds the CREATE TABLE text for the LODATA_SYS_* metadata tables. Each table is marked
 * SYNCHRONIZE DOWNLOAD, and the foreign keys tie them together, so a referenced table's key
 * columns must stay in step with every statement that points at it.
 */
public class SystemTablesGenerator {
  /**
   * Statements are split with the platform line separator, so the generated text differs between
   * systems only in line endings.
   */
  private static final String NEW_LINE = System.getProperty("line.separator");


  /**
   * Every column-ID reference is checked against LODATA_SYS_COLUMNS together with tableID, so each
   * referenced column must belong to the same mapped table. Checks run CHECK ON COMMIT, so rows
   * here may be inserted before the referenced table, type and column rows, as long as all exist
   * by commit.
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
   * The primary key includes propIDs and isComplex, so one column may map to several property
   * paths of the same type; propIDs is capped at 512 characters, which bounds how long a stored
   * property path can be.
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
   * This differs from CREATE_PROP_TO_COL_MAP_TABLE_N only by the isCollection column, which is not
   * part of the primary key, so two rows differing only in isCollection would collide.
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
   * Unlike the entity mapping, all four stream column IDs are NOT NULL and foreign-keyed, so each
   * stream property must have content-type, etag, edit-link and read-link columns in the same
   * table.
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
   * This layout keys a relationship by (namespaceID, assocID) and references
   * LODATA_SYS_ASSOCIATIONS; CREATE_RELATIONSHIP_TO_TABLE creates the same table name keyed by
   * relationshipID instead, so only one of the two can exist in a given database.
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
   * Here relationshipID is both the primary key and the foreign key into LODATA_SYS_RELATIONSHIPS,
   * so each relationship maps to at most one table.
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

  private static final String CREATE_NAMESPACE_TABLE =
    "CREATE TABLE LODATA_SYS_NAMESPACES" + NEW_LINE +
    "(" + NEW_LINE +
    "    ID	UNSIGNED INTEGER NOT NULL PRIMARY KEY," + NEW_LINE +
    "    name	VARCHAR(1536) NOT NULL," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * Creates the same table name as CREATE_CONTAINER_TABLE, but with a single ID key and no
   * namespace column, so the two layouts are mutually exclusive.
   */
  private static final String CREATE_CONTAINER_TABLE_V2 =
    "CREATE TABLE LODATA_SYS_ENTITY_CONTAINERS" + NEW_LINE +
    "(" + NEW_LINE +
    "    ID	UNSIGNED INTEGER NOT NULL PRIMARY KEY," + NEW_LINE +
    "    name	VARCHAR(1440) NOT NULL," + NEW_LINE +
    "    isDefault	BIT NOT NULL," + NEW_LINE +
    "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
    ")";

  /**
   * Containers are keyed per namespace here, so containerID only needs to be unique within one
   * namespaceID; there is no foreign key to LODATA_SYS_NAMESPACES.
   */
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
   * tType is part of the key, so the same typeID may appear once per tType within a namespace;
   * every other mapping table references this full three-part key.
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
   * An enum row must also exist in LODATA_SYS_TYPES under the same three-part key, checked at
   * commit, so both rows may be inserted in either order within one transaction.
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
}
