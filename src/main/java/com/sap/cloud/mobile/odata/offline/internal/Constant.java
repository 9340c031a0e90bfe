/*
 * Shared string literals for offline OData handling: patterns meant for String.format, URL path
 * fragments, header names, content types and names of custom query options. Several values are
 * built from other constants, such as REFERENCE_OPERATION_DELETE and the "$"-prefixed reference
 * variants of the generated ID values. Every String here except TRUE is a compile-time constant,
 * so Java inlines it into the classes that use it; after changing one, recompile those classes
 * too.
 */
package com.sap.cloud.mobile.odata.offline.internal;

/**
 * This class holds constant and literal values used across OfflineODataHandling
 *
 * This class is not public API and may change when ever necessary
 *
 */
public final class Constant {

    // Private construction prevents instantiation
    private Constant() {
    }

    // query params
    public static final String ODATA_MAXPAGESIZE = "odata.maxpagesize=%d";
    /**
     * Prepended to the generated ID prefixes below to form their reference forms, e.g. "$" +
     * "OfflineOData.NewID" gives "$OfflineOData.NewID".
     */
    public static final String DOLLAR_SIGN = "$";
    public static final String FORWARD_SLASH = "/";

    // default store name
    public static final String DEFAULT_STORE_NAME = "localstore";

    // error archive
    public static final String ERROR_ARCHIVE_URL = "ErrorArchive";

    // system proxy string format
    public static final String SYSTEM_PROXY_STREAM = "proxy_host=%s;proxy_port=%d;";

    // object store urls
    public static final String METADATA_URL = "/$metadata";
    /**
     * Entity set names and path pieces. Those with a leading "/" are appended after a resource
     * path, while the bare names stand alone.
     */
    public static final String REQUEST_ENTITY_URL = "RequestEntity";
    public static final String OFFLINEODATA_REQUEST_QUEUE = "RequestQueue";
    public static final String REFERENCE_OPERATION_URL = "/$ref";
    /**
     * Concatenates to "/$ref?$id=". The string ends at "=", so the entity id must be appended to
     * complete the query option.
     */
    public static final String REFERENCE_OPERATION_DELETE = REFERENCE_OPERATION_URL + "?$id=";
    public static final String LINKS_OPERATION_URL = "/$links/";
    public static final String GET_VALUE_URL = "/$value";

    // general header
    public static final String HEADER_SDK_VERSION = "X-SMP-SDK-VERSION";
    /**
     * Header name values. The entries with the "OfflineOData." prefix share a namespace with the
     * error, request and event names further down.
     */
    public static final String CLIENT_INSTANCE_ID = "Client-Instance-ID";
    public static final String OFFLINEODATA_CUSTOM_HEADER = "OfflineOData.CustomHeader";
    public static final String OFFLINEODATA_CUSTOM_HEADERS = "CustomHeaders";

    // general value
    public static final String TRUE = Boolean.TRUE.toString().toLowerCase();

    //backend sevice url
    public static final String MOBILINK_URL = "/MobiLink/ServletAsync";

    // generated upload name headers
    public static final String GENERATED_TRANSACTION_ID_HEADER_VALUE_PREFIX = "OfflineOData.NewID";
    /**
     * Evaluates to "$OfflineOData.NewID". It is the same text as the upload category reference
     * value at 120.
     */
    public static final String GENERATED_TRANSACTION_ID_REFERENCE_HEADER_VALUE_PREFIX = DOLLAR_SIGN
            + GENERATED_TRANSACTION_ID_HEADER_VALUE_PREFIX;
    /**
     * Holds the same text as its prefix. No suffix is appended here.
     */
    public static final String GENERATED_TRANSACTION_ID_HEADER_VALUE = GENERATED_TRANSACTION_ID_HEADER_VALUE_PREFIX;

    /**
     * Same literal as the transaction ID prefix. The transaction and upload category constants
     * therefore compare equal, and each pair yields the same header values.
     */
    public static final String GENERATED_UPLOAD_CATEGORY_HEADER_VALUE_PREFIX = "OfflineOData.NewID";
    public static final String GENERATED_UPLOAD_CATEGORY_REFERENCE_HEADER_VALUE_PREFIX = DOLLAR_SIGN
            + GENERATED_UPLOAD_CATEGORY_HEADER_VALUE_PREFIX;
    public static final String GENERATED_UPLOAD_CATEGORY_HEADER_VALUE = GENERATED_UPLOAD_CATEGORY_HEADER_VALUE_PREFIX;

    /**
     * Content Types
     */
    public static final String BINARY_STREAM_CONTENT_TYPE = "application/binary";

    /**
     * A MIME type with a charset parameter, used for UTF-8 character streams. The binary stream
     * type above has no parameter.
     */
    public static final String CHAR_STREAM_UTF8_CONTENT_TYPE = "text/plain;charset=utf-8";

    /**
     * The error, request and event names share the "OfflineOData." namespace with the custom
     * header value at 104.
     */
    public static final String OFFLINEODATA_ERROR = "OfflineOData.Error";

    public static final String OFFLINEODATA_REQUEST = "OfflineOData.Request";

    public static final String OFFLINEODATA_EVENT = "OfflineOData.Event";

    /*
     * Navigation properties
     */
    public static final String SAP_ISLOCAL = "sap.islocal";
    /**
     * These names follow the "sap." dotted form of SAP_ISLOCAL, and spelling and case must match
     * exactly where they are looked up.
     */
    public static final String SAP_HAS_PENDING_CHANGES = "sap.hasPendingChanges";
    public static final String SAP_COMPUTE_HAS_LOCAL_RELATIVES = "sap.computeHasLocalRelatives";
    public static final String SAP_COMPUTE_HAS_RELATIVES_WITH_PENDING_CHANGES = "sap.computeHasRelativesWithPendingChanges";
    public static final String SAP_INERRORSTATE = "sap.inerrorstate";
    public static final String SAP_UPSERTEDLASTDOWNLOAD = "sap.upsertedlastdownload";
    public static final String SAP_ENTITYEXISTS = "sap.entityexists";
}
