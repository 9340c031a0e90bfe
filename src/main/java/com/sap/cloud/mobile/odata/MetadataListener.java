package com.sap.cloud.mobile.odata;

/**
 * Implementations are notified with no arguments, so a listener has to re-read the metadata itself
 * to see what changed.
 */
public interface MetadataListener
{
    /**
     * Called when the metadata changes.
     */
    void onMetadataChange();
}
