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
 * Represents a map of Strings to SimpleType items.
 */
@SuppressWarnings("WeakerAccess")
public class SimpleTypeMap extends MapBase
{
    /**
     * Construct an empty map.
     */
    public SimpleTypeMap()
    {
        // Sixteen is only an initial capacity; the map still starts empty.
        this(16);
    }

    /**
     * Construct an empty map with the specified capacity.
     *
     * @param capacity Specify the capacity of the map to pre-allocate.
     */
    public SimpleTypeMap(int capacity)
    {
        // Integer.MIN_VALUE is the marker for the shared empty map; that instance keeps the
        // UntypedMapFromString.empty default instead of allocating its own map.
        if (capacity != Integer.MIN_VALUE) {
            this._untyped = new UntypedMapFromString(capacity);
        }
    }

    /**
     * Add an element to the map.
     *
     * Overwrites any previous mapping for the element's local name.
     *
     * @param element The element to add to the map.
     */
    public void add(SimpleType element)
    {
        set(element.getLocalName(), element);
    }

    /**
     * Return a shallow copy of the map.
     * <p>
     * Adding or removing mappings in the new map will not be reflected in `this` map.
     *
     * @return a copy of this map.
     */
    public SimpleTypeMap copy()
    {
        // Entries are copied one by one into a new backing map, so later puts or removes on either
        // map do not affect the other; the values themselves are the same references.
        SimpleTypeMap result = new SimpleTypeMap(this.size());
        UntypedMapFromString a = this._untyped, b = result._untyped;
        MapIteratorFromString iterator = a.iteratorFromString();
        while (iterator.next()) {
            b.setWithString(iterator.getKey(), iterator.getValue());
        }
        return result;
    }

    /**
     * Remove the mapping for the specified key from the map if present.
     *
     * @param key The key whose mapping is to be removed.
     * @return true when the key was in the map.
     */
    public boolean delete(String key)
    {
        // Same as remove, kept under a second name.
        return remove(key);
    }

    /**
     * Return a list containing all the entries in the map.
     *
     * @return list of entries in the map
     */
    public EntryList entries()
    {
        // Entries are listed in the iteration order of the backing map; use sortedEntries for key
        // order.
        EntryList result = new EntryList(this._untyped.size());
        MapIteratorFromString iterator = this._untyped.iteratorFromString();
        while (iterator.next()) {
            String key = iterator.getKey();
            // Each entry is a new object, so changing it does not change the map.
            result.add(newEntry(Any_as_data_SimpleType.cast(iterator.getValue()), key));
        }
        return result;
    }

    /**
     * Get the mapping for the specified key.
     *
     * Returns null if the key is not in the map.
     *
     * @param key The key
     * @return The item, or null if the key was not found in the map.
     */
    public SimpleType get(String key)
    {
        Object value = this._untyped.getWithString(key);
        // A missing key and a key whose stored value is null both return null here; use has to
        // tell them apart.
        if (value != null) {
            return Any_as_data_SimpleType.cast(value);
        }
        else {
            return null;
        }
    }

    /**
     * Get the mapping for the specified key, which is required to be present.
     *
     * @param key The key
     * @return The item
     */
    public SimpleType getRequired(String key)
    {
        // What happens when the key is absent is decided by getRequiredWithString, not by this
        // method.
        return Any_as_data_SimpleType.cast(this._untyped.getRequiredWithString(key));
    }

    /**
     * Return the internal map implementation.
     *
     * @return The internal map.
     */
    @Override
    public UntypedMap getUntypedMap()
    {
        return this._untyped;
    }

    /**
     * Query the presence of a key in the map.
     *
     * @param key The key to query
     * @return true if the map has a mapping for the specified key.
     */
    public boolean has(String key)
    {
        return this._untyped.hasWithString(key);
    }

