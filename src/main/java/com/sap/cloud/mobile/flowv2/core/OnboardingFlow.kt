/*
 * Assembles the ordered onboarding steps when the flow starts, and handles user data and the
 * timeout lock service when the flow is cancelled or finished. onStart clears the step list, runs
 * beforeStartAction on the IO dispatcher and stops the lock service. It then appends steps in a
 * fixed order: custom BeforeEula steps, EULA, optional ActivationFlow, AuthenticationFlow,
 * SetPasscodeFlow, consent screens and the notification notice, with custom steps inserted between
 * phases. onTerminate removes per-user data by flow name and restarts the lock service. onFinish
 * starts or registers the lock service and unlocks it.
 */
package com.sap.cloud.mobile.flowv2.core

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.flowv2.ext.FlowCustomStep
import com.sap.cloud.mobile.flowv2.model.FlowInterruptEvent
import com.sap.cloud.mobile.flowv2.services.FlowTimeoutLockService
import com.sap.cloud.mobile.flowv2.steps.CrashReportConsentFragment
import com.sap.cloud.mobile.flowv2.steps.EulaFragment
import com.sap.cloud.mobile.flowv2.steps.NotificationPrivacyNoticeFragment
import com.sap.cloud.mobile.flowv2.steps.UsageConsentFragment
import com.sap.cloud.mobile.foundation.crash.CrashService
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.usage.UsageService
import com.sap.cloud.mobile.privacy.PrivacyNoticePermissionRequestTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

/*
* Flow for onboarding both new user and existing user.
* */

class OnboardingFlow(private val application: Application) : Flow(application) {

    companion object {
        private val logger = LoggerFactory.getLogger(OnboardingFlow::class.java)
    }

    /**
     * Based on AppConfig to check whether we need to do activation step.
     *
     * @param appConfig the application configuration, may be null
     */
    private fun needActivationStep(appConfig: AppConfig?): Boolean {
        // Returns false only when appConfig is non-null and both auth and host are non-empty. For
        // example, auth set but host empty gives true, and a null config also gives true.
        if (appConfig != null) {
            if (appConfig.auth.isEmpty()) {
                return true
            } else if (appConfig.host.isEmpty()) {
                return true
            }              // When there is no apphost, activation is also needed.
            else return false
        }
        return true
    }

    /**
     * withContext suspends the caller until beforeStartAction returns, so that work runs off the
     * calling thread and still completes before any step is added.
     */
    private suspend fun beforeStart(){
       withContext(Dispatchers.IO){
           beforeStartAction()
       }
    }

