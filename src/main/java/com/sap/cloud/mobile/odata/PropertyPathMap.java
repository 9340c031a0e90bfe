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
 * An unordered map between strings and <code>{@link PropertyPath PropertyPath}</code>
 * objects.
 */
public class PropertyPathMap extends MapBase {

  /**
   * An empty map that cannot be modified.
   */
  public final static PropertyPathMap empty = new PropertyPathMap(Integer.MIN_VALUE);

  /**
   * Starts as the shared empty storage; only the Integer.MIN_VALUE sentinel constructor keeps it,
   * so the static empty map and any map built with that capacity share one backing store.
   */
  private UntypedMapFromString _untyped = UntypedMapFromString.empty;

  /**
   * Natural constructor for PropertyPathMap.
   *
   * @param capacity - the number of entries that the map can initially store without
   *                   having to be reallocated
   */
  public PropertyPathMap(int capacity) {
    // Integer.MIN_VALUE is the sentinel for the immutable empty map; every other capacity,
    // including zero or negative values, allocates fresh storage.
    if (capacity != Integer.MIN_VALUE)
      _untyped = new UntypedMapFromString(capacity);
  }

  /**
   * Constructs a new map that owns storage for 16 entries.
   */
  public PropertyPathMap() {
    // Default capacity is 16 entries before reallocation.
    this(16);
  }

  /**
   * Creates a copy of the map.
   *
   * @return a new map with independent storage containing the same entries
   */
  public PropertyPathMap copy() {
    // Sizing the copy to size() avoids reallocation while entries are copied; copying the empty
    // map yields a mutable map with capacity zero.
    final PropertyPathMap copy = new PropertyPathMap(size());
    final UntypedMapFromString storage = copy._untyped;
    final MapIteratorFromString iterator = _untyped.iteratorFromString();

    // Values are copied by reference, so the copy has independent storage but shares the
    // PropertyPath objects with this map.
    while(iterator.next())
      storage.setWithString(iterator.getKey(), iterator.getValue());

    return copy;
  }

  /**
   * Removes an entry from the map.
   *
   * @param key - the key of the entry to remove
   * @return <b>true</b> if the entry was removed, <b>false</b> if the map does not
   * have an item with the specified key
   */
  public boolean delete(String key) {
    // Alias of remove, kept so both names give identical results.
    return remove(key);
  }

  /**
   * Gets a list of key/value entries in the map.
   *
   * @return Entry objects that each specify a key-value pair
   */
  public EntryList entries() {
    // The list is presized to the entry count; entry order follows the map's iteration order,
    // which this unordered map does not guarantee.
    final var entries = new EntryList(_untyped.size());
    final MapIteratorFromString iterator = _untyped.iteratorFromString();

    while(iterator.next()) {
      final var key = iterator.getKey();
      // Each entry is a new Entry object, so changing it does not change the map.
      entries.add(_new1(Any_as_data_PropertyPath.cast(iterator.getValue()), key));
    }

    return entries;
  }

  /**
   * Gets the item with the specified key from the map.
   *
   * @param key - the item's key
   * @return the item’s value, or <b>null</b> if the key is not found.
   */
  public PropertyPath get(String key) {
    // A missing key yields null rather than an error; use getRequired when absence must fail.
    final var value = _untyped.getWithString(key);
    return (value != null) ? Any_as_data_PropertyPath.cast(value) : null;
  }

  /**
   * Gets the item with the specified key, returning an error if the key does not exist.
   *
   * @param key - the item's key
   * @return the item’s value
   */
  public PropertyPath getRequired(String key) {
    // Unlike get, absence is reported by getRequiredWithString rather than as null.
    return Any_as_data_PropertyPath.cast(_untyped.getRequiredWithString(key));
  }

  /**
   * Gets an implementation of the abstract UntypedMap interface for this map, allowing
   * access to any key using implicit conversions.
   *
   * @return an implementation of the abstract UntypedMap interface for this map
   */
  @Override
  public UntypedMap getUntypedMap() {
    // Returns the live backing store, so changes through it are visible in this map, and for the
    // empty map affect the shared empty storage.
    return _untyped;
  }

