package com.sap.cloud.mobile.odata.json;

/**
 * Contains a singleton instance for the literal {@code null}.
 */
class JsonNullValue extends JsonToken {

    /**
     * The instance that represents the literal {@code null} for a JSON token stream.
     */
    static public final JsonToken TOKEN = new JsonNullValue();

    /**
     * Constructor.
     */
    private JsonNullValue() {
    }

    /**
     * Returns 0, which is the semantic kind of JSON value this type represents.
     */
    @Override
    public int getType() {
        // Type code 0 stands for null; JsonNumber uses 2 and JsonObject uses 5.
        return 0;
    }

    /**
     * Returns the literal {@code 'null'}.
     */
    @Override
    public String toString() {
        // This token has a single shared instance, so there is no per-instance state to print.
        return "null";
    }
}
