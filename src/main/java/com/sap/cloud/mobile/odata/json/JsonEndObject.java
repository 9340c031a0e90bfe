/*
 * Shared "}" token, type 9, tested by the element stream's `isEndObject` and `endObject`.
 */
package com.sap.cloud.mobile.odata.json;

/** @hidden */
class JsonEndObject extends JsonToken {
	public static final JsonToken       TOKEN = new JsonEndObject();

	/** @hidden */
	private JsonEndObject() {		
	}

	public int getType() {
		return 9;
	}

	public String toString() {
		return "}";
	}
}
