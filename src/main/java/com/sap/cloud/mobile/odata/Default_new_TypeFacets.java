/*
 * Returns a fresh TypeFacets for a null argument, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

/** Default value provider functions. */
abstract class Default_new_TypeFacets
{
    public static TypeFacets ifNull(TypeFacets aValue)
    {
        return aValue == null ? new TypeFacets() : aValue;
    }
}
