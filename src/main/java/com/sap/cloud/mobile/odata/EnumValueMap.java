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
 * An associative container mapping unique string keys to EnumValue elements.
 */
public class EnumValueMap extends MapBase {

  /**
   * Key-value entry for EnumValueMap.
   */
  public static class Entry {

    /**
     * Returns the key of this entry.
     *
     * @return Key.
     */
    public final String getKey() {
      // The key starts as the empty string, so an entry built without setKey still returns a
      // non-null key.
      return key_;
    }

    /**
     * Returns the value of this entry.
     */
    public final EnumValue getValue() {
      // Reading the value before setValue has been called goes through CheckProperty.isDefined,
      // which guards the unset (null) field.
      return (EnumValue) CheckProperty.isDefined(this, "value", value_);
    }

    /**
     * Sets the key of this entry.
     *
     * @param key Key.
     */
    public final void setKey(String key) {
      key_ = key;
    }

    /**
     * Sets the value of this entry.
     */
    public final void setValue(EnumValue value) {
      value_ = value;
    }

    /**
     * Defaults to "" so that getKey never needs a defined-check, unlike getValue.
     */
    private String key_ = "";
    private EnumValue value_;
  }

  /**
   * List of entries for EnumValueMap.
   */
  public static class EntryList extends ListBase implements Iterable<Entry> {

    // Constructors.

    /**
     * The empty instance.
     */
    public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

    /**
     * Constructs an empty list with default capacity.
     */
    public EntryList() {
      // The default capacity is 4, the same cap that filter uses for its result.
      this(4);
    }

    /**
     * Constructs an empty list with the specified capacity.
     *
     * @param capacity is the initial capacity.
     */
    public EntryList(int capacity) {
      super(capacity);
    }

    // Properties.

    /**
     * Returns the first element in the list.
     */
    public final Entry first() {
      return Any_as_data_EnumValueMap_Entry.cast(getUntypedList().first());
    }

    /**
     * Returns the item at the specified index.
     *
     * @param index must be non-negative and less than the length.
     */
    public final Entry get(int index) {
      return Any_as_data_EnumValueMap_Entry.cast(getUntypedList().get(index));
    }

    /**
     * Returns the last element in the list.
     */
    public final Entry last() {
      return Any_as_data_EnumValueMap_Entry.cast(getUntypedList().last());
    }

    /**
     * Returns the only element in the list.
     */
    public final Entry single() {
      return Any_as_data_EnumValueMap_Entry.cast(getUntypedList().single());
    }

    /**
     * Creates a shallow copy of this list.
     */
    public final EntryList copy() {
      // Slicing from 0 to Integer.MAX_VALUE copies every item; endRange clamps the upper bound to
      // the length.
      return slice(0);
    }

    /**
     * Creates a new list containing the items of this list that pass a test function.
     *
     * @param function to apply to each item.
     */
    public final EntryList filter(Function1<Entry, Boolean> function) {
      int length = length();
      // The result's capacity is capped at 4 because the number of matches is unknown; for
      // example, a list of 100 entries starts its filtered copy at capacity 4 and grows as needed.
      int initialLength = length > 4 ? 4 : length;
      EntryList copy = new EntryList(initialLength);
      // The length is read again here rather than reusing length, but both reads happen before any
      // item is tested.
      for (int i = 0, n = length(); i < n; ++i) {
        Entry entry = get(i);
        if (function.call(entry)) {
          copy.add(entry);
        }
      }
      return copy;
    }

    /**
     * Creates a new list using a subrange of this list.
     *
     * @param first is the first item in the range.
     */
    public final EntryList slice(int first) {
      return slice(first, Integer.MAX_VALUE);
    }

