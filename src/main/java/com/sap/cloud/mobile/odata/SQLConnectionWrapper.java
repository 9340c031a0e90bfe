package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.MutableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Class to wrap the {@link java.sql.Connection} class. 
 *
 */
class SQLConnectionWrapper {

    /** Dummy instance */
    static final SQLConnectionWrapper DUMMY = new SQLConnectionWrapper();

    /** Flag indicating that rollback is required */
    private boolean _rollbackOnly = false;

    /** Flag indicating if batching is to be used */
    private boolean allowBatching_ = false;

    /** Acquisition level */
    private int acquireLevel_ = 0;

    /** (Bookkeeping) Flag indicating whether this connection came from the connection pool.  */
    private boolean cameFromPool_ = false;

    /** (Bookkeeping) Flag indicating whether this connection can be returned to the connection pool */
    private boolean canBePooled_ = true;

    /** (Bookkeeping) Whether we're currently checking if something exists (so we won't re-enter) */
    private boolean checkingIfExists_ = false;

    /** Method object for use with ResultSet.getObject(columnIndex, type) */
    public Method getObjectMethod = null;

    /** Flag indicating that we've called {@code beginTransaction()} but not yet called {@code commit()} or {@code rollback()}. */
    private boolean inTransaction_ = false;

    /** (Bookkeeping) Transaction level (0 if no transaction is active) */
    private int transactionLevel_ = 0;

    /**
     * Flag, temporarily set, indicating that errors shouldn't be logged.
     * This flag is used to avoid logging spurious errors.
     */
    private boolean temporarilyAvoidLoggingErrors_ = false;

    /**
     * (Bookkeeping) Field used when accumulating batched {@code PreparedStatement} updates.
     */
    private int statementBatchCount_ = 0;

    /**
     * Accumulated batched update counts.
     */
    private IntList batchedUpdateCounts_;

    /**
     * (Bookkeeping) The timer used to control the cumulative period of time
     * for accumulating statement batches.
     */
    private MutableLong statementBatchTimer_ = new MutableLong();

    /**
     * (Bookkeeping) The statement (wrapper) used to accumulate batched
     * updates. Any additional statements that should be aggregated into the
     * batch must have exactly the same SQL as this one.
     */
    private SQLStatementWrapper statementBatch_;

    /** A cache of the database's prepared statement wrappers */
    private SQLStatementCache statementCache_ = SQLStatementCache.empty;

    /** The database provider */
    private SQLDatabaseProvider db_;

    /** The low-level JDBC connection */
    public Connection dbConn;

    /**
     * Begin a database transaction.
     */
    public void beginTransaction() {
        // Only one transaction may be open per connection; nesting is rejected rather than
        // counted, and transactionLevel_ is not consulted here.
        SQLDatabaseProvider db = getDb();
        if (getInTransaction()) {
            throw db.getException(null, "beginTransaction: transaction is already active");
        }
        if (db.getTraceRequests()) {
            db.trace("begin transaction");
        }
        try {
            // Turning auto-commit off is what opens the JDBC transaction; commit() and rollback()
            // turn it back on.
            dbConn.setAutoCommit(false);
            db.debugConnection(this, "setAutoCommit(false)");
        } catch (SQLException e) {
            throw db_.getException(new RuntimeSQLException(e), "beginTransaction");
        }
        // The flag is set only after setAutoCommit succeeds, so a failure here leaves the wrapper
        // outside a transaction.
        setInTransaction(true);
        //
        // Clear the rollback-only flag.
        //
        if (getRollbackOnly()) {
            db.rollbackTrace(
                    "Resetting the rollback-only flag at start of transaction (the flag was unexpectedly true, presumably due to prior failure).");
            setRollbackOnly(false);
        }

    }

    /**
     * Close this connection wrapper's underlying JDBC connection.
     */
    public void close() {
        try {
            // Safe to call repeatedly: dbConn is nulled after closing, so a second call does
            // nothing.
            if (dbConn != null) {
                dbConn.close();
                dbConn = null;
            }
        } catch (SQLException e) {
            throw db_.getException(new RuntimeSQLException(e), "SQLConnectionWrapper.close");
        }
    }

    /**
     * Close this connection wrapper's cached statements and clear the cache.
     */
    public void closeCachedStatements() {
        SQLStatementCache statementCache = getStatementCache();
        // The shared empty cache is never cleared or modified, so return before touching it.
        if (statementCache.isEmpty()) {
            return;
        }
        try {
            // If one statement's close throws, the remaining statements are not closed, but the
            // finally block still empties the cache.
            SQLStatementList values = statementCache.values();
            int length = values.length();
            for (int i = 0; i < length; ++i) {
                SQLStatementWrapper w = values.get(i);
                w.close();
            }
        } finally {
            statementCache.clear();
        }
    }

