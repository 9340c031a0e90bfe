// Stand-in for the SAP mobile SDK's OAuth2RedirectActivity (not served by any registry): receives the OAuth
// redirect from the browser and hands its address to OAuth2AuthorizationActivity.
package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.os.Bundle;

public class OAuth2RedirectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(OAuth2AuthorizationActivity.createResponseIntent(this, getIntent().getData()));
        finish();
    }
}
