package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * Holds a DBMS connection and its statement cache after they are taken over from a wrapper, so the
 * pair can be kept apart from that wrapper.
 */
class SQLPooledConnection {
    
    private SQLStatementCache statementCache_;
    
    private Object dbmsConnection_;
    
    // Takes over the statement cache and dbms connection from the given SQLConnectionWrapper.
    public SQLPooledConnection(SQLConnectionWrapper connection) {
        
        // The cache is read before the wrapper's field is reset; swapping the order would capture
        // the empty cache.
        setStatementCache(connection.getStatementCache());
        
        // Detach the statement cache from the wrapper
        connection.setStatementCache(SQLStatementCache.empty);
        
        // The dbConn field is read first and nulled afterwards, so only this object keeps the
        // handle and the wrapper cannot use or close it later.
        setDbmsConnection(connection.dbConn);
        
        // Detach the dbms connection from the wrapper
        connection.dbConn = null;
    }
    
    // Assigns the statement cache.
    public final void setStatementCache(SQLStatementCache statementCache) { statementCache_ = statementCache; }
    
    // Assigns the database-specific connection.
    public final void setDbmsConnection(Object dbmsConnection) { dbmsConnection_ = dbmsConnection; }
    
    // Returns the database-specific connection.
    public final Object getDbmsConnection() { return CheckProperty.isDefined(this, "dbmsConnection", dbmsConnection_); }
    
    // Returns the statement cache.
    public final SQLStatementCache getStatementCache() { return (SQLStatementCache) CheckProperty.isDefined(this, "statementCache", statementCache_); }
}