    /**
     * Commit the database's current transaction.
     * @exception DataStorageException if no transaction is active
     */
    public void commit() {
        SQLDatabaseProvider db = getDb();
        if (!getInTransaction()) {
            throw db.getException(null, "commit: no transaction is currently active");
        }
        // A rollback-only transaction is rolled back and the caller still gets an exception, so
        // commit() never returns normally in this case.
        if (getRollbackOnly()) {
            if (db.getTraceRollbacks()) {
                db.rollbackTrace("SQLConnectionWrapper.commit() will call SQLConnectionWrapper.rollback() because rollbackOnly flag is true.", 
                        SQLDatabaseException.stackTrace(), true);
            }
            rollback();
            throw db.getException(null, "Transaction was marked as rollback-only, so it was rolled back instead of being committed.");
        }
        // Any failure in this block, traced or not, marks the connection as unpoolable before
        // rethrowing.
        try {
            if (db.getTraceRequests()) {
                db.trace("commit");
            }
            try {
                dbConn.commit();
                // Restores auto-commit so the connection is back in its default mode for the next
                // user or the pool.
                dbConn.setAutoCommit(true);
                db.debugConnection(this, "post-commit: setAutoCommit(true)");
            } catch (SQLException e) {
                throw db_.getException(new RuntimeSQLException(e), "commit");
            }

        } catch (Throwable e) {
            // A failed commit leaves the connection unfit for reuse.
            setInTransaction(false);
            setCanBePooled(false);
            throw e;
        }
        // Cleared only after commit and the auto-commit reset both succeed; the failure path
        // clears it in the catch.
        setInTransaction(false);
    }

    /**
     * Execute a simple statement that does not take any parameters.
     * @param statement the statement to be executed
     */
    public void executeStatement(final String statement) {
        SQLStatementWrapper sw = null;
        try {
            sw = prepareStatement(statement);
            // The update count of a parameterless statement is not needed.
            int count = ((SQLStatementWrapper) NullableObject.getValue(sw)).execute();
            Ignore.valueOf_int(count);
        } finally {
            // The statement is closed even when execution throws.
            if (sw != null) {
                sw.close();
            }
        }
    }

    /**
     * Get the acquisition level
     */
    public final int getAcquireLevel() {
        return acquireLevel_;
    }

    /**
     * Get the allow-batching flag.
     */
    public final boolean getAllowBatching() {
        return allowBatching_;
    }

    /**
     * Get accumulated batched-update counts.
     */
    public final IntList getBatchedUpdateCounts() {
        return this.batchedUpdateCounts_;
    }

    /**
     * Get the came-from-pool flag
     */
    public final boolean getCameFromPool() {
        return cameFromPool_;
    }

    /**
     * Get the can-be-pooled flag.
     */
    public final boolean getCanBePooled() {
        return canBePooled_;
    }

    /**
     * Get the checking-if-exists flag.
     */
    public final boolean getCheckingIfExists() {
        return checkingIfExists_;
    }

    /**
     * Get the database provider.
     */
    public final SQLDatabaseProvider getDb() {
        // Fails if no provider has been set, instead of returning null.
        return (SQLDatabaseProvider) CheckProperty.isDefined(this, "db", db_);
    }

    /**
     * Return whether this wrapper's connection is currently participating in
     * a transaction.
     */
    public final boolean getInTransaction() {
        return inTransaction_;
    }

    /**
     * Get the mutable statement cache for this wrapper. If no cache is
     * currently defined for this wrapper, a new one will be created and
     * assigned to the wrapper.
     */
    SQLStatementCache getMutableStatementCache() {
        SQLStatementCache cache = getStatementCache();
        // Compared by identity with the shared empty sentinel, which must never receive entries; a
        // private cache replaces it on first use.
        if (cache == SQLStatementCache.empty) {
            cache = new SQLStatementCache();
            setStatementCache(cache);
        }
        return cache;
    }

    /**
     * Get the rollback-only flag.
     */
    public boolean getRollbackOnly() {
        return _rollbackOnly;
    }

    /**
     * Get the statement batch.
     */
    public final SQLStatementWrapper getStatementBatch() {
        return statementBatch_;
    }

    /**
     * Get the statement batch count.
     */
    public final int getStatementBatchCount() {
        return statementBatchCount_;
    }

    /**
     * Get the optional statement batch timer.
     */
    public final MutableLong getStatementBatchTimer() {
        return statementBatchTimer_;
    }

    /**
     * Get the statement cache.
     */
    public final SQLStatementCache getStatementCache() {
        return statementCache_;
    }

