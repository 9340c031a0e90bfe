package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.LongDefault;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.LongMath;
import com.sap.cloud.mobile.odata.core.NullableByte;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableShort;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UntypedList;

/**
 * Represents an <em>enum</em> type within an OData service.  An instance of this class represents a static
 * concrete {@link DataType data type} within the type system with enumerable values and ordered instance data.
 * The enum type, which is equivalent to the C<code>enum</code> or Java <code>enum</code> type, can be expressed
 * by the <code>enum</code> or <code>enumflag</code> element in an OData <code>edmx</code> schema.
 */

public class EnumType extends DataType {

    /**
     * Sentinel enum with no members, not flags, derived from DataType.unknown; it stands for an
     * enum type that is not defined.
     */
    static public final EnumType undefined = EnumType.newEnumType("undefined", EnumValueMap.empty, EnumValueList.empty, false, "undefined", DataType.unknown);

    /**
     * Create an enum member with the given name and infer an integer value.
     *
     * @param name The member name.
     *
     * @return The new member.
     */
    public EnumValue createMember(String name) {
        // Passing null for the value makes createMember pick the lowest free number itself, as in
        // the overload below.
        return createMember(name,null,null);
    }

    /**
     * Create an enum member with the given name and locked value.
     *
     * @param name The new member name.
     * @param value A numeric value for the new member.
     *
     * @return The new member.
     */
    public EnumValue createMember(String name, Long value) {
        return createMember(name, value, null);
    }

    /**
     * Create an enum member with the given name and locked value.
     *
     * @param name The new member name.
     * @param value A numeric value for the new member.
     * @param alias An optional name alias for string-type enums.
     *
     * @return The new member.
     */
    public EnumValue createMember(String name, Long value, String alias) {
        // Enum members take their numeric range from the derived type, so that type must be one of
        // the codes handled below. Any other code throws UndefinedException.
        final DataType type = getDerivedFrom();
        // Only for type code 1 does a non-null alias become the member's value text. For other
        // codes the alias is ignored and the name is used.
        final String newName = (type.getCode() == 1) ? StringDefault.ifNull(alias, name) : name;
        if (value != null) {
            final long number = NullableLong.getValue(value);

            // Check value range
            long min = 0;
            long max = 0;
            // The valid range is the full range of the derived integer type. Byte and UInt16 are
            // unsigned, 0..255 and 0..65535. Code 1 allows 0..Long.MAX_VALUE.
            switch (type.getCode()) {
                case 1: {
                    min = 0;
                    max = Long.MAX_VALUE;
                    break;
                }
                case 5 /* edm:SByte */: {
                    min = Byte.MIN_VALUE;
                    max = Byte.MAX_VALUE;
                    break;
                }
                case 6 /* edm:Int16 */: {
                    min = Short.MIN_VALUE;
                    max = Short.MAX_VALUE;
                    break;
                }
                case 7 /* edm:Int32 */: {
                    min = Integer.MIN_VALUE;
                    max = Integer.MAX_VALUE;
                    break;
                }
                case 8 /* edm:Int64 */: {
                    min = Long.MIN_VALUE;
                    max = Long.MAX_VALUE;
                    break;
                }
                case 13 /* edm:Byte */: {
                    min = 0;
                    max = 255;
                    break;
                }
                case 14 /* edm:UInt16 */: {
                    min = 0;
                    max = 65535;
                    break;
                }
                default: {
                    throw new UndefinedException();
                }
            }
            // An out-of-range value is reported through Assert.error. The member is still inserted
            // below unless that call throws.
            if (number < min || number > max) {
                String reason = "Member value (";
                reason = reason + LongFunction.toString(number);
                reason = reason + ") is outside valid range (";
                reason = reason + LongFunction.toString(min);
                reason = reason + "..";
                reason = reason + LongFunction.toString(max);
                reason = reason + ") for underlying type: ";
                reason = reason + type.getName();
                Assert.error(reason);
            }

            // Insert new value
            final EnumValue member = new EnumValue(number, newName, this, name);
            getMemberMap().add(member);
            getMemberList().add(member);
            return member;
        } else {
            // Automatic numbering: try candidates from 1 upward until one is not yet used by any
            // member. Each round rescans the whole member list, so the cost is quadratic in the
            // member count.
            long number = 1;
            boolean unique;
            for (;;) {
                unique = true;
                final EnumValueList members = getMemberList();
                final int count = members.length();
                for (int k = 0; k < count; k++) {
                    if (members.get(k).longValue() == number) {
                        unique = false;
                        break;
                    }
                }
                if (unique) {
                    break;
                }

                boolean outOfRange;
                // Flag enums step through powers of two (1, 2, 4, ...) so every automatic member
                // is a single bit. Plain enums step by one.
                if (this.isFlags()) {
                    long max;
                    switch (type.getCode()) {
                        case 1: {
                            // The highest single bit that stays positive in a long is 1 << 62.
                            // Doubling past it would overflow to a negative number.
                            max = (Long.MAX_VALUE / 2) + 1; // 1 << 62
                            break;
                        }
                        case 5 /* edm:SByte */: {
                            // For SByte the top positive bit is 1 << 6 = 64. Doubling to 128 would
                            // exceed Byte.MAX_VALUE.
                            max = 1 << 6;
                            break;
                        }
                        case 6 /* edm:Int16 */: {
                            max = 1 << 14;
                            break;
                        }
                        case 7 /* edm:Int32 */: {
                            max = (Integer.MAX_VALUE / 2) + 1; // 1 << 30
                            break;
                        }
                        case 8 /* edm:Int64 */: {
                            max = (Long.MAX_VALUE / 2) + 1; // 1 << 62
                            break;
                        }
                        case 13 /* edm:Byte */: {
                            // Unsigned Byte allows bit 7 (128), because 128 * 2 = 256 would pass
                            // the 255 ceiling.
                            max = 1 << 7;
                            break;
                        }
                        case 14 /* edm:UInt16 */: {
                            max = 1 << 15;
                            break;
                        }
                        default: {
                            throw new UndefinedException();
                        }
                    }
                    // outOfRange is tested before doubling. Once the candidate reaches the top
                    // bit, the next candidate is reset to 0.
                    outOfRange = (number > 0) && (number >= max);
                    number = number * 2;
                } else {
                    long max;
                    switch (type.getCode()) {
                        case 1:
                        case 8 /* edm:Int64 */: {
                            max = Long.MAX_VALUE;
                            break;
                        }
                        case 5 /* edm:SByte */: {
                            max = Byte.MAX_VALUE;
                            break;
                        }
                        case 6 /* edm:Int16 */: {
                            max = Short.MAX_VALUE;
                            break;
                        }
                        case 7 /* edm:Int32 */: {
                            max = Integer.MAX_VALUE;
                            break;
                        }
                        case 13 /* edm:Byte */: {
                            max = 255;
                            break;
                        }
                        case 14 /* edm:UInt16 */: {
                            max = 65535;
                            break;
                        }
                        default: {
                            throw new UndefinedException();
                        }
                    }
                    // Once the candidate reaches the type's maximum, numbering wraps to 0. A
                    // candidate equal to max is therefore never used.
                    outOfRange = (number > 0) && (number >= max);
                    number = number + 1;
                }
                // After the reset the loop tries 0. If 0 is also taken, it goes on from 0 * 2 = 0
                // for flags, which never advances, or from 1 for plain enums.
                if (outOfRange) {
                    number = 0;
                }
            }

            // Same dual insertion as the explicit-value branch. Map and list must both be updated.
            final EnumValue member = new EnumValue(number, newName, this, name);
            getMemberMap().add(member);
            getMemberList().add(member);
            return member;
        }
    }

