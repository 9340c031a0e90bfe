package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.NullableObject;

/**
 * Metadata for a simple OData type
 */
public class SimpleType extends DataType {
    /**
     * Return annotation with specified name.
     *
     * @param name annotation name
     *
     * @return annotation defined for this type
     */
    public Annotation getAnnotation(String name) {
        return getAnnotations().getRequiredForCaller(name, this);
    }
    /**
     * Return list containing all annotations defined for this type.
     *
     * @return list containing all annotations for this type
     */
    public AnnotationList getAnnotationList() {
        return getAnnotations().values();
    }
    /**
     * Return map containing all annotations defined for this type.
     *
     * @return map containing all annotations for this type
     */
    public AnnotationMap getAnnotationMap() {
        return getAnnotations();
    }
    /**
     * Return annotations defined for this type.
     *
     * @return annotations defined for this type
     */
    public AnnotationMap getAnnotations() {
        // Creates the map on first use. The read and the write each take the lock separately, so
        // two threads arriving at the same time may each install a map, and the last one written
        // wins.
        AnnotationMap o = get_annotations();

        if (o == null) {
            o = new AnnotationMap();
            set_annotations(o);
        }
        return o;
    }
    /**
     * Return flag indicating value can be removed from any collections of this type in the event of a new schema
     * version.
     *
     * @return true if value can be removed during schema downgrade.
     */
    public final boolean getCanBeRemoved() {
        return canBeRemoved_;
    }
    /**
     * Return type enum code.
     *
     * @return type enum code
     */
    public int getCode() {
        // The code is taken from the base type, so a simple type returns the same code as the type
        // it derives from.
        DataType type = getBaseType();

        return type.getCode();
    }
    /**
     * Return data type from which this type is derived
     *
     * @return base type of this simple type
     */
    public DataType getDerivedFrom() {
        // Throws if no base type has been set, assuming NullableObject.getValue rejects null.
        return (DataType) NullableObject.getValue(get_base());
    }
    /**
     * Return true if type has fixed length.  fixedLength is true if minLength == maxLength and that length is non-zero;
     * otherwise false.
     *
     * @return whether type has fixed length
     */
    public boolean getFixedLength() {
        // A length of 0 means "unset", so a min and max of 0 does not count as fixed; min 5 and
        // max 5 counts as fixed.
        int n = getMinLength();

        return n == getMaxLength() && n != 0;
    }
    /**
     * Return name defined by schema.
     *
     * @return name defined by schema.
     */
    public final String getLocalName() {
        return localName_;
    }
    /**
     * Return maximum length for type.
     *
     * @return maximum length for type.
     */
    public final int getMaxLength() {
        return maxLength_;
    }
    /**
     * Return minimum length for type.
     *
     * @return minimum length for type.
     */
    public final int getMinLength() {
        return minLength_;
    }
    /**
     * Return type name, which is the qualified name.
     *
     * @return type name
     */
    public String getName() {
        return getQualifiedName();
    }
    /**
     * Return total number of digits to right and left of decimal point.
     *
     * @return total number of digits
     */
    public final int getPrecision() {
        return precision_;
    }
    /**
     * Return qualified name of this type.
     *
     * @return qualified name of this type.
     */
    public final String getQualifiedName() {
        return qualifiedName_;
    }
    /**
     * Return total number of digits to right of decimal point.
     *
     * @return total number of digits
     */
    public final int getScale() {
        return scale_;
    }
    /**
     * Return line number of type definition in source code, or 0 if unknown.
     *
     * @return line number of type definition in source code, or 0 if unknown.
     */
    public final int getSourceLine() {
        return sourceLine_;
    }
    /**
     * Return spatial reference ID.
     *
     * @return spatial reference ID.
     */
    public final int getSrid() {
        return srid_;
    }
    /**
     * Return typeFacets.
     *
     * @return The object.
     */
    public final TypeFacets getTypeFacets() {
        return typeFacets_;
    }
    private final AnnotationMap get_annotations() {
        synchronized (this) {
            return _annotations_;
        }
    }
    /**
     * Return flag indicating type is only present in client schema and will be ignored when performing OData
     * operations.
     *
     * @return true if type is only present in client schema.
     */
    public final boolean isClientOnly() {
        return isClientOnly_;
    }
    /**
     * Return flag indicating type is an extension to a service schema type.
     *
     * @return true if this is an extension type.
     */
    public final boolean isExtension() {
        return isExtension_;
    }
    /**
     * Return flag indicating type is inferred on first use.
     *
     * @return true if type is inferred
     */
    public final boolean isInferred() {
        return isInferred_;
    }
    /**
     * Return true if this type has an allowed-values validation annotation.
     *
     * @return true if this type is an open enum
     */
    public boolean isOpenEnum() {
        // Having the AllowedValues annotation is enough; its contents are not checked.
        if (getAnnotations().has("Org.OData.Validation.V1.AllowedValues")) {
            return true;
        }
        return false;
    }
    /**
     * Return true if type is derived.
     *
     * @return always true
     */
    public boolean isDerived() {
        return true;
    }
    /**
     * Return flag indicating type has been removed.
     *
     * @return true if type is removed.
     */
    public final boolean isRemoved() {
        return isRemoved_;
    }
    /**
     * Return flag indicating type has unicode content.
     *
     * @return true if type is unicode
     */
    public final boolean isUnicode() {
        return isUnicode_;
    }
    /**
     * Set flag indicating type can be removed from any collections of this type in the event of a new schema version.
     *
     * @param can type can be removed during schema downgrade
     */
    public final void setCanBeRemoved(boolean can) {
        canBeRemoved_ = can;
    }
    /**
     * Set flag indicating type is only present in client schema and will be ignored during OData operations.
     *
     * @param is type is only present in client schema
     */
    public final void setClientOnly(boolean is) {
        isClientOnly_ = is;
    }
    /**
     * Set data type from which this type is derived.
     *
     * @param base type from which this type is derived
     */
    public void setDerivedFrom(DataType base) {
        set_base(base);
    }
    /**
     * Set flag indicating type is an extension to a service schema type.
     *
     * @param isExtension flag indicating type is an extension to a service schema type
     */
    public final void setExtension(boolean isExtension) {
        isExtension_ = isExtension;
    }
    /**
     * Set flag indicating type is inferred on first use.
     *
     * @param is flag indicating type is inferred on first use
     */
    public final void setInferred(boolean is) {
        isInferred_ = is;
    }
    /**
     * Set name defined by schema.
     *
     * @param name name defined by schema.
     */
    public final void setLocalName(String name) {
        localName_ = name;
    }
    /**
     * Set maximum length for type.
     *
     * @param to maximum length for type.
     */
    public final void setMaxLength(int to) {
        maxLength_ = to;
    }
    /**
     * Set minimum length for type.
     *
     * @param to minimum length for type.
     */
    public final void setMinLength(int to) {
        minLength_ = to;
    }
    /**
     * Set total number of digits to right and left of decimal point.
     *
     * @param to total number of digits
     */
    public final void setPrecision(int to) {
        precision_ = to;
    }
    /**
     * Set qualified name of this type.
     *
     * @param name qualified name of this type.
     */
    public final void setQualifiedName(String name) {
        qualifiedName_ = name;
    }
    /**
     * Set flag indicating type has been removed.
     *
     * @param can type is removed
     */
    public final void setRemoved(boolean can) {
        isRemoved_ = can;
    }
    /**
     * Set total number of digits to right of decimal point.
     *
     * @param to total number of digits
     */
    public final void setScale(int to) {
        scale_ = to;
    }
    /**
     * Set line number of type definition in source code, or 0 if unknown.
     *
     * @param in line number of type definition in source code
     */
    public final void setSourceLine(int in) {
        sourceLine_ = in;
    }
    /**
     * Set spatial reference ID.
     *
     * @param in id code
     */
    public final void setSrid(int in) {
        srid_ = in;
    }
    /**
     * Set typeFacets.
     *
     * @param to value.
     */
    public final void setTypeFacets(TypeFacets to) {
        typeFacets_ = to;
    }
    /**
     * Set flag indicating type has unicode content.
     *
     * @param is type is unicode
     */
    public final void setUnicode(boolean is) {
        isUnicode_ = is;
    }
    private final void set_annotations(AnnotationMap to) {
        synchronized (this) {
            _annotations_ = to;
        }
    }
    public String toString() {
        AnyMap map = new AnyMap();

        map.set("@type", StringValue.of("SimpleType"));
        map.set("name", StringValue.of(getQualifiedName()));
        return map.toString();
    }
    /**
     * Builds an EnumType, a subclass of this class, for the static undefined constant.
     */
    private static EnumType create(String localName, EnumValueMap memberMap, EnumValueList memberList, boolean flags, String qualifiedName, DataType base) {
        EnumType ret = new EnumType();

        ret.setLocalName(localName);
        ret.setMemberMap(memberMap);
        ret.setMemberList(memberList);
        ret.setFlags(flags);
        ret.setQualifiedName(qualifiedName);
        ret.setDerivedFrom(base);
        return ret;
    }
    private AnnotationMap _annotations_;

    private boolean canBeRemoved_ = false;

    private boolean isRemoved_ = false;

    private String localName_ = "";

    private String qualifiedName_ = "";

    private boolean isClientOnly_ = false;

    private int sourceLine_ = 0;

    private boolean isExtension_ = false;

    private boolean isInferred_ = false;

    private boolean isUnicode_ = true;

    private int minLength_ = 0;

    private int maxLength_ = 0;

    private int precision_ = 0;

    private int scale_ = 0;

    private int srid_ = 0;

    private TypeFacets typeFacets_;
    /**
     * Placeholder enum with no members that derives from DataType.unknown.
     */
    public static final EnumType undefined = create("undefined", EnumValueMap.empty, EnumValueList.empty, false, "undefined", DataType.unknown);
}
