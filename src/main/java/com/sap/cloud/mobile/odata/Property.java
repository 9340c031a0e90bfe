package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UsageException;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Property path element.
 *
 * Properties are, and behave like, 'singleton' property paths (that is,
 * <em>PP[p]</em>).  See {@link PropertyPath}.
 *
 */
public class Property extends PropertyPath {

    private AnnotationMap _annotations_;
    private String columnDefault_;
    private String columnType_;
    private String column_;
    private CustomPath customPath_;
    private Double estimatedStreamDownloadTime_;
    private DataPath keyPath_;
    private EntitySet offlineLinks_;
    private Property oldProperty_;
    private boolean _isImmutable = false;
    private String _jsonField = "";
    private boolean canBeRemoved_ = false;
    private boolean isRemoved_ = false;
    private boolean allowsFlattening_ = true;
    private boolean hasColumnDefault_ = false;
    private boolean isGeneratedKey_ = false;
    private boolean isLOB_ = false;
    private int id_ = 0;
    private String _name = "";
    private DataType _type = DataType.unknown;
    private int _typeCode = 0;
    private String _encodedName = "";
    private boolean prettyText_ = false;
    private String owningType_ = "UNKNOWN";
    private int sourceLine_ = 0;
    private int systemFlags_ = 0;
    private boolean hasKeyPath_ = false;
    private boolean isKey_ = false;
    private boolean isForeignKey_ = false;
    private boolean isExtension_ = false;
    private boolean isOptimistic_ = false;
    private boolean isUnicode_ = true;
    private int minLength_ = 0;
    private int maxLength_ = 0;
    private int precision_ = 0;
    private int scale_ = 0;
    private int srid_ = 0;
    private DataValue defaultValue_ = null;
    private boolean isNullable_ = false;

    // Rejects null for non-nullable setters, pointing the caller to the matching "Nullable" setter.
    private void checkNotNull(Object value, String methodName) {
        if (value == null) {
            // The name is split after its third character, so "setString" becomes the prefix "set"
            // and the suffix "String", and the message suggests "setNullableString". This only
            // works for names that begin with "set" or "Set", which the assertion below requires.
            String prefix = StringFunction.slice(methodName, 0, 3);
            String suffix = StringFunction.slice(methodName, 3);
            Assert.isTrue(StringOperator.equal(prefix, "set") || StringOperator.equal(prefix, "Set"), "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/Property_set.xs:498:9");
            // The exception is thrown only when the value is null. Non-null values return without
            // any effect, so callers can put this check ahead of the write without a branch of
            // their own.
            throw UsageException.withMessage(CharBuffer.join5("The ''", methodName, "' method does not accept null values; use ''", CharBuffer.join3(prefix, "Nullable", suffix), "' to set values which might be null."));
        }
    }

    /**
     * Get a human readable dot string for the path.
     *
     *
     * @return the dot string.
     */
    public String dotString() {
        String string  = "";
        // The key path takes precedence over the name only when hasKeyPath is set. That flag is
        // separate from keyPath_, so setting the path alone has no effect here.
        if (hasKeyPath()) {
            string = getKeyPath().dotString();
        }
        else {
            string = getName();
        }
        return string;
    }

    /**
     * Get flag for whether flattening semantics are supported for this property.
     *
     *
     * @return True if flattening is allowed for this property.
     */
    final public boolean getAllowsFlattening() {
        return allowsFlattening_;
    }

    /**
     * Get the specified annotation from this property's annotation map.
     *
     *
     * @param term Identifies annotation to return.
     * @return the annotation.
     */
    public Annotation getAnnotation(String term) {
        return getAnnotations().getRequiredForCaller(term, this);
    }

    /**
     * Get the list of the annotations within this property's
     * annotation map.
     *
     *
     * @return This property's annotations.
     */
    public AnnotationList getAnnotationList() {
        return getAnnotations().values();
    }

    /**
     * Get this property's annotation map.
     *
     *
     * @return This property's annotation map.
     */
    public AnnotationMap getAnnotationMap() {
        return getAnnotations();
    }

    /**
     * Get the annotation map, creating it if absent.
     *
     *
     * @return annotation map.
     */
    public AnnotationMap getAnnotations() {
        // The read and the write are each synchronized, but the null check and the creation are
        // not atomic as a pair. Two threads may each create a map, and the later write wins.
        AnnotationMap annotations = get_annotations();
        if (annotations == null) {
            annotations = new AnnotationMap();
            set_annotations(annotations);
        }
        return annotations;
    }

