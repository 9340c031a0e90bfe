// Stand-in for the SAP mobile SDK's OtpResponseActivity (not served by any registry): receives the
// one-time-passcode redirect and hands its address to the registered listener.
package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.os.Bundle;

public class OtpResponseActivity extends Activity {
    private static OtpResultListener listener;

    public static synchronized void registerOtpResultListener(OtpResultListener otpResultListener) {
        listener = otpResultListener;
    }

    public static synchronized void clearOtpResultListner() {
        listener = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OtpResultListener current;
        synchronized (OtpResponseActivity.class) {
            current = listener;
        }
        if (current != null) {
            current.onOtpResult(getIntent().getData());
        }
        finish();
    }
}
