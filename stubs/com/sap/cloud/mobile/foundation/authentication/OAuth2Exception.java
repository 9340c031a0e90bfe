// Stand-in for the SAP mobile SDK's OAuth2Exception (not served by any registry): the error an OAuth
// authorization server returned.
package com.sap.cloud.mobile.foundation.authentication;

import java.io.IOException;

public class OAuth2Exception extends IOException {
    public OAuth2Exception(String error, String errorDescription, String errorUri, String state) {
        super(errorDescription != null ? error + ": " + errorDescription : error);
    }
}
