// Stand-in for the SDK's generated cast helper Any_as_data_StreamDownloadThread, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_StreamDownloadThread {
    public static StreamDownloadThread cast(Object value) {
        if (!(value instanceof StreamDownloadThread)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.StreamDownloadThread");
        }
        return ((StreamDownloadThread) value);
    }
}
