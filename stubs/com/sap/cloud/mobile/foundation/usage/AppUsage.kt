// Stand-in for the SAP mobile SDK's AppUsage (not served by any registry): the usage data store that
// UsageUploadWorker uploads from. This build records no usage (nothing in the tree records any), so
// the store has no sessions and an upload finds nothing to send.
package com.sap.cloud.mobile.foundation.usage

import java.io.File
import java.util.Date

object AppUsage {
    private const val DEFAULT_TARGET_ID = "SAP_DEFAULT_TARGET"

    @JvmStatic
    fun getDefaultTargetId(): String = DEFAULT_TARGET_ID

    @JvmStatic
    fun getStore(): Store = Store("SAP_USAGE_STORE")

    class Store(val storeName: String) {
        /** The end of the last recorded session, or null when none was recorded. */
        fun lastSessionEndDate(): Date? = null

        /** The application versions with usage for the target since the date. */
        fun getAppVersions(target: String, date: Date): List<String>? = emptyList()

        fun getSnapshot(target: String, date: Date?, appVersion: String): AppUsageSnapshot =
            AppUsageSnapshot(File.createTempFile("usage", ".json"), emptyList())
    }
}
