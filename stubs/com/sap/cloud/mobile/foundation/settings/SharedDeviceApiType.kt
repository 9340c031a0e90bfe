// Stand-in for the SAP mobile SDK's SharedDeviceApiType (not served by any registry): which shared
// device resource SharedDeviceService asks the server for.
package com.sap.cloud.mobile.foundation.settings

enum class SharedDeviceApiType {
    SETTINGS,
    ENCRYPTION_KEY
}
