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
 * Maps local names to structure types; keys are strings and a set on an existing key replaces the
 * old type.
 */
public class StructureTypeMap extends MapBase {

    public StructureTypeMap() {
        this(16);
    }

    public StructureTypeMap(int minimumCapacity) {
        // Integer.MIN_VALUE marks the shared empty map, which keeps the static empty untyped map
        // instead of allocating its own.
        if (minimumCapacity != Integer.MIN_VALUE) {
            _untyped = new UntypedMapFromString(minimumCapacity);
        }
    }

    /**
     * Adds a type to this map using its local name as key.
     *
     * @param type The type to add.
     */
    public void add(StructureType type)
    {
        set(type.getLocalName(), type);
    }

    /**
     * Copies every key and value into a new map; the types themselves are shared, not cloned.
     */
    public StructureTypeMap copy() {
        StructureTypeMap map = new StructureTypeMap(size());
        UntypedMapFromString dest = map._untyped;
        UntypedMapFromString src = _untyped;
        MapIteratorFromString srcIter = src.iteratorFromString();
        while (srcIter.next()) {
            dest.setWithString(srcIter.getKey(), srcIter.getValue());
        }
        return map;
    }

    /**
     * Same as remove; returns whether the key was present.
     */
    public boolean delete(String key) {
        return remove(key);
    }

    public EntryList entries() {
        // Entries are listed in the map's iteration order; use sortedEntries for key order.
        EntryList entries = new EntryList(_untyped.size());
        MapIteratorFromString iter = _untyped.iteratorFromString();
        while (iter.next()) {
            String key = iter.getKey();
            entries.add(newEntry(Any_as_data_StructureType.cast(iter.getValue()), key));
        }
        return entries;
    }

    /**
     * Gets the type with specified local name or null if this map does not include it.
     *
     * @param localName The local name of the type
     * @return The type or null if does not exist
     */
    public StructureType get(String localName) {
        // A missing name returns null here, while getRequired throws instead.
        Object val = _untyped.getWithString(localName);
        if (val != null) return Any_as_data_StructureType.cast(val);
        else return null;
    }

    /**
     * Gets a required type with specified local name, throwing an exception if this map does not include it.
     *
     * @param localName The local name of the type
     * @return The map value
     * @throws UndefinedException if this map does not contain a type for the given local name
     */
    public StructureType getRequired(String localName) {
        return Any_as_data_StructureType.cast(_untyped.getRequiredWithString(localName));
    }

    @Override
    public UntypedMap getUntypedMap() {
        return _untyped;
    }

    public boolean has(String key) {
        return _untyped.hasWithString(key);
    }

    public StringList keys() {
        StringList list = new StringList(size());
        _untyped.copyKeysTo(list.getUntypedList());
        return list;
    }

    public boolean remove(String key) {
        return _untyped.removeWithString(key);
    }

    /**
     * Sets a named type in this map replacing any existing type for that name.
     *
     * @param localName The name of the type
     * @param type The type
     */
    public void set(String localName, StructureType type) {
        _untyped.setWithString(localName, type);
    }

    /**
     * Sets a named type in this map replacing any existing type for that name and returns this map.
     *
     * @param localName The name of the type
     * @param type The type
     * @return This map
     */
    public StructureTypeMap setThis(String localName, StructureType type) {
        set(localName, type);
        return this;
    }

    /**
     * Get map entries sorted by key.
     *
     * @return The entries ordered by key.
     */
    public EntryList sortedEntries() {
        EntryList entries = entries();
        // Keys are compared with the string list comparer, wrapped as string values, so entries
        // sort the same way as sortedKeys.
        entries.sortWith(newCompareKeys(StringList.empty.getComparer()));
        return entries;
    }

    /**
     * Gets the keys of this map in sorted order.
     *
     * @return The sorted list of type names
     */
    public StringList sortedKeys() {
        return keys().sorted();
    }

    /**
     * Gets the values of this map sorted by type name.
     *
     * @return The list of types ordered by name
     */
    public StructureTypeList sortedValues() {
        // Values are sorted by qualified type name, which can differ from the order of their
        // local-name keys.
        return values().sorted();
    }

    public StructureTypeList values() {
        StructureTypeList list = new StructureTypeList(size());
        _untyped.copyValuesTo(list.getUntypedList());
        return list;
    }

    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    /**
     * Builds an entry pairing a local name with its type for entries and sortedEntries.
     */
    static private Entry newEntry(StructureType value, String key) {
        Entry entry = new Entry();
        entry.setValue(value);
        entry.setKey(key);
        return entry;
    }

