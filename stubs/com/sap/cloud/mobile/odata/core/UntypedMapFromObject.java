// Stand-in for the SDK's core class UntypedMapFromObject (missing from the tree): the object-keyed
// twin of the tree's UntypedMapFromString.
package com.sap.cloud.mobile.odata.core;

import java.util.HashMap;

public class UntypedMapFromObject extends UntypedMap {

    public static final UntypedMapFromObject empty = UntypedMapFromObject.emptyImmutable();

    private static UntypedMapFromObject emptyImmutable() {
        UntypedMapFromObject map = new UntypedMapFromObject(0);
        map.makeImmutable();
        return map;
    }

    public UntypedMapFromObject(int initialCapacity) {
        _map = new HashMap<>(IntMath.max(0, initialCapacity));
    }

    @Override
    public final void clear() {
        if (!_isMutable) throw new ImmutableException();
        _map.clear();
    }

    @Override
    public final void copyKeysTo(UntypedList list) {
        for (Object key : _map.keySet()) {
            list.add(key);
        }
    }

    @Override
    public final void copyValuesTo(UntypedList list) {
        for (Object value : _map.values()) {
            list.add(value);
        }
    }

    @Override
    public final Object get(Object key) {
        return _map.get(key);
    }

    @Override
    public final Object getRequired(Object key) {
        Object value = _map.get(key);
        if (value == null) throw MissingEntryException.withMessage(CharBuffer.join2("Missing required entry for key: ", NullableObject.toString(key)));
        return value;
    }

    @Override
    public final boolean has(Object key) {
        return _map.containsKey(key);
    }

    @Override
    public final boolean isEmpty() {
        return _map.isEmpty();
    }

    @Override
    public final boolean isMutable() {
        return _isMutable;
    }

    @Override
    public final boolean isNotEmpty() {
        return !_map.isEmpty();
    }

    public final MapIteratorFromObject iteratorFromObject() {
        return new MapIteratorFromObject(_map);
    }

    @Override
    public final void makeImmutable() {
        _isMutable = false;
    }

    @Override
    public final boolean remove(Object key) {
        if (!_isMutable) throw new ImmutableException();
        boolean has = _map.containsKey(key);
        _map.remove(key);
        return has;
    }

    @Override
    public final void set(Object key, Object value) {
        if (!_isMutable) throw new ImmutableException();
        _map.put(key, value);
    }

    @Override
    public final int size() {
        return _map.size();
    }

    @Override
    public String toString() {
        CharBuffer buffer = new CharBuffer();
        buffer.add('{');
        boolean isFirst = true;
        for (java.util.Map.Entry<Object, Object> entry : _map.entrySet()) {
            if (isFirst) {
                isFirst = false;
            } else {
                buffer.add(',');
            }
            buffer.append(NullableObject.toJSON(entry.getKey()));
            buffer.add(':');
            buffer.append(NullableObject.toJSON(entry.getValue()));
        }
        buffer.add('}');
        return buffer.toString();
    }

    private boolean _isMutable = true;

    private final HashMap<Object, Object> _map;
}
