// Stand-in for the SDK's onboarding ConsentScreenPresenter (not in the tree, not served): pages through the
// consent texts and returns whether the user consented.
package com.sap.cloud.mobile.onboarding.consent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ConsentScreenPresenter {
    private final ConsentScreenView view;
    private ConsentScreenSettings settings;
    private int page;

    ConsentScreenPresenter(ConsentScreenView view) {
        this.view = view;
    }

    public void setConsentScreenSettings(ConsentScreenSettings settings) {
        this.settings = settings;
    }

    public void applyConfiguration() {
        view.showPage(settings.titles.get(page), settings.bodies.get(page), page, settings.screenCount());
    }

    public void navigateNextPage() {
        if (page < settings.screenCount() - 1) {
            page++;
            applyConfiguration();
        }
    }

    public void navigatePreviousPage() {
        if (page > 0) {
            page--;
            applyConfiguration();
        }
    }

    public void onConsentAccepted() {
        view.finish(Activity.RESULT_OK, true);
    }

    public void onConsentDenied() {
        view.finish(Activity.RESULT_OK, false);
    }

    public void onBackTriggered() {
        view.finish(Activity.RESULT_CANCELED, false);
    }

    public void onLearnMoreClicked(Context context) {
        if (settings.learnMoreUrl != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.learnMoreUrl)));
        }
    }
}
