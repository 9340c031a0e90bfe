// Stand-in for the SAP mobile SDK's TaskMonitorService (not served by any registry): the Android
// service ClipboardProtectionService runs while the application is in the foreground; it clears the
// protected clipboard text when the application's task is removed.
package com.sap.cloud.mobile.foundation.app.security

import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.IBinder

class TaskMonitorService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onTaskRemoved(rootIntent: Intent?) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(ClipData.newPlainText("", ""))
        stopSelf()
    }
}
