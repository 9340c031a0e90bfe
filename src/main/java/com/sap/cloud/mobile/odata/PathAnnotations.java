package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

/**
 * Annotations paired with a property path in a complex type.
 */
public class PathAnnotations {
	/**
	 * Default constructor.
	 */
	public PathAnnotations() {
	}

	/**
	 * Return the annotation with the fully qualified annotation term in the
	 * context.
	 */
	public Annotation getAnnotation(String term) {
		return getAnnotations().getRequiredForCaller(term, this);
	}

	/**
	 * All annotations that are applied to the instance.
	 * 
	 * The annotations become effectively immutable once the item has been used or
	 * added to another instance. The annotation map and annotation list remain
	 * usable, but adding and removing annotations is not supported.
	 */
	public AnnotationList getAnnotationList() {
		return getAnnotations().values();
	}

	/**
	 * All annotations that are applied to the instance.
	 * 
	 * The annotations become effectively immutable once the item has been used or
	 * added to another instance. The annotation map and annotation list remain
	 * usable, but adding and removing annotations is not supported.
	 */
	public AnnotationMap getAnnotationMap() {
		return getAnnotations();
	}

	/**
	 * All annotations that are applied to the instance.
	 * 
	 * The annotations become effectively immutable once the item has been used or
	 * added to another instance. The annotation map and annotation list remain
	 * usable, but adding and removing annotations is not supported.
	 */
	public AnnotationMap getAnnotations() {
		// The map is created on first use and stored, so later calls and the list views see the
		// same map.
		AnnotationMap map = findAnnotations();
		if (map == null) {
			map = new AnnotationMap();
			storeAnnotations(map);
		}
		return map;
	}

	/**
	 * The path.
	 */
	public final DataPath getPath() {
		// The path goes through CheckProperty.isDefined, with the property name passed so the
		// check can report which property it is.
		return (DataPath) CheckProperty.isDefined(this, "path", path_);
	}

	/**
	 * The source line where these annotations were parsed from.
	 */
	public final int getSourceLine() {
		return sourceLine_;
	}

	private final AnnotationMap findAnnotations() {
		// Reads and writes of annotations_ are each guarded by this object's monitor.
		synchronized (this) {
			return annotations_;
		}
	}

	/**
	 * The path.
	 */
	public final void setPath(DataPath value) {
		path_ = value;
	}

	/**
	 * The source line where these annotations were parsed from.
	 */
	public final void setSourceLine(int value) {
		sourceLine_ = value;
	}

	private final void storeAnnotations(AnnotationMap value) {
		synchronized (this) {
			annotations_ = value;
		}
	}

	/**
	 * String representation for prints.
	 */
	@Override
	public String toString() {
		AnyMap result = new AnyMap();
		result.set("@type", StringValue.of("PathAnnotations"));
		// This goes through getPath, so printing is subject to the same check on the path.
		result.set("path", StringValue.of(getPath().toString()));
		// Calling getAnnotations here creates and stores an empty map if none exists yet, so
		// printing can change state.
		result.set("annotations", getAnnotations());
		return result.toString();
	}

	/**
	 * All annotations that are applied to the instance.
	 */
	private AnnotationMap annotations_;
	/**
	 * The path.
	 */
	private DataPath path_;
	/**
	 * The source line where these annotations were parsed from.
	 */
	private int sourceLine_;
}
