// Stand-in for the SAP mobile SDK's DiscoveryServiceProvider (not served by any registry): the base
// address of the discovery service that DiscoveryService asks for an application's configuration.
// This build knows no discovery service, so there is no address to give.
package com.sap.cloud.mobile.foundation.common

object DiscoveryServiceProvider {
    @JvmStatic
    fun get(): String = throw IllegalStateException("No discovery service is configured.")
}
