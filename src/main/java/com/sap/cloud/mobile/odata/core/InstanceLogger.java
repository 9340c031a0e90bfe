package com.sap.cloud.mobile.odata.core;

/**
 * Instance specific wrapper for Logger, which allows to add an instance specific
 * identification to each log entry of a Logger. This simplifies the readability
 * of multi threaded logs in such cases, where multiple instances of the same class
 * log at the same time.
 * <p>
 * The instance specific identification is passed as first parameter. The
 * default implementation adds it in square brackets, followed by a space in front
 * of the each log message.
 */
public class InstanceLogger extends Logger {

  // Initializes the instance logger 
  public InstanceLogger(String instance, Logger logger) {
    // The instance identification is stored as given; a null value ends up inside the brackets of
    // every message.
    this.instance = instance;
    setLogger(logger);
  }

//#region Property Access
  // The instance identification, which has been set at creation time.
  private String instance;

  // The actual logger, which receives the log entries.
  private Logger logger_;

  /**
   * Fails through CheckProperty when no wrapped logger has been set, so every delegating call
   * needs a non-null logger.
   */
  private final Logger getLogger() {
    return (Logger) CheckProperty.isDefined(this, "logger", logger_);
  }

  private final void setLogger(Logger value) {
    logger_ = value;
  }
//#endregion Property Access
   
  // Adds the instance identification in front of the message
  private String addInstanceBefore(String message) {
    // For example, instance "conn-2" and message "opened" give "[conn-2] opened".
    return CharBuffer.join4("[", instance, "] ", message);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getName() {
    return this.getLogger().getName();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isErrorEnabled() {
    return this.getLogger().isErrorEnabled();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isWarnEnabled() {
    return this.getLogger().isWarnEnabled();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isInfoEnabled() {
    return this.getLogger().isInfoEnabled();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isDebugEnabled() {
    return this.getLogger().isDebugEnabled();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isTraceEnabled() {
    return this.getLogger().isTraceEnabled();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void error(String message) {
    // The shorter overloads forward to the three-argument form with no exception and parsed set to
    // false, so the prefix is added only in one place.
    this.error(message, null, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void error(String message, RuntimeException e) {
    this.error(message, e, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void error(String message, RuntimeException e, boolean parsed) {
    // The level check comes first, so the prefix string is only built when the wrapped logger
    // would record the entry.
    if (this.isErrorEnabled()) {
      this.getLogger().error(this.addInstanceBefore(message), e, parsed);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void warn(String message) {
    this.warn(message, null, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void warn(String message, RuntimeException e) {
    this.warn(message, e, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void warn(String message, RuntimeException e, boolean parsed) {
    // Same pattern as error: check the wrapped logger's level, then forward with the prefixed
    // message.
    if (this.isWarnEnabled()) {
      this.getLogger().warn(this.addInstanceBefore(message), e, parsed);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void info(String message) {
    this.info(message, null, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void info(String message, RuntimeException e) {
    this.info(message, e, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void info(String message, RuntimeException e, boolean parsed) {
    // Same pattern as error: check the wrapped logger's level, then forward with the prefixed
    // message.
    if (this.isInfoEnabled()) {
      this.getLogger().info(this.addInstanceBefore(message), e, parsed);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void debug(String message) {
    this.debug(message, null, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void debug(String message, RuntimeException e) {
    this.debug(message, e, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void debug(String message, RuntimeException e, boolean parsed) {
    // Same pattern as error: check the wrapped logger's level, then forward with the prefixed
    // message.
    if (this.isDebugEnabled()) {
      this.getLogger().debug(this.addInstanceBefore(message), e, parsed);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void trace(String message) {
    this.trace(message, null, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void trace(String message, RuntimeException e) {
    this.trace(message, e, false);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void trace(String message, RuntimeException e, boolean parsed) {
    // Same pattern as error: check the wrapped logger's level, then forward with the prefixed
    // message.
    if (this.isTraceEnabled()) {
      this.getLogger().trace(this.addInstanceBefore(message), e, parsed);
    }
  }
}
