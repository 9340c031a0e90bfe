/*
 * Reacts to a broadcast for a dismissed push notification by dropping the matching job from the
 * push service's stored jobs, then cancelling the shown notification. Jobs are matched by the
 * string ID extra, while cancelling uses the integer ID extra.
 */
package com.sap.cloud.mobile.foundation.remotenotification

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.slf4j.LoggerFactory

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val extras = intent?.extras
        val NOTIFICATION_ID = "push_notification_id"
        val notificationManager: NotificationManager?
        val notificationId = extras?.getInt(NOTIFICATION_ID)
        val androidNotificationId = extras?.getString("mobileservices.notificationId")
        val services = BasePushService.getBasePushService()

        // Without the string ID extra, no job is removed and no notification is cancelled.
        if(androidNotificationId == null)
        {
            return
        }

        if (services != null) {
            if (services.isPersistedNotification) {
                services.initPersistedNotification()
                if (services.persistedNotificationJob != null) {
                    // A closed cache is treated the same as a missing entry, so nothing is
                    // removed.
                    val isOpen = services.persistedNotificationJob?.isOpen ?: false
                    if (isOpen && services.persistedNotificationJob?.get(androidNotificationId) != null) {
                        services.persistedNotificationJob?.remove(androidNotificationId)
                    }
                }
            } else {
                // Matches are first collected into a separate list, so notificationJobs is not
                // changed while it is being filtered.
                val matchingItems = services.notificationJobs.filter {
                    it.pushRemoteMessage.notificationID.equals(androidNotificationId)
                }

                matchingItems.map { notificationItem ->
                    services.notificationJobs.remove(notificationItem)
                }
            }
        }

        // Cancelling still runs when no push service is set, as long as the string ID was present.
        notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId!!)
        LOGGER.debug("NotificationDismissedReceiver cancel notification" + " ID : " + androidNotificationId)
    }

    companion object {

        private val LOGGER = LoggerFactory.getLogger(NotificationDismissedReceiver::class.java)
    }

}
