package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

/**
 * A collection of DataValue associated with String keys.
 *
 * At most one association can exist per key, although the value associated with a key may be null.
 */
public class DataValueMap extends MapBase {

    /**
     * Create an empty map.
     */
    public DataValueMap() {
        // Default starting capacity is 16 associations.
        this(16);
    }

    /**
     * An empty map.
     */
    public static final DataValueMap empty = new DataValueMap(Integer.MIN_VALUE);

    public DataValueMap(int capacity) {
        // Integer.MIN_VALUE is a sentinel capacity: it makes this map share
        // UntypedMapFromString.empty instead of allocating its own storage, which is how the
        // static empty instance is built.
        if (capacity == Integer.MIN_VALUE) {
            _untyped = UntypedMapFromString.empty;
        }
        else {
            _untyped = new UntypedMapFromString(capacity);
        }
    }

    private UntypedMapFromString _untyped;

    /**
     * Return a copy of the current map.
     */
    public DataValueMap copy() {
        // Sizing the copy to this map's current size lets the loop fill it without regrowth.
        DataValueMap result = new DataValueMap(this.size());
        UntypedMapFromString untypedResult = result._untyped;
        MapIteratorFromString iterator = this._untyped.iteratorFromString();
        while (iterator.next()) {
            String key = iterator.getKey();
            Object value = iterator.getValue();
            // Values are stored as the same objects, so the copy is shallow: the DataValue
            // instances are shared with this map.
            untypedResult.setWithString(key,value);
        }
        return result;
    }

    /**
     * Delete an association with the specified key.
     */
    public boolean delete(String key) {
        // Same as remove; it returns true only if an association existed.
        return remove(key);
    }

    /**
     * Return all the current entries.
     */
    public  EntryList entries() {
        EntryList entryList = new EntryList(_untyped.size());
        MapIteratorFromString iterator = _untyped.iteratorFromString();

        while (iterator.next()) {
            String key = iterator.getKey();
            // The value may be null, since a key can be associated with null, so the nullable cast
            // is used.
            DataValue value = Any_asNullable_data_DataValue.cast(iterator.getValue());
            entryList.add(newEntry(value,key));
        }
        return entryList;
    }

    /**
     * Return the value associated with the specified key, or null if no association exists.
     */
    public DataValue get(String key) {
        Object value = _untyped.getWithString(key);
        // A missing key and a key associated with null both give null here; use has to tell them
        // apart.
        if (value != null) {
            return Any_asNullable_data_DataValue.cast(value);
        }

        return null;
    }

    /**
     * Return the value associated with the specified key.
     */
    public DataValue getRequired(String key) {
        // Unlike get, this relies on getRequiredWithString for the case where the key is absent.
        Object result = _untyped.getRequiredWithString(key);
        return Any_asNullable_data_DataValue.cast(result);
    }

    @Override
    public UntypedMap getUntypedMap() { return _untyped; }

    /**
     * Return true if an association exists with the specified key.
     */
    public boolean has(String key) {
        return _untyped.hasWithString(key);
    }

    /**
     * Return a list of keys of the current entries.
     */
    public StringList keys() {
        // Keys are copied into a new list, so later changes to the map do not change the returned
        // list.
        StringList stringList = new StringList(size());
        _untyped.copyKeysTo(stringList.getUntypedList());
        return stringList;
    }

    /**
     * Remove an association with the specified key. Return true if an association existed and was removed.
     */
    public boolean remove(String key) {
        return _untyped.removeWithString(key);
    }

    /**
     * Set the DataValue associated with the specified key.
     */
    public void set(String key, DataValue value) {
        _untyped.setWithString(key, value);
    }

    /**
     * Same as set but returns this map, so several set calls can be chained.
     */
    public  DataValueMap setThis(String key, DataValue value){
        set(key, value);
        return this;
    }

    /**
     * Return the DataValues of the current entries.
     */
    public  DataValueList values() {
        // Values are copied into a new list in the map's iteration order.
        DataValueList result = new DataValueList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }



    /**
     * Internal association class.
     */
    public static class Entry {

        /**
         * Entry objects are detached snapshots: changing an Entry's key or value does not change
         * the map.
         */
        public final String getKey() { return this.key_; }

        public final DataValue getValue() { return this.value_; }

        public final void setKey(String newKey) { this.key_ = newKey; }

        public final void setValue(DataValue newValue) { this.value_ = newValue; }



        private DataValue value_;
        /**
         * The key starts as the empty string rather than null until setKey is called.
         */
        private String key_ = "";
    }

    /**
     * Create an Entry for the result of entries().
     */
    private static Entry newEntry(DataValue value, String key) {
        Entry entry_ = new Entry();
        entry_.setValue(value);
        entry_.setKey(key);

        return entry_;
    }
    /**
     * A list of Entry.
     */
    public static class EntryList extends ListBase implements Iterable<Entry> {

