/*
 * Runs device attestation against the backend and Google's SafetyNet, and keeps the issued token
 * and the time it was stored in encrypted shared preferences. init must run first, because reset,
 * onStateChange, attest and the token getters all read the lateinit preferences. attest reuses a
 * token that is younger than duration; otherwise it starts, or joins, one shared doAttest job
 * under a lock. doAttest fetches an encrypted API key and a nonce from the backend, sends a
 * randomized nonce to SafetyNet, posts the returned JWS to the verify endpoint and stores the
 * token it gets back.
 */
package com.sap.cloud.mobile.foundation.safetynet

import android.app.Application
import android.content.SharedPreferences
import android.util.Base64

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.tasks.Tasks
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationState
import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.networking.InterceptorProvider

import java.io.IOException
import java.security.SecureRandom
import java.time.Duration
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.apache.commons.codec.digest.DigestUtils
import org.slf4j.LoggerFactory

/**
 * A service class that communicates with SAP Mobile Services backend to execute application attestation with Google SafetyNet.
 * <p>
 * Use IntegrityService instead.
 *
 * @deprecated in SDK 7.0 (replaced by IntegrityService)
 */
@Deprecated(message = "Deprecated in SDK 7.0", replaceWith = ReplaceWith(expression = "IntegrityService", imports = arrayOf()))
/**
 * duration is how long a stored token is reused before attest runs the full flow again; because it
 * is a var, a change takes effect on the next attest call.
 */
class AttestationService @JvmOverloads constructor(var duration: Duration = Duration.ofDays(7)) : MobileService(), InterceptorProvider {

    // Holds the attestation job that is running or last finished, so concurrent attest callers
    // await one shared job instead of starting several; it is only replaced inside
    // synchronized(lock).
    private lateinit var runningAttest: Deferred<ServiceResult<AttestationResult>>
    // Assigned in init; any use before that throws UninitializedPropertyAccessException.
    private lateinit var sharedPreferences: SharedPreferences
    // Monitor that guards the freshness check and the decision to replace runningAttest.
    private val lock = Object()

    // A new AttestationInterceptor wrapping this service is built each time this property is read.
    override val interceptor: Interceptor?
        get() = AttestationInterceptor(this)

    override val networkInterceptor: Interceptor?
        get() = null

    companion object {
        /**
         * The preference file name is the master key alias followed by this suffix, so the same
         * file is reopened on every launch.
         */
        private const val SHARED_PREFERENCES_SUFFIX = "_sharedPreference##"
        private const val KEY_ATTESTATION_TOKEN = "attestation_token"
        private const val KEY_ATTESTATION_TIME = "attestation_time"

        private const val ENCRYPTION_ALGORITHM = "AES/CTR/NoPadding"

        private val logger = LoggerFactory.getLogger(AttestationService::class.java)
    }

    // Marker type that every backend request in this class carries as a tag under Tag::class.java.
    class Tag

