// Stand-in for the SAP mobile SDK's CrashUtil (not served by any registry): uploads the crash logs in
// the application's "crashes" folder to the server with the shared HTTP client.
package com.sap.cloud.mobile.foundation.crash

import android.content.Context
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SDKUtils
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.common.toServiceResultFailure
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

object CrashUtil {
    /** Uploads each crash log; the result is the number uploaded. */
    @JvmStatic
    fun upload(context: Context, isOnline: Boolean): ServiceResult<Int> {
        val files = File(context.filesDir, "crashes").listFiles()?.filter { it.isFile } ?: emptyList()
        return try {
            val settings = SettingsProvider.get()
            val url = "${settings.backendUrl.trimEnd('/')}/mobileservices/application/${settings.applicationId}/crashreport/v1/upload"
            for (file in files) {
                val request = Request.Builder().url(url)
                    .header("X-Online-OData", isOnline.toString())
                    .post(file.asRequestBody("text/plain".toMediaType())).build()
                ClientProvider.get().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) error("${response.code}: ${SDKUtils.errorMessage(response)}")
                }
            }
            ServiceResult.SUCCESS(files.size)
        } catch (e: Exception) {
            e.toServiceResultFailure(context)
        }
    }
}
