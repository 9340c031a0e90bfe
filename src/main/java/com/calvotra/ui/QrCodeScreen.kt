/*
 * Shows a ZXing DecoratedBarcodeView and lets CaptureManager run the scan, set up from the
 * launching intent and saved state. Decoding starts in onCreate. Each lifecycle callback forwards
 * to CaptureManager so the camera follows the activity. Pressing back returns RESULT_CANCELED.
 */
package com.calvotra.ui

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calvotra.R
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class QrCodeScreen : AppCompatActivity(){

    /**
     * Both lateinit fields are set in onCreate, and the later lifecycle methods depend on that.
     */
    private lateinit var barcodeScannerView: DecoratedBarcodeView
    private lateinit var capture: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_screen)
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner)
        capture = CaptureManager(this, barcodeScannerView)
        // Runs before decode so the intent's scan settings are in place when decoding starts.
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
    }
    override fun onBackPressed() {
        // Set before super.onBackPressed, which finishes the activity and returns this result to
        // the caller.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }
}
