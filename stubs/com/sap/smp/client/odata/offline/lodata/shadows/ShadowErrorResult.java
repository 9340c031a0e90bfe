// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class ErrorResult
// (the error of a failed request).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.ErrorResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = ErrorResult.class, isInAndroidSdk = false)
public class ShadowErrorResult {
    @RealObject
    private ErrorResult real;

    @Implementation
    protected String getReason() {
        return Engine.<Engine.Err>of(real).reason;
    }

    @Implementation
    protected int getErrorCode() {
        return Engine.<Engine.Err>of(real).code;
    }
}
