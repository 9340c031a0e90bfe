package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;

import com.sap.cloud.mobile.foundation.mobileservices.TimeoutLockService;
import com.sap.cloud.mobile.foundation.model.AbstractOAuthClient;
import com.sap.cloud.mobile.foundation.model.OAuthConfig;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;

/**
 *  <p>An OAuth2Processor that presents the authentication pages in a browser.
 *     Either Custom Tabs or an external browser is used, depending on the browser option.
 */
public class OAuth2BrowserProcessor extends OAuth2Processor {

	/**
	 * Held for the whole authenticate call, so one processor runs at most one browser flow at a
	 * time. cancelAuthentication uses it only to tell whether a flow is in progress.
	 */
	ReentrantLock authenticateLock = new ReentrantLock();
	BrowserWhitelist browserWhitelist;
	/**
	 * CCT unless the browserOption constructor sets another option.
	 */
	private OAuth2WebOption authOption = OAuth2WebOption.CCT;

	/**
	 * Creates a OAuth2BrowserProcessor.
	 *
	 * @param oAuth2Configuration
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 *
	 * @deprecated Use {@link #OAuth2BrowserProcessor(OAuthConfig)}.
	 */
	@Deprecated
	public OAuth2BrowserProcessor(final OAuth2Configuration oAuth2Configuration) {
		super(oAuth2Configuration);
		this.browserWhitelist = BrowserWhitelist.getDefault();
	}

	/**
	 * Creates a OAuth2BrowserProcessor.
	 *
	 * @param oAuth2Configuration
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 *
	 * @deprecated Use {@link #OAuth2BrowserProcessor(OAuthConfig, AbstractOAuthClient, OkHttpClient, BrowserWhitelist)}.
	 */
	@Deprecated
	public OAuth2BrowserProcessor(final OAuth2Configuration oAuth2Configuration, BrowserWhitelist browserWhitelist) {
		super(oAuth2Configuration);
		this.browserWhitelist = browserWhitelist;
	}

	/**
	 * Creates a OAuth2BrowserProcessor.
	 *
	 * @param oAuth2Configuration
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param httpClient
	 *                The preconfigured HTTP client
	 *
	 * @deprecated Use {@link #OAuth2BrowserProcessor(OAuthConfig, AbstractOAuthClient, OkHttpClient, BrowserWhitelist)}.
	 */
	@Deprecated
	public OAuth2BrowserProcessor(final OAuth2Configuration oAuth2Configuration, final OkHttpClient httpClient) {
		super(oAuth2Configuration, httpClient);
		this.browserWhitelist = BrowserWhitelist.getDefault();
	}

	/**
	 * Creates a OAuth2BrowserProcessor.
	 *
	 * @param oAuth2Configuration
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param httpClient
	 *                The preconfigured HTTP client
	 *
	 * @deprecated Use {@link #OAuth2BrowserProcessor(OAuthConfig, AbstractOAuthClient, OkHttpClient, BrowserWhitelist)}.
	 */
	@Deprecated
	public OAuth2BrowserProcessor(final OAuth2Configuration oAuth2Configuration, final OkHttpClient httpClient, BrowserWhitelist browserWhitelist) {

		super(oAuth2Configuration, httpClient);
		this.browserWhitelist = browserWhitelist;
	}

	/**
	 * Creates a OAuth2BrowserProcessor.
	 *
	 * @param oAuthConfig
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 */
	public OAuth2BrowserProcessor(final OAuthConfig oAuthConfig) {
		super(oAuthConfig);
		this.browserWhitelist = BrowserWhitelist.getDefault();
	}

	/**
	 * Create a OAuth2BrowserProcessor.
	 *
	 * @param oAuthConfig
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param oAuthClient
	 *            OAuth client used to negotiate token with Authorization Server.
	 * @param httpClient
	 *            The preconfigured HTTP client
	 */
	public OAuth2BrowserProcessor(final OAuthConfig oAuthConfig, AbstractOAuthClient oAuthClient, final OkHttpClient httpClient) {
		super(oAuthConfig, oAuthClient, httpClient);
		this.browserWhitelist = BrowserWhitelist.getDefault();
	}

	/**
	 * Create a OAuth2BrowserProcessor.
	 *
	 * @param oAuthConfig
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param oAuthClient
	 *            OAuth client used to negotiate token with Authorization Server.
	 * @param httpClient
	 *            The preconfigured HTTP client
	 * @param browserWhitelist
	 *            preferred browser list
	 */
	public OAuth2BrowserProcessor(final OAuthConfig oAuthConfig, AbstractOAuthClient oAuthClient, final OkHttpClient httpClient,
								  BrowserWhitelist browserWhitelist) {
		super(oAuthConfig, oAuthClient, httpClient);
		this.browserWhitelist = browserWhitelist;
	}

	/**
	 *
	 *  Create an OAuth2BrowserProcessor with the given browser option.
	 *
	 * @param oAuthConfig
	 *            The configuration with the properties necessary to perform a OAuth authentication.
	 * @param oAuthClient
	 *            OAuth client used to negotiate token with Authorization Server.
	 * @param httpClient
	 *            The preconfigured HTTP client
	 * @param browserOption
	 *            The configuration for selection as browser option (CCT or Separate external browser).
	 */

