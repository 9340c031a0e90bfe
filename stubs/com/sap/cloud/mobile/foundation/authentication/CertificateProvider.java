// Stand-in for the SAP mobile SDK's CertificateProvider (not served by any registry): answers client
// certificate requests and forgets the certificate choices it keeps.
package com.sap.cloud.mobile.foundation.authentication;

public interface CertificateProvider {
    void onCertificateRequest(CertificateRequest request);

    /**
     * Forgets the certificate chosen for the server.
     */
    void clear(String host, int port);

    /**
     * Forgets every certificate choice.
     */
    void clear();
}
