// Stand-in for the SDK's onboarding QRCodeTrackerFactory (not in the tree, not served): hands each QR code
// the camera detects to the reader's presenter.
package com.sap.cloud.mobile.onboarding.qrcodereader.google;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

class QRCodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    private final QRCodeReaderActivity activity;

    QRCodeTrackerFactory(QRCodeReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        return new Tracker<Barcode>() {
            @Override
            public void onNewItem(int id, Barcode item) {
                activity.runOnUiThread(() -> activity.presenter.onBarcodeDetected(item));
            }
        };
    }
}
