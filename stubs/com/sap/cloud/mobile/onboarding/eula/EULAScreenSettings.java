// Stand-in for the SDK's onboarding EULAScreenSettings (not in the tree, not served): the EULA screen's
// title and licence address, read from the starting intent.
package com.sap.cloud.mobile.onboarding.eula;

import android.content.Intent;

public class EULAScreenSettings {
    public static final String KEY_TITLE = "eula.title";
    public static final String KEY_URL = "eula.url";

    final String title;
    final String url;

    public EULAScreenSettings(Intent intent) {
        title = intent.getStringExtra(KEY_TITLE);
        url = intent.getStringExtra(KEY_URL);
    }
}
