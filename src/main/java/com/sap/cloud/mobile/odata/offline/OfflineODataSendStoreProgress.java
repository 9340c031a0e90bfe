package com.sap.cloud.mobile.odata.offline;

/**
 * Progress of uploading a store backup.
 */
@Deprecated
public final class OfflineODataSendStoreProgress {

    /**
     * Each field is final and set once in the constructor, so an instance is a snapshot of one
     * moment of the upload.
     */
    private final long currentFileBytesSent;
    private final long currentFileSize;
    private final int currentFileIndex;
    private final String currentFileName;
    private final int totalNumberOfFiles;
    private final long totalSize;
    private final long totalBytesSent;

    /**
     * Create a new progress instance.
     *
     * @param currentFileBytesSent   Number of bytes sent so far for a given file.
     * @param currentFileSize        Number of bytes in a file (for giving file)
     * @param currentFileIndex       Index of the current file (for a giving file)
     * @param currentFileName        Name of a file (currently being transmitted)
     * @param totalNumberOfFiles     Total number of files to be transmitted.
     * @param totalSize              Total number of bytes to be transmitted.
     * @param totalBytesSent         Total number of bytes completed.
     */
    public OfflineODataSendStoreProgress(long currentFileBytesSent, long currentFileSize, int currentFileIndex,
                                         String currentFileName, int totalNumberOfFiles, long totalSize,
                                         long totalBytesSent) {
        // Values are stored as given, so it is not checked that sent counts stay within the sizes
        // or that the index stays below the file count.
        this.currentFileBytesSent = currentFileBytesSent;
        this.currentFileSize = currentFileSize;
        this.currentFileIndex = currentFileIndex;
        this.currentFileName = currentFileName;
        this.totalNumberOfFiles = totalNumberOfFiles;
        this.totalSize = totalSize;
        this.totalBytesSent = totalBytesSent;
    }

    /**
     * Total number of bytes sent so far for the current file.
     */
    public long getCurrentFileBytesSent() {
        // For example, 512 sent of a 2048-byte file is 25% of that file.
        return currentFileBytesSent;
    }

    /**
     * Number of bytes for the current file.
     */
    public long getCurrentFileSize() {
        return currentFileSize;
    }

    /**
     * Index of the current file.
     */
    public int getCurrentFileIndex() {
        return currentFileIndex;
    }

    /**
     * Name of a file (currently being transmitted)
     */
    public String getCurrentFileName() {
        return currentFileName;
    }

    /**
     * Total number of files to be transmitted.
     */
    public int getTotalNumberOfFiles() {
        return totalNumberOfFiles;
    }

    /**
     * Total number of bytes to be transmitted for all files.
     */
    public long getTotalSize() {
        // Percent complete overall is totalBytesSent * 100 / totalSize; totalSize may be 0, so
        // callers must check for it.
        return totalSize;
    }

    /**
     * Total number of bytes sent for all files.
     */
    public long getTotalBytesSent() {
        return totalBytesSent;
    }
}
