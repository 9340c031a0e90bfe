/*
 * Base logger: each one- and two-argument overload calls the matching abstract three-argument
 * method with a null cause and noStackOp false. log(level, ...) maps the numeric level constants,
 * from 1 for error to 5 for trace, onto the five level methods.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class Logger
{
	/**
	 * Levels number from 1 (error) to 5 (trace), so a higher value means more detail.
	 */
	public static final int LOG_LEVEL_DEBUG = 4;
	public static final int LOG_LEVEL_ERROR = 1;
	public static final int LOG_LEVEL_INFO = 3;
	public static final int LOG_LEVEL_TRACE = 5;
	public static final int LOG_LEVEL_WARN = 2;

	public void debug(final String message)
	{
		this.debug(message, null, false);
	}

	public abstract void debug(final String message, final RuntimeException cause, final boolean noStackOp);

	public void debug(final String message, final RuntimeException cause)
	{
		this.debug(message, cause, false);
	}

	public void error(final String message)
	{
		this.error(message, null, false);
	}

	public abstract void error(final String message, final RuntimeException cause, final boolean noStackOp);

	public void error(final String message, final RuntimeException cause)
	{
		this.error(message, cause, false);
	}

	public abstract String getName();

	public void info(final String message)
	{
		this.info(message, null, false);
	}

	public abstract void info(final String message, final RuntimeException cause, final boolean noStackOp);

	public void info(final String message, final RuntimeException cause)
	{
		this.info(message, cause, false);
	}

	public abstract boolean isDebugEnabled();

	public abstract boolean isErrorEnabled();

	public abstract boolean isInfoEnabled();

	public abstract boolean isTraceEnabled();

	public abstract boolean isWarnEnabled();

	public void log(final int level, final String message)
	{
		this.log(level, message, null, false);
	}

	public void log(final int level, final String message, final RuntimeException cause)
	{
		this.log(level, message, cause, false);
	}

	/**
	 * The switch has no default branch, so a level outside 1 to 5 logs nothing and throws nothing.
	 */
	public void log(final int level, final String message, final RuntimeException cause, final boolean noStackOp)
	{
		switch (level)
		{
			case LOG_LEVEL_ERROR:
			{
				this.error(message, cause, noStackOp);
				break;
			}
			case LOG_LEVEL_WARN:
			{
				this.warn(message, cause, noStackOp);
				break;
			}
			case LOG_LEVEL_INFO:
			{
				this.info(message, cause, noStackOp);
				break;
			}
			case LOG_LEVEL_DEBUG:
			{
				this.debug(message, cause, noStackOp);
				break;
			}
			case LOG_LEVEL_TRACE:
			{
				this.trace(message, cause, noStackOp);
				break;
			}
		}
	}

	public void trace(final String message)
	{
		this.trace(message, null, false);
	}

	public abstract void trace(final String message, final RuntimeException cause, final boolean noStackOp);

	public void trace(final String message, final RuntimeException cause)
	{
		this.trace(message, cause, false);
	}

	public void warn(final String message)
	{
		this.warn(message, null, false);
	}

	public abstract void warn(final String message, final RuntimeException cause, final boolean noStackOp);

	public void warn(final String message, final RuntimeException cause)
	{
		this.warn(message, cause, false);
	}
}
