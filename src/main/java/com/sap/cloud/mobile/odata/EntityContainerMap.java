/*
 * A string-keyed map of EntityContainer values, layered over an UntypedMapFromString that stores
 * them untyped and casts them back with Any_as_data_EntityContainer on every read. Entry holds one
 * key/value pair, and EntryList is a typed list of entries, built by entries() in the backing
 * map's iteration order. CompareKeys orders entries by key; sortedEntries uses it with the
 * StringList comparer, so it gives the same key order as sortedKeys. The shared empty instances
 * use Integer.MIN_VALUE capacity as a marker that skips allocating their own storage.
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

public class EntityContainerMap extends MapBase
{
    /**
     * Integer.MIN_VALUE is a marker: it skips the allocation, so _untyped keeps its initializer
     * value, UntypedMapFromString.empty. The static empty instance depends on this, and any other
     * capacity gets a fresh backing map.
     */
    public EntityContainerMap(int capacity)
    {
        if (capacity != Integer.MIN_VALUE)
        {
            _untyped = new UntypedMapFromString(capacity);
        }
    }
    
    public EntityContainerMap()
    {
        this(16);
    }
    
    /**
     * The container's local name becomes the key, so adding a second container with the same local
     * name replaces the first one.
     */
    public void add(EntityContainer value)
    {
        this.set(value.getLocalName(), value);
    }
    
    /**
     * Each pair is written straight into the new map's backing store, skipping set(); the result
     * is presized to this map's current size().
     */
    public EntityContainerMap copy()
    {
        EntityContainerMap result = new EntityContainerMap(size());
        UntypedMapFromString tmp = result._untyped;
        MapIteratorFromString it = _untyped.iteratorFromString();
        while (it.next())
        {
            tmp.setWithString(it.getKey(), it.getValue());
        }
        return result;
    }
    
    /**
     * Another name for remove, with the same boolean result.
     */
    public boolean delete(String key)
    {
        return remove(key);
    }
    
    public static class Entry
    {
        public final String getKey() { return key_; }
        private String key_ = "";
        /**
         * Reads go through CheckProperty.isDefined with the property name "value", so an Entry
         * whose value was never set is checked there instead of returning the raw field.
         */
        public final EntityContainer getValue() { return (EntityContainer) CheckProperty.isDefined(this, "value", value_); }
        private EntityContainer value_;
        
        public final void setKey(String value) { key_ = value; }
        
        public final void setValue(EntityContainer value) { value_ = value; }
    }
    
    /**
     * One new Entry is made for each pair, in the backing iterator's order, with no sorting;
     * callers that need key order use sortedEntries.
     */
    public EntryList entries()
    {
        EntryList result = new EntryList(_untyped.size());
        MapIteratorFromString it = _untyped.iteratorFromString();
        while (it.next())
        {
            String key = it.getKey();
            result.add(_new1(Any_as_data_EntityContainer.cast(it.getValue()), key));
        }
        return result;
    }
    
    /**
     * A missing key gives null without attempting the cast; use has() to tell an absent key from a
     * stored null.
     */
    public EntityContainer get(String key)
    {
        Object result = _untyped.getWithString(key);
        if (result != null)
        {
            return Any_as_data_EntityContainer.cast(result);
        }
        return null;
    }
    
    /**
     * Unlike get, a missing key is left to getRequiredWithString to handle instead of producing
     * null.
     */
    public EntityContainer getRequired(String key)
    {
        return Any_as_data_EntityContainer.cast(_untyped.getRequiredWithString(key));
    }
    
    public UntypedMap getUntypedMap() { return _untyped; }
    
    public boolean has(String key)
    {
        return _untyped.hasWithString(key);
    }
    
    /**
     * The keys are copied into a fresh StringList, so later changes to the map do not alter the
     * returned list.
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
    
    public void set(String key, EntityContainer value)
    {
        _untyped.setWithString(key, value);
    }
    
    /**
     * Returns this map so several set calls can be chained.
     */
    public EntityContainerMap setThis(String key, EntityContainer value)
    {
        this.set(key, value);
        return this;
    }
    
    public EntryList sortedEntries()
    {
        EntryList result = entries();
        // CompareKeys wraps the StringList comparer so that entries are ordered by key alone;
        // values are never compared.
        result.sortWith(_new2(StringList.empty.getComparer()));
        return result;
    }
    
    public StringList sortedKeys()
    {
        return keys().sorted();
    }
    
    public EntityContainerList sortedValues()
    {
        return values().sorted();
    }
    
    /**
     * The values are copied into a fresh list presized to size(), in the backing map's order.
     */
    public EntityContainerList values()
    {
        EntityContainerList result = new EntityContainerList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }
    
    /**
     * A shared instance backed by UntypedMapFromString.empty; adding to it writes into that shared
     * backing map.
     */
    public static final EntityContainerMap empty = new EntityContainerMap(Integer.MIN_VALUE);
    
    /**
     * Field initializers run before the constructor body, so this value survives only when the
     * MIN_VALUE marker skips the allocation.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;
    
    private static Entry _new1(EntityContainer value, String key)
    {
        Entry result = new Entry();
        result.setValue(value);
        result.setKey(key);
        return result;
    }
    
    private static CompareKeys _new2(Comparer comp)
    {
        CompareKeys result = new CompareKeys();
        result.setComparer(comp);
        return result;
    }
    
    public static class EntryList extends ListBase implements Iterable<Entry>
    {
        public EntryList(int capacity)
        {
            super(capacity);
        }
        
        public EntryList()
        {
            this(4);
        }
        
        public final void add(Entry value)
        {
            getUntypedList().add(value);
        }
        
        public final void addAll(EntryList list)
        {
            getUntypedList().addAll(list.getUntypedList());
        }
        
        public final EntryList addThis(Entry value)
        {
            this.add(value);
            return this;
        }
        
        public final EntryList copy()
        {
            return slice(0);
        }
        
        /**
         * The starting capacity is capped at 4 (for example, 10 items start at 4), and the list
         * grows as matches are added.
         */
        public final EntryList filter(Function1<Entry, Boolean> predicate)
        {
            EntryList result = new EntryList(this.length() > 4 ? 4 : this.length());
            final int count = this.length();
            for (int i = 0; i < count; ++i)
            {
                final Entry item = this.get(i);
                if (predicate.call(item))
                {
                    result.add(item);
                }
            }
            return result;
        }
        
        public final Entry first()
        {
            return Any_as_data_EntityContainerMap_Entry.cast(getUntypedList().first());
        }
        
        public final Entry get(int index)
        {
            return Any_as_data_EntityContainerMap_Entry.cast(getUntypedList().get(index));
        }
        
        public final boolean includes(Entry searchElement)
        {
            return this.indexOf(searchElement) != -1;
        }
        
        public final int indexOf(Entry searchElement)
        {
            return this.indexOf(searchElement, 0);
        }
        
        public final int indexOf(Entry searchElement, int fromIndex)
        {
            return this.getUntypedList().indexOf(searchElement, fromIndex);
        }
        
        public final void insertAll(int pos, EntryList list)
        {
            getUntypedList().insertAll(pos, list.getUntypedList());
        }
        
        public final void insertAt(int pos, Entry value)
        {
            getUntypedList().insertAt(pos, value);
        }
        
        public Iterator<Entry> iterator()
        {
            return toGeneric().iterator();
        }
        
        public final Entry last()
        {
            return Any_as_data_EntityContainerMap_Entry.cast(getUntypedList().last());
        }
        
        /**
         * Integer.MAX_VALUE is passed as fromIndex so that no starting index limits the backward
         * search.
         */
        public final int lastIndexOf(Entry searchElement)
        {
            return this.lastIndexOf(searchElement, Integer.MAX_VALUE);
        }
        
        public final int lastIndexOf(Entry searchElement, int fromIndex)
        {
            return getUntypedList().lastIndexOf(searchElement, fromIndex);
        }
        
        public static EntryList of(Entry... args)
        {
            EntryList result = new EntryList(args.length);
            for (Entry item: args)
            {
                result.add(item);
            }
            return result;
        }
        
        public final void set(int index, Entry newValue)
        {
            getUntypedList().set(index, newValue);
        }
        
        public final Entry single()
        {
            return Any_as_data_EntityContainerMap_Entry.cast(getUntypedList().single());
        }
        
        /**
         * Integer.MAX_VALUE as the end lets endRange settle the real end of the list.
         */
        public final EntryList slice(int start)
        {
            return this.slice(start, Integer.MAX_VALUE);
        }
        
        /**
         * startRange and endRange turn the raw bounds into list positions first, and the result is
         * sized to the gap between them.
         */
        public final EntryList slice(int start, int end)
        {
            UntypedList list = getUntypedList();
            int start2 = list.startRange(start);
            int end2 = list.endRange(end);
            EntryList result = new EntryList(end2 - start2);
            result.getUntypedList().addRange(list, start2, end2);
            return result;
        }
        
        public List<Entry> toGeneric()
        {
            return new GenericList<Entry>(this);
        }
        
        /**
         * A shared empty list that uses the same MIN_VALUE capacity marker as the map's empty
         * instance.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);
        
        /**
         * Only members that are Entry instances are copied. Any other member is dropped, and
         * changed is set so that shareWith is told the result no longer matches the source list.
         */
        public static EntryList share(ListBase list)
        {
            UntypedList untypedList = list.getUntypedList();
            final int count = untypedList.length();
            EntryList result = new EntryList(count);
            boolean changed = false;
            for (int i = 0; i < count; ++i)
            {
                Object member = untypedList.get(i);
                if (member instanceof Entry)
                {
                    result.add((Entry)member);
                }
                else
                {
                    changed = true;
                }
            }
            result.shareWith(list, changed);
            return result;
        }
        
        /**
         * The Java list is wrapped in a GenericList and turned into an untyped list, then filtered
         * through share, so non-Entry members are dropped.
         */
        public static EntryList from(List<Entry> javaList)
        {
            return EntryList.share(new GenericList<Entry>(javaList).toAnyList());
        }
    }
    
    /**
     * Compares two entries by key only, wrapping each key in StringValue for the injected
     * comparer; setComparer must be called first, because getComparer checks the field through
     * CheckProperty.isDefined.
     */
    static class CompareKeys extends Comparer
    {
        public int compare(Object first, Object second)
        {
            Entry entry1 = Any_as_data_EntityContainerMap_Entry.cast(first);
            Entry entry2 = Any_as_data_EntityContainerMap_Entry.cast(second);
            return getComparer().compare(StringValue.of(entry1.getKey()), StringValue.of(entry2.getKey()));
        }
        
        public final Comparer getComparer() { return (Comparer) CheckProperty.isDefined(this, "comparer", comparer_); }
        private Comparer comparer_;
        
        public final void setComparer(Comparer value) { comparer_ = value; }
    }
}
