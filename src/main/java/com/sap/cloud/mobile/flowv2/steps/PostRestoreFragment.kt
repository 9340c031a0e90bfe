/*
 * Runs the post-restore step of a flow and then finishes it. When the view is created, it prepares
 * the HTTP client from the stored app config if the client is not ready. It then either finishes
 * at once, or in the view model scope shows progress, logs the user out if needed, applies stored
 * consents, retrieves the offline key, makes the current user current, and finishes. Finishing
 * upgrades the secure store, downloads the theme for the RESTORE flow only, marks the step done
 * and may then fetch client policies. onCreateView must run before retrieveClientPolicies, because
 * it fills dataBackup.
 */
package com.sap.cloud.mobile.flowv2.steps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.core.FlowStepFragment
import com.sap.cloud.mobile.flowv2.core.HttpClientHelper
import com.sap.cloud.mobile.flowv2.databinding.FragmentPostRestoreBinding
import com.sap.cloud.mobile.flowv2.ext.ConsentType
import com.sap.cloud.mobile.flowv2.ext.FlowActionHandler
import com.sap.cloud.mobile.flowv2.ext.FlowState
import com.sap.cloud.mobile.flowv2.ext.FlowStateListener
import com.sap.cloud.mobile.flowv2.ext.InfoMessageOption
import com.sap.cloud.mobile.flowv2.ext.notifyClientPolicyToServices
import com.sap.cloud.mobile.flowv2.model.FlowInterruptEvent
import com.sap.cloud.mobile.flowv2.notification.NotificationUtil
import com.sap.cloud.mobile.foundation.crash.CrashService
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.model.OAuth
import com.sap.cloud.mobile.foundation.settings.ClientPolicyService
import com.sap.cloud.mobile.foundation.settings.policies.ClientPolicies
import com.sap.cloud.mobile.foundation.settings.policies.PasscodePolicy
import com.sap.cloud.mobile.foundation.settings.policies.SettingsTarget
import com.sap.cloud.mobile.foundation.theme.ThemeDownloadService
import com.sap.cloud.mobile.foundation.usage.UsageService
import com.sap.cloud.mobile.foundation.user.UserService
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The class provides the screen for post restore operations
 */
class PostRestoreFragment : FlowStepFragment() {

    /**
     * Snapshot of the business data, taken in onCreateView. retrieveClientPolicies reads the
     * previous passcode policy from it, so calling that method before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataBackup: Map<String, Any>

    private val binding get() = _binding as FragmentPostRestoreBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Taken before any work of this step runs, so the snapshot keeps the values from before
        // the step.
        dataBackup = flowViewModel.businessData.backup()
        _binding = FragmentPostRestoreBinding.inflate(cloneLayoutInflater(inflater), container, false)
        return binding.root
    }

    /**
     * Acts only in multiple user mode. With a client id, logout happens only when the running flow
     * is RESTORE or TIMEOUT_UNLOCK and the network is up; a null running flow name does nothing.
     * It runs on the IO dispatcher.
     */
    private suspend fun logoutUserIfNecessary() = withContext(Dispatchers.IO) {
        if (!FlowContextRegistry.flowContext.multipleUserMode) {
            return@withContext
        }

        // With no client id there is no IDP session to target, so the user is logged out without one
        // and no flow name or network check applies.
        if (clientId == null) {
            UserService().logoutUser()
            return@withContext
        }

        runningFlowName?.also {
            // For example, a flow named "ONBOARDING" keeps the user signed in.
            if (it !in listOf("RESTORE", "TIMEOUT_UNLOCK")) {
                logger.debug("skipping logout for flow: $it")
                return@withContext
            }
            // Offline, the user gets a warning dialog through an interrupt event instead of a
            // logout.
            if (!ApplicationStates.isNetworkAvailable) {
                val title = getString(R.string.dialog_warn_title)
                val msg = getString(R.string.logout_without_network_conn_error)
                val info = FlowInterruptEvent.Info(msg, InfoMessageOption.DIALOG, title)
                FlowInterruptEvent.notifyInterruptEvent(flowViewModel.businessData, info)
                return@withContext
            }
            logger.debug("Clearing IDP session and signing out...")
            UserService().logoutUser(clientId = clientId)
        }
    }

