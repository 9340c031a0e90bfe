/*
 * Applies fun to each point of self in index order and gathers the strings into a new StringList,
 * so an empty input gives an empty list.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_map_MultiPointCoordinates_StringList {
public static StringList call(MultiPointCoordinates self, Function1<PointCoordinates, String> fun) {
	StringList result = new StringList(self.length());
	for (int i = 0, len = self.length(); i < len; ++i) {
		result.add(fun.call(self.get(i)));
	}
	return result;
}
}
