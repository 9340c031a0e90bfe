// Stand-in for the SAP mobile SDK's BasicAuthInMemoryStore (not served by any registry): a basic
// authentication credential store kept in memory only.
package com.sap.cloud.mobile.foundation.authentication;

import java.util.HashMap;
import java.util.Map;

public class BasicAuthInMemoryStore implements BasicAuthCredentialStore {
    private final Map<String, String[]> credentials = new HashMap<>();

    @Override
    public synchronized String[] getCredential(String baseUrl, String realm) {
        return credentials.get(baseUrl + "\n" + realm);
    }

    @Override
    public synchronized void storeCredential(String baseUrl, String realm, String[] credential) {
        credentials.put(baseUrl + "\n" + realm, credential);
    }
}
