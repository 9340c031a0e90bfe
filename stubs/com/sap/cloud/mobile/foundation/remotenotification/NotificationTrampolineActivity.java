// Stand-in for the SAP mobile SDK's NotificationTrampolineActivity (not served by any registry): opened when
// the user taps a push notification; hands the notification's intent to PushUtil and closes.
package com.sap.cloud.mobile.foundation.remotenotification;

import android.app.Activity;
import android.os.Bundle;

public class NotificationTrampolineActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushUtil.processIntent(this, getIntent());
        finish();
    }
}
