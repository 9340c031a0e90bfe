/*
 * Maps string keys to AnnotationTerm values on top of an UntypedMapFromString, casting each stored
 * value back with Any_as_data_AnnotationTerm.cast when read. add keys a term by its local name,
 * while copy, entries, keys and values each walk the untyped map into a new container. An Entry
 * pairs a key with its term, and sortedEntries orders entries with CompareKeys, which applies
 * StringList's comparer to the keys. The nested EntryList mirrors AnnotationTermList's list
 * operations for Entry objects.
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

public class AnnotationTermMap extends MapBase {

    /**
     * Integer.MIN_VALUE acts as a marker that skips allocation and leaves _untyped on the shared
     * UntypedMapFromString.empty; any other capacity gets a map of its own.
     */
    public AnnotationTermMap(int capacity) {
        if (capacity != Integer.MIN_VALUE)
            _untyped = new UntypedMapFromString(capacity);
    }

    public AnnotationTermMap() {
        this(16);
    }

    /**
     * Field initializers run before the constructor body, so this shared empty map is in place
     * first and is then replaced unless the capacity was Integer.MIN_VALUE.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    @Override
    public UntypedMap getUntypedMap() {
        return _untyped;
    }

    public boolean has(final String key) {
        return _untyped.hasWithString(key);
    }
        
    public AnnotationTerm get(final String key) {
        final Object raw = _untyped.getWithString(key);
        // A null from the untyped map is returned without casting; only non-null values go through
        // the cast.
        return raw != null ? Any_as_data_AnnotationTerm.cast(raw) : null;
    }
    
    /**
     * Unlike get, this does not map a missing key to null itself but leaves that case to
     * getRequiredWithString.
     */
    public AnnotationTerm getRequired(final String key) {
        return Any_as_data_AnnotationTerm.cast(_untyped.getRequiredWithString(key));
    }

    public void set(final String key, final AnnotationTerm value) {
        _untyped.setWithString(key, value);
    }
    
    public AnnotationTermMap setThis(final String key, final AnnotationTerm value) {
        set(key, value);
        return this;
    }

    /**
     * The key is the term's local name, so two terms with the same local name land on one key; a
     * null item throws NullPointerException when getLocalName is called.
     */
    public void add(final AnnotationTerm item) {
        set(item.getLocalName(), item);
    }

    public boolean remove(final String key) {
        return _untyped.removeWithString(key);
    }

    /**
     * Same as remove; the boolean comes straight from removeWithString.
     */
    public boolean delete(final String key) {
        return remove(key);
    }

    /**
     * Sizes the copy to size() and inserts each key with the same value object, so the two maps
     * have separate storage but share their AnnotationTerm instances.
     */
    public AnnotationTermMap copy() {
        AnnotationTermMap result = new AnnotationTermMap(size());
        UntypedMapFromString to = result._untyped;
        MapIteratorFromString iterator = _untyped.iteratorFromString();
        // next() is called before each read of getKey and getValue, and the loop ends when it
        // returns false.
        while (iterator.next()) {
            to.setWithString(iterator.getKey(), iterator.getValue());
        }
        return result;
    }

    /**
     * Key/value pair built by entries(); the key starts as an empty string and the value as unset.
     */
    public static class Entry {
    
        public Entry() {
        }
    
        private String key_ = "";
    
        public final String getKey() {
            return key_;
        }
    
        public final void setKey(String value) {
            key_ = value;
        }
    
        private AnnotationTerm value_;
    
        public final AnnotationTerm getValue() {
        // The field is passed through CheckProperty.isDefined, naming the property "value", before
        // it is returned.
        return (AnnotationTerm)CheckProperty.isDefined(this, "value", value_);
        }
    
        public final void setValue(AnnotationTerm value) {
            value_ = value;
        }
    }
    
    private static Entry newEntry(AnnotationTerm value, String key) {
        Entry result = new Entry();
        result.setValue(value);
        result.setKey(key);
        return result;
    }

    public EntryList entries() {
        // Capacity equals the map size, so every entry fits without growth.
        EntryList result = new EntryList(_untyped.size());
        MapIteratorFromString iterator = _untyped.iteratorFromString();
        while (iterator.next()) {
            final String key = iterator.getKey();
            // Each value is cast back to AnnotationTerm; the entries hold the same objects the map
            // holds.
            result.add(newEntry((AnnotationTerm)Any_as_data_AnnotationTerm
                    .cast(iterator.getValue()), key));
        }
        return result;
    }
    
    public StringList keys() {
        StringList result = new StringList(size());
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }
    
    public AnnotationTermList values() {
        AnnotationTermList result = new AnnotationTermList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }
    
    /**
     * Sorts a fresh list from entries(), so the map itself is unchanged; keys are compared with
     * the comparer taken from StringList.empty.
     */
    public AnnotationTermMap.EntryList sortedEntries() {
        EntryList list = entries();
        list.sortWith(newCompareKeys(StringList.empty.getComparer()));
        return list;
    }
    
    /**
     * Adapts a string comparer to entries: both keys are wrapped as StringValue and handed to the
     * stored comparer, which newCompareKeys sets before the instance is used.
     */
    static class CompareKeys extends Comparer {
        @Override
        public int compare(Object $l, Object $r) {
            Entry $lv = Any_as_data_AnnotationTermMap_Entry.cast($l);
            Entry $rv = Any_as_data_AnnotationTermMap_Entry.cast($r);
            return getComparer().compare(StringValue.of(
                    $lv.getKey()), StringValue.of($rv.getKey()));
        }
    
        private Comparer comparer_;
    
        public final Comparer getComparer() {
            return (Comparer)CheckProperty.isDefined(this, "comparer", comparer_);
        }
    
        public final void setComparer(Comparer value) {
            comparer_ = value;
        }
    }
    
    private static CompareKeys newCompareKeys(Comparer comparer) {
        CompareKeys result = new CompareKeys();
        result.setComparer(comparer);
        return result;
    }

    public StringList sortedKeys() {
        final StringList result = keys();
        return result.sorted();
    }
    
    /**
     * Values are ordered by AnnotationTermList's comparer, which uses getName(), whereas add keys
     * terms by getLocalName(), so this order need not line up with sortedKeys.
     */
    public AnnotationTermList sortedValues() {
        final AnnotationTermList result = values();
        return result.sorted();
    }
    
    /**
     * Typed list of Entry objects with the same operations as AnnotationTermList except sorting;
     * reads cast through Any_as_data_AnnotationTermMap_Entry.
     */
    public static class EntryList extends ListBase implements Iterable<Entry> {
    
        public EntryList(int capacity) {
            super(capacity);
        }
    
        public EntryList() {
            this(4);
        }
    
        public static EntryList of(Entry ... items) {
            EntryList list = new EntryList(items.length);
            for (Entry item : items) {
                list.add(item);
            }
            return list;
        }
    
        public final Entry first() {
            return Any_as_data_AnnotationTermMap_Entry.cast(getUntypedList().first());
        }
    
        public final Entry last() {
            return Any_as_data_AnnotationTermMap_Entry.cast(getUntypedList().last());
        }
    
        public final Entry single() {
            return Any_as_data_AnnotationTermMap_Entry.cast(getUntypedList().single());
        }
    
        public final Entry get(int index) {
            return Any_as_data_AnnotationTermMap_Entry.cast(getUntypedList().get(index));
        }
    
        public final void set(int index, Entry value) {
            getUntypedList().set(index, value);
        }
    
        public final int indexOf(Entry value) {
            return indexOf(value, 0);
        }
    
        public final int indexOf(Entry value, int fromIndex) {
            return getUntypedList().indexOf(value, fromIndex);
        }
    
        public final int lastIndexOf(Entry value) {
            return lastIndexOf(value, Integer.MAX_VALUE);
        }
    
        public final int lastIndexOf(Entry value, int fromIndex) {
            return getUntypedList().lastIndexOf(value, fromIndex);
        }
    
        public final boolean includes(Entry value) {
            return indexOf(value) != -1;
        }
    
        public final void add(Entry value) {
            getUntypedList().add(value);
        }
    
        public final EntryList addThis(Entry value) {
            add(value);
            return this;
        }
    
        public final void insertAt(int index, Entry value) {
            getUntypedList().insertAt(index, value);
        }
    
        public final void addAll(EntryList items) {
            getUntypedList().addAll(items.getUntypedList());
        }
    
        public final void insertAll(int index, EntryList items) {
            getUntypedList().insertAll(index, items.getUntypedList());
        }
    
        public final EntryList slice(int startIndex) {
            return slice(startIndex, Integer.MAX_VALUE);
        }
    
        public final EntryList slice(int startIndex, int endIndex) {
            final UntypedList untyped = getUntypedList();
            int start = untyped.startRange(startIndex);
            int end = untyped.endRange(endIndex);
            EntryList result = new EntryList(end - start);
            result.getUntypedList().addRange(untyped, start, end);
            return result;
        }
    
        /**
         * Keeps only items that are Entry instances, in their order, and tells shareWith whether
         * anything else was skipped.
         */
        public static EntryList share(ListBase list) {
            UntypedList untyped = list.getUntypedList();
            int length = untyped.length();
            EntryList result = new EntryList(length);
            boolean hasOther = false;
            for (int index = 0; index < length; index += 1) {
                Object item = untyped.get(index);
                if (item instanceof Entry) {
                    result.add((Entry)item);
                } else {
                    hasOther = true;
                }
            }
            result.shareWith(list, hasOther);
            return result;
        }
    
        public final EntryList filter(Function1<Entry, Boolean> cond) {
            int length = length();
            // Starts with at most 4 slots; the result grows as matches are added.
            int initial = length > 4 ? 4 : length;
            EntryList result = new EntryList(initial);
            final int count = length();
            for (int index = 0;index < count; index+=1) {
                Entry item = get(index);
                if (cond.call(item)) {
                    result.add(item);
                }
            }
            return result;
        }
    
        public final EntryList copy() {
            return slice(0);
        }
    
        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }
    
        public static EntryList from(List<Entry> generic) {
            return share(new GenericList<Entry>(generic).toAnyList());
        }
    
        /**
         * Shared instance built with the Integer.MIN_VALUE marker capacity.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);
    
        @Override
        public Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }
    
    }
}
