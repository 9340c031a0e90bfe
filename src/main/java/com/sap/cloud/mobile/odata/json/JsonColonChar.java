/*
 * Single token object for ":" with type code 4; the private constructor makes TOKEN the only
 * instance.
 */
package com.sap.cloud.mobile.odata.json;

class JsonColonChar extends JsonToken {
    private JsonColonChar() {
    }
    /** {@inheritDoc} */
    @Override
    public int getType() {
	return 4;
    }
    /** {@inheritDoc} */
    @Override
    public String toString() {
	return ":";
    }
    /** An immutable instance. */
    public static final JsonToken TOKEN = new JsonColonChar();
}
