// Stand-in for the SAP mobile SDK's IBackPress (not served by any registry): told when the user presses back
// on a sign-in web view.
package com.sap.cloud.mobile.foundation.authentication;

public interface IBackPress {
    void onBackPress();
}
