package com.sap.cloud.mobile.odata.http;

/** 
 * The {@code HttpHandlerType} class defines possible values of handler types.
**/
public abstract class HttpHandlerType
{

    /** 
     * Constant indicating an external handler.
    **/
    public static final int EXTERNAL_HANDLER = 1;

    /** 
     * Constant indicating an internal handler.
    **/
    public static final int INTERNAL_HANDLER = 2;

}
