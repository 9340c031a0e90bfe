// Stand-in for the SAP mobile SDK's PushRemoteMessage (not served by any registry): a push message as the
// push service parsed it: its server id, texts, data, badge and the id of its Android notification.
package com.sap.cloud.mobile.foundation.remotenotification;

import java.io.Serializable;
import java.util.HashMap;

public class PushRemoteMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Where a message stands, as reported back to the server.
     */
    public enum NotificationStatus {
        RECEIVED,
        STASHED,
        CONSUMED
    }

    private String notificationID;
    private String title;
    private String alert;
    private HashMap<String, String> data = new HashMap<>();
    private int androidNotificationID;
    private int badge = -1;
    private transient Object extender;
    private NotificationStatus notificationStatus;

    public String getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(String notificationID) {
        this.notificationID = notificationID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public HashMap<String, String> getData() {
        return data;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }

    public int getAndroidNotificationID() {
        return androidNotificationID;
    }

    public void setAndroidNotificationID(int androidNotificationID) {
        this.androidNotificationID = androidNotificationID;
    }

    /**
     * The badge count; below zero when the message carries none.
     */
    public int getBadge() {
        return badge;
    }

    public boolean isBadgeMessage() {
        return badge >= 0;
    }

    /**
     * A NotificationCompat.Extender applied to the message's notification, or null.
     */
    public Object getExtender() {
        return extender;
    }

    public void setNotificationStatus(NotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }
}
