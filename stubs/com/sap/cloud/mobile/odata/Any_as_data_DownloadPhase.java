// Stand-in for the SDK's generated cast helper Any_as_data_DownloadPhase, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_DownloadPhase {
    public static DownloadPhase cast(Object value) {
        if (!(value instanceof DownloadPhase)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.DownloadPhase");
        }
        return ((DownloadPhase) value);
    }
}
