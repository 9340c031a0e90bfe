// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class LODataError
// (an engine error: a code, 0 when all is well, and a reason).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.ArenaAllocator;
import com.sap.smp.client.odata.offline.lodata.LODataError;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = LODataError.class, isInAndroidSdk = false)
public class ShadowLODataError {
    @RealObject
    private LODataError real;

    @Implementation
    protected long jniNew() {
        return Engine.put(new Engine.Err());
    }

    @Implementation
    protected long jniAllocNew(ArenaAllocator arena) {
        return Engine.put(new Engine.Err());
    }

    @Implementation
    protected void jniFini() {
        Engine.release(real);
    }

    @Implementation
    protected int getErrorCode() {
        Engine.Err e = Engine.of(real);
        return e == null ? 0 : e.code;
    }

    @Implementation
    protected String getReason() {
        Engine.Err e = Engine.of(real);
        return e == null ? null : e.reason;
    }

    @Implementation
    protected boolean isOK() {
        return getErrorCode() == 0;
    }

    @Implementation
    protected void clear() {
        Engine.Err e = Engine.of(real);
        if (e != null) {
            e.code = 0;
            e.reason = null;
        }
    }
}
