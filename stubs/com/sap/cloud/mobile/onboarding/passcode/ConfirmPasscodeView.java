// Stand-in for the SDK's onboarding ConfirmPasscodeView (not in the tree, not served).
package com.sap.cloud.mobile.onboarding.passcode;

class ConfirmPasscodeView extends PasscodeView {
    ConfirmPasscodeView(ConfirmPasscodeActivity activity) {
        super(activity);
    }
}
