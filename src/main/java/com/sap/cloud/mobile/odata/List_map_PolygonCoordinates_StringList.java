/*
 * Applies fun to each line-string ring of self in index order and gathers the strings into a new
 * StringList, one per ring.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_map_PolygonCoordinates_StringList {
public static StringList call(PolygonCoordinates self, Function1<LineStringCoordinates, String> fun) {
	StringList result = new StringList(self.length());
	for (int i = 0, len = self.length(); i < len; ++i) {
		result.add(fun.call(self.get(i)));
	}
	return result;
}
}
