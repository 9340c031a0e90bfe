/*
 * Maps string keys to DataMetric values over an UntypedMapFromString, storing values untyped and
 * casting them back on each read. A map built with capacity Integer.MIN_VALUE keeps the shared
 * UntypedMapFromString.empty instance instead of its own backing map, and this is how the static
 * empty map is made. get, keys, values and entries all read through _untyped. entries wraps each
 * pair in an Entry and collects them into the nested EntryList, which mirrors DataMetricList for
 * Entry items. copy builds a fresh map rather than sharing _untyped.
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

/**
 * A map of string keys to {@link DataMetric} values.
 */
public class DataMetricMap extends MapBase {

    /**
     * Integer.MIN_VALUE is the sentinel for the shared empty map: the field's initial
     * UntypedMapFromString.empty is left in place and no new backing map is created.
     */
    public DataMetricMap(final int capacity) {
        if (capacity != Integer.MIN_VALUE) {
            _untyped = new UntypedMapFromString(capacity);
        }
    }

    public DataMetricMap() {
        // The default starting capacity is 16.
        this(16);
    }

    /**
     * The new map is sized to the current entry count and gets its own backing map, and every key
     * and value is copied through the iterator. next() must be called before each getKey or
     * getValue and returns false once all entries are visited. Values are stored as they are,
     * without a DataMetric cast.
     */
    public DataMetricMap copy() {
        final DataMetricMap newMap = new DataMetricMap(size());
        final UntypedMapFromString dst = newMap._untyped;
        final MapIteratorFromString it = _untyped.iteratorFromString();
        while (it.next()) {
            final String key = it.getKey();
            final Object value = it.getValue();
            dst.setWithString(key, value);
        }
        return newMap;
    }

    public boolean delete(final String key) {
        return remove(key);
    }

    /**
     * Visits pairs in the order iteratorFromString gives them, casting each value to DataMetric
     * and wrapping it with its key in a new Entry.
     */
    public EntryList entries() {
        final MapIteratorFromString it0 = _untyped.iteratorFromString();
        final EntryList list = new EntryList(_untyped.size());
        while (it0.next()) {
            final Object item0 = it0.getValue();
            final DataMetric item = cast(item0);
            final String key = it0.getKey();
            list.add(newEntry(item, key));
        }
        return list;
    }

    /**
     * A null from getWithString is returned as null without going through cast, and any other
     * value is cast to DataMetric.
     */
    public DataMetric get(final String key) {
        final Object value = _untyped.getWithString(key);
        if (value != null) {
            return cast(value);
        }
        return null;
    }

    /**
     * Unlike get, the lookup goes through getRequiredWithString, so that method decides how a
     * missing key is handled.
     */
    public DataMetric getRequired(final String key) {
        return cast(_untyped.getRequiredWithString(key));
    }

    @Override
    public UntypedMap getUntypedMap() {
        return _untyped;
    }

    public boolean has(final String key) {
        return _untyped.hasWithString(key);
    }

    /**
     * The list is presized to size() and filled by copyKeysTo writing into its untyped list.
     */
    public StringList keys() {
        final StringList list = new StringList(size());
        _untyped.copyKeysTo(list.getUntypedList());
        return list;
    }

    public boolean remove(final String key) {
        return _untyped.removeWithString(key);
    }

    public void set(final String key, final DataMetric value) {
        _untyped.setWithString(key, value);
    }

    public DataMetricMap setThis(final String key, final DataMetric value) {
        set(key, value);
        return this;
    }

    /**
     * Uses the same presizing as keys and is filled from copyValuesTo.
     */
    public DataMetricList values() {
        final DataMetricList list = new DataMetricList(size());
        _untyped.copyValuesTo(list.getUntypedList());
        return list;
    }

    private static Entry newEntry(final DataMetric value, final String key) {
        final Entry e = new Entry();
        e.setValue(value);
        e.setKey(key);
        return e;
    }

    /**
     * Holds a key and value pair returned by entries. The key starts as the empty string and the
     * value starts unset.
     */
    public static class Entry {
        public final String getKey() {
            return key_;
        }

        public final DataMetric getValue() {
            // CheckProperty.isDefined checks value_ under the property name "value" before the
            // result is cast.
            return (DataMetric) CheckProperty.isDefined(this, "value", value_);
        }

        public final void setKey(final String key) {
            key_ = key;
        }

