// Stand-in for the SDK's generated cast helper Any_as_data_CloudSyncProvider_DownloadGroupMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_CloudSyncProvider_DownloadGroupMap_Entry {
    public static CloudSyncProvider.DownloadGroupMap.Entry cast(Object value) {
        if (!(value instanceof CloudSyncProvider.DownloadGroupMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.CloudSyncProvider.DownloadGroupMap.Entry");
        }
        return ((CloudSyncProvider.DownloadGroupMap.Entry) value);
    }
}
