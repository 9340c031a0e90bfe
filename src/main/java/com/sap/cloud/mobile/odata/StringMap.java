/*
 * Maps string keys to string values on top of an untyped string-keyed map, storing each value
 * wrapped in a StringValue and unwrapping it on reads. The entries, inverse and sortedEntries
 * methods work from Entry objects collected in the nested EntryList, all built from the map
 * iterator. Key and value listings come back as new StringList objects, and sorting by key uses
 * CompareKeys, which adapts a StringValue comparer to Entry keys. A capacity of Integer.MIN_VALUE
 * skips allocating storage, leaving the map on the shared empty untyped map.
 */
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

public class StringMap extends MapBase
{
    /**
     * The field initializer runs after super() and before this body, so _untyped starts as
     * UntypedMapFromString.empty. Only a capacity other than Integer.MIN_VALUE replaces it with a
     * map of its own.
     */
    public StringMap(int capacity)
    {
        super();
        if(capacity != Integer.MIN_VALUE)
        {
            _untyped = new UntypedMapFromString(capacity);
        }
    }

    public StringMap()
    {
        this(16);
    }

    /**
     * Copies the stored StringValue objects as they are, without unwrapping and rewrapping, into a
     * new map sized to the current size.
     */
    public StringMap copy()
    {
        StringMap result = new StringMap(size());
        UntypedMapFromString untyped = result._untyped;
        MapIteratorFromString iterator = _untyped.iteratorFromString();
        while(iterator.next())
        {
            String key = iterator.getKey();
            untyped.setWithString(key, iterator.getValue());
        }
        return result;
    }

    /**
     * Plain key and value holder whose fields start as "". It does not override equals or
     * hashCode.
     */
    public static class Entry
    {
        private String key_ = "";
        private String value_ = "";


        public final String getKey()
        {
            return key_;
        }

        public final String getValue()
        {
            return value_;
        }

        public final void setKey(String key)
        {
            this.key_ = key;
        }

        public final void setValue(String value)
        {
            this.value_ = value;
        }
    }

    /**
     * Takes value before key, the reverse of the map's own set(key, value) order.
     */
    private static Entry newEntry(String value, String key)
    {
        Entry object=new Entry();
        object.setValue(value);
        object.setKey(key);
        return object;
    }
    public boolean delete(String key)
    {
        return remove(key);
    }

    /**
     * Builds a snapshot in map iterator order. Later changes to the map do not alter the list, and
     * editing an Entry does not alter the map.
     */
    public EntryList entries()
    {
        EntryList entries = new EntryList(_untyped.size());
        MapIteratorFromString iterator = _untyped.iteratorFromString();
        while(iterator.next())
        {
            String key = iterator.getKey();
            String value = StringValue.unwrap(iterator.getValue());
            entries.add(newEntry(value, key));
        }
        return entries;
    }

    /**
     * Has the same list operations as StringList, but stores Entry objects directly without a
     * wrapper; reads cast elements back to Entry.
     */
    public static class EntryList extends ListBase implements Iterable<Entry>
    {
        public EntryList()
        {
            this(4);
        }

        public EntryList(int range)
        {
            super(range);
        }

        public final void add(Entry item)
        {
            getUntypedList().add(item);
        }

        public final void addAll(EntryList items)
        {
            getUntypedList().addAll(items.getUntypedList());
        }

        public final EntryList addThis(Entry item)
        {
            add(item);
            return this;
        }

        public final EntryList copy()
        {
            return slice(0);
        }

        public final EntryList filter(Function1<Entry, Boolean> predicate)
        {
            int n = length();
            // The number of matches is unknown, so the initial range is capped at 4.
            int range = n > 4 ? 4 : n;
            EntryList result = new EntryList(range);
            int length = length();
            for(int i = 0; i < length; ++i)
            {
                Entry item = get(i);
                if(predicate.call(item))
                {
                    result.add(item);
                }
            }
            return result;
        }

        public final Entry first()
        {
            return Any_as_data_StringMap_Entry.cast(getUntypedList().first());
        }

        /**
         * Wraps the Java list as an untyped list and passes it through share, which keeps only its
         * Entry elements.
         */
        public static EntryList from(List<Entry> list)
        {
            return share(new GenericList<Entry>(list).toAnyList());
        }

        public final Entry get(int index)
        {
            return Any_as_data_StringMap_Entry.cast(getUntypedList().get(index));
        }

        public final boolean includes(Entry item)
        {
            return indexOf(item) != -1;
        }

        public final int indexOf(Entry item)
        {
            return indexOf(item, 0);
        }

        /**
         * Entry does not override equals, so a separately built Entry with the same key and value
         * is a different object from a stored one.
         */
        public final int indexOf(Entry item, int start)
        {
            return getUntypedList().indexOf(item, start);
        }

        public final void insertAll(int start, EntryList items)
        {
            getUntypedList().insertAll(start, items.getUntypedList());
        }

        public final void insertAt(int index, Entry item)
        {
            getUntypedList().insertAt(index, item);
        }

        @Override
        public Iterator<Entry> iterator()
        {
            return toGeneric().iterator();
        }

        public final Entry last()
        {
            return Any_as_data_StringMap_Entry.cast(getUntypedList().last());
        }

        public final int lastIndexOf(Entry item)
        {
            return lastIndexOf(item, Integer.MAX_VALUE);
        }

