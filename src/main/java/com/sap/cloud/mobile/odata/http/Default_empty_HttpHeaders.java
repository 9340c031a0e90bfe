/*
 * Substitutes the shared HttpHeaders.empty when given null, else returns the argument.
 */
package com.sap.cloud.mobile.odata.http;

abstract class Default_empty_HttpHeaders
{
    public static HttpHeaders ifNull(HttpHeaders self)
    {
        return (self == null) ? HttpHeaders.empty
            : self;
    }

}
