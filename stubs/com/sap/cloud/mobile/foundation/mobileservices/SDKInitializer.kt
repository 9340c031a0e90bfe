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
     * Starts the given services: each one is initialised with the application and kept, in place of a
     * service of the same class started before.
     */
    @JvmStatic
    fun start(application: Application, vararg services: MobileService) {
        for (service in services) {
            service.init(application, "")
            started.removeAll { it::class == service::class }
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
