// Stand-in for the SAP mobile SDK's SecureStoreCache (not served by any registry): an encrypted cache of up
// to a given number of serializable values by key, kept in a SecureDatabaseStore; when full, the oldest
// entry makes room.
package com.sap.cloud.mobile.foundation.cache;

import android.content.Context;

import com.sap.cloud.mobile.foundation.securestore.CreateDatabaseCallback;
import com.sap.cloud.mobile.foundation.securestore.OpenFailureException;
import com.sap.cloud.mobile.foundation.securestore.SecureDatabaseResultSet;
import com.sap.cloud.mobile.foundation.securestore.SecureDatabaseStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

public class SecureStoreCache<T extends Serializable> {
    private final SecureDatabaseStore store;
    private final int capacity;

    public SecureStoreCache(Context context, int capacity, String storeName) {
        this.capacity = capacity;
        this.store = new SecureDatabaseStore(context, storeName, 1, new CreateDatabaseCallback() {
            @Override
            public void onCreate(SecureDatabaseStore store) {
                store.executeUpdate("CREATE TABLE cache (key TEXT PRIMARY KEY NOT NULL, value BLOB NOT NULL, time INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SecureDatabaseStore store, int oldVersion, int newVersion) {
            }
        });
    }

    public void open(byte[] encryptionKey) throws OpenFailureException {
        store.open(encryptionKey);
    }

    public boolean isOpen() {
        return store.isOpen();
    }

    public synchronized void put(String key, T value) {
        store.executeUpdate("INSERT OR REPLACE INTO cache (key, value, time) VALUES (?, ?, ?)",
                key, serialize(value), System.nanoTime());
        store.executeUpdate("DELETE FROM cache WHERE key NOT IN (SELECT key FROM cache ORDER BY time DESC LIMIT ?)",
                capacity);
    }

    @SuppressWarnings("unchecked")
    public synchronized T get(String key) {
        try (SecureDatabaseResultSet resultSet = store.executeQuery("SELECT value FROM cache WHERE key = ?", key)) {
            if (!resultSet.next()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(resultSet.getBlob(0)))) {
                return (T) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Cached value of " + key + " could not be read.", e);
            }
        }
    }

    public synchronized Set<String> keys() {
        Set<String> keys = new LinkedHashSet<>();
        try (SecureDatabaseResultSet resultSet = store.executeQuery("SELECT key FROM cache ORDER BY time")) {
            while (resultSet.next()) {
                keys.add(resultSet.getString(0));
            }
        }
        return keys;
    }

    public synchronized void remove(String key) {
        store.executeUpdate("DELETE FROM cache WHERE key = ?", key);
    }

    public synchronized void removeAll() {
        if (store.isOpen()) {
            store.executeUpdate("DELETE FROM cache");
        }
    }

    private static byte[] serialize(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("The value could not be serialized.", e);
        }
        return bytes.toByteArray();
    }
}