    /**
     * Get a list of basic values according to the property definition.  If no value is set, create an empty list,
     * set this as the new value and return it.
     *
     *
     * @param item data structure instance containing a list.
     * @return the list.
     */
    public DataValueList getBasicList(StructureBase item) {
        // Unlike getComplexList and getEntityList, there is no check for a non-collection property
        // here. A missing value is always replaced by a stored, typed empty list.
        if ((!(item.hasDataValue(this)))) {
            DataValueList newValues = new DataValueList().withType(getType());
            item.setDataValue(this, newValues);
            return newValues;
        }
        return Any_as_data_DataValueList.cast(item.getRequiredValue(this));
    }

    /**
     * Get a binary (totally opaque / uninterpreted) value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public byte[] getBinary(StructureBase item) {
        // Required getters go through getRequiredValue, so a missing value is handled by the item
        // rather than defaulted here. The Nullable getters read getDataValue instead and yield
        // null.
        return BinaryValue.unwrap(item.getRequiredValue(this));
    }

    /**
     * Get a Boolean value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public boolean getBoolean(StructureBase item) {
        return BooleanValue.unwrap(item.getRequiredValue(this));
    }

    /**
     * Get a Byte value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public byte getByte(StructureBase item) {
        return ByteValue.unwrap(item.getRequiredValue(this));
    }

    /**
     * Get the flag for whether this property can be removed.
     *
     *
     * @return True if the property can be removed.
     */
    final public boolean getCanBeRemoved() {
        return canBeRemoved_;
    }

    final public String getColumn() {
        return column_;
    }

    final public String getColumnDefault() {
        return columnDefault_;
    }

    final public String getColumnType() {
        return columnType_;
    }

    /**
     * Get a Complex value according to the property definition.
     *
     *
     * @param item data structure instance containing a complex value.
     * @return the value.
     */
    public ComplexValue getComplex(StructureBase item) {
        return Any_as_data_ComplexValue.cast(item.getRequiredValue(this));
    }

    /**
     * Get a list of Complex values according to the property definition.  If no value is set, create an empty list,
     * set this as the new value and return it.
     *
     *
     * @param item data structure instance containing a list.
     * @return the list.
     */
    public ComplexValueList getComplexList(StructureBase item) {
        // For a single-valued entity or complex property, the value is wrapped in a new
        // one-element list, or the shared empty list is returned. Nothing is stored on the item in
        // that case, so adding to the returned list does not change the item.
        if ((!(isCollection()))) {
            ComplexValue nullableValue = getNullableComplex(item);
            if (nullableValue == null) {
                // This is a shared constant. Callers should not rely on being able to add to it.
                return ComplexValueList.empty;
            } else {
                return new ComplexValueList(1).withType(getType()).addThis(nullableValue);
            }
        }
        // For collections, a missing value is replaced by a new empty list typed with this
        // property's type and stored on the item. Later additions to the returned list are
        // therefore seen through the item.
        if ((!(item.hasDataValue(this)))) {
            ComplexValueList newValues = new ComplexValueList().withType(getType());
            item.setDataValue(this, newValues);
            return newValues;
        }
        return Any_as_data_ComplexValueList.cast(item.getRequiredValue(this));
    }

    public ComplexType getComplexType() {
        DataType type = getType();
        // The message names only the property, not its owning type, unlike the entity variants.
        if ((!(type.isComplex()))) {
            throw UsageException.withMessage(CharBuffer.join4(CharBuffer.join2("Type '", ObjectFunction.toString(type)), "' for property '", getName(), "' is not a complex type."));
        }
        return Any_as_data_ComplexType.cast(type);
    }

    final public CustomPath getCustomPath() {
        return customPath_;
    }

    public DataType getDataType() {
        return getType();
    }

    /**
     * Get a decimal value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public BigDecimal getDecimal(StructureBase item) {
        return DecimalValue.unwrap(item.getRequiredValue(this));
    }

    final public DataValue getDefaultValue() {
        return defaultValue_;
    }

    /**
     * Get a double value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public double getDouble(StructureBase item) {
        return DoubleValue.unwrap(item.getRequiredValue(this));
    }

    public String getEncodedName() {
        return _encodedName;
    }

    /**
     * Get a Entity value according to the property definition.
     *
     *
     * @param item data structure instance containing a entity value.
     * @return the value.
     */
    public EntityValue getEntity(StructureBase item) {
        return Any_as_data_EntityValue.cast(item.getRequiredValue(this));
    }

    /**
     * Get a list of Entity values according to the property definition.  If no value is set, create an empty list,
     * set this as the new value and return it.
     *
     *
     * @param item data structure instance containing a list.
     * @return the list.
     */
    public EntityValueList getEntityList(StructureBase item) {
        // This uses the same single-value wrapping as getComplexList. A list returned for a
        // non-collection property is detached from the item.
        if ((!(isCollection()))) {
            EntityValue nullableValue = getNullableEntity(item);
            if (nullableValue == null) {
                return EntityValueList.empty;
            } else {
                return new EntityValueList(1).withType(getType()).addThis(nullableValue);
            }
        }
        // The list is created and stored lazily, so reading a missing collection writes to the
        // item.
        if ((!(item.hasDataValue(this)))) {
            EntityValueList newValues = new EntityValueList().withType(getType());
            item.setDataValue(this, newValues);
            return newValues;
        }
        return Any_as_data_EntityValueList.cast(item.getRequiredValue(this));
    }

