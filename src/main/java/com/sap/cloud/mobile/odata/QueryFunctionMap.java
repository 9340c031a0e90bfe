/*
 * Holds QueryFunction values under String keys by storing every pair in an UntypedMapFromString
 * and casting values back with Any_as_data_QueryFunction on each read. Writes go straight to the
 * untyped map, and reads convert on the way out. entries() takes a snapshot of the map as an
 * EntryList of key/value Entry objects. EntryList is a ListBase-backed typed list with its own
 * casting accessors, slicing and sharing. The shared empty map uses UntypedMapFromString.empty
 * instead of allocating storage.
 */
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
 *
 * QueryFunctionMap is a map that associates Strings with QueryFunction values.
 *
 */
public class QueryFunctionMap extends MapBase
{
  /**
   * Integer.MIN_VALUE is a sentinel capacity: the constructor then keeps
   * UntypedMapFromString.empty rather than creating a new untyped map.
   */
  public static final QueryFunctionMap empty = new QueryFunctionMap(Integer.MIN_VALUE);

  private UntypedMapFromString _untyped;

  public QueryFunctionMap() {
    // The default starting capacity is 16.
    this(16);
  }

  public QueryFunctionMap(int capacity) {
    // Starts from the shared empty untyped map and swaps in a fresh one for any capacity other
    // than the Integer.MIN_VALUE sentinel.
    _untyped = UntypedMapFromString.empty;
    if (capacity != Integer.MIN_VALUE) {
      _untyped = new UntypedMapFromString(capacity);
    }
  }

  public QueryFunctionMap copy() {
    // The copy is sized to this map's current size and gets its own untyped map. Each pair is then
    // written into it through setWithString, so later set or remove calls on either map do not
    // change the other's key set.
    QueryFunctionMap copy = new QueryFunctionMap(this.size());
    UntypedMapFromString untyped = copy._untyped;
    MapIteratorFromString _i = _untyped.iteratorFromString();
    while (_i.next()) {
      String k = _i.getKey();
      Object v = _i.getValue();
      untyped.setWithString(k, v);
    }
    return copy;
  }

  public boolean delete(String k) {
      // Alias for remove that returns the same result.
      return remove(k);
  }

  public EntryList entries() {
    // The list is presized to the map's size, and entries follow the untyped map's iteration
    // order; each value is cast to QueryFunction before it is wrapped in an Entry.
    EntryList result = new EntryList(_untyped.size());
    MapIteratorFromString itr = _untyped.iteratorFromString();
    while (itr.next()) {
      String k = itr.getKey();
      QueryFunction v = Any_as_data_QueryFunction.cast(itr.getValue());
      result.add(newEntry(v, k));
    }
    return result;
  }

  public QueryFunction get(String k) {
    Object v = _untyped.getWithString(k);
    // A null from getWithString is returned as null without casting, so a missing key gives null
    // instead of failing the cast.
    return (v != null) ? Any_as_data_QueryFunction.cast(v) : null;
  }

  public QueryFunction getRequired(String k) {
    // Unlike get, this delegates lookup to getRequiredWithString, so how a missing key is reported
    // is decided by that call.
    Object v = _untyped.getRequiredWithString(k);
    return Any_as_data_QueryFunction.cast(v);
  }

  @Override
  public UntypedMap getUntypedMap() {
    // Returns the live backing field, so callers share state with this map.
    return _untyped;
  }

  public boolean has(String k) {
    return _untyped.hasWithString(k);
  }

  public StringList keys() {
    StringList keys = new StringList(size());
    // Keys are copied into the new StringList's own untyped list, so changing the result does not
    // change the map's keys.
    _untyped.copyKeysTo(keys.getUntypedList());
    return keys;
  }

  public boolean remove(String k) {
    return _untyped.removeWithString(k);
  }

  public void set(String k, QueryFunction v) {
    _untyped.setWithString(k, v);
  }

  /**
   * Returns this so that calls can be chained, for example map.setThis("a", f).setThis("b", g).
   */
  public QueryFunctionMap setThis(String k, QueryFunction v) {
    set(k, v);
    return this;
  }

  public QueryFunctionList values() {
    // The values are copied in the untyped map's order into a new list presized to the map's size.
    QueryFunctionList values = new QueryFunctionList(size());
    _untyped.copyValuesTo(values.getUntypedList());
    return values;
  }

  public static class Entry {
    /**
     * Key defaults to the empty string rather than null.
     */
    private String key_ = "";
    private QueryFunction value_;
    public final String getKey() { return key_; }
    /**
     * The value passes through CheckProperty.isDefined under the property name "value" before the
     * cast, so an Entry whose value was never set is not returned silently as null.
     */
    public final QueryFunction getValue() { return (QueryFunction) CheckProperty.isDefined(this, "value", value_); }
    public final void setKey(String v) { key_ = v; }
    public final void setValue(QueryFunction v) { value_ = v; }
  }

  /**
   * Parameters are value first, then key, the reverse of Entry's getter order.
   */
  private static Entry newEntry(QueryFunction v, String k) {
    Entry e = new Entry();
    e.setValue(v);
    e.setKey(k);
    return e;
  }

