// Stand-in for the SAP mobile SDK's CertificateRequestCallback (not served by any registry): receives the
// answer to a client certificate request.
package com.sap.cloud.mobile.foundation.authentication;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public interface CertificateRequestCallback {
    void proceed(PrivateKey privateKey, X509Certificate[] chain);

    void ignore();
}
