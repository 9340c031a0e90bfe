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

/** Sub-class of {@linkplain MapBase} to represent a map of {@linkplain EntitySet} objects.
 *
 */
@SuppressWarnings({ "unchecked", "cast", "rawtypes" })
public class EntitySetMap extends MapBase
{
    /** Externalized empty map. */
    public static final EntitySetMap empty = new EntitySetMap(Integer.MIN_VALUE);

    // Only the shared empty instance keeps this shared empty store; every other constructor call
    // replaces it with a new store of its own.
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    /** Constructor.
     * Construct an empty map.
     */
    public EntitySetMap()
    {
        this(16);
    }

    /** Constructor.
     * Construct an empty map with given start capacity.
     */
    public EntitySetMap(int capacity)
    {
        // Integer.MIN_VALUE is a marker used only for the static empty map, so no store is
        // allocated for it.
        if (capacity != Integer.MIN_VALUE) {
          _untyped = new UntypedMapFromString(capacity);
        }
    }

    /** A convenience method only applicable for EntitySet maps:
     * added by localName as key.
     */
    public void add(EntitySet value)
    {
        // Keying by local name means a second entity set with the same local name overwrites the
        // first.
        this.set(value.getLocalName(),value);
    }

    /** Make a copy of this map.
     * The copy will be new, but contain the same entries
     * as this map (so, not real clones, but aliased copies).
     * The copy can be important when an object wants
     * to guard their map against modification,
     * while returning a map to external code.
     */
    public EntitySetMap copy()
    {
        // Entries are copied one by one into a new store, so key changes on the copy do not reach
        // this map; the EntitySet values themselves are shared.
        EntitySetMap result = new EntitySetMap(this.size());
        UntypedMapFromString to = result._untyped;
        MapIteratorFromString from = _untyped.iteratorFromString();
        while (from.next()) {
            to.setWithString(from.getKey(),from.getValue());
        }
        return result;
    }

    /** Remove the entry indicated by the given key. */
    public boolean delete(String key)
    {
        return remove(key);
    }

    /** Return List of entries (type name Entry). Key-value pairs can be access via the properties of Entry. */
    public EntryList entries()
    {
        // Each Entry is a new snapshot of a key and its value; changing it does not change the
        // map.
        EntryList result = new EntryList(_untyped.size());
        MapIteratorFromString iter = _untyped.iteratorFromString();
        while (iter.next()) {
            String key = iter.getKey();
            EntitySet value = Any_as_data_EntitySet.cast(iter.getValue());
            result.add(newEntry(value, key));
        }
        return result;
    }

    /** Get the item, if any, with given key from this map. */
    public EntitySet get(String key)
    {
        Object item = _untyped.getWithString(key);
        // A missing key gives null rather than an error; use getRequired when the key must be
        // present.
        if (item != null) {
            return Any_as_data_EntitySet.cast(item);
        } else {
            return null;
        }
    }

    /** Get the item with given key from this map, which must be present. */
    public EntitySet getRequired(String key)
    {
        return Any_as_data_EntitySet.cast(_untyped.getRequiredWithString(key));
    }

    /** For internal use only, use this.keys() or this.values() instead. */
    public UntypedMap getUntypedMap()
    {
        return _untyped;
    }

    /** Whether this map contains an item for a given string key. */
    public boolean has(String key)
    {
        return _untyped.hasWithString(key);
    }