    static private CompareKeys newCompareKeys(Comparer comparer) {
        CompareKeys compareKeys = new CompareKeys();
        compareKeys.setComparer(comparer);
        return compareKeys;
    }

    /**
     * Orders map entries by key using a comparer that must be set before the first compare.
     */
    static class CompareKeys extends Comparer {

        public int compare(Object left, Object right) {
            Entry l = Any_as_data_StructureTypeMap_Entry.cast(left);
            Entry r = Any_as_data_StructureTypeMap_Entry.cast(right);
            return getComparer().compare(StringValue.of(l.getKey()), StringValue.of(r.getKey()));
        }

        /**
         * Parameter for comparer.
         */
        public final Comparer getComparer() {
            // Fails if no comparer has been set rather than returning null.
            return (Comparer) CheckProperty.isDefined(this, "comparer", comparer_);
        }

        /**
         * Parameter for comparer.
         */
        public final void setComparer(Comparer comparer) {
            comparer_ = comparer;
        }

        private Comparer comparer_;
    } // CompareKeys

    public static class Entry {

        public final String getKey() {
            return key_;
        }

        public final StructureType getValue() {
            // Fails if the value was never set, so an entry always reports a defined type.
            return (StructureType) CheckProperty.isDefined(this, "value", value_);
        }

        public final void setKey(String key) {
            key_ = key;
        }

        public final void setValue(StructureType value) {
            value_ = value;
        }

        private String key_ = "";

        private StructureType value_;

    } // Entry

    /**
     * Typed list of map entries, with the same list operations as StructureTypeList.
     */
    public static class EntryList extends ListBase implements Iterable<Entry> {

        public EntryList()
        {
            this(4);
        }

        public EntryList(int initialCapacity)
        {
            super(initialCapacity);
        }

        /**
        * Adds item to the list.
        *
        * @param item The item.
        */
        public final void add(Entry item) {
            getUntypedList().add(item);
        }

        /**
        * Adds items to this list.
        *
        * @param list The list of items.
        */
        public final void addAll(EntryList list) {
            getUntypedList().addAll(list.getUntypedList());
        }

        /**
        * Adds item to the list and returns this list.
        *
        * @param item The item.
        * @return This list
        */
        public final EntryList addThis(Entry item) {
            add(item);
            return this;
        }

        /**
        * Returns a copy of this list.
        *
        * @return The copy.
        */
        public final EntryList copy() {
            return slice(0);
        }

        /**
        * Returns a list of items that when calling the predicate is true.
        *
        * @param predicate The predicate.
        * @return The list.
        */
        public final EntryList filter(Function1<Entry, Boolean> predicate) {
            // Capacity is capped at four since the number of matching entries is unknown.
            int initialCapacity = length();
            if (initialCapacity > 4)
                initialCapacity = 4;
            EntryList newList = new EntryList(initialCapacity);
            int countItems = length();
            for (int i = 0; i < countItems; ++i) {
                Entry item = get(i);
                if (predicate.call(item))
                    newList.add(item);
            }
            return newList;
        }

        /**
        * Gets the first item in this list.
        *
        * @return The item.
        */
        public final Entry first() {
            return Any_as_data_StructureTypeMap_Entry.cast(getUntypedList().first());
        }

        /**
        * Returns a List converted to a EntryList.
        *
        * @param list The List.
        * @return The EntryList.
        */
        public static EntryList from(List<Entry> list) {
            return share(new GenericList<Entry>(list).toAnyList());
        }

        /**
        * Gets the item at index.
        *
        * @param index The index.
        * @return The item.
        * @throws ListIndexException if index out of bounds.
        */
        public final Entry get(int index) {
            return Any_as_data_StructureTypeMap_Entry.cast(getUntypedList().get(index));
        }

        /**
        * Returns true if this list contains an equal item else false.
        *
        * @param item The item.
        * @return The item is included.
        */
        public final boolean includes(Entry item) {
            return indexOf(item) != -1;
        }

        /**
        * Returns the index of an equal item in this list or -1 if not found.
        *
        * @param item The item.
        * @return The index.
        */
        public final int indexOf(Entry item) {
            return indexOf(item, 0);
        }

