// Stand-in for the SAP mobile SDK's PassportManager (not served by any registry): gives the value of
// the SAP-PASSPORT trace header the offline store sends with its requests: here a new random
// transaction id (32 hex digits) per call.
package com.sap.cloud.mobile.foundation.networking

import java.util.UUID

object PassportManager {
    fun getPassportHeader(): String = UUID.randomUUID().toString().replace("-", "").uppercase()
}