    /** Return List of keys. Use sortedKeys() for a sorted list. */
    public StringList keys()
    {
        StringList result = new StringList(size());
        // Keys come out in the store's iteration order, which is not guaranteed to be sorted.
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    /** Remove an entry from this map, given the key. */
    public boolean remove(String key)
    {
        return _untyped.removeWithString(key);
    }

    /** Add an entry to this map, or overwrite the value of an already existing key. */
    public void set(String key, EntitySet value)
    {
        _untyped.setWithString(key, value);
    }

    /** Add an entry to this map, or overwrite the value of an already existing key. */
    public EntitySetMap setThis(String key, EntitySet value)
    {
        this.set(key, value);
        return this;
    }

    /** Sorted entries. By default the keys are ordered using StringList.empty.getComparer. */
    public EntryList sortedEntries()
    {
        EntryList result = entries();
        // Keys are compared as StringValue objects through the StringList comparer, so entries
        // follow the same order as sortedKeys().
        result.sortWith(newCompareKeys(StringList.empty.getComparer()));
        return result;
    }

    /** Sorted keys. By default ordered using StringList.empty.getComparer. */
    public StringList sortedKeys()
    {
        return keys().sorted();
    }

    /** Sorted values. By default ordered using EntitySetList.empty.getComparer. */
    public EntitySetList sortedValues()
    {
        // Values are ordered by the EntitySetList comparer, which sorts by entity set name rather
        // than by map key.
        return values().sorted();
    }

    /** Return List of values. Use sortedValues() for a sorted list. */
    public EntitySetList values()
    {
        EntitySetList result = new EntitySetList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    /** A function returning a new Entry data object. */
    private static Entry newEntry(EntitySet value, String key)
    {
        Entry result = new Entry();
        result.setValue(value);
        result.setKey(key);
        return result;
    }

    /** A function returning a new key comparer using the given comparer. */
    private static CompareKeys newCompareKeys(Comparer comparer)
    {
        CompareKeys result = new CompareKeys();
        result.setComparer(comparer);
        return result;
    }

    /** Sub-class of {@linkplain ListBase} to represent a list of {@linkplain Entry} objects.
     *
     */
    @SuppressWarnings({ "unchecked", "cast", "rawtypes" })
    public static class EntryList extends ListBase implements Iterable<Entry>
    {
        /** Externalized empty list. */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

        /** Constructor.
         * Construct an empty list with a default start capacity.
         */
        public EntryList()
        {
            this(4);
        }

        /** Constructor.
         * Construct an empty list with specified start capacity.
         */
        public EntryList(int startCapacity)
        {
            super(startCapacity);
        }

        /** Add an object at the end of this list. */
        public final void add(Entry item)
        {
            getUntypedList().add(item);
        }

        /** Add all the items from another list. */
        public final void addAll(EntryList other)
        {
            getUntypedList().addAll(other.getUntypedList());
        }

        /** Add an item and return this list. */
        public final EntryList addThis(Entry item)
        {
            this.add(item);
            return this;
        }

        /** Make a copy of this list.
         * The copy will be new, but contain the same items
         * as this list (so, not real clones, but aliased copies).
         * The copy can be important when an object wants
         * to guard their list against modification,
         * while returning a list to external code.
         */
        public final EntryList copy()
        {
            return slice(0);
        }

        /** A new list with the items of this list that match the predicate. */
        public final EntryList filter(Function1<Entry,Boolean> pred)
        {
            int size = this.length();
            // Start capacity is capped at four, since the number of matches is not known in
            // advance; an empty source gives zero.
            EntryList result = new EntryList(size > 4 ? 4 : size);
            size = this.length();
            for (int i = 0; i < size; i += 1)
            {
                Entry item = this.get(i);
                if (pred.call(item).booleanValue()) {
                    result.add(item);
                }
            }
            return result;
        }

        /** Get the first item in this list; is error when empty. */
        public final Entry first()
        {
            return Any_as_data_EntitySetMap_Entry.cast(getUntypedList().first());
        }

        /** Create a list directly from a Kotlin/Java generic List. */
        public static EntryList from(List<Entry> input)
        {
            return share(new GenericList<Entry>(input).toAnyList());
        }

        /** Get the item at the given index. */
        public final Entry get(int index)
        {
            return Any_as_data_EntitySetMap_Entry.cast(getUntypedList().get(index));
        }

        /** Whether this list contains an object, by equality. */
        public final boolean includes(Entry item)
        {
            return this.indexOf(item) != -1;
        }

        /** The index of an object in this list, or -1 when not found. */
        public final int indexOf(Entry item)
        {
            return this.indexOf(item, 0);
        }

        /** The index of an object in this list, or -1 when not found. */
        public final int indexOf(Entry item, int from)
        {
            return getUntypedList().indexOf(item,from);
        }

        /** Insert the items of another list into this list at a given index. */
        public final void insertAll(int index, EntryList items)
        {
            getUntypedList().insertAll(index,items.getUntypedList());
        }

        /** Insert an object into this list at a given index. */
        public final void insertAt(int index, Entry item)
        {
            getUntypedList().insertAt(index,item);
        }

        /** Iterator on the items of this list. */
        public Iterator<Entry> iterator()
        {
            return this.toGeneric().iterator();
        }

        /** Get the last item in this list; is error when empty. */
        public final Entry last()
        {
            return Any_as_data_EntitySetMap_Entry.cast(getUntypedList().last());
        }

        /** The last index of an object in this list, or -1 when not found. */
        public final int lastIndexOf(Entry item)
        {
            return this.lastIndexOf(item, Integer.MAX_VALUE);
        }

        /** The last index of an object in this list, or -1 when not found. */
        public final int lastIndexOf(Entry item, int beforeIndex)
        {
            return getUntypedList().lastIndexOf(item,beforeIndex);
        }

        /** Build a List with the given Entry objects. */
        public static EntryList of(Entry... args)
        {
            EntryList result = new EntryList(args.length);
            for (Entry arg : args)
            {
                result.add(arg);
            }
            return result;
        }

        /** Replace an object in this list with another. */
        public final void set(int index, Entry item)
        {
            getUntypedList().set(index,item);
        }

        /** Create a list from a UntypedList that has stores objects suitable for EntryLists.
         * @param input is the untyped list that provides the data for the list.
         */
        public static EntryList share(ListBase input)
        {
            UntypedList store = input.getUntypedList();
            int size = store.length();
            EntryList result = new EntryList(size);
            boolean copy  = false;
            for (int i = 0; i < size; i += 1)
            {
                Object item = store.get(i);
                // Items that are not Entry objects are skipped, and the copy flag records that the
                // result is not a full alias of the input.
                if (item instanceof Entry) {
                    result.add((Entry)item);
                } else{
                    copy = true;
                }
            }
            result.shareWith(input,copy);
            return result;
        }

        /** Get the one item in this list; is error when empty or larger than one. */
        public final Entry single()
        {
            return Any_as_data_EntitySetMap_Entry.cast(getUntypedList().single());
        }

        /** Make a slice of this list, starting from the indicated index, inclusive.
         * The result will contain a sub set of the original.
         */
        public final EntryList slice(int from)
        {
            return slice(from, Integer.MAX_VALUE);
        }

        /** Make a slice of this list, starting from and including the indicated from index,
         * and continuing to, but excluding, the until index.
         * Slicing can be used, amongst other uses, to make copies or to split a list.
         */
        public final EntryList slice(int from, int until)
        {
            UntypedList store = getUntypedList();
            from = store.startRange(from);
            until = store.endRange(until);
            // Both bounds are normalised before use, so Integer.MAX_VALUE becomes the list length
            // before the capacity is computed.
            EntryList result = new EntryList(until-from);
            result.getUntypedList().addRange(store, from, until);
            return result;
        }

        /** Cast this list to a Kotlin/Java generic List, either directly or via a copy. */
        public List<Entry> toGeneric()
        {
            return new GenericList<Entry>(this);
        }
    }

    /** This class serves as data-object to define the items of an external map structure.
     *
     */
    public static class Entry
    {
        private EntitySet value_;

        /**
         * The key starts as an empty string, so getKey never returns null unless setKey is called
         * with null.
         */
        private String key_ = "";

        /** The map key. */
        public final String getKey()
        {
            return key_;
        }

        /** The map value. */
        public final EntitySet getValue()
        {
            // The value has no default; reading it before setValue is called fails the defined
            // check.
            return (EntitySet)CheckProperty.isDefined(this,"value",value_);
        }

        public final void setKey(String v)
        {
            key_ = v;
        }

        public final void setValue(EntitySet v)
        {
            value_ = v;
        }
    }

    /** A comparer to sort entries by key, using a given key comparer. */
    static class CompareKeys extends Comparer
    {
        private Comparer comparer_;

        public int compare(Object a, Object b)
        {
            Entry left = Any_as_data_EntitySetMap_Entry.cast(a);
            Entry right = Any_as_data_EntitySetMap_Entry.cast(b);
            // Keys are wrapped as StringValue because the key comparer works on boxed values.
            return getComparer().compare(StringValue.of((left).getKey()), StringValue.of((right).getKey()));
        }

        public final Comparer getComparer()
        {
            // A comparer must be set before compare is used; otherwise this check fails.
            return (Comparer)CheckProperty.isDefined(this,"comparer",comparer_);
        }

        public final void setComparer(Comparer v)
        {
            comparer_ = v;
        }
    }
}
