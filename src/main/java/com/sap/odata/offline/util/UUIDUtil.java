/*
 * Parses a 36-character UUID string with dashes into its 16 raw bytes, and returns null when the
 * length, a dash position or any hex digit is wrong. uuid_convert checks the dashes and then calls
 * uuid_format for each of the five groups. uuid_format decodes each pair of characters through
 * getNibble into consecutive bytes.
 */
package com.sap.odata.offline.util;

import java.util.Arrays;

public class UUIDUtil {

    public static byte[] uuid_convert(String uuid) {
        byte binUUID[] = new byte[16];
        Arrays.fill(binUUID, (byte)0);

        // UUID string format is as follows:
        // B0B0B0B0-B1B0-B2B1-B3B2-B4B3B2B1B0B0
        // check the dash positions and convert each hex group into its bytes
        if (uuid.length() != 36 || uuid.charAt(8) != '-' || uuid.charAt(13) != '-' || uuid.charAt(18) != '-'
                || uuid.charAt(23) != '-' || !uuid_format(binUUID, uuid, 0, 0, 4) ||
                !uuid_format(binUUID, uuid, 9, 4, 2) || !uuid_format(binUUID, uuid, 14, 6, 2)
                || !uuid_format(binUUID, uuid, 19, 8, 2) || !uuid_format(binUUID, uuid, 24, 10, 6)) {
            // Earlier groups may already have been written before a later one fails, so the partly
            // filled array is dropped here.
            return null;
        }
        return binUUID;
    }

    /**
     * si is the position in the string, di the first output byte and len the number of bytes; the
     * group at 24 fills bytes 10 to 15.
     */
    private static boolean uuid_format(byte binUUID[], String uuid, int si, int di, int len) {
        for (int end = di + len; di < end; di++) {
            int u1, l1;

            if ((u1 = getNibble(uuid.charAt(si++))) == -1 || (l1 = getNibble(uuid.charAt(si++))) == -1) {
                return false;
            }
            // "A5" gives 10 * 16 + 5 = 165, which is stored as the byte -91.
            binUUID[di] = (byte)((u1 << 4) + l1);
        }
        return true;
    }

    private static int getNibble(char c) {
        if ((c >= '0') && (c <= '9')) {
            return (c - '0');
        }
        if ((c >= 'a') && (c <= 'f')) {
            return (c - 'a' + 10);
        }
        if ((c >= 'A') && (c <= 'F')) {
            return (c - 'A' + 10);
        }

        return -1;
    }
}
