// Stand-in for the SAP mobile SDK's BrowserDetails (not served by any registry): the package and version
// of a browser that can show the sign-in page.
package com.sap.cloud.mobile.foundation.authentication

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

class BrowserDetails(resolveInfo: ResolveInfo, context: Context) {
    val packageName: String = resolveInfo.activityInfo.packageName

    val version: String? = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
