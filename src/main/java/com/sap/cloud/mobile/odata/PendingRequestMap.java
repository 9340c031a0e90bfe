/*
 * Maps long keys to PendingRequest values on top of an UntypedMapFromObject. Every key is boxed
 * with LongValue.of on the way in and unwrapped with LongValue.unwrap on the way out, and stored
 * objects are cast back with Any_as_data_PendingRequest on read. entries() snapshots the map into
 * an EntryList of key/value Entry objects built by _new1, and EntryList casts its untyped elements
 * back to Entry on each read. A capacity of Integer.MIN_VALUE leaves the map on the shared
 * UntypedMapFromObject.empty instead of allocating storage, which is how the static empty instance
 * is built.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromObject;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromObject;

import java.util.Iterator;
import java.util.List;

class PendingRequestMap extends MapBase
{
    /**
     * Mutable key/value pair produced by entries(); the key stays 0 until setKey runs.
     */
    static class Entry {
        private long key_ = 0;

        public final long getKey() {
            return key_;
        }

        private PendingRequest value_;

        public final PendingRequest getValue() {
            // The raw field goes through CheckProperty.isDefined under the property name "value"
            // before the cast, rather than being returned directly.
            return (PendingRequest) CheckProperty.isDefined(this, "value", value_);
        }

        public final void setKey(long value) {
            key_ = value;
        }

        public final void setValue(PendingRequest value) {
            value_ = value;
        }
    }

    /**
     * Elements are stored untyped and cast back to Entry through
     * Any_as_data_PendingRequestMap_Entry on every read.
     */
    static class EntryList extends ListBase
            implements Iterable<Entry> {
        /**
         * Built with the Integer.MIN_VALUE capacity, which is handed to ListBase as a sentinel
         * rather than a real size.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

        public EntryList() {
            this(4);
        }

        public EntryList(int capacity) {
            super(capacity);
        }

        public final void add(Entry item) {
            getUntypedList().add(
                    item);
        }

        public final void addAll(EntryList items) {
            getUntypedList().addAll(
                    items.getUntypedList());
        }

        public final EntryList addThis(Entry item) {
            add(item);
            return this;
        }

        public final EntryList copy() {
            return slice(0);
        }

        public final EntryList filter(Function1<Entry, Boolean> check) {
            // The starting capacity is capped at 4 so a long list with few matches does not
            // preallocate its full length; length() is then read again to drive the loop over
            // every element, and the result grows as needed, e.g. a 10-element list starts the
            // result at capacity 4.
            int n = length();
            if (n > 4) {
                n = 4;
            }
            EntryList that = new EntryList(n);
            n = length();
            for (int i = 0; i < n; ++i) {
                Entry item = get(i);
                if (check.call(item)) {
                    that.add(item);
                }
            }
            return that;
        }

        public final Entry first() {
            return Any_as_data_PendingRequestMap_Entry.cast(
                    getUntypedList().first());
        }

        public static EntryList from(List<Entry> items) {
            // Goes through share, so any element of the generic list that is not an Entry is
            // dropped rather than cast.
            return share(new GenericList<Entry>(items).toAnyList());
        }

        public final Entry get(int position) {
            return Any_as_data_PendingRequestMap_Entry.cast(
                    getUntypedList().get(
                            position));
        }

        public final boolean includes(Entry item) {
            return indexOf(item) != -1;
        }

        public final int indexOf(Entry item) {
            return indexOf(item, 0);
        }

        public final int indexOf(Entry item, int startIndex) {
            return getUntypedList().indexOf(
                    item, startIndex);
        }

        public final void insertAll(int position, EntryList items) {
            getUntypedList().insertAll(position,
                    items.getUntypedList());
        }

        public final void insertAt(int position, Entry item) {
            getUntypedList().insertAt(position,
                    item);
        }

        public final int lastIndexOf(Entry item) {
            return lastIndexOf(item, Integer.MAX_VALUE);
        }

        public final int lastIndexOf(Entry item, int startIndex) {
            return getUntypedList().lastIndexOf(
                    item, startIndex);
        }

        public final Entry last() {
            return Any_as_data_PendingRequestMap_Entry.cast(
                    getUntypedList().last());
        }

        public static EntryList of(Entry... items) {
            EntryList result = new EntryList(items.length);
            for (Entry item : items) {
                result.add(item);
            }
            return result;
        }

        public final void set(int position, Entry item) {
            getUntypedList().set(position,
                    item);
        }

        public final Entry single() {
            return Any_as_data_PendingRequestMap_Entry.cast(
                    getUntypedList().single());
        }

        /**
         * Copies only elements that are Entry instances; any other value is skipped and sets
         * changed, which is passed with base to shareWith, e.g. a base holding an entry and a
         * string yields a one-element list with changed true.
         */
        public static EntryList share(ListBase base) {
            UntypedList untyped = base.getUntypedList();
            int n = untyped.length();
            EntryList result = new EntryList(n);
            boolean changed = false;
            for (int i = 0; i < n; ++i) {
                Object value = untyped.get(i);
                if (value instanceof Entry) {
                    result.add((Entry) value);
                }
                else {
                    changed = true;
                }
            }
            result.shareWith(base, changed);
            return result;
        }

        public final EntryList slice(int begin) {
            return slice(begin, Integer.MAX_VALUE);
        }

        public final EntryList slice(int begin, int end) {
            UntypedList untyped = getUntypedList();
            // Bounds are normalised by the untyped list first, so the capacity end - begin comes
            // from the adjusted values, not the raw arguments.
            begin = untyped.startRange(begin);
            end = untyped.endRange(end);
            EntryList result = new EntryList(end - begin);
            result.getUntypedList().addRange(untyped, begin, end);
            return result;
        }

        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }

        @Override
        public Iterator<Entry> iterator() {
            // A fresh GenericList view over this list is built on each call and its iterator
            // returned.
            return toGeneric().iterator();
        }
    }

    /**
     * Alias of remove, returning whatever the untyped map reports for the boxed key.
     */
    public boolean delete(long key) { return remove(key); }

    public EntryList entries() {
        // Capacity is taken from the current size so the snapshot list is allocated once; each
        // entry is a new Entry object, so calling its setters does not change the map.
        int n = _untyped.size();
        EntryList list = new EntryList(n);
        MapIteratorFromObject iterator = _untyped.iteratorFromObject();
        while (iterator.next()) {
            // Keys come back boxed and are unwrapped to long here, and values are cast back with
            // Any_as_data_PendingRequest before _new1 pairs them.
            long key = LongValue.unwrap(iterator.getKey());
            list.add(_new1(Any_as_data_PendingRequest.cast(iterator.getValue()), key));
        }
        return list;
    }

    public PendingRequest get(long key) {
        // The key must be boxed with LongValue.of to match how set stores it; a null lookup result
        // is returned as null without going through the cast.
        Object value = _untyped.get(LongValue.of(key));
        return value != null ? Any_as_data_PendingRequest.cast(value) : null;
    }

    public PendingRequest getRequired(long key) {
        // Unlike get, the absent-key case is left to the untyped map's getRequired, and its result
        // is always cast.
        return Any_as_data_PendingRequest.cast(_untyped.getRequired(LongValue.of(key)));
    }

    @Override
    public UntypedMap getUntypedMap() { return _untyped; }

    public boolean has(long key) { return _untyped.has(LongValue.of(key)); }

    public LongList keys() {
        // The key list is sized to size() and filled directly with the untyped map's boxed keys
        // rather than unwrapped one by one.
        LongList list = new LongList(size());
        _untyped.copyKeysTo(list.getUntypedList());
        return list;
    }

    public boolean remove(long key) { return _untyped.remove(LongValue.of(key)); }

    public void set(long key, PendingRequest value) { _untyped.set(LongValue.of(key), value); }

    public PendingRequestMap setThis(long key, PendingRequest value) {
        set(key, value);
        return this;
    }

    public PendingRequestList values() {
        // Sized to size() and filled directly with the stored value objects, without a per-item
        // cast.
        PendingRequestList list = new PendingRequestList(size());
        _untyped.copyValuesTo(list.getUntypedList());
        return list;
    }

    /**
     * Argument order is value first, key second.
     */
    private static Entry _new1(PendingRequest value, long key) {
        Entry result = new Entry();
        result.setValue(value);
        result.setKey(key);
        return result;
    }

    public PendingRequestMap(int capacity) {
        super();
        // The field initializer has already pointed _untyped at UntypedMapFromObject.empty when
        // this runs, so skipping allocation for Integer.MIN_VALUE leaves the instance on that
        // shared map.
        if (capacity != Integer.MIN_VALUE) {
            _untyped = new UntypedMapFromObject(capacity);
        }
    }

    public PendingRequestMap()
    { this(16); }

    public PendingRequestMap copy() {
        // Copies the raw boxed keys and stored values into a new map sized to the current size,
        // without unwrapping or casting them.
        PendingRequestMap that = new PendingRequestMap(size());
        UntypedMapFromObject t = that._untyped;
        MapIteratorFromObject iterator = _untyped.iteratorFromObject();
        while (iterator.next()) {
            t.set(iterator.getKey(), iterator.getValue());
        }
        return that;
    }

    /**
     * Shared instance that, through the Integer.MIN_VALUE sentinel, uses
     * UntypedMapFromObject.empty instead of its own storage.
     */
    public static final PendingRequestMap empty = new PendingRequestMap(Integer.MIN_VALUE);

    /**
     * Starts as the shared empty map and is replaced in the constructor for any capacity other
     * than Integer.MIN_VALUE.
     */
    private UntypedMapFromObject _untyped = UntypedMapFromObject.empty;
}
