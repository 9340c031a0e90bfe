// Stand-in for the SAP mobile SDK's OAuth2Processor (not served by any registry): the base of the OAuth
// sign-in processors: the authorization address to show the user (authorization code grant) and the
// exchange of the returned code for tokens at the token endpoint.
package com.sap.cloud.mobile.foundation.authentication;

import android.net.Uri;

import com.sap.cloud.mobile.foundation.model.AbstractOAuthClient;
import com.sap.cloud.mobile.foundation.model.OAuthConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class OAuth2Processor {
    protected static final Logger logger = LoggerFactory.getLogger(OAuth2Processor.class);

    protected final String authorizationEndpoint;
    protected final String tokenEndpoint;
    protected final AbstractOAuthClient oAuthClient;
    protected final OkHttpClient httpClient;

    protected OAuth2Processor(final OAuth2Configuration configuration) {
        this(configuration, null);
    }

    protected OAuth2Processor(final OAuth2Configuration configuration, final OkHttpClient httpClient) {
        this(configuration.getAuthorizationEndpointUrl(), configuration.getTokenEndpointUrl(),
                new Client(configuration.getClientId(), configuration.getRedirectUrl()), httpClient);
    }

    protected OAuth2Processor(final OAuthConfig oAuthConfig) {
        this(oAuthConfig, oAuthConfig.getAllOAuthClients().get(0), null);
    }

    protected OAuth2Processor(final OAuthConfig oAuthConfig, final AbstractOAuthClient oAuthClient,
            final OkHttpClient httpClient) {
        this(oAuthConfig.getAuthorizationEndpoint(), oAuthConfig.getTokenEndpoint(), oAuthClient, httpClient);
    }

    private OAuth2Processor(final String authorizationEndpoint, final String tokenEndpoint,
            final AbstractOAuthClient oAuthClient, final OkHttpClient httpClient) {
        this.authorizationEndpoint = authorizationEndpoint;
        this.tokenEndpoint = tokenEndpoint;
        this.oAuthClient = oAuthClient;
        this.httpClient = httpClient != null ? httpClient : new OkHttpClient();
    }

    /**
     * Signs the user in and returns the tokens.
     */
    public abstract OAuth2Token authenticate() throws IOException;

    public abstract void cancelAuthentication();

    /**
     * The authorization address the user signs in at.
     */
    protected String getAuthenticationUri() {
        return Uri.parse(authorizationEndpoint).buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", oAuthClient.getClientID())
                .appendQueryParameter("redirect_uri", oAuthClient.getRedirectURL())
                .build().toString();
    }

    /**
     * Exchanges the authorization code for tokens at the token endpoint.
     */
    protected OAuth2Token requestToken(final String code) throws IOException {
        final Request request = new Request.Builder().url(tokenEndpoint).post(new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("code", code)
                .add("client_id", oAuthClient.getClientID())
                .add("redirect_uri", oAuthClient.getRedirectURL())
                .build()).build();
        try (Response response = httpClient.newCall(request).execute()) {
            final ResponseBody body = response.body();
            final String text = body != null ? body.string() : "";
            try {
                final JSONObject json = new JSONObject(text);
                if (!response.isSuccessful()) {
                    throw new OAuth2Exception(json.optString("error", String.valueOf(response.code())),
                            json.optString("error_description", null), json.optString("error_uri", null), null);
                }
                return new OAuth2Token(json.getString("access_token"), json.optString("refresh_token", null),
                        json.optString("token_type", "Bearer"), json.optLong("expires_in", 0));
            } catch (JSONException e) {
                throw new IOException("Invalid token response (" + response.code() + ").", e);
            }
        }
    }

    private static final class Client extends AbstractOAuthClient {
        private final String clientId;
        private final String redirectUrl;

        Client(final String clientId, final String redirectUrl) {
            this.clientId = clientId;
            this.redirectUrl = redirectUrl;
        }

        @Override
        public String getClientID() {
            return clientId;
        }

        @Override
        public String getRedirectURL() {
            return redirectUrl;
        }
    }
}
