/*
 * Holds an offline store's configuration in a native object reached through a long handle. The
 * no-argument constructor creates that object, the native getters and setters read and change its
 * settings (host, port, credentials, encryption key, timeout and merge flags), and fini releases
 * it. The three add methods append cookies, headers and defining requests, and each takes an
 * LODataError argument.
 */
package com.sap.smp.client.odata.offline.lodata;

@SuppressWarnings("UnusedDeclaration")
public class StoreInfo {
    /**
     * Address of the native store-info object; it is nonzero while the object exists and is reset
     * to 0 by fini, which is how fini tells whether freeing is still due.
     */
    private long handle;

    /** Creates a LODStoreInfo object */
    public StoreInfo() {
        // The native side allocates the object and returns its handle, so each instance starts
        // with its own native object.
        handle = jniNew();
    }

    /** Frees a LODStoreInfo object */
    public void fini() {
        // The zero check makes fini idempotent: a second call, or a call on a handle that is
        // already 0, skips jniFini.
        if (handle != 0) {
            jniFini();
            // Clearing the handle after freeing keeps later fini calls from passing a released
            // object to native code.
            handle = 0;
        }
    }

    private native void jniFini();
    private native long jniNew();

    public native void addCustomCookie(String key, String value, LODataError error);

    public native void addCustomHeader(String key, String value, LODataError error);

    public native void addDefiningRequest(String name, String query, boolean asGroup, LODataError error);

    public native String getAppcid();

    public native String getCurrentUser();

    public native boolean getEnableAlwaysMerge();

    public native boolean getEnableClientOnlyMetadata();

    public native boolean getEnableCreateDeleteMerge();

    public native boolean getEnableHttps();

    public native boolean getEnableIndividualErrorArchiveDeletion();

    public native boolean getEnableRepeatableRequests();

    public native boolean getEnableTransactionMerge();

    public native String getExtraConnectionParams();

    public native String getExtraStreamParms();

    public native boolean getForcePurgeClientOnlyDataOnUserSwitch();

    public native boolean getForceUploadOnUserSwitch();

    public native String getHost();

    public native int getPageSize();

    public native String getPassword();

    public native int getPort();

    public native boolean getServerSupportsBind();

    public native String getServiceRoot();

    public native String getStoreEncryptionKey();

    public native String getStoreName();

    public native String getStorePath();

    public native int getTimeout();

    public native String getURLSuffix();

    public native String getUsername();

    public native void setAppcid(String appcid);

    public native void setCurrentUser(String currentUser);

    /**
     * Takes all groups as one string, and there is no getter, so the value cannot be read back
     * from Java.
     */
    public native void setDefiningQueryGroups(String groups);

    public native void setEnableAlwaysMerge(boolean enableAlwaysMerge);

    public native void setEnableClientOnlyMetadata(boolean enableClientOnlyMetadata);

    public native void setEnableCreateDeleteMerge(boolean enableCreateDeleteMerge);

    public native void setEnableHttps(boolean enableHttps);

    public native void setEnableIndividualErrorArchiveDeletion(boolean enableIndividualErrorArchiveDeletion);

    /**
     * This flag, like setRefreshInOrderOfAddition and setStoreDefaultEncryptionKey, has no
     * matching getter in this class, so it is write-only from Java.
     */
    public native void setEnablePercentEncodeURI(boolean enablePercentEncodeURI);

    public native void setEnableRepeatableRequests(boolean enableRepeatableRequests);

    public native void setEnableTransactionMerge(boolean enableTransactionMerge);

    public native void setExtraConnectionParams(String extraConnectionParams);

    public native void setExtraStreamParms(String extraStreamParms);

    public native void setForcePurgeClientOnlyDataOnUserSwitch(boolean forcePurgeClientOnlyDataOnUserSwitch);

    public native void setForceUploadOnUserSwitch(boolean forceUploadOnUserSwitch);

    public native void setHost(String host);

    public native void setPageSize(int pageSize);

    public native void setPassword(String password);

    public native void setPort(int port);

    public native void setRefreshInOrderOfAddition(boolean refreshInOrderOfAddition);

    public native void setServerSupportsBind(boolean serverSupportsBind);

    public native void setServiceRoot(String serviceRoot);

    public native void setStoreDefaultEncryptionKey(String storeDefaultEncryptionKey);

    public native void setStoreEncryptionKey(String storeEncryptionKey);

    public native void setStoreName(String storeName);

    public native void setStorePath(String storePath);

    public native void setTimeout(int timeout);

    public native void setURLSuffix(String urlSuffix);

    public native void setUsername(String username);
}
