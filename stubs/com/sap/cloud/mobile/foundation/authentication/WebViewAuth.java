// Stand-in for the SAP mobile SDK's WebViewAuth (not served by any registry): the certificate provider the
// sign-in web view uses for client certificate requests.
package com.sap.cloud.mobile.foundation.authentication;

public final class WebViewAuth {
    private static CertificateProvider certificateProvider;

    private WebViewAuth() {
    }

    public static synchronized CertificateProvider getCertificateProvider() {
        return certificateProvider;
    }

    public static synchronized void setCertificateProvider(CertificateProvider provider) {
        certificateProvider = provider;
    }
}
