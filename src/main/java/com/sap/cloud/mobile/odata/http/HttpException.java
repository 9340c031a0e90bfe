/*
 * Builds HTTP errors through three factories that set a cause, a message, or both. Each factory
 * passes the values to the DataNetworkException constructor and then also stores them through
 * setCause or setMessage. withCause leaves the message null. The protected constructor lets
 * subclasses supply both values directly.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.DataNetworkException;

/** 
 * The base class for HTTP exceptions thrown from the library.
 * All HTTP exceptions inherit from this exception.
**/
public class HttpException
    extends DataNetworkException
{

    protected HttpException(String what, Throwable cause)
    {
        super(what, cause);
    }

    /**
     * Leaves message and cause unset.
     */
    public HttpException()
    {
    }

    public static HttpException withCause(RuntimeException cause)
    {
        return HttpException._new1(cause);
    }

    public static HttpException withCauseAndMessage(RuntimeException cause, String what)
    {
        return HttpException._new2(cause, what);
    }

    /**
     * Used by HttpAddress.parse for malformed or unsupported URLs.
     */
    public static HttpException withMessage(String what)
    {
        return HttpException._new3(what);
    }

    private static HttpException _new1(RuntimeException cause)
    {
        // Passes null as the message, so only the cause is recorded.
        HttpException self = new HttpException(null, cause);
        self.setCause(cause);
        return self;
    }

    private static HttpException _new2(RuntimeException cause, String what)
    {
        HttpException self = new HttpException(what, cause);
        self.setCause(cause);
        self.setMessage(what);
        return self;
    }

    private static HttpException _new3(String what)
    {
        HttpException self = new HttpException(what, null);
        self.setMessage(what);
        return self;
    }

}
