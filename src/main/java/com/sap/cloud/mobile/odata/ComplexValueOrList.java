/*
 * Declares a memberless marker interface, which ComplexValueList implements so it can be typed as
 * one.
 */
package com.sap.cloud.mobile.odata;

public interface ComplexValueOrList {
}
