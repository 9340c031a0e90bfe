/*
 * Exception for failures on the local file system. It is built through three static factories that
 * pass the message, the cause or both to the DataStorageException constructor. Each factory then
 * also records those values through setCause and setMessage.
 */
package com.sap.cloud.mobile.odata.file;

import com.sap.cloud.mobile.odata.DataStorageException;

/**
 * An operation on a local file system failed, such as because of a
 * permissions restriction.
 */
public class FileException extends DataStorageException {
    protected FileException(String message, Throwable cause) {
        super(message, cause);
    }

    public FileException() {
    }

    /**
     * The message is left null; only the cause is recorded.
     */
    public static FileException withCause(final RuntimeException cause) {
        return fromCause(cause);
    }

    public static FileException withCauseAndMessage(final RuntimeException cause, final String messageText) {
        return fromCauseAndMessage(cause, messageText);
    }

    public static FileException withMessage(final String messageText) {
        return fromMessage(messageText);
    }

    private static FileException fromCause(final RuntimeException cause) {
        FileException result = new FileException(null, cause);
        result.setCause(cause);
        return result;
    }

    private static FileException fromCauseAndMessage(final RuntimeException cause, final String messageText) {
        FileException result = new FileException(messageText, cause);
        result.setCause(cause);
        result.setMessage(messageText);
        return result;
    }

    private static FileException fromMessage(final String messageText) {
        FileException result = new FileException(messageText, null);
        result.setMessage(messageText);
        return result;
    }
}