  public static class EntryList extends ListBase implements Iterable<Entry> {

    /**
     * Uses the same Integer.MIN_VALUE capacity sentinel as the map's empty constant, and ListBase
     * decides what that capacity does.
     */
    public static final EntryList empty = new EntryList(Integer.MIN_VALUE);

    public EntryList() {
      this(4);
    }

    public EntryList(int capacity) {
      super(capacity);
    }

    public final void add(Entry v) {
      getUntypedList().add(v);
    }

    public final void addAll(EntryList list) {
      getUntypedList().addAll(list.getUntypedList());
    }

    public final EntryList addThis(Entry v) { add(v); return this; }

    /**
     * A copy is a slice from index 0 to the end.
     */
    public final EntryList copy() { return slice(0); }

    public final EntryList filter(Function1<Entry, Boolean> f) {
      // The initial capacity is only a starting size, capped at 4: a 2-entry list starts the
      // result at 2, and a 10-entry list starts it at 4.
      int capacity = this.length();
      if (capacity > 4) {
        capacity = 4;
      }
      EntryList result = new EntryList(capacity);
      int size = this.length();
      for (int i = 0; i < size; i += 1) {
        Entry v = this.get(i);
        // f returns a Boolean that Java unboxes here, so a predicate returning null throws
        // NullPointerException.
        if (f.call(v)) {
          result.add(v);
        }
      }
      return result;
    }

    public final Entry first() {
      return Any_as_data_QueryFunctionMap_Entry.cast(getUntypedList().first());
    }

    /** Returns a new EntryList for a given native list. */
    public static EntryList from(List<Entry> native_) {
      // Wraps the native list in a GenericList, converts it to an untyped list and hands it to
      // share.
      return share(new GenericList<Entry>(native_).toAnyList());
    }

    public final Entry get(int index) {
      return Any_as_data_QueryFunctionMap_Entry.cast(getUntypedList().get(index));
    }

    public final boolean includes(Entry v) {
      // Membership is just indexOf not returning -1, with equality as defined by the untyped list.
      int idx = indexOf(v);
      return (idx != -1);
    }

    public final int indexOf(Entry v) {
      return indexOf(v, 0);
    }

    public final int indexOf(Entry v, int fromIndex) {
      return getUntypedList().indexOf(v, fromIndex);
    }

    public final void insertAll(int i, EntryList list) {
      getUntypedList().insertAll(i, list.getUntypedList());
    }

    public final void insertAt(int i, Entry v) {
      getUntypedList().insertAt(i, v);
    }

    @Override
    public Iterator<Entry> iterator() {
      // Each call iterates through a new GenericList view over this list.
      return toGeneric().iterator();
    }

    public final Entry last() {
      return Any_as_data_QueryFunctionMap_Entry.cast(getUntypedList().last());
    }

    public final int lastIndexOf(Entry v) {
      // Integer.MAX_VALUE is passed as the starting index so the bound excludes no position.
      return lastIndexOf(v, Integer.MAX_VALUE);
    }

    public final int lastIndexOf(Entry v, int fromIndex) {
      return getUntypedList().lastIndexOf(v, fromIndex);
    }

    /** Returns a new EntryList for given elements. */
    public static EntryList of(Entry... elements) {
      // Presized to the number of arguments, which are added in argument order.
      EntryList list = new EntryList(elements.length);
      for (Entry v : elements) {
        list.add(v);
      }
      return list;
    }

    public final void set(int index, Entry v) {
      getUntypedList().set(index, v);
    }

    /** Returns a new EntryList for the entries in a given list. */
    public static EntryList share(ListBase list) {
      UntypedList untyped = list.getUntypedList();
      int length = untyped.length();
      EntryList result = new EntryList(length);
      // The result receives only the elements that are Entry instances, and nonTyped records
      // whether any other element was skipped.
      boolean nonTyped = false;
      for (int i = 0; i < length; i += 1) {
        Object v = untyped.get(i);
        if (v instanceof Entry)
          result.add((Entry) v);
        else
          nonTyped = true;
      }
      // Both the source list and the nonTyped flag go to shareWith, which decides how the result
      // relates to the source.
      result.shareWith(list, nonTyped);
      return result;
    }

    public final Entry single() {
      return Any_as_data_QueryFunctionMap_Entry.cast(getUntypedList().single());
    }

    public final EntryList slice(int startIndex) {
      // Integer.MAX_VALUE as the end index means "to the end" once endRange normalizes it.
      return slice(startIndex, Integer.MAX_VALUE);
    }

    public final EntryList slice(int startIndex, int endIndex) {
      UntypedList untyped = getUntypedList();
      // startRange and endRange turn the requested bounds into real positions, and their
      // difference sizes the result before addRange copies that span.
      int start = untyped.startRange(startIndex);
      int end = untyped.endRange(endIndex);
      int length = end - start;
      EntryList result = new EntryList(length);
      result.getUntypedList().addRange(untyped, start, end);
      return result;
    }

    public List<Entry> toGeneric() {
      // Wraps this list itself in a GenericList, which iterator also uses.
      return new GenericList<Entry>(this);
    }

  }

}
