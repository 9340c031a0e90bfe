// Stand-in for the SDK's core class StringCache (missing from the tree): one shared String for
// each char up to 0xff.
package com.sap.cloud.mobile.odata.core;

abstract class StringCache {

    static final String[] CHAR_VALUES = makeCharValues();

    private static String[] makeCharValues() {
        String[] values = new String[0x100];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf((char) i);
        }
        return values;
    }
}
