// Stand-in for the SAP mobile SDK's ApplicationStates (not served by any registry): keeps the
// application's states (foreground, network, HTTP client and settings ready, signed in) and turns the
// SDK's events into ApplicationState changes for the services SDKInitializer started.
package com.sap.cloud.mobile.foundation.mobileservices

import android.app.Activity
import com.sap.cloud.mobile.foundation.settings.policies.ClientPolicies

object ApplicationStates {
    @Volatile
    private var front = false

    @Volatile
    private var cctVisible = false

    @Volatile
    private var authenticated = false

    @Volatile
    private var networkAvailable = true

    /** Whether the application is in the foreground. */
    val onFront: Boolean
        get() = front

    /** Whether a Custom Tab the SDK opened is showing. */
    val customTabsVisible: Boolean
        get() = cctVisible

    /** Whether a network is available, as the last NetworkState event said (true until one arrives). */
    val isNetworkAvailable: Boolean
        get() = networkAvailable

    /** Set when ClientProvider gets its client, cleared when it is cleared. */
    @Volatile
    var httpClientReady = false

    /** Set when SettingsProvider gets its parameters, cleared when it is cleared. */
    @Volatile
    var settingsParametersReady = false

    fun isAuthenticated(): Boolean = authenticated

    fun setAuthenticated(authenticated: Boolean) {
        val changed = this.authenticated != authenticated
        this.authenticated = authenticated
        if (changed) notifyServices(ApplicationState.AuthenticationChange(authenticated))
    }

    fun setCustomTabsVisible(visible: Boolean) {
        val changed = cctVisible != visible
        cctVisible = visible
        if (changed) notifyServices(ApplicationState.CustomTabsVisibility(visible))
    }

    fun setOnFront(onFront: Boolean) {
        val changed = front != onFront
        front = onFront
        if (changed) notifyServices(ApplicationState.OnFrontChange(onFront))
    }

    fun onActivityResumed(activity: Activity) {
        notifyServices(ApplicationState.OnActivityResumed(activity))
    }

    fun onClientPolicyRetrieved(policy: ClientPolicies) {
        notifyServices(ApplicationState.ClientPolicyRetrieved(policy))
    }

    fun fireEvent(event: SDKEvent) {
        when (event) {
            is SDKEvent.ClientProviderSet -> httpClientReady = true
            is SDKEvent.SettingsProviderSet -> settingsParametersReady = true
            is SDKEvent.NetworkState -> networkAvailable = event.available
            is SDKEvent.ApplicationLock -> Unit
            is SDKEvent.OnUserSwitch -> notifyServices(ApplicationState.OnUserSwitch(event.newUser, event.oldUser))
            is SDKEvent.UserLogoutEnded -> notifyServices(ApplicationState.UserLogoutEnded(event.userId))
            is SDKEvent.UserLogoutStart -> Unit
        }
    }

    private fun notifyServices(state: ApplicationState) {
        SDKInitializer.services.forEach { it.onStateChange(state) }
    }
}
