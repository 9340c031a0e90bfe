// Stand-in for the SAP mobile SDK's BasicAuthCredentialStore (not served by any registry): keeps basic
// authentication credentials (user name and password) by server and realm.
package com.sap.cloud.mobile.foundation.authentication;

public interface BasicAuthCredentialStore {
    /**
     * The user name and password kept for the server and realm, or null.
     */
    String[] getCredential(String baseUrl, String realm);

    void storeCredential(String baseUrl, String realm, String[] credentials);
}
