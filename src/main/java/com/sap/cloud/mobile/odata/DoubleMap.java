/*
 * A map from string keys to double values, stored in an untyped string map that holds each double
 * as a DoubleValue. Writes box the double on the way in and reads unwrap it on the way out. copy,
 * entries, keys and values each build a new result sized from the current count, so changing a
 * result does not change the map. Entries are snapshots held in the nested Entry class and
 * gathered in EntryList, which keeps its elements in an untyped list and casts each one back to
 * Entry when read. A capacity of Integer.MIN_VALUE marks the shared empty instances: a DoubleMap
 * built with it keeps the shared empty untyped map from the field initializer.
 */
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
 * # File DoubleMap.java
 * Code for class DoubleMap.
 */
public class DoubleMap extends MapBase {
    /**
     * Uses a starting capacity of 16.
     */
    public DoubleMap() {
        this(16); // defaultCapacity
    }

    /**
     * The field initializer runs before this body, so the check only decides whether to replace
     * the shared empty map. Any other capacity, zero included, allocates a map of its own.
     */
    public DoubleMap(int capacity) {
        // Integer.MIN_VALUE keeps the shared empty untyped map
        if (capacity != Integer.MIN_VALUE) {
            this._untyped = new UntypedMapFromString(capacity);
        }
    }

    /**
     * The new map gets its own untyped map even when this one is empty, because size() gives 0
     * here, not Integer.MIN_VALUE.
     */
    public DoubleMap copy() {
        DoubleMap map = new DoubleMap(this.size());
        UntypedMapFromString into = map._untyped;
        MapIteratorFromString iterator = this._untyped.iteratorFromString();
        while (iterator.next()) {
            String key = iterator.getKey();
            Object value = iterator.getValue();
            // Stores the same DoubleValue object under the same key without unwrapping it, so
            // copying never throws a cast error.
            into.setWithString(key, value);
        }

        return map;
    }

    /**
     * Same as remove; returns whatever removeWithString reports for the key.
     */
    public boolean delete(String key) {
        return this.remove(key);
    }

    /**
     * Each Entry holds the key and the unwrapped double, so calling setValue on an entry later
     * changes only that entry, never the map.
     */
    public EntryList entries() {
        EntryList list = new EntryList(this._untyped.size());

        // copying entries from the untyped map into the result list:
        MapIteratorFromString iterator = this._untyped.iteratorFromString();
        while (iterator.next()) {
            String key = iterator.getKey();
            // Throws a CastException if the stored object is not a DoubleValue.
            double value = DoubleValue.unwrap(iterator.getValue());
            list.add(_new1(value, key));
        }

        return list;
    }

    // inherit equals() and hashCode()

    public Double get(String key) {
        // A null from the untyped map means the key is absent, and that is what becomes the null
        // result.
        Object result = this._untyped.getWithString(key);
        if (result != null) {
            double value = DoubleValue.unwrap(result);
            // The primitive is autoboxed to Double for the nullable return type.
            return value;
        } else {
            return null;
        }
    }

    /**
     * Returns a primitive, so unlike get it has no null result; an absent key is handled by
     * getRequiredWithString.
     */
    public double getRequired(String key) {
        Object value = this._untyped.getRequiredWithString(key);
        return DoubleValue.unwrap(value);
    }

    @Override
    public UntypedMap getUntypedMap() {
        return this._untyped;
    }

    public boolean has(String key) {
        return this._untyped.hasWithString(key);
    }

    /**
     * Keys are copied into the list's untyped storage in the order the untyped map gives them.
     */
    public StringList keys() {
        StringList list = new StringList(this.size());
        this._untyped.copyKeysTo(list.getUntypedList());
        return list;
    }

    public boolean remove(String key) {
        return this._untyped.removeWithString(key);
    }

    public void set(String key, double value) {
        // Allocates a new DoubleValue on each call through DoubleValue.of.
        this._untyped.setWithString(key, DoubleValue.of(value));
    }

    /**
     * Same as set, but returns this map so calls can be chained, for example map.setThis("a",
     * 1.0).setThis("b", 2.0).
     */
    public DoubleMap setThis(String key, double value) {
        this.set(key, value);
        return this;
    }

    /**
     * Copies the stored DoubleValue objects into the DoubleList's untyped list without unwrapping
     * them.
     */
    public DoubleList values() {
        DoubleList list = new DoubleList(this.size());
        this._untyped.copyValuesTo(list.getUntypedList());
        return list;
    }

    // borrowed code from class DoubleMap.Entry:

    private static Entry _new1(double value, String key) {
        // Builds one snapshot entry for entries(). The value is set before the key, but the two
        // setters are independent, so the order has no effect.
        Entry entry = new Entry();
        entry.setValue(value);
        entry.setKey(key);
        return entry;
    }

    /**
     * Until its setters are called, a fresh Entry holds the key "" and the value 0.0.
     */
    public static class Entry {
        private String key_;
        private double value_;

        public Entry() {
            super();
            this.key_ = "";
            this.value_ = 0.0;
        }

        public final String getKey() {
            return this.key_;
        }

        public final double getValue() {
            return this.value_;
        }

        public final void setKey(String value) {
            this.key_ = value;
        }

