// Stand-in for the SAP mobile SDK's AppConfig (not served by any registry): an application's
// configuration (application id, server address, sign-in methods) as read from its JSON form (the
// form MainActivity writes from the saved server data, or a QR code carries) or made with Builder.
package com.sap.cloud.mobile.foundation.model

import java.net.MalformedURLException
import java.net.URL
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.Json

class AppConfig private constructor(
    val appID: String,
    val serviceUrl: String,
    val applicationVersion: String?,
    val auth: List<Auth>
) {
    /** The server's host name, taken from the service address. */
    val host: String
        get() = try {
            URL(serviceUrl).host
        } catch (e: MalformedURLException) {
            ""
        }

    /** The first sign-in method, or null when there is none. */
    val primaryAuthenticationConfig: Auth?
        get() = auth.firstOrNull()

    class Builder {
        private var applicationId: String? = null
        private var host: String? = null

        fun applicationId(applicationId: String): Builder = apply { this.applicationId = applicationId }

        fun host(host: String): Builder = apply { this.host = host }

        fun build(): AppConfig {
            val id = applicationId ?: throw AppConfigException.PropertyMissing(KEY_APP_ID)
            val host = host ?: throw AppConfigException.PropertyMissing(KEY_HOST)
            return AppConfig(id, "https://$host", null, emptyList())
        }
    }

    companion object {
        private const val KEY_APP_ID = "appID"
        private const val KEY_SERVICE_URL = "ServiceUrl"
        private const val KEY_HOST = "host"
        private const val KEY_PROTOCOL = "protocol"
        private const val KEY_PORT = "port"
        private const val KEY_APP_VERSION = "appVersion"
        private const val KEY_AUTH = "auth"

        /**
         * Reads a configuration from its JSON form.
         *
         * @throws AppConfigException when the text is not a JSON object or misses a required property
         */
        @JvmStatic
        fun createAppConfigFromJsonString(json: String): AppConfig = parse(json, null)

        /**
         * Reads a configuration the discovery service returned for the application; its id is the
         * given one when the text names none.
         */
        @JvmStatic
        fun createAppConfigFromString(text: String, applicationId: String): AppConfig = parse(text, applicationId)

        private fun parse(text: String, applicationId: String?): AppConfig {
            val root = try {
                Json.parseToJsonElement(text) as? JsonObject
            } catch (e: Exception) {
                null
            } ?: throw AppConfigException.FormatNotSupported("The application configuration is not a JSON object.")
            val appId = root.string(KEY_APP_ID) ?: applicationId ?: throw AppConfigException.PropertyMissing(KEY_APP_ID)
            val serviceUrl = root.string(KEY_SERVICE_URL) ?: root.string(KEY_HOST)?.let { host ->
                val protocol = root.string(KEY_PROTOCOL) ?: "https"
                val port = root.string(KEY_PORT)?.let { ":$it" } ?: ""
                "$protocol://$host$port"
            } ?: throw AppConfigException.PropertyMissing(KEY_SERVICE_URL)
            try {
                URL(serviceUrl)
            } catch (e: MalformedURLException) {
                throw AppConfigException.InvalidPropertyValue(KEY_SERVICE_URL)
            }
            val auth = (root[KEY_AUTH] as? JsonArray)?.map { parseAuth(it as? JsonObject) } ?: emptyList()
            return AppConfig(appId, serviceUrl, root.string(KEY_APP_VERSION), auth)
        }

        private fun parseAuth(entry: JsonObject?): Auth {
            val type = entry?.string("type") ?: throw AppConfigException.PropertyMissing("auth.type")
            val requireOtp = (entry["requireOtp"] as? JsonPrimitive)?.booleanOrNull ?: false
            return when (type.lowercase()) {
                "oauth2" -> {
                    val config = entry["config"] as? JsonObject ?: throw AppConfigException.PropertyMissing("auth.config")
                    val clients = (config["oauth2.clients"] as? JsonArray)?.map { client ->
                        val fields = client as? JsonObject ?: throw AppConfigException.InvalidPropertyValue("oauth2.clients")
                        Client(
                            fields.string("clientID") ?: throw AppConfigException.PropertyMissing("clientID"),
                            fields.string("redirectURL") ?: throw AppConfigException.PropertyMissing("redirectURL")
                        )
                    } ?: emptyList()
                    OAuth(
                        OAuthConfig(
                            config.string("oauth2.authorizationEndpoint")
                                ?: throw AppConfigException.PropertyMissing("oauth2.authorizationEndpoint"),
                            config.string("oauth2.tokenEndpoint")
                                ?: throw AppConfigException.PropertyMissing("oauth2.tokenEndpoint"),
                            clients
                        )
                    )
                }
                "apikeyonly" -> APIKeyOnlyAuth().also { it.requireOtp = requireOtp }
                else -> throw AppConfigException.InvalidPropertyValue("auth.type")
            }
        }

        private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

        private class Client(
            override val clientID: String,
            override val redirectURL: String
        ) : AbstractOAuthClient()
    }
}
