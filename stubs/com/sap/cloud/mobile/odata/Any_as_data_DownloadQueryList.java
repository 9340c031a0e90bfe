// Stand-in for the SDK's generated cast helper Any_as_data_DownloadQueryList, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DownloadQueryList {
    public static DownloadQueryList cast(Object value) {
        if (!(value instanceof DownloadQueryList)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DownloadQueryList");
        }
        return ((DownloadQueryList) value);
    }
}
