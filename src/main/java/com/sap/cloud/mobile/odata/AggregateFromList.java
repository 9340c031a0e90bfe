/*
 * Typed list of AggregateFrom clauses layered on ListBase's untyped storage. Every operation goes
 * through getUntypedList() and casts results with Any_as_data_AggregateFrom. copy, slice and
 * filter produce separate lists, while share rebuilds a typed list from any ListBase and reports
 * to shareWith whether foreign items were dropped. AggregateExpression creates one of these per
 * expression and appends to it through from().
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

// The list of froms in $apply aggregate expression from

public class AggregateFromList extends ListBase implements Iterable<AggregateFrom> {
  /**
   * Shared constant, built with capacity Integer.MIN_VALUE instead of an ordinary size.
   */
  public static final AggregateFromList empty = new AggregateFromList(Integer.MIN_VALUE);

  public final void add(AggregateFrom value) {
    getUntypedList().add(value);
  }

  public final void addAll(AggregateFromList list) {
    getUntypedList().addAll(list.getUntypedList());
  }

  public final AggregateFromList addThis(AggregateFrom value) {
    add(value);
    return this;
  }

  public final AggregateFromList copy() { return slice(0); }

  public final AggregateFromList filter(Function1<AggregateFrom, Boolean> test) {
    int oldLength = length();
    // Initial capacity is capped at 4 because the number of kept items is unknown: a length of 7
    // starts at 4, a length of 3 at 3.
    int initialCapacity = oldLength > 4 ? 4 : oldLength;
    AggregateFromList result = new AggregateFromList(initialCapacity);
    int n = length();
    for (int i = 0; i < n; ++i) {
      AggregateFrom elem = get(i);
      if (test.call(elem).booleanValue()) {
        result.add(elem);
      }
    }
    return result;
  }

  public final AggregateFrom first() {
    return Any_as_data_AggregateFrom.cast(getUntypedList().first());
  }

  /**
   * Routes the java.util list through GenericList and share, so any non-AggregateFrom entries are
   * left out.
   */
  public static AggregateFromList from(List<AggregateFrom> list) {
    return share(new GenericList<AggregateFrom>(list).toAnyList());
  }

  public final AggregateFrom get(int index) {
    return Any_as_data_AggregateFrom.cast(getUntypedList().get(index));
  }

  public final boolean includes(AggregateFrom value) {
    return indexOf(value) != -1;
  }

  public final int indexOf(AggregateFrom value) {
    return indexOf(value, 0);
  }

  /**
   * Searches from start onward; includes() reads -1 as absent.
   */
  public final int indexOf(AggregateFrom value, int start) {
    return getUntypedList().indexOf(value, start);
  }

  public final void insertAll(int index, AggregateFromList list) {
    getUntypedList().insertAll(index, list.getUntypedList());
  }

  public final void insertAt(int index, AggregateFrom value) {
    getUntypedList().insertAt(index, value);
  }

  public final AggregateFrom last() {
    return Any_as_data_AggregateFrom.cast(getUntypedList().last());
  }

  public final int lastIndexOf(AggregateFrom value) {
    // Integer.MAX_VALUE as the start requests a backward search from the last item.
    return lastIndexOf(value, Integer.MAX_VALUE);
  }

  public final int lastIndexOf(AggregateFrom value, int start) {
    return getUntypedList().lastIndexOf(value, start);
  }

  public static AggregateFromList of(AggregateFrom... vlist) {
    AggregateFromList result = new AggregateFromList(vlist.length);
    for (AggregateFrom value : vlist) {
      result.add(value);
    }
    return result;
  }

  public final void set(int index, AggregateFrom value) {
    getUntypedList().set(index, value);
  }

  /**
   * Copies every AggregateFrom item from the source, skipping others, and then calls shareWith.
   */
  public static AggregateFromList share(ListBase list) {
    UntypedList any = list.getUntypedList();
    int count = any.length();
    AggregateFromList result = new AggregateFromList(count);
    // Becomes true as soon as one foreign item is skipped; for 3 source items of which 2 match,
    // the result has 2 items and the flag is true.
    boolean isNonUniform = false;
    for (int i = 0; i < count; ++i) {
      Object item = any.get(i);
      if (item instanceof AggregateFrom) {
        result.add((AggregateFrom) item);
      } else {
        isNonUniform = true;
      }
    }
    result.shareWith(list, isNonUniform);
    return result;
  }

  public final AggregateFrom single() {
    return Any_as_data_AggregateFrom.cast(getUntypedList().single());
  }

  public final AggregateFromList slice(int start) {
    return slice(start, Integer.MAX_VALUE);
  }

  /**
   * startRange and endRange turn the bounds into list positions before the copy. copy() calls
   * slice(0), which uses Integer.MAX_VALUE as the end.
   */
  public final AggregateFromList slice(int start, int end) {
    UntypedList list = getUntypedList();
    int startPos = list.startRange(start);
    int endPos = list.endRange(end);
    AggregateFromList result = new AggregateFromList(endPos - startPos);
    result.getUntypedList().addRange(list, startPos, endPos);
    return result;
  }

  /**
   * GenericList wrapper over this list for java.util use; iterator() walks that wrapper.
   */
  public List<AggregateFrom> toGeneric() { return new GenericList<AggregateFrom>(this); }

  @Override
  public Iterator<AggregateFrom> iterator() {
    return toGeneric().iterator();
  }

  /**
   * Starts with room for 4 clauses.
   */
  public AggregateFromList() {
    this(4);
  }

  public AggregateFromList(int n) {
    super(n);
  }

}
