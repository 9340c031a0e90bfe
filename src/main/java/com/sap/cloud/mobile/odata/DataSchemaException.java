/*
 * Abstract DataException subtype whose constructors only pass a message and cause, or nothing, up
 * to DataException.
 */
package com.sap.cloud.mobile.odata;

public abstract class DataSchemaException extends DataException
{
	protected DataSchemaException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public DataSchemaException()
	{
		super();
	}
}
