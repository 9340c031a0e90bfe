// Stands in for the SAP mobile SDK class com.sap.cloud.mobile.odata.offline.internal.OperationSessionInfo (not in
// the tree): what one running offline operation shares with its progress handlers, written from its callers.
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.offline.OfflineODataDefiningQuery;

import java.net.URL;
import java.util.List;

public class OperationSessionInfo {
    public final String operationId;
    public final OperationType operationType;
    public final URL serviceRoot;
    public final OfflineODataHttpClient httpClient;
    /** The defining queries a download is limited to; null for the whole store. */
    public final List<OfflineODataDefiningQuery> subset;
    /** Set from each progress report of the store engine. */
    public volatile int totalNumberOfSteps;

    public OperationSessionInfo(String operationId, OperationType operationType, URL serviceRoot,
                                OfflineODataHttpClient httpClient) {
        this(operationId, operationType, serviceRoot, httpClient, null);
    }

    public OperationSessionInfo(String operationId, OperationType operationType, URL serviceRoot,
                                OfflineODataHttpClient httpClient, List<OfflineODataDefiningQuery> subset) {
        this.operationId = operationId;
        this.operationType = operationType;
        this.serviceRoot = serviceRoot;
        this.httpClient = httpClient;
        this.subset = subset;
    }
}
