/*
 * Lists four download modes, each with a fixed int code from 0 to 3. value() returns the code, and
 * of() maps a code back to its mode, throwing IllegalArgumentException for any other number, so
 * of(m.value()) gives back m.
 */
package com.sap.cloud.mobile.odata;

/**
 * # File DownloadMode.java
 * Code for enum DownloadMode
 */
public enum DownloadMode {

    ANY(0),
    BATCH(1),
    PARALLEL(2),
    SEQUENCE(3);


    private DownloadMode(int number) {
        this.value = number;
    }

    public int value() {
        return this.value;
    }

    public static DownloadMode of(int number) {
        switch (number) {
        case 0:
            return DownloadMode.ANY;
        case 1:
            return DownloadMode.BATCH;
        case 2:
            return DownloadMode.PARALLEL;
        case 3:
            return DownloadMode.SEQUENCE;
        default:
            break;
        }
        // The message includes the rejected number, for example "DownloadMode.of(7)".
        throw new IllegalArgumentException("DownloadMode.of(" + number + ")");
    }

    // fields of DownloadMode:
    private int value;

}
