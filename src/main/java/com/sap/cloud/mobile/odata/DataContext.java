package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

import java.util.Iterator;
import java.util.List;

/**
 * Data context for formatting and parsing a data value.
 */
public class DataContext {

	/**
	 * Stack of expected entity sets and derived types; the top item guides parsing and formatting
	 * of nested values.
	 */
	private ExpectedItemList expectedStack = new ExpectedItemList();
	private CsdlDocument csdlDocument_;
	private int versionCode_ = 0;
	private int bindOptions_ = 0;
	private String entityListWrapper_;
	private String entityValueWrapper_;
	private String avoidInPaths_;
	/**
	 * Starts as the shared empty list; replace it through setCompactItems rather than adding to
	 * it, since every new context would otherwise see the same items.
	 */
	private CompactItemList compactItems_ = CompactItemList.empty;
	/**
	 * Length of cachedAbsolutePrefix, or 0 when no prefix is cached; makeRelative uses the cached
	 * prefix only when this is positive.
	 */
	private int absolutePrefixLength = 0;
	private String cachedAbsolutePrefix = "";
	private DataValueMap aliasValues_;
	private DataQuery dataQuery_;
	private StructureType derivedType_;

	/**
	 * Identifies whether CSDL metadata is needed in Edm.Stream values.
	 */
	public static final int FULL_METADATA = 0x20;

	/**
	 * Converts value for debugging or presentation to a client.
	 */
	public static final int VALUE_TO_STRING = 0x10;

	/**
	 * Converts value to send to a client including custom annotations.
	 */
	public static final int SEND_TO_CLIENT = 0x08;

	/**
	 * Requires a @type value on structured values.
	 */
	public static final int REQUIRES_TYPE = 0x40;

	/**
	 * Supports alias values.
	 */
	public static final int SUPPORTS_ALIAS = 0x80;

	/**
	 * Location of value is in request path.
	 */
	public static final int IN_REQUEST_PATH = 0x100;

	/**
	 * Location of value is in request query string.
	 */
	public static final int IN_QUERY_STRING = 0x200;

	/**
	 * Whether this is a Delta Response
	 */
	public static final int IS_DELTA_RESPONSE = 0x400;

	/**
	 * Add SAP annotations when entity is 'modified', 'deleted', or 'error' state.
	 */
	public static final int SAP_ENTITY_STATE_ANNOTATIONS = 0x800;

	/**
	 * Add SAP 'entity values as last state for differential updates' if entity state not 'unchanged'.
	 */
	public static final int SAP_OLD_ENTITY_VALUES = 0x1000;

	/**
	 * Requires an @id value on entity values and 'entity-id' in headers of batch items.
	 */
	public static final int REQUIRES_ID = 0x2000;

	/**
	 * Reads value from service unconditionally.
	 */
	public static final int KEY_ONLY = 1;

	/**
	 * Formats value to send to service for updates when previous values are unknown.
	 */
	public static final int CHANGES_ONLY = 2;

	/**
	 * Formats value to send to service for updates when previous values are known.
	 */
	public static final int KEY_AND_CHANGES = 4;

	/**
	 * An IEEE 754 compatible formatting of numeric values is required. Use of string representation instead of JSON number is desired.
	 */
	public static final int IEEE_754_COMPATIBLE = 0x4000;

	/**
	 * Return request entity instead of response entity
	 */
	public static final int IS_REQUEST_PAYLOAD = 0x8000;

	/**
	 * Value is received from a client.
	 */
	public static final int RECEIVE_FROM_CLIENT = 0x10000;

	/**
	 * An ISO8601 compatible formatting of Edm.DateTimeOffset values is required. Use of string representation instead of JSON number is desired.
	 */
	public static final int ISO_8601_COMPATIBLE = 0x20000;
	/**
	 * An CSDL alignment is required which means no zones in Edm.DateTimeOffset values are allowd. Use of string representation instead of JSON number is desired.
	 */
	public static final int ZONELESS_DATE_TIME = 0x40000;

