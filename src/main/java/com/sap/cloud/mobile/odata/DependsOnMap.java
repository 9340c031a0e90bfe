/*
 * Maps long keys to long values by boxing both into LongValue objects held in an untyped
 * object-keyed map. Typed accessors wrap keys with LongValue.of and unwrap stored objects with
 * LongValue.unwrap. The shared empty instance is built with the Integer.MIN_VALUE capacity marker,
 * so no map is allocated and the field keeps UntypedMapFromObject.empty. The nested Entry holds
 * one key and value pair, and EntryList is a typed list of them over ListBase's untyped list,
 * returned by entries() as a snapshot of the map's contents.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromObject;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromObject;

import java.util.Iterator;
import java.util.List;

class DependsOnMap extends MapBase
{
    /**
     * Sentinel built with the marker capacity, so it shares UntypedMapFromObject.empty instead of
     * owning a map.
     */
    public static final DependsOnMap empty = new DependsOnMap(
            Integer.MIN_VALUE);

    public DependsOnMap()
    {
        this(16);
    }

    /**
     * Integer.MIN_VALUE is the marker for the shared empty instance; any other value allocates a
     * new map with that capacity.
     */
    public DependsOnMap(int initialCapacity)
    {
        if (initialCapacity != Integer.MIN_VALUE)
        {
            _untyped = new UntypedMapFromObject(initialCapacity);
        }
    }

    /**
     * Sizes the new map to this map's size, then walks this map's iterator and passes each key and
     * value object to the new map's set.
     */
    public DependsOnMap copy()
    {
        final DependsOnMap result = new DependsOnMap(this.size());
        final UntypedMapFromObject dest = result._untyped;
        final MapIteratorFromObject it = _untyped.iteratorFromObject();
        while (it.next())
        {
            dest.set(it.getKey(), it.getValue());
        }
        return result;
    }

    /**
     * Alias for remove, returning the same result.
     */
    public boolean delete(long key)
    {
        return remove(key);
    }

    /**
     * Entry._new1 takes the value first and the key second, so passing the unwrapped map value and
     * then the map key gives entries whose getKey is the map key.
     */
    public EntryList entries()
    {
        final EntryList result = new EntryList(_untyped.size());
        final MapIteratorFromObject it = _untyped.iteratorFromObject();
        for (; it.next();)
        {
            result.add(Entry._new1(LongValue.unwrap(it.getValue()),
                    LongValue.unwrap(it.getKey())));
        }
        return result;
    }

    /**
     * Returns null for a key with no mapping, which is why the result is a boxed Long; getRequired
     * leaves the missing-key case to the untyped map's getRequired.
     */
    public Long get(long key)
    {
        final Object v = _untyped.get(LongValue.of(key));
        return v != null ? LongValue.unwrap(v) : null;
    }

    public long getRequired(long key)
    {
        final Object v = _untyped.getRequired(LongValue.of(key));
        return LongValue.unwrap(v);
    }

    public UntypedMap getUntypedMap()
    {
        return _untyped;
    }

    public boolean has(long key)
    {
        return _untyped.has(LongValue.of(key));
    }

    /**
     * Copies the boxed keys into the new list's untyped list, so later changes to either one do
     * not add or remove items in the other.
     */
    public LongList keys()
    {
        final LongList result = new LongList(this.size());
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    public boolean remove(long key)
    {
        return _untyped.remove(LongValue.of(key));
    }

    public void set(long key, long value)
    {
        _untyped.set(LongValue.of(key), LongValue.of(value));
    }

    /**
     * Same as set but returns this map, so calls can be chained.
     */
    public DependsOnMap setThis(long key, long value)
    {
        this.set(key, value);
        return this;
    }

    public LongList values()
    {
        LongList result = new LongList(this.size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    /**
     * A mutable pair of long key and long value, both zero until set.
     */
    static class Entry
    {
        public final long getKey()
        {
            return key_;
        }

        public final long getValue()
        {
            return value_;
        }

        public final void setKey(long value)
        {
            key_ = value;
        }

        public final void setValue(long value)
        {
            value_ = value;
        }

        private long key_ = 0L;

        private long value_ = 0L;

        /**
         * The first argument becomes the value and the second the key, the reverse of the usual
         * order; entries() relies on this order.
         */
        private static Entry _new1(long a, long b)
        {
            final Entry result = new Entry();
            result.setValue(a);
            result.setKey(b);
            return result;
        }
    }

    /**
     * Typed list of Entry objects over ListBase's untyped list; reads cast stored items back
     * through Any_as_data_DependsOnMap_Entry.cast.
     */
    static class EntryList extends ListBase
            implements
                java.lang.Iterable<Entry>
    {
        public static final EntryList empty = new EntryList(
                Integer.MIN_VALUE);

        public EntryList()
        {
            this(4);
        }

        public EntryList(int initialSize)
        {
            super(initialSize);
        }

        public final void add(Entry value)
        {
            this.getUntypedList().add(value);
        }

        public final void addAll(EntryList values)
        {
            this.getUntypedList().addAll(values.getUntypedList());
        }

        public final EntryList addThis(Entry value)
        {
            this.add(value);
            return this;
        }

        public final EntryList copy()
        {
            return this.slice(0);
        }

        /**
         * The result starts with a capacity of at most 4: ten items start it at 4, two items at 2,
         * and it grows as matches are added.
         */
        public final EntryList filter(
                Function1<Entry, Boolean> foundFunction)
        {
            final int size = this.length();
            final EntryList result = new EntryList(
                    size > 4 ? 4 : size);
            final int len = this.length();
            for (int i = 0; i < len; ++i)
            {
                final Entry value = this.get(i);
                if (foundFunction.call(value))
                {
                    result.add(value);
                }
            }
            return result;
        }

        public final Entry first()
        {
            return Any_as_data_DependsOnMap_Entry.cast(this.getUntypedList()
                    .first());
        }

        /**
         * Wraps the Java list in a GenericList, turns it into an untyped list, and hands that to
         * share.
         */
        public static EntryList from(List<Entry> values)
        {
            return share(
                    new GenericList<>(
                            values).toAnyList());
        }

        public final Entry get(int index)
        {
            return Any_as_data_DependsOnMap_Entry.cast(this.getUntypedList()
                    .get(index));
        }

        public final boolean includes(Entry value)
        {
            // Relies on indexOf returning -1 when the entry is not found.
            return this.indexOf(value) != -1;
        }

        public final int indexOf(Entry value)
        {
            return this.indexOf(value, 0);
        }

        public final int indexOf(Entry value, int fromIndex)
        {
            int index = this.getUntypedList()
                    .indexOf(value, fromIndex);
            return index;
        }

        public final void insertAll(int index, EntryList values)
        {
            this.getUntypedList().insertAll(index, values.getUntypedList());
        }

        public final void insertAt(int index, Entry value)
        {
            this.getUntypedList().insertAt(index, value);
        }

        public Iterator<Entry> iterator()
        {
            return this.toGeneric().iterator();
        }

        public final Entry last()
        {
            return Any_as_data_DependsOnMap_Entry.cast(this.getUntypedList()
                    .last());
        }

        /**
         * Searches backward starting from Integer.MAX_VALUE as the from index.
         */
        public final int lastIndexOf(Entry value)
        {
            return this.lastIndexOf(value, Integer.MAX_VALUE);
        }

        public final int lastIndexOf(Entry value, int fromIndex)
        {
            int index = this.getUntypedList()
                    .lastIndexOf(value, fromIndex);
            return index;
        }

        public static EntryList of(Entry... values)
        {
            final EntryList result = new EntryList(
                    values.length);
            for (Entry value : values)
            {
                result.add(value);
            }
            return result;
        }

        public final void set(int index, Entry values)
        {
            this.getUntypedList().set(index, values);
        }

        /**
         * Builds a new list containing only the items that are Entry objects and skips the others.
         * shareWith is then told whether any item failed that check.
         */
        public static EntryList share(ListBase list)
        {
            UntypedList untypedList = list.getUntypedList();
            final int length = untypedList.length();
            final EntryList result = new EntryList(
                    length);
            boolean copy = false;
            for (int i = 0; i < length; ++i)
            {
                final Object value = untypedList.get(i);
                if (value instanceof Entry)
                {
                    result.add((Entry) value);
                } else
                {
                    copy = true;
                }
            }
            result.shareWith(list, copy);
            return result;
        }

        public final Entry single()
        {
            return Any_as_data_DependsOnMap_Entry.cast(this.getUntypedList()
                    .single());
        }

        public final EntryList slice(int start)
        {
            return this.slice(start, Integer.MAX_VALUE);
        }

        /**
         * Turns start and end into bounds with the untyped list's startRange and endRange, then
         * copies the items between those bounds into a new list sized e - s.
         */
        public final EntryList slice(int start, int end)
        {
            UntypedList list = this.getUntypedList();
            final int s = list.startRange(start);
            final int e = list.endRange(end);
            final EntryList result = new EntryList(e - s);
            result.getUntypedList().addRange(list, s, e);
            return result;
        }

        public List<Entry> toGeneric()
        {
            return new GenericList<>(this);
        }
    }

    /**
     * Stays as the shared empty map only when the constructor is given the marker capacity.
     */
    private UntypedMapFromObject _untyped = UntypedMapFromObject.empty;
}
