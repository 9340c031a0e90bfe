// Stand-in for the SDK's flowv2 application store manager (not in the tree, not served): what the app
// keeps per user outside the user's secure store.
package com.sap.cloud.mobile.flowv2.securestore

import android.content.Context
import com.sap.cloud.mobile.foundation.user.DeviceUser

class AppStoreManager internal constructor(private val context: Context) {
    /** Deletes what the app kept for [user]. */
    fun deleteUser(user: DeviceUser) {
        context.deleteSharedPreferences("flowv2_app_store_" + user.id)
    }
}