    override suspend fun onStart(businessData: BusinessDataMap) {
        super.onStart(businessData)
        // Clearing first means a restarted flow rebuilds its list from scratch instead of
        // appending a second copy of every step.
        steps.clear()
        // need to make sure beforeStartAction has been finished before proceeding to the steps.
        beforeStart()

        // The lock service stays stopped while the steps run, and onTerminate or onFinish starts
        // it again. If no FlowTimeoutLockService is registered, the safe cast yields null and
        // nothing happens.
        var lockService = SDKInitializer.getService(FlowTimeoutLockService::class) as? FlowTimeoutLockService
        lockService?.stopService()
        val runningFlowName = getRunningFlowName(businessData)

        // The customizations are fetched once. Each filterIsInstance loop below places the steps
        // of one phase at its point in the sequence, in list order.
        val stepCustomizations = FlowContextRegistry.getFlowContext().flowActionHandler.getFlowCustomizationStep(runningFlowName)
        for (element in stepCustomizations.filterIsInstance<FlowCustomStep.BeforeEula>()) {
            addSingleStep(element.stepId, element.stepClass)
        }

        // Any other flow name, including null, adds no EULA step. FORGOT_PASSCODE without a user
        // id throws, which ends onStart before any later step is added.
        when (runningFlowName) {
            "FORGOT_PASSCODE" -> {
                if (FlowContextRegistry.getFlowContext().forgotPasscodeUserId == null) {
                    throw IllegalStateException("User id not provided in FlowContext")
                }
                logger.debug("User provided for forgot passcode flow.")
            }
            "ONBOARDING" -> {
                if (!FlowContextRegistry.getFlowContext().flowOptions.excludeOnBoardingEulaScreen()){
                    addSingleStep(R.id.stepEula, EulaFragment::class)
                }
            }
            "CREATE_ACCOUNT" -> {
                if (!FlowContextRegistry.getFlowContext().flowOptions.excludeEulaWhenCreateAccount()){
                    addSingleStep(R.id.stepEula, EulaFragment::class)
                }
            }
        }
        for (element in stepCustomizations.filterIsInstance<FlowCustomStep.BeforeActivation>()) {
            addSingleStep(element.stepId, element.stepClass)
        }

        // If the config is missing, an interrupt error is raised, but the authentication, passcode
        // and later steps are still appended.
        val appConfig =
                businessData.getBusinessData<AppConfig>("key.application.config")
        if (appConfig != null) {
            if (needActivationStep(appConfig)) {
                addNestedFlow(ActivationFlow(application))
            }
        } else {
            val error =
                    application.getString(R.string.activation_ds_fail_get_app)
            FlowInterruptEvent.notifyInterruptEvent(
                    businessData,
                    FlowInterruptEvent.Error(error)
            )
        }

        for (element in stepCustomizations.filterIsInstance<FlowCustomStep.BeforeAuthentication>()) {
            addSingleStep(element.stepId, element.stepClass)
        }

        addNestedFlow(AuthenticationFlow(application))

        for (element in stepCustomizations.filterIsInstance<FlowCustomStep.BeforePasscodeCreation>()) {
            addSingleStep(element.stepId, element.stepClass)
        }
        addNestedFlow(SetPasscodeFlow(application))

        for (element in stepCustomizations.filterIsInstance<FlowCustomStep.BeforeConsent>()) {
            addSingleStep(element.stepId, element.stepClass)
        }
        // Each consent screen is added only when its service is registered with SDKInitializer.
        if (SDKInitializer.getService(UsageService::class) != null) {
            addSingleStep(R.id.stepUsageConsent, UsageConsentFragment::class)
        }

        if (SDKInitializer.getService(CrashService::class)!=null) {
            addSingleStep(R.id.stepCrashReportConsent, CrashReportConsentFragment::class)
        }

        for (element in stepCustomizations.filterIsInstance<FlowCustomStep.BeforeEnd>()) {
            addSingleStep(element.stepId, element.stepClass)
        }

        // show notification permission for privacy purpose if app targets 33 and above
        var postNotificationAllowed = ContextCompat.checkSelfPermission(
                application.applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
        // tracking becomes true once the tracker has recorded at least one request for
        // POST_NOTIFICATIONS.
        val tracking = PrivacyNoticePermissionRequestTracker.getPermissionRequestCount(application.applicationContext, Manifest.permission.POST_NOTIFICATIONS)>0
        val isTargeting33 = application.applicationContext.applicationInfo.targetSdkVersion >= 33
        val is33OrAbove = Build.VERSION.SDK_INT >= 33
        // All four conditions must hold. For example, a device on API 33 running an app whose
        // target is 32 skips the notice, and so does a user already asked once.
        if (!postNotificationAllowed && !tracking && is33OrAbove && isTargeting33) {
            addSingleStep(R.id.stepNotificationPrivacy, NotificationPrivacyNoticeFragment::class)
        }
    }

    /**
     * For FORGOT_PASSCODE, the current user is only marked as not onboarded and keeps their data.
     * For ONBOARDING, the device user record and app store entry are deleted and the user store is
     * reset. Other names, or a null current user, change nothing.
     */
    private suspend fun clearUserData(flowName: String) {
        when (flowName) {
            "FORGOT_PASSCODE" -> {
                val currentUser = FlowContextRegistry.getFlowContext().currentUser
                currentUser?.let {
                    FlowContextRegistry.deviceUserManager.setOnBoarded(it, false)
                }

            }
            "ONBOARDING" -> {
                // Onboarding flow was cancelled for a specific user. Clean up all resources on client
                logger.debug("Onboarding terminated, clearing user data...")
                val currentUser = FlowContextRegistry.getFlowContext().currentUser
                if (currentUser != null) {
                    FlowContextRegistry.deviceUserManager.deleteUserById(currentUser.id)


                    FlowContextRegistry.appStoreManager.deleteUser(currentUser)

                    // Reset/clear all application data stored in user store
                   FlowContextRegistry.userStoreManager.resetStore()
                }
            }
        }
    }

    /**
     * The running flow name is read from businessData before businessData.clear(), because
     * clearing first would leave clearUserData without a name.
     */
    override suspend fun onTerminate(businessData: BusinessDataMap) {
        var runningFlowName = getRunningFlowName(businessData)
        if (runningFlowName != null) {
            clearUserData(runningFlowName)
        }
        businessData.clear()
        var lockService = SDKInitializer.getService(FlowTimeoutLockService::class) as? FlowTimeoutLockService
        lockService?.startService()
        super.onTerminate(businessData)
    }

    /**
     * The lock service is started if it is already registered; otherwise a new instance is
     * registered through SDKInitializer.start.
     */
    override suspend fun onFinish(businessData: BusinessDataMap) {
        super.onFinish(businessData)
            var lockService =
                SDKInitializer.getService(FlowTimeoutLockService::class) as? FlowTimeoutLockService
            // When FlowTimeoutLockService is not started yet, start it through the SDK.
            if (lockService != null){
                lockService.startService()
            }else {
                SDKInitializer.start(application, FlowTimeoutLockService())
            }
            // A fresh lookup is needed because the local value is still null after the else
            // branch. This way an instance created there also receives updateLockState(false).
            lockService = SDKInitializer.getService(FlowTimeoutLockService::class) as? FlowTimeoutLockService
            lockService?.updateLockState(false)
    }
}