    /**
     * The widget flag counts only when it equals true. A missing or non-Boolean value falls
     * through to false.
     */
    private fun skipNotifyFlowStateListener(): Boolean {
        return runningFlowName == "VERIFY_PASSCODE" ||
                flowViewModel.businessData.getBusinessData("key.flow.start.with.widget.config") == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = flowViewModel

        // The stored config is cast to AppConfig, which throws ClassCastException for any other
        // type. Nothing is prepared when no config is stored. The completion callback is empty.
        if (!ApplicationStates.httpClientReady) {
            // Prepare the http client with the stored application configuration
            vm.businessData.getBusinessData("key.application.config")?.also {
                val httpClientHelper = HttpClientHelper
                httpClientHelper.prepareHttpClient(requireActivity().application, it as AppConfig) { }
            }
        }
        if (skipNotifyFlowStateListener()) {
            logger.debug("Skipping notifying the state listener...")
            // The skip path bypasses logout, consents, offline key and user switch, and passes
            // true so that client policies are not retrieved.
            doStepDone(true)
        } else {
            vm.viewModelScope.launch {
                updateProgress(getString(R.string.post_sign_in_desc))
                logoutUserIfNecessary()
            }.invokeOnCompletion {
                vm.viewModelScope.launch {
                    retrievesConsents()
                    retrievesOfflineKey()
                    userSwitch()
                    doStepDone(false)
                }
            }
        }
    }

    /*
     * skipNotifyFlowState is true when the client policies must not be retrieved after the step is done.
     */
    internal fun doStepDone(skipNotifyFlowState: Boolean) {
        // The application context is captured up front because the completion handler below may
        // run after the fragment is detached, when requireContext would throw.
        val context = requireContext().applicationContext
        flowViewModel.viewModelScope.launch {
            checkIfSecureStoreUpgrade()
            // Retrieve the theme in the restore flow
            val config = appConfig
            // Outside the RESTORE flow, or without an app config, no theme is fetched and the step
            // ends at once.
            if (config == null || runningFlowName != "RESTORE") {
                stepDone(R.id.stepPostRestore, true)
                return@launch
            }
            val themeDownloadService = SDKInitializer.getService(ThemeDownloadService::class)
            if (themeDownloadService == null) {
                stepDone(R.id.stepPostRestore, true)
                return@launch
            }
            // The last argument is true only when primary authentication is OAuth. Both outcomes
            // are only logged, and the step is marked done either way.
            when (val result = themeDownloadService.downloadTheme(
                config.serviceUrl,
                config.appID,
                config.primaryAuthenticationConfig is OAuth
            )) {
                is ServiceResult.FAILURE -> logger.warn("Theme download error: ${result.message}")
                is ServiceResult.SUCCESS<*> -> logger.debug("Theme download succeed.")
            }
            stepDone(R.id.stepPostRestore, true)
        }.invokeOnCompletion {
            // Runs after the job above completes. Policies are fetched in a new MainScope rather
            // than the view model scope; retrieveClientPolicies itself switches to IO.
            if (!skipNotifyFlowState) {
                // Retrieve the client policies and notify them to the services
                MainScope().launch {
                    retrieveClientPolicies(context)
                }
            }
        }
    }

    private suspend fun checkIfSecureStoreUpgrade() = withContext(Dispatchers.IO) {
        // Only a stored true skips the upgrade. A missing or non-Boolean flag means the upgrade is
        // attempted, and only when there is a current user.
        val skipSecureStoreUpgrade = (flowViewModel.businessData.getBusinessData("key.secure.store.name.upgrade") as? Boolean) ?: false
        if (!skipSecureStoreUpgrade) {
            FlowContextRegistry.flowContext.currentUser?.also { user ->
                val upgraded = FlowContextRegistry.getUserStoreManager().upgradeIfNecessary(user, null)
                logger.debug("Secure store manager ${if (upgraded) "" else "not"} upgraded.")
            }
        }
    }

    /**
     * Touches the binding on the main thread, because the caller runs in a coroutine launched from
     * the view model scope.
     */
    private suspend fun updateProgress(desc: String) = withContext(Dispatchers.Main) {
        binding.restoreSimpleProgresScreen.updateProgressDescription(desc)
    }