	/**
	 * Return stream in JSON format
	 */
	public static final int IS_OFFLINE_DOWNLOAD = 0x80000;

	/**
	 * Return values in JSON in the SAP service optimized format
	 */
	public static final int SAP_COMPACT_JSON = 0x100000;

	/**
	 * Indicate deep update differential mode
	 */
	public static final int DEEP_UPDATE_DELTA = 0x200000;

	/**
	 * Key values are formatted as path segments.
	 */
	public static final int KEY_AS_SEGMENT = 0x400000;

	/**
	 * Ignore tenant variants.
	 */
	public static final int IGNORE_TENANT_VARIANTS = 0x800000;

	/**
	 * OpenAPI compatible formatting.
	 */
	public static final int OPEN_API_COMPATIBLE = 0x1000000;

	/**
	 * Creates a context for the given CSDL document, using its version code.
	 * @param document the CSDL document
	 */
	public DataContext(CsdlDocument document) {
		// The document is stored first because the version code is read from it; a null document
		// fails at getVersionCode.
		setCsdlDocument(document);
		setVersionCode(document.getVersionCode());
	}

	/**
	 * Adds a bind value.
	 * @param value the value to bind
	 * @return the name of the alias
	 */
	String addAlias(DataValue value) {
		// Creates the alias map on first use, and setAliasValues keeps it so later aliases share
		// one map and numbering.
		DataValueMap values = Default_new_DataValueMap.ifNull(getAliasValues());
		setAliasValues(values);
		// Names follow the map size, so the first alias is "p1", the second "p2" and so on; a name
		// is unique only while no entry is removed from the map.
		String name = CharBuffer.join2("p", IntFunction.toString(values.size() + 1));
		values.set(name, value);
		return name;
	}

	/**
	 * Enables or disables alias values.
	 * @param enabled whether to enable or disable alias values
	 * @return this context
	 */
	DataContext allowAlias(boolean enabled) {
		// Passing false leaves SUPPORTS_ALIAS as it was; it does not clear the option.
		if (enabled) {
			setBindOptions(getBindOptions() | SUPPORTS_ALIAS);
		}

		return this;
	}

	/**
	 * Find actual complex type.
	 * @param complexType the base complex type
	 * @param qualifiedName the qualified name of the complex type
	 * @return The complex type or null if qualified name does not correspond to
	 *         any subtype.
	 */
	public static ComplexType findActualComplex(ComplexType complexType, String qualifiedName) {
		// Depth-first search of the subtype tree that starts with the type itself; the first match
		// in subtype order is returned.
		if (StringOperator.equal(complexType.getName(), qualifiedName)) {
			return complexType;
		}

		ComplexTypeList subtypes = complexType.getSubtypes();

		if (subtypes != null) {
			int count = subtypes.length();

			for (int i = 0; i < count; i++) {
				ComplexType actualComplex = findActualComplex(subtypes.get(i), qualifiedName);

				if (actualComplex != null) {
					return actualComplex;
				}
			}
		}

		return null;
	}

	/**
	 * Find actual entity type.
	 * @param entityType the base entity type
	 * @param qualifiedName the qualified name of the entity type
	 * @return the entity type or null if qualified name does not correspond to any subtype.
	 */
	public static EntityType findActualEntity(EntityType entityType, String qualifiedName) {
		// Depth-first search of the subtype tree that starts with the type itself; the first match
		// in subtype order is returned.
		if (StringOperator.equal(entityType.getName(), qualifiedName)) {
			return entityType;
		}

		EntityTypeList subtypes = entityType.getSubtypes();

		if (subtypes != null) {
			int count = subtypes.length();

			for (int i = 0; i < count; i++) {
				EntityType actualEntity = findActualEntity(subtypes.get(i), qualifiedName);

				if (actualEntity != null) {
					return actualEntity;
				}
			}
		}

		return null;
	}

	/**
	 * Creates new context for formatting a value to a string.
	 */
	public static DataContext forConversionToString() {
		return new ValueToStringContext();
	}

