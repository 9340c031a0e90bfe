package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;

/**
 * Value handler for the BYTE supported type. The byte is stored in its string form.
 */
class SecureKeyValueStore$SupportedType$2 implements SecureKeyValueStore.Value {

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
}
