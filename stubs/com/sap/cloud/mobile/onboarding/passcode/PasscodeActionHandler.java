// Stand-in for the SDK's onboarding PasscodeActionHandler (not in the tree, not served): the app class the
// passcode screens' meta-data names.
package com.sap.cloud.mobile.onboarding.passcode;

import com.sap.cloud.mobile.onboarding.utility.ActionHandler;

public interface PasscodeActionHandler extends ActionHandler {
}