    public EntityType getEntityType() {
        DataType type = getType();
        if ((!(type.isEntity()))) {
            throw UsageException.withMessage(CharBuffer.join6(CharBuffer.join2("Type '", ObjectFunction.toString(type)), "' for property '", getOwningType(), ".", getName(), "' is not an entity type."));
        }
        return Any_as_data_EntityType.cast(type);
    }

    public EnumValue getEnum(StructureBase item) {
        return Any_as_data_EnumValue.cast(item.getRequiredValue(this));
    }

    public EnumType getEnumType() {
        DataType type = getType();
        if ((!(type.isEnum()))) {
            throw UsageException.withMessage(CharBuffer.join4(CharBuffer.join2("Type '", ObjectFunction.toString(type)), "' for property '", getName(), "' is not an enum type."));
        }
        return Any_as_data_EnumType.cast(type);
    }

    final Double getEstimatedStreamDownloadTime() {
        return estimatedStreamDownloadTime_;
    }

    public boolean getFixedLength() {
        // Fixed length requires equal minimum and maximum lengths that are not zero. The defaults
        // of 0 and 0 are therefore not fixed, while 10 and 10 are.
        int minLength = getMinLength();
        return minLength == getMaxLength() && minLength != 0;
    }

    /**
     * Get a float value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public float getFloat(StructureBase item) {
        return FloatValue.unwrap(item.getRequiredValue(this));
    }

    /**
     * Get a UUID/GUID value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public GuidValue getGuid(StructureBase item) {
        return Any_as_data_GuidValue.cast(item.getRequiredValue(this));
    }

    final public int getId() {
        return id_;
    }

    /**
     * Get an Int value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public int getInt(StructureBase item) {
        return IntValue.unwrap(item.getRequiredValue(this));
    }

    /**
     * Get an Integer value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public BigInteger getInteger(StructureBase item) {
        return IntegerValue.unwrap(item.getRequiredValue(this));
    }

    /**
     * Get the item complex type of this property.
     *
     *
     * @return the item complex type.
     */
    public ComplexType getItemComplexType() {
        DataType type = getType();
        // This requires a complex list, not a single complex value. For a single value, use
        // getComplexType.
        if ((!(type.isComplexList()))) {
            throw UsageException.withMessage(CharBuffer.join4(CharBuffer.join2("Type '", ObjectFunction.toString(type)), "' for property '", getName(), "' does not have an item complex type."));
        }
        return Any_as_data_ComplexType.cast(type.getItemType());
    }

    /**
     * Get the item entity type of this property.
     *
     *
     * @return the item entity type.
     */
    public EntityType getItemEntityType() {
        DataType type = getType();
        // This requires an entity list. For a single entity, getEntityType or getRelatedEntityType
        // applies.
        if ((!(type.isEntityList()))) {
            throw UsageException.withMessage(CharBuffer.join6(CharBuffer.join2("Type '", ObjectFunction.toString(type)), "' for property '", getOwningType(), ".", getName(), "' does not have an item entity type."));
        }
        return Any_as_data_EntityType.cast(type.getItemType());
    }

    final public String getJsonField() {
        return _jsonField;
    }

    final public DataPath getKeyPath() {
        // This throws through CheckProperty when no key path was ever set. Check hasKeyPath first,
        // as dotString does.
        return (DataPath) CheckProperty.isDefined(this, "keyPath", keyPath_);
    }

    /**
     * Get an Long value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public long getLong(StructureBase item) {
        return LongValue.unwrap(item.getRequiredValue(this));
    }

    final public int getMaxLength() {
        return maxLength_;
    }

    final public int getMinLength() {
        return minLength_;
    }

    final public String getName() {
        return _name;
    }

    /**
     * Get a binary (totally opaque / uninterpreted) value according to the property definition.  If the value is
     * undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public byte[] getNullableBinary(StructureBase item) {
        return BinaryValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get a Boolean value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public Boolean getNullableBoolean(StructureBase item) {
        return BooleanValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get a Byte value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public Byte getNullableByte(StructureBase item) {
        return ByteValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get a Complex value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance containing a complex value.
     * @return the value or null.
     */
    public ComplexValue getNullableComplex(StructureBase item) {
        DataValue value = item.getDataValue(this);
        // A missing value gives null, but a value of some other kind still goes through the cast,
        // which decides what happens to a mismatch.
        return (value == null) ? null : Any_as_data_ComplexValue.cast(value);
    }

