/*
 * Turns native operation progress into typed progress objects for an OfflineODataProviderDelegate.
 * The session's operation type selects both the progress class and the delegate method. Between
 * the server communication started and finished callbacks it runs a ServerProgressPulling object
 * built from the same provider, session info and delegate. Each progress update writes the step
 * total into sessionInfo, the object also passed to ServerProgressPulling.create.
 */
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.offline.OfflineODataFailedRequest;
import com.sap.cloud.mobile.odata.offline.OfflineODataOperationStep;
import com.sap.cloud.mobile.odata.offline.OfflineODataProvider;
import com.sap.cloud.mobile.odata.offline.OfflineODataProviderDelegate;
import com.sap.smp.client.odata.offline.lodata.OperationProgressStatus;

/**
 * Class for handling the operation status.
 */

public class LocalOperationStatusHandler {

    private OfflineODataProvider provider;
    private OperationSessionInfo sessionInfo;
    private OfflineODataProviderDelegate providerDelegate;
    /**
     * Non-null only between a start that created a puller and the matching finish.
     */
    private ServerProgressPulling pullObject = null;

    public LocalOperationStatusHandler(
            OfflineODataProvider provider,
            OperationSessionInfo sessionInfo,
            OfflineODataProviderDelegate providerDelegate) {
        this.provider = provider;
        this.sessionInfo = sessionInfo;
        this.providerDelegate = providerDelegate;
    }

    public void updateOperationProgress(OperationProgressStatus status) {
        // The native step value is translated to the public step enum before it is placed in any
        // progress object.
        OfflineODataOperationStep operationStepID = ProgressUpdateHelper.getOperationStepIDfromValue(status.getStep());
        // Stored in the shared session object before the progress object is built.
        sessionInfo.totalNumberOfSteps = status.getTotalNumberOfSteps();

        // Only DOWNLOAD adds extra data, the subset. Operation types without a case produce no
        // callback.
        switch (sessionInfo.operationType) {
            case OPEN: {
                OperationType.OfflineODataProviderOperationProgressImpl progress = new OperationType.OfflineODataProviderOperationProgressImpl();
                progress.setCommonValues(sessionInfo.operationId, operationStepID, status);
                providerDelegate.updateOpenProgress(provider, progress);
                break;
            }
            case DOWNLOAD: {
                OperationType.OfflineODataProviderDownloadProgressImpl progress = new OperationType.OfflineODataProviderDownloadProgressImpl();
                progress.setCommonValues(sessionInfo.operationId, operationStepID, status);
                progress.setSubset(sessionInfo.subset);
                providerDelegate.updateDownloadProgress(provider, progress);
                break;
            }
            case UPLOAD: {
                OperationType.OfflineODataProviderOperationProgressImpl progress = new OperationType.OfflineODataProviderOperationProgressImpl();
                progress.setCommonValues(sessionInfo.operationId, operationStepID, status);
                providerDelegate.updateUploadProgress(provider, progress);
                break;
            }
            case SEND_STORE: {
                OperationType.OfflineODataProviderOperationProgressImpl progress = new OperationType.OfflineODataProviderOperationProgressImpl();
                progress.setCommonValues(sessionInfo.operationId, operationStepID, status);
                providerDelegate.updateSendStoreProgress(provider, progress);
                break;
            }
        }
    }

    /**
     * Forwards the provider argument rather than the field. LODataListenerImpl passes its own
     * provider here.
     */
    public void updateFailedRequest(OfflineODataProvider provider,
                                    OfflineODataFailedRequest request) {
        providerDelegate.updateFailedRequest(provider, request);
    }

    public void serverCommunicationStarted() {
        // create may return null, and in that case no pulling runs for this communication phase.
        pullObject = ServerProgressPulling.create(provider, sessionInfo, providerDelegate);

        if (pullObject != null) {
            pullObject.startPulling();
        }
    }

    public void serverCommunicationFinished() {
        // Clearing the reference makes a second finish a no-op and lets the next start create a
        // new puller.
        if (pullObject != null) {
            pullObject.stopPulling();
            pullObject = null;
        }
    }
}
