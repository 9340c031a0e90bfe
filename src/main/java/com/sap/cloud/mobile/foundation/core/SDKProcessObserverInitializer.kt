package com.sap.cloud.mobile.foundation.core

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.webkit.CookieManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.sap.cloud.mobile.foundation.authentication.AppLifecycleCallbackHandler
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * This object is responsible for creation of [SDKProcessLifecycleObserver] object to detect application enters into foreground or stays in background.
 */

class SDKProcessObserverInitializer : Initializer<Unit> {
    /**
     * Registering the same NetworkStateCallback twice with ConnectivityManager throws, so this
     * relies on create running once per process.
     */
    override fun create(context: Context) {
        // employ the singleton of NetworkStateCallback
        val mNetworkMonitor = NetworkStateCallback.getInstance(context)

        // Get the ConnectivityManager instance
        val connectivityManager = context.applicationContext.getSystemService(ConnectivityManager::class.java) as ConnectivityManager

        // Register the callback for network changes
        connectivityManager.registerDefaultNetworkCallback(mNetworkMonitor)

        (context.applicationContext as Application).registerActivityLifecycleCallbacks(AppLifecycleCallbackHandler.getInstance())

        // ProcessLifecycleOwner reports the process-wide foreground and background state rather
        // than per-activity state.
        val processObserver = SDKProcessLifecycleObserver()
        ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)

        // Remove all session cookies in SDK.
        try {
            // Session cookies left over from an earlier process are dropped on each start; a null
            // callback means the result is not reported.
            CookieManager.getInstance().removeSessionCookies(null)
        } catch (ex: Exception) {
            // A failure here is logged at debug level only and does not stop startup.
            LOGGER.debug("failed to clear cookies: ${ex.message}")
        }
    }

    /**
     * Empty, so this initializer has no ordering requirement on other initializers.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(SDKProcessObserverInitializer::class.java)
    }
}
