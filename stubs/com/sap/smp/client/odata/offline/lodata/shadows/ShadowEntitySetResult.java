// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class EntitySetResult
// (the entity set, type and entities a query answered with).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.EntitySet;
import com.sap.smp.client.odata.offline.lodata.EntitySetResult;
import com.sap.smp.client.odata.offline.lodata.EntityType;
import com.sap.smp.client.odata.offline.lodata.EntityTypeInstance;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

@Implements(value = EntitySetResult.class, isInAndroidSdk = false)
public class ShadowEntitySetResult {
    @RealObject
    private EntitySetResult real;

    private Engine.Resp resp() {
        return Engine.of(real);
    }

    @Implementation
    protected EntitySet getEntitySet() {
        return Engine.wrap(EntitySet.class, resp().set);
    }

    @Implementation
    protected EntityType getEntityType() {
        return Engine.wrap(EntityType.class, resp().set.type);
    }

    @Implementation
    protected int getNumberOfEntityTypeInstances() {
        return resp().rows.size();
    }

    @Implementation
    protected List<EntityTypeInstance> getEntityTypeInstances() {
        List<EntityTypeInstance> list = new ArrayList<>();
        for (Engine.Inst inst : resp().rows) {
            list.add(Engine.wrap(EntityTypeInstance.class, inst));
        }
        return list;
    }
}
