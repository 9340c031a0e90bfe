/*
 * Describes the optional facets of a data type (length bounds, nullability, precision, scale,
 * SRID, Unicode and a default value), where each field is boxed and null means the facet is unset.
 * Getters and setters only read and store fields. merge combines two instances so that unset
 * fields of the target take the source's values, and toString renders only the facets that are
 * set.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.NullableBoolean;
import com.sap.cloud.mobile.odata.core.NullableInt;

/**
 * The facets of a type.
 */
public class TypeFacets {

    public final Integer getMaxLength() {
        return this.maxLength_;
    }

    public final Integer getMinLength() {
        return this.minLength_;
    }

    public final Boolean isNullable() {
        return this.isNullable_;
    }

    public final Integer getPrecision() {
        return this.precision_;
    }

    public final Integer getScale() {
        return this.scale_;
    }

    public final Integer getSrid() {
        return this.srid_;
    }

    public final Boolean isUnicode() {
        return this.isUnicode_;
    }

    public final DataValue getDefaultValue() {
        return this.defaultValue_;
    }

    public final void setMaxLength(Integer value) {
        this.maxLength_ = value;
    }

    public final void setMinLength(Integer value) {
        this.minLength_ = value;
    }

    public final void setNullable(Boolean value) {
        this.isNullable_ = value;
    }

    public final void setPrecision(Integer value) {
        this.precision_ = value;
    }

    public final void setScale(Integer value) {
        this.scale_ = value;
    }

    public final void setSrid(Integer value) {
        this.srid_ = value;
    }

    public final void setUnicode(Boolean value) {
        this.isUnicode_ = value;
    }

    public final void setDefaultValue(DataValue value) {
        this.defaultValue_ = value;
    }

    @Override
    public String toString() {
        // The result always carries an "@type" entry; every other facet is added only when
        // non-null, and the default value is never included.
        AnyMap items = new AnyMap();
        items.set("@type", StringValue.of("TypeFacets"));

        if (isNullable() != null) items.set("isNullable", BooleanValue.of(NullableBoolean.getValue(isNullable())));
        if (isUnicode() != null) items.set("isUnicode", BooleanValue.of(NullableBoolean.getValue(isUnicode())));
        if (getMinLength() != null) items.set("minLength", IntValue.of(NullableInt.getValue(getMinLength())));
        if (getMaxLength() != null) items.set("maxLength", IntValue.of(NullableInt.getValue(getMaxLength())));
        if (getPrecision() != null) items.set("precision", IntValue.of(NullableInt.getValue(getPrecision())));
        if (getScale() != null) items.set("scale", IntValue.of(NullableInt.getValue(getScale())));
        if (getSrid() != null) items.set("srid", IntValue.of(NullableInt.getValue(getSrid())));

        return items.toString();
    }

    // Merge 'facets' into 'out'; values already set in 'out' take precedence
    public static TypeFacets merge(TypeFacets facets, TypeFacets out) {
        // With a null 'facets' nothing is touched and 'out' comes back exactly as given, even when
        // it is null; otherwise Default_new_TypeFacets.ifNull is applied to 'out' before any
        // setter runs on it.
        if (facets != null) {
            out = Default_new_TypeFacets.ifNull(out);
            // Each facet keeps the value already set in 'out' and falls back to the one in
            // 'facets'. For example, out.maxLength null with facets.maxLength 10 yields 10, while
            // out.scale 2 with facets.scale 4 stays 2.
            out.setNullable(mergeBoolean(facets.isNullable(), out.isNullable()));
            out.setUnicode(mergeBoolean(facets.isUnicode(), out.isUnicode()));
            out.setMinLength(mergeInt(facets.getMinLength(), out.getMinLength()));
            out.setMaxLength(mergeInt(facets.getMaxLength(), out.getMaxLength()));
            out.setPrecision(mergeInt(facets.getPrecision(), out.getPrecision()));
            out.setScale(mergeInt(facets.getScale(), out.getScale()));
            out.setSrid(mergeInt(facets.getSrid(), out.getSrid()));
            out.setDefaultValue(mergeValue(facets.getDefaultValue(), out.getDefaultValue()));
        }
        return out;
    }

    // mergeBoolean returns 'a' when 'b' is null; otherwise 'b'.
    private static Boolean mergeBoolean(Boolean a, Boolean b) {
        return (b != null) ? b : a;
    }

    // mergeInt returns 'a' when 'b' is null; otherwise 'b'.
    private static Integer mergeInt(Integer a, Integer b) {
        return (b != null) ? b : a;
    }

    // mergeValue returns 'a' when 'b' is null; otherwise 'b'.
    private static DataValue mergeValue(DataValue a, DataValue b) {
        return (b != null) ? b : a;
    }

    public static final int ANY_LENGTH    = 0;
    /**
     * ANY_PRECISION, VARIABLE_SRID and VARIABLE_SCALE all equal Integer.MAX_VALUE, so a stored
     * number alone cannot tell which of them was meant; FLOATING_SCALE uses the opposite extreme,
     * Integer.MIN_VALUE.
     */
    public static final int ANY_PRECISION = Integer.MAX_VALUE;
    public static final int VARIABLE_SRID = Integer.MAX_VALUE;
    public static final int VARIABLE_SCALE = Integer.MAX_VALUE;
    public static final int FLOATING_SCALE = Integer.MIN_VALUE;

    /**
     * Fields stay null until set, and both toString and merge treat null as an absent facet.
     */
    private Integer     maxLength_;
    private Integer     minLength_;
    private Boolean     isNullable_;
    private Integer     precision_;
    private Integer     scale_;
    private Integer     srid_;
    private Boolean     isUnicode_;
    private DataValue   defaultValue_;
}
