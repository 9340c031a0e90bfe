// Stand-in for the SAP mobile SDK's BrowserWhitelist (not served by any registry): which browsers may show
// the sign-in page. The default list allows every browser; a list made with packages allows those.
package com.sap.cloud.mobile.foundation.authentication

import java.io.Serializable

class BrowserWhitelist(private val packageNames: Set<String>?) : Serializable {
    fun isAllowed(browser: BrowserDetails): Boolean = packageNames?.contains(browser.packageName) ?: true

    companion object {
        private const val serialVersionUID = 1L

        @JvmStatic
        fun getDefault(): BrowserWhitelist = BrowserWhitelist(null)
    }
}
