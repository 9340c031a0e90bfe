// Stand-in for the SDK's onboarding LaunchScreenSettings (not in the tree, not served): the launch screen's
// headline, pages, footnote and action handler, read from the starting intent.
package com.sap.cloud.mobile.onboarding.launchscreen;

import android.content.Intent;

import java.util.ArrayList;

public class LaunchScreenSettings {
    public static final String KEY_HEADLINE = "launch.headline";
    public static final String KEY_PAGE_TITLES = "launch.page.titles";
    public static final String KEY_PAGE_DESCRIPTIONS = "launch.page.descriptions";
    public static final String KEY_FOOTNOTE = "launch.footnote";
    public static final String KEY_FOOTNOTE_URL = "launch.footnote.url";
    public static final String KEY_DEMO_AVAILABLE = "launch.demo.available";
    public static final String KEY_ACTION_HANDLER = "launch.action.handler";

    final String headline;
    final ArrayList<String> pageTitles;
    final ArrayList<String> pageDescriptions;
    final String footnote;
    final String footnoteUrl;
    final boolean demoAvailable;
    private final String actionHandler;

    public LaunchScreenSettings(Intent intent) {
        headline = intent.getStringExtra(KEY_HEADLINE);
        ArrayList<String> titles = intent.getStringArrayListExtra(KEY_PAGE_TITLES);
        ArrayList<String> descriptions = intent.getStringArrayListExtra(KEY_PAGE_DESCRIPTIONS);
        pageTitles = titles != null ? titles : new ArrayList<>();
        pageDescriptions = descriptions != null ? descriptions : new ArrayList<>();
        footnote = intent.getStringExtra(KEY_FOOTNOTE);
        footnoteUrl = intent.getStringExtra(KEY_FOOTNOTE_URL);
        demoAvailable = intent.getBooleanExtra(KEY_DEMO_AVAILABLE, false);
        actionHandler = intent.getStringExtra(KEY_ACTION_HANDLER);
    }

    public String getActionHandler() {
        return actionHandler;
    }
}
