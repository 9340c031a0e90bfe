package com.sap.cloud.mobile.odata.offline;

/**
 * This class is used to store the total number of bytes sent and received.
 */
@Deprecated
public final class OfflineODataProgress {
    private final long bytesReceived;

    private final long bytesSent;

    public OfflineODataProgress(long bytesReceived, long bytesSent) {
        this.bytesReceived = bytesReceived;
        this.bytesSent = bytesSent;
    }

    /**
     * @return Get the number of bytes sent.
     */
    public long getBytesSent() {
        return bytesSent;
    }

    /**
     * @return Get the number of bytes received.
     */
    public long getBytesReceived() {
        return bytesReceived;
    }
}
