/*
 * Applies fun to each polygon of self in index order and gathers the strings into a new
 * StringList, so an empty input gives an empty list.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_map_MultiPolygonCoordinates_StringList {
public static StringList call(MultiPolygonCoordinates self, Function1<PolygonCoordinates, String> fun) {
	StringList result = new StringList(self.length());
	for (int i = 0, len = self.length(); i < len; ++i) {
		result.add(fun.call(self.get(i)));
	}
	return result;
}
}
