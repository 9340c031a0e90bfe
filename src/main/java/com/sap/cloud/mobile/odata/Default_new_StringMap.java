/*
 * Returns a fresh StringMap for a null argument, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

/** Default value provider functions. */
abstract class Default_new_StringMap
{
    public static StringMap ifNull(StringMap aValue)
    {
        return aValue == null ? new StringMap() : aValue;
    }
}
