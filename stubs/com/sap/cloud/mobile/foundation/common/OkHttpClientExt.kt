// Stand-in for the SAP mobile SDK's OkHttpClient helpers (not served by any registry) that
// ClientProvider uses to add the SDK's interceptors once.
package com.sap.cloud.mobile.foundation.common

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The client with the interceptor added, unless one of the same class is there already: then the
 * client is returned as it is, or with that one replaced when [replace] is set.
 */
fun OkHttpClient.addUniqueInterceptor(interceptor: Interceptor, replace: Boolean): OkHttpClient {
    val builder = newBuilder()
    return if (builder.interceptors().addOrReplace(interceptor, replace)) builder.build() else this
}

/** The same as [addUniqueInterceptor] for the network interceptors. */
fun OkHttpClient.addUniqueNetworkInterceptor(interceptor: Interceptor, replace: Boolean): OkHttpClient {
    val builder = newBuilder()
    return if (builder.networkInterceptors().addOrReplace(interceptor, replace)) builder.build() else this
}

private fun MutableList<Interceptor>.addOrReplace(interceptor: Interceptor, replace: Boolean): Boolean {
    val index = indexOfFirst { it.javaClass == interceptor.javaClass }
    return when {
        index < 0 -> add(interceptor)
        replace -> {
            this[index] = interceptor
            true
        }
        else -> false
    }
}
