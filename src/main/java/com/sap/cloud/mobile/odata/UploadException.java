package com.sap.cloud.mobile.odata;

/**
 * A representation of an exception raised while uploading changes.
 */
public class UploadException extends DataException {
    /**
     * Number of pending changes that failed when sent. All three counts start at 0 and are only
     * changed through the setters.
     */
    public final int getFailureCount() {
        return this.failureCount_;
    }

    // Number of pending changes that were not sent.
    public final int getNotSentCount() {
        return this.notSentCount_;
    }

    // Number of pending changes that were sent successfully.
    public final int getSuccessCount() {
        return this.successCount_;
    }

    public final void setFailureCount(int value) {
        this.failureCount_ = value;
    }

    public final void setNotSentCount(int value) {
        this.notSentCount_ = value;
    }

    public final void setSuccessCount(int value) {
        this.successCount_ = value;
    }

    public static UploadException withMessage(String message) {
        // The message is passed to the constructor and also set through setMessage. No cause is
        // attached.
        UploadException retval = new UploadException(message, null);
        retval.setMessage(message);
        return retval;
    }

    private int     failureCount_ = 0;
    private int     notSentCount_ = 0;
    private int     successCount_ = 0;

    protected UploadException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * This constructor leaves the message unset and all counts at 0.
     */
    public UploadException() {
    }

}
