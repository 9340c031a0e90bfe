package com.sap.smp.client.odata.offline.lodata;

/**
 * Parameter mode for a function import
 */
public enum ParameterMode {
    /**
     * Declaration order may set the native int value, so do not reorder.
     */
    MODE_IN,
    MODE_OUT,
    MODE_IN_OUT
}
