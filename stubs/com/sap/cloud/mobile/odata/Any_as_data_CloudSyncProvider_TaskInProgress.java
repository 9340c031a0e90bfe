// Stand-in for the SDK's generated cast helper Any_as_data_CloudSyncProvider_TaskInProgress, which the tree lacks.
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class Any_as_data_CloudSyncProvider_TaskInProgress {
    public static CloudSyncProvider.TaskInProgress cast(Object value) {
        if (!(value instanceof CloudSyncProvider.TaskInProgress)) {
            throw CastException.cannotCast(value, "com.sap.cloud.mobile.odata.CloudSyncProvider.TaskInProgress");
        }
        return ((CloudSyncProvider.TaskInProgress) value);
    }
}
