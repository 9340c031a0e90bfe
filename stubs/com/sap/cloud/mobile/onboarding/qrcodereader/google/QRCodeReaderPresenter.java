// Stand-in for the SDK's onboarding QRCodeReaderPresenter (not in the tree, not served): reads a QR code
// from the camera (a device; here whatever the camera source delivers) or from a picked picture, and
// returns it.
package com.sap.cloud.mobile.onboarding.qrcodereader.google;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.sap.cloud.mobile.onboarding.qrcodereader.QRCodeReaderSettings;

import java.io.IOException;

public class QRCodeReaderPresenter {
    /** Where the reader is. */
    public enum QRCodeReaderState { SCANNING, PICKING, CONFIRMING }

    private final QRCodeReaderView view;
    QRCodeReaderSettings settings;
    private QRCodeReaderState state = QRCodeReaderState.SCANNING;
    private Barcode detected;

    QRCodeReaderPresenter(QRCodeReaderView view) {
        this.view = view;
    }

    public void setQRCodeReaderScreenSettings(QRCodeReaderSettings settings) {
        this.settings = settings;
    }

    public QRCodeReaderState getState() {
        return state;
    }

    public void setState(QRCodeReaderState state) {
        if (state != null) {
            this.state = state;
        }
    }

    public void applyConfiguration() {
        view.showProgress(false);
    }

    public void startCamera() {
        QRCodeReaderActivity activity = view.activity;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            activity.requestCameraPermission();
            return;
        }
        activity.createCameraBuilder();
        if (activity.cameraBuilder == null) {
            return;
        }
        QRCodeReaderFragment fragment = activity.qrCodeReaderFragment.get();
        BarcodeDetector detector = fragment.getBarcodeDetector();
        if (!detector.isOperational()) {
            activity.barcodeDetectorIsNotOperationalMsg.show();
            return;
        }
        detector.setProcessor(activity.processorBuilder.build());
        activity.cameraSource = activity.cameraBuilder.build();
        try {
            activity.cameraSource.start(activity.preview.getHolder());
            activity.scanningStartedMsg.show();
        } catch (IOException | SecurityException e) {
            view.showInvalidCode(e.getMessage());
        }
    }

    public void onCameraStop() {
        if (view.activity.cameraSource != null) {
            view.activity.cameraSource.stop();
        }
    }

    public void onCameraPermissionGranted(boolean granted) {
        if (granted) {
            startCamera();
        } else {
            view.finish(Activity.RESULT_CANCELED, null);
        }
    }

    public void onPhotoGallerySelected() {
        state = QRCodeReaderState.PICKING;
        view.activity.startActivityForResult(view.activity.getChooserIntent(), QRCodeReaderActivity.REQ_PICK_IMAGE);
    }

    public void onExternalStoragePermissionGranted(boolean granted) {
        if (granted) {
            onPhotoGallerySelected();
        }
    }

    public void onPhotoGalleryCancelled() {
        state = QRCodeReaderState.SCANNING;
    }

    /** Reads the QR code in the picture the user picked. */
    public void onBarcodeReceived(Intent data) throws IOException {
        Bitmap bitmap = view.activity.getBitmap(data);
        BarcodeDetector detector = view.activity.qrCodeReaderFragment.get().getBarcodeDetector();
        SparseArray<Barcode> codes = detector.detect(view.activity.frameBuilder.setBitmap(bitmap).build());
        if (codes.size() > 0) {
            onBarcodeDetected(codes.valueAt(0));
        } else {
            view.showInvalidCode(view.activity.getLocalizedString(com.sap.cloud.mobile.onboarding.R.string.qrcode_not_found));
        }
    }

    void onBarcodeDetected(Barcode barcode) {
        if (state == QRCodeReaderState.CONFIRMING) {
            return;
        }
        state = QRCodeReaderState.CONFIRMING;
        detected = barcode;
        onQRcodeConfirmed(true);
    }

    public void onQRcodeConfirmed(boolean valid) {
        if (valid && detected != null) {
            view.finish(Activity.RESULT_OK, detected);
        } else {
            state = QRCodeReaderState.SCANNING;
        }
    }

    public void onInvalidQRCodeDialogConfirmed() {
        state = QRCodeReaderState.SCANNING;
    }

    public void onDialogOKTriggered() {
        view.activity.dialog.dismiss();
    }

    public void onBackTriggered() {
        view.finish(Activity.RESULT_CANCELED, null);
    }
}
