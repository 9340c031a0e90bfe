// Stand-in for the SDK's onboarding QRCodeReaderFragment (not in the tree, not served): a retained fragment
// holding the barcode detector across rotation.
package com.sap.cloud.mobile.onboarding.qrcodereader.google;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

public class QRCodeReaderFragment extends Fragment {
    private BarcodeDetector barcodeDetector;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public BarcodeDetector getBarcodeDetector() {
        if (barcodeDetector == null) {
            barcodeDetector = new BarcodeDetector.Builder(requireContext().getApplicationContext())
                    .setBarcodeFormats(Barcode.QR_CODE).build();
        }
        return barcodeDetector;
    }

    @Override
    public void onDestroy() {
        if (barcodeDetector != null) {
            barcodeDetector.release();
        }
        super.onDestroy();
    }
}
