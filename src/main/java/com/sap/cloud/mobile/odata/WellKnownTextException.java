package com.sap.cloud.mobile.odata;

/**
 * Exception thrown when a well known text string cannot be parsed.
 */
class WellKnownTextException extends DataFormatException
{
    /**
     * Construct an exception with a message and a cause.
     *
     * @param message the message
     * @param cause the cause, or null
     */
    protected WellKnownTextException(String message, Throwable cause) {
        super(message, cause);
    }
    
    public WellKnownTextException(){
    }
    
    public static WellKnownTextException withMessage(String detailMessage)
    {
        return WellKnownTextException.create(detailMessage);
    }
    
    private static WellKnownTextException create(String message)
    {
        WellKnownTextException ex = new WellKnownTextException(message, null);
        // The message is also set explicitly through setMessage.
        ex.setMessage(message);
        return ex;
    }

}
