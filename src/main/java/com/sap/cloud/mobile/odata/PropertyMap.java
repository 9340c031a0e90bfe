package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

/**
 * String-keyed map of Property values over an untyped string map.
 */
public class PropertyMap extends MapBase {
    public PropertyMap(int initialLength) {
        // Integer.MIN_VALUE leaves the shared empty untyped map in place, which is how the empty
        // instance is built.
        if (initialLength != Integer.MIN_VALUE)
            _untyped = new UntypedMapFromString(initialLength);
    }

    public PropertyMap() {
        // Starts with room for 16 entries.
        this(16);
    }

    /**
     * Adds the property to this map, keyed by its name.
     *
     * @param value The property to add.
     */
    public void add(Property value) {
        set(value.getName(), value);
    }

    /**
     * Returns a shallow copy of this map.
     */
    public PropertyMap copy() {
        final int L = size();
        // Sized to this map's entry count so the copy fills without resizing.
        final PropertyMap map = new PropertyMap(L);
        final UntypedMapFromString result = map._untyped;
        final MapIteratorFromString iter = _untyped.iteratorFromString();
        while (iter.next()) {
            // Values are not copied; both maps then hold the same Property objects.
            result.setWithString(iter.getKey(), iter.getValue());
        }
        return map;
    }

    /**
     * Same as {@link #remove(String)}.
     *
     * @param key The key to remove.
     */
    public boolean delete(String key) {
        return remove(key);
    }

    /**
     * Returns an entry list.
     */
    public EntryList entries() {
        // Each entry is a new Entry object, so editing the list does not change the map.
        final EntryList result = new EntryList(_untyped.size());
        final MapIteratorFromString iValues = _untyped.iteratorFromString();
        while (iValues.next()) {
            final String key = iValues.getKey();
            Property value = Any_as_data_Property.cast(iValues.getValue());
            result.add(createEntry(value, key));
        }
        return result;
    }

    /**
     * Returns the value for the key, or null if the key is not found.
     *
     * @param key The key to look up.
     */
    public Property get(String key) {
        Object v = _untyped.getWithString(key);
        // A missing key yields null without attempting a cast.
        return (v != null) ? Any_as_data_Property.cast(v) : null;
    }

    /**
     * Returns the required value for the key. An exception is raised if the key is not found.
     *
     * @param key The key to look up.
     */
    public Property getRequired(String key) {
        // Throws for a missing key instead of returning null.
        Object v = _untyped.getRequiredWithString(key);
        return Any_as_data_Property.cast(v);
    }

    /**
     * Exposes the backing map itself; changes through it affect this map.
     */
    public UntypedMap getUntypedMap() {
        return _untyped;
    }

    /**
     * Returns true if a key is contained in the map.
     *
     * @param key The key to look up.
     */
    public boolean has(String key) {
        return _untyped.hasWithString(key);
    }

