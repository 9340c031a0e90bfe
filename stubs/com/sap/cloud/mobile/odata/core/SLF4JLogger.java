// Stand-in for the SDK's core class SLF4JLogger (missing from the tree): the core Logger written
// to an org.slf4j logger of the same name.
package com.sap.cloud.mobile.odata.core;

class SLF4JLogger extends Logger {

    SLF4JLogger(String name) {
        _name = name;
        _logger = org.slf4j.LoggerFactory.getLogger(name);
    }

    private static Throwable causeUnlessNoStack(RuntimeException cause, boolean noStackOp) {
        return noStackOp ? null : cause;
    }

    @Override
    public void debug(String message, RuntimeException cause, boolean noStackOp) {
        _logger.debug(message, causeUnlessNoStack(cause, noStackOp));
    }

    @Override
    public void error(String message, RuntimeException cause, boolean noStackOp) {
        _logger.error(message, causeUnlessNoStack(cause, noStackOp));
    }

    @Override
    public String getName() {
        return _name;
    }

    @Override
    public void info(String message, RuntimeException cause, boolean noStackOp) {
        _logger.info(message, causeUnlessNoStack(cause, noStackOp));
    }

    @Override
    public boolean isDebugEnabled() {
        return _logger.isDebugEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return _logger.isErrorEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return _logger.isInfoEnabled();
    }

    @Override
    public boolean isTraceEnabled() {
        return _logger.isTraceEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return _logger.isWarnEnabled();
    }

    @Override
    public void trace(String message, RuntimeException cause, boolean noStackOp) {
        _logger.trace(message, causeUnlessNoStack(cause, noStackOp));
    }

    @Override
    public void warn(String message, RuntimeException cause, boolean noStackOp) {
        _logger.warn(message, causeUnlessNoStack(cause, noStackOp));
    }

    private final String _name;

    private final org.slf4j.Logger _logger;
}
