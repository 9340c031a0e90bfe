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
 * Map from strings to query operators.
 */
public class QueryOperatorMap
    extends MapBase
{
    /**
     * Empty map.
     */
    public final static QueryOperatorMap empty = new QueryOperatorMap(Integer.MIN_VALUE);

    /**
     * Public constructor.
     */
    public QueryOperatorMap() {
        // Sixteen is only the starting capacity of the backing map.
        this(16);
    }

    /**
     * Constructor with initial capacity.
     *
     * @param size  number of entries (or {@code Integer.MIN_VALUE} to create the empty map).
     */
    public QueryOperatorMap(int size) {
        // Integer.MIN_VALUE leaves _untyped as the shared UntypedMapFromString.empty, which is
        // used for the static empty map and should never be written to.
        if (size != Integer.MIN_VALUE) {
            _untyped = new UntypedMapFromString(size);
        }
    }

    /**
      * Holds the entries for a {@code QueryOperatorMap} map.
      *
      * @see QueryOperatorMap
      */
     public static class Entry {

         /**
          * Public constructor.
          */
         public Entry() {}

         /**
          * Returns the key associated with this entry.
          *
          * @return  the key for this entry
          */
         public final String getKey() {
             return key_;
         }
         /**
          * The key starts as the empty string rather than null, so getKey never returns null on a
          * fresh entry.
          */
         private String key_ = "";

         /**
          * Returns the value associated with this entry.
          *
          * @return  the value for this entry
          */
         public final QueryOperator getValue() {
             // Unlike getKey, this fails through CheckProperty when no value was set.
             return (QueryOperator) CheckProperty.isDefined(this, "value", value_);
         }
         private QueryOperator value_;

         public final void setKey(String key) {
             this.key_ = key;
         }

         public final void setValue(QueryOperator value) {
             this.value_ = value;
         }
     }

     /**
      * A list of entries for map {@code QueryOperatorMap}.
      * <p>
      * {@code EntryList} lists are returned by the {@code entries} method.
      *
      * @see QueryOperatorMap
      */
     public static class EntryList
         extends ListBase
         implements Iterable<Entry>
     {
         /**
          * Empty list.
          */
         public final static EntryList empty = new EntryList(Integer.MIN_VALUE);

         /**
          * Public constructor.
          */
         public EntryList() {
             // Four is the default capacity, and the same cap filter uses for its results.
             this(4);
         }

         /**
          * Constructor with initial capacity.
          *
          * @param size  number of elements (or {@code Integer.MIN_VALUE} to create the empty list).
          */
         public EntryList(int size) {
             super(size);
         }

         /**
          * Adds an item to this list.
          *
          * @param item  item to add.
          */
         public final void add(Entry item) {
             getUntypedList().add(item);
         }

         /**
          * Adds the items from another list.
          *
          * @param items  items to add to the receiver
          */
         public final void addAll(EntryList items) {
             getUntypedList().addAll(items.getUntypedList());
         }

         /**
          * Adds an item to this list. This method is suitable for method chaining.
          *
          * @param item  item to add to the receiver
          * @return  the receiver as an expression of type {@code EntryList}
          */
         public final EntryList addThis(Entry item) {
             this.add(item);
             return this;
         }

         /**
          * Copy this list as another list.
          *
          * @return  the copy
          */
         public final EntryList copy() {
             return slice(0);
         }

         /**
          * Returns a list containing those elements from the receiver satisfying the given predicate.
          *
          * @param predicate  a predicate on elements
          * @return  list of elements from the receiver
          */
         public final EntryList filter(Function1<Entry, Boolean> predicate) {
             int length = this.length();
             // The filter result starts at capacity four or less and grows only as entries match.
             if (length > 4) {
                 length = 4;
             }
             EntryList result = new EntryList(length);
             int limit = this.length();
             for (int index = 0; index < limit; index = index + 1) {
                 Entry value = this.get(index);
                 // A null from the predicate throws NullPointerException on unboxing.
                 Boolean boolValue = predicate.call(value);
                 if (boolValue) {
                     result.add(value);
                 }
             }
             return result;
         }

         /**
          * Gets the first element of this list.
          *
          * @return first element
          */
         public final Entry first() {
             return Any_as_data_QueryOperatorMap_Entry.cast(getUntypedList().first());
         }

         /**
          * Creates a new list from a {@link java.util.List java.util.List} instance.
          *
          * @param src  the argument list
          * @return  a new list having the same elements as the argument
          */
         public static EntryList from(List<Entry> src) {
             // Goes through share, so a source list with elements that are not entries is still
             // accepted, and the mismatch reaches shareWith.
             return share(new GenericList<Entry>(src).toAnyList());
         }

         /**
          * Gets an element by index from this list.
          *
          * @param index  zero-based index
          * @return  the element at index
          */
         public final Entry get(int index) {
             return Any_as_data_QueryOperatorMap_Entry.cast(getUntypedList().get(index));
         }

         /**
          * Tests whether a particular element is in the receiver.
          *
          * @param object  element to test
          * @return  true if list contains the element
          */
         public final boolean includes(Entry object) {
             int index = indexOf(object);
             return (index != -1);
         }

         /**
          * Gets the first index for which a value from this list is equal to a argument.
          *
          * @param object  value to find (does not need to be an element of this list)
          * @return  index of the first element from this list that is equal to the argument, or -1 if no such element.
          */
         public final int indexOf(Entry object)
         {
             return indexOf(object, 0);
         }

         /**
          * Gets the first index for which a value from this list is equal to a argument. The search starts at a specified index.
          *
          * @param object  value to find (does not need to be an element of this list)
          * @param fromIndex  index at which to start the search
          * @return  index of the first element from this list that is equal to the argument, or -1 if no such element.
          */
         public final int indexOf(Entry object, int fromIndex)
         {
             return getUntypedList().indexOf(object, fromIndex);
         }

         /**
          * Inserts the elements of another list into this list.
          *
          * @param index  position to insert the argument elements
          * @param items  items to insert
          */
         public final void insertAll(int index, EntryList items) {
             getUntypedList().insertAll(index, items.getUntypedList());
         }

         /**
          * Inserts an element into this list.
          *
          * @param index  position to insert the argument element
          * @param item  item to insert
          */
         public final void insertAt(int index, Entry item) {
             getUntypedList().insertAt(index, item);
         }

         /**
          * Gets an iterator for a sequence of elements from this list.
          *
          * @return  iterator
          */
         @Override
         public Iterator<Entry> iterator() {
             return toGeneric().iterator();
         }

         /**
          * Gets the last element of this list.
          *
          * @return last element
          */
         public final Entry last() {
             return Any_as_data_QueryOperatorMap_Entry.cast(getUntypedList().last());
         }

         /**
          * Gets the last index for which a value from this list is equal to a argument.
          *
          * @param object  value to find (does not need to be an element of this list)
          * @return  index of the last element from this list that is equal to the argument, or -1 if no such element.
          */
         public final int lastIndexOf(Entry object)
         {
             // Integer.MAX_VALUE means search backward from the end of the list.
             return lastIndexOf(object, Integer.MAX_VALUE);
         }

         /**
          * Gets the last index for which a value from this list is equal to a argument. The search starts at a specified index.
          *
          * @param object  value to find (does not need to be an element of this list)
          * @param fromIndex  index at which to start the search
          * @return  index of the last element from this list that is equal to the argument, or -1 if no such element.
          */
         public final int lastIndexOf(Entry object, int fromIndex)
         {
             return getUntypedList().lastIndexOf(object, fromIndex);
         }

         /**
          * Creates a new list having a sequence of elements.
          *
          * @param items  sequence of elements
          * @return  a list having the elements from the argument
          */
         public static EntryList of(Entry... items) {
             // Sized to the number of items, so no growth occurs while adding.
             EntryList list = new EntryList(items.length);
             for (Entry item : items) {
                 list.add(item);
             }
             return list;
         }

         /**
          * Sets an item at an index in this list.
          *
          * @param index  index at which to set the item
          * @param item  item to set
          */
         public final void set(int index, Entry item) {
             getUntypedList().set(index, item);
         }

         /**
          * Create a new list sharing the backing store of the provided list.
          *
          * @param list  list whose untyped list is to be shared
          * @return  an {@code EntryList} instance
          */
         public static EntryList share(ListBase list) {
             UntypedList untyped = list.getUntypedList();
             int length = untyped.length();
             EntryList result = new EntryList(length);

             // Set to false on the first element that is not an Entry; such elements are left out
             // of the typed result.
             boolean ok = true;
             for (int index = 0; index < length; index++) {
                 Object element = untyped.get(index);
                 if (element instanceof Entry) {
                     Entry value = (Entry) element;
                     result.add(value);
                 } else {
                     // element of another type
                     ok = false;
                 }
             }
             // Passes true when foreign elements were found, so shareWith can treat the list as
             // only partly typed.
             result.shareWith(list, !ok);
             return result;
         }

         /**
          * Gets the single element from this list.
          *
          * @return the one element
          */
         public final Entry single() {
             return Any_as_data_QueryOperatorMap_Entry.cast(getUntypedList().single());
         }

         /**
          * Creates a new list having a slice of this list.
          *
          * @param start  zero-based index of the start of the slice
          * @return  slice of this list from {@code start} to the end
          */
         public final EntryList slice(int start) {
             // Integer.MAX_VALUE is clamped by endRange to the list length.
             return slice(start, Integer.MAX_VALUE);
         }

         /**
          * Creates a new list having a slice of this list.
          *
          * @param start  zero-based index of the start of the slice
          * @param end  zero-based index of the end of the slice
          * @return  slice of this list from {@code start} to {@code end - 1}
          */
         public final EntryList slice(int start, int end) {
             UntypedList untypedThis = getUntypedList();
             int untypedStart = untypedThis.startRange(start);
             int untypedEnd = untypedThis.endRange(end);
             // Both bounds are already clamped, so the size is never larger than the list; slicing
             // 1 to 3 gives 2 entries.
             int size = untypedEnd - untypedStart;
             EntryList result = new EntryList(size);
             result.getUntypedList().addRange(untypedThis, untypedStart, untypedEnd);
             return result;
         }

         /**
          * Returns this list as a {@link java.util.List java.util.List}.
          *
          * @return a list having the same elements.
          */
         public List<Entry> toGeneric() {
             return new GenericList<Entry>(this);
         }
     }

    /**
     * Returns a copy of this map. This method returns a value suitable for modification.
     *
     * @return  the copy
     */
    public QueryOperatorMap copy() {
        // A new map is built from this map's size, so the copy has its own backing store even when
        // the source is the shared empty map.
        QueryOperatorMap result = new QueryOperatorMap(this.size());
        UntypedMapFromString destination = result._untyped;
        // Iterates the raw entries and copies each key and value directly, with no QueryOperator
        // cast.
        MapIteratorFromString iterator = this._untyped.iteratorFromString();
        while (iterator.next()) {
            destination.setWithString(iterator.getKey(), iterator.getValue());
        }
        return result;
    }

    /**
     * Removes a map element.
     *
     * @param key  key of the element to delete
     * @return true if element was found and deleted.
     */
    public boolean delete(String key) {
        // Delegates to remove, so both methods return true only when the key was present.
        return this.remove(key);
    }

    /**
     * Gets all map entries.
     *
     * @return a list of entries
     */
    public EntryList entries() {
        // The entry list is presized to the map's size; each Entry is a fresh snapshot, so
        // changing it does not update the map.
        int size = this._untyped.size();
        EntryList result = new EntryList(size);
        MapIteratorFromString iterator = this._untyped.iteratorFromString();
        while (iterator.next()) {
            String key = iterator.getKey();
            QueryOperator value = Any_as_data_QueryOperator.cast(iterator.getValue());
            // The argument order of _new1 is value then key.
            Entry mapEntry = QueryOperatorMap._new1(value, key);
            result.add(mapEntry);
        }
        return result;
    }

    /**
     * Gets a map element.
     *
     * @param key  key of the element to get
     * @return the element or null
     */
    public QueryOperator get(String key) {
        Object object = this._untyped.getWithString(key);
        // A missing key gives null here instead of an error; getRequired is the one that fails.
        if (object != null) {
            return Any_as_data_QueryOperator.cast(object);
        }
        // Does not exist (no default)
        return null;
    }

    /**
     * Gets a required map element.
     *
     * @param key  key of the element to get
     * @return the element
     */
    public QueryOperator getRequired(String key) {
        // The untyped map's getRequiredWithString decides what happens when the key is missing.
        Object object = this._untyped.getRequiredWithString(key);
        return Any_as_data_QueryOperator.cast(object);
    }

    @Override
    public UntypedMap getUntypedMap() {
        return _untyped;
    }

    /**
     * Tests for existence of a map element having a specified key.
     *
     * @param key  key of the element to get
     * @return true if an element exists for the key
     */
    public boolean has(String key) {
        return this._untyped.hasWithString(key);
    }

    /**
     * Gets the keys for all elements in this map.
     *
     * @return list of keys
     */
    public StringList keys() {
        // Keys are presized from the map size and filled in whatever order the untyped map yields.
        StringList result = new StringList(size());
        _untyped.copyKeysTo(result.getUntypedList());
        return result;
    }

    /**
     * Removes an element from this map.
     *
     * @param key  key of the entry to remove
     * @return  true if the item was in the map else false
     */
    public boolean remove(String key) {
        return this._untyped.removeWithString(key);
    }

    /**
     * Sets a map element.
     *
     * @param key  key of the element to set
     * @param value  value of the element to set
     */
    public void set(String key, QueryOperator value) {
        // On the shared empty map _untyped is the shared empty instance, so set changes or fails
        // on that shared store instead of a map owned by this one.
        this._untyped.setWithString(key, value);
    }

    /**
     * Sets an item to be a value for a key in this map.
     *
     * @param key  key to set
     * @param value  value to set
     * @return  the receiver as an expression of type {@code QueryOperatorMap}
     */
    public QueryOperatorMap setThis(String key, QueryOperator value) {
        this.set(key, value);
        return this;
    }

    /**
     * Gets values for all elements in this map.
     *
     * @return list of values
     */
    public QueryOperatorList values() {
        // Values come out in the untyped map's iteration order, which need not match keys() unless
        // both use the same order.
        QueryOperatorList result = new QueryOperatorList(size());
        _untyped.copyValuesTo(result.getUntypedList());
        return result;
    }

    private static Entry _new1(QueryOperator _value, String _key) {
      Entry result = new Entry();
      result.setValue(_value);
      result.setKey(_key);
      return result;
    }

    /**
     * Starts as the shared empty map; every constructor argument other than Integer.MIN_VALUE
     * replaces it with a map owned by this instance.
     */
    private UntypedMapFromString _untyped = UntypedMapFromString.empty;
}
