package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * Contains conversion, network and database interaction metrics for an entity set.
 */
public class EntitySetMetrics {

    /**
     * Returns the total number of bytes downloaded to update this entity set's delta queue.
     */
    public final DataMetric getDeltaDownloadBytes() { return (DataMetric)CheckProperty.isDefined(this, "deltaDownloadBytes", deltaDownloadBytes_); }
    /**
     * Stays null until setDeltaDownloadBytes is called, since the constructor assigns no field.
     * The getter passes this field to CheckProperty.isDefined under the name "deltaDownloadBytes",
     * so that string must match the property name.
     */
    private DataMetric deltaDownloadBytes_;

    /**
     * Returns the total number of gzip bytes downloaded to update this entity set's delta queue.
     */
    public final DataMetric getDeltaDownloadBytes_gzip() { return (DataMetric)CheckProperty.isDefined(this, "deltaDownloadBytes_gzip", deltaDownloadBytes_gzip_); }
    /**
     * The gzip counterpart of deltaDownloadBytes_. The two are kept as separate metrics and
     * neither is derived from the other.
     */
    private DataMetric deltaDownloadBytes_gzip_;

    /**
     * Returns the number of rows inserted into this entity set's delta queue.
     */
    public final DataMetric getDeltaDownloadRows() { return (DataMetric)CheckProperty.isDefined(this, "deltaDownloadRows", deltaDownloadRows_); }
    /**
     * Counts rows placed into the delta queue. Rows applied to the entity set's table from that
     * queue are counted in sqlDeltaDownloadRows_.
     */
    private DataMetric deltaDownloadRows_;

    /**
     * Returns the total time (in seconds) downloading to this entity set's delta queue.
     */
    public final DataMetric getDeltaDownloadTime() { return (DataMetric)CheckProperty.isDefined(this, "deltaDownloadTime", deltaDownloadTime_); }
    /**
     * Time spent downloading into the delta queue. Time spent processing the queue is kept in
     * sqlDeltaDownloadTime_.
     */
    private DataMetric deltaDownloadTime_;

    /**
     * Returns the total number of bytes downloaded to the offline store during an initial download for this entity set.
     */
    public final DataMetric getInitialDownloadBytes() { return (DataMetric)CheckProperty.isDefined(this, "initialDownloadBytes", initialDownloadBytes_); }
    /**
     * Covers the initial download only. Later updates through the delta queue are counted in
     * deltaDownloadBytes_.
     */
    private DataMetric initialDownloadBytes_;

    /**
     * Returns the total number of gzip bytes downloaded to the offline store during an initial download for this entity set.
     */
    public final DataMetric getInitialDownloadBytes_gzip() { return (DataMetric)CheckProperty.isDefined(this, "initialDownloadBytes_gzip", initialDownloadBytes_gzip_); }
    /**
     * The gzip counterpart of initialDownloadBytes_, set independently by its own setter.
     */
    private DataMetric initialDownloadBytes_gzip_;

    /**
     * Returns the number of rows inserted into this entity set's corresponding table in the offline store during an initial download.
     */
    public final DataMetric getInitialDownloadRows() { return (DataMetric)CheckProperty.isDefined(this, "initialDownloadRows", initialDownloadRows_); }
    /**
     * Rows counted on the offline store side. The SQL database side of the same download is
     * sqlInitialDownloadRows_.
     */
    private DataMetric initialDownloadRows_;

    /**
     * Returns the total time (in seconds) downloading this entity set during an initial download.
     */
    public final DataMetric getInitialDownloadTime() { return (DataMetric)CheckProperty.isDefined(this, "initialDownloadTime", initialDownloadTime_); }
    /**
     * Total download time for the initial load. The database's share of it is recorded separately
     * in sqlInitialDownloadTime_.
     */
    private DataMetric initialDownloadTime_;

