/*
 * Orders the list returned by self.copy(), not self, by wrapping cmp in a Comparer that sortWith
 * can use.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function2;

abstract class List_sort_EntitySetList {
public static EntitySetList call(EntitySetList self, Function2<EntitySet, EntitySet, Integer> cmp) {
	List_sort_EntitySetList_ItemComparer comparer = new List_sort_EntitySetList_ItemComparer(cmp);
	EntitySetList result = self.copy();
	result.sortWith(comparer);
	return result;
}
}
