/*
 * Defines the built-in primitive, temporal and geospatial data types as shared DataType constants,
 * each created once with a numeric code and a name. Codes 1 to 39 are each given to exactly one
 * constant, and the declarations run alphabetically rather than by code. UNKNOWN reuses
 * DataType.unknown instead of creating a new type.
 */
package com.sap.cloud.mobile.odata;

public abstract class BasicType {
    /**
     * Holds the same reference as DataType.unknown, so identity comparisons against either name
     * give the same result.
     */
    public static final DataType UNKNOWN = DataType.unknown;
    /**
     * Code 2 must stay in step with BinaryValue.getTypeCode, which returns the literal 2 rather
     * than reading this constant.
     */
    public static final DataType BINARY = DataType.newType(2, "binary");
    public static final DataType BOOLEAN = DataType.newType(3, "boolean");
    public static final DataType BYTE = DataType.newType(5, "byte");
    public static final DataType CHAR = DataType.newType(4, "char");
    public static final DataType DAY_TIME_DURATION = DataType.newType(22, "DayTimeDuration");
    public static final DataType DECIMAL = DataType.newType(10, "decimal");
    public static final DataType DOUBLE = DataType.newType(12, "double");
    public static final DataType FLOAT = DataType.newType(11, "float");
    /**
     * Geography types occupy codes 24 to 31 and the matching geometry types 32 to 39, in the same
     * order: value, point, multi-point, line string, multi-line string, polygon, multi-polygon,
     * collection.
     */
    public static final DataType GEOGRAPHY_COLLECTION = DataType.newType(31, "GeographyCollection");
    public static final DataType GEOGRAPHY_LINE_STRING = DataType.newType(27, "GeographyLineString");
    public static final DataType GEOGRAPHY_MULTI_LINE_STRING = DataType.newType(28, "GeographyMultiLineString");
    public static final DataType GEOGRAPHY_MULTI_POINT = DataType.newType(26, "GeographyMultiPoint");
    public static final DataType GEOGRAPHY_MULTI_POLYGON = DataType.newType(30, "GeographyMultiPolygon");
    public static final DataType GEOGRAPHY_POINT = DataType.newType(25, "GeographyPoint");
    public static final DataType GEOGRAPHY_POLYGON = DataType.newType(29, "GeographyPolygon");
    public static final DataType GEOGRAPHY_VALUE = DataType.newType(24, "GeographyValue");
    public static final DataType GEOMETRY_COLLECTION = DataType.newType(39, "GeometryCollection");
    public static final DataType GEOMETRY_LINE_STRING = DataType.newType(35, "GeometryLineString");
    public static final DataType GEOMETRY_MULTI_LINE_STRING = DataType.newType(36, "GeometryMultiLineString");
    public static final DataType GEOMETRY_MULTI_POINT = DataType.newType(34, "GeometryMultiPoint");
    public static final DataType GEOMETRY_MULTI_POLYGON = DataType.newType(38, "GeometryMultiPolygon");
    public static final DataType GEOMETRY_POINT = DataType.newType(33, "GeometryPoint");
    public static final DataType GEOMETRY_POLYGON = DataType.newType(37, "GeometryPolygon");
    public static final DataType GEOMETRY_VALUE = DataType.newType(32, "GeometryValue");
    public static final DataType GLOBAL_DATE_TIME = DataType.newType(21, "GlobalDateTime");
    public static final DataType GUID_VALUE = DataType.newType(17, "GuidValue");
    /**
     * INT (code 7) and INTEGER (code 9) are separate types with separate codes, so they must not
     * be merged by name.
     */
    public static final DataType INT = DataType.newType(7, "int");
    public static final DataType INTEGER = DataType.newType(9, "integer");
    /**
     * Date and time types follow GuidValue (17): LocalDate 18, LocalTime 19, LocalDateTime 20,
     * GlobalDateTime 21, then the two durations at 22 and 23.
     */
    public static final DataType LOCAL_DATE = DataType.newType(18, "LocalDate");
    public static final DataType LOCAL_DATE_TIME = DataType.newType(20, "LocalDateTime");
    public static final DataType LOCAL_TIME = DataType.newType(19, "LocalTime");
    public static final DataType LONG = DataType.newType(8, "long");
    public static final DataType SHORT = DataType.newType(6, "short");
    public static final DataType STRING = DataType.newType(1, "string");
    /**
     * Unsigned integer types take codes 13 to 16, after the signed and decimal or floating types
     * at 5 to 12.
     */
    public static final DataType UNSIGNED_BYTE = DataType.newType(13, "unsignedByte");
    public static final DataType UNSIGNED_INT = DataType.newType(15, "unsignedInt");
    public static final DataType UNSIGNED_LONG = DataType.newType(16, "unsignedLong");
    public static final DataType UNSIGNED_SHORT = DataType.newType(14, "unsignedShort");
    public static final DataType YEAR_MONTH_DURATION = DataType.newType(23, "YearMonthDuration");
}
