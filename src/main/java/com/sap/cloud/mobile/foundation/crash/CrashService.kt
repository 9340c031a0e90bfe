package com.sap.cloud.mobile.foundation.crash

import android.app.Application
import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationState
import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import com.sap.cloud.mobile.foundation.mobileservices.ServiceListener
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File

/**
 * CrashService provides crash collection and upload capabilities to the system.
 *
 * ```kotlin
 * // android
 * val service = CrashService(true)
 * service.init(application, "UNUSED")
 *
 * ```
 *
 * @property isOnlineOData - Passed to the upload to indicate the online or offline logs
 * @property listener - The service listener used for the async call [upload]
 * @constructor Creates an crash service for uploading crash logs to the Mobile Services.
 */
class CrashService(private val isOnlineOData: Boolean = true): MobileService() {
    /**
     * Defaults to false, so nothing is uploaded until this is set true.
     */
    var consented: Boolean = false
    /**
     * No-op listener used when an upload is triggered by a user switch and nobody awaits the
     * result.
     */
    private val listener = object : ServiceListener<Int> {
        override fun onServiceDone(result: ServiceResult<Int>) {
        }
    }

    override fun init(application: Application, apiKey: String) {
        this.application = application
        // init must run before upload, because upload reads application.filesDir.
        CrashHandler(application).register()
    }

    override fun onStateChange(state: ApplicationState) {
        when (state) {
            is ApplicationState.OnUserSwitch -> {
                // On a user switch, pending crash logs are uploaded instead of being passed to the
                // default handling.
                upload(listener)
            }
            else -> {
                super.onStateChange(state)
            }
        }
    }

    /**
     * Check if there are any crash logs in location `application.filesDir["crashes"]`.
     * If so and the user has consented, kick off the worker and upload the log in Background.
     *
     * @param listener The service listener used for the async result [upload]
     */
    fun upload(listener: ServiceListener<Int>) {
        val crashLogDir = File(application.filesDir, "crashes")
        // listFiles returns null when the directory is missing, and the == true check treats that
        // as empty.
        if (consented && crashLogDir.listFiles()?.isNotEmpty() == true) {
            // The work waits until the device is on a non-roaming network.
            val constraints =
                Constraints.Builder().setRequiredNetworkType(NetworkType.NOT_ROAMING)
                    .build()
            val request = OneTimeWorkRequestBuilder<CrashUploadWorker>()
                .setConstraints(constraints)
                .setInputData(
                    Data.Builder().put(
                        CrashUploadWorker.WORKER_CRASH_UPLOAD_INPUT_ONLINE,
                        isOnlineOData
                    ).build()
                )
                .addTag(TAG_CRASH_UPLOAD_WORKER).build()

            observeWorker<Int>(
                application, request,
                listener, TAG_CRASH_UPLOAD_WORKER
            ) { it ->
                when (it.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        // getInt never returns null here, since it falls back to 0 when the key is
                        // absent.
                        val data: Int? = it.outputData.getInt(CrashUploadWorker.WORKER_CRASH_UPLOAD_DATA, 0)
                        ServiceResult.SUCCESS(data!!)
                    }

                    WorkInfo.State.FAILED -> {
                        val fError = it.outputData.getString(CrashUploadWorker.WORKER_CRASH_UPLOAD_ERROR)
                        // A failed work item without an error message gives null, the same as the
                        // non-final states.
                        fError?.let { ServiceResult.FAILURE(fError) }
                    }

                    else -> null
                }
            }
        }
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(CrashService::class.java)
        const val TAG_CRASH_UPLOAD_WORKER = "tag.crash.upload.worker"
    }

    /**
     * CrashUploadWorker is responsible for crash log upload in the background.
     */
    class CrashUploadWorker(val appContext: Context, val params: WorkerParameters) : CoroutineWorker(appContext, params) {
        override suspend fun doWork(): Result {
            // Defaults to online if the input key is missing.
            val isOnline = inputData.getBoolean(WORKER_CRASH_UPLOAD_INPUT_ONLINE, true)
            val response: ServiceResult<Int> = CrashUtil.upload(appContext, isOnline)
            return when (response) {
                is ServiceResult.SUCCESS -> {
                    //Delete Crash log file once it is uploaded to server.
                    File(appContext.filesDir, "crashes").deleteRecursively()
                    val fData = Data.Builder()
                        .put(WORKER_CRASH_UPLOAD_DATA, response.data).build()
                    Result.success(fData)
                }

                is ServiceResult.FAILURE -> {
                    val fError = Data.Builder()
                        .put(WORKER_CRASH_UPLOAD_ERROR, response.message).build()
                    Result.failure(fError)
                }
            }
        }

        companion object {
            const val WORKER_CRASH_UPLOAD_INPUT_ONLINE = "worker.crash.upload.input.online"
            const val WORKER_CRASH_UPLOAD_DATA = "worker.crash.upload.data"
            const val WORKER_CRASH_UPLOAD_ERROR = "worker.crash.upload.error"
        }
    }
}
