package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFunction;

/**
 * Class to generate key values when writing to the database.
 */
class SQLKeyGenerator {

    /** The maximum number of keys to generate at once from the database */
    private int batchSize_ = 0;

    /** The next key value to use */
    private long fromKey = 0L;

    /** The database provider */
    private SQLDatabaseProvider database_;

    /** The database schema associated with the key generator */
    private SQLDatabaseSchema schema_;

    /** The database sequence used to generate keys */
    private String sequence_ = "";

    /** The last available value in the batch of keys just obtained from the database */
    private long toKey = 0L;

    /**
     * Generate the next (32-bit) key to be used.
     * @return the key
     */
    public int generateIntKey() {
        long lkey = generateLongKey();
        // Keys above Integer.MAX_VALUE cannot be narrowed safely, so the int range counts as
        // exhausted.
        if (lkey > Integer.MAX_VALUE) {
            throw getDatabase().getException(null, "Numeric overflow encountered during 32-bit key generation. The available key range has been exhausted.");
        }
        return (int)lkey;
    }

    /**
     * Generate the next (64-bit) key to be used.
     * @return the key
     */
    public long generateLongKey() {
        // Serializes callers so no two receive the same key from the cached range.
        synchronized (this) {
            // Example: batch size 10 and a sequence value of 100. This fetch returns 100, and
            // later calls return 101 through 107 before the next fetch.
            if (fromKey < toKey) {
                long result = fromKey;
                fromKey++;
                return result;
            }
            SQLDatabaseProvider database = getDatabase();
            SQLDatabaseSchema schema = getSchema();
            String sequence = getSequence();
            SQLStatementWrapper ps = null;
            SQLResultSetWrapper rs = null;
            long from;
            SQLConnectionWrapper cw = database.acquireConnection();
            try {
                CharBuffer qq = new CharBuffer();
                qq.append("select ");
                // H2 versions other than 1 use "next value for"; all other databases, including H2
                // version 1, use "<sequence>.nextval".
                if (schema.is_H2() && !schema.is_H2V1()) {
                    // H2 versions other than 1 use the SQL-standard "next value for" syntax
                    qq.append("next value for ");
                    qq.append(sequence);
                } else {
                    qq.append(sequence);
                    qq.append(".nextval");
                }
                // HANA needs a FROM clause, so the one-row table dummy is used.
                if (schema.is_HANA()) {
                    qq.append(" from dummy");
                }
                try {
                    ps = cw.prepareStatement(qq.toString());
                    rs = ((SQLStatementWrapper)NullableObject.getValue(ps)).executeQuery();
                    if (((SQLResultSetWrapper)NullableObject.getValue(rs)).next()) {
                        from = LongValue.unwrap(((SQLResultSetWrapper)NullableObject.getValue(rs)).getValue(1, "key", BasicType.LONG));
                    } else {
                        from = 0;
                    }
                } finally {
                    if (rs != null) {
                        ((SQLResultSetWrapper)rs).close();
                    }
                    if (ps != null) {
                        ((SQLStatementWrapper)ps).close();
                    }
                }
                // A zero key is treated like an empty result and reported as a failure.
                if (from == 0) {
                    throw database.getException(null, CharBuffer.join2("Key generation query didn't return a key: ", ObjectFunction.toString(qq)));
                }
                // The key just fetched is returned now, so the cached range starts one above it.
                fromKey = from + 1L;  // Use one of the keys immediately
                toKey = (from + batchSize_) - 1L;
                return from;
            } finally {
                // The connection is released whether key generation succeeds or fails.
                database.releaseConnection(cw);
            }
        }
    }

    /**
     * Get the batch size.
     */
    public final int getBatchSize() {
        return batchSize_;
    }

    /**
     * Get the database provider.
     */
    public final SQLDatabaseProvider getDatabase() {
        return (SQLDatabaseProvider) CheckProperty.isDefined(this, "database", database_);
    }

    /**
     * Get the database schema.
     */
    public final SQLDatabaseSchema getSchema() {
        return (SQLDatabaseSchema) CheckProperty.isDefined(this, "schema", schema_);
    }

    /**
     * Get the database sequence used to generate keys.
     */
    public final String getSequence() {
        return sequence_;
    }

    /**
     * Set the batch size.
     * @param value the batch size
     */
    public final void setBatchSize(final int value) {
        batchSize_ = value;
    }

    /**
     * Set the database provider.
     * @param value the database provider
     */
    public final void setDatabase(final SQLDatabaseProvider value) {
        database_ = value;
    }

    /**
     * Set the database schema.
     * @param value the database schema
     */
    public final void setSchema(final SQLDatabaseSchema value) {
        schema_ = value;
    }

    /**
     * Set the database sequence used to generate keys.
     * @param value the database sequence
     */
    public final void setSequence(final String value) {
        sequence_ = value;
    }

}
