// Stand-in for the SAP mobile SDK's BrowserDetails (not served by any registry): the package of a browser
// that can show the sign-in page.
package com.sap.cloud.mobile.foundation.authentication

import android.content.Context
import android.content.pm.ResolveInfo

class BrowserDetails(resolveInfo: ResolveInfo, context: Context) {
    val packageName: String = resolveInfo.activityInfo.packageName
}
