package com.sap.cloud.mobile.odata.http;

/** 
 * An abstract base class for an HTTP handler.
**/
public abstract class HttpHandler
{

    public abstract void close(HttpRequest request);

    /** 
     * Returns an integer that identifies the type of HTTP handler.
     * 
     * Possible values are {@code HttpHandlerType#EXTERNAL_HANDLER} and {@code HttpHandlerType#INTERNAL_HANDLER}.
    **/
    public int getType()
    {
        return HttpHandlerType.EXTERNAL_HANDLER;
    }

    /**
     * False means this handler does not manage cookies itself.
     */
    public boolean hasCookieHandling()
    {
        return false;
    }

    public abstract void send(HttpRequest request);

}
