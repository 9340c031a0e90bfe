// Stand-in for the SAP mobile SDK's OAuth2Exception (not served by any registry): the error an OAuth
// authorization server returned.
package com.sap.cloud.mobile.foundation.authentication;

import java.io.IOException;

public class OAuth2Exception extends IOException {
    private final String error;
    private final String errorDescription;
    private final String errorUri;
    private final String state;

    public OAuth2Exception(String error, String errorDescription, String errorUri, String state) {
        super(errorDescription != null ? error + ": " + errorDescription : error);
        this.error = error;
        this.errorDescription = errorDescription;
        this.errorUri = errorUri;
        this.state = state;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorUri() {
        return errorUri;
    }

    public String getState() {
        return state;
    }
}
