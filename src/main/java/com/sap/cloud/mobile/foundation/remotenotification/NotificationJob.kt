package com.sap.cloud.mobile.foundation.remotenotification

import java.io.Serializable

// Basically this is the notification job which will be scheduled and managed.
// isForeground : Tells if this job is Shown when the app is in Foreground.
// pushRemoteMessage : Actual incoming push notification.
// foregroundPushNotificationReady : Conditions set by the user

data class NotificationJob (
        val isForeground: Boolean,
        val pushRemoteMessage: PushRemoteMessage,
        val foregroundPushNotificationReady: ForegroundPushNotificationReady?= null) : Serializable
