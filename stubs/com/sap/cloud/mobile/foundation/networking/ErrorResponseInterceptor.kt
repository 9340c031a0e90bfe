// Stand-in for the SAP mobile SDK's ErrorResponseInterceptor (not served by any registry): a network
// interceptor that logs the error responses the shared client receives and passes every response on.
package com.sap.cloud.mobile.foundation.networking

import okhttp3.Interceptor
import okhttp3.Response
import org.slf4j.LoggerFactory

class ErrorResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            logger.debug("{} {} answered {} {}", response.request.method, response.request.url, response.code, response.message)
        }
        return response
    }

    private companion object {
        private val logger = LoggerFactory.getLogger(ErrorResponseInterceptor::class.java)
    }
}
