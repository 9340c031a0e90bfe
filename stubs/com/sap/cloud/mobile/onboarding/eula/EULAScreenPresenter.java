// Stand-in for the SDK's onboarding EULAScreenPresenter (not in the tree, not served): shows the licence;
// agreeing returns RESULT_OK, rejecting or going back RESULT_CANCELED.
package com.sap.cloud.mobile.onboarding.eula;

import android.app.Activity;

import java.io.Serializable;

public class EULAScreenPresenter {
    /** Whether the licence page has finished loading. */
    public enum EULAScreenState implements Serializable { LOADING, LOADED }

    private final EULAScreenView view;
    private EULAScreenSettings settings;
    private EULAScreenState state = EULAScreenState.LOADING;

    EULAScreenPresenter(EULAScreenView view) {
        this.view = view;
    }

    public void setEULAScreenSettings(EULAScreenSettings settings) {
        this.settings = settings;
    }

    public EULAScreenState getState() {
        return state;
    }

    public void applyConfiguration() {
        if (settings.title != null) {
            view.setTitle(settings.title);
        }
        view.showProgress(true);
        view.load(settings.url != null ? settings.url : "about:blank");
    }

    public void onWebViewClientFinished() {
        state = EULAScreenState.LOADED;
        view.showProgress(false);
    }

    public void onEULAConfirmed() {
        view.finish(Activity.RESULT_OK);
    }

    public void onEULARejected() {
        view.finish(Activity.RESULT_CANCELED);
    }

    public void onBackTriggered() {
        view.finish(Activity.RESULT_CANCELED);
    }
}
