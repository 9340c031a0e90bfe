// Stand-in for the SAP mobile SDK's NotificationChannelConfig (not served by any registry): the settings of
// the Android notification channel push messages are shown in.
package com.sap.cloud.mobile.foundation.remotenotification;

public class NotificationChannelConfig {
    private final String channelID;
    private final String channelName;
    private final String description;
    private final int importance;
    private final boolean enableLights;
    private final int lightColor;
    private final boolean enableVibration;
    private final long[] vibrationPattern;
    private final boolean enableBadge;

    public NotificationChannelConfig(String channelID, String channelName, String description, int importance,
            boolean enableLights, int lightColor, boolean enableVibration, long[] vibrationPattern,
            boolean enableBadge) {
        this.channelID = channelID;
        this.channelName = channelName;
        this.description = description;
        this.importance = importance;
        this.enableLights = enableLights;
        this.lightColor = lightColor;
        this.enableVibration = enableVibration;
        this.vibrationPattern = vibrationPattern;
        this.enableBadge = enableBadge;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDescription() {
        return description;
    }

    public int getImportance() {
        return importance;
    }

    public boolean getEnableLights() {
        return enableLights;
    }

    public boolean getEnableVibration() {
        return enableVibration;
    }

    public long[] getVibrationPattern() {
        return vibrationPattern;
    }

    public boolean getEnableBadge() {
        return enableBadge;
    }
}
