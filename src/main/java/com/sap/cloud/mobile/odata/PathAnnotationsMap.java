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
 * String-keyed map of PathAnnotations over an untyped string map; values are cast back to
 * PathAnnotations on every read.
 */
public class PathAnnotationsMap extends MapBase {

    /**
     * Creates a new PathAnnotationsMap with the specified initial capacity.
     * Unlike PathAnnotationsMap.empty, this map is initially mutable.
     * @param capacity the initial capacity of the new map.
     */
    public PathAnnotationsMap(int capacity) {
        // Integer.MIN_VALUE skips allocation, so _untyped stays the shared
        // UntypedMapFromString.empty; only the static empty map is built this way.
        if (capacity != Integer.MIN_VALUE) {
            _untyped = new UntypedMapFromString(capacity);
        }
    }

    /**
     * Creates a new PathAnnotationsMap with default initial capacity.
     * Unlike PathAnnotationsMap.empty, this map is initially mutable.
     */
    public PathAnnotationsMap() {
        // Default initial capacity for a new map is 16.
        this(16);
    }

    /**
     * Starts as the shared empty map; every constructor call with a capacity other than
     * Integer.MIN_VALUE replaces it with a fresh map.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;

    /** A key/value entry of a {@link PathAnnotationsMap}.
     */
    public static class Entry {

        /**
         * Key starts as an empty string rather than null, so getKey returns a non-null value
         * before setKey is called.
         */
        private String key_ = "";
        /**
         * Returns the key of this entry.
         */
        public final String getKey() { return key_; }
        /** Sets the key of this entry. */
        public final void setKey(String key) {
            key_ = key;
        }

        private PathAnnotations value_;
        /**
         * Returns the value of this entry.
         */
        public final PathAnnotations getValue() {
            // The value has no default; reading it before setValue goes through
            // CheckProperty.isDefined on the "value" property instead of returning null silently.
            return (PathAnnotations) CheckProperty.isDefined(this, "value", value_);
        }
        /** Sets the value of this entry. */
        public final void setValue(PathAnnotations value) {
            value_ = value;
        }

    }

    /** A list of Entry objects with values of type
    * {@link com.sap.cloud.mobile.odata.PathAnnotations}.
    * 
    * @see com.sap.cloud.mobile.odata.PathAnnotationsMap.Entry
    * 
    */
    public static class EntryList extends ListBase implements Iterable<Entry> {
        
        /**
         * Creates a new PathAnnotationsMap.EntryList with the
         * default initial capacity.
         * Unlike PathAnnotationsMap.EntryList.empty, the new list is
         * initially mutable.
         */
        public EntryList() {
            this(4);
        }

        /**
         * Creates a new PathAnnotationsMap.EntryList with the specified initial capacity.
         * Unlike PathAnnotationsMap.EntryList.empty, the new list is initially
         * mutable.
         * 
         * @param capacity the initial capacity of the new list.
         */
        public EntryList(int capacity) {
            super(capacity);
        }

        /**
         * Adds a new element to the end of this list.
         */
        public final void add(Entry element) {
            getUntypedList().add(element);
        }

        /**
         * Adds each element of the specified list to the end of this list.
         */
        public final void addAll(EntryList list) {
            getUntypedList().addAll(list.getUntypedList());
        }

        /**
         * Adds a new element to the end of this list,
         * and returns this list (for chaining).
         */
        public final EntryList addThis(Entry element) {
            add(element);
            return this;
        }

        /**
         * Returns a new list with the same elements as this list.
         * The copy is always mutable.
         */
        public final EntryList copy() {
            return slice(0);
        }

        /**
         * Creates a new {@link PathAnnotationsMap.EntryList} with all the
         * same elements, in order, except those
         * that do not meet the specified criterion.
         * 
         * @param criterion a function called once for each element. If criterion returns true,
         * the element is copied into the new list.
         * 
         * @return a new PathAnnotationsMap.EntryList with the same elements, in the same order,
         * except those for which criterion is false.
         */
        public final EntryList filter(Function1<Entry,Boolean> criterion) {
            // Capacity capped at 4 for the same reason as list filtering: the match count is not
            // known ahead.
            int capacity = length();
            if (capacity > 4) {
                capacity = 4;
            }
            EntryList result = new EntryList(capacity);
            int count = length();
            for (int i = 0; i < count; i += 1) {
                Entry data = get(i);
                if (criterion.call(data)) {
                    result.add(data);
                }
            }
            return result;
        }

        /**
         * Returns the first element in this list.
         */
        public final Entry first() {
            return Any_as_data_PathAnnotationsMap_Entry.cast(getUntypedList().first());
        }

