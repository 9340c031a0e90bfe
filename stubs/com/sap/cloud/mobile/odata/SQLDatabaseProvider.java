// Plain stand-in for the SDK's SQLDatabaseProvider (missing from the tree): the JDBC store under
// CloudSyncProvider. No job uses it and this build has no SQL database behind it: it keeps its
// settings and metadata, and every call that needs the database throws SQLDatabaseException.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.LoggerFactory;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

/**
 * Keeps the service name, a logger, metadata and option flags in plain fields, and every database
 * operation throws the SQLDatabaseException built by unavailable(); inTransaction and the schema,
 * constraint and debug getters give a fixed false instead.
 */
public class SQLDatabaseProvider {

    /**
     * The databaseURL argument is ignored here, whereas the SDK class uses it to reach its
     * database; only the service name and the logger are kept.
     */
    public SQLDatabaseProvider(String serviceName, String databaseURL) {
        _serviceName = serviceName;
        _logger = LoggerFactory.getLogger("sap.xs.odata.sql");
    }

    private SQLDatabaseException unavailable() {
        return SQLDatabaseException.withMessage("SQLDatabaseProvider has no SQL database in this build.");
    }

    // Settings and metadata

    public String getServiceName() { return _serviceName; }

    public Logger getLogger() { return _logger; }

    public StorageOptions getStorageOptions() { return _storageOptions; }

    public void applyDefaultStorageOptions() { }

    public CsdlDocument getMetadata() { return _metadata; }

    public void setMetadata(CsdlDocument value) { _metadata = value; }

    public boolean hasMetadata() { return _metadata != null; }

    public void unloadMetadata() { _metadata = null; }

    public String getEncryptionKey() { return _encryptionKey; }

    public void setEncryptionKey(String value) { _encryptionKey = value; }

    public boolean getEnableRowVersioning() { return _enableRowVersioning; }

    public void setEnableRowVersioning(boolean value) { _enableRowVersioning = value; }

    public void setMaintainVersionColumns(boolean value) { _maintainVersionColumns = value; }

    public boolean getUseClientProvidedKeys() { return _useClientProvidedKeys; }

    public void setUseClientProvidedKeys(boolean value) { _useClientProvidedKeys = value; }

    public void setSelectAfterCreate(boolean value) { _selectAfterCreate = value; }

    public void setSelectAfterUpdate(boolean value) { _selectAfterUpdate = value; }

    public boolean getTraceRequests() { return _traceRequests; }

    public void setTraceRequests(boolean value) { _traceRequests = value; }

    public boolean getTraceWithData() { return _traceWithData; }

    public void setTraceWithData(boolean value) { _traceWithData = value; }

    public boolean getTraceRollbacks() { return false; }

    public boolean getDebugConnections() { return false; }

    public boolean getFlattenComplexProperties() { return false; }

    public boolean getGenerateForeignKeyConstraints() { return false; }

    public boolean getGenerateUniqueConstraints() { return false; }

    public boolean getAutoGenerateKeys() { return false; }

    public boolean getCanModifySchema() { return false; }

    public boolean getCreatingSchema() { return false; }

    public boolean getUpdatingSchema() { return false; }

    public boolean getVerifyingSchema() { return false; }

    // Tracing and errors

    public void trace(String message) { if (_traceRequests) _logger.debug(message); }

    public void traceIndent(String message) { trace(message); }

    public void warn(String message) { _logger.warn(message); }

    public void rollbackTrace(String message) { trace(message); }

    public void rollbackTrace(String message, SQLDatabaseException cause, boolean noStack) { _logger.debug(message, cause, noStack); }

    public void debugConnection(SQLConnectionWrapper connection, String message) { trace(message); }

    public SQLDatabaseException getException(RuntimeSQLException cause, String message) {
        return cause == null ? SQLDatabaseException.withMessage(message) : SQLDatabaseException.withCauseAndMessage(cause, message);
    }

    public SQLDatabaseException getExceptionForConnection(SQLConnectionWrapper connection, RuntimeSQLException cause, String message) {
        return getException(cause, message);
    }

    public void injectException(String testId, DataException exception) { throw unavailable(); }

    // Database work: none without a database

    public SQLDatabaseSchema schemaRequired() { throw unavailable(); }

    public void createSchema() { throw unavailable(); }

    public void openConnection() { throw unavailable(); }

    public void closeConnection() { throw unavailable(); }

    public SQLConnectionWrapper acquireConnection() { throw unavailable(); }

    public void releaseConnection(SQLConnectionWrapper connection) { throw unavailable(); }

    public boolean inTransaction() { return false; }

    public void beginTransaction() { throw unavailable(); }

    public void commit() { throw unavailable(); }

    public void rollback() { throw unavailable(); }

    public void transaction(Action0 action) { throw unavailable(); }

    public void executeBatch() { throw unavailable(); }

    public QueryResult executeQuery(DataQuery query) { throw unavailable(); }

    public QueryResult executeQuery(DataQuery query, HttpHeaders headers, RequestOptions options) { throw unavailable(); }

    public void createEntity(EntityValue entity) { throw unavailable(); }

    public void createEntity(EntityValue entity, HttpHeaders headers, RequestOptions options) { throw unavailable(); }

    public RuntimeException createEntityReturningError(EntityValue entity) { throw unavailable(); }

    public void updateEntity(EntityValue entity) { throw unavailable(); }

    public void deleteEntity(EntityValue entity) { throw unavailable(); }

    public void deleteEntity(EntityValue entity, HttpHeaders headers, RequestOptions options) { throw unavailable(); }

    public void deleteByQuery(DataQuery query) { throw unavailable(); }

    public void loadProperty(Property property, EntityValue entity) { throw unavailable(); }

    public ByteStream downloadStream(EntityValue entity, StreamLink link) { throw unavailable(); }

    public void uploadStream(EntityValue entity, StreamLink link, ByteStream stream) { throw unavailable(); }

    public void deleteStream(EntityValue entity, StreamLink link) { throw unavailable(); }

    public long parseRowVersion(String entityTag) { throw unavailable(); }

    public String formatEntityTag(long rowVersion) { throw unavailable(); }

    private final String _serviceName;

    private final Logger _logger;

    private final StorageOptions _storageOptions = new StorageOptions();

    private CsdlDocument _metadata;

    private String _encryptionKey;

    private boolean _enableRowVersioning;

    private boolean _maintainVersionColumns;

    private boolean _useClientProvidedKeys;

    private boolean _selectAfterCreate;

    private boolean _selectAfterUpdate;

    private boolean _traceRequests;

    private boolean _traceWithData;
}
