/*
 * An exception for XML data format errors: withMessage passes the message to the constructor with
 * a null cause and also stores it through setMessage.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.DataFormatException;

/**
 * OData xml exception.
 */
public class XmlException extends DataFormatException
{

protected XmlException(final String message, final Throwable cause) {
	super(message, cause);
}


public XmlException() {
}


/**
 * Create an exception with the specified `message`.
 */
static public XmlException withMessage(final String message) {
	return fromMessage(message);
}

private static XmlException fromMessage(final String message) {
	XmlException error = new XmlException(message, (Throwable)null);
	error.setMessage(message);
	return error;
}


}
