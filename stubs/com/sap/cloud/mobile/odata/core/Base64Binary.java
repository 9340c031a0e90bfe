// Stand-in for the SDK's core class Base64Binary (missing from the tree): base64 text of binary
// values.
package com.sap.cloud.mobile.odata.core;

import java.util.Base64;

public abstract class Base64Binary {

    public static String format(byte[] bytes) {
        return formatPadSafe(bytes, true, false);
    }

    /**
     * @param pad end with '=' padding.
     * @param safe use the URL-safe alphabet ('-' and '_').
     */
    public static String formatPadSafe(byte[] bytes, boolean pad, boolean safe) {
        Base64.Encoder encoder = safe ? Base64.getUrlEncoder() : Base64.getEncoder();
        if (!pad) encoder = encoder.withoutPadding();
        return encoder.encodeToString(bytes);
    }

    /**
     * Accepts either alphabet, with or without padding; returns null for text that is not base64.
     */
    public static byte[] parse(String text) {
        String normal = text.replace('-', '+').replace('_', '/').replaceAll("\\s", "");
        try {
            return Base64.getDecoder().decode(normal);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
