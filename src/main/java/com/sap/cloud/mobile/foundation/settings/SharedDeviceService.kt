package com.sap.cloud.mobile.foundation.settings

import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SDKUtils
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationState
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import com.sap.cloud.mobile.foundation.mobileservices.ServiceListener
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import java.security.MessageDigest
import java.util.Base64
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A SharedDeviceService class provides API to retrieve the generic mobile application settings through [retrieveSharedDeviceSettings] as
 * well as the device specific encryption key through [retrieveEncryptionKey].
 *
 * The optional [applicationKeyParameter], if given, is included when computing the combined encryption key in [combineEncryptionKeyWithDeviceId].
 *
 * The optional [encryptionKeyReadyListener], if given, will be notified via [onServiceDone] when the client has authenticated and settings parameter are ready.
 */
class SharedDeviceService @JvmOverloads constructor(internal val applicationKeyParameter: String? = null, val encryptionKeyReadyListener: ServiceListener<String>? = null) : MobileService() {
    companion object {
        /**
         * The logger for this class
         */
        @JvmStatic
        internal val logger: Logger = LoggerFactory.getLogger(SharedDeviceService::class.java)

        const val ACCEPT_HEADER = "Accept"
        const val CONTENT_TYPE_HEADER = "Content-Type"
        const val CONTENT_TYPE_APP_JSON = "application/json"
        const val CONTENT_TYPE_APP_JSON_UTF8 = "$CONTENT_TYPE_APP_JSON; charset=utf-8"
    }

    override fun onStateChange(state: ApplicationState) {
        when (state) {
            is ApplicationState.AuthenticationChange -> {
                // The listener fires only when both authentication succeeded and settings
                // parameters are ready; either one missing means no callback for this state
                // change.
                if (state.authenticated && ApplicationStates.settingsParametersReady) {
                    encryptionKeyReadyListener?.let {
                        @OptIn(DelicateCoroutinesApi::class)
                        MainScope().launch {
                            // Delivery happens on the main dispatcher while the network work
                            // inside runs on IO, so the listener may safely touch UI state.
                            it.onServiceDone(getCombinedEncryptionKey())
                        }
                    }
                }
            }
            else -> super.onStateChange(state)
        }
    }

    /**
     * Retrieve the shared device settings.
     *
     * @param listener The listener that will be notified of the result
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun retrieveSharedDeviceSettings(listener: ServiceListener<SharedDeviceSettings>): Job {
        // Each call starts a new MainScope; the returned Job is the only handle for cancelling it.
        return MainScope().launch {
            listener.onServiceDone(retrieveSharedDeviceSettings())
        }
    }

    /**
     * Retrieve the shared device settings.
     *
     * @return The ServiceResult containing mobile application settings
     */
    suspend fun retrieveSharedDeviceSettings(): ServiceResult<SharedDeviceSettings> {
        return call()
    }

    /**
     * Retrieve the device specific encryption key.
     *
     * @param listener The listener that will be notified of the result
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun retrieveEncryptionKey(listener: ServiceListener<SharedDeviceSettings>): Job {
        // The result carries SharedDeviceSettings, whose encryptionKey field holds the fetched
        // key.
        return MainScope().launch {
            listener.onServiceDone(retrieveEncryptionKey())
        }
    }

    /**
     * Retrieve the device specific encryption key.
     *
     * @return The ServiceResult containing the device specific encryption key.
     */
    suspend fun retrieveEncryptionKey(): ServiceResult<SharedDeviceSettings> {
        return call(SharedDeviceApiType.ENCRYPTION_KEY)
    }