	/**
	 * Return Alias Values.
	 */
	public final DataValueMap getAliasValues() {
		return this.aliasValues_;
	}

	public final String getAvoidInPaths() {
		return this.avoidInPaths_;
	}

	/**
	 * Get a binding option
	 *
	 * @param option the binding option
	 * @return true if option is set and false otherwise.
	 */
	public final boolean getBindOption(int option) {
		return (option & getBindOptions()) != 0;
	}

	/**
	 * Get bind options.  These options are used for parsing and formatting.
	 *
	 * @return options that affect the actions of the bind and unbind methods.
	 */
	public final int getBindOptions() {
		return this.bindOptions_;
	}


	public final CompactItemList getCompactItems() {
		return this.compactItems_;
	}

	/**
	 * Gets the named complex type from the CSDL document.
	 * @param qualifiedTypeName a qualified complex type name
	 * @return the corresponding type
	 */
	public ComplexType getComplexType(String qualifiedTypeName) {
		return getCsdlDocument().getComplexType(qualifiedTypeName);
	}

	/**
	 * Return CSDL Document.
	 * @return the csdl document to use when parsing or formatting.
	 */
	public final CsdlDocument getCsdlDocument() {
		// Fails through CheckProperty when no document has been set, so the lookup methods below
		// need a document in place.
		return (CsdlDocument) CheckProperty.isDefined(this, "csdlDocument", this.csdlDocument_);
	}

	/**
	 * Get the named data method from the CSDL document.
	 * @param qualifiedMethodName qualified data method name.
	 * @return a data method
	 */
	public DataMethod getDataMethod(String qualifiedMethodName) {
		return getCsdlDocument().getDataMethod(qualifiedMethodName);
	}

	public final DataQuery getDataQuery() {
		return this.dataQuery_;
	}

	public final StructureType getDerivedType() {
		return this.derivedType_;
	}

	public final String getEntityListWrapper() {
		return this.entityListWrapper_;
	}

	/**
	 * Return named entity set.
	 * @param qualifiedEntityContainerName qualified entity contianer name
	 * @return the entity set.
	 */
	public EntitySet getEntitySet(String qualifiedEntityContainerName) {
		return getCsdlDocument().getEntitySet(qualifiedEntityContainerName);
	}

	/**
	 * Return named entity type.
	 * @param qualifiedTypeName qualified type name
	 * @return the entity type.
	 */
	public EntityType getEntityType(String qualifiedTypeName) {
		return getCsdlDocument().getEntityType(qualifiedTypeName);
	}

	public final String getEntityValueWrapper() {
		return this.entityValueWrapper_;
	}

	/**
	 * Return optional data method.
	 * @param qualifiedMethodName a qualified method name.
	 * @return a named function or action or null if there is no such function or action.
	 */
	public DataMethod getOptionalDataMethod(String qualifiedMethodName) {
		// Unlike getDataMethod, this reads the map directly and gives null for an unknown name.
		return getCsdlDocument().getDataMethods().get(qualifiedMethodName);
	}

	/**
	 * Return named optional entity set or null.
	 * @param qualifiedEntityContainerName qualified entity contianer name
	 * @return the entity set.
	 */
	public EntitySet getOptionalEntitySet(String qualifiedEntityContainerName) {
		// Looks up lookup sets directly and gives null for an unknown name; absoluteToRelative
		// depends on this null to move on to the next segment.
		return getCsdlDocument().getLookupSets().get(qualifiedEntityContainerName);
	}

	/**
	 * Return the version code.
	 * @return version
	 */
	public final int getVersionCode() {
		return this.versionCode_;
	}

	/**
	 * Whether this context has the named structure type.
	 * @param qualifiedTypeName a qualified type name
	 * @return true if this context has the named type
	 */
	public boolean hasStructureType(String qualifiedTypeName) {
		CsdlDocument csdlDocument = getCsdlDocument();
		return csdlDocument.getComplexTypes().has(qualifiedTypeName)
				|| csdlDocument.getEntityTypes().has(qualifiedTypeName);
	}

