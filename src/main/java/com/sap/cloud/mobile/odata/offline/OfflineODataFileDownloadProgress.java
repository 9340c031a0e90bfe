package com.sap.cloud.mobile.odata.offline;

/**
 *
 * Encapsulates bytes received and file size progress during media resource download
 *
 *
 */
@Deprecated
public final class OfflineODataFileDownloadProgress {

    /**
     * Both values are fixed at construction; a new object is needed for each progress update.
     */
    private long bytesReceived;
    /**
     * No check relates this to bytesReceived, so callers should not assume bytesReceived stays at
     * or below it.
     */
    private long fileSize;

    /**
     * <p>Creates a download progress object.</p>
     * @param bytesReceived bytes downloaded
     * @param fileSize size of download
     */
    public OfflineODataFileDownloadProgress(long bytesReceived, long fileSize) {
        this.bytesReceived = bytesReceived;
        this.fileSize = fileSize;
    }

    /** <p>Returns bytes already downloaded.</p> **/
    public long getBytesReceived() {
        return this.bytesReceived;
    }

    /** <p>Returns total download size.</p> **/
    public long getFileSize() {
        return this.fileSize;
    }
}
