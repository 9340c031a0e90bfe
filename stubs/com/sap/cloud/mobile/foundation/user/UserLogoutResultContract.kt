// Stand-in for the SAP mobile SDK's UserLogoutResultContract (not served by any registry): starts
// UserLogoutActivity for a logout address and hands the result (session cleared or not) to the callback.
package com.sap.cloud.mobile.foundation.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal class UserLogoutResultContract(private val callback: (Boolean) -> Unit) : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent =
        Intent(context, UserLogoutActivity::class.java).putExtra(UserLogoutActivity.KEY_START_URL, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(UserLogoutActivity.KEY_RESULT, false) == true

    fun invokeCallback(result: Boolean) {
        callback(result)
    }
}
