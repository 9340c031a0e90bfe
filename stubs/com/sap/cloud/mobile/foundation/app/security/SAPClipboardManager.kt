// Stand-in for the SAP mobile SDK's SAPClipboardManager (not served by any registry): a clipboard for
// Compose text fields that keeps protected text through ClipboardProtectionService. Compose is not part
// of this build, so it only holds the application.
package com.sap.cloud.mobile.foundation.app.security

import android.app.Application

class SAPClipboardManager(val application: Application)
