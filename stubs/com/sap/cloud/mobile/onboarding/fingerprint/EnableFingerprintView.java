// Stand-in for the SDK's onboarding EnableFingerprintView (not in the tree, not served): the screen the presenter works on.
package com.sap.cloud.mobile.onboarding.fingerprint;

class EnableFingerprintView extends FingerprintScreenView {
    EnableFingerprintView(EnableFingerprintActivity activity) {
        super(activity);
    }
}
