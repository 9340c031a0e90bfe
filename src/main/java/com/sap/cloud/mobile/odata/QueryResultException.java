package com.sap.cloud.mobile.odata;

/**
 Error used to identify processing errors with query results.
*/
public class QueryResultException extends DataException {
   protected QueryResultException(String message, Throwable cause) {
      super(message, cause);
   }

   public QueryResultException() {
      super();
   }

   /**
    * Constructs an exception with specified value.
    *
    * @param cause The cause of the exception.
    */
   public static QueryResultException withCause(RuntimeException cause) {
      return createWithCause(cause);
   }

   /**
    * Constructs an exception with specified value.
    *
    * @param message The value.
    */
   public static QueryResultException withMessage(String message) {
      return createWithMessage(message);
   }

   private static QueryResultException createWithCause(RuntimeException cause) {
      QueryResultException exception = new QueryResultException(null, cause);
      // The cause is passed to the constructor and also set again, and the message is left null.
      exception.setCause(cause);
      return exception;
   }

   private static QueryResultException createWithMessage(String message) {
      QueryResultException exception = new QueryResultException(message, null);
      // The message is passed to the constructor and also set again, with no cause.
      exception.setMessage(message);
      return exception;
   }
}
