package com.sap.cloud.mobile.foundation.securestore;

import android.database.sqlite.SQLiteException;

import java.io.Closeable;

/**
 * A cursor for iterating over the result of a SQL query. Typically created by {@link SecureDatabaseStore#executeQuery}.
 * This class can be closed. If a result set is used by multiple threads, it is up to the caller to provide any
 * concurrency semantics.
 */
public final class SecureDatabaseResultSet implements Closeable {
    /**
     * Takes ownership of the cursor; close() releases it.
     */
    SecureDatabaseResultSet(net.sqlcipher.Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * Advances the cursor to the next row.
     *
     * @return {@code true} if the cursor advanced successfully, {@code false} if there were no more rows.
     *
     * @throws BackingStoreException error occurred during iteration
     * @throws FileClosedException database is closed
     */
    public boolean next() {
	// Every accessor first checks the cursor, so any use after close() throws FileClosedException.
	checkValid();
	try {
	    return cursor.moveToNext();
	} catch (SQLiteException ex) {
	    throw new BackingStoreException("#next: Got Exception: ", ex);
	}
    }

    /**
     * Returns the zero-based index of the given column name.
     *
     * @param columnName the name of the target column. This value must not be {@code null}.
     *
     * @return value of column name
     *
     * @throws BackingStoreException thrown when column name is not found
     * @throws FileClosedException database is closed
     */
    public int columnIndex(final String columnName) {
	checkValid();
	int index = cursor.getColumnIndex(columnName);
	// getColumnIndex returns -1 for an unknown name, which is turned into a BackingStoreException
	// here.
	if (index == -1) {
	    throw new BackingStoreException("Column index not found for column name " + columnName);
	}
	return index;
    }

    /**
     * Returns name of a column for a given column index.
     *
     * @param columnIndex zero-based index of the column
     *
     * @return column name
     *
     * @throws BackingStoreException thrown when column index cannot be found in query result
     * @throws FileClosedException database is closed
     */
    public String columnName(final int columnIndex) {
	checkValid();
	try {
	    return cursor.getColumnName(columnIndex);
	} catch (ArrayIndexOutOfBoundsException ex) {
	    throw new BackingStoreException("Column name not found for column index " + columnIndex, ex);
	}
    }

    /**
     * Returns count of rows in the result set.
     *
     * @return number of rows in the result
     *
     * @throws FileClosedException database is closed
     */
    public int count() {
	checkValid();
	try {
	    return cursor.getCount();
	} catch (SQLiteException ex) {
	    throw new BackingStoreException("#count: Got Exception: " + ex.getMessage(), ex);
	}
    }

    /**
     * Returns {@code true} if the value of the column at {@code columnIndex} is {@code null}.
     *
     * @param columnIndex column index
     *
     * @return {@code true} if column value is null.
     *
     * @throws FileClosedException database is closed
     */
    public boolean isColumnValueNull(final int columnIndex) {
	checkValid();
	return cursor.isNull(columnIndex);
    }

    /**
     * Returns {@code true} if the value of the column at {@code columnName} is {@code null}.
     *
     * @param columnName column name
     *
     * @return {@code true} if column value is null.
     *
     * @throws BackingStoreException thrown when column name is not found
     * @throws FileClosedException database is closed
     */
    public boolean isColumnValueNull(final String columnName) {
	return isColumnValueNull(this.columnIndex(columnName));
    }

    /**
     * Returns the String value of a column.
     *
     * @param columnIndex column index
     *
     * @return column value
     *
     * @throws FileClosedException database is closed
     */
    public String getString(final int columnIndex) {
	checkValid();
	// A SQL NULL comes back as null rather than a default value; the other typed getters follow
	// the same rule.
	return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
    }

    /**
     * Returns the String value of a column.
     *
     * @param columnName column name
     *
     * @return column value
     *
     * @throws BackingStoreException thrown when column name is not found
     * @throws FileClosedException database is closed
     */
    public String getString(final String columnName) {
    return this.getString(this.columnIndex(columnName));
    }

    /**
     * Returns the Integer value of a column.
     *
     * @param columnIndex column index
     *
     * @return column value
     *
     * @throws FileClosedException database is closed
     */
    public Integer getInt(final int columnIndex) {
	checkValid();
	return cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex);
	
    }

    /**
     * Returns the Integer value of a column.
     *
     * @param columnName column name
     *
     * @return column value
     *
     * @throws BackingStoreException thrown when column name is not found
     * @throws FileClosedException database is closed
     */
    public Integer getInt(final String columnName) {
    return this.getInt(this.columnIndex(columnName));
    }

