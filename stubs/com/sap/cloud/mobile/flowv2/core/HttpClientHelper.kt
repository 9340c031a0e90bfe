// Stand-in for the SDK's flowv2 HttpClientHelper (not in the tree, not served): builds the HTTP client the
// SDK services use for the server an AppConfig names, and hands it to ClientProvider.
package com.sap.cloud.mobile.flowv2.core

import android.app.Application
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.networking.AppHeadersInterceptor
import okhttp3.OkHttpClient

object HttpClientHelper {
    fun prepareHttpClient(application: Application, appConfig: AppConfig, onReady: (OkHttpClient) -> Unit) {
        val client = OkHttpClient.Builder()
            .addInterceptor(AppHeadersInterceptor(appConfig.appID))
            .build()
        ClientProvider.set(client)
        onReady(client)
    }
}
