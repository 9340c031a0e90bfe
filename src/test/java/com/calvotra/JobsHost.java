package com.calvotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.calvotra.model.ConfigsAndModels;
import com.calvotra.sap.proxys.internal.PneusCalvotraMetadataText;
import com.calvotra.ui.MainActivity;
import com.calvotra.ui.SelecaoVeiculoActivity;
import com.calvotra.ui.SplashScreenActivity;
import com.sap.cloud.mobile.flowv2.core.FlowActivity;
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the job tests share: the backend stand-in with the sample data on 127.0.0.1, the server link saved as the
 * app's QR code saves it, the launcher activity started as Android starts it, and the log-in through the app's own
 * flow to the vehicle screen. Activities the app starts are built from the intents it starts them with.
 */
public final class JobsHost implements AutoCloseable {
    /**
     * Typed into both the passcode field and its confirmation, so the two always match.
     */
    public static final String PASSCODE = "Pneus2026!";

    public final BackendServer backend;
    public final ConfigsAndModels app;

    /** With the sample data. */
    public JobsHost() throws IOException {
        this(new FileReader("stubs/backend/sample-data.json"));
    }

    /** With the given data file's content. */
    public JobsHost(Reader data) throws IOException {
        // The connection id is the first path segment of every backend request, as in
        // "/YOUR_CONNECTION_ID/InfoVeiculoSet".
        backend = new BackendServer("YOUR_CONNECTION_ID", PneusCalvotraMetadataText.XML, data);
        // The cast holds only while the test runs with the app's own application class; a test
        // configured with another one fails here.
        app = (ConfigsAndModels) RuntimeEnvironment.getApplication();
        // Android's startup provider initialises WorkManager, which the user service's sign-in work needs
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // a fresh phone: nobody is signed in yet (the SDK's state is process-wide, and the tests share a process)
        ApplicationStates.INSTANCE.setAuthenticated(false);
    }

    /** Saves the login data a scanned QR code leaves, with the backend stand-in as the server link. */
    public void saveServerLink() {
        // commit rather than apply, so the values are written before the launcher activity reads
        // them.
        app.getSharedPreferences("DadosLogin", Context.MODE_PRIVATE).edit()
                .putString(MainActivity.EMPRESA, "CALVOTRA LOCAL")
                .putString(MainActivity.AMBIENTE, "LOCAL")
                .putString(MainActivity.CLIENT_ID, "local-client")
                .putString(MainActivity.SERVER_LINK, backend.url())
                .commit();
    }

    /** Starts the launcher activity and returns the screen it goes on to after its second. */
    public Activity launch() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Activity.class accepts whichever screen comes next: the tour on a first run, the login
        // screen once "novo" is "false".
        return next(Activity.class);
    }

    /** Waits for the next activity the app starts, checks its class and builds it. */
    public <T extends Activity> T next(Class<T> expected) {
        // Peeking leaves the intent queued until the wait ends; getNextStartedActivity then
        // removes it, so each started screen is built once.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Permission requests are skipped, and the wait starts again for the screen after them.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // the system's permission dialog, answered where the permission was asked for
            return next(expected);
        }
        // An intent without a component cannot be built as an activity here; the error shows its
        // action and extras instead.
        if (intent.getComponent() == null) {
            throw new AssertionError("the app started " + intent + " " + intent.getExtras() + ", not " + expected.getSimpleName());
        }
        try {
            Class<? extends Activity> started =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing Activity.class skips the class check.
            if (expected != Activity.class) {
                assertEquals(expected, started);
            }
            // Built from the app's own intent, so the extras it passes reach the new screen.
            return expected.cast(Robolectric.buildActivity(started, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the login screen: Entrar, the flow's steps (passcode, privacy, permission), then the load. */
    public SelecaoVeiculoActivity logIn(MainActivity main) {
        main.findViewById(R.id.buttonEntrar).performClick();
        FlowActivity flow = next(FlowActivity.class);
        idleUntil(() -> flow.findViewById(com.sap.cloud.mobile.flowv2.R.id.passcode_field) != null);
        ((EditText) flow.findViewById(com.sap.cloud.mobile.flowv2.R.id.passcode_field)).setText(PASSCODE);
        ((EditText) flow.findViewById(com.sap.cloud.mobile.flowv2.R.id.passcode_confirm_field)).setText(PASSCODE);
        flow.findViewById(com.sap.cloud.mobile.flowv2.R.id.passcode_done_button).performClick();
        idleUntil(() -> flow.findViewById(com.sap.cloud.mobile.flowv2.R.id.privacy_next_button) != null);
        flow.findViewById(com.sap.cloud.mobile.flowv2.R.id.privacy_next_button).performClick();
        // The flow asks for permissions through its activity; the answer is handed back as if the
        // user allowed all of them, e.g. two requested give {GRANTED, GRANTED}.
        idleUntil(() -> shadowOf(flow).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(flow).getLastRequestedPermission();
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        flow.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return next(SelecaoVeiculoActivity.class);
    }

    /** The whole way from the launcher to the vehicle screen, as on a phone that has run the app before. */
    public SelecaoVeiculoActivity logInFromStart() {
        saveServerLink();
        // "novo" set to "false" skips the first-run tour, so launch returns the login screen.
        app.getSharedPreferences("NewUser", Context.MODE_PRIVATE).edit().putString("novo", "false").commit();
        MainActivity main = (MainActivity) launch();
        SelecaoVeiculoActivity selecao = logIn(main);
        // The offline store exists only after the load that follows sign-in has run.
        assertNotNull(app.getMyOfflineDataProvider());
        return selecao;
    }

    /** Runs the main looper (its clock moving on) until the condition holds; the app's network work runs meanwhile. */
    public static void idleUntil(BooleanSupplier condition) {
        // 30 s of wall time, not looper time; each round moves the looper clock 50 ms and sleeps
        // 10 ms so background network threads can answer.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever was posted when the condition became true.
        ShadowLooper.idleMainLooper();
    }

    /** The texts a view shows, joined by " | ". */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Empty texts are left out; every other one is followed by " | ", the last included, e.g.
        // "Entrar | Sair | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Override
    public void close() throws Exception {
        // The store may already be closed; that error is ignored so the backend is still closed.
        if (app.getMyOfflineDataProvider() != null) {
            try {
                app.getMyOfflineDataProvider().close();
            } catch (Exception ignored) {
                // already closed by the job
            }
        }
        backend.close();
    }
}
