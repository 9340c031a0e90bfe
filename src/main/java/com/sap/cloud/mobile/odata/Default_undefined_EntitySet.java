/*
 * Returns EntitySet.undefined when the argument is null, otherwise the argument itself.
 */
package com.sap.cloud.mobile.odata;

/** Default value provider functions. */
abstract class Default_undefined_EntitySet
{
    public static EntitySet ifNull(EntitySet aValue)
    {
        return aValue == null ? EntitySet.undefined : aValue;
    }
}
