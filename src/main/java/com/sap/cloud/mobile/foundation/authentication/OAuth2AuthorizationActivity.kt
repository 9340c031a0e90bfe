/*
 * Runs an OAuth2 authorization in an external browser for a caller that waits on a Messenger, and
 * sends the outcome back through that Messenger. The start intent carries the URL, the messenger
 * and a browser whitelist; onCreate restores them from saved state or extras, and the first
 * onResume opens the URL either in a Custom Tab, after binding to the chosen browser's Custom Tabs
 * service, or with a plain ACTION_VIEW intent. The authenticationStarted flag separates the first
 * resume from later ones: a later resume, or a response intent arriving through onNewIntent, sends
 * the current intent's data Uri and finishes. Browser choice tries the whitelisted default viewer
 * first, then a whitelisted browser that offers Custom Tabs, then any whitelisted browser.
 */
package com.sap.cloud.mobile.foundation.authentication

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.os.BuildCompat
import com.sap.cloud.mobile.foundation.common.SuspendCCTServiceConnection
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * An activity used for driving the OAuth2 authorization flow.
 *
 * @property authUrl the authorization URL.
 * @property browserOption an option to control the display of external user agent.
 */
class OAuth2AuthorizationActivity : Activity() {
    /**
     * Set to true once the browser has been launched, and saved across recreation, so a recreated
     * instance reports a result instead of launching the browser a second time.
     */
    private var authenticationStarted = false
    /**
     * Receives the single result message; when the extras carried no messenger it is null and
     * every send is skipped.
     */
    private var messenger: Messenger? = null
    private var authUrl = ""
    private var browserWhitelist: BrowserWhitelist? = null
    /**
     * Kept so that onDestroy can unbind the Custom Tabs service bound by connectToCCTService.
     */
    private var connection: CustomTabsServiceConnection? = null
    /**
     * Defaults to Custom Tabs and changes only when the state bundle holds a KEY_BROWSER_OPTION
     * string.
     */
    private var browserOption: OAuth2WebOption = OAuth2WebOption.CCT

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the launching intent's extras, so a recreated activity
        // keeps its started flag, while a fresh start reads extras, where the flag is absent and
        // defaults to false.
        val state = savedInstanceState ?: intent.extras
        if (state == null) {
            logger.warn("No state for authorization")
            finish()
            return
        }
        authenticationStarted = state.getBoolean(KEY_AUTHORIZATION_STARTED, false)
        authUrl = state.getString(KEY_AUTHORIZATION_URL, "")
        // On API 33 and later the class-checked getters are used; earlier versions use the untyped
        // bundle lookup with a cast, which yields null when the key is absent.
        messenger =
            if (BuildCompat.isAtLeastT()) {
                state.getParcelable(KEY_MESSENGER, Messenger::class.java)
            } else {
                @Suppress("DEPRECATION")
                state[KEY_MESSENGER] as Messenger?
            }

        browserWhitelist =
            if (BuildCompat.isAtLeastT()) {
                state.getSerializable(KEY_BROWSER_WHITELIST, BrowserWhitelist::class.java)
            } else {
                @Suppress("DEPRECATION")
                state[KEY_BROWSER_WHITELIST] as BrowserWhitelist?
            }

