// Stand-in for the SDK's core class PearsonHashing (missing from the tree): a Pearson hash of a
// string's UTF-16 code units, four 8-bit lanes joined into an int.
package com.sap.cloud.mobile.odata.core;

public abstract class PearsonHashing {

    private static final int[] TABLE = makeTable();

    /** A fixed permutation of 0..255 (Fisher-Yates with a fixed linear congruential sequence). */
    private static int[] makeTable() {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) table[i] = i;
        int seed = 0x2545F491;
        for (int i = 255; i > 0; i--) {
            seed = seed * 1103515245 + 12345;
            int j = ((seed >>> 16) & 0x7fff) % (i + 1);
            int t = table[i];
            table[i] = table[j];
            table[j] = t;
        }
        return table;
    }

    public static int hashString(String text) {
        int result = 0;
        for (int lane = 0; lane < 4; lane++) {
            int h = TABLE[(text.length() + lane) & 0xff];
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                h = TABLE[h ^ (c & 0xff)];
                h = TABLE[h ^ (c >>> 8)];
            }
            result = (result << 8) | h;
        }
        return result;
    }
}
