// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class ResponseBatchItem
// (one item of a batch's answer: a single response or a change set's responses).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.BatchItemType;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.ResponseBatchItem;
import com.sap.smp.client.odata.offline.lodata.ResponseChangeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = ResponseBatchItem.class, isInAndroidSdk = false)
public class ShadowResponseBatchItem {
    @RealObject
    private ResponseBatchItem real;

    @Implementation
    protected BatchItemType getBatchItemType() {
        return Engine.of(real) instanceof Engine.Resp ? BatchItemType.SINGLE : BatchItemType.CHANGESET;
    }

    @Implementation
    protected Response getResponse() {
        return Engine.wrap(Response.class, Engine.of(real));
    }

    @Implementation
    protected ResponseChangeSet getChangeSetResponse() {
        return Engine.wrap(ResponseChangeSet.class, Engine.of(real));
    }
}
