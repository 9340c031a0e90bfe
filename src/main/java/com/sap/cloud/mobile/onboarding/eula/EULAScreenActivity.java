/*
 * Shows an end-user license agreement in a WebView with confirm and reject buttons, reading its
 * settings from the launching intent and passing every user action to an EULAScreenPresenter built
 * around an EULAScreenView of this activity. onCreate inflates the layout and creates the
 * presenter before wiring the buttons, and it hands the settings to the presenter before calling
 * applyConfiguration. Back presses first walk the WebView history and reach the presenter only
 * when no history is left. Web links go to an outside viewer, and page-finish events go back to
 * the presenter.
 */
package com.sap.cloud.mobile.onboarding.eula;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.sap.cloud.mobile.fiori.common.Utility;
import com.sap.cloud.mobile.onboarding.R;

@Deprecated
public class EULAScreenActivity extends AppCompatActivity {
    private static final String TAG = "EULAScreenActivity";
    private static final String PRESENTER_STATE = "PresenterState";

    EULAScreenPresenter presenter;

    Button confirmButton;
    Button rejectButton;
    TextView titleText;
    WebView webView;
    ProgressBar progressBar;
    DisplayMetrics    displayMetrics;

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // While the WebView has pages in its history, back only steps back a page; the presenter
        // sees the back action once that history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            presenter.onBackTriggered();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
        // The presenter's state object is stored as a Serializable under PRESENTER_STATE, so
        // whatever getState returns has to be serializable.
        outState.putSerializable(PRESENTER_STATE, presenter.getState());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate()");
        EULAScreenSettings settings = new EULAScreenSettings(getIntent());
        setContentView(R.layout.activity_eula_screen);
        presenter = new EULAScreenPresenter(new EULAScreenView(this));

        confirmButton = findViewById(R.id.eula_confirm);
        rejectButton = findViewById(R.id.eula_reject);
        titleText = findViewById(R.id.eula_title);
        webView = findViewById(R.id.eula_webview);
        progressBar = findViewById(R.id.progress_bar);
        displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Log.i(TAG, "confirm button pressed");
                presenter.onEULAConfirmed();
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Log.i(TAG, "reject button pressed");
                presenter.onEULARejected();
            }
        });

        if (getResources().getBoolean(R.bool.portrait_only)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The client field is created when the activity object is constructed, so it already
        // exists here; attaching it before applyConfiguration sends any load started from then on
        // through it.
        webView.setWebViewClient(webViewClient);
        presenter.setEULAScreenSettings(settings);
        presenter.applyConfiguration();
        Log.i(TAG, "onCreate - DONE");

        // Force-dark is requested only in night mode, and only for features the installed WebView
        // reports; the strategy limits darkening to the page's own dark theme instead of
        // recoloring the page.
        if(Utility.isNightMode(this)) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            }
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                WebSettingsCompat.setForceDarkStrategy(webView.getSettings(),
                        WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
            }
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        // Clearing the client and the listeners drops the anonymous objects that hold this
        // activity and its presenter.
        webView.setWebViewClient(null);
        confirmButton.setOnClickListener(null);
        rejectButton.setOnClickListener(null);
        super.onDestroy();
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            if (url.startsWith ("http://") || url.startsWith ("https://")) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            Log.i(TAG, "web view client finished");
            // Every finished page load is reported to the presenter.
            presenter.onWebViewClientFinished();
        }
    };
}
