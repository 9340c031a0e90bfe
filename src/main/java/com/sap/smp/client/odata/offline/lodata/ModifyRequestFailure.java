package com.sap.smp.client.odata.offline.lodata;

/**
 * Read-only view of a queued modify request the server rejected; the native side owns the handle.
 */
public class ModifyRequestFailure {

    /**
     * Opaque native pointer; this class has no method that frees it.
     */
    private long handle;

    ModifyRequestFailure(final long _handle) {
        handle = _handle;
    }

    /**
    * @brief       Returns the request ID of the failed modify request.
    *
    * @return      The request ID of the failed request.
    *
    * @pre         getResponseCode is a statusCode >= 400
    */
    public native long getRequestID();

    /**
    * @brief       Returns the type of the failed modify request.
    *
    * @return      The type of the failed request
    *
    * @pre         getResponseCode is a statusCode >= 400
    */
    public native RequestType getRequestType();

    /**
    * @brief       Returns the url of the failed modify request. May be valid
    *              UTF-8 ANSI, but not be 7 bit ASCII.
    *
    * @return      The URL of the failed request
    *
    * @pre         getResponseCode is a statusCode >= 400
    *              (valid UTF-8)
    */
    public native String getRequestURL();

    /**
    * @brief       Returns the Payload of the failed modify request. This returned
    *              value includes the leading and terminating new line characters.
    *              May be null.  May be valid UTF-8 ANSI, but not be 7 bit ASCII.
    *              If the user is expecting a 7 bit ASCII result (for execution
    *              debugging, for example) then the user should escape the value.
    *
    * @return      The payload of the failed request
    *
    * @pre         getResponseCode is a statusCode >= 400
    *              (valid UTF-8)
    */
    public native String getRequestBody();

    /**
    * @brief       Returns the http response code.
    *
    * @return      The http response code.
    *
    * @pre         getResponseCode is a statusCode >= 400
    */
    public native int getResponseCode();

    /**
    * @brief       This returned value includes the possible tag key/value pair and
    *              possible value. May be 7 bit ASCII or valid UTF-8 ANSI
    *              according to the user's original description.
    *
    * @return      The custom tag.
    *
    * @pre         none
    *              (valid UTF-8)
    */
    public native String getCustomTag();

    /**
    * @brief       This returned string contains just the error code. May be NULL.
    *
    * @return      The server's error code
    *
    * @pre         getResponseCode is a statusCode >= 400
    */
    public native String getErrorCode();

    /**
    * @brief       This returned string contains the server's error message.
    *
    * @return      The server's error message
    *
    * @pre         getResponseCode is a statusCode >= 400
    */
    public native String getErrorMessage();

    /**
     * @return      This returned string contains the full inner error. May be
     *              7 bit ASCII or UTF-8 compliant.
     *
     * @pre         getResponseCode < 200 or getResponseCode >= 400
     */
    public native String getInnerError();
}
