package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UntypedMap;

/**
 * Type-independent methods for maps.
 */
public abstract class
MapBase
    extends DataValue
{
    /**
     * Removes all entries from this map.
     */
    public void
    clear()
    {
        // Acts on the underlying untyped map, so a frozen map's own rules apply.
        getUntypedMap().clear();
    }

    /**
     * The data type.
     */
    @Override
    public DataType
    getDataType()
    {
        // Every subclass reports the generic MAP type, whatever its key and value types.
        return CollectionDataType.MAP;
    }

    /**
     * Returns the underlying raw untyped map.
     */
    public abstract UntypedMap
    getUntypedMap();

    /**
     * Returns true iff map is empty.
     */
    public final boolean
    isEmpty()
    {
        return getUntypedMap().isEmpty();
    }

    /**
     * Returns true iff map is not frozen.
     */
    public final boolean
    isMutable()
    {
        return getUntypedMap().isMutable();
    }

    /**
     * Returns true iff map is not empty.
     */
    public final boolean
    isNotEmpty()
    {
        return getUntypedMap().isNotEmpty();
    }

    /**
     * Returns the number of entries in this map.
     */
    public final int
    size()
    {
        return getUntypedMap().size();
    }

    /**
     * Returns a string representation of this map.
     */
    @Override
    public String
    toString()
    {
        return getUntypedMap().toString();
    }
}
