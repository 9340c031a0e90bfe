// Stand-in for the SDK's onboarding EnableFingerprintSettings (not in the tree, not served).
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.content.Intent;

public class EnableFingerprintSettings extends FingerprintBaseSettings {
    public EnableFingerprintSettings(Intent intent) {
        super(intent);
    }
}
