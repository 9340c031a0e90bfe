/*
 * Holds the process-wide OkHttpClient that SDK code gets through get(), plus a lazily built copy
 * that carries an API-key interceptor and a map of extra header values. set() must run before
 * get() or getWithApiKeyHeader(), which throw IllegalStateException otherwise. Each set() layers
 * the SDK's own network interceptors and those of registered InterceptorProvider services onto the
 * given client, drops the API-key copy and empties the header map. clear() returns the object to
 * its unset state, so a later set() fires the ClientProviderSet event again.
 */
package com.sap.cloud.mobile.foundation.common

import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import com.sap.cloud.mobile.foundation.mobileservices.SDKEvent
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.networking.ErrorResponseInterceptor
import com.sap.cloud.mobile.foundation.networking.InterceptorProvider
import com.sap.cloud.mobile.foundation.networking.SessionCreatedCheckInterceptor

import java.util.Collections

import okhttp3.OkHttpClient

import org.slf4j.LoggerFactory

/**
 * A singleton to provide the shared OkHttpClient reference.
 */
object ClientProvider {

    const val HTTP_HEADER_ACCEPT_LANGUAGE = "Accept-Language"
    const val HTTP_HEADER_X_APP_VERSION_INACTIVE = "X-APP-VERSION-INACTIVE"
    const val HTTP_HEADER_X_APP_VERSIONS_ACTIVE = "X-APP-VERSIONS-ACTIVE"
    const val HTTP_HEADER_X_MS_ATTESTATION = "X-MS-ATTESTATION"
    const val HTTP_HEADER_X_MS_ATTESTATION_TOKEN = "X-MS-ATTESTATION-TOKEN"
    const val HTTP_HEADER_X_MS_ATTESTATION_TOKEN_ERROR = "X-MS-ATTESTATION-TOKEN-ERROR"
    const val HTTP_HEADER_X_MS_ATTESTATION_TOKEN_EXPIRE_TIME = "X-MS-ATTESTATION-TOKEN-EXPIRE-TIME"
    const val HTTP_HEADER_X_API_KEY = "X-API-KEY"
    const val HTTP_HEADER_X_SMP_APPID = "X-SMP-APPID"
    const val HTTP_HEADER_X_SMP_DEVICEID = "X-SMP-DEVICEID"
    const val HTTP_HEADER_X_SMP_APP_VERSION = "X-APP-VERSION"
    const val HTTP_HEADER_X_SMP_SDK_VERSION = "X-SMP-SDK-VERSION"
    const val HTTP_HEADER_X_SMP_SALT_FACTOR = "X-SMP-SALT-FACTOR"

    private val logger = LoggerFactory.getLogger(ClientProvider::class.java)
    /**
     * Null until set() runs and null again after clear(); whether it is null decides if set()
     * fires ClientProviderSet.
     */
    private var okHttpClient: OkHttpClient? = null
    /**
     * Cache derived from okHttpClient; set() and clear() null it so getWithApiKeyHeader() rebuilds
     * it from the current base client.
     */
    private var okHttpClientWithApiKey: OkHttpClient? = null
    private val headers = HashMap<String, String>()

    /**
     * Set OkHttp Client
     */
    @JvmStatic
    @Synchronized
    fun set(client: OkHttpClient) {
        var mutableClient = client
        // The three SDK network interceptors are added before any service-supplied ones.
        mutableClient = mutableClient.addUniqueNetworkInterceptor(SessionCreatedCheckInterceptor(), false)
        mutableClient = mutableClient.addUniqueNetworkInterceptor(HttpHeadersInterceptor(), false)
        mutableClient = mutableClient.addUniqueNetworkInterceptor(ErrorResponseInterceptor(), false)
        // The ClientProviderSet event is only fired the first time a client is set.
        val fireEvent = okHttpClient == null
        // Add interceptors from services that implement InterceptorProvider
        for (service in SDKInitializer.services) {
            if (service is InterceptorProvider) {
                service.interceptor?.let { mutableClient = mutableClient.addUniqueInterceptor(it, false) }
                service.networkInterceptor?.let { mutableClient = mutableClient.addUniqueNetworkInterceptor(it, false) }
            }
        }
        okHttpClient = mutableClient
        // OkHttpClient changed, regenerate ...WithApiKey instance.
        okHttpClientWithApiKey = null
        // Header values put before this call are lost, so putHeader() calls have to come after
        // set().
        headers.clear()
        if (fireEvent) ApplicationStates.fireEvent(SDKEvent.ClientProviderSet)
    }

    /**
     * Get provided OkHttp Client
     *
     * @return OkHttp Client
     * @throws IllegalStateException if client not set yet.
     */
    @JvmStatic
    @Synchronized
    @Throws(IllegalStateException::class)
    fun get(): OkHttpClient {
        val client = okHttpClient
        if (client != null) {
            return client
        } else {
            val msg = "OkHttpClient reference is null. Use ClientProvider.set() method to provide an initialized OkHttpClient reference."
            logger.error(msg)
            throw IllegalStateException(msg)
        }
    }

    /**
     * Get OkHttp Client with Api Key header added.
     *
     * @return OkHttp Client
     * @throws IllegalStateException if client not set yet.
     */
    @Synchronized
    @Throws(IllegalStateException::class)
    fun getWithApiKeyHeader(): OkHttpClient {
        if (okHttpClientWithApiKey == null) {
            // newBuilder().build() makes a separate client with the base client's configuration,
            // so the API-key interceptor goes only onto this copy and not onto the client that
            // get() returns.
            okHttpClientWithApiKey = get().newBuilder().build()
                .addUniqueInterceptor(ApiKeyHeaderInterceptor(), false)
        }
        return okHttpClientWithApiKey!!
    }

    fun putHeader(name: String, value: String) {
        headers[name] = value
    }

    @JvmStatic
    fun getHeaders() : Map<String, String> { return Collections.unmodifiableMap(headers) }

    @JvmStatic
    @Synchronized
    fun clear() {
        okHttpClient = null
        okHttpClientWithApiKey = null
        headers.clear()
        // Also marks the HTTP client as not ready in ApplicationStates.
        ApplicationStates.httpClientReady = false
    }
}
