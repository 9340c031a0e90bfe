// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class ResponseBatch
// and of the items of a batch's answer (ResponseBatchItem, ResponseChangeSet).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.ErrorResult;
import com.sap.smp.client.odata.offline.lodata.ResponseBatch;
import com.sap.smp.client.odata.offline.lodata.ResponseBatchItem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;
import java.util.List;

@Implements(value = ResponseBatch.class, isInAndroidSdk = false)
public class ShadowResponseBatch {
    @RealObject
    private ResponseBatch real;

    /**
     * Always 200 with no error here, even when items failed, unlike lodata's own batch status.
     */
    @Implementation
    protected int getStatusCode() {
        return 200;
    }

    @Implementation
    protected List<ResponseBatchItem> getItems() {
        List<ResponseBatchItem> items = new ArrayList<>();
        for (Object item : Engine.<Engine.BatchResp>of(real).items) {
            items.add(Engine.wrap(ResponseBatchItem.class, item));
        }
        return items;
    }

    @Implementation
    protected ErrorResult getError() {
        return null;
    }

    @Implementation
    protected void close() {
    }
}
