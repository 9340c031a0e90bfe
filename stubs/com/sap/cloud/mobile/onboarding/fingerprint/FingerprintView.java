// Stand-in for the SDK's onboarding FingerprintView (not in the tree, not served): the screen the presenter works on.
package com.sap.cloud.mobile.onboarding.fingerprint;

class FingerprintView extends FingerprintScreenView {
    FingerprintView(FingerprintActivity activity) {
        super(activity);
    }
}
