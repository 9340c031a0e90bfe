// Stand-in for the SAP mobile SDK's ForegroundPushNotificationReady (not served by any registry): a condition
// that must hold before a push notification is shown while the application is in the foreground.
package com.sap.cloud.mobile.foundation.remotenotification

import java.io.Serializable

interface ForegroundPushNotificationReady : Serializable {
    fun onConditionReady(): Boolean
}
