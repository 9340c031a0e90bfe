// Stand-in for the SDK's onboarding ActivationActionHandler (not in the tree, not served): the app class
// the activation screen's settings name.
package com.sap.cloud.mobile.onboarding.activation;

import com.sap.cloud.mobile.onboarding.utility.ActionHandler;

public interface ActivationActionHandler extends ActionHandler {
}
