// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class RequestSingle
// (one request to the store: URL, method, headers, entity payload).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.ArenaAllocator;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.ModifiedEntityTypeInstance;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = RequestSingle.class, isInAndroidSdk = false)
public class ShadowRequestSingle {
    @RealObject
    private RequestSingle real;

    private Engine.Req req() {
        return Engine.of(real);
    }

    @Implementation
    protected long jniNew() {
        return Engine.put(new Engine.Req());
    }

    @Implementation
    protected void jniFini() {
        Engine.release(real);
    }

    @Implementation
    protected void jniInit(String uri, int method) {
        req().url = uri;
        req().method = method;
    }

    @Implementation
    protected void setHeader(String key, String value, LODataError error) {
        req().headers.put(key, value);
    }

    @Implementation
    protected void setEntityPayload(ModifiedEntityTypeInstance value) {
        req().payload = Engine.of(value);
    }

    @Implementation
    protected ArenaAllocator getAllocator() {
        return Engine.wrap(ArenaAllocator.class, req());
    }
}
