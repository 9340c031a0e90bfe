// Stand-in for the SAP mobile SDK's UserLogoutLifecycleObserver (not served by any registry): registers
// the logout contract with the activity's result registry while the activity lives, so a result coming
// back through the registry reaches the contract's callback.
package com.sap.cloud.mobile.foundation.user

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class UserLogoutLifecycleObserver(
    private val registry: ActivityResultRegistry,
    private val contract: UserLogoutResultContract
) : DefaultLifecycleObserver {
    private var launcher: ActivityResultLauncher<String>? = null

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register(KEY, owner, contract) { contract.invokeCallback(it) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        launcher?.unregister()
        launcher = null
    }

    private companion object {
        private const val KEY = "key.user.logout"
    }
}
