// Stand-in for the SAP mobile SDK's HttpHeadersInterceptor (not served by any registry): adds the
// headers kept with ClientProvider.putHeader to each request that does not set them itself.
package com.sap.cloud.mobile.foundation.common

import okhttp3.Interceptor
import okhttp3.Response

class HttpHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        for ((name, value) in ClientProvider.getHeaders()) {
            if (request.header(name) == null) builder.header(name, value)
        }
        return chain.proceed(builder.build())
    }
}