    /**
     * Creates a new list using a subrange of this list.
     *
     * @param first is the first item in the range.
     * @param last is one past the last item in the range.
     */
    public final EntryList slice(int first, int last) {
      UntypedList untypedList = getUntypedList();
      // startRange and endRange normalise the bounds against this list, so last - first below is
      // the exact size of the copy.
      first = untypedList.startRange(first);
      last = untypedList.endRange(last);
      // The copy is created with exactly last - first capacity, so addRange fills it without
      // regrowth; for example, slice(2, 5) on a list of 10 gives capacity 3.
      EntryList copy = new EntryList(last - first);
      UntypedList otherUntypedList = copy.getUntypedList();
      otherUntypedList.addRange(untypedList, first, last);
      return copy;
    }

    // Methods.

    /**
     * Adds an item to the end of the list.
     */
    public final void add(Entry item) {
      getUntypedList().add(item);
    }

    /**
     * Adds the items of list to the end of this list.
     */
    public final void addAll(EntryList list) {
      getUntypedList().addAll(list.getUntypedList());
    }

    /**
     * Adds an item to the end of the list.
     *
     * @return The list.
     */
    public final EntryList addThis(Entry item) {
      add(item);
      return this;
    }

    /**
     * Determines whether the specified item is in the list.
     *
     * @param item to test.
     * @return True if item is in list.
     */
    public final boolean includes(Entry item) {
      // Membership is decided by indexOf, so it follows whatever equality UntypedList.indexOf
      // applies.
      return indexOf(item) != -1;
    }

    /**
     * Returns the index of the specified item.
     *
     * @param item to locate.
     * @return Index or -1 if not found.
     */
    public final int indexOf(Entry item) {
      return indexOf(item, 0);
    }

    /**
     * Returns the index of the specified item starting at the specified index.
     *
     * @param item to locate.
     * @param startIndex to start at.
     * @return Index or -1 if not found.
     */
    public final int indexOf(Entry item, int startIndex) {
      return getUntypedList().indexOf(item, startIndex);
    }

    /**
     * Inserts the items of list at the specified index.
     *
     * @param index to start at.
     * @param list of items to insert.
     */
    public final void insertAll(int index, EntryList list) {
      getUntypedList().insertAll(index, list.getUntypedList());
    }

    /**
     * Inserts an item at the specified index.
     *
     * @param index is the location of the item.
     * @param item to insert.
     */
    public final void insertAt(int index, Entry item) {
      getUntypedList().insertAt(index, item);
    }

    @Override
    public Iterator<Entry> iterator() {
      // Iteration goes through a GenericList view of this list, so it sees the current elements.
      return toGeneric().iterator();
    }

    /**
     * Returns the last index of the specified item.
     *
     * @param item to locate.
     * @return Index or -1 if not found.
     */
    public final int lastIndexOf(Entry item) {
      // Integer.MAX_VALUE as the start index makes the backward search begin from the end of the
      // list.
      return lastIndexOf(item, Integer.MAX_VALUE);
    }

    /**
     * Returns the last index of the specified item ending at the specified index.
     *
     * @param item to locate.
     * @param startIndex to end at.
     * @return Index or -1 if not found.
     */
    public final int lastIndexOf(Entry item, int startIndex) {
      return getUntypedList().lastIndexOf(item, startIndex);
    }

    /**
     * Replaces an item at the specified index.
     *
     * @param index is the location to set.
     * @param item to insert.
     */
    public final void set(int index, Entry item) {
      getUntypedList().set(index, item);
    }

    /**
     * Adds all elements in the array.
     *
     * @param items to add.
     */
    public static EntryList of(Entry... items) {
      // The capacity is sized to the array, so adding the items never regrows the list.
      EntryList list = new EntryList(items.length);
      for (Entry item : items) {
        list.add(item);
      }
      return list;
    }

