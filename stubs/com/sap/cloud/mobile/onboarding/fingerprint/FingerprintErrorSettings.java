// Stand-in for the SDK's onboarding FingerprintErrorSettings (not in the tree, not served).
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.content.Intent;

public class FingerprintErrorSettings extends FingerprintBaseSettings {
    public FingerprintErrorSettings(Intent intent) {
        super(intent);
    }
}
