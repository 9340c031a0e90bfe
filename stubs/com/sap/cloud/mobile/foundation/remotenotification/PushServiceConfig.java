// Stand-in for the SAP mobile SDK's PushServiceConfig (not served by any registry): the notification channel
// and notification settings of the push service.
package com.sap.cloud.mobile.foundation.remotenotification;

public class PushServiceConfig {
    private final NotificationChannelConfig notificationChannel;
    private final NotificationConfig notificationConfig;

    public PushServiceConfig(NotificationChannelConfig notificationChannel, NotificationConfig notificationConfig) {
        this.notificationChannel = notificationChannel;
        this.notificationConfig = notificationConfig;
    }

    public NotificationChannelConfig getNotificationChannel() {
        return notificationChannel;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
