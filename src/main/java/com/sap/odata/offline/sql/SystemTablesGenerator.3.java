package com.sap.odata.offline.sql;

/**
 * Holds the CREATE TABLE statements for the LODATA_SYS_* system tables. The entity type mapping
 * table references LODATA_SYS_TABLES, LODATA_SYS_COLUMNS and LODATA_SYS_TYPES, so those tables
 * must be created before it. LODATA_SYS_TABLES must also precede LODATA_SYS_COLUMNS. Every table
 * ends with SYNCHRONIZE DOWNLOAD, so its rows are meant to come from the download side of
 * synchronization.
 */
public class SystemTablesGenerator {

    /**
     * The platform line separator is built into every statement below. The generated SQL text
     * differs between systems, but that only affects whitespace.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");

    /**
     * Both documents are stored as NOT NULL long text, so a row cannot hold only one of them. ID
     * is the sole key.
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
     * ID defaults to 1 and is the primary key. An insert that leaves ID out therefore always
     * targets key 1, and a second such insert fails on the duplicate key. argument is the only
     * nullable column.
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
     * tableID is the key other system tables point to. Names are limited to 128 characters.
     */
    private static final String CREATE_TABLES
            = "CREATE TABLE LODATA_SYS_TABLES" + NEW_LINE
            + "(" + NEW_LINE
            + "    tableID\tUNSIGNED INTEGER NOT NULL PRIMARY KEY," + NEW_LINE
            + "    name\tVARCHAR(128) NOT NULL," + NEW_LINE
            + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
            + ")";

    /**
     * Each column is keyed by (tableID, colID), so colID only needs to be unique within its table.
     * The foreign key needs LODATA_SYS_TABLES to exist before this statement runs. With CHECK ON
     * COMMIT the parent row only has to be present at commit, so column and table rows may be
     * inserted in either order within one transaction.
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
     * Layout 1 adds the four media column IDs as NULL columns and gives them no foreign keys. A
     * mapping row may leave them empty, and a value there is not checked against
     * LODATA_SYS_COLUMNS.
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
     * Layout 2 adds rowNumColID. Unlike the media columns it is NOT NULL and carries its own
     * foreign key into LODATA_SYS_COLUMNS, so every mapping row must name an existing row-number
     * column of its table by commit time.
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
     * Layout 3 adds streamTableID as a nullable column with no foreign key, so no constraint ties
     * it to LODATA_SYS_TABLES. All earlier keys and constraints are repeated unchanged.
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
}
