package com.sap.cloud.mobile.odata;

/**
 * A data value that represents an unrecognized object.
 */

class UndefinedValue extends DataValue {
    @Override
    public DataType getDataType() {
        return DataType.unknown;
    }

    @Override
    public int getTypeCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "undefined";
    }
}