    override fun init(application: Application, apiKey: String?) {
        super.init(application, apiKey)

        // getOrCreate returns the alias of an AES-256-GCM key in the Android keystore and creates
        // the key on first use.
        val masterKeys = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        val preferencesName = "${masterKeys}$SHARED_PREFERENCES_SUFFIX"
        // Preference keys use deterministic AES256-SIV, so lookups by key name still work; values
        // use AES256-GCM.
        sharedPreferences = EncryptedSharedPreferences.create(
                preferencesName,
                masterKeys,
                application,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override fun reset() {
        super.reset()

        // clear all persistence store
        sharedPreferences.edit {
            remove(KEY_ATTESTATION_TIME)
            remove(KEY_ATTESTATION_TOKEN)
        }
    }

    override fun onStateChange(state: ApplicationState) {
        when (state) {
            is ApplicationState.ClientPolicyRetrieved -> {
                // run attestation asynchronously when client policy is retrieved
                MainScope().launch {
                    try {
                        when (val result = attest()) {
                            is ServiceResult.SUCCESS -> logger.debug("Passed attestation.")
                            is ServiceResult.FAILURE -> logger.debug("Failed to run attestation: ${result.message}.")
                        }
                    } catch (e: IOException) {
                        logger.debug("Failed to run attestation: ${e.message}.")
                    } catch (e: IllegalStateException) {
                        logger.debug("Failed to run attestation: ${e.message}.")
                    }
                }
            }
            is ApplicationState.UserLogoutEnded -> {
                // clear the attestation token on logout
                sharedPreferences.edit {
                    remove(KEY_ATTESTATION_TIME)
                    remove(KEY_ATTESTATION_TOKEN)
                }
            }
            else -> super.onStateChange(state)
        }
    }

    /**
     * Execute attestation workflow to prove that application is from secured device, intact and not tampered.
     *
     * @param force force attestation even if the last one passed within [duration]
     */
    suspend fun attest(force: Boolean = false): ServiceResult<AttestationResult?> {
        return withContext(Dispatchers.IO) {
            synchronized(lock) {
                // getAttestationTime gives -1 when nothing is stored. Example: a token stored one
                // day ago gives deltaTime 86,400,000 ms, which is under the default seven days, so
                // the call is skipped.
                val deltaTime = (Date().time - getAttestationTime())
                // skip if last attestation passed less then [duration]
                if (!force && !getAttestationToken().isNullOrEmpty() && (Duration.ofMillis(deltaTime) < duration)) {
                    logger.debug("skip attestation before duration $duration.")
                    // A skipped call succeeds with a null payload, so callers must not expect an
                    // AttestationResult in this case.
                    return@withContext ServiceResult.SUCCESS(null)
                }

                // queue and wait if attestation is running
                if (!::runningAttest.isInitialized || !runningAttest.isActive) {
                    // The async is a child of the creating caller's withContext scope, so that
                    // caller's withContext does not return until doAttest finishes.
                    runningAttest = async {
                        return@async doAttest()
                    }
                    runningAttest.start()
                }
            }

            // The await happens after the synchronized block ends, because a suspension point
            // cannot sit inside it; every joined caller receives the same result.
            return@withContext runningAttest.await()
        }
    }

    internal suspend fun doAttest(): ServiceResult<AttestationResult> {
        // Steps run in a fixed order: Play services check, API key, nonce, SafetyNet call, server
        // verification, then storing the token. The first step that fails ends the flow with
        // FAILURE.
        return withContext(Dispatchers.IO) {
            val api = GoogleApiAvailability.getInstance()
            // Any status other than SUCCESS, such as an update being required, fails at once
            // without any network call.
            if (api.isGooglePlayServicesAvailable(application) != ConnectionResult.SUCCESS) {
                return@withContext ServiceResult.FAILURE("google play services is not available.")
            }

            val apiKey = getGcpKey() ?: return@withContext ServiceResult.FAILURE("cannot get google cloud api key from server.")
            logger.debug("get google cloud api key from server.")

            val nonce = getAttestationNonce() ?: return@withContext ServiceResult.FAILURE("cannot get attestation nonce from server.")
            logger.debug("get attestation nonce from server.")

            val safetyNetClient = SafetyNet.getClient(application)
            // The SafetyNet nonce is 24 random bytes followed by the server nonce, so it differs
            // on every call even for the same server nonce.
            val attestationTask = safetyNetClient.attest(randomNonce(nonce.nonce), apiKey)
            try {
                // Blocks the IO thread for up to 30 seconds; a timeout throws TimeoutException,
                // and a failed task throws ExecutionException that wraps its cause.
                val safetyNetResponse = Tasks.await(attestationTask, 30, TimeUnit.SECONDS)
                if (attestationTask.isSuccessful) {
                    val result = safetyNetResponse.jwsResult
                    if (result.isNullOrEmpty()) {
                        return@withContext ServiceResult.FAILURE("cannot get attestation data from google: empty result.")
                    }
                    else {
                        logger.debug("get attestation data from google.")
                    }

                    val attestationResult = getAttestationResult(result)
                    if (attestationResult == null) {
                        return@withContext ServiceResult.FAILURE("cannot get attestation token from server.")
                    }
                    else {
                        logger.debug("get attestation token from server.")
                    }

                    // The token and the current time are written together, so the reuse window
                    // counts from this moment.
                    setAttestationToken(attestationResult.token)
                    return@withContext ServiceResult.SUCCESS(attestationResult)
                }
                else {
                    return@withContext ServiceResult.FAILURE("cannot get attestation data from google: $safetyNetResponse.")
                }
            } catch (e: ExecutionException) {
                // report quota exceed to server
                val cause = e.cause
                // Only an ApiException cause with status code 7 sends the quota report; every
                // other ExecutionException just becomes a FAILURE.
                if (cause is ApiException && cause.statusCode == 7) {
                    sendQuotaExceed()
                }
                return@withContext ServiceResult.FAILURE("cannot get attestation data from google: ${e.message}.")
            } catch (e: InterruptedException) {
                return@withContext ServiceResult.FAILURE("cannot get attestation data from google: ${e.message}.")
            } catch (e: TimeoutException) {
                return@withContext ServiceResult.FAILURE("cannot get attestation data from google: ${e.message}.")
            }
        }
    }

    private fun getAttestationNonce(): AttestationNonce? {
        val backendUrl = SettingsProvider.get().backendUrl
        val nonceUrl = backendUrl.toHttpUrl().newBuilder()
                .addPathSegments("mobileservices/attestation/android/getNonce")
                .build()

        val request = Request.Builder()
                .url(nonceUrl)
                .tag(Tag::class.java, Tag())
                .build()

        // execute is synchronous and use closes the response. A non-2xx status or a missing body
        // yields null, while network errors throw IOException out to the caller.
        return ClientProvider.get().newCall(request).execute().use {
            if (!it.isSuccessful) {
                return null
            }

            return AttestationNonce.createFromJsonString(it.body?.string() ?: return null)
        }
    }

    private fun getGcpKey(): String? {
        val backendUrl = SettingsProvider.get().backendUrl
        val keyUrl = backendUrl.toHttpUrl().newBuilder()
                .addPathSegments("mobileservices/attestation/android/apiKey")
                .build()

        val request = Request.Builder()
                .url(keyUrl)
                .tag(Tag::class.java, Tag())
                .build()

        return ClientProvider.get().newCall(request).execute().use {
            if (!it.isSuccessful) {
                return null
            }

            // do decryption
            val encryptionKey = Base64.decode(it.body?.string() ?: return null, Base64.DEFAULT)
            // Both checks throw IllegalStateException, which propagates out of attest instead of
            // becoming a FAILURE.
            val deviceId = checkNotNull(SettingsProvider.get().deviceId) { "device id is not set in settings parameters." }
            val saltFactor = checkNotNull(it.header("X-SMP-SALT-FACTOR")) { "X-SMP-SALT-FACTOR is not returned from server." }

            // Converts the decrypted bytes with the platform default charset, which is UTF-8 on
            // Android.
            return String(decryptKey(encryptionKey, deviceId, saltFactor))
        }
    }

    internal fun getAttestationResult(jwsResult: String): AttestationResult? {
        val backendUrl = SettingsProvider.get().backendUrl
        val verifyUrl = backendUrl.toHttpUrl().newBuilder()
                .addPathSegments("mobileservices/attestation/android/verify")
                .build()

        // The raw JWS string is the whole body, sent under the form media type without a field
        // name.
        val formBody: RequestBody = jwsResult.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull())
        val request = Request.Builder()
                .url(verifyUrl)
                .post(formBody)
                .tag(Tag::class.java, Tag())
                .build()

        return ClientProvider.get().newCall(request).execute().use {
            if (!it.isSuccessful) {
                return null
            }
            return AttestationResult.createFromJsonString(it.body?.string() ?: return null)
        }
    }

    internal fun sendQuotaExceed() {
        // quota is exceeded, report to server
        val backendUrl = SettingsProvider.get().backendUrl
        val quotaUrl = backendUrl.toHttpUrl().newBuilder()
                .addPathSegments("mobileservices/attestation/android/quota/exceeded")
                .build()

        val request = Request.Builder()
                .url(quotaUrl)
                .post("".toRequestBody())
                .tag(Tag::class.java, Tag())
                .build()

        ClientProvider.get().newCall(request).execute().use {
            // The response status is only logged; a failed report does not change the FAILURE that
            // doAttest returns.
            val message = if (it.isSuccessful) "successful" else "failed"
            logger.debug("send attestation quota exceed to server: $message.")
            return
        }
    }

    private fun randomNonce(nonce: String): ByteArray {
        // Example: a server nonce "abc" gives 24 + 3 = 27 bytes.
        val randomBytes = ByteArray(24)
        SecureRandom().nextBytes(randomBytes)
        return randomBytes + nonce.toByteArray(Charsets.UTF_8)
    }

    private fun decryptKey(encryptionKey: ByteArray, deviceId: String, saltFactor: String): ByteArray {
        // The key is the full 32-byte SHA-256 of salt+deviceId, and the IV is the first 16 bytes
        // of SHA-256 of deviceId+salt. Swapping the order makes them differ: salt "s" and device
        // "d" hash "sd" for the key and "ds" for the IV.
        val secretKeyBytes = DigestUtils.getSha256Digest().digest((saltFactor + deviceId).toByteArray(Charsets.UTF_8))
        val secretkeySpec = SecretKeySpec(secretKeyBytes, 0, 32, "AES")

        val ivBytes = DigestUtils.getSha256Digest().digest((deviceId + saltFactor).toByteArray(Charsets.UTF_8))
        val iv = IvParameterSpec(ivBytes, 0, 16)

        // Decryption in CTR mode with no padding returns exactly as many bytes as the ciphertext
        // has.
        val cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM)
        cipher.init(Cipher.DECRYPT_MODE, secretkeySpec, iv)

        return cipher.doFinal(encryptionKey)
    }

    // Passing null for the token removes that entry but still records the time, so the next attest
    // call sees no token and runs the full flow again.
    internal fun setAttestationToken(token: String?) {
        sharedPreferences.edit {
            putLong(KEY_ATTESTATION_TIME, Date().time)
            putString(KEY_ATTESTATION_TOKEN, token)
        }
    }

    fun getAttestationToken(): String? {
        return sharedPreferences.getString(KEY_ATTESTATION_TOKEN, null)
    }

    fun getAttestationTime(): Long {
        // Returns -1 when no attestation has been stored, or after reset or logout.
        return sharedPreferences.getLong(KEY_ATTESTATION_TIME, -1)
    }
}