    /**
     * Delete the member with the given name.
     *
     * @param name The name of the member.
     */
    public void deleteMember(String name) {
        // An unknown name is silently ignored.
        EnumValue found = getMemberMap().get(name);
        if (found != null) {
            Ignore.valueOf_boolean(getMemberMap().remove(name));
            // The member is located in the list by identity or equality of the map entry, so a
            // list that has diverged from the map only loses the entry if it is found.
            int i = getMemberList().indexOf(found);
            if (i != -1) {
                getMemberList().removeAt(i);
            }

            // Remove member from allowed values if needed
            final boolean addToSimple = getAddToSimple();
            final DataType type = getDerivedFrom();
            final AnnotationTermMap terms = getGlobalTerms();
            // Enums that mirror a simple type (openSimple sets addToSimple) also keep an
            // AllowedValues annotation on that simple type. That annotation must shrink with the
            // members, or a later openSimple would recreate the deleted member.
            if (addToSimple && (type instanceof SimpleType) && (terms != null)) {
                final SimpleType simpleType = (SimpleType)type;
                final AnnotationTerm allowedValues = terms.getRequired(ALLOWED_VALUES);
                // getRequired is expected to throw if the AllowedValues annotation is absent. The
                // annotation is created by openSimple before addToSimple is set.
                final Annotation annotation = simpleType.getAnnotations().getRequired(allowedValues.getQualifiedName());
                final ComplexValueList allowedValueList = Any_as_data_ComplexValueList.cast(annotation.getValue());
                final int n = allowedValueList.length();
                int k = 0;
                while (k < n) {
                    final ComplexValue allowedValue = allowedValueList.get(k);

                    // Entries are matched by their SymbolicName annotation, not by value. Only the
                    // first entry with the matching name is removed.
                    final AnnotationTerm symbolicTerm = terms.getRequired(SYMBOLIC_NAME);
                    final Annotation symbolicName = allowedValue.getAnnotations().get(symbolicTerm.getQualifiedName());
                    if ((symbolicName != null) && (symbolicName.getValue() instanceof StringValue) && StringOperator.equal(StringValue.unwrap(symbolicName.getValue()), name)) {
                        allowedValueList.removeAt(k);
                        break;
                    }

                    ++k;
                }
            }
        }
    }

