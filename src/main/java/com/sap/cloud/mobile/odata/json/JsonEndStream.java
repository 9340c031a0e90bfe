/*
 * Shared end-of-input token, type 10, which `JsonElement.parse` requires after one element.
 */
package com.sap.cloud.mobile.odata.json;

/** @hidden */
class JsonEndStream extends JsonToken {
	public static final JsonToken       TOKEN = new JsonEndStream();

	/** @hidden */
	private JsonEndStream() {		
	}

	public int getType() {
		return 10;
	}

	public String toString() {
		return "(end-of-stream)";
	}
}
