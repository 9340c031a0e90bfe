// Stand-in for the SAP mobile SDK's UsageBroker (not served by any registry): notes the time of the last
// successful usage upload.
package com.sap.cloud.mobile.foundation.usage

import android.content.Context

object UsageBroker {
    private const val PREFERENCES = "com.sap.cloud.mobile.foundation.usage"

    @JvmStatic
    fun uploadedSuccessfully(context: Context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putLong("lastUpload", System.currentTimeMillis()).apply()
    }
}
