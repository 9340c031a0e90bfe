package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A typed list of EntityContainer items.
 * <p>
 * The elements can be accessed with a 0-origin index.
 */
public class EntityContainerList extends ListBase implements Iterable<EntityContainer>
{
  /** Shared empty list. */
  public final static EntityContainerList empty = new EntityContainerList(Integer.MIN_VALUE);
  /** Create a new list. The optional initial size parameter may be omitted. */
  public EntityContainerList()
  {
    this(4);
  }

  /** Create a default list and reserve storage for the passed initial size. */
  public EntityContainerList(int initialSize)
  {
    super(initialSize);
  }

  /** Append the passed element to the end of the list, expanding its length by one. */
  public final void add(EntityContainer value)
  {
    this.getUntypedList().add(value);
  }

  /** Append the passed list to the end of this list. */
  public final void addAll(EntityContainerList values)
  {
    this.getUntypedList().addAll(values.getUntypedList());
  }

  /** Append the passed element to the end of the list and then return a reference to this list. */
  public final EntityContainerList addThis(EntityContainer value)
  {
    this.add(value);
    return this;
  }

  /** Returns a copy of this list. */
  public final EntityContainerList copy()
  {
    return this.slice(0);
  }

  /**
   * Returns a new list (preserving type) with only the elements that meet the predicate condition.
   * @param predicate A unary function that takes an element and returns <code>Boolean.TRUE</code> if the element should remain in the result, <code>Boolean.FALSE</code> if not.
   */
  public final EntityContainerList filter(Function1<EntityContainer, Boolean> predicate)
  {
    final int len = this.length();
    // The initial capacity is capped at 4 so that selective filters do not reserve the full
    // length.
    EntityContainerList result = new EntityContainerList(len > 4 ? 4 : len);
    int count = this.length();
    EntityContainer item;
    for (int i = 0; i < count; ++ i)
    {
      item = this.get(i);
      // A null Boolean from the predicate causes a failure when it is unboxed.
      if (predicate.call(item)) result.add(item);
    }
    return result;
  }

  /** Return the first element in the list. */
  public final EntityContainer first()
  {
    return Any_as_data_EntityContainer.cast(this.getUntypedList().first());
  }

  /** Return the list corresponding to the passed list of generic elements. */
  public static EntityContainerList from(List<EntityContainer> values)
  {
    // Elements are routed through share, so only EntityContainer items are kept.
    return share(new GenericList<EntityContainer>(values).toAnyList());
  }

  /** Return the element at the passed index. */
  public final EntityContainer get(int index)
  {
    return Any_as_data_EntityContainer.cast(this.getUntypedList().get(index));
  }

  /** Return the comparer for sorts. */
  public Comparer getComparer()
  {
    return SortBy.singleton;
  }

  /** Check if the list contains the given element. */
  public final boolean includes(EntityContainer element)
  {
    return this.indexOf(element) != -1;
  }

  /** Search for an element in the list and return the index of the first occurrence. */
  public final int indexOf(EntityContainer element)
  {
    return this.indexOf(element, 0);
  }

  /** Search for an element in the list starting at the given index and return the index of the first occurrence. */
  public final int indexOf(EntityContainer element, int from)
  {
    return this.getUntypedList().indexOf(element, from);
  }

  /** Insert all the passed list into this list starting at the given index. */
  public final void insertAll(int index, EntityContainerList values)
  {
    this.getUntypedList().insertAll(index, values.getUntypedList());
  }

  /** Insert the passed value at the passed index. */
  public final void insertAt(int index, EntityContainer value)
  {
    this.getUntypedList().insertAt(index, value);
  }

  /**
   * Returns an iterator that may be used to process all elements one by one.
   */
  @Override
  public Iterator<EntityContainer> iterator()
  {
    return toGeneric().iterator();
  }

  /** Return the last element in the list. */
  public final EntityContainer last()
  {
    return Any_as_data_EntityContainer.cast(this.getUntypedList().last());
  }

  /** Search for an element in the list in reverse order and return the index of the first occurrence. */
  public final int lastIndexOf(EntityContainer element)
  {
    // Searching starts from Integer.MAX_VALUE, which the untyped list is given to clamp to the
    // end.
    return this.lastIndexOf(element, Integer.MAX_VALUE);
  }

  /** Search for an element in the list in reverse order starting at the given index and return the index of the first occurrence. */
  public final int lastIndexOf(EntityContainer element, int from)
  {
    return this.getUntypedList().lastIndexOf(element, from);
  }

  /** Create a list of the passed optional EntityContainers. */
  public static EntityContainerList of(EntityContainer... values)
  {
    // Null arguments are added as they are; the size of the array only reserves capacity.
    EntityContainerList result = new EntityContainerList(values.length);
    for (EntityContainer item : values)
    {
      result.add(item);
    }
    return result;
  }

  /** Set the item at the passed index to the passed value. */
  public final void set(int index, EntityContainer value)
  {
    this.getUntypedList().set(index, value);
  }

  /** Return the list corresponding to the passed generic list of untyped objects. Not all may be the expected type; those that do not match are ignored. */
  public static EntityContainerList share(ListBase values)
  {
    UntypedList orig = values.getUntypedList();
    int len = orig.length();
    EntityContainerList result = new EntityContainerList(len);
    boolean skipped = false;
    Object item;
    for (int i = 0; i < len; ++ i)
    {
      item = orig.get(i);
      if (item instanceof EntityContainer)
      {
        result.add((EntityContainer)item);
      }
      else
      {
        skipped = true;
      }
    }
    // Called after filtering, so the result's own items are already in place.
    result.shareWith(values, skipped);
    return result;
  }

  /** Check that the list has a single element and return its value. */
  public final EntityContainer single()
  {
    return Any_as_data_EntityContainer.cast(this.getUntypedList().single());
  }

  /** Return a copy of that part of the list between the passed index and the end of this list. Using 0 for start will simply copy all of the list. */
  public final EntityContainerList slice(int start)
  {
    return this.slice(start, Integer.MAX_VALUE);
  }

  /** Return a copy of that part of the list between the passed start and end indices. If the value for end is greater than the current length, the elements are copied from start to the end of the list. */
  public final EntityContainerList slice(int start, int end)
  {
    UntypedList orig = this.getUntypedList();
    // Start and end are normalized by the untyped list, so a large end such as Integer.MAX_VALUE
    // copies to the end.
    int s = orig.startRange(start);
    int e = orig.endRange(end);
    EntityContainerList result = new EntityContainerList(e - s);
    result.getUntypedList().addRange(orig, s, e);
    return result;
  }

  /** Return a sorted copy of this list. Does not affect the original list, because it is working with a copy. */
  public EntityContainerList sorted()
  {
    EntityContainerList copy = this.copy();
    // The copy is sorted with getComparer, which orders containers by name.
    copy.sort();
    return copy;
  }

  /** Return a list with the generic element types. */
  public List<EntityContainer> toGeneric()
  {
    return new GenericList<EntityContainer>(this);
  }


  static class SortBy extends Comparer
  {
    public final static SortBy singleton = new SortBy();
    public int compare(Object a, Object b)
    {
      EntityContainer left = Any_as_data_EntityContainer.cast(a);
      EntityContainer right = Any_as_data_EntityContainer.cast(b);
      // Orders by name, which equals the local name; containers with null entries would fail here.
      return StringFunction.compareTo(left.getName(), right.getName());
    }

  }

}
