// Stand-in for the SAP mobile SDK's CertificateRequest (not served by any registry): a server's request for
// a client certificate, answered with proceed or ignore.
package com.sap.cloud.mobile.foundation.authentication;

import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class CertificateRequest {
    private final CertificateRequestCallback callback;
    private final String[] keyTypes;
    private final Principal[] principals;
    private final String host;
    private final int port;

    public CertificateRequest(CertificateRequestCallback callback, String[] keyTypes, Principal[] principals,
            String host, int port) {
        this.callback = callback;
        this.keyTypes = keyTypes;
        this.principals = principals;
        this.host = host;
        this.port = port;
    }

    public String[] getKeyTypes() {
        return keyTypes;
    }

    public Principal[] getPrincipals() {
        return principals;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public void proceed(PrivateKey privateKey, X509Certificate[] chain) {
        callback.proceed(privateKey, chain);
    }

    public void ignore() {
        callback.ignore();
    }
}
