// Stand-in for the SAP mobile SDK's RemoteNotificationParameters (not served by any registry): what the
// device tells the server beside its push token when it registers (kept as JSON with Gson).
package com.sap.cloud.mobile.foundation.remotenotification;

public class RemoteNotificationParameters {
    private String userLocale;
    private String timeZone;
    private String deviceModel;
}
