/*
 * Maps string keys to entity values, storing them in an UntypedMapFromString and casting stored
 * objects back to EntityValue on every read. Lookups, sets and removals go to that map's
 * string-keyed methods, while copy, entries, keys and values each build a new collection from it.
 * entries returns Entry objects in an EntryList, a typed list that follows the same pattern as
 * EntityValueList. A map built with Integer.MIN_VALUE capacity creates no storage of its own and
 * keeps the shared UntypedMapFromString.empty; the static empty instance is made this way.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;

import java.util.Iterator;
import java.util.List;

public class EntityValueMap extends MapBase {
    public EntityValueMap() {
        this(16);
    }

    /**
     * Only the Integer.MIN_VALUE capacity skips allocation. Any other value, including zero or a
     * negative number, is passed to UntypedMapFromString.
     */
    public EntityValueMap(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            _untyped = new UntypedMapFromString(initialCapacity);
        }
    }

    /**
     * Sized to the current entry count and filled key by key from the iterator. Values are set as
     * the iterator returns them, and no copy of the entity values is made here.
     */
    public EntityValueMap copy() {
        EntityValueMap newMap = new EntityValueMap(size());
        UntypedMapFromString target = newMap._untyped;
        MapIteratorFromString iterator = _untyped.iteratorFromString();
        while (iterator.next()) {
            target.setWithString(iterator.getKey(), iterator.getValue());
        }
        return newMap;
    }

    /**
     * Same as remove. The boolean comes from removeWithString.
     */
    public boolean delete(String key) {
        return remove(key);
    }

    /**
     * Each stored value goes through the required cast, and each pair becomes a new Entry in the
     * order the iterator yields them.
     */
    public EntryList entries() {
        EntryList newEntries = new EntryList(_untyped.size());
        MapIteratorFromString iterator = _untyped.iteratorFromString();
        while (iterator.next()) {
            String key = iterator.getKey();
            EntityValue value = Any_as_data_EntityValue.cast(iterator.getValue());
            newEntries.add(createEntry(value, key));
        }
        return newEntries;
    }

    /**
     * Returns null both for a missing key and whenever getWithString yields null. The required
     * cast is applied only to non-null objects.
     */
    public EntityValue get(String key) {
        Object arg = _untyped.getWithString(key);
        if (arg != null) {
            return Any_as_data_EntityValue.cast(arg);
        }
        return null;
    }

    /**
     * Unlike get, there is no null check here. The lookup goes through getRequiredWithString.
     */
    public EntityValue getRequired(String key) {
        return Any_as_data_EntityValue.cast(_untyped.getRequiredWithString(key));
    }

    public UntypedMap getUntypedMap() {
        return _untyped;
    }

    public boolean has(String key) {
        return _untyped.hasWithString(key);
    }

    /**
     * Capacity is the current size, and copyKeysTo adds the keys into the new list's untyped
     * storage.
     */
    public StringList keys() {
        StringList newKeys = new StringList(size());
        _untyped.copyKeysTo(newKeys.getUntypedList());
        return newKeys;
    }

    public boolean remove(String key) {
        return _untyped.removeWithString(key);
    }

    public void set(String key, EntityValue value) {
        _untyped.setWithString(key, value);
    }

    public EntityValueMap setThis(String key, EntityValue value) {
        set(key, value);
        return this;
    }

    /**
     * Returns a new EntityValueList with the default data type, filled by copyValuesTo.
     */
    public EntityValueList values() {
        EntityValueList newValues = new EntityValueList(size());
        _untyped.copyValuesTo(newValues.getUntypedList());
        return newValues;
    }

    private static Entry createEntry(EntityValue value, String key) {
        Entry result = new Entry();
        result.setValue(value);
        result.setKey(key);
        return result;
    }

    /**
     * Typed list of Entry objects kept in the untyped list of ListBase, with required casts on
     * every read.
     */
    public static class EntryList extends ListBase implements Iterable<Entry> {
        public EntryList() {
            this(4);
        }

        public EntryList(int capacity) {
            super(capacity);
        }

        public final void add(Entry entry) {
            getUntypedList().add(entry);
        }

        public final void addAll(EntryList entryList) {
            getUntypedList().addAll(entryList.getUntypedList());
        }

        public final EntryList addThis(Entry entry) {
            add(entry);
            return this;
        }

        public final EntryList copy() {
            return this.slice(0);
        }

        /**
         * Entries the callback accepts are kept in order. The unboxed Boolean result must not be
         * null.
         */
        public final EntryList filter(Function1<Entry, Boolean> callback) {
            int len = this.length();
            int newCapacity = (len > 4) ? 4 : len;
            int len1 = this.length();
            EntryList newList = new EntryList(newCapacity);
            for (int i = 0; i < len1; i++) {
                Entry entry = this.get(i);
                Boolean selected = callback.call(entry);
                if (selected) {
                    newList.add(entry);
                }
            }
            return newList;
        }

        public final Entry first() {
            return Any_as_data_EntityValueMap_Entry.cast(getUntypedList().first());
        }

        public static EntryList from(List<Entry> javaList) {
            return share((new GenericList<Entry>(javaList)).toAnyList());
        }

        public final Entry get(int index) {
            return Any_as_data_EntityValueMap_Entry.cast(getUntypedList().get(index));
        }

        public final boolean includes(Entry entry) {
            return indexOf(entry) != -1;
        }

        public final int indexOf(Entry searchElement) {
            return indexOf(searchElement, 0);
        }

        public final int indexOf(Entry searchElement, int fromIndex) {
            return getUntypedList().indexOf(searchElement, fromIndex);
        }

        public final void insertAll(int index, EntryList entryList) {
            getUntypedList().insertAll(index, entryList.getUntypedList());
        }

        public final void insertAt(int index, Entry entry) {
            getUntypedList().insertAt(index, entry);
        }

        public Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }

        public final Entry last() {
            return Any_as_data_EntityValueMap_Entry.cast(getUntypedList().last());
        }

        public final int lastIndexOf(Entry searchElement) {
            return lastIndexOf(searchElement, Integer.MAX_VALUE);
        }

        public final int lastIndexOf(Entry searchElement, int fromIndex) {
            return getUntypedList().lastIndexOf(searchElement, fromIndex);
        }

        public static EntryList of(Entry... args) {
            EntryList newList = new EntryList(args.length);
            for (Entry arg : args) {
                newList.add(arg);
            }
            return newList;
        }

        public final void set(int index, Entry entry) {
            getUntypedList().set(index, entry);
        }

        /**
         * Items that are not Entry instances, nulls included, are dropped and flagged through
         * anyChanged before shareWith is called.
         */
        public static EntryList share(ListBase anyList) {
            UntypedList arg = anyList.getUntypedList();
            int len = arg.length();
            EntryList newList = new EntryList(len);
            boolean anyChanged = false;
            for (int i = 0; i < len; i++) {
                Object argItem = arg.get(i);
                if (argItem instanceof Entry) {
                    Entry item = (Entry)argItem ;
                    newList.add(item);
                } else {
                    anyChanged = true;
                }
            }
            newList.shareWith(anyList, anyChanged);
            return newList;
        }

        public final Entry single() {
            return Any_as_data_EntityValueMap_Entry.cast(getUntypedList().single());
        }

        public final EntryList slice(int beginIndex) {
            return slice(beginIndex, Integer.MAX_VALUE);
        }

        /**
         * Both bounds are normalised by startRange and endRange before the new list is sized to
         * the range.
         */
        public final EntryList slice(int beginIndex, int endIndex) {
            UntypedList arg = getUntypedList();
            beginIndex = arg.startRange(beginIndex);
            endIndex = arg.endRange(endIndex);
            EntryList newList = new EntryList(endIndex - beginIndex);
            newList.getUntypedList().addRange(arg, beginIndex, endIndex);
            return newList;
        }

        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }

        /**
         * Shared static instance created with the Integer.MIN_VALUE capacity.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);
    }

    /**
     * Key and value pair produced by entries. The key starts as the empty string and the value as
     * null until set.
     */
    public static class Entry {
        public Entry() {
            key_ = "";
        }

        public final String getKey() {
            return key_;
        }

        /**
         * The value is not returned directly. It is passed through CheckProperty.isDefined with
         * the property name value, and the result is cast to EntityValue.
         */
        public final EntityValue getValue() {
            return (EntityValue) CheckProperty.isDefined(this, "value", value_);
        }

        public final void setKey(String key) {
            this.key_ = key;
        }

        public final void setValue(EntityValue value) {
            this.value_ = value;
        }

        private String key_;
        private EntityValue value_;
    }

    /**
     * Built with Integer.MIN_VALUE, so it has no storage of its own and uses
     * UntypedMapFromString.empty.
     */
    public static final EntityValueMap empty = new EntityValueMap(Integer.MIN_VALUE);
    /**
     * Default for every map. The constructor replaces it with a new UntypedMapFromString for any
     * capacity other than Integer.MIN_VALUE.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;
}
