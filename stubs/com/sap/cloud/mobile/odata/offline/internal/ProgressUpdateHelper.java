// Stands in for the SAP mobile SDK class com.sap.cloud.mobile.odata.offline.internal.ProgressUpdateHelper (not in
// the tree): helpers for operation progress, written from their callers.
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.offline.OfflineODataOperationStep;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class ProgressUpdateHelper {
    private ProgressUpdateHelper() {
    }

    /**
     * The stream parameter that makes the store engine send the operation ID as a header, so the
     * server can record the operation's progress under that ID (the OperationID key that
     * ServerProgressPulling reads back).
     */
    public static String getProgressUpdateOperationHeader(String operationId) {
        return "custom_header=\"OperationID:" + operationId + "\";";
    }

    /** The step with the given raw value, or null for a value no step has. */
    public static OfflineODataOperationStep getOperationStepIDfromValue(int value) {
        for (OfflineODataOperationStep step : OfflineODataOperationStep.values()) {
            if (step.rawValue() == value) {
                return step;
            }
        }
        return null;
    }

    /**
     * The step's text from the bundle (key: the step's name, a MessageFormat pattern filled with
     * the parameters), after the step number, e.g. "3/7: Receiving data".
     */
    public static String getMessageFor(ResourceBundle bundle, OfflineODataOperationStep step, int stepNumber,
                                       int totalNumberOfSteps, String[] parameters) {
        String key = step == null ? "" : step.name();
        String text = bundle.containsKey(key) ? MessageFormat.format(bundle.getString(key), (Object[]) parameters) : key;
        return stepNumber + "/" + totalNumberOfSteps + ": " + text;
    }
}
