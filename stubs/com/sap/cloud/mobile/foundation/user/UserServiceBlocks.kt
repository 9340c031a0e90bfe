// Stand-in for the SAP mobile SDK's coroutine blocks behind UserService's listener calls (not served
// by any registry): each runs the suspend call and hands its result to the listener.
package com.sap.cloud.mobile.foundation.user

import com.sap.cloud.mobile.foundation.mobileservices.ServiceListener
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

internal fun retrieveUserBlock(listener: ServiceListener<User>, service: UserService): suspend CoroutineScope.() -> Unit = {
    listener.onServiceDone(service.retrieveUser())
}

internal fun logoutUserBlock(
    listener: ServiceListener<Boolean>,
    service: UserService,
    userId: String?,
    clientId: String?,
    keepTokenValid: Boolean
): suspend CoroutineScope.() -> Unit = {
    listener.onServiceDone(service.logoutUser(userId, clientId, keepTokenValid))
}

internal fun deleteRegistrationBlock(
    listener: ServiceListener<Boolean>,
    service: UserService,
    userId: String?,
    clientId: String?
): suspend CoroutineScope.() -> Unit = {
    listener.onServiceDone(service.deleteRegistration(userId, clientId))
}

internal fun checkUserSessionBlock(
    listener: ServiceListener<Boolean>,
    service: UserService,
    currentUserId: String
): suspend CoroutineScope.() -> Unit = {
    listener.onServiceDone(service.checkUserSession(currentUserId))
}

/**
 * The server answered the logout with a redirect: the browser session is ended at that address
 * through UserLogoutActivity, and its result (whether the session was cleared) is the logout's.
 */
internal fun logoutFinalResult(url: String): suspend CoroutineScope.() -> Boolean = {
    suspendCoroutine { continuation ->
        UserLogoutActivity.startUserLogoutProcess(url, UserLogoutCallback(continuation))
    }
}

/** The same for a deregistration answered with a redirect. */
internal fun deleteRegistrationResult(url: String): suspend CoroutineScope.() -> Boolean =
    logoutFinalResult(url)