        val browserOptionValue = state.getString(KEY_BROWSER_OPTION)
        if (browserOptionValue != null) {
            // valueOf throws IllegalArgumentException for a string that is not an OAuth2WebOption
            // constant name, so writers of this extra must store the enum's name.
            browserOption = OAuth2WebOption.valueOf(browserOptionValue)
        }
    }

    /**
     * Executes the authorization url in an external user-agent.
     */
    private fun authWithBrowser() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(authUrl))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logger.error("No Activity found to handle the authorization URL with error: ${e.message}")
            // With no handler at all, the caller receives the browser_unavailable Uri rather than
            // an empty message, and the activity closes.
            sendBrowserUnavailableMessage()
            finish()
        }
    }

    private fun sendResponseUriMessage() {
        val message = Message.obtain()
        // A message whose obj stays null tells the receiver that the user came back without a
        // response; otherwise obj is the redirect Uri that came back in the intent.
        if (intent.data != null) {
            logger.debug("Authorization flow complete")
            message.obj = intent.data
        } else {
            logger.debug("Authorization flow canceled by user")
        }
        try {
            messenger?.send(message)
        } catch (e: RemoteException) {
            logger.error("Failed to send back OAuth2 result", e)
        }
    }

    private fun sendBrowserUnavailableMessage() {
        val message = Message.obtain()
        // Wrap the error code in a Uri for the receiver.
        val unavailableUri = Uri.Builder().appendQueryParameter("error", "browser_unavailable").build()
        // The Uri has no scheme or path, only the query, so a receiver reading its error parameter
        // gets browser_unavailable.
        message.obj = unavailableUri
        try {
            messenger?.send(message)
        } catch (e: RemoteException) {
            logger.error("RemoteException while attempting to report error due to no browser.", e)
        }
    }

    override fun onDestroy() {
        if (connection != null) {
            // Unbind failures, for example when binding never succeeded, are logged and swallowed
            // so that destruction still completes.
            try {
                unbindService(connection as ServiceConnection)
            } catch (e: Exception) {
                logger.warn("Unbind CustomTabsService with error: ${e.message}")
            }
        }
        connection = null
        super.onDestroy()
    }

    companion object {
        private const val KEY_AUTHORIZATION_STARTED = "authStarted"
        private const val KEY_AUTHORIZATION_URL = "authUrl"
        private const val KEY_MESSENGER = "messenger"
        private const val KEY_BROWSER_WHITELIST = "browserWhitelist"
        /**
         * Public, unlike the other keys, so that code outside this class can put the browser
         * option into the start intent's extras.
         */
        const val KEY_BROWSER_OPTION = "browserOption"

        /**
         * Creates an [Intent] to start the [OAuth2AuthorizationActivity] with the corresponding parameters.
         *
         * @param context The context to start the authorization activity.
         * @param authUrl The authorization URL.
         * @param messenger The [Messenger] to send back the response [Uri].
         * @param whitelist The whitelist for web browser selection.
         * @return The [Intent] to start the [OAuth2AuthorizationActivity]
         */
        @JvmStatic
        fun createStartIntent(
            context: Context,
            authUrl: String,
            messenger: Messenger,
            whitelist: BrowserWhitelist,
        ): Intent =
            createBaseIntent(context).apply {
                putExtra(KEY_AUTHORIZATION_URL, authUrl)
                putExtra(KEY_MESSENGER, messenger)
                // The messenger travels as a Parcelable and the whitelist as a Serializable,
                // matching how onCreate reads them back.
                putExtra(KEY_BROWSER_WHITELIST, whitelist)
            }

        /**
         * Creates an [Intent] to send back the authorization response [Uri].
         *
         * @param context The context for the [Intent].
         * @param responseUri The authorization response [Uri].
         * @return The [Intent] with the corresponding authorization response [Uri].
         */
        @JvmStatic
        fun createResponseIntent(
            context: Context,
            responseUri: Uri?,
        ): Intent =
            createBaseIntent(context).apply {
                data = responseUri
                // CLEAR_TOP together with SINGLE_TOP hands the response to the existing instance
                // through onNewIntent instead of stacking a new instance on top of the browser.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

        private fun createBaseIntent(context: Context): Intent = Intent(context, OAuth2AuthorizationActivity::class.java)

        private val logger = LoggerFactory.getLogger(OAuth2AuthorizationActivity::class.java)
    }

    private suspend fun connectToCCTService(packageName: String): CustomTabsSession? {
        // Binding runs inside withContext(Dispatchers.IO), and the coroutine stays suspended until
        // the connection callback or one of the null branches resumes it.
        return withContext(Dispatchers.IO) {
            // The coroutine resumes only once SuspendCCTServiceConnection calls back with a
            // session, or with null here when the activity reference is gone or binding fails.
            suspendCoroutine { cont ->
                connection = SuspendCCTServiceConnection(cont, authUrl)

                val weakReferenceActivity: WeakReference<Context> = WeakReference(this@OAuth2AuthorizationActivity)
                val activity = weakReferenceActivity.get()
                if (activity != null) {
                    val bound = CustomTabsClient.bindCustomTabsService(
                        activity,
                        packageName,
                        connection as SuspendCCTServiceConnection,
                    )
                    // bindCustomTabsService returns false when the package has no such service or
                    // the bind is refused; resuming with null here keeps the coroutine from
                    // hanging, and the caller falls back to the plain browser.
                    if (!bound) {
                        cont.resume(null)
                    }
                } else {
                    cont.resume(null)
                }
            }
        }
    }

    private fun launchCustomTabs(
        context: Context,
        packageName: String?,
    ) {
        if (packageName != null) {
            // MainScope dispatches on the main thread, so launchUrl and authWithBrowser start
            // activities from the UI thread after the IO-bound connection step returns.
            val scope = MainScope()
            scope.launch {
                val session = connectToCCTService(packageName)
                if (session != null) {
                    // Now connected to CustomTabs Service. Obtain a session and launch authentication.
                    val cTabsIntentBuilder = CustomTabsIntent.Builder()

                    // The builder is used with its defaults; the session obtained above only
                    // decides whether this branch runs.
                    val cTabsIntent = cTabsIntentBuilder.build()
                    // Set this app's package as the referrer of the Custom Tab.
                    cTabsIntent.intent.putExtra(
                        Intent.EXTRA_REFERRER,
                        Uri.parse("android-app://" + context.packageName),
                    )

                    val weakReferenceActivity: WeakReference<Context> = WeakReference(this@OAuth2AuthorizationActivity)
                    val activity = weakReferenceActivity.get()
                    if (activity != null) {
                        cTabsIntent.launchUrl(activity, Uri.parse(authUrl))
                    }
                } else {
                    // Not connected to CustomTabs Service, fallback to Apps browser.
                    authWithBrowser()
                }
            }
        } else {
            // Reached when no whitelisted browser was found; the plain intent may still fail with
            // ActivityNotFoundException, which reports browser_unavailable.
            authWithBrowser()
        }
    }

    override fun onResume() {
        super.onResume()
        // The browser covers this activity after the first resume, so the next resume normally
        // happens when the user returns from it.
        if (!authenticationStarted) {
            if (browserOption == OAuth2WebOption.CCT) {
                launchCustomTabs(this, getBrowserPackageName(applicationContext))
            } else {
                authWithBrowser()
            }
            authenticationStarted = true
        } else {
            // If the user returns without a redirect, onNewIntent never ran, so the intent is
            // still the start intent, whose data is null, and the caller is told the flow was
            // canceled.
            sendResponseUriMessage()
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets sendResponseUriMessage read the redirect Uri instead of the
        // start intent's empty data.
        setIntent(intent)
        sendResponseUriMessage()
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the started flag, the URL and the messenger are written here; onCreate reads the
        // same keys back from this bundle.
        outState.putBoolean(KEY_AUTHORIZATION_STARTED, authenticationStarted)
        outState.putString(KEY_AUTHORIZATION_URL, authUrl)
        outState.putParcelable(KEY_MESSENGER, messenger)
    }

    private fun getBrowserPackageName(context: Context): String? {
        val browserPackageName = getDefaultViewerPackageName(context)
        // Example: if the default viewer is missing from the whitelist, this falls through to
        // scanning every handler of the URL.
        return browserPackageName ?: getAvailableViewerPackageName(context)
    }

    private fun getDefaultViewerPackageName(context: Context): String? {
        val pm = context.packageManager
        val defaultBrowserActivityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(authUrl))
        val flags = PackageManager.MATCH_DEFAULT_ONLY
        val resolvedActivityInfo: ResolveInfo? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.resolveActivity(defaultBrowserActivityIntent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
            } else {
                pm.resolveActivity(defaultBrowserActivityIntent, flags)
            }

        if (resolvedActivityInfo == null) {
            return null
        }
        val browserDetails: BrowserDetails =
            BrowserDetails(resolvedActivityInfo, context)
        // A null whitelist compares as null rather than true, so it counts as not allowed and the
        // method returns null.
        return if (this.browserWhitelist?.isAllowed(browserDetails) == true) {
            resolvedActivityInfo.activityInfo.packageName
        } else {
            null
        }
    }

    private fun getAvailableViewerPackageName(context: Context): String? {
        val packageManager = context.packageManager
        val browserActivityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(authUrl))
        // MATCH_ALL lists every handler of the URL rather than only the default-capable ones.
        val flags = PackageManager.MATCH_ALL or PackageManager.GET_RESOLVED_FILTER
        val allBrowserActivityInfo: List<ResolveInfo> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.queryIntentActivities(
                    browserActivityIntent,
                    PackageManager.ResolveInfoFlags.of(flags.toLong()),
                )
            } else {
                packageManager.queryIntentActivities(browserActivityIntent, flags)
            }
        val customTabsPackages = LinkedList<String>()
        val otherPackages = LinkedList<String>()
        for (resolvedActivityInfo in allBrowserActivityInfo) {
            val browserDetails = BrowserDetails(resolvedActivityInfo, context)
            // Any candidate the whitelist does not allow, or every candidate when the whitelist is
            // null, is skipped; with nothing left the method returns null.
            if (browserWhitelist?.isAllowed(browserDetails) != true) {
                continue
            }

            // Check if this browser supports Custom Tabs
            val cTabsServiceIntent = Intent()
            // Each candidate package is checked for a service that handles the Custom Tabs service
            // action.
            cTabsServiceIntent.action = "android.support.customtabs.action.CustomTabsService"
            cTabsServiceIntent.setPackage(resolvedActivityInfo.activityInfo.packageName)

            val resolvedCTabsServiceInfo: ResolveInfo? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.resolveService(
                        cTabsServiceIntent,
                        PackageManager.ResolveInfoFlags.of(0L),
                    )
                } else {
                    packageManager.resolveService(cTabsServiceIntent, 0)
                }
            if (resolvedCTabsServiceInfo != null) {
                customTabsPackages.add(resolvedActivityInfo.activityInfo.packageName)
                // A Custom Tabs browser with this exact package name ends the scan at once; other
                // matches are kept in the order the package manager returned them.
                if (resolvedActivityInfo.activityInfo.packageName == "com.android.chrome") {
                    return resolvedActivityInfo.activityInfo.packageName
                }
            } else {
                otherPackages.add(resolvedActivityInfo.activityInfo.packageName)
            }
        }

        // Example: for handlers [A without the service, B with it, C with it] the result is B; for
        // [A, D], both without the service, it is A.
        return when {
            customTabsPackages.isNotEmpty() -> customTabsPackages[0]
            otherPackages.isNotEmpty() -> otherPackages[0]
            else -> null
        }
    }
}
