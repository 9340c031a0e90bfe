/*
 * Abstract base for typed lists. It keeps the elements in one UntypedList and forwards size,
 * mutability, removal, reversal and sort calls to it. The storage can be replaced through
 * useUntypedList or shared between two lists with shareWith, so a change made through one ListBase
 * can appear in another. Subclasses may override getComparer and getEquality, which useUntypedList
 * hands to a new list.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Equality;
import com.sap.cloud.mobile.odata.core.UntypedList;

public abstract class ListBase extends DataValue {

    /**
     * The field starts as UntypedList.empty, and that value is kept only when the constructor
     * receives Integer.MIN_VALUE.
     */
    private UntypedList _untyped = UntypedList.empty;

    public ListBase(int capacity) {
        // A capacity of Integer.MIN_VALUE means no list of its own is created. Any other value,
        // zero included, creates a new UntypedList with that capacity.
        if (capacity != Integer.MIN_VALUE)
            useUntypedList(new UntypedList(capacity));
    }

    public final void clear() {
        _untyped.clear();
    }

    public Comparer getComparer() {
        return DataComparer.singleton;
    }

    @Override
    public DataType getDataType() {
        return CollectionDataType.LIST;
    }

    public Equality getEquality() {
        return DataEquality.singleton;
    }

    public final UntypedList getUntypedList() {
        return _untyped;
    }

    public final boolean isEmpty() {
        return _untyped.isEmpty();
    }

    public final boolean isMutable() {
        return _untyped.isMutable();
    }

    public final boolean isNotEmpty() {
        return _untyped.isNotEmpty();
    }

    public final int length() {
        return _untyped.length();
    }

    public final void makeImmutable() {
        _untyped.makeImmutable();
    }

    public final void removeAt(int index) {
        _untyped.removeAt(index);
    }

    public final void removeFirst() {
        _untyped.removeFirst();
    }

    public final void removeLast() {
        _untyped.removeLast();
    }

    public final void removeRange(int start, int end) {
        _untyped.removeRange(start, end);
    }

    public final void reverse() {
        _untyped.reverse();
    }

    public final void shareWith(ListBase other, boolean all) {
        // With all true the other list takes this list's storage; otherwise this list takes the
        // other's. Either way, both then refer to the same UntypedList.
        if (all)
            other._untyped = _untyped;
        else
            _untyped = other._untyped;
    }

    public final void sort() {
        _untyped.sort();
    }

    public final void sortWith(Comparer comparer) {
        _untyped.sortWith(comparer);
    }

    public ListBase toDynamic() {
        return null;
    }

    @Override
    public String toString() {
        return _untyped.toString();
    }

    void useUntypedList(UntypedList value) {
        // Replaces the storage and passes this list's comparer and equality to it. shareWith
        // assigns storage without making this call.
        _untyped = value;
        value.use(getComparer(), getEquality());
    }

}
