/*
 * A string-keyed map from names to DataMethodList values, stored in an UntypedMapFromString. Every
 * typed accessor delegates to _untyped and casts values through Any_as_data_DataMethodList. Entry
 * pairs one key with one value, and EntryList is a typed list of Entry objects with the same
 * operations as OverloadedMethodsList. entries, keys and values each build a new list, sized to
 * the map, from the current contents. copy fills a fresh map with the same key and value pairs.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.DataMethodList;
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

class OverloadedMethodsMap extends MapBase {
    /**
     * Value for initializing a <code>OverloadedMethodsMap</code> constant.
     *
     * @see #OverloadedMethodsMap(int)
     */
    public static final OverloadedMethodsMap empty = new OverloadedMethodsMap(Integer.MIN_VALUE);

    /**
     * A key and value pair as produced by entries(). The key starts as "" and the value stays
     * unset until setValue is called.
     */
    static class Entry {
        // key support
        private String key_ = "";

        public final String getKey() {
            return key_;
        }

        public final void setKey(String value) {
            key_ = value;
        }

        // value support
        private DataMethodList value_;

        public final DataMethodList getValue() {
            // Reads pass through CheckProperty.isDefined, which names the property "value", before
            // the cast to DataMethodList.
            return (DataMethodList) CheckProperty.isDefined(this, "value", value_);
        }

        public final void setValue(DataMethodList value) {
            value_ = value;
        }
    }

    /**
     * A typed list of Entry over ListBase's untyped list. Each operation mirrors
     * OverloadedMethodsList, but casts go through Any_as_csdl_OverloadedMethodsMap_Entry.
     */
    static class EntryList extends ListBase implements Iterable<Entry> {
        /**
         * Value for initializing a <code>OverloadedMethodsMap.EntryList</code> constant.
         *
         * @see #EntryList(int)
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

        /**
         * The default starting length is 4, as in the other typed lists.
         */
        public EntryList() {
            this(4);
        }

        public EntryList(int length) {
            super(length);
        }

        public final void add(final Entry value) {
            getUntypedList().add(value);
        }

        public final void addAll(final EntryList array) {
            getUntypedList().addAll(array.getUntypedList());
        }

        public final EntryList addThis(final Entry value) {
            add(value);
            return this;
        }

        public final EntryList copy() {
            return slice(0);
        }

        /**
         * The starting capacity is the smaller of the length and 4. Entries are tested in index
         * order, and only those passing the test are added to the new list.
         */
        public final EntryList filter(final Function1<Entry, Boolean> test) {
            int startLength = length();
            int initialLength = (startLength <= 4) ? startLength : 4;
            EntryList result = new EntryList(initialLength);
            int length = length();

            for (int i = 0; i < length; i += 1) {
                Entry value = get(i);
                if (test.call(value)) {
                    result.add(value);
                }
            }

            return result;
        }

        public final Entry first() {
            return Any_as_csdl_OverloadedMethodsMap_Entry.cast(getUntypedList().first());
        }

        /**
         * Wraps the standard list and hands it to share, so items that are not Entry objects are
         * dropped and reported as a mismatch.
         */
        public static EntryList from(final List<Entry> stdList) {
            GenericList<Entry> wrapper = new GenericList<Entry>(stdList);
            EntryList result = share(wrapper.toAnyList());
            return result;
        }

        public final Entry get(final int index) {
            return Any_as_csdl_OverloadedMethodsMap_Entry.cast(getUntypedList().get(index));
        }

        public final boolean includes(final Entry sought) {
            return indexOf(sought) != -1;
        }

        public final int indexOf(final Entry sought) {
            return indexOf(sought, 0);
        }

        public final int indexOf(final Entry sought, final int startAt) {
            return getUntypedList().indexOf(sought, startAt);
        }

        public final void insertAll(final int index, final EntryList array) {
            getUntypedList().insertAll(index, array.getUntypedList());
        }

        public final void insertAt(final int index, final Entry value) {
            getUntypedList().insertAt(index, value);
        }

        @Override
        public Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }

        public final Entry last() {
            return Any_as_csdl_OverloadedMethodsMap_Entry.cast(getUntypedList().last());
        }

        public final int lastIndexOf(final Entry sought) {
            // Integer.MAX_VALUE as startAt lets the backward search begin at the last entry.
            return lastIndexOf(sought, Integer.MAX_VALUE);
        }

        public final int lastIndexOf(final Entry sought, final int startAt) {
            return getUntypedList().lastIndexOf(sought, startAt);
        }

        public static EntryList of(final Entry... values) {
            int length = values.length;
            EntryList result = new EntryList(length);

            for (Entry value: values) {
                result.add(value);
            }

            return result;
        }

        public final void set(final int index, final Entry value) {
            getUntypedList().set(index, value);
        }

        /**
         * Only Entry instances are copied; any other item sets hasMismatch. shareWith then links
         * the new list to the source array.
         */
        public static EntryList share(final ListBase array) {
            UntypedList list = array.getUntypedList();
            int length = list.length();
            EntryList result = new EntryList(length);
            boolean hasMismatch = false;

            for (int i = 0; i < length; i += 1) {
                Object item = list.get(i);
                if (item instanceof Entry) {
                    result.add((Entry) (item));
                } else {
                    hasMismatch = true;
                }
            }

            result.shareWith(array, hasMismatch);
            return result;
        }

        public final Entry single() {
            return Any_as_csdl_OverloadedMethodsMap_Entry.cast(getUntypedList().single());
        }

        public final EntryList slice(final int startAt) {
            return slice(startAt, Integer.MAX_VALUE);
        }

        /**
         * The bounds are normalized by startRange and endRange, and the result's capacity is the
         * span between them. addRange then copies exactly that span.
         */
        public final EntryList slice(final int startAt, final int endAt) {
            UntypedList source = getUntypedList();
            int actualStartAt = source.startRange(startAt);
            int endingIndex = source.endRange(endAt);
            int length = endingIndex - actualStartAt;
            EntryList result = new EntryList(length);
            result.getUntypedList().addRange(source, actualStartAt, endingIndex);
            return result;
        }

        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }
    }

    /**
     * Starts as the shared empty untyped map. The constructor replaces it for every capacity
     * except Integer.MIN_VALUE.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    public OverloadedMethodsMap(int capacity) {
        // Integer.MIN_VALUE is the sentinel used by the empty constant. It keeps the shared
        // UntypedMapFromString.empty instead of allocating new storage.
        if (capacity != Integer.MIN_VALUE)  {
            _untyped = new UntypedMapFromString(capacity);
        }
    }

    /**
     * The default capacity is 16.
     */
    public OverloadedMethodsMap() {
        this(16);
    }

    /**
     * The new map is sized to the current count, and each key and value pair is written into it
     * through setWithString. Later sets or removes on either map therefore do not change the
     * other's key set.
     */
    public OverloadedMethodsMap copy() {
        OverloadedMethodsMap result = new OverloadedMethodsMap(size());
        UntypedMapFromString resultUntyped = result._untyped;
        MapIteratorFromString iterator = _untyped.iteratorFromString();

        while (iterator.next()) {
            String key = iterator.getKey();
            Object value = iterator.getValue();
            resultUntyped.setWithString(key, value);
        }

        return result;
    }

    /**
     * Same as remove: true is returned when remove reports that a key was removed.
     */
    public boolean delete(final String key) {
        return remove(key);
    }

    /**
     * Builds one new Entry per stored pair, in the order the map's iterator yields them. Each
     * value is cast to DataMethodList first.
     */
    public EntryList entries() {
        int length = _untyped.size();
        EntryList result = new EntryList(length);

        MapIteratorFromString iterator = _untyped.iteratorFromString();

        while (iterator.next()) {
            String key = iterator.getKey();
            DataMethodList value = Any_as_data_DataMethodList.cast(iterator.getValue());
            Entry entry = newEntry(value, key);
            result.add(entry);
        }

        return result;
    }

    /**
     * A key with no stored value yields null without attempting a cast. A caller cannot tell a
     * missing key from a null stored value this way; has() answers that.
     */
    public DataMethodList get(final String key) {
        Object value = _untyped.getWithString(key);

        if (value != null) {
            return Any_as_data_DataMethodList.cast(value);
        }

        return null;
    }

    /**
     * Handling of a missing key is left to getRequiredWithString; this method only casts the
     * result.
     */
    public DataMethodList getRequired(final String key) {
        return Any_as_data_DataMethodList.cast(_untyped.getRequiredWithString(key));
    }

    @Override
    public UntypedMap getUntypedMap() {
        return _untyped;
    }

    public boolean has(final String key) {
        return _untyped.hasWithString(key);
    }

    /**
     * The new StringList is sized to the map, and the keys are copied into its untyped list.
     */
    public StringList keys() {
        StringList result = new StringList(size());
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    public boolean remove(final String key) {
        return _untyped.removeWithString(key);
    }

    public void set(final String key, final DataMethodList value) {
        _untyped.setWithString(key, value);
    }

    /**
     * Same as set but returns this map so calls can be chained.
     */
    public OverloadedMethodsMap setThis(final String key, final DataMethodList value) {
        set(key, value);
        return this;
    }

    /**
     * The values are copied into a new OverloadedMethodsList sized to the map. That list is
     * separate from the map, so adding to it does not add keys.
     */
    public OverloadedMethodsList values() {
        OverloadedMethodsList result = new OverloadedMethodsList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    /**
     * Fills a fresh Entry; the two setters are independent, so their order does not matter.
     */
    private static Entry newEntry(final DataMethodList value, final String key) {
        Entry result = new Entry();
        result.setValue(value);
        result.setKey(key);
        return result;
    }
}
