package com.sap.cloud.mobile.flowv2.core

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.sap.cloud.mobile.flowv2.ext.FlowActivityResultContract
import com.sap.cloud.mobile.flowv2.ext.FlowOptions
import com.sap.cloud.mobile.flowv2.ext.FlowStateListener
import com.sap.cloud.mobile.flowv2.model.FlowType
import com.sap.cloud.mobile.flowv2.securestore.UserSecureStoreDelegate
import com.sap.cloud.mobile.flowv2.services.FlowTimeoutLockService
import com.sap.cloud.mobile.foundation.authentication.OAuth2WebOption
import com.sap.cloud.mobile.foundation.ext.SDKCustomTabsLauncher
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.model.AppConfig

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Base class for defining a flow. A flow consists of steps, each of which is either a single [FlowStepFragment]
 * step or a nested [Flow].
 *
 * Each flow works on a business data storage, which is passed to all of the callbacks.
 *
 * Nested flows are traversed by calling their [getNextStep] recursively.
 */
open class Flow(private val application: Application) {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(Flow::class.java)

        /**
         * Method to start a flow with the specified [FlowContext] on the specified [Activity].
         *
         * @param activity [Activity] which should start the flow.
         * @param flowContext Information to start up the flow as required.
         * @param flowActivityResultCallback Callback when flow execution has completed.
         */
        @JvmStatic
        fun start(activity: Activity, flowContext: FlowContext, flowActivityResultCallback: ((flowRequestCode: Short, resultCode: Int?, data: Intent?) -> Unit)? = null) {
            FlowContextRegistry.tryApplyTheme()
            val flowActivityResultContract = FlowActivityResultContract(activity, flowActivityResultCallback)

            // override specific items in flow context by implementation
            val listener = flowContext.flowStateListener ?: FlowStateListener()
            // The copy that is registered fills in defaults: a listener, WebView in place of
            // Custom Tabs when the device cannot show them, and an AppConfig built from the fixed
            // values in this call if none was given.
            val finalFlowContext = flowContext.copy(
                flowStateListener = listener,
                flowOptions = if (flowContext.flowOptions.oAuthAuthenticationOption == OAuth2WebOption.CCT && !SDKCustomTabsLauncher.customTabsSupported(activity)) {
                    FlowOptions.Builder(flowContext.flowOptions).setOAuthAuthenticationOption(OAuth2WebOption.WEB_VIEW).build()
                } else flowContext.flowOptions,
                appConfig = flowContext.appConfig ?: AppConfig.Builder().applicationId("app_id").host("host").build(),
                flowActivityResultContract = flowActivityResultContract
            )

            // The context is registered before the intent is built or the flow launched, so later
            // steps can read it from the registry.
            FlowContextRegistry.setFlowContext(finalFlowContext)

            // The intent and the coroutine both take the caller's flowContext, not
            // finalFlowContext; only the registry holds the filled-in copy.
            val initIntent = flowActivityResultContract.createIntent(activity, flowContext.flowRequestCode)
            val isWidgetConfig = isWidgetConfigActivity(activity)
            initIntent.putExtra("key.flow.start.with.widget.config", isWidgetConfig)

            // Any exception thrown while starting the flow cancels it: the caller gets
            // RESULT_CANCELED and, when the exception has a message, sees that message first.
            MainScope().launch(CoroutineExceptionHandler { _, throwable ->
                cancelFlowWithMessage(activity, throwable.message, flowContext, flowActivityResultCallback)
            }) {
                startFlow(flowContext, initIntent, activity, flowActivityResultCallback)
            }
        }

        /**
         * Returns true only if this activity's own class is one of the activities that handle the
         * widget configure action.
         */
        private fun isWidgetConfigActivity(context: Context): Boolean {
            val intent = Intent().setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            val pm: PackageManager = context.packageManager
            val resolveInfos = pm.queryIntentActivities(intent, 0)
            for (resolveInfo in resolveInfos) {
                if (resolveInfo.activityInfo.name == context.javaClass.name) {
                    return true
                }
            }
            return false
        }

        /**
         * The callback is invoked exactly once with RESULT_CANCELED. On a FragmentActivity it
         * waits until the dialog is confirmed; otherwise it follows a toast right away. A null
         * message skips any UI.
         */
        internal fun cancelFlowWithMessage(activity: Activity, message: String?, flowContext: FlowContext, callback: ((flowRequestCode: Short, resultCode: Int?, data: Intent?) -> Unit)?) {
            if (message != null) {
                if (activity is FragmentActivity) {
                    val helper = DialogHelper(activity)
                    helper.showOKOnlyDialog(activity.supportFragmentManager, message,
                        null, null, {
                            callback?.invoke(flowContext.flowRequestCode, Activity.RESULT_CANCELED, null)
                        })
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    callback?.invoke(flowContext.flowRequestCode, Activity.RESULT_CANCELED, null)
                }
            } else {
                callback?.invoke(flowContext.flowRequestCode, Activity.RESULT_CANCELED, null)
            }
        }

