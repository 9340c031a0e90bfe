/*
 * Wraps a native message table: init sets it up, putSingleMessage adds text, getLocalizedMessage
 * reads it back.
 */
package com.sap.smp.client.odata.offline.lodata;

public final class LocalizedMessage {

    public native void init();
    public native String getLocalizedMessage(final int key, final boolean throwIfMissing);
    public native void putSingleMessage(final String key, final String value, final boolean throwOnDuplicates);
}
