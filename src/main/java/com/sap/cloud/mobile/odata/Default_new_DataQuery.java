/*
 * Returns a fresh DataQuery for a null argument, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

/** Default value provider functions. */
abstract class Default_new_DataQuery
{
    public static DataQuery ifNull(DataQuery aValue)
    {
        return aValue == null ? new DataQuery() : aValue;
    }
}
