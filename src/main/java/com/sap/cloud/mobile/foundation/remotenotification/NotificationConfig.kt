/*
 * Holds the display settings for a push notification as an immutable value.
 */
package com.sap.cloud.mobile.foundation.remotenotification

data class NotificationConfig(

    val smallIcon: Int,
    val largeIcon: Int,
    val notificationTime: Long,
    val isAutoCancel: Boolean,
    val badgeIconType: Int,
    val cancelButtonIcon: Int,
    val cancelButtonDescription: String

)
