// Stand-in for the SAP mobile SDK's SecureKeyValueStore (not served by any registry): an encrypted
// store of typed values by key, kept in a SecureDatabaseStore. The BYTE constant body of SupportedType
// is the first commit's piece SecureKeyValueStore$SupportedType$2.java, moved here.
package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;
import android.content.Context;

public class SecureKeyValueStore {
    private static final String TABLE = "keyValueStore";
    private static final int VERSION = 1;

    /**
     * Reads a value of one type from a row and writes one into the values of a row.
     */
    interface Value {
        <T> T get(SecureDatabaseResultSet resultSet);

        void put(ContentValues contentValues, Object object);
    }

    /**
     * The types of value the store keeps, each with the number saved beside the value.
     */
    enum SupportedType implements Value {
        BOOLEAN(1) {
            @Override
            public <T> T get(final SecureDatabaseResultSet resultSet) {
                return (T) Boolean.valueOf(resultSet.getString("value"));
            }

            @Override
            public void put(final ContentValues contentValues, final Object object) {
                contentValues.put("value", String.valueOf(object));
                contentValues.put("valueType", BOOLEAN.databaseType);
            }
        },
        /**
         * Value handler for the BYTE supported type. The byte is stored in its string form.
         */
        BYTE(2) {
            @Override
            public <T> T get(final SecureDatabaseResultSet resultSet) {
                // Reads back the string written by put, so a stored value like "-5" parses to -5; any
                // other string throws NumberFormatException.
                return (T) Byte.valueOf(resultSet.getString("value"));
            }

            @Override
            public void put(final ContentValues contentValues, final Object object) {
                contentValues.put("value", String.valueOf(object));
                contentValues.put("valueType", SecureKeyValueStore.SupportedType.BYTE.databaseType);
            }
        },
        SHORT(3) {
            @Override
            public <T> T get(final SecureDatabaseResultSet resultSet) {
                return (T) Short.valueOf(resultSet.getString("value"));
            }

            @Override
            public void put(final ContentValues contentValues, final Object object) {
                contentValues.put("value", String.valueOf(object));
                contentValues.put("valueType", SHORT.databaseType);
            }
        },
        INTEGER(4) {
            @Override
            public <T> T get(final SecureDatabaseResultSet resultSet) {
                return (T) Integer.valueOf(resultSet.getString("value"));
            }

            @Override
            public void put(final ContentValues contentValues, final Object object) {
                contentValues.put("value", String.valueOf(object));
                contentValues.put("valueType", INTEGER.databaseType);
            }
        },
        LONG(5) {
            @Override
            public <T> T get(final SecureDatabaseResultSet resultSet) {
                return (T) Long.valueOf(resultSet.getString("value"));
            }

            @Override
            public void put(final ContentValues contentValues, final Object object) {
                contentValues.put("value", String.valueOf(object));
                contentValues.put("valueType", LONG.databaseType);
            }
        },
        FLOAT(6) {
            @Override
            public <T> T get(final SecureDatabaseResultSet resultSet) {
                return (T) Float.valueOf(resultSet.getString("value"));
            }

            @Override
            public void put(final ContentValues contentValues, final Object object) {
                contentValues.put("value", String.valueOf(object));
                contentValues.put("valueType", FLOAT.databaseType);
            }
        },
        DOUBLE(7) {
            @Override
            public <T> T get(final SecureDatabaseResultSet resultSet) {
                return (T) Double.valueOf(resultSet.getString("value"));
            }

            @Override
            public void put(final ContentValues contentValues, final Object object) {
                contentValues.put("value", String.valueOf(object));
                contentValues.put("valueType", DOUBLE.databaseType);
            }
        },
        STRING(8) {
            @Override
            public <T> T get(final SecureDatabaseResultSet resultSet) {
                return (T) resultSet.getString("value");
            }

            @Override
            public void put(final ContentValues contentValues, final Object object) {
                contentValues.put("value", (String) object);
                contentValues.put("valueType", STRING.databaseType);
            }
        },
        BYTE_ARRAY(9) {
            @Override
            public <T> T get(final SecureDatabaseResultSet resultSet) {
                return (T) resultSet.getBlob("value");
            }

            @Override
            public void put(final ContentValues contentValues, final Object object) {
                contentValues.put("value", (byte[]) object);
                contentValues.put("valueType", BYTE_ARRAY.databaseType);
            }
        };

        final int databaseType;

        SupportedType(final int databaseType) {
            this.databaseType = databaseType;
        }

        static SupportedType ofValue(final Object value) {
            if (value instanceof Boolean) return BOOLEAN;
            if (value instanceof Byte) return BYTE;
            if (value instanceof Short) return SHORT;
            if (value instanceof Integer) return INTEGER;
            if (value instanceof Long) return LONG;
            if (value instanceof Float) return FLOAT;
            if (value instanceof Double) return DOUBLE;
            if (value instanceof String) return STRING;
            if (value instanceof byte[]) return BYTE_ARRAY;
            throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
        }

        static SupportedType ofDatabaseType(final int databaseType) {
            for (SupportedType type : values()) {
                if (type.databaseType == databaseType) {
                    return type;
                }
            }
            throw new BackingStoreException("Unknown value type " + databaseType);
        }
    }

    private final SecureDatabaseStore store;

    /**
     * @param context application or activity context
     * @param storeName the store's name, a simple file name
     */
    public SecureKeyValueStore(final Context context, final String storeName) {
        store = new SecureDatabaseStore(context, storeName, VERSION, new CreateDatabaseCallback() {
            @Override
            public void onCreate(final SecureDatabaseStore store) {
                store.executeUpdate("CREATE TABLE " + TABLE
                        + " (key TEXT PRIMARY KEY NOT NULL, value, valueType INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(final SecureDatabaseStore store, final int oldVersion, final int newVersion) {
            }
        });
    }

    /**
     * Opens the store with the key (a null or empty key uses a generated one).
     *
     * @throws OpenFailureException the store could not be opened, for instance with a wrong key
     */
    public void open(final byte[] encryptionKey) throws OpenFailureException {
        store.open(encryptionKey);
    }

    public boolean isOpen() {
        return store.isOpen();
    }

    public void close() {
        store.close();
    }

    /**
     * Closes the store and deletes its file and generated key.
     */
    public void deleteStore(final Context context) {
        store.deleteStore(context);
    }

    /**
     * Keeps the value under the key, replacing what was there; a null value removes the key.
     *
     * @throws IllegalArgumentException the value is not of a supported type
     */
    public void put(final String key, final Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        final ContentValues contentValues = new ContentValues();
        contentValues.put("key", key);
        SupportedType.ofValue(value).put(contentValues, value);
        store.executeInsert(TABLE, contentValues);
    }

    /**
     * The value kept under the key, or null when there is none.
     */
    public <T> T get(final String key) {
        try (SecureDatabaseResultSet resultSet =
                     store.executeQuery("SELECT value, valueType FROM " + TABLE + " WHERE key = ?", key)) {
            if (!resultSet.next()) {
                return null;
            }
            return SupportedType.ofDatabaseType(resultSet.getInt("valueType")).get(resultSet);
        }
    }

    public void remove(final String key) {
        store.executeUpdate("DELETE FROM " + TABLE + " WHERE key = ?", key);
    }
}
