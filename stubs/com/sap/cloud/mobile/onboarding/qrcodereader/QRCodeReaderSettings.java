// Stand-in for the SDK's onboarding QRCodeReaderSettings (not in the tree, not served): the QR reader's
// action handler, read from the starting intent.
package com.sap.cloud.mobile.onboarding.qrcodereader;

import android.content.Intent;

public class QRCodeReaderSettings {
    public static final String KEY_ACTION_HANDLER = "qrcode.reader.action.handler";

    private final String qrCodeReaderActionHandler;

    public QRCodeReaderSettings(Intent intent) {
        qrCodeReaderActionHandler = intent.getStringExtra(KEY_ACTION_HANDLER);
    }

    public String getQrCodeReaderActionHandler() {
        return qrCodeReaderActionHandler;
    }
}