	/**
	 * @hidden
	 */
	public DataContext inRequest() {
		setBindOptions(getBindOptions() | IS_REQUEST_PAYLOAD);
		return this;
	}

	/**
	 * @hidden
	 */
	public DataContext inResponse() {
		setBindOptions(getBindOptions() & ~IS_REQUEST_PAYLOAD);
		return this;
	}

	/**
	 * Tries to infer the current entity set and uses it if correct.
	 * @param qualifiedTypeName qualified name
	 * @return whether the entity set is the proper entity set
	 */
	public boolean inferEntitySet(String qualifiedTypeName) {
		ExpectedItemList expectedStack = this.expectedStack;
		int count = expectedStack.length();

		// Infers only when nothing is expected yet, or when the single expected item has an
		// undefined entity set; an existing defined expectation is never replaced.
		if (qualifiedTypeName != null && (count == 0 || (count == 1 && expectedStack.get(0).getEntitySet() == EntitySet.undefined))) {
			EntitySet entitySet = QueryParser.inferEntitySet(qualifiedTypeName, this);

			if (entitySet != null) {
				if (count == 1) {
					// remove unqualified expected item
					expectedStack.removeLast();
				}

				pushExpected(entitySet);
				return true;
			}
		}

		return false;
	}

	/**
	 * Makes an absolute URL into a relative URI.
	 * @param absoluteUrl an absolute URL
	 * @return a relative URI or null if could not be relative
	 */
	public String makeRelative(String absoluteUrl) {
		if (absoluteUrl != null) {
			int length = this.absolutePrefixLength;

			// Fast path: any URL with the same prefix is cut at the cached length without looking
			// up segments.
			if (length > 0 && StringFunction.startsWith(absoluteUrl, this.cachedAbsolutePrefix)) {
				return StringFunction.slice(absoluteUrl, length);
			} else {
				// The cache is cleared before the slow path, so a URL that cannot be made relative
				// leaves no prefix cached.
				this.absolutePrefixLength = 0;
				String relativeUrl = absoluteToRelative(absoluteUrl);

				if (relativeUrl != null) {
					int absoluteLength = absoluteUrl.length();
					int relativeLength = relativeUrl.length();

					// A prefix is cached only when something was actually removed; an equal length
					// keeps the cache empty.
					if (relativeLength < absoluteLength) {
						length = absoluteLength - relativeLength;
						this.absolutePrefixLength = length;
						this.cachedAbsolutePrefix = StringFunction.slice(absoluteUrl, 0, length);
					}

					return relativeUrl;
				}
			}
		}

		return null;
	}

	/**
	 * Makes an absolute URL into a relative URI.
	 * @param absoluteUrl an absolute URL
	 * @return a relative URI or the absolute URL if it could not be relative
	 */
	public String maybeRelative(String absoluteUrl) {
		String relativeUrl = makeRelative(absoluteUrl);
		return (relativeUrl != null) ? relativeUrl : absoluteUrl;
	}

	/**
	 * Remove top item.
	 */
	public void popExpected() {
		expectedStack.removeLast();
	}

	/**
	 * Prepare to unbind a value.
	 * @param value value to unbind
	 */
	public void prepareToFormat(DataValue value) {
		// Clears any old complex left by an earlier patch, so the value is formatted in full
		// rather than as changes.
		if (value instanceof ComplexValue) {
			((ComplexValue) value).setOldComplex(null);
		}
	}

	/**
	 * Prepare to patch a value.
	 * @param toPatch a patch value
	 * @param oldValue an old value
	 */
	public void prepareToPatch(DataValue toPatch, DataValue oldValue) {
		if (toPatch instanceof ComplexValue && oldValue instanceof ComplexValue) {
			ComplexValue oldComplex = (ComplexValue) oldValue;
			ComplexValue patchComplex = (ComplexValue) toPatch;
			int options = getBindOptions();

			// The old value is attached only in the change-tracking modes, which lets formatting
			// emit just the differences.
			if ((options & CHANGES_ONLY) != 0 || (options & KEY_AND_CHANGES) != 0) {
				patchComplex.setOldComplex(oldComplex);
			}
		}
	}

