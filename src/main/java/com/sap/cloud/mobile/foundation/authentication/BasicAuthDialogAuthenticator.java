package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of OkHttp Authenticator that prompts the granting of credentials for basic auth.
 *
 * Prompting in the UI can be gated by providing a callback using
 * {@link com.sap.cloud.mobile.foundation.authentication.AuthenticationUiCallbackManager#setAuthenticationUiCallback(
 * AuthenticationUiCallback)}.
 *
 */
public class BasicAuthDialogAuthenticator implements Authenticator {
    private static Logger sLogger = LoggerFactory.getLogger(BasicAuthDialogAuthenticator.class);

    private final ReentrantLock flowLock = new ReentrantLock();
    private boolean allowInsecureBasicAuth = false;
    private BasicAuthCredentialStore basicAuthCredentialStore;

    /**
     * Constructs a basic auth authenticator with the default in-memory store.
     */
    public BasicAuthDialogAuthenticator() {
        this.basicAuthCredentialStore = new BasicAuthInMemoryStore();
    }

    /**
     * Constructs a basic auth authenticator with the passed in store. An in-memory store will be used if the argument
     * is null.
     *
     * @param basicAuthCredentialStore
     *         to store credentials
     */
    public BasicAuthDialogAuthenticator(BasicAuthCredentialStore basicAuthCredentialStore) {
        this.basicAuthCredentialStore =
                basicAuthCredentialStore == null ? new BasicAuthInMemoryStore() : basicAuthCredentialStore;
    }

    /**
     * Constructs a basic auth authenticator with the passed in store.
     *
     * @param basicAuthCredentialStore
     *         to store credentials
     * @param allowInsecureBasicAuth
     *         whether insecure basic auth, i.e. over HTTP, is allowed.
     */
    public BasicAuthDialogAuthenticator(BasicAuthCredentialStore basicAuthCredentialStore,
            boolean allowInsecureBasicAuth) {
        this.basicAuthCredentialStore =
                basicAuthCredentialStore == null ? new BasicAuthInMemoryStore() : basicAuthCredentialStore;

        this.allowInsecureBasicAuth = allowInsecureBasicAuth;
        if (allowInsecureBasicAuth) {
            sLogger.warn("BasicAuthDialogAuthenticator was constructed with the option allowInsecureBasicAuth set to " +
                    "true.");
        }
    }

    /**
     * Retrieves the basic auth credentials for the given base URL and realm.
     *
     * If useStoredCredentials is true, the store is checked first.  If no credentials are found there, a dialog is
     * shown for the user to provide credentials (if UI is allowed and the app is in the foreground), and the
     * provided credentials are stored for future retrieval.
     *
     * @param baseUrl
     *         scheme, host, and port of the server
     * @param realm
     *         protection space for the authentication challenge
     * @param useStoredCredentials
     *         whether credentials stored for future use should be used.
     * @return the credentials.  If not available, an empty array will be returned.
     */
    String[] getBasicAuthCredentials(String baseUrl, String realm, boolean useStoredCredentials) {
        // Stays empty when stored credentials are unusable and no dialog is shown, the app is in
        // the background, or the wait is interrupted; callers treat anything other than length 2
        // as no credentials.
        String[] result = new String[0];

        // Always block out basic auth UIs.  For example, we don't want to show multiple dialogs to retrieve the
        // basic auth credentials.
        flowLock.lock();
        try {
            if (useStoredCredentials) {
                // First, check stored credentials.
                String[] stored = basicAuthCredentialStore.getCredential(baseUrl, realm);
                // Only a username and password pair counts as a hit. A null or malformed entry
                // falls through to the dialog.
                if (stored != null && stored.length == 2) {
                    return stored;
                }
            }

            try {
                if (AuthenticationUiCallbackManager.allowShowingUiToAuthenticate()) {
                    if (AppLifecycleCallbackHandler.getInstance().isInForeground()) {
                        result = showBasicAuthDialog();
                        if (result.length == 2) {
                            // Only a complete pair from the dialog is stored, so a dismissed
                            // dialog never overwrites stored credentials.
                            basicAuthCredentialStore.storeCredential(baseUrl, realm, result);
                        }
                    } else {
                        sLogger.debug("Not showing basic auth dialog because the app is not in the foreground.");
                    }
                } else {
                    sLogger.debug("Not showing basic auth dialog because authenticationUiCallback returned false.");
                }
            } catch (InterruptedException ex) {
                sLogger.warn("InterruptedException while getting basic auth credentials: {}", ex.getMessage());
                // Restores the interrupt flag so the calling thread still sees the interrupt after
                // the empty result is returned.
                Thread.currentThread().interrupt();
            }
        } finally {
            // Released in finally so an early return of stored credentials or an exception cannot
            // leave other challenges blocked.
            flowLock.unlock();
        }
        return result;
    }

