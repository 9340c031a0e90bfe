// Stand-in for the SAP mobile SDK's ServiceListener (not served by any registry): the callback a
// mobile service reports a result to.
package com.sap.cloud.mobile.foundation.mobileservices

fun interface ServiceListener<T> {
    fun onServiceDone(result: ServiceResult<T>)
}
