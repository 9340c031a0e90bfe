package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * An ordered collection of DayTimeDuration.
 */
public class DayTimeDurationList extends ListBase implements java.lang.Iterable<DayTimeDuration>
{
	/**
	 * Creates a new empty list.
	 */
	public DayTimeDurationList()
	{
		// With no argument the capacity starts at 4.
		this(4);
	}

	/**
	 * Creates a new empty list.
	 * 
	 * @param initialCapacity
	 *            The initial capacity.
	 */
	public DayTimeDurationList(int initialCapacity)
	{
		super(initialCapacity);
	}

	/**
	 * Appends element to end of the list.
	 * 
	 * @param dayTimeDuration
	 *            The element.
	 */
	final public void add(final DayTimeDuration dayTimeDuration)
	{
		// Elements are stored as they are; the typed getters cast them back on read.
		getUntypedList().add(dayTimeDuration);
	}

	/**
	 * Appends all elements of list to the end of this.
	 * 
	 * @param list
	 *            The list to append to this.
	 */
	final public void addAll(final DayTimeDurationList list)
	{
		getUntypedList().addAll(list.getUntypedList());
	}

	/**
	 * Appends element to end of the list, and returns this. This method supports
	 * cascaded adds.
	 * 
	 * @param dayTimeDuration
	 *            The element.
	 * @return this.
	 */
	final public DayTimeDurationList addThis(final DayTimeDuration dayTimeDuration)
	{
		add(dayTimeDuration);

		return this;
	}

	/**
	 * Creates a copy of this.
	 * 
	 * @return A copy of this.
	 */
	final public DayTimeDurationList copy()
	{
		// A slice from index 0 to the end, giving a new list with the same elements.
		return this.slice(0);
	}

	/**
	 * Filters this list by a given boolean function.
	 * 
	 * @param booleanFunction
	 *            The given boolean function.
	 * @return A new filtered list.
	 */
	final public DayTimeDurationList filter(final Function1<DayTimeDuration, Boolean> booleanFunction)
	{
		int size = this.length();
		// Capacity is limited to 4 because the number of matches is unknown in advance.
		int initialCapacity = size > 4 ? 4 : size;

		DayTimeDurationList resultList = new DayTimeDurationList(initialCapacity);

		int mSize = this.length();

		for (int i = 0; i < mSize; ++i)
		{
			DayTimeDuration item = this.get(i);

			// Elements are kept in their original order.
			if (booleanFunction.call(item))
				resultList.add(item);
		}

		return resultList;
	}

	/**
	 * Gets the first element of a non-empty list.
	 * 
	 * @return The first element of a non-empty list.
	 * @precondition length > 0
	 */
	final public DayTimeDuration first()
	{
		// Fails when the list is empty, or when the element cannot be cast.
		return Any_as_data_DayTimeDuration.cast(this.getUntypedList().first());
	}

	/**
	 * Creates a new list with a given list of {@code DayTimeDuration} values.
	 * 
	 * @param javaList
	 *            The given list of {@code DayTimeDuration} values.
	 * @return The new DayTimeDurationList.
	 */
	public static DayTimeDurationList from(final List<DayTimeDuration> javaList)
	{
		final GenericList<DayTimeDuration> generic = new GenericList<DayTimeDuration>(javaList);

		// The Java list is turned into an untyped list and then wrapped by share.
		return DayTimeDurationList.share(generic.toAnyList());
	}

	/**
	 * Gets an element at a specific list position.
	 * 
	 * @param listIndex
	 *            The list position.
	 * @return An element at the list position.
	 * @precondition 0 <= index < length
	 */
	final public DayTimeDuration get(int listIndex)
	{
		return Any_as_data_DayTimeDuration.cast(this.getUntypedList().get(listIndex));
	}

	/**
	 * Answers {@code true} when this list contains the given value; or, otherwise,
	 * {@code false}.
	 * 
	 * @param value
	 *            The given value.
	 * @return {@code true} when this list contains the given value; or, otherwise,
	 *         {@code false}.
	 */
	final public boolean includes(final DayTimeDuration value)
	{
		return this.indexOf(value) != -1;
	}

	/**
	 * Gets the index of an element in this list.
	 * 
	 * @param value
	 *            The given element.
	 * @return The index of this list, or {@code -1} when the element is not found in
	 *         this list.
	 */
	final public int indexOf(final DayTimeDuration value)
	{
		return this.indexOf(value, 0);
	}

	/**
	 * Gets the index of an element in this list.
	 * 
	 * @param value
	 *            The given element.
	 * @param fromIndex
	 *            The index in this list where to start searching for the element.
	 * @return The index of this list, or {@code -1} when the element is not found in
	 *         this list.
	 * @precondition 0 <= fromIndex < length
	 */
	final public int indexOf(final DayTimeDuration value, final int fromIndex)
	{
		return this.getUntypedList().indexOf(value, fromIndex);
	}

	/**
	 * Inserts all elements of a list at a given position of this list.
	 * 
	 * @param listIndex
	 *            The target position of this list.
	 * @param list
	 *            The list to be inserted.
	 * @precondition 0 <= listIndex <= length
	 */
	final public void insertAll(int listIndex, final DayTimeDurationList list)
	{
		this.getUntypedList().insertAll(listIndex, list.getUntypedList());
	}

	/**
	 * Inserts new as new element at a given position of the list.
	 * 
	 * @param listIndex
	 *            The position of the new element.
	 * @param dayTimeDuration
	 *            The new element.
	 * @precondition 0 <= listIndex <= length
	 */
	final public void insertAt(int listIndex, final DayTimeDuration dayTimeDuration)
	{
		this.getUntypedList().insertAt(listIndex, dayTimeDuration);
	}

