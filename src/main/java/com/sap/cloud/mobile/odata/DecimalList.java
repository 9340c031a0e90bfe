package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered collection of java.math.BigDecimal.
 */
public class DecimalList extends ListBase implements java.lang.Iterable<BigDecimal>
{
	/**
	 * Creates a new empty list.
	 */
	public DecimalList()
	{
		this(4);
	}

	/**
	 * Creates a new empty list.
	 * 
	 * @param initialCapacity
	 *            The initial capacity.
	 */
	public DecimalList(int initialCapacity)
	{
		super(initialCapacity);
	}

	/**
	 * Appends element to end of the list.
	 * 
	 * @param value
	 *            The element.
	 */
	final public void add(final BigDecimal value)
	{
		// Each BigDecimal is stored wrapped as a DecimalValue; the getters unwrap it on read.
		getUntypedList().add(DecimalValue.of(value));
	}

	/**
	 * Appends all elements of list to the end of this.
	 * 
	 * @param list
	 *            The list to append to this.
	 */
	final public void addAll(final DecimalList list)
	{
		// Appends the stored elements of the other list as they are.
		getUntypedList().addAll(list.getUntypedList());
	}

	/**
	 * Appends element to end of the list, and returns this. This method supports
	 * cascaded adds.
	 * 
	 * @param value
	 *            The element.
	 * @return this.
	 */
	final public DecimalList addThis(final BigDecimal value)
	{
		add(value);

		return this;
	}

	/**
	 * Creates a copy of this.
	 * 
	 * @return A copy of this.
	 */
	final public DecimalList copy()
	{
		return this.slice(0);
	}

