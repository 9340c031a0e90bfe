// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class StoreInfo
// (the settings a store is opened with; the engine reads its name, path, user and defining requests).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.StoreInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = StoreInfo.class, isInAndroidSdk = false)
public class ShadowStoreInfo {
    @RealObject
    private StoreInfo real;

    private Engine.Settings settings() {
        return Engine.of(real);
    }

    @Implementation
    protected long jniNew() {
        return Engine.put(new Engine.Settings());
    }

    @Implementation
    protected void jniFini() {
        Engine.release(real);
    }

    @Implementation
    protected void addDefiningRequest(String name, String query, boolean asGroup, LODataError error) {
        settings().definingRequests.put(name, query);
    }

    @Implementation
    protected void setStoreName(String storeName) {
        settings().values.put("StoreName", storeName);
    }

    @Implementation
    protected String getStoreName() {
        return (String) settings().values.get("StoreName");
    }

    @Implementation
    protected void setStorePath(String storePath) {
        settings().values.put("StorePath", storePath);
    }

    @Implementation
    protected String getStorePath() {
        return (String) settings().values.get("StorePath");
    }

    @Implementation
    protected void setCurrentUser(String currentUser) {
        settings().values.put("CurrentUser", currentUser);
    }

    @Implementation
    protected String getCurrentUser() {
        return (String) settings().values.get("CurrentUser");
    }

    @Implementation
    protected void setServiceRoot(String serviceRoot) {
        settings().values.put("ServiceRoot", serviceRoot);
    }

    @Implementation
    protected String getServiceRoot() {
        return (String) settings().values.get("ServiceRoot");
    }
}
