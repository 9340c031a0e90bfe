/*
 * Typed list of LegacyAssociation objects stored in the untyped list behind ListBase. Each write
 * stores the object as is, and each read casts the stored Object back to LegacyAssociation through
 * a helper. share copies only LegacyAssociation entries from another list, flags whether any entry
 * was skipped and links the result to its source; from wraps a java.util.List and passes it
 * through share. slice, copy and filter build new lists, and iteration goes through a GenericList
 * created on demand.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("UnnecessaryBoxing")
public class LegacyAssociationList extends ListBase implements Iterable<LegacyAssociation> {
  public LegacyAssociationList() {
    // Evaluates to 4, so a new list starts with room for four associations.
    this(Math.min(4, Integer.MAX_VALUE));
  }

  public LegacyAssociationList(int initialCapacity) {
    super(initialCapacity);
  }

  public static final LegacyAssociationList empty = new LegacyAssociationList(Integer.MIN_VALUE);

  public static LegacyAssociationList of(LegacyAssociation... args) {
    // Capacity equals the argument count, and items keep argument order; zero arguments give a new
    // empty list.
    LegacyAssociationList list = new LegacyAssociationList(args.length);
    for (LegacyAssociation e : args) {
      list.add(e);
    }
    return list;
  }

  public static LegacyAssociationList from(List<LegacyAssociation> list) {
    // Goes through share, so entries that are not LegacyAssociation are dropped from the result.
    GenericList<LegacyAssociation> generic = new GenericList<LegacyAssociation>(list);
    return share(generic.toAnyList());
  }

  public static LegacyAssociationList share(ListBase value) {
    UntypedList base = value.getUntypedList();
    int length = base.length();
    LegacyAssociationList list = new LegacyAssociationList(length);
    boolean hasForeign = false;
    // Walks every source position; a LegacyAssociation is added, anything else only sets
    // hasForeign. A source of [assoc X, an Integer] gives a list holding X, with hasForeign true.
    for (int i = 0; i < length; ++i) {
      Object entry = base.get(i);
      if (entry instanceof LegacyAssociation) {
        list.add((LegacyAssociation) entry);
      } else {
        hasForeign = true;
      }
    }
    // shareWith links the copy to its source and receives the hasForeign flag from the loop.
    list.shareWith(value, hasForeign);
    return list;
  }

  /**
   * Delegates to add and returns this list so further calls can chain.
   */
  public final LegacyAssociationList addThis(LegacyAssociation value) {
    add(value);
    return this;
  }

  public final void add(LegacyAssociation value) {
    getUntypedList().add(value);
  }

  public final LegacyAssociation get(int index) {
    // Reads the Object at index from the untyped list and casts it to LegacyAssociation.
    return Any_as_csdl_LegacyAssociation.cast(getUntypedList().get(index));
  }

  public final void set(int index, LegacyAssociation value) {
    getUntypedList().set(index, value);
  }

  public final LegacyAssociation first() {
    return Any_as_csdl_LegacyAssociation.cast(getUntypedList().first());
  }

  public final LegacyAssociation last() {
    return Any_as_csdl_LegacyAssociation.cast(getUntypedList().last());
  }

  public final LegacyAssociation single() {
    return Any_as_csdl_LegacyAssociation.cast(getUntypedList().single());
  }

  public final int indexOf(LegacyAssociation value) {
    // Searches from index 0; -1 means no match.
    return indexOf(value, 0);
  }

  public final int indexOf(LegacyAssociation value, int from) {
    return getUntypedList().indexOf(value, from);
  }

  public final int lastIndexOf(LegacyAssociation value) {
    // Starts from Integer.MAX_VALUE, the largest int, so every element lies at or before the
    // starting point.
    return lastIndexOf(value, Integer.MAX_VALUE);
  }

  public final int lastIndexOf(LegacyAssociation value, int from) {
    return getUntypedList().lastIndexOf(value, from);
  }

  public final boolean includes(LegacyAssociation value) {
    // True when indexOf returns anything other than -1.
    return indexOf(value) != -1;
  }

  public final void addAll(LegacyAssociationList other) {
    getUntypedList().addAll(other.getUntypedList());
  }

  public final void insertAt(int index, LegacyAssociation value) {
    getUntypedList().insertAt(index, value);
  }

  public final void insertAll(int index, LegacyAssociationList other) {
    getUntypedList().insertAll(index, other.getUntypedList());
  }

  public final LegacyAssociationList copy() {
    // Equals slice(0, Integer.MAX_VALUE) and yields a new list, not this one.
    return slice(0);
  }

  public final LegacyAssociationList slice(int start) {
    return slice(start, Integer.MAX_VALUE);
  }

  public final LegacyAssociationList slice(int start, int stop) {
    UntypedList base = getUntypedList();
    // The bounds go through startRange and endRange before use; the result is sized to until -
    // from, e.g. 4 for a resolved range of 1 to 5, then filled by addRange.
    int from = base.startRange(start);
    int until = base.endRange(stop);
    LegacyAssociationList list = new LegacyAssociationList(until - from);
    list.getUntypedList().addRange(base, from, until);
    return list;
  }

  public final LegacyAssociationList filter(Function1<LegacyAssociation, Boolean> filter) {
    // Starting capacity is length() but at most 4, e.g. 3 for three items and 4 for nine.
    int capacity = length() > 4 ? 4 : length();
    LegacyAssociationList list = new LegacyAssociationList(capacity);
    int length = length();
    for (int i = 0; i < length; i++) {
      LegacyAssociation item = get(i);
      // Each item is tested once in index order; a null answer from the callback fails with
      // NullPointerException when unboxed.
      if (filter.call(item)) {
        list.add(item);
      }
    }
    return list;
  }

  @Override
  public Iterator<LegacyAssociation> iterator() {
    // Builds a new GenericList each time and returns its iterator, which enables for-each loops
    // over LegacyAssociationList.
    return toGeneric().iterator();
  }

  public List<LegacyAssociation> toGeneric() {
    return new GenericList<LegacyAssociation>(this);
  }
}
