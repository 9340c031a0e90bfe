package com.sap.cloud.mobile.foundation.settings.policies

import ch.qos.logback.classic.Level
import com.sap.cloud.mobile.foundation.common.SDKUtils
import com.sap.cloud.mobile.foundation.logging.Logging
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json
import kotlin.jvm.JvmStatic

@Serializable
data class LogPolicy(
    /**
     * @property enabled defines whether the logging mechanism is enabled at runtime.
     */
    @SerialName("logEnabled")
    val enabled: Boolean = true,

    /**
     * @property maxFileSize defines the maximum file size of the log output file.
     */
    @SerialName("logMaxFileSize")
    val maxFileSize: Int = 0,

    /**
     * @property logLevel defines the log level.
     */
    @SerialName("logLevel")
    val logLevel: String = "NONE",

    /**
     * @property entryExpiry defines how long log file entries should remain valid on the disk.
     */
    @SerialName("logEntryExpiry")
    val entryExpiry: Int = 7,

    /**
     * @property maxFileNumber defines the maximum number of log output files.
     */
    @SerialName("logMaxFileNum")
    val maxFileNumber: Int = 0
    ) : PredefinedPolicy() {

    override fun toString(): String {
        // Uses the shared SDKUtils.json configuration, so which defaulted fields are written
        // depends on that instance's settings.
        return SDKUtils.json.encodeToString(serializer(), this)
    }

    override fun toStringWithDefaultValues(): String {
        // A fresh Json with encodeDefaults, so fields left at their defaults, such as entryExpiry
        // 7, still appear in the output.
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }

    companion object {

        /** Key string for 'enabled' property. */
        const val LOG_ENABLED = "logEnabled"
        /** Key string for 'maxFileSize' property. */
        const val LOG_MAX_FILE_SIZE = "logMaxFileSize"
        /** Key string for 'logLevel' property. */
        const val LOG_LEVEL = "logLevel"
        /** Key string for 'entryExpiry' property. */
        const val LOG_ENTRY_EXPIRY = "logEntryExpiry"
        /** Key string for 'maxFileNumber' property. */
        const val LOG_MAX_FILE_NUMBER = "logMaxFileNum"

        /**
         * Create a new LogPolicy object from JSON string.
         *
         * @param jsonString is the JSON representation of a LogPolicy object.
         *
         * @return The new object.
         */
        @JvmStatic
        fun createFromJsonString(jsonString: String): LogPolicy {
            // Decoding goes through the shared SDKUtils.json, so unknown keys and lenient parsing
            // follow that instance's configuration. The serializersModule line only reads the
            // property and has no effect.
            val json = SDKUtils.json
            json.serializersModule
            return json.decodeFromString(serializer(), jsonString)
        }

        @JvmStatic
        fun getLogLevel(log: LogPolicy): Level {
            // Unknown level strings fall back to DEBUG rather than OFF, so a typo in the policy
            // still turns logging on. FATAL maps to ERROR, and both PATH and ALL map to ALL.
            return when (log.logLevel) {
                "NONE" -> Level.OFF
                "DEBUG" -> Level.DEBUG
                "INFO" -> Level.INFO
                "WARN" -> Level.WARN
                "ERROR" -> Level.ERROR
                "PATH" -> Level.ALL
                "ALL" -> Level.ALL
                "FATAL" -> Level.ERROR
                else -> Level.DEBUG
            }
        }

        @JvmStatic
        fun getLogLevelString(level: Level): String {
            // Not the exact inverse of getLogLevel: ALL becomes "PATH", and TRACE, OFF or any
            // other level becomes "NONE". So "ALL" and "FATAL" never survive a round trip.
            return when (level) {
                Level.DEBUG -> "DEBUG"
                Level.INFO -> "INFO"
                Level.WARN -> "WARN"
                Level.ERROR -> "ERROR"
                Level.ALL -> "PATH"
                else -> "NONE"
            }
        }

        @Deprecated(
            message = "Deprecated since 4.0",
            replaceWith = ReplaceWith(expression = "LoggingService.policy")
        )
        @JvmStatic
        fun setRootLogLevel(log: LogPolicy) {
            // Changing the level on the root logger applies to every logger that inherits its
            // level.
            val rootLoggerLevel = getLogLevel(log)
            val context = Logging.getRootLogger()
            context.level = rootLoggerLevel
        }
    }
}
