// Stand-in for the SAP mobile SDK's Logging (not served by any registry): access to the root logger of
// the logging back end (logback-android).
package com.sap.cloud.mobile.foundation.logging

import ch.qos.logback.classic.Logger
import org.slf4j.LoggerFactory

object Logging {
    @JvmStatic
    fun getRootLogger(): Logger = LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME) as Logger
}
