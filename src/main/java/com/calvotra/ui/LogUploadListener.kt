/*
 * Logs the outcome of a log upload under the "LogUpload" tag, with a fixed text on success and the
 * failure's own message otherwise.
 */
package com.calvotra.ui

import android.util.Log

import com.sap.cloud.mobile.foundation.mobileservices.ServiceListener
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult

/**
 * Listener de upload de log
 */
class LogUploadListener : ServiceListener<Boolean?> {
    override fun onServiceDone(result: ServiceResult<Boolean?>) {
        // Any result that is not SUCCESS is cast to FAILURE to read its message.
        val message = when (result) {
            is ServiceResult.SUCCESS -> "Log uploaded successfully"
            else -> (result as ServiceResult.FAILURE).message
        }
        Log.d("LogUpload", message)
    }
}