    /**
     * Get the flag indicating that errors should temporarily not be logged.
     * @return the avoid-logging-errors flag
     */
    public final boolean getTemporarilyAvoidLoggingErrors() {
        return temporarilyAvoidLoggingErrors_;
    }

    /**
     * Get the transaction level (0 if no transaction is active).
     */
    public final int getTransactionLevel() {
        return transactionLevel_;
    }

    /**
     * Return true if the wrapper is currently associated with a {@code Connection}.
     */
    public boolean isConnected() {
        return dbConn != null;
    }

    /**
     * Prepare a call statement. A wrapper containing the JDBC statement will
     * be created.
     * @param sql the SQL call to be executed
     * @return a wrapper containing the JDBC statement
     */
    public SQLStatementWrapper prepareCall(final String sql) {
        SQLDatabaseProvider db = getDb();
        if (db.getDebugConnections()) {
            db.debugConnection(this, "prepareCall(using)");
        }
        if (db.getTraceRequests()) {
            db.trace(sql);
        }
        SQLStatementWrapper sw = newStatementWrapper(db.schemaRequired(), this, db, sql);
        try {
            sw.ps = dbConn.prepareCall(sql);
        } catch (SQLException e) {
            throw db_.getException(new RuntimeSQLException(e), "prepareCall: " + sql);
        }
        return sw;
    }

    /**
     * Prepare a SQL statement, aggregating into a batch if the relevant
     * options have been selected
     * @param sql the SQL statement
     * @return the wrapper containing the (possibly batched) statement
     */
    public SQLStatementWrapper prepareStatement(final String sql) {
        SQLDatabaseProvider db = getDb();
        SQLStatementWrapper sw = getStatementBatch();
        if (sw != null) {
            // Same SQL as the pending batch: the caller gets the batch wrapper itself and the
            // batch count is incremented instead of preparing a new statement.
            if (StringOperator.equal(sw.getSql(), sql)) {
                if (db.getTraceRequests()) {
                    db.trace(CharBuffer.join2("adding to batch: ", sql));
                }
                int count = getStatementBatchCount();
                setStatementBatchCount(count + 1);
                return sw;
            }
            // Different SQL flushes the pending batch first, so batched updates run before the new
            // statement.
            db.executeBatch();
        }
        if (db.getDebugConnections()) {
            db.debugConnection(this, "prepareStatement(using)");
        }
        if (db.getTraceRequests()) {
            db.trace(sql);
        }
        sw = newStatementWrapper(db.schemaRequired(), this, db, sql);
        try {
            sw.ps = dbConn.prepareStatement(sql);
        } catch (SQLException e) {
            throw db_.getException(new RuntimeSQLException(e), "prepareStatement: " + sql);
        }
        // Only non-queries start a batch. The test is case-sensitive and needs the exact prefix
        // "select " with a trailing space; any other statement, including an upper-case SELECT, is
        // treated as batchable.
        if (getAllowBatching() && !StringFunction.startsWith(sql, "select ")) {
            setStatementBatch(sw);
            setStatementBatchCount(1);
        }
        return sw;
    }

    /**
     * Prepare a SQL statement that will return the generated key. On Oracle
     * the key column is named explicitly.
     * @param sql the SQL statement
     * @param key the key property
     * @return the prepared statement
     */
    public SQLStatementWrapper prepareStatementReturningKey(final String sql, final Property key) {
        SQLDatabaseProvider db = getDb();
        SQLDatabaseSchema schema = db.schemaRequired();
        if (db.getDebugConnections()) {
            db.debugConnection(this, "prepareStatementReturningKey(using)");
        }
        if (db.getTraceRequests()) {
            db.trace(sql);
        }
        SQLStatementWrapper sw = newStatementWrapper(schema, this, db, sql);
        try {
            // Oracle needs the key column named explicitly; other databases get the generic
            // generated-keys flag.
            if (schema.is_Oracle()) {
                String[] a = new String[] { key.getColumn() };
                sw.ps = dbConn.prepareStatement(sql, a);
            } else {
                sw.ps = dbConn.prepareStatement(sql, java.sql.Statement.RETURN_GENERATED_KEYS);
            }
        } catch (SQLException e) {
            throw db_.getException(new RuntimeSQLException(e), "prepareStatementReturningKey: " + sql);
        }
        return sw;
    }

    /**
     * Reset the connection and clear the rollback-only flag.
     */
    public void resetConnection() {
        // Drops the reference without closing it; the connection itself is not closed here.
        dbConn = null;
        setRollbackOnly(false);
    }

