/*
 * Converts network callbacks into SDK NetworkState events, firing only when availability actually
 * flips, and shares one callback instance.
 */
package com.sap.cloud.mobile.foundation.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import com.sap.cloud.mobile.foundation.mobileservices.SDKEvent
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Listen for network state changes.
 */
class NetworkStateCallback private constructor(val context: Context) : ConnectivityManager.NetworkCallback() {

    /**
     * Starts false, so the first onAvailable fires true; further onAvailable calls fire nothing
     * until onLost resets it.
     */
    private val mAvailable = AtomicBoolean(false)

    override fun onAvailable(network: Network) {
        if(mAvailable.compareAndSet(false, true)) {
            ApplicationStates.fireEvent(SDKEvent.NetworkState(true))
        }
    }

    override fun onLost(network: Network) {
        if(mAvailable.compareAndSet(true, false)) {
            ApplicationStates.fireEvent(SDKEvent.NetworkState(false))
        }
    }

    companion object {
        @Volatile private var INSTANCE: NetworkStateCallback? = null

        /**
         * Double-checked locking: the context from the first call is kept, and contexts passed
         * later are ignored.
         */
        @JvmStatic fun getInstance(context: Context): NetworkStateCallback =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: NetworkStateCallback(context).also { INSTANCE = it }
            }
    }
}
