// Stand-in for the SAP mobile SDK's ThemeDownloadService (not served by any registry): fetches the
// application's theme archive from the server into the application's files ("theme.zip").
package com.sap.cloud.mobile.foundation.theme

import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SDKUtils
import com.sap.cloud.mobile.foundation.common.toServiceResultFailure
import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import java.io.File
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class ThemeDownloadService : MobileService() {
    /**
     * Downloads the theme; SUCCESS gives the saved archive, FAILURE says why there is none.
     *
     * @param force fetch even when the saved archive is current
     */
    suspend fun downloadTheme(serviceUrl: String, appId: String, force: Boolean = false): ServiceResult<File> =
        withContext(Dispatchers.IO) {
            val target = File(getApplication().filesDir, THEME_FILE)
            val builder = Request.Builder().url("${serviceUrl.trimEnd('/')}/mobileservices/application/$appId/theme/v1/theme.zip")
            if (!force && target.exists()) {
                builder.header("If-Modified-Since", java.util.Date(target.lastModified()).toGMTString())
            }
            try {
                ClientProvider.get().newCall(builder.build()).execute().use { response ->
                    when {
                        response.code == HttpURLConnection.HTTP_NOT_MODIFIED ->
                            ServiceResult.FAILURE("The theme has not changed.", ServiceErrorCode.THEME_DOWNLOAD_SERVICE_THEME_NOT_MODIFIED)
                        response.code == HttpURLConnection.HTTP_NOT_FOUND ->
                            ServiceResult.FAILURE("No theme is available.", ServiceErrorCode.THEME_DOWNLOAD_SERVICE_THEME_IS_NOT_AVAILABLE)
                        !response.isSuccessful -> ServiceResult.FAILURE("${response.code}: ${SDKUtils.errorMessage(response)}")
                        else -> {
                            val body = response.body?.bytes()
                            if (body == null || body.isEmpty()) {
                                ServiceResult.FAILURE("The theme response is empty.", ServiceErrorCode.THEME_DOWNLOAD_SERVICE_EMPTY_RESPONSE_BODY)
                            } else {
                                target.writeBytes(body)
                                ServiceResult.SUCCESS(target)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.toServiceResultFailure(getApplication())
            }
        }

    private companion object {
        private const val THEME_FILE = "theme.zip"
    }
}
