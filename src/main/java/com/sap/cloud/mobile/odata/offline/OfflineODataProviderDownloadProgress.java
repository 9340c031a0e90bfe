package com.sap.cloud.mobile.odata.offline;

import java.util.List;

public abstract class OfflineODataProviderDownloadProgress extends OfflineODataProviderOperationProgress {
    /**
     * Filled by subclasses; can be null if a subclass never sets it.
     */
    protected List<OfflineODataDefiningQuery> subset;

    /**
     * @return The list of defining queries of the subset of data being downloaded.
     */
    public List<OfflineODataDefiningQuery> getSubset() {
        return subset;
    }
}
