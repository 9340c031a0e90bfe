// Stand-in for the SAP mobile SDK's OAuth2Token (not served by any registry): the tokens an OAuth token
// endpoint returned.
package com.sap.cloud.mobile.foundation.authentication;

public class OAuth2Token {
    private final String accessToken;
    private final String refreshToken;
    private final String tokenType;
    private final long expiresIn;

    public OAuth2Token(String accessToken, String refreshToken, String tokenType, long expiresIn) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
    }
}
