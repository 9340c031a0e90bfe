// Stand-in for the SAP mobile SDK's UsageService (not served by any registry): the service that
// collects usage data when the user consents. This build records no usage; the service keeps the
// consent, the store name and whether its broker runs.
package com.sap.cloud.mobile.foundation.usage

import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import java.util.UUID

class UsageService : MobileService() {
    private var consented = false
    private var started = false
    private var storeName: UUID? = null

    fun setUserConsented(consented: Boolean) {
        this.consented = consented
    }

    fun setStoreName(storeName: UUID) {
        this.storeName = storeName
    }

    fun isUsageServiceStarted(): Boolean = started

    fun startUsageBroker() {
        started = consented
    }

    fun stopUsageBroker() {
        started = false
    }
}
