/*
 * Maps String keys to arbitrary Objects on top of an UntypedMapFromString, and casts values read
 * back through AnyAsObject. Besides get, set, has and remove, it can copy itself and export its
 * contents as a key list, a value list, or lists of Entry pairs, optionally sorted. Entry holds
 * one key and value. EntryList is a typed, growable list of Entry objects over ListBase, with the
 * same construction, slicing, filtering and search operations as the other typed lists.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AnyAsObject;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

public class ObjectMap extends MapBase {

    /**
     * Built with Integer.MIN_VALUE, so the constructor keeps the shared UntypedMapFromString.empty
     * instead of allocating a map.
     */
    public static final ObjectMap empty = new ObjectMap(Integer.MIN_VALUE);

    public ObjectMap(int capacity) {
        // The field initializer has already set _untyped to UntypedMapFromString.empty; only a
        // real capacity replaces it with a new map.
        if (capacity != Integer.MIN_VALUE) {
            _untyped = new UntypedMapFromString(capacity);
        }
    }

    public ObjectMap() {
        // Starts with a capacity of 16.
        this(16);
    }

    /**
     * Sized to the current entry count and filled pair by pair from an iterator over the source,
     * so a later set or remove on either map does not touch the other.
     */
    public ObjectMap copy() {
        ObjectMap result = new ObjectMap(size());
        UntypedMapFromString wMap = result._untyped;
        MapIteratorFromString i = _untyped.iteratorFromString();
        while (i.next()) {
            wMap.setWithString(i.getKey(), i.getValue());
        }
        return result;
    }

    /**
     * Does the same as remove and returns its result.
     */
    public boolean delete(String p) {
        return remove(p);
    }

    /**
     * Builds one new Entry per key and value pair, in the map iterator's order, with each value
     * passed through AnyAsObject.cast.
     */
    public EntryList entries() {
        EntryList result = new EntryList(_untyped.size());
        MapIteratorFromString i = _untyped.iteratorFromString();
        while (i.next()) {
            String key = i.getKey();
            Object value = AnyAsObject.cast(i.getValue());
            result.add(newEntry(value, key));
        }
        return result;
    }

    public Object get(String p) {
        Object value = _untyped.getWithString(p);
        // A null from the map is returned directly, without the cast.
        return value != null ? AnyAsObject.cast(value) : null;
    }

    public Object getRequired(String p) {
        // Unlike get, leaves the handling of a missing key to getRequiredWithString.
        return AnyAsObject.cast(_untyped.getRequiredWithString(p));
    }

    @Override
    public UntypedMap getUntypedMap() {
        return _untyped;
    }

    public boolean has(String p) {
        return _untyped.hasWithString(p);
    }

    public StringList keys() {
        // The list is presized to size() and then filled by copyKeysTo.
        StringList result = new StringList(size());
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    public boolean remove(String p) {
        return _untyped.removeWithString(p);
    }

    public void set(String p, Object value) {
        _untyped.setWithString(p, value);
    }

    /**
     * Returns this map so calls can chain, e.g. new ObjectMap().setThis("a", 1).setThis("b", 2).
     */
    public ObjectMap setThis(String p, Object value) {
        set(p, value);
        return this;
    }

    public EntryList sortedEntries() {
        // The ordering comes from Map_sortedEntries_ObjectMap, not from this class.
        return Map_sortedEntries_ObjectMap.call(this);
    }

    public ObjectList values() {
        // Values are copied into a list presized to size(), in the untyped map's own order.
        ObjectList result = new ObjectList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    private static Entry newEntry(Object value, String key) {
        Entry entry = new Entry();
        entry.setValue(value);
        entry.setKey(key);
        return entry;
    }

    /**
     * Starts as the shared empty map and is replaced in the constructor for any capacity other
     * than Integer.MIN_VALUE.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    /**
     * Holds one key and value pair as built by entries(); the key starts as "" and the value as
     * null.
     */
    public static class Entry {

        public final String getKey() {
            return key_;
        }


        public final Object getValue() {
            // Reads pass through CheckProperty.isDefined with the property name "value" instead of
            // returning the field directly.
            return CheckProperty.isDefined(this, "value", value_);
        }

        public final void setKey(String p) {
            key_ = p;
        }


        public final void setValue(Object p) {
            value_ = p;
        }

        private Object value_;
        private String key_ = "";
    }

    /**
     * A typed list of Entry objects over ListBase that reads elements back through
     * Any_as_data_ObjectMap_Entry.
     */
    public static class EntryList extends ListBase implements Iterable<Entry> {

        /** Empty and immutable */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

        public EntryList() {
            this(4);
        }

        public EntryList(int capacity) {
            super(capacity);
        }

        public final void add(Entry propertyValue) {
            getUntypedList().add(propertyValue);
        }

        public final void addAll(EntryList propertyValue) {
            getUntypedList().addAll(propertyValue.getUntypedList());
        }

        public final EntryList addThis(Entry propertyValue) {
            EntryList result = this;
            add(propertyValue);
            return result;
        }

        public final EntryList copy() {
            return slice(0);
        }

        public final EntryList filter(Function1<Entry, Boolean> test) {
            int len = length();
            // The capacity is the source length capped at 4; e.g. 7 entries give 4 and 1 entry
            // gives 1.
            int cap = len > 4 ? 4 : len;
            EntryList result = new EntryList(cap);
            len = length();
            for (int i = 0; i < len; ++i) {
                Entry element = get(i);
                if (test.call(element)) {
                    result.add(element);
                }
            }
            return result;
        }

        public final Entry first() {
            return Any_as_data_ObjectMap_Entry.cast(getUntypedList().first());
        }

        public static EntryList from(List<Entry> list) {
            // Wraps the java.util.List in a GenericList, converts it to untyped form and builds
            // the result through share.
            return EntryList.share(new GenericList<Entry>(list).toAnyList());
        }

        public final Entry get(int index) {
            return Any_as_data_ObjectMap_Entry.cast(getUntypedList().get(index));
        }

        public final boolean includes(Entry propertyValue) {
            return indexOf(propertyValue) != -1;
        }

        public final int indexOf(Entry propertyValue) {
            return indexOf(propertyValue, 0);
        }

        public final int indexOf(Entry propertyValue, int start) {
            return getUntypedList().indexOf(propertyValue, start);
        }

        public final void insertAll(int index, EntryList propertyValue) {
            getUntypedList().insertAll(index, propertyValue.getUntypedList());
        }

        public final void insertAt(int index, Entry propertyValue) {
            getUntypedList().insertAt(index, propertyValue);
        }

        @Override
        public Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }

        public final Entry last() {
            return Any_as_data_ObjectMap_Entry.cast(getUntypedList().last());
        }

        public final int lastIndexOf(Entry propertyValue) {
            // Passes Integer.MAX_VALUE as the start position, the same bound slice uses for an
            // open end.
            return lastIndexOf(propertyValue, Integer.MAX_VALUE);
        }

        public final int lastIndexOf(Entry propertyValue, int start) {
            return getUntypedList().lastIndexOf(propertyValue, start);
        }

        public static EntryList of(Entry... items) {
            EntryList result = new EntryList(items.length);
            for (Entry item : items) {
                result.add(item);
            }
            return result;
        }

        public final void set(int index, Entry propertyValue) {
            getUntypedList().set(index, propertyValue);
        }

        /**
         * Copies each Entry element into a new list; any element that is not an Entry, null
         * included, is skipped and sets useGeneral, which shareWith then receives along with the
         * source.
         */
        public static EntryList share(ListBase other) {
            UntypedList untyped = other.getUntypedList();
            int n = untyped.length();
            EntryList result = new EntryList(n);
            boolean useGeneral = false;
            for (int i = 0; i < n; ++i) {
                Object item = untyped.get(i);
                if (item instanceof Entry) {
                    Entry propertyValue = (Entry) item;
                    result.add(propertyValue);
                }
                else {
                    useGeneral = true;
                }
            }
            result.shareWith(other, useGeneral);
            return result;
        }

        public final Entry single() {
            return Any_as_data_ObjectMap_Entry.cast(getUntypedList().single());
        }

        public final EntryList slice(int start) {
            return slice(start, Integer.MAX_VALUE);
        }

        public final EntryList slice(int start, int end) {
            UntypedList a = getUntypedList();
            start = a.startRange(start);
            end = a.endRange(end);
            // The new list's capacity is the size of the normalized range, end - start.
            EntryList result = new EntryList(end - start);
            result.getUntypedList().addRange(a, start, end);
            return result;
        }

        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }

    }
}
