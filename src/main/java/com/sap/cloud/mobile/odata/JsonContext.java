/*
 * Wraps an OnlineODataProvider as a DataContext. The constructor copies the provider's metadata
 * and selected version code into the context. The service path and service root are fetched from
 * the provider on first use and then kept in the two cache fields. Because a null cache value
 * causes a fresh fetch, setting either cache to null makes the next getter ask the provider again.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

class JsonContext extends DataContext {

    public JsonContext(OnlineODataProvider dataService) {
        super(dataService.getMetadata());
        setDataService(dataService);
        setVersionCode(dataService.getSelectedVersionCode());
    }

    private String cachedServicePath_;

    private String cachedServiceRoot_;

    private OnlineODataProvider dataService_;

    public final String getCachedServicePath() {
        return cachedServicePath_;
    }

    public final String getCachedServiceRoot() {
        return cachedServiceRoot_;
    }

    public final OnlineODataProvider getDataService() {
        OnlineODataProvider result;
        // The field is passed to CheckProperty.isDefined together with this object and the
        // property name, and the result is cast back to OnlineODataProvider.
        result = (OnlineODataProvider) CheckProperty.isDefined(this, "dataService", dataService_);
        return result;
    }

    public String getServicePath() {
        String servicePath;
        servicePath = getCachedServicePath();
        // A null cache means the path has not been fetched yet. If the provider itself returns
        // null, it is asked again on every call.
        if (servicePath == null) {
            servicePath = getDataService().currentServicePath();
            setCachedServicePath(servicePath);
        }
        return servicePath;
    }

    @Override
    public String getServiceRoot() {
        String serviceRoot;
        serviceRoot = getCachedServiceRoot();
        // This uses the same lazy pattern as getServicePath, with its own separate cache field.
        if (serviceRoot == null) {
            serviceRoot = getDataService().currentServiceRoot();
            setCachedServiceRoot(serviceRoot);
        }
        return serviceRoot;
    }

    public final void setCachedServicePath(String value) {
        cachedServicePath_ = value;
    }

    public final void setCachedServiceRoot(String value) {
        cachedServiceRoot_ = value;
    }

    public final void setDataService(OnlineODataProvider value) {
        dataService_ = value;
    }

}
