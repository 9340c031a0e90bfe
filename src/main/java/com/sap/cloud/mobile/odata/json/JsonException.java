package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.DataFormatException;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * The exception class your code should <i>catch</i> for errors in JSON data either
 * presented by client code (e.g., an invalid request to an OData server) or received
 * as part of an OData response from a server.
 * @category json
 */
public class JsonException extends DataFormatException {

    /**
     * Constructor.
     * @param   message the message
     * @param   cause the underlying cause
     */
    protected JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonException() {
    }


    /**
     * Generates an exception for failing to parse the literal {@code value}
     * as the JSON {@code type}.
     * @param value     the actual data value in error
     * @param type      the intended type for the value.
     * @return          the new exception
     */
    public static JsonException cannotParse(String value, String type) {
        // The long hint is appended only when the type name starts with "integer" and the value
        // contains a decimal point; otherwise the message ends after the quoted type.
        return JsonException.withMessage(
            "Cannot parse value '" + value + "' as type '" + type + "'." +
            (StringFunction.startsWith(type, "integer") && StringFunction.includes(value, ".") ?
                " Please check the OData service metadata for definitions (e.g. Property, Parameter or ReturnType)" +
                " with Type=\"Edm.Decimal\" and Scale=\"0\"" +
                " (or unspecified scale, which defaults to zero)." +
                " For decimal-typed definitions with zero scale, data values with a decimal point are not valid." +
                " Most likely, this exception is due to incorrect service metadata."+
                " Please report this issue to the service developer."
            : "")
        );
    }

    /**
     * Wraps <i>cause</i> in a new exception of this type.
     * @param cause the original exception
     * @return the new exception
     */
    public static JsonException withCause(RuntimeException cause) {
        // The message stays null; only the cause is recorded.
        return JsonException.newWithCause(cause);
    }

    /**
     * Wraps <i>cause</i> in a new exception of this type with the message <i>message</i>.
     * @param cause the original exception
     * @param message the new exception message
     * @return the new exception
     */
    public static JsonException withCauseAndMessage(RuntimeException cause, String message) {
        return JsonException.newWithCauseAndMessage(cause, message);
    }

    /**
     * Creates a new instance of this exception type and sets its message property.
     * @param message the exception message
     * @return the new exception
     */
    public static JsonException withMessage(String message) {
        return JsonException.newWithMessage(message);
    }

    static private JsonException newWithCause(RuntimeException cause) {
        var result = new JsonException(null, cause);
        // The cause is set again after the constructor, so it is present even when the base
        // constructor does not store it.
        result.setCause(cause);
        return result;
    }

    static private  JsonException newWithCauseAndMessage(RuntimeException cause, String message) {
        var result = new JsonException(message, cause);
        result.setCause(cause);
        // The message is assigned both through the constructor and through the setter.
        result.setMessage(message);
        return result;
    }

    static private JsonException newWithMessage(String message) {
        // No cause is attached; the cause is null.
        var result = new JsonException(message, null);
        result.setMessage(message);
        return result;
    }
}
