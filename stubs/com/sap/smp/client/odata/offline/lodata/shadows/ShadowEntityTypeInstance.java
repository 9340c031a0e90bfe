// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class EntityTypeInstance
// (an entity of the store, with its links and offline state).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.EntityTypeInstance;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = EntityTypeInstance.class, isInAndroidSdk = false)
public class ShadowEntityTypeInstance extends ShadowTypeInstance {
    @Implementation
    protected String getEntityID() {
        return inst().editLink;
    }

    @Implementation
    protected String getEditLink() {
        return inst().editLink;
    }

    @Implementation
    protected String getETag() {
        return inst().etag;
    }

    @Implementation
    protected boolean isLocal() {
        return inst().local;
    }

    @Implementation
    protected boolean hasPendingChanges() {
        return inst().pending;
    }

    @Implementation
    protected boolean inErrorState() {
        return inst().inError;
    }
}
