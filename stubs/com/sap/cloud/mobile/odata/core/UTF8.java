// Stand-in for the SDK's core class UTF8 (missing from the tree): UTF-8 encoding and decoding.
package com.sap.cloud.mobile.odata.core;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public abstract class UTF8 {

    public static byte[] toBinary(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Decodes UTF-8 bytes; malformed bytes throw UTF8Exception.
     */
    public static String toString(byte[] bytes) {
        try {
            return StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            throw UTF8Exception.cannotDecode();
        }
    }

    /**
     * Returns the end of the last complete UTF-8 sequence in the bytes: their length, less the
     * bytes of a sequence cut off at the end.
     */
    public static int endLastInBinary(byte[] bytes) {
        return endLast(bytes, bytes.length);
    }

    public static int endLastInBuffer(com.sap.cloud.mobile.odata.core.ByteBuffer buffer) {
        return endLast(buffer.internalArray(), buffer.getLength());
    }

    private static int endLast(byte[] bytes, int length) {
        // Go back over at most three continuation bytes to the lead byte of the last sequence.
        int i = length - 1;
        int back = 0;
        while (i >= 0 && back < 3 && (bytes[i] & 0xC0) == 0x80) {
            i--;
            back++;
        }
        if (i < 0) return length;
        int lead = bytes[i] & 0xFF;
        int needed = lead < 0x80 ? 1 : (lead >= 0xF0 ? 4 : (lead >= 0xE0 ? 3 : (lead >= 0xC0 ? 2 : 1)));
        return (length - i) < needed ? i : length;
    }
}
