/*
 * Builds a grouping transformation. The static groupBy factories record the property paths to
 * group by, and the fluent aggregate and transform calls append aggregations and nested
 * transformations to one shared list that is applied to each group. Every appending call goes
 * through addApply, so values keep the order in which the calls were made, and each call returns
 * the same instance for chaining.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

public class GroupTransform extends TransformValue {

	/**
	 * Add the value to be applied. This method creates the internal list when first called.
	 */
	private GroupTransform addApply(TransformValue value) {
		// The list is created on the first value, so a transform with no aggregations or
		// transformations keeps a null list rather than an empty one.
		TransformValueList trans = getTransformValues();

		if (trans == null) {
			trans = new TransformValueList().addThis(value);
			setTransformValues(trans);
		}
		else {
			trans.add(value);
		}

		return this;
	}

	public GroupTransform aggregate(AggregateValue... method) {
		AggregateValueList result = new AggregateValueList(method.length);
		for (AggregateValue v : method) {
			result.add(v);
		}
		// The varargs are gathered into a list first so both entry points share the appending loop
		// in aggregateList.
		return aggregateList(result);
	}
	
	public GroupTransform aggregateList(com.sap.cloud.mobile.odata.AggregateValueList method) {
		int count = method.length();
		for (int i = 0; i < count; i++) {
			// Aggregates go into the same list as transformations, so aggregate(a).transform(t)
			// yields the list [a, t].
			addApply(method.get(i));
		}
		return this;
	}

	public GroupTransform transform(TransformValue... method) {
		TransformValueList result = new TransformValueList(method.length);
		for (TransformValue v : method) {
			result.add(v);
		}
		return transformList(result);
	}
	
	public GroupTransform transformList(com.sap.cloud.mobile.odata.TransformValueList method) {
		int count = method.length();
		for (int i = 0; i < count; i++) {
			addApply(method.get(i));
		}
		return this;
	}
	
	// Properties
	
	private PropertyPathList groupingPaths_;

	public final PropertyPathList getGroupingPaths() {
		return (PropertyPathList) CheckProperty.isDefined(this, "groupingPaths", groupingPaths_);
	}

	/**
	 * The aggregations and transformations applied to each group.
	 */
	private TransformValueList transformValues_;

	/**
	 * The aggregations and transformations applied to each group.
	 */
	public final TransformValueList getTransformValues() {
		return transformValues_;
	}

	public final void setTransformValues(TransformValueList value) {
		transformValues_ = value;
	}

	// Static methods

	public static GroupTransform groupBy(PropertyPath... paths) {
		PropertyPathList result = new PropertyPathList(paths.length);
		for (PropertyPath v : paths) {
			result.add(v);
		}
		return groupByList(result);
	}
	
	public static GroupTransform groupByList(com.sap.cloud.mobile.odata.PropertyPathList paths) {
		// The instance starts with an empty path list and each path is appended through the
		// getter, so an empty input gives a transform with no grouping paths. Because the
		// constructors are private, outside code can get an instance only through groupBy or
		// groupByList.
		GroupTransform self = new GroupTransform(new PropertyPathList());
		int count = paths.length();
		for (int i = 0; i < count; i++) {
			PropertyPath path = paths.get(i);
			self.getGroupingPaths().add(path);
		}
		return self;
	}
	
	// Constructors

	private GroupTransform(PropertyPathList groupingPaths) {
		this.groupingPaths_ = groupingPaths;
	}
	
	private GroupTransform() {
	}
}
