// Stand-in for the SAP mobile SDK's AppUsageSnapshot (not served by any registry): the usage records of
// one upload, with the file they are written to.
package com.sap.cloud.mobile.foundation.usage

import java.io.File

class AppUsageSnapshot(val jsonFile: File, private val records: List<String>) {
    /** The records as a JSON array, or null when there are none. */
    fun getJson(isAutomaticStore: Boolean): String? =
        if (records.isEmpty()) null else records.joinToString(",", "[", "]")

    /** Forgets the uploaded records; this build keeps none. */
    fun removeRecords() {}
}
