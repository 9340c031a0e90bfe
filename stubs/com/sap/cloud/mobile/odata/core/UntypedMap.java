// Stand-in for the SDK's core class UntypedMap (missing from the tree): the abstract base of
// UntypedMapFromString and UntypedMapFromObject, written from them and their callers.
package com.sap.cloud.mobile.odata.core;

public abstract class UntypedMap {

    public abstract void clear();

    public abstract void copyKeysTo(UntypedList list);

    public abstract void copyValuesTo(UntypedList list);

    public abstract Object get(Object key);

    public abstract Object getRequired(Object key);

    public abstract boolean has(Object key);

    public abstract boolean isEmpty();

    public abstract boolean isMutable();

    public abstract boolean isNotEmpty();

    public abstract void makeImmutable();

    public abstract boolean remove(Object key);

    public abstract void set(Object key, Object value);

    public abstract int size();

    public final UntypedList keys() {
        UntypedList list = new UntypedList(size());
        copyKeysTo(list);
        return list;
    }

    public final UntypedList values() {
        UntypedList list = new UntypedList(size());
        copyValuesTo(list);
        return list;
    }
}
