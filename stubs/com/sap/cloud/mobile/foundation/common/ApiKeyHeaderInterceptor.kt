// Stand-in for the SAP mobile SDK's ApiKeyHeaderInterceptor (not served by any registry): adds the
// application's API key (from the settings parameters) as the X-API-KEY header.
package com.sap.cloud.mobile.foundation.common

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val apiKey = SettingsProvider.get().apiKey
        if (apiKey.isNullOrEmpty() || request.header(ClientProvider.HTTP_HEADER_X_API_KEY) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(ClientProvider.HTTP_HEADER_X_API_KEY, apiKey).build())
    }
}
