// Stand-in for the SAP mobile SDK's UserWorker (not served by any registry): the background work
// UserService enqueues to fetch the signed-in user's information. It puts the user's JSON under
// "key_user_info", or the failure's message under "key_error_message".
package com.sap.cloud.mobile.foundation.user

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.sap.cloud.mobile.foundation.common.SDKUtils
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult

class UserWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return when (val result = UserService().retrieveUser(silent = true)) {
            is ServiceResult.SUCCESS -> Result.success(
                Data.Builder()
                    .putString(KEY_USER_INFO, SDKUtils.json.encodeToString(User.serializer(), result.data))
                    .build()
            )
            is ServiceResult.FAILURE -> Result.failure(
                Data.Builder().putString(KEY_ERROR_MESSAGE, result.message).build()
            )
        }
    }

    companion object {
        const val KEY_USER_INFO = "key_user_info"
        const val KEY_ERROR_MESSAGE = "key_error_message"
    }
}