        public final void setValue(final DataMetric value) {
            value_ = value;
        }

        private String key_ = "";
        private DataMetric value_;
    }

    /**
     * A typed list of Entry items over ListBase, with the same capacity rules, copying and share
     * filtering as DataMetricList.
     */
    public static class EntryList extends ListBase implements Iterable<Entry> {
        public EntryList() {
            this(4);
        }

        public EntryList(final int capacity) {
            super(capacity);
        }

        public final void add(final Entry item) {
            getUntypedList().add(item);
        }

        public final void addAll(final EntryList list) {
            getUntypedList().addAll(list.getUntypedList());
        }

        public final EntryList addThis(final Entry item) {
            add(item);
            return this;
        }

        public final EntryList copy() {
            return slice(0);
        }

        /**
         * The starting capacity is capped at 4, and kept entries stay in their original order.
         */
        public final EntryList filter(final Function1<Entry, Boolean> predicate) {
            final int length = length();
            final int capacity = length > 4 ? 4 : length;
            final EntryList newList = new EntryList(capacity);
            final int last = length();

            for (int i = 0; i < last; i++) {
                final Entry it = get(i);

                if (predicate.call(it)) {
                    newList.add(it);
                }
            }

            return newList;
        }

        public final Entry first() {
            return cast(getUntypedList().first());
        }

        public static EntryList from(final List<Entry> list) {
            return share(new GenericList<>(list).toAnyList());
        }

        public final Entry get(final int index) {
            return cast(getUntypedList().get(index));
        }

        public final boolean includes(final Entry item) {
            return indexOf(item) != -1;
        }

        public final int indexOf(final Entry item) {
            return indexOf(item, 0);
        }

        public final int indexOf(final Entry item, final int from) {
            return getUntypedList().indexOf(item, from);
        }

        public final void insertAll(final int index, final EntryList list) {
            getUntypedList().insertAll(index, list.getUntypedList());
        }

        public final void insertAt(final int index, final Entry item) {
            getUntypedList().insertAt(index, item);
        }

        @Override
        public Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }

        public final Entry last() {
            return cast(getUntypedList().last());
        }

        public final int lastIndexOf(final Entry item) {
            return lastIndexOf(item, Integer.MAX_VALUE);
        }

        public final int lastIndexOf(final Entry item, final int from) {
            return getUntypedList().lastIndexOf(item, from);
        }

        public static EntryList of(final Entry... values) {
            final int length = values.length;
            final EntryList newList = new EntryList(length);

            for (int i = 0; i < length; i++) {
                final Entry it = values[i];
                newList.add(it);
            }

            return newList;
        }

        public final void set(final int index, final Entry item) {
            getUntypedList().set(index, item);
        }

        /**
         * Only Entry instances are copied. A null or any other element is skipped and sets sharing
         * to true before shareWith is called with the source.
         */
        public static EntryList share(final ListBase list) {
            final UntypedList src = list.getUntypedList();
            final int last = src.length();
            final EntryList newList = new EntryList(last);
            boolean sharing = false;

            for (int i = 0; i < last; i++) {
                final Object obj = src.get(i);
                if (obj instanceof Entry) {
                    final Entry it = (Entry) obj;
                    newList.add(it);
                } else {
                    sharing = true;
                }
            }

            newList.shareWith(list, sharing);
            return newList;
        }

        public final Entry single() {
            return cast(getUntypedList().single());
        }

        public final EntryList slice(final int start) {
            return slice(start, Integer.MAX_VALUE);
        }

        public final EntryList slice(final int start, final int end) {
            final UntypedList src = getUntypedList();
            final int first = src.startRange(start);
            final int last = src.endRange(end);
            final EntryList newList = new EntryList(last - first);
            newList.getUntypedList().addRange(src, first, last);
            return newList;
        }

        public List<Entry> toGeneric() {
            return new GenericList<>(this);
        }

        /**
         * This shared empty list is created with the Integer.MIN_VALUE capacity sentinel.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

        private static Entry cast(final Object o) {
            return Any_as_data_DataMetricMap_Entry.cast(o);
        }
    }

    private static DataMetric cast(final Object o) {
        return Any_as_data_DataMetric.cast(o);
    }

    /**
     * Starts as the shared empty map, and the constructor replaces it for every capacity except
     * Integer.MIN_VALUE.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;
    public static final DataMetricMap empty = new DataMetricMap(Integer.MIN_VALUE);
}