    /**
     * Returns the Blob (byte array) value of a column.
     *
     * @param columnIndex column index
     *
     * @return column value
     *
     * @throws FileClosedException database is closed
     */
    public byte[] getBlob(final int columnIndex) {
	checkValid();
	return cursor.isNull(columnIndex) ? null : cursor.getBlob(columnIndex);
    }

    /**
     * Returns the Blob (byte array) value of a column.
     *
     * @param columnName column name
     *
     * @return column value
     *
     * @throws BackingStoreException thrown when column name is not found
     * @throws FileClosedException database is closed
     */
    public byte[] getBlob(final String columnName) {
    return this.getBlob(this.columnIndex(columnName));
    }

    /**
     * Returns the Short value of a column.
     *
     * @param columnIndex column index
     *
     * @return column value
     *
     * @throws FileClosedException database is closed
     */
    public Short getInt16(final int columnIndex) {
	checkValid();
	return cursor.isNull(columnIndex) ? null : cursor.getShort(columnIndex);
    }

    /**
     * Returns the Short value of a column.
     *
     * @param columnName column name
     *
     * @return column value
     *
     * @throws FileClosedException database is closed
     * @throws BackingStoreException thrown when column name is not found
     */
    public Short getInt16(final String columnName) {
    return this.getInt16(this.columnIndex(columnName));
    }

    /**
     * Returns the Long value of a column.
     *
     * @param columnIndex column index
     *
     * @return column value
     *
     * @throws FileClosedException database is closed
     */
    public Long getInt64(final int columnIndex) {
	checkValid();
	return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex);
    }

    /**
     * Returns the Long value of a column.
     *
     * @param columnName column name
     *
     * @return column value
     *
     * @throws BackingStoreException thrown when column name is not found
     * @throws FileClosedException database is closed
     */
    public Long getInt64(final String columnName) {
    return this.getInt64(this.columnIndex(columnName));
    }

    /**
     * Returns the Double value of a column.
     *
     * @param columnIndex column index
     *
     * @return column value
     *
     * @throws FileClosedException database is closed
     */
    public Double getDouble(final int columnIndex) {
	checkValid();
	return cursor.isNull(columnIndex) ? null : cursor.getDouble(columnIndex);
    }

    /**
     * Returns the Double value of a column.
     *
     * @param columnName column name
     *
     * @return column value
     *
     * @throws BackingStoreException thrown when column name is not found
     * @throws FileClosedException database is closed
     */
    public Double getDouble(final String columnName) {
    return this.getDouble(this.columnIndex(columnName));
    }

    /**
     * Returns the Float value of a column.
     *
     * @param columnIndex column index
     *
     * @return column value
     *
     * @throws FileClosedException database is closed
     */
    public Float getFloat(final int columnIndex) {
	checkValid();
	return cursor.isNull(columnIndex) ? null : cursor.getFloat(columnIndex);
    }

    /**
     * Returns the Float value of a column.
     *
     * @param columnName column name
     *
     * @return column value
     *
     * @throws BackingStoreException thrown when column name is not found
     * @throws FileClosedException database is closed
     */
    public Float getFloat(final String columnName) {
    return this.getFloat(this.columnIndex(columnName));
    }

    /**
     * Closes the result set.
     */
    @Override
    public void close() {
	// Calling close() more than once is harmless, because the cursor is cleared after the first
	// call.
	if (cursor != null) {
	    cursor.close();
	    cursor = null;
	}
    }

    /**
     * Returns the Boolean value of a column, derived from its numeric value.
     *
     * @param columnName column name
     *
     * @return column value
     *
     * @throws BackingStoreException thrown when column name is not found
     * @throws FileClosedException database is closed
     */
    public boolean getBoolean(final String columnName) {
    return this.getBoolean(this.columnIndex(columnName));
    }

    /**
     * Returns the Boolean value of a column. A true/false is returned
     *
     * @param columnIndex column index
     *
     * @return column value
     *
     * @throws FileClosedException database is closed
     */
    public boolean getBoolean(final int columnIndex) {
    // Any non-zero number counts as true. A NULL column makes getInt return null, so this line
    // throws NullPointerException.
    return this.getInt(columnIndex).intValue() != 0;
    }

    private void checkValid() {
	if (cursor == null || cursor.isClosed()) {
	    throw new FileClosedException("ResultSet is not valid-- Database file is closed.");
	}
    }

    /**
     * -------------------------------- INTERNAL --------------------------------
     */
    net.sqlcipher.Cursor getCursor() {
	return cursor;
    }

    void setCursor(net.sqlcipher.Cursor cursor) {
	this.cursor = cursor;
    }

    private net.sqlcipher.Cursor cursor;
}
