/*
 * Walks a map with String keys the same way: next caches the next entry's key and value and
 * returns whether there was one, and the getters read that cache. A false return leaves the
 * previous entry in place.
 */
package com.sap.cloud.mobile.odata.core;

public class MapIteratorFromString
{
	private final java.util.Iterator<java.util.Map.Entry<java.lang.String, java.lang.Object>> _iterator;
	/**
	 * Starts as a non-null String, so getKey returns a String even before the first next.
	 */
	private java.lang.String _key = "";
	private java.lang.Object _value;

	MapIteratorFromString(final java.util.Map<java.lang.String, java.lang.Object> map)
	{
		_iterator = map.entrySet().iterator();
	}

	public final java.lang.String getKey()
	{
		return _key;
	}

	public final java.lang.Object getValue()
	{
		return _value;
	}

	public final boolean next()
	{
		java.util.Iterator<java.util.Map.Entry<java.lang.String, java.lang.Object>> iter = _iterator;

		if (iter.hasNext())
		{
			java.util.Map.Entry<java.lang.String, java.lang.Object> entry = iter.next();

			_key = entry.getKey();
			_value = entry.getValue();

			return true;
		}

		return false;
	}
}
