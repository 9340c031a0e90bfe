// Stand-in for the SDK's onboarding QRCodeReaderActionHandler (not in the tree, not served): the app class
// the QR reader's settings or meta-data name.
package com.sap.cloud.mobile.onboarding.qrcodereader.google;

import com.sap.cloud.mobile.onboarding.utility.ActionHandler;

public interface QRCodeReaderActionHandler extends ActionHandler {
}
