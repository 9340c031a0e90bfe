// Stand-in for the SAP mobile SDK's ChooseCertificateActivity (not served by any registry): the screen that
// lets the user pick a client certificate from the system key chain for the server that asked.
package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.os.Bundle;
import android.security.KeyChain;

public class ChooseCertificateActivity extends Activity {
    public static final String EXTRA_HOST = "host";
    public static final String EXTRA_PORT = "port";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeyChain.choosePrivateKeyAlias(this, alias -> finish(), null, null,
                getIntent().getStringExtra(EXTRA_HOST), getIntent().getIntExtra(EXTRA_PORT, -1), null);
    }
}
