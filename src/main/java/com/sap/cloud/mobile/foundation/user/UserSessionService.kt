package com.sap.cloud.mobile.foundation.user

import android.webkit.CookieManager
import com.sap.cloud.mobile.foundation.common.UserSessionInvalidException
import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This service checks if the [currentUser] is still the backend user and should only be used when an app is handled
 * with backend session authentication.
 *
 * @param userNotMatchCallback Invoked on the main thread when the current user is not the backend user.
 */
internal class UserSessionService(private val userNotMatchCallback: () -> Unit) : MobileService() {
    var currentUser: DeviceUser? = null

    /**
     * check if current user is the backend user, this is done on [Dispatchers.IO] as it uses [UserService.retrieveUser].
     * Throws [UserSessionInvalidException] when the backend user differs.
     */
    suspend fun checkUserSession(): DeviceUser? = withContext(Dispatchers.IO) {
        // With no current user no backend call is made and null is returned.
        currentUser?.let {
            val result: ServiceResult<User?> = UserService().retrieveUser()
            if (result is ServiceResult.SUCCESS) {
                val currentUserInBackend = result.data
                // A null backend user also counts as a mismatch. A failed retrieval is not treated
                // as a mismatch, and the current user is returned.
                if (currentUserInBackend?.id != it.id) {
                    val job1 = launch(Dispatchers.Main) {
                        userNotMatchCallback()
                    }
                    // Joining makes sure the mismatch callback has run on the main thread before
                    // the cookies are cleared and the exception is thrown.
                    job1.join()
                    // clear webview cookies in this case
                    CookieManager.getInstance().removeAllCookies(null)
                    throw UserSessionInvalidException("User session is changed unexpectedly.")
                }
            }
            it
        }
    }
}
