/*
 * Returns a fresh DataValueMap for a null argument, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

/** Default value provider functions. */
abstract class Default_new_DataValueMap
{
    public static DataValueMap ifNull(DataValueMap aValue)
    {
        return aValue == null ? new DataValueMap() : aValue;
    }
}