    /**
     * Converts a {@link ListBase} to an {@code EntryList}, copying its matching elements
     * and sharing the source list with the result.
     *
     * @param list to convert.
     * @return List converted to {@code EntryList}.
     */
    public static EntryList share(ListBase list) {
      // Only elements that are actually Entry instances are copied; any other element is skipped
      // but noted in hasOtherElements.
      UntypedList untypedList = list.getUntypedList();
      int length = untypedList.length();
      EntryList target = new EntryList(length);
      boolean hasOtherElements = false;
      for (int i = 0; i < length; ++i) {
        Object value = untypedList.get(i);
        if (value instanceof Entry) {
          target.add((Entry) value);
        } else {
          hasOtherElements = true;
        }
      }
      // Sharing happens after the copy, and the flag tells shareWith whether the source held
      // elements of other types.
      target.shareWith(list, hasOtherElements);
      return target;
    }

    // Conversion methods.

    /**
     * Constructs a new EntryList from a {@link java.util.List}.
     *
     * @param source is a list of elements.
     * @return the constructed list.
     */
    public static EntryList from(List<Entry> source) {
      // The java.util.List is first wrapped as an untyped list so that share can filter it by
      // element type.
      return share(new GenericList<>(source).toAnyList());
    }

    /**
     * Returns this list as a {@link java.util.List}.
     */
    public List<Entry> toGeneric() {
      return new GenericList<>(this);
    }

  }

  /**
   * Prepares an EnumValueMap for efficient incremental population.
   *
   * @param capacity An optimization hint.
   */
  public EnumValueMap(int capacity) {
    // Integer.MIN_VALUE is the marker used by the static empty instance; it keeps the shared
    // UntypedMapFromString.empty backing instead of allocating a map.
    if (capacity != Integer.MIN_VALUE) {
      _untyped = new UntypedMapFromString(capacity);
    }
  }

  /**
   * Constructs an empty EnumValueMap with default capacity.
   */
  public EnumValueMap() {
    // The default capacity is 16 entries.
    this(16);
  }

  // Fields.

  /**
   * The empty instance.
   */
  public static final EnumValueMap empty = new EnumValueMap(Integer.MIN_VALUE);

  // Methods.

  /**
   * Indexes an EnumValue according to its name property.
   *
   * @param value is to be added.
   */
  public void add(EnumValue value) {
    set(value.getName(), value);
  }

  /**
   * Creates a shallow copy of this map.
   *
   * @return Copy of EnumValueMap.
   */
  public EnumValueMap copy() {
    // The copy is presized to this map's size, and only keys and value references are copied, not
    // the EnumValue objects.
    EnumValueMap result = new EnumValueMap(size());
    UntypedMapFromString resultCopy = result._untyped;
    MapIteratorFromString i = _untyped.iteratorFromString();
    while (i.next()) {
      // setWithString on a fresh map cannot collide, because the source keys are already unique.
      resultCopy.setWithString(i.getKey(), i.getValue());
    }
    return result;
  }

  /**
   * Examines whether an element with the specified {@code key} is in the map, and removes it if it is.
   *
   * @param key is a property name.
   * @return True if and only if a matching element was found and removed from the map.
   */
  public boolean delete(String key) {
    // Same as remove; kept as an alternative name.
    return remove(key);
  }

  /**
   * Returns a list of entries in this map.
   *
   * @return Entries in this map.
   */
  public EntryList entries() {
    // Each entry is a new Entry object holding the current key and value; later changes to the map
    // do not alter the returned list.
    EntryList entries = new EntryList(_untyped.size());
    MapIteratorFromString iter = _untyped.iteratorFromString();
    while (iter.next()) {
      String key = iter.getKey();
      entries.add(newEntry(Any_as_data_EnumValue.cast(iter.getValue()), key));
    }
    return entries;
  }

  /**
   * Gets the element with the specified property {@code key}.
   *
   * @param key is a property name.
   * @return Value with key, or null if not found.
   */
  public EnumValue get(String key) {
    // A missing key yields null here, and get then returns null instead of casting.
    Object value = _untyped.getWithString(key);
    if (value != null) {
      return Any_as_data_EnumValue.cast(value);
    }
    return null;
  }

