// Stands in for the SAP mobile SDK class com.sap.cloud.mobile.odata.offline.internal.OperationType (not in the tree):
// the kinds of offline operation, with the progress objects handed to OfflineODataProviderDelegate, written from
// their callers.
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.offline.OfflineODataDefiningQuery;
import com.sap.cloud.mobile.odata.offline.OfflineODataOperationStep;
import com.sap.cloud.mobile.odata.offline.OfflineODataProviderDownloadProgress;
import com.sap.cloud.mobile.odata.offline.OfflineODataProviderOperationProgress;
import com.sap.smp.client.odata.offline.lodata.OperationProgressStatus;

import java.util.List;

public enum OperationType {
    OPEN, DOWNLOAD, UPLOAD, SEND_STORE, REMOVE_DEFINING_QUERY;

    public static class OfflineODataProviderOperationProgressImpl extends OfflineODataProviderOperationProgress {
        /** Values of a step reported by the store engine; the time is when it is reported. */
        public void setCommonValues(String operationId, OfflineODataOperationStep step, OperationProgressStatus status) {
            setValues(operationId, status.getCurrentStepNumber(), status.getTotalNumberOfSteps(), GlobalDateTime.now(),
                    step, status.getParameters(), status.getDefaultMessage());
        }

        public void setCommonValues(String operationId, int currentStepNumber, int totalNumberOfSteps, GlobalDateTime time,
                                    OfflineODataOperationStep step, String[] parameters, String defaultMessage) {
            setValues(operationId, currentStepNumber, totalNumberOfSteps, time, step, parameters, defaultMessage);
        }
    }

    public static class OfflineODataProviderDownloadProgressImpl extends OfflineODataProviderDownloadProgress {
        public void setCommonValues(String operationId, OfflineODataOperationStep step, OperationProgressStatus status) {
            setValues(operationId, status.getCurrentStepNumber(), status.getTotalNumberOfSteps(), GlobalDateTime.now(),
                    step, status.getParameters(), status.getDefaultMessage());
        }

        public void setCommonValues(String operationId, int currentStepNumber, int totalNumberOfSteps, GlobalDateTime time,
                                    OfflineODataOperationStep step, String[] parameters, String defaultMessage) {
            setValues(operationId, currentStepNumber, totalNumberOfSteps, time, step, parameters, defaultMessage);
        }

        public void setSubset(List<OfflineODataDefiningQuery> subset) {
            this.subset = subset;
        }
    }
}
