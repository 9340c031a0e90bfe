package com.sap.odata.offline.sql;

public class SystemTablesGenerator {
    /**
     * Taken from the running platform, so the generated SQL text uses "\r\n" on Windows and "\n"
     * elsewhere. Code comparing statement text must not assume one form.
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
     * These follow V4_CREATE_REQUESTS_Y, where requestID comes first and there is no etag column.
     * Each position therefore differs from its V2 counterpart, and isRemoving sits at 9, not 10.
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

    private static final int TYPES_NAMESPACE_ID_IDX = 1;
    private static final int TYPES_TYPE_ID_IDX = 2;
    private static final int TYPES_TYPE_TYPE_IDX = 3;
    private static final int TYPES_NAME_IDX = 4;

    /**
     * The two name positions come before their namespace positions, so these indices follow a
     * select list rather than a table shown here. Keep them in step with the query that reads
     * them, not with declaration order.
     */
    private static final int METHOD_IMPORT_NAMESPACE_ID_IDX = 3;
    private static final int METHOD_IMPORT_NAME_IDX = 2;
    private static final int METHOD_NAMESPACE_ID_IDX = 3;
    private static final int METHOD_NAME_IDX = 2;
    private static final int METHOD_RETURN_TYPE_NAME_IDX = 4;
    private static final int METHOD_TYPE_IDX = 5;

    private static final int NAMESPACE_ID_IDX = 1;
    private static final int NAMESPACE_NAME_IDX = 2;

    /**
     * The numbering is not sequential in declaration order. Positions run from 1 to 19 with no
     * gaps, and that full range must stay matched with the reading query.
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

    private static final int PROP_TO_COL_MAP_COL_ID_IDX = 2;
    private static final int PROP_TO_COL_MAP_IS_COLLECTION_IDX = 8;
    private static final int PROP_TO_COL_MAP_IS_COMPLEX_IDX = 7;
    private static final int PROP_TO_COL_MAP_NAMESPACE_IDX = 3;
    private static final int PROP_TO_COL_MAP_PROP_HIERARCHY_IDX = 6;
    private static final int PROP_TO_COL_MAP_TABLE_ID_IDX = 1;
    private static final int PROP_TO_COL_MAP_TYPE_ID_IDX = 4;
    private static final int PROP_TO_COL_MAP_TYPE_TYPE_IDX = 5;

    private static final int RELATIONSHIP_ID_IDX = 1;
    private static final int RELATIONSHIP_NAME_IDX = 2;

    private static final int REL_TO_TABLE_MAP_ACTIVE_COL_ID_IDX = 5;
    private static final int REL_TO_TABLE_MAP_COPY_COL_ID_IDX = 6;
    private static final int REL_TO_TABLE_MAP_END1_COL_ID_IDX = 3;
    private static final int REL_TO_TABLE_MAP_END2_COL_ID_IDX = 4;
    private static final int REL_TO_TABLE_MAP_REFRESH_INDEX_IDX = 7;
    private static final int REL_TO_TABLE_MAP_RELATIONSHIP_ID_IDX = 1;
    private static final int REL_TO_TABLE_MAP_TABLE_ID_IDX = 2;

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

    private static final int STREAM_PROP_TO_COL_MAP_CONTENT_TYPE_COL_ID_IDX = 6;
    private static final int STREAM_PROP_TO_COL_MAP_EDIT_LINK_COL_ID_IDX = 8;
    private static final int STREAM_PROP_TO_COL_MAP_ETAG_COL_ID_IDX = 7;
    private static final int STREAM_PROP_TO_COL_MAP_NAMESPACE_IDX = 2;
    private static final int STREAM_PROP_TO_COL_MAP_PROP_HIERARCHY_IDX = 5;
    private static final int STREAM_PROP_TO_COL_MAP_READ_LINK_COL_ID_IDX = 9;
    private static final int STREAM_PROP_TO_COL_MAP_TABLE_ID_IDX = 1;
    private static final int STREAM_PROP_TO_COL_MAP_TYPE_ID_IDX = 3;
    private static final int STREAM_PROP_TO_COL_MAP_TYPE_TYPE_IDX = 4;

    private static final int TABLES_NAME_IDX = 2;
    private static final int TABLES_TABLE_ID_IDX = 1;

    private static final int V2_ENTITY_CONTAINER_ID_IDX = 1;
    private static final int V2_ENTITY_CONTAINER_IS_DEFAULT_IDX = 3;
    private static final int V2_ENTITY_CONTAINER_NAME_IDX = 2;

    private static final int V2_ESET_CONTAINER_ID_IDX = 1;
    private static final int V2_ESET_HASH_IDX = 3;
    private static final int V2_ESET_ID_IDX = 2;
    private static final int V2_ESET_NAMESPACE_IDX = 5;
    private static final int V2_ESET_NAME_IDX = 4;
    private static final int V2_ESET_TYPE_ID_IDX = 6;
    private static final int V2_ESET_TYPE_TYPE_IDX = 7;

    private static final int V2_METHOD_BOUND_IDX = 8;
    private static final int V2_METHOD_COMPOSABLE_IDX = 9;
    private static final int V2_METHOD_ESET_CONTAINER_ID_IDX = 6;
    private static final int V2_METHOD_ESET_ID_IDX = 3;
    private static final int V2_METHOD_HTTP_METHOD_IDX = 4;
    private static final int V2_METHOD_ID_IDX = 1;
    private static final int V2_METHOD_NAME_IDX = 2;
    private static final int V2_METHOD_RETURN_TYPE_NAME_IDX = 5;
    private static final int V2_METHOD_TYPE_IDX = 7;

    private static final int V2_NAV_PROPS_FROM_ROLE_IDX = 8;
    private static final int V2_NAV_PROPS_ID_IDX = 4;
    private static final int V2_NAV_PROPS_NAMESPACE_ID_IDX = 1;
    private static final int V2_NAV_PROPS_NAME_IDX = 5;
    private static final int V2_NAV_PROPS_RELATIONSHIP_IDX = 7;
    private static final int V2_NAV_PROPS_REL_NAMESPACE_IDX = 6;
    private static final int V2_NAV_PROPS_TYPE_ID_IDX = 2;
    private static final int V2_NAV_PROPS_TYPE_TYPE_IDX = 3;

    private static final int V2_REL_TO_TABLE_MAP_ACTIVE_COL_ID_IDX = 6;
    private static final int V2_REL_TO_TABLE_MAP_ASSOC_ID_IDX = 2;
    private static final int V2_REL_TO_TABLE_MAP_COPY_COL_ID_IDX = 7;
    private static final int V2_REL_TO_TABLE_MAP_END1_COL_ID_IDX = 4;
    private static final int V2_REL_TO_TABLE_MAP_END2_COL_ID_IDX = 5;
    private static final int V2_REL_TO_TABLE_MAP_NAMESPACE_IDX = 1;
    private static final int V2_REL_TO_TABLE_MAP_REFRESH_INDEX_IDX = 8;
    private static final int V2_REL_TO_TABLE_MAP_TABLE_ID_IDX = 3;

    private static final int V2_SIMPLE_PARAMETER_EDM_TYPE_IDX = 2;
    private static final int V2_SIMPLE_PARAMETER_MAXLENGTH_IDX = 6;
    private static final int V2_SIMPLE_PARAMETER_METHOD_ID_IDX = 4;
    private static final int V2_SIMPLE_PARAMETER_METHOD_INDEX_IDX = 5;
    private static final int V2_SIMPLE_PARAMETER_NAME_IDX = 1;
    private static final int V2_SIMPLE_PARAMETER_NULLABLE_IDX = 3;
    private static final int V2_SIMPLE_PARAMETER_PRECISION_IDX = 7;
    private static final int V2_SIMPLE_PARAMETER_SCALE_IDX = 8;

    private static final String NULL_VALUE = "NULL";
    /**
     * Equals the DEFAULT 1 of refreshSubset in every requests table. Changing one without the
     * other makes explicit and defaulted rows disagree.
     */
    private static final int REQUESTS_REFRESH_VALUE = 1;
    private static final int REPLACING_METADATA_ID_VALUE = 2;