    /**
     * @return the combined encryption key
     */
    suspend fun getCombinedEncryptionKey(): ServiceResult<String> {
        return withContext(Dispatchers.IO) {
            try {
                when (val r = retrieveEncryptionKey()) {
                    is ServiceResult.SUCCESS -> {
                        // A 200 response whose JSON has no encryptionKey still counts as a
                        // failure, so callers never get a combined key built from null.
                        r.data?.encryptionKey?.let { return@withContext ServiceResult.SUCCESS(combineEncryptionKeyWithDeviceId(it)) }
                        ServiceResult.FAILURE("Failed to retrieve encryption key")
                    }
                    is ServiceResult.FAILURE -> {
                        val message = r.message
                        logger.warn(message)
                        ServiceResult.FAILURE(message)
                    }
                }
            } catch (e: Exception) {
                // Exceptions without a message are reported with a fixed text so FAILURE always
                // has a message.
                val message = e.message ?: "Unknown error"
                logger.error(message)
                ServiceResult.FAILURE(message)
            }
        }
    }

    /**
     * The combined key is computed as base64(sha256(concatenate(key, deviceId, applicationKeyParameter))),
     * leaving out [applicationKeyParameter] when it is not set.
     * @return the combined encryption key
     * @throws IllegalStateException is thrown if deviceId is not set.
     */
    private fun combineEncryptionKeyWithDeviceId(key: String): String {
        // A missing device id throws here; getCombinedEncryptionKey catches it and turns it into a
        // FAILURE carrying "Device Id not set.".
        val deviceId = SettingsProvider.get().deviceId ?: throw IllegalStateException("Device Id not set.")
        val digest = MessageDigest.getInstance("SHA-256")
        applicationKeyParameter?.let {
            // Bytes are joined with no separator and use the platform default charset, so the
            // digest depends on the exact byte sequence; key "ab" with device "c" hashes the same
            // as key "a" with device "bc".
            return Base64.getEncoder().encodeToString(digest.digest(key.toByteArray() + deviceId.toByteArray() + it.toByteArray()))
        } ?: return Base64.getEncoder().encodeToString(digest.digest(key.toByteArray() + deviceId.toByteArray()))
    }

    /**
     * @param type The type of API to call.
     * @return The ServiceResult containing mobile application settings
     */
    private suspend fun call(type: SharedDeviceApiType = SharedDeviceApiType.SETTINGS): ServiceResult<SharedDeviceSettings> {
        // The blocking execute call below must stay on the IO dispatcher, since callers launch
        // from the main scope.
        return withContext(Dispatchers.IO) {
            val settings = SettingsProvider.get()
            val baseUrl = if (settings.backendUrl.endsWith('/')) settings.backendUrl.dropLast(1) else settings.backendUrl
            var endPoint = "$baseUrl/mobileservices/application/${settings.applicationId}/Storage/v1/runtime/application/${settings.applicationId}"
            // SETTINGS reads the global shared-device settings; any other type reads the
            // per-device encryption key.
            endPoint += if (type == SharedDeviceApiType.SETTINGS) {
                "/global/mobileservices/settingsExchange/sharedDevices"
            } else {
                "/device/fetchEncryptionKey"
            }

            // URL building above runs outside this try, so an exception from SettingsProvider
            // there propagates to the caller instead of becoming a FAILURE.
            try {
                val request = Request.Builder()
                        .url(endPoint)
                        .get()
                        .addHeader(ACCEPT_HEADER, CONTENT_TYPE_APP_JSON)
                        .addHeader(CONTENT_TYPE_HEADER, CONTENT_TYPE_APP_JSON_UTF8)
                        .build()
                // use closes the response on every path, including the throws inside this block.
                ClientProvider.get().newCall(request).execute().use {
                    // Only exactly 200 is success; any other code, including other 2xx, becomes a
                    // FAILURE with the code prefixed to the server error message.
                    if (it.code == 200) {
                        // An empty body throws, and the catch below reports it as a FAILURE rather
                        // than letting it escape.
                        ServiceResult.SUCCESS(SharedDeviceSettings.createFromJsonString(it.body?.string() ?: throw IllegalStateException("Invalid response body from server.")))
                    } else {
                        throw IllegalStateException("${it.code} : ${SDKUtils.errorMessage(it)}")
                    }
                }
            } catch (e: Exception) {
                val message = e.message ?: "Unknown error"
                logger.error(message)
                ServiceResult.FAILURE(message)
            }
        }
    }
}
