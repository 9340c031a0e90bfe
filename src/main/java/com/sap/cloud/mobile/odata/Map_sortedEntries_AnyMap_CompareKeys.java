/*
 * Orders AnyMap entries by key: compare casts both arguments to AnyMap.Entry, wraps each key with
 * StringValue.of and hands the pair to the stored comparer.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;

// class type for call of Map.sortedEntries(compare:) >>
/*internal*/ class Map_sortedEntries_AnyMap_CompareKeys extends Comparer {
    /*internal*/ final public Comparer getComparer() { return (Comparer)CheckProperty.isDefined(this, "comparer", comparer_); }
    /*internal*/ final public void setComparer(Comparer value) { comparer_ = value; }
    /**
     * Must be set before compare runs, because the getter checks it through
     * CheckProperty.isDefined.
     */
    private Comparer comparer_;

/*override*/ public int compare(Object a, Object b) { AnyMap.Entry a_ = Any_as_data_AnyMap_Entry.cast(a), b_ = Any_as_data_AnyMap_Entry.cast(b); return getComparer().compare(StringValue.of(a_.getKey()), StringValue.of(b_.getKey())); }
}
