/*
 * Single token object for "{" with type code 8; the private constructor makes TOKEN the only
 * instance.
 */
package com.sap.cloud.mobile.odata.json;

class JsonBeginObject extends JsonToken {
    private JsonBeginObject() {
    }
    /** {@inheritDoc} */
    @Override
    public int getType() {
	return 8;
    }
    /** {@inheritDoc} */
    @Override
    public String toString() {
	return "{";
    }
    /** An immutable instance. */
    public static final JsonToken TOKEN = new JsonBeginObject();
}
