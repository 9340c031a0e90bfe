// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class RequestBatch
// (a batch of queries and change sets, as applyChanges and processBatch send it).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.ArenaAllocator;
import com.sap.smp.client.odata.offline.lodata.ChangeSet;
import com.sap.smp.client.odata.offline.lodata.RequestBatch;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

@Implements(value = RequestBatch.class, isInAndroidSdk = false)
public class ShadowRequestBatch {
    @RealObject
    private RequestBatch real;

    @Implementation
    protected long jniNew() {
        return Engine.put(new Engine.Batch());
    }

    @Implementation
    protected void jniFini() {
        Engine.release(real);
    }

    @Implementation
    protected ArenaAllocator getAllocator() {
        return Engine.wrap(ArenaAllocator.class, Engine.of(real));
    }

    @Implementation
    protected RequestSingle createQueryOperation() {
        Engine.Req req = new Engine.Req();
        Engine.<Engine.Batch>of(real).items.add(req);
        return Engine.wrap(RequestSingle.class, req);
    }

    @Implementation
    protected ChangeSet createChangeSet() {
        List<Engine.Req> operations = new ArrayList<>();
        Engine.<Engine.Batch>of(real).items.add(operations);
        return Engine.wrap(ChangeSet.class, operations);
    }
}
