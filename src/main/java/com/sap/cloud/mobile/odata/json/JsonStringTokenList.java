package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/** A mutable list of type JsonStringToken.
  *
  */
class JsonStringTokenList extends ListBase implements Iterable<JsonStringToken> {

  public JsonStringTokenList() {
    this(4);
  }

  public JsonStringTokenList(int capacity) {
    super(capacity);
  }

  /** Appends <code>element</code> to the end of this list.
    * @param element New element
    *
    */
  public final void add(JsonStringToken element) {
    getUntypedList().add(element);
  }

  /** Appends all elements of <code>source</code> to the end of this list.
    * @param source Source list
    *
    */
  public final void addAll(JsonStringTokenList source) {
    getUntypedList().addAll(source.getUntypedList());
  }

  /** Returns this list after the addition of <code>element</code> to the end.
    * @param element New element
    *
    */
  public final JsonStringTokenList addThis(JsonStringToken element) {
    add(element);
    return this;
  }

  /** Returns a copy of this list.
    *
    */
  public final JsonStringTokenList copy() {
    return slice(0);
  }

  /** Returns a list with only elements that satisfy a predicate.
    * @param predicate Filtering predicate
    *
    */
  public final JsonStringTokenList filter(Function1<JsonStringToken,Boolean> predicate) {
    int count = length();
    // The initial capacity is capped at 4 because the filtered count is not known in advance. The
    // list grows as needed.
    int initialCapacity = count > 4 ? 4 : count;
    JsonStringTokenList result = new JsonStringTokenList(initialCapacity);
    int index = 0;
    count = length();
    while (index < count) {
      JsonStringToken item = get(index);
      if (predicate.call(item).booleanValue())
        result.add(item);
      index = index + 1;
    }
    return result;
  }

  /** Returns the first element of this list.
    *
    */
  public final JsonStringToken first() {
    return Any_as_json_JsonStringToken.cast(getUntypedList().first());
  }

  /** Returns an immutable JsonStringTokenList copy of <code>list</code>.
    * @param list Source list
    *
    */
  static public JsonStringTokenList from(List<JsonStringToken> list) {
    // The wrapped list is handed to share and must not be used after that.
    return share(new GenericList<JsonStringToken>(list).toAnyList());
  }

  /** Returns the element at <code>index</code>.
    * @param index Index
    *
    */
  public final JsonStringToken get(int index) {
    return Any_as_json_JsonStringToken.cast(getUntypedList().get(index));
  }

  /** Returns whether <code>element</code> is in this list using reference equality.
    * @param element Sought element
    *
    */
  public final boolean includes(JsonStringToken element) {
    return indexOf(element) != -1;
  }

  /** Returns the index of <code>element</code> in this list using reference equality,
    * or -1 if <code>element</code> is not in the list.
    * @param element Sought element
    *
    */
  public final int indexOf(JsonStringToken element) {
    return indexOf(element, 0);
  }

  /** Returns the index of <code>element</code> in this list starting at <code>startIndex</code> using reference equality,
    * or -1 if <code>element</code> is not in the list.
    * @param element Sought element
    * @param startIndex Start search at index, or 0 if startIndex < 0, or no match if startIndex >= length
    *
    */
  public final int indexOf(JsonStringToken element, int startIndex) {
    return getUntypedList().indexOf(element, startIndex);
  }

  /** Inserts all elements of <code>source</code> in this list.
    * Elements previously at <code>index</code> and beyond are shifted to make room.
    * If <code>index</code> is negative insertion starts at 0.
    * If <code>index</code> is greater than the length of the list, then insertion occurs at the end.
    * @param index Index
    * @param source Source list
    *
    */
  public final void insertAll(int index, JsonStringTokenList source) {
    getUntypedList().insertAll(index, source.getUntypedList());
  }

  /** Inserts <code>element</code> in this list.
    * The element previously at <code>index</code> and beyond are shifted to make room.
    * If <code>index</code> is negative insertion starts at 0.
    * If <code>index</code> is greater than the length of the list, then insertion occurs at the end.
    * @param index Index
    * @param element New element
    *
    */
  public final void insertAt(int index, JsonStringToken element) {
    getUntypedList().insertAt(index, element);
  }

  public Iterator<JsonStringToken> iterator() {
    return toGeneric().iterator();
  }

