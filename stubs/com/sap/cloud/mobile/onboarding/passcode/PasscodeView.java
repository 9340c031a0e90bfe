// Part of the onboarding passcode stand-ins (the SDK's classes are not in the tree, not served): what the
// passcode presenters do on their screen.
package com.sap.cloud.mobile.onboarding.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PasscodeView {
    final AbstractPasscodeActivity activity;

    PasscodeView(AbstractPasscodeActivity activity) {
        this.activity = activity;
    }

    void setTexts(String title, String instruction) {
        if (title != null) {
            activity.title.setText(title);
        }
        if (instruction != null) {
            activity.instructionText.setText(instruction);
        }
    }

    String getPasscode() {
        return activity.passcodeField.getText().toString();
    }

    void clearPasscode() {
        activity.passcodeField.setText("");
    }

    void showClearIcon(boolean show) {
        activity.passcodeField.setCompoundDrawablesRelative(null, null, show ? activity.clearDrawable : null, null);
    }

    void setDoneEnabled(boolean enabled) {
        activity.doneButton.setEnabled(enabled);
    }

    void showError(int message) {
        activity.inputLayout.setError(activity.getLocalizedString(message));
    }

    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.passcodeField.getWindowToken(), 0);
    }

    void showProgress(boolean show) {
        activity.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void finish(int resultCode, String passcode) {
        Intent data = new Intent();
        if (passcode != null) {
            data.putExtra(AbstractPasscodePresenter.EXTRA_PASSCODE, passcode);
        }
        activity.setResult(resultCode, data);
        activity.finish();
    }

    void cancel() {
        finish(Activity.RESULT_CANCELED, null);
    }
}
