// Stand-in for the SAP mobile SDK's LoggingService (not served by any registry): sets up the application's
// log (logback-android) as its LogPolicy says (level, log files in the application's "logs" folder of up to
// maxFileSize MB, maxFileNumber of them, and the console) and uploads the log files to the server.
package com.sap.cloud.mobile.foundation.logging

import android.app.Activity
import android.app.Application
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SDKUtils
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.common.toServiceResultFailure
import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode
import com.sap.cloud.mobile.foundation.mobileservices.ServiceListener
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.settings.policies.LogPolicy
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @param isOnlineOData sent with an upload to say whether the logs come from an online or offline app
 */
class LoggingService(private val isOnlineOData: Boolean = true) : MobileService() {
    /** The log settings; setting them applies them. */
    var policy: LogPolicy = LogPolicy()
        set(value) {
            field = value
            apply()
        }

    /** Whether the log is also written to the console (logcat). */
    var isLogToConsole: Boolean = false
        set(value) {
            field = value
            apply()
        }

    private var fileAppender: RollingFileAppender<ILoggingEvent>? = null
    private var consoleAppender: LogcatAppender? = null

    override fun init(application: Application, apiKey: String) {
        super.init(application, apiKey)
        apply()
    }

    private fun logFolder(): File = File(getApplication().filesDir, LOG_FOLDER)

    @Synchronized
    private fun apply() {
        val root = Logging.getRootLogger()
        root.level = if (policy.enabled) LogPolicy.getLogLevel(policy) else Level.OFF
        if (!isApplicationInitialized()) return
        val context = root.loggerContext
        fileAppender?.let { root.detachAppender(it); it.stop() }
        consoleAppender?.let { root.detachAppender(it); it.stop() }
        fileAppender = null
        consoleAppender = null
        if (!policy.enabled) return

        val folder = logFolder().apply { mkdirs() }
        val appender = RollingFileAppender<ILoggingEvent>().apply {
            this.context = context
            file = File(folder, LOG_FILE).path
        }
        val rolling = FixedWindowRollingPolicy().apply {
            this.context = context
            fileNamePattern = File(folder, "$LOG_FILE.%i").path
            minIndex = 1
            maxIndex = maxOf(1, policy.maxFileNumber - 1)
            setParent(appender)
            start()
        }
        val trigger = SizeBasedTriggeringPolicy<ILoggingEvent>().apply {
            this.context = context
            setMaxFileSize(FileSize(maxOf(1, policy.maxFileSize).toLong() * FileSize.MB_COEFFICIENT))
            start()
        }
        appender.rollingPolicy = rolling
        appender.triggeringPolicy = trigger
        appender.encoder = encoder(context)
        appender.start()
        root.addAppender(appender)
        fileAppender = appender

        if (isLogToConsole) {
            consoleAppender = LogcatAppender().apply {
                this.context = context
                encoder = encoder(context)
                start()
            }.also { root.addAppender(it) }
        }
    }

    private fun encoder(context: LoggerContext) = PatternLayoutEncoder().apply {
        this.context = context
        pattern = "%d{yyyy-MM-dd HH:mm:ss.SSS} %-5level [%thread] %logger - %msg%n"
        start()
    }

    /**
     * Uploads the log files to the server with the shared HTTP client. The listener gets SUCCESS(true),
     * or FAILURE when there is nothing to upload or the upload fails; the progress gets the percentage
     * of files sent.
     */
    @JvmOverloads
    fun upload(activity: Activity, listener: ServiceListener<Boolean?>? = null, progress: ((Int) -> Unit)? = null) {
        MainScope().launch {
            val result = withContext(Dispatchers.IO) { uploadFiles(progress) }
            listener?.onServiceDone(result)
        }
    }

    private suspend fun uploadFiles(progress: ((Int) -> Unit)?): ServiceResult<Boolean?> {
        val files = logFolder().listFiles()?.filter { it.isFile && it.length() > 0 }?.sortedBy { it.name } ?: emptyList()
        if (files.isEmpty()) {
            return ServiceResult.FAILURE("No log to upload.", ServiceErrorCode.LOGGING_SERVICE_UPLOAD_EMPTY_LOG)
        }
        return try {
            val settings = SettingsProvider.get()
            val url = "${settings.backendUrl.trimEnd('/')}/mobileservices/application/${settings.applicationId}/logs/v1/upload"
            files.forEachIndexed { index, file ->
                val request = Request.Builder().url(url)
                    .header("X-Online-OData", isOnlineOData.toString())
                    .post(file.readBytes().toRequestBody("text/plain".toMediaType()))
                    .build()
                ClientProvider.get().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) error("${response.code}: ${SDKUtils.errorMessage(response)}")
                }
                withContext(Dispatchers.Main) { progress?.invoke((index + 1) * 100 / files.size) }
            }
            ServiceResult.SUCCESS(true)
        } catch (e: Exception) {
            e.toServiceResultFailure(getApplication())
        }
    }

    private companion object {
        private const val LOG_FOLDER = "logs"
        private const val LOG_FILE = "app.log"
    }
}
