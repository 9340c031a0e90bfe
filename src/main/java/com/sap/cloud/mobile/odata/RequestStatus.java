/*
 * Lists the three outcomes of sending a request, each paired with a fixed integer code.
 */
package com.sap.cloud.mobile.odata;

/**
 * Status of a request.
 */
public enum RequestStatus {
    FAILED(1), SENT(2), UNSENT(3);

    public int value() {
        return value;
    }

    /**
     * Inverse of value(): 2 gives SENT. Any number outside 1 to 3 throws IllegalArgumentException,
     * and the message names that number.
     */
    public static RequestStatus of(int value) {
        switch (value) {
            case 1:
                return FAILED;
            case 2:
                return SENT;
            case 3:
                return UNSENT;
        }
        throw new IllegalArgumentException("RequestStatus.of(" + value + ")");
    }

    RequestStatus(int value) {
        this.value = value;
    }

    private int value;
}
