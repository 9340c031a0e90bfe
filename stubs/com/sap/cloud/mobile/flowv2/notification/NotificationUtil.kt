// Stand-in for the SDK's flowv2 NotificationUtil (not in the tree, not served): tells the user, by a
// notification, that the new passcode policy makes the passcode expire.
package com.sap.cloud.mobile.flowv2.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.foundation.settings.policies.PasscodePolicy
import java.util.concurrent.TimeUnit

object NotificationUtil {
    private const val CHANNEL_ID = "flowv2_passcode"
    private const val NOTIFICATION_ID = 7301

    /**
     * Notifies when [newPolicy] has an expiry and the passcode, set at the time kept in [businessData],
     * is older than it allows, or when the policy's expiry changed from [oldPolicy]'s.
     */
    fun notifyPassCodeExpire(
        context: Context,
        businessData: Map<String, Any>,
        newPolicy: PasscodePolicy,
        oldPolicy: PasscodePolicy?
    ) {
        if (newPolicy.expireInDays <= 0) return
        val setTime = businessData["key.passcode.set.time"] as Long? ?: return
        val expired = System.currentTimeMillis() - setTime >= TimeUnit.DAYS.toMillis(newPolicy.expireInDays.toLong())
        if (!expired && oldPolicy?.expireInDays == newPolicy.expireInDays) return
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.passcode_expire_channel), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_privacy_notifications)
            .setContentTitle(context.getString(R.string.passcode_expire_title))
            .setContentText(context.getString(R.string.passcode_expire_message, newPolicy.expireInDays))
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }
}