	/**
	 * Pushes the expected entity set.
	 * @param entitySet the entity set
	 */
	public void pushExpected(EntitySet entitySet) {
		pushExpected(entitySet, null);
	}

	/**
	 * Pushes the expected entity set.
	 * @param entitySet the entity set
	 * @param derivedType a derived type for this item or null if none
	 */
	public void pushExpected(EntitySet entitySet, StructureType derivedType) {
		this.expectedStack.add(createExpectedItem(derivedType, entitySet));
	}

	/**
	 * Resolve data type by according to qualified name.
	 * @param qualifiedTypeName qualified name
	 * @return a data type or null
	 */
	public DataType resolveAnyType(String qualifiedTypeName) {
		CsdlDocument csdlDocument = getCsdlDocument();
		DataType builtinType = csdlDocument.getBuiltinTypes().get(qualifiedTypeName);

		if (builtinType != null) {
			return builtinType;
		}

		SimpleType simpleType = csdlDocument.getSimpleTypes().get(qualifiedTypeName);

		if (simpleType != null) {
			return simpleType;
		}

		EnumType enumType = csdlDocument.getEnumTypes().get(qualifiedTypeName);

		if (enumType != null) {
			return enumType;
		}

		ComplexType complexType = csdlDocument.getComplexTypes().get(qualifiedTypeName);

		if (complexType != null) {
			return complexType;
		}

		EntityType entityType = csdlDocument.getEntityTypes().get(qualifiedTypeName);

		if (entityType != null) {
			return entityType;
		}

		return null;
	}

	/**
	 * Set alias values.
	 * @param value data value
	 */
	public final void setAliasValues(DataValueMap value) {
		this.aliasValues_ = value;
	}

	/**
	 * Set text to avoid in paths.
	 * @param value text to avoid in paths
	 */
	public final void setAvoidInPaths(String value) {
		this.avoidInPaths_ = value;
	}

	/**
	 * Sets a binding option.
	 *
	 * @param option the binding option
	 * @param enabled true if this option is set and false otherwise.
	 */
	public final void setBindOption(int option, boolean enabled) {
		if (enabled) {
			setBindOptions(option | getBindOptions());
		} else {
			setBindOptions(~option & getBindOptions());
		}
	}

	/**
	 * Set bind options.
	 *
	 * @param value the new bind options.
	 */
	public final void setBindOptions(int value) {
		this.bindOptions_ = value;
	}

	/**
	 * Set compact items.
	 * @param value compact items to set
	 */
	public final void setCompactItems(CompactItemList value) {
		this.compactItems_ = value;
	}

	/**
	 * Set CSDL Document.
	 * @param value the CSDL document to use.
	 */
	public final void setCsdlDocument(CsdlDocument value) {
		this.csdlDocument_ = value;
	}

	/**
	 * Set data query.
	 * @param value data query to set
	 */
	public final void setDataQuery(DataQuery value) {
		this.dataQuery_ = value;
	}

	/**
	 * Set derived type.
	 * @param value structure type to set
	 */
	public final void setDerivedType(StructureType value) {
		this.derivedType_ = value;
	}

	/**
	 * Set entity list wrapper.
	 * @param value the name of a property to wrap an entity list or null if none.
	 */
	public final void setEntityListWrapper(String value) {
		this.entityListWrapper_ = value;
	}

	/**
	 * Set entity value wrapper.
	 * @param value the name of a property to wrap an entity value or null if none.
	 */
	public final void setEntityValueWrapper(String value) {
		this.entityValueWrapper_ = value;
	}

	/**
	 * Sets the version code.
	 * @param value the new version code.
	 */
	public final void setVersionCode(int value) {
		this.versionCode_ = value;
	}

