/*
 * Carries one progress report for a multi-step operation. The constructor stores the step
 * counters, a step code, a default message and its parameters, and each getter returns its value
 * unchanged.
 */
package com.sap.smp.client.odata.offline.lodata;

public class OperationProgressStatus {

    private int currentStepNumber;
    private int totalNumberOfSteps;
    private int step;
    private String defaultMessage;
    /**
     * The array is stored and returned as the same reference, so a change made through one caller
     * is seen by every holder of this object.
     */
    private String[] parameters;

    public OperationProgressStatus(int currentStepNumber,
                                   int totalNumberOfSteps,
                                   int step,
                                   String defaultMessage,
                                   String[]  parameters) {
        this.currentStepNumber = currentStepNumber;
        this.totalNumberOfSteps = totalNumberOfSteps;
        this.step = step;
        this.defaultMessage = defaultMessage;
        this.parameters = parameters;
    }

    public int getCurrentStepNumber() {
        return currentStepNumber;
    }

    public int getTotalNumberOfSteps() {
        return totalNumberOfSteps;
    }

    public int getStep() {
        return step;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public String[] getParameters() {
        return parameters;
    }
}
