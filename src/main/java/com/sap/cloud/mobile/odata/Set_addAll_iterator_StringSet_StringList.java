/*
 * Static helper that adds each string of a StringList to a StringSet, in list order.
 */
package com.sap.cloud.mobile.odata;

abstract class Set_addAll_iterator_StringSet_StringList
{
	public static void call(
		StringSet set,
		StringList list)
	{
		for (int _i = 0, _end = list.length(); _i < _end; _i++)
		{
			set.add(list.get(_i));
		}

	}
}
