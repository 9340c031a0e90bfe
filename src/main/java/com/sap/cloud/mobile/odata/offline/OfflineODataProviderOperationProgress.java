package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.GlobalDateTime;

/**
 * Holds one progress step; every field is set together through setValues().
 */
public abstract class OfflineODataProviderOperationProgress {
    // The identifier of the operation for which this element represents the progress.
    private String operationId;

    // The index assigned to the current step in the progress of the operation.
    private int currentStepNumber;

    // The total number of steps of the operation.
    private int totalNumberOfSteps;

    // The time when this step started.
    private GlobalDateTime time;

    // The step type of progress for this operation.
    private OfflineODataOperationStep step;

    // The parameters to insert into the localizable description.
    private String[] parameters;

    // The corresponding message formed with the parameters inserted in the default message.
    private String defaultMessage;

    public String getOperationId() {
        return operationId;
    }

    public int getCurrentStepNumber() {
        return currentStepNumber;
    }

    public int getTotalNumberOfSteps() {
        return totalNumberOfSteps;
    }

    public GlobalDateTime getTime() {
        return time;
    }

    public OfflineODataOperationStep getStep() {
        return step;
    }

    /**
     * Returns the internal array itself, so changes made by the caller show up in this object.
     */
    public String[] getParameters() {
        return parameters;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    /**
     * Replaces every field at once, so one progress object can be reused for each step.
     */
    protected void setValues(String operationId, int currentStepNumber,
                             int totalNumberOfSteps, GlobalDateTime time,
                             OfflineODataOperationStep step, String[] parameters,
                             String defaultMessage) {
        this.operationId = operationId;
        this.currentStepNumber = currentStepNumber;
        this.totalNumberOfSteps = totalNumberOfSteps;
        this.time = time;
        this.step = step;
        this.parameters = parameters;
        this.defaultMessage = defaultMessage;
    }
}
