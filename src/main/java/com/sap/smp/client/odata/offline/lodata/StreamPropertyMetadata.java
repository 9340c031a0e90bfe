/*
 * Gives read-only metadata of a stream property (content type, ETag, local and server links,
 * offline flag) through native getters on a handle set by native code.
 */
package com.sap.smp.client.odata.offline.lodata;

public class StreamPropertyMetadata {

    private long handle;

    //JNI needs this constructor
    StreamPropertyMetadata(long handle) {
        this.handle = handle;
    }

    public native String getContentType();
    public native String getEditLink();
    public native String getETag();
    public native String getReadLink();
    public native String getServerEditLink();
    public native String getServerReadLink();
    public native boolean getStreamIsOffline();
}
