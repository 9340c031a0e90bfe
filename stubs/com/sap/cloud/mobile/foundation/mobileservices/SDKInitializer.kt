// Stand-in for the SAP mobile SDK's SDKInitializer (not served by any registry): starts the mobile
// services the application hands it and gives them out again by class.
package com.sap.cloud.mobile.foundation.mobileservices

import android.app.Application
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.reflect.KClass

object SDKInitializer {
    private val started = CopyOnWriteArrayList<MobileService>()

    /** The services started so far, in the order they were started. */
    val services: List<MobileService>
        get() = started

    /**
     * Starts the given services: each one is initialised with the application and kept. A service of
     * a class already started is skipped, so calling this again only adds new services.
     */
    @JvmStatic
    fun start(application: Application, vararg services: MobileService) {
        for (service in services) {
            if (started.any { it::class == service::class }) continue
            service.init(application, "")
            started.add(service)
        }
    }

    /** The started service of the given class (or a subclass of it), or null when none was started. */
    @JvmStatic
    fun <T : MobileService> getService(serviceClass: KClass<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return started.firstOrNull { serviceClass.isInstance(it) } as T?
    }
}
