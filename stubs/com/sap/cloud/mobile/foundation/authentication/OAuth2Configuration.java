// Stand-in for the SAP mobile SDK's OAuth2Configuration (not served by any registry): the older form of an
// OAuth client's settings: its endpoints, client id and redirect address.
package com.sap.cloud.mobile.foundation.authentication;

public class OAuth2Configuration {
    private final String authorizationEndpointUrl;
    private final String tokenEndpointUrl;
    private final String clientId;
    private final String redirectUrl;

    public OAuth2Configuration(String authorizationEndpointUrl, String tokenEndpointUrl, String clientId,
            String redirectUrl) {
        this.authorizationEndpointUrl = authorizationEndpointUrl;
        this.tokenEndpointUrl = tokenEndpointUrl;
        this.clientId = clientId;
        this.redirectUrl = redirectUrl;
    }

    public String getAuthorizationEndpointUrl() {
        return authorizationEndpointUrl;
    }

    public String getTokenEndpointUrl() {
        return tokenEndpointUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
