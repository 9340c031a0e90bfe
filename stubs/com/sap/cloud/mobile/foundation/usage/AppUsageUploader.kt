// Stand-in for the SAP mobile SDK's AppUsageUploader (not served by any registry): where and how usage
// data is uploaded.
package com.sap.cloud.mobile.foundation.usage

import com.sap.cloud.mobile.foundation.common.SettingsParameters
import java.io.File
import java.util.Date
import okhttp3.OkHttpClient

object AppUsageUploader {
    @JvmStatic
    fun getURL(settings: SettingsParameters): String =
        "${settings.backendUrl.trimEnd('/')}/mobileservices/application/${settings.applicationId}/usage/v1/upload"

    @JvmStatic
    fun writeJson(file: File, json: String) {
        file.writeText(json)
    }

    class UploadParam {
        var isSilent = false
        lateinit var client: OkHttpClient
        lateinit var url: String
        lateinit var target: String
        lateinit var currentStore: AppUsage.Store
        var currentStoreDate: Date? = null
        var currentStoreAppVersions: List<String> = emptyList()
        var unattributedStore: AppUsage.Store? = null
        var unattributedStoreDate: Date? = null
        var unattributedStoreAppVersions: List<String> = emptyList()
    }
}
