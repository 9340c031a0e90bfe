/*
 * Holds the property values of a complex or entity value described by a StructureType, and
 * implements get, set, unset and has operations over them. Each defined property's id indexes a
 * value slot in _data and a set flag in _has; in sparse mode an index map first turns the id into
 * an offset in smaller arrays that hold only selected properties. Negative ids are
 * pseudo-properties answered from stream links, key paths and DataPaths are walked segment by
 * segment through nested structure values, and undeclared names live in the _dynamic map. Public
 * accessors take optionalMutex only while optionalMutexEnabled is set, and mutators call
 * snapshotIfRequired before changing state.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.BooleanArray;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.ReentrantMutex;
import com.sap.cloud.mobile.odata.core.SparseIndexMap;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;

public abstract class StructureBase extends DataValue {

	/**
	 * Guards the fields below for the public accessors, and is locked and unlocked only while
	 * optionalMutexEnabled is true. Calls made while holding it, such as setDynamic reaching
	 * getDynamicProperties or getOptionalValue delegating to getDataValue, lock it again on the
	 * same thread, so it has to permit re-entry.
	 */
	ReentrantMutex optionalMutex = new ReentrantMutex();
	/**
	 * Starts false, so by default no locking happens; package code can switch it on. Each locking
	 * method reads this flag both before locking and again in its finally block.
	 */
	boolean optionalMutexEnabled = false;

	// StructureType that defines this data structure
	public abstract StructureType getStructureType();

	/**
	 * When a subclass returns true, explainUndefinedProperties adds advice about the withDefaults
	 * parameter of a proxy class constructor.
	 */
	public boolean isProxy() { return false; }

	// Resolve the property ID, checking that the property belongs to this structure type
	private int checkID(Property property) {
		// Returns the slot index that getDataValue, setDataValue, unsetDataValue and hasDataValue
		// use for _data/_has or the sparse index map. A property matches only if the structure
		// type's property array holds the very same Property object at its id, so an equal-looking
		// property parsed from other metadata does not match. Negative ids pass through unchecked
		// so that callers can dispatch pseudo-properties.
		int id = property.getId();
		if (id < 0) return id; // pseudo-property
		PropertyArray structureMap = getStructureType().getPropertyArray();
		Property mapped = id >= 0 && id < structureMap.length() ? structureMap.get(id) : PROPERTY_NOT_FOUND;
		if (mapped == property) return id;

		// A property with an old property falls back to the old one, resolved recursively, so the
		// reference still reaches the slot of the earlier definition.
		Property oldProperty = property.getOldProperty();
		if (oldProperty != null) {
			int oldPropertyId = checkID(oldProperty);
			return oldPropertyId;
		}

		// Reaching here means the reference is invalid; these checks first report a structure type
		// whose property array was never filled or whose length disagrees with its property list.
		if (structureMap == PropertyArray.empty)
			Assert.error(CharBuffer.join3("StructureMap propertyArray wasn't initialized for ", getStructureType().getQualifiedName(), "!"));

		int plength = getStructureType().getPropertyList().length();
		if (structureMap.length() != plength)
			Assert.error(CharBuffer.join4(CharBuffer.join3(CharBuffer.join2("StructureMap propertyArray and propertyList lengths (", IntFunction.toString(structureMap.length())), ", ", IntFunction.toString(plength)), ") are mismatched for ", getStructureType().getQualifiedName(), "!"));

		Assert.isTrue(structureMap.length() == getStructureType().getPropertyList().length(),
		              "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/structure/StructureBase_check.xs:32:9");
		// A matching owning type name on a different object means the property came from another
		// parse of the metadata; for removed properties the message adds advice about regenerating
		// proxies with nullable properties.
		String kind = getDataType().isComplex() ? "complex" : "entity";
		if (StringOperator.equal(property.getOwningType(), getStructureType().getQualifiedName())) {
			String removedMessage = property.isRemoved() ? CharBuffer.join3(" This property has been removed from the latest service metadata - if this application is using proxy classes", " they should be regenerated with the \"-nullable:properties\" option.", " That will permit the use of null values to represent removed properties.") : "";
			throw UsageException.withMessage(CharBuffer.join2(CharBuffer.join5("Invalid property reference: the application attempted to access property '", property.getQualifiedName(), "' in a value of ", kind, " type '"),
			                                                 CharBuffer.join5(getStructureType().getQualifiedName(), "', but the property reference and ", kind, " type were obtained from different parsed metadata documents.", removedMessage)));
		}
		// Any other mismatch means the property belongs to a different type altogether.
		throw UsageException.withMessage(CharBuffer.join7("Invalid property reference: the application attempted to access property '", property.getQualifiedName(), "' in a value of ", kind, " type '", getStructureType().getQualifiedName(), "'."));
	}

	/**
	 * Stands in for an out-of-range id in checkID; being private to this class, it is never the
	 * property passed in, so the identity test fails for it.
	 */
	private static Property PROPERTY_NOT_FOUND = new Property();

	/**
	 * Validates a value read from a slot before getDataValue returns it. A null value was either
	 * never set, which gives UndefinedException with explainUndefinedProperties advice, or
	 * explicitly set to null, which is allowed only for nullable properties and otherwise gives
	 * CastException. A non-null value must pass checkPropertyType. x1 and x0 put " complex" or "
	 * entity" into the messages.
	 */
	private void checkPropertyGet(Property property, DataValue value) {
		String x0 = "";
		String x1 = "";
		if (getDataType().isComplex()) {
			x1 = " complex";
		}
		if (getDataType().isEntity()) {
			x0 = " entity";
		}
		if (value == null) {
			int id = property.getId();
			boolean setAtRuntime = false;
			// In sparse mode an unselected property has offset -1 and counts as not set, so _has
			// is not read at a negative index.
			if (get_isSparse()) {
				int sparseOffset = get_indexMap().get(id);
				setAtRuntime = sparseOffset >= 0 ? _has.get(sparseOffset) : false;
			}
			else {
				setAtRuntime = _has.get(id);
			}
			if (!setAtRuntime) {
				throw UndefinedException.withMessage(CharBuffer.join2(CharBuffer.join6("Cannot get property '", property.getName(), "' of type '", property.getType().getName(), property.isNullable() ? "?" : "", "' in"),
				                                                      CharBuffer.join6(x1, x0, " type '", getStructureType().getQualifiedName(), "', because the value is not set.", explainUndefinedProperties(property))));
			}
			else if (!property.isNullable()) {
				throw CastException.withMessage(CharBuffer.join2(CharBuffer.join5("Cannot get non-nullable property '", property.getName(), "' of type '", property.getType().getName(), "' in"), CharBuffer
				  .join5(x1, x0, " type '", getStructureType().getQualifiedName(), "', because the value is unexpectedly null.")));
			}
		}
		else if (!checkPropertyType(property, value)) {
			throw CastException.withMessage(CharBuffer.join2(CharBuffer.join6("Cannot get property '", property.getName(), "' of type '", property.getType().getName(), property.isNullable() ? "?" : "", "' in"),
			                                                 CharBuffer.join7(x1, x0, " type '", getStructureType().getQualifiedName(), "' as value of type '", value.getDataType().getName(), "'.")));
		}
	}

	/**
	 * Counterpart of checkPropertyGet for writes: null is rejected only for non-nullable
	 * properties, and a non-null value must pass checkPropertyType; unlike a read there is no
	 * undefined case.
	 */
	private void checkPropertySet(Property property, DataValue value) {
		String x0 = "";
		String x1 = "";
		if (getDataType().isComplex()) {
			x1 = " complex";
		}
		if (getDataType().isEntity()) {
			x0 = " entity";
		}
		if (value == null) {
			if (!property.isNullable()) {
				throw CastException.withMessage(CharBuffer.join2(CharBuffer.join5("Cannot set non-nullable property '", property.getName(), "' of type '", property.getType().getName(), "' in"), CharBuffer
				  .join5(x1, x0, " type '", getStructureType().getQualifiedName(), "', because the value is unexpectedly null.")));
			}
		}
		else if (!checkPropertyType(property, value)) {
			throw CastException.withMessage(CharBuffer.join2(CharBuffer.join6("Cannot set property '", property.getName(), "' of type '", property.getType().getName(), property.isNullable() ? "?" : "", "' in"),
			                                                 CharBuffer.join7(x1, x0, " type '", getStructureType().getQualifiedName(), "' to value of type '", value.getDataType().getName(), "'.")));
		}
	}

	private boolean checkPropertyType(Property property, DataValue value) {
		// Decides whether a value may sit in a property's slot, cheapest tests first. Example: a
		// property and a value with the same type code 5 return true at once; otherwise the
		// property's type, or the base of a derived basic type, is compared by identity with the
		// value's type before the value type's base chain is walked.
		int ptc = property.getTypeCode();
		int vtc = value.getTypeCode();
		// same scalar type code
		if (ptc == vtc && ptc >= 1 && ptc <= 39) return true;
		DataType type = property.getType();
		DataType dtv = value.getDataType();

		// Derived basic types are compared by their base type.
		if (type.isDerived() && type.isBasic()) {
			type = type.getBaseType();
		}
		if (type == dtv) return true;
		// For removed properties, we need to know the original property type.
		Property oldProp = property.getOldProperty();
		// With an old property, the old property's type is the only extra match, and the
		// derived-chain walk and path acceptance below are skipped.
		if (oldProp != null) {
			if (oldProp.getType() == dtv) return true;
		} else {
			// Walks the value's base types upward: a value of type C derived from B derived from A
			// matches a property typed B or A. If no base matches, only the abstract complex or
			// entity base can still accept it, as any complex or entity value.
			if (dtv.isDerived()) {
				do {
					dtv = dtv.getBaseType();
					if (type == dtv) return true;
				} while (dtv.isDerived());
				if (type == ComplexType.abstractBase) return dtv.isComplex();
				if (type == EntityType.abstractBase) return dtv.isEntity();
				return false;
			}
			// Path values are accepted for any property type that reaches this test.
			if (dtv.isPath()) return true;
		}
		// The remaining checks go by the property's type code: 32 accepts geometry values, 24
		// geography values, 40 any basic value and 41 anything.
		if (ptc == 32 && dtv.isGeometry()) return true;
		if (ptc == 24 && dtv.isGeography()) return true;
		if (ptc == 40) return dtv.isBasic();
		if (ptc == 41) return true;
		if (type == ComplexType.abstractBase) return dtv.isComplex();
		if (type == EntityType.abstractBase) return dtv.isEntity();
		// Lists need identical item types unless an old property exists, in which case any list
		// passes; stream properties accept values whose code is 55.
		boolean list = type.isList() && dtv.isList() && (type.getItemType() == dtv.getItemType() || (property.getOldProperty() != null));
		boolean stream = type.isStream() && dtv.getCode() == 55;
		return list || stream;
	}

	void copyDynamicProperties(StructureBase from) {
		// Replaces this value's dynamic properties with those of from: each entry's value is
		// passed through DataValue.cloneMutable into a new map sized to the source, so the two
		// structures do not share a map object. A null source map leaves this value with none.
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			snapshotIfRequired();
			DataValueMap source = from._dynamic;
			if (source != null) {
				DataValueMap target = new DataValueMap(source.size());
				DataValueMap.EntryList entries = source.entries();
				for (int i = 0, len = entries.length(); i < len; i++) {
					DataValueMap.Entry entry = entries.get(i);
					target.set(entry.getKey(), DataValue.cloneMutable(entry.getValue()));
				}
				_dynamic = target;
			} else {
				_dynamic = null;
			}
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	// Initialize _data/_has attributes
	final void dataInit() {
		// Allocates fresh slot and flag arrays, sized to the sparse length or to the full property
		// list, and drops any earlier values. In the full layout each stream property's slot is
		// filled with a new StreamLink naming the property and owning type and marked set, which
		// getStreamLink and stream writes in setDataValue rely on; the sparse layout leaves those
		// slots empty.
		StructureType st = getStructureType();
		if (get_isSparse()) {
			int sparseLength = get_indexMap().getSparseLength();
			StructureData tmpData = new StructureData(sparseLength);
			BooleanArray tmpHas = new BooleanArray(sparseLength);
			_data = tmpData;
			_has = tmpHas;
		} else {
			int dataLength = st.getPropertyList().length();
			StructureData tmpData = new StructureData(dataLength);
			BooleanArray tmpHas = new BooleanArray(dataLength);
			_data = tmpData;
			_has = tmpHas;

			int sl = st.getStreamProperties().length();
			for (int i = 0; i < sl; i++) {
				Property property = st.getStreamProperties().get(i);
				int id = property.getId();
				tmpData.set(id, newStreamLink(Any_as_data_StreamProperty.cast(property), st));
				tmpHas.set(id, true);
			}
		}
	}

	/**
	 * withDefaults is true here; getDataValue uses this overload to give removed properties a
	 * value.
	 */
	final DataValue defaultForProperty(Property property) {
		return defaultForProperty(property, true);
	}
	final DataValue defaultForProperty(Property property, boolean withDefaults) {
		return DataInternal.defaultForProperty(property, withDefaults);
	}

	/**
	 * Builds the advice text that checkPropertyGet appends to UndefinedException, numbering the
	 * options with nitem. For a non-navigation property the list runs (1) fix the service, (2)
	 * initialize with setDefaultValues, (3) check with hasDataValue, (4) use getOptionalValue; a
	 * navigation property adds two items first, so the same four run from (3) to (6).
	 */
	private String explainUndefinedProperties(Property property) {
		String proxies = isProxy() ? CharBuffer.join2(", or by specifying 'true' for the 'withDefaults' parameter of the proxy class ", "constructor") : "";
		String navReason = "";
		String queryReason = "";
		int nitem = 1;
		if (property.isNavigation()) {
			navReason = CharBuffer.join2(CharBuffer.join2(" (", IntFunction.toString(nitem)), ") Using DataQuery.expand before executing a query (or in the query parameter to DataService.loadEntity) to ensure that navigation properties are requested from the server before trying to access them;");
			nitem++;
		}
		if (property.isNavigation()) {
			queryReason = CharBuffer.join2(CharBuffer.join2(" (", IntFunction.toString(nitem)), ") Using DataService.loadProperty to ensure that navigation properties are requested from the server before trying to access them;");
			nitem++;
		}
		String msg = CharBuffer.join9(
			" This exception occurs because an undefined property is considered distinct from a null property",
			" (regardless of whether or not the property is defined as nullable in the service metadata).", " The attempt to access an undefined property may be evidence of a flaw in this client application (trying to access properties in a query result without having requested for the server to return values for the properties, or trying to access property values before initializing them),",
			" or may be evidence of a flaw in the service implementation (failing to return properties that were requested by the client application using $select or $expand).", " Depending on the root cause, options to avoid this exception include:", navReason, queryReason, " (",
			IntFunction.toString(nitem));
		nitem++;
		msg = CharBuffer.join4(msg, ") Getting the service implementer to fix the service if it is unexpectedly omitting expected property values in responses;", " (", IntFunction.toString(nitem));
		nitem++;
		msg = CharBuffer.join6(msg, ") Initializing all properties in newly created objects before trying to access the properties (using the 'setDefaultValues' function", proxies, ");", " (", IntFunction.toString(nitem));
		nitem++;
		msg = CharBuffer.join2(CharBuffer.join4(msg, ") Using the 'hasDataValue' function to check if properties are defined before trying to access them;", " (", IntFunction.toString(nitem)), ") With the dynamic API, using the 'getOptionalValue' function instead of using the 'getDataValue' function.");
		return msg;
	}

	// -----------------------------------------------------------------------
	// StructureBase data elements
	// -----------------------------------------------------------------------

	private StructureData _data = StructureData.empty;
	/**
	 * Set flags parallel to _data; a true flag over a null slot means explicitly set to null,
	 * which checkPropertyGet tells apart from never set.
	 */
	private BooleanArray _has = BooleanArray.empty;
	/**
	 * When true, ids are translated through _indexMap_ and _data/_has have the sparse length
	 * instead of the full property count.
	 */
	private boolean _isSparse_ = false;
	/**
	 * Shared by every instance that has no map of its own assigned.
	 */
	private static SparseIndexMap DEFAULT_INDEX_MAP = new SparseIndexMap(0, 0);
	/**
	 * Maps a property id to its offset in the sparse arrays, with -1 for properties outside them;
	 * consulted only while _isSparse_ is true.
	 */
	private SparseIndexMap _indexMap_ = DEFAULT_INDEX_MAP;
	/**
	 * Null until first needed; getDynamicProperties creates it on demand, and hasDynamicProperties
	 * reports whether it exists rather than whether it has entries.
	 */
	private DataValueMap _dynamic;

	// -----------------------------------------------------------------------
	// DataValue
	// -----------------------------------------------------------------------

	// Grow _data/_has to cover the full property list of the structure type
	final void fixInferred() {
		// Needed when the type's property list is longer than the arrays. Example: arrays of
		// length 3 and a type with 5 properties give new arrays of 5 with slots 0 to 2 copied and
		// slots 3 and 4 unset; if the arrays are already that long, nothing changes. The length is
		// taken from _has, not _data.
		StructureType st = getStructureType();
		StructureData tmpData = _data;
		BooleanArray tmpHas = _has;
		int dataLength = tmpHas.length();
		int type1Length = st.getPropertyList().length();
		if (dataLength < type1Length) {
			StructureData curData = new StructureData(type1Length);
			BooleanArray curHas = new BooleanArray(type1Length);
			for (int i = 0; i < dataLength; i++) {
				curData.set(i, tmpData.get(i));
				curHas.set(i, tmpHas.get(i));
			}
			_data = curData;
			_has = curHas;
		}
	}

	// -----------------------------------------------------------------------
	// Annotations
	// -----------------------------------------------------------------------

	private AnnotationMap annotations_ = AnnotationMap.empty;

	// -----------------------------------------------------------------------
	// DataValue
	// -----------------------------------------------------------------------

	public final AnnotationMap getAnnotations() {
		// Returns the stored map itself, not a copy.
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			return annotations_;
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	/**
	 * Strict read: returns the slot's value, or throws when the property is unset, unselected in a
	 * sparse structure, null but non-nullable, or holds an incompatible type. DataPaths and
	 * key-path properties go to getPathValue, which reads leniently through getOptionalValue, and
	 * removed properties get their default instead of a slot read.
	 */
	public final DataValue getDataValue(PropertyPath propertyPath) {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			if (propertyPath instanceof DataPath) {
				return getPathValue((DataPath) propertyPath);
			}
			Property property = Any_as_data_Property.cast(propertyPath);
			if (property.hasKeyPath()) {
				return getPathValue(property.getKeyPath());
			}
			if (property.isRemoved()) {
				return defaultForProperty(property);
			}
			DataValue dv;
			int at = checkID(property);
			if (at < 0) {
				// Pseudo-property ids: -1 yields the entity's media stream link, -2 its entity tag
				// and -3 its media type, each after casting this value to an entity.
				switch (at) {
						// media stream pseudo-properties
					case -1:
						return Any_as_data_EntityValue.cast(this).getMediaStream();
					case -2:
						return StringValue.ofNullable(Any_as_data_EntityValue.cast(this).getMediaStream().getEntityTag());
					case -3:
						return StringValue.ofNullable(Any_as_data_EntityValue.cast(this).getMediaStream().getMediaType());
					default:
						// Ids in two bands encode a stream property index: -1999999 to -1000000
						// read that property's entity tag, -2999999 to -2000000 its media type.
						// Example: id -1999997 gives index -1999997 + 1999999 = 2, the third
						// property in the list.
						if (at >= -1999999 && at <= -1000000) {
							Property streamProperty = getStructureType().getPropertyList().get(at - -1999999);
							return StringValue.ofNullable(streamProperty.getStreamLink(this).getEntityTag());
						} else if (at >= -2999999 && at <= -2000000) {
							Property streamProperty = getStructureType().getPropertyList().get(at - -2999999);
							return StringValue.ofNullable(streamProperty.getStreamLink(this).getMediaType());
						}
						// any other pseudo-property is unrecognized
						throw UsageException.withMessage(CharBuffer.join3(CharBuffer.join2("Invalid pseudo-property (", IntFunction.toString(property.getId())), "): ", ObjectFunction.toString(property)));
				}
			}
			// Example: with an index map sending id 7 to offset 2, property 7 reads _data slot 2;
			// an id mapped to -1 was not selected and throws here instead of indexing out of
			// range.
			if (get_isSparse()) {
				int sparseOffset = get_indexMap().get(at);
				if (sparseOffset == -1) {
					throw UndefinedException.withMessage(CharBuffer.join2(CharBuffer.join2("Cannot get value for ", ObjectFunction.toString(propertyPath)), " because the structure is using a sparse array and the property was not selected in the originating query."));
				}
				dv = _data.get(sparseOffset);
			} else {
				dv = _data.get(at);
			}
			// A null dv gets past this only when it was set explicitly and the property is
			// nullable.
			checkPropertyGet(property, dv);
			return dv;
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	/**
	 * Goes through getDynamicProperties, so even this read creates and stores an empty dynamic map
	 * when there was none.
	 */
	public final DataValue getDynamic(String qualifiedName) {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			return getDynamicProperties().get(qualifiedName);
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	public final DataValueMap getDynamicProperties() {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			// Runs before the map may be created and stored in _dynamic.
			snapshotIfRequired();
			DataValueMap tmpMap = _dynamic;
			if (tmpMap != null) {
				return tmpMap;
			}
			tmpMap = new DataValueMap();
			_dynamic = tmpMap;
			return tmpMap;
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	/** Returns the next link of a list-valued property path.
	 @param propertyPath The property path of the list.
	 @return The next link of the list, or null if there is none or the value is not a list.
	 */
	public final String getNextLink(PropertyPath propertyPath) {
		// Lenient read, so an unset property gives null and therefore no link; the three list
		// classes are tested one by one because each declares its own getNextLink.
		DataValue dv = getOptionalValue(propertyPath);
		if (dv instanceof ListBase) {
			ListBase list = (ListBase) dv;
			if (list instanceof DataValueList) {
				return ((DataValueList) list).getNextLink();
			} else if (list instanceof ComplexValueList) {
				return ((ComplexValueList) list).getNextLink();
			} else if (list instanceof EntityValueList) {
				return ((EntityValueList) list).getNextLink();
			}
		}
		return null;
	}

	/**
	 * Lenient read: like getDataValue, but removed, unset and unselected sparse properties give
	 * null instead of throwing, and a null slot of list type gives an empty list of the matching
	 * kind. Pseudo-properties with negative ids go through getDataValue and can still throw.
	 */
	public final DataValue getOptionalValue(PropertyPath propertyPath) {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			if (propertyPath instanceof DataPath) {
				return getPathValue((DataPath) propertyPath);
			}
			Property property = Any_as_data_Property.cast(propertyPath);
			if (property.hasKeyPath()) {
				return getPathValue(property.getKeyPath());
			}
			if (property.isRemoved()) {
				return null;
			}
			DataValue dv = null;
			int at = checkID(property);
			if (at < 0) {
				return getDataValue(property);
			}
			if (get_isSparse()) {
				int sparseOffset = get_indexMap().get(at);
				if (sparseOffset == -1) {
					return null;
				}
				dv = _data.get(sparseOffset);
			} else {
				dv = _data.get(at);
			}
			// Only non-null values are type-checked; null skips the undefined and non-nullable
			// checks that getDataValue applies.
			if (dv != null) {
				checkPropertyGet(property, dv);
			} else {
				dv = maybeEmptyList(dv, property.getType());
			}
			return dv;
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	private DataValue getPathValue(DataPath path) {
		// Resolves a path recursively from its root segment down, each segment reading through
		// getOptionalValue on the structure value its parent produced. Example: for a/b with a
		// unset, the parent read gives null and so does the result, or an empty list when b is
		// list-typed. A segment naming neither a defined nor a dynamic property throws.
		DataPath parent = path.getParentPath();
		if (parent == null) {
			Property dp = path.getDefinedProperty();
			if (dp != null) {
				return getOptionalValue(dp);
			}
			String ps = path.getDynamicProperty();
			if (ps != null) {
				return getOptionalValue(getStructureType().getProperty(ps));
			}
		} else {
			DataValue pp = getPathValue(parent);
			if (pp == null) {
				Property dp = path.getDefinedProperty();
				return dp != null ? maybeEmptyList(null, dp.getType()) : null;
			}
			// A non-null parent must be a structure value, since the next segment is read from it.
			StructureBase sv = Any_as_data_StructureBase.cast(pp);
			Property dp = path.getDefinedProperty();
			if (dp != null) {
				return sv.getOptionalValue(dp);
			}
			String ps = path.getDynamicProperty();
			if (ps != null) {
				return sv.getOptionalValue(sv.getStructureType().getProperty(ps));
			}
		}
		throw UndefinedException.withMessage(CharBuffer.join2("getPathValue (no defined or dynamic property): ", ObjectFunction.toString(path)));
	}

	public final DataValue getRequiredValue(PropertyPath propertyPath) {
		// Unset properties already throw inside getDataValue; this adds a failure for a value that
		// is present but null, naming the property type in the message, or just "path" for a path.
		DataValue dv = getDataValue(propertyPath);
		if (dv != null) {
			return dv;
		}
		String xtra = "";
		String type = "";
		if (propertyPath instanceof Property) {
			Property property = (Property) propertyPath;
			String x1 = property.isNullable() ? "?" : "";
			xtra = CharBuffer.join3("' of type '", property.getType().getName(), x1);
			type = "property";
		} else {
			type = "path";
		}
		String e1 = getDataType().isComplex() ? " complex" : "";
		String e2 = getDataType().isEntity() ? " entity" : "";
		throw UndefinedException.withMessage(CharBuffer.join2(CharBuffer.join5("Cannot get required value for ", type, " '", propertyPath.toPath().toString(), xtra),
		                                                      CharBuffer.join6("' in", e1, e2, " type '", getStructureType().getQualifiedName(), "', because the value is null.")));
	}

	public final StreamLink getStreamLink(Property streamProperty) {
		// The link must already be in the slot, as dataInit places it for stream properties; an
		// empty slot throws UndefinedException rather than creating a link.
		if (!streamProperty.getType().isStream()) {
			throw UsageException.withMessage(CharBuffer.join5("The getStreamLink function can only be applied to a stream property, but property '", streamProperty.getName(), "' has type '", streamProperty.getType().getName(), "'."));
		}
		DataValue dv = getOptionalValue(streamProperty);
		if (dv == null) {
			throw UndefinedException.withMessage(CharBuffer.join5("Stream link not found for property ", streamProperty.getName(), " in type ", getStructureType().getName(), "."));
		}
		StreamLink link = Any_as_data_StreamLink.cast(dv);
		return link;
	}

	/**
	 * Read and written only through getValuePath and setValuePath, under the mutex.
	 */
	private String valuePath_;

	/** The value path of this value. */
	public final String getValuePath() {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			return valuePath_;
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	/**
	 * Meaningful only while get_isSparse() is true; otherwise it is the shared default map.
	 */
	final SparseIndexMap get_indexMap() { return _indexMap_; }
	final boolean get_isSparse() { return _isSparse_; }

	public final boolean hasDataType(DataType dataType) {
		// True when this value's type is dataType itself or any subtype of it at any depth,
		// searched depth first. Example: with A having subtype B and B having subtype C, a value
		// of type C gives true for A, B and C.
		if (dataType == getDataType()) {
			return true;
		}
		// check subclasses recursively
		if (dataType instanceof ComplexType) {
			ComplexTypeList subTypes = ((ComplexType) dataType).getSubtypes();
			if (subTypes != null) {
				for (int i = 0, len = subTypes.length(); i < len; i++) {
					if (hasDataType(subTypes.get(i))) {
						return true;
					}
				}
			}
		} else if (dataType instanceof EntityType) {
			EntityTypeList subTypes = ((EntityType) dataType).getSubtypes();
			if (subTypes != null) {
				for (int i = 0, len = subTypes.length(); i < len; i++) {
					if (hasDataType(subTypes.get(i))) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public final boolean hasDataValue(Property property) {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			// Reports the set flag, not whether the value is non-null, so a property explicitly
			// set to null gives true. Removed properties and properties outside a sparse layout
			// give false.
			if (property.hasKeyPath()) {
				return hasPathValue(property.getKeyPath());
			}
			if (property.isRemoved()) {
				return false;
			}
			int at = checkID(property);
			if (get_isSparse()) {
				int sparseOffset = get_indexMap().get(at);
				if (sparseOffset == -1) {
					return false;
				} else {
					return _has.get(sparseOffset);
				}
			} else {
				return _has.get(at);
			}
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	public final boolean hasDynamicProperties() {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			return _dynamic != null;
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	/**
	 * True only when the property holds one of the three list classes and that list's next link is
	 * not null.
	 */
	public final boolean hasNextLink(Property listProperty) {
		return getNextLink(listProperty) != null;
	}

	private boolean hasPathValue(DataPath path) {
		// Same walk as getPathValue, but a missing parent anywhere along the way gives false
		// without creating anything.
		DataPath parent = path.getParentPath();
		if (parent == null) {
			Property dp = path.getDefinedProperty();
			if (dp != null) {
				return hasDataValue(dp);
			}
			String ps = path.getDynamicProperty();
			if (ps != null) {
				return hasDataValue(getStructureType().getProperty(ps));
			}
		} else {
			DataValue pp = getPathValue(parent);
			if (pp == null) {
				return false;
			}
			StructureBase sv = Any_as_data_StructureBase.cast(pp);
			Property dp = path.getDefinedProperty();
			if (dp != null) {
				return sv.hasDataValue(dp);
			}
			String ps = path.getDynamicProperty();
			if (ps != null) {
				return sv.hasDataValue(sv.getStructureType().getProperty(ps));
			}
		}
		throw UndefinedException.withMessage(CharBuffer.join2("hasPathValue (no defined or dynamic property): ", ObjectFunction.toString(path)));
	}

	private DataValue maybeEmptyList(DataValue list, DataType type) {
		// Turns a null into an empty list for list types, so optional reads of unset list
		// properties give an empty list; non-list types and non-null values pass through
		// unchanged. A list type that is none of basic, complex or entity throws.
		if (list == null && type.isList()) {
			if (type.isBasicList()) {
				return new DataValueList(0).withType(type);
			} else if (type.isComplexList()) {
				return new ComplexValueList(0).withType(type);
			} else if (type.isEntityList()) {
				return new EntityValueList(0).withType(type);
			} else {
				throw new UndefinedException();
			}
		}
		return list;
	}

	private StructureType pathStructureType(DataPath path) {
		// Finds the structure type a path segment leads to, so that setPathValue and
		// unsetPathValue can create a missing parent. A defined property gives its own type; a
		// dynamic name is looked up in the structure type of the parent path, or at the root in
		// this value's type, and the property's type is cast to a structure type.
		Property dp = path.getDefinedProperty();
		if (dp != null) {
			DataType dt = dp.getType();
			return Any_as_data_StructureType.cast(dt);
		}
		DataPath parent = path.getParentPath();
		if (parent != null) {
			StructureType st = pathStructureType(parent);
			String ps = path.getDynamicProperty();
			if (ps != null) {
				Property property = st.getProperty(ps);
				DataType dt = property.getType();
				return Any_as_data_StructureType.cast(dt);
			}
		} else {
			String ps = path.getDynamicProperty();
			if (ps != null) {
				Property property = getStructureType().getProperty(ps);
				DataType dt = property.getType();
				return Any_as_data_StructureType.cast(dt);
			}
		}
		throw UndefinedException.withMessage(CharBuffer.join2("pathStructureType (no defined or dynamic property): ", ObjectFunction.toString(path)));
	}

	public final void setAnnotations(AnnotationMap annotations) {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			annotations_ = annotations;
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	/**
	 * Strict write: checks ownership through checkID, then type and nullability through
	 * checkPropertySet, stores the value and marks the slot set. Key-path properties go to
	 * setPathValue, which may create intermediate values, and snapshotIfRequired runs before any
	 * change.
	 */
	public final void setDataValue(Property property, DataValue dv) {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			if (property.hasKeyPath()) {
				setPathValue(property.getKeyPath(), dv);
				return;
			}
			snapshotIfRequired();
			int at = checkID(property);
			if (at < 0) {
				switch (at) {
						// media stream pseudo-properties
					case -1:
						// Writing to -1 copies inline data, entity tag and media type from the
						// given link into the entity's media stream link, so the existing link
						// object is kept.
						StreamLink sl1 = Any_as_data_EntityValue.cast(this).getMediaStream();
						StreamLink dvs = Any_as_data_StreamLink.cast(dv);
						sl1.setInlineData(dvs.getInlineData());
						sl1.setEntityTag(dvs.getEntityTag());
						sl1.setMediaType(dvs.getMediaType());
						break;
					case -2:
						Any_as_data_EntityValue.cast(this).getMediaStream().setEntityTag(StringValue.toNullable(dv));
						break;
					case -3:
						Any_as_data_EntityValue.cast(this).getMediaStream().setMediaType(StringValue.toNullable(dv));
						break;
					default:
						// Same id bands as in getDataValue: the offset from -1999999 or -2999999
						// picks the stream property whose entity tag or media type is set from a
						// string value.
						if (at >= -1999999 && at <= -1000000) {
							Property streamProperty = getStructureType().getPropertyList().get(at - -1999999);
							streamProperty.getStreamLink(this).setEntityTag(StringValue.toNullable(dv));
						} else if (at >= -2999999 && at <= -2000000) {
							Property streamProperty = getStructureType().getPropertyList().get(at - -2999999);
							streamProperty.getStreamLink(this).setMediaType(StringValue.toNullable(dv));
						} else {
							// other pseudo-properties are unrecognized
							throw UsageException.withMessage(CharBuffer.join3(CharBuffer.join2("Invalid pseudo-property (", IntFunction.toString(at)), "): ", ObjectFunction.toString(property)));
						}
				}
				return;
			}
			DataType valueType = property.getType();
			// Stream properties keep their existing link and take the new value's attributes; the
			// write fails if no link is present.
			if (valueType.isStream()) {
				// Copy the stream attributes into the existing stream link
				StreamLink sl1 = getStreamLink(property);
				StreamLink dvs = Any_as_data_StreamLink.cast(dv);
				sl1.setInlineData(dvs.getInlineData());
				sl1.setEntityTag(dvs.getEntityTag());
				sl1.setMediaType(dvs.getMediaType());
				return;
			}
			checkPropertySet(property, dv);
			// Unselected properties of a sparse structure have no slot, so they cannot be written.
			if (get_isSparse()) {
				int sparseOffset = get_indexMap().get(at);
				if (sparseOffset == -1) {
					throw UndefinedException.withMessage(CharBuffer.join3("Cannot set value for ", property.getQualifiedName(), " because the structure is using a sparse array and the property was not selected in the originating query."));
				}
				_data.set(sparseOffset, dv);
				_has.set(sparseOffset, true);
			} else {
				_data.set(at, dv);
				_has.set(at, true);
			}
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	public final void setDefaultValues() {
		// The overloads fill in missing arguments as objects true, lists false, includeNulls true,
		// actual true and unbound false.
		setDefaultValues(true, false, true, true, false);
	}
	public final void setDefaultValues(boolean objects) {
		setDefaultValues(objects, false, true, true, false);
	}
	public final void setDefaultValues(boolean objects, boolean lists) {
		setDefaultValues(objects, lists, true, true, false);
	}
	public final void setDefaultValues(boolean objects, boolean lists, boolean incNull) {
		setDefaultValues(objects, lists, incNull, true, false);
	}
	public final void setDefaultValues(boolean objects, boolean lists, boolean incNull, boolean actual) {
		setDefaultValues(objects, lists, incNull, actual, false);
	}

	/**
	 @param objects whether complex properties are defaulted, and complex values recursively initialized using this method.
	 @param lists whether entity properties are defaulted, and entity values recursively initialized using this method.
	 @param includeNulls whether null values are set for unset nullable properties without a default value.
	 @param actual passed as 'withDefaults' when determining the default value of a property.
	 @param unbound whether key properties and properties with a column default are left unset.
	 */
	public final void setDefaultValues(boolean objects, boolean lists, boolean includeNulls, boolean actual, boolean unbound) {
		// Walks the properties in list order, giving each unset property its default and then
		// recursing into nested values it holds. Example: an unset nullable property with no
		// default (dv null) is set to null only when includeNulls is true; with includeNulls false
		// it stays unset. Nested calls use the four-argument overload, so unbound is false inside
		// them.
		PropertyList propertyList = getStructureType().getPropertyList();
		for (int i = 0, len = propertyList.length(); i < len; i++) {
			Property property = propertyList.get(i);
			DataType dataType = property.getType();
			int dtCode = dataType.getCode();
			if (!hasDataValue(property)) {
				// Type code 43 is skipped when objects is false and 44 when lists is false; every
				// other code is always filled.
				boolean filter = dtCode == 43 ? !objects : dtCode == 44 ? !lists : false;
				if (!filter) {
					// With unbound true, key properties and properties with a column default are
					// left unset.
					boolean bypass = unbound && (property.isKey() || property.hasColumnDefault());
					if (!bypass) {
						DataValue dv = defaultForProperty(property, actual);
						if (dv != null || (property.isNullable() && includeNulls)) {
							setDataValue(property, dv);
						}
					}
				}
			}
			// Recursively default nested complex and entity values
			if (dtCode == 43) {
				// Recursion covers both just-defaulted and already present values when the flag
				// allows it: codes 43 and 50 follow objects, 44 and 51 follow lists. Entity values
				// whose isBinding() is true are not entered.
				if (objects && hasDataValue(property)) {
					ComplexValue cv = property.getNullableComplex(this);
					if (cv != null) {
						cv.setDefaultValues(objects, lists, includeNulls, actual);
					}
				}
			} else if (dtCode == 50) {
				if (objects && hasDataValue(property)) {
					ComplexValueList cl = property.getComplexList(this);
					for (int j = 0, len2 = cl.length(); j < len2; j++) {
						ComplexValue cv2 = cl.getNullable(j);
						if (cv2 != null) {
							cv2.setDefaultValues(objects, lists, includeNulls, actual);
						}
					}
				}
			} else if (dtCode == 44) {
				if (lists && hasDataValue(property)) {
					EntityValue ev = property.getNullableEntity(this);
					if (ev != null && !ev.isBinding()) {
						ev.setDefaultValues(objects, lists, includeNulls, actual);
					}
				}
			} else if (dtCode == 51) {
				if (lists && hasDataValue(property)) {
					EntityValueList el = property.getEntityList(this);
					for (int j = 0, len2 = el.length(); j < len2; j++) {
						EntityValue ev2 = el.getNullable(j);
						if (ev2 != null && !ev2.isBinding()) {
							ev2.setDefaultValues(objects, lists, includeNulls, actual);
						}
					}
				}
			}
		}
	}

	public final void setDynamic(String qualifiedName, DataValue dataValue) {
		// snapshotIfRequired runs before getDynamicProperties, which may itself create and store
		// the map.
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			snapshotIfRequired();
			DataValueMap map = getDynamicProperties();
			map.set(qualifiedName, dataValue);
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	/**
	 * Stores the given map itself, so later changes through it show up in this value; null removes
	 * the dynamic properties.
	 */
	public final void setDynamicProperties(DataValueMap dynamicProperties) {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			snapshotIfRequired();
			_dynamic = dynamicProperties;
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	public final void setOptionalValue(Property property, DataValue dataValue) {
		// Removed properties are ignored. A null value for a non-nullable property unsets the slot
		// instead of failing the null check in setDataValue; everything else goes through
		// setDataValue.
		if (property.isRemoved()) {
			return;
		}
		if (dataValue == null && !property.isNullable()) {
			unsetDataValue(property);
		} else {
			setDataValue(property, dataValue);
		}
	}

	private void setPathValue(DataPath path, DataValue value) {
		// Mirrors getPathValue for writes. When a parent segment has no value, a default value of
		// its structure type from DataInternal.defaultForDataType is stored through a recursive
		// setPathValue first, so writing a/b/c into an empty structure creates a and a/b before
		// setting c.
		DataPath parent = path.getParentPath();
		if (parent == null) {
			Property dp = path.getDefinedProperty();
			if (dp != null) {
				setDataValue(dp, value);
				return;
			}
			String ps = path.getDynamicProperty();
			if (ps != null) {
				setDataValue(getStructureType().getProperty(ps), value);
				return;
			}
		} else {
			DataValue pp = getPathValue(parent);
			if (pp == null) {
				StructureType st = pathStructureType(parent);
				// create the missing parent value
				pp = DataInternal.defaultForDataType(st);
				setPathValue(parent, pp);
			}
			StructureBase sv = Any_as_data_StructureBase.cast(pp);
			Property dp = path.getDefinedProperty();
			if (dp != null) {
				sv.setDataValue(dp, value);
				return;
			}
			String ps = path.getDynamicProperty();
			if (ps != null) {
				sv.setDataValue(sv.getStructureType().getProperty(ps), value);
				return;
			}
		}
		throw UndefinedException.withMessage(CharBuffer.join2("setPathValue (no defined or dynamic property): ", ObjectFunction.toString(path)));
	}

	public final void setRequiredValue(Property property, DataValue dataValue) {
		// Behaves exactly like setDataValue, so null is still accepted for nullable properties.
		setDataValue(property, dataValue);
	}

	/** Sets the value of a property directly, without the type checks of setDataValue.
	 Pseudo-properties, stream properties and properties not selected in a sparse structure are set using setDataValue.
	 @param property The property.
	 @param value The new value of the property.
	 */
	public final void setUnsafeValue(Property property, DataValue value) {
		// Precondition: the property must belong to this structure type, because its id indexes
		// the slot directly without checkID.
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			if (property.hasKeyPath()) {
				setPathValue(property.getKeyPath(), value);
				return;
			}
			snapshotIfRequired();
			int at = property.getId();
			DataType dataType = property.getType();
			// Negative ids and type code 52 go through setDataValue, where pseudo-properties and
			// stream links get their own handling.
			if (at < 0 || dataType.getCode() == 52) {
				setDataValue(property, value);
				return;
			}
			if (get_isSparse()) {
				int sparseOffset = get_indexMap().get(at);
				if (sparseOffset == -1) {
					setDataValue(property, value);
					return;
				}
				_data.set(sparseOffset, value);
				_has.set(sparseOffset, true);
			} else {
				_data.set(at, value);
				_has.set(at, true);
			}
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	/** Sets the value path of this value.
	 @param value The new value path.
	 */
	public final void setValuePath(String value) {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			valuePath_ = value;
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	/**
	 * dataInit reads both of these, so they must be set before it runs to get a sparse layout.
	 */
	final void set_indexMap(SparseIndexMap value) { _indexMap_ = value; }
	final void set_isSparse(boolean value) { _isSparse_ = value; }

	/**
	 * Give package code the slot and flag arrays themselves rather than copies.
	 */
	final StructureData structureData() { return _data; }
	final BooleanArray structureHas() { return _has; }

	public final void unsetDataValue(Property property) {
		// Clears both the slot and its set flag, so hasDataValue turns false and a strict read
		// throws. Stream properties are left as they are after the ownership check, keeping their
		// links, and unselected sparse properties throw.
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			if (property.hasKeyPath()) {
				unsetPathValue(property.getKeyPath());
				return;
			}
			snapshotIfRequired();
			int at = checkID(property);
			if (property.isStream()) {
				return;
			}
			if (get_isSparse()) {
				int sparseOffset = get_indexMap().get(at);
				if (sparseOffset == -1) {
					throw UndefinedException.withMessage(CharBuffer.join3("Cannot unset value for ", property.getQualifiedName(), " because the structure is using a sparse array and the property was not selected in the originating query."));
				}
				_data.set(sparseOffset, null);
				_has.set(sparseOffset, false);
			} else {
				_data.set(at, null);
				_has.set(at, false);
			}
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	private void unsetPathValue(DataPath path) {
		// As in setPathValue, a missing parent is created and stored first, so unsetting a/b where
		// a is unset leaves a default a in place with b unset.
		DataPath parent = path.getParentPath();
		if (parent == null) {
			Property dp = path.getDefinedProperty();
			if (dp != null) {
				unsetDataValue(dp);
				return;
			}
			String ps = path.getDynamicProperty();
			if (ps != null) {
				unsetDataValue(getStructureType().getProperty(ps));
				return;
			}
		} else {
			DataValue pp = getPathValue(parent);
			if (pp == null) {
				StructureType st = pathStructureType(parent);
				// create the missing parent value
				pp = DataInternal.defaultForDataType(st);
				setPathValue(parent, pp);
			}
			StructureBase sv = Any_as_data_StructureBase.cast(pp);
			Property dp = path.getDefinedProperty();
			if (dp != null) {
				sv.unsetDataValue(dp);
				return;
			}
			String ps = path.getDynamicProperty();
			if (ps != null) {
				sv.unsetDataValue(sv.getStructureType().getProperty(ps));
				return;
			}
		}
		throw UndefinedException.withMessage(CharBuffer.join2("unsetPathValue (no defined or dynamic property): ", ObjectFunction.toString(path)));
	}

	/**
	 * Runs the action with the mutex held while locking is enabled, so several calls on this value
	 * can form one step; this class's methods called inside take the same mutex again.
	 */
	public final void withLock(Action0 action) {
		if (optionalMutexEnabled) {
			optionalMutex.lock();
		}
		try {
			action.call();
		} finally {
			if (optionalMutexEnabled) {
				optionalMutex.unlock();
			}
		}
	}

	/**
	 * Builds the link that dataInit places in each stream property's slot.
	 */
	private static StreamLink newStreamLink(StreamProperty streamProperty, StructureType owningType) {
		StreamLink link = new StreamLink();
		link.setStreamProperty(streamProperty);
		link.setOwningType(owningType);
		return link;
	}

	/**
	 * Called before changes to _data, _has or _dynamic and does nothing here; being neither final
	 * nor private, it can be overridden in a subclass within this package.
	 */
	void snapshotIfRequired() {}
}