        /**
         * Integer.MIN_VALUE is the sentinel capacity passed to ListBase for the shared empty list.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

        public EntryList(int capacity) {
            super(capacity);
        }
        public EntryList() {
            this(4);
        }
        public static EntryList of(Entry ...items) {
            EntryList r = new EntryList(items.length);
            for (Entry item : items) {
                r.add(item);
            }
            return r;
        }
        public static EntryList from(List<Entry> input) {
            // The input is wrapped and shared rather than copied item by item.
            return EntryList.share(new GenericList<Entry>(input).toAnyList());
        }
        public static EntryList share(ListBase other) {
            UntypedList untypedList = other.getUntypedList();
            int length = untypedList.length();
            EntryList result = new EntryList(length);
            // checkTypes becomes true if any item in other is not an Entry, and is passed on to
            // shareWith.
            boolean checkTypes = false;
            for (int i = 0; i < length; i++) {
                Object item = untypedList.get(i);
                if (item instanceof Entry) {
                    result.add((Entry)item);
                } else {
                    checkTypes = true;
                }
            }
            // After shareWith, result uses other's storage instead of the items added in the loop
            // above.
            result.shareWith(other, checkTypes);
            return result;
        }

        /**
         * Return a copy of the current list.
         */
        public final EntryList copy() {
            return slice(0);
        }

        /**
         * Return a new list with the items returning true for the specified function.
         */
        public final EntryList filter(Function1<Entry,Boolean> function) {
            int initial = length();
            // Capacity is capped at 4 because the number of matching items is unknown; a long list
            // with few matches would otherwise over-allocate.
            if (initial > 4) {
                initial = 4;
            }
            EntryList result = new EntryList(initial);
            final int n = length();
            for (int i = 0; i < n; i++) {
                Entry item = get(i);
                if (function.call(item)) {
                    result.add(item);
                }
            }
            return result;
        }

        /**
         * Return the first item, or throws if the list is empty.
         */
        public final Entry first() {
            Object item = getUntypedList().first();
            return Any_as_data_DataValueMap_Entry.cast(item);
        }

        /**
         * Return the item at position index, or throw if out of bounds.
         */
        public final Entry get(int index) {
            Object item = getUntypedList().get(index);
            return Any_as_data_DataValueMap_Entry.cast(item);
        }

        /**
         * Return true if the specified item is in the list.
         */
        public final boolean includes(Entry item) {
            return indexOf(item) != -1;
        }

        /**
         * Return the position of the specified item in the list, or -1 if not present.
         */
        public final int indexOf(Entry item) {
            return indexOf(item, 0);
        }

        /**
         * Return the position of the specified item in the list after start, or -1 if not present.
         */
        public final int indexOf(Entry item, int start) {
            return getUntypedList().indexOf(item, start);
        }

        /**
         * Return the last item, or throw if the list is empty.
         */
        public final Entry last() {
            Object item = getUntypedList().last();
            return Any_as_data_DataValueMap_Entry.cast(item);
        }

        /**
         * Return the position of the specified item in the list, or -1 if not present.
         */
        public final int lastIndexOf(Entry item) {
            // Integer.MAX_VALUE as start searches from the very end of the list.
            return lastIndexOf(item, Integer.MAX_VALUE);
        }

        /**
         * Return the position of the specified item in the list before start, or -1 if not present.
         */
        public final int lastIndexOf(Entry item, int start) {
            return getUntypedList().lastIndexOf(item, start);
        }

        /**
         * Return the first and only item, or throw if the list is empty or contains more than one item.
         */
        public final Entry single() {
            Object item = getUntypedList().single();
            return Any_as_data_DataValueMap_Entry.cast(item);
        }

        /**
         * Return a new sub-list from start to the end, clamped to bounds.
         */
        public final EntryList slice(int start) {
            // Integer.MAX_VALUE as end is clamped by endRange to the list length, so this slices
            // to the end.
            return slice(start, Integer.MAX_VALUE);
        }

        /**
         * Return a new sub-list from start to before end, clamped to bounds.
         */
        public final EntryList slice(int start, int end) {
            UntypedList data = this.getUntypedList();
            int startIndex = data.startRange(start);
            int endIndex = data.endRange(end);
            // endIndex minus startIndex is the exact item count, so the new list needs no
            // regrowth.
            EntryList result = new EntryList(endIndex - startIndex);
            result.getUntypedList().addRange(data, startIndex, endIndex);
            return result;
        }

        /**
         * Return this list as a List.
         */
        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }

        /**
         * Return an iterator over the items of this list.
         */
        @Override
        public Iterator<Entry> iterator() {
            // Iterates through a GenericList view over this list.
            return this.toGeneric().iterator();
        }

        /**
         * Add the specified item to the end of the list.
         */
        public final void add(Entry item) {
            getUntypedList().add(item);
        }

        /**
         * Append all items in other to the end of the list.
         */
        public final void addAll(EntryList other) {
            getUntypedList().addAll(other.getUntypedList());
        }

        /**
         * Add the specified item to the end of the list, and return this list.
         */
        public final EntryList addThis(Entry item) {
            add(item);
            return this;
        }

        /**
         * Insert items of other at position index.
         */
        public final void insertAll(int index, EntryList other) {
            getUntypedList().insertAll(index, other.getUntypedList());
        }

        /**
         * Insert the specified item at position index.
         */
        public final void insertAt(int index, Entry item) {
            getUntypedList().insertAt(index, item);
        }

        /**
         * Replace item at position index with the specified value.
         */
        public final void set(int index, Entry item) {
            getUntypedList().set(index, item);
        }
    }
}
