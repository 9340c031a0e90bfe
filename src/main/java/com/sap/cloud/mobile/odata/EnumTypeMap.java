/*
 * Maps string keys to EnumType values on top of an UntypedMapFromString, and its typed wrappers
 * cast stored objects back with Any_as_data_EnumType. add keys each type by getLocalName, while
 * set and setThis accept any key. Snapshots come out as new lists: keys and values copy into fresh
 * StringList and EnumTypeList objects, and entries builds an EntryList of key/value Entry pairs.
 * sortedEntries orders those pairs by key through CompareKeys, whereas sortedValues orders values
 * by EnumType.getName, a different property from the getLocalName that add uses as key.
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

@SuppressWarnings("all")
public class EnumTypeMap extends MapBase {
    /**
     * Built with Integer.MIN_VALUE, so its backing map stays the shared UntypedMapFromString.empty
     * rather than a map of its own.
     */
    public static final EnumTypeMap empty = new EnumTypeMap(Integer.MIN_VALUE);

    /**
     * Starts as the shared empty map; only the constructor replaces it, for any capacity other
     * than Integer.MIN_VALUE.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    public EnumTypeMap(int capacity) {
        if (capacity != Integer.MIN_VALUE) {
            _untyped = new UntypedMapFromString(capacity);
        }
    }

    public EnumTypeMap() {
        this(16);
    }

    /**
     * Goes through set with the local name as key, so two types sharing a local name land on the
     * same key.
     */
    public void add(EnumType v) {
        set(v.getLocalName(), v);
    }

    /**
     * Copies each key/value pair into a new map sized to this one; the EnumType objects are the
     * same references, not duplicates.
     */
    public EnumTypeMap copy() {
        EnumTypeMap result = new EnumTypeMap(size());
        UntypedMapFromString target = result._untyped;
        MapIteratorFromString iterator =_untyped.iteratorFromString();

        while (iterator.next()) {
            String key = iterator.getKey();
            Object value = iterator.getValue();
            target.setWithString(key, value);
        }

        return result;
    }

    /**
     * Another name for remove, with the same result.
     */
    public boolean delete(String k) {
        return remove(k);
    }

    /**
     * Turns each pair into a new Entry, casting the value to EnumType on the way; the list is
     * sized to the map's current size.
     */
    public EntryList entries() {
        int n = _untyped.size();
        EntryList list = new EntryList(n);
        MapIteratorFromString iterator =_untyped.iteratorFromString();

        while (iterator.next()) {
            String key = iterator.getKey();
            EnumType value = Any_as_data_EnumType.cast(iterator.getValue());
            list.add(EnumTypeMap.newEntry(value, key));
        }

        return list;
    }

    /**
     * Returns null without attempting a cast when getWithString yields null; getRequired goes
     * through getRequiredWithString instead.
     */
    public EnumType get(String name) {
        Object value = _untyped.getWithString(name);

        if (value != null) {
            return Any_as_data_EnumType.cast(value);
        }

        return null;
    }

    public EnumType getRequired(String k) {
        return Any_as_data_EnumType.cast(_untyped.getRequiredWithString(k));
    }

    /**
     * Returns the backing map itself rather than a copy, so writes through it change this map.
     */
    public UntypedMap getUntypedMap() {
        return _untyped;
    }

    public boolean has(String k) {
        return _untyped.hasWithString(k);
    }

    /**
     * The keys are copied into the storage of a new StringList, so later changes to the map do not
     * alter the returned list.
     */
    public StringList keys() {
        StringList result = new StringList(size());
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    public boolean remove(String k) {
        return _untyped.removeWithString(k);
    }

    public void set(String k, EnumType v) {
        _untyped.setWithString(k, v);
    }

    public EnumTypeMap setThis(String name, EnumType value) {
        set(name, value);
        return this;
    }

    public EntryList sortedEntries() {
        EntryList result = entries();
        // StringList.empty is used only as the source of the string comparer; CompareKeys wraps
        // each entry's key with StringValue.of before handing it to that comparer.
        result.sortWith(EnumTypeMap.newCompareKeys(StringList.empty.getComparer()));
        return result;
    }

    public StringList sortedKeys() {
        return keys().sorted();
    }

    /**
     * Sorted by EnumType.getName through EnumTypeList's comparer, not by this map's keys.
     */
    public EnumTypeList sortedValues() {
        return values().sorted();
    }

    public EnumTypeList values() {
        EnumTypeList result = new EnumTypeList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    /**
     * Sets both fields, so getValue on a result of entries() always finds value_ assigned.
     */
    private static Entry newEntry(EnumType value, String key) {
        Entry result = new Entry();
        result.setValue(value);
        result.setKey(key);
        return result;
    }

    /**
     * Assigns comparer_ before returning, because CompareKeys.compare reads it through
     * getComparer, which checks it with CheckProperty.isDefined.
     */
    private static CompareKeys newCompareKeys(Comparer comparer) {
        CompareKeys result = new CompareKeys();
        result.setComparer(comparer);
        return result;
    }

    /**
     * Holds Entry objects and offers the same operations as EnumTypeList, casting through
     * Any_as_data_EnumTypeMap_Entry. It has no getComparer override of its own, so sortedEntries
     * orders it with sortWith and a CompareKeys.
     */
    public static class EntryList extends ListBase implements Iterable<Entry> {
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

        public EntryList() {
            this(4);
        }

        public EntryList(int capacity) {
            super(capacity);
        }

        public final void add(Entry value) {
            getUntypedList().add(value);
        }

        public final void addAll(EntryList list) {
            getUntypedList().addAll(list.getUntypedList());
        }

        public final EntryList addThis(Entry value) {
            add(value);
            return this;
        }

        public final EntryList copy() {
            return slice(0);
        }

        public final EntryList filter(Function1<Entry, Boolean> p) {
            int len = length();
            // The starting capacity is capped at 4, as in EnumTypeList.filter: 10 entries start
            // the result at 4, 3 entries at 3.
            int initialCapacity = len > 4 ? 4 : len;
            EntryList result = new EntryList(initialCapacity);
            int l = length();

            for (int i = 0; i < l; i++) {
                Entry v = get(i);

                if (p.call(v)) {
                    result.add(v);
                }
            }

            return result;
        }

        public final Entry first() {
            return Any_as_data_EnumTypeMap_Entry.cast(getUntypedList().first());
        }

        /**
         * Wraps the java.util.List, converts it with toAnyList and keeps only Entry instances
         * through share.
         */
        public static EntryList from(List<Entry> input) {
            return share(new GenericList<Entry>(input).toAnyList());
        }

        public final Entry get(int index) {
            return Any_as_data_EnumTypeMap_Entry.cast(getUntypedList().get(index));
        }

        public final boolean includes(Entry searchElement) {
            return indexOf(searchElement) != -1;
        }

        public final int indexOf(Entry searchElement) {
            return indexOf(searchElement, 0);
        }

        public final int indexOf(Entry searchElement, int fromIndex) {
            return getUntypedList().indexOf(searchElement, fromIndex);
        }

        public final void insertAll(int index, EntryList list) {
            getUntypedList().insertAll(index, list.getUntypedList());
        }

        public final void insertAt(int index, Entry value) {
            getUntypedList().insertAt(index, value);
        }

        public Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }

        public final Entry last() {
            return Any_as_data_EnumTypeMap_Entry.cast(getUntypedList().last());
        }

        public final int lastIndexOf(Entry searchElement) {
            // The largest int as the starting index means no entry lies past it.
            return lastIndexOf(searchElement, Integer.MAX_VALUE);
        }

        public final int lastIndexOf(Entry searchElement, int fromIndex) {
            return getUntypedList().lastIndexOf(searchElement, fromIndex);
        }

        public static EntryList of(Entry... store) {
            EntryList result = new EntryList(store.length);

            for (Entry x: store) {
                result.add(x);
            }

            return result;
        }

        public final void set(int index, Entry value) {
            getUntypedList().set(index, value);
        }

        /**
         * Keeps only the Entry instances from input; any other element sets sparse, which is
         * passed on to shareWith along with input.
         */
        public static EntryList share(ListBase input) {
            UntypedList that = input.getUntypedList();
            int n = that.length();
            EntryList result = new EntryList(n);
            boolean sparse = false;

            for (int i = 0; i < n; i++) {
                Object v = that.get(i);

                if (v instanceof Entry) {
                    result.add((Entry) v );
                } else {
                    sparse = true;
                }
            }

            result.shareWith(input, sparse);
            return result;
        }

        public final Entry single() {
            return Any_as_data_EnumTypeMap_Entry.cast(getUntypedList().single());
        }

        public final EntryList slice(int start) {
            return slice(start, Integer.MAX_VALUE);
        }

        /**
         * The result is sized to limit - first from startRange and endRange, the count that
         * addRange is given.
         */
        public final EntryList slice(int start, int end) {
            UntypedList that = getUntypedList();
            int first = that.startRange(start);
            int limit = that.endRange(end);
            EntryList result = new EntryList(limit - first);
            result.getUntypedList().addRange(that, first, limit);
            return result;
        }

        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }
    }

    /**
     * A key/value pair made by entries(); setters assign the fields directly with no checks.
     */
    public static class Entry {
        private EnumType value_;
        private String key_ = "";

        public final String getKey() {
            return key_;
        }

        public final EnumType getValue() {
            // value_ has no default, so reads pass through CheckProperty.isDefined under the name
            // "value"; newEntry sets it before any entry is returned.
            return (EnumType) CheckProperty.isDefined(this, "value", value_);
        }

        public final void setKey(String value) {
            key_ = value;
        }

        public final void setValue(EnumType value) {
            value_ = value;
        }
    }

    static class CompareKeys extends Comparer {
        private Comparer comparer_;

        /**
         * Only the keys are compared, each wrapped with StringValue.of; the values play no part in
         * the order.
         */
        public int compare(Object p1, Object p2) {
            Entry v1 = Any_as_data_EnumTypeMap_Entry.cast(p1);
            Entry v2 = Any_as_data_EnumTypeMap_Entry.cast(p2);
            return getComparer().compare(StringValue.of(v1.getKey()), StringValue.of(v2.getKey()));
        }

        public final Comparer getComparer() {
            // comparer_ must be assigned before compare runs; reads go through
            // CheckProperty.isDefined under the name "comparer".
            return (Comparer) CheckProperty.isDefined(this, "comparer", comparer_);
        }

        public final void setComparer(Comparer value) {
            comparer_ = value;
        }
    }
}
