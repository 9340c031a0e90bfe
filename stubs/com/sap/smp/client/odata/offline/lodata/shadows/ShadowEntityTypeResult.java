// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class EntityTypeResult
// (the one entity a request answered with).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.EntitySet;
import com.sap.smp.client.odata.offline.lodata.EntityType;
import com.sap.smp.client.odata.offline.lodata.EntityTypeInstance;
import com.sap.smp.client.odata.offline.lodata.EntityTypeResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = EntityTypeResult.class, isInAndroidSdk = false)
public class ShadowEntityTypeResult {
    @RealObject
    private EntityTypeResult real;

    private Engine.Resp resp() {
        return Engine.of(real);
    }

    @Implementation
    protected EntityTypeInstance getEntityTypeInstance() {
        return Engine.wrap(EntityTypeInstance.class, resp().inst);
    }

    @Implementation
    protected EntityType getEntityType() {
        return Engine.wrap(EntityType.class, resp().set.type);
    }

    @Implementation
    protected EntitySet getEntitySet() {
        return Engine.wrap(EntitySet.class, resp().set);
    }
}
