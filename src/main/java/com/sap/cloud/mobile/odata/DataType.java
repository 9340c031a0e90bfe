package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
The DataType class defines the type of a value. DataType is returned by the
 {@link Property#getType property type}, the {@link DataValue#getType data value type}
 and by many other methods used in Query construction.
*/
public class DataType
{
    /**
    Reserved type code.
    */
    public static final int CODE_UNKNOWN = 0;

    public static final int STRING = 1;

    public static final int BINARY = 2;

    public static final int BOOLEAN = 3;

    public static final int CHAR = 4;

    public static final int BYTE = 5;

    public static final int SHORT = 6;

    public static final int INT = 7;

    public static final int LONG = 8;

    public static final int INTEGER = 9;

    public static final int DECIMAL = 10;

    public static final int FLOAT = 11;

    public static final int DOUBLE = 12;

    public static final int UNSIGNED_BYTE = 13;

    public static final int UNSIGNED_SHORT = 14;

    public static final int UNSIGNED_INT = 15;

    public static final int UNSIGNED_LONG = 16;

    public static final int GUID_VALUE = 17;

    public static final int LOCAL_DATE = 18;

    public static final int LOCAL_TIME = 19;

    public static final int LOCAL_DATE_TIME = 20;

    public static final int GLOBAL_DATE_TIME = 21;

    public static final int DAY_TIME_DURATION = 22;

    public static final int YEAR_MONTH_DURATION = 23;

    public static final int GEOGRAPHY_VALUE = 24;

    public static final int GEOGRAPHY_POINT = 25;

    public static final int GEOGRAPHY_MULTI_POINT = 26;

    public static final int GEOGRAPHY_LINE_STRING = 27;

    public static final int GEOGRAPHY_MULTI_LINE_STRING = 28;

    public static final int GEOGRAPHY_POLYGON = 29;

    public static final int GEOGRAPHY_MULTI_POLYGON = 30;

    public static final int GEOGRAPHY_COLLECTION = 31;

    public static final int GEOMETRY_VALUE = 32;

    public static final int GEOMETRY_POINT = 33;

    public static final int GEOMETRY_MULTI_POINT = 34;

    public static final int GEOMETRY_LINE_STRING = 35;

    public static final int GEOMETRY_MULTI_LINE_STRING = 36;

    public static final int GEOMETRY_POLYGON = 37;

    public static final int GEOMETRY_MULTI_POLYGON = 38;

    public static final int GEOMETRY_COLLECTION = 39;

    public static final int EDM_PRIMITIVE = 40;

    public static final int EDM_UNTYPED = 41;

    public static final int DATA_VALUE = 42;

    public static final int COMPLEX_VALUE = 43;

    public static final int ENTITY_VALUE = 44;

    public static final int ENUM_VALUE = 45;

    public static final int LIST = 46;

    public static final int MAP = 47;

    public static final int SET = 48;

    public static final int DATA_VALUE_LIST = 49;

    public static final int COMPLEX_VALUE_LIST = 50;

    public static final int ENTITY_VALUE_LIST = 51;

    public static final int BYTE_STREAM = 52;

    public static final int CHAR_STREAM = 53;

    public static final int DELTA_STREAM = 54;

    public static final int STREAM_LINK = 55;

    public static final int PATH = 56;

    public static final int PATH_EXPRESSION = 57;

    public static final int ANNOTATION_PATH = 58;

    public static final int STRUCTURAL_PATH = 59;

    public static final int NAVIGATION_PATH = 60;

    public static final int PROPERTY_PATH = 61;

    public static final int DYNAMIC_PATH = 62;

    public static final int TARGET_PATH = 63;

    public static final int QUERY_ALIAS = 64;

    public static final int QUERY_FILTER = 65;

    public static final int QUERY_FUNCTION_CALL = 66;

    public static final int QUERY_OPERATOR_CALL = 67;

    /**
    The DataType unknown represents a reserved unknown type.
    Its {@link #getCode code} is DataType.CODE_UNKNOWN (0).
    */
    public static final DataType unknown = DataType._new1("unknown",0);

    /*
    Logical name.
    */
    private String _name_ = "";

    /*
    Type code.
    */
    private int _code_ = 0;

    /*
    Base type.
    */
    private DataType _base_;

    /*
    Item type.
    */
    private DataType _item_;

    /**
    Returns the DataType with specified code.
    @param pCode Type code.
    @return DataType.
    @exception com.sap.cloud.mobile.odata.core.UndefinedException If no such type is defined.
    */
    public static DataType forCode(int pCode)
    {
        DataType _r_;
        {
            _r_ = DataTypes.singleton.byCode(pCode);

            if (_r_ == null)
            {
                throw UndefinedException.withMessage(CharBuffer.join2("DataType not found for code: ",IntFunction.toString(pCode))); /*F.FuncCall*/
            }
        }
        return _r_;
    }

    /**
    Returns the DataType with specified name.
    @param pName Type name.
    @return DataType.
    @exception com.sap.cloud.mobile.odata.core.UndefinedException If no such type is defined.
    */
    public static DataType forName(String pName)
    {
        DataType _r_;
        {
            _r_ = DataTypes.singleton.byName(pName);

            if (_r_ == null)
            {
                throw UndefinedException.withMessage(CharBuffer.join2("DataType not found for name: ",pName)); /*F.FuncCall*/
            }
        }
        return _r_;
    }

    /**
    Returns the supertype of this type. Types not deriving from another type type do not have a base type.
    @return DataType.
    @exception com.sap.cloud.mobile.odata.core.UsageException
    */
    public DataType getBaseType()
    {
        DataType _r_;
        {
            {
                _r_ = get_base();

                if (_r_ == null)
                {
                    throw UsageException.withMessage(CharBuffer.join3("Type '",this.getName(),"' does not have a base type.")); /*F.FuncCall*/
                }
            }
        }
        return _r_;
    }

    /**
    Returns the logical type code. Valid types are those defined by this class.
    @return Integer.
    */
    public int getCode()
    {
        return get_code();
    }

    /**
    Returns the item type of this type. A type without item type is not a list type.
    @return DataType.
    @exception com.sap.cloud.mobile.odata.core.UsageException
    */
    public DataType getItemType()
    {
        DataType _r_;
        {
            {
                _r_ = get_item();

                if (_r_ == null)
                {
                    throw UsageException.withMessage(CharBuffer.join3("Type '",this.getName(),"' does not have an item type.")); /*F.FuncCall*/
                }
            }
        }
        return _r_;
    }

    /**
    Returns the logical type name.
    @return String.
    */
    public String getName()
    {
        return get_name();
    }

    /**
    Returns whether this is a basic type. Basic types are:
    <ul>
    <li> {@link DataType.String}, {@link DataType.Binary}, {@link DataType.Boolean}, ...
    <li> {@link DataType.Guid},
    <li> {@link DataType.LocalDate}, {@link DataType.LocalTime}, {@link DataType.LocalDateTime}, {@link DataType.GlobalDateTime}, {@link DataType.DayTimeDuration}, {@link DataType.yearMonthDuration},
    <li> {@link DataType.Geography*}, {@link DataType.Geometry*}
    </ul>

    Enumeration types, complex types and entity types are not basic.

    @return Boolean.
    */
    public boolean isBasic()
    {
        // Basic codes form one contiguous block from STRING to GEOMETRY_COLLECTION, so a new basic
        // type must be numbered inside it or FIRST_BASIC and LAST_BASIC moved.
        return this.getCode() >= FIRST_BASIC && this.getCode() <= LAST_BASIC; /*C.geq,C.leq*/
    }

    /**
    Returns whether this is a list of basic or enum type.
    @return Boolean.
    */
    public boolean isBasicList()
    {
        // isList is checked first because getItemType throws UsageException for a type with no
        // item type.
        return this.isList() && (this.getItemType().isBasic() || this.getItemType().isEnum());
    }

    /**
    Returns whether binary type.
    @return Boolean.
    */
    public boolean isBinary()
    {
        return this.getCode() == BINARY;
    }

    /**
    Returns whether boolean type.
    @return Boolean.
    */
    public boolean isBoolean()
    {
        return this.getCode() == BOOLEAN;
    }

    /**
    Returns whether this type is a Date, Time, DateTime, DateTimeOffset, DayTimeDuration,
    YearMonthDuration.
    @return Boolean.
    */
    public boolean isCalendar()
    {
        // Relies on LOCAL_DATE through YEAR_MONTH_DURATION (18 to 23) staying adjacent;
        // renumbering breaks this range test.
        return this.getCode() >= LOCAL_DATE && this.getCode() <= YEAR_MONTH_DURATION; /*C.geq,C.leq*/
    }

    /**
    Returns whether this is a complex type.
    @return Boolean.
    */
    public boolean isComplex()
    {
        return this.getCode() == COMPLEX_VALUE;
    }

    /**
    Returns whether this is a list of complex type.
    @return Boolean.
    */
    public boolean isComplexList()
    {
        return this.isList() && this.getItemType().isComplex(); /*C.et*/
    }

    /**
    Returns whether this type has a base type.
    @return Boolean.
    */
    public boolean isDerived()
    {
        return get_base() != null;
    }

    /**
    Returns whether this is an entity type.
    @return Boolean.
    */
    public boolean isEntity()
    {
        return this.getCode() == ENTITY_VALUE;
    }

    /**
    Returns whether this is a list of entity type.
    @return Boolean.
    */
    public boolean isEntityList()
    {
        return this.isList() && this.getItemType().isEntity(); /*C.et*/
    }

    /**
    Returns whether this is an enumeration type.
    @return Boolean.
    */
    public boolean isEnum()
    {
        return this.getCode() == ENUM_VALUE;
    }

    /**
    Returns whether this is a list of enumeration type.
    @return Boolean.
    */
    public boolean isEnumList()
    {
        return this.isList() && this.getItemType().isEnum(); /*C.et*/
    }

    /**
    Returns whether this type is Geography basic type.
    @return Boolean.
    */
    public boolean isGeography()
    {
        return this.getCode() >= GEOGRAPHY_VALUE && this.getCode() <= GEOGRAPHY_COLLECTION; /*C.geq,C.leq*/
    }

    /**
    Returns whether this type is Geometry basic type.
    @return Boolean.
    */
    public boolean isGeometry()
    {
        return this.getCode() >= GEOMETRY_VALUE && this.getCode() <= GEOMETRY_COLLECTION; /*C.geq,C.leq*/
    }

    /**
    Returns whether this type is Geospatial basic type.
    @return Boolean.
    */
    public boolean isGeospatial()
    {
        // Covers both geography (24 to 31) and geometry (32 to 39), which works only because the
        // two blocks are adjacent.
        return this.getCode() >= GEOGRAPHY_VALUE && this.getCode() <= GEOMETRY_COLLECTION; /*C.geq,C.leq*/
    }

    /**
    Returns whether this is a guid type.
    @return Boolean.
    */
    public boolean isGuid()
    {
        return this.getCode() == GUID_VALUE;
    }

    /**
    Returns whether list-based type.
    @return Boolean.
    */
    public boolean isList()
    {
        // Only LIST through ENTITY_VALUE_LIST (46 to 51) count as lists, so MAP and SET are lists
        // here, while stream and path codes are not.
        return this.getCode() >= LIST && this.getCode() <= ENTITY_VALUE_LIST; /*C.geq,C.leq*/
    }

    /**
    Returns whether this type is mutable, and instances can be created or modified.
    @return Boolean.
    */
    public boolean isMutable()
    {
        // Scalar types from STRING to YEAR_MONTH_DURATION and enums are immutable.
        return !(this.getCode() >= STRING && this.getCode() <= YEAR_MONTH_DURATION) && this.getCode() != ENUM_VALUE;
    }

    /**
    Returns whether this is a number type.
    @return Boolean.
    */
    public boolean isNumber()
    {
        // CHAR (4) and BOOLEAN (3) fall below BYTE and are not numbers; the signed, INTEGER,
        // DECIMAL, floating and unsigned codes 5 to 16 all are.
        return this.getCode() >= BYTE && this.getCode() <= UNSIGNED_LONG; /*C.geq,C.leq*/
    }

    /**
    Returns whether this is a path type.
    @return Boolean.
    */
    public boolean isPath()
    {
        // Path codes form one contiguous block from PATH (56) to TARGET_PATH (63).
        return this.getCode() >= PATH && this.getCode() <= TARGET_PATH; /*C.geq,C.leq*/
    }

    /**
    Returns whether this is a stream type.
    @return Boolean.
    */
    public boolean isStream()
    {
        return this.getCode() == BYTE_STREAM || this.getCode() == CHAR_STREAM; /*C.bitand,C.bitand*/
    }

    /**
    Returns whether string type.
    @return Boolean.
    */
    public boolean isString()
    {
        return this.getCode() == STRING;
    }

    /**
    Returns whether this is an unsigned number type.
    @return Boolean.
    */
    public boolean isUnsigned()
    {
        return this.getCode() >= UNSIGNED_BYTE && this.getCode() <= UNSIGNED_LONG; /*C.geq,C.leq*/
    }

    /**
    Returns list type for given item type.
    @param pItemType DataType of list items.
    @return DataType.
    */
    public static DataType listOf(DataType pItemType)
    {
        DataType t;
        // Each call builds a new DataType rather than reusing a shared one, so two list types of
        // one item type are separate objects.
        switch(pItemType.getCode())
        {
            case COMPLEX_VALUE: t = newList(COMPLEX_VALUE_LIST,pItemType); break;
            case ENTITY_VALUE: t = newList(ENTITY_VALUE_LIST,pItemType); break;
            // Any item type other than complex or entity, basic and enum types included, gives a
            // DATA_VALUE_LIST.
            default: t = newList(DATA_VALUE_LIST,pItemType); break;
        } /*F.CaseCall*/
        return t;
    }

    // For internal use.
    static DataType newList(int pCode, DataType pItemType)
    {
        // The list name is the item name with "*" appended, for example "Edm.String" becomes
        // "Edm.String*".
        return _new2(CharBuffer.join2(pItemType.getName(),"*"),pCode,pItemType); /*T.New,C.cat*/
    }

    // For internal use.
    static DataType newType(int pCode, String pName)
    {
        return _new1(pName,pCode); /*T.New*/
    }

    /**
    Returns a string representation of this type.
    */
    @Override
    public String toString()
    {
        return this.getName();
    }

    private static DataType _new1(String name, int code)
    {
        DataType o = new DataType();
        o.set_name(name);
        o.set_code(code);
        return o;
    }

    private static DataType _new2(String name, int code, DataType item)
    {
        DataType o = new DataType();
        o.set_name(name);
        o.set_code(code);
        o.set_item(item);
        return o;
    }

    /**
     * The bounds used by isBasic; these must be kept in step with the code numbering.
     */
    static final int FIRST_BASIC = STRING;

    static final int LAST_BASIC = GEOMETRY_COLLECTION;

    /**
     * Highest code defined; any new code above QUERY_OPERATOR_CALL needs this updated.
     */
    static final int MAX_CODE = QUERY_OPERATOR_CALL;

    final DataType get_base()
    {
        return _base_;
    }

    final int get_code()
    {
        return _code_;
    }

    final DataType get_item()
    {
        return _item_;
    }

    final String get_name()
    {
        return _name_;
    }

    final void set_base(DataType pValue)
    {
        _base_ = pValue;
    }

    final void set_code(int pValue)
    {
        _code_ = pValue;
    }

    final void set_item(DataType pValue)
    {
        _item_ = pValue;
    }

    final void set_name(String pValue)
    {
        _name_ = pValue;
    }
}
