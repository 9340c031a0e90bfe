// Stand-in for the SAP mobile SDK's OtpResultListener (not served by any registry): receives the address the
// one-time-passcode page redirected to.
package com.sap.cloud.mobile.foundation.authentication;

import android.net.Uri;

public interface OtpResultListener {
    void onOtpResult(Uri uri);
}
