package com.sap.cloud.mobile.foundation.mobileservices

/**
 * Specific error codes that can be returned by the various Kotlin services of mobile sdk foundation.
 */
public enum class ServiceErrorCode(internal val code: Int = -1) {
    /** Code is not available. */
    UNKNOWN(-1),

    /** Errors related to mobile logging service. */
    LOGGING_SERVICE_UPLOAD_EMPTY_LOG(1000),

    /** Errors related to usage analytics service. */
    USAGE_SERVICE_UPLOAD_EMPTY(2000),
    /**
     * Rejects an upload that comes too soon after the previous one.
     */
    USAGE_SERVICE_UPLOAD_TOO_FREQUENT(2001),

    /** Errors related to user service. */
    USER_SERVICE_USER_SESSION_IN_CCT_NOT_CLEARED(3000),

    /** Common errors for various services: logger/theme/attestation/usage/user. */
    /** No network */
    GENERAL_NO_NETWORK(9000),

    /** RequestTimeout */
    TIME_OUT(9001),

    /** User invalid */
    USER_SESSION_INVALID(9002),

    /** Errors related to theme download service. */
    THEME_DOWNLOAD_SERVICE_UNZIP_FAILURE(4001),
    /**
     * Returned when the server reports the theme unchanged, so the cached copy stays in use.
     */
    THEME_DOWNLOAD_SERVICE_THEME_NOT_MODIFIED(4002),
    THEME_DOWNLOAD_SERVICE_EMPTY_RESPONSE_BODY(4003),
    THEME_DOWNLOAD_SERVICE_THEME_IS_NOT_AVAILABLE(4004),

    /** Errors related to attestation service. */
    ATTESTATION_SERVICE_TOKEN_INVALID(5000),
    /**
     * The 4xxx and 5xxx groups are declared after 9xxx; lookups match on code, so declaration
     * order does not matter.
     */
    ATTESTATION_SERVICE_TOKEN_MISSING(5001),

    /**
     * Shares the 5xxx range with attestation errors, so codes must stay unique across groups.
     */
    INTEGRITY_SERVICE_TOKEN_ERROR(5002),

    /** Errors related to user service open auth. */
    REG_BLOCKED_BY_ADMIN(6001),
    /**
     * Codes are matched by value in toServiceErrorCode, so two constants must never share a code.
     */
    REG_WIPED_BY_ADMIN(6002),
    REG_BLOCKED_BY_NETWORK_POLICY(6003)
}
