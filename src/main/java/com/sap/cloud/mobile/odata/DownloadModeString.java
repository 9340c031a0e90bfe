/*
 * Turns a DownloadMode into its lowercase name; ANY and the default branch both give "any". A null
 * mode throws NullPointerException when the switch runs on it.
 */
package com.sap.cloud.mobile.odata;

/**
 * # File DownloadModeString.java
 * Code for class DownloadModeString
 */
abstract class DownloadModeString {

    public static String forMode(DownloadMode mode) {
        String downloadMode = null;
        switch (mode) {
            case BATCH:
                downloadMode = "batch";
                break;
            case PARALLEL:
                downloadMode = "parallel";
                break;
            case SEQUENCE:
                downloadMode = "sequence";
                break;
            case ANY:
            default:
                downloadMode = "any";
                break;
        }
        return downloadMode;
    }
}
