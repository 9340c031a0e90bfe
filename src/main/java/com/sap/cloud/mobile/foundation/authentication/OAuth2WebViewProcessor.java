package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.net.Uri;

import com.sap.cloud.mobile.foundation.model.AbstractOAuthClient;
import com.sap.cloud.mobile.foundation.model.OAuthConfig;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

/**
 * An implementation of {@link OAuth2Processor} that shows the authentication pages in a web view.
 * Applications that use this will need the "android.permission.INTERNET" in their AndroidManifest.xml file e.g.:
 * {@code
 * <manifest xmlns:android="http://schemas.android.com/apk/res/android" ...
 *
 *    <uses-permission android:name="android.permission.INTERNET" />
 *       ...
 *    </manifest>
 * }
 */
public class OAuth2WebViewProcessor extends OAuth2Processor {

	/**
	 * Null means no provider. It is published through WebViewAuth only for the length of one
	 * authenticate call.
	 */
	private CertificateProvider certificateProvider = null;
	private IBackPress iBackPress;

	/**
	 * Creates a OAuth2WebViewProcessor.
	 *
	 * @param oAuth2Configuration
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 *
	 * @deprecated Use {@link #OAuth2WebViewProcessor(OAuthConfig)}.
	 */
	@Deprecated
	public OAuth2WebViewProcessor(final OAuth2Configuration oAuth2Configuration) {
		super(oAuth2Configuration);
	}

	/**
	 * Creates a OAuth2WebViewProcessor.
	 *
	 * @param oAuth2Configuration
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 *
	 * @deprecated Use {@link #OAuth2WebViewProcessor(OAuthConfig, AbstractOAuthClient, OkHttpClient, CertificateProvider, IBackPress)}.
	 */
	@Deprecated
	public OAuth2WebViewProcessor(final OAuth2Configuration oAuth2Configuration, final IBackPress iBackPress) {
		super(oAuth2Configuration);
		this.iBackPress = iBackPress;
	}

	/**
	 * Creates a OAuth2WebViewProcessor.
	 *
	 * @param oAuth2Configuration
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param httpClient
	 *                The preconfigured HTTP client
	 *
	 * @deprecated Use {@link #OAuth2WebViewProcessor(OAuthConfig, AbstractOAuthClient, OkHttpClient, CertificateProvider, IBackPress)}.
	 */
	@Deprecated
	public OAuth2WebViewProcessor(final OAuth2Configuration oAuth2Configuration, final OkHttpClient httpClient) {
		super(oAuth2Configuration, httpClient);
	}

	/**
	 * Creates a OAuth2WebViewProcessor.
	 *
	 * @param oAuthConfig
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 */
	public OAuth2WebViewProcessor(final OAuthConfig oAuthConfig) {
		super(oAuthConfig);
	}

	/**
	 * Creates a OAuth2WebViewProcessor.
	 *
	 * @param oAuth2Configuration
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param certificateProvider
	 *            CertificateProvider to be used by WebView
	 *
	 * @deprecated Use {@link #OAuth2WebViewProcessor(OAuthConfig, AbstractOAuthClient, OkHttpClient, CertificateProvider, IBackPress)}.
	 */
	@Deprecated
	public OAuth2WebViewProcessor(final OAuth2Configuration oAuth2Configuration, CertificateProvider certificateProvider) {
		this(oAuth2Configuration);
		this.certificateProvider = certificateProvider;
	}

	/**
	 * Creates a OAuth2WebViewProcessor.
	 *
	 * @param oAuth2Configuration
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param certificateProvider
	 *            CertificateProvider to be used by WebView
	 * @param iBackPress
	 *            iBackPress to handle an action triggered after the back button is pressed
	 *
	 * @deprecated Use {@link #OAuth2WebViewProcessor(OAuthConfig, AbstractOAuthClient, OkHttpClient, CertificateProvider, IBackPress)}.
	 */
	@Deprecated
	public OAuth2WebViewProcessor(final OAuth2Configuration oAuth2Configuration, CertificateProvider certificateProvider, final IBackPress iBackPress) {
		this(oAuth2Configuration);
		this.certificateProvider = certificateProvider;
		this.iBackPress = iBackPress;
	}