	/**
	 * Gets an iterator over the DayTimeDurations in this list.
	 * 
	 * @return An iterator over the DayTimeDurations in this list.
	 */
	@Override
	public Iterator<DayTimeDuration> iterator()
	{
		return this.toGeneric().iterator();
	}

	/**
	 * Gets the last element of a non-empty list.
	 * 
	 * @return The last element of a non-empty list.
	 * @precondition length > 0
	 */
	final public DayTimeDuration last()
	{
		return Any_as_data_DayTimeDuration.cast(this.getUntypedList().last());
	}

	/**
	 * Gets the last index of an element in this list.
	 * 
	 * @param value
	 *            The given element.
	 * @return The last index of this list, or -1 when the element is not found in
	 *         this list.
	 */
	final public int lastIndexOf(final DayTimeDuration value)
	{
		// Integer.MAX_VALUE as the start searches from the end of the list.
		return lastIndexOf(value, java.lang.Integer.MAX_VALUE);
	}

	/**
	 * Gets the last index of an element in this list.
	 * 
	 * @param value
	 *            The given element.
	 * @param fromIndex
	 *            The index in this list where to start searching for the element.
	 * @return The last index of this list, or -1 when the element is not found in
	 *         this list.
	 * @precondition 0 <= fromIndex < length
	 */
	final public int lastIndexOf(final DayTimeDuration value, final int fromIndex)
	{
		return this.getUntypedList().lastIndexOf(value, fromIndex);
	}

	/**
	 * Creates a new list with a given array of {@code DayTimeDuration} values.
	 * 
	 * @param dayTimeDurationArray
	 *            The given array of {@code DayTimeDuration} values.
	 * @return The new {@code DayTimeDurationList}.
	 */
	static public DayTimeDurationList of(final DayTimeDuration... dayTimeDurationArray)
	{
		// Capacity matches the array length, so adding never grows the list.
		final DayTimeDurationList list = new DayTimeDurationList(dayTimeDurationArray.length);

		for (DayTimeDuration dayTimeDuration : dayTimeDurationArray)
		{
			list.add(dayTimeDuration);
		}

		return list;
	}

	/**
	 * Replaces an element at a given position of the list.
	 * 
	 * @param listIndex
	 *            The position of the element.
	 * @param dayTimeDuration
	 *            The new element.
	 * @precondition 0 <= listIndex < length
	 */
	final public void set(int listIndex, final DayTimeDuration dayTimeDuration)
	{
		this.getUntypedList().set(listIndex, dayTimeDuration);
	}

	/**
	 * Shares a list with a given list.
	 * 
	 * @param list
	 *            The given list.
	 * @return The new DayTimeDurationList.
	 */
	public static DayTimeDurationList share(final ListBase list)
	{
		// Builds a typed view of another list's elements, keeping only DayTimeDuration items.
		final UntypedList source = list.getUntypedList();
		int length = source.length();
		final DayTimeDurationList shared = new DayTimeDurationList(length);
		boolean hasOtherItems = false;

		for (int i = 0; i < length; ++i)
		{
			Object item = source.get(i);

			if (item instanceof DayTimeDuration)
			{
				shared.add((DayTimeDuration) item);
			}
			else
			{
				// Records that some items were skipped, so shareWith can tell this view does not
				// hold every element of the source.
				hasOtherItems = true;
			}
		}

		shared.shareWith(list, hasOtherItems);

		return shared;
	}

	/**
	 * Gets the value of the list with just one element.
	 * 
	 * @return The value of the list with just one element.
	 * @precondition length == 1
	 */
	final public DayTimeDuration single()
	{
		return Any_as_data_DayTimeDuration.cast(this.getUntypedList().single());
	}

	/**
	 * Creates a new list from a slice of this.
	 * 
	 * @param startIndex
	 *            The slice start index.
	 * @return The new list.
	 */
	final public DayTimeDurationList slice(int startIndex)
	{
		return slice(startIndex, java.lang.Integer.MAX_VALUE);
	}

	/**
	 * Creates a new list from a slice of this.
	 * 
	 * @param startIndex
	 *            The slice start index.
	 * @param endIndex
	 *            The slice end index.
	 * @return The new list.
	 */
	final public DayTimeDurationList slice(int startIndex, int endIndex)
	{
		UntypedList source = this.getUntypedList();
		// startRange and endRange clamp the requested bounds to the list, so Integer.MAX_VALUE
		// means "to the end".
		startIndex = source.startRange(startIndex);
		endIndex = source.endRange(endIndex);

		int length = endIndex - startIndex;
		DayTimeDurationList slice = new DayTimeDurationList(length);
		slice.getUntypedList().addRange(source, startIndex, endIndex);

		return slice;
	}

	/**
	 * Converts this list to a typed ListBase.
	 * 
	 * @return This list as a typed ListBase.
	 */
	@Override
	public ListBase toDynamic()
	{
		// Wraps this list as a DataValueList typed DAY_TIME_DURATION.
		return DataValueList.share(this).withItemType(BasicType.DAY_TIME_DURATION);
	}

	/**
	 * Converts this list to a java.util.List.
	 * 
	 * @return This list as a java.util.List.
	 */
	public java.util.List<DayTimeDuration> toGeneric()
	{
		// GenericList wraps this list as a java.util.List.
		return new GenericList<DayTimeDuration>(this);
	}

	/**
	 * Constant instance of the empty collection for use when default initialization
	 * is done.
	 */
	public static final DayTimeDurationList empty = new DayTimeDurationList(java.lang.Integer.MIN_VALUE);

}
