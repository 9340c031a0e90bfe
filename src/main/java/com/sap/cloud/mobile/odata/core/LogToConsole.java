/*
 * Logger that writes to DebugConsole and puts the logger's name before each message. Error, info
 * and warn are always enabled. Trace and debug come from flags set in the constructor, which also
 * builds loggers for each parent name and ORs in their levels. A disabled trace call falls through
 * to debug.
 */
package com.sap.cloud.mobile.odata.core;

class LogToConsole extends Logger
{
	LogToConsole(final String fullName)
	{
		super();
		this.fullName = "";
		this._trace = false;
		this._debug = false;

		// A fixed prefix is removed from the given name before it is stored, so getName returns
		// the shortened form.
		String ourName = "sap.xs.", fn = StringFunction.removePrefix(fullName, ourName);
		this.fullName = fn;

		this._trace = true;
		this._debug = true;

		// Inherit the enabled levels of the parent logger name.
		if (StringFunction.includes(fn, "."))
		{
			// Builds a logger for the name up to the last dot, which repeats until no dot is left.
			// Example: "a.b.c" leads to "a.b" and then "a".
			LogToConsole logger = new LogToConsole(StringFunction.beforeLast(fn, "."));

			this._trace = this._trace || logger.isTraceEnabled();
			this._debug = this._debug || logger.isDebugEnabled() || this._trace;
		}
	}

	/**
	 * Set only in the constructor. These three fields are the whole state the level checks and
	 * addNameBefore read.
	 */
	private String fullName;
	private boolean _trace;
	private boolean _debug;

	/**
	 * Messages starting with "[" are joined with a space and others with " - ". Example: name
	 * "a.b" and message "x" give "a.b - x".
	 */
	private String addNameBefore(final String message)
	{
		return StringFunction.startsWith(message, "[") ?
			CharBuffer.join3(this.fullName, " ", message) : CharBuffer.join3(this.fullName, " - ", message);
	}

	@Override
	public void debug(final String message)
	{
		this.debug(message, null, false);
	}

	@Override
	public void debug(final String message, final RuntimeException cause)
	{
		this.debug(message, cause, false);
	}

	@Override
	public void debug(final String message, final RuntimeException cause, final boolean noStackOp)
	{
		if (this.isDebugEnabled()) DebugConsole.debug(this.addNameBefore(message), cause, noStackOp);
	}

	@Override
	public void error(final String message)
	{
		this.error(message, null, false);
	}

	@Override
	public void error(final String message, final RuntimeException cause)
	{
		this.error(message, cause, false);
	}

	@Override
	public void error(final String message, final RuntimeException cause, final boolean noStackOp)
	{
		if (this.isErrorEnabled()) DebugConsole.error(this.addNameBefore(message), cause, noStackOp);
	}

	@Override
	public String getName()
	{
		return this.fullName;
	}

	@Override
	public void info(final String message)
	{
		this.info(message, null, false);
	}

	@Override
	public void info(final String message, final RuntimeException cause)
	{
		this.info(message, cause, false);
	}

	@Override
	public void info(final String message, final RuntimeException cause, final boolean noStackOp)
	{
		if (this.isInfoEnabled()) DebugConsole.info(this.addNameBefore(message), cause, noStackOp);
	}

	@Override
	public boolean isDebugEnabled()
	{
		return this._debug;
	}

	@Override
	public boolean isErrorEnabled()
	{
		// Error, info and warn are always on, so those three methods always write to DebugConsole.
		return true;
	}

	@Override
	public boolean isInfoEnabled()
	{
		return true;
	}

	@Override
	public boolean isTraceEnabled()
	{
		return this._trace;
	}

	@Override
	public boolean isWarnEnabled()
	{
		return true;
	}

	@Override
	public void trace(final String message)
	{
		this.trace(message, null, false);
	}

	@Override
	public void trace(final String message, final RuntimeException cause)
	{
		this.trace(message, cause, false);
	}

	@Override
	public void trace(final String message, final RuntimeException cause, final boolean noStackOp)
	{
		// When trace is off, the call is sent on to debug, which then applies its own
		// isDebugEnabled check.
		if (this.isTraceEnabled()) DebugConsole.trace(this.addNameBefore(message), cause, noStackOp);
		else this.debug(message, cause, noStackOp);
	}

	@Override
	public void warn(final String message)
	{
		this.warn(message, null, false);
	}

	@Override
	public void warn(final String message, final RuntimeException cause)
	{
		this.warn(message, cause, false);
	}

	@Override
	public void warn(final String message, final RuntimeException cause, final boolean noStackOp)
	{
		if (this.isWarnEnabled()) DebugConsole.warn(this.addNameBefore(message), cause, noStackOp);
	}
}
