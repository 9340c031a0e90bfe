package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.DataPath;
import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.QueryFilter;
import com.sap.cloud.mobile.odata.QueryFunction;
import com.sap.cloud.mobile.odata.QueryFunctionCall;

/**
 * This class facilitates the building of filters that use offline specific OData query functions.
 */
public final class OfflineODataQueryFunction extends QueryFunction {

    /**
     * Takes no arguments, with both minimum and maximum arity set to 0.
     */
    private static final OfflineODataQueryFunction SAP_HAS_PENDING_CHANGES =
            createFunc("sap.hasPendingChanges", 0, 0);

    private static final OfflineODataQueryFunction IS_LOCAL =
            createFunc("sap.islocal", 0, 0);

    private static final OfflineODataQueryFunction IN_ERROR_STATE =
            createFunc("sap.inerrorstate", 0, 0);

    /**
     * The only function here that takes an argument: exactly one, the data path.
     */
    private static final OfflineODataQueryFunction ENTITY_EXISTS =
            createFunc("sap.entityexists", 1, 1);

    private static final OfflineODataQueryFunction UPSERTED_LAST_DOWNLOAD =
            createFunc("sap.upsertedlastdownload", 0, 0);

    /**
     * Private so that instances come only from createFunc and the shared constants.
     */
    private OfflineODataQueryFunction() {}

    /**
     * Builds a filter using a OData offline query function to determine if an entity exists locally.
     * @return Query filter with query function sap.islocal.
     */
    public static QueryFilter isLocal() {
        // The empty DataValueList matches the arity of 0 given to IS_LOCAL.
        return QueryFilter.from(new QueryFunctionCall(IS_LOCAL, new DataValueList()));
    }

    /**
     * Builds a filter using a OData offline query function to determine if an entity failed to upload previously.
     * @return Query filter with query function sap.inerrorstate.
     */
    public static QueryFilter inErrorState() {
        return QueryFilter.from(new QueryFunctionCall(IN_ERROR_STATE, new DataValueList()));
    }

    /**
     * Builds a filter using a OData offline query function to determine if an entity with the given path exists.
     * @param dataPath Path to the entity to be search for.
     * @return Query filter with query function sap.entityexists.
     */
    public static QueryFilter entityExists(DataPath dataPath) {
        DataValueList params = new DataValueList();
        // A single parameter, matching the arity of 1 given to ENTITY_EXISTS.
        params.add(dataPath);
        return QueryFilter.from(new QueryFunctionCall(ENTITY_EXISTS, params));
    }

    /**
     * Builds a filter using a OData offline query function to determine whether there are pending changes.
     * @return Query filter with query function sap.hasPendingChanges.
     */
    public static QueryFilter hasPendingChanges() {
        return QueryFilter.from(new QueryFunctionCall(SAP_HAS_PENDING_CHANGES, new DataValueList()));
    }

    /**
     * Builds a filter using a OData offline query function to determine whether the entity was upserted
     * during the last download.
     * @return Query filter with query function sap.upsertedlastdownload.
     */
    public static QueryFilter upsertedLastDownload() {
        return QueryFilter.from(new QueryFunctionCall(UPSERTED_LAST_DOWNLOAD, new DataValueList()));
    }

    /**
     * minArity and maxArity bound how many arguments a call to the named function may take.
     */
    private static OfflineODataQueryFunction createFunc(String name, int minArity, int maxArity) {
        OfflineODataQueryFunction queryFunction = new OfflineODataQueryFunction();
        queryFunction.setMinArity(minArity);
        queryFunction.setMaxArity(maxArity);
        queryFunction.setName(name);
        return queryFunction;
    }
}
