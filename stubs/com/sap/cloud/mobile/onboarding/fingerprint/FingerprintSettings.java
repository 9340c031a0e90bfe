// Stand-in for the SDK's onboarding FingerprintSettings (not in the tree, not served).
package com.sap.cloud.mobile.onboarding.fingerprint;

import android.content.Intent;

public class FingerprintSettings extends FingerprintBaseSettings {
    public static final String KEY_FALLBACK_ENABLED = "fingerprint.fallback.enabled";

    private final boolean fallbackButtonEnabled;

    public FingerprintSettings(Intent intent) {
        super(intent);
        fallbackButtonEnabled = intent.getBooleanExtra(KEY_FALLBACK_ENABLED, true);
    }

    public boolean isFallbackButtonEnabled() {
        return fallbackButtonEnabled;
    }
}
