// Stand-in for the SAP mobile SDK's OtpConfiguration (not served by any registry): the addresses of a
// one-time-passcode sign-in.
package com.sap.cloud.mobile.foundation.authentication;

public class OtpConfiguration {
    private final String authorizationEndpointUrl;
    private final String finishEndpointUrl;

    public OtpConfiguration(String authorizationEndpointUrl, String finishEndpointUrl) {
        this.authorizationEndpointUrl = authorizationEndpointUrl;
        this.finishEndpointUrl = finishEndpointUrl;
    }

    public String getAuthorizationEndpointUrl() {
        return authorizationEndpointUrl;
    }

    public String getFinishEndpointUrl() {
        return finishEndpointUrl;
    }
}
