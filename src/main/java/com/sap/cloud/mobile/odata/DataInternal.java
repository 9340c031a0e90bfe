package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.BooleanArray;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.IntArray;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.ObjectLifetime;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedSet;

public abstract class DataInternal {

    public static boolean canDeferSnapshot(SelectItemList selectList) {
        int count = selectList.length();
        for (int i = 0; i < count; ++i) {
            Property p = selectList.get(i).toProperty();
            if (p == null) {
                return false;
            } else {
                if (p.getType().isMutable()) {
                    // can't defer mutating raw data
                    if (p.getId() >= 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static boolean checkETag(String eTag) {
        boolean okay = true;
        if (eTag != null) {
            okay = ((StringFunction.startsWith(eTag, "\"") || StringFunction.startsWith(eTag, "W/\""))) &&
                    StringFunction.endsWith(eTag, "\"");
            if (!okay) {
                DebugConsole.error(CharBuffer.join2("Invalid ETag string: ", eTag));
                DebugConsole.dumpStack();
            }
        }
        return okay;
    }

    public static DataValue defaultForDataType(DataType type) {
        // cases are data type codes; geography values default to SRS 4326 (WGS 84)
        switch (type.getCode()) {
            case 0: return null;
            case 1: return StringValue.empty;
            case 2: return BinaryValue.empty;
            case 3: return BooleanValue.of(false);
            case 4: return CharValue.of('\u0000');
            case 5: return ByteValue.zero;
            case 6: return ShortValue.zero;
            case 7: return IntValue.zero;
            case 8: return LongValue.zero;
            case 9: return IntegerValue.zero;
            case 10: return DecimalValue.zero;
            case 11: return FloatValue.zero;
            case 12: return DoubleValue.zero;
            case 13: return UnsignedByte.of(0);
            case 14: return UnsignedShort.of(0);
            case 17: return GuidValue.DEFAULT_GUID_VALUE;
            case 18: return LocalDate.DEFAULT_LOCAL_DATE;
            case 19: return LocalTime.DEFAULT_LOCAL_TIME;
            case 20: return LocalDateTime.DEFAULT_LOCAL_DATE_TIME;
            case 21: return GlobalDateTime.DEFAULT_GLOBAL_DATE_TIME;
            case 22: return DayTimeDuration.DEFAULT_DAY_TIME_DURATION;
            case 23: return YearMonthDuration.DEFAULT_YEAR_MONTH_DURATION;
            case 24:
            case 25: {
                GeographyPoint point = GeographyPoint.withXY(0.0, 0.0);
                point.setSrsCode(4326);
                return point;
            }
            case 26: return newGeographyMultiPoint(4326, MultiPointCoordinates.empty);
            case 27: return newGeographyLineString(4326, LineStringCoordinates.empty);
            case 28: return newGeographyMultiLineString(4326, MultiLineStringCoordinates.empty);
            case 29: return newGeographyPolygon(4326, PolygonCoordinates.empty);
            case 30: return newGeographyMultiPolygon(4326, MultiPolygonCoordinates.empty);
            case 31: return newGeographyCollection(GeographyValueList.empty, 4326);
            case 32:
            case 33: {
                GeometryPoint point = GeometryPoint.withXY(0.0, 0.0);
                point.setSrsCode(0);
                return point;
            }
            case 34: return newGeometryMultiPoint(0, MultiPointCoordinates.empty);
            case 35: return newGeometryLineString(0, LineStringCoordinates.empty);
            case 36: return newGeometryMultiLineString(0, MultiLineStringCoordinates.empty);
            case 37: return newGeometryPolygon(0, PolygonCoordinates.empty);
            case 38: return newGeometryMultiPolygon(0, MultiPolygonCoordinates.empty);
            case 39: return newGeometryCollection(GeometryValueList.empty, 0);
            case 40: return StringValue.empty;
            case 43: return ComplexValue.ofType(Any_as_data_ComplexType.cast(type));
            case 44: return EntityValue.ofType(Any_as_data_EntityType.cast(type));
            case 45: {
                EnumType enumType = Any_as_data_EnumType.cast(type);
                EnumValueList memberList = enumType.getMemberList();
                if (memberList.length() == 0) {
                    throw UndefinedException.withMessage(CharBuffer.join3("Enum type '", enumType.getQualifiedName(), "' has no members!"));
                }
                return memberList.get(0);
            }
            case 49: return new DataValueList().withType(type);
            case 50: return new ComplexValueList().withType(type);
            case 51: return new EntityValueList().withType(type);
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 62: return DataPath.withSegments(type.getCode(), StringList.empty);
            default:
                throw UndefinedException.withMessage(CharBuffer.join3("No default value for type '", ObjectFunction.toString(type), "'."));
        }
    }

    public static DataValue defaultForProperty(Property property) {
        return defaultForProperty(property, true);
    }

    public static DataValue defaultForProperty(Property property, boolean deepCreate) {
        if (property.isRemoved()) {
            return null;
        } else {
            DataValue defaultValue = property.getDefaultValue();
            if (defaultValue != null) {
                return defaultValue;
            }
            DataType type = property.getType();
            if (type.isEntity()) {
                return null;
            }
            if (property.isNullable()) {
                if (!type.isList()) {
                    return null;
                }
            } else if (!deepCreate) {
                return null;
            }
            return defaultForDataType(type);
        }
    }

    public static void fixInferred(StructureBase structure) {
        structure.fixInferred();
    }

    public static String generateETag() {
        return CharBuffer.join3("W/\"", StringFunction.toUpperCase(GuidValue.random().toString32()), "\"");
    }

    public static StringMap getReferentialConstraintsIncludingNavigationKeyPaths(Property property) {
        return Any_as_data_NavigationProperty.cast(property).getReferentialConstraintsIncludingNavigationKeyPaths();
    }

    public static IntArray getStructuralPropertyIDs(StructureType structureType) {
        return structureType.getStructuralPropertyIDs();
    }

    public static final String xsVersion = getVersion();
    private static String getVersion() {
        String ver = StringFunction.trim(StringFunction.afterLast(XS_VERSION_EQUALS_VALUE, "="));
        if ((ver.length() == 0) || !CharFunction.isDigit(ver.charAt(0)) || !StringFunction.includes(ver, ".")) {
            Assert.error(CharBuffer.join2("Illegal XScript version: ", ver));
        }
        return ver;
    }

    public static void immortalizeItems(UntypedList items) {
        int count = items.length();
        for (int i = 0; i < count; ++i) {
            Object item = items.get(i);
            if (item != null) {
                ObjectLifetime.immortalize(item);
            }
        }
    }

    public static void immortalizeListAndItems(ListBase list) {
        UntypedList listContent = list.getUntypedList();
        if (listContent.isMutable()) {
            ObjectLifetime.immortalize(list);
            ObjectLifetime.immortalize(listContent);
            immortalizeItems(listContent);
        }
    }

    public static void immortalizeMapAndValues(MapBase map) {
        UntypedMap mapContent = map.getUntypedMap();
        if (mapContent.isMutable()) {
            ObjectLifetime.immortalize(map);
            ObjectLifetime.immortalize(mapContent);
            immortalizeItems(mapContent.values());
        }
    }

    public static void immortalizeSetAndValues(SetBase set) {
        UntypedSet setContent = set.getUntypedSet();
        if (setContent.isMutable()) {
            ObjectLifetime.immortalize(set);
            ObjectLifetime.immortalize(setContent);
            immortalizeItems(setContent.values());
        }
    }

    public static boolean lockDisable(StructureBase structure) {
        boolean wasLocked = structure.optionalMutexEnabled;
        structure.optionalMutexEnabled = false;
        return wasLocked;
    }

    public static void lockEnable(StructureBase structure) {
        structure.optionalMutexEnabled = true;
    }

    public static void lockRestore(StructureBase structure, boolean wasLocked) {
        if (wasLocked) {
            lockEnable(structure);
        } else {
            structure.optionalMutexEnabled = false;
        }
    }

    public static String odataTypeName(DataType type, int edmVersion, boolean prefix, boolean hash) {
        if (type.isList()) {
            return optionalHash(CharBuffer.join3("Collection(", odataTypeName(type.getItemType(), edmVersion, true, false), ")"), hash);
        } else {
            boolean sixEdm = (edmVersion >= 400);
            String name = "String";
            int code = type instanceof SimpleType ? -1 : type.getCode();
            switch (code) {
                case 1:
                case 4:                 name = "String"; break;
                case 2:                 name = "Binary"; break;
                case 3:                 name = "Boolean"; break;
                case 5:                 name = "SByte"; break;
                case 6:                 name = "Int16"; break;
                case 7:                 name = "Int32"; break;
                case 8:                 name = "Int64"; break;
                case 9:
                case 10:                name = "Decimal"; break;
                case 11:                name = "Single"; break;
                case 12:                name = "Double"; break;
                case 13:                name = "Byte"; break;
                case 17:                name = "Guid"; break;
                case 18:                if (sixEdm) { name = "Date"; } else { name = "DateTime"; } break;
                case 19:                if (sixEdm) { name = "TimeOfDay"; } else { name = "Time"; } break;
                case 20:                if (sixEdm) { name = "DateTimeOffset"; } else { name = "DateTime"; } break;
                case 21:                name = "DateTimeOffset"; break;
                case 22:                if (sixEdm) { name = "Duration"; } else { name = "Time"; } break;
                case 24:                name = "Geography"; break;
                case 32:                name = "Geometry"; break;
                case 52:                name = "Stream"; break;
                case 57:                name = "Path"; break;
                case 58:                name = "AnnotationPath"; break;
                case 59:                name = "PropertyPath"; break;
                case 60:                name = "NavigationPropertyPath"; break;
                case 61:                name = "AnyPropertyPath"; break;
                default:                name = type.getName(); break;
            }
            return optionalHash(optionalEdm(name, prefix && (type.isBasic() || type.isPath() || type.isStream()) && !type.isDerived()), hash);
        }
    }

    public static boolean offlineDeepCreate(EntityValue entity) {
        return entity.getOfflineDeepCreate();
    }

    private static String optionalEdm(String type, boolean edm) {
        return edm ? CharBuffer.join2("Edm.", type) : type;
    }

    private static String optionalHash(String name, boolean hash) {
        return hash ? CharBuffer.join2("#", name) : name;
    }

    public static QueryResult queryResult(DataQuery request, Object response) {
        if (response instanceof QueryResult) {
            return (QueryResult) response;
        } else {
            return new QueryResult(request, Any_asNullable_data_DataValue.cast(response));
        }
    }

    public static void setDefaultKeys(EntityValue entityValue) {
        PropertyList keyProperties = entityValue.getEntityType().getKeyProperties();
        int count = keyProperties.length();
        for (int i = 0; i < count; ++i) {
            Property property = keyProperties.get(i);
            entityValue.setDataValue(property, defaultForProperty(property, true));
        }
    }

    public static void setOfflineState(EntityValue entityValue, int state) {
        entityValue.setOfflineState(state);
    }

    public static void setOldProperty(Property property, Property oldProperty) {
        property.setOldProperty(oldProperty);
    }

    public static void setReferentialConstraintsIncludingNavigationKeyPaths(Property property, StringMap referentialConstraints) {
        Any_as_data_NavigationProperty.cast(property).setReferentialConstraintsIncludingNavigationKeyPaths(referentialConstraints);
    }

    public static void setStructuralPropertyIDs(StructureType structureType) {
        structureType.setStructuralPropertyIDs();
    }

    public static void setupEnumCache(EnumType enumType) {
        enumType.setupCache();
    }

    public static StructureData structureData(StructureBase structure) {
        return structure.structureData();
    }

    public static BooleanArray structureHas(StructureBase structure) {
        return structure.structureHas();
    }

    public static void useUntypedList(ListBase list, UntypedList content) {
        list.useUntypedList(content);
    }

    public static void withoutLock(StructureBase structure, Action0 action) {
        boolean wasLocked = lockDisable(structure);
        action.call();
        structure.optionalMutexEnabled = wasLocked;
    }

    public static final int MEDIA_PROPERTY_ID = -1;
    public static final int MEDIA_PROPERTY_ETAG_ID = -2;
    public static final int MEDIA_PROPERTY_TYPE_ID = -3;
    public static final int STREAM_PROPERTY_MAX_ETAG_ID = -1000000;
    public static final int STREAM_PROPERTY_MAX_TYPE_ID = -2000000;
    public static final int STREAM_PROPERTY_MIN_ETAG_ID = -1999999;
    public static final int STREAM_PROPERTY_MIN_TYPE_ID = -2999999;

    private static final String XS_VERSION_EQUALS_VALUE = "xs.version=23.4.8";

    private static GeographyMultiPoint newGeographyMultiPoint(int srsCode, MultiPointCoordinates coordinates) {
        GeographyMultiPoint geography = new GeographyMultiPoint();
        geography.setSrsCode(srsCode);
        geography.setCoordinates(coordinates);
        return geography;
    }

    private static GeographyLineString newGeographyLineString(int srsCode, LineStringCoordinates coordinates) {
        GeographyLineString geography = new GeographyLineString();
        geography.setSrsCode(srsCode);
        geography.setCoordinates(coordinates);
        return geography;
    }

    private static GeographyPolygon newGeographyPolygon(int srsCode, PolygonCoordinates coordinates) {
        GeographyPolygon geography = new GeographyPolygon();
        geography.setSrsCode(srsCode);
        geography.setCoordinates(coordinates);
        return geography;
    }

    private static GeographyMultiLineString newGeographyMultiLineString(int srsCode, MultiLineStringCoordinates coordinates) {
        GeographyMultiLineString geography = new GeographyMultiLineString();
        geography.setSrsCode(srsCode);
        geography.setCoordinates(coordinates);
        return geography;
    }

    private static GeographyMultiPolygon newGeographyMultiPolygon(int srsCode, MultiPolygonCoordinates coordinates) {
        GeographyMultiPolygon geography = new GeographyMultiPolygon();
        geography.setSrsCode(srsCode);
        geography.setCoordinates(coordinates);
        return geography;
    }

    private static GeographyCollection newGeographyCollection(GeographyValueList geographies, int srsCode) {
        GeographyCollection geography = new GeographyCollection();
        geography.setGeographies(geographies);
        geography.setSrsCode(srsCode);
        return geography;
    }

    private static GeometryMultiPoint newGeometryMultiPoint(int srsCode, MultiPointCoordinates coordinates) {
        GeometryMultiPoint geometry = new GeometryMultiPoint();
        geometry.setSrsCode(srsCode);
        geometry.setCoordinates(coordinates);
        return geometry;
    }

    private static GeometryLineString newGeometryLineString(int srsCode, LineStringCoordinates coordinates) {
        GeometryLineString geometry = new GeometryLineString();
        geometry.setSrsCode(srsCode);
        geometry.setCoordinates(coordinates);
        return geometry;
    }

    private static GeometryPolygon newGeometryPolygon(int srsCode, PolygonCoordinates coordinates) {
        GeometryPolygon geometry = new GeometryPolygon();
        geometry.setSrsCode(srsCode);
        geometry.setCoordinates(coordinates);
        return geometry;
    }

    private static GeometryMultiLineString newGeometryMultiLineString(int srsCode, MultiLineStringCoordinates coordinates) {
        GeometryMultiLineString geometry = new GeometryMultiLineString();
        geometry.setSrsCode(srsCode);
        geometry.setCoordinates(coordinates);
        return geometry;
    }

    private static GeometryMultiPolygon newGeometryMultiPolygon(int srsCode, MultiPolygonCoordinates coordinates) {
        GeometryMultiPolygon geometry = new GeometryMultiPolygon();
        geometry.setSrsCode(srsCode);
        geometry.setCoordinates(coordinates);
        return geometry;
    }

    private static GeometryCollection newGeometryCollection(GeometryValueList geometries, int srsCode) {
        GeometryCollection geometry = new GeometryCollection();
        geometry.setGeometries(geometries);
        geometry.setSrsCode(srsCode);
        return geometry;
    }
}
