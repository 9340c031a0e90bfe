// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class ModifiedEntityTypeInstance
// (the entity a create or update sends to the store).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.ArenaAllocator;
import com.sap.smp.client.odata.offline.lodata.EntityType;
import com.sap.smp.client.odata.offline.lodata.ModifiedEntityTypeInstance;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ModifiedEntityTypeInstance.class, isInAndroidSdk = false)
public class ShadowModifiedEntityTypeInstance extends ShadowEntityTypeInstance {
    @Implementation
    protected long jniAllocNew(EntityType ety, ArenaAllocator alloc) {
        Engine.Inst inst = new Engine.Inst();
        inst.type = Engine.of(ety);
        return Engine.put(inst);
    }

    @Implementation
    protected void setETag(String tag) {
        inst().etag = tag;
    }

    @Implementation
    protected void setEditLink(String link) {
        inst().editLink = link;
    }
}
