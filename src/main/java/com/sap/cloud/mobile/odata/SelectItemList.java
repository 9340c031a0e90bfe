package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.UntypedList;

import java.util.Iterator;
import java.util.List;

/**
 * A list of select items.  You get instances of this type from various methods and functions in the library
 * and you can construct them using {@link #of of(...)} and instance methods like
 * {@link #addThis addThis(...)} and {@link #filter filter(...)}.
*/

public class SelectItemList extends ListBase implements Iterable<SelectItem>
{
	/**
	 * Starts with room for four items, the same small default that filter uses as its capacity
	 * cap.
	 */
	public SelectItemList()
	{
		this(4);
	}

	/**
	 * Integer.MIN_VALUE is passed only for the shared empty instance; the base constructor is
	 * expected to treat that value as a sentinel rather than a real capacity.
	 */
	public SelectItemList(int capacity)
	{
		super(capacity);
	}

	/**
	 * Add an item to the end of this list.
	 * @param item item to add
	*/
	public final void add(
		SelectItem item)
	{
		getUntypedList().add(item);
	}

	/**
	 * Add a list of items to the end of this list.
	 * @param list list of items to add
	*/
	public final void addAll(
		SelectItemList list)
	{
		// Items are appended in the order they appear in the given list; the given list is not
		// changed.
		getUntypedList().addAll(list.getUntypedList());
	}

	/** Same as {@link #add add(...)} but returns the list being modified.
	 * @param item item to add
	 * @return list being modified (this instance)
	*/
	public final SelectItemList addThis(
		SelectItem item)
	{
		// Returns this list so that calls can be chained, as in new
		// SelectItemList().addThis(a).addThis(b).
		add(item);
		return this;
	}

	/**
	 * Make a copy of this list.
	 * @return List with same items
	*/
	public final SelectItemList copy()
	{
		// Slicing from position 0 to the end gives a new list with the same items in the same
		// order; later changes to either list do not affect the other.
		return slice(0);
	}

	/**
	 * Filter invokes a function on each item of a list and includes that item in the result if the function returns true.
	 * @param filter Function to return true of false for each item in the list
	 * @return Filtered list of this type
	*/
	public final SelectItemList filter(
		Function1<SelectItem, Boolean> filter)
	{
		int __length = length();
		// The initial capacity is capped at 4 because the number of matches is unknown; for
		// example, a 100-item list starts its result with room for 4, and a 2-item list starts
		// with room for 2.
		int __capacity = __length > 4 ? 4 : __length;
		SelectItemList _filtered = new SelectItemList(__capacity);
		// The length is read once before the loop, so the filter function should not add items to
		// or remove items from this list while it runs.
		for (int _i = 0, __count = length(); _i < __count; _i++)
		{
			SelectItem item = get(_i);
			if (filter.call(item))
			{
				_filtered.add(item);
			}

		}

		return _filtered;
	}

	/**
	 * The first item of a non-empty list.
	 * @return first item in list
	*/
	public final SelectItem first()
	{
		// The list must not be empty.
		return Any_as_data_SelectItem.cast(getUntypedList().first());
	}

	/**
	 * Returns a matching <code>SelectItem</code> if the given property is found under the current selection.  If there
	 * is no matching selection, returns null.
	 *
	 * @param property The property to match
	 * @return the matching selection, or null
	*/
	public SelectItem forProperty(
		Property property)
	{
		for (int _i = 0, __count = this.length(); _i < __count; _i++)
		{
			SelectItem selectItem = get(_i);
			// Matches on the property each item converts to, and returns the first match in list
			// order; items that give no property never match.
			if (NullableObject.hasValue(selectItem.toProperty(), property))
				return selectItem;
		}

		return null;
	}

	/**
	 * Create a list of this type from an ordinary List of suitable items.
	 * @param list list to convert into a list of this type
	 * @return list equivalent to input list
	*/
	public static SelectItemList from(
		List<SelectItem> list)
	{
		// The items are wrapped and then passed through share, so any entry that is not a
		// SelectItem is dropped from the result.
		return share(new GenericList<SelectItem>(list).toAnyList());
	}

	/**
	 * Get the item at a 0-based position in the list.
	 * @param index A valid position in this List
	 * @return item at the position
	*/
	public final SelectItem get(
		int index)
	{
		return Any_as_data_SelectItem.cast(getUntypedList().get(index));
	}

	/**
	 * Returns true if the given property is found anywhere in the current selection.
	 *
	 * @param property The property to match
	 * @return boolean
	*/
	public boolean hasProperty(
		Property property)
	{
		return forProperty(property) != null;
	}

	/**
	 * True if given item is in the list.
	 * @param item The item to search for
	 * @return whether list includes item
	*/
	public final boolean includes(
		SelectItem item)
	{
		// Equality here is whatever the untyped list's indexOf uses.
		return indexOf(item) != -1;
	}

	/**
	 * The 0-based position of an item in the list, or -1 if not found.  This simply invokes
	 * {@link #indexOf(SelectItem,int)} with <code>from=0</code>.
	 * @param item The item to search for
	 * @return Position of item in the list
	*/
	public final int indexOf(
		SelectItem item)
	{
		return indexOf(item, 0);
	}

	/**
	 * The 0-based position of an item in the list, starting at a given position, or -1 if not found.
	 * @param item The item to search for
	 * @param from The minimum first position to check
	 * @return Position of item in the list
	*/
	public final int indexOf(
		SelectItem item,
		int from)
	{
		return getUntypedList().indexOf(item, from);
	}

