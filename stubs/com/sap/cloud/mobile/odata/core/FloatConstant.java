// Stand-in for the SDK's core class FloatConstant (missing from the tree).
package com.sap.cloud.mobile.odata.core;

public abstract class FloatConstant {

    public static float nan() {
        return Float.NaN;
    }

    public static float positiveInfinity() {
        return Float.POSITIVE_INFINITY;
    }

    public static float negativeInfinity() {
        return Float.NEGATIVE_INFINITY;
    }
}
