/*
 * Holds the runtime value of an OData complex type, bound to its ComplexType metadata, which stays
 * the undefined instance when no type is given. The main constructor selects sparse storage when
 * an index map is supplied, initializes storage and can apply default values, while ofType is the
 * creation path that prefers a type's registered object factory. copyComplex clones every set
 * structural property across either storage layout, then the dynamic properties, and equal
 * compares two values property by property, adding dynamic properties for open types. oldComplex
 * only stores a reference to a previous instance.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BooleanArray;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.IntArray;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFactory;
import com.sap.cloud.mobile.odata.core.SparseIndexMap;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonValue;

/**
 * Complex value base class
 */
public class ComplexValue extends StructureBase implements com.sap.cloud.mobile.odata.ComplexValueOrList {
	private ComplexValue oldComplex_;
	/**
	 * The declared type
	 */
	private ComplexType _type = com.sap.cloud.mobile.odata.ComplexType.undefined;
	/**
	 * Constructor
	 */
	public ComplexValue(boolean withDefaults, com.sap.cloud.mobile.odata.ComplexType complexType, SparseIndexMap sparseIndexMap) {
		super();
		// With a null type, _type stays undefined, storage is not initialized and any index map is
		// ignored.
		if (complexType != null) {
			_type = complexType;
			// Sparse mode is entered only when a type and an index map are both given, and it is
			// set before dataInit runs.
			if (sparseIndexMap != null) {
				set_isSparse(true);
				set_indexMap(sparseIndexMap);
			}
			dataInit();
		}
		// Defaults are applied even when no type was given, after any storage setup above.
		if (withDefaults) {
			setDefaultValues(true, true);
		}
		optionalMutexEnabled = true;
	}
	/**
	 * Constructor
	 */
	public ComplexValue() {
		this(false, null, null);
	}
	/**
	 * Constructor
	 */
	public ComplexValue(boolean withDefaults) {
		this(withDefaults, null, null);
	}
	/**
	 * Constructor
	 */
	public ComplexValue(boolean withDefaults, com.sap.cloud.mobile.odata.ComplexType complexType) {
		this(withDefaults, complexType, null);
	}
	/**
	 * Cast a data value to ComplexValue, allowing null
	 */
	public static com.sap.cloud.mobile.odata.ComplexValue castOptional(com.sap.cloud.mobile.odata.DataValue value) {
		return Any_asNullable_data_ComplexValue.cast(value);
	}
	/**
	 * Cast a data value to ComplexValue
	 */
	public static com.sap.cloud.mobile.odata.ComplexValue castRequired(com.sap.cloud.mobile.odata.DataValue value) {
		return Any_as_data_ComplexValue.cast(value);
	}
	/**
	 * Return a copy of this complex value, including any dynamic properties.
	 */
	public com.sap.cloud.mobile.odata.ComplexValue copyComplex() {
		final com.sap.cloud.mobile.odata.ComplexType type = getComplexType();
		// Built through ofType without an index map, so a registered factory is invoked through
		// its plain create call.
		final com.sap.cloud.mobile.odata.ComplexValue cloned = com.sap.cloud.mobile.odata.ComplexValue.ofType(type);
		// Sparse values are read per Property through hasDataValue and getDataValue rather than
		// through the flag and data arrays used below.
		if (get_isSparse()) {
			final com.sap.cloud.mobile.odata.PropertyList properties = type.getStructuralProperties();
			final int size = properties.length();
			for (int i = 0; i < size; i++) {
				final com.sap.cloud.mobile.odata.Property p = properties.get(i);
				if (hasDataValue(p)) {
					cloned.setUnsafeValue(p, com.sap.cloud.mobile.odata.DataValue.cloneMutable(getDataValue(p)));
				}
			}
		} else {
			// Dense storage keeps parallel arrays holding a presence flag and a value per property
			// ID. Example: with IDs [0, 3] and only flag 3 set, just slot 3 is cloned and flagged
			// in the copy, and slot 0 stays absent.
			final BooleanArray srcFlags = structureHas();
			final com.sap.cloud.mobile.odata.StructureData srcData = structureData();
			final BooleanArray dstFlags = cloned.structureHas();
			final com.sap.cloud.mobile.odata.StructureData dstData = cloned.structureData();
			final IntArray properties = type.getStructuralPropertyIDs();
			final int size = properties.length();
			for (int i = 0; i < size; i++) {
				final int i_ = properties.get(i);
				if (srcFlags.get(i_)) {
					dstData.set(i_, com.sap.cloud.mobile.odata.DataValue.cloneMutable(srcData.get(i_)));
					// Setting the flag is what makes the copied slot count as present in the
					// clone.
					dstFlags.set(i_, true);
				}
			}
		}
		cloned.copyDynamicProperties(this);
		return cloned;
	}
	/**
	 * Return true if both complex values are equal
	 */
	public static boolean equal(com.sap.cloud.mobile.odata.ComplexValue complexValue1, com.sap.cloud.mobile.odata.ComplexValue complexValue2) {
		// Two nulls are equal and a null against a value is not, as handled by the final branches.
		if (complexValue1 != null && complexValue2 != null) {
			final com.sap.cloud.mobile.odata.DataEquality dataEquality_ = (DataEquality) DataEquality.singleton;
			final com.sap.cloud.mobile.odata.ComplexType type = complexValue1.getComplexType();
			// Types are compared by identity, so equal values must share the same ComplexType
			// instance.
			if (type == complexValue2.getComplexType()) {
				final com.sap.cloud.mobile.odata.PropertyList properties = type.getStructuralProperties();
				final int size = properties.length();
				for (int i = 0; i < size; i++) {
					final com.sap.cloud.mobile.odata.Property p = properties.get(i);
					final com.sap.cloud.mobile.odata.DataValue oldValue = complexValue1.getOptionalValue(p);
					final com.sap.cloud.mobile.odata.DataValue newValue = complexValue2.getOptionalValue(p);
					if (!dataEquality_.equal(oldValue, newValue)) {
						return false;
					}
				}
			} else {
				return false;
			}
			// Dynamic properties count only for open types: key counts must match, then the sorted
			// key lists must have the same string form, then each key's values must be equal.
			// Example: keys {b, a} and {a, c} both have two entries, but after sorting the lists
			// differ, so the result is false.
			if (type.isOpenType()) {
				final com.sap.cloud.mobile.odata.StringList oldDynamicKeys = complexValue1.getDynamicProperties().keys();
				final com.sap.cloud.mobile.odata.StringList newDynamicKeys = complexValue2.getDynamicProperties().keys();
				if (oldDynamicKeys.length() == newDynamicKeys.length()) {
					oldDynamicKeys.sort();
					newDynamicKeys.sort();
					if (StringOperator.notEqual(oldDynamicKeys.toString(), newDynamicKeys.toString())) {
						return false;
					}
					final int size = oldDynamicKeys.length();
					for (int i = 0; i < size; i++) {
						final String name = oldDynamicKeys.get(i);
						// getRequired finds both values here because the two key lists were
						// already shown to match.
						final com.sap.cloud.mobile.odata.DataValue oldValue = complexValue1.getDynamicProperties().getRequired(name);
						final com.sap.cloud.mobile.odata.DataValue newValue = complexValue2.getDynamicProperties().getRequired(name);
						if (!dataEquality_.equal(oldValue, newValue)) {
							return false;
						}
					}
				} else {
					return false;
				}
			}
			return true;
		} else if ((complexValue1 != null) != (complexValue2 != null)) {
			return false;
		} else {
			return true;
		}
	}
	/**
	 * The complex type of this value
	 */
	public final com.sap.cloud.mobile.odata.ComplexType getComplexType() {
		return _type;
	}
	/**
	 * Get IDataType
	 */
	@Override
	public com.sap.cloud.mobile.odata.DataType getDataType() {
		return _type;
	}
	@Override
	public int getTypeCode() {
		return 43;
	}
	/**
	 * Previous instance of this complex value, if one was assigned
	 */
	public final com.sap.cloud.mobile.odata.ComplexValue getOldComplex() {
		return oldComplex_;
	}
	/**
	 * Get the IStructureType metadata type
	 */
	@Override
	public com.sap.cloud.mobile.odata.StructureType getStructureType() {
		return _type;
	}
	/**
	 * Create a new value of the given complex type.
	 * <p>
	 * Same as: 'ofType(complexType, null)'.
	 */
	public static com.sap.cloud.mobile.odata.ComplexValue ofType(com.sap.cloud.mobile.odata.ComplexType complexType) {
		return ofType(complexType, null);
	}
	/**
	 * Create a new value of the given complex type, using the type's object factory if one is registered.
	 * <p>
	 * Throws a CastException if the object factory returns something that is not a ComplexValue.
	 */
	public static com.sap.cloud.mobile.odata.ComplexValue ofType(com.sap.cloud.mobile.odata.ComplexType complexType, SparseIndexMap sparseQuery) {
		// complexType must not be null, because its factory is read before anything else.
		final ObjectFactory factory_ = complexType.getObjectFactory();
		if (factory_ != null) {
			// A sparse index map goes to the factory's sparse creation method; otherwise its plain
			// create is used.
			final Object value_ = sparseQuery != null ? factory_.createWithSparseArray((SparseIndexMap)NullableObject.getValue(sparseQuery))
				: factory_.create();
			if (value_ instanceof com.sap.cloud.mobile.odata.ComplexValue) {
				return (com.sap.cloud.mobile.odata.ComplexValue)value_;
			} else {
				// The message names the type and the class the factory actually returned.
				throw CastException.withMessage(CharBuffer.join5("Object factory for complex type '", complexType.getName(), "' returned non-complex value of type: ", ClassName.of(value_), "."));
			}
		} else {
			// Without a factory the value is built directly, with no defaults applied.
			return new com.sap.cloud.mobile.odata.ComplexValue(false, complexType, sparseQuery);
		}
	}
	/**
	 * Assign _oldComplex_ property
	 */
	public final void setOldComplex(com.sap.cloud.mobile.odata.ComplexValue value) {
		oldComplex_ = value;
	}
	/**
	 * Return the stringified complex value, serialized as JSON.
	 */
	@Override
	public String toString() {
		// Converted through the JSON serializer using the string-conversion data context.
		final JsonElement json2 = JsonValue.fromComplexValue(this, DataContext.forConversionToString());
		return json2.toString();
	}
}