	/**
	 * Creates a OAuth2WebViewProcessor.
	 *
	 * @param oAuth2Configuration
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param certificateProvider
	 *            CertificateProvider to be used by WebView
	 * @param httpClient
	 *                The preconfigured HTTP client
	 *
	 * @deprecated Use {@link #OAuth2WebViewProcessor(OAuthConfig, AbstractOAuthClient, OkHttpClient, CertificateProvider, IBackPress)}.
	 */
	@Deprecated
	public OAuth2WebViewProcessor(final OAuth2Configuration oAuth2Configuration, CertificateProvider certificateProvider, final OkHttpClient httpClient) {
		super(oAuth2Configuration, httpClient);
		this.certificateProvider = certificateProvider;
	}

	/**
	 * Creates a OAuth2WebViewProcessor.
	 *
	 * @param oAuthConfig
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param oAuthClient
	 *            OAuth client used to negotiate token with Authorization Server.
	 * @param httpClient
	 *            The preconfigured HTTP client
	 * @param certificateProvider
	 *            CertificateProvider to be used by WebView
	 * @param iBackPress
	 *            IBackPress to handle an action triggered after the back button is pressed
	 */
	public OAuth2WebViewProcessor(final OAuthConfig oAuthConfig, AbstractOAuthClient oAuthClient, final OkHttpClient httpClient, CertificateProvider certificateProvider, final IBackPress iBackPress) {
		super(oAuthConfig, oAuthClient, httpClient);
		this.certificateProvider = certificateProvider;
		this.iBackPress = iBackPress;
	}

	/**
	 * Creates a OAuth2WebViewProcessor.
	 *
	 * @param oAuthConfig
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param oAuthClient
	 *            OAuth client used to negotiate token with Authorization Server.
	 */
	public OAuth2WebViewProcessor(final OAuthConfig oAuthConfig, AbstractOAuthClient oAuthClient) {
		// Passes null for httpClient, and along the chain for the certificate provider and
		// back-press handler too.
		this(oAuthConfig, oAuthClient, null);
	}

	/**
	 * Creates a OAuth2WebViewProcessor.
	 *
	 * @param oAuthConfig
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param oAuthClient
	 *            OAuth client used to negotiate token with Authorization Server.
	 * @param httpClient
	 *            The preconfigured HTTP client
	 */
	public OAuth2WebViewProcessor(final OAuthConfig oAuthConfig, AbstractOAuthClient oAuthClient, final OkHttpClient httpClient) {
		// Continues the chain with a null certificate provider and a null back-press handler.
		this(oAuthConfig, oAuthClient, httpClient, null);
	}
	
	/**
	 * Creates a OAuth2WebViewProcessor.
	 * Allows a certificate provider to be supplied at run time.
	 *
	 * @param oAuthConfig
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param oAuthClient
	 *            OAuth client used to negotiate token with Authorization Server.
	 * @param httpClient
	 *            The preconfigured HTTP client
	 * @param certificateProvider
	 *            CertificateProvider to be used by WebView
	 */
	public OAuth2WebViewProcessor(final OAuthConfig oAuthConfig, AbstractOAuthClient oAuthClient, final OkHttpClient httpClient, CertificateProvider certificateProvider) {
		this(oAuthConfig, oAuthClient, httpClient, certificateProvider, null);
	}