  /** Returns the last element in this list.
    *
    */
  public final JsonStringToken last() {
    return Any_as_json_JsonStringToken.cast(getUntypedList().last());
  }

  /** Returns the last index of <code>element</code> in this list using reference equality,
    * or -1 if <code>element</code> is not in the list.
    * @param element Sought element
    *
    */
  public final int lastIndexOf(JsonStringToken element) {
    // Integer.MAX_VALUE makes the backward search cover the whole list.
    return lastIndexOf(element, Integer.MAX_VALUE);
  }

  /** Returns the last index of <code>element</code> in this list, searching backward starting <code>startFromIndex</code> using reference equality,
    * or -1 if <code>element</code> is not in the list.
    * @param element Sought element
    * @param startFromIndex Start search at index, or -1 if < 0, or search entire list if startFromIndex > length
    *
    */
  public final int lastIndexOf(JsonStringToken element, int startFromIndex) {
    return getUntypedList().lastIndexOf(element, startFromIndex);
  }

  /** Returns a JsonStringTokenList with <code>elements</code>.
    * @param elements The elements in the list
    *
    */
  static public JsonStringTokenList of(JsonStringToken... elements) {
    JsonStringTokenList result = new JsonStringTokenList(elements.length);
    for (JsonStringToken element : elements) {
      result.add(element);
    }
    return result;
  }

  /** Replaces the element at <code>index</code> by <code>element</code>.
    * @param index Index
    * @param element New element
    *
    */
  public final void set(int index, JsonStringToken element) {
    getUntypedList().set(index, element);
  }

  /** Returns an immutable JsonStringTokenList sharing elements and capacity from <code>list</code>.
    * After completion, the original list <code>list</code> is not valid anymore.
    * @param list Source list that must not be used anymore
    *
    */
  static public JsonStringTokenList share(ListBase list) {
    UntypedList untypedList = list.getUntypedList();
    int count = untypedList.length();
    // Items that are not JsonStringToken are left out of the result, and anyFound tells shareWith
    // that some were dropped.
    JsonStringTokenList result = new JsonStringTokenList(count);
    boolean anyFound = false;
    int index = 0;
    while (index < count) {
      Object item = untypedList.get(index);
      if (item instanceof JsonStringToken) {
        result.add((JsonStringToken)item);
      } else {
        anyFound = true;
      }
      index = index + 1;
    }
    // After this the source list must not be used.
    result.shareWith(list, anyFound);
    return result;
  }

  /** Returns the single element of this list or throws an exception if this list does not have exactly one element.
    *
    */
  public final JsonStringToken single() {
    return Any_as_json_JsonStringToken.cast(getUntypedList().single());
  }

  /** Returns a part of this list starting at <code>start</code> up to its end.
    * If <code>start</code> < 0 then <code>startIndex</code> is 0.
    * If <code>start</code> >= length of this list, then the empty list is returned.
    *
    */
  public final JsonStringTokenList slice(int start) {
    // Integer.MAX_VALUE as the end is cut down to the list length, so the slice runs to the end.
    return slice(start, Integer.MAX_VALUE);
  }

  /** Returns a part of this list starting at <code>start</code> up to but excluding <code>end</code>.
    * If <code>start</code> < 0 then <code>startIndex</code> is 0.
    * If <code>start</code> >= length of this list, then the empty list is returned.
    * If <code>end</code> is greater than the length of this list, then <code>end</code> is set to the length of this list.
    *
    */
  public final JsonStringTokenList slice(int start, int end) {
    UntypedList untypedList = getUntypedList();
    int startIndex = untypedList.startRange(start);
    int endIndex = untypedList.endRange(end);
    // The capacity is the clamped range size. For example, start 2 and end 5 on a list of length 4
    // gives 4 - 2 = 2.
    int capacity = endIndex - startIndex;
    JsonStringTokenList result = new JsonStringTokenList(capacity);
    result.getUntypedList().addRange(untypedList, startIndex, endIndex);
    return result;
  }

  public List<JsonStringToken> toGeneric() {
    return new GenericList<JsonStringToken>(this);
  }

  /**
   * The empty list is created with capacity Integer.MIN_VALUE, unlike every other constructor call
   * in this file.
   */
  public static final JsonStringTokenList empty = new JsonStringTokenList(Integer.MIN_VALUE);

}