	/**
	 * Insert a list of items at a given index in this list.  The index must be between 0 and the
	 * current list length, where 0 means insert at the start of the list, <code>length()</code> means append
	 * at the end of the list.  The inserted elements will appear at positions <code>index</code> .. <code>index+list.length()</code>
	 * with other positions being adjusted accordingly.
	 * @param index position in list at which to insert items within the range [0, length]
	 * @param list list of items to insert
	*/
	public final void insertAll(
		int index,
		SelectItemList list)
	{
		getUntypedList().insertAll(index, list.getUntypedList());
	}

	/**
	 * Insert an item at a given index in this list.  The index must be between 0 and the
	 * current list length, where 0 means insert at the start of the list, <code>length()</code> means append
	 * at the end of the list.  The inserted element will appear at position <code>index</code> with
	 * other positions being adjusted accordingly.
	 * @param index position in list at which to insert item within the range [0, length]
	 * @param item item to add
	*/
	public final void insertAt(
		int index,
		SelectItem item)
	{
		getUntypedList().insertAt(index, item);
	}

	/**
	 * Return an iterator over the items in the list.
	 * @return iterator for items
	*/
	@Override
	public Iterator<SelectItem> iterator()
	{
		return toGeneric().iterator();
	}

	/**
	 * The last item of a non-empty list.
	 * @return last item in list
	*/
	public final SelectItem last()
	{
		return Any_as_data_SelectItem.cast(getUntypedList().last());
	}

	/**
	 * The last 0-based position of an item in the list, or -1 if not found.  This simply invokes
	 * {@link #lastIndexOf(SelectItem,int)} with <code>from=Integer.MAX_VALUE</code>.
	 * @param item The item to search for
	 * @return Position of item in the list
	*/
	public final int lastIndexOf(
		SelectItem item)
	{
		// Integer.MAX_VALUE as the start means the search begins at the end of the list whatever
		// its length.
		return lastIndexOf(item, Integer.MAX_VALUE);
	}

	/**
	 * The last 0-based position of an item in the list, starting at a given position, or -1 if not found.
	 * @param item The item to search for
	 * @param from The maximum first position to check
	 * @return Position of item in the list
	*/
	public final int lastIndexOf(
		SelectItem item,
		int from)
	{
		return getUntypedList().lastIndexOf(item, from);
	}

	/**
	 * Construct a list from a fixed number of literal values.
	 * @param vs Array of items to put in the list
	 * @return list containing the given items
	*/
	public static SelectItemList of(
		SelectItem ... vs)
	{
		// The capacity is exactly the number of arguments, so building the list needs no growth;
		// with no arguments the list is empty.
		SelectItemList _new = new SelectItemList(vs.length);
		for (SelectItem v : vs)
		{
			_new.add(v);
		}

		return _new;
	}

	/**
	 * Set the item at a given position in the list.  The index must be within [0, length).
	 * @param index position in list at which to place the new item
	 * @param item new item at that position
	*/
	public final void set(
		int index,
		SelectItem item)
	{
		getUntypedList().set(index, item);
	}

	/**
	 * Create a list of this type by using an untyped list as its implementation.
	 * @param list list to convert into a list of this type
	 * @return list equivalent to input list
	*/
	public static SelectItemList share(
		ListBase list)
	{
		// Only SelectItem entries are copied into the new list; other entries set _revert, which
		// is then passed to shareWith.
		UntypedList _untyped = list.getUntypedList();
		int __length = _untyped.length();
		SelectItemList _new = new SelectItemList(__length);
		// Copy list in case contains items of wrong type
		boolean _revert = false;
		for (int _i = 0; _i < __length; _i++)
		{
			Object item = _untyped.get(_i);
			if (item instanceof SelectItem)
			{
				_new.add((SelectItem)item);
			}
			else
			{
				_revert = true;
			}
		}

		// shareWith is called with the source list and the _revert flag, which is true when at
		// least one entry was dropped.
		_new.shareWith(list, _revert);
		return _new;
	}

	/**
	 * The single item of a single-element list.
	 * @return Single item in list.
	*/
	public final SelectItem single()
	{
		// The list must hold exactly one item.
		return Any_as_data_SelectItem.cast(getUntypedList().single());
	}

	/**
	 * Cut a list into pieces, returning a list starting at a given position.
	 * @param indexFrom Lowest inclusive position to include
	 * @return A new list with items between indexFrom (inclusive) and the end of the
	 * list
	*/
	public final SelectItemList slice(
		int indexFrom)
	{
		// Integer.MAX_VALUE as the end is clamped by endRange, so the slice always runs to the end
		// of the list.
		return slice(indexFrom, Integer.MAX_VALUE);
	}

	/**
	 * Cut a list into pieces, returning a list starting at a given position.
	 * @param indexFrom Lowest inclusive position to include
	 * @param indexTo Highest exclusive position to include
	 * @return A new list with items between indexFrom (inclusive) and indexTo (exclusive)
	*/
	public final SelectItemList slice(
		int indexFrom,
		int indexTo)
	{
		UntypedList data = getUntypedList();
		// startRange and endRange turn the requested bounds into positions in the list; for
		// example, slice(2) on a 5-item list gives positions 2 to 5, a new list of 3 items.
		int __itemFrom = data.startRange(indexFrom);
		int __itemTo = data.endRange(indexTo);
		SelectItemList _new = new SelectItemList(__itemTo - __itemFrom);
		_new.getUntypedList().addRange(data, __itemFrom, __itemTo);
		return _new;
	}

	/**
	 * Return a reference to an equivalent generic list.
	 * @return GenericList with same contents as this list
	*/
	public List<SelectItem> toGeneric()
	{
		// The result is a new wrapper around this list, not a snapshot of its items.
		return new GenericList<SelectItem>(this);
	}

	/**
	 * A shared empty instance built with the Integer.MIN_VALUE sentinel capacity.
	 */
	public static final SelectItemList empty = new SelectItemList(Integer.MIN_VALUE);
}
