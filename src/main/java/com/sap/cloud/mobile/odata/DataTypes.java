/*
 * Builds one registry of the known DataType instances and indexes it two ways: by numeric code
 * through a fixed 68-slot list, and by name through a map. myInit fills the list through addTo,
 * which places each type at its own code. It then checks that no slot was left empty, marks each
 * type and both containers immortal with ObjectLifetime, and wraps them in the shared singleton.
 * byCode and byName only read those containers, so lookups have no side effects.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.ObjectLifetime;

// An internal class with a single, immutable instance.
class DataTypes {
    
    /**
     * Private, so instances come only from create, which myInit calls once to build the singleton.
     */
    private DataTypes() {}
    
    /**
     * Places dt at the slot equal to its code. If that slot already holds a type, it reports an
     * error through Assert.error that names both types. The slot must already exist, which myInit
     * ensures by pre-filling 68 null slots.
     */
    private static void addTo(DataTypeList list, DataType dt) {
        final int code = dt.getCode();
        final DataType existingType = list.getNullable(code);
        if (existingType != null) {
            Assert.error(
                CharBuffer.join6(
                    CharBuffer.join2("DataType code (", IntFunction.toString(code)),
                    ") was used twice (", existingType.getName(), ", ", dt.getName(), ")."
                )
            );
        }
        list.set(code, dt);
    }
    
    /**
     * Out-of-range codes return null and never reach getNullable; with 68 slots, byCode(-1) and
     * byCode(68) both give null, while byCode(67) reads the last slot.
     */
    public DataType byCode(int c) {
        DataTypeList list = _list;
        return (c >= 0 && c < list.length()) ? list.getNullable(c) : null;
    }
    
    /**
     * Looks up the name map that myInit fills from each registered type's getName.
     */
    public DataType byName(String n) {
        return _map.get(n);
    }
    
    /**
     * Runs during class initialization to build the singleton; the registration calls below fill
     * the 68 slots that the final pass checks.
     */
    public static DataTypes myInit() {
        // The capacity and the loop bound must match the number of registered types: 68 slots,
        // indices 0 through 67, and each one is expected to receive exactly one type.
        final DataTypeList list = new DataTypeList(68);
        // Pre-filling with nulls lets addTo set any index up to 67 directly, and makes unfilled
        // slots detectable in the pass below.
        for (int i = 0; i <= 67; i++) {
            list.addNullable(null);
        }
        
        // Each type is stored at the index given by its code.
        addTo(list, BasicType.UNKNOWN);
        addTo(list, BasicType.BINARY);
        addTo(list, BasicType.BOOLEAN);
        addTo(list, BasicType.BYTE);
        addTo(list, BasicType.CHAR);
        addTo(list, BasicType.DAY_TIME_DURATION);
        addTo(list, BasicType.DECIMAL);
        addTo(list, BasicType.DOUBLE);
        addTo(list, BasicType.FLOAT);
        addTo(list, BasicType.GEOGRAPHY_COLLECTION);
        addTo(list, BasicType.GEOGRAPHY_LINE_STRING);
        addTo(list, BasicType.GEOGRAPHY_MULTI_LINE_STRING);
        addTo(list, BasicType.GEOGRAPHY_MULTI_POINT);
        addTo(list, BasicType.GEOGRAPHY_MULTI_POLYGON);
        addTo(list, BasicType.GEOGRAPHY_POINT);
        addTo(list, BasicType.GEOGRAPHY_POLYGON);
        addTo(list, BasicType.GEOGRAPHY_VALUE);
        addTo(list, BasicType.GEOMETRY_COLLECTION);
        addTo(list, BasicType.GEOMETRY_LINE_STRING);
        addTo(list, BasicType.GEOMETRY_MULTI_LINE_STRING);
        addTo(list, BasicType.GEOMETRY_MULTI_POINT);
        addTo(list, BasicType.GEOMETRY_MULTI_POLYGON);
        addTo(list, BasicType.GEOMETRY_POINT);
        addTo(list, BasicType.GEOMETRY_POLYGON);
        addTo(list, BasicType.GEOMETRY_VALUE);
        addTo(list, BasicType.GLOBAL_DATE_TIME);
        addTo(list, BasicType.GUID_VALUE);
        addTo(list, BasicType.INT);
        addTo(list, BasicType.INTEGER);
        addTo(list, BasicType.LOCAL_DATE_TIME);
        addTo(list, BasicType.LOCAL_DATE);
        addTo(list, BasicType.LOCAL_TIME);
        addTo(list, BasicType.LONG);
        addTo(list, BasicType.SHORT);
        addTo(list, BasicType.STRING);
        addTo(list, BasicType.UNSIGNED_BYTE);
        addTo(list, BasicType.UNSIGNED_INT);
        addTo(list, BasicType.UNSIGNED_LONG);
        addTo(list, BasicType.UNSIGNED_SHORT);
        addTo(list, BasicType.YEAR_MONTH_DURATION);
        addTo(list, AbstractDataType.EDM_PRIMITIVE);
        addTo(list, AbstractDataType.EDM_UNTYPED);
        addTo(list, AbstractDataType.DATA_VALUE);
        addTo(list, AbstractDataType.COMPLEX_VALUE);
        addTo(list, AbstractDataType.ENTITY_VALUE);
        addTo(list, AbstractDataType.ENUM_VALUE);
        addTo(list, CollectionDataType.COMPLEX_VALUE_LIST);
        addTo(list, CollectionDataType.DATA_VALUE_LIST);
        addTo(list, CollectionDataType.ENTITY_VALUE_LIST);
        addTo(list, CollectionDataType.LIST);
        addTo(list, CollectionDataType.MAP);
        addTo(list, CollectionDataType.SET);
        addTo(list, PathDataType.ANNOTATION_PATH);
        addTo(list, PathDataType.DYNAMIC_PATH);
        addTo(list, PathDataType.NAVIGATION_PATH);
        addTo(list, PathDataType.PATH_EXPRESSION);
        addTo(list, PathDataType.PATH);
        addTo(list, PathDataType.PROPERTY_PATH);
        addTo(list, PathDataType.STRUCTURAL_PATH);
        addTo(list, PathDataType.TARGET_PATH);
        addTo(list, QueryDataType.QUERY_ALIAS);
        addTo(list, QueryDataType.QUERY_FILTER);
        addTo(list, QueryDataType.QUERY_FUNCTION_CALL);
        addTo(list, QueryDataType.QUERY_OPERATOR_CALL);
        addTo(list, StreamDataType.BYTE_STREAM);
        addTo(list, StreamDataType.CHAR_STREAM);
        addTo(list, StreamDataType.DELTA_STREAM);
        addTo(list, StreamDataType.STREAM_LINK);
                    
        // Second pass: every slot must now hold a type. For a null slot, the code is reported with
        // its index, for example "Missing DataType for code: 12.".
        final DataTypeMap map = new DataTypeMap();
        for (int i = 0, len = list.length(); i < len; i++) {
            final DataType dt = list.getNullable(i);
            if (dt != null) {
                // Each type is immortalized before it is keyed by name, so every type reachable
                // from the map has been marked.
                ObjectLifetime.immortalize(dt);
                map.set(dt.getName(), dt);
            }
            else {
                Assert.error(
                    CharBuffer.join2(
                        CharBuffer.join2("Missing DataType for code: ", IntFunction.toString(i)),
                        "."
                    )
                );
            }
        }
        // Both containers and their underlying untyped storage get the same lifetime marking as
        // the types, since the singleton keeps them.
        ObjectLifetime.immortalize(list);
        ObjectLifetime.immortalize(map);
        ObjectLifetime.immortalize(list.getUntypedList());
        ObjectLifetime.immortalize(map.getUntypedMap());

        return create(list, map);
    }
    
    private static DataTypes create(DataTypeList list, DataTypeMap map) {
        DataTypes result = new DataTypes();
        result._list = list;
        result._map = map;
        return result;
    }
    
    /**
     * These start as the shared empty list and map; create overwrites both right after
     * construction.
     */
    private DataTypeList _list = DataTypeList.empty;
    private DataTypeMap _map = DataTypeMap.empty;
    
    /**
     * Built once at class initialization; all code-based and name-based type lookups go through
     * this instance.
     */
    public static final DataTypes singleton = myInit();
}
