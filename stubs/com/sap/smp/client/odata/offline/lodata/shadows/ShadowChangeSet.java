// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class ChangeSet
// (the operations of one change set of a batch).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.ChangeSet;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.List;

@Implements(value = ChangeSet.class, isInAndroidSdk = false)
public class ShadowChangeSet {
    @RealObject
    private ChangeSet real;

    @Implementation
    protected RequestSingle createOperation() {
        Engine.Req req = new Engine.Req();
        Engine.<List<Engine.Req>>of(real).add(req);
        return Engine.wrap(RequestSingle.class, req);
    }
}
