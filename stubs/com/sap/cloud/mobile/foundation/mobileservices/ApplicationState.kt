// Stand-in for the SAP mobile SDK's ApplicationState (not served by any registry): the state changes
// that SDKInitializer's services receive through MobileService.onStateChange.
package com.sap.cloud.mobile.foundation.mobileservices

import android.app.Activity
import com.sap.cloud.mobile.foundation.settings.policies.ClientPolicies
import com.sap.cloud.mobile.foundation.user.DeviceUser

sealed class ApplicationState {
    data class AuthenticationChange(val authenticated: Boolean) : ApplicationState()
    data class ClientPolicyRetrieved(val policy: ClientPolicies) : ApplicationState()
    data class CustomTabsVisibility(val visible: Boolean) : ApplicationState()
    data class OnActivityResumed(val activity: Activity) : ApplicationState()
    data class OnFrontChange(val onFront: Boolean) : ApplicationState()
    data class OnUserSwitch(val newUser: DeviceUser, val oldUser: DeviceUser?) : ApplicationState()
    data class UserLogoutEnded(val userId: String?) : ApplicationState()
}