    internal suspend fun retrieveClientPolicies(context: Context) = withContext(Dispatchers.IO) {
        logger.debug("Retrieving client policies...")

        // With no network it returns quietly, and no ClientPolicyRetrieved state is emitted.
        if (!ApplicationStates.isNetworkAvailable) {
            return@withContext
        }

        // The pre-step passcode policy, compared with the new one to decide the passcode-expiry
        // notification.
        val currentPasscodePolicy = dataBackup["key.pass.code.policy"] as PasscodePolicy?
        val settingsTarget = if (FlowContextRegistry.flowContext.multipleUserMode) SettingsTarget.USER else SettingsTarget.DEVICE
        val clientPolicyService = ClientPolicyService()
        when (val result = clientPolicyService.retrieveClientPolicies(settingsTarget)) {
            is ServiceResult.SUCCESS<*> -> {
                (result.data as ClientPolicies?)?.let { newClientPolicies ->
                    logger.debug("Client policy retrieved from server.")
                    // The new passcode policy is passed through the action handler's updatePolicy,
                    // and that result is what gets notified. A success with null data emits
                    // nothing.
                    newClientPolicies.passcodePolicy?.let {
                        val newPasscodePolicy = FlowActionHandler.updatePolicy(FlowContextRegistry.flowContext.flowActionHandler, it)
                        NotificationUtil.notifyPassCodeExpire(context, dataBackup, newPasscodePolicy, currentPasscodePolicy)
                    }
                    notifyClientPolicyToServices(newClientPolicies)
                    val flowState = FlowState.ClientPolicyRetrieved(newClientPolicies)
                    FlowStateListener.onFlowStateChanged(flowState)
                }
            }
            is ServiceResult.FAILURE -> logger.error("Failed to retrieve the client policy: ${result.message}")
        }
    }

    /**
     * Consents missing from the user store default to false. The result is whatever
     * onFlowStateChanged returns.
     */
    internal suspend fun retrievesConsents(): Boolean = withContext(Dispatchers.IO) {
        logger.debug("retrieving user consent form db...")
        val consentPairs = mutableListOf<Pair<ConsentType, Boolean>>()
        val userStoreManager = FlowContextRegistry.getUserStoreManager()
        var usageConsent = userStoreManager.getData("key.consent.usage") as Boolean? ?: false
        consentPairs.add(Pair(ConsentType.USAGE, usageConsent))
        // Retrieve and configure usage data collection
        SDKInitializer.getService(UsageService::class)?.apply {
            setUserConsented(usageConsent)
            // With consent, a running broker is stopped and then started again after the store
            // name is set. The name is parsed as a UUID, so a badly formed string throws
            // IllegalArgumentException. A missing name only logs an error, and the broker still
            // starts.
            if (usageConsent) {
                if (this.isUsageServiceStarted()) {
                    stopUsageBroker() // stop the broker since it'll be started later
                }
                flowViewModel.businessData.getBusinessData("key.usage.store.name")?.also {
                    setStoreName(UUID.fromString(it as String))
                } ?: logger.error("Usage store name not ready.")
                startUsageBroker()
            } else if (this.isUsageServiceStarted()) {
                stopUsageBroker()
            }
        }
        var crashProcessConsent = userStoreManager.getData("key.consent.crash") as Boolean? ?: false
        consentPairs.add(Pair(ConsentType.CRASH_REPORT, crashProcessConsent))
        // Retrieve and update consent for crash report
        SDKInitializer.getService(CrashService::class)?.consented = crashProcessConsent
        // The event lists USAGE first, then CRASH_REPORT.
        val flowEvent = FlowState.ConsentStatus(consentPairs.toList())
        return@withContext FlowStateListener.onFlowStateChanged(flowEvent)
    }

    internal suspend fun retrievesOfflineKey() = withContext(Dispatchers.IO) {
        retrievesOfflineKeyBlock()
    }

    /**
     * Does nothing without a current user. The completion callback of makeCurrent ignores both of
     * its arguments.
     */
    internal suspend fun userSwitch() {
        FlowContextRegistry.flowContext.currentUser?.also { currentUser ->
            FlowContextRegistry.getDeviceUserManager().makeCurrent(currentUser, true) { _, _ -> }
        }
    }

    internal companion object {
        /**
         * One logger shared by all instances of this fragment.
         */
        val logger: Logger = LoggerFactory.getLogger(PostRestoreFragment::class.java)
    }

}