    /**
     * Create an enum value list that uses this type for list items.
     *
     * @param source The source list.
     *
     * @return The new list.
     */
    public DataValueList dynamicList(ListBase source) {
        // Builds a list typed as this enum from an untyped list of integer values. Null items stay
        // null, and a non-integer item throws UndefinedException.
        final DataValueList target = (new DataValueList(source.length())).withItemType(this);
        final UntypedList list = source.getUntypedList();
        final int n = list.length();
        int i = 0;
        while (i < n) {
            final Object x = list.get(i);
            final EnumValue y;
            if (x != null) {
                final DataValue value = Any_as_data_DataValue.cast(x);
                switch (value.getDataType().getCode()) {
                    case 5 /* edm:SByte */: {
                        final byte b = ByteValue.unwrap(value);
                        y = this.withByte(b);
                        break;
                    }
                    case 6 /* edm:Int16 */: {
                        final short s = ShortValue.unwrap(value);
                        y = this.withShort(s);
                        break;
                    }
                    case 7 /* edm:Int32 */: {
                        final int s = IntValue.unwrap(value);
                        y = this.withInt(s);
                        break;
                    }
                    case 8 /* edm:Int64 */: {
                        final long s = LongValue.unwrap(value);
                        y = this.withLong(s);
                        break;
                    }
                    case 13 /* edm:Byte */: {
                        // Unsigned Byte and UInt16 values are widened to int before lookup. This
                        // keeps 200 as 200 instead of wrapping to a negative byte.
                        final int b = UnsignedByte.unwrap(value);
                        y = this.withInt(b);
                        break;
                    }
                    case 14 /* edm:UInt16 */: {
                        final int s = UnsignedShort.unwrap(value);
                        y = this.withInt(s);
                        break;
                    }
                    default: {
                        String reason = "Expected integer value for conversion to EnumValue but found `";
                        reason = reason + ObjectFunction.toString(value.getDataType());
                        reason = reason + "'.";
                        throw UndefinedException.withMessage(reason);
                    }
                }
            } else {
                y = null;
            }
            target.addNullable(y);
            ++i;
        }
        return target;
    }

    /**
     * Find an enum value by name.
     *
     * @param name The enum name or string representation of number.
     *
     * @return The member or null if not found.
     */
    public EnumValue findMember(String name) {
        // Lookup order: exact member name first, then a comma-separated flag combination, then a
        // numeric string.
        EnumValue member = getMemberMap().get(name);
        if (member == null) {
            // For flags, a name such as "A,B" ORs the members' values together. If any part is
            // unknown, the whole lookup returns null. With A=1 and B=4 the result is the value 5.
            if (isFlags() && (StringFunction.indexOf(name,",") != -1)) {
                final StringList values = StringList.split(name, ",");
                final int n = values.length();
                long sum = 0;
                int i = 0;
                while (i < n) {
                    final String value = values.get(i);
                    // Each part is resolved recursively, so a part may itself be a name or a
                    // number. The parts are not trimmed, so a space after the comma makes the part
                    // fail to match.
                    final EnumValue candidate = this.findMember(value);
                    if (candidate != null) {
                        sum = sum | candidate.longValue();
                    } else {
                        return null;
                    }
                    ++i;
                }
                // A combined value that is not itself a member becomes an unnamed EnumValue,
                // because withNumberOrNull synthesises one for flag types.
                member = this.withNumberOrNull(sum);
            } else {
                if (NumberParser.isInt(name)) {
                    final int number = NullableInt.getValue(NumberParser.parseInt(name));
                    // Numeric names inside the cached range are served from the dense array
                    // without scanning the member list.
                    if ((this.hasCache) && (number >= minCached) && (number <= maxCached)) {
                        final DataValue value = memberCache.getNullable(number - minCached);
                        if (value != null) {
                            return Any_as_data_EnumValue.cast(value);
                        }
                    }
                    member = this.withNumberOrNull(number);
                } else if (NumberParser.isLong(name)) {
                    member = this.withNumberOrNull(NullableLong.getValue(NumberParser.parseLong(name)));
                }
            }
        }
        return member;
    }

    /**
     * Returns flag that controls adding enum values to underlying simple type.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return The flag setting.
     */
    final boolean getAddToSimple() {
        return this.addToSimple_;
    }

    /**
     * Return the annotation with the specified name.
     *
     * @param name Fully qualified annotation name.
     *
     * @return Valid annotation.
     */
    public Annotation getAnnotation(String name) {
        return getAnnotations().getRequiredForCaller(name, this);
    }

