/*
 * Translates numeric codes into metadata enums: xscriptActionToAction turns an integer
 * delete-action code into an OnDeleteAction, and convertDataTypeToEdmType turns the code of a
 * DataType into an EdmType. Both are static switch lookups that share no state and need no call
 * order.
 */
package com.sap.odata.offline.converter;

import com.sap.cloud.mobile.odata.DataType;
import com.sap.odata.offline.metadata.EdmType;
import com.sap.odata.offline.metadata.OnDeleteAction;

public class DataTypeConverter {
    /**
     * Codes 1 to 4 select CASCADE, NONE, SET_DEFAULT and SET_NULL in that order. Code 0 and any
     * other value, negatives included, give NOT_SPECIFIED, so this method never returns null.
     */
    public static OnDeleteAction xscriptActionToAction(int action) {
        OnDeleteAction onDeleteAction;
        switch (action) {
        // The default label sits directly above case 0 with no break between them, so an unknown
        // code runs the case 0 assignment; for example, 7 yields NOT_SPECIFIED.
        default:
        case 0:
            onDeleteAction = OnDeleteAction.NOT_SPECIFIED;
            break;
        case 1:
            onDeleteAction = OnDeleteAction.CASCADE;
            break;
        case 2:
            onDeleteAction = OnDeleteAction.NONE;
            break;
        case 3:
            onDeleteAction = OnDeleteAction.SET_DEFAULT;
            break;
        case 4:
            onDeleteAction = OnDeleteAction.SET_NULL;
            break;
        }
        return onDeleteAction;
    }

    /**
     * Maps a data type code to its EDM type; unmapped codes yield {@code null}.
     */
    public static EdmType convertDataTypeToEdmType(final DataType dataType) {
        // Stays null for any code the switch does not list, for example 0, 4, 14 to 16, 40 to 51
        // or anything above 53, because the default branch assigns nothing.
        EdmType edmType = null;
        // getCode is called on dataType directly, so a null argument throws NullPointerException
        // before any mapping happens.
        switch (dataType.getCode()) {
            case 1:
                edmType = EdmType.EDM_STRING;
                break;
            case 2:
                edmType = EdmType.EDM_BINARY;
                break;
            case 3:
                edmType = EdmType.EDM_BOOLEAN;
                break;
            case 5:
                edmType = EdmType.EDM_SBYTE;
                break;
            case 6:
                edmType = EdmType.EDM_INT16;
                break;
            case 7:
                edmType = EdmType.EDM_INT32;
                break;
            case 8:
                edmType = EdmType.EDM_INT64;
                break;
            // Codes 9 and 10 share one branch and both give EDM_DECIMAL, so the returned value
            // alone cannot tell which of the two codes it came from.
            case 9:
            case 10:
                edmType = EdmType.EDM_DECIMAL;
                break;
            case 11:
                edmType = EdmType.EDM_SINGLE;
                break;
            case 12:
                edmType = EdmType.EDM_DOUBLE;
                break;
            case 13:
                edmType = EdmType.EDM_BYTE;
                break;
            case 17:
                edmType = EdmType.EDM_GUID;
                break;
            case 18:
                edmType = EdmType.EDM_DATE;
                break;
            case 19:
                edmType = EdmType.EDM_TIME_OF_DAY;
                break;
            case 20:
                edmType = EdmType.EDM_DATETIME;
                break;
            case 21:
                edmType = EdmType.EDM_DATETIME_OFFSET;
                break;
            case 22:
                edmType = EdmType.EDM_DURATION;
                break;
            case 23:
                edmType = EdmType.EDM_TIME;
                break;
            case 24:
                edmType = EdmType.EDM_GEOGRAPHY;
                break;
            case 25:
                edmType = EdmType.EDM_GEOGRAPHY_POINT;
                break;
            case 26:
                edmType = EdmType.EDM_GEOGRAPHY_MULTI_POINT;
                break;
            case 27:
                edmType = EdmType.EDM_GEOGRAPHY_LINE_STRING;
                break;
            case 28:
                edmType = EdmType.EDM_GEOGRAPHY_MULTI_LINE_STRING;
                break;
            case 29:
                edmType = EdmType.EDM_GEOGRAPHY_POLYGON;
                break;
            case 30:
                edmType = EdmType.EDM_GEOGRAPHY_MULTI_POLYGON;
                break;
            case 31:
                edmType = EdmType.EDM_GEOGRAPHY_COLLECTION;
                break;
            case 32:
                edmType = EdmType.EDM_GEOMETRY;
                break;
            case 33:
                edmType = EdmType.EDM_GEOMETRY_POINT;
                break;
            case 34:
                edmType = EdmType.EDM_GEOMETRY_MULTI_POINT;
                break;
            case 35:
                edmType = EdmType.EDM_GEOMETRY_LINE_STRING;
                break;
            case 36:
                edmType = EdmType.EDM_GEOMETRY_MULTI_LINE_STRING;
                break;
            case 37:
                edmType = EdmType.EDM_GEOMETRY_POLYGON;
                break;
            case 38:
                edmType = EdmType.EDM_GEOMETRY_MULTI_POLYGON;
                break;
            case 39:
                edmType = EdmType.EDM_GEOMETRY_COLLECTION;
                break;
            // Codes 52 and 53 both give EDM_STREAM, the same many-to-one case as 9 and 10 above.
            case 52:
            case 53:
                edmType = EdmType.EDM_STREAM;
                break;
            default:
                break;
        }
        // Callers must handle a null result for unmapped codes, unlike xscriptActionToAction,
        // which always falls back to a constant.
        return edmType;
    }
}
