package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * A formal parameter of a procedure or function.
 */
public class Parameter {
	/**
	 * Default constructor.
	 */
	public Parameter() {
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
		// The map is created on first use and stored, so later calls and the annotation list views
		// see the same map.
		AnnotationMap map = findAnnotations();
		if (map == null) {
			map = new AnnotationMap();
			storeAnnotations(map);
		}
		return map;
	}

	/**
	 * Fixed-length character data is possible only when minimum length equals
	 * maximum length (and is non-zero).
	 */
	public boolean getFixedLength() {
		int minLength = getMinLength();
		// Both bounds must match and be non-zero. For example, min 10 and max 10 is fixed; 0 and 0
		// is not, since 0 means unset.
		return minLength == getMaxLength() && minLength != 0;
	}

	final int getFlags() {
		return flags_;
	}

	/**
	 * A character data specific property, maximum length in Unicode characters.
	 */
	public final int getMaxLength() {
		return maxLength_;
	}

	/**
	 * A character data specific property, requested minimum length in Unicode
	 * characters.
	 */
	public final int getMinLength() {
		return minLength_;
	}

	/**
	 * Parameter mode: {@code MODE_IN} (1), {@code MODE_OUT} (2) or
	 * {@code MODE_IN_OUT} (3).
	 */
	public final int getMode() {
		return mode_;
	}

	/**
	 * The name of the parameter.
	 */
	public final String getName() {
		return name_;
	}

	/**
	 * A numeric property, requested total number of digits.
	 */
	public final int getPrecision() {
		return precision_;
	}

	/**
	 * A numeric property, requested maximum number of decimal places.
	 */
	public final int getScale() {
		return scale_;
	}

	/**
	 * The source line where this parameter was parsed from.
	 */
	public final int getSourceLine() {
		return sourceLine_;
	}

	/**
	 * A spatial property, spatial reference ID.
	 */
	public final int getSrid() {
		return srid_;
	}

	/**
	 * The data type of the parameter.
	 */
	public final DataType getType() {
		// Unlike the other getters, the type goes through CheckProperty.isDefined, with the
		// property name passed so the check can report which property it is.
		return (DataType) CheckProperty.isDefined(this, "type", type_);
	}

	/**
	 * The value or null to use with a procedure or user defined function in an
	 * operation.
	 */
	public final DataValue getValue() {
		return value_;
	}

	private final AnnotationMap findAnnotations() {
		// Reads and writes of annotations_ are each guarded by this object's monitor.
		synchronized (this) {
			return annotations_;
		}
	}

	/**
	 * True if this property is nullable, false otherwise.
	 */
	public final boolean isNullable() {
		return isNullable_;
	}

	/**
	 * A character data specific property, true if using Unicode character data.
	 */
	public final boolean isUnicode() {
		return isUnicode_;
	}

	final void setFlags(int value) {
		flags_ = value;
	}

	/**
	 * A character data specific property, maximum length in Unicode characters.
	 */
	public final void setMaxLength(int value) {
		maxLength_ = value;
	}

	/**
	 * A character data specific property, requested minimum length in Unicode
	 * characters.
	 */
	public final void setMinLength(int value) {
		minLength_ = value;
	}

	/**
	 * Parameter mode: {@code MODE_IN} (1), {@code MODE_OUT} (2) or
	 * {@code MODE_IN_OUT} (3).
	 */
	public final void setMode(int value) {
		mode_ = value;
	}

	/**
	 * The name of the parameter.
	 */
	public final void setName(String value) {
		name_ = value;
	}

	/**
	 * True if this property is nullable, false otherwise.
	 */
	public final void setNullable(boolean value) {
		isNullable_ = value;
	}

	/**
	 * A numeric property, requested total number of digits.
	 */
	public final void setPrecision(int value) {
		precision_ = value;
	}

	/**
	 * A numeric property, requested maximum number of decimal places.
	 */
	public final void setScale(int value) {
		scale_ = value;
	}

	/**
	 * The source line where this parameter was parsed from.
	 */
	public final void setSourceLine(int value) {
		sourceLine_ = value;
	}

	/**
	 * A spatial property, spatial reference ID.
	 */
	public final void setSrid(int value) {
		srid_ = value;
	}

	/**
	 * The data type of the parameter.
	 */
	public final void setType(DataType value) {
		type_ = value;
	}

	/**
	 * A character data specific property, true if using Unicode character data.
	 */
	public final void setUnicode(boolean value) {
		isUnicode_ = value;
	}

	/**
	 * The value or null to use with a procedure or user defined function in an
	 * operation.
	 */
	public final void setValue(DataValue value) {
		value_ = value;
	}

	private final void storeAnnotations(AnnotationMap value) {
		synchronized (this) {
			annotations_ = value;
		}
	}

	/**
	 * Intended only for debugging prints.
	 */
	@Override
	public String toString() {
		// The name is JSON-encoded, so quotes or backslashes in it do not break the output.
		return CharBuffer.join3("{\"@type\":\"Parameter\",\"name\":", StringFunction.toJSON(getName()), "}");
	}

	/**
	 * All annotations that are applied to the instance.
	 */
	private AnnotationMap annotations_;
	/**
	 * The mode flags for parameters.
	 */
	public static final int MODE_IN = 1;
	/**
	 * The mode flags for parameters.
	 */
	public static final int MODE_IN_OUT = 3;
	/**
	 * The mode flags for parameters.
	 */
	public static final int MODE_OUT = 2;
	/**
	 * True if this property is nullable, false otherwise.
	 */
	private boolean isNullable_;
	/**
	 * A character data specific property, true if using Unicode character data.
	 */
	private boolean isUnicode_ = true;
	/**
	 * A character data specific property, requested minimum length in Unicode
	 * characters.
	 */
	private int minLength_;
	/**
	 * Package-private state with no public accessor; it is not covered by the mode constants.
	 */
	private int flags_;
	/**
	 * A numeric property, requested total number of digits.
	 */
	private int precision_;
	/**
	 * Parameter mode: {@code MODE_IN} (1), {@code MODE_OUT} (2) or
	 * {@code MODE_IN_OUT} (3).
	 */
	private int mode_;
	/**
	 * A numeric property, requested maximum number of decimal places.
	 */
	private int scale_;
	/**
	 * The source line where this parameter was parsed from.
	 */
	private int sourceLine_;
	/**
	 * A spatial property, spatial reference ID.
	 */
	private int srid_;
	/**
	 * A character data specific property, maximum length in Unicode characters.
	 */
	private int maxLength_;
	/**
	 * The name of the parameter.
	 */
	private String name_ = "";
	/**
	 * The data type of the parameter.
	 */
	private DataType type_;
	/**
	 * The value or null to use with a procedure or user defined function in an
	 * operation.
	 */
	private DataValue value_;
}
