/*
 * Returns the shared RequestOptions.none when the argument is null, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

/** Default value provider functions. */
abstract class Default_none_RequestOptions
{
    public static RequestOptions ifNull(RequestOptions aValue)
    {
        return aValue == null ? RequestOptions.none : aValue;
    }
}
