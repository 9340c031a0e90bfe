// Stand-in for the SDK's onboarding ConsentScreenSettings (not in the tree, not served): the consent pages
// (title and body each) and the learn-more link, read from the starting intent.
package com.sap.cloud.mobile.onboarding.consent;

import android.content.Intent;

import java.util.ArrayList;

public class ConsentScreenSettings {
    public static final String KEY_TITLES = "consent.titles";
    public static final String KEY_BODIES = "consent.bodies";
    public static final String KEY_LEARN_MORE_URL = "consent.learn.more.url";

    final ArrayList<String> titles;
    final ArrayList<String> bodies;
    final String learnMoreUrl;

    public ConsentScreenSettings(Intent intent) {
        ArrayList<String> t = intent.getStringArrayListExtra(KEY_TITLES);
        ArrayList<String> b = intent.getStringArrayListExtra(KEY_BODIES);
        titles = t != null ? t : new ArrayList<>();
        bodies = b != null ? b : new ArrayList<>();
        learnMoreUrl = intent.getStringExtra(KEY_LEARN_MORE_URL);
    }

    public int screenCount() {
        return Math.min(titles.size(), bodies.size());
    }
}
