/*
 * Applies fun to each coordinate value of self in index order and gathers the strings into a new
 * StringList, one per value.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_map_PointCoordinates_StringList {
public static StringList call(PointCoordinates self, Function1<Double, String> fun) {
	StringList result = new StringList(self.length());
	for (int i = 0, len = self.length(); i < len; ++i) {
		result.add(fun.call(self.get(i)));
	}
	return result;
}
}
