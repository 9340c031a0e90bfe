/*
 * An abstract public class that declares no members, so it adds no behaviour.
 */
package com.sap.cloud.mobile.odata;

public abstract class ArrayFunction {
}
