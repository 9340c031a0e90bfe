package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * This class represents a list of XmlElement.
 */

public class XmlElementList extends ListBase implements Iterable<XmlElement>
{
  /**
   * Create new list with an initial capacity of 4 entries.
   */
  public XmlElementList()
  {
    // Create a new list with an initial capacity of 4 entries.
    this(4);
  }

  /**
   * Create new list with an initial capacity.
   *
   * @param initialCapacity
   *          The initial capacity.
   */
  public XmlElementList(int initialCapacity)
  {
    super(initialCapacity);
  }

  /**
   * Add entry to end of list.
   *
   * @param element
   *          New entry to be added to this list.
   */
  public final void add(XmlElement element)
  {
    getUntypedList().add(element);
  }

  /**
   * Add entries from another list to end of this list.
   *
   * @param other
   *          List of entries to be added to this list.
   */
  public final void addAll(XmlElementList other)
  {
    getUntypedList().addAll(other.getUntypedList());
  }

  /**
   * Method added to support a more fluent programming style.
   *
   * @param element
   *          New element to be added.
   * @return Self for repeated use.
   */
  public final XmlElementList addThis(XmlElement element)
  {
    add(element);
    return this;
  }

  /**
   * Create a new list that is a copy of this.
   *
   * @return New list that is a copy of this one.
   */
  public final XmlElementList copy()
  {
    return slice(0);
  }

  /**
   * Create a new list that includes only those entries that match the provided
   * predicate function.
   *
   * @param predicate
   *          A function that returns a boolean result. See declaration.
   * @return A new list with only those entries that match the predicate.
   */
  public final XmlElementList filter(Function1<XmlElement, Boolean> predicate)
  {
    int n = length();
    // The capacity is capped at 4 because the number of matches is unknown before filtering.
    int initialCapacity = n < 4 ? n : 4;
    XmlElementList result = new XmlElementList(initialCapacity);
    int n1 = length();

    for (int i = 0; i < n1; i++)
    {
      XmlElement element = get(i);
      if (predicate.call(element))
        result.add(element);
    }

    return result;
  }

  /**
   * Return the first (or zeroth) entry.
   *
   * @return First (or zeroth) entry.
   */
  public final XmlElement first()
  {
    return Any_as_xml_XmlElement.cast(getUntypedList().first());
  }

  /**
   * Builds a list from a java.util.List through share, so any entry that is not an XmlElement is
   * left out.
   */
  public static XmlElementList from(List<XmlElement> from)
  {
    return share(new GenericList<>(from).toAnyList());
  }

  /**
   * Return entry at the index position.
   *
   * @param index
   *          A zero-based index position.
   * @return List entry at the provided index position.
   */
  public final XmlElement get(int index)
  {
    return Any_as_xml_XmlElement.cast(getUntypedList().get(index));
  }

  /**
   * Test if object is found in list.
   *
   * @param object
   *          Object to be tested.
   * @return Logical flag of whether object is found in list.
   */
  public final boolean includes(XmlElement object)
  {
    return indexOf(object) != -1;
  }

  /**
   * Obtain index position where object can be found within its parent list.
   *
   * @param object
   *          Object to be searched for.
   * @return Index position where the object can be found, or -1 if it is not found.
   */
  public final int indexOf(XmlElement object)
  {
    return indexOf(object, 0);
  }

  /**
   * Obtain index position where object can be found within its parent list and
   * following a start position.
   *
   * @param object
   *          Object to be searched for.
   * @param start
   *          Start index position for the search operation.
   * @return Index position where the object can be found.
   */
  public final int indexOf(XmlElement object, int start)
  {
    return getUntypedList().indexOf(object, start);
  }

  /**
   * Insert entries from another list into the middle of list.
   *
   * @param position
   *          Index position within list where new entries are added.
   * @param other
   *          List of entries to be added to this list.
   */
  public final void insertAll(int position, XmlElementList other)
  {
    getUntypedList().insertAll(position, other.getUntypedList());
  }

