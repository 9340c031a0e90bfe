package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UntypedSet;

/**
 * An unordered collection of values, that is, a collection with no duplicates.
 * This is an abstract class that is extended by typed set classes.
*/

public abstract class SetBase extends DataValue
{
	/**
	 * Integer.MIN_VALUE skips creating a new set, and the field keeps UntypedSet.empty.
	 */
	public SetBase(int cap)
	{
		if (cap != Integer.MIN_VALUE)
		{
			_untyped = new UntypedSet(cap);
		}

	}

	/**
	 * Remove all items from the set.
	*/
	public void clear()
	{
		_untyped.clear();
	}

	/**
	 * For <code>SetBase</code> this function provides the specific data type.  This is used
	 * to support metadata driven programming where the data types of property values need to
	 * be determined dynamically.
	 * @return data type category
	*/
	@Override
	public DataType getDataType()
	{
		return CollectionDataType.SET;
	}

	public final UntypedSet getUntypedSet()
	{
		return _untyped;
	}

	/**
	 * True if the set has no items.
	 * @return true if collection has no items
	*/
	public final boolean isEmpty()
	{
		return _untyped.isEmpty();
	}

	/**
	 * True if the set is mutable.
	 * @return true if collection is mutable
	*/
	public final boolean isMutable()
	{
		return _untyped.isMutable();
	}

	/**
	 * True if the set has at least one item.
	 * @return true if collection is not empty
	*/
	public final boolean isNotEmpty()
	{
		return _untyped.isNotEmpty();
	}

	/**
	 * Delegates to the underlying set; isMutable reports the result.
	 */
	public void makeImmutable()
	{
		_untyped.makeImmutable();
	}

	/**
	 * Get the number of unique items in the set.
	 * @return number of items in the set
	*/
	public final int size()
	{
		return _untyped.size();
	}

	@Override
	public String toString()
	{
		return _untyped.toString();
	}

	/**
	 * The initial value is the shared empty set, which remains in place only when the constructor
	 * is given the Integer.MIN_VALUE sentinel.
	 */
	private UntypedSet _untyped = UntypedSet.empty;
}
