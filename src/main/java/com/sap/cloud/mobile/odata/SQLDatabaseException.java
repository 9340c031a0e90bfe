package com.sap.cloud.mobile.odata;

/**
 * Exception class representing errors encountered by any SQL provider.
 */
public class SQLDatabaseException extends DataStorageException {

    /**
     * Create an instance with message and cause.
     * @param message text of exception message
     * @param cause causing throwable
     */
    protected SQLDatabaseException(String message, Throwable cause) {
        super(message, cause);
    }


    /**
     * Construction.
     */
    public SQLDatabaseException() { }


    /**
     * Create and return a {@code "stack trace"} instance.
     * @return the instance
     */
    public static SQLDatabaseException stackTrace() {
        // Used as a marker passed to rollback traces to capture the call stack; it is not thrown
        // here.
        return newWithMessage("stack trace");
    }

    /**
     * Create and return an instance for the specified cause.
     * @param cause the causing exception
     * @return the instance
     */
    public static SQLDatabaseException withCause(RuntimeException cause) {
        return newWithCause(cause);
    }

    /**
     * Create and return an instance for the specified cause and message.
     * @param cause the causing exception
     * @param message the exception message
     * @return the instance
     */
    public static SQLDatabaseException withCauseAndMessage(RuntimeException cause, String message) {
        return newWithCauseAndMessage(cause, message);
    }

    /**
     * Create and return an instance with the specified message.
     * @param message the message
     * @return the instance
     */
    public static SQLDatabaseException withMessage(String message) {
        return newWithMessage(message);
    }


    /**
     * Create a new instance with the specified message. 
     * @param message the message
     */
    private static SQLDatabaseException newWithMessage(String message) {
        // The message is passed to the constructor and also stored through setMessage.
        SQLDatabaseException ret = new SQLDatabaseException(message, null);
        ret.setMessage(message);
        return ret;
    }

    /**
     * Create a new instance with the specified cause. 
     * @param cause the causing exception
     */
    private static SQLDatabaseException newWithCause(RuntimeException cause) {
        // Built with a null message; only the cause is recorded.
        SQLDatabaseException ret = new SQLDatabaseException(null, cause);
        ret.setCause(cause);
        return ret;
    }

    /**
     * Create a new instance with the specified cause and message. 
     * @param cause the causing exception
     * @param message the exception message
     */
    private static SQLDatabaseException newWithCauseAndMessage(RuntimeException cause, String message) {
        // Both cause and message are passed to the constructor and also stored through the
        // setters.
        SQLDatabaseException ret = new SQLDatabaseException(message, cause);
        ret.setCause(cause);
        ret.setMessage(message);
        return ret;
    }

}
