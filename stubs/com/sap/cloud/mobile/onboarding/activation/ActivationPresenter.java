// Stand-in for the SDK's onboarding ActivationPresenter (not in the tree, not served): the user picks
// activation by email (discovery) or by QR code; the email address or the scanned code is returned.
package com.sap.cloud.mobile.onboarding.activation;

import android.app.Activity;
import android.content.Intent;

import com.sap.cloud.mobile.onboarding.qrcodereader.google.QRCodeReaderActivity;

public class ActivationPresenter {
    /** Which part of the activation screen is shown. */
    public enum ActivationScreenState { CHOOSE, DISCOVERY, QR_CODE }

    public static final String EXTRA_EMAIL = "activation.email";
    static final int REQ_QRCODE = 160;

    private final ActivationView view;
    ActivationSettings settings;
    private ActivationScreenState state = ActivationScreenState.CHOOSE;

    ActivationPresenter(ActivationView view) {
        this.view = view;
    }

    public void setActivationSettings(ActivationSettings settings) {
        this.settings = settings;
    }

    public ActivationScreenState getState() {
        return state;
    }

    public void setState(ActivationScreenState state) {
        if (state != null) {
            this.state = state;
        }
    }

    public void applyConfiguration() {
        view.setTexts(settings.title, settings.instruction);
        view.showChoice(state == ActivationScreenState.CHOOSE, state == ActivationScreenState.DISCOVERY);
        onEmailOrCodeEntered();
    }

    public void onChooseDiscoveryButtonTriggered() {
        state = ActivationScreenState.DISCOVERY;
        applyConfiguration();
    }

    public void onChooseQRCodeScanButtonTriggered() {
        state = ActivationScreenState.QR_CODE;
        applyConfiguration();
    }

    /** Shows the clear icon only when there is text to clear. */
    public void setDrawableVisibility(boolean empty) {
        view.activity.emailAddress.setCompoundDrawablesRelative(null, null, empty ? null : view.activity.clearDrawable, null);
    }

    public void onEmailOrCodeEntered() {
        CharSequence text = view.activity.emailAddress.getText();
        view.activity.discoveryButton.setEnabled(
                view.activity.checkEmailValidation(text) || view.activity.checkCodeValidation(text));
    }

    public void clearEmailAddress() {
        view.activity.emailAddress.setText("");
    }

    public void onDiscoveryButtonTriggered() {
        view.finish(Activity.RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, view.activity.emailAddress.getText().toString()));
    }

    public void onQRCodeScanButtonTriggered() {
        view.activity.startActivityForResult(new Intent(view.activity, QRCodeReaderActivity.class), REQ_QRCODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_QRCODE && resultCode == Activity.RESULT_OK) {
            view.finish(Activity.RESULT_OK, data);
        }
    }

    public void onBackTriggered() {
        if (state == ActivationScreenState.CHOOSE) {
            view.finish(Activity.RESULT_CANCELED, null);
        } else {
            state = ActivationScreenState.CHOOSE;
            applyConfiguration();
        }
    }
}
