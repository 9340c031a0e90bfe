/*
 * Stores values in a HashMap keyed by strings. Each Object-keyed operation turns its key into a
 * string with ObjectFunction.toString and hands off to the matching WithString method, so two keys
 * that convert to the same string share one entry. The clear, remove and set paths check the
 * _isMutable flag and throw ImmutableException once makeImmutable has run; reads never check it.
 * toString writes the entries as a JSON-style object, with keys sorted case-sensitively so the
 * output does not depend on hash order.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.HashMap;
import java.util.Iterator;

public class UntypedMapFromString extends UntypedMap {

    // Empty map

    public static final UntypedMapFromString empty = UntypedMapFromString.emptyImmutable();

    private static final UntypedMapFromString emptyImmutable() {
        UntypedMapFromString map = new UntypedMapFromString(0);
        map.makeImmutable();
        return map;
    }

    // Constructor

    public UntypedMapFromString(int initialCapacity) {
        // Negative capacities are clamped to zero, because HashMap rejects a negative initial
        // capacity; for example, -5 becomes 0.
        initialCapacity = IntMath.max(0, initialCapacity);
        _map = new HashMap<>(initialCapacity);
    }

    // Map operations

    @Override
    public final void clear() {
        if (!_isMutable) throw new ImmutableException();
        _map.clear();
    }

    @Override
    public final void copyKeysTo(UntypedList list) {
        // Keys come out in HashMap iteration order, not insertion order, and each is wrapped by
        // StringFunction.toAny before it is added.
        final Iterator<String> it = _map.keySet().iterator();
        while (it.hasNext()) {
            list.add(StringFunction.toAny(it.next()));
        }
    }

    @Override
    public final void copyValuesTo(UntypedList list) {
        final Iterator<Object> it = _map.values().iterator();
        while (it.hasNext()) {
            list.add(it.next());
        }
    }

    @Override
    public final Object get(Object key) {
        return getWithString(ObjectFunction.toString(key));
    }

    @Override
    public final Object getRequired(Object key) {
        return getRequiredWithString(ObjectFunction.toString(key));
    }

    public final Object getRequiredWithString(String key) {
        Object value = getWithString(key);
        // A key mapped to a null value counts as missing here, because getWithString returns null
        // in both cases, even though hasWithString reports such a key as present.
        if (value == null) throw MissingEntryException.withMessage(CharBuffer.join2("Missing required entry for key: ", key));
        return value;
    }

    public final Object getWithString(String key) {
        return _map.get(key);
    }

    @Override
    public final boolean has(Object key) {
        return hasWithString(ObjectFunction.toString(key));
    }

    public final boolean hasWithString(String key) {
        return _map.containsKey(key);
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final boolean isMutable() {
        return _isMutable;
    }

    @Override
    public final boolean isNotEmpty() {
        return size() != 0;
    }

    public final MapIteratorFromString iteratorFromString() {
        return new MapIteratorFromString(_map);
    }

    @Override
    public final void makeImmutable() {
        // The change is one-way: nothing here sets _isMutable back to true, so an immutable map
        // stays immutable.
        if (_isMutable) {
            _isMutable = false;
        }
    }

    @Override
    public final boolean remove(Object key) {
        return removeWithString(ObjectFunction.toString(key));
    }

    public final boolean removeWithString(String key) {
        if (!_isMutable) throw new ImmutableException();
        // Presence is read before the removal so the result tells whether the key existed
        // beforehand, and that includes keys whose value is null.
        final boolean has = has(key);
        _map.remove(key);
        return has;
    }

    @Override
    public final void set(Object key, Object value) {
        setWithString(ObjectFunction.toString(key), value);
    }

    public final void setWithString(String key, Object value) {
        if (!_isMutable) throw new ImmutableException();
        _map.put(key, value);
    }

    @Override
    public final int size() {
        return _map.size();
    }

    // Object override

    @Override
    public final String toString() {
        final CharBuffer buffer = new CharBuffer();
        buffer.add('{');
        // The keys are sorted before rendering, so maps holding the same entries always produce
        // the same text.
        final UntypedList keys = keys();
        keys.sortWith(StringComparer.caseSensitive);
        final int length = keys.length();
        boolean isFirst = true;
        for (int i = 0; i < length; i++) {
            final Object key = NullableObject.getValue(keys.get(i));
            final Object value = get(key);
            // The isFirst flag puts a comma only between entries, so an empty map renders as {}
            // and two entries render as {k1:v1,k2:v2}.
            if (isFirst) {
                isFirst = false;
            } else {
                buffer.add(',');
            }
            buffer.append(NullableObject.toJSON(key));
            buffer.add(':');
            buffer.append(NullableObject.toJSON(value));
        }
        buffer.add('}');
        return buffer.toString();
    }

    // Fields

    private boolean _isMutable = true;

    private HashMap<String,Object> _map;
}
