/*
 * Typed list of AggregateExpression items over the untyped storage kept by ListBase. Every method
 * delegates to getUntypedList() and casts results back through Any_as_data_AggregateExpression.
 * copy, slice and filter build new lists filled from this one, so adding or removing items in them
 * leaves this list unchanged. share converts any ListBase by copying only matching items and then
 * passing the source and a non-uniform flag to shareWith.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

// The list of aggregations in $apply aggregate

public class AggregateExpressionList extends ListBase implements Iterable<AggregateExpression> {
  /**
   * Single shared instance, built with capacity Integer.MIN_VALUE rather than a size used by the
   * other constructors.
   */
  public static final AggregateExpressionList empty = new AggregateExpressionList(Integer.MIN_VALUE);

  public final void add(AggregateExpression value) {
    getUntypedList().add(value);
  }

  public final void addAll(AggregateExpressionList list) {
    getUntypedList().addAll(list.getUntypedList());
  }

  public final AggregateExpressionList addThis(AggregateExpression value) {
    add(value);
    return this;
  }

  public final AggregateExpressionList copy() { return slice(0); }

  public final AggregateExpressionList filter(Function1<AggregateExpression, Boolean> test) {
    int oldLength = length();
    // Capacity starts at the smaller of the length and 4, because the number of matches is
    // unknown: a 10-item list starts its result at 4, a 2-item list at 2.
    int initialCapacity = oldLength > 4 ? 4 : oldLength;
    AggregateExpressionList result = new AggregateExpressionList(initialCapacity);
    int n = length();
    for (int i = 0; i < n; ++i) {
      AggregateExpression elem = get(i);
      if (test.call(elem).booleanValue()) {
        result.add(elem);
      }
    }
    return result;
  }

  public final AggregateExpression first() {
    return Any_as_data_AggregateExpression.cast(getUntypedList().first());
  }

  /**
   * Wraps the java.util list in a GenericList and converts it to untyped form. It then runs it
   * through share, so only AggregateExpression items reach the result.
   */
  public static AggregateExpressionList from(List<AggregateExpression> list) {
    return share(new GenericList<AggregateExpression>(list).toAnyList());
  }

  public final AggregateExpression get(int index) {
    return Any_as_data_AggregateExpression.cast(getUntypedList().get(index));
  }

  public final boolean includes(AggregateExpression value) {
    return indexOf(value) != -1;
  }

  public final int indexOf(AggregateExpression value) {
    return indexOf(value, 0);
  }

  /**
   * Forward search from start; includes() treats a result of -1 as not found.
   */
  public final int indexOf(AggregateExpression value, int start) {
    return getUntypedList().indexOf(value, start);
  }

  public final void insertAll(int index, AggregateExpressionList list) {
    getUntypedList().insertAll(index, list.getUntypedList());
  }

  public final void insertAt(int index, AggregateExpression value) {
    getUntypedList().insertAt(index, value);
  }

  public final AggregateExpression last() {
    return Any_as_data_AggregateExpression.cast(getUntypedList().last());
  }

  public final int lastIndexOf(AggregateExpression value) {
    // Passing Integer.MAX_VALUE as the start asks for a backward search from the end of the list.
    return lastIndexOf(value, Integer.MAX_VALUE);
  }

  public final int lastIndexOf(AggregateExpression value, int start) {
    return getUntypedList().lastIndexOf(value, start);
  }

  public static AggregateExpressionList of(AggregateExpression... vlist) {
    AggregateExpressionList result = new AggregateExpressionList(vlist.length);
    for (AggregateExpression value : vlist) {
      result.add(value);
    }
    return result;
  }

  public final void set(int index, AggregateExpression value) {
    getUntypedList().set(index, value);
  }

  /**
   * Builds a new typed list from any ListBase by checking each item's runtime type.
   */
  public static AggregateExpressionList share(ListBase list) {
    UntypedList any = list.getUntypedList();
    int count = any.length();
    AggregateExpressionList result = new AggregateExpressionList(count);
    // Set when some source item is not an AggregateExpression. Such items are skipped, so for a
    // source of 5 items with 1 foreign item, the result holds 4.
    boolean isNonUniform = false;
    for (int i = 0; i < count; ++i) {
      Object item = any.get(i);
      if (item instanceof AggregateExpression) {
        result.add((AggregateExpression) item);
      } else {
        isNonUniform = true;
      }
    }
    result.shareWith(list, isNonUniform);
    return result;
  }

  public final AggregateExpression single() {
    return Any_as_data_AggregateExpression.cast(getUntypedList().single());
  }

  public final AggregateExpressionList slice(int start) {
    return slice(start, Integer.MAX_VALUE);
  }

  /**
   * The requested bounds are first converted into positions by startRange and endRange. copy()
   * relies on slice(0), whose end of Integer.MAX_VALUE stands for the end of the list.
   */
  public final AggregateExpressionList slice(int start, int end) {
    UntypedList list = getUntypedList();
    int startPos = list.startRange(start);
    int endPos = list.endRange(end);
    // Capacity is sized exactly to the number of items being copied.
    AggregateExpressionList result = new AggregateExpressionList(endPos - startPos);
    result.getUntypedList().addRange(list, startPos, endPos);
    return result;
  }

  /**
   * Wraps this list in a GenericList for java.util callers; iterator() iterates through that
   * wrapper.
   */
  public List<AggregateExpression> toGeneric() { return new GenericList<AggregateExpression>(this); }

  @Override
  public Iterator<AggregateExpression> iterator() {
    return toGeneric().iterator();
  }

  /**
   * Default capacity is 4, the same cap filter() uses.
   */
  public AggregateExpressionList() {
    this(4);
  }

  public AggregateExpressionList(int n) {
    super(n);
  }

}
