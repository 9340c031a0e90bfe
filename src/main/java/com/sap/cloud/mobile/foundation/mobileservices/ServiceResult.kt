package com.sap.cloud.mobile.foundation.mobileservices

/**
 * A call yields exactly one of FAILURE or SUCCESS; callers branch with an exhaustive when.
 */
public sealed class ServiceResult<out T> {
    /**
     * @property[message] exception returned from the service.
     * @property[code] Specific error code to identify error case.
     */
    public data class FAILURE<out T>(val message: String, val code: ServiceErrorCode = ServiceErrorCode.UNKNOWN) : ServiceResult<T>()
    /**
     * Data may itself be null when T is nullable; success does not imply a value.
     */
    public data class SUCCESS<out T>(val data: T) : ServiceResult<T>()
}
