// Stand-in for the SDK's onboarding QRCodeReaderView (not in the tree, not served): what the presenter does
// on the QR reader screen.
package com.sap.cloud.mobile.onboarding.qrcodereader.google;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.vision.barcode.Barcode;

class QRCodeReaderView {
    final QRCodeReaderActivity activity;

    QRCodeReaderView(QRCodeReaderActivity activity) {
        this.activity = activity;
    }

    void showProgress(boolean show) {
        activity.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    void showInvalidCode(String message) {
        activity.dialog.setMessage(message);
        activity.dialog.setButton(android.content.DialogInterface.BUTTON_NEUTRAL,
                activity.getString(android.R.string.ok), activity);
        activity.dialog.show();
    }

    void finish(int resultCode, Barcode barcode) {
        Intent data = new Intent();
        if (barcode != null) {
            data.putExtra(QRCodeReaderActivity.BARCODE_OBJECT, barcode);
        }
        activity.setResult(resultCode, data);
        activity.finish();
    }
}