  /**
   * Determines whether the map contains an item with the specified key.
   *
   * @param key - the item's key
   * @return true if the map contains an item with the specified key; otherwise false.
   */
  public boolean has(String key) {
    return _untyped.hasWithString(key);
  }

  /**
   * Gets the map's keys as a list.
   *
   * @return a List that contains all the keys of the map.
   */
  public StringList keys() {
    // The key order matches whatever order copyKeysTo produces, not insertion order.
    final var keys = new StringList(size());
    _untyped.copyKeysTo(keys.getUntypedList());
    return keys;
  }

  /**
   * Removes the item with the specified key from the map.
   *
   * @param key - the item's key
   * @return true if the item was removed; otherwise false.
   */
  public boolean remove(String key) {
    return _untyped.removeWithString(key);
  }

  /**
   * Adds an item to the map or updates it if the key is already present.
   *
   * @param key  - the item's key
   * @param data - the item's value
   */
  public void set(String key, PropertyPath data) {
    // A duplicate key overwrites the earlier value; the map never holds two entries for one key.
    _untyped.setWithString(key, data);
  }

  /**
   * Adds an item to the map or replaces it if the key is already present, and returns
   * the map (i.e. "this").
   *
   * @param key  - the item's key
   * @param data - the item's value
   * @return the map (i.e. "this") to support method chaining
   */
  public PropertyPathMap setThis(String key, PropertyPath data) {
    set(key, data);
    return this;
  }

  /**
   * Gets a list that contains all the data values from the map.
   *
   * @return the values of all the items in the map
   */
  public PropertyPathList values() {
    // Values are copied into a presized list; duplicates remain when several keys hold the same
    // PropertyPath.
    final var values = new PropertyPathList(size());
    _untyped.copyValuesTo(values.getUntypedList());
    return values;
  }

  /**
   * Builds an entry from a value and key; argument order is value first, then key.
   */
  private static Entry _new1(final PropertyPath value, final String key) {
    final var struct = new Entry();

    struct.setValue(value);
    struct.setKey(key);
    return struct;
  }

  /**
   * An ordered list of {@link Entry PropertyPathMap.Entry} objects.
   */
  public static class EntryList extends ListBase implements Iterable<Entry> {

    /**
     * The static empty immutable list of PropertyPathMap.Entry.
     */
    public final static EntryList empty = new EntryList(Integer.MIN_VALUE);

    /**
     * Constructs a list with no items.
     */
    public EntryList() {
      // A list built with no arguments reserves room for 4 items.
      this(4);
    }

    /**
     * Constructs a list with the specified initial capacity.
     *
     * @param capacity - the number of items the list will be able to hold without
     *                   having to re-allocate
     */
    public EntryList(int capacity) {
      super(capacity);
    }

    /**
     * Appends a specified item to the end of the list.
     *
     * @param data - REQUIRED. The item to append.
     */
    public final void add(final Entry data) {
      getUntypedList().add(data);
    }

    /**
     * Appends all the items in the specified list to the end of this one.
     *
     * @param list - REQUIRED. The items to append.
     */
    public final void addAll(final EntryList list) {
      getUntypedList().addAll(list.getUntypedList());
    }

    /**
     * Appends an item to the end of the list and returns the list (i.e. "this" list).
     *
     * @param data - REQUIRED. The new item.
     * @return a reference to the list (i.e. "this" list).
     */
    public final EntryList addThis(Entry data) {
      add(data);
      return this;
    }

    /**
     * Creates a copy of the list.
     *
     * @return a new list with independent storage containing the same elements.
     */
    public final EntryList copy() {
      // Slicing from 0 to Integer.MAX_VALUE copies the whole list, because slice clamps the end to
      // the length.
      return slice(0);
    }

