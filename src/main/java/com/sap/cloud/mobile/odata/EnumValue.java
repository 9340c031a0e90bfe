/*
 * Holds one member of an enumeration: a long number, its string form, a name and the owning
 * EnumType, plus flags for removal and extension and a source line. byteValue, shortValue,
 * intValue and longValue give views of the stored long, and getValue picks one of them by the base
 * type code of the enum type. compare and equal use only the number. The annotation map is created
 * on first request, and reads and writes of its field synchronize on the instance.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.UndefinedException;

@SuppressWarnings("all")
public class EnumValue extends DataValue {
    private boolean canBeRemoved_ = false;
    private boolean isRemoved_ = false;
    private String _name = "";
    private long _number = 0;
    private String _string = "";
    private EnumType _type_;
    private AnnotationMap _annotations_;
    private boolean isExtension_ = false;
    private int sourceLine_ = 0;

    public EnumValue(long n, String s, EnumType t, String name) {
        // A null name falls back to the string form s, so new EnumValue(2, "Red", t) gets the name
        // "Red".
        name = StringDefault.ifNull(name, s);
        set_type(t);
        _name = name;
        _number = n;
        _string = s;
    }

    public EnumValue(long n, String s, EnumType t) {
        this(n, s, t, null);
    }

    public byte byteValue() {
        // A narrowing cast keeps only the low bits: a number of 300 gives byteValue 44, while
        // intValue stays 300.
        return (byte)_number;
    }

    public static EnumValue castOptional(DataValue value) {
        return Any_asNullable_data_EnumValue.cast(value);
    }

    public static EnumValue castRequired(DataValue value) {
        return Any_as_data_EnumValue.cast(value);
    }

    public static int compare(EnumValue x1, EnumValue x2) {
        // Reduces the difference of the two numbers to its sign: numbers 3 and 5 give -2, hence
        // -1.
        long v = x1.longValue() - x2.longValue();
        return v < 0l ? -1 : v == 0l ? 0 : 1;
    }

    /**
     * Two non-null values are equal when their numbers match, whatever their types or strings; two
     * nulls are equal, and a single null is not.
     */
    public static boolean equal(EnumValue x1, EnumValue x2) {
        boolean result;

        if (x1 != null && x2 != null) {
            result = x1.longValue() == x2.longValue();
        } else {
            result = (x1 == null) == (x2 == null);
        }

        return result;
    }

    public Annotation getAnnotation(String termName) {
        return getAnnotations().getRequiredForCaller(termName, this);
    }

    public AnnotationList getAnnotationList() {
        return getAnnotations().values();
    }

    public AnnotationMap getAnnotationMap() {
        return getAnnotations();
    }

    /**
     * Creates and stores an empty AnnotationMap on the first call, so later calls return that same
     * map.
     */
    public AnnotationMap getAnnotations() {
        AnnotationMap result = get_annotations();

        if (result == null) {
            result = new AnnotationMap();
            set_annotations(result);
        }

        return result;
    }

    public final boolean getCanBeRemoved() {
        return canBeRemoved_;
    }

    public DataType getDataType() {
        return get_type();
    }

    public EnumType getEnumType() {
        return get_type();
    }

    public String getName() {
        return _name;
    }

    public final int getSourceLine() {
        return sourceLine_;
    }

    /**
     * Builds a value of the kind given by the base type's code. The unsigned cases take intValue,
     * so a number of 200 becomes UnsignedByte 200 rather than the -56 that byteValue would give.
     * Any other code throws UndefinedException naming the base type.
     */
    public DataValue getValue() {
        DataValue result;
        int code = get_type().getBaseType().getCode();
        switch (code) {
        case 1:
            result = StringValue.of(_string);
            break;

        case 5:
            result = ByteValue.of(byteValue());
            break;

        case 6:
            result = ShortValue.of(shortValue());
            break;

        case 7:
            result = IntValue.of(intValue());
            break;

        case 8:
            result = LongValue.of(longValue());
            break;

        case 13:
            result = UnsignedByte.of(intValue());
            break;

        case 14:
            result = UnsignedShort.of(intValue());
            break;

        default:
            throw UndefinedException.withMessage(CharBuffer.join2("getValue: base type = ", ObjectFunction.toString(get_type().getBaseType())));
        }

        return result;
    }

    /**
     * Reads the field under the instance lock, the same lock set_annotations takes.
     */
    private final AnnotationMap get_annotations() {
        AnnotationMap result;
        synchronized (this) {
            result = _annotations_;
        }
        return result;
    }

    private final EnumType get_type() {
        // Reads pass through CheckProperty.isDefined under the property name "_type"; the
        // constructor assigns the field from its t argument.
        return (EnumType) CheckProperty.isDefined(this, "_type", _type_);
    }

    public int intValue() {
        return (int)_number;
    }

    public final boolean isExtension() {
        return isExtension_;
    }

    public final boolean isRemoved() {
        return isRemoved_;
    }

    public long longValue() {
        return _number;
    }

    public final void setCanBeRemoved(boolean value) {
        canBeRemoved_ = value;
    }

    public final void setExtension(boolean value) {
        isExtension_ = value;
    }

    public final void setRemoved(boolean value) {
        isRemoved_ = value;
    }

    public final void setSourceLine(int value) {
        sourceLine_ = value;
    }

    private final void set_annotations(AnnotationMap value) {
        synchronized (this) {
            _annotations_ = value;
        }
    }

    private final void set_type(EnumType value) {
        _type_ = value;
    }

    public short shortValue() {
        // Narrowing cast: a number of 70000 gives shortValue 4464.
        return (short)_number;
    }

    public String stringValue() {
        return _string;
    }

    /**
     * Returns the string form, the same as stringValue, not the name.
     */
    public String toString() {
        return _string;
    }
}
