/*
 * Narrows any object to MimePart, throwing CastException otherwise, null included, since
 * instanceof is false for null.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_http_MimePart
{
    public static MimePart cast(Object self)
    {
        if (!(self instanceof MimePart)) {
            throw CastException.cannotCast(self, "com.sap.cloud.mobile.odata.http.MimePart");
        }
    
        return (MimePart)self;
    }

}
