// Stand-in for the SDK's onboarding WelcomeScreenActionHandler (not in the tree, not served): the app class
// the launch screen's settings or meta-data name.
package com.sap.cloud.mobile.onboarding.launchscreen;

import com.sap.cloud.mobile.onboarding.utility.ActionHandler;

public interface WelcomeScreenActionHandler extends ActionHandler {
}