        /**
         * Returns a new PathAnnotationsMap.EntryList with the same elements
         * as a java.util.List&lt;Entry>.
         */
        public static EntryList from(List<Entry> list) {
            // Goes through share, so elements of the java.util.List that are not Entry objects are
            // skipped.
            return share(new GenericList<Entry>(list).toAnyList());
        }

        /**
         * Gets the element at the specified index in this list.
         */
        public final Entry get(int index) {
            return Any_as_data_PathAnnotationsMap_Entry.cast(getUntypedList().get(index));
        }

        /**
         * Returns true if the list includes the given element.
         */
        public final boolean includes(Entry element) {
            return indexOf(element) != -1;
        }

        /**
         * Returns the index of the specified element, or -1 if not found.
         */
        public final int indexOf(Entry search) {
            return indexOf(search, 0);
        }

        /**
         * Returns the index of the specified element, or -1 if not found, starting at the given index.
         */
        public final int indexOf(Entry search, int start) {
            return getUntypedList().indexOf(search, start);
        }

        /**
         * Adds the elements of another PathAnnotationsMap.EntryList into this list, starting at the given index.
         */
        public final void insertAll(int index, EntryList list) {
            getUntypedList().insertAll(index, list.getUntypedList());
        }

        /**
         * Adds a new element into this list at the specified index.
         */
        public final void insertAt(int index, Entry element) {
            getUntypedList().insertAt(index, element);
        }

        /**
         * Returns an iterator for this list. This is primarily provided
         * to allow iteration using Java loop syntax.
         */
        @Override
        public Iterator<Entry> iterator() {
            return toGeneric().iterator();
        }

        /**
         * Returns the last element in this list.
         */
        public final Entry last() {
            return Any_as_data_PathAnnotationsMap_Entry.cast(getUntypedList().last());
        }

        /**
         * Returns the index of the last occurrence of the specified element,
         * or -1 if not found.
         */
        public final int lastIndexOf(Entry search) {
            return lastIndexOf(search, Integer.MAX_VALUE);
        }

        /**
         * Returns the index of the last occurrence of the specified element,
         * or -1 if not found, starting at the given index.
         * @param start the highest index at which this list is considered
         */
        public final int lastIndexOf(Entry search, int start) {
            return getUntypedList().lastIndexOf(search, start);
        }

        /**
         * Returns a new PathAnnotationsMap.EntryList with the specified elements, in order.
         * The new list is initially mutable.
         */
        public static EntryList of(Entry... elements) {
            EntryList list = new EntryList(elements.length);
            for (Entry value : elements) {
                list.add(value);
            }
            return list;
        }

        /**
         * Replaces the existing element at the specified position in this list with the new element.
         */
        public final void set(int index, Entry element) {
            getUntypedList().set(index, element);
        }

        /**
         * Keeps only Entry elements; hasOther records whether any other objects were dropped
         * before the result is linked to the source by shareWith.
         */
        public static EntryList share(ListBase list) {
            UntypedList untyped = list.getUntypedList();
            int length = untyped.length();
            EntryList result = new EntryList(length);
            boolean hasOther = false;
            for (int i = 0; i < length; i += 1) {
                Object item = untyped.get(i);
                if (item instanceof Entry) {
                    result.add((Entry)item);
                }
                else {
                    hasOther = true;
                }
            }
            result.shareWith(list, hasOther);
            return result;
        }

        /**
         * Returns the only element in this list.
         */
        public final Entry single() {
            return Any_as_data_PathAnnotationsMap_Entry.cast(getUntypedList().single());
        }

        /**
         * Returns a new list containing elements copied from this list.
         * The new list is initially mutable.
         * @param start the index at which to start copying.
         */
        public final EntryList slice(int start) {
            return slice(start, Integer.MAX_VALUE);
        }

        /**
         * Returns a new list containing elements copied from this list.
         * The new list is initially mutable.
         * @param start the index at which to start copying.
         * @param end the index at which to stop copying.
         */
        public final EntryList slice(int start, int end) {
            UntypedList source = getUntypedList();
            // Bounds are normalised by the untyped list first, so end - start is the actual
            // element count.
            start = source.startRange(start);
            end = source.endRange(end);
            EntryList result = new EntryList(end - start);
            result.getUntypedList().addRange(source, start, end);
            return result;
        }

        /**
         * Returns a java.util.List&lt;Entry> to access this list as a generic list.
         */
        public List<Entry> toGeneric() {
            return new GenericList<Entry>(this);
        }

        /**
         * Shared empty entry list built with the Integer.MIN_VALUE capacity marker, unlike the
         * mutable lists from the constructors.
         */
        public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

    }

