/*
 * Binds a DataContext to an OnlineODataProvider, taking the provider's metadata and selected
 * version code at construction and lazily fetching the service path and root from it. Each of the
 * two strings is requested from the provider on first use and kept in its own cache field; later
 * calls return the cached string until a setter replaces it.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

class AtomContext extends DataContext {
    public AtomContext(OnlineODataProvider dataService) {
        super(dataService.getMetadata());
        setDataService(dataService);
        setVersionCode(dataService.getSelectedVersionCode());
    }

    public final String getCachedServicePath() {
        return (this.cachedServicePath_);
    }

    public final String getCachedServiceRoot() {
        return (this.cachedServiceRoot_);
    }

    public final OnlineODataProvider getDataService() {
        return ((OnlineODataProvider) CheckProperty.isDefined(this, "dataService", this.dataService_));
    }

    /**
     * Because null means "not yet fetched", a provider that returns null is asked again on every
     * call, and setting the cache to null forces a fresh fetch on the next call.
     */
    public String getServicePath() {
        String value = getCachedServicePath();
        if (value == null) {
            value = getDataService().currentServicePath();
            setCachedServicePath(value);
        }
        return (value);
    }

    @Override
    public String getServiceRoot() {
        String value = getCachedServiceRoot();
        if (value == null) {
            value = getDataService().currentServiceRoot();
            setCachedServiceRoot(value);
        }
        return (value);
    }

    public final void setCachedServicePath(String value) {
        this.cachedServicePath_ = value;
    }

    public final void setCachedServiceRoot(String value) {
        this.cachedServiceRoot_ = value;
    }

    public final void setDataService(OnlineODataProvider value) {
        this.dataService_ = value;
    }

    // Fields
    private String cachedServicePath_;
    private String cachedServiceRoot_;
    private OnlineODataProvider dataService_;
}
