/*
 * Holds one reference to an external CSDL document: its declared version, its URI and a list of
 * namespace includes, each an Include with a namespace and an optional alias. All state sits in
 * plain mutable fields behind getters and setters, and no setter checks or normalizes its value.
 * IncludeList is the typed list for the includes. It stores items in the untyped list that
 * ListBase exposes and casts them back to Include on each read. It also wraps itself in a
 * GenericList for for-each loops and conversion to java.util.List.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/** A CsdlReference represents a reference to an external CSDL document. */
public class CsdlReference {
  /**
   * Starts at 0 until set; setVersion accepts any int, negatives included.
   */
  private int version_ = 0;

  /** version is the declared version of the referenced document. */
  public final int getVersion() {
    return version_;
  }

  public final void setVersion(int value) {
    version_ = value;
  }

  /**
   * Defaults to the empty string rather than null, so getUri returns non-null unless setUri was
   * given null.
   */
  private String uri_ = "";

  /** uri is the declared URI of the referenced document. */
  public final String getUri() {
    return uri_;
  }

  public final void setUri(String value) {
    uri_ = value;
  }

  /**
   * Each CsdlReference gets its own fresh list, so adding to one reference's includes never
   * touches another's.
   */
  private IncludeList includes_ = new IncludeList();

  /** includes is a possibly empty list of declared namespace includes. */
  public final IncludeList getIncludes() {
    // Returns the stored list itself, so callers can add includes directly through it.
    return includes_;
  }

  /**
   * Keeps the given list by reference, so later changes to that list show through getIncludes;
   * passing null makes getIncludes return null.
   */
  public final void setIncludes(IncludeList value) {
    includes_ = value;
  }

  /**
   * Include represents a namespace include of a referenced document.
   */
  public static class Include {
    private String namespace_ = "";

    /** namespace is the included namespace. */
    public final String getNamespace() {
      return namespace_;
    }

    public final void setNamespace(String value) {
      namespace_ = value;
    }

    /**
     * Null, not the empty string, marks that no alias was declared, unlike namespace which
     * defaults to empty.
     */
    private String alias_ = null;

    /** alias is an optional alias for the included namespace, or {@code null}. */
    public final String getAlias() {
      return alias_;
    }

    public final void setAlias(String value) {
      alias_ = value;
    }
  }

  /**
   * IncludeList is a list of {@link Include} items.
   */
  @SuppressWarnings("UnnecessaryBoxing")
  public static class IncludeList extends ListBase implements Iterable<CsdlReference.Include> {
    public IncludeList() {
      // Math.min(4, Integer.MAX_VALUE) evaluates to 4, so a default list starts with room for four
      // includes.
      this(Math.min(4, Integer.MAX_VALUE));
    }

    public IncludeList(int initialCapacity) {
      super(initialCapacity);
    }

    public static final IncludeList empty = new IncludeList(Integer.MIN_VALUE);

    public static IncludeList of(CsdlReference.Include... args) {
      // Sizes the list to exactly args.length and appends in argument order; calling of() with no
      // arguments yields a new list of length 0, not the shared empty instance.
      IncludeList list = new IncludeList(args.length);
      for (CsdlReference.Include e : args) {
        list.add(e);
      }
      return list;
    }

    public static IncludeList from(List<CsdlReference.Include> list) {
      // Wraps the java.util.List in a GenericList and hands its any-list form to share, so items
      // go through the same Include type check as any shared list.
      GenericList<Include> generic = new GenericList<Include>(list);
      return share(generic.toAnyList());
    }

    public static IncludeList share(ListBase value) {
      UntypedList base = value.getUntypedList();
      int length = base.length();
      IncludeList list = new IncludeList(length);
      boolean hasForeign = false;
      // Copies each entry that is an Include and skips any other object, with hasForeign recording
      // whether at least one was skipped; a source of [include A, a String, include B] yields A
      // and B with hasForeign true.
      for (int i = 0; i < length; ++i) {
        Object entry = base.get(i);
        if (entry instanceof CsdlReference.Include) {
          list.add((Include) entry);
        } else {
          hasForeign = true;
        }
      }
      // Links the new list to the source through shareWith, telling it whether anything was
      // dropped during the copy.
      list.shareWith(value, hasForeign);
      return list;
    }

