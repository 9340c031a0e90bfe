/*
 * Typed list of AggregateValue items over ListBase's untyped storage. Each method delegates to
 * getUntypedList() and casts results back through Any_as_data_AggregateValue. copy, slice and
 * filter return new lists filled from this one, and share builds a typed list from any ListBase.
 * share keeps only AggregateValue entries and flags the rest to shareWith.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

// A list of AggregateValue items

public class AggregateValueList extends ListBase implements Iterable<AggregateValue> {
  /**
   * Shared instance, created with capacity Integer.MIN_VALUE rather than a normal size.
   */
  public static final AggregateValueList empty = new AggregateValueList(Integer.MIN_VALUE);

  public final void add(AggregateValue value) {
    getUntypedList().add(value);
  }

  public final void addAll(AggregateValueList list) {
    getUntypedList().addAll(list.getUntypedList());
  }

  public final AggregateValueList addThis(AggregateValue value) {
    add(value);
    return this;
  }

  public final AggregateValueList copy() { return slice(0); }

  public final AggregateValueList filter(Function1<AggregateValue, Boolean> test) {
    int oldLength = length();
    // Starts at most at capacity 4, since how many items pass the test is not known: length 9
    // gives 4, length 1 gives 1.
    int initialCapacity = oldLength > 4 ? 4 : oldLength;
    AggregateValueList result = new AggregateValueList(initialCapacity);
    int n = length();
    for (int i = 0; i < n; ++i) {
      AggregateValue elem = get(i);
      if (test.call(elem).booleanValue()) {
        result.add(elem);
      }
    }
    return result;
  }

  public final AggregateValue first() {
    return Any_as_data_AggregateValue.cast(getUntypedList().first());
  }

  /**
   * Goes through GenericList and share, so only AggregateValue entries survive the conversion.
   */
  public static AggregateValueList from(List<AggregateValue> list) {
    return share(new GenericList<AggregateValue>(list).toAnyList());
  }

  public final AggregateValue get(int index) {
    return Any_as_data_AggregateValue.cast(getUntypedList().get(index));
  }

  public final boolean includes(AggregateValue value) {
    return indexOf(value) != -1;
  }

  public final int indexOf(AggregateValue value) {
    return indexOf(value, 0);
  }

  /**
   * Forward search beginning at start; includes() counts -1 as not present.
   */
  public final int indexOf(AggregateValue value, int start) {
    return getUntypedList().indexOf(value, start);
  }

  public final void insertAll(int index, AggregateValueList list) {
    getUntypedList().insertAll(index, list.getUntypedList());
  }

  public final void insertAt(int index, AggregateValue value) {
    getUntypedList().insertAt(index, value);
  }

  public final AggregateValue last() {
    return Any_as_data_AggregateValue.cast(getUntypedList().last());
  }

  public final int lastIndexOf(AggregateValue value) {
    // Using Integer.MAX_VALUE as the start makes the search run backward from the end.
    return lastIndexOf(value, Integer.MAX_VALUE);
  }

  public final int lastIndexOf(AggregateValue value, int start) {
    return getUntypedList().lastIndexOf(value, start);
  }

  public static AggregateValueList of(AggregateValue... vlist) {
    AggregateValueList result = new AggregateValueList(vlist.length);
    for (AggregateValue value : vlist) {
      result.add(value);
    }
    return result;
  }

  public final void set(int index, AggregateValue value) {
    getUntypedList().set(index, value);
  }

  public static AggregateValueList share(ListBase list) {
    UntypedList any = list.getUntypedList();
    int count = any.length();
    AggregateValueList result = new AggregateValueList(count);
    // Records whether any source item was not an AggregateValue. Those items are skipped, so 4
    // items with 2 foreign ones yield a list of 2.
    boolean isNonUniform = false;
    for (int i = 0; i < count; ++i) {
      Object item = any.get(i);
      if (item instanceof AggregateValue) {
        result.add((AggregateValue) item);
      } else {
        isNonUniform = true;
      }
    }
    result.shareWith(list, isNonUniform);
    return result;
  }

  public final AggregateValue single() {
    return Any_as_data_AggregateValue.cast(getUntypedList().single());
  }

  public final AggregateValueList slice(int start) {
    return slice(start, Integer.MAX_VALUE);
  }

  /**
   * Bounds are converted to positions by startRange and endRange first. copy() is slice(0), whose
   * end of Integer.MAX_VALUE means the end of the list.
   */
  public final AggregateValueList slice(int start, int end) {
    UntypedList list = getUntypedList();
    int startPos = list.startRange(start);
    int endPos = list.endRange(end);
    AggregateValueList result = new AggregateValueList(endPos - startPos);
    result.getUntypedList().addRange(list, startPos, endPos);
    return result;
  }

  /**
   * Wraps this list in a GenericList for java.util callers, and iterator() uses that wrapper.
   */
  public List<AggregateValue> toGeneric() { return new GenericList<AggregateValue>(this); }

  @Override
  public Iterator<AggregateValue> iterator() {
    return toGeneric().iterator();
  }

  /**
   * Default capacity of 4.
   */
  public AggregateValueList() {
    this(4);
  }

  public AggregateValueList(int n) {
    super(n);
  }

}
