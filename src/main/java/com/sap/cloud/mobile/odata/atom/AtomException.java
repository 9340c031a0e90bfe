/*
 * Builds Atom parsing errors through static factories that set either a message or a cause, and
 * cannotParse adds advice about zero-scale decimal metadata when an integer-typed value contains a
 * decimal point.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.DataFormatException;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * An exception that indicates a problem parsing OData response data formatted as Atom XML.
 */
public class AtomException extends DataFormatException
{
    protected AtomException(String message, Throwable ex) { super(message, ex); }
    public AtomException() { }

    /**
     * Creates an exception for a value that cannot be parsed as the expected type.
     */
    public static AtomException cannotParse(String rawValue, String expectedType)
    {
        // Example: raw value '1.0' with expected type 'integer' gets the three extra sentences;
        // '12', or any type not starting with 'integer', gets an empty sixth part.
        String message = CharBuffer.join6(
            "Cannot parse value '", rawValue, "' as type '", expectedType, "'.",
            (StringFunction.startsWith(expectedType, "integer") && StringFunction.includes(rawValue, "."))
            ? CharBuffer.join3(
                " Please check the OData service metadata for definitions (e.g. Property, Parameter or ReturnType) with Type=\"Edm.Decimal\" and Scale=\"0\"",
                " (or unspecified scale, which defaults to zero). For decimal-typed definitions with zero scale, data values with a decimal point are not valid.",
                " Most likely, this exception is due to incorrect service metadata. Please report this issue to the service developer.")
            : "");

        return AtomException.withMessage(message);
    }

    public static AtomException withCause(RuntimeException cause)
    {
        return newWithCause(cause);
    }

    public static AtomException withMessage(String message)
    {
        return newWithMessage(message);
    }

    private static AtomException newWithCause(RuntimeException cause)
    {
        // The cause goes both to the constructor and through setCause, while the message stays
        // null.
        AtomException outer = new AtomException(null, cause);
        outer.setCause(cause);

        return outer;
    }

    private static AtomException newWithMessage(String message)
    {
        // The message goes both to the constructor and through setMessage, with no cause.
        AtomException outer = new AtomException(message, null);
        outer.setMessage(message);

        return outer;
    }
}
