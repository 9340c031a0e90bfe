/*
 * Typed list of CsdlReference objects kept in the untyped storage that ListBase provides. Writes
 * go straight into that untyped list, and reads pass through a cast helper back to CsdlReference.
 * of, from and share build new lists from arrays, java.util.List values or other ListBase values,
 * and share keeps only the entries that are CsdlReference. slice, copy and filter each return a
 * newly built list.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

@SuppressWarnings("UnnecessaryBoxing")
public class CsdlReferenceList extends ListBase implements Iterable<CsdlReference> {
  public CsdlReferenceList() {
    // Math.min(4, Integer.MAX_VALUE) is 4, the default starting capacity.
    this(Math.min(4, Integer.MAX_VALUE));
  }

  public CsdlReferenceList(int initialCapacity) {
    super(initialCapacity);
  }

  public static final CsdlReferenceList empty = new CsdlReferenceList(Integer.MIN_VALUE);

  public static CsdlReferenceList of(CsdlReference... args) {
    // A list sized to args.length, filled in argument order; no arguments give a new empty list.
    CsdlReferenceList list = new CsdlReferenceList(args.length);
    for (CsdlReference e : args) {
      list.add(e);
    }
    return list;
  }

  public static CsdlReferenceList from(List<CsdlReference> list) {
    GenericList<CsdlReference> generic = new GenericList<CsdlReference>(list);
    return share(generic.toAnyList());
  }

  public static CsdlReferenceList share(ListBase value) {
    UntypedList base = value.getUntypedList();
    int length = base.length();
    CsdlReferenceList list = new CsdlReferenceList(length);
    boolean hasForeign = false;
    // Entries that are not CsdlReference are left out of the copy; hasForeign turns true on the
    // first one and stays true.
    for (int i = 0; i < length; ++i) {
      Object entry = base.get(i);
      if (entry instanceof CsdlReference) {
        list.add((CsdlReference) entry);
      } else {
        hasForeign = true;
      }
    }
    // The copy is tied to the source through shareWith, along with the flag saying whether any
    // entry was dropped.
    list.shareWith(value, hasForeign);
    return list;
  }

  /**
   * Appends like add but returns this list so calls can chain.
   */
  public final CsdlReferenceList addThis(CsdlReference value) {
    add(value);
    return this;
  }

  public final void add(CsdlReference value) {
    getUntypedList().add(value);
  }

  public final CsdlReference get(int index) {
    // The stored Object is converted back to CsdlReference by the cast helper on every read.
    return Any_as_csdl_CsdlReference.cast(getUntypedList().get(index));
  }

  public final void set(int index, CsdlReference value) {
    getUntypedList().set(index, value);
  }

  public final CsdlReference first() {
    return Any_as_csdl_CsdlReference.cast(getUntypedList().first());
  }

  public final CsdlReference last() {
    return Any_as_csdl_CsdlReference.cast(getUntypedList().last());
  }

  public final CsdlReference single() {
    return Any_as_csdl_CsdlReference.cast(getUntypedList().single());
  }

  public final int indexOf(CsdlReference value) {
    // A start of 0 searches the whole list; -1 means no match.
    return indexOf(value, 0);
  }

  public final int indexOf(CsdlReference value, int from) {
    return getUntypedList().indexOf(value, from);
  }

  public final int lastIndexOf(CsdlReference value) {
    // Integer.MAX_VALUE as the start leaves no element beyond the search point.
    return lastIndexOf(value, Integer.MAX_VALUE);
  }

  public final int lastIndexOf(CsdlReference value, int from) {
    return getUntypedList().lastIndexOf(value, from);
  }

  public final boolean includes(CsdlReference value) {
    // True exactly when indexOf finds a match, i.e. does not return -1.
    return indexOf(value) != -1;
  }

  public final void addAll(CsdlReferenceList other) {
    getUntypedList().addAll(other.getUntypedList());
  }

  public final void insertAt(int index, CsdlReference value) {
    getUntypedList().insertAt(index, value);
  }

  public final void insertAll(int index, CsdlReferenceList other) {
    getUntypedList().insertAll(index, other.getUntypedList());
  }

  public final CsdlReferenceList copy() {
    // A slice from 0 to the default stop of Integer.MAX_VALUE, returned as a separate list object.
    return slice(0);
  }

  public final CsdlReferenceList slice(int start) {
    return slice(start, Integer.MAX_VALUE);
  }

  public final CsdlReferenceList slice(int start, int stop) {
    UntypedList base = getUntypedList();
    // The new list gets capacity until - from, e.g. 3 when the resolved range runs from 2 to 5,
    // and addRange fills it from base.
    int from = base.startRange(start);
    int until = base.endRange(stop);
    CsdlReferenceList list = new CsdlReferenceList(until - from);
    list.getUntypedList().addRange(base, from, until);
    return list;
  }

  public final CsdlReferenceList filter(Function1<CsdlReference, Boolean> filter) {
    // Capacity is length() capped at 4, so a one-item list starts at 1 and a twenty-item list at
    // 4.
    int capacity = length() > 4 ? 4 : length();
    CsdlReferenceList list = new CsdlReferenceList(capacity);
    int length = length();
    for (int i = 0; i < length; i++) {
      CsdlReference item = get(i);
      // Kept items stay in their original order; a null Boolean from the callback throws
      // NullPointerException when unboxed.
      if (filter.call(item)) {
        list.add(item);
      }
    }
    return list;
  }

  @Override
  public Iterator<CsdlReference> iterator() {
    // A fresh GenericList is made on every call to supply the iterator for for-each loops.
    return toGeneric().iterator();
  }

  public List<CsdlReference> toGeneric() {
    return new GenericList<CsdlReference>(this);
  }
}
