/*
 * Factory that gives each call to getLogger a new SLF4JLogger for the given name.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class LoggerFactory
{
	/**
	 * The private constructor together with abstract stops both instances and subclasses.
	 */
	private LoggerFactory()
	{
	}

	public static Logger getLogger(final String name)
	{
		return new SLF4JLogger(name);
	}
}
