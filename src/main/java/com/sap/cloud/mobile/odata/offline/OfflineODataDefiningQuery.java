package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.DataQuery;

/** A named defining query of an Offline OData store. */
public final class OfflineODataDefiningQuery {
    private String name;
    private String query;
    private boolean automaticallyRetrievesStreams;
    /**
     * This flag starts false. Once set it is never cleared, because setIsRemoving only ever sets
     * it to true.
     */
    private boolean isRemoving;
    public OfflineODataDefiningQuery(String name, DataQuery query, boolean automaticallyRetrievesStreams) {
        // The DataQuery is stored only as its string form, so later changes to the query object
        // are not reflected.
        this(name, query.toString(), automaticallyRetrievesStreams);
    }

    public OfflineODataDefiningQuery(String name, String query, boolean automaticallyRetrievesStreams) {
        this.name = name;
        this.query = query;
        this.automaticallyRetrievesStreams = automaticallyRetrievesStreams;
    }

    /**
     * Get the name.
     *
     * @return Name of this query.
     */
    public String getName() {
        return name;
    }

    /**
     * Get the query.
     *
     * @return The Open Data Protocol (OData) query that this DefiningQuery represents.
     */
    public String getQuery() {
        return query;
    }

    /**
     * Get whether stream data is downloaded.
     *
     * @return Information for automatic download of stream data.
     */
    public boolean isAutomaticallyRetrievesStreams() {
        return automaticallyRetrievesStreams;
    }

    /**
     * Get whether removing this defining query operation is started.
     *
     * @return Indicates the defining query is being removed.
     */
    public boolean getIsRemoving() {
        return isRemoving;
    }

    /**
     * Set the variable for a defining query removing operation.
     */
    public void setIsRemoving() {
        // This is a one-way switch. Calling it more than once has no further effect.
        isRemoving = true;
    }
}
