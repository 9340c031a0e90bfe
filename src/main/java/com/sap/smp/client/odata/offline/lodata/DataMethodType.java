/*
 * Assigns the fixed integer codes 0, 1 and 2 to function imports, functions and actions, readable
 * through getValue.
 */
package com.sap.smp.client.odata.offline.lodata;

public enum DataMethodType {
	DATA_METHOD_TYPE_FUNCTION_IMPORT(0),
	DATA_METHOD_TYPE_FUNCTION(1),
	DATA_METHOD_TYPE_ACTION(2);

	private final int value;

	DataMethodType(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}
}
