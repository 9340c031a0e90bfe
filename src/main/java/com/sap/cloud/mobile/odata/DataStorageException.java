package com.sap.cloud.mobile.odata;

/**
 * An exception resulting from a failed action on a data store.
 *
 */
public abstract class DataStorageException extends DataException
{
	/**
	 * Abstract base for failures of a local data store, separate from service failures.
	 */
	protected DataStorageException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public DataStorageException()
	{
		super();
	}
}
