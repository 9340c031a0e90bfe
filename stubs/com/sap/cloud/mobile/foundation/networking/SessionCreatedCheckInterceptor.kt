// Stand-in for the SAP mobile SDK's SessionCreatedCheckInterceptor (not served by any registry): a
// network interceptor that notes when the server opens a new session (a response setting a cookie)
// and passes every response on.
package com.sap.cloud.mobile.foundation.networking

import okhttp3.Interceptor
import okhttp3.Response
import org.slf4j.LoggerFactory

class SessionCreatedCheckInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.headers("Set-Cookie").isNotEmpty()) {
            logger.debug("Session cookie set by {}", response.request.url.host)
        }
        return response
    }

    private companion object {
        private val logger = LoggerFactory.getLogger(SessionCreatedCheckInterceptor::class.java)
    }
}
