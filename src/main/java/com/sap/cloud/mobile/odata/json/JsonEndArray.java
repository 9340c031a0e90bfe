/*
 * Shared "]" token, type 7, tested by the element stream's `isEndArray` and `endArray`.
 */
package com.sap.cloud.mobile.odata.json;

/** @hidden */
class JsonEndArray extends JsonToken {
	public static final JsonToken       TOKEN = new JsonEndArray();

	/** @hidden */
	private JsonEndArray() {		
	}

	public int getType() {
		return 7;
	}

	public String toString() {
		return "]";
	}
}