    /**
     * Return all annotations applied to this instance.
     * 
     * If empty, returns a list of length zero.
     *
     * @return List of annotations (maybe empty).
     */
    public AnnotationList getAnnotationList() {
        return getAnnotations().values();
    }

    /**
     * Return all annotations applied to this instance.
     * 
     * @return Map of annotations associated with this instance.
     */
    public AnnotationMap getAnnotationMap() {
        return getAnnotations();
    }

    /**
     * Return all annotations applied to this instance but allocate them if required.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return Map of annotations.
     */
    public AnnotationMap getAnnotations() {
        // The annotation map is created lazily on first access and then stored, so callers always
        // receive a non-null map.
        AnnotationMap annotations = get_annotations();
        if (annotations == null) {
            annotations = new AnnotationMap();
            set_annotations(annotations);
        }
        return annotations;
    }

    /**
     * Returns true if this entity can be removed from the type system without breaking consistency.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return true if can be removed without breaking consistency.
     */
    public final boolean getCanBeRemoved() {
        return this.canBeRemoved_;
    }

    /**
     * Return the simple type that this type is derived from.
     * <p>
     * Enum types are always derived from another type.  This method returns that type.
     *
     * @return Type derived from.
     */
    public DataType getDerivedFrom() {
        return getBaseType();
    }

    /**
     * Return the global annotation terms map for this instance.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return Annotation terms map for this instance.
     */
    final AnnotationTermMap getGlobalTerms() {
        return this.globalTerms_;
    }

    /**
     * Return the name local to the declaring schema.
     *
     * @return Local name.
     */
    public final String getLocalName() {
        return this.localName_;
    }

    /**
     * Returns the member with the given name.
     *
     * @param name The name of the member.
     *
     * @return The first member with a matching name or raises an exception if not found.
     */
    public EnumValue getMember(String name) {
        EnumValue value = findMember(name);
        if (value == null) {
            String reason = "No member with name '";
            reason = reason + name;
            reason = reason + "' was found in enum type '";
            reason = reason + this.getQualifiedName();
            reason = reason + "'.";
            throw UndefinedException.withMessage(reason);
        }
        return value;
    }

    /**
     * Returns the list of members in the order they were added.
     * <p>
     * See {@link #getMemberMap()} for a Map that returns members by name.
     * </p>
     *
     * @return List of all members defined on this type (maybe empty).
     */
    final public EnumValueList getMemberList() {
        // CheckProperty.isDefined guards against use before the member list has been assigned.
        // Both factory methods below assign it.
        return (EnumValueList)CheckProperty.isDefined(this, "memberList", this.memberList_);
    }

    /**
     * Returns a map of members keyed by name.
     * <p>
     * See {@link #getMemberList()} for an ordered list.
     * </p>
     *
     * @return Map keyed by member name of all members (maybe empty).
     */
    final public EnumValueMap getMemberMap() {
        return (EnumValueMap)CheckProperty.isDefined(this, "memberMap", this.memberMap_);
    }

    /**
     * Return the fully qualified name for the type.
     *
     * @return Qualified name.
     */
    @Override
    public String getName() {
        return getQualifiedName();
    }

    /**
     * Return the qualified name.
     *
     * @return Fully qualified name.
     */
    public final String getQualifiedName() {
        return this.qualifiedName_;
    }

    /**
     * Return the line number for this entity in its source file.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return File line number.
     */
    public final int getSourceLine() {
        return this.sourceLine_;
    }

    /**
     * Internal method for getting map of all annotations.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return Annotations.
     */
    @SuppressWarnings("unchecked")
    private final AnnotationMap get_annotations() {
        // The annotations field is only read and written under the instance lock. The
        // check-then-set in getAnnotations is not covered by it as a whole.
        synchronized (this) {
            return this._annotations_;
        }
    }

    /**
     * Return true if the type is defined by the client only.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return true if client but not server side type.
     */
    public final boolean isClientOnly() {
        return this.isClientOnly_;
    }

    /**
     * Return true if this is an instance of an extension type.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return Extension type or not.
     */
    public final boolean isExtension() {
        return this.isExtension_;
    }

    /**
     * Get flag set true if declared as bit-flags.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return true if flag bits.
     */
    public final boolean isFlags() {
        return this.isFlags_;
    }

    /**
     * Return true if this is a type inferred by the library.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return true if the type is unknown to this schema.
     */
    public final boolean isInferred() {
        return this.isInferred_;
    }

    /**
     * Return true if the type is "freeform".
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return true if any unlisted member value is allowed.
     */
    public final boolean isOpenType() {
        return this.isOpenType_;
    }

    /**
     * Return true if the model has removed this entity from the type system.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @return true if deleted.
     */
    public final boolean isRemoved() {
        return this.isRemoved_;
    }

