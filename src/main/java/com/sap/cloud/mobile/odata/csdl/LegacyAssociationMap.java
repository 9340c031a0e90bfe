/*
 * Stores LegacyAssociation values under string keys by wrapping an UntypedMapFromString and
 * casting each value back to LegacyAssociation when it is read. Reads, writes and removals go to
 * the _untyped field. That field starts as the shared UntypedMapFromString.empty, and the
 * constructor replaces it with a new map for any capacity other than Integer.MIN_VALUE. entries()
 * turns the map into an EntryList of newly built key/value Entry objects. keys() and values() copy
 * the keys and the values into typed lists, and copy() rebuilds the map pair by pair.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.MapBase;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

public class LegacyAssociationMap extends MapBase
{
    /**
     * Key/value pair that entries() builds through newEntry; the key starts as "" and the value as
     * null until both are set.
     */
    public static class Entry
    {
        private String key = "";

        public final String getKey()
        {
            return key;
        }

        private LegacyAssociation value = null;

        public final LegacyAssociation getValue()
        {
            // The stored value is passed to CheckProperty.isDefined together with the field name
            // "value" instead of being returned directly.
            return (LegacyAssociation)CheckProperty.isDefined(this, "value", value);
        }

        public final void setKey(String key)
        {
            this.key = key;
        }
        public final void setValue(LegacyAssociation value)
        {
            this.value = value;
        }

        public Entry()
        {
        }
    }

    /**
     * Built with capacity Integer.MIN_VALUE, so its _untyped stays UntypedMapFromString.empty
     * instead of getting a map of its own.
     */
    public static final LegacyAssociationMap empty = new LegacyAssociationMap(Integer.MIN_VALUE);

    /**
     * Backing store for every typed accessor of the map; the constructor replaces this default for
     * any capacity except Integer.MIN_VALUE.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    @Override
    public UntypedMap getUntypedMap()
    {
        return _untyped;
    }

    /**
     * Typed list over ListBase's untyped list. Elements are stored as plain objects and cast back
     * to Entry on get, first, last and single.
     */
    public static class EntryList extends ListBase implements Iterable<Entry>
    {
        /**
         * Built with capacity Integer.MIN_VALUE, the same value the map constructor reserves for
         * its shared empty instance.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

        public final void add(Entry value)
        {
            getUntypedList().add(value);
        }

        public final void addAll(EntryList source)
        {
            getUntypedList().addAll(source.getUntypedList());
        }

        public final EntryList addThis(Entry value)
        {
            add(value);
            return this;
        }

        public final EntryList copy()
        {
            return slice(0);
        }

        /**
         * The result's capacity is length() capped at 4: 10 entries start a 4-slot result and 2
         * entries a 2-slot one. The predicate runs once per entry in index order, and the result
         * holds the same Entry objects that pass, in their original order.
         */
        public final EntryList filter(Function1<Entry,Boolean> predicate)
        {
            int capacity = length();
            if (capacity > 4)
            {
                capacity = 4;
            }
            EntryList result = new EntryList(capacity);
            int n = length();
            for (int i = 0; i < n; ++i)
            {
                Entry value = get(i);
                if (predicate.call(value))
                {
                    result.add(value);
                }
            }
            return result;
        }

        public final Entry first()
        {
            return Any_as_csdl_LegacyAssociationMap_Entry.cast(getUntypedList().first());
        }

        /**
         * Wraps the Java list in a GenericList, converts it with toAnyList and hands it to share,
         * so only its Entry items end up in the typed list.
         */
        public static EntryList from(List<Entry> source)
        {
            return EntryList.share(new GenericList<>(source).toAnyList());
        }

        public final Entry get(int index)
        {
            return Any_as_csdl_LegacyAssociationMap_Entry.cast(getUntypedList().get(index));
        }

        public final boolean includes(Entry value)
        {
            // Relies on indexOf returning -1 for an entry that is not found.
            return (indexOf(value) != -1);
        }

        public final int indexOf(Entry value)
        {
            return indexOf(value, 0);
        }

        public final int indexOf(Entry value, int offset)
        {
            return getUntypedList().indexOf(value, offset);
        }

        public final void insertAll(int index, EntryList source)
        {
            getUntypedList().insertAll(index, source.getUntypedList());
        }

        public final void insertAt(int index, Entry value)
        {
            getUntypedList().insertAt(index, value);
        }

        @Override
        public Iterator<Entry> iterator()
        {
            // Each call wraps this list in a new GenericList and iterates over that wrapper.
            return toGeneric().iterator();
        }

        public final Entry last()
        {
            return Any_as_csdl_LegacyAssociationMap_Entry.cast(getUntypedList().last());
        }

        public final int lastIndexOf(Entry value)
        {
            return lastIndexOf(value, Integer.MAX_VALUE);
        }

        public final int lastIndexOf(Entry value, int offset)
        {
            return getUntypedList().lastIndexOf(value, offset);
        }

        public static EntryList of(Entry... values)
        {
            EntryList result = new EntryList(values.length);
            for (Entry value : values)
            {
                result.add(value);
            }
            return result;
        }

        public final void set(int index, Entry value)
        {
            getUntypedList().set(index, value);
        }

        /**
         * Copies every Entry item of the source into a new list sized to the source length. Items
         * of any other type are left out of the copy and only recorded in hasNative, which
         * shareWith receives together with the source list.
         */
        public static EntryList share(ListBase list)
        {
            UntypedList untyped = list.getUntypedList();
            int length = untyped.length();
            EntryList result = new EntryList(length);
            boolean hasNative = false;
            for (int i = 0; i < length; ++i)
            {
                Object item = untyped.get(i);
                if (item instanceof Entry)
                {
                    result.add((Entry)item);
                }
                else
                {
                    hasNative = true;
                }
            }
            result.shareWith(list, hasNative);
            return result;
        }

        public final Entry single()
        {
            return Any_as_csdl_LegacyAssociationMap_Entry.cast(getUntypedList().single());
        }

        public final EntryList slice(int start)
        {
            return slice(start, Integer.MAX_VALUE);
        }

        /**
         * startRange and endRange turn start and stop into indices on this list. The result is
         * sized to their difference and filled by addRange over that range; slice(0) and copy()
         * pass Integer.MAX_VALUE as stop.
         */
        public final EntryList slice(int start, int stop)
        {
            UntypedList untyped = getUntypedList();
            int startIndex = untyped.startRange(start);
            int stopIndex = untyped.endRange(stop);
            EntryList result = new EntryList(stopIndex - startIndex);
            result.getUntypedList().addRange(untyped, startIndex, stopIndex);
            return result;
        }

        public List<Entry> toGeneric()
        {
            return new GenericList<>(this);
        }

        public EntryList()
        {
            this(4);
        }

        public EntryList(int capacity)
        {
            super(capacity);
        }
    }

    /**
     * The copy is sized to size() rather than the Integer.MIN_VALUE marker, so even a copy of
     * empty gets its own UntypedMapFromString. Each key and value from the iterator is written
     * with setWithString, and nothing here clones the LegacyAssociation values.
     */
    public LegacyAssociationMap copy()
    {
        LegacyAssociationMap result = new LegacyAssociationMap(size());
        UntypedMapFromString target = result._untyped;
        MapIteratorFromString it = _untyped.iteratorFromString();
        while (it.next())
        {
            target.setWithString(it.getKey(), it.getValue());
        }
        return result;
    }

    /**
     * Same as remove, including its boolean result.
     */
    public boolean delete(String key)
    {
        return remove(key);
    }

    /**
     * Builds a new Entry for each key/value pair, casting each value to LegacyAssociation. The
     * list and its Entry objects are separate from the map, so later set or remove calls do not
     * change them.
     */
    public EntryList entries()
    {
        EntryList result = new EntryList(_untyped.size());
        MapIteratorFromString it = _untyped.iteratorFromString();
        while (it.next())
        {
            String key = it.getKey();
            result.add(newEntry(Any_as_csdl_LegacyAssociation.cast(it.getValue()), key));
        }
        return result;
    }

    /**
     * A null from getWithString is returned as is; only non-null values go through the cast.
     */
    public LegacyAssociation get(String key)
    {
        Object value = _untyped.getWithString(key);
        if (value != null)
        {
            return Any_as_csdl_LegacyAssociation.cast(value);
        }
        else
        {
            return null;
        }
    }

    /**
     * Unlike get, there is no null branch: whatever getRequiredWithString returns is cast, and its
     * own handling of a missing key applies.
     */
    public LegacyAssociation getRequired(String key)
    {
        Object value = _untyped.getRequiredWithString(key);
        return Any_as_csdl_LegacyAssociation.cast(value);
    }

    public boolean has(String key)
    {
        return _untyped.hasWithString(key);
    }

    /**
     * Preallocates the list to size() and lets copyKeysTo fill it from the untyped map.
     */
    public StringList keys()
    {
        StringList result = new StringList(size());
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    public boolean remove(String key)
    {
        return _untyped.removeWithString(key);
    }

    public void set(String key, LegacyAssociation value)
    {
        _untyped.setWithString(key, value);
    }

    /**
     * Returns this so calls can chain, e.g. map.setThis("a", x).setThis("b", y) stores two
     * associations in one expression.
     */
    public LegacyAssociationMap setThis(String key, LegacyAssociation value)
    {
        set(key, value);
        return this;
    }

    /**
     * Preallocates the list to size() and lets copyValuesTo fill it with the stored values.
     */
    public LegacyAssociationList values()
    {
        LegacyAssociationList result = new LegacyAssociationList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    /**
     * Takes the value before the key, the order in which entries() passes them.
     */
    private static Entry newEntry(LegacyAssociation value, String key)
    {
        Entry entry = new Entry();
        entry.setValue(value);
        entry.setKey(key);
        return entry;
    }

    public LegacyAssociationMap(int capacity)
    {
        // Integer.MIN_VALUE keeps the shared empty untyped map.
        if (capacity != Integer.MIN_VALUE)
        {
            _untyped = new UntypedMapFromString(capacity);
        }
    }

    /**
     * Defaults to a capacity of 16.
     */
    public LegacyAssociationMap()
    {
        this(16);
    }
}