  /**
   * Insert entries into the middle of list.
   *
   * @param position
   *          Index position within list where new entries are added.
   * @param object
   *          Object to be inserted.
   */
  public final void insertAt(int position, XmlElement object)
  {
    getUntypedList().insertAt(position, object);
  }

  @Override
  public Iterator<XmlElement> iterator()
  {
    return toGeneric().iterator();
  }

  /**
   * Return the last entry.
   *
   * @return Last entry.
   */
  public final XmlElement last()
  {
    return Any_as_xml_XmlElement.cast(getUntypedList().last());
  }

  /**
   * Obtain last index position where object can be found within its parent list.
   *
   * @param object
   *          Object to be searched for.
   * @return Index position where the object can be found.
   */
  public final int lastIndexOf(XmlElement object)
  {
    return lastIndexOf(object, Integer.MAX_VALUE);
  }

  /**
   * Obtain last index position where object can be found within its parent list.
   * The end parameter value can be used to limit the search to earlier positions
   * in the list.
   *
   * @param object
   *          Object to be searched for.
   * @param end
   *          End index position for the search operation.
   * @return Index position where the object can be found.
   */
  public final int lastIndexOf(XmlElement object, int end)
  {
    return getUntypedList().lastIndexOf(object, end);
  }

  public static XmlElementList of(XmlElement... objects)
  {
    XmlElementList result = new XmlElementList(objects.length);

    for (XmlElement object : objects)
      result.add(object);

    return result;
  }

  /**
   * Set the entry value at the index position in list.
   *
   * @param position
   *          Index position within list.
   * @param object
   *          The object replacing any previous entry in the list.
   */
  public final void set(int position, XmlElement object)
  {
    getUntypedList().set(position, object);
  }

  /**
   * Builds a typed view over another list's entries. Entries that are not XmlElement are left out
   * here, and containsOthers is passed to shareWith so it knows the lists differ.
   */
  public static XmlElementList share(ListBase from)
  {
    UntypedList list = from.getUntypedList();
    int n = list.length();
    XmlElementList result = new XmlElementList(n);
    boolean containsOthers = false;

    for (int i = 0; i < n; i++)
    {
      Object value = list.get(i);
      if (value instanceof XmlElement)
        result.add((XmlElement)value);
      else
        containsOthers = true;
    }

    result.shareWith(from, containsOthers);
    return result;
  }

  /**
   * Return first (or zeroth) entry if it is the single entry in the list.
   *
   * @return Single entry in list.
   */
  public final XmlElement single()
  {
    return Any_as_xml_XmlElement.cast(getUntypedList().single());
  }

  /**
   * Create a new list formed from this list and starting at the start position.
   *
   * @param start
   *          Start index position for the slice.
   * @return New list formed from this list starting at the start index position.
   */
  public final XmlElementList slice(int start)
  {
    return slice(start, Integer.MAX_VALUE);
  }

  /**
   * Create a new list formed from this list and starting at the start position
   * and ending at end position.
   *
   * @param start
   *          Start index position for the slice.
   * @param end
   *          Ending position for the slice, excluded from the result.
   * @return New list formed from this list extracted from the given index positions.
   */
  public final XmlElementList slice(int start, int end)
  {
    // startRange and endRange clamp start and end to the list, so slice(0, Integer.MAX_VALUE)
    // copies everything.
    UntypedList newUntypedList = getUntypedList();
    int startRange = newUntypedList.startRange(start);
    int endRange = newUntypedList.endRange(end);
    XmlElementList newList = new XmlElementList(endRange - startRange);
    newList.getUntypedList().addRange(newUntypedList, startRange, endRange);
    return newList;
  }

  public List<XmlElement> toGeneric()
  {
    return new GenericList<>(this);
  }

  /**
   * Shared empty instance, created with the sentinel capacity Integer.MIN_VALUE.
   */
  public static final XmlElementList empty = new XmlElementList(Integer.MIN_VALUE);
}
