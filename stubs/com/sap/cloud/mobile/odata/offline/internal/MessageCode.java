// Stands in for the SAP mobile SDK class com.sap.cloud.mobile.odata.offline.internal.MessageCode (not in the tree):
// the offline provider's log messages, written from its callers; the numbers are this stand-in's own.
package com.sap.cloud.mobile.odata.offline.internal;

import java.util.Locale;

public enum MessageCode {
    LOG_STORE_OPTION(1, "Store option %s: %s"),
    LOG_STORE_OPTION_NOT_SET(2, "Store option %s is not set"),
    CSDL_CONTAINER_NOT_AVAILABLE(3, "The metadata has no entity container; the built-in offline entity sets are not available"),
    FAILED_PURGE_CLIENT_ONLY_DATA(4, "Failed to purge the client-only data: %s"),
    OPENING_STORE(5, "Opening the store"),
    UPLOADING_QUEUED_REQUESTS(6, "Uploading the queued requests"),
    FINISHED_UPLOAD(7, "Finished the upload"),
    CANCELLING_DOWNLOAD(8, "Cancelling the download"),
    DOWNLOADING_STORE(9, "Downloading the store"),
    FINISHED_DOWNLOADING_STORE(10, "Finished downloading the store"),
    STORE_STATE_OPENING(11, "Store state: opening"),
    STORE_STATE_INITIALIZING(12, "Store state: initializing"),
    STORE_STATE_INITIAL_COMMUNICATION(13, "Store state: initial communication"),
    STORE_STATE_FILE_DOWNLOADING(14, "Store state: file downloading"),
    STORE_STATE_DOWNLOADING(15, "Store state: downloading"),
    STORE_STATE_UPLOADING(16, "Store state: uploading"),
    STORE_STATE_OPEN(17, "Store state: open"),
    STORE_STATE_CLOSED(18, "Store state: closed"),
    STORE_STATE_SENDING(19, "Store state: sending the store"),
    STORE_STATE_ERROR(20, "Store state: error");

    private final int code;
    private final String message;

    MessageCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The message, a String.format template; with withCode it is prefixed by the message number,
     * as in "[5] Opening the store".
     */
    public String getMessage(boolean withCode) {
        return withCode ? String.format(Locale.ROOT, "[%d] %s", code, message) : message;
    }
}
