// Stand-in for the SDK's core class UnicodeIdentifier (missing from the tree): the characters of
// identifiers as CSDL defines them (a letter or '_' first, then letters, digits, marks and
// connectors).
package com.sap.cloud.mobile.odata.core;

public abstract class UnicodeIdentifier {

    public static boolean isValidLeadingCharacter(int c) {
        if (c == '_') return true;
        switch (Character.getType(c)) {
            case Character.UPPERCASE_LETTER:
            case Character.LOWERCASE_LETTER:
            case Character.TITLECASE_LETTER:
            case Character.MODIFIER_LETTER:
            case Character.OTHER_LETTER:
            case Character.LETTER_NUMBER:
                return true;
            default:
                return false;
        }
    }

    public static boolean isValidCharacter(int c) {
        if (isValidLeadingCharacter(c)) return true;
        switch (Character.getType(c)) {
            case Character.DECIMAL_DIGIT_NUMBER:
            case Character.NON_SPACING_MARK:
            case Character.COMBINING_SPACING_MARK:
            case Character.CONNECTOR_PUNCTUATION:
            case Character.FORMAT:
                return true;
            default:
                return false;
        }
    }
}
