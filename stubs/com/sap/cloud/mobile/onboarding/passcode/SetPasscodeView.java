// Stand-in for the SDK's onboarding SetPasscodeView (not in the tree, not served).
package com.sap.cloud.mobile.onboarding.passcode;

class SetPasscodeView extends PasscodeView {
    SetPasscodeView(SetPasscodeActivity activity) {
        super(activity);
    }
}
