// Stands in for the SAP mobile SDK class com.sap.cloud.mobile.odata.offline.internal.OfflineODataLogger (not in the
// tree): the offline provider's log, written from its callers, over SLF4J.
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

public final class OfflineODataLogger {
    private static final Logger LOGGER = LoggerFactory.getLogger(OfflineODataLogger.class);

    private OfflineODataLogger() {
    }

    public static void log(ClientLogLevel level, String message) {
        switch (level) {
            case DEBUG:
                LOGGER.debug(message);
                break;
            case INFO:
                LOGGER.info(message);
                break;
            case WARNING:
                LOGGER.warn(message);
                break;
            default:
                LOGGER.error(message);
                break;
        }
    }

    public static void log(ClientLogLevel level, MessageCode code, Object... args) {
        log(level, String.format(code.getMessage(true), args));
    }

    public static void log(Throwable throwable) {
        LOGGER.error(String.valueOf(throwable.getMessage()), throwable);
    }

    public static void log(Level level, String message) {
        switch (level) {
            case TRACE:
                LOGGER.trace(message);
                break;
            case DEBUG:
                LOGGER.debug(message);
                break;
            case INFO:
                LOGGER.info(message);
                break;
            case WARN:
                LOGGER.warn(message);
                break;
            default:
                LOGGER.error(message);
                break;
        }
    }

    public static boolean isLogLevelEnabled(Level level) {
        switch (level) {
            case TRACE:
                return LOGGER.isTraceEnabled();
            case DEBUG:
                return LOGGER.isDebugEnabled();
            case INFO:
                return LOGGER.isInfoEnabled();
            case WARN:
                return LOGGER.isWarnEnabled();
            default:
                return LOGGER.isErrorEnabled();
        }
    }

    /** The lowest level the logger lets through, for the store engine's own messages. */
    public static ClientLogLevel getClientLogLevel() {
        if (LOGGER.isDebugEnabled()) {
            return ClientLogLevel.DEBUG;
        }
        if (LOGGER.isInfoEnabled()) {
            return ClientLogLevel.INFO;
        }
        if (LOGGER.isWarnEnabled()) {
            return ClientLogLevel.WARNING;
        }
        return ClientLogLevel.ERROR;
    }
}
