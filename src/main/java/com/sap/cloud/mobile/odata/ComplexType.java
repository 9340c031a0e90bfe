/*
 * Describes an OData complex type as metadata. Two shared instances, an undefined placeholder and
 * an abstract base qualified as Edm.ComplexType, are built at class load by static helpers that
 * fill in names, inherited property lists and the property map. The supertype link lives in the
 * inherited base slot, read through get_base and written through set_base, while subtypes sit in a
 * separate list that may stay null. A registered object factory is what ComplexValue.ofType uses
 * to build values of the type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectFactory;
import com.sap.cloud.mobile.odata.core.UnexpectedException;

/**
 * ComplexType
 */
public class ComplexType extends StructureType {
	/**
	 * Null until setSubtypes assigns a list, so readers must allow for that, as hasSubtypes does.
	 */
	private ComplexTypeList subtypes_;
	/**
	 * Undefined instance
	 */
	public static final com.sap.cloud.mobile.odata.ComplexType undefined = create(
		"undefined", 
		com.sap.cloud.mobile.odata.PropertyList.empty, 
		"undefined", 
		com.sap.cloud.mobile.odata.PropertyList.empty, 
		com.sap.cloud.mobile.odata.PropertyList.empty, 
		com.sap.cloud.mobile.odata.PropertyList.empty, 
		com.sap.cloud.mobile.odata.PropertyList.empty, 
		com.sap.cloud.mobile.odata.PropertyMap.empty
	);
	/**
	 * Abstract base class instance
	 */
	public static final com.sap.cloud.mobile.odata.ComplexType abstractBase = createAbstract(
		"ComplexType", 
		com.sap.cloud.mobile.odata.PropertyList.empty, 
		"Edm.ComplexType", 
		com.sap.cloud.mobile.odata.PropertyList.empty, 
		com.sap.cloud.mobile.odata.PropertyList.empty, 
		com.sap.cloud.mobile.odata.PropertyList.empty, 
		com.sap.cloud.mobile.odata.PropertyList.empty, 
		com.sap.cloud.mobile.odata.PropertyMap.empty, 
		true
	);
	/**
	 * Subtypes of this type, may be null
	 */
	public final ComplexTypeList getSubtypes() {
		return subtypes_;
	}
	/**
	 * Get the supertype (baseType) of this type
	 * <p>
	 * Returns null if there is none.
	 */
	public com.sap.cloud.mobile.odata.ComplexType getSupertype() {
		// The inherited base slot is not typed as ComplexType, so any other value found there is
		// reported as null.
		Object result_ = get_base();
		return (result_ instanceof com.sap.cloud.mobile.odata.ComplexType) ? (com.sap.cloud.mobile.odata.ComplexType)result_
			: null;
	}
	/**
	 * Class code
	 */
	@Override
	public int getCode() {
		// Same code that ComplexValue.getTypeCode returns for values of this type.
		return 43;
	}
	/**
	 * Does this type have subtypes?
	 * <p>
	 * Equivalent to: 'subtypes.length != 0'.
	 */
	@Override
	public boolean hasSubtypes() {
		// getSubtypes may return null, so the list is passed through
		// Default_empty_ComplexTypeList.ifNull before its length is read.
		return Default_empty_ComplexTypeList.ifNull(getSubtypes()).length() != 0;
	}
	/**
	 * Does this type have a supertype (baseType)?
	 * <p>
	 * Equivalent to: 'supertype != null'.
	 */
	@Override
	public boolean hasSupertype() {
		// Reads the raw base slot, so it is true for any non-null base, including one that
		// getSupertype would not return as a ComplexType.
		return get_base() != null;
	}
	/**
	 * Does this type inherit from another type?
	 */
	public boolean inheritsFrom(com.sap.cloud.mobile.odata.ComplexType type) {
		// Walks the supertype chain by identity, one level per recursive call, and a type does not
		// count as inheriting from itself. Example: with C based on B and B based on A,
		// C.inheritsFrom(A) finds B, which is not A, and recurses into B, whose supertype A
		// matches, giving true.
		com.sap.cloud.mobile.odata.ComplexType super_ = getSupertype();
		if (super_ != null) {
			return super_ == type ? true : super_.inheritsFrom(type);
		} else {
			return false;
		}
	}
	/**
	 * Register a factory method to create instances of the complex type
	 */
	public void registerFactory(ObjectFactory value) {
		setObjectFactory(value);
	}
	/**
	 * Create a type with the given names and properties
	 */
	private static com.sap.cloud.mobile.odata.ComplexType create(final String rName, final com.sap.cloud.mobile.odata.PropertyList rInheritedStreamProperties, final String rQName, final com.sap.cloud.mobile.odata.PropertyList rInheritedProperties, final com.sap.cloud.mobile.odata.PropertyList rInheritedStructuralProperties, final com.sap.cloud.mobile.odata.PropertyList rInheritedComplexProperties, final com.sap.cloud.mobile.odata.PropertyList rInheritedNavigationProperties, final com.sap.cloud.mobile.odata.PropertyMap rPropertyMap) {
		// Copies each argument into the new instance; the abstract flag is left unset, unlike
		// createAbstract.
		final com.sap.cloud.mobile.odata.ComplexType z_ = new com.sap.cloud.mobile.odata.ComplexType();
		z_.setLocalName(rName);
		z_.setStreamProperties(rInheritedStreamProperties);
		z_.setQualifiedName(rQName);
		z_.setPropertyList(rInheritedProperties);
		z_.setStructuralProperties(rInheritedStructuralProperties);
		z_.setComplexProperties(rInheritedComplexProperties);
		z_.setNavigationProperties(rInheritedNavigationProperties);
		z_.setPropertyMap(rPropertyMap);
		return z_;
	}
	/**
	 * Create a type with the given names and properties and the abstract flag
	 */
	private static com.sap.cloud.mobile.odata.ComplexType createAbstract(final String rName, final com.sap.cloud.mobile.odata.PropertyList rInheritedStreamProperties, final String rQName, final com.sap.cloud.mobile.odata.PropertyList rInheritedProperties, final com.sap.cloud.mobile.odata.PropertyList rInheritedStructuralProperties, final com.sap.cloud.mobile.odata.PropertyList rInheritedComplexProperties, final com.sap.cloud.mobile.odata.PropertyList rInheritedNavigationProperties, final com.sap.cloud.mobile.odata.PropertyMap rPropertyMap, final boolean rAbstract) {
		final com.sap.cloud.mobile.odata.ComplexType z_ = new com.sap.cloud.mobile.odata.ComplexType();
		z_.setLocalName(rName);
		z_.setStreamProperties(rInheritedStreamProperties);
		z_.setQualifiedName(rQName);
		z_.setPropertyList(rInheritedProperties);
		z_.setStructuralProperties(rInheritedStructuralProperties);
		z_.setComplexProperties(rInheritedComplexProperties);
		z_.setNavigationProperties(rInheritedNavigationProperties);
		z_.setPropertyMap(rPropertyMap);
		// The only step that differs from create.
		z_.setAbstract(rAbstract);
		return z_;
	}
	/**
	 * Assign _subtypes_ property
	 */
	public final void setSubtypes(com.sap.cloud.mobile.odata.ComplexTypeList value) {
		subtypes_ = value;
	}
	/**
	 * Assign supertype (baseType) of this type
	 */
	public void setSupertype(com.sap.cloud.mobile.odata.ComplexType base) {
		set_base(base);
	}
	/**
	 * String representation function
	 */
	@Override
	public String toString() {
		// Builds a two-entry map holding the kind marker and the qualified name, and returns that
		// map's string form.
		final com.sap.cloud.mobile.odata.AnyMap z_ = new com.sap.cloud.mobile.odata.AnyMap();
		z_.set("@type", com.sap.cloud.mobile.odata.StringValue.of("ComplexType"));
		z_.set("name", com.sap.cloud.mobile.odata.StringValue.of(getQualifiedName()));
		return z_.toString();
	}
	/**
	 * Apply object factory
	 */
	public com.sap.cloud.mobile.odata.ComplexType withFactory(ObjectFactory value) {
		// Same effect as registerFactory, but returns this so the factory can be attached in the
		// expression that declares the type.
		setObjectFactory(value);
		return this;
	}
	/**
	 * ObjectFactory with class
	 */
	public void setObjectFactoryWithClass(final Class<? extends com.sap.cloud.mobile.odata.ComplexValue> cls) {
		// Each create call builds a fresh instance of cls reflectively, which needs an accessible
		// no-argument constructor.
		setObjectFactory(new ObjectFactory() {
			@Override
			public Object create() {
				try {
					return cls.newInstance();
				} catch (RuntimeException error) {
					// Unchecked exceptions pass through unchanged; only checked ones, such as
					// those thrown by reflective instantiation, are wrapped below.
					throw error;
				} catch (Exception error) {
					throw UnexpectedException.withCause(new RuntimeException(error));
				}
			}
		});
	}
}