	/**
	 * Get current item.
	 * @return the current item or an item with an undefined entity set if there is none
	 */
	public ExpectedItem topExpected() {
		ExpectedItemList expectedStack = this.expectedStack;
		// With an empty stack a fresh undefined item is returned each time; it is not pushed, so
		// changes to it are lost.
		return (expectedStack.length() != 0) ? expectedStack.last() : createExpectedItem(null, EntitySet.undefined);
	}

	/**
	 * Returns the base URL of the service.
	 * @return the service root URL
	 */
	public String getServiceRoot() {
		// Fixed placeholder root in this base class.
		return "http://odata.host/";
	}

	/**
	 * Returns whether this context has metadata.
	 * @return true if this context has metadata and false otherwise
	 */
	public boolean hasMetadata() {
		return true;
	}

	/**
	 * Converts an absolute URL into a relative URI.
	 * @param absoluteUrl a URL
	 * @return a relative URL or null if could not be relative
	 */
	private String absoluteToRelative(String absoluteUrl) {
		int urlLength = absoluteUrl.length();
		// Without "://" the whole string is scanned from index 0 as a path; with a scheme, the
		// path starts at the first '/' after the host, and a URL with no such '/' cannot be made
		// relative.
		int index = StringFunction.indexOf(absoluteUrl, "://");
		int segmentStart = 0;

		if (index != -1) {
			segmentStart = StringFunction.indexOfChar(absoluteUrl, '/', index + 3);

			if (segmentStart == -1) {
				return null;
			}
		}

		index = segmentStart;

		// Runs one step past the end (index == urlLength) so the last segment is also checked.
		while (index <= urlLength) {
			// treat end of string as a segment separator.
			char ch = (index == urlLength) ? '/' : absoluteUrl.charAt(index);

			// A segment ends at '/', '?', '(' or ':', so "People(1)" and "Fn?x=1" match "People"
			// and "Fn". Only '/' moves the segment start, so for "a:b/" the text "a:b" is tested
			// again at '/'.
			if (ch == '/' || ch == '?' || ch == '(' || ch == ':') {
				// Segments are percent-decoded before lookup so that encoded names match metadata
				// names.
				String segment = StringFunction.percentDecode(StringFunction.substring(absoluteUrl, segmentStart, index));
				EntitySet entitySet = getOptionalEntitySet(segment);

				if (entitySet != null) {
					// The result keeps the matched segment and everything after it.
					return StringFunction.slice(absoluteUrl, segmentStart);
				}

				DataMethod dataMethod = getOptionalDataMethod(segment);

				if (dataMethod != null) {
					return StringFunction.slice(absoluteUrl, segmentStart);
				}

				if (ch == '/') {
					segmentStart = index + 1;
				}
			}

			index += 1;
		}
		return null;
	}

	/**
	 * Create expected item from derived type and entity set (possibly undefined).
	 * @param derivedType derived type
	 * @param entitySet entity set
	 * @return an expected item
	 */
	private static ExpectedItem createExpectedItem(StructureType derivedType, EntitySet entitySet) {
		ExpectedItem expectedItem = new ExpectedItem();

		expectedItem.setDerivedType(derivedType);
		expectedItem.setEntitySet(entitySet);
		return expectedItem;
	}

	/**
	 * Adds an expected entity set.
	 * @param entitySet the entity set
	 * @return a formatting context
	 */
	public DataContext withExpected(EntitySet entitySet) {
		return withExpected(entitySet, null);
	}

	/**
	 * Adds an expected entity set.
	 * @param entitySet the entity set
	 * @param derivedType a derived type for this entity set
	 * @return a formatting context
	 */
	public DataContext withExpected(EntitySet entitySet, StructureType derivedType) {
		pushExpected(entitySet, derivedType);
		return this;
	}

	/**
	 * Return context with specified options.
	 * @param options binding options
	 * @return context with options set as specified
	 */
	public DataContext withOptions(int options) {
		// Replaces all options, not merged; use setBindOption to change a single flag.
		setBindOptions(options);
		return this;
	}

