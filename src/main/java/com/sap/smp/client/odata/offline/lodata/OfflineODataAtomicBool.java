/*
 * Boolean flag kept in native memory, passed to Store operations as a cancel flag. The
 * synchronized methods treat a zero handle as released, so after fini, setValue does nothing and
 * getValue returns false.
 */
package com.sap.smp.client.odata.offline.lodata;

/**
 * Provides thread-safe synchronized access to a boolean variable.
 */
public class OfflineODataAtomicBool {

    private long handle;

    public OfflineODataAtomicBool() {
        handle = jniNew();
    }

    public synchronized void fini() {
        if (handle == 0) {
            return;
        }
        jniFini();
        handle = 0;
    }

    public synchronized void setValue(final boolean newValue) {
        if (handle == 0) {
            return;
        }
        jniSetValue(newValue);
    }

    public synchronized boolean getValue() {
        if (handle == 0) {
            return false;
        }
        return jniGetValue();
    }

    private native void jniFini();
    private native long jniNew();
    /**
     * These are public and unsynchronized, so calling them directly skips the lock and the
     * zero-handle check.
     */
    public native boolean jniGetValue();
    public native void jniSetValue(final boolean newValue);

}
