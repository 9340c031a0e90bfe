package com.sap.cloud.mobile.odata.json;

/** JSON data element with a boolean value. */
public class JsonBoolean extends JsonElement {
    private JsonBoolean() {
    }
    /** The represented Java {@code boolean} value. */
    public final boolean getValue() {
	return this.value_;
    }
    private static JsonBoolean newWithValue(boolean value) {
	JsonBoolean result = new JsonBoolean();
	result.value_ = value;
	return result;
    }
    /**
     * Construction of a JSON data element through a Java {@code boolean} value.
     * @param value The boolean value.
     */
    public static JsonBoolean of(boolean value) {
	// Always returns one of the two shared instances, so reference comparison with TRUE or FALSE
	// is reliable.
	return value == true ? TRUE : FALSE;
    }
    /**
     * Pre-allocated boolean value for <code>false</code>.
     * Use to avoid repeated conversions from Java {@code boolean}.
     */
    public static final JsonBoolean FALSE = newWithValue(false);
    /**
     * Pre-allocated boolean value for <code>true</code>.
     * Use to avoid repeated conversions from Java {@code boolean}.
     */
    public static final JsonBoolean TRUE = newWithValue(true);
    @Override
    public String toString() {
	return this.getValue() ? "true" : "false";
    }
    /**
     * Declared after TRUE and FALSE, but its initialiser runs per instance in the constructor,
     * before newWithValue assigns the value, so the constants keep their values.
     */
    private boolean value_ = false;
    /** {@inheritDoc} */
    @Override
    public int getType() {
	return 1;
    }
}
