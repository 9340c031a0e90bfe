/*
 * Maps an integer to the first ServiceErrorCode with that code, or UNKNOWN when none matches.
 */
package com.sap.cloud.mobile.foundation.mobileservices

internal fun Int.toServiceErrorCode(): ServiceErrorCode {
    val identifiedErrorCode = ServiceErrorCode.values().filter { it.code == this }
    return if (identifiedErrorCode.isEmpty()) {
        ServiceErrorCode.UNKNOWN
    } else {
        identifiedErrorCode.first()
    }
}