    /**
     * Returns the list of the keys.
     */
    public StringList keys() {
        StringList result = new StringList(size());
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    /**
     * Removes the key and its value from the map.
     *
     * @param key The key to remove.
     */
    public boolean remove(String key) {
        // Returns whether a key was removed.
        return _untyped.removeWithString(key);
    }

    /**
     * Sets the value to a key value.
     *
     * @param key The key to set.
     * @param value The value to set.
     */
    public void set(String key, Property value) {
        _untyped.setWithString(key, value);
    }

    /**
     * Sets the value to a key value and returns this map.
     *
     * @param key The key to set.
     * @param value The value to set.
     */
    public PropertyMap setThis(String key, Property value) {
        set(key, value);
        return this;
    }

    /**
     * Returns the entry list sorted by key.
     */
    public EntryList sortedEntries() {
        EntryList entries = this.entries();
        // Keys are compared using the comparer of the string list type, wrapped in StringValue.
        entries.sortWith(createCompareKeys(StringList.empty.getComparer()));
        return entries;
    }

    /**
     * Returns the list of keys sorted.
     */
    public StringList sortedKeys() {
        // Returns a new list; the map is unchanged.
        return keys().sorted();
    }

    /**
     * Returns the list of values sorted.
     */
    public PropertyList sortedValues() {
        // Sorted by property name, the same order as PropertyList.sorted.
        return values().sorted();
    }

    /**
     * Returns the list of values.
     */
    public PropertyList values() {
        PropertyList values = new PropertyList(size());
        _untyped.copyValuesTo(values.getUntypedList());
        return values;
    }

    /**
     * Built with Integer.MIN_VALUE so it uses the shared empty untyped map instead of allocating
     * one.
     */
    public final static PropertyMap empty = new PropertyMap(Integer.MIN_VALUE);

    /**
     * Default used when a constructor receives Integer.MIN_VALUE.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    /**
     * Sorts entries by key using a delegated comparer that must be set before use.
     */
    static class CompareKeys extends Comparer {

        CompareKeys() { }

        public int compare(Object a, Object b) {
            Entry ea = Any_as_data_PropertyMap_Entry.cast(a);
            Entry eb = Any_as_data_PropertyMap_Entry.cast(b);
            // Keys are wrapped as StringValue because the delegate compares data values.
            return getComparer().compare(StringValue.of(ea.getKey()), StringValue.of(eb.getKey()));
        }

        /**
         * CheckProperty.isDefined checks that the comparer has been set before it is returned.
         */
        public final Comparer getComparer() { return (Comparer)CheckProperty.isDefined(this, "comparer", comparer_); }

        public final void setComparer(Comparer comparer) { comparer_ = comparer; }

        private Comparer comparer_;
    }

    private static Entry createEntry(Property string_value, String key) {
        Entry result = new Entry();
        result.setValue(string_value);
        result.setKey(key);
        return result;
    }

    private static CompareKeys createCompareKeys(Comparer comparer) {
        CompareKeys result = new CompareKeys();
        result.setComparer(comparer);
        return result;
    }

    /**
     * Typed list of Entry items, used for entries and sortedEntries.
     */
    public static class EntryList extends ListBase implements Iterable<Entry> {

        public EntryList() {
            this(4);
        }

        public EntryList(int initialLength) {
            super(initialLength);
        }

        /**
         * Appends an item to the end of this list.
         *
         * @param item The item to add.
         */
        public final void add(Entry item) {
            getUntypedList().add(item);
        }

        /**
         * Converts other items and appends them to the end of this list.
         *
         * @param items The items to add.
         */
        public final void addAll(EntryList items) {
            getUntypedList().addAll(items.getUntypedList());
        }

        /**
         * Same as {@link #add(Entry)}, but returns this list.
         *
         * @param item The item to add.
         */
        public final EntryList addThis(Entry item) {
            this.add(item);
            return this;
        }

        /**
         * Returns a shallow copy of this list.
         */
        public final EntryList copy() {
            return slice(0);
        }

        /**
         * Returns a new list that is limited to items for which the predicate evaluates to true.
         *
         * @param predicate A boolean expression to test against each item.
         */
        public final EntryList filter(Function1<Entry, Boolean> predicate) {
            int size = this.length();
            // Capacity capped at 4, the same as PropertyList.filter.
            int capacity = size > 4 ? 4 : size;
            final EntryList result = new EntryList(capacity);
            for (int i = 0, len = length(); i < len; i++) {
                final Entry item = this.get(i);
                if (predicate.call(item)) result.add(item);
            }
            return result;
        }

        /**
         * Returns the first item. An exception is raised if the list is empty.
         */
        public final Entry first() {
            return Any_as_data_PropertyMap_Entry.cast(getUntypedList().first());
        }

        /**
         * Returns a read-only list containing shared elements from a native list.
         *
         * @param items The list to share.
         */
        public static EntryList from(List<Entry> items) {
            return share(new GenericList<>(items).toAnyList());
        }

        /**
         * Returns the item at the position in the list. An exception is raised if the position is outside the list bounds.
         *
         * @param index The position to obtain the item.
         */
        public final Entry get(int index) {
            return Any_as_data_PropertyMap_Entry.cast(getUntypedList().get(index));
        }

        /**
         * Returns true if the list contains the item.
         *
         * @param item The item to find.
         */
        public final boolean includes(Entry item) {
            return indexOf(item) != -1;
        }

        /**
         * Returns the index of the first occurrence of the item. Returns -1 if not found.
         *
         * @param match An item to find.
         */
        public final int indexOf(Entry match) {
            return indexOf(match, 0);
        }

        /**
         * Returns the index of the first occurrence of the item, searching from startIndex. Returns -1 if not found.
         *
         * @param match An item to find.
         * @param startIndex Where to start the search.
         */
        public final int indexOf(Entry match, int startIndex) {
            return getUntypedList().indexOf(match, startIndex);
        }

        /**
         * Converts the elements and inserts them into this list.
         *
         * @param index The position at which to insert the elements.
         * @param items The item to insert.
         */
        public final void insertAll(int index, EntryList items) {
            getUntypedList().insertAll(index, items.getUntypedList());
        }

        /**
         * Inserts the item at the position in the list. An exception is raised if the position is outside the list bounds
         *
         * @param index The position at which to insert the elements.
         * @param item The value to insert.
         */
        public final void insertAt(int index, Entry item) {
            getUntypedList().insertAt(index, item);
        }

        /**
         * Get an iterator over this list.
         */
        @Override
        public Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }

        /**
         * Returns the last item. An exception is raised if the list is empty.
         */
        public final Entry last() {
            return Any_as_data_PropertyMap_Entry.cast(getUntypedList().last());
        }

        /**
         * Returns the index of the last occurrence of the item. Returns -1 if not found.
         *
         * @param match An item to find.
         */
        public final int lastIndexOf(Entry match) {
            return lastIndexOf(match, Integer.MAX_VALUE);
        }

        /**
         * Returns the index of the last occurrence of the item, searching backwards from startIndex. Returns -1 if not found.
         *
         * @param match An item to find.
         * @param startIndex Where to start the search.
         */
        public final int lastIndexOf(Entry match, int startIndex) {
            return getUntypedList().lastIndexOf(match, startIndex);
        }

        /**
         * Return a list of the items.
         *
         * @param items The list items.
         */
        public static EntryList of(Entry... items) {
            EntryList result = new EntryList(items.length);
            for (Entry item : items)
                result.add(item);
            return result;
        }

        /**
         * Sets the value of an existing item in the list. An exception is raised if the position is outside the list bounds
         *
         * @param index The position of the item to set.
         * @param item The new value in the list.
         */
        public final void set(int index, Entry item) {
            getUntypedList().set(index, item);
        }

        /**
         * Shares a list of this type using its implementation but with different types.
         *
         * @param source The list to share.
         */
        public static EntryList share(ListBase source) {
            // Items that are not Entry are left out, and copy is set so shareWith gets the flag.
            UntypedList sourceItems = source.getUntypedList();
            int L = sourceItems.length();
            EntryList result = new EntryList(L);
            boolean copy = false;
            for (int i = 0; i < L; ++i) {
                Object item = sourceItems.get(i);
                if (item instanceof Entry)
                    result.add((Entry)item);
                else
                    copy = true;
            }
            result.shareWith(source, copy);
            return result;
        }

        /**
         * Returns the only item. An exception is raised if the list has more than one element.
         */
        public final Entry single() {
            return Any_as_data_PropertyMap_Entry.cast(getUntypedList().single());
        }

        /**
         * Returns a section of the list, from start (inclusive) to end (exclusive).
         * trimming is performed for numbers outside the list range.
         *
         * @param start Where to start (inclusive).
         */
        public final EntryList slice(int start) {
            return slice(start, Integer.MAX_VALUE);
        }


        /**
         * Returns a section of the list, from start (inclusive) to end (exclusive).
         * trimming is performed for numbers outside the list range.
         *
         * @param start Where to start (inclusive).
         * @param end Where to stop (exclusive).
         */
        public final EntryList slice(int start, int end) {
            UntypedList items = getUntypedList();
            // Bounds are trimmed before numAdd is computed, so out-of-range arguments give a
            // shorter slice.
            start = items.startRange(start);
            end = items.endRange(end);
            int numAdd = end - start;
            EntryList result = new EntryList(numAdd);
            result.getUntypedList().addRange(items, start, end);
            return result;
        }

        /**
         * Returns the content as a platform-specific list.
         */
        public List<Entry> toGeneric() {
            return new GenericList<>(this);
        }

        /**
         * The shared empty instance, built with Integer.MIN_VALUE.
         */
        public final static EntryList empty = new EntryList(Integer.MIN_VALUE);
    }

    /**
     * Key and value pair; the key starts as an empty string and the value has no default.
     */
    public static class Entry {
        public final String getKey() { return key_; }

        /**
         * CheckProperty.isDefined checks that the value has been set before it is returned.
         */
        public final Property getValue() { return (Property)CheckProperty.isDefined(this, "value", value_); }

        public final void setKey(String key) { key_ = key; }

        public final void setValue(Property value) { value_ = value; }

        private String key_ = "";
        private Property value_;
    }
}