        /**
        * Returns the index of an equal item in this list starting from start index or -1 if not found.
        *
        * @param item The item.
        * @param start The start index.
        * @return The index.
        */
        public final int indexOf(Entry item, int start) {
            return getUntypedList().indexOf(item, start);
        }

        /**
        * Inserts items at index.
        *
        * @param index The start of insertion.
        * @param list The list of items.
        * @throws ListIndexException if index out of bounds.
        */
        public final void insertAll(int index, EntryList list) {
            getUntypedList().insertAll(index, list.getUntypedList());
        }

        /**
        * Inserts item at index.
        *
        * @param index The insertion index.
        * @param item The item.
        * @throws ListIndexException if index out of bounds.
        */
        public final void insertAt(int index, Entry item) {
            getUntypedList().insertAt(index, item);
        }

        // interface Iterable

        /**
        * Returns an iterator over the items from first to last.
        *
        * @return The iterator.
        */
        public Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }

        /**
        * Gets the last item in this list.
        *
        * @return The item.
        */
        public final Entry last() {
            return Any_as_data_StructureTypeMap_Entry.cast(getUntypedList().last());
        }

        /**
        * Returns the last index of an equal item in this list or -1 if not found.
        *
        * @param item The item.
        * @return The last index.
        */
        public final int lastIndexOf(Entry item) {
            return lastIndexOf(item, Integer.MAX_VALUE);
        }

        /**
        * Returns the last index of an equal item in this list starting from start index or -1 if not found.
        *
        * @param item The item.
        * @param start The start index.
        * @return The last index.
        */
        public final int lastIndexOf(Entry item, int start) {
            return getUntypedList().lastIndexOf(item, start);
        }

        /**
        * Creates a new EntryList from a variable number of Entry items.
        *
        * @param items The items
        * @return The new list
        */
        public static EntryList of(Entry... items) {
            EntryList list = new EntryList(items.length);
            int limit = items.length;
            for (int i = 0; i < limit; ++i) {
                list.add(items[i]);
            }
            return list;
        }

        /**
        * Sets item at index to value.
        *
        * @param index The index.
        * @param item The item.
        * @throws ListIndexException if index out of bounds.
        */
        public final void set(int index, Entry item) {
            getUntypedList().set(index, item);
        }

        /**
        * Returns a EntryList that shares with an untyped list so mutations to either one are reflected in both.
        *
        * @param list The list to share with.
        * @return The EntryList.
        */
        public static EntryList share(ListBase list) {
            // Items that are not entries are skipped and the foreign flag is passed on to the
            // sharing call.
            UntypedList untypedList = list.getUntypedList();
            int countItems = untypedList.length();
            EntryList typedList = new EntryList(countItems);
            boolean foreign = false;
            for (int i = 0; i < countItems; ++i) {
                Object item = untypedList.get(i);
                if (item instanceof Entry)
                    typedList.add((Entry)item);
                else
                    foreign = true;
            }
            typedList.shareWith(list, foreign);
            return typedList;
        }

        /**
        * Gets the single item in this list.
        *
        * @return The item.
        * @throws UndefinedException if this list is empty
        * @throws UnsupportedException if the number of items is not 1
        */
        public final Entry single() {
            return Any_as_data_StructureTypeMap_Entry.cast(getUntypedList().single());
        }

        /**
        * Returns a subranged list starting from start index.
        *
        * @param start The start index.
        * @return The sub-ranged list.
        */
        public final EntryList slice(int start) {
            // This implementation is replicated in StructureTypeList.
            return slice(start, Integer.MAX_VALUE);
        }

        /**
        * Returns a subranged list starting from start index and ending before end index.
        *
        * @param start The start index.
        * @param end The end index.
        * @return The sub-ranged list.
        */
        public final EntryList slice(int start, int end) {
            // This implementation is replicated in StructureTypeList.
            UntypedList untypedList = getUntypedList();
            // Start and end are clamped to the list bounds, so slice(0) copies the whole list.
            start = untypedList.startRange(start);
            end = untypedList.endRange(end);
            EntryList subList = new EntryList(end - start);
            subList.getUntypedList().addRange(untypedList, start, end);
            return subList;
        }

        /**
        * Returns this list as a generic List.
        *
        * @return The List.
        */
        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }

        /**
         * Integer.MIN_VALUE marks the shared empty entry list.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

    }
}