	/**
	 * @return the token requested with the authorization code captured from the web view
	 */
	@Override
	public OAuth2Token authenticate() throws IOException {
		ThreadSafety.checkWorker();
		// Released only by onDismiss, so nothing below runs until the web view screen has gone.
		final CountDownLatch latch = new CountDownLatch(1);

		final Activity activity = AppLifecycleCallbackHandler.getInstance().getActivity();
		if (activity == null) {
			logger.warn("Foreground activity is not available; Cannot show UI to authenticate.");
			throw new IOException("No foreground activity to show UI");
		}

		if (!AuthenticationUiCallbackManager.allowShowingUiToAuthenticate()) {
			logger.debug("AuthenticationUiCallback did not allow showing UI to authenticate the user.");
			throw new IOException("AuthenticationUiCallback did not allow showing UI to authenticate the user.");
		}

		// Single-element arrays let the listener store results that are read after await.
		// countDown before await orders those writes.
		final String[] code = new String[1];
		final OAuth2Exception[] oAuth2Exceptions = new OAuth2Exception[1];
		// WebViewAuth holds the provider statically. It is cleared in finally once the wait ends,
		// including on interrupt.
		WebViewAuth.setCertificateProvider(certificateProvider);
		activity.startActivity(WebViewActivity.createStartIntent(activity, getAuthenticationUri(), new WebViewActivity.WebViewListener() {

			// Set once a code or an error has been captured. From then on,
			// shouldOverrideUrlLoading returns true for every URL.
			private Boolean closed = false;

			@Override
			public boolean shouldOverrideUrlLoading(final Uri uri) {
				return closed;
			}

			@Override
			public void onNavigationStart(final Uri uri) {
				if (uri != null && uri.toString().startsWith(oAuthClient.getRedirectURL())) {
					logger.debug("OAuth2 redirect URI found");
					code[0] = uri.getQueryParameter("code");//从uri中获取业务认证代码

					// A code takes precedence, and the error is looked at only when there is no
					// code. A redirect with neither sets nothing and leaves the view open.
					if (code[0] != null) {
						closed = true;
						closeWebView();
					} else {
						String error = uri.getQueryParameter("error");
						if (error != null) {
							logger.error("Authorization failed with error {}", error);
							String errorDescription = uri.getQueryParameter("error_description");
							String errorUri = uri.getQueryParameter("error_uri");
							String state = uri.getQueryParameter("state");
							oAuth2Exceptions[0] = new OAuth2Exception(error, errorDescription, errorUri, state);
							closed = true;
							closeWebView();
						}
					}
				}
			}

			// Fires after a capture and also when the screen is left without one. The arrays are
			// read only after this point.
			@Override
			public void onDismiss() {
				latch.countDown();
			}
		}, iBackPress));
		try {
			latch.await();
		} catch (InterruptedException e) {
			logger.error("Interrupted while waiting for WebView: " + e.getMessage(), e);
			Thread.currentThread().interrupt();
			throw new IOException("Interrupted while waiting for WebView", e);
		} finally {
			WebViewAuth.setCertificateProvider(null);
		}
		// An error and a code are never both set, because the error is recorded only when the code
		// is null.
		OAuth2Exception exception = oAuth2Exceptions[0];
		if (exception != null) {
			throw exception;
		}
		String cod = code[0];
		// With no code and no error, the screen closed before any redirect arrived, which is
		// reported as cancellation.
		if (cod == null) {
			logger.error("Authorization flow canceled by user");
			throw new IOException("Authorization flow canceled by user");
		}
		return requestToken(cod);
	}

	@Override
	public void cancelAuthentication() {
		// Closes unconditionally; this does not check whether a flow is running.
		closeWebView();
	}

	private void closeWebView() {
		Activity activity = AppLifecycleCallbackHandler.getInstance().getActivity();
		if (activity != null) {
			// The foreground WebViewActivity is finished directly. The finish intent below is
			// started in either case.
			if(activity instanceof WebViewActivity) {
				((WebViewActivity) activity).finishWebview();
			}
			// Started even when the foreground activity is some other activity.
			activity.startActivity(WebViewActivity.createFinishIntent(activity));
		} else {
			logger.warn("Foreground activity is not available.");
		}
	}

}
