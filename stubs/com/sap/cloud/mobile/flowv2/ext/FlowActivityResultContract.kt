// Stand-in for the SDK's flowv2 FlowActivityResultContract (not in the tree, not served): the intent that
// starts FlowActivity, and the result it hands back to the caller of Flow.start.
package com.sap.cloud.mobile.flowv2.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.sap.cloud.mobile.flowv2.core.FlowActivity

class FlowActivityResultContract(
    private val activity: Activity,
    private val callback: ((flowRequestCode: Short, resultCode: Int?, data: Intent?) -> Unit)?
) : ActivityResultContract<Short, ActivityResult>() {
    private var requestCode: Short = 0

    override fun createIntent(context: Context, input: Short): Intent {
        requestCode = input
        return Intent(context, FlowActivity::class.java).putExtra(KEY_REQUEST_CODE, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)

    /** Hands the flow's result to the callback given to Flow.start. */
    fun notifyFlowActivityResult(result: ActivityResult) {
        callback?.invoke(requestCode, result.resultCode, result.data)
    }

    companion object {
        const val KEY_REQUEST_CODE = "key.flow.request.code"
    }
}