  /**
   * Gets the element with the specified property {@code key}, which must be present.
   *
   * @param key is a property name.
   * @return Value with key.
   */
  public EnumValue getRequired(String key) {
    // Unlike get, a missing key is left to getRequiredWithString to handle rather than returning
    // null.
    return Any_as_data_EnumValue.cast(_untyped.getRequiredWithString(key));
  }

  /**
   * Returns the backing map.
   *
   * @return Untyped map.
   */
  @Override
  public UntypedMap getUntypedMap() {
    return _untyped;
  }

  /**
   * Examines whether an element with the specified {@code key} is present in the map.
   *
   * @param key is a property name.
   * @return True if the key exists.
   */
  public boolean has(String key) {
    return _untyped.hasWithString(key);
  }

  /**
   * Returns a list of keys in this map.
   *
   * @return List of keys in this map.
   */
  public StringList keys() {
    // The list is presized to the map size before the keys are copied in.
    StringList keys = new StringList(size());
    _untyped.copyKeysTo(keys.getUntypedList());
    return keys;
  }

  /**
   * Removes the EnumValue keyed by the specified {@code key}.
   *
   * @param key is a property name.
   * @return True if entry was removed.
   */
  public boolean remove(String key) {
    return _untyped.removeWithString(key);
  }

  /**
   * Sets or replaces the value for the specified key.
   *
   * @param key is a property name.
   * @param value of property.
   */
  public void set(String key, EnumValue value) {
    // An existing key is replaced, so each key keeps only one value.
    _untyped.setWithString(key, value);
  }

  /**
   * Same as set, but returns this map so that calls can be chained.
   */
  public EnumValueMap setThis(String key, EnumValue value) {
    set(key, value);
    return this;
  }

  /**
   * Returns a list of entries in this map, sorted by key.
   *
   * @return Sorted list of entries.
   */
  public EntryList sortedEntries() {
    EntryList list = entries();
    // Entries are ordered by their keys using the standard string comparer from StringList.
    list.sortWith(newCompareKeys(StringList.empty.getComparer()));
    return list;
  }

  /**
   * Returns a sorted list of the keys of this object.
   *
   * @return Sorted list.
   */
  public StringList sortedKeys() {
    return keys().sorted();
  }

  /**
   * Returns a sorted list of the values in this map.
   *
   * @return Sorted list.
   */
  public EnumValueList sortedValues() {
    return values().sorted();
  }

  /**
   * Returns a list of values in this map.
   *
   * @return List of values in this map.
   */
  public EnumValueList values() {
    // The list is presized to the map size before the values are copied in.
    EnumValueList values = new EnumValueList(size());
    _untyped.copyValuesTo(values.getUntypedList());
    return values;
  }

  // Internals.

  private UntypedMapFromString _untyped = UntypedMapFromString.empty;

  // Support.

  private static Entry newEntry(EnumValue value, String key) {
    Entry record = new Entry();
    record.setValue(value);
    record.setKey(key);
    return record;
  }

  /**
   * Orders map entries by key alone, passing each key as a StringValue to the wrapped comparer.
   */
  static class CompareKeys extends Comparer {

    public final Comparer getComparer() {
      // Comparing before setComparer has been called goes through CheckProperty.isDefined, which
      // guards the unset comparer.
      return (Comparer) CheckProperty.isDefined(this, "comparer", comparer_);
    }

    public final void setComparer(Comparer value) {
      comparer_ = value;
    }

    @Override
    public int compare(Object a, Object b) {
      Entry recA = Any_as_data_EnumValueMap_Entry.cast(a);
      Entry recB = Any_as_data_EnumValueMap_Entry.cast(b);
      return getComparer().compare(StringValue.of(recA.getKey()), StringValue.of(recB.getKey()));
    }

    private Comparer comparer_;
  }

  private static CompareKeys newCompareKeys(Comparer comparer) {
    CompareKeys inst = new CompareKeys();
    inst.setComparer(comparer);
    return inst;
  }

}
