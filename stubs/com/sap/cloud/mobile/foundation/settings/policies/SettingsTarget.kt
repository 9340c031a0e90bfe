// Stand-in for the SAP mobile SDK's SettingsTarget (not served by any registry): whether settings are
// asked for the device or for the user.
package com.sap.cloud.mobile.foundation.settings.policies

enum class SettingsTarget {
    DEVICE,
    USER
}
