// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class Response
// (the answer to one request: its type, status, result and the JSON of an entity set).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.EntitySetResult;
import com.sap.smp.client.odata.offline.lodata.EntityTypeResult;
import com.sap.smp.client.odata.offline.lodata.ErrorResult;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.ResponseType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = Response.class, isInAndroidSdk = false)
public class ShadowResponse {
    @RealObject
    private Response real;

    private Engine.Resp resp() {
        return Engine.of(real);
    }

    @Implementation
    protected ResponseType getResponseType() {
        return resp().type;
    }

    @Implementation
    protected int getStatusCode() {
        return resp().status;
    }

    @Implementation
    protected boolean getStoredModification() {
        return resp().storedModification;
    }

    @Implementation
    protected String getMetadataDocument() {
        return resp().text;
    }

    @Implementation
    protected int getCount() {
        return resp().rows.size();
    }

    @Implementation
    protected ErrorResult getError() {
        return Engine.wrap(ErrorResult.class, resp().error);
    }

    @Implementation
    protected String getHeader(String name) {
        return resp().headers.get(name);
    }

    @Implementation
    protected EntitySetResult getEntitySetResult() {
        return resp().rows == null ? null : Engine.wrap(EntitySetResult.class, resp());
    }

    @Implementation
    protected EntityTypeResult getEntityTypeResult() {
        return resp().inst == null ? null : Engine.wrap(EntityTypeResult.class, resp());
    }

    /**
     * Flags, indent and callback are ignored here, though lodata shapes the JSON by them.
     */
    @Implementation
    protected String generateJSON(int flags, String indent, String callback, LODataError error) {
        return Engine.json(resp());
    }

    @Implementation
    protected void close() {
    }
}
