/*
 * Carries CSDL errors raised while processing metadata, optionally with the XML element where the
 * problem was found. Callers build instances through the static factories, which prefix fixed
 * texts for fetch and schema failures, attach a cause, or attach an element. Each factory routes
 * to one private builder that passes message and cause to the constructor and also applies them
 * through the setters.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.DataSchemaException;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.xml.XmlElement;

/** The runtime exception for errors detected during CSDL processing. */

public class CsdlException extends DataSchemaException {
    protected CsdlException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public CsdlException() {
    }

    public static CsdlException cannotFetch(final String reference) {
        return withMessage(CharBuffer.join2("Cannot fetch: ", reference));
    }

    //
    // property element
    //

    private XmlElement element_;

    /**
     * Element recorded by withElement; null for exceptions made by the other factories.
     */
    public final XmlElement getElement() {
        return element_;
    }

    public final void setElement(final XmlElement value) {
        element_ = value;
    }

    //
    // end property element
    //

    public static CsdlException unknownSchema(final String reference) {
        return withMessage(CharBuffer.join2("Unknown schema: ", reference));
    }

    /**
     * Wraps a runtime exception without a message of its own.
     */
    public static CsdlException withCause(final RuntimeException cause) {
        return _new1(cause);
    }

    public static CsdlException withCauseAndMessage(final RuntimeException cause, final String message) {
        return _new2(cause, message);
    }

    public static CsdlException withElement(XmlElement element, String message) {
        return _new3(message, element);
    }

    public static CsdlException withMessage(final String message) {
        return _new4(message);
    }

    private static CsdlException _new1(final RuntimeException cause) {
        final CsdlException $ = new CsdlException(null, cause);
        $.setCause(cause);
        return $;
    }

    private static CsdlException _new2(final RuntimeException cause, final String message) {
        final CsdlException $ = new CsdlException(message, cause);
        $.setCause(cause);
        $.setMessage(message);
        return $;
    }

    /**
     * Has no cause; the element lets callers report where in the document the error arose.
     */
    private static CsdlException _new3(final String message, final XmlElement element) {
        final CsdlException $ = new CsdlException(message, null);
        $.setMessage(message);
        $.setElement(element);
        return $;
    }

    private static CsdlException _new4(final String message) {
        final CsdlException $ = new CsdlException(message, null);
        $.setMessage(message);
        return $;
    }
}