    /**
     * Create a open enum for a simple service type.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param simpleType The simple type to enumerate.
     * @param terms Annotation terms for current service context.
     *
     * @return The new enum type.
     */
    static public EnumType openSimple(SimpleType simpleType, AnnotationTermMap terms) {
        // The new open enum shares the simple type's local and qualified names and derives from
        // it. Its members are read from the simple type's AllowedValues annotation.
        final EnumType enumType = EnumType.newOpenEnumType(simpleType.getLocalName(), new EnumValueMap(), terms, new EnumValueList(), simpleType.getQualifiedName(), simpleType, true);
        {
            final AnnotationTerm allowedValues = terms.getRequired(ALLOWED_VALUES);
            final AnnotationTerm symbolicTerm = terms.getRequired(SYMBOLIC_NAME);
            Annotation annotation = simpleType.getAnnotations().get(allowedValues.getQualifiedName());
            // If the simple type has no AllowedValues annotation yet, one is created and attached,
            // so deleteMember can later rely on getRequired finding it.
            if (annotation == null) {
                annotation = createAnnotation(allowedValues);
                simpleType.getAnnotations().set(allowedValues.getQualifiedName(), annotation);
            }
            final Annotation capturedAnnotation = (Annotation)NullableObject.getValue(annotation);
            // The annotation value is forced to be a ComplexValueList so the cast below cannot
            // fail. Any other explicit value is replaced.
            if (!(capturedAnnotation.getExplicitValue() instanceof ComplexValueList)) {
                capturedAnnotation.setExplicitValue((new ComplexValueList()).withType(allowedValues.getType()));
            }
            final ComplexValueList allowedValueList = Any_as_data_ComplexValueList.cast(capturedAnnotation.getValue());
            final ComplexType elementType = Any_as_data_ComplexType.cast(allowedValues.getType().getItemType());
            final Property valueProperty = elementType.getProperty("Value");
            final int n = allowedValueList.length();
            int i = 0;
            while (i < n) {
                final ComplexValue allowedValue = allowedValueList.get(i);
                final DataValue value = allowedValue.getOptionalValue(valueProperty);
                final Annotation symbolicName = allowedValue.getAnnotations().get(symbolicTerm.getQualifiedName());
                // Entries without a Value or without a string SymbolicName are skipped and do not
                // become members.
                if ((value != null) && (symbolicName != null) && (symbolicName.getValue() instanceof StringValue)) {
                    final String name = StringValue.unwrap(symbolicName.getValue());
                    final String text = value.toString();
                    // String values get a sequential number; otherwise the text is parsed as a number
                    final long number = LongDefault.ifNull((value instanceof StringValue) ? null : NumberParser.parseLong(text), enumType.getMemberMap().size() + 1);
                    // The member's value text is the entry's Value text and its name is the
                    // SymbolicName, so findMember works by symbolic name.
                    final EnumValue member = new EnumValue(number, text, enumType, name);
                    enumType.getMemberMap().add(member);
                    enumType.getMemberList().add(member);
                }
                ++i;
            }
        }
        // Set last, so deleteMember keeps the simple type's AllowedValues in step only for enums
        // built this way.
        enumType.setAddToSimple(true);
        return enumType;
    }

    /**
     * Set flag to control adding enum values to underlying simple type.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value The value of the flag setting.
     */
    final void setAddToSimple(boolean value) {
        this.addToSimple_ = value;
    }

    /**
     * Set flag to indicate entity can be removed from type system without breaking consistency.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value The determined status.
     */
    final public void setCanBeRemoved(boolean value) {
        this.canBeRemoved_ = value;
    }

    /**
     * Set flag to indicate entity is defined by the client only.
     *
     * @param value The determined status.
     */
    final public void setClientOnly(boolean value) {
        this.isClientOnly_ = value;
    }

    /**
     * Set the base simple type of this type.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value Simple data type.
     */
    public void setDerivedFrom(DataType value) {
        this.set_base(value);
    }

    /**
     * Set flag to Indicate if this is an instance of an extension type.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value Extension type or not.
     */
    final public void setExtension(boolean value) {
        this.isExtension_ = value;
    }

    /**
     * Set flag set true if declared as bit-flags.
     *
     * @param value True if flag bits.
     */
    final public void setFlags(boolean value) {
        this.isFlags_ = value;
    }

    /**
     * Set the global annotation terms map for this instance.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value Annotation terms map for this instance.
     */
    final void setGlobalTerms(AnnotationTermMap value) {
        this.globalTerms_ = value;
    }

    /**
     * Set flag to indicate if type is unknown and has been inferred.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value True if type is unknown to this schema.
     */
    final public void setInferred(boolean value) {
        this.isInferred_ = value;
    }

    /**
     * Set the local name of the type.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value Local name.
     */
    final public void setLocalName(String value) {
        this.localName_ = value;
    }