    /**
     * Get a decimal value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public BigDecimal getNullableDecimal(StructureBase item) {
        return DecimalValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get a double value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public Double getNullableDouble(StructureBase item) {
        return DoubleValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get an entity value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance containing an entity value.
     * @return the value or null.
     */
    public EntityValue getNullableEntity(StructureBase item) {
        DataValue value = item.getDataValue(this);
        return (value == null) ? null : Any_as_data_EntityValue.cast(value);
    }

    /**
     * Get an enum value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance containing an enum value.
     * @return the value or null.
     */
    public EnumValue getNullableEnum(StructureBase item) {
        return Any_asNullable_data_EnumValue.cast(item.getDataValue(this));
    }

    /**
     * Get a float value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public Float getNullableFloat(StructureBase item) {
        return FloatValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get a UUID/GUID value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item owning structure; property value holder.
     * @return the value or null.
     */
    public GuidValue getNullableGuid(StructureBase item) {
        return Any_asNullable_data_GuidValue.cast(item.getDataValue(this));
    }

    /**
     * Get an Int value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public Integer getNullableInt(StructureBase item) {
        return IntValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get an Integer value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public BigInteger getNullableInteger(StructureBase item) {
        return IntegerValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get a Long value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public Long getNullableLong(StructureBase item) {
        return LongValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get a Short value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public Short getNullableShort(StructureBase item) {
        return ShortValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get a String value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public String getNullableString(StructureBase item) {
        return StringValue.toNullable(item.getDataValue(this));
    }

    /**
     * Get an unsigned byte value according to the property definition.  If the value is undefined, returns null.
     *
     *
     * @param item data structure instance.
     * @return the value or null.
     */
    public Integer getNullableUnsignedByte(StructureBase item) {
        return UnsignedByte.toNullable(item.getDataValue(this));
    }

    final EntitySet getOfflineLinks() {
        return offlineLinks_;
    }

    final Property getOldProperty() {
        return oldProperty_;
    }

    /**
     * Retrieve a generic value wrapper according to the property definition.
     *
     *
     * @param item data structure instance containing a generic value.
     * @return the value or null.
     */
    public DataValue getOptionalValue(StructureBase item) {
        return item.getOptionalValue(this);
    }

    final public String getOwningType() {
        return owningType_;
    }

    final public int getPrecision() {
        return precision_;
    }

    final public boolean getPrettyText() {
        return prettyText_;
    }

    public String getQualifiedName() {
        // The qualified name is the owning type, a slash and the name, for example "Order/Id".
        // Before setOwningType is called it reads "UNKNOWN/Id".
        return CharBuffer.join3(getOwningType(), "/", getName());
    }

    /**
     * Get referential constraints which describe how the source type's properties are related to the target type's
     * properties. Note that we do not include navigation key paths. See
     * getReferentialConstraintsIncludingNavigationKeyPaths.
     *
     *
     * @return a map of property paths relating this property to corresponding properties on the target entity.
     */
    public StringMap getReferentialConstraints() {
        // Every call returns the same shared empty map.
        return StringMap.empty;
    }

    StringMap getReferentialConstraintsIncludingNavigationKeyPaths() {
        return StringMap.empty;
    }

    /**
     * This accepts both a single entity and an entity list, and returns the item type for the
     * list. Any other type throws a UsageException that names the owning type and the property.
     */
    public EntityType getRelatedEntityType() {
        DataType type = getType();
        if (type.isEntity()) {
            return Any_as_data_EntityType.cast(type);
        } else if (type.isEntityList()) {
            return Any_as_data_EntityType.cast(type.getItemType());
        } else {
            throw UsageException.withMessage(CharBuffer.join6(CharBuffer.join2("Type '", ObjectFunction.toString(type)), "' for property '", getOwningType(), ".", getName(), "' does not have a related entity type."));
        }
    }

    /**
     * Retrieve a generic value wrapper according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public DataValue getRequiredValue(StructureBase item) {
        return item.getRequiredValue(this);
    }

    final public int getScale() {
        return scale_;
    }

    /**
     * Get a Short value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public short getShort(StructureBase item) {
        return ShortValue.unwrap(item.getRequiredValue(this));
    }

    final public int getSourceLine() {
        return sourceLine_;
    }

    final public int getSrid() {
        return srid_;
    }

    /**
     * Get the stream link from the data structure.
     *
     *
     * @param item data structure instance containing a stream value.
     * @return the stream link.
     */
    public StreamLink getStreamLink(StructureBase item) {
        return item.getStreamLink(this);
    }