        /**
         * Start a restore flow explicitly, unless the user store is already open. In that case the callback is
         * invoked directly with [Activity.RESULT_OK].
         *
         * @param activity [Activity] which should start the flow.
         * @param flowContext Information to start up the flow as required.
         * @param flowActivityResultCallback Callback when flow execution has completed.
         */
        @JvmStatic
        fun startRestoreFlowExplicitly(activity: Activity, flowContext: FlowContext, flowActivityResultCallback: (flowRequestCode: Short, resultCode: Int?, data: Intent?) -> Unit) {
            // If the user store state cannot be read, the exception is only logged and the restore
            // flow still runs.
            var runRestoreFlow = true
            try {
                if (UserSecureStoreDelegate.getInstance().isUserStoreOpen)
                    runRestoreFlow = false
            } catch (e: Exception) {
                logger.debug("user store open not initialized: ${e.message}.")
            }
            if (runRestoreFlow) {
                // stop the timeout lock service before restoring
                SDKInitializer.getService(FlowTimeoutLockService::class)?.stopService()

                val flowContext = flowContext.copy(flowType = FlowType.RESTORE)
                start(activity, flowContext, flowActivityResultCallback)
            } else {
                logger.debug("user store is ready, return directly.")
                // Here no flow starts, so the caller is called back at once and no activity result
                // follows.
                flowActivityResultCallback.invoke(flowContext.flowRequestCode, Activity.RESULT_OK, null)
            }
        }

        /**
         * RESTORE, TIMEOUT_UNLOCK and VERIFY_PASSCODE all share RestoreFlow, and any type not
         * listed falls through to OnboardingFlow.
         */
        internal fun createPredefinedFlow(flowType: FlowType, application: Application): Flow {
            return if (flowType == FlowType.CHANGEPASSCODE) {
                ChangePasscodeFlow(application)
            } else if (flowType == FlowType.RESET) {
                ResetFlow(application)
            } else if (flowType == FlowType.DEL_REGISTRATION) {
                DeleteRegistrationFlow(application)
            } else if (flowType == FlowType.LOGOUT) {
                LogoutFlow(application)
            } else if (listOf(FlowType.RESTORE, FlowType.TIMEOUT_UNLOCK, FlowType.VERIFY_PASSCODE).contains(flowType)) {
                RestoreFlow(application)
            } else {
                OnboardingFlow(application)
            }.apply {
                // Every flow made here is marked as predefined, whichever branch built it.
                isPredefinedFlow = true
            }
        }
    }

    /**
     * Each entry is a nested Flow; single fragment steps are wrapped in a SingleStepFlow so that
     * all steps are traversed the same way.
     */
    protected val steps = mutableListOf<Flow>()

    internal var isPredefinedFlow: Boolean = false

    /**
     * An overriding class may implement this method to provide initial business data for the flow.
     */
    open fun getInitialData(): MutableMap<String, Any>? = null

    /**
     * Returns the name of the running flow stored in the business data.
     */
    fun getRunningFlowName(businessData: BusinessDataMap): String? {
        return businessData.getBusinessData("key.running.flow.name") as String?
    }

    /**
     * Method to get the next step of a flow.
     *
     * @param currentStepId id of the last executed step of this [Flow]. If no step of this flow has been executed, this parameter holds the value -100.
     * @param businessData business data to determine the next step.
     * @return the next step of a flow or null if there is no next step to execute at the moment.
     */
    open suspend fun getNextStep(currentStepId: Int, businessData: BusinessDataMap): Pair<Int, KClass<*>?>? {
        // -100 marks the start of a flow
        if (currentStepId == -100) {
            // onStart runs once, only when this flow is entered with the start id, before any
            // child is asked for a step.
            onStart(businessData)
        }
        var stepId = currentStepId
        // Each child is asked in order, and the first one that yields a step wins; children that
        // return null are skipped, so a flow with no runnable child returns null rather than
        // finishing.
        steps.forEach { flow ->
            val nextStepIdAndFragment = flow.getNextStep(stepId, businessData)
            when (nextStepIdAndFragment?.first) {
                // -200 marks the end of a flow
                -200 -> {
                    flow.onFinish(businessData)
                    // The end marker moves up to the parent only when the last child ends; an
                    // earlier child ending just moves traversal on to the following children.
                    if (flow == steps.last()) {
                        // a nested flow ended completely.
                        return Pair(-200, null)
                    }
                    // Once a child has finished, the next child is started fresh with -100 so that
                    // its onStart runs, instead of being handed an id that belongs to the flow
                    // before it.
                    stepId = -100
                }
                null -> {
                }
                else -> {
                    return nextStepIdAndFragment
                }
            }
        }
        return null
    }

    /**
     * Called when [getNextStep] is invoked with the start step id.
     */
    protected open suspend fun onStart(businessData: BusinessDataMap) {
    }

    /**
     * Called when the flow is terminated. Overriding classes may implement this method to take any additional
     * action before the flow terminates.
     *
     * @param businessData business data for the terminated flow.
     */
    open suspend fun onTerminate(businessData: BusinessDataMap) { }

    /**
     * [steps] of a flow may be a nested flow. This method is called when a nested flow returns the finish step id
     * from [getNextStep], which indicates the end of that flow.
     */
    open suspend fun onFinish(businessData: BusinessDataMap) {
    }

    /**
     * Add a step integrated into a [Flow] with [stepId]. This [Flow] is internally encapsulating the [fragmentClass].
     */
    protected fun <T: FlowStepFragment>addSingleStep(stepId: Int, fragmentClass: KClass<T>) {
        // The wrapper is created with this flow's application, so every step shares it.
        steps.add(SingleStepFlow(stepId, fragmentClass, application))
    }

    /**
     * Add an additional nested flow into the current flow.
     */
    protected fun addNestedFlow(nestedFlow: Flow) {
        steps.add(nestedFlow)
    }
}