	public OAuth2BrowserProcessor(final OAuthConfig oAuthConfig,  AbstractOAuthClient oAuthClient, final OkHttpClient httpClient,
								  OAuth2WebOption browserOption) {
		this(oAuthConfig, oAuthClient, httpClient);
		// This constructor always uses the default whitelist.
		this.browserWhitelist = BrowserWhitelist.getDefault();
		this.authOption = browserOption;
	}

	/**
	 * @return the token requested with the authorization code returned by the browser
	 */
	@Override
	public OAuth2Token authenticate() throws IOException {
		// The call blocks on a latch until the authorization screen replies, so it must run on a
		// worker thread.
		ThreadSafety.checkWorker();
		authenticateLock.lock();
		try {
			final Context context = AppLifecycleCallbackHandler.getInstance().getActivity();
			// Fails with IOException before any UI or thread is started.
			if (context == null) {
				logger.warn("Foreground activity is unavailable; Cannot show UI to authenticate.");
				throw new IOException("No foreground activity to show UI");
			}

			if (!AuthenticationUiCallbackManager.allowShowingUiToAuthenticate()) {
				logger.debug("AuthenticationUiCallback did not allow showing UI to authenticate the user.");
				throw new IOException("AuthenticationUiCallback did not allow showing UI to authenticate the user.");
			}
			String redirectURL = oAuthClient.getRedirectURL();
			//检查 intent 是否存在
			validateRedirectUrl(redirectURL, context);

			// One-shot hand-off. The handler writes result[0] before countDown, and await makes
			// that write visible to this thread.
			final CountDownLatch latch = new CountDownLatch(1);
			final Uri[] result = new Uri[1];
			// Replies arrive on a dedicated looper rather than the waiting thread. The thread
			// quits itself after the first message.
			final HandlerThread handlerThread = new HandlerThread("OAuth2AuthenticationResultHandler");
			handlerThread.start();
			final Messenger replyMessenger = new Messenger(new Handler(handlerThread.getLooper()) {
				@Override
				public void handleMessage(final Message msg) {
					// A null obj is reported below as cancellation by the user.
					result[0] = (Uri) msg.obj;
					latch.countDown();
					handlerThread.quitSafely();
				}
			});
			// resume runs in finally, only when this call did the pausing, so a pause held
			// elsewhere stays in place.
			boolean wasTimeoutLockServicePaused = TimeoutLockService.pause();
			Intent intent = OAuth2AuthorizationActivity.createStartIntent(context, getAuthenticationUri(),
					replyMessenger, browserWhitelist);
			// The option is sent as its enum name under the key "browserOption".
			intent.putExtra("browserOption", authOption.name());
			context.startActivity(intent);
			try {
				// No timeout. Only a reply message or an interrupt releases this wait.
				latch.await();
			} catch (InterruptedException e) {
				logger.error("Interrupted while waiting for authentication", e);
				Thread.currentThread().interrupt();
				// No reply will be consumed after an interrupt, so the handler thread is stopped
				// here. The interrupt flag is restored for the caller.
				handlerThread.quitSafely();
				throw new IOException("Interrupted while waiting for authentication", e);
			} finally {
				if (wasTimeoutLockServicePaused) {
					TimeoutLockService.resume();
				}
			}

			final Uri uri = result[0];

			if (uri == null) {
				logger.error("Authorization flow canceled by user");
				throw new IOException("Authorization flow canceled by user");
			}
			// Order of checks: a code is exchanged for a token. Otherwise an error becomes an
			// OAuth2Exception with its description, URI and state. If neither is present, an
			// IOException is thrown.
			String code = uri.getQueryParameter("code");
			if (code != null) {
				return requestToken(code);
			} else {
				String error = uri.getQueryParameter("error");
				if (error != null) {
					logger.error("Authorization failed with error {}", error);
					String errorDescription = uri.getQueryParameter("error_description");
					String errorUri = uri.getQueryParameter("error_uri");
					String state = uri.getQueryParameter("state");
					throw new OAuth2Exception(error, errorDescription, errorUri, state);
				} else {
					logger.error("Could not find code or error query parameter");
					throw new IOException("Could not find code or error query parameter");
				}
			}
		} finally {
			// Runs on every exit path, including failures inside requestToken.
			authenticateLock.unlock();
		}
	}

	@Override
	public void cancelAuthentication() {
		// isLocked is true whichever thread holds the lock. A null URI in the response intent is
		// the value authenticate reports as cancellation.
		if (authenticateLock.isLocked()) {
			Activity activity = AppLifecycleCallbackHandler.getInstance().getActivity();
			if (activity != null) {
				Intent intent = OAuth2AuthorizationActivity.createResponseIntent(activity, null);
				activity.startActivity(intent);
			}
		}
	}

	/**
	 * The redirect must resolve to a VIEW + BROWSABLE activity in this app's own package. Other
	 * apps' handlers are not counted, and an empty match throws IOException.
	 */
	private void validateRedirectUrl(String redirectUrl, Context context) throws IOException {
		Intent viewIntent = new Intent();
		viewIntent.setPackage(context.getPackageName());
		viewIntent.setAction(Intent.ACTION_VIEW);
		viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
		viewIntent.setData(Uri.parse(redirectUrl));
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> infoList = packageManager.queryIntentActivities(viewIntent, 0);
		if (infoList.isEmpty()) {
			throw new IOException("The redirect URL " + redirectUrl +
					" is not handled by the application.  Please check your AndroidManifest.xml.");
		}
	}
}
