/*
 * Fetches an application configuration from the discovery service for an e-mail domain and an
 * application id, and turns every outcome into a ServiceResult instead of throwing.
 * retrieveAppConfig() switches to the IO dispatcher and calls request() with the plain id; if that
 * fails, it calls request() once more with ':1.0' appended to the id. request() builds the URL
 * from DiscoveryServiceProvider and runs a blocking call on a new default OkHttpClient rather than
 * the one in ClientProvider. It then parses the body with AppConfig.createAppConfigFromString, and
 * every error, whether from HTTP or from parsing, ends in the same catch and becomes a FAILURE
 * with a cleaned-up message.
 */
package com.sap.cloud.mobile.foundation.common

import android.content.Context

import com.sap.cloud.mobile.foundation.R
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.model.AppConfigException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import org.slf4j.LoggerFactory

/**
 * Service to call **DiscoveryService** which is a SAP Mobile Service to retrieve application configurations.
 */

internal class DiscoveryService(private val context: Context) {
    private val logger = LoggerFactory.getLogger(DiscoveryService::class.java)

    /**
     * Retrieve the [AppConfig] by the [domain].
     *
     * @param [domain] [String] The domain part of the end user's e-mail address.
     *
     * @return [ServiceResult.SUCCESS] The [AppConfig] object.
     */
    suspend fun retrieveAppConfig(domain: String, applicationId: String): ServiceResult<AppConfig> {
        return withContext(Dispatchers.IO) {
            var retrievedResult = request(domain = domain, applicationId = applicationId)
            // Any failure triggers the retry, whether it came from the HTTP status, the network or
            // parsing; when both attempts fail, the first message is discarded and the second
            // attempt's result is returned.
            if (retrievedResult is ServiceResult.FAILURE) {
                // Retry with the version appended to the app config id.
                retrievedResult = request(domain = domain, applicationId = applicationId, withVersion = true)
            }
            retrievedResult
        }
    }

    private fun request(domain: String, applicationId: String, withVersion: Boolean = false): ServiceResult<AppConfig> {
        val url = DiscoveryServiceProvider.get()
        val fullUrl = if (withVersion) {
            "$url/config-api.svc/ApplicationConfigurations/getApplicationConfiguration(AppConfigID='$applicationId:1.0',EmailAddress='$domain')"
        } else {
            "$url/config-api.svc/ApplicationConfigurations/getApplicationConfiguration(AppConfigID='$applicationId',EmailAddress='$domain')"
        }
        val request = Request.Builder()
                .url(fullUrl)
                .build()
        try {
            // use closes the response on every path, including the early return and the throws
            // inside.
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx status is turned into an exception, so it ends in the outer catch
                    // like a network error.
                    throw IllegalStateException("${response.code}: ${response.message}")
                }
                val appConfigString = response.body?.string() ?: throw IllegalStateException(context.getString(R.string.error_empty_app_config_string))
                try {
                    return ServiceResult.SUCCESS(AppConfig.createAppConfigFromString(appConfigString, applicationId))
                } catch (e: Exception) {
                    val detailMessage = when (e) {
                        is AppConfigException.FormatNotSupported -> {
                            context.getString(R.string.app_config_format_not_support)
                        }
                        is AppConfigException.PropertyMissing -> {
                            context.getString(R.string.app_config_missing_property, e.message)
                        }
                        is AppConfigException.InvalidPropertyValue -> {
                            context.getString(R.string.app_config_invalid_property, e.message)
                        }
                        else -> {
                            e.message ?: ""
                        }
                    }
                    // Rethrown so the outer catch logs it and converts it into a FAILURE, the same
                    // as every other error.
                    throw  IllegalStateException(detailMessage)
                }
            }
        } catch (e: Exception) {
            logger.warn("discovery service failed to retrieve app config: ${e.message}")
            // Trim the message and remove a trailing ':'
            val errorMessage = e.message.takeUnless { it.isNullOrBlank() }?.trim()?.removeSuffix(":") ?: context.getString(R.string.sdk_unknown_error)
            return ServiceResult.FAILURE(errorMessage)
        }
    }
}
