/*
 * Wraps one QueryFilter as a TransformValue. Instances come only from of, because the constructor
 * is private. getQueryFilter returns the field through CheckProperty.isDefined, under the name
 * queryFilter.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

public class FilterTransform extends TransformValue {
	private QueryFilter queryFilter_;

	private FilterTransform() {
	}

	public final QueryFilter getQueryFilter() {
		return (QueryFilter) CheckProperty.isDefined(this, "queryFilter", queryFilter_);
	}

	public static FilterTransform of(QueryFilter queryFilter) {
		return _new1(queryFilter);
	}

	private static FilterTransform _new1(QueryFilter queryFilter_) {
		FilterTransform _o = new FilterTransform();
		_o.queryFilter_ = queryFilter_;
		return _o;
	}

}
