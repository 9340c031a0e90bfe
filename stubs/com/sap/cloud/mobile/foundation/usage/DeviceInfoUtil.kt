// Stand-in for the SAP mobile SDK's DeviceInfoUtil (not served by any registry): facts about the device.
package com.sap.cloud.mobile.foundation.usage

import android.os.Build

object DeviceInfoUtil {
    @JvmStatic
    fun isSamsung(): Boolean = Build.MANUFACTURER.equals("samsung", ignoreCase = true)
}