    /**
     * Set the list of members for this type.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value The list of members.
     */
    final public void setMemberList(EnumValueList value) {
        this.memberList_ = value;
    }

    /**
     * Set the map of members for this type.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value The list of type members.
     */
    final public void setMemberMap(EnumValueMap value) {
        this.memberMap_ = value;
    }

    /**
     * Set flag to indicate if the type is "freeform".
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value flag.
     */
    final public void setOpenType(boolean value) {
        this.isOpenType_ = value;
    }

    /**
     * Set the qualified name of the type.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value Qualified name.
     */
    final public void setQualifiedName(String value) {
        this.qualifiedName_ = value;
    }

    /**
     * Set flag to indicate the model has removed this entity from the type system.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value True if deleted.
     */
    final public void setRemoved(boolean value) {
        this.isRemoved_ = value;
    }

    /**
     * Set the line number of the entity in its source file.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value File line number.
     */
    final public void setSourceLine(int value) {
        this.sourceLine_ = value;
    }

    /**
     * Internal method for setting map of all annotations.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param value Annotations.
     */
    private final void set_annotations(AnnotationMap value) {
        synchronized (this) {
            this._annotations_ = value;
        }
    }

    /**
     * Internal method to set up a lookup cache of members by value.
     */
    void setupCache() {
        // Init cache of members
        if (this.getMemberList().length() == 0) {
            return;
        }
        // Compute min/max values of members
        long min = Long.MAX_VALUE;
        long max = Long.MIN_VALUE;
        final EnumValueList members = this.getMemberList();
        final int n = members.length();
        int i = 0;
        while (i < n) {
            long x = members.get(i).longValue();
            min = LongMath.min(x, min);
            max = LongMath.max(x, max);
            ++i;
        }
        // The cache is indexed by int, so value ranges outside int are never cached.
        if ((min < Integer.MIN_VALUE) || (max > Integer.MAX_VALUE)) {
            return;
        }
        // Check density of values
        final int members_n = members.length();
        // The cache is built only when the span is at most four times the member count. For
        // example, 3 members spanning 0..12 are cached, while 0..13 is not. With one member the
        // span is 0, so that member is cached.
        if (max - min > members_n * 4) {
            return;
        }
        // Load arry for quick lookup
        final int int_min = (int)min;
        final int int_max = (int)max;
        // One slot per value in min..max. The gaps stay null, so the lookup falls back to scanning
        // on a null slot.
        final DataValueList cache = DataValueList.repeat((DataValue)null, int_max - int_min + 1);
        i = 0;
        final int members_length = members.length();
        while (i < members_length) {
            final EnumValue enumValue = members.get(i);
            // If two members share a value, the later one in list order wins the slot. The linear
            // scans return the earlier one instead.
            cache.set(enumValue.intValue() - int_min, enumValue);
            ++i;
        }
        // Initialize the cache
        this.hasCache = true;
        this.minCached = int_min;
        this.maxCached = int_max;
        this.memberCache = cache;
    }

    /**
     * Convert to basic simple type with attached annotations.
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param serviceTerms Terms for annotating result.
     *
     * @return Simple type instance.
     */
    public SimpleType toSimpleType(AnnotationTermMap serviceTerms) {
        return toSimpleType(serviceTerms, null);
    }

    /**
     * Convert to basic simple type using a base simple type.
     * <p>
     * This variant copies annotations and is used by enums derived from another type.
     * </p>
     * <p>
     * This method is for internal use by the library.
     * </p>
     *
     * @param serviceTerms Terms for annotating result.
     * @param base Base simple type.
     *
     * @return Simple type instance.
     */
    public SimpleType toSimpleType(AnnotationTermMap serviceTerms, SimpleType base) {
        // With a base, the enum's own generated annotations are merged into the base type's
        // annotations, and the base itself is returned rather than a new type.
        if (base != null) {
            Map_addAll_AnnotationMap.call(base.getAnnotations(), this.toSimpleType(serviceTerms).getAnnotations());
            return base;
        }
        final SimpleType target = newSimpleType(this.getLocalName(), this.getQualifiedName(), this.getDerivedFrom());
        final AnnotationTerm cdsEnum = serviceTerms.get("com.sap.cloud.server.odata.cds.v1.Enum");
        final AnnotationTerm allowedValues = serviceTerms.getRequired(ALLOWED_VALUES);
        final AnnotationTerm symbolicTerm = serviceTerms.getRequired(SYMBOLIC_NAME);
        final ComplexType elementType = Any_as_data_ComplexType.cast(allowedValues.getType().getItemType());
        final ComplexValueList allowedValueList = (new ComplexValueList()).withItemType(elementType);
        final Property valueProperty = elementType.getProperty("Value");
        final EnumValueList members = this.getMemberList();
        final int n = members.length();
        int i = 0;
        while (i < n) {
            final EnumValue enumValue = members.get(i);
            final String name = enumValue.getName();
            final ComplexValue allowedValue = ComplexValue.ofType(elementType);
            final AnnotationMap annotations = new AnnotationMap();
            allowedValue.setAnnotations(annotations);
            // String-based enums export their value text. All others export the numeric value
            // under the Value property.
            if (this.getDerivedFrom() == BasicType.STRING) {
                valueProperty.setString(allowedValue, enumValue.stringValue());
            } else {
                valueProperty.setLong(allowedValue, enumValue.longValue());
            }
            Annotation symbolicAnnotation = createAnnotation(symbolicTerm, StringValue.of(name));
            allowedValue.getAnnotations().add(symbolicAnnotation);
            allowedValueList.add(allowedValue);
            ++i;
        }
        Annotation allowedValuesAnnotation = createAnnotation(allowedValues, allowedValueList);
        target.getAnnotations().add(allowedValuesAnnotation);
        // The CDS Enum marker term is optional. It is added only when the service terms define it.
        if (cdsEnum != null) {
            Annotation enumAnnotation = createAnnotation(cdsEnum);
            target.getAnnotations().add(enumAnnotation);
        }
        return target;
    }

