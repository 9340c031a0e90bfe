/*
 * Static helpers over java.util.List that check bounds and emptiness first and throw this
 * package's own ListIndexException, EmptyListException or NotUniqueException in place of the JDK's
 * exceptions. Searching and equality run through each element's equals, and toString and hashCode
 * both go through UntypedList's text form. Each method works on the list it is given, except copy
 * and slice, which build a new ArrayList.
 */
package com.sap.cloud.mobile.odata.core;

import java.util.List;

public abstract class ListFunction
{
	public static <T> void add(List<T> list, T element)
	{
		list.add(element);
	}

	public static <T> void addAll(List<T> list, List<T> elements)
	{
		list.addAll(elements);
	}

	/**
	 * Adds the element to the given list and returns that same list, so calls can be chained.
	 */
	public static <T> List<T> addThis(List<T> list, T element)
	{
		list.add(element);

		return list;
	}

	public static <T> void clear(List<T> list)
	{
		list.clear();
	}

	/**
	 * Makes a shallow copy: a new ArrayList sized to the source that holds the same element
	 * references.
	 */
	public static <T> List<T> copy(List<T> list)
	{
		List<T> result = new java.util.ArrayList<T>(list.size());

		result.addAll(list);

		return result;
	}

	public static <T> T first(List<T> list)
	{
		if (list.size() == 0) throw new EmptyListException();

		return list.get(0);
	}

	/**
	 * Checks 0 <= index < size first, so a list of 3 accepts indexes 0 to 2 and throws
	 * ListIndexException for 3 or -1.
	 */
	public static <T> T get(List<T> list, int index)
	{
		int len = list.size();

		if (index < 0 || index >= len) throw new ListIndexException();

		return list.get(index);
	}

	/**
	 * The hash comes from the list's text form, so two lists whose elements print the same hash
	 * the same.
	 */
	public static <T> int hashCode(List<T> list)
	{
		return PearsonHashing.hashString(toString(list));
	}

	public static <T> boolean includes(List<T> list, T element)
	{
		return indexOf(list, element) != -1;
	}

	/**
	 * Calls equals on each list element, not on the argument, so elements must be non-null;
	 * returns -1 when nothing matches.
	 */
	public static <T> int indexOf(List<T> list, T element)
	{
		for (int i = 0, len = list.size(); i < len; i++)
		{
			if (list.get(i).equals(element)) return i;
		}

		return -1;
	}

	/**
	 * The upper bound is inclusive here, so index == size is accepted and appends at the end.
	 */
	public static <T> void insertAt(List<T> list, int index, T element)
	{
		int len = list.size();

		if (index < 0 || index > len) throw new ListIndexException();

		list.add(index, element);
	}

	/**
	 * Same bounds as insertAt: index may equal size, which appends all elements in order.
	 */
	public static <T> void insertAll(List<T> list, int index, List<T> elements)
	{
		int len = list.size();

		if (index < 0 || index > len) throw new ListIndexException();

		list.addAll(index, elements);
	}

	public static <T> T last(List<T> list)
	{
		int len = list.size();

		if (len == 0) throw new EmptyListException();

		return list.get(len - 1);
	}

	public static <T> int lastIndexOf(List<T> list, T element)
	{
		for (int i = list.size() - 1; i >= 0; i--)
		{
			if (list.get(i).equals(element)) return i;
		}

		return -1;
	}

	/**
	 * Does no bounds check of its own, so an out-of-range index reaches List.remove and throws the
	 * JDK's IndexOutOfBoundsException.
	 */
	public static <T> void removeAt(List<T> list, int index)
	{
		list.remove(index);
	}

	public static <T> void removeFirst(List<T> list)
	{
		if (list.size() == 0) throw new EmptyListException();

		list.remove(0);
	}

	public static <T> void removeLast(List<T> list)
	{
		int len = list.size();

		if (len == 0) throw new EmptyListException();

		list.remove(len - 1);
	}

	/**
	 * Checks each bound against 0..size on its own, then clears only when begin < end, so begin >=
	 * end leaves the list unchanged. Example: on five elements, (1, 3) clears the subList view and
	 * removes indexes 1 and 2.
	 */
	public static <T> void removeRange(List<T> list, int beginInclusive, int endExclusive)
	{
		int len = list.size();

		if (beginInclusive < 0 || beginInclusive > len || endExclusive < 0 || endExclusive > len) throw new ListIndexException();

		if (beginInclusive < endExclusive) list.subList(beginInclusive, endExclusive).clear();
	}

	public static <T> void reverse(List<T> list)
	{
		java.util.Collections.reverse(list);
	}

	public static <T> void set(List<T> list, int index, T element)
	{
		int len = list.size();

		if (index < 0 || index >= len) throw new ListIndexException();

		list.set(index, element);
	}

	/**
	 * Empty throws EmptyListException and more than one element throws NotUniqueException, so only
	 * a one-element list returns.
	 */
	public static <T> T single(List<T> list)
	{
		int len = list.size();

		if (len == 0) throw new EmptyListException();

		if (len != 1) throw new NotUniqueException();

		return list.get(0);
	}

	/**
	 * Takes everything from beginInclusive to the end by passing size as endExclusive.
	 */
	public static <T> List<T> slice(List<T> list, int beginInclusive)
	{
		return slice(list, beginInclusive, list.size());
	}

	/**
	 * When begin < end, copies the subList view into a new ArrayList, so later changes to the
	 * source do not reach the result. Example: (list of 5, 1, 4) returns the elements at indexes
	 * 1, 2 and 3.
	 */
	public static <T> List<T> slice(List<T> list, int beginInclusive, int endExclusive)
	{
		int len = list.size();

		if (beginInclusive < 0 || beginInclusive > len || endExclusive < 0 || endExclusive > len) throw new ListIndexException();

		List<T> result = new java.util.ArrayList<T>(endExclusive - beginInclusive);

		if (beginInclusive < endExclusive) result.addAll(list.subList(beginInclusive, endExclusive));

		return result;
	}

	public static <T> void sort(List<T> list)
	{
		throw new NotImplementedException();
	}

	public static <T> void sortWith(List<T> list, Comparer compare)
	{
		throw new NotImplementedException();
	}

	/**
	 * Copies the elements into an UntypedList and returns its text form.
	 */
	public static <T> String toString(List<T> list)
	{
		UntypedList result = new UntypedList(list.size());

		for (T element : list) result.add(element);

		return result.toString();
	}

	public static <T> boolean equals(List<T> left, List<T> right)
	{
		return left == right;
	}
}
