/*
 * Keeps EntityType values under string keys in an UntypedMapFromString, casting each stored object
 * back with Any_as_data_EntityType.cast on read. add keys a type by its local name. copy, entries,
 * keys and values each build new collections by walking the untyped map. sortedEntries wraps a
 * string comparer in CompareKeys so that Entry objects order by key, while sortedKeys and
 * sortedValues sort fresh key and value lists. Entry pairs one key with one type, and EntryList is
 * the typed list that holds entries.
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

/**
 * a map of entity types indexed by a string key
 *
 */
public class EntityTypeMap extends MapBase
{

    public EntityTypeMap(int capacity)
    {
        super();
        // By the time this runs, the field initializer below has already set _untyped to the
        // shared empty map. Integer.MIN_VALUE keeps that shared map, which is how
        // EntityTypeMap.empty is built, and any other value creates a new map of that capacity.
        _untyped = (capacity != Integer.MIN_VALUE) ? new UntypedMapFromString(capacity) : UntypedMapFromString.empty;
    }

    public EntityTypeMap()
    {
        this(16);
    }

    public EntityType get(String key)
    {
        Object obj = _untyped.getWithString(key);
        // A missing key comes back as null and is returned as null without a cast.
        return (obj != null) ? Any_as_data_EntityType.cast(obj) : null;
    }

    public EntityType getRequired(String key)
    {
        // No null check here; a missing key is left to getRequiredWithString.
        return Any_as_data_EntityType.cast(_untyped.getRequiredWithString(key));
    }

    public void set(String key, EntityType value)
    {
        _untyped.setWithString(key, value);
    }

    public EntityTypeMap setThis(String key, EntityType value)
    {
        this.set(key, value);
        return this;
    }

    public boolean remove(String key)
    {
        return _untyped.removeWithString(key);
    }

    /**
     * Keys by getLocalName(), not the qualified name, so two types with the same local name share
     * one key.
     */
    public void add(EntityType value)
    {
        set(value.getLocalName(), value);
    }

    public boolean has(String key)
    {
        return _untyped.hasWithString(key);
    }

    public EntityTypeMap copy()
    {
        // Sized with size(), so copying even an empty map allocates a new UntypedMapFromString(0)
        // rather than reusing the shared empty map.
        EntityTypeMap result = new EntityTypeMap(this.size());
        final UntypedMapFromString resultUntyped = result._untyped;
        final MapIteratorFromString it = _untyped.iteratorFromString();

        while (it.next())
        {
            // Keys and value references are stored as they are; the EntityType objects are not
            // cloned.
            resultUntyped.setWithString(it.getKey(), it.getValue());
        }
        return result;
    }

    public boolean delete(String key)
    {
        return remove(key);
    }

    @Override
    public UntypedMap getUntypedMap()
    {
        return _untyped;
    }

    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    public EntryList entries()
    {
        // Creates one new Entry per pair, in iterator order, inside a new list, so later adds or
        // removals on the map do not change the returned list.
        EntryList result = new EntryList(_untyped.size());
        final MapIteratorFromString it = _untyped.iteratorFromString();
        while (it.next())
        {
            String key = it.getKey();
            result.add(createEntry(Any_as_data_EntityType.cast(it.getValue()), key));
        }
        return result;
    }

