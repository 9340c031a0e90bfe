package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

/**
 * @exclude
 */
public class ComplexValueMap extends MapBase {
    /**
     * Shared empty map; the sentinel capacity leaves it on the shared empty untyped map.
     */
    public static final ComplexValueMap empty =
        new ComplexValueMap(Integer.MIN_VALUE);
    /**
     * Starts on the shared empty map; only the constructor replaces it, and not for the sentinel
     * capacity.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;
    /**
     * Construct with specified capacity.
     */
    public ComplexValueMap(int capacity) {
        // Integer.MIN_VALUE marks the sentinel, which allocates no storage of its own.
        if (capacity != Integer.MIN_VALUE) {
            _untyped = new UntypedMapFromString(capacity);
        }
    }
    /**
     * Construct with default capacity.
     */
    public ComplexValueMap() {
        // Default capacity of 16.
        this(16);
    }
    /**
     * @exclude
     * Creates a shallow copy of this map instance.
     * @return ComplexValueMap
     */
    public ComplexValueMap copy() {
        // Keys and value references are copied into a new map; the complex values themselves are
        // shared.
        ComplexValueMap result = new ComplexValueMap(this.size());
        UntypedMapFromString resultUntyped = result._untyped;
        MapIteratorFromString iter = _untyped.iteratorFromString();
        while (iter.next()) {
            resultUntyped.setWithString(iter.getKey(), iter.getValue());
        }
        return result;
    }
    /**
     * @hidden
     * @exclude
     * Same as <code>remove</code>.
     */
    public boolean delete(String key) {
        return remove(key);
    }
    /**
     * Returns a list of entries.
     * @return EntryList
     */
    public EntryList entries() {
        EntryList result = new EntryList(_untyped.size());
        MapIteratorFromString iter = _untyped.iteratorFromString();
        while (iter.next()) {
            String key = iter.getKey();
            // Each value is cast as a ComplexValue when its entry is built.
            result.add(entryOf(Any_as_data_ComplexValue.cast(iter.getValue()), key));
        }
        return result;
    }
    /**
     * Gets the value associated with the given key.
     * @param key String
     * @return value
     */
    public ComplexValue get(String key) {
        Object result = _untyped.getWithString(key);
        // A missing key gives null, and a null result is not passed to the cast.
        if (result != null) {
            return Any_as_data_ComplexValue.cast(result);
        }
        return null;
    }
    public ComplexValue getRequired(String key) {
        // Unlike get, this goes through the untyped required lookup for the key.
        return Any_as_data_ComplexValue.cast(_untyped.getRequiredWithString(key));
    }
    @Override
    public UntypedMap getUntypedMap() {
        return _untyped;
    }
    /**
     * Answers whether the map contains the given key.
     * @param key Lookup key.
     * @return true if present; false otherwise
     */
    public boolean has(String key) {
        return _untyped.hasWithString(key);
    }
    /**
     * Returns a list of keys.
     * @return StringList
     */
    public StringList keys() {
        StringList result = new StringList(size());
        // Keys and values are copied into new lists, so later map changes do not affect them.
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }
    /**
     * Removes the given key and value (if any).
     * @param key Lookup key.
     * @return Whether the key was previously associated with a value.
     */
    public boolean remove(String key) {
        return _untyped.removeWithString(key);
    }
    /**
     * Sets the value associated with the given key.
     * @param key String
     * @param value data value
     */
    public void set(String key, ComplexValue value) {
        _untyped.setWithString(key, value);
    }
    /**
     * @exclude
     * Sets the value associated with the given key and returns this map.
     * @param key String.
     * @param value data value.
     * @return this map
     */
    public ComplexValueMap setThis(String key, ComplexValue value) {
        set(key, value);
        return this;
    }
    /**
     * Returns a list of values in the map.
     * @return ComplexValueList
     */
    public ComplexValueList values() {
        ComplexValueList result = new ComplexValueList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }
    private static Entry entryOf(ComplexValue value,
                                 String key) {
        Entry entry = new Entry();
        entry.setValue(value);
        entry.setKey(key);
        return entry;
    }
    /**
     * @exclude
     * List class for Entry.
     */
    public static class EntryList extends ListBase implements Iterable<Entry> {
        /**
         * Shared sentinel built with Integer.MIN_VALUE as the capacity.
         */
        public static final EntryList empty =
            new EntryList(Integer.MIN_VALUE);
        /**
         * Creates a list with default capacity.
         */
        public EntryList() {
            this(4);
        }
        /**
         * Creates a list with a capacity.
         * @param capacity Declared capacity.
         */
        public EntryList(int capacity) {
            super(capacity);
        }
        /**
         * Adds an entry.
         * @param value Valid entry.
         */
        public final void add(Entry value) {
            getUntypedList().add(value);
        }
        /**
         * Adds all entries in a list.
         * @param list list to add from.
         */
        public final void addAll(EntryList list) {
            getUntypedList().addAll(list.getUntypedList());
        }
        /**
         * @exclude
         */
        public final EntryList addThis(Entry value) {
            add(value);
            return this;
        }
        /**
         * Creates and returns a copy of this list.
         * @return EntryList
         */
        public final EntryList copy() {
            return slice(0);
        }
        /**
         * Creates and returns a new list of entries; the new list contains
         * elements for which the given filter function returns true.
         * @param filter Filter function.
         * @return List
         */
        public final EntryList filter(Function1<Entry,Boolean> filter) {
            int length = this.length();
            int initialCapacity = length > 4 ? 4 : length;
            EntryList result = new EntryList(initialCapacity);
            int count = this.length();
            for (int i = 0; i < count; i++) {
                Entry item = this.get(i);
                if (filter.call(item)) {
                    result.add(item);
                }
            }
            return result;
        }
        /**
         * Returns the first entry of this list.
         * @return entry
         */
        public final Entry first() {
            return Any_as_data_ComplexValueMap_Entry.cast(getUntypedList().first());
        }
        /**
         * @exclude
         */
        public static EntryList from(List<Entry> anyList) {
            return share(new GenericList<Entry>(anyList).toAnyList());
        }
        /**
         * Returns the entry at the specified index.
         * @param index 0-based index.
         * @return entry
         */
        public final Entry get(int index) {
            return Any_as_data_ComplexValueMap_Entry.cast(getUntypedList().get(index));
        }
        /**
         * Returns whether this list includes the specified entry.
         * @param value valid entry
         * @return boolean
         */
        public final boolean includes(Entry value) {
            return indexOf(value) != -1;
        }
        /**
         * Returns the index of the specified entry; returns -1 if not found.
         * @param value valid entry
         * @return index
         */
        public final int indexOf(Entry value) {
            return indexOf(value, 0);
        }
        /**
         * Returns the index of the specified entry; returns -1 if not found.
         * The search begins at the specified <code>fromIndex</code>.
         * @param value valid entry
         * @param fromIndex the start index to start search
         * @return index
         */
        public final int indexOf(Entry value, int fromIndex) {
            return getUntypedList().indexOf(value, fromIndex);
        }
        /**
         * Insert all the items of the list at the given index.
         * @param index insertion point
         * @param list correct list.
         */
        public final void insertAll(int index, EntryList list) {
            getUntypedList().insertAll(index, list.getUntypedList());
        }
        /**
         * Inserts the given item at the given index.
         * @param index insertion point
         * @param value valid entry
         */
        public final void insertAt(int index, Entry value) {
            getUntypedList().insertAt(index, value);
        }
        @Override
        public Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }
        /**
         * Returns the last entry of this list.
         * @return entry
         */
        public final Entry last() {
            return Any_as_data_ComplexValueMap_Entry.cast(getUntypedList().last());
        }
        /**
         * Returns the index of the specified entry, searching from the end of the list.
         * @param value Valid entry.
         * @return index
         */
        public final int lastIndexOf(Entry value) {
            return lastIndexOf(value, Integer.MAX_VALUE);
        }
        /**
         * Returns the index of the specified entry, searching from the
         * <code>fromIndex</code> towards the start of the list.
         * @param value Valid entry.
         * @param fromIndex Start searching from.
         * @return index
         */
        public final int lastIndexOf(Entry value, int fromIndex) {
            return getUntypedList().lastIndexOf(value, fromIndex);
        }
        /**
         * @exclude
         * @hidden
         */
        public static EntryList of(Entry ... items) {
            EntryList list = new EntryList(items.length);
            for (Entry item : items) {
                list.add(item);
            }
            return list;
        }
        /**
         * Replaces the entry at the specified index in the list.
         * @param index 0-based index.
         * @param value valid entry
         */
        public final void set(int index, Entry value) {
            getUntypedList().set(index, value);
        }
        /**
         * Creates a typed list sharing the items of an existing list.
         * @param list Untyped list.
         * @return EntryList
         */
        public static EntryList share(ListBase list) {
            UntypedList untypedList = list.getUntypedList();
            int count = untypedList.length();
            EntryList typedList = new EntryList(count);
            boolean hasNulls = false;
            for (int i = 0; i < count; i++) {
                Object dataValue = untypedList.get(i);
                // Nulls and non-Entry items are skipped and reported through hasNulls.
                if (dataValue instanceof Entry) {
                    typedList.add((Entry)dataValue);
                } else {
                    hasNulls = true;
                }
            }
            typedList.shareWith(list, hasNulls);
            return typedList;
        }
        /**
         * Returns the first and only item of this list, or throws an exception
         * if multiple or none found.
         * @return entry
         */
        public final Entry single() {
            return Any_as_data_ComplexValueMap_Entry.cast(getUntypedList().single());
        }
        /**
         * Returns a subrange from the specified <code>from</code> index to the end of list.
         * @param from Inclusive start index.
         * @return EntryList
         */
        public final EntryList slice(int from) {
            return slice(from, Integer.MAX_VALUE);
        }
        /**
         * Returns a subrange from the specified <code>from</code> index to the
         * <code>to</code> index, exclusive.
         * @param from Inclusive start index.
         * @param to Exclusive end index.
         * @return EntryList
         */
        public final EntryList slice(int from,
                                     int to) {
            UntypedList list = getUntypedList();
            int begin = list.startRange(from);
            int end = list.endRange(to);
            EntryList that = new EntryList(end - begin);
            that.getUntypedList().addRange(list, begin, end);
            return that;
        }
        /**
         * Converts this typed EntryList into a generic List&lt;Entry&gt;.
         */
        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }
    }
    /**
     * @exclude
     */
    public static class Entry {
        private ComplexValue value_;
        /**
         * The key starts as an empty string, not null.
         */
        private String key_ = "";
        /**
         * @exclude
         *
         * @return key string
         */
        public final String getKey() {
            return key_;
        }
        /**
         * @exclude
         *
         * @return complex value
         */
        public final ComplexValue getValue() {
            // The value is checked as defined before it is returned.
            return (ComplexValue) CheckProperty.isDefined(this, "value", value_);
        }
        /**
         * @exclude
         *
         * @param value key string
         */
        public final void setKey(String value) {
            key_ = value;
        }
        /**
         * @exclude
         *
         * @param value complex value
         */
        public final void setValue(ComplexValue value) {
            value_ = value;
        }
    }
}
