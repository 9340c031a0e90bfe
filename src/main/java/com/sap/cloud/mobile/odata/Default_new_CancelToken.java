/*
 * Returns a fresh CancelToken for a null argument, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

/** Default value provider functions. */
abstract class Default_new_CancelToken
{
    public static CancelToken ifNull(CancelToken aValue)
    {
        return aValue == null ? new CancelToken() : aValue;
    }
}
