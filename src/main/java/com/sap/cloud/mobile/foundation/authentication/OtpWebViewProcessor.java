package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OtpWebViewProcessor implements OtpProcessor, OtpResultListener {
    private static Logger sLogger = LoggerFactory.getLogger(OtpWebViewProcessor.class);
    OtpConfiguration otpConfiguration;

    /**
     * Lock used to wait until the WebView flow has finished.
     */
    private static Object sLock = new Object();

    /**
     * This flag prevents the WebView from being closed more than once.
     */
    private volatile boolean hasWebViewClosed;

    /**
     * This flag is used by the locking mechanism to determine if the WebView flow has finished from the point of view
     * of {@link OtpProcessor}.  This flag will be set to 'false' in {@link #authenticate()} before
     * {@link #showWebView(Activity, OtpWebViewListener)} is called.  This flag will set to 'true' in
     * {@link OtpWebViewListener#onDismiss()}.  'true' means that the WebView flow has been exited regardless of whether
     * OTP was successful or not.
     *
     * Because this value represents the state of the entire {@link OtpProcessor#authenticate()} process this variable
     * is part of {@link OtpWebViewProcessor} and not {@link OtpWebViewListener}.
     */
    private boolean webViewFlowFinishNotified;

    private IBackPress iBackPress;



    public OtpWebViewProcessor(OtpConfiguration otpConfiguration) {
        this.otpConfiguration = otpConfiguration;
    }

    public OtpWebViewProcessor(OtpConfiguration otpConfiguration, IBackPress iBackPress){
        this(otpConfiguration);
        this.iBackPress = iBackPress;
    }


    /**
     * This method is blocking and can only be called on "work" threads.
     * @throws IOException if authentication fails.
     */
    @Override
    public void authenticate() throws IOException {
        /* Check that this method is not being called on a "main" thread. */
        ThreadSafety.checkWorker();
        sLogger.debug("OtpWebViewProcessor authenticate");

        // Reset before the WebView starts so a flag left true by an earlier call cannot let the
        // wait loop below exit at once.
        webViewFlowFinishNotified = false;

        /*
         * Get last known foreground activity.
         */
        Activity activity = AppLifecycleCallbackHandler.getInstance().getActivity();
        if (activity == null || !AppLifecycleCallbackHandler.getInstance().isInForeground()) {
            sLogger.warn("Foreground activity is not available; Cannot show UI to authenticate.");
            throw new IOException("No foreground activity to show UI");
        }
        if (!AuthenticationUiCallbackManager.allowShowingUiToAuthenticate()) {
            sLogger.debug("AuthenticationUiCallback did not allow showing UI to authenticate the user.");
            throw new IOException("AuthenticationUiCallback did not allow showing UI to authenticate the user.");
        }

        OtpWebViewListener listener = new OtpWebViewListener();

        // The listener registration, the WebView start and the wait are all done while holding
        // sLock. onDismiss must take the same lock to notify, so it cannot signal before this
        // thread is waiting.
        synchronized (sLock) {
            OtpResponseActivity.registerOtpResultListener(this);
            showWebView(activity, listener);

            try {
                // The loop re-checks the flag after each wakeup. A spurious wakeup, or a notifyAll
                // meant for another instance sharing the static lock, then does not end the wait
                // early.
                while (!webViewFlowFinishNotified) {
                    sLock.wait();
                }
            } catch (InterruptedException e) {
                sLogger.error("Interrupted while waiting for WebView: " + e.getMessage(), e);
                // Restore the interrupt status before converting the interruption into an
                // IOException, so callers further up can still see it.
                Thread.currentThread().interrupt();
                throw new IOException("Interrupted while waiting for WebView", e);
            } finally {
                closeWebView();
                OtpResponseActivity.clearOtpResultListner();
            }
        }

        // The flow ends the same way whether or not OTP succeeded. Only reaching the finish URL
        // sets otpFinished, so any other dismissal is reported as a cancellation.
        if (!listener.isOtpFinished()) {
            sLogger.error("OTP webview flow cancelled");
            throw new IOException("OTP webview flow cancelled");
        }
    }

    /**
     * Start the WebView.
     */
    private void showWebView(Activity activity, OtpWebViewListener listener) {
        // Re-arm the close guard for this flow; otherwise closeWebView would skip closing after a
        // previous flow.
        hasWebViewClosed = false;
        activity.startActivity(WebViewActivity.createStartIntent(activity,
               Uri.parse(otpConfiguration.getAuthorizationEndpointUrl()).buildUpon().appendQueryParameter("redirecttooriginalurl", "false").build().toString(),
                listener
                ,iBackPress
        ));

    }

    private static final String SAP_AUTHENTICATOR_PACKAGE_NAME = "com.sap.csi.authenticator";
    private static final String SAP_AUTHENTICATOR_CLASS_NAME =  "com.sap.csi.authenticator.ui.CustomSchemeLauncherActivity";

    private void startSAPAuthenticator(Uri uri) {
        sLogger.debug("Checking for SAP Authenticator");

        Activity activity = AppLifecycleCallbackHandler.getInstance().getActivity();
        PackageManager manager = activity.getPackageManager();

        Intent scanIntent = new Intent(Intent.ACTION_VIEW, uri);
        scanIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        scanIntent.setClassName(SAP_AUTHENTICATOR_PACKAGE_NAME, SAP_AUTHENTICATOR_CLASS_NAME);
        // An explicit class name limits the query to that one activity. An empty list means it is
        // not installed, so the store listing is opened instead.
        List infos = manager.queryIntentActivities(scanIntent, 0);
        if(!infos.isEmpty()) {        // Verify SAP Authenticator is installed or not
            sLogger.debug("Starting SAP Authenticator");
            activity.startActivity(scanIntent);
        }else {
            sLogger.error("SAP Authenticator not found.");
            sLogger.debug("Opening Play Store for SAP Authenticator");
            Intent gotoapp = new Intent(Intent.ACTION_VIEW);
            gotoapp.setData(Uri.parse("market://details?id=com.sap.csi.authenticator"));
            activity.startActivity(gotoapp);
        }
    }

    @Override
    public void cancelAuthentication() {
        closeWebView();
    }

    /**
     * Method allowing custom successful OTP results to be passed to OTP server.
     *
     * The passcode and optional username from the result are appended to the authorization endpoint URL,
     * which is then opened in the WebView.
     * @param uri otp result
     */
    @Override
    public void onOtpResult(Uri uri) {
        Activity activity = AppLifecycleCallbackHandler.getInstance().getActivity();

        if (null != activity) {
            String username = uri.getQueryParameter("username_paramvalue");
            String passcode = uri.getQueryParameter("passcode_paramvalue");

            // Without a passcode there is nothing to submit, so the flow is cancelled rather than
            // reloading the endpoint.
            if (passcode != null) {
                Uri.Builder uriBuilder = Uri.parse(otpConfiguration.getAuthorizationEndpointUrl()).buildUpon()
                        .appendQueryParameter("passcode", passcode)
                        .appendQueryParameter("redirecttooriginalurl", "false");
                if(username != null){
                    uriBuilder = uriBuilder.appendQueryParameter("username", username);
                }
                // This intent carries no listener, unlike the one in showWebView.
                activity.startActivity(WebViewActivity.createStartIntent(activity, uriBuilder.build().toString()));
            }else{
                sLogger.error("passcode_paramvalue was null on OTP result.  Cancelling Authentication.");
                cancelAuthentication();
            }
        } else {
            sLogger.error("onOtpResult called when there is no active WebView.");
        }
    }

    private void closeWebView() {
        // Guarded by the volatile flag, so a close coming from both the finish URL and the finally
        // block in authenticate is done only once.
        if (!hasWebViewClosed) {
            hasWebViewClosed = true;
            Activity activity = AppLifecycleCallbackHandler.getInstance().getActivity();
            if (activity != null) {
                if(activity instanceof WebViewActivity)
                    ((WebViewActivity)activity).finishWebview();
                // A finish intent is sent even after finishing the foreground WebViewActivity
                // directly, so the close also happens when another activity is on top.
                activity.startActivity(WebViewActivity.createFinishIntent(activity));
            } else {
                sLogger.warn("Foreground activity is not available.");
            }
        } else {
            sLogger.debug("WebView is already closed.");
        }
    }

    /**
     * Listens for responses from the WebView.
     */
    private class OtpWebViewListener implements WebViewActivity.WebViewListener {
        private boolean otpFinished = false;

        public OtpWebViewListener() {
        }

        @Override
        public void onNavigationStart(Uri uri) {
            // ignore all
        }

        @Override
        public boolean shouldOverrideUrlLoading(Uri uri) {
            boolean intercept = true;

            // The finish URL must match exactly, as a full string and case-sensitive. The custom
            // scheme check below ignores case.
            if (uri.toString().equals(otpConfiguration.getFinishEndpointUrl())) {
                sLogger.debug("OTP finish URL detected");
                otpFinished = true;
                closeWebView();
            } else if (uri.toString().toLowerCase(Locale.getDefault()).startsWith("sapauthenticator://")) {
                startSAPAuthenticator(uri);
            } else {
                intercept = false;
            }
            // true means the WebView does not load the URL itself; only unmatched URLs are left to
            // load normally.
            return intercept;
        }

        @Override
        public void onDismiss() {
            /* WebView has exited.  Set the flag to true and notify any waiting threads. */
            webViewFlowFinishNotified = true;
            synchronized (sLock) {
                /* Wake up the waiting thread in authenticate(). */
                sLock.notifyAll();
            }
        }

        public boolean isOtpFinished() {
            return (otpFinished);
        }
    }
}
