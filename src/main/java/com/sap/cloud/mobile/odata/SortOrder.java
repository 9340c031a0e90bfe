package com.sap.cloud.mobile.odata;

/**
 * Enumeration for the available values for properties of SortItem.
 */
public enum SortOrder
{
    /**
     * The numbers 1 and 2 are what value() returns and what of accepts.
     */
    ASCENDING(1),
    DESCENDING(2)
    ;

    SortOrder(int value)
    {
        this.value = value;
    }

    /**
     * Return value of enumeration.
     */
    public int value()
    {
        return this.value;
    }

    /**
     * Return enumeration of specified value.
     * <p>
     * @param value Value of the enumeration to return.
     * <p>
     * @return Corresponding enumeration.
     */
    public static SortOrder of(int value)
    {
        switch (value) {
            case 1: return ASCENDING;
            case 2: return DESCENDING;
        }
        // Any number other than 1 or 2 is rejected rather than mapped to a default.
        throw new IllegalArgumentException("SortOrder.of(" + value + ")");
    }

    private int value;
}