    /**
     * Returns a new list containing only the items that satisfy a condition specified in
     * a callback function.
     *
     * @param callback - REQUIRED. A function that evaluates each item. The function
     *                 must return <b>true</b> to include the item in the new list,
     *                 <b>false</b> to exclude it.
     * @return a new list containing only the values that satisfy the callback function.
     */
    public final EntryList filter(Function1<Entry, Boolean> callback) {
      // Initial capacity is capped at 4 because the number of matching items is unknown; for a
      // 10-item list, the new list starts with room for 4 and grows as needed.
      int initial = length();
      if (initial > 4)
        initial = 4;

      final var list = new EntryList(initial);

      // Items are kept in their original order, and the callback is called once per item.
      for(int i = 0, n = length(); i < n; ++i) {
        final var value = get(i);
        if(callback.call(value))
          list.add(value);
      }
      return list;
    }

    /**
     * Gets the first element of the list.
     *
     * @return The first element of the list.
     */
    public final Entry first() {
      return Any_as_data_PropertyPathMap_Entry.cast(getUntypedList().first());
    }

    /**
     * Creates a new list containing the same items as a more generic List object.
     *
     * @param list - REQUIRED. The list of entries.
     * @return a new list containing the items from the specified list.
     */
    public static EntryList from(final List<Entry> list) {
      // Wraps the Java list, then shares it so the result reuses that storage instead of copying
      // items.
      return share(new GenericList<Entry>(list).toAnyList());
    }

    /**
     * Gets the item at the specified index in the list.
     *
     * @param index - the zero-based index of the item to get.
     * @return The item at the specified index.
     */
    public final Entry get(int index) {
      return Any_as_data_PropertyPathMap_Entry.cast(getUntypedList().get(index));
    }

    /**
     * Determines whether the list contains the specified item.
     *
     * @param data - REQUIRED. The item to find in the list.
     * @return <b>true</b> if <i>data</i> is found; <b>false</b> otherwise.
     */
    public final boolean includes(final Entry data) {
      return indexOf(data) != -1;
    }

    /**
     * Gets the index of the first occurrence of the specified item.
     *
     * @param data - REQUIRED. The item to locate.
     * @return the index of the first item that matches the specified value, or -1 if no
     * such item is found.
     */
    public final int indexOf(final Entry data) {
      return indexOf(data, 0);
    }

    /**
     * Gets the index of the first occurrence of the specified item.
     *
     * @param data       - REQUIRED. The item to locate.
     * @param startIndex - The index from which the search begins.
     * @return the index of the first item that matches the specified value, or -1 if no
     * such item is found.
     */
    public final int indexOf(final Entry data, final int startIndex) {
      return getUntypedList().indexOf(data, startIndex);
    }

    /**
     * Inserts all the items in the specified list at the specified index in this list.
     *
     * @param list  - REQUIRED. The items to insert.
     * @param index - The position in this list into which to insert the specified items.
     */
    public final void insertAll(final int index, final EntryList list) {
      getUntypedList().insertAll(index, list.getUntypedList());
    }

    /**
     * Inserts an item at the specified index in the list.
     *
     * @param index - the zero-based index in the list at which to insert the item.
     * @param data  - The new item.
     */
    public final void insertAt(final int index, final Entry data) {
      getUntypedList().insertAt(index, data);
    }

    /**
     * Returns an iterator for a list, so that lists can be enumerated by
     * the "foreach" construct in Java.
     */
    @Override
    public Iterator<Entry> iterator() {
      // Iteration goes through a GenericList view of this list, not a snapshot.
      return toGeneric().iterator();
    }

    /**
     * Gets the last item in the list.
     *
     * @return The last item of the list.
     */
    public final Entry last() {
      return Any_as_data_PropertyPathMap_Entry.cast(getUntypedList().last());
    }

    /**
     * Gets the index of the last occurrence of the specified item.
     *
     * @param data - REQUIRED. The item to locate.
     * @return the index of the last item that matches the specified value, or -1 if no
     * such item is found.
     */
    public final int lastIndexOf(final Entry data) {
      // Integer.MAX_VALUE as start means search from the end of the list.
      return lastIndexOf(data, java.lang.Integer.MAX_VALUE);
    }

    /**
     * Gets the index of the last occurrence of the specified item.
     *
     * @param data       - REQUIRED. The item to locate.
     * @param startIndex - The location from which the search begins.
     * @return the index of the last item that matches the specified value, or -1 if no
     * such item is found.
     */
    public final int lastIndexOf(final Entry data, final int startIndex) {
      return getUntypedList().lastIndexOf(data, startIndex);
    }

