package com.sap.cloud.mobile.foundation.authentication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for managing the authentication ui callback.
 *
 */
public class AuthenticationUiCallbackManager {
    private static Logger sLogger = LoggerFactory.getLogger(AuthenticationUiCallbackManager.class);

    private static AuthenticationUiCallback sAuthenticationUiCallback = null;

    /**
     * Fallback used whenever no custom callback is set, so UI may be shown to authenticate by
     * default.
     */
    private static AuthenticationUiCallback sDefaultAuthenticationUiCallback = new AuthenticationUiCallback() {
        @Override
        public boolean allowShowingUiToAuthenticate() {
            return true;
        }
    };

    private AuthenticationUiCallbackManager() {}

    /**
     * Resolves the callback on every call, so a change made through setAuthenticationUiCallback
     * applies to the next check.
     */
    private static AuthenticationUiCallback getAuthenticationUiCallback() {
        if (sAuthenticationUiCallback != null) {
            sLogger.debug("getAuthenticationUiCallback returning a custom callback.");
            return sAuthenticationUiCallback;
        }

        sLogger.debug("getAuthenticationUiCallback returning the default callback.");
        return sDefaultAuthenticationUiCallback;
    }

    /**
     * Sets the callback to call when determining whether the SDK may show UI when performing authentication.
     *
     * To restore normal behavior (where UI may be shown), call this method with the callback argument set to null.
     *
     * @param callback Callback for authentication UI.
     */
    public static void setAuthenticationUiCallback(AuthenticationUiCallback callback) {
        sLogger.debug("setAuthenticationUiCallback called.  Is callback null? {}", callback == null);
        // Null is allowed and clears the custom callback, so getAuthenticationUiCallback returns
        // the default again.
        sAuthenticationUiCallback = callback;
    }

    /**
     * Helper function for getting the callback result.
     *
     * If no custom callback is set or the custom callback is null, the default callback will be used, which allows UI
     * to be shown.
     */
    public static boolean allowShowingUiToAuthenticate() {
        // The answer is not cached; a custom callback is asked again on every authentication
        // attempt.
        return getAuthenticationUiCallback().allowShowingUiToAuthenticate();
    }
}