	/**
	 * Filters this list by a given boolean function.
	 * 
	 * @param booleanFunction
	 *            The given boolean function.
	 * @return A new filtered list.
	 */
	final public DecimalList filter(final Function1<BigDecimal, Boolean> booleanFunction)
	{
		int size = this.length();
		// Capacity is limited to 4 because the number of matches is unknown in advance.
		int initialCapacity = size > 4 ? 4 : size;

		DecimalList resultList = new DecimalList(initialCapacity);

		int mSize = this.length();

		for (int i = 0; i < mSize; ++i)
		{
			BigDecimal item = this.get(i);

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
	final public BigDecimal first()
	{
		// Fails on an empty list.
		return DecimalValue.unwrap(this.getUntypedList().first());
	}

	/**
	 * Initializes a new list with a given list of java.math.BigDecimal values.
	 * 
	 * @param list
	 *            The given list of java.math.BigDecimal values.
	 * @return The new {@code DecimalList}.
	 */
	public static DecimalList from(List<BigDecimal> list)
	{
		// OfDecimal adapts the BigDecimal list, and share then keeps only the DecimalValue items.
		GenericList.OfDecimal generic = new GenericList.OfDecimal(list);

		return DecimalList.share(generic.toAnyList());
	}

	/**
	 * Gets an element at a specific list position.
	 * 
	 * @param index
	 *            The list position.
	 * @return An element at the list position.
	 * @precondition 0 <= index < length
	 */
	final public BigDecimal get(int index)
	{
		return DecimalValue.unwrap(this.getUntypedList().get(index));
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
	final public boolean includes(final BigDecimal value)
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
	final public int indexOf(final BigDecimal value)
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
	final public int indexOf(final BigDecimal value, final int fromIndex)
	{
		// The search value is wrapped too, so matches are made against stored DecimalValue items
		// and depend on how DecimalValue tests equality.
		return this.getUntypedList().indexOf(DecimalValue.of(value), fromIndex);
	}

	/**
	 * Inserts all elements of a list at a given position of this list.
	 * 
	 * @param index
	 *            The target position of this list.
	 * @param list
	 *            The list to be inserted.
	 * @precondition 0 <= index <= length
	 */
	final public void insertAll(int index, final DecimalList list)
	{
		this.getUntypedList().insertAll(index, list.getUntypedList());
	}

	/**
	 * Inserts new as new element at a given position of the list.
	 * 
	 * @param index
	 *            The position of the new element.
	 * @param value
	 *            The new element.
	 * @precondition 0 <= index <= length
	 */
	final public void insertAt(int index, final BigDecimal value)
	{
		this.getUntypedList().insertAt(index, DecimalValue.of(value));
	}

	/**
	 * Gets an iterator over the BigDecimals in this list.
	 * 
	 * @return An iterator over the BigDecimals in this list.
	 */
	@Override
	public Iterator<BigDecimal> iterator()
	{
		return this.toGeneric().iterator();
	}

	/**
	 * Gets the last element of a non-empty list.
	 * 
	 * @return The last element of a non-empty list.
	 * @precondition length > 0
	 */
	final public BigDecimal last()
	{
		return DecimalValue.unwrap(this.getUntypedList().last());
	}

	/**
	 * Gets the last index of an element in this list.
	 * 
	 * @param value
	 *            The given element.
	 * @return The last index of this list, or -1 when the element is not found in
	 *         this list.
	 */
	final public int lastIndexOf(final BigDecimal value)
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
	final public int lastIndexOf(final BigDecimal value, final int fromIndex)
	{
		return this.getUntypedList().lastIndexOf(DecimalValue.of(value), fromIndex);
	}

	/**
	 * Initializes a new list with a given list of java.math.BigDecimal values.
	 * 
	 * @param list
	 *            The given list of {@code java.math.BigDecimal} values.
	 * @return The new {@code DecimalList}.
	 */
	static public DecimalList of(final BigDecimal... list)
	{
		// Capacity matches the array length, so adding never grows the list.
		final DecimalList newList = new DecimalList(list.length);

		for (BigDecimal item : list)
		{
			newList.add(item);
		}

		return newList;
	}

	/**
	 * Replaces an element at a given position of the list.
	 * 
	 * @param index
	 *            The position of the element.
	 * @param value
	 *            The new element.
	 * @precondition 0 <= index < length
	 */
	final public void set(int index, final BigDecimal value)
	{
		this.getUntypedList().set(index, DecimalValue.of(value));
	}

	/**
	 * Shares a list with a given list.
	 * 
	 * @param list
	 *            The given list.
	 * @return The new DecimalList.
	 */
	public static DecimalList share(final ListBase list)
	{
		final UntypedList source = list.getUntypedList();
		int length = source.length();
		final DecimalList shared = new DecimalList(length);
		boolean hasOtherItems = false;

		for (int i = 0; i < length; ++i)
		{
			Object item = source.get(i);

			// Only DecimalValue items are copied in unwrapped form; others set hasOtherItems for
			// shareWith.
			if (item instanceof DecimalValue)
			{
				shared.add(DecimalValue.unwrap(item));
			}
			else
			{
				hasOtherItems = true;
			}
		}

		// Links this list to the source's storage, with the flag saying whether other items were
		// skipped.
		shared.shareWith(list, hasOtherItems);

		return shared;
	}

	/**
	 * Gets the value of the list with just one element.
	 * 
	 * @return The value of the list with just one element.
	 * @precondition length == 1
	 */
	final public BigDecimal single()
	{
		return DecimalValue.unwrap(this.getUntypedList().single());
	}

	/**
	 * Creates a new list from a slice of this.
	 * 
	 * @param startIndex
	 *            The slice start index.
	 * @return The new list.
	 */
	final public DecimalList slice(int startIndex)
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
	final public DecimalList slice(int startIndex, int endIndex)
	{
		UntypedList source = this.getUntypedList();
		// startRange and endRange clamp the requested bounds to the list.
		startIndex = source.startRange(startIndex);
		endIndex = source.endRange(endIndex);

		int length = endIndex - startIndex;
		DecimalList slice = new DecimalList(length);
		slice.getUntypedList().addRange(source, startIndex, endIndex);

		return slice;
	}

	/**
	 * Constructs a new sorted copy of this list.
	 * 
	 * @return A sorted list.
	 */
	public DecimalList sorted()
	{
		// Sorts a copy, so this list keeps its order.
		DecimalList list = this.copy();
		
		list.sort();

		return list;
	}

	/**
	 * Converts this list to a typed ListBase.
	 * 
	 * @return This list as a typed ListBase.
	 */
	@Override
	public ListBase toDynamic()
	{
		// Wraps this list as a DataValueList typed DECIMAL.
		return DataValueList.share(this).withItemType(BasicType.DECIMAL);
	}

	/**
	 * Converts this list to a java.util.List.
	 * 
	 * @return This list as a java.util.List.
	 */
	public java.util.List<BigDecimal> toGeneric()
	{
		// OfDecimal presents the stored DecimalValue items as BigDecimal values.
		return new GenericList.OfDecimal(this);
	}

	/**
	 * Constant instance of the empty collection for use when default initialization
	 * is done.
	 */
	public static final DecimalList empty = new DecimalList(Integer.MIN_VALUE);
}
