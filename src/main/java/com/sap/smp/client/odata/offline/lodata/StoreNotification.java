/*
 * Pairs each store notification with a fixed integer code, 1 or 2, read through getValue.
 */
package com.sap.smp.client.odata.offline.lodata;

public enum StoreNotification {
    PENDING_REFRESH(1), PENDING_FLUSH(2);

    private final int value;

    StoreNotification(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
