package com.sap.smp.client.odata.offline.lodata;

import java.util.ArrayList;

/**
 * Multiplicity for an entity type as referenced through a
 * navigation property of another entity type
 */
public enum Multiplicity {
    /**
     * These ids must run 0, 1, 2 in declaration order, because the static block below uses each id
     * as a list position.
     */
    MANY(0), ONE(1), ZERO_TO_ONE(2);

    /**
     * Maps a native id to a constant by list index, so lookup costs nothing beyond get.
     */
    private static final ArrayList<Multiplicity> FROM_ID;
    static {
        FROM_ID = new ArrayList<Multiplicity>();
        Multiplicity[] values = values();
        for (Multiplicity value : values) {
            // add(index, element) on a list that is still filling only works while ids are dense
            // and ascending; a gap or out-of-order id throws at class load.
            FROM_ID.add(value.getValue(), value);
        }
    }

    /**
     * An id outside 0..2 throws IndexOutOfBoundsException instead of returning null.
     */
    public static Multiplicity fromID(final int id) {
        return FROM_ID.get(id);
    }

    private final int value;
    private Multiplicity(final int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }
}
