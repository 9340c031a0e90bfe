// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class ResponseChangeSet
// (the responses of one change set of a batch).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.ResponseChangeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

@Implements(value = ResponseChangeSet.class, isInAndroidSdk = false)
public class ShadowResponseChangeSet {
    @RealObject
    private ResponseChangeSet real;

    @Implementation
    protected List<Response> getResponses() {
        List<Response> responses = new ArrayList<>();
        for (Engine.Resp resp : Engine.<List<Engine.Resp>>of(real)) {
            responses.add(Engine.wrap(Response.class, resp));
        }
        return responses;
    }
}
