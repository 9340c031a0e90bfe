// Stand-in for the SDK's onboarding EnterPasscodeView (not in the tree, not served).
package com.sap.cloud.mobile.onboarding.passcode;

class EnterPasscodeView extends PasscodeView {
    EnterPasscodeView(EnterPasscodeActivity activity) {
        super(activity);
    }
}