    public StringList keys()
    {
        StringList result = new StringList(size());
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    public EntityTypeList values()
    {
        EntityTypeList result = new EntityTypeList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    public EntryList sortedEntries()
    {
        EntryList entries = entries();
        // Keys are compared as StringValue through the comparer of StringList.empty wrapped in
        // CompareKeys; sortWith orders the freshly built entries list.
        entries.sortWith(createKeyComparer(StringList.empty.getComparer()));
        return entries;
    }

    public StringList sortedKeys()
    {
        // keys() builds a new list, so sorting it leaves the map untouched; sortedValues likewise
        // sorts a fresh list through EntityTypeList.sorted.
        return keys().sorted();
    }

    public EntityTypeList sortedValues()
    {
        return values().sorted();
    }

    public static class Entry
    {
        public final String getKey()
        {
            return key_;
        }

        public final void setKey(String value)
        {
            key_ = value;
        }

        /**
         * An Entry starts with an empty key and a null value until createEntry sets both.
         */
        private String key_ = "";

        public final EntityType getValue()
        {
            // value_ is read through CheckProperty.isDefined with the name "value" rather than
            // returned directly.
            return (EntityType) CheckProperty.isDefined(this, "value", value_);
        }

        public final void setValue(EntityType value)
        {
            value_ = value;
        }

        private EntityType value_;
    }

    private static Entry createEntry(EntityType value, String key)
    {
        Entry obj = new Entry();
        obj.setValue(value);
        obj.setKey(key);

        return obj;
    }

    public static class EntryList extends ListBase implements Iterable<Entry>
    {

        public EntryList()
        {
            this(4);
        }

        public EntryList(int capacity)
        {
            super(capacity);
        }

        public final Entry first()
        {
            return Any_as_data_EntityTypeMap_Entry.cast(getUntypedList().first());
        }

        public final Entry get(int k)
        {
            return Any_as_data_EntityTypeMap_Entry.cast(getUntypedList().get(k));
        }

        public final Entry last()
        {
            return Any_as_data_EntityTypeMap_Entry.cast(getUntypedList().last());
        }

        public final Entry single()
        {
            return Any_as_data_EntityTypeMap_Entry.cast(getUntypedList().single());
        }

        public final void add(Entry value)
        {
            this.getUntypedList().add(value);
        }

        public final EntryList addThis(Entry value)
        {
            add(value);
            return this;
        }

        public final void addAll(EntryList collection)
        {
            this.getUntypedList().addAll(collection.getUntypedList());
        }

        public final EntryList copy()
        {
            return this.slice(0);
        }

        public final EntryList filter(Function1<Entry, Boolean> predicate)
        {
            int capacity = this.length();
            // Caps the starting capacity at 4 however long this list is; matching entries are
            // appended with add.
            if (capacity > 4)
            {
                capacity = 4;
            }
            EntryList result = new EntryList(capacity);
            for (int k = 0, n = this.length(); k < n; k += 1)
            {
                Entry value = this.get(k);
                if (predicate.call(value))
                {
                    result.add(value);
                }
            }
            return result;
        }

        public final boolean includes(Entry element)
        {
            return this.indexOf(element) != -1;
        }

        public final int indexOf(Entry element)
        {
            return this.indexOf(element, 0);
        }

        public final int indexOf(Entry element, int startIndex)
        {
            return this.getUntypedList().indexOf(element, startIndex);
        }

        public final void insertAll(int k, EntryList values)
        {
            this.getUntypedList().insertAll(k, values.getUntypedList());
        }

        public final void insertAt(int k, Entry value)
        {
            this.getUntypedList().insertAt(k, value);
        }

        @Override
        public Iterator<Entry> iterator()
        {
            return toGeneric().iterator();
        }

        public final int lastIndexOf(Entry element)
        {
            return this.lastIndexOf(element, 0x7fffffff);
        }

        public final int lastIndexOf(Entry element, int startIndex)
        {
            return this.getUntypedList().lastIndexOf(element, startIndex);
        }

        public final void set(int k, Entry value)
        {
            this.getUntypedList().set(k, value);
        }

        public final EntryList slice(int fromIndex)
        {
            // Integer.MAX_VALUE as the end index means through the end of the list; copy relies on
            // slice(0).
            return this.slice(fromIndex, 0x7fffffff);
        }

        public final EntryList slice(int fromIndex, int toIndex)
        {
            UntypedList array = this.getUntypedList();
            int start = array.startRange(fromIndex);
            int end = array.endRange(toIndex);
            EntryList result = new EntryList(end - start);
            result.getUntypedList().addRange(array, start, end);
            return result;
        }

        public static EntryList from(List<Entry> items)
        {
            return EntryList.share(new GenericList<>(items).toAnyList());
        }

        public static EntryList of(Entry... items)
        {
            EntryList list = new EntryList(items.length);
            for (Entry item : items)
            {
                list.add(item);
            }
            return list;
        }

        public static EntryList share(ListBase source)
        {
            UntypedList array = source.getUntypedList();
            boolean hasOtherTypes = false;
            int n = array.length();
            // Keeps only Entry elements from the source and records whether anything else was
            // present, then hands both to shareWith.
            EntryList result = new EntryList(n);
            for (int k = 0; k < n; k += 1)
            {
                Object value = array.get(k);
                if (value instanceof Entry)
                {
                    result.add((Entry) value);
                }
                else
                {
                    hasOtherTypes = true;
                }
            }

            result.shareWith(source, hasOtherTypes);
            return result;
        }

        /**
         * Shared empty list built with the Integer.MIN_VALUE capacity sentinel.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

        public List<Entry> toGeneric()
        {
            return new GenericList<Entry>(this);
        }
    }


    static class CompareKeys extends Comparer
    {
        @Override
        public int compare(final Object left, final Object right)
        {
            final Entry l = Any_as_data_EntityTypeMap_Entry.cast(left);
            final Entry r = Any_as_data_EntityTypeMap_Entry.cast(right);
            // Each key is wrapped in StringValue so the held comparer, which takes objects, can
            // compare the two keys. The comparer must be set first, as createKeyComparer does.
            return this.getComparer().compare(StringValue.of(l.getKey()), StringValue.of(r.getKey()));
        }

        public final Comparer getComparer()
        {
            return (Comparer) CheckProperty.isDefined(this, "comparer", comparer_);
        }

        public final void setComparer(Comparer value)
        {
            comparer_ = value;
        }

        private Comparer comparer_;
    }

    private static CompareKeys createKeyComparer(Comparer comparer)
    {
        CompareKeys obj = new CompareKeys();
        obj.setComparer(comparer);

        return obj;
    }

    /**
     * Shared empty map; the Integer.MIN_VALUE capacity makes it use UntypedMapFromString.empty
     * rather than a new map.
     */
    public static final EntityTypeMap empty = new EntityTypeMap(Integer.MIN_VALUE);
}
