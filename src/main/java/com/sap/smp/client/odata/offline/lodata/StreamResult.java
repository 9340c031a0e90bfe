/*
 * Wraps a native stream being read: readNextChunk passes a caller's array, offset and length and
 * returns an int, and close ends reading.
 */
package com.sap.smp.client.odata.offline.lodata;

@SuppressWarnings("UnusedDeclaration")
public class StreamResult {
    private long handle;

    //JNI needs this constructor
    StreamResult(long handle) {
        this.handle = handle;
    }

    public native void close();
    public native int readNextChunk(byte[] data, int offset, int length);
}
