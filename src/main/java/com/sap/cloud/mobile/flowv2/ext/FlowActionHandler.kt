package com.sap.cloud.mobile.flowv2.ext

import android.app.Activity
import android.os.Bundle

import com.sap.cloud.mobile.foundation.authentication.CertificateProvider
import com.sap.cloud.mobile.foundation.authentication.SslClientAuth
import com.sap.cloud.mobile.foundation.authentication.SystemCertificateProvider
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.model.AbstractOAuthClient
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.model.formatNotSupport
import com.sap.cloud.mobile.foundation.model.OAuthConfig
import com.sap.cloud.mobile.foundation.settings.policies.PasscodePolicy
import com.sap.cloud.mobile.foundation.user.DeviceUser

/**
 * Interface to provide flow code customization extensions
 */
@Suppress("UNUSED")
open class FlowActionHandler {

    /**
     * Confirm that the input is a valid passcode.
     * This check is done during passcode creation and modification flows.
     */
    @Deprecated("Reference passcodePolicy prerequisite value instead.")
    open fun validatePasscode(code: CharArray) = true

    /**
     * Check if passcode digits need to be localized to numbers used in Latin scripts.
     */
    @Deprecated("Reference passcodePolicy and input field value instead.")
    open fun isLocalizingPasscodeDigitsToLatin() = false

    /**
     * Check if only digits are used when passcode value is generated.
     */
    @Deprecated("Reference passcodePolicy prerequisite value instead.")
    open fun isPasscodeDigitOnly() = false

    /**
     * Customized method on how user name is being obfuscated.
     *
     * By default the name is returned unchanged.
     */
    open fun obfuscateUserName(name: String) =  name

    /**
     * Customized function to intercept the flow so that other actions can be performed
     * before it is started by the flow library.
     * Default is to always start the flow.
     * @param activity Current active activity to be accessed.
     * @return true when flow library needs to start the flow.
     */
    open fun shouldStartTimeoutFlow(activity: Activity):Boolean = true

    /**
     * Provides access to the back key event of host webview.
     * If one webview is provided as container using FlowFragmentFactory.createFragment(className), after
     * app level webview specific instructions processed, either flowFragment.onBackPressed() or
     * this handler instance need to be called.
     */
    @Suppress("EmptyFunctionBlock")
    open val onWebViewBackPressed: (() -> Unit)? = null

    /**
     * Provides access to the onCertificateSslClientAuthPrepared of the host webview certificate authentication variable preparation.
     * If one webview is provided as container using FlowFragmentFactory.createFragment(className), in managed configuration
     * includeX509ProfileIdHeader should be set to true and this method should be overrode
     * to provide the x-509 client certificate profile id header value.
     *
     * @return null by default to indicate to the fragment that there's no such an additional SslClientAuth information.
     */
    open fun onCertificateSslClientAuthPrepared(): SslClientAuth? = null

    /**
     * Holds a fully qualified class name; null means the system certificate store provider is
     * used.
     */
    internal var managedConfigCertificateProvider: String? = null
    /**
     * Provides access to the certificate provider used for wrapping the result of certificate loading from default system certificate store.
     * If certificate provider is missing or invalid in the managed configuration app setting then OS
     * default system certificate store is loaded.
     */
    open val certificateProvider: CertificateProvider
        get() = managedConfigCertificateProvider?.let {
            // The class name comes from the managed configuration and is instantiated reflectively
            // on every read of this property, so each access yields a new instance.
            try {
                val instance = Class.forName(it).newInstance()
                // Instantiation failures, such as an unknown class, no public no-argument
                // constructor or a non-provider type, all fall back to the system store instead of
                // propagating.
                check(instance is CertificateProvider) { "Invalid certificate provider in managed confirguration." }
                instance
            } catch (e: Exception) {
                SystemCertificateProvider()
            }
        } ?: SystemCertificateProvider()

    /**
     * Customized method on how an email address is being obfuscated.
     * By default the obfuscation of [DeviceUser] is used.
     */
    @Suppress("SwallowedException")
    open fun obfuscateEmail(email: String): String {
        return DeviceUser.obfuscateEmail(email)
    }

    /**
     * Returns the OAuth client used for OAuth login.
     * By default the first client of the OAuth configuration is used.
     */
    open fun getEffectiveOAuthClient(oAuthConfig: OAuthConfig): AbstractOAuthClient = oAuthConfig.allOAuthClients.first()

    /**
     * The method is to add custom steps into the flow.
     * @param runningFlowName - It's the running service form name.
     * Use this to differentiate flow steps if there are multiple services.
     */
    @Suppress("EMPTY_BLOCK_STRUCTURE_ERROR")
    open fun getFlowCustomizationStep(runningFlowName: String?): List<FlowCustomStep<*>> {
        // An empty list means no custom steps are inserted into the flow.
        return listOf()
    }

    /**
     * Validates the barcode for management/application services
     */
    @Suppress("UNUSED_PARAMETER")
    open fun validateBarcode(barcode: String): ServiceResult<Boolean> {
        // Every barcode is accepted unless overridden.
        return ServiceResult.SUCCESS(true)
    }

    /**
     * This method should be overrode for parsing the barcode for application endpoint
     */
    @Suppress("UNUSED_PARAMETER")
    open fun parsingBarcode(barcode: String): AppConfig? {
        // Null means this handler does not supply an app configuration from the barcode.
        return null
    }

    /**
     * Creates the app configuration from the managed configuration bundle during an activation flow.
     * This method can be overrode to retrieve the application endpoint in a different way.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun activateFromManagedConfig(bundle: Bundle): AppConfig {
        // A missing appConfig entry ends in formatNotSupport() instead of returning null, so
        // callers never receive a null configuration here.
        return bundle.getString(KEY_APP_CONFIG)?.let {
            AppConfig.createAppConfigFromJsonString(it)
        } ?: formatNotSupport()
    }

    /**
     * Only the key used to read the managed configuration bundle and the internal policy merge
     * live here.
     */
    companion object {
        private const val KEY_APP_CONFIG = "appConfig"

        /**
         * Overwrites the two digit-related policy fields with the handler's values. With an
         * unmodified handler this always yields digit-only false and Latin localization false,
         * whatever the incoming policy had.
         */
        internal fun updatePolicy(handler: FlowActionHandler, passcodePolicy: PasscodePolicy): PasscodePolicy {
            return passcodePolicy.copy(
                digitOnly = handler.isPasscodeDigitOnly(),
                localizingDigitsToLatin = handler.isLocalizingPasscodeDigitsToLatin()
            )
        }
    }
}
