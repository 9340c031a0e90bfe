/*
 * Typed list of LegacyAssociationSet over ListBase's untyped list, offering only add, get and set.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;

/**
 * Its elements are read and written as LegacyAssociationSet, through a cast on every get.
 */
public class ListOfLegacyAssociationSet extends ListBase
{
    /**
     * Built with capacity Integer.MIN_VALUE, the value the map classes reserve for their shared
     * empty instances.
     */
    public static final ListOfLegacyAssociationSet empty = new ListOfLegacyAssociationSet(Integer.MIN_VALUE);

    public final void add(LegacyAssociationSet value)
    {
        getUntypedList().add(value);
    }

    public final LegacyAssociationSet get(int index)
    {
        return Any_as_csdl_LegacyAssociationSet.cast(getUntypedList().get(index));
    }

    public final void set(int index, LegacyAssociationSet value)
    {
        getUntypedList().set(index, value);
    }

    public ListOfLegacyAssociationSet()
    {
        // Defaults to a capacity of 4.
        this(4);
    }

    public ListOfLegacyAssociationSet(int capacity)
    {
        super(capacity);
    }
}
