/*
 * Static helper that removes from one StringSet each value of another, walking the second set's
 * values as a StringList.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;

abstract class Set_removeAll_StringSet
{
	public static void call(
		StringSet set,
		StringSet remove)
	{
		StringList values = remove.values();
		for (int __i = 0, __end = values.length(); __i < __end; __i++)
		{
			// The boolean returned by each remove is handed to Ignore and not used.
			Ignore.valueOf_boolean(set.remove(values.get(__i)));
		}

	}
}
