/*
 * Opens a URL in a Custom Tab through a short-lived activity and reports when the user comes back
 * from it. The static launchCustomTabs checks that a Custom Tabs browser exists, stores the
 * builder customizer and client callback in companion fields, then starts this activity with the
 * URL as an extra. onCreate reads the URL and builds a callback that forwards navigation events
 * and tracks tab visibility in ApplicationStates. The first onResume binds the browser's service
 * and opens the tab; a later onResume runs the close listener and finishes. onDestroy unbinds and
 * clears the companion fields, which every launch shares, so a newer launch replaces an older
 * one's settings.
 */
package com.sap.cloud.mobile.foundation.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.lifecycleScope
import com.sap.cloud.mobile.foundation.common.SuspendCCTServiceConnection
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class SDKCustomTabsLauncher : AppCompatActivity() {

    companion object {
        private val logger = LoggerFactory.getLogger(SDKCustomTabsLauncher::class.java)

        private const val KEY_EXTRA_URL = "sap_cct_launch_url"

        /**
         * Applied to the intent builder in onResume and cleared in onDestroy.
         */
        private var buildIntentBuilder: ((CustomTabsIntent.Builder) -> Unit)? = null

        /**
         * Receives every navigation event before this class updates tab visibility.
         */
        private var clientCustomTabsCallback: CustomTabsCallback? = null

        /**
         * Cleared in onDestroy, so a listener only serves the launcher that is alive when it is
         * registered or started next.
         */
        internal var customTabsCloseListener: (suspend () -> Unit)? = null

        @JvmStatic
        fun registerCustomTabsCloseListener(listener: suspend () -> Unit) {
            customTabsCloseListener = listener
        }

        @JvmStatic
        fun launchCustomTabs(
            context: Context,
            url: String,
            builder: ((CustomTabsIntent.Builder) -> Unit)? = null
        ) {
            // Passes a null callback explicitly, so the call goes to the four-argument overload.
            launchCustomTabs(context, url, null, builder)
        }

        @JvmStatic
        fun launchCustomTabs(
            context: Context,
            url: String,
            cctCallback: CustomTabsCallback? = null,
            builder: ((CustomTabsIntent.Builder) -> Unit)? = null
        ) {
            // Throws IllegalStateException before any companion state is changed.
            check(customTabsSupported(context)) { "CustomTabs is not supported." }
            buildIntentBuilder = builder
            clientCustomTabsCallback = cctCallback
            // Started from the application context, so callers need not hold an activity (a
            // non-activity context starts it in a new task); the URL travels as an intent extra.
            val intent = Intent(context.applicationContext, SDKCustomTabsLauncher::class.java).apply {
                putExtra(KEY_EXTRA_URL, url)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun customTabsSupported(context: Context): Boolean {
            return getSupportPackages(context).isNotEmpty()
        }

        // Browsers that handle http links and also offer a Custom Tabs service.
        @JvmStatic
        private fun getSupportPackages(context: Context): List<String> {
            val packageManager = context.packageManager
            val browserIntent = Intent().setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null))
            // From API 33 the ResolveInfoFlags overloads are used; older versions take the
            // int-flag overloads.
            val resolvedActivityList = if (Build.VERSION.SDK_INT >= 33)
                packageManager.queryIntentActivities(browserIntent, PackageManager.ResolveInfoFlags.of(0))
            else packageManager.queryIntentActivities(browserIntent, 0)
            val packagesSupportCustomTabs = ArrayList<String>()
            resolvedActivityList.forEach { info ->
                val packageName = info.activityInfo.packageName
                val serviceIntent = Intent()
                serviceIntent.action =
                    CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
                serviceIntent.`package` = packageName
                // A package is kept only if it also resolves the Custom Tabs connection service;
                // for example, if two browsers handle http but only one has the service, the list
                // holds one name.
                val serviceInfo = if (Build.VERSION.SDK_INT >= 33) packageManager.resolveService(
                    serviceIntent, PackageManager.ResolveInfoFlags.of(0)
                ) else packageManager.resolveService(
                    serviceIntent, 0
                )
                if (serviceInfo != null) {
                    packagesSupportCustomTabs.add(packageName)
                }
            }
            return packagesSupportCustomTabs
        }
    }

    /**
     * Set while binding in the first onResume; its non-null value is how onResume tells a return
     * from the tab apart from the first start.
     */
    private var connection: CustomTabsServiceConnection? = null

    private var customTabsCallback: CustomTabsCallback? = null

    private lateinit var startUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing URL extra makes onCreate throw IllegalStateException.
        startUrl = checkNotNull(intent.getStringExtra(KEY_EXTRA_URL)) {
            "not start url provided."
        }
        customTabsCallback = object : CustomTabsCallback() {
            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                clientCustomTabsCallback?.onNavigationEvent(navigationEvent, extras)
                // Only TAB_SHOWN and TAB_HIDDEN change visibility; other events are only
                // forwarded.
                when (navigationEvent) {
                    CustomTabsCallback.TAB_SHOWN -> ApplicationStates.setCustomTabsVisible(true)
                    CustomTabsCallback.TAB_HIDDEN -> ApplicationStates.setCustomTabsVisible(false)
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The open tab pauses this activity, so resuming with a connection means the tab has left
        // the foreground.
        if (connection != null) {
            // Back from the custom tab: notify the close listener, then leave.
            lifecycleScope.launch {
                try {
                    customTabsCloseListener?.invoke()
                } catch (e: Exception) {
                    logger.warn("CustomTabsCloseListener error: ${e.message}")
                }
            }.invokeOnCompletion {
                // Runs after the listener returns, throws (already logged) or is cancelled, so the
                // activity finishes in each case.
                finish()
            }
        } else {
            // Any failure while binding or launching is logged and the activity finishes instead
            // of staying blank.
            lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                logger.warn("Failed to launch custom tabs: ${throwable.message}")
                this@SDKCustomTabsLauncher.finish()
            }) {
                // When no session is produced, no tab is opened.
                connectToService()?.also { customTabsSession ->
                    val intentBuilder = CustomTabsIntent.Builder()
                    buildIntentBuilder?.invoke(intentBuilder)
                    // setSession is called after the customizer, so the session bound here is the
                    // one the tab uses.
                    val customTabsIntent = intentBuilder.setSession(customTabsSession).build()
                    WeakReference(this@SDKCustomTabsLauncher).get()
                        ?.also { customTabsIntent.launchUrl(it, Uri.parse(startUrl)) }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        buildIntentBuilder = null
        // Unbinds only when a connection was made, and clears it so it is not unbound twice.
        connection?.let {
            this.unbindService(it)
            connection = null
        }
        customTabsCallback = null
        clientCustomTabsCallback = null
        customTabsCloseListener = null
        // Resets visibility even if TAB_HIDDEN never arrived.
        ApplicationStates.setCustomTabsVisible(false)
    }

    private suspend fun connectToService(): CustomTabsSession? =
        withContext(Dispatchers.IO) {
            // The coroutine waits until the continuation is resumed: directly with null when no
            // activity is available, otherwise through SuspendCCTServiceConnection, which gets the
            // URL and the visibility callback.
            val serviceConnectResult = suspendCoroutine { continuation ->
                val newConnection = SuspendCCTServiceConnection(continuation, startUrl, customTabsCallback)
                WeakReference(this@SDKCustomTabsLauncher).get()?.also {
                    // getPackageName chooses one package from the Custom Tabs browsers found
                    // above.
                    CustomTabsClient.bindCustomTabsService(
                        it, CustomTabsClient.getPackageName(it, getSupportPackages(it)), newConnection
                    )
                } ?: continuation.resume(null)
                // Stored even when the continuation was already resumed with null.
                connection = newConnection
            }
            serviceConnectResult
        }
}
