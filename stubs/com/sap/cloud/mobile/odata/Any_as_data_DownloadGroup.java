// Stand-in for the SDK's generated cast helper Any_as_data_DownloadGroup, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DownloadGroup {
    public static DownloadGroup cast(Object value) {
        if (!(value instanceof DownloadGroup)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DownloadGroup");
        }
        return ((DownloadGroup) value);
    }
}
