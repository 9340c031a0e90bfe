/*
 * Wraps a native output stream: writeNextChunk sends indexed byte chunks, and cancel abandons the
 * write.
 */
package com.sap.smp.client.odata.offline.lodata;

public class StreamWriter {
    private long handle;

    //JNI needs this constructor
    StreamWriter(long handle) {
        this.handle = handle;
    }

    public native void cancel();
    public native void writeNextChunk(byte[] chunk, int index);
}
