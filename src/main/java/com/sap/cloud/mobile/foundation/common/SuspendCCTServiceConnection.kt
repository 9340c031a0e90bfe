/*
 * Bridges a Custom Tabs service binding to a suspended coroutine. When the browser service
 * connects, it warms up the browser, opens a session with the optional callback, signals that
 * startUrl may be launched, and resumes the continuation with that session, which can be null.
 */
package com.sap.cloud.mobile.foundation.common

import android.content.ComponentName
import android.net.Uri

import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.slf4j.LoggerFactory

class SuspendCCTServiceConnection(
    private val continuation: Continuation<CustomTabsSession?>,
    private val startUrl: String,
    private val callback: CustomTabsCallback? = null
) :
    CustomTabsServiceConnection() {

    companion object {
        private val logger = LoggerFactory.getLogger(SuspendCCTServiceConnection::class.java)
    }

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        //Pre-warming
        client.warmup(0L)
        //Create the CustomTabSession, and pass the callback to the session.
        val session = client.newSession(callback)
        //Trigger an early connection to the URL.
        session?.mayLaunchUrl(Uri.parse(startUrl), null, null)

        try {
            // A continuation can be resumed only once, so a repeat connection makes resume throw;
            // that error is logged and ignored.
            continuation.resume(session)
        } catch (e: Exception) {
            logger.warn("CCT session resume error: ${e.message}")
        }
    }

    /**
     * Disconnection does nothing and never resumes the continuation.
     */
    override fun onServiceDisconnected(name: ComponentName?) {}
}
