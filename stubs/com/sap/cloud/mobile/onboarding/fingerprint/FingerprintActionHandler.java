// Stand-in for the SDK's onboarding FingerprintActionHandler (not in the tree, not served): the app class
// the fingerprint screens' settings or meta-data name.
package com.sap.cloud.mobile.onboarding.fingerprint;

import com.sap.cloud.mobile.onboarding.utility.ActionHandler;

public interface FingerprintActionHandler extends ActionHandler {
}
