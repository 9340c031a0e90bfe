package com.calvotra.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.calvotra.sap.proxys.internal.PneusCalvotraMetadataText;
import com.calvotra.ui.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The start: does the host's part and no more. Starts the backend stand-in on 127.0.0.1 with the sample data,
 * saves its address as the app's server link (what the app's QR code holds), launches the launcher activity as
 * Android would, follows the screens it starts for a few seconds, and writes what each shows (its texts and a
 * PNG) under target/start/.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The output directory comes from the start.out system property, default target/start.
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        // The backend is closed even when a screen fails.
        try (BackendServer backend = new BackendServer("YOUR_CONNECTION_ID", PneusCalvotraMetadataText.XML,
                new FileReader("stubs/backend/sample-data.json"))) {
            Context context = RuntimeEnvironment.getApplication();
            // Android creates the manifest's providers at start; Robolectric leaves that to the host
            Robolectric.setupContentProvider(InitializationProvider.class, "com.calvotra.androidx-startup");
            // These literal keys must stay equal to the ones the login screen reads.
            context.getSharedPreferences("DadosLogin", Context.MODE_PRIVATE).edit()
                    .putString("empresa", "CALVOTRA LOCAL")
                    .putString("ambiente", "LOCAL")
                    .putString("clientID", "local-client")
                    .putString("serverLink", backend.url())
                    .commit();
            Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // At most four screens; it stops earlier when a screen starts nothing or starts an
            // intent without a component.
            for (int screen = 1; activity != null && screen <= 4; screen++) {
                // One second of looper time per screen, so delayed starts such as the splash's can
                // fire before the capture.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                write(activity, new File(out, "screen-" + screen));
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = next == null || next.getComponent() == null ? null
                        : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                                .asSubclass(Activity.class), next).setup().get();
            }
        }
    }

    private static void write(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, which a decor view that has not been laid
        // out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(base + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // UTF-8 keeps Portuguese texts such as "DEMONSTRAÇÃO" intact.
        try (PrintWriter text = new PrintWriter(base + ".txt", "UTF-8")) {
            text.println(activity.getClass().getName());
            texts(root, text);
        }
        System.out.println("start: " + activity.getClass().getSimpleName() + " -> " + base + ".png");
    }

    private static void texts(View view, PrintWriter text) {
        // Hidden views and everything under them are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
