package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * List of expand items.
 */
public class ExpandItemList extends ListBase implements Iterable<ExpandItem> {

  // Constructors.

  /**
   * The empty instance.
   */
  public static final ExpandItemList empty = new ExpandItemList(Integer.MIN_VALUE);

  /**
   * Constructs an empty list with default capacity.
   */
  public ExpandItemList() {
    this(4);
  }

  /**
   * Constructs an empty list with the specified capacity.
   *
   * @param capacity is the initial capacity.
   */
  public ExpandItemList(int capacity) {
    super(capacity);
  }

  // Properties.

  /**
   * Returns the first element in the list.
   */
  public final ExpandItem first() {
    return Any_as_data_ExpandItem.cast(getUntypedList().first());
  }

  /**
   * Returns the item at the specified index.
   *
   * @param index must be non-negative and less than the length.
   */
  public final ExpandItem get(int index) {
    return Any_as_data_ExpandItem.cast(getUntypedList().get(index));
  }

  /**
   * Returns the last element in the list.
   */
  public final ExpandItem last() {
    return Any_as_data_ExpandItem.cast(getUntypedList().last());
  }

  /**
   * Returns the only element in the list.
   */
  public final ExpandItem single() {
    return Any_as_data_ExpandItem.cast(getUntypedList().single());
  }

  /**
   * Creates a shallow copy of this list.
   */
  public final ExpandItemList copy() {
    // Slicing from 0 to Integer.MAX_VALUE copies every item; endRange clamps the upper bound to
    // the length.
    return slice(0);
  }

  /**
   * Creates a new list containing the items of this list that pass a test function.
   *
   * @param function to apply to each item.
   */
  public final ExpandItemList filter(Function1<ExpandItem, Boolean> function) {
    int length = length();
    // The result's capacity is capped at 4 because the number of matches is unknown; it grows as
    // matches are added.
    int initialLength = length > 4 ? 4 : length;
    ExpandItemList copy = new ExpandItemList(initialLength);
    for (int i = 0, n = length(); i < n; ++i) {
      ExpandItem entry = get(i);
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
  public final ExpandItemList slice(int first) {
    return slice(first, Integer.MAX_VALUE);
  }

  /**
   * Creates a new list using a subrange of this list.
   *
   * @param first is the first item in the range.
   * @param last is one past the last item in the range.
   */
  public final ExpandItemList slice(int first, int last) {
    UntypedList untypedList = getUntypedList();
    // The bounds are normalised against this list, so last - first is the exact size of the copy.
    first = untypedList.startRange(first);
    last = untypedList.endRange(last);
    // The copy is created with exactly last - first capacity; for example, slice(0, 2) gives
    // capacity 2.
    ExpandItemList copy = new ExpandItemList(last - first);
    UntypedList otherUntypedList = copy.getUntypedList();
    otherUntypedList.addRange(untypedList, first, last);
    return copy;
  }

  // Methods.

  /**
   * Adds an item to the end of the list.
   */
  public final void add(ExpandItem item) {
    getUntypedList().add(item);
  }

  /**
   * Adds the items of list to the end of this list.
   */
  public final void addAll(ExpandItemList list) {
    getUntypedList().addAll(list.getUntypedList());
  }

  /**
   * Adds an item to the end of the list.
   *
   * @return The list.
   */
  public final ExpandItemList addThis(ExpandItem item) {
    add(item);
    return this;
  }

  /**
   * Returns the expand item for the property.
   *
   * @param property to look for.
   * @return Optional expand item.
   */
  public ExpandItem forProperty(Property property) {
    // The search is linear and returns the first match, so when two items share a property the
    // earlier one wins.
    for (int i = 0, n = length(); i < n; ++i) {
      ExpandItem expand = get(i);
      // Items with nested paths give a null property and never match here.
      if (NullableObject.hasValue(expand.toProperty(), property)) {
        return expand;
      }
    }
    return null;
  }

  /**
   * Returns whether a property is represented by an expand item.
   *
   * @param property to test.
   * @return True if property is in expanded list.
   */
  public boolean hasProperty(Property property) {
    return forProperty(property) != null;
  }

  /**
   * Determines whether the specified item is in the list.
   *
   * @param item to test.
   * @return True if item is in list.
   */
  public final boolean includes(ExpandItem item) {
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
  public final int indexOf(ExpandItem item) {
    return indexOf(item, 0);
  }

  /**
   * Returns the index of the specified item starting at the specified index.
   *
   * @param item to locate.
   * @param startIndex to start at.
   * @return Index or -1 if not found.
   */
  public final int indexOf(ExpandItem item, int startIndex) {
    return getUntypedList().indexOf(item, startIndex);
  }

  /**
   * Inserts the items of list at the specified index.
   *
   * @param index to start at.
   * @param list of items to insert.
   */
  public final void insertAll(int index, ExpandItemList list) {
    getUntypedList().insertAll(index, list.getUntypedList());
  }

  /**
   * Inserts an item at the specified index.
   *
   * @param index is the location of the item.
   * @param item to insert.
   */
  public final void insertAt(int index, ExpandItem item) {
    getUntypedList().insertAt(index, item);
  }

  @Override
  public Iterator<ExpandItem> iterator() {
    return toGeneric().iterator();
  }

  /**
   * Returns the last index of the specified item.
   *
   * @param item to locate.
   * @return Index or -1 if not found.
   */
  public final int lastIndexOf(ExpandItem item) {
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
  public final int lastIndexOf(ExpandItem item, int startIndex) {
    return getUntypedList().lastIndexOf(item, startIndex);
  }

  /**
   * Replaces an item at the specified index.
   *
   * @param index is the location to set.
   * @param item to insert.
   */
  public final void set(int index, ExpandItem item) {
    getUntypedList().set(index, item);
  }

  /**
   * Adds all elements in the array.
   *
   * @param items to add.
   */
  public static ExpandItemList of(ExpandItem... items) {
    // The capacity is sized to the array, so adding the items never regrows the list.
    ExpandItemList list = new ExpandItemList(items.length);
    for (ExpandItem item : items) {
      list.add(item);
    }
    return list;
  }

  /**
   * Converts a {@link ListBase} to an {@code ExpandItemList}, copying its matching elements
   * and sharing the source list with the result.
   *
   * @param list to convert.
   * @return List converted to {@code ExpandItemList}.
   */
  public static ExpandItemList share(ListBase list) {
    UntypedList untypedList = list.getUntypedList();
    int length = untypedList.length();
    ExpandItemList target = new ExpandItemList(length);
    boolean hasOtherElements = false;
    for (int i = 0; i < length; ++i) {
      Object value = untypedList.get(i);
      // Only ExpandItem elements are copied; any other element sets hasOtherElements.
      if (value instanceof ExpandItem) {
        target.add((ExpandItem) value);
      } else {
        hasOtherElements = true;
      }
    }
    // The flag tells shareWith whether the source held elements of other types.
    target.shareWith(list, hasOtherElements);
    return target;
  }

  // Conversion methods.

  /**
   * Constructs a new ExpandItemList from a {@link java.util.List}.
   *
   * @param source is a list of elements.
   * @return the constructed list.
   */
  public static ExpandItemList from(List<ExpandItem> source) {
    // The java.util.List is wrapped as an untyped list so that share can filter it by element
    // type.
    return share(new GenericList<>(source).toAnyList());
  }

  /**
   * Returns this list as a {@link java.util.List}.
   */
  public List<ExpandItem> toGeneric() {
    return new GenericList<>(this);
  }

}
