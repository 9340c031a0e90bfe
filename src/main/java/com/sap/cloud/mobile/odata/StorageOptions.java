package com.sap.cloud.mobile.odata;

import javax.sql.DataSource;

/**
 * StorageOptions describes options for an offline store when opening the store.
 * <p>
 * To set optional values, construct a StorageOptions object
 * <br>
 * {@code StorageOptions options = new StorageOptions();}
 * <br>
 * and set the desired properties before passing it on.
 */
public class StorageOptions {

    /**
     * When set, this takes the place of the individual connection settings below; nothing in this
     * class checks or combines the two.
     */
    private DataSource dataSource;
    /**
     * Defaults to false; only setEmbedded changes it, and nothing in this class ties it to the
     * database file or URL settings.
     */
    private boolean isEmbedded_ = false;
    private String databaseFile_;
    private String databaseName_;
    /**
     * Held as a plain String for the life of this object, and getDatabasePassword returns that
     * same reference.
     */
    private String databasePassword_;
    private String databaseType_;
    private String databaseURL_;
    private String databaseUsername_;
    private String driverClass_;
    private String driverLibrary_;
    private String schemaName_;
    private String schemaVersion_;
    private String columnPrefix_;
    /**
     * Defaults to true, so table and column names may match SQL keywords unless a caller turns
     * quoting off.
     */
    private boolean quotedIdentifiers_ = true;
    private String backendETagColumn_ = "backend_etag";
    /**
     * Only used when storeBackendEtag_ is true; a backend ETag longer than this many characters
     * will not fit the column.
     */
    private int backendETagLength_ = 100;
    private String clientIDColumn_ = "client_id";
    private boolean createTables_ = true;
    private String tablePrefix_;
    private String tableSuffix_;
    private String isDeletedColumn_ = "is_deleted";
    private String lastModifiedColumn_ = "last_modified";
    private String offlineKeyColumn_ = "offline_key";
    private String offlineStateColumn_ = "offline_state";
    private String rowVersionColumn_ = "row_version";
    private boolean offlineLinks_ = false;
    private boolean poolConnections_ = false;
    /**
     * The default of 50000 is ten times longestNonLOB_ (5000), so complex values get a length
     * above the non-LOB limit unless either one is changed.
     */
    private int complexLength_ = 50000;
    /**
     * The default of 500 sits well under longestNonLOB_ (5000); raising it above that limit moves
     * unlimited strings past the non-LOB boundary.
     */
    private int defaultLength_ = 500;
    private int defaultPrecision_ = 25;
    private int variableScale_ = 10;
    /**
     * With precision 20 and scale 6, a duration keeps 6 fractional digits and 14 integer digits.
     */
    private int durationPrecision_ = 20;
    private int durationScale_ = 6;
    /**
     * String lengths up to this value may stay non-LOB, so complexLength_ (50000) lies beyond it
     * by default.
     */
    private int longestNonLOB_ = 5000;
    /**
     * This initializer reads STORE_BOOLEAN_AS_SQL_BOOLEAN before that constant's declaration. It
     * compiles and yields 0 because the constant is a compile-time value.
     */
    private int storeBooleanAsType_ = STORE_BOOLEAN_AS_SQL_BOOLEAN;
    /*
     * StoreBooleanAsType constants
     */
    public static final int STORE_BOOLEAN_AS_SQL_BOOLEAN = 0;
    /**
     * The three StoreBooleanAsType codes are 0, 1 and 2. setStoreBooleanAsType does not
     * range-check, so any other int is stored unchanged.
     */
    public static final int STORE_BOOLEAN_AS_NUMBER_1_0 = 1;
    public static final int STORE_BOOLEAN_AS_STRING_Y_N = 2;
    /**
     * Defaults to false, while the media ETag and media type flags below default to true.
     */
    private boolean storeBackendEtag_ = false;
    private boolean storeMediaEtag_ = true;
    private boolean storeMediaType_ = true;
    /**
     * Each suffix is appended to a column name, so the two suffixes must differ or the derived
     * columns would share a name.
     */
    private String mediaEtagColumnSuffix_ = "_etag";
    private String mediaTypeColumnSuffix_ = "_type";
    private String internalClobColumn_ = "internal_clob";
    private String internalDataColumn_ = "internal_data";
    private int internalDataLength_ = 200;
    private boolean storeInternalData_ = false;
    /**
     * Package-private and not settable by public callers; it defaults to false.
     */
    private boolean noConnection_ = false;


    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The column name that stores the HTTP ETag of the backend entity.
     * <p>
     * Default is {@code backend_etag}. Whether the backend ETag is stored is determined by
     * {@link #getStoreBackendEtag}.
     * @return column name
     */
    public final String getBackendETagColumn() {
        return backendETagColumn_;
    }


    /**
     * The length of the column that stores the HTTP ETag of the backend entity.
     * <p>
     * Default is 100. This is only relevant when {@link #getStoreBackendEtag} is {@code true}.
     * @return length of column
     */
    public final int getBackendETagLength() {
        return backendETagLength_;
    }

    /**
     * The column name that stores the client ID returned when creating an entity.
     * <p>
     * Default is {@code client_id}.
     * @return column name
     */
    public final String getClientIDColumn() {
        return clientIDColumn_;
    }

    /**
     * The column name prefix used when creating tables in the database.
     * <p>
     * Default is {@code null}.
     * @return column prefix
     */
    public final String getColumnPrefix() {
        return columnPrefix_;
    }

    /**
     * The length used for complex values.
     * <p>
     * Default is 50000.
     * @return length for complex values
     */
    public final int getComplexLength() {
        return complexLength_;
    }

    /**
     * When {@code true}, the store attempts to create tables and columns
     * used by the offline library.
     * <p>
     * Default is {@code true}.
     * @return whether to create store tables
     */
    public final boolean getCreateTables() {
        return createTables_;
    }

    /**
     * A path to a file on the device for the database location.
     * <p>
     * Default is {@code null}.
     * @return database file name
     */
    public final String getDatabaseFile() {
        return databaseFile_;
    }

    /**
     * A database name for the connection.
     * <p>
     * Default is {@code null}.
     * @return database name
     */
    public final String getDatabaseName() {
        return databaseName_;
    }

    /**
     * The database password for the database connection.
     * <p>
     * Default is {@code null}.
     * @return database password
     */
    public final String getDatabasePassword() {
        return databasePassword_;
    }

    /**
     * The type of the database for a connection, such as SAP HANA, and SAP ASE.
     * <p>
     * Default is {@code null}.
     * @return database type
     */
    public final String getDatabaseType() {
        return databaseType_;
    }

    /**
     * An IP address or domain name for the database.
     * <p>
     * Default is {@code null}.
     * @return database URL
     */
    public final String getDatabaseURL() {
        return databaseURL_;
    }

    /**
     * The database user name for the database connection.
     * <p>
     * Default is {@code null}.
     * @return database user name
     */
    public final String getDatabaseUsername() {
        return databaseUsername_;
    }

    /**
     * Default maximum length of string column types whose length is not further limited.
     * <p>
     * Default is 500.
     * @return default string length
     */
    public final int getDefaultLength() {
        return defaultLength_;
    }

    /**
     * Default precision of numeric column types whose precision is not further limited.
     * <p>
     * Default is 25.
     * @return default precision
     */
    public final int getDefaultPrecision() {
        return defaultPrecision_;
    }

    /**
     *  The Java class of the JDBC driver for the store.
     * <p>
     * Default is {@code null}.
     * @return driver class name
     */
    public final String getDriverClass() {
        return driverClass_;
    }

    /**
     *  The location of the JDBC driver for the store.
     * <p>
     * This can be just the jar file name or an absolute path. Default is {@code null}.
     * @return driver library path
     */
    public final String getDriverLibrary() {
        return driverLibrary_;
    }

    /**
     * Default precision for the duration OData simple type.
     * <p>
     * Default is 20.
     * @return simple duration precision
     */
    public final int getDurationPrecision() {
        return durationPrecision_;
    }

    /**
     * Default scale for the duration OData simple type.
     * <p>
     * Default is 6.
     * @return simple duration scale
     */
    public final int getDurationScale() {
        return durationScale_;
    }

    /**
     * Name of the internal CLOB column used to store developer-defined internal data.
     * <p>
     * If not specified, the default is "internal_clob".
     * @return name of internal CLOB column
     */
    public final String getInternalClobColumn() {
        return internalClobColumn_;
    }

    /**
     * Name of the internal column used to store developer-defined internal data.
     * <p>
     * If not specified, the default is "internal_data".
     * @return name of internal data column
     */
    public final String getInternalDataColumn() {
        return internalDataColumn_;
    }

    /**
     * Length of the internal column used to store developer-defined internal data.
     * <p>
     * If not specified, the default is 200.
     * @return length of internal data column
     */
    public final int getInternalDataLength() {
        return internalDataLength_;
    }

    /**
     *  The column name that stores the last modified timestamp of the entity in the offline store.
     * <p>If not specified, the default is "last_modified".
     * @return column name
     */
    public final String getLastModifiedColumn() {
        return lastModifiedColumn_;
    }

    /**
     * The maximum length for string types that are allowed to be non-LOB.
     * <p>
     * Default is 5000.
     * @return maximum length of a non-LOB string
     */
    public final int getLongestNonLOB() {
        return longestNonLOB_;
    }

    /**
     * Suffix for the column created when storing the media entity tag for a column.
     * <p>
     * Default is '_etag'.
     * @return string suffix of media entity tag column
     */
    public final String getMediaEtagColumnSuffix() {
        return mediaEtagColumnSuffix_;
    }

    /**
     * Suffix for the column created when storing the media entity content type for a column.
     * <p>
     * Default is '_type'.
     * @return string suffix of media type column
     */
    public final String getMediaTypeColumnSuffix() {
        return mediaTypeColumnSuffix_;
    }

    /**
     * Package-private, so only code in this package can read the no-connection flag.
     */
    final boolean getNoConnection() {
        return noConnection_;
    }

    /**
     * A common column stores the entity key for the offline store.
     * <p>
     * Default is {@code offline_key}.
     * @return column name of offline key
     */
    public final String getOfflineKeyColumn() {
        return offlineKeyColumn_;
    }

    /**
     * Check if the offline store will be used without live requests.
     * @return true if the offline store will be used without live requests
     */
    public final boolean getOfflineLinks() {
        return offlineLinks_;
    }

    /**
     * The column name that stores the offline state of the entity in the offline store
     * <p>
     * Default is {@code offline_state}.
     * @return column name of offline state
     */
    public final String getOfflineStateColumn() {
        return offlineStateColumn_;
    }

    /**
     * When {@code true}, connections are pooled for longer-lived use.
     * <p>
     * Default is {@code false}.
     * @return whether connections are pooled
     */
    public final boolean getPoolConnections() {
        return poolConnections_;
    }

    /**
     * When Quoted Identifiers is enabled, SQL keywords can be used as table and column names when creating an offline
     * store. If disabled, a table or column name in the metadata service should not match an SQL keyword.
     * <p>
     * Default is {@code true}.
     * @return whether quoted identifiers are allowed
     */
    public final boolean getQuotedIdentifiers() {
        return quotedIdentifiers_;
    }

    /**
     * The column name that stores the concurrency token of the entity in the offline store.
     * <p>
     * If not specified, the default is "row_version".
     * @return column name
     */
    public final String getRowVersionColumn() {
        return rowVersionColumn_;
    }

    /**
     * The schema name of the offline store database.
     * <p>
     * The default is {@code null}.
     * @return schema name
     */
    public final String getSchemaName() {
        return schemaName_;
    }

    /**
     * The schema version of the offline store database.
     * <p>
     * The default is {@code null}.
     * @return schema version number
     */
    public final String getSchemaVersion() {
        return schemaVersion_;
    }

    /**
     * When set to {@code true}, storing the entityTag value into the storage.
     * <p>
     * The default value is {@code false}. The column name is determined by {@link #getBackendETagColumn}.
     * @return boolean value to denote whether backend ETag columns would be added into the offline data stores
     */
    public final boolean getStoreBackendEtag() {
        return storeBackendEtag_;
    }

    /**
     * Preferred treatment of Boolean values in the offline store.
     * This allows clients to choose how Boolean values are stored in the
     * offline store: as SQL BOOLEAN, as a number or as a string.
     * <p>Valid values are {@link #STORE_BOOLEAN_AS_SQL_BOOLEAN},
     * {@link #STORE_BOOLEAN_AS_NUMBER_1_0}, and {@link #STORE_BOOLEAN_AS_STRING_Y_N}.
     * Default is {@link #STORE_BOOLEAN_AS_SQL_BOOLEAN}.
     * @return store boolean as constant
     */
    public final int getStoreBooleanAsType() {
        return storeBooleanAsType_;
    }

    /**
     * Check if support is provided for developer-defined internal data.
     * @return true if support is provided for developer-defined internal data.
     */
    public final boolean getStoreInternalData() {
        return storeInternalData_;
    }

    /**
     * When set to {@code true}, storing the mediaEntityTag value into the storage.
     * <p>
     * The default value is {@code true}. The column name suffix is determined by
     * {@link #getMediaEtagColumnSuffix}.
     * @return boolean value to denote whether media ETag columns would be added into the offline data stores
     */
    public final boolean getStoreMediaEtag() {
        return storeMediaEtag_;
    }

    /**
     * When set to {@code true}, storing the mediaEntityType value into the storage.
     * <p>
     * The default value is {@code true}. The column name suffix is determined by
     * {@link #getMediaTypeColumnSuffix}.
     * @return boolean value to denote whether media type columns would be added into the offline data stores
     */
    public final boolean getStoreMediaType() {
        return storeMediaType_;
    }

    /**
     * A prefix added to the start of the name of all tables created by the offline library.
     * <p>
     * Default is none.
     * @return table prefix
     */
    public final String getTablePrefix() {
        return tablePrefix_;
    }

    /**
     * A suffix added to the end of the name of all tables created by the offline library.
     * <p>
     * Default is none.
     * @return table suffix
     */
    public final String getTableSuffix() {
        return tableSuffix_;
    }

    /**
     * Default scale of numeric column types whose scale is unspecified.
     * <p>
     * Default is 10.
     * @return default scale for numeric column types whose scale is unspecified
     */
    public final int getVariableScale() {
        return variableScale_;
    }

    /**
     * The column name that stores the deleted flag of the entity in the offline store.
     * <p>If not specified, the default is "is_deleted".
     * @return column name
     */
    public final String isDeletedColumn() {
        // Named isDeletedColumn, yet it returns a column name rather than a boolean; its setter is
        // setDeletedColumn.
        return isDeletedColumn_;
    }

    public final boolean isEmbedded() {
        return isEmbedded_;
    }

    /**
     * The column name that stores the HTTP ETag of the backend entity.
     * <p>
     * Default is {@code backend_etag}. Whether the backend ETag is stored is determined by
     * {@link #setStoreBackendEtag}.
     * @param value name of column
     */
    public final void setBackendETagColumn(String value) {
        // Nothing here rejects null or empty names; any check is left to the code that builds the
        // tables.
        backendETagColumn_ = value;
    }

    /**
     * The length of the column that stores the HTTP ETag of the backend entity.
     * <p>
     * Default is 100. This is only relevant when {@link #getStoreBackendEtag} is {@code true}.
     * @param value length of column
     */
    public final void setBackendETagLength(int value) {
        backendETagLength_ = value;
    }

    /**
     * The column name that stores the client ID returned when creating an entity.
     * <p>
     * Default is {@code client_id}.
     * @param value name of column
     */
    public final void setClientIDColumn(String value) {
        clientIDColumn_ = value;
    }

    /**
     * The column name prefix used when creating tables in the database.
     * <p>
     * Default is {@code null}.
     * @param value prefix
     */
    public final void setColumnPrefix(String value) {
        columnPrefix_ = value;
    }

    /**
     * The length used for complex values.
     * <p>
     * Default is 50000.
     * @param value length for complex values
     */
    public final void setComplexLength(int value) {
        complexLength_ = value;
    }

    /**
     * When {@code true} (default), the store attempts to create tables and columns used
     * by the offline library. When {@code false}, it is expected that the tables
     * exist in order to open the store successfully.
     * @param value whether to create store tables
     */
    public final void setCreateTables(boolean value) {
        createTables_ = value;
    }

    /**
     * A path to a file on the device for the database location.
     * <p>
     * Default is {@code null}.
     * @param value database file name
     */
    public final void setDatabaseFile(String value) {
        databaseFile_ = value;
    }

    /**
     * A database name for the connection.
     * <p>
     * Default is {@code null}.
     * @param value database name
     */
    public final void setDatabaseName(String value) {
        databaseName_ = value;
    }

    /**
     * The database password for the database connection.
     * <p>
     * Default is {@code null}.
     * @param value database password
     */
    public final void setDatabasePassword(String value) {
        databasePassword_ = value;
    }

    /**
     * The type of the database for the database connection.
     * <p>
     * Default is {@code null}.
     * @param value database type
     */
    public final void setDatabaseType(String value) {
        databaseType_ = value;
    }

    /**
     * An IP address or domain name for the database.
     * <p>
     * Default is {@code null}.
     * @param value database URL
     */
    public final void setDatabaseURL(String value) {
        databaseURL_ = value;
    }

    /**
     * The database user name for the database connection.
     * <p>
     * Default is {@code null}.
     * @param value database user name
     */
    public final void setDatabaseUsername(String value) {
        databaseUsername_ = value;
    }

    /**
     * Default maximum length of string column types whose length is not further limited.
     * <p>
     * @param value length limit for simple string properties if not already limited
     */
    public final void setDefaultLength(int value) {
        defaultLength_ = value;
    }

    /**
     * Default precision of numeric column types whose precision is not further limited.
     * <p>
     * @param value precision for simple numeric properties if not already limited
     */
    public final void setDefaultPrecision(int value) {
        defaultPrecision_ = value;
    }

    /**
     *  The column name that stores the deleted flag of the entity in the offline store
     * <p>If not specified, the default is "is_deleted".
     * @param value column name
     */
    public final void setDeletedColumn(String value) {
        // Writes the field read by isDeletedColumn(); the getter and setter names do not mirror
        // each other.
        isDeletedColumn_ = value;
    }

    /**
     * The Java class of the JDBC driver for the store.
     * <p>
     * Default is {@code null}.
     * @param value name of driver class
     */
    public final void setDriverClass(String value) {
        driverClass_ = value;
    }

    /**
     * The location of the JDBC driver for the store.
     * <p>
     * This can be just the jar file name or an absolute path. Default is {@code null}.
     * @param value driver library path
     */
    public final void setDriverLibrary(String value) {
        driverLibrary_ = value;
    }

    /**
     * Default precision for the duration OData simple type.
     * <p>
     * @param value precision
     */
    public final void setDurationPrecision(int value) {
        durationPrecision_ = value;
    }

    /**
     * Default scale for the duration OData simple type.
     * <p>
     * @param value scale
     */
    public final void setDurationScale(int value) {
        durationScale_ = value;
    }

    /**
     * Whether or not the store is embedded.
     * @param value whether or not embedded should be used
     */
    public final void setEmbedded(boolean value) {
        isEmbedded_ = value;
    }

    /**
     * Name to use for the internal CLOB column used to store developer-defined internal data.
     * This column is distinct from and in addition to the internal data column.
     * <p>
     * If not specified, the default is "internal_clob".
     * @param _value name for internal CLOB column
     */
    public final void setInternalClobColumn(String _value) {
        internalClobColumn_ = _value;
    }

    /**
     * Name to use for the internal column used to store developer-defined internal data.
     * <p>
     * If not specified, the default is "internal_data".
     * @param _value name for internal data column
     */
    public final void setInternalDataColumn(String _value) {
        internalDataColumn_ = _value;
    }

    /**
     * Length to use for the internal column used to store developer-defined internal data.
     * <p>
     * If not specified, the default is 200.
     * @param _value length for internal data column
     */
    public final void setInternalDataLength(int _value) {
        internalDataLength_ = _value;
    }

    /**
     * The column name that stores the last modified timestamp of the entity in the offline store.
     * <p>If not specified, the default is "last_modified".
     * @param value name of column
     */
    public final void setLastModifiedColumn(String value) {
        lastModifiedColumn_ = value;
    }

    /**
     * The maximum length for string types that are allowed to be non-LOB.
     * <p>
     * Default is 5000.
     * @param value maximum length of a non-LOB string
     */
    public final void setLongestNonLOB(int value) {
        longestNonLOB_ = value;
    }

    /**
     * Suffix for the column created when storing the media entity tag for a column.
     * <p>
     * Default is '_etag'.
     * @param value string suffix of media entity tag column
     */
    public final void setMediaEtagColumnSuffix(String value) {
        mediaEtagColumnSuffix_ = value;
    }

    /**
     * Suffix for the column created when storing the media entity content type for a column.
     * <p>
     * Default is '_type'.
     * @param value string suffix of media type column
     */
    public final void setMediaTypeColumnSuffix(String value) {
        mediaTypeColumnSuffix_ = value;
    }

    /**
     * Package-private counterpart of getNoConnection.
     */
    final void setNoConnection(boolean value) {
        noConnection_ = value;
    }

    /**
     * A common column stores the entity key for the offline store.
     * <p>
     * Default is {@code offline_key}.
     * @param value name of this column
     */
    public final void setOfflineKeyColumn(String value) {
        offlineKeyColumn_ = value;
    }

    /**
     * Set whether or not the offline store will be used without live requests.
     * @param value true if the offline store will be used without live requests
     */
    public final void setOfflineLinks(boolean value) {
        offlineLinks_ = value;
    }

    /**
     * The column name that stores the offline state of the entity in the offline store
     * <p>
     * Default is {@code offline_state}.
     * @param value database column name of offline state
     */
    public final void setOfflineStateColumn(String value) {
        offlineStateColumn_ = value;
    }

    /**
     * {@code true} to pool connections for longer use, or {@code false} (default) otherwise.
     * @param value whether connections are pooled
     */
    public final void setPoolConnections(boolean value) {
        poolConnections_ = value;
    }

    /**
     * When Quoted Identifiers is enabled, SQL keywords can be used as table and column names when creating an
     * offline store. If disabled, a table or column name in the metadata service should not match an SQL keyword.
     * <p>
     * Default is {@code true}.
     * @param value whether quoted identifiers are allowed
     */
    public final void setQuotedIdentifiers(boolean value) {
        quotedIdentifiers_ = value;
    }

    /**
     * The column name that stores the concurrency token of the entity in the offline store.
     * <p>
     * If not specified, the default is "row_version".
     * @param value name of column
     */
    public final void setRowVersionColumn(String value) {
        rowVersionColumn_ = value;
    }

    /**
     * The schema name of the offline store database.
     * <p>
     * The default is {@code null}.
     * @param value schema name
     */
    public final void setSchemaName(String value) {
        schemaName_ = value;
    }

    /**
     * The schema version of the offline store database.
     * <p>
     * The default is {@code null}.
     * @param value schema version number
     */
    public final void setSchemaVersion(String value) {
        schemaVersion_ = value;
    }

    /**
     * When set to {@code true}, storing the entityTag value into the storage.
     * <p>
     * The default value is {@code false}. The column name is determined by {@link #getBackendETagColumn}.
     * @param value boolean value to denote whether backend ETag columns would be added into the offline data stores
     */
    public final void setStoreBackendEtag(boolean value) {
        storeBackendEtag_ = value;
    }

    /**
     * Preferred treatment of Boolean values in the offline store.
     * This allows clients to choose how Boolean values are stored in the
     * offline store: as SQL BOOLEAN, as a number or as a string.
     * <p>Valid values are {@link #STORE_BOOLEAN_AS_SQL_BOOLEAN},
     * {@link #STORE_BOOLEAN_AS_NUMBER_1_0}, and {@link #STORE_BOOLEAN_AS_STRING_Y_N}.
     * Default is {@link #STORE_BOOLEAN_AS_SQL_BOOLEAN}.
     * @param value boolean as constant
     */
    public final void setStoreBooleanAsType(int value) {
        // Stores the value without checking it against the three STORE_BOOLEAN_AS constants.
        storeBooleanAsType_ = value;
    }

    /**
     * Set whether support is provided for developer-defined internal data.
     * @param _value true to provide support for developer-defined internal data.
     */
    public final void setStoreInternalData(boolean _value) {
        storeInternalData_ = _value;
    }

    /**
     * When set to {@code true}, storing the mediaEntityTag value into the storage.
     * <p>
     * The default value is {@code true}. The column name suffix is determined by
     * {@link #getMediaEtagColumnSuffix}.
     * @param value boolean value to denote whether media ETag columns would be added into the offline data stores
     */
    public final void setStoreMediaEtag(boolean value) {
        storeMediaEtag_ = value;
    }

    /**
     * When set to {@code true}, storing the mediaEntityType value into the storage.
     * <p>
     * The default value is {@code true}. The column name suffix is determined by
     * {@link #getMediaTypeColumnSuffix}.
     * @param value boolean value to denote whether media type columns would be added into the offline data stores
     */
    public final void setStoreMediaType(boolean value) {
        storeMediaType_ = value;
    }

    /**
     * A prefix added to the start of the name of all tables created by the offline library.
     * <p>
     * Default is none.
     * @param value table prefix
     */
    public final void setTablePrefix(String value) {
        tablePrefix_ = value;
    }

    /**
     * A suffix added to the end of the name of all tables created by the offline library.
     * <p>
     * Default is none.
     * @param value table suffix
     */
    public final void setTableSuffix(String value) {
        tableSuffix_ = value;
    }

    /**
     * Default scale of numeric column types whose scale is unspecified.
     * <p>
     * @param value scale for numeric column types whose scale is unspecified
     */
    public final void setVariableScale(int value) {
        variableScale_ = value;
    }
}