    /**
     * Shows the dialog activity to the user for getting the credentials.
     *
     * @return username, password provided by the user.  If the user didn't provide either, an empty array will be
     * returned.
     * @throws InterruptedException if interrupted while waiting for credentials from the user.
     */
    private String[] showBasicAuthDialog() throws InterruptedException {
        // Use a countdown latch to wait for the activity to send back the credentials.
        final CountDownLatch latch = new CountDownLatch(1);

        // The results are placed here.  Index 0 will be the username, index 1 will be the password.
        final String[] credentials = new String[2];

        AppLifecycleCallbackHandler lifecycleHandler = AppLifecycleCallbackHandler.getInstance();
        Activity activity = lifecycleHandler.getActivity();
        if (activity == null) {
            sLogger.warn("Foreground activity is not available; BasicAuthDialogAuthenticator cannot show " +
                    "UI to authenticate.");
            return new String[0];
        }

        // The callback fills credentials and then releases the latch. The thread waiting in
        // latch.await resumes only after that, so it reads the values that were set.
        activity.startActivity(BasicAuthActivity.createStartIntent(activity,
                new BasicAuthActivity.Callback() {
                    @Override
                    public void credentials(String username, String password) {
                        credentials[0] = username;
                        credentials[1] = password;
                        latch.countDown();
                    }
                }));

        // Wait for the activity to return credentials.
        latch.await();

        // Only the username is checked. A null password with a non-null username is still returned
        // and passed to Credentials.basic.
        if (credentials[0] == null) {
            // The user must have dismissed the dialog, so send back an empty list.
            return new String[0];
        }
        return credentials;
    }

    /**
     * Handles authentication challenges.
     *
     * If the scheme of the request is "http", the request will not be authenticated if this authenticator is
     * constructed with allowInsecureBasicAuth set to false, which is the default.
     *
     * @return An authenticated request or null indicating authentication is unsuccessful.
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Request request = response.request();
        HttpUrl originalUrl = request.url();
        // Checked before the lock or any prompt, so HTTP challenges never show a dialog unless
        // allowInsecureBasicAuth is set.
        if (originalUrl.scheme().equalsIgnoreCase("http")) {
            // We only attempt basic auth over HTTP if the option to allow it is set.
            if (!allowInsecureBasicAuth) {
                sLogger.error("Ignoring basic auth challenge over insecure (HTTP) connection.");
                return null;
            }

            sLogger.warn("BasicAuthDialogAuthenticator will attempt to handle basic auth challenge over HTTP " +
                    "because it was configured to be insecure.");
        }

        // The baseUrl is the scheme, host name, and port.  If the port is not specified, it uses a default port.
        String baseUrl = new HttpUrl.Builder()
                .scheme(originalUrl.scheme())
                .host(originalUrl.host())
                .port(originalUrl.port())
                .build()
                .toString();

        String realm = getRealm(response);
        // Without a quoted realm there is no key for the credential store, so the challenge is not
        // answered.
        if (realm == null) {
            return null;
        }

        // Stored credentials are used only on the first challenge. If priorResponse is set, the
        // stored pair was already sent and rejected, so the user is prompted again instead of
        // repeating it.
        String[] credentials = getBasicAuthCredentials(baseUrl, realm, response.priorResponse() == null);

        if (credentials.length != 2) {
            return null; // null indicates no attempt to authenticate.
        }

        // 407 is the proxy authentication challenge.
        String headerName = response.code() == 407 ? "Proxy-Authorization" : "Authorization";
        String credential = Credentials.basic(credentials[0], credentials[1]);

        // Removing first replaces credentials from an earlier failed attempt rather than sending
        // two headers.
        return request.newBuilder()
                .removeHeader(headerName)
                .addHeader(headerName, credential)
                .build();
    }

    /**
     * Get realm from response.
     *
     * Only the quoted-string format (realm="...") is supported.
     *
     * @param response the response.
     * @return the realm, or null if it could not be found.
     */
    private String getRealm(Response response) {
        // Get the www-authenticate header value, or proxy-authenticate for a 407 challenge
        String wwwAuthenticateString =
                response.header(response.code() == 407 ? "proxy-authenticate" : "www-authenticate");
        if (wwwAuthenticateString == null) {
            sLogger.error("Could not get realm: www-authenticate header in basic auth challenge was null.");
            return null;
        }

        // Matches "basic" anywhere in the header, case-insensitively, so the realm is read from
        // text after the first occurrence, even if another scheme comes first.
        int basicIndex = wwwAuthenticateString.toLowerCase(Locale.getDefault()).indexOf("basic");

        if (basicIndex < 0) {
            sLogger.error("Could not get realm: response was not a basic auth challenge.  www-authenticate header: " +
                    "{}", wwwAuthenticateString);
            return null;
        }


        // realmAndBeyond keeps its original case because the returned realm is split from it. Only
        // the startsWith check uses the lowercased copy.
        String realmAndBeyond = wwwAuthenticateString.substring(basicIndex + "basic".length());
        String realmSubstring = realmAndBeyond.trim().toLowerCase(Locale.getDefault());
        String realmFormat = "realm=\"";
        if (!realmSubstring.startsWith(realmFormat)) {
            // Currently not supported.
            sLogger.error("Realm is not in the www-authenticate header: {}", wwwAuthenticateString);
            return null;
        }

        // Now that the realm string is found to be in the expected format, get the realm value.
        String[] realmAndRemainder = realmAndBeyond.split("\"");
        // Catches an opening quote with nothing after it. For realm=" the split returns a single
        // element.
        if (realmAndRemainder.length < 2) {
            sLogger.error("Realm is not in expected format.  www-authenticate header: {}", wwwAuthenticateString);
            return null;
        }

        // realmAndRemainder[1] will be the realm value.
        return realmAndRemainder[1];
    }
}
