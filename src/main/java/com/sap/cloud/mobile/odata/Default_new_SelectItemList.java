/*
 * Returns a newly created SelectItemList for a null argument, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

/** Default value provider functions. */
abstract class Default_new_SelectItemList
{
    public static SelectItemList ifNull(SelectItemList aValue)
    {
        return aValue == null ? new SelectItemList() : aValue;
    }
}
