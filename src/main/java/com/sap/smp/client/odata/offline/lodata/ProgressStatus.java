package com.sap.smp.client.odata.offline.lodata;

/**
 * Value snapshot handed to progress listeners; the fields never change after construction.
 */
public class ProgressStatus {

    private ProgressState progressState;
    private long bytesSent;
    private long bytesRecv;
    /**
     * Zero either when chunked encoding is off or when the file is truly empty; zero alone does
     * not tell these apart.
     */
    private long fileSize;

    public ProgressStatus(ProgressState progressState, long bytesSent, long bytesRecv, long fileSize) {
        this.progressState = progressState;
        this.bytesSent = bytesSent;
        this.bytesRecv = bytesRecv;
        this.fileSize = fileSize;
    }

    /**
    * @brief    Returns how many bytes were sent.
    */
   public long getBytesSent() {
       return bytesSent;
   }

    /**
     * @brief   Returns total number of bytes received from the server.
     *          Notice that this value might be zero if the chunk encoding is not enabled.
     *          If it is not zero, it will increase until it reaches the fileSize.
     */
   public long getBytesRecv() {
       return bytesRecv;
   }

    /**
    * @brief    Returns the absolute value of the file size.
    *           Notice that if the chunk encoding is disabled, the value of this method will be zero.
    *           This can also be zero if the file size is indeed zero.
    */
    public long getFileSize() {
        return fileSize;
    }

    /**
    * @brief    Returns the status of the operation.
    */
    public ProgressState getProgressState() {
        return progressState;
    }
}
