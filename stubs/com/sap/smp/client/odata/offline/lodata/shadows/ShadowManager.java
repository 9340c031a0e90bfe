// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class Manager
// (creates stores; drops a store's data; tells whether a store's request queue is empty).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.Manager;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StoreInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@Implements(value = Manager.class, isInAndroidSdk = false)
public class ShadowManager {
    @Implementation
    protected static Store createStore() {
        return Engine.wrap(Store.class, new Engine.StoreState());
    }

    @Implementation
    protected static void dropStore(StoreInfo info, LODataError error) {
        Engine.Settings settings = Engine.of(info);
        Engine.DATABASES.remove(Engine.storeKey(settings));
        new File(Engine.storeFile(settings)).delete();
    }

    @Implementation
    protected static boolean isRequestQueueEmpty(StoreInfo info, LODataError error) {
        Engine.Db db = Engine.DATABASES.get(Engine.storeKey(Engine.of(info)));
        return db == null || db.queue.isEmpty();
    }

    /**
     * A fixed text here, not the version of the lodata library.
     */
    @Implementation
    protected static String getLibraryVersion() {
        return "in-memory stand-in";
    }
}
