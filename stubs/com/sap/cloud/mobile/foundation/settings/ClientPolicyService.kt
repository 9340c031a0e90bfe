// Stand-in for the SAP mobile SDK's ClientPolicyService (not served by any registry): fetches the client
// policies the server sets for the device or the user (JSON, one member per policy kind).
package com.sap.cloud.mobile.foundation.settings

import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SDKUtils
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.common.toServiceResultFailure
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.settings.policies.ClientPolicies
import com.sap.cloud.mobile.foundation.settings.policies.SettingsTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class ClientPolicyService {
    suspend fun retrieveClientPolicies(target: SettingsTarget): ServiceResult<ClientPolicies> =
        withContext(Dispatchers.IO) {
            try {
                val settings = SettingsProvider.get()
                val url = "${settings.backendUrl.trimEnd('/')}/mobileservices/application/${settings.applicationId}" +
                    "/policies/v1/${target.name.lowercase()}"
                ClientProvider.get().newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                    if (!response.isSuccessful) error("${response.code}: ${SDKUtils.errorMessage(response)}")
                    val json = response.body?.string() ?: error("Response has no body")
                    ServiceResult.SUCCESS(SDKUtils.json.decodeFromString(ClientPolicies.serializer(), json))
                }
            } catch (e: Exception) {
                e.toServiceResultFailure()
            }
        }
}
