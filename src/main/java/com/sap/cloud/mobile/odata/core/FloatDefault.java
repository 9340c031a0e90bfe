package com.sap.cloud.mobile.odata.core;

public abstract class FloatDefault {

    // Return the given value as float or 0f if it's null.
    public static float zeroIfNull(Float value) {
        return ifNull(value, 0f);
    }

    // Return the given value as float or defaultValue if it's null.
    public static float ifNull(Float value, float defaultValue) {
        // A null Float gives defaultValue. For example, zeroIfNull(null) is 0f and
        // zeroIfNull(2.5f) is 2.5f.
        return value == null ? defaultValue : NullableFloat.getValue(value);
    }
}