    /**
     * Get a String value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public String getString(StructureBase item) {
        return StringValue.unwrap(item.getRequiredValue(this));
    }

    /**
     * Get the structure type of this property.  If the type is neither complex nor entity, throws
     * UsageException.
     *
     *
     * @return the structure type if the property is a complex or entity structure type.
     */
    public StructureType getStructureType() {
        DataType type = getType();
        // Only complex or entity types pass this check. List types are rejected here, even lists
        // of structures.
        if ((!(type.isComplex() || type.isEntity()))) {
            throw UsageException.withMessage(CharBuffer.join6(CharBuffer.join2("Type '", ObjectFunction.toString(type)), "' for property '", getOwningType(), ".", getName(), "' is not a structure type."));
        }
        return Any_as_data_StructureType.cast(type);
    }

    final public int getSystemFlags() {
        return systemFlags_;
    }

    final public DataType getType() {
        return _type;
    }

    final public int getTypeCode() {
        return _typeCode;
    }

    /**
     * Get an unsigned byte value according to the property definition.
     *
     *
     * @param item data structure instance.
     * @return the value.
     */
    public int getUnsignedByte(StructureBase item) {
        return UnsignedByte.unwrap(item.getRequiredValue(this));
    }

    /**
     * Retrieve a generic value wrapper according to the property definition.
     *
     *
     * @param item data structure instance containing a generic value.
     * @return the value or null.
     */
    public DataValue getValue(StructureBase item) {
        return item.getDataValue(this);
    }

    /**
     * Get the annotations field from an object.
     *
     *
     * @return annotations field.
     */
    private AnnotationMap get_annotations() {
        // This locks on the property instance itself, so any outside code that synchronizes on a
        // Property shares this lock.
        synchronized (this) {
            return _annotations_;
        }
    }

    /**
     * Flag indicating whether the column default is present.
     *
     *
     * @return True if the column default is present.
     */
    final public boolean hasColumnDefault() {
        return hasColumnDefault_;
    }

    final public boolean hasKeyPath() {
        return hasKeyPath_;
    }

    /**
     * Answer true if this property's type is a list of property values.
     *
     *
     * @return True if this property's type is a list of property values.
     */
    public boolean isCollection() {
        return getType().isList();
    }

    final public boolean isExtension() {
        return isExtension_;
    }

    final public boolean isForeignKey() {
        return isForeignKey_;
    }

    final public boolean isGeneratedKey() {
        return isGeneratedKey_;
    }

    public boolean isImmutable() {
        return _isImmutable;
    }

    final public boolean isKey() {
        return isKey_;
    }

    final boolean isLOB() {
        return isLOB_;
    }

    /**
     * Answer true if this property is a navigation property.
     *
     *
     * @return True if this property is a navigation property (as opposed to a structural property).
     */
    public boolean isNavigation() {
        // This is always the negation of isStructural, so the two can never both be true or both
        // be false.
        return (!(isStructural()));
    }

    final public boolean isNullable() {
        return isNullable_;
    }

    final public boolean isOptimistic() {
        return isOptimistic_;
    }

    /**
     * Answer true if this property has a column in the store.
     *
     *
     * @return True if this property is persistent in the store.
     */
    public boolean isPersistent() {
        // Persistence depends only on whether a column name has been assigned. An empty string
        // still counts as persistent.
        return getColumn() != null;
    }

    final public boolean isRemoved() {
        return isRemoved_;
    }

    /**
     * Answer true if this property is a stream.
     *
     *
     * @return True if this property is a stream.
     */
    public boolean isStream() {
        // The type code is read from the current type, not from the cached _typeCode, so the
        // result always follows getType.
        int typeCode = getType().getCode();
        return typeCode == 52 || typeCode == 53;
    }

    /**
     * Answer true if this property refers to the structure's own properties (as opposed to a navigation property).
     *
     *
     * @return True if this property refers to the structure's own properties.
     */
    public boolean isStructural() {
        // Navigation is defined as the complement of this test, so any type code other than these
        // two counts as structural. That includes DataType.unknown, the initial type.
        int typeCode = getType().getCode();
        return typeCode != 44 && typeCode != 51;
    }

    final public boolean isUnicode() {
        return isUnicode_;
    }

    /**
     * Given a property, return the path selected to that property from the value.  That is, PV[p]
     *
     *
     * @param toProperty desired property from this value.
     * @return the path to the desired property.
     */
    public DataPath path(Property toProperty) {
        // The path starts from this property as a single-element DataPath and is then extended to
        // the target, so the result has two elements.
        return DataPath.of(this).path(toProperty);
    }

    final public void setAllowsFlattening(boolean allowsFlattening) {
        this.allowsFlattening_ = allowsFlattening;
    }

