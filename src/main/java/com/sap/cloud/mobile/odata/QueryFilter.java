/*
 * Wraps a single DataValue as a filter expression so callers can chain and, or and not, which hand
 * off to QueryOperator and come back as new QueryFilter objects. from reuses an existing
 * QueryFilter or wraps any other value, and find walks nested AND calls inside the wrapped value
 * to pull out the operand compared with a given property.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.NullableObject;

/**
 * Convenience wrapper for query filter values.
 */
@SuppressWarnings("ucd")
public class QueryFilter extends DataValue {

	public QueryFilter and(DataValue other) {
		return QueryOperator.and(this, other);
	}

	/**
	 * Recursively searches AND-combined comparisons for one that uses the given
	 * operator on the given property, and returns the value it is compared with.
	 */
	public DataValue find(Property property, int operatorCode) {
		// Only a two-argument QueryOperatorCall is examined; any other wrapped value, or a call
		// with another argument count, falls through to the null result.
		DataValue value = this.getValue();
		if (value instanceof QueryOperatorCall) {
			QueryOperatorCall call = (QueryOperatorCall) value;
			if (call.getCallArguments().length() == 2) {
				DataValue left = call.getCallArguments().getNullable(0);
				DataValue right = call.getCallArguments().getNullable(1);
				final int code = call.getQueryOperator().getCode();
				// 7: AND operator code
				if (code == 7) {
					// Left is searched before right, so the left-most match in an AND chain wins;
					// for (A op1 x) AND (B op2 y), find(B, code of op2) gets null from the left
					// branch and then y from the right.
					if (left != null) {
						DataValue found = QueryFilter.from(left).find(property, operatorCode);
						if (found != null) {
							return found;
						}
					}
					if (right != null) {
						DataValue found = QueryFilter.from(right).find(property, operatorCode);
						if (found != null) {
							return found;
						}
					}
				} else if (code == operatorCode) {
					// The comparison may be written either way round: a basic-typed operand on one
					// side is returned when the other side is the same Property object or a
					// DataPath with no parent whose defined property matches; paths that have a
					// parent path are not matched.
					if (left != null && left.getDataType().isBasic()) {
						if (NullableObject.getValue(right) == property) {
							return left;
						} else if (right instanceof DataPath) {
							DataPath path = (DataPath) right;
							if (path.getParentPath() == null
									&& NullableObject.hasValue(path.getDefinedProperty(), property)) {
								return left;
							}
						}
					}
					if (right != null && right.getDataType().isBasic()) {
						if (NullableObject.getValue(left) == property) {
							return right;
						} else if (left instanceof DataPath) {
							DataPath path = (DataPath) left;
							if (path.getParentPath() == null
									&& NullableObject.hasValue(path.getDefinedProperty(), property)) {
								return right;
							}
						}
					}
				}
			}
		}
		return null;
	}

	public static QueryFilter from(DataValue data) {
		// Reusing an existing QueryFilter keeps a filter from being wrapped inside another filter.
		return data instanceof QueryFilter ? (QueryFilter) data : QueryFilter._new(data);
	}

	@Override
	public DataType getDataType() {
		return QueryDataType.QUERY_FILTER;
	}

	public final DataValue getValue() {
		return (DataValue) CheckProperty.isDefined(this, "value", value_);
	}

	public QueryFilter not() {
		return QueryOperator.not(this);
	}

	public QueryFilter or(DataValue other) {
		return QueryOperator.or(this, other);
	}

	public final void setValue(DataValue value) {
		value_ = value;
	}

	@Override
	public String toString() {
		return CharBuffer.join3("{\"@type\":\"QueryFilter\",\"value\":", ConvertDataValue.toJSON(getValue()), "}");
	}

	private static QueryFilter _new(DataValue arg1) {
		QueryFilter obj = new QueryFilter();
		obj.setValue(arg1);
		return obj;
	}

	private DataValue value_;

}
