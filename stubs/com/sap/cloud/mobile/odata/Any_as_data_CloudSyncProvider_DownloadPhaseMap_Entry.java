// Stand-in for the SDK's generated cast helper Any_as_data_CloudSyncProvider_DownloadPhaseMap_Entry, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_CloudSyncProvider_DownloadPhaseMap_Entry {
    public static CloudSyncProvider.DownloadPhaseMap.Entry cast(Object value) {
        if (!(value instanceof CloudSyncProvider.DownloadPhaseMap.Entry)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.CloudSyncProvider.DownloadPhaseMap.Entry");
        }
        return ((CloudSyncProvider.DownloadPhaseMap.Entry) value);
    }
}
