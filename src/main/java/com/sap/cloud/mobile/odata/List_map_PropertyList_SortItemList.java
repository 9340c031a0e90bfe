/*
 * Turns each Property of self, in index order, into a SortItem through fun and returns those items
 * as a new SortItemList.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_map_PropertyList_SortItemList {
public static SortItemList call(PropertyList self, Function1<Property, SortItem> fun) {
	SortItemList result = new SortItemList(self.length());
	for (int i = 0, len = self.length(); i < len; ++i) {
		result.add(fun.call(self.get(i)));
	}
	return result;
}
}
