// Stand-in for the SDK's generated cast helper Any_asNullable_data_StreamDownloadTimes, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_asNullable_data_StreamDownloadTimes {
    public static StreamDownloadTimes cast(Object value) {
        if (value == null) return null;
        if (!(value instanceof StreamDownloadTimes))
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.StreamDownloadTimes");
        return (StreamDownloadTimes)value;
    }
}