	/**
	 * Return context with specified version code.
	 * @param value version code, or 0 to keep the current version
	 * @return context with version set as specified
	 */
	public DataContext withVersion(int value) {
		if (value != 0) {
			setVersionCode(value);
		}

		return this;
	}

	public static class CompactItem {
		private Object orderedObject_;
		private UntypedList propertyList_;
		private StructureType structureType_;

		public final Object getOrderedObject() {
			return CheckProperty.isDefined(this, "orderedObject", this.orderedObject_);
		}

		public final UntypedList getPropertyList() {
			return (UntypedList) CheckProperty.isDefined(this, "propertyList", this.propertyList_);
		}

		public final StructureType getStructureType() {
			return (StructureType) CheckProperty.isDefined(this, "structureType", this.structureType_);
		}

		public final void setOrderedObject(Object value) {
			this.orderedObject_ = value;
		}

		public final void setPropertyList(UntypedList value) {
			this.propertyList_ = value;
		}

		public final void setStructureType(StructureType value) {
			this.structureType_ = value;
		}


		@Override
		public String toString() {
			AnyMap object = new AnyMap();
			object.set("@type", StringValue.of("CompactItem"));
			object.set("structureType", StringValue.of(this.getStructureType().getQualifiedName()));
			return object.toString();
		}
	}

	public static class CompactItemList extends ListBase implements Iterable<CompactItem> {
		/**
		 * Shared sentinel; the capacity of Integer.MIN_VALUE is passed to ListBase unchanged.
		 */
		public static final CompactItemList empty = new CompactItemList(Integer.MIN_VALUE);

		/**
		 * Creates an empty list with a small initial capacity for expected growth.
		 */
		public CompactItemList() {
			this(4);
		}

		/**
		 * Creates an empty list with an initial capacity of the given value.
		 * @param capacity the initial capacity
		 */

		public CompactItemList(int capacity) {
			super(capacity);
		}

		/**
		 * Adds an element to the list.
		 * @param element the element to add which must not be null.
		 */
		public final void add(CompactItem element) {
			getUntypedList().add(element);
		}

		public final void addAll(CompactItemList elements) {
			getUntypedList().addAll(elements.getUntypedList());
		}

		/**
		 * Adds an element to the list and returns this list.
		 * @param element the element to add which must not be null.
		 * @return this list
		 */
		public final CompactItemList addThis(CompactItem element) {
			add(element);
			return this;
		}

		/**
		 * Creates a copy of this CompactItemList.
		 */
		public final CompactItemList copy() {
			return slice(0);
		}

		/**
		 * Remove elements that fail to satisfy the predicate.
		 */
		public final CompactItemList filter(Function1<CompactItem, Boolean> predicate) {
			int length = length();
			// Initial capacity is capped at 4 because the filtered result may be much smaller than
			// the source.
			int expected = (length > 4) ? 4 : length;
			CompactItemList filtered = new CompactItemList(expected);
			int count = length();

			for (int i = 0; i < count; i++) {
				CompactItem element = get(i);

				if (predicate.call(element)) {
					filtered.add(element);
				}
			}

			return filtered;
		}

		/**
		 * Return a shallow copy of a generic List.
		 */
		public static CompactItemList from(List<CompactItem> value) {
			return share(new GenericList<CompactItem>(value).toAnyList());
		}

		public final CompactItem first() {
			return Any_as_data_DataContext_CompactItem.cast(getUntypedList().first());
		}

		/**
		 * Gets an element of this list.
		 * @param index an index
		 * @return the value at the specified index
		 * @throws IndexOutOfBoundsException if the index is out of range
		 */
		public final CompactItem get(int index) {
			return Any_as_data_DataContext_CompactItem.cast(getUntypedList().get(index));
		}

		/**
		 * Returns whether this list includes the given element.
		 * @param element an element
		 * @return true if the element is found or false if not
		 */
		public final boolean includes(CompactItem element) {
			return indexOf(element) != -1;
		}

