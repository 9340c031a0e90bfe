/*
 * Hosts a WebView for a sign-in flow. It loads a URL from the start intent, reports each
 * navigation to an observer binder carried in a nested bundle extra, and lets that observer decide
 * whether a load is overridden. Static factories build the start and finish intents, and onCreate
 * finishes at once when the bundle extra is absent. An inner WebViewClient handles new-tab links,
 * HTTP auth dialogs and client certificate requests. A JavaScript bridge lets page scripts close
 * the activity or a popup, and popups live as child WebViews over the main view.
 */
package com.sap.cloud.mobile.foundation.authentication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.sap.cloud.mobile.foundation.R;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebViewActivity extends AppCompatActivity {

    private static final Logger sLogger = LoggerFactory.getLogger(WebViewActivity.class);
    /**
     * Marker prefix that SCRIPT_ADD_NEW_TAB puts on links, so shouldOverrideUrlLoading can
     * recognise them and open them outside the WebView.
     */
    private static final String NEW_TAB = "newtab:";
    private static final String SCRIPT_OBJECT_NAME = "sapWindow";
    /**
     * Rewrites every anchor with target _blank to href newtab:+href and target _self, so a click
     * becomes an in-view navigation that the client intercepts.
     */
    private static final String SCRIPT_ADD_NEW_TAB =
            "javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];" +
                    "var target = link.getAttribute('target'); if (target && target == '_blank') {link.href = 'newtab:'+link.href;" +
                    "link.setAttribute('target','_self');}}}";
    /**
     * Injected into popups so that, when a popup page unloads, the bridge learns whether the
     * window was closed and can tear the popup view down.
     */
    private static final String SCRIPT_POPUP_CLOSE = "window.addEventListener('beforeunload', (event) => {" +
            "sapWindow.closePopup(window.closed)})";
    /**
     * Wraps window.close so a page closing itself also calls the bridge's close, which finishes
     * the activity; if the window is already closed the bridge is called at once.
     */
    private static final String SCRIPT_EXTEND_CLOSE = "(function() { " +
            "if (window.closed) { sapWindow.close()}" +
            "var originalWindowClose = window.close;" +
            "window.close = function() {" +
            "originalWindowClose();" +
            "sapWindow.close();" +
            "};" + " })()";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_RESPONSE = "response";
    private static final String EXTRA_BUNDLE = "bundle";

    /**
     * Callbacks are delivered through a WebViewResponse binder, so the caller's listener receives
     * events raised inside this activity.
     */
    interface WebViewListener {
        boolean shouldOverrideUrlLoading(@NotNull Uri url);

        void onNavigationStart(@NotNull Uri url);

        void onDismiss();
    }

    private WebView webView;

    /**
     * Static, so it is shared by every instance; it is assigned only by the four-argument factory
     * and keeps its value until that factory runs again.
     */
    private static IBackPress mIBackPress;

    /**
     * Observer binder taken from the EXTRA_BUNDLE extra; it stays null when onCreate finishes
     * early, which onDestroy checks for.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private IBinder callback;

    private TextView addressUriTextView;

    private Button nextBtn;

    private Button preBtn;

    private WebView popupWebView;

    /**
     * Wraps the listener in a WebViewResponse binder and stores it inside a nested Bundle under
     * EXTRA_BUNDLE, the key onCreate requires before it builds any views.
     */
    static Intent createStartIntent(@NotNull Context context, String url, @NotNull WebViewListener listener) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.getExtras().putBinder(EXTRA_RESPONSE, new WebViewResponse(listener));
        Bundle b = new Bundle();
        b.putBinder(EXTRA_RESPONSE, new WebViewResponse(listener));
        intent.putExtra(EXTRA_BUNDLE, b);
        return intent;
    }

    /**
     * Carries only a URL. With CLEAR_TOP and SINGLE_TOP, a running instance gets it in onNewIntent
     * and loads the URL, while a fresh instance finishes in onCreate because EXTRA_BUNDLE is
     * absent.
     */
    static Intent createStartIntent(@NotNull Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * Same as the listener factory, but also installs the static back-press handler that
     * onBackPressed will use.
     */
    static Intent createStartIntent(@NotNull Context context, String url, @NotNull WebViewListener listener, @Nullable IBackPress backPress) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.getExtras().putBinder(EXTRA_RESPONSE, new WebViewResponse(listener));
        Bundle b = new Bundle();
        b.putBinder(EXTRA_RESPONSE, new WebViewResponse(listener));
        intent.putExtra(EXTRA_BUNDLE, b);
        mIBackPress = backPress;
        return intent;
    }

    /**
     * Has no URL extra, so a running instance reached through CLEAR_TOP and SINGLE_TOP takes the
     * finish branch of onNewIntent.
     */
    static Intent createFinishIntent(@NotNull Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allow for debugging unless the app is explicitly marked as not debuggable
        boolean isDebuggable = ((this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // On non-debuggable builds FLAG_SECURE keeps credential pages out of screenshots and
        // screen recordings; onDestroy clears it again.
        if (!isDebuggable) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        String url = null;
        Bundle extras;
        if (savedInstanceState == null) {
            extras = getIntent().getExtras();
        } else {
            extras = savedInstanceState;
        }
        if (extras != null) {
            url = extras.getString(EXTRA_URL);
            if (!extras.containsKey(EXTRA_BUNDLE)) {
                // If we don't have a response object then this activity was destroyed, so let's just close it
                finish();
                return;
            }
        } else {
            finish();
            return;
        }
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webview);
        nextBtn = findViewById(R.id.btnNext);
        preBtn = findViewById(R.id.btnPre);
        addressUriTextView = findViewById(R.id.addressUri);

        // Handle navigation events.
        preBtn.setOnClickListener(view -> {
            if (popupWebView != null) {
                finishPopupWebview();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });
        nextBtn.setOnClickListener(view -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        // The binder is kept raw and turned into an IWebViewObserver proxy at each use.
        callback = extras.getBundle(EXTRA_BUNDLE).getBinder(EXTRA_RESPONSE);
        webView.setWebViewClient(new WebViewActivityClient());
        webView.setWebChromeClient(new WebChromeClient() {

            // Builds the popup as a child view sized to the opener's current width and height. It
            // hands the view back through the WebViewTransport in msg, and sendToTarget completes
            // the window creation. The field holds only the most recent popup.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message msg) {
                popupWebView = new WebView(WebViewActivity.this);
                popupWebView.getSettings().setJavaScriptEnabled(true);
                popupWebView.getSettings().setDomStorageEnabled(true);
                popupWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                popupWebView.getSettings().setSupportMultipleWindows(true);
                popupWebView.addJavascriptInterface(new JavaScriptInterface(), SCRIPT_OBJECT_NAME);
                webView.addView(popupWebView, view.getWidth(), view.getHeight());
                WebView.WebViewTransport transport = (WebView.WebViewTransport) msg.obj;
                transport.setWebView(popupWebView);
                msg.sendToTarget();
                popupWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Re-injected after every popup page load, because each new document loses
                        // the previous listener.
                        popupWebView.evaluateJavascript(SCRIPT_POPUP_CLOSE, null);
                    }
                });
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Multiple-window support is what makes WebView call onCreateWindow above; the bridge
        // registered next is what SCRIPT_EXTEND_CLOSE calls.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.addJavascriptInterface(new JavaScriptInterface(), SCRIPT_OBJECT_NAME);

        // Apps targeting 33 or higher use algorithmic darkening and older targets use force-dark.
        // Each is set only if the installed WebView reports the feature.
        if (isDarkMode()) {
            if (getApplicationContext().getApplicationInfo().targetSdkVersion >= 33) {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.getSettings(), true);
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON);
            }
        }

        webView.loadUrl(url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Load the new URL if one is given, otherwise close the activity.
        if (intent.getExtras() != null && intent.getExtras().containsKey(EXTRA_URL)) {
            webView.loadUrl(intent.getExtras().getString(EXTRA_URL));
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fire an event to let the listener know the web view has been dismissed
        if (callback != null) {
            IWebViewObserver observer = IWebViewObserver.Stub.asInterface(callback);
            try {
                observer.onDismiss();
            } catch (RemoteException e) {
                sLogger.error("Failed to send dismiss event", e);
            }
        }

        // Remove the secure flag set in onCreate
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Stops and destroys the main WebView without finishing the activity.
     */
    void finishWebview() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }

    private void finishPopupWebview() {
        if (popupWebView != null) {
            // Detached from the main view before it is destroyed, and the field is cleared so the
            // back button returns to history navigation.
            webView.removeView(popupWebView);
            popupWebView.destroy();
            popupWebView = null;
        }
    }

    @Override
    public void onBackPressed() {
        // When a handler is installed it fully replaces the default behaviour, so the activity is
        // not finished here.
        if (mIBackPress != null) {
            mIBackPress.onBackPress();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Binder stub that makes the in-process listener transportable in an intent; each method
     * forwards directly to the listener.
     */
    private static class WebViewResponse extends IWebViewObserver.Stub {

        public final WebViewListener listener;

        private WebViewResponse(@NotNull WebViewListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NotNull Uri url) {
            return listener.shouldOverrideUrlLoading(url);
        }

        @Override
        public void onNavigationStart(@NotNull Uri url) {
            listener.onNavigationStart(url);
        }

        @Override
        public void onDismiss() {
            listener.onDismiss();
        }

    }

    private class WebViewActivityClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();

            if (url.startsWith(NEW_TAB)) {
                Uri uri = Uri.parse(url.replace(NEW_TAB, ""));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }

            // Stays false when the observer call fails, so the WebView then loads the URL itself.
            boolean override = false;
            IWebViewObserver observer = IWebViewObserver.Stub.asInterface(callback);
            try {
                override = observer.shouldOverrideUrlLoading(Uri.parse(url));
            } catch (RemoteException e) {
                sLogger.error("Failed to send navigation event", e);
            }
            return override;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The address bar shows the URL as soon as loading starts, before the observer is
            // told.
            addressUriTextView.setText(url);
            IWebViewObserver observer = IWebViewObserver.Stub.asInterface(callback);
            try {
                observer.onNavigationStart(Uri.parse(url));
            } catch (RemoteException e) {
                sLogger.error("Failed to send navigation event", e);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            setNavigationEnable();
            // A javascript: URL runs the link-rewriting script in the current page. It only
            // affects links present at page finish, so it is repeated on every finished page.
            view.loadUrl(SCRIPT_ADD_NEW_TAB);
            view.evaluateJavascript(SCRIPT_EXTEND_CLOSE, null);
        }

        @Override
        public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
            sLogger.debug("onReceivedHttpAuthRequest for host {} and realm {}", host, realm);
            AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_credentials, null);

            // The username is trimmed but the password is passed unchanged. The cancel button
            // cancels the dialog, which fires the cancel listener, so both paths end in
            // handler.cancel.
            builder.setView(dialogView).setTitle(R.string.authentication_required)
                    .setPositiveButton(R.string.log_in, (dialog, id) -> {
                        String userName = ((EditText) dialogView.findViewById(R.id.username)).getText().toString().trim();
                        String userPassword = ((EditText) dialogView.findViewById(R.id.password)).getText().toString();
                        handler.proceed(userName, userPassword);
                    }).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                    .setOnCancelListener(dialog -> handler.cancel());
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            sLogger.debug("onReceivedClientCertRequest");
            // Provider is read from WebViewAuth on each request. The WebView request stays pending
            // until the provider calls proceed or ignore on the callback.
            CertificateProvider certificateProvider = WebViewAuth.getCertificateProvider();
            if (certificateProvider != null) {
                sLogger.debug("Calling certificate provider");
                CertificateRequest certificateRequest =
                        new CertificateRequest(new CertificateRequestCallback() {
                            @Override
                            public void proceed(PrivateKey privateKey, X509Certificate[] certificate) {
                                sLogger.debug("Proceeding with certificate.");
                                request.proceed(privateKey, certificate);
                            }

                            @Override
                            public void ignore() {
                                sLogger.debug("Certificate request ignored.");
                                request.ignore();
                            }
                        }, request.getKeyTypes(), request.getPrincipals(), request.getHost(), request.getPort());
                certificateProvider.onCertificateRequest(certificateRequest);
            } else {
                sLogger.debug("Using default webview handling");
                // Without a provider the default WebViewClient handling cancels the client
                // certificate request.
                super.onReceivedClientCertRequest(view, request);
            }

        }

    }

    /**
     * Registered on both the main and popup views, so every page loaded in them can call these
     * methods; they run on a WebView background thread, not the UI thread.
     */
    private class JavaScriptInterface {

        @JavascriptInterface
        public void close() {
            finish();
        }

        @JavascriptInterface
        public void closePopup(boolean isClosed) {
            // Called from beforeunload with window.closed, so a popup that merely navigates keeps
            // its view.
            if (isClosed) {
                // The popup's views are removed on the UI thread, not on this JavaScript thread.
                runOnUiThread(WebViewActivity.this::finishPopupWebview);
            }
        }

    }

    /**
     * Refreshed after each finished page so the buttons match the main view's back and forward
     * history.
     */
    private void setNavigationEnable() {
        preBtn.setEnabled(webView.canGoBack());
        nextBtn.setEnabled(webView.canGoForward());
    }

    private boolean isDarkMode() {
        // Masks out the night bits of uiMode; for example, a night-mode configuration yields
        // UI_MODE_NIGHT_YES and returns true.
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

}
