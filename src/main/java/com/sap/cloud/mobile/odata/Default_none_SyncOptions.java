/*
 * Returns SyncOptions.none when the argument is null, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

/** Default value provider functions. */
abstract class Default_none_SyncOptions
{
    public static SyncOptions ifNull(SyncOptions aValue)
    {
        return aValue == null ? SyncOptions.none : aValue;
    }
}