    /**
     * Creates a simple list from the arguments.
     *
     * @param args - REQUIRED. Zero or more items to include in the list.
     * @return a new list of the specified items.
     */
    public static EntryList of(final Entry... args) {
      // Capacity equals the argument count, so filling the list never reallocates.
      final var list = new EntryList(args.length);
      for(final var item : args)
        list.add(item);
      return list;
    }

    /**
     * Sets the item at the specified index in this list.
     *
     * @param index - the zero-based index in the list where the new item should be
     *              stored.
     * @param data  - the new element value.
     */
    public final void set(int index, final Entry data) {
      getUntypedList().set(index, data);
    }

    /**
     * Creates a new EntryList from a list with shared storage.
     *
     * @param list - the list that owns the shared storage
     * @return a new list with shared storage
     */
    public static EntryList share(ListBase list) {
      final UntypedList src = list.getUntypedList();
      final int n = src.length();
      final var dest = new EntryList(n);
      boolean foreignValues = false;

      // Items that are not Entry objects are skipped in dest; for example, 3 source items of which
      // 1 is foreign give dest 2 items and foreignValues true.
      for(int i = 0; i < n; ++i) {
        final var item = src.get(i);
        if(item instanceof Entry)
          dest.add((Entry)item);
        else
          foreignValues = true;
      }

      // The foreign flag is passed on so shared storage is handled with the knowledge that it
      // holds non-Entry values.
      dest.shareWith(list, foreignValues);
      return dest;
    }

    /**
     * Gets the single item in the list.
     *
     * @return The single item of the list.
     */
    public final Entry single() {
      return Any_as_data_PropertyPathMap_Entry.cast(getUntypedList().single());
    }

    /**
     * Returns a section of a list, starting at the specified index.
     *
     * @param start - the index where the slice begins.
     * @return a list containing the specified range of items.
     */
    public final EntryList slice(int start) {
      return slice(start, java.lang.Integer.MAX_VALUE);
    }

    /**
     * Returns a section of a list. A slice stops before the item at the end index. The
     * indices are adjusted to the bounds of the list.
     *
     * @param start - the index where the slice begins.
     * @param end   - the index where the slice ends, not including the item at this
     *              index.
     * @return a list containing the specified range of items.
     */
    public final EntryList slice(int start, int end) {
      final UntypedList untyped = getUntypedList();

      // Both indices are clamped to the list's bounds, so out-of-range arguments give a shorter or
      // empty slice instead of failing.
      start = untyped.startRange(start);
      end   = untyped.endRange(end);

      // After clamping, end minus start is the exact item count.
      final var list = new EntryList(end - start);
      list.getUntypedList().addRange(untyped, start, end);
      return list;
    }

    /**
     * Returns the List object that corresponds to this EntryList.
     */
    public List<Entry> toGeneric() {
      return new GenericList<Entry>(this);
    }
  }

  /**
   * Represents an entry in a PropertyPathMap.
   */
  public static class Entry {

    private PropertyPath value_;

    /**
     * The key defaults to the empty string, but value_ has no default, so getValue throws until
     * setValue is called.
     */
    private String key_ = "";


    /**
     * Gets the value of the key property.
     *
     * @return The value of the key property.
     */
    public final String getKey() {
      return key_;
    }

    /**
     * Gets the value of the <b>value</b> property.
     * <p>
     * If the value of the property is undefined, an exception is thrown.
     *
     * @return The value of the <b>value</b> property.
     */
    public final PropertyPath getValue() {
      // Throws if value was never set, rather than returning null.
      return (PropertyPath)CheckProperty.isDefined(this, "value", value_);
    }

    /**
     * Sets the value of the key property.
     *
     * @param value - the new key property value.
     */
    public final void setKey(String value) {
      key_ = value;
    }

    /**
     * Sets the value of the <b>value</b> property.
     *
     * @param newValue - REQUIRED. The new property value.
     */
    public final void setValue(final PropertyPath newValue) {
      value_ = newValue;
    }
  }
}
