// Stand-in for the SDK's flowv2 FlowActivity (not in the tree, not served): runs the flow registered in
// FlowContextRegistry step by step, shows each step's fragment, and returns the result to the caller.
package com.sap.cloud.mobile.flowv2.core

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.flowv2.ext.InfoMessageOption
import com.sap.cloud.mobile.flowv2.model.FlowInterruptEvent
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import kotlin.reflect.KClass

class FlowActivity : AppCompatActivity() {
    private lateinit var viewModel: FlowViewModel
    private var finished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        val flowContext = FlowContextRegistry.flowContext
        setTheme(flowContext.flowOptions.getApplicationTheme())
        super.onCreate(savedInstanceState)
        FlowContextRegistry.context = applicationContext
        setContentView(FrameLayout(this).apply { id = R.id.flow_step_container })
        viewModel = ViewModelProvider(this)[FlowViewModel::class.java]
        val businessData = viewModel.businessData
        businessData.interruptHandler = { event -> runOnUiThread { showInterrupt(event) } }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = cancelFlow()
        })
        if (viewModel.flow == null) {
            val flow = Flow.createPredefinedFlow(flowContext.flowType, application)
            viewModel.flow = flow
            flow.getInitialData()?.forEach { (key, value) -> businessData.setBusinessData(key, value) }
            businessData.setBusinessData("key.running.flow.name", flowContext.flowType.name)
            businessData.setBusinessData("key.application.config", flowContext.appConfig)
            businessData.setBusinessData(
                "key.flow.start.with.widget.config",
                intent.getBooleanExtra("key.flow.start.with.widget.config", false)
            )
            nextStep(-100)
        }
    }

    /** Called by a step when it is done: the flow goes on after it. */
    internal fun onStepDone(stepId: Int) = nextStep(stepId)

    private fun nextStep(currentStepId: Int) {
        val flow = viewModel.flow ?: return
        val businessData = viewModel.businessData
        lifecycleScope.launch {
            val next = try {
                flow.getNextStep(currentStepId, businessData)
            } catch (e: Exception) {
                logger.error("Flow step failed: ${e.message}", e)
                e.message?.let { Toast.makeText(this@FlowActivity, it, Toast.LENGTH_LONG).show() }
                flow.onTerminate(businessData)
                finishFlow(Activity.RESULT_CANCELED)
                return@launch
            }
            val fragmentClass = next?.second
            if (next == null || next.first == -200 || fragmentClass == null) {
                flow.onFinish(businessData)
                finishFlow(Activity.RESULT_OK)
            } else {
                // A step is shown only while the activity is started, so no fragment is committed after
                // its state was saved.
                withStarted { showStep(fragmentClass) }
            }
        }
    }

    private fun showStep(fragmentClass: KClass<*>) {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass.java.name)
        supportFragmentManager.beginTransaction().replace(R.id.flow_step_container, fragment).commit()
    }

    /** Ends the flow as cancelled: the flow cleans up and the caller gets RESULT_CANCELED. */
    internal fun cancelFlow() {
        val flow = viewModel.flow
        lifecycleScope.launch {
            flow?.onTerminate(viewModel.businessData)
            finishFlow(Activity.RESULT_CANCELED)
        }
    }

    private fun finishFlow(resultCode: Int) {
        if (finished) return
        finished = true
        setResult(resultCode)
        FlowContextRegistry.flowContext.flowActivityResultContract?.notifyFlowActivityResult(ActivityResult(resultCode, null))
        finish()
    }

    private fun showInterrupt(event: FlowInterruptEvent) {
        if (isFinishing) return
        when (event) {
            is FlowInterruptEvent.Error -> Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
            is FlowInterruptEvent.Info -> if (event.option == InfoMessageOption.DIALOG) {
                AlertDialog.Builder(this).setTitle(event.title).setMessage(event.message)
                    .setPositiveButton(android.R.string.ok, null).show()
            } else {
                Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
            }
            is FlowInterruptEvent.Warning -> AlertDialog.Builder(this).setTitle(event.title).setMessage(event.message)
                .setPositiveButton(event.positiveText) { _, _ -> event.positiveEventHandler() }
                .setNegativeButton(event.negativeText) { _, _ -> event.negativeEventHandler() }
                .show()
        }
    }

    private companion object {
        val logger = LoggerFactory.getLogger(FlowActivity::class.java)
    }
}
