// Stand-in for the SDK's onboarding FingerprintErrorView (not in the tree, not served): the screen the presenter works on.
package com.sap.cloud.mobile.onboarding.fingerprint;

class FingerprintErrorView extends FingerprintScreenView {
    FingerprintErrorView(FingerprintErrorActivity activity) {
        super(activity);
    }
}
