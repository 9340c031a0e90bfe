// Stand-in for the SDK's generated cast helper Any_as_data_DownloadQuery, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DownloadQuery {
    public static DownloadQuery cast(Object value) {
        if (!(value instanceof DownloadQuery)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DownloadQuery");
        }
        return ((DownloadQuery) value);
    }
}
