// Stand-in for the SAP mobile SDK's AuthenticationUiCallback (not served by any registry): asked whether a
// sign-in screen may be shown.
package com.sap.cloud.mobile.foundation.authentication;

public interface AuthenticationUiCallback {
    boolean allowShowingUiToAuthenticate();
}
