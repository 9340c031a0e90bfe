package com.sap.smp.client.odata.offline.lodata;

/**
 * Value snapshot of upload progress for the send store listener.
 */
public class SendStoreProgressStatus {

    private long currentFileBytesSent;
    private long currentFileSize;
    /**
     * Compare it with totalNumberOfFiles to show progress per file.
     */
    private int currentFileIndex;
    private String currentFileName;
    private int totalNumberOfFiles;
    /**
     * A zero total can mean chunked encoding is off; guard against dividing by it.
     */
    private long totalSize;
    private long totalBytesSent;

    public SendStoreProgressStatus(long currentFileBytesSent,
                                   long currentFileSize,
                                   int currentFileIndex,
                                   String currentFileName,
                                   int totalNumberOfFiles,
                                   long totalSize,
                                   long totalBytesSent) {
        this.currentFileBytesSent = currentFileBytesSent;
        this.currentFileSize = currentFileSize;
        this.currentFileIndex = currentFileIndex;
        this.currentFileName = currentFileName;
        this.totalNumberOfFiles = totalNumberOfFiles;
        this.totalSize = totalSize;
        this.totalBytesSent = totalBytesSent;
    }

    /**
     * @brief    Returns the current file bytes sent. This value might be zero
     *           if the chunk encoding is not enabled.
     */
    public long getCurrentFileBytesSent() {
        return currentFileBytesSent;
    }

    /**
     * @brief    Returns the current file size being sent. If the chunk encoding
     *           is disabled the value is zero, but this may be zero if the file size is indeed zero.
     */
    public long getCurrentFileSize() {
        return currentFileSize;
    }

    /**
     * @brief    Returns the index of the current file being sent.
     */
    public int getCurrentFileIndex() {
        return currentFileIndex;
    }

    /**
     * @brief    Returns the name of the current file being sent.
     * @return   Name of file with extension.
     */
    public String getCurrentFileName() {
        return currentFileName;
    }

    /**
     * @brief    Total number of files that will be sent to the server.
     */
    public int getTotalNumberOfFiles() {
        return totalNumberOfFiles;
    }

    /**
     * @brief   The total size of bytes that will be sent.
     *          Notice that this value might be zero if the chunk encoding is not enabled.
     */
    public long getTotalSize() {
        return totalSize;
    }

    /**
     * @brief Returns how many total bytes have been sent.
     *        Notice that this value might be zero if the chunk encoding is not enabled.
     *        If it is not zero, it will increase until it reaches the total size.
     */
    public long getTotalBytesSent() {
        return totalBytesSent;
    }
}
