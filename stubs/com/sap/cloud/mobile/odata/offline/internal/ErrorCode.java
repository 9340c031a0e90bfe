// Stands in for the SAP mobile SDK class com.sap.cloud.mobile.odata.offline.internal.ErrorCode (not in the tree):
// the offline provider's own error codes, written from its callers. Codes are those of the same names in
// OfflineODataErrorName; the HTTP status follows the exception class OfflineODataExceptionBuilder gives each code.
package com.sap.cloud.mobile.odata.offline.internal;

import java.util.HashMap;
import java.util.Map;

public enum ErrorCode {
    BINDING_PARAMETER_TYPE_NOT_SUPPORTED(-10444, 501, "Binding parameter type not supported."),
    CAN_NOT_LOCATE_PROPERTY_WITH_NAME_PATH(-10491, 400, "Cannot locate the property with name path '%s' in entity type '%s'."),
    CONFLICT_MBT_CLIENT_INSTANCE_ID(-10468, 400, "A Client-Instance-ID custom header conflicts with the MBT client instance ID."),
    COULD_NOT_DETERMINE_ENTITY_ID_FOR_TRANSACTION_ID(-10337, 500, "Could not determine the entity of the transaction ID."),
    CREATE_READONLY_ENTITY_INSTANCE(-10350, 400, "Entity type '%s' is read-only and cannot be created."),
    DATA_TYPE_NOT_SUPPORTED_SCP(-10260, 501, "Data type '%s' is not supported."),
    ERROR_CANCEL_NO_DOWNLOAD(-10303, 404, "There is no download to cancel."),
    ERROR_CANCEL_NO_UPLOAD(-10304, 404, "There is no upload to cancel."),
    ERROR_DELETING_CLIENT_INSTANCE_ID(-10470, 500, "Error deleting the MBT client instance ID."),
    ERROR_EMPTY_METADATA(-10477, 400, "The metadata is null or empty."),
    ERROR_FETCHING_CLIENT_INSTANCE_ID(-10469, 500, "Error fetching the MBT client instance ID."),
    ERROR_INCOMPATIBLE_METADATA(-10478, 400, "The new metadata has changes that are incompatible with the metadata of the store."),
    ERROR_METADATA_VERSION_MISMATCH(-10479, 400, "The OData version of the store '%s' does not match the version of the metadata '%s'."),
    ERROR_PREVIOUS_METADATA_NOT_FOUND(-10476, 500, "The previous client-only metadata was not found."),
    FAIL_TO_GENERATE_DEFAULT_ENCRYPTION_KEY(-10460, 500, "Failed to generate the default encryption key."),
    FATAL_INTERNAL_ERROR(-10111, 500, "Fatal internal error."),
    GENERAL_INTERNAL_ERROR(-10467, 500, "General internal error."),
    GENERATE_ID_NOT_ALLOWED_WHEN_UPLOAD(-10364, 400, "Generating an ID is not allowed when an upload category is set."),
    INVALID_BATCH_TYPE(-10325, 500, "Invalid batch type."),
    INVALID_CUSTOM_COOKIE(-10173, 400, "Invalid custom cookie '%s' with value '%s'."),
    INVALID_CUSTOM_HEADER(-10156, 400, "Invalid custom header '%s' with value '%s'."),
    INVALID_DATA_TYPE_FROM_X_SCRIPT(-10319, 500, "Data type '%s' cannot be converted."),
    INVALID_EDM_TYPE_TO_X_SCRIPT(-10318, 500, "EDM type '%s' is not supported."),
    INVALID_ENTITY_OPERATION(-10326, 400, "The entity operation is not allowed."),
    INVALID_HTTP_METHOD_FOR_ACTION_V4(-10438, 400, "An OData V4 action must be invoked with POST."),
    INVALID_LINK_OPERATION(-10327, 400, "The link operation is not allowed."),
    INVALID_MEDIA_TYPE(-10323, 501, "Failed to determine the media type of the content."),
    INVALID_PAGE_SIZE_SCP(-10257, 400, "The page size must be greater than zero."),
    INVALID_REQUEST_FOR_GENERATE_TRANSACTION_ID(-10336, 400, "Generating a transaction ID is only supported for entities."),
    INVALID_REQUEST_FOR_GENERATE_UPLOAD_CATEGORY(-10365, 400, "Generating an upload category is only supported for entities."),
    INVALID_REQUEST_TYPE(-10322, 500, "Invalid request type '%s'."),
    INVALID_RESPONSE_TYPE_TO_X_SCRIPT(-10320, 500, "Invalid response type '%s'."),
    INVALID_STORE_PATH_SCP(-10256, 400, "The store path must be a file URL."),
    INVALID_STORE_STATE(-10321, 500, "Invalid store state '%s'."),
    INVALID_STRING_TRANSACTION_ID(-10333, 400, "The transaction ID must not be empty."),
    INVALID_STRING_UPLOAD_CATEGORY(-10363, 400, "The upload category must not be empty."),
    INVALID_TIMEOUT_VALUE(-10317, 400, "The timeout must be greater than zero."),
    KEY_ALIAS_NAME_IS_NOT_UNIQUE(-10489, 400, "Key alias name '%s' is not unique in entity type '%s'."),
    KEY_PROPERTY_REF_TO_NULLABLE_COMPLEX_PROPERTY(-10495, 400, "Key path '%s' in entity type '%s' refers to a nullable complex property."),
    KEY_PROPERTY_REF_TO_NULLABLE_NAVIGATION_PROPERTY(-10492, 400, "Key path '%s' in entity type '%s' refers to a nullable navigation property."),
    KEY_PROPERTY_REF_TO_NULLABLE_PROPERTY_ITEM(-10496, 400, "Key path '%s' in entity type '%s' refers to nullable property '%s' of type '%s'."),
    KEY_REFERENCE_NOT_ENABLED(-10497, 412, "Key references through navigation keys are not enabled."),
    METADATA_NOT_LOADED(-10309, 500, "The metadata is not loaded."),
    MISSING_PAYLOAD(-10147, 400, "No payload is provided."),
    NAME_PATH_LOCATED_IS_NOT_A_SIMPLE_PROPERTY(-10493, 400, "Name path '%s' in entity type '%s' is not a simple property."),
    NAVIGATION_KEY_COULD_NOT_BE_NULLABLE(-10490, 400, "Navigation key '%s' in entity type '%s' cannot go through nullable property '%s'."),
    NAVIGATION_KEY_PATH_IS_DUPLICATED(-10494, 400, "Navigation key path '%s' in entity type '%s' is duplicated."),
    NO_EDIT_LINK_FOR_DELETE_STREAM(-10409, 400, "The stream has no edit link to delete."),
    NO_EDIT_LINK_FOR_UPLOAD_STREAM(-10263, 400, "The stream has no edit link to upload to."),
    NO_READ_EDIT_LINK_FOR_DOWNLOAD_STREAM(-10262, 400, "The stream has no read or edit link to download from."),
    NO_TARGET_ENTITY_FOR_DELETE_LINK(-10267, 400, "The link to delete has no target entity."),
    NO_TRANSACTION_ID_ASSOCIATED(-10334, 400, "The transaction ID has no associated entity."),
    NO_UPLOAD_CATEGORY_ASSOCIATED(-10367, 400, "No upload category is associated."),
    NULLIFYING_NON_NULL_PARAMETER(-10439, 400, "Parameter '%s' of '%s' is not nullable."),
    PART_KEY_WERE_REFER_IN_NAVIGATION_KEY(-10488, 400, "Entity type '%s' refers in a navigation key to part of the key of entity type '%s'."),
    PROPERTY_NOT_FOUND_NS_TYPE(-10313, 500, "Property '%s' not found in type '%s.%s'."),
    QUERY_ON_WRONG_ENTITY_SET(-10351, 400, "The query must be on entity set '%s', not '%s'."),
    REQUEST_EXISTS(-10227, 400, "Defining query '%s' does not exist."),
    REQUEST_NOT_EXISTS(-10411, 404, "Defining query '%s' does not exist."),
    SEND_STORE_NOTE_TOO_LONG(-10427, 400, "The send store note is longer than 120 characters: '%s'."),
    SERVICE_ROOT_NOT_ABSOLUTE(-10191, 400, "The service root must be an absolute URL."),
    STORE_NOT_OPEN(-10058, 412, "The store is not open."),
    SYNC_FILE_OPERATION_INTERRUPTED(-10339, 503, "The %s operation was interrupted."),
    TRANSACTION_ID_FROM_NEW_ENTITY(-10335, 400, "The transaction ID refers to an entity that has no ID yet."),
    UNABLE_TO_DETERMINE_URL(-10268, 500, "Unable to determine the URL."),
    UNRECOGNIZED_DATA_TYPE(-10440, 500, "Parameter '%s' of '%s' has an unrecognized data type."),
    UNRECOGNIZED_PARAMETER(-10437, 400, "Parameter '%s' of '%s' is not recognized."),
    UNSUPPORTED_UNDO_OPTION(-10464, 501, "Only string literal values can be undone."),
    UPLOAD_CATEGORY_FROM_NEW_ENTITY(-10366, 400, "The upload category refers to an entity that has no ID yet."),
    SYNC_FILE_FAILED_AUTH_REQUIRED(-10343, 401, "The request requires credentials.", true);