    /**
     * Return a string representation of the state of this entity.
     * <p>
     * This string is intended purely for debugging purposes.
     * </p>
     *
     * @return String representation of instance.
     */
    @Override
    public String toString() {
        final AnyMap object = new AnyMap();
        object.set("@type", StringValue.of("EnumType"));
        object.set("name", StringValue.of(this.getQualifiedName()));
        return object.toString();
    }

    /**
     * Return enum instance associated with a byte value.
     *
     * @param value Byte value.
     *
     * @return Equivalent instance.
     */
    public EnumValue withByte(byte value) {
        return this.withInt(value);
    }

    /**
     * Return enum instance associated with an integer value.
     *
     * @param number The number to lookup.
     *
     * @return Enum value or constructs new enum on fly if for flag type.
     */
    public EnumValue withInt(int number) {
        // Fast path through the dense cache. A miss, or a value outside the range, falls back to
        // the linear scan.
        if ((this.hasCache) && (number >= minCached) && (number <= maxCached)) {
            final DataValue value = memberCache.getNullable(number - minCached);
            if (value != null) {
                return Any_as_data_EnumValue.cast(value);
            }
        }
        return this.withNumberOrThrow(number);
    }

    /**
     * Return enum instance associated with a long value.
     *
     * @param number The number to lookup.
     *
     * @return Enum value or constructs new enum on fly if for flag type.
     */
    public EnumValue withLong(long number) {
        // Long lookups never use the cache, even for values within int range.
        return withNumberOrThrow(number);
    }

    /**
     * Return enum instance associated with a nullable byte value.
     *
     * @param value Byte or nil.
     *
     * @return Equivalent instance or nil.
     */
    public EnumValue withNullableByte(Byte value) {
        if (value == null) {
            return null;
        }
        return withByte(NullableByte.getValue(value));
    }

    /**
     * Return enum instance associated with a nullable integer value.
     *
     * @param number The number to lookup.
     *
     * @return Enum value or construct new enum on flag or nil if number is nil.
     */
    public EnumValue withNullableInt(Integer number) {
        if (number == null) {
            return null;
        }
        return withInt(NullableInt.getValue(number));
    }

    /**
     * Return enum instance associated with a nullable long value.
     *
     * @param number The number to lookup.
     *
     * @return Enum value or construct new enum on flag or nil if number is nil.
     */
    public EnumValue withNullableLong(Long number) {
        if (number == null) {
            return null;
        }
        return withLong(NullableLong.getValue(number));
    }

    /**
     * Return enum instance associated with a nullable short value.
     *
     * @param value Short or nil.
     *
     * @return Equivalent instance or nil.
     */
    public EnumValue withNullableShort(Short value) {
        if (value == null) {
            return null;
        }
        return withShort(NullableShort.getValue(value));
    }

    /**
     * Linear search by numeric value. For flag types an unknown value yields a new unnamed
     * EnumValue whose text is the number, for example "6". For other types it yields null.
     */
    private EnumValue withNumberOrNull(long number) {
        EnumValue found = null;
        final EnumValueList members = this.getMemberList();
        final int n = members.length();
        int i = 0;
        while (i < n) {
            final EnumValue candidate = members.get(i);
            if (candidate.longValue() == number) {
                found = candidate;
                break;
            }
            ++i;
        }
        if ((found == null) && (this.isFlags())) {
            found = new EnumValue(number, LongFunction.toString(number), this);
        }
        return found;
    }

