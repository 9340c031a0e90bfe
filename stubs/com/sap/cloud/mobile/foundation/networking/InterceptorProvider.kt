// Stand-in for the SAP mobile SDK's InterceptorProvider (not served by any registry): a service that
// gives ClientProvider interceptors to add to the shared HTTP client.
package com.sap.cloud.mobile.foundation.networking

import okhttp3.Interceptor

interface InterceptorProvider {
    /** An application interceptor to add, or null. */
    val interceptor: Interceptor?

    /** A network interceptor to add, or null. */
    val networkInterceptor: Interceptor?
}
