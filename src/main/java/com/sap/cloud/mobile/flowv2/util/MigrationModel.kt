/*
 * Collects an app configuration, credentials, passcode data, consent flags, an offline encryption
 * key and client secure data into one read-only snapshot used for migration. Callers fill the
 * nested Builder through chained setters, each returning the same builder, and then call build.
 * build checks that an AppConfig is present and that the credentials its primary authentication
 * method needs were supplied, then calls the private constructor. The user and client policies
 * stay null after build and can be assigned later only from Kotlin code in the same module.
 */
package com.sap.cloud.mobile.flowv2.util

import com.sap.cloud.mobile.foundation.authentication.OAuth2Token
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.model.AuthMethod
import com.sap.cloud.mobile.foundation.settings.policies.ClientPolicies
import com.sap.cloud.mobile.foundation.user.User

/**
 * The class to save data to be used for migration.
 */
class MigrationModel private constructor (
    val appConfig: AppConfig,
    val passcode: String? = null,
    val basicUserName: String? = null,
    val basicPassword: String? = null,
    val oauthToken: OAuth2Token? = null,
    val passcodeSetTime: Long,
    val usageConsented: Boolean = false,
    val crashConsented: Boolean = false,
    val offlineEncryptionKey: String? = null,
    val clientSecureDataMap: Map<String, Any> = emptyMap()
) {

    /**
     * The user object attached to the migration model.
     */
    @get:JvmSynthetic @set:JvmSynthetic
    internal var user: User? = null

    /**
     * The client policies attached to the migration model.
     */
    @get:JvmSynthetic @set:JvmSynthetic
    internal var clientPolicies: ClientPolicies? = null

    /**
     * Because the constructor is private, this builder is the only way to create a MigrationModel
     * from outside the class.
     */
    class Builder {

        private var appConfig: AppConfig? = null
        private var passcode: String? = null
        private var basicUserName: String? = null
        private var basicPassword: String? = null
        private var oauthToken: OAuth2Token? = null
        /**
         * Defaults to the time the builder was created, not the time build runs, unless
         * setPasscodeCreationTime overrides it.
         */
        private var passcodeSetTime: Long = System.currentTimeMillis()
        private var usageConsented: Boolean = false
        private var crashReportConsented: Boolean = false
        private var offlineEncryptionKey: String? = null
        /**
         * Insertion order is kept, and a repeated key, whether added singly or through putAll,
         * replaces the earlier value.
         */
        private val secureDataMap: MutableMap<String, Any> = LinkedHashMap()

        fun setAppConfig(appConfig: AppConfig): Builder {
            this.appConfig = appConfig
            return this
        }

        fun setPasscode(code: String): Builder {
            this.passcode = code
            return this
        }

        /**
         * Both values are needed when the primary method is BASIC, and build rejects an empty
         * string as well as a missing one.
         */
        fun setBasicCredential(name: String, password: String): Builder {
            this.basicUserName = name
            this.basicPassword = password
            return this
        }

        fun setOAuth2Token(token: OAuth2Token): Builder {
            this.oauthToken = token
            return this
        }

        fun setPasscodeCreationTime(time: Long): Builder {
            this.passcodeSetTime = time
            return this
        }

        fun setIsUsageConsented(consent: Boolean): Builder {
            this.usageConsented = consent
            return this
        }

        fun setIsCrashReportConsented(consent: Boolean): Builder {
            this.crashReportConsented = consent
            return this
        }

        fun setOfflineEncryptionKey(key: String): Builder {
            this.offlineEncryptionKey = key
            return this
        }

        fun addClientSecureData(key: String, value: Any): Builder {
            this.secureDataMap[key] = value
            return this
        }

        fun addClientSecureDataMap(map: Map<String, Any>): Builder {
            this.secureDataMap.putAll(map)
            return this
        }

        fun build(): MigrationModel {
            // Building without an AppConfig throws IllegalStateException before any credential
            // check.
            val appConfig = this.appConfig ?: throw IllegalStateException("AppConfig is not provided.")
            // With no primary authentication config, no credentials are required. Methods other
            // than BASIC and OAUTH are not checked either.
            appConfig.primaryAuthenticationConfig?.let {
                when (it.authMethod) {
                    AuthMethod.BASIC -> {
                        // For example, name "u" with password "" fails here.
                        if (this.basicUserName.isNullOrEmpty() || this.basicPassword.isNullOrEmpty())
                            throw IllegalStateException("User or password is not provided for basic authentication.")
                    }
                    AuthMethod.OAUTH -> {
                        if (this.oauthToken == null)
                            throw IllegalStateException("OAuth token is not provided.")
                    }
                    else -> {}
                }
            }

            // toMap copies the secure data, so entries added to the builder after build do not
            // appear in this model.
            return MigrationModel(appConfig = appConfig, passcode = passcode, basicUserName = basicUserName,
                basicPassword = basicPassword, oauthToken = oauthToken, passcodeSetTime = passcodeSetTime,
                usageConsented = usageConsented, crashConsented = crashReportConsented,
                offlineEncryptionKey = offlineEncryptionKey, clientSecureDataMap = secureDataMap.toMap())
        }
    }

}