        public final int lastIndexOf(Entry item, int start)
        {
            return getUntypedList().lastIndexOf(item, start);
        }

        public static EntryList of(Entry... items)
        {
            int capacity = items.length;
            EntryList result = new EntryList(capacity);
            for(Entry item: items)
            {
                result.add(item);
            }
            return result;
        }

        public final void set(int index, Entry item)
        {
            getUntypedList().set(index, item);
        }

        /**
         * Copies the Entry elements of base into a new list. Any other element is skipped and
         * flagged through hasOther, which is passed to shareWith with base.
         */
        public static EntryList share(final ListBase base)
        {
            UntypedList list = base.getUntypedList();
            boolean hasOther = false;
            int n = list.length();
            EntryList result = new EntryList(n);
            for(int i = 0; i < n; ++i)
            {
                final Object item = list.get(i);
                if(item instanceof Entry)
                {
                    result.add((Entry) item);
                }
                else
                {
                    hasOther = true;
                }
            }
            result.shareWith(base, hasOther);
            return result;
        }

        public final Entry single()
        {
            return Any_as_data_StringMap_Entry.cast(getUntypedList().single());
        }

        public final EntryList slice(int start)
        {
            return slice(start, Integer.MAX_VALUE);
        }

        /**
         * Converts the bounds with startRange and endRange, then copies that range into a list
         * sized to end - start.
         */
        public final EntryList slice(int start, int end)
        {
            UntypedList list = getUntypedList();
            start = list.startRange(start);
            end = list.endRange(end);
            EntryList result = new EntryList(end - start);
            result.getUntypedList().addRange(list, start, end);
            return result;
        }

        public List<Entry> toGeneric()
        {
            return new GenericList<Entry>(this);
        }


        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);
    }

    /**
     * Returns null for a missing key. Values written through set are always StringValue, so unwrap
     * succeeds for them.
     */
    public String get(String key)
    {
        Object value = _untyped.getWithString(key);
        return (value != null ? StringValue.unwrap(value) : null);
    }

    /**
     * Unlike get, this leaves missing-key handling to getRequiredWithString instead of returning
     * null.
     */
    public String getRequired(String key)
    {
        return StringValue.unwrap(_untyped.getRequiredWithString(key));
    }

    @Override
    public UntypedMap getUntypedMap()
    {
        return _untyped;
    }

    public boolean has(String key)
    {
        return _untyped.hasWithString(key);
    }

    /**
     * Values become keys, so duplicate values collide and the entry later in iteration order wins.
     * For example, {a:"x", b:"x"} gives {x:"b"} when b is iterated after a.
     */
    public StringMap inverse()
    {
        StringMap result = new StringMap(size());
        EntryList entries = entries();
        int n = entries.length();
        for(int i = 0; i < n; ++i)
        {
            Entry entry = entries.get(i);
            String key = entry.getKey();
            result.set(entry.getValue(), key);
        }
        return result;
    }

    /**
     * Fills a new StringList, sized to the map, directly through copyKeysTo.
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

    /**
     * Replaces any existing value for key. A null value throws from StringValue.of.
     */
    public void set(String key, String value)
    {
        _untyped.setWithString(key, StringValue.of(value));
    }

    public StringMap setThis(String key, String value)
    {
        set(key, value);
        return this;
    }

    /**
     * Sorts a fresh entries snapshot by key, using the comparer of StringList.empty wrapped in
     * CompareKeys.
     */
    public EntryList sortedEntries()
    {
        EntryList result = entries();
        result.sortWith(newCompareKeys(StringList.empty.getComparer()));
        return result;
    }

    public StringList sortedKeys()
    {
        return keys().sorted();
    }

    public StringList sortedValues()
    {
        return values().sorted();
    }

    public StringList values()
    {
        StringList result = new StringList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    /**
     * Starts as the shared empty map and is replaced in the constructor unless the capacity is
     * Integer.MIN_VALUE.
     */
    private UntypedMapFromString _untyped=UntypedMapFromString.empty;

    /**
     * The list comparer works on wrapped StringValue elements, so compare rewraps each entry key
     * before delegating.
     */
    static class CompareKeys extends Comparer
    {
        public final Comparer getComparer()
        {
            // Passes the field through CheckProperty.isDefined before use; newCompareKeys sets it
            // before the comparer is handed out.
            return (Comparer) CheckProperty.isDefined(this, "comparer", comparer_);
        }

        public int compare(Object left, Object right)
        {
            Entry leftCasted = Any_as_data_StringMap_Entry.cast(left);
            Entry rightCasted = Any_as_data_StringMap_Entry.cast(right);
            return getComparer().compare(StringValue.of(leftCasted.getKey()), StringValue.of(rightCasted.getKey()));
        }

        public final void setComparer(Comparer comparer)
        {
            this.comparer_ = comparer;
        }
        private Comparer comparer_;
    }

    private static CompareKeys newCompareKeys(Comparer comparer)
    {
        CompareKeys object=new CompareKeys();
        object.setComparer(comparer);
        return object;
    }


    /**
     * Built with Integer.MIN_VALUE, so it holds UntypedMapFromString.empty rather than storage of
     * its own.
     */
    public static final StringMap empty = new StringMap(Integer.MIN_VALUE);
}
