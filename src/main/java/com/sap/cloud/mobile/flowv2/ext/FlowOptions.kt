package com.sap.cloud.mobile.flowv2.ext

import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.foundation.authentication.OAuth2WebOption

/**
 * Multiple options that can be specified to FMAFlow to customize the Flows' behavior and look.
 *
 * Use the [Builder] class for conveniently setting option values. For example,
 *
 * ```
 *  val flowOptions = FlowOptions.Builder()
 *        .setActivationOption(ActivationOption.QR_CODE_ONLY)
 *        .setInfoMessageOption(InfoMessageOption.TOAST)
 *        .build()
 * ```
 *
 */
open class FlowOptions @JvmOverloads constructor(
    private val infoMessageOption: InfoMessageOption = InfoMessageOption.TOAST,
    private val activationOption: ActivationOption = ActivationOption.CHOOSE_BETWEEN_DS_QR,
    private val excludeEula: Boolean = false,
    private val excludeEulaWhenCreateAccount: Boolean = false,
    private val needConfirmWhenReset: Boolean = true,
    private val requireQRCodeConfirmScreen: Boolean = true,
    private val appTheme: Int = R.style.FioriTheme_Onboarding,
    @Deprecated("Deprecated since 4.0.6", ReplaceWith("fullScreen"))
    private val fioriStyleForCustomFlow: Boolean = false,
    private val needConfirmWhenDeleteRegistration: Boolean = true,
    private val needConfirmWhenLogout: Boolean = true,
    open val onboardingOrientation: OnboardingOrientation = OnboardingOrientation.UNSPECIFIED,
    open val oAuthAuthenticationOption: OAuth2WebOption = OAuth2WebOption.WEB_VIEW,
    open val signedQRCodeOption: SignedQRCodeOption = SignedQRCodeOption.UNSPECIFIED,
    private val fullScreen: Boolean = false,
    open val enablePKCE: Boolean = true,
    open val skipRestoreFlowScreens: Boolean = true,
    open val resetOnTimeoutSignInScreen: Boolean = false,
    open val resetOnRestoreSignInScreen: Boolean = true,
    open val showForgotPassocdeOnLimitExceeded: Boolean = true
) {

    /**
     * Gets the where the info message is present.
     *
     * @return infoMessageOption
     */
    open fun infoMessageOption(): InfoMessageOption {
        // The accessors below are open so a subclass can compute options dynamically; the Builder
        // copy constructor reads through them, so overridden values are what a copy keeps.
        return infoMessageOption
    }

    /**
     * Gets the onboarding method to be used for activating the SDK.
     *
     * @return activationOption
     */
    open fun activationOption(): ActivationOption {
        return activationOption
    }

    /**
     * Gets the configured value to exclude EULA from onboarding page or not.
     *
     * @return excludeEula
     */
    open fun excludeOnBoardingEulaScreen(): Boolean {
        return excludeEula
    }

    /**
     * Gets the configured value to exclude EULA screen when user clicks "Create account" button.
     *
     * @return excludeEulaWhenCreateAccount
     */
    open fun excludeEulaWhenCreateAccount(): Boolean {
        return excludeEulaWhenCreateAccount
    }

    /**
     * Gets the value of whether notification confirmation is needed for application reset.
     *
     * @return needConfirmWhenReset
     */
    open fun isResetConfirmationNeeded(): Boolean {
        return needConfirmWhenReset
    }

    /**
     * Gets the value of whether notification confirmation is needed for registration deletion.
     *
     * @return needConfirmWhenDeleteRegistration
     */
    open fun isDeleteRegistrationConfirmationNeeded(): Boolean {
        return needConfirmWhenDeleteRegistration
    }

    /**
     * Gets the value of whether notification confirmation is needed for logout.
     *
     * @return needConfirmWhenLogout
     */
    open fun isLogoutConfirmationNeeded(): Boolean {
        return needConfirmWhenLogout
    }

    /**
     * Gets the value of whether confirmation screen is needed for QR Code activation.
     *
     * @return requireQRCodeConfirmScreen
     */
    open fun requireQRCodeConfirmScreen(): Boolean {
        return requireQRCodeConfirmScreen
    }

    /**
     * Gets the application theme for the SDK.
     *
     * @return applicationTheme, which must be a reference to a theme (by resource id).
     */
    open fun getApplicationTheme(): Int {
        // The value is an Android style resource id, not a theme object, so it must be resolved
        // against a Context before use.
        return appTheme
    }

    /**
     * Gets the value of whether to show the custom flow in full screen mode or not. The default value is false.
     *
     * @return applyThemeForCustomFlow Flag used to apply the fiori style or not
     */
    @Deprecated("Deprecated since 4.0.6", ReplaceWith("isFullScreen"))
    open fun isApplyFioriStyleForCustomFlow(): Boolean {
        // Kept only for callers of the deprecated option; it is independent of isFullScreen() and
        // is not mapped onto it.
        return fioriStyleForCustomFlow
    }

    /**
     * Gets the value of whether to show the custom flow in full screen mode or not. The default value is false.
     *
     * @return fullScreen
     */
    open fun isFullScreen(): Boolean {
        return fullScreen
    }

    /**
     * Set the theme for this flow.
     *
     * @param theme a theme that includes base color scheme
     * @return new flow options
     */
    internal fun changeFlowOptionTheme(theme: Int): FlowOptions {
        // Returns a new instance instead of mutating this one, because all fields are vals; every
        // other option is preserved through the copy constructor. A subclass instance loses its
        // subclass type here, since build() always creates a plain FlowOptions.
        return Builder(this)
            .setApplicationTheme(theme)
            .build()
    }

    /**
     * Builder for **FlowOptions**. For example,
     *
     * ```
     * val flowOptions = FlowOptions.Builder()
     *                        .setActivationOption(ActivationOption.QR_CODE_ONLY)
     *                        .setFullScreen(true)
     *                        .build()
     * ```
     *
     * @see FlowOptions
     */
    class Builder {
        /**
         * These defaults must match the constructor defaults of FlowOptions; otherwise
         * FlowOptions() and Builder().build() would produce different options.
         */
        private var infoMessageOption = InfoMessageOption.TOAST
        private var activationOption = ActivationOption.CHOOSE_BETWEEN_DS_QR
        private var excludeEula = false
        private var excludeEulaWhenCreateAccount = false
        private var needConfirmWhenReset = true
        private var requireQRCodeConfirmScreen = true
        /**
         * A theme resource id; setApplicationTheme accepts any Int and does not validate that it
         * refers to a style.
         */
        private var appTheme = R.style.FioriTheme_Onboarding
        private var fioriStyleForCustomFlow = false
        private var needConfirmWhenDeleteRegistration = true
        private var needConfirmWhenLogout = true
        private var onboardingOrientation = OnboardingOrientation.UNSPECIFIED
        private var oAuthAuthenticationOption = OAuth2WebOption.WEB_VIEW
        private var signedQRCodeOption = SignedQRCodeOption.UNSPECIFIED
        private var fullScreen = false
        private var resetOnTimeoutSignInScreen = false
        private var enablePKCE = true
        private var skipRestoreFlowScreens = true
        private var resetOnRestoreSignInScreen = true
        private var showForgotPassocdeOnLimitExceeded = true

        /**
         * An empty Builder starts from the defaults declared on the fields above.
         */
        constructor() {
        }

        /**
         * Copy constructor: every option of the source is carried over, so a Builder made from an
         * existing FlowOptions and changed in one setter yields options identical except for that
         * one value. Any new constructor parameter must be added here, in the field list and in
         * build(), or copies will silently fall back to its default.
         */
        constructor(option: FlowOptions) {
            infoMessageOption = option.infoMessageOption()
            activationOption = option.activationOption()
            excludeEula = option.excludeOnBoardingEulaScreen()
            excludeEulaWhenCreateAccount = option.excludeEulaWhenCreateAccount()
            needConfirmWhenReset = option.isResetConfirmationNeeded()
            requireQRCodeConfirmScreen = option.requireQRCodeConfirmScreen()
            appTheme = option.getApplicationTheme()
            // Copies the deprecated flag through its deprecated getter so a copy keeps whatever an
            // older caller set. fullScreen is copied separately, and neither value is derived from
            // the other.
            fioriStyleForCustomFlow = option.isApplyFioriStyleForCustomFlow()
            needConfirmWhenDeleteRegistration = option.isDeleteRegistrationConfirmationNeeded()
            needConfirmWhenLogout = option.isLogoutConfirmationNeeded()
            // These five properties are open vals rather than accessor methods, so a subclass
            // overriding them is honoured here, while the private fields above are read through
            // their open getter functions.
            onboardingOrientation = option.onboardingOrientation
            oAuthAuthenticationOption = option.oAuthAuthenticationOption
            signedQRCodeOption = option.signedQRCodeOption
            // Reads the private field directly rather than calling isFullScreen(), so an override
            // of isFullScreen() in a subclass is not carried into the copy, unlike the other
            // values that are read through open accessors.
            fullScreen = option.fullScreen
            enablePKCE = option.enablePKCE
            skipRestoreFlowScreens = option.skipRestoreFlowScreens
            resetOnTimeoutSignInScreen = option.resetOnTimeoutSignInScreen
            resetOnRestoreSignInScreen = option.resetOnRestoreSignInScreen
            showForgotPassocdeOnLimitExceeded = option.showForgotPassocdeOnLimitExceeded
        }

        /**
         * Builds a finalized and immutable **FlowOptions** object from the current state of a **Builder**.
         *
         * @return new FlowOptions
         */
        fun build(): FlowOptions {
            // Named arguments keep this call correct even though the constructor's parameter order
            // differs from the order of the fields in this Builder, for example enablePKCE versus
            // resetOnTimeoutSignInScreen.
            return FlowOptions(
                infoMessageOption = infoMessageOption,
                activationOption = activationOption,
                excludeEula = excludeEula,
                excludeEulaWhenCreateAccount = excludeEulaWhenCreateAccount,
                needConfirmWhenReset = needConfirmWhenReset,
                requireQRCodeConfirmScreen = requireQRCodeConfirmScreen,
                appTheme = appTheme,
                fioriStyleForCustomFlow = fioriStyleForCustomFlow,
                needConfirmWhenDeleteRegistration = needConfirmWhenDeleteRegistration,
                needConfirmWhenLogout = needConfirmWhenLogout,
                onboardingOrientation = onboardingOrientation,
                oAuthAuthenticationOption = oAuthAuthenticationOption,
                signedQRCodeOption = signedQRCodeOption,
                fullScreen = fullScreen,
                enablePKCE = enablePKCE,
                skipRestoreFlowScreens = skipRestoreFlowScreens,
                resetOnTimeoutSignInScreen = resetOnTimeoutSignInScreen,
                resetOnRestoreSignInScreen = resetOnRestoreSignInScreen,
                showForgotPassocdeOnLimitExceeded = showForgotPassocdeOnLimitExceeded
            )
        }

        /**
         * Sets the preference of whether info messages are shown as [Toast] messages (popups) or flag a [Snackbar].
         *
         * @param infoMessageOption
         * @see InfoMessageOption
         */
        fun setInfoMessageOption(infoMessageOption: InfoMessageOption): Builder {
            // Every setter returns this same Builder, so calls can be chained and the last call
            // for an option wins.
            this.infoMessageOption = infoMessageOption
            return this
        }

        /**
         * Sets the  onboarding method to be used for activating the SDK.
         *
         * @param activationOption
         * @see ActivationOption
         */
        fun setActivationOption(activationOption: ActivationOption): Builder {
            this.activationOption = activationOption
            return this
        }

        /**
         * Sets whether to exclude EULA screen view in on-boarding flow. If value is true, EULA screen view will
         * be excluded from on-boarding flow. The default is false
         *
         * @param exclude
         */
        fun setExcludeEulaForOnboarding(exclude: Boolean): Builder {
            this.excludeEula = exclude
            return this
        }

        /**
         * Sets whether to exclude EULA screen view when user clicks "Create account" botton in registration flow. If value is true, EULA screen view will
         * be excluded when user clicks "Create account" botton. The default is false
         *
         * @param exclude
         */
        fun setExcludeEulaForCreateAccount(exclude: Boolean): Builder {
            this.excludeEulaWhenCreateAccount = exclude
            return this
        }

        /**
         * Set whether confirmation screen is required when _reset()_ method of applications is called
         *
         * @param confirm
         */
        fun setNeedConfirmWhenReset(confirm: Boolean): Builder {
            this.needConfirmWhenReset = confirm
            return this
        }

        /**
         * Sets whether a confirmation screen should be displayed to show the result of QR Code activation.
         *
         * @param require Flag to show or not to show the confirmation screen, i.e. true = show, false = not show
         */
        fun setRequireQRCodeConfirmScreen(require: Boolean): Builder {
            this.requireQRCodeConfirmScreen = require
            return this
        }

        /**
         * Set the theme for SAP Mobile Screens.
         *
         * @param theme
         */
        fun setApplicationTheme(theme: Int): Builder {
            // Replaces the theme only; changeFlowOptionTheme relies on this to change one value
            // while keeping the rest.
            this.appTheme = theme
            return this
        }

        /**
         * Sets whether to apply the fiori style or not for custom flows, i.e. logon with reactivation and register.
         *
         * @param applyTheme Flag to indicate that the Fiori Style used or not
         */
        @Deprecated("Deprecated since 4.0.6", ReplaceWith("setFullScreen"))
        fun setApplyThemeForCustomFlow(applyTheme: Boolean): Builder {
            // Sets only the deprecated flag; it does not change fullScreen.
            this.fioriStyleForCustomFlow = applyTheme
            return this
        }

        /**
         * Sets whether to show the custom flow in full screen mode
         */
        fun setFullScreen(fullscreen: Boolean): Builder {
            // Independent of the deprecated fioriStyleForCustomFlow value; setting one does not
            // update the other.
            this.fullScreen = fullscreen
            return this
        }

        /**
         * Set whether confirmation screen is required when _deleteRegistration()_ method of applications is called
         *
         * @param confirm
         */
        fun setNeedConfirmForRegistrationDeletion(confirm: Boolean): Builder {
            this.needConfirmWhenDeleteRegistration = confirm
            return this
        }

        /**
         * Set whether confirmation screen is required when _logout()_ method of applications is called
         *
         * @param confirm
         */
        fun setNeedConfirmForLogout(confirm: Boolean): Builder {
            this.needConfirmWhenLogout = confirm
            return this
        }

        /**
         * Sets the authentication option of OAuth2 flow, either using ChromeCustomTab or WebView
         */
        fun setOAuthAuthenticationOption(authenticationOption: OAuth2WebOption): Builder {
            this.oAuthAuthenticationOption = authenticationOption
            return this
        }

        /**
         * Sets the onboarding orientation
         */
        fun setOnboardingOrientation(orientation: OnboardingOrientation): Builder {
            this.onboardingOrientation = orientation
            return this
        }

        /**
         * Sets the first Signed QR Code behavior
         */
        fun setSignedQRCodeOption(signedQRCodeOption: SignedQRCodeOption): Builder {
            this.signedQRCodeOption = signedQRCodeOption
            return this
        }

        /**
         * Enables proof key for code exchange (PKCE)
         */
        fun setEnablePKCE(enablePKCE: Boolean): Builder {
            // Stored as given; enabled unless explicitly turned off.
            this.enablePKCE = enablePKCE
            return this
        }

        /**
         * Sets whether screens from a restore flow should be skipped
         */
        fun setSkipRestoreFlowScreens(skipRestoreFlowScreens: Boolean): Builder {
            // Defaults to true, so restore flow screens are skipped unless a caller disables it.
            this.skipRestoreFlowScreens = skipRestoreFlowScreens
            return this
        }

        /**
         * Sets whether reset button should be shown on timeout sign in page
         */
        fun setResetOnTimeoutSignInScreen(showReset: Boolean): Builder {
            // Defaults to false, unlike the restore sign in option, which defaults to true.
            this.resetOnTimeoutSignInScreen = showReset
            return this
        }

        /**
         * Sets whether reset button should be shown on restore sign in page
         */
        fun setResetOnRestoreSignInScreen(showReset: Boolean): Builder {
            // Defaults to true, while the timeout sign in option defaults to false.
            this.resetOnRestoreSignInScreen = showReset
            return this
        }

        /**
         * Sets whether 'Forgot Password?' button should be shown even if bad login limit is exceeded on restore sign in page
         */
        fun setShowForgotPassocdeOnLimitExceeded(showButton: Boolean): Builder {
            // The name spelling matches the constructor parameter and the open property, so
            // renaming one requires renaming all three.
            this.showForgotPassocdeOnLimitExceeded = showButton
            return this
        }
    }
}