    /**
     * Roll back the database's current transaction.
     * @exception DataStorageException if no transaction is active
     */
    public void rollback() {
        SQLDatabaseProvider db = getDb();
        if (!getInTransaction()) {
            throw db.getException(null, "rollback: no transaction is currently active");
        }
        // This local hides the field of the same name; both refer to the same provider.
        SQLDatabaseProvider db_ = getDb();
        if (db_.getTraceRollbacks()) {
            db_.rollbackTrace("SQLConnectionWrapper.rollback() was called.", 
                    SQLDatabaseException.stackTrace(), true);
        }
        try {
            if (db_.getTraceRequests()) {
                db_.trace("rollback");
            }
            try {
                // The auto-commit reset happens only after a successful rollback.
                dbConn.rollback();
                dbConn.setAutoCommit(true);
                db.debugConnection(this, "post-rollback: setAutoCommit(true)");
            } catch (SQLException e) {
                throw db_.getException(new RuntimeSQLException(e), "rollback");
            }
        } catch (Throwable e) {
            // A failed rollback leaves the connection unfit for reuse.
            setInTransaction(false);
            setCanBePooled(false);
            throw e;
        }
        setInTransaction(false);

    }

    /**
     * Set the acquisition level.
     * @param value the acquisition level
     */
    public final void setAcquireLevel(final int value) {
        acquireLevel_ = value;
    }

    /** Set the allow-batching flag */
    public final void setAllowBatching(boolean value) {
        allowBatching_ = value;
    }

    /**
     * Set accumulated batched-update counts.
     * @param counts the counts
     */
    public final void setBatchedUpdateCounts(IntList counts) {
        batchedUpdateCounts_ = counts;
    }

    /**
     * Set the came-from-pool flag
     */
    public final void setCameFromPool(final boolean value) {
        cameFromPool_ = value;
    }

    /**
     * Set the can-be-pooled flag
     */
    public final void setCanBePooled(final boolean value) {
        canBePooled_ = value;
    }

    /**
     * Set the checking-if-exists flag.
     */
    public final void setCheckingIfExists(final boolean value) {
        checkingIfExists_ = value;
    }

    /**
     * Set the database provider.
     * @param value the provider
     */
    public final void setDb(final SQLDatabaseProvider value) {
        db_ = value;
    }

    /**
     * Set whether this wrapper's connection is currently participating in a
     * transaction.
     */
    public final void setInTransaction(final boolean value) {
        inTransaction_ = value;
    }

    /**
     * Set the rollback-only flag.
     */
    public void setRollbackOnly(final boolean value) {
        // Only setting the flag is traced; clearing it is silent.
        if (value) {
            SQLDatabaseProvider db = getDb();
            if (db.getTraceRollbacks()) {
                db.rollbackTrace("SQLConnectionWrapper.setRollbackOnly(true) was called.", 
                        SQLDatabaseException.stackTrace(), true);
            }
        }
        _rollbackOnly = value;
    }

    /**
     * Set the statement batch.
     * @param value the batch
     */
    public final void setStatementBatch(final SQLStatementWrapper value) {
        statementBatch_ = value;
    }

    /**
     * Set the statement batch count.
     * @param value the count
     */
    public final void setStatementBatchCount(final int value) {
        statementBatchCount_ = value;
    }

    /**
     * Set the optional statement batch timer.
     * @param value the timer
     */
    public final void setStatementBatchTimer(final MutableLong value) {
        statementBatchTimer_ = value;
    }

    /**
     * Set the statement cache.
     * @param value the cache
     */
    public final void setStatementCache(final SQLStatementCache value) {
        statementCache_ = value;
    }

    /**
     * Set the flag indicating that errors should temporarily not be logged.
     * @param value the avoid-logging-error flag
     */
    public final void setTemporarilyAvoidLoggingErrors(final boolean value) {
        temporarilyAvoidLoggingErrors_ = value;
    }

    /**
     * Set the transaction level
     */
    public final void setTransactionLevel(final int value) {
        transactionLevel_ = value;
    }

    /**
     * Error handling for unexpected arg types.
     * @param type invalid type
     */
    public void unexpectedType(DataType type) {
        // Always throws; it never returns normally.
        throw getDb().getException(null, CharBuffer.join2("unexpected data type: ", type.getName()));
    }

    /**
     * Create a new statement wrapper.
     * @param schema the database schema
     * @param wrapper the {@code SQLConnectionWrapper} wrapping the JDBC connection
     * @param db the database provider
     * @param sql the SQL statement
     * @return the statement wrapper
     */
    private static SQLStatementWrapper newStatementWrapper(final SQLDatabaseSchema schema, final SQLConnectionWrapper wrapper, final SQLDatabaseProvider db, final String sql) {
        // The wrapper records the schema, connection, provider and SQL; the JDBC statement is
        // attached by the caller.
        SQLStatementWrapper sw = new SQLStatementWrapper();
        sw.setSchema(schema);
        sw.setCw(wrapper);
        sw.setDb(db);
        sw.setSql(sql);
        return sw;
    }

}
