// Stand-in for the SDK's core class DoubleConstant (missing from the tree).
package com.sap.cloud.mobile.odata.core;

public abstract class DoubleConstant {

    public static double nan() {
        return Double.NaN;
    }

    public static double positiveInfinity() {
        return Double.POSITIVE_INFINITY;
    }

    public static double negativeInfinity() {
        return Double.NEGATIVE_INFINITY;
    }
}
