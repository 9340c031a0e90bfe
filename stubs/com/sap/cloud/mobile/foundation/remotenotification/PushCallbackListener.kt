// Stand-in for the SAP mobile SDK's PushCallbackListener (not served by any registry): receives the push
// messages the application handles itself.
package com.sap.cloud.mobile.foundation.remotenotification

import android.content.Context

interface PushCallbackListener {
    fun onReceive(context: Context, message: PushRemoteMessage)
}
