/*
 * Runs as a WorkManager coroutine worker that uploads the usage records of the current usage store
 * to the server. doWork calls doUpload, which reads the target id and silent flag from the input
 * data and builds an UploadParam through prepareParam. uploadStore then writes one JSON snapshot
 * file per app version and posts each file as multipart form data through requestUpload. Any
 * exception stops the work, and doWork turns it into a failed Result whose output data holds an
 * error message and code. Progress is reported as 0 at the start, from the request body while each
 * file is written, and as 100 in the finally block.
 */
package com.sap.cloud.mobile.foundation.usage

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.sap.cloud.mobile.foundation.R
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.EmptyUsageUploadException
import com.sap.cloud.mobile.foundation.common.SDKExceptions
import com.sap.cloud.mobile.foundation.common.SDKUtils
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.common.toServiceResultFailure
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.networking.FileUploadProgressRequestBody
import com.sap.cloud.mobile.foundation.usage.AppUsageUploader.UploadParam
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import org.slf4j.LoggerFactory
import java.io.File
import java.net.HttpURLConnection.HTTP_CREATED
import java.net.HttpURLConnection.HTTP_OK

/**
 * Worker that uploads local usage data to the server.
 */
class UsageUploadWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return try {
            doUpload()
            Result.success()
        } catch (exceptions: SDKExceptions) {
            // SDKExceptions pass their own message and code through to the output data unchanged.
            Result.failure(workDataOf(OUTPUT_WORKER_USAGE_ERROR to exceptions.message,
                OUTPUT_WORKER_USAGE_ERROR_CODE to exceptions.code.code))
        } catch (e: Exception) {
            logger.error("Failed to upload usage data: ${e.message}")
            // Other exceptions get a localized message that wraps e.message, and
            // toServiceResultFailure supplies the error code.
            val message = appContext.getString(R.string.usage_upload_failed_message, e.message)
            val failure = e.toServiceResultFailure<Unit>()
            Result.failure(workDataOf(OUTPUT_WORKER_USAGE_ERROR to message,
                OUTPUT_WORKER_USAGE_ERROR_CODE to failure.code.code))
        } finally {
            // Runs on success and on failure, so observers always see 100 when the work ends.
            reportProgress(100)
        }
    }

    /**
     * Each app version gets its own snapshot and request, so the first failure throws and the
     * remaining versions are not uploaded in this run.
     */
    private fun uploadStore(param: UploadParam) {
        for (appVersion in param.currentStoreAppVersions) {
            val uploadSnapshot = param.currentStore.getSnapshot(param.target, param.currentStoreDate, appVersion)
            // Only this exact store name switches getJson into its automatic-store mode.
            val isAutomaticStore = param.currentStore.storeName == "SAP_AUTOMATIC_USAGE_STORE"
            val uploadFile = uploadSnapshot.jsonFile
            val usageJson = uploadSnapshot.getJson(isAutomaticStore)
                ?: throw EmptyUsageUploadException
            AppUsageUploader.writeJson(uploadFile, usageJson)
            val uploadResult = requestUpload(param, uploadSnapshot, uploadFile)
            if (uploadResult is ServiceResult.FAILURE) {
                // A failed ServiceResult becomes an IllegalStateException, so doWork handles it in
                // the generic branch with the localized message.
                throw IllegalStateException(uploadResult.message.toString())
            }
        }
    }

    private fun doUpload() {
        reportProgress(0)

        // Without a target id in the input data, the default target from AppUsage is used.
        val targetId = inputData.getString(INPUT_WORKER_USAGE_TARGET_ID) ?: AppUsage.getDefaultTargetId()
        val isSilent = inputData.getBoolean(INPUT_WORKER_IS_SILENT, false)

        val param = prepareParam(targetId, isSilent)

        // A null session end date or null app versions both end up as an empty list in
        // prepareParam, so this check covers all of those cases.
        if (param.currentStoreAppVersions.isEmpty()) {
            logger.warn("Empty usage data, nothing to upload.")
            throw EmptyUsageUploadException
        }
        uploadStore(param)
    }

    /**
     * Each call starts a new MainScope and launches without waiting, so the caller never suspends
     * and setProgress runs later on the main dispatcher.
     */
    private fun reportProgress(percentage: Int) {
        // report progress on Dispatchers.Main
        val scope = MainScope()
        scope.launch {
            setProgress(workDataOf(USAGE_UPLOAD_PROGRESS to percentage))
        }
    }

    private fun requestUpload(uploadParam: UploadParam, snapshot: AppUsageSnapshot,
                              uploadFile: File): ServiceResult<Boolean> {
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addPart(
                Headers.headersOf(
                    "Content-Disposition",
                    "form-data; name=\"file\"; filename=\"${uploadFile.name}\""
                ), FileUploadProgressRequestBody(uploadFile, "text/plain".toMediaTypeOrNull()) {
                    reportProgress(it)
                })
            .build()
        val request: Request = Request.Builder().url(uploadParam.url).post(requestBody).build()
        // The silent flag decides between SDKUtils.newSilentCall and a plain client call.
        val call = if (uploadParam.isSilent) {
            SDKUtils.newSilentCall(uploadParam.client, request)
        } else {
            uploadParam.client.newCall(request)
        }
        // execute blocks the worker, and use closes the response after the result is built.
        call.execute().use { response ->
            val result: ServiceResult<Boolean> = when (response.code) {
                // Only 200 and 201 count as success, and records are removed only then, so the
                // data stays stored after any other response.
                HTTP_OK, HTTP_CREATED -> {
                    // Upload completed successfully. Remove usage for this session and clean up upload file
                    snapshot.removeRecords()
                    UsageBroker.uploadedSuccessfully(appContext)
                    ServiceResult.SUCCESS(true)
                }
                else -> {
                    ServiceResult.FAILURE(SDKUtils.errorMessage(response))
                }
            }
            // Delete the upload file silently
            if (!uploadFile.delete()) {
                logger.debug("Failed to delete usage upload file after upload.")
            }
            return result
        }
    }

    private fun prepareParam(target: String, isSilent: Boolean): UploadParam {
        val res = UploadParam()
        res.isSilent = isSilent
        res.client = ClientProvider.get()
        res.url = AppUsageUploader.getURL(SettingsProvider.get())
        res.target = target
        res.currentStore = AppUsage.getStore()
        // The session end date may be null, and then no app versions are looked up.
        res.currentStoreDate = res.currentStore.lastSessionEndDate()
        res.currentStoreAppVersions =
            if (res.currentStoreDate != null) res.currentStore.getAppVersions(
                target,
                res.currentStoreDate!!
            ) ?: emptyList()
            else emptyList()
        // The unattributed store is left empty, so only the current store is uploaded.
        res.unattributedStore = null
        res.unattributedStoreDate = null
        res.unattributedStoreAppVersions = emptyList()
        return res
    }

    /**
     * doUpload reads the input keys, doWork writes the error keys on failure, and reportProgress
     * writes the progress key.
     */
    companion object {
        const val USAGE_UPLOAD_WORKER_TAG = "usage.upload.worker.tag"
        const val INPUT_WORKER_USAGE_TARGET_ID = "usage.upload.worker.target.id"
        const val INPUT_WORKER_IS_SILENT = "usage.upload.worker.is.silent"
        const val OUTPUT_WORKER_USAGE_ERROR = "usage.upload.worker.error"
        const val OUTPUT_WORKER_USAGE_ERROR_CODE = "usage.upload.worker.error.code"
        const val USAGE_UPLOAD_PROGRESS = "progress.usage.upload"
        private val logger = LoggerFactory.getLogger(UsageUploadWorker::class.java)
    }
}