    /**
     * Creates a new Entry with the given value and key.
     */
    private static Entry _new1(PathAnnotations element, String key) {
        // Both fields are set here, so entries built by entries() never hit the undefined-value
        // check in getValue.
        Entry result;
        result = new Entry();
        result.setValue(element);
        result.setKey(key);
        return result;
    }

    /**
     * Returns a copy of this map, whose mutations will not
     * affect (or be affected by) this map.
     *
     * @return a new map with the same entries, which can then be safely modified
     */
    public PathAnnotationsMap copy() {
        // Entries are copied one by one into a newly allocated map, so later sets or removes on
        // either map do not affect the other; the PathAnnotations values themselves are the same
        // objects.
        PathAnnotationsMap map = new PathAnnotationsMap(this.size());
        UntypedMapFromString untyped = map._untyped;
        for (MapIteratorFromString iterator = this._untyped.iteratorFromString(); iterator.next();) {
            untyped.setWithString(iterator.getKey(), iterator.getValue());
        }
        return map;
    }

    /**
     * Deletes the string key and its value from this map if present.
     * Same as remove(String).
     *
     * @param key a string key for the map.
     * @return the result of remove(String) for that key.
     */
    public boolean delete(String key) {
        return remove(key);
    }

    /** Returns a list of the key/value entries of this map.
     * @return a new list with one entry for each key/value pair of this map.
     */
    public EntryList entries() {
        // Each call builds fresh Entry objects; changing an entry's key or value does not update
        // this map.
        EntryList result = new EntryList(_untyped.size());
        for (MapIteratorFromString iterator = _untyped.iteratorFromString(); iterator.next();) {
            String key = iterator.getKey();
            result.add(_new1(Any_as_data_PathAnnotations.cast(iterator.getValue()), key));
        }
        return result;
    }

    /**
     * Returns the value associated with a given string key.
     * If the key is absent, a null value is returned.
     */
    public PathAnnotations get(String key) {
        Object info = _untyped.getWithString(key);
        // A missing key gives null without a cast; use getRequired when absence should be an
        // error.
        return (info != null) ? Any_as_data_PathAnnotations.cast(info) : null;
    }

    /**
     * Returns the value associated with a given string key,
     * which is required to be present.
     */
    public PathAnnotations getRequired(String key) {
        // Presence is enforced by getRequiredWithString rather than by a null check here.
        return Any_as_data_PathAnnotations.cast(_untyped.getRequiredWithString(key));
    }

    /**
     * Exposes the backing map itself, not a copy, so changes made through it show in this map.
     */
    @Override
    public UntypedMap getUntypedMap() {
        return _untyped;
    }

    /** Returns an indication that a given key is present in this map.
     * @param key a string key value.
     * @return true if that key is associated with a value in the map, else false.
     */
    public boolean has(String key) {
        return _untyped.hasWithString(key);
    }

    /**
     * Gets a collection of the keys for this map, discarding the values.
     * The collection contains a copy of the keys, so changes to it do not affect the
     * original map.
     *
     * @return a new mutable list with the keys of the entries in this map.
     */
    public StringList keys() {
        StringList result = new StringList(this.size());
        UntypedList untyped = result.getUntypedList();
        _untyped.copyKeysTo(untyped);
        return result;
    }

    /**
     * Removes the value associated with a given string key.
     */
    public boolean remove(String key) {
        return _untyped.removeWithString(key);
    }

    /** Maps a specific string value of key to a given PathAnnotations value.
     * @param key a string key value
     * @param data a PathAnnotations value to associate with that key.
     */
    public void set(String key, PathAnnotations data) {
        _untyped.setWithString(key, data);
    }

    /** Maps a specific string value of key to a given PathAnnotations value,
     * and returns this map for chaining
     * @param key a string key value
     * @param value a PathAnnotations value to associate with that key.
     * @return this map object.
     */
    public PathAnnotationsMap setThis(String key, PathAnnotations value) {
        set(key, value);
        return this;
    }

    /**
     * Gets a collection of the values for this map, discarding the keys.
     * The list contains a copy of the values, so changes to the new list do not affect
     * the original map, but mutating the PathAnnotations data could produce undefined results.
     *
     * @return a new mutable list with the values of the entries in this map.
     */
    public PathAnnotationsList values() {
        PathAnnotationsList result = new PathAnnotationsList(this.size());
        UntypedList untyped = result.getUntypedList();
        _untyped.copyValuesTo(untyped);
        return result;
    }

    /**
     * Shared empty map whose backing store is UntypedMapFromString.empty, since the
     * Integer.MIN_VALUE marker skips allocation.
     */
    public static final PathAnnotationsMap empty = new PathAnnotationsMap(Integer.MIN_VALUE);

}