    /**
     * Set a list of basic values to the data structure according to the property definition.
     *
     *
     * @param item data structure instance containing a list.
     * @param value the list value.
     */
    public void setBasicList(StructureBase item, DataValueList value) {
        checkNotNull(value, "setBasicList");
        // An untyped list, one whose item type is unknown or generic data values, takes on this
        // property's type before it is stored. The list passed in is retyped in place. A list that
        // already has a concrete item type is stored as it is, even if that type differs from the
        // property's.
        DataType listType = value.getDataType();
        if (listType.isList()) {
            DataType itemType = listType.getItemType();
            if ((itemType == DataType.unknown || itemType == AbstractDataType.DATA_VALUE)) {
                // The list is retyped only when the property is itself a basic list, so a list
                // meant for a complex or entity property is never given a basic list type.
                if (getType().isBasicList()) {
                    value.withType(getType());
                }
            }
        }
        item.setDataValue(this, value);
    }

    public void setBinary(StructureBase item, byte[] value) {
        checkNotNull(value, "setBinary");
        item.setDataValue(this, BinaryValue.of(value));
    }

    /**
     * Primitive parameters cannot be null, so no check is needed before wrapping.
     */
    public void setBoolean(StructureBase item, boolean value) {
        item.setDataValue(this, BooleanValue.of(value));
    }

    public void setByte(StructureBase item, byte value) {
        item.setDataValue(this, ByteValue.of(value));
    }

    final public void setCanBeRemoved(boolean canBeRemoved) {
        this.canBeRemoved_ = canBeRemoved;
    }

    final public void setColumn(String column) {
        this.column_ = column;
    }

    final public void setColumnDefault(String columnDefault) {
        this.columnDefault_ = columnDefault;
    }

    /**
     * This overload has the same name as the String setter above but sets the presence flag. Java
     * picks between them by argument type, so a String argument never changes hasColumnDefault.
     */
    final public void setColumnDefault(boolean hasColumnDefault) {
        this.hasColumnDefault_ = hasColumnDefault;
    }

    final public void setColumnType(String columnType) {
        this.columnType_ = columnType;
    }

    /**
     * This rejects null with a message that points to setNullableComplex. Otherwise it stores the
     * value object itself, without wrapping it.
     */
    public void setComplex(StructureBase item, ComplexValue value) {
        checkNotNull(value, "setComplex");
        item.setDataValue(this, value);
    }

    public void setComplexList(StructureBase item, ComplexValueList value) {
        checkNotNull(value, "setComplexList");
        DataType listType = value.getDataType();
        if (listType.isList()) {
            DataType itemType = listType.getItemType();
            // Only undefined or generic complex item types are replaced, and only when this
            // property is a complex list. The caller's list object is modified.
            if ((itemType == ComplexType.undefined || itemType == AbstractDataType.COMPLEX_VALUE)) {
                if (getType().isComplexList()) {
                    value.withType(getType());
                }
            }
        }
        item.setDataValue(this, value);
    }

    public void setContainsTarget(boolean value) {
        Ignore.valueOf_boolean(value);
    }

    final public void setCustomPath(CustomPath customPath) {
        this.customPath_ = customPath;
    }

    public void setDecimal(StructureBase item, BigDecimal value) {
        checkNotNull(value, "setDecimal");
        item.setDataValue(this, DecimalValue.of(value));
    }

    final public void setDefaultValue(DataValue defaultValue) {
        this.defaultValue_ = defaultValue;
    }

    public void setDouble(StructureBase item, double value) {
        item.setDataValue(this, DoubleValue.of(value));
    }

    public void setEntity(StructureBase item, EntityValue value) {
        checkNotNull(value, "setEntity");
        item.setDataValue(this, value);
    }

    public void setEntityList(StructureBase item, EntityValueList value) {
        checkNotNull(value, "setEntityList");
        DataType listType = value.getDataType();
        if (listType.isList()) {
            DataType itemType = listType.getItemType();
            // The rule is the same as in setComplexList, but for entity item types. The caller's
            // list is retyped in place.
            if ((itemType == EntityType.undefined || itemType == AbstractDataType.ENTITY_VALUE)) {
                if (getType().isEntityList()) {
                    value.withType(getType());
                }
            }
        }
        item.setDataValue(this, value);
    }

    public void setEnum(StructureBase item, EnumValue value) {
        checkNotNull(value, "setEnum");
        item.setDataValue(this, value);
    }

    final void setEstimatedStreamDownloadTime(Double estimatedStreamDownloadTime) {
        estimatedStreamDownloadTime_ = estimatedStreamDownloadTime;
    }

    final public void setExtension(boolean isExtension) {
        this.isExtension_ = isExtension;
    }

    public void setFloat(StructureBase item, float value) {
        item.setDataValue(this, FloatValue.of(value));
    }

    final public void setForeignKey(boolean isForeignKey) {
        this.isForeignKey_ = isForeignKey;
    }

    public void setForeignKeys(int value) {
        Ignore.valueOf_int(value);
    }