        public final void setValue(double value) {
            this.value_ = value;
        }
    }

    // borrowed code from class DoubleMap.EntryList:

    public static class EntryList extends ListBase implements Iterable<Entry> {
        public EntryList() {
            this(4); // defaultCapacity
        }

        public EntryList(int capacity) {
            super(capacity);
        }

        public final void add(Entry element) {
            this.getUntypedList().add(element);
        }

        public final void addAll(EntryList elements) {
            this.getUntypedList().addAll(elements.getUntypedList());
        }

        public final EntryList addThis(Entry element) {
            this.add(element);
            return this;
        }

        /**
         * slice(0) runs to Integer.MAX_VALUE, so the result is a new list holding the same Entry
         * objects.
         */
        public final EntryList copy() {
            return this.slice(0);
        }

        /**
         * The test's Boolean is unboxed in the if, so test must never return null.
         */
        public final EntryList filter(Function1<Entry, Boolean> test) {
            final int size = this.length();
            // start with a small capacity, the result grows as needed
            EntryList result = new EntryList(size > 4 ? 4 : size);
            for (int index = 0; index < size; ++index) {
                Entry element = this.get(index);
                if (test.call(element)) {
                    result.add(element);
                }
            }
            return result;
        }

        public final Entry first() {
            Object element = this.getUntypedList().first();
            return Any_as_data_DoubleMap_Entry.cast(element);
        }

        /**
         * Wraps the Java list, converts it to an untyped list, and lets share pick out the Entry
         * elements.
         */
        public static EntryList from(List<Entry> elements) {
            return share((ListBase)(new GenericList<Entry>(elements)).toAnyList());
        }

        public final Entry get(int index) {
            Object element = this.getUntypedList().get(index);
            return Any_as_data_DoubleMap_Entry.cast(element);
        }

        /**
         * indexOf returns -1 when the element is not found; any other index means it is present.
         */
        public final boolean includes(Entry element) {
            int index = this.indexOf(element);
            return index != -1;
        }

        public final int indexOf(Entry element) {
            int fromIndex = 0;
            return this.indexOf(element, fromIndex);
        }

        public final int indexOf(Entry element, int fromIndex) {
            return this.getUntypedList().indexOf(element, fromIndex);
        }

        public final void insertAll(int index, EntryList elements) {
            this.getUntypedList().insertAll(index, elements.getUntypedList());
        }

        public final void insertAt(int index, Entry element) {
            this.getUntypedList().insertAt(index, element);
        }

        @Override
        public Iterator<Entry> iterator() {
            return (Iterator<Entry>)toGeneric().iterator();
        }

        public final Entry last() {
            Object element = this.getUntypedList().last();
            return Any_as_data_DoubleMap_Entry.cast(element);
        }

        public final int lastIndexOf(Entry element) {
            // Passes Integer.MAX_VALUE as the start of the backward search, the same bound slice
            // uses for its open end.
            int fromIndex = Integer.MAX_VALUE;
            return this.lastIndexOf(element, fromIndex);
        }

        public final int lastIndexOf(Entry element, int fromIndex) {
            return this.getUntypedList().lastIndexOf(element, fromIndex);
        }

        /**
         * Sized to exactly the number of arguments; calling of() with none gives an empty list of
         * capacity 0.
         */
        public static EntryList of(Entry... elements) {
            EntryList list = new EntryList(elements.length);

            for (Entry element : elements) {
                list.add(element);
            }

            return list;
        }

        public final void set(int index, Entry element) {
            this.getUntypedList().set(index, element);
        }

        /**
         * Example: if other holds [entryA, "x", entryB], the result holds [entryA, entryB], and
         * shareWith is told mixed = true.
         */
        public static EntryList share(ListBase other) {
            UntypedList elements = other.getUntypedList();
            final int size = elements.length();
            EntryList result = new EntryList(size);
            boolean mixed = false;
            // copy the elements of type Entry, noting whether any other values are present:
            for (int index = 0; index < size; ++index) {
                Object value = elements.get(index);
                if (value instanceof Entry) {
                    result.add((Entry)value);
                } else {
                    mixed = true;
                }
            }

            // share with the other list, telling it whether it holds values of other types:
            result.shareWith(other, mixed);
            return result;
        }

        public final Entry single() {
            Object element = this.getUntypedList().single();
            return Any_as_data_DoubleMap_Entry.cast(element);
        }

        public final EntryList slice(int startIndex) {
            int endIndex = Integer.MAX_VALUE;
            return this.slice(startIndex, endIndex);
        }

        public final EntryList slice(int startIndex, int endIndex) {
            UntypedList elements = this.getUntypedList();
            // The range helpers adjust the raw indices, for example Integer.MAX_VALUE, so the
            // capacity end - start is computed only after that adjustment.
            final int start = elements.startRange(startIndex);
            final int end = elements.endRange(endIndex);
            EntryList result = new EntryList(end - start);
            result.getUntypedList().addRange(elements, start, end);
            return result;
        }

        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }

        /**
         * Integer.MIN_VALUE is passed to ListBase as the capacity of the shared empty list.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);
    }

    // fields of DoubleMap:
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

        // the empty value:
    public static final DoubleMap empty = new DoubleMap(Integer.MIN_VALUE);
}
