package com.sap.smp.client.odata.offline.lodata;

/**
 * All entry points are static; instances of this class carry nothing.
 */
public class Manager {
    /**
     * Returns the library version.
     *
     * @return Lib version
     */
    public static native String getLibraryVersion();

    /**
     * Static init method
     */
    public static native void init();

    /**
     * Static fini method
     */
    public static native void fini();

    /**
     * @brief       Factory method to create a new instance of an OData store.
     *
     * @return      An instance of an OData store.
     */
    public static native Store createStore();

    /**
     * @brief       Drops a store where all local files would be deleted.
     *
     * @param info The OData store meta data.
     * @param error The OData error occurred if method call fails.
     *
     * @post        All local (cache, download, queue, configuration) files are deleted.
     */
    public static native void dropStore(final StoreInfo info, final LODataError error);

    /**
     * Failures are reported through the error argument rather than by a thrown exception.
     */
    public static native String getPreviousUser(final StoreInfo info, final LODataError error);
    /**
     * Takes store metadata rather than an open Store, so it can be asked without creating one.
     */
    public static native boolean isRequestQueueEmpty(final StoreInfo info, final LODataError error);
}