    final public void setGeneratedKey(boolean isGeneratedKey) {
        this.isGeneratedKey_ = isGeneratedKey;
    }

    public void setGuid(StructureBase item, GuidValue value) {
        checkNotNull(value, "setGuid");
        item.setDataValue(this, value);
    }

    final public void setId(int id) {
        this.id_ = id;
    }

    /**
     * Set this property's immutability.  Repeated calls with the same value yield no change.  Setting it to
     * false also removes the Core Immutable annotation from this property's annotation map.
     *
     *
     * @param value - immutability value (aka isImmutable)
     */
    public void setImmutable(boolean value) {
        // Only a real change of value has any effect. Setting false when the flag is already false
        // leaves the annotation map untouched, and it does not create the map.
        if ((_isImmutable != value)) {
            _isImmutable = value;
            if ((!(value))) {
                // Clearing immutability also drops the Core Immutable annotation, so the flag and
                // the annotation do not disagree. Whether the removal found anything is ignored.
                // getAnnotations may create an empty map as a side effect.
                Ignore.valueOf_boolean(getAnnotations().remove("Org.OData.Core.V1.Immutable"));
            }
        }
    }

    public void setInt(StructureBase item, int value) {
        item.setDataValue(this, IntValue.of(value));
    }

    public void setInteger(StructureBase item, BigInteger value) {
        checkNotNull(value, "setInteger");
        item.setDataValue(this, IntegerValue.of(value));
    }

    final public void setJsonField(String jsonField) {
        _jsonField = jsonField;
    }

    final public void setKey(boolean isKey) {
        this.isKey_ = isKey;
    }

    final public void setKeyPath(DataPath keyPath) {
        this.keyPath_ = keyPath;
    }

    /**
     * This boolean overload sets only the flag that dotString and callers consult. The key path
     * object is set by the DataPath overload.
     */
    final public void setKeyPath(boolean hasKeyPath) {
        this.hasKeyPath_ = hasKeyPath;
    }

    final void setLOB(boolean isLOB) {
        this.isLOB_ = isLOB;
    }

    public void setLong(StructureBase item, long value) {
        item.setDataValue(this, LongValue.of(value));
    }

    final public void setMaxLength(int maxLength) {
        this.maxLength_ = maxLength;
    }

    final public void setMinLength(int minLength) {
        this.minLength_ = minLength;
    }

    /**
     * The name, the percent-encoded name and the JSON field are set together, so a change of name
     * always resets any JSON field set earlier. If setJsonField is needed, call it after setName,
     * or its value is overwritten.
     */
    final public void setName(String name) {
        _name = name;
        _encodedName = StringFunction.percentEncode(name);
        _jsonField = name;
    }

    final public void setNullable(boolean isNullable) {
        this.isNullable_ = isNullable;
    }

    public void setNullableBinary(StructureBase item, byte[] value) {
        item.setDataValue(this, BinaryValue.ofNullable(value));
    }

    public void setNullableBoolean(StructureBase item, Boolean value) {
        item.setDataValue(this, BooleanValue.ofNullable(value));
    }

    public void setNullableByte(StructureBase item, Byte value) {
        item.setDataValue(this, ByteValue.ofNullable(value));
    }

    /**
     * No null check is made here, so null is passed straight to the item as the stored value.
     */
    public void setNullableComplex(StructureBase item, ComplexValue value) {
        item.setDataValue(this, value);
    }

    public void setNullableDecimal(StructureBase item, BigDecimal value) {
        item.setDataValue(this, DecimalValue.ofNullable(value));
    }

    public void setNullableDouble(StructureBase item, Double value) {
        item.setDataValue(this, DoubleValue.ofNullable(value));
    }

    public void setNullableEntity(StructureBase item, EntityValue value) {
        item.setDataValue(this, value);
    }

    public void setNullableEnum(StructureBase item, EnumValue value) {
        item.setDataValue(this, value);
    }

    public void setNullableFloat(StructureBase item, Float value) {
        item.setDataValue(this, FloatValue.ofNullable(value));
    }

    public void setNullableGuid(StructureBase item, GuidValue value) {
        item.setDataValue(this, value);
    }

    public void setNullableInt(StructureBase item, Integer value) {
        item.setDataValue(this, IntValue.ofNullable(value));
    }

    public void setNullableInteger(StructureBase item, BigInteger value) {
        item.setDataValue(this, IntegerValue.ofNullable(value));
    }

    public void setNullableLong(StructureBase item, Long value) {
        item.setDataValue(this, LongValue.ofNullable(value));
    }

    public void setNullableShort(StructureBase item, Short value) {
        item.setDataValue(this, ShortValue.ofNullable(value));
    }

    public void setNullableString(StructureBase item, String value) {
        item.setDataValue(this, StringValue.ofNullable(value));
    }

