// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class EntitySet
// (an entity set of the store's metadata).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.EntitySet;
import com.sap.smp.client.odata.offline.lodata.EntityType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = EntitySet.class, isInAndroidSdk = false)
public class ShadowEntitySet {
    @RealObject
    private EntitySet real;

    @Implementation
    protected String getName() {
        return Engine.<Engine.SetDef>of(real).name;
    }

    @Implementation
    protected EntityType getEntityType() {
        return Engine.wrap(EntityType.class, Engine.<Engine.SetDef>of(real).type);
    }

    @Implementation
    protected boolean isContainment() {
        return false;
    }
}
