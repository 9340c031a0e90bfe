package com.sap.cloud.mobile.foundation.user

import android.app.Application
import android.webkit.CookieManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.sap.cloud.mobile.foundation.R
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.NoAuthorizationTag
import com.sap.cloud.mobile.foundation.common.SDKUtils
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.common.toServiceResultFailure
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationState
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import com.sap.cloud.mobile.foundation.mobileservices.SDKEvent
import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode
import com.sap.cloud.mobile.foundation.mobileservices.ServiceListener
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * UserService retrieves user's detailed information (user id, email address, first name,
 * last name etc.) in the given App.
 *
 * UserService can work in either automatic mode or manual mode.
 * In the automatic mode, user information will be retrieved once the user is authenticated
 * successfully or the app switches from background to foreground. The user information can be
 * retrieved from a listener when the App is initialized.
 * In the manual mode, client should call the retrieveUser() method to get the user information.
 *
 * [serviceListener] listens to the retrieval of user information through a ServiceListener,
 * it will be set as a private field.
 */
class UserService(
    private val serviceListener: ServiceListener<User>? = null
) : MobileService() {

    companion object {
        const val MOBILE_SERVICES_APPLICATION = "/mobileservices/application/"
        const val ROLE_SERVICE_APPLICATION = "/roleservice/application/"
        internal val logger: Logger = LoggerFactory.getLogger(UserService::class.java)
        const val TAG_USER_WORK = "user.worker.tag"
        private const val QUERY_KEY_CLIENT_ID = "client_id"
        private const val USER_SESSION_IN_CCT_NOT_CLEARED = "error_cct_user_session"
    }

    override fun init(application: Application, apiKey: String) {
        super.init(application, apiKey)
        setApplication(application)
    }

    override fun onStateChange(state: ApplicationState) {
        // Nothing runs until settings, the HTTP client and authentication are ready.
        if (!(prerequisiteReady())) return

        // Automatic mode needs a listener. Without one, state changes are ignored.
        if (isApplicationInitialized() && serviceListener != null) {
            if (state is ApplicationState.AuthenticationChange) {
                if (state.authenticated) {
                    autoRetrieveUserInformation(serviceListener)
                } else {
                    // Losing authentication cancels pending automatic retrievals so they do not
                    // run unauthenticated.
                    WorkManager.getInstance(getApplication()).cancelAllWorkByTag(TAG_USER_WORK)
                }
            } else if (state is ApplicationState.OnFrontChange) {
                if (state.onFront) {
                    autoRetrieveUserInformation(serviceListener)
                }
            }
        }
    }

    /**
     * Retrieve user information automatically.
     */
    private fun autoRetrieveUserInformation(listener: ServiceListener<User>) {
        if (isApplicationInitialized()) {
            // Each trigger enqueues a fresh one-time request under the shared tag, so a sign-out
            // cancels all of them together.
            val work = OneTimeWorkRequest.Builder(UserWorker::class.java).addTag(TAG_USER_WORK).build()
            observeWorker(
                getApplication(),
                work,
                listener,
                TAG_USER_WORK
            ) { wrk ->
                when (wrk.state) {
                    // A FAILED or SUCCEEDED worker with no output string maps to null, the same as
                    // non-terminal states.
                    WorkInfo.State.FAILED -> {
                        wrk.outputData.getString("key_error_message")?.let {
                            ServiceResult.FAILURE(it)
                        }
                    }
                    WorkInfo.State.SUCCEEDED -> {
                        wrk.outputData.getString("key_user_info")?.let {
                            ServiceResult.SUCCESS(User.createUserFromJsonString(it))
                        }
                    }
                    else -> null
                }
            }
        } else {
            // This is reachable only through direct calls, because onStateChange already checks
            // initialization.
            throw IllegalStateException("User service is not initialized yet.")
        }
    }

    /**
     * Retrieve the user information
     * @param listener notified with the retrieved user data or error
     * @return the launched job
     */
    fun retrieveUser(listener: ServiceListener<User>): Job {
        // Each call uses a new MainScope. The returned Job is the caller's only handle to cancel
        // it.
        return MainScope().launch(block = retrieveUserBlock(listener, this))
    }

    /**
     * Suspend function to retrieve user information.
     * @param silent If true then the request is sent as a silent call.
     * @return the result holding the user or the error
     */
    @JvmOverloads
    suspend fun retrieveUser(silent: Boolean = false): ServiceResult<User> {
        return withContext(Dispatchers.IO) {
            if (!prerequisiteReady()) {
                return@withContext ServiceResult.FAILURE("Settings parameter, or http client not ready, or authenticated yet.")
            }

            val request = Request.Builder()
                .url(url())
                .get()
                .addHeader("Accept", "Application/json")
                .addHeader("Content-Type", "Application/json")
                .build()
            val client = ClientProvider.get()
            return@withContext try {
                // A silent call is built through SDKUtils instead of client.newCall.
                val call = if (silent) {
                    SDKUtils.newSilentCall(client, request)
                } else {
                    client.newCall(request)
                }
                // use closes the response on every path, including the error() throws.
                call.execute().use { response ->
                    if (!response.isSuccessful) {
                        // A non-2xx status is turned into an exception, so the catch below handles
                        // every failure the same way.
                        error("${response.code}: ${SDKUtils.errorMessage(response)}")
                    }
                    val json = response.body?.string() ?: error("Response has no body")
                    val user = User.createUserFromJsonString(json)
                    ServiceResult.SUCCESS(user)
                }
            } catch (e: Exception) {
                logger.error("Failed to retrieve user information: ${e.message}")
                // Any exception, including JSON parsing failures, becomes a FAILURE and is never
                // rethrown.
                return@withContext e.toServiceResultFailure()
            }
        }
    }

    /**
     * Use this method to logout the user.
     * This will call mobile services logout endpoint like:
     * <backend-url>/mobileservices/sessions/v2/logout
     *
     * @param listener the services listener
     * @param userId the user id, passed along with the logout ended event
     * @param clientId set this only if there is multiple user session with different client id for an application,
     *                       so logout will be performed only for the user with this client id
     * @param keepTokenValid set this if to keep the back end token still valid after user logout (http token still valid for use)
     * @return the launched job
     */
    @JvmOverloads
    fun logoutUser(
        listener: ServiceListener<Boolean>,
        userId: String? = null,
        clientId: String? = null,
        keepTokenValid: Boolean = false
    ): Job {
        return MainScope().launch(
            block = logoutUserBlock(
                listener, this,
                userId, clientId, keepTokenValid
            )
        )
    }
    /**
     * Use this method to delete registration of a user.
     * This will call mobile services deregistration endpoint like:
     * <backend-url>/mobileservices/registrations
     *
     * @param listener the services listener
     * @param userId the user id, passed along with the logout ended event
     * @param clientId set this only if there is multiple user session with different client id for an application,
     *                       so deregistration will be performed only for the user with this client id
     * @return the launched job
     */
    @JvmOverloads
    fun deleteRegistration(
        listener: ServiceListener<Boolean>,
        userId: String? = null,
        clientId: String? = null
    ): Job {
        return MainScope()
            .launch(block = deleteRegistrationBlock(listener, this, userId, clientId))
    }
    /**
     * Suspend function to delete registration of a user.
     * This method will call mobile services deregistration endpoint like:
     * <backend-url>/mobileservices/registrations
     *
     * @param userId the user id, passed along with the logout ended event
     * @param clientId  set this only if there is multiple user session with different client id for an application,
     *                   so deregistration will be performed only for the user with this client id
     * @return SUCCESS with `true` if the deregistration is a complete success, FAILURE otherwise
     */
    @JvmOverloads
    suspend fun deleteRegistration(userId: String? = null, clientId: String? = null): ServiceResult<Boolean> {
        return withContext(Dispatchers.IO) {
            if (!prerequisiteReady()) {
                return@withContext ServiceResult.FAILURE("Settings parameter, or http client not ready, or authenticated yet.")
            }
            // Fire user logout event
            ApplicationStates.fireEvent(SDKEvent.UserLogoutStart)
            // Authentication is cleared before the request is sent, so it stays false even if
            // deregistration fails.
            ApplicationStates.setAuthenticated(false)

            var result = false
            var endUrl: String? = null
            if (ApplicationStates.isNetworkAvailable) {
                val deregUrl = StringBuilder(SettingsProvider.get().backendUrl)
                    .append("/mobileservices/registrations")
                if (clientId != null) {
                    // clientId is appended as given, without encoding.
                    deregUrl.append("?").append(QUERY_KEY_CLIENT_ID).append("=").append(clientId)
                }
                val emptyRequestBody = "".toRequestBody()
                val request = Request.Builder()
                    .method("DELETE", emptyRequestBody)
                    .url(deregUrl.toString())
                    .build()
                try {
                    SDKUtils.newSilentCall(ClientProvider.get(), request).execute().use { logoutResponse ->
                        if (!logoutResponse.isSuccessful) {
                            error((logoutResponse.message))
                        }
                        // priorResponse is non-null only when the call was redirected. The URL of
                        // that redirecting request drives the final result step below.
                        endUrl =
                            logoutResponse.priorResponse?.request?.url?.toString()
                    }
                } catch (e: Exception) {
                    // The failure is only logged. The flow continues with endUrl null, so the
                    // clientId rule below decides the result.
                    logger.error("Failed to delete the user registration: ${e.message}")
                }
            }
            // Cookies are removed whether or not the network was available or the request
            // succeeded.
            val cookieManager = CookieManager.getInstance()

            // Always remove cookies
            cookieManager.removeAllCookies(null)

            // With no redirect, for example when the network is down or the call failed, the
            // result is true only when no clientId was given. A client-scoped deregistration
            // without a redirect is reported as FAILURE.
            if (endUrl == null) {
                result = (clientId == null)
            } else {
                // A redirect happened, so the final result is decided on the main thread by
                // deleteRegistrationResult using the URL that redirected. The dispatcher switch
                // puts that block on Dispatchers.Main.
                result = withContext(Dispatchers.Main, deleteRegistrationResult(endUrl!!))
            }

            // Fire user logout ended event
            ApplicationStates.fireEvent(SDKEvent.UserLogoutEnded(userId))

            if (result) {
                return@withContext ServiceResult.SUCCESS(result)
            } else {
                return@withContext ServiceResult.FAILURE(
                    USER_SESSION_IN_CCT_NOT_CLEARED,
                    ServiceErrorCode.USER_SERVICE_USER_SESSION_IN_CCT_NOT_CLEARED
                )
            }
        }
    }
    /**
     * Suspend function to logout user.
     *
     * @param userId the user id, passed along with the logout ended event
     * @param clientId set this only if there is multiple user session with different client id for an application,
     *                       so logout will be performed only for the user with this client id
     * @param keepTokenValid set this if to keep the back end token still valid after user logout (http token still valid for use)
     * @return SUCCESS with `true` if the logout is a complete success, FAILURE otherwise
     */
    @JvmOverloads
    suspend fun logoutUser(
        userId: String? = null,
        clientId: String? = null,
        keepTokenValid: Boolean = false
    ): ServiceResult<Boolean> {
        // Fire user logout event
        return withContext(Dispatchers.IO) {
            if (!prerequisiteReady()) {
                return@withContext ServiceResult.FAILURE("Settings parameter, or http client not ready, or authenticated yet.")
            }

            // When the token is kept valid, only session cookies are dropped and no
            // UserLogoutStart event is fired, so listeners do not see a full logout.
            if (keepTokenValid) {
                CookieManager.getInstance().removeSessionCookies(null)
            } else {
                ApplicationStates.fireEvent(SDKEvent.UserLogoutStart)
            }

            // Authentication is marked false before the network call. A failed call does not
            // restore it.
            ApplicationStates.setAuthenticated(false)

            var result = false
            var endUrl: String? = null
            if (ApplicationStates.isNetworkAvailable) {
                val logoutUrl = StringBuilder(SettingsProvider.get().backendUrl)
                    .append("/mobileservices/sessions/v2/logout")
                if (clientId != null) {
                    logoutUrl.append("?").append(QUERY_KEY_CLIENT_ID).append("=")
                        .append(clientId)
                }
                val emptyRequestBody = "".toRequestBody()
                val requestBuilder = Request.Builder().method("POST", emptyRequestBody)
                    .url(logoutUrl.toString())

                // This tag marks the request so it is sent without authorization, which leaves the
                // back-end token usable after logout.
                if (keepTokenValid) {
                    requestBuilder.tag(NoAuthorizationTag::class.java, NoAuthorizationTag())
                }
                val request = requestBuilder.build()
                try {
                    SDKUtils.newSilentCall(ClientProvider.get(), request).execute().use { logoutResponse ->
                        if (!logoutResponse.isSuccessful) {
                            error(logoutResponse.message)
                        }
                        // This is the same redirect capture as in deleteRegistration. endUrl stays
                        // null when there is no redirect or an exception is caught.
                        endUrl =
                            logoutResponse.priorResponse?.request?.url?.toString()
                    }
                } catch (e: Exception) {
                    logger.error("Failed to logout the user: ${e.message}")
                }
            }

            // With no redirect, success depends only on clientId being null. A failed or skipped
            // network call still returns SUCCESS for a logout that was not scoped to a client.
            if (endUrl == null) {
                result = (clientId == null)
            } else {
                // A redirect happened, so the final result comes from logoutFinalResult run on the
                // main thread with the URL that redirected.
                result = withContext(Dispatchers.Main, logoutFinalResult(endUrl!!))
            }

            // All cookies are cleared and UserLogoutEnded is fired only for a full logout. With
            // keepTokenValid set, persistent cookies survive.
            if (!keepTokenValid) {
                CookieManager.getInstance().removeAllCookies(null)
                // Fire user logout ended event
                ApplicationStates.fireEvent(SDKEvent.UserLogoutEnded(userId))
            }

            if (result) {
                return@withContext ServiceResult.SUCCESS(result)
            } else {
                return@withContext ServiceResult.FAILURE(
                    USER_SESSION_IN_CCT_NOT_CLEARED,
                    ServiceErrorCode.USER_SERVICE_USER_SESSION_IN_CCT_NOT_CLEARED
                )
            }
        }
    }
    /**
     * Verify if current user session matches with the online user using
     * [retrieveUser]. Reports `true` to the listener if it does.
     */
    fun checkUserSession(currentUserId: String, listener: ServiceListener<Boolean>): Job {
        return MainScope().launch(block = checkUserSessionBlock(listener, this, currentUserId))
    }

    /**
     * Suspend function to check if the online and offline user match.
     * @param currentUserId user id
     * @return SUCCESS with `true` if the users match, FAILURE otherwise
     */
    suspend fun checkUserSession(currentUserId: String): ServiceResult<Boolean> {
        return withContext(Dispatchers.IO) {
            // A non-silent retrieval is used here. A failure message is passed through unchanged.
            val userResult = retrieveUser()
            return@withContext when (userResult) {
                is ServiceResult.SUCCESS ->
                    if (userResult.data?.id == currentUserId) {
                        ServiceResult.SUCCESS(true)
                    } else {
                        logger.warn("User session does not match the user ${currentUserId}")
                        ServiceResult.FAILURE(getApplication().getString(R.string.user_session_not_match))
                    }
                is ServiceResult.FAILURE -> {
                    logger.error("Failed to retrieve user information: ${userResult.message}")
                    ServiceResult.FAILURE(userResult.message)
                }
            }
        }
    }

    /**
     * Get the URL target for the Service.
     *
     * @return Service URL
     */
    private fun url(): String {
        val parameters = SettingsProvider.get()
        return StringBuilder(parameters.backendUrl)
            .append(MOBILE_SERVICES_APPLICATION)
            .append(parameters.applicationId)
            .append(ROLE_SERVICE_APPLICATION)
            .append(parameters.applicationId)
            .append("/v2/Me")
            .toString()
    }
}