    /**
     * Return a list containing all the keys in the map.
     *
     * @return The list of all keys in the map.
     */
    public StringList keys()
    {
        StringList result = new StringList(this.size());
        // The list is created with capacity equal to the map size so copying the keys needs no
        // regrowth.
        this._untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    /**
     * Remove the mapping for the specified key from the map if present.
     *
     * @param key The key whose mapping is to be removed.
     * @return true when the key was in the map.
     */
    public boolean remove(String key)
    {
        return this._untyped.removeWithString(key);
    }

    /**
     * Set the item in the map for the given key.
     *
     * If the key already exists in the map, its corresponding item is replaced with the given value.
     * Otherwise, a new mapping to the item is added to the map.
     */
    public void set(String key, SimpleType value)
    {
        this._untyped.setWithString(key, value);
    }

    /**
     * Set the item in the map for the given key and return this updated map.
     *
     * If the key already exists in the map, its corresponding item is replaced with the given value.
     * Otherwise, a new mapping to the item is added to the map.
     *
     * @param key The key
     * @param value The item to map to the key
     * @return this map so that further adds can be chained
     */
    public SimpleTypeMap setThis(String key, SimpleType value)
    {
        this.set(key, value);
        return this;
    }

    /**
     * Return the entries of the map sorted by key.
     *
     * @return The list of map entries sorted by key.
     */
    public EntryList sortedEntries()
    {
        EntryList result = entries();
        // Keys are compared with the string list comparer, wrapped so that each entry's key is the
        // value being sorted on.
        result.sortWith(CompareKeys.newCompareKeys(StringList.empty.getComparer()));
        return result;
    }

    /**
     * Return the sorted keys of the map.
     *
     * @return The list of map keys, sorted.
     */
    public StringList sortedKeys()
    {
        // Keys are ordered by the comparer of StringList.sorted.
        return keys().sorted();
    }

    /**
     * Return the values of the map sorted by name.
     *
     * @return The list of map values, sorted.
     */
    public SimpleTypeList sortedValues()
    {
        // Values are ordered by SimpleTypeList's comparer, which compares type names.
        return values().sorted();
    }

    /**
     * Return a list containing all the values in the map.
     *
     * @return The list of all values in the map.
     */
    public SimpleTypeList values()
    {
        SimpleTypeList result = new SimpleTypeList(this.size());
        this._untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    /**
     * Starts as the shared empty map; every constructor call other than the empty-instance marker
     * replaces it with a new map.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    private static Entry newEntry(SimpleType value, String key)
    {
        Entry result = new Entry();
        result.setValue(value);
        result.setKey(key);
        return result;
    }

    /**
     * A key/value entry of the map.
     */
    static public class Entry
    {
        /**
         * Get the key of the map entry.
         *
         * @return the key
         */
        public final String getKey()
        {
            return key_;
        }

        /**
         * Get the value of the map entry.
         *
         * @return the value
         */
        public final SimpleType getValue()
        {
            // The value is checked as defined on read, so an entry whose value was never set fails
            // here instead of returning null.
            return (SimpleType)CheckProperty.isDefined(this, "value", this.value_);
        }

        /**
         * Set the key for the map entry.
         *
         * @param value the key
         */
        public final void setKey(String value)
        {
            key_ = value;
        }

        /**
         * Set the value for the map entry.
         *
         * @param value the value
         */
        public final void setValue(SimpleType value)
        {
            value_ = value;
        }

        /**
         * The key defaults to an empty string, so getKey never returns null unless setKey(null)
         * was called.
         */
        private String key_ = "";
        private SimpleType value_;
    }

    /**
     * A list of map entries.
     */
    static public class EntryList extends ListBase
        implements Iterable<Entry>
    {
        /**
         * Construct an empty list.
         *
         * Equivalent to `new EntryList(4)`.
         */
        public EntryList()
        {
            this(4);
        }

        /**
         * Construct an empty list with the specified capacity.
         *
         * @param capacity Specify the capacity of the list to pre-allocate.
         */
        public EntryList(int capacity)
        {
            super(capacity);
        }

        /**
         * Append an element to the end of the list.
         *
         * @param element The element to add to the end of the list.
         */
        public final void add(Entry element)
        {
            getUntypedList().add(element);
        }

        /**
         * Append all the elements of another list to the end of this list.
         *
         * @param other The other list whose elements are appended to this list.
         */
        public final void addAll(EntryList other)
        {
            getUntypedList().addAll(other.getUntypedList());
        }

        /**
         * Append an element to the end of the list and return this updated list.
         *
         * @param element The element to add to the end of the list.
         * @return this list so that further adds can be chained.
         */
        public final EntryList addThis(Entry element)
        {
            add(element);
            return this;
        }

        /**
         * Return a copy of the list.
         *
         * @return A new list with the same elements as `this` list.
         */
        public final EntryList copy()
        {
            return slice(0);
        }

        /**
         * Apply a filter test to all elements of the list and return the elements that pass the test.
         *
         * @param predicate A function that tests the element for inclusion in the returned list.
         * @return A new list containing only elements that passed the test.
         */
        public final EntryList filter(Function1<Entry, Boolean> predicate)
        {
            int capacity = length();
            // Capacity is capped at 4 because the number of matches is unknown; an empty source
            // gives capacity 0.
            capacity = capacity > 4 ? 4 : capacity;
            EntryList result = new EntryList(capacity);
            int i = 0, count = length();
            Entry element;
            while (i < count) {
                element = this.get(i);
                if (predicate.call(element)) {
                    result.add(element);
                }
                i++;
            }
            return result;
        }

        /**
         * Get the first element of the list.
         *
         * @return The first element in the list.
         */
        public final Entry first()
        {
            return Any_as_data_SimpleTypeMap_Entry.cast(this.getUntypedList().first());
        }

        /**
         * Construct a new list from the elements of a Java list.
         *
         * @param elements The elements of the new list.
         * @return A new list containing the elements of the specified list.
         */
        public static EntryList from(List<Entry> elements)
        {
            // Going through share keeps only the items that are Entry instances.
            return share(new GenericList<Entry>(elements).toAnyList());
        }

        /**
         * Get an element of the list.
         *
         * @param index The zero-based position of the element in the list.
         * @return the element at the specified position
         */
        public final Entry get(int index)
        {
            return Any_as_data_SimpleTypeMap_Entry.cast(this.getUntypedList().get(index));
        }

        /**
         * Test if the list contains an element that is equal to the specified element.
         *
         * @param element The item to find in the list.
         * @return true if the element was found.
         */
        public final boolean includes(Entry element)
        {
            return this.indexOf(element) != -1;
        }

        /**
         * Find the position of the first element in the list which is equal to the specified element.
         *
         * @param element The item to find in the list.
         * @return The index of the element that is equal to the given element or -1 if it was not found.
         */
        public final int indexOf(Entry element)
        {
            return this.indexOf(element, 0);
        }

        /**
         * Find the position of the first element in the list which is equal to the specified element.
         *
         * Starts looking at the element at index position `offset`.
         *
         * @param element The item to find in the list.
         * @param offset The zero-based position in the list to start looking.
         * @return The index of the element that is equal to the given element or -1 if it was not found.
         */
        public final int indexOf(Entry element, int offset)
        {
            return this.getUntypedList().indexOf(element, offset);
        }

        /**
         * Insert all the elements of another list into the list at the specified index position.
         *
         * @param index The index position before which to insert the new elements.
         * @param other The other list of elements to insert into the list.
         */
        public final void insertAll(int index, EntryList other)
        {
            getUntypedList().insertAll(index, other.getUntypedList());
        }

        /**
         * Insert the specified element into the list at the specified index position.
         *
         * @param index The index position before which to insert the new element.
         * @param element The new element to insert into the list.
         */
        public final void insertAt(int index, Entry element)
        {
            this.getUntypedList().insertAt(index, element);
        }

        /**
         * Get an iterator for all the elements in the list.
         *
         * Allows direct iteration using the Java for-each syntax.
         *
         * @return an iterator over the list
         */
        @Override
        public Iterator<Entry> iterator()
        {
            return toGeneric().iterator();
        }

        /**
         * Get the last element of the list.
         *
         * @return The last element in the list.
         */
        public final Entry last()
        {
            return Any_as_data_SimpleTypeMap_Entry.cast(this.getUntypedList().last());
        }

        /**
         * Find the position of the last element in the list which is equal to the specified element.
         *
         * Iterates over the list from the end.
         *
         * @param element The item to find in the list.
         * @return The index of the element that is equal to the given element or -1 if it was not found.
         */
        public final int lastIndexOf(Entry element)
        {
            return this.lastIndexOf(element, Integer.MAX_VALUE);
        }

        /**
         * Find the position of the last element in the list which is equal to the specified element.
         *
         * Iterates over the list from the end.
         * Starting with the element at index position `start`.
         *
         * @param element The item to find in the list.
         * @param start The zero-based position in the list to start looking.
         * @return The index of the element that is equal to the given element or -1 if it was not found.
         */
        public final int lastIndexOf(Entry element, int start)
        {
            return this.getUntypedList().lastIndexOf(element, start);
        }

        /**
         * Construct a new list from the specified elements.
         *
         * @param elements The elements of the new list.
         * @return A new list containing the specified elements.
         */
        public static EntryList of(Entry... elements)
        {
            EntryList result = new EntryList(elements.length);
            for (Entry element : elements) {
                result.add(element);
            }
            return result;
        }

        /**
         * Replace the element at the specified index position with a new element.
         *
         * @param index The zero-based position of the element in the list.
         * @param element The new element value for the specified index position.
         */
        public final void set(int index, Entry element)
        {
            this.getUntypedList().set(index, element);
        }

        /**
         * Construct a new list that shares its contents with another list.
         *
         * @param elements The elements of the new list.
         * @return A new list containing the specified elements.
         */
        public static EntryList share(ListBase elements)
        {
            UntypedList elementsAsUntyped = elements.getUntypedList();
            int capacity = elementsAsUntyped.length();
            EntryList result = new EntryList(capacity);
            boolean shared = false;
            int i = 0;
            Object item;
            while (i < capacity) {
                item = elementsAsUntyped.get(i);
                // Items that are not Entry are skipped; shared records that at least one was
                // skipped so shareWith can account for it.
                if (item instanceof Entry) {
                    result.add((Entry)item);
                }
                else {
                    shared = true;
                }
                i++;
            }
            result.shareWith(elements, shared);
            return result;
        }

        /**
         * Get the only element of the list.
         *
         * @return The only element in the list.
         */
        public final Entry single()
        {
            return Any_as_data_SimpleTypeMap_Entry.cast(this.getUntypedList().single());
        }

        /**
         * Return a new list with only the specified range of the elements of the list.
         *
         * @param start The index of the first element to include in the returned list.
         * @return A new list containing elements from `start` up to length of `list`.
         */
        public final EntryList slice(int start)
        {
            return slice(start, Integer.MAX_VALUE);
        }

        /**
         * Return a new list with only the specified range of the elements of the list.
         *
         * @param start The index of the first element to include in the returned list.
         * @param end Index of one more than the last element to include in the returned list.
         * @return A new list containing elements from `start` up to, but not including, `end`.
         */
        public final EntryList slice(int start, int end)
        {
            UntypedList elements = this.getUntypedList();
            start = elements.startRange(start);
            end = elements.endRange(end);
            // The bounds are normalised first, so end - start matches the number of elements
            // copied.
            EntryList result = new EntryList(end - start);
            result.getUntypedList().addRange(elements, start, end);
            return result;
        }

        public List<Entry> toGeneric()
        {
            return new GenericList<>(this);
        }

        /**
         * 'Static' list used to hold empty list.
         */
        static public final EntryList empty = new EntryList(Integer.MIN_VALUE);
    }

    /**
     * Orders map entries by key using the given comparer.
     */
    static class CompareKeys
        extends Comparer
    {
        @Override
        public int compare(Object x, Object y)
        {
            Entry a = Any_as_data_SimpleTypeMap_Entry.cast(x), b = Any_as_data_SimpleTypeMap_Entry.cast(y);
            // Reading the comparer through the checked getter fails if it was never set, rather
            // than throwing a null dereference.
            Comparer actual = this.getComparer();
            // Keys are wrapped as StringValue because the supplied comparer compares boxed values,
            // not raw strings.
            return actual.compare(StringValue.of(a.getKey()), StringValue.of(b.getKey()));
        }

        /**
         * The only way the map builds this comparer, so comparer_ is always set before sorting
         * starts.
         */
        static private CompareKeys newCompareKeys(Comparer comparer)
        {
            CompareKeys result = new CompareKeys();
            result.setComparer(comparer);
            return result;
        }

        /**
         * Get the comparer property.
         *
         * @return the comparer property
         */
        public final Comparer getComparer()
        {
            return (Comparer)CheckProperty.isDefined(this, "comparer", this.comparer_);
        }

        /**
         * Set the comparer property to a new value.
         *
         * @param value the new value of the comparer property
         */
        public final void setComparer(Comparer value)
        {
            this.comparer_ = value;
        }

        private Comparer comparer_;
    }

    /**
     * Static empty instance of the map.
     */
    static public final SimpleTypeMap empty = new SimpleTypeMap(Integer.MIN_VALUE);
}
