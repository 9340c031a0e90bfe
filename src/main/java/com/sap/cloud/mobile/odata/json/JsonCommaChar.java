/*
 * Single token object for "," with type code 5; the private constructor makes TOKEN the only
 * instance.
 */
package com.sap.cloud.mobile.odata.json;

class JsonCommaChar extends JsonToken {
    private JsonCommaChar() {
    }
    /** {@inheritDoc} */
    @Override
    public int getType() {
	return 5;
    }
    /** {@inheritDoc} */
    @Override
    public String toString() {
	return ",";
    }
    /** An immutable instance. */
    public static final JsonToken TOKEN = new JsonCommaChar();
}
