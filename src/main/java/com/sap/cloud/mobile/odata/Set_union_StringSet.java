/*
 * Forms a union by adding set2's values to set1.copy() and returning that copy.
 */
package com.sap.cloud.mobile.odata;

abstract class Set_union_StringSet
{
	public static StringSet call(
		StringSet set1,
		StringSet set2)
	{
		StringSet r = set1.copy();
		r.addAll(set2);
		return r;
	}
}
