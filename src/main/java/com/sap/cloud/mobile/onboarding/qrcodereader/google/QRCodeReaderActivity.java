/*
 * Scans a QR code either from a live camera preview or from an image picked from the gallery, and
 * leaves the decisions to a QRCodeReaderPresenter that talks back through a QRCodeReaderView. A
 * fragment kept under a fixed tag supplies the barcode detector that the camera builder uses, and
 * the activity holds it only weakly. Lifecycle events drive the camera: surface creation starts
 * it, while pause and surface destruction stop it, and onStart and onResume reapply the
 * configuration. Permission and activity results are routed to the presenter by request code.
 * Presenter state survives recreation through the saved bundle, and screenshots are blocked on
 * this screen.
 */
package com.sap.cloud.mobile.onboarding.qrcodereader.google;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.sap.cloud.mobile.onboarding.qrcodereader.QRCodeReaderSettings;
import com.sap.cloud.mobile.onboarding.utility.ActionHandler;
import com.sap.cloud.mobile.onboarding.utility.ActionHandlerHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class QRCodeReaderActivity extends AppCompatActivity implements DialogInterface.OnClickListener,
                                                                       SurfaceHolder.Callback {

    private static final String TAG = "QRCodeReaderActivity";
    /**
     * REQ_PICK_IMAGE serves both as the storage permission request code and as the gallery result
     * code; the two arrive through separate callbacks, so they do not collide.
     */
    public static final int REQ_PICK_IMAGE = 101;
    public static final int REQ_CAMERA = 100;
    public static final int REQ_CONFIRM_ACTIVITY = 125;
    private static final String PRESENTER_STATE = "QRCodeReaderState";
    public static final String BARCODE_OBJECT = "Barcode";
    private static final String TAG_TASK = "QRCodeReadingFragment";

    SurfaceView preview;
    ImageView photoLibrary;
    ImageView closeReader;
    ProgressBar progressBar;

    CameraSource cameraSource;
    CameraSource.Builder cameraBuilder;

    Frame.Builder frameBuilder;
    MultiProcessor.Builder processorBuilder;
    QRCodeTrackerFactory qrCodeTrackerFactory;

    AlertDialog dialog;

    Toast barcodeDetectorIsNotOperationalMsg;
    Toast lowStorageMsg;
    Toast scanningStartedMsg;

    QRCodeReaderPresenter presenter;
    WeakReference<QRCodeReaderFragment> qrCodeReaderFragment;

    /**
     * Back presses go to the presenter instead of super, so the activity only finishes if the
     * presenter decides it should, the same as the close button.
     */
    @Override
    public void onBackPressed() {
        presenter.onBackTriggered();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
        // Save presenter state to the bundle
        outState.putSerializable(PRESENTER_STATE, presenter.getState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the neutral button of this activity's dialog counts as OK; every other button and
        // dialog is ignored.
        if (dialog == this.dialog) {
            if (which == DialogInterface.BUTTON_NEUTRAL) {
                presenter.onDialogOKTriggered();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isGranted = true;
        if (requestCode == REQ_CAMERA) {
            // An empty result array, which occurs when the request is cancelled, counts as a
            // denial just like an explicit refusal, and only the first entry is checked because a
            // single permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                isGranted = false;
            }
            presenter.onCameraPermissionGranted(isGranted);
        } else if (requestCode == REQ_PICK_IMAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                isGranted = false;
            }
            presenter.onExternalStoragePermissionGranted(isGranted);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");

        // Find or create the work fragment
        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragment up by tag first reuses an existing instance, so no second fragment
        // is added when the activity is recreated.
        QRCodeReaderFragment fragment = (QRCodeReaderFragment)fm.findFragmentByTag(TAG_TASK);
        // If the Fragment is non-null, then it is currently being retained across a configuration change.
        if (fragment == null) {
            fragment = new QRCodeReaderFragment();
            fm.beginTransaction().add(fragment, TAG_TASK).commit();
        }
        // Held weakly, so createCameraBuilder must check for null and skips building when the
        // fragment is gone.
        qrCodeReaderFragment = new WeakReference<>(fragment);

        QRCodeReaderSettings settings = new QRCodeReaderSettings(getIntent());

        // Always prevent screenshot on this screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_qrcode_reader);

        presenter = new QRCodeReaderPresenter(new QRCodeReaderView(this));

        preview = (SurfaceView)findViewById(R.id.preview);
        preview.getHolder().addCallback(this);

        photoLibrary = (ImageView)findViewById(R.id.photolibrary);
        closeReader = (ImageView)findViewById(R.id.close_reader);
        progressBar = (ProgressBar)findViewById(R.id.progress_bar);

        lowStorageMsg = Toast.makeText(this, getLocalizedString(R.string.low_storage), Toast.LENGTH_LONG);
        barcodeDetectorIsNotOperationalMsg = Toast.makeText(this, getLocalizedString(R.string.detector_not_operational), Toast.LENGTH_LONG);
        scanningStartedMsg = Toast.makeText(this, getLocalizedString(R.string.scanning_started), Toast.LENGTH_SHORT);
        // The dimension resolves to a float in pixels, and it is rounded to whole pixels for the
        // vertical offset above the bottom edge.
        scanningStartedMsg.setGravity(Gravity.BOTTOM,0, Math.round(getResources().getDimension(R.dimen.scanner_scanning_toast_padding)));

        qrCodeTrackerFactory = new QRCodeTrackerFactory(this);
        processorBuilder = new MultiProcessor.Builder<Barcode>(qrCodeTrackerFactory);

        frameBuilder = new Frame.Builder();

        // Touching outside cannot dismiss the dialog, and any dismissal, including a programmatic
        // one, tells the presenter the invalid code was acknowledged.
        dialog = (new AlertDialog.Builder(this)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.onInvalidQRCodeDialogConfirmed();
            }
        });

        photoLibrary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onPhotoGallerySelected();
            }
        });

        closeReader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onBackTriggered();
            }
        });


        // Saved state is restored before the screen settings are handed over, so the presenter
        // starts from its previous state rather than a fresh one.
        if (savedInstanceState != null) {
            Log.i(TAG, "restore InstanceState");
            presenter.setState((QRCodeReaderPresenter.QRCodeReaderState) savedInstanceState.getSerializable(PRESENTER_STATE));
        }

        // Orientation is locked only when the resource flag asks for portrait only.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Go into the presenter to handle the activity's initialization process
        presenter.setQRCodeReaderScreenSettings(settings);

        Log.i(TAG, "onCreate - DONE");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On a normal start this runs, and then onResume runs the same call again.
        presenter.applyConfiguration();
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        // Remove camera preview listener
        preview.getHolder().removeCallback(this);
        // Remove "Photo Library" listener
        photoLibrary.setOnClickListener(null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        // The camera is stopped on every pause; onResume reapplies the configuration when the
        // activity returns.
        presenter.onCameraStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        presenter.applyConfiguration();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
        // For a picked image, only RESULT_OK with a readable result reaches onBarcodeReceived, and
        // an IOException from it is handled the same as a cancelled pick.
        if (requestCode == REQ_PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "onActivityResult - OK");
                try {
                    presenter.onBarcodeReceived(data);
                } catch (IOException e) {
                    presenter.onPhotoGalleryCancelled();
                }
            } else {
                presenter.onPhotoGalleryCancelled();
            }
        } else if (requestCode == REQ_CONFIRM_ACTIVITY) {
            // Any result other than RESULT_OK, cancellation included, counts as an invalid code.
            boolean isValid = (resultCode == Activity.RESULT_OK);
            presenter.onQRcodeConfirmed(isValid);
        }
    }

    /**
     * Gets the QRCodeReaderActionHandler by looking first in the screen settings then in the resources
     * @return QRCodeReaderActionHandler
     */
    ActionHandler getActionHandler() {
        Log.i(TAG, "get action handler QRCodeReaderActionHandler");

        // instantiate the passed-in action handler or the default one
        if (presenter.settings.getQrCodeReaderActionHandler() != null) { // there is a passed-in handler
            return ActionHandlerHelper.initializeActionHandler(QRCodeReaderActionHandler.class, presenter.settings.getQrCodeReaderActionHandler());
        } else { // fall back to the resource lookup
            return ActionHandlerHelper.initializeActionHandler(this, "action_handler", QRCodeReaderActionHandler.class);
        }
    }

    /**
     * The detector comes from the fragment, so it is shared across activity instances while the
     * fragment lives.
     */
    void createCameraBuilder() {
        QRCodeReaderFragment fragment = qrCodeReaderFragment.get();
        if (fragment != null) {
            cameraBuilder = new CameraSource.Builder(this, fragment.getBarcodeDetector());
        }
    }

    /**
     * Asks for any image type through ACTION_OPEN_DOCUMENT, wrapped in a chooser titled with a
     * localized string.
     */
    Intent getChooserIntent() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);

        return Intent.createChooser(photoPickerIntent, getLocalizedString(R.string.select_picture));
    }

    Bitmap getBitmap(Intent data) throws IOException {
        // The intent, its URI and a non-empty URI are all required; a cancelled or empty pick ends
        // in an IOException.
        if (data != null && data.getData() != null && !data.getData().equals(Uri.EMPTY)) {
            Log.d(TAG, "DATA:>" + data.getData() + "<");
            return MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
        } else {
            Log.e(TAG, "no barcode was found");
            throw new IOException("no barcode was found");
        }
    }

    Intent getCopyIntent() {
        // Builds a new intent from the one that launched this activity, so its action and extras
        // can be reused without changing the original.
        return new Intent(super.getIntent());
    }

    int checkCameraPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
    }

    int checkExternalStoragePermission() {
        // Always reported as granted
        return PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives in onRequestPermissionsResult under REQ_CAMERA and is passed on through
     * onCameraPermissionGranted.
     */
    void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.CAMERA }, REQ_CAMERA);
    }

    void requestExternalStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQ_PICK_IMAGE);
    }

    String getLocalizedString(int resource) {
        return getResources().getString(resource);
    }

    /**
     * The camera can start only once the preview surface exists, so the start is tied to this
     * callback.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "surface created");
        presenter.startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surface changed");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "surface destroyed");
        presenter.onCameraStop();
    }
}