    /**
     * Returns time (in seconds) to create an entity in the offline store.
     */
    public final DataMetric getOfflineCreateEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "offlineCreateEntityTime", offlineCreateEntityTime_); }
    /**
     * The offline store group has create, delete, update, execute query and result rows, but no
     * read entity time.
     */
    private DataMetric offlineCreateEntityTime_;

    /**
     * Returns time (in seconds) to delete an entity in the offline store.
     */
    public final DataMetric getOfflineDeleteEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "offlineDeleteEntityTime", offlineDeleteEntityTime_); }
    /**
     * Like every field here, this is null until its setter runs, and the getter checks it under
     * the name "offlineDeleteEntityTime".
     */
    private DataMetric offlineDeleteEntityTime_;

    /**
     * Returns time (in seconds) to execute a query in the offline store.
     */
    public final DataMetric getOfflineExecuteQueryTime() { return (DataMetric)CheckProperty.isDefined(this, "offlineExecuteQueryTime", offlineExecuteQueryTime_); }
    /**
     * Query execution time in the offline store. Rows returned by those queries are kept in
     * offlineQueryResultRows_.
     */
    private DataMetric offlineExecuteQueryTime_;

    /**
     * Returns the number of rows returned to the client for queries in the offline store.
     */
    public final DataMetric getOfflineQueryResultRows() { return (DataMetric)CheckProperty.isDefined(this, "offlineQueryResultRows", offlineQueryResultRows_); }
    /**
     * Rows returned to the client. This is a row count, not a time, even though it sits among the
     * timing fields.
     */
    private DataMetric offlineQueryResultRows_;

    /**
     * Returns time (in seconds) to update an entity in the offline store.
     */
    public final DataMetric getOfflineUpdateEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "offlineUpdateEntityTime", offlineUpdateEntityTime_); }
    /**
     * The getter checks this field under the name "offlineUpdateEntityTime". Renaming the field
     * without updating that string breaks the match.
     */
    private DataMetric offlineUpdateEntityTime_;

    /**
     * Returns time (in seconds) to create an entity on the online service.
     */
    public final DataMetric getOnlineCreateEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "onlineCreateEntityTime", onlineCreateEntityTime_); }
    /**
     * The online group tracks entities and links separately. This field is for entity creation
     * only.
     */
    private DataMetric onlineCreateEntityTime_;

    /**
     * Returns time (in seconds) to create a link on the online service.
     */
    public final DataMetric getOnlineCreateLinkTime() { return (DataMetric)CheckProperty.isDefined(this, "onlineCreateLinkTime", onlineCreateLinkTime_); }
    /**
     * Link creation time, kept apart from onlineCreateEntityTime_.
     */
    private DataMetric onlineCreateLinkTime_;

    /**
     * Returns time (in seconds) to delete an entity on the online service.
     */
    public final DataMetric getOnlineDeleteEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "onlineDeleteEntityTime", onlineDeleteEntityTime_); }
    /**
     * Entity deletion on the online service. Link deletion is onlineDeleteLinkTime_.
     */
    private DataMetric onlineDeleteEntityTime_;

    /**
     * Returns time (in seconds) to delete a link on the online service.
     */
    public final DataMetric getOnlineDeleteLinkTime() { return (DataMetric)CheckProperty.isDefined(this, "onlineDeleteLinkTime", onlineDeleteLinkTime_); }
    /**
     * Link deletion time on the online service.
     */
    private DataMetric onlineDeleteLinkTime_;

    /**
     * Returns time (in seconds) to execute a query on the online service.
     */
    public final DataMetric getOnlineExecuteQueryTime() { return (DataMetric)CheckProperty.isDefined(this, "onlineExecuteQueryTime", onlineExecuteQueryTime_); }
    /**
     * Query execution time. Raw response latency is tracked separately in onlineHttpResponseTime_.
     */
    private DataMetric onlineExecuteQueryTime_;

    /**
     * Returns the number of next links followed for this entity set.
     */
    public final DataMetric getOnlineFollowedNextCount() { return (DataMetric)CheckProperty.isDefined(this, "onlineFollowedNextCount", onlineFollowedNextCount_); }
    /**
     * A count of next links followed, not a time, despite being a DataMetric like the timing
     * fields.
     */
    private DataMetric onlineFollowedNextCount_;

    /**
     * Returns the total time (in seconds) taken to get a response from the online back end.
     */
    public final DataMetric getOnlineHttpResponseTime() { return (DataMetric)CheckProperty.isDefined(this, "onlineHttpResponseTime", onlineHttpResponseTime_); }
    /**
     * Total time waiting for the online back end to respond, across all operations rather than per
     * operation kind.
     */
    private DataMetric onlineHttpResponseTime_;

    /**
     * Returns the total number of bytes received in the query results from the online service.
     */
    public final DataMetric getOnlineQueryResultBytes() { return (DataMetric)CheckProperty.isDefined(this, "onlineQueryResultBytes", onlineQueryResultBytes_); }
    /**
     * Uncompressed byte total of query results. The gzip figure is kept in
     * onlineQueryResultBytes_gzip_.
     */
    private DataMetric onlineQueryResultBytes_;

    /**
     * Returns the total number of gzip bytes received in the query results from the online service.
     */
    public final DataMetric getOnlineQueryResultBytes_gzip() { return (DataMetric)CheckProperty.isDefined(this, "onlineQueryResultBytes_gzip", onlineQueryResultBytes_gzip_); }
    /**
     * The gzip counterpart of onlineQueryResultBytes_, set by its own setter.
     */
    private DataMetric onlineQueryResultBytes_gzip_;

    /**
     * Returns the number of rows returned to the client for queries on the online service.
     */
    public final DataMetric getOnlineQueryResultRows() { return (DataMetric)CheckProperty.isDefined(this, "onlineQueryResultRows", onlineQueryResultRows_); }
    /**
     * Rows returned to the client by online queries.
     */
    private DataMetric onlineQueryResultRows_;

    /**
     * Returns time (in seconds) to read an entity from the online service.
     */
    public final DataMetric getOnlineReadEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "onlineReadEntityTime", onlineReadEntityTime_); }
    /**
     * Only the online and SQL groups have a read entity time. The offline group has none.
     */
    private DataMetric onlineReadEntityTime_;

    /**
     * Returns time (in seconds) to update an entity on the online service.
     */
    public final DataMetric getOnlineUpdateEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "onlineUpdateEntityTime", onlineUpdateEntityTime_); }
    /**
     * Entity update time on the online service. Link update time is onlineUpdateLinkTime_.
     */
    private DataMetric onlineUpdateEntityTime_;

    /**
     * Returns time (in seconds) to update a link on the online service.
     */
    public final DataMetric getOnlineUpdateLinkTime() { return (DataMetric)CheckProperty.isDefined(this, "onlineUpdateLinkTime", onlineUpdateLinkTime_); }
    /**
     * Link update time, kept apart from onlineUpdateEntityTime_.
     */
    private DataMetric onlineUpdateLinkTime_;

    /**
     * Returns time (in seconds) to create an entity in the SQL database.
     */
    public final DataMetric getSqlCreateEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "sqlCreateEntityTime", sqlCreateEntityTime_); }
    /**
     * The SQL group mirrors the offline store group and adds read entity time and download fields.
     */
    private DataMetric sqlCreateEntityTime_;

    /**
     * Returns time (in seconds) to delete an entity in the SQL database.
     */
    public final DataMetric getSqlDeleteEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "sqlDeleteEntityTime", sqlDeleteEntityTime_); }
    /**
     * Entity deletion time in the SQL database.
     */
    private DataMetric sqlDeleteEntityTime_;

    /**
     * Return the number of rows inserted into this entity set during delta queue processing.
     */
    public final DataMetric getSqlDeltaDownloadRows() { return (DataMetric)CheckProperty.isDefined(this, "sqlDeltaDownloadRows", sqlDeltaDownloadRows_); }
    /**
     * Rows inserted into the entity set while the delta queue is processed. This differs from
     * deltaDownloadRows_, which counts rows put into the queue.
     */
    private DataMetric sqlDeltaDownloadRows_;

    /**
     * Return the total time (in seconds) taken processing contents of this entity set's delta queue.
     */
    public final DataMetric getSqlDeltaDownloadTime() { return (DataMetric)CheckProperty.isDefined(this, "sqlDeltaDownloadTime", sqlDeltaDownloadTime_); }
    /**
     * Time spent processing the delta queue into the database, as distinct from
     * deltaDownloadTime_.
     */
    private DataMetric sqlDeltaDownloadTime_;

    /**
     * Returns time (in seconds) to execute a query in the SQL database.
     */
    public final DataMetric getSqlExecuteQueryTime() { return (DataMetric)CheckProperty.isDefined(this, "sqlExecuteQueryTime", sqlExecuteQueryTime_); }
    /**
     * Query execution time in the SQL database. Its result rows are in sqlQueryResultRows_.
     */
    private DataMetric sqlExecuteQueryTime_;

    /**
     * Returns the number of rows inserted into this entity set's corresponding table in the SQL database during an initial download.
     */
    public final DataMetric getSqlInitialDownloadRows() { return (DataMetric)CheckProperty.isDefined(this, "sqlInitialDownloadRows", sqlInitialDownloadRows_); }
    /**
     * The SQL database side of initialDownloadRows_.
     */
    private DataMetric sqlInitialDownloadRows_;

    /**
     * Returns the total time (in seconds) taken by the SQL database during an initial download for this entity set.
     */
    public final DataMetric getSqlInitialDownloadTime() { return (DataMetric)CheckProperty.isDefined(this, "sqlInitialDownloadTime", sqlInitialDownloadTime_); }
    /**
     * The SQL database's share of the initial download time.
     */
    private DataMetric sqlInitialDownloadTime_;

    /**
     * Returns the number of rows returned to the client for queries in the SQL database.
     */
    public final DataMetric getSqlQueryResultRows() { return (DataMetric)CheckProperty.isDefined(this, "sqlQueryResultRows", sqlQueryResultRows_); }
    /**
     * Rows returned to the client by SQL queries.
     */
    private DataMetric sqlQueryResultRows_;

    /**
     * Returns time (in seconds) to read an entity in the SQL database.
     */
    public final DataMetric getSqlReadEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "sqlReadEntityTime", sqlReadEntityTime_); }
    /**
     * Entity read time in the SQL database.
     */
    private DataMetric sqlReadEntityTime_;

    /**
     * Returns time (in seconds) to update an entity in the SQL database.
     */
    public final DataMetric getSqlUpdateEntityTime() { return (DataMetric)CheckProperty.isDefined(this, "sqlUpdateEntityTime", sqlUpdateEntityTime_); }
    /**
     * The last field. Any new metric needs a field, a getter keyed by a matching name string, and
     * a setter.
     */
    private DataMetric sqlUpdateEntityTime_;

    /** Constructor
     */
    public EntitySetMetrics() {
    }


    /**
     * Sets the total number of bytes downloaded to update this entity set's delta queue.
     */
    public final void setDeltaDownloadBytes(DataMetric value) { deltaDownloadBytes_ = value; }

    /**
     * Sets the total number of gzip bytes downloaded to update this entity set's delta queue.
     */
    public final void setDeltaDownloadBytes_gzip(DataMetric value) { deltaDownloadBytes_gzip_ = value; }

    /**
     * Sets the number of rows inserted into this entity set's delta queue.
     */
    public final void setDeltaDownloadRows(DataMetric value) { deltaDownloadRows_ = value; }

    /**
     * Sets the total time (in seconds) downloading to this entity set's delta queue.
     */
    public final void setDeltaDownloadTime(DataMetric value) { deltaDownloadTime_ = value; }

    /**
     * Sets the total number of bytes downloaded to the offline store during an initial download for this entity set.
     */
    public final void setInitialDownloadBytes(DataMetric value) { initialDownloadBytes_ = value; }

    /**
     * Sets the total number of gzip bytes downloaded to the offline store during an initial download for this entity set.
     */
    public final void setInitialDownloadBytes_gzip(DataMetric value) { initialDownloadBytes_gzip_ = value; }

    /**
     * Sets the number of rows inserted into this entity set's corresponding table in the offline store during an initial download.
     */
    public final void setInitialDownloadRows(DataMetric value) { initialDownloadRows_ = value; }

    /**
     * Sets the total time (in seconds) downloading this entity set during an initial download.
     */
    public final void setInitialDownloadTime(DataMetric value) { initialDownloadTime_ = value; }

    /**
     * Sets time (in seconds) to create an entity in the offline store.
     */
    public final void setOfflineCreateEntityTime(DataMetric value) { offlineCreateEntityTime_ = value; }

    /**
     * Sets time (in seconds) to delete an entity in the offline store.
     */
    public final void setOfflineDeleteEntityTime(DataMetric value) { offlineDeleteEntityTime_ = value; }

    /**
     * Sets time (in seconds) to execute a query in the offline store.
     */
    public final void setOfflineExecuteQueryTime(DataMetric value) { offlineExecuteQueryTime_ = value; }

    /**
     * Sets the number of rows returned to the client for queries in the offline store.
     */
    public final void setOfflineQueryResultRows(DataMetric value) { offlineQueryResultRows_ = value; }

    /**
     * Sets time (in seconds) to update an entity in the offline store.
     */
    public final void setOfflineUpdateEntityTime(DataMetric value) { offlineUpdateEntityTime_ = value; }

    /**
     * Sets time (in seconds) to create an entity on the online service.
     */
    public final void setOnlineCreateEntityTime(DataMetric value) { onlineCreateEntityTime_ = value; }

    /**
     * Sets time (in seconds) to create a link on the online service.
     */
    public final void setOnlineCreateLinkTime(DataMetric value) { onlineCreateLinkTime_ = value; }

    /**
     * Sets time (in seconds) to delete an entity on the online service.
     */
    public final void setOnlineDeleteEntityTime(DataMetric value) { onlineDeleteEntityTime_ = value; }

    /**
     * Sets time (in seconds) to delete a link on the online service.
     */
    public final void setOnlineDeleteLinkTime(DataMetric value) { onlineDeleteLinkTime_ = value; }

    /**
     * Sets time (in seconds) to execute a query on the online service.
     */
    public final void setOnlineExecuteQueryTime(DataMetric value) { onlineExecuteQueryTime_ = value; }

    /**
     * Sets the number of next links followed for this entity set.
     */
    public final void setOnlineFollowedNextCount(DataMetric value) { onlineFollowedNextCount_ = value; }

    /**
     * Sets the total time (in seconds) taken to get a response from the online back end.
     */
    public final void setOnlineHttpResponseTime(DataMetric value) { onlineHttpResponseTime_ = value; }

    /**
     * Sets the total number of bytes received in the query results from the online service.
     */
    public final void setOnlineQueryResultBytes(DataMetric value) { onlineQueryResultBytes_ = value; }

    /**
     * Sets the total number of gzip bytes received in the query results from the online service.
     */
    public final void setOnlineQueryResultBytes_gzip(DataMetric value) { onlineQueryResultBytes_gzip_ = value; }

    /**
     * Sets the number of rows returned to the client for queries on the online service.
     */
    public final void setOnlineQueryResultRows(DataMetric value) { onlineQueryResultRows_ = value; }

    /**
     * Sets time (in seconds) to read an entity from the online service.
     */
    public final void setOnlineReadEntityTime(DataMetric value) { onlineReadEntityTime_ = value; }

    /**
     * Sets time (in seconds) to update an entity on the online service.
     */
    public final void setOnlineUpdateEntityTime(DataMetric value) { onlineUpdateEntityTime_ = value; }

    /**
     * Sets time (in seconds) to update a link on the online service.
     */
    public final void setOnlineUpdateLinkTime(DataMetric value) { onlineUpdateLinkTime_ = value; }

    /**
     * Sets time (in seconds) to create an entity in the SQL database.
     */
    public final void setSqlCreateEntityTime(DataMetric value) { sqlCreateEntityTime_ = value; }

    /**
     * Sets time (in seconds) to delete an entity in the SQL database.
     */
    public final void setSqlDeleteEntityTime(DataMetric value) { sqlDeleteEntityTime_ = value; }

    /**
     * Sets the number of rows inserted into this entity set during delta queue processing.
     */
    public final void setSqlDeltaDownloadRows(DataMetric value) { sqlDeltaDownloadRows_ = value; }

    /**
     * Sets the total time (in seconds) taken processing contents of this entity set's delta queue.
     */
    public final void setSqlDeltaDownloadTime(DataMetric value) { sqlDeltaDownloadTime_ = value; }

    /**
     * Sets time (in seconds) to execute a query in the SQL database.
     */
    public final void setSqlExecuteQueryTime(DataMetric value) { sqlExecuteQueryTime_ = value; }

    /**
     * Sets the number of rows inserted into this entity set's corresponding table in the SQL database during an initial download.
     */
    public final void setSqlInitialDownloadRows(DataMetric value) { sqlInitialDownloadRows_ = value; }

    /**
     * Sets the total time (in seconds) taken by the SQL database during an initial download for this entity set.
     */
    public final void setSqlInitialDownloadTime(DataMetric value) { sqlInitialDownloadTime_ = value; }

    /**
     * Sets the number of rows returned to the client for queries in the SQL database.
     */
    public final void setSqlQueryResultRows(DataMetric value) { sqlQueryResultRows_ = value; }

    /**
     * Sets time (in seconds) to read an entity in the SQL database.
     */
    public final void setSqlReadEntityTime(DataMetric value) { sqlReadEntityTime_ = value; }

    /**
     * Sets time (in seconds) to update an entity in the SQL database.
     */
    public final void setSqlUpdateEntityTime(DataMetric value) { sqlUpdateEntityTime_ = value; }
}
