// Stand-in for the SAP mobile SDK's AttestationInterceptor (not served by any registry): adds the
// attestation token the service keeps to each request as the X-MS-ATTESTATION-TOKEN header.
package com.sap.cloud.mobile.foundation.safetynet

import com.sap.cloud.mobile.foundation.common.ClientProvider
import okhttp3.Interceptor
import okhttp3.Response

class AttestationInterceptor(private val service: AttestationService) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = service.getAttestationToken()
        if (token == null || request.header(ClientProvider.HTTP_HEADER_X_MS_ATTESTATION_TOKEN) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(ClientProvider.HTTP_HEADER_X_MS_ATTESTATION_TOKEN, token).build())
    }
}