    private static final Map<Integer, ErrorCode> BY_CODE = new HashMap<>();

    static {
        for (ErrorCode errorCode : values()) {
            BY_CODE.put(errorCode.code, errorCode);
        }
    }

    private final int code;
    private final int httpStatusCode;
    private final String message;
    private final boolean authRetry;

    ErrorCode(int code, int httpStatusCode, String message) {
        this(code, httpStatusCode, message, false);
    }

    ErrorCode(int code, int httpStatusCode, String message, boolean authRetry) {
        this.code = code;
        this.httpStatusCode = httpStatusCode;
        this.message = message;
        this.authRetry = authRetry;
    }

    /**
     * Returns the constant with the given code; a code none of them has (such as most codes of the
     * store engine) gives GENERAL_INTERNAL_ERROR.
     */
    public static ErrorCode getByCode(int code) {
        ErrorCode errorCode = BY_CODE.get(code);
        return errorCode == null ? GENERAL_INTERNAL_ERROR : errorCode;
    }

    public int getCode() {
        return code;
    }

    /** A String.format template; callers pass the values for its placeholders in order. */
    public String getMessage() {
        return message;
    }

    public int getHTTPStatusCode() {
        return httpStatusCode;
    }

    /** Whether the failed operation may be retried once after the authentication is reloaded. */
    public boolean getAuthRetry() {
        return authRetry;
    }
}
