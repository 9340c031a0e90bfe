package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.smp.client.odata.offline.lodata.StoreInfo;

/**
 * This is a helper to help the lifecycle management of StoreInfo
 */
public final class StoreInfoHelper implements AutoCloseable {

    private StoreInfoHelper() {
    	errorHelper = ErrorHelper.create();
        storeInfo = new StoreInfo();
    }

    /**
     * Factory create method
     * @return a new StoreInfoHelper
     */
    public static StoreInfoHelper create(){
        return new StoreInfoHelper();
    }

    public ErrorHelper getErrorHelper() {
        return errorHelper;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    @Override
    public void close() {
        storeInfo.fini();
        errorHelper.close();
    }

    private StoreInfo storeInfo;
    private ErrorHelper errorHelper;
}
