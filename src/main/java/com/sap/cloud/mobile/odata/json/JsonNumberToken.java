package com.sap.cloud.mobile.odata.json;

/**
 * The shared root type for JSON number readers with or without the optional parsed binding.
 */
public class JsonNumberToken extends JsonToken {
    /**
     * The shared tokens for the single digits 0 to 9 carry a prebuilt element, so converting them
     * never allocates a new JsonNumber.
     */
    static final JsonNumberToken ZERO = JsonNumberTokenWithElement.of("0");
    static final JsonNumberToken ONE = JsonNumberTokenWithElement.of("1");
    static final JsonNumberToken TWO = JsonNumberTokenWithElement.of("2");
    static final JsonNumberToken THREE = JsonNumberTokenWithElement.of("3");
    static final JsonNumberToken FOUR = JsonNumberTokenWithElement.of("4");
    static final JsonNumberToken FIVE = JsonNumberTokenWithElement.of("5");
    static final JsonNumberToken SIX = JsonNumberTokenWithElement.of("6");
    static final JsonNumberToken SEVEN = JsonNumberTokenWithElement.of("7");
    static final JsonNumberToken EIGHT = JsonNumberTokenWithElement.of("8");
    static final JsonNumberToken NINE = JsonNumberTokenWithElement.of("9");

    JsonNumberToken(String value) {
        _value = value;
    }

    private String _value;

    /**
     * The lexical token's value, as read from a JSON lexer.
     */
    public String getValue() {
        return _value;
    }

    /**
     * A new instance of JsonNumberToken initialized with the raw data from JSON {@code value}.
     * @param value the raw data parsed by a JSON lexer
     */
    static public JsonNumberToken of(String value) {
        return new JsonNumberToken(value);
    }

    @Override
    JsonElement toElement() {
        // A plain token creates a new JsonNumber each time it is converted.
        return JsonNumber.of(_value);
    }

    @Override
    public String toString() {
        // Builds an element just to print it; the result is the raw lexical value.
        return toElement().toString();
    }

    @Override
    public int getType() {
        return 2;
    }
}
