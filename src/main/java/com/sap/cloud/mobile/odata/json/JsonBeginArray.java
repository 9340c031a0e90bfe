/*
 * Single token object for "[" with type code 6; the private constructor makes TOKEN the only
 * instance.
 */
package com.sap.cloud.mobile.odata.json;

class JsonBeginArray extends JsonToken {
    private JsonBeginArray() {
    }
    /** {@inheritDoc} */
    @Override
    public int getType() {
	return 6;
    }
    /** {@inheritDoc} */
    @Override
    public String toString() {
	return "[";
    }
    /** An immutable instance. */
    public static final JsonToken TOKEN = new JsonBeginArray();
}
