/*
 * Walks a map's entries with a next-then-read pattern. next moves to the next entry and caches its
 * key and value, and getKey and getValue read that cache. Once next returns false, the fields keep
 * the last entry read.
 */
package com.sap.cloud.mobile.odata.core;

public class MapIteratorFromObject
{
	private final java.util.Iterator<java.util.Map.Entry<java.lang.Object, java.lang.Object>> _iterator;
	/**
	 * Hold the entry from the most recent next call that returned true. Both are null before the
	 * first such call.
	 */
	private java.lang.Object _key;
	private java.lang.Object _value;

	MapIteratorFromObject(final java.util.Map<java.lang.Object, java.lang.Object> map)
	{
		_iterator = map.entrySet().iterator();
	}

	/**
	 * The cached key goes through NullableObject.getValue before it is returned.
	 */
	public final java.lang.Object getKey()
	{
		return NullableObject.getValue(_key);
	}

	public final java.lang.Object getValue()
	{
		return _value;
	}

	public final boolean next()
	{
		java.util.Iterator<java.util.Map.Entry<java.lang.Object, java.lang.Object>> iter = _iterator;

		if (iter.hasNext())
		{
			java.util.Map.Entry<java.lang.Object, java.lang.Object> entry = iter.next();

			_key = entry.getKey();
			_value = entry.getValue();

			return true;
		}

		return false;
	}
}
