// Stand-in for the SAP mobile SDK's SDKEvent (not served by any registry): the events the SDK's
// classes fire through ApplicationStates.fireEvent.
package com.sap.cloud.mobile.foundation.mobileservices

import com.sap.cloud.mobile.foundation.user.DeviceUser

sealed class SDKEvent {
    data class ApplicationLock(val locked: Boolean) : SDKEvent()
    object ClientProviderSet : SDKEvent()
    data class NetworkState(val available: Boolean) : SDKEvent()
    data class OnUserSwitch(val newUser: DeviceUser, val oldUser: DeviceUser?) : SDKEvent()
    object SettingsProviderSet : SDKEvent()
    data class UserLogoutEnded(val userId: String?) : SDKEvent()
    object UserLogoutStart : SDKEvent()
}
