/*
 * Converts exceptions into ServiceResult.FAILURE values with a ServiceErrorCode. Unknown-host,
 * timeout and interrupted IO exceptions map to fixed codes, and SDKExceptions carry their own
 * code. Any other exception gets the code of the first SDKExceptions found among its causes, or
 * UNKNOWN if there is none.
 */
package com.sap.cloud.mobile.foundation.common

import android.content.Context

import com.sap.cloud.mobile.foundation.R
import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult

import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

private fun Exception.sdkErrorCode() : ServiceErrorCode {
    return if (this is SDKExceptions) {
        this.code
    } else {
        // Walk the cause chain looking for an SDKExceptions
        var e: Throwable? = this
        var code = ServiceErrorCode.UNKNOWN
        // Walks outward from the direct cause; for example, a RuntimeException that wraps an
        // IOException that wraps an SDKExceptions yields the inner code, while a chain with no
        // SDKExceptions stays UNKNOWN.
        while (e?.cause != null) {
            val cause = e.cause
            if (cause is SDKExceptions) {
                code = cause.code
                break
            }
            e = cause
        }
        code
    }
}

fun <T> Exception.toServiceResultFailure(context: Context? = null): ServiceResult.FAILURE<T> {
    // Uses the exception's message, then the localized unknown-error text when a context is given,
    // then a fixed English fallback.
    val exceptionMessage = this.message ?: context?.getString(R.string.sdk_unknown_error) ?: "Unknown error"
    return when (this) {
        is UnknownHostException -> ServiceResult.FAILURE<T>(exceptionMessage, ServiceErrorCode.GENERAL_NO_NETWORK)
        is SocketTimeoutException -> ServiceResult.FAILURE<T>(exceptionMessage, ServiceErrorCode.TIME_OUT)
        is InterruptedIOException -> ServiceResult.FAILURE<T>(exceptionMessage, ServiceErrorCode.TIME_OUT)
        is SDKExceptions -> {
            ServiceResult.FAILURE<T>(exceptionMessage, this.code)
        }
        else -> ServiceResult.FAILURE<T>(exceptionMessage, this.sdkErrorCode())
    }
}
