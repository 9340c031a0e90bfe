// Stand-in for the SDK's generated cast helper Any_as_data_EntityDownloadThread, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_EntityDownloadThread {
    public static EntityDownloadThread cast(Object value) {
        if (!(value instanceof EntityDownloadThread)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.EntityDownloadThread");
        }
        return ((EntityDownloadThread) value);
    }
}