    /**
     * Same as add but returns this list, so calls chain: list.addThis(a).addThis(b).
     */
    public final IncludeList addThis(CsdlReference.Include value) {
      add(value);
      return this;
    }

    public final void add(CsdlReference.Include value) {
      getUntypedList().add(value);
    }

    public final CsdlReference.Include get(int index) {
      // The untyped list hands back an Object, which the cast helper turns into an Include.
      return Any_as_csdl_CsdlReference_Include.cast(getUntypedList().get(index));
    }

    public final void set(int index, CsdlReference.Include value) {
      getUntypedList().set(index, value);
    }

    public final CsdlReference.Include first() {
      return Any_as_csdl_CsdlReference_Include.cast(getUntypedList().first());
    }

    public final CsdlReference.Include last() {
      return Any_as_csdl_CsdlReference_Include.cast(getUntypedList().last());
    }

    public final CsdlReference.Include single() {
      return Any_as_csdl_CsdlReference_Include.cast(getUntypedList().single());
    }

    public final int indexOf(CsdlReference.Include value) {
      // Searches from index 0; includes treats a result of -1 as not found.
      return indexOf(value, 0);
    }

    public final int indexOf(CsdlReference.Include value, int from) {
      return getUntypedList().indexOf(value, from);
    }

    public final int lastIndexOf(CsdlReference.Include value) {
      // Integer.MAX_VALUE is the largest int, so no element sits past this starting point.
      return lastIndexOf(value, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(CsdlReference.Include value, int from) {
      return getUntypedList().lastIndexOf(value, from);
    }

    public final boolean includes(CsdlReference.Include value) {
      return indexOf(value) != -1;
    }

    public final void addAll(IncludeList other) {
      getUntypedList().addAll(other.getUntypedList());
    }

    public final void insertAt(int index, CsdlReference.Include value) {
      getUntypedList().insertAt(index, value);
    }

    public final void insertAll(int index, IncludeList other) {
      getUntypedList().insertAll(index, other.getUntypedList());
    }

    public final IncludeList copy() {
      // Slices from 0 up to the Integer.MAX_VALUE default stop, giving a new IncludeList rather
      // than this one.
      return slice(0);
    }

    public final IncludeList slice(int start) {
      return slice(start, Integer.MAX_VALUE);
    }

    public final IncludeList slice(int start, int stop) {
      UntypedList base = getUntypedList();
      // startRange and endRange turn the requested bounds into positions in base; the new list is
      // sized to until - from, so from 1 and until 3 give capacity 2 before addRange copies that
      // range.
      int from = base.startRange(start);
      int until = base.endRange(stop);
      IncludeList list = new IncludeList(until - from);
      list.getUntypedList().addRange(base, from, until);
      return list;
    }

    public final IncludeList filter(Function1<CsdlReference.Include, Boolean> filter) {
      // Starts at the smaller of length() and 4: 2 for a two-item list, 4 for a ten-item one;
      // capacity is only a starting size, and further matches still go through add.
      int capacity = length() > 4 ? 4 : length();
      IncludeList list = new IncludeList(capacity);
      int length = length();
      for (int i = 0; i < length; i++) {
        CsdlReference.Include item = get(i);
        // Items are tested and kept in index order; the Boolean result is unboxed here, so a
        // callback returning null throws NullPointerException.
        if (filter.call(item)) {
          list.add(item);
        }
      }
      return list;
    }

    @Override
    public Iterator<CsdlReference.Include> iterator() {
      // Each call builds a new GenericList over this list and returns its iterator, which is what
      // lets IncludeList appear in for-each loops.
      return toGeneric().iterator();
    }

    public List<CsdlReference.Include> toGeneric() {
      return new GenericList<CsdlReference.Include>(this);
    }
  }

}