    public void setNullableUnsignedByte(StructureBase item, Integer value) {
        item.setDataValue(this, UnsignedByte.ofNullable(value));
    }

    final void setOfflineLinks(EntitySet links) {
        offlineLinks_ = links;
    }

    final void setOldProperty(Property oldProperty) {
        this.oldProperty_ = oldProperty;
    }

    public void setOnDeleteAction(int action) {
        Ignore.valueOf_int(action);
    }

    final public void setOptimistic(boolean isOptimistic) {
        this.isOptimistic_ = isOptimistic;
    }

    final public void setOwningType(String owningType) {
        this.owningType_ = owningType;
    }

    public void setPartnerPath(String partnerPath) {
        Ignore.valueOf_nullableString(partnerPath);
    }

    final public void setPrecision(int precision) {
        this.precision_ = precision;
    }

    final public void setPrettyText(boolean prettyText) {
        this.prettyText_ = prettyText;
    }

    public void setReferentialConstraints(StringMap _referentialConstraints_p) {
        Ignore.valueOf_any(_referentialConstraints_p);
    }

    void setReferentialConstraintsIncludingNavigationKeyPaths(StringMap _referentialConstraints_p) {
        Ignore.valueOf_any(_referentialConstraints_p);
    }

    final public void setRemoved(boolean isRemoved) {
        this.isRemoved_ = isRemoved;
    }

    final public void setScale(int scale) {
        this.scale_ = scale;
    }

    public void setShort(StructureBase item, short value) {
        item.setDataValue(this, ShortValue.of(value));
    }

    final public void setSourceLine(int sourceLine) {
        this.sourceLine_ = sourceLine;
    }

    final public void setSrid(int srid) {
        this.srid_ = srid;
    }

    public void setString(StructureBase item, String value) {
        // Null is rejected before wrapping. Use setNullableString to store a possibly missing
        // value.
        checkNotNull(value, "setString");
        item.setDataValue(this, StringValue.of(value));
    }

    final public void setSystemFlags(int systemFlags) {
        this.systemFlags_ = systemFlags;
    }

    /**
     * The type code is cached from the type here. Assigning _type anywhere else would leave
     * getTypeCode out of step with getType. A null type throws before _type's code is read, but
     * after _type has been assigned.
     */
    final public void setType(DataType type) {
        _type = type;
        _typeCode = type.getCode();
    }

    final public void setUnicode(boolean isUnicode) {
        this.isUnicode_ = isUnicode;
    }

    public void setUnsignedByte(StructureBase item, int value) {
        item.setDataValue(this, UnsignedByte.of(value));
    }

    public void setValue(StructureBase item, DataValue value) {
        item.setDataValue(this, value);
    }

    /**
     * Set the annotations field for an object.
     *
     *
     * @param value annotation map.
     */
    private void set_annotations(AnnotationMap value) {
        synchronized (this) {
            this._annotations_ = value;
        }
    }

    /**
     * Convert this property to a path element primitive.
     *
     *
     * @return the property path element.
     */
    public DataPath toPath() {
        return DataPath.of(this);
    }

    public String toString() {
        // The qualified name is JSON-escaped, so a quote or backslash in a name cannot break the
        // surrounding object text.
        return CharBuffer.join3("{\"@type\":\"Property\",\"name\":", StringFunction.toJSON(getQualifiedName()), "}");
    }

    /**
     * Returns the url properly escaped version of this property's name.
     *
     *
     * @return the escaped name as used in a URL.
     */
    public String urlString() {
        // This encodes on each call, so it gives the same result as getEncodedName without using
        // the cached copy set in setName.
        return StringFunction.percentEncode(getName());
    }

    public boolean getContainsTarget() {
        return false;
    }

    public int getOnDeleteAction() {
        return 0;
    }

    public String getPartnerPath() {
        return null;
    }

    public int hasForeignKeys() {
        return 0;
    }

    /**
     * Returns this property.
     *
     *
     * @return this property.
     */
    public DataValue unwrap() {
        // A property is its own data value, so unwrapping returns the same instance.
        return this;
    }

    /**
     * These values fit the int returned by hasForeignKeys. That method always returns 0, which is
     * HAS_NO_FOREIGN_KEYS.
     */
    public static final int HAS_FOREIGN_KEYS_IN_SOURCE = 1;
    public static final int HAS_FOREIGN_KEYS_IN_TARGET = 2;
    public static final int HAS_NO_FOREIGN_KEYS = 0;
    /**
     * These values fit the int returned by getOnDeleteAction. That method always returns 0, which
     * matches none of these constants.
     */
    public static final int ON_DELETE_CASCADE = 1;
    public static final int ON_DELETE_RESTRICT = 2;
    public static final int ON_DELETE_SET_DEFAULT = 3;
    public static final int ON_DELETE_SET_NULL = 4;

}
