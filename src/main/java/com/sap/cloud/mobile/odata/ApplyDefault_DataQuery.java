/*
 * Returns the given query, or the default query when the given one is null.
 */
package com.sap.cloud.mobile.odata;

abstract class ApplyDefault_DataQuery {
    public static DataQuery ifNull(DataQuery query, DataQuery defaultQuery) {
        if (query == null) {
            return defaultQuery;
        }
        return query;
    }
}
