// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class Store
// (open, requests, download, upload and the lookups the provider makes).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.EntityType;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.LODataLogListener;
import com.sap.smp.client.odata.offline.lodata.LODataRequestErrorListener;
import com.sap.smp.client.odata.offline.lodata.LODataStateChangeListener;
import com.sap.smp.client.odata.offline.lodata.LODataStoreListener;
import com.sap.smp.client.odata.offline.lodata.LODataSyncProgressListener;
import com.sap.smp.client.odata.offline.lodata.OfflineODataAtomicBool;
import com.sap.smp.client.odata.offline.lodata.RequestBatch;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.ResponseBatch;
import com.sap.smp.client.odata.offline.lodata.ResponseType;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StoreInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

@Implements(value = Store.class, isInAndroidSdk = false)
public class ShadowStore {
    @RealObject
    private Store real;

    private Engine.StoreState state() {
        return Engine.of(real);
    }

    /**
     * The service root and HTTP client are the provider's: the engine reaches the provider through the listener
     * it is given (the provider's own listener object), as the native engine gets them through the stream
     * parameters.
     */
    @Implementation
    protected void open(StoreInfo storeInfo, String starterUrl, OfflineODataAtomicBool cancelFlag,
                        LODataRequestErrorListener requestErrorListener, LODataStoreListener storeListener,
                        LODataLogListener logListener, LODataStateChangeListener stateChangeListener,
                        LODataError error) {
        Object provider = ReflectionHelpers.getField(stateChangeListener, "provider");
        URL serviceRoot = ReflectionHelpers.getField(provider, "serviceRoot");
        Object httpClient = ReflectionHelpers.getField(provider, "httpClient");
        OkHttpClient client = ReflectionHelpers.callInstanceMethod(httpClient, "getOkHttpClient");
        Engine.open(state(), Engine.of(storeInfo), serviceRoot, client, error, stateChangeListener);
    }

    @Implementation
    protected Response executeRequest(RequestSingle request) {
        return Engine.wrap(Response.class, Engine.execute(state(), Engine.of(request)));
    }

    @Implementation
    protected ResponseBatch executeBatchRequest(RequestBatch request) {
        Engine.Batch batch = Engine.of(request);
        Engine.BatchResp answer = new Engine.BatchResp();
        for (Object item : batch.items) {
            if (item instanceof Engine.Req) {
                answer.items.add(Engine.execute(state(), (Engine.Req) item));
            } else {
                // a change set that fails answers with its error alone (the operations before it stay applied)
                List<Engine.Resp> responses = new ArrayList<>();
                Object result = responses;
                for (Object operation : (List<?>) item) {
                    Engine.Resp resp = Engine.execute(state(), (Engine.Req) operation);
                    if (resp.type == ResponseType.ERR) {
                        result = resp;
                        break;
                    }
                    responses.add(resp);
                }
                answer.items.add(result);
            }
        }
        return Engine.wrap(ResponseBatch.class, answer);
    }

    /**
     * Cookie and cancelFlag are ignored here, so setting the flag never stops a download as it
     * does in lodata.
     */
    @Implementation
    protected void refresh(String url, String cookie, OfflineODataAtomicBool cancelFlag, LODataError error,
                           LODataSyncProgressListener progressListener) {
        Engine.refresh(state(), url, error, progressListener);
    }

    /**
     * Url, cancelFlag and query are ignored here, though lodata honours them when uploading.
     */
    @Implementation
    protected void flushQueuedRequests(String url, OfflineODataAtomicBool cancelFlag, LODataError error,
                                       LODataSyncProgressListener progressListener, String[] query) {
        Engine.flush(state(), error, progressListener);
    }

    @Implementation
    protected boolean getRequestQueueIsEmpty(LODataError error) {
        return Engine.queueEmpty(state());
    }

    @Implementation
    protected boolean getHasPendingUpload(LODataError error) {
        return !Engine.queueEmpty(state());
    }

    @Implementation
    protected String getODataVersion() {
        return "2.0";
    }

    @Implementation
    protected EntityType getEntityTypeByName(String entityTypeName, LODataError error) {
        Engine.TypeDef type = state().db.types.get(entityTypeName);
        if (type == null) {
            Engine.fail(error, Engine.NOT_FOUND, "Entity type '" + entityTypeName + "' not found.");
        }
        return Engine.wrap(EntityType.class, type);
    }

    @Implementation
    protected String getEntitySetNameFromEntityType(String entityTypeName, LODataError error) {
        for (Engine.SetDef set : state().db.sets.values()) {
            if (set.type.name.equals(entityTypeName) || set.type.qualifiedName().equals(entityTypeName)) {
                return set.name;
            }
        }
        Engine.fail(error, Engine.NOT_FOUND, "No entity set of entity type '" + entityTypeName + "'.");
        return null;
    }
}
