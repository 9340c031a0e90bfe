package com.sap.cloud.mobile.odata.offline;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class representing a set of custom service parameters related to Offline OData.
 */
public final class OfflineODataServiceOptions {

    /**
     * Determines whether PATCH method will be supported or not by this service.
     */
    private final AtomicBoolean supportsPatch;

    /**
     * Determines whether $batch uses bind semantics
     */
    private final AtomicBoolean supportsBind;

    /**
     * The CSDL options that affect the OData Service and metadata retrieval
     */
    private final AtomicInteger csdlOptions;

    /**
     * Atomic fields let the options be read and changed from different threads without locks. By
     * default PATCH and bind are on, and CSDL options are 0.
     */
    public OfflineODataServiceOptions() {
        this.supportsPatch = new AtomicBoolean(true);
        this.supportsBind = new AtomicBoolean(true);
        this.csdlOptions = new AtomicInteger(0);
    }

    /**
     * Get the patch support indicator
     * @return supportsPatch
     */
    public boolean getSupportsPatch() {
        return supportsPatch.get();
    }

    /**
     * Set the patch support indicator
     * @param supportsPatch indicates PATCH method support
     */
    public void setSupportsPatch(boolean supportsPatch) {
        this.supportsPatch.set(supportsPatch);
    }

    /**
     * Get the bind indicator
     * @return supportsBind
     */
    public boolean getSupportsBind() {
        return supportsBind.get();
    }

    /**
     * Set the bind indicator
     * @param supportsBind indicates bind support
     */
    public void setSupportsBind(boolean supportsBind) {
        this.supportsBind.set(supportsBind);
    }

    /**
     * Get the CSDL options
     * @return csdlOptions
     */
    public int getCsdlOptions () {
        return csdlOptions.get();
    }

    /**
     * Set the CSDL options
     * @param csdlOptions value of csdl options.
     */
    public void setCsdlOptions(int csdlOptions) {
        // Stored as given, with no check on the value.
        this.csdlOptions.set(csdlOptions);
    }

}