    /**
     * These are public, so callers outside this class may depend on the numeric values.
     * Renumbering changes the meaning of anything already stored with them.
     */
    public static final int TYPE_ENTITY_TYPE = 1;
    public static final int TYPE_COMPLEX_TYPE = 2;
    public static final int TYPE_MEDIA_TYPE = 3;
    public static final int TYPE_ENUM_TYPE = 4;
    
    /**
     * propertyID is the only key, so a second row for the same id is rejected. Either value column
     * may be NULL, and a row may carry a number, a string, both or neither.
     */
    private static final String CREATE_PROPERTIES = "CREATE TABLE LODATA_SYS_PROPERTIES" + NEW_LINE +
            "(" + NEW_LINE +
            "    propertyID\tINTEGER NOT NULL PRIMARY KEY," + NEW_LINE +
            "    longValue\tBIGINT NULL," + NEW_LINE +
            "    stringValue\tLONG VARCHAR NULL," + NEW_LINE +
            "    SYNCHRONIZE ALL" + NEW_LINE +
            ")";


    /**
     * This is the widest V2 layout, and the only V2 variant with requestID and isRemoving.
     * requestID auto-increments but is not the key; requestName stays the primary key. The
     * V2_REQUESTS_* indices assume this layout, so positions 9 and 10 exist only here.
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
     * Same as CREATE_REQUESTS_YYY without requestID and isRemoving. Reading positions 9 or 10
     * against this table fails.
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
     * Also drops isNew, so this layout has seven columns and V2_REQUESTS_IS_NEW_DEFINING_QUERY_IDX
     * is out of range for it.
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
     * Only the first four columns are present: requestName, definingRequest, deltaLink and
     * refreshSubset. Indices 5 and above have no column behind them in this layout.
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
     * requestID is the primary key here, and requestName is only UNIQUE. The stream-info table's
     * foreign key needs requestID to be a key of this table. Duplicate names are still rejected.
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
     * Same as V4_CREATE_REQUESTS_Y without isRemoving, so V4_REQUESTS_IS_REMOVED_IDX has no column
     * in this layout.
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
     * The foreign key is checked at commit rather than per statement. Within one transaction a
     * stream-info row may therefore briefly reference a request that does not exist yet, or whose
     * row was just removed. The transaction must leave every requestID resolvable by the time it
     * commits. The composite key allows one etag per property path for each request; a repeated
     * path for the same request is rejected.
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

}
