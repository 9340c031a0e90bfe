/*
 * Returns the shared ExpandItemList.empty when the argument is null, otherwise the argument
 * itself.
 */
package com.sap.cloud.mobile.odata;

/** Default value provider functions. */
abstract class Default_empty_ExpandItemList
{
    public static ExpandItemList ifNull(ExpandItemList aValue)
    {
        return aValue == null ? ExpandItemList.empty : aValue;
    }
}
