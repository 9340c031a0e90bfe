/*
 * Keeps released connections in a list used as a stack. releaseConnection turns a wrapper into a
 * new pooled entry and appends it. acquireConnection pops the most recently released entry and
 * hands its connection and statement cache back to a wrapper. Only the list operations are
 * synchronized on the pool, not the changes made to the wrapper.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;

import java.sql.Connection;

class SQLConnectionPool {

    /**
     * Returns true after filling the wrapper from a popped entry and marking it as pooled. Returns
     * false, with dbConn null and the pooled mark cleared, when nothing is stored.
     */
    public boolean acquireConnection(SQLConnectionWrapper wrapper) {
        SQLPooledConnection pooled = getLastConnection();
        if (pooled != null) {
            wrapper.dbConn = (Connection) pooled.getDbmsConnection();
            wrapper.setStatementCache(pooled.getStatementCache());
            wrapper.setCameFromPool(true);
            return true;
        } else {
            wrapper.dbConn = null;
            // With no pooled entry to reuse, Assert.isTrue requires the wrapper's statement cache
            // to be empty.
            Assert.isTrue(wrapper.getStatementCache().isEmpty(), "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/sql/SQLConnectionPool.xs:53:13");
            wrapper.setCameFromPool(false);
            return false;
        }
    }

    private void addLastConnection(SQLPooledConnection connection) {
        synchronized (this) {
            connections.add(connection);
        }
    }

    private SQLPooledConnection getLastConnection() {
        synchronized (this) {
            // The last element is read and removed under the same lock, so two callers cannot
            // receive the same entry.
            SQLPooledConnectionList list = connections;
            if (!list.isEmpty()) {
                SQLPooledConnection pooled = list.last();
                list.removeLast();
                return pooled;
            } else
                return null;
        }
    }

    public boolean isEmpty() {
        synchronized (this) {
            return connections.isEmpty();
        }
    }

    public void releaseConnection(SQLConnectionWrapper wrapper) {
        // The pool grows by one entry on every release, and this class puts no limit on its size.
        SQLPooledConnection pooled = new SQLPooledConnection(wrapper);
        addLastConnection(pooled);
    }

    private SQLPooledConnectionList connections = new SQLPooledConnectionList();
}
