// Stand-in for the SAP mobile SDK's OtpProcessor (not served by any registry): runs a one-time-passcode
// sign-in.
package com.sap.cloud.mobile.foundation.authentication;

import java.io.IOException;

public interface OtpProcessor {
    void authenticate() throws IOException;

    void cancelAuthentication();
}
