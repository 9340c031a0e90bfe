// Stand-in for the SDK's onboarding PasscodeValidationActionHandler (not in the tree, not served): the app
// class the set-passcode screen's meta-data names for validation.
package com.sap.cloud.mobile.onboarding.passcode;

import com.sap.cloud.mobile.onboarding.utility.ActionHandler;

public interface PasscodeValidationActionHandler extends ActionHandler {
}
