package com.sap.cloud.mobile.odata;

/**
 * How a create or update operation will be performed.
 * <p>
 * MERGE indicates that new values for an entity will be merged with the
 * original entity.
 * <p>
 * REPLACE indicates that new values will replace the original entity.
 */
public enum UpdateMode {
    /**
     * The numeric codes 1 and 2 are what value() returns and what of() accepts, so they must stay
     * paired with the cases in of().
     */
    MERGE(1),
    REPLACE(2);

    UpdateMode(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    public static UpdateMode of(int value) {
        switch (value) {
            case 1:  return MERGE;
            case 2: return REPLACE;
            // Any code other than 1 or 2 is rejected instead of being mapped to a default mode.
            default:    throw new IllegalArgumentException("UpdateMode.of(" + value + ")");
        }
    }

    private int     value;
}
