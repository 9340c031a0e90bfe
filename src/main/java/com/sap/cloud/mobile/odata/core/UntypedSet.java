/*
 * Holds a set of arbitrary objects in a HashSet and records null separately in the _hasNull flag,
 * so null never enters the HashSet. The add, has, remove, size and copyValuesTo methods each
 * combine the flag with the HashSet. Every mutating method throws ImmutableException once
 * makeImmutable has been called, and nothing turns mutability back on.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.HashSet;
import java.util.Iterator;

public class UntypedSet {

    // Empty set

    public static final UntypedSet empty = UntypedSet.emptyImmutable();

    private static final UntypedSet emptyImmutable() {
        UntypedSet set = new UntypedSet(0);
        set.makeImmutable();
        return set;
    }

    // Constructor

    public UntypedSet(int initialCapacity) {
        // Negative capacities are clamped to zero, because HashSet rejects a negative initial
        // capacity.
        initialCapacity = IntMath.max(0, initialCapacity);
        _set = new HashSet<>(initialCapacity);
    }

    // Set operations

    public final void add(Object item) {
        if (!_isMutable) throw new ImmutableException();
        if (item == null) {
            _hasNull = true;
        } else {
            _set.add(item);
        }
    }

    public final void clear() {
        if (!_isMutable) throw new ImmutableException();
        // Both the flag and the HashSet are reset, so after clear the size is 0 and has(null) is
        // false.
        _hasNull = false;
        _set.clear();
    }

    public final void copyValuesTo(UntypedList list) {
        // When null is present it always comes first, ahead of the HashSet's unordered items.
        if (_hasNull) list.add(null);
        Iterator<Object> it = _set.iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
    }

    public final boolean has(Object item) {
        return (item == null) ? _hasNull : _set.contains(item);
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final boolean isMutable() {
        return _isMutable;
    }

    public final boolean isNotEmpty() {
        return size() != 0;
    }

    public final void makeImmutable() {
        if (_isMutable) {
            _isMutable = false;
        }
    }

    public final boolean remove(Object item) {
        if (!_isMutable) throw new ImmutableException();
        if (item == null) {
            // The old flag value is returned, so the result is true only if null was in the set
            // before this call.
            boolean hasNull = _hasNull;
            _hasNull = false;
            return hasNull;
        } else {
            return _set.remove(item);
        }
    }

    /**
     * Counts null as one item when present, so a set holding just null reports size 1 and isEmpty
     * false, and has(null) is true.
     */
    public final int size() {
        return _set.size() + (_hasNull ? 1 : 0);
    }

    // Object override

    @Override
    public final String toString() {
        UntypedList values = values();
        return values.toString();
    }

    // Additional API

    public final UntypedList values() {
        // The capacity comes from size(), which includes the slot for null.
        UntypedList list = new UntypedList(size());
        copyValuesTo(list);
        return list;
    }

    // Fields

    private boolean _isMutable = true;

    private boolean _hasNull = false;

    private HashSet<Object> _set;
}