		/**
		 * Finds the first occurrence of an element.
		 * @param element the element to find.
		 * @return the index or -1 if element was not found
		 */
		public final int indexOf(CompactItem element) {
			return indexOf(element, 0);
		}

		/**
		 * Finds the first occurrence of an element.
		 *
		 * @param element the element to find.
		 * @param fromIndex the index to begin searching.
		 * @return the index or -1 if element was not found
		 */
		public final int indexOf(CompactItem element, int fromIndex) {
			return getUntypedList().indexOf(element, fromIndex);
		}

		public final void insertAll(int index, CompactItemList elements) {
			getUntypedList().insertAll(index, elements.getUntypedList());
		}

		public final void insertAt(int index, CompactItem value) {
			getUntypedList().insertAt(index, value);
		}

		/**
		 * Gets an iterator on this List.
		 */
		public Iterator<CompactItem> iterator() {
			return toGeneric().iterator();
		}

		public final CompactItem last() {
			return Any_as_data_DataContext_CompactItem.cast(getUntypedList().last());
		}

		/**
		 * Finds the last occurrence of an element.
		 * @param element the element to find.
		 * @return the index.
		 */
		public final int lastIndexOf(CompactItem element) {
			return lastIndexOf(element, Integer.MAX_VALUE);
		}

		/**
		 * Finds the last occurrence of an element.
		 *
		 * @param element the element to find.
		 * @param fromIndex the index to begin searching.
		 * @return the index.
		 */
		public final int lastIndexOf(CompactItem element, int fromIndex) {
			return getUntypedList().lastIndexOf(element, fromIndex);
		}

		/**
		 * Return a list with the given values as contents.
		 * @param values an array of values that will become the list contents.
		 */
		public static CompactItemList of(CompactItem... values) {
			CompactItemList list = new CompactItemList(values.length);

			for (CompactItem value : values) {
				list.add(value);
			}

			return list;
		}

		/**
		 * Sets an element of this list.
		 *
		 * @param index an index
		 * @param element a new value for element at the specified index.
		 * @throws IndexOutOfBoundsException if index is less than 0 or index is not less than the size of this list.
		 */
		public final void set(int index, CompactItem element) {
			getUntypedList().set(index, element);
		}

		/**
		 * Return a shallow copy of an Any List.
		 */
		public static CompactItemList share(ListBase value) {
			UntypedList untypedList = value.getUntypedList();
			int count = untypedList.length();
			CompactItemList list = new CompactItemList(count);
			// Elements that are not CompactItem are left out of the copy; the flag records this
			// for shareWith.
			boolean foreign = false;

			for (int i = 0; i < count; i++) {
				Object any = untypedList.get(i);

				if (any instanceof CompactItem) {
					list.add((CompactItem) any);
				} else {
					foreign = true;
				}
			}

			list.shareWith(value, foreign);
			return list;
		}

		public final CompactItem single() {
			return Any_as_data_DataContext_CompactItem.cast(getUntypedList().single());
		}

		public final CompactItemList slice(int startIndex) {
			// Integer.MAX_VALUE is clamped by endRange to the list length.
			return slice(startIndex, Integer.MAX_VALUE);
		}

		/**
		 * Creates a slice of this list consisting of some of the elements.
		 *
		 * @param startIndex 0 or the index of the first element to be included.
		 * @param endIndex the index after the last element to be included.
		 */
		public final CompactItemList slice(int startIndex, int endIndex) {
			UntypedList list = getUntypedList();
			// Indices are normalised by the untyped list before the copy is sized, so the capacity
			// is never taken from raw arguments.
			startIndex = list.startRange(startIndex);
			endIndex = list.endRange(endIndex);
			CompactItemList newList = new CompactItemList(endIndex - startIndex);
			newList.getUntypedList().addRange(list, startIndex, endIndex);
			return newList;
		}

		/**
		 * Convert this CompactItem list to a synchronous generic list.
		 *
		 * @return a generic list that references internals of this untyped list.
		 */
		public List<CompactItem> toGeneric() {
			return new GenericList<CompactItem>(this);
		}
	}
}
