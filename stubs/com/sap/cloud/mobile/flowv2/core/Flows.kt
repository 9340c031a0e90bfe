// Stand-ins for the SDK's predefined flowv2 flows that Flow and OnboardingFlow build (not in the tree,
// not served). The sign-in is a sign-in service, not rebuilt: AuthenticationFlow lets the flow go on as
// signed in. The other flows do their work on the stores the flows share.
package com.sap.cloud.mobile.flowv2.core

import android.app.Application
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.flowv2.ext.FlowActionHandler
import com.sap.cloud.mobile.flowv2.steps.ConfirmStepFragment
import com.sap.cloud.mobile.flowv2.steps.PostRestoreFragment
import com.sap.cloud.mobile.flowv2.steps.SetPasscodeFragment
import com.sap.cloud.mobile.foundation.common.SettingsParameters
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.settings.policies.PasscodePolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Activation (QR code or discovery service) finds the app's server when the AppConfig lacks it. */
class ActivationFlow(private val application: Application) : Flow(application) {
    override suspend fun onStart(businessData: BusinessDataMap) {
        // This stub always fails here with the activation error, unlike the SDK's flow, which
        // shows the activation screen so the user can find the server.
        throw IllegalStateException(application.getString(R.string.activation_ds_fail_get_app))
    }
}

/**
 * Sign-in stand-in: the OAuth sign-in at Mobile Services is a sign-in service; the flow goes on as signed in,
 * with the HTTP client and the settings a finished sign-in leaves to the SDK services.
 */
class AuthenticationFlow(private val application: Application) : Flow(application) {
    override suspend fun onStart(businessData: BusinessDataMap) {
        businessData.getBusinessData<AppConfig>("key.application.config")?.let { appConfig ->
            HttpClientHelper.prepareHttpClient(application, appConfig) { }
            SettingsProvider.set(SettingsParameters(application, appConfig))
        }
        // This stub marks the app signed in even when no AppConfig is in the business data, unlike
        // the SDK's flow, which signs the user in at the server first.
        ApplicationStates.setAuthenticated(true)
    }
}

/** Creates the user's passcode when the passcode policy asks for one, and opens the user store. */
open class SetPasscodeFlow(private val application: Application) : Flow(application) {
    override suspend fun onStart(businessData: BusinessDataMap) {
        steps.clear()
        val policy = FlowActionHandler.updatePolicy(
            FlowContextRegistry.flowContext.flowActionHandler,
            businessData.getBusinessData<PasscodePolicy>(KEY_PASSCODE_POLICY) ?: PasscodePolicy()
        )
        businessData.setBusinessData(KEY_PASSCODE_POLICY, policy)
        if (policy.enabled) {
            addSingleStep(R.id.stepSetPasscode, SetPasscodeFragment::class)
        } else {
            withContext(Dispatchers.IO) { FlowContextRegistry.userStoreManager.open(null) }
        }
    }

    companion object {
        const val KEY_PASSCODE_POLICY = "key.pass.code.policy"
    }
}

/** Changes the user's passcode. */
class ChangePasscodeFlow(application: Application) : SetPasscodeFlow(application)

/** Restore, timeout unlock and passcode verification: the steps after the user store is open again. */
class RestoreFlow(application: Application) : Flow(application) {
    init {
        addSingleStep(R.id.stepPostRestore, PostRestoreFragment::class)
    }
}

/** Base of the flows that end the user's session, after a confirmation when the options ask for one. */
abstract class EndSessionFlow(application: Application) : Flow(application) {
    protected abstract fun confirmationNeeded(): Boolean

    protected abstract suspend fun endSession()

    override suspend fun onStart(businessData: BusinessDataMap) {
        steps.clear()
        if (confirmationNeeded()) addSingleStep(R.id.stepConfirm, ConfirmStepFragment::class)
    }

    override suspend fun onFinish(businessData: BusinessDataMap) {
        endSession()
        businessData.clear()
    }

    /** Signs out and deletes the user stores and the device users. */
    protected suspend fun wipe() = withContext(Dispatchers.IO) {
        ApplicationStates.setAuthenticated(false)
        FlowContextRegistry.userStoreManager.resetStore()
        FlowContextRegistry.deviceUserManager.reset()
    }
}

/** Wipes the registration and the app's data, then tells the listener. */
class ResetFlow(application: Application) : EndSessionFlow(application) {
    override fun confirmationNeeded() = FlowContextRegistry.flowContext.flowOptions.isResetConfirmationNeeded()

    override suspend fun endSession() {
        wipe()
        FlowContextRegistry.flowContext.flowStateListener?.onApplicationReset()
    }
}

/** Deletes the registration of this user on this device. */
class DeleteRegistrationFlow(application: Application) : EndSessionFlow(application) {
    override fun confirmationNeeded() =
        FlowContextRegistry.flowContext.flowOptions.isDeleteRegistrationConfirmationNeeded()

    override suspend fun endSession() = wipe()
}

/** Signs the user out and closes the user store. */
class LogoutFlow(application: Application) : EndSessionFlow(application) {
    override fun confirmationNeeded() = FlowContextRegistry.flowContext.flowOptions.isLogoutConfirmationNeeded()

    override suspend fun endSession() {
        ApplicationStates.setAuthenticated(false)
    }
}
