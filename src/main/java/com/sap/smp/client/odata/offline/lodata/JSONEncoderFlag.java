package com.sap.smp.client.odata.offline.lodata;

import java.util.Set;

public enum JSONEncoderFlag {
	/**
	 * Each flag uses its own bit, so an OR of them can be split apart again.
	 */
	NO_WHITE_SPACE(0x0001), // Set the 1st bit
	NO_INSTANCE_ANNOTATIONS(0x0002), // Set the 2nd bit
    DATETIMEOFFSET_TICKS_IN_UTC(0x0004),  // Set 3rd bit
    OMIT_BINDS(0x0008), // Set 4th bit
    USED_BY_XSCRIPT(0x0010), // Set 5th bit
    ;

    private int value;

    private JSONEncoderFlag(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * An empty set gives 0. For example, NO_WHITE_SPACE and OMIT_BINDS give 0x0009.
     */
    public static int flags(Set<JSONEncoderFlag> flags) {
        int flagsValue = 0;
        for (JSONEncoderFlag flag : flags) {
            flagsValue |= flag.value;
        }
        return flagsValue;
    }
}
