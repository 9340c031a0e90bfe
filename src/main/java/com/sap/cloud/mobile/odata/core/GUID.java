package com.sap.cloud.mobile.odata.core;

import java.security.SecureRandom;

/**
 * Represents a GUID/UUID, conventionally version 4.
 */
public class GUID {
    public static GUID fromBinary(byte[] data) {
        // Any length other than 16 gives null. The array is kept by reference, not copied.
        return data.length == 16 ? _new1(data) : null;
    }

    public static GUID fromString(String string) {
        // matches both 32 and 36-character formats
        if (string.length() == 36 && (string.charAt(8) != '-' || string.charAt(13) != '-' || string.charAt(18) != '-' || string.charAt(23) != '-')) {
            return null;
        }

        // remove any hyphens
        string = StringFunction.replaceAll(string, "-", "");
        // Hyphens are removed first so both the 32 and 36 forms parse the same way. Hyphens in
        // other places are also removed.
        byte[] bin = Base16Binary.parse(string);

        return bin != null && bin.length == 16 ? fromBinary(bin) : null;
    }

    /**
     * Returns a new random version 4 GUID.
     * @return A new random GUID.
     */
    public static GUID newRandom() {
        byte[] bytes = new byte[16];
        // The shared generator is locked so that concurrent callers fill their own arrays one at a
        // time.
        synchronized (_random) {
            _random.nextBytes(bytes);
        }
        return GUID.fromBinary(toVersion4(bytes));
    }

    public byte[] toBinary() {
        // Returns the internal array, so a change by the caller alters this GUID.
        return bytes;
    }

    /**
     * Returns a string representation of this GUID using hexadecimal encoding.
     * @return A human-readable representation of this GUID using 36-character encoding.
     */
    public String toString() { return toString36(); }

    public String toString32() {
        return StringFunction.toLowerCase(Base16Binary.format(bytes));
    }

    public String toString36() {
        String s32 = toString32();
        // Splits the 32 hex digits into groups of 8-4-4-4-12.
        return CharBuffer.join9(StringFunction.substring(s32, 0, 8), "-",
                StringFunction.substring(s32, 8, 12), "-",
                StringFunction.substring(s32, 12, 16), "-",
                StringFunction.substring(s32, 16, 20), "-",
                StringFunction.substring(s32, 20, 32));
    }

    private static byte[] toVersion4(byte[] guid) {
        // Adding 0x100 turns a negative byte into a positive int before masking; the mask keeps
        // only the low bits. For example, byte -1 gives 0x0F | 0x40 = 0x4F.
        int byte6 = (guid[6] + 0x100 & 0x0F) | 0x40; // high 4 bits are 0b0100 (version 4)
        // Byte -1 gives 0x3F | 0x80 = 0xBF.
        int byte8 = (guid[8] + 0x100 & 0x3F) | 0x80; // high 2 bits are 0b10 (variant)
        ByteBuffer buffer = new ByteBuffer();
        buffer.append(guid);
        buffer.set(6, (byte)byte6);
        buffer.set(8, (byte)byte8);
        return buffer.toBinary();
    }

    private GUID() {
    }

    private static final SecureRandom _random = new SecureRandom();

    private byte[] bytes = new byte[0];
    private static GUID _new1(byte[] bytes) {
        GUID $this = new GUID();
        $this.bytes = bytes;
        return $this;
    }
}
