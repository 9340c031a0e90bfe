// Stand-in for the SAP mobile SDK's SDKUtils (not served by any registry): the shared JSON settings
// and small HTTP helpers of the SDK's services.
package com.sap.cloud.mobile.foundation.common

import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object SDKUtils {
    /** The JSON settings the SDK's models are read and written with: unknown keys are ignored. */
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    @JvmStatic
    fun getJson(): Json = json

    /** The error text of a failed response: its body when it has one, else its status message. */
    @JvmStatic
    fun errorMessage(response: Response): String {
        val body = try {
            response.peekBody(MAX_ERROR_BODY).string()
        } catch (e: Exception) {
            ""
        }
        return body.ifBlank { response.message }
    }

    /**
     * A call for a request the SDK sends on its own, not at the user's request. This build has no
     * sign-in screens that a call could raise, so it is the client's plain call.
     */
    @JvmStatic
    fun newSilentCall(client: OkHttpClient, request: Request): Call = client.newCall(request)

    private const val MAX_ERROR_BODY = 4096L
}
