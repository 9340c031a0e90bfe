package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.LongFunction;

/**
 * The type representing JSON numbers.
 * @category json
 */
public class JsonNumber extends com.sap.cloud.mobile.odata.json.JsonElement {

    /**
     * The shared number zero.
     */
    static public final JsonNumber zero = JsonNumber.newWithValue("0");

    private JsonNumber() {
    }
    /**
     * Starts as the empty string and is replaced by the factory; the value is stored exactly as
     * given and is never parsed or checked.
     */
    private String value_ = "";
    /**
     * The lexical string value of this element.
     */
    public final String getValue() {
        return value_;
    }


    /**
     * A new instance of JsonNumber initialized with #value.
     * @param value the new value
     */
    static public JsonNumber of(String value) {
        return JsonNumber.newWithValue(value);
    }

    /**
     * A new instance of JsonNumber initialized with #value.
     * @param value the new value
     */
    static public JsonNumber ofInt(int value) {
        // Stores the decimal text of the int, for example 42 becomes "42".
        return JsonNumber.newWithValue(IntFunction.toString(value));
    }

    /**
     * A new instance of JsonNumber initialized with #value.
     * @param value the new value
     */
    static public JsonNumber ofLong(long value) {
        // Stores the decimal text of the long, for example 4294967296 becomes "4294967296".
        return JsonNumber.newWithValue(LongFunction.toString(value));
    }

    @Override
    public String toString() {
        // Prints the lexical text unchanged, for example "1.50" stays "1.50" and is not
        // normalized.
        return getValue();
    }

    static private JsonNumber newWithValue(String value) {
        var result = new JsonNumber();
        result.value_ = value;
        return result;
    }

    /**
     * Returns 2, which is the semantic kind of JSON value this type represents.
     */
    @Override
    public int getType() {
        return 2;
    }
}
