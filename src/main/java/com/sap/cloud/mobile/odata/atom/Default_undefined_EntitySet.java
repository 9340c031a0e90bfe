/*
 * Maps a null entity set to EntitySet.undefined and returns any other set unchanged.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.EntitySet;

abstract class Default_undefined_EntitySet
{
    public static EntitySet ifNull(EntitySet entitySetOrNull)
    {
        return entitySetOrNull == null ? EntitySet.undefined : entitySetOrNull;
    }
}