    /**
     * Same search as withNumberOrNull, but a non-flag enum throws UndefinedException for an
     * unknown value instead of returning null.
     */
    private EnumValue withNumberOrThrow(long number) {
        EnumValue found = null;
        final EnumValueList members = this.getMemberList();
        final int n = members.length();
        int i = 0;
        while (i < n) {
            final EnumValue candidate = members.get(i);
            if (candidate.longValue() == number) {
                found = candidate;
                break;
            }
            ++i;
        }
        if (found == null) {
            if (this.isFlags()) {
                found = new EnumValue(number, LongFunction.toString(number), this);
            } else {
                String reason = "No member with value '";
                reason = reason + LongFunction.toString(number);
                reason = reason + "' was found in enum type '";
                reason = reason + this.getQualifiedName();
                reason = reason + "'.";
                throw UndefinedException.withMessage(reason);
            }
        }
        return found;
    }

    /**
     * Return enum instance associated with a short value.
     *
     * @param value Short value.
     *
     * @return Equivalent instance.
     */
    public EnumValue withShort(short value) {
        return this.withInt(value);
    }

    /**
     * Return enum instance associated with an unsigned byte value.
     *
     * @param value Unsigned byte value or nil.
     *
     * @return Equivalent instance or nil.
     */
    public EnumValue withUnsignedByte(UnsignedByte value) {
        if (value == null) {
            return null;
        }
        return withInt(value.getValue());
    }

    /**
     * Return enum instance associated with an unsigned short value.
     *
     * @param value Unsigned short value or nil.
     *
     * @return Equivalent instance or nil.
     */
    public EnumValue withUnsignedShort(UnsignedShort value) {
        if (value == null) {
            return null;
        }
        return withInt(value.getValue());
    }

    private static EnumType newEnumType(String localName, EnumValueMap memberMap, EnumValueList memberList, boolean flags, String qualifiedName, DataType derivedFrom) {
        final EnumType instance = new EnumType();
        instance.setLocalName(localName);
        instance.setMemberMap(memberMap);
        instance.setMemberList(memberList);
        instance.setFlags(flags);
        instance.setQualifiedName(qualifiedName);
        instance.setDerivedFrom(derivedFrom);
        return instance;
    }

    private static EnumType newOpenEnumType(String localName, EnumValueMap memberMap, AnnotationTermMap globalTerms, EnumValueList memberList, String qualifiedName, DataType derivedFrom, boolean isOpenType) {
        final EnumType instance = new EnumType();
        instance.setLocalName(localName);
        instance.setMemberMap(memberMap);
        instance.setGlobalTerms(globalTerms);
        instance.setMemberList(memberList);
        instance.setQualifiedName(qualifiedName);
        instance.setDerivedFrom(derivedFrom);
        instance.setOpenType(isOpenType);
        return instance;
    }

    private static Annotation createAnnotation(AnnotationTerm term) {
        final Annotation annotation = new Annotation();
        annotation.setTerm(term);
        return annotation;
    }

    private static SimpleType newSimpleType(String localName, String qualifiedName, DataType derivedFrom) {
        final SimpleType instance = new SimpleType();
        instance.setLocalName(localName);
        instance.setQualifiedName(qualifiedName);
        instance.setDerivedFrom(derivedFrom);
        return instance;
    }

    private static Annotation createAnnotation(AnnotationTerm term, DataValue value) {
        final Annotation annotation = new Annotation();
        annotation.setTerm(term);
        annotation.setExplicitValue(value);
        return annotation;
    }

    /**
     * Return the integer code identifying the data type.
     *
     * @return Integer code.
     */
    @Override
    public int getCode() {
        // Type code 45 identifies enum types. Other code switches on getCode, so this value must
        // stay fixed.
        return 45;
    }

    /**
     * True if this DataType is derived from another DataType.
     * <p>
     * Enum types are always derived and will always return True.
     *
     * @return True if this type is derived from another type.
     */
    @Override
    public boolean isDerived() {
        // Always true: every enum carries a derived-from type, which sets its value range and
        // representation.
        return true;
    }

    /**
     * The name of synbolic term.
     */
    static final String SYMBOLIC_NAME = "Org.OData.Core.V1.SymbolicName";

    /**
     * The name of allowed values term.
     */
    static final String ALLOWED_VALUES = "Org.OData.Validation.V1.AllowedValues";

    private AnnotationMap _annotations_;
    private boolean canBeRemoved_ = false;
    private AnnotationTermMap globalTerms_;
    private boolean isRemoved_ = false;
    private String localName_ = "";
    private EnumValueList memberList_;
    private EnumValueMap memberMap_;
    private String qualifiedName_ = "";
    private int sourceLine_ = 0;
    private boolean isExtension_ = false;
    private boolean isInferred_ = false;
    private boolean isFlags_ = false;
    private boolean isClientOnly_ = false;
    private boolean isOpenType_ = false;
    private boolean hasCache = false;
    private int minCached = 0;
    private int maxCached = 0;
    private DataValueList memberCache = DataValueList.empty;
    private boolean addToSimple_ = false;
}
