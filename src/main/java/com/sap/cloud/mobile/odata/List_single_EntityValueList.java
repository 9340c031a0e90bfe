/*
 * Finds the single item of self that predicate accepts and returns null when no item matches.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.Function1;

abstract class List_single_EntityValueList {
public static EntityValue call(EntityValueList self, Function1<EntityValue, Boolean> predicate) {
	EntityValue result = null;
	// The loop does not stop at the first match, so predicate runs on every item.
	for (int i = 0, len = self.length(); i < len; ++i) {
		EntityValue item = self.get(i);
		if (predicate.call(item)) {
			if (result != null) {
				// A second match is reported through Assert.error instead of silently keeping the
				// first match.
				Assert.error("Multiple matching items for List.single!");
			}
			result = item;
		}
	}
	return result;
}
}
