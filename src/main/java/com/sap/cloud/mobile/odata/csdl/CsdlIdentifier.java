/*
 * Validates CSDL identifiers and namespaces against the OData identifier character rules, and
 * repairs invalid ones. check walks an identifier by Unicode code point and throws through the
 * parser at the first bad character. When the parser's options contain DISABLE_NAME_VALIDATION it
 * warns once and returns instead. checkNamespace splits a dotted namespace and checks each part,
 * quoting the whole namespace in messages. fix and fixNamespace are the repair side: they trim and
 * replace characters rather than report them.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UTF16;
import com.sap.cloud.mobile.odata.core.UnicodeIdentifier;
import com.sap.cloud.mobile.odata.core.UnicodeIterator;
import com.sap.cloud.mobile.odata.xml.XmlElement;

/**
 * Validation and repair of CSDL identifiers.
 */

public abstract class CsdlIdentifier {
    static void check(CsdlParser parser, XmlElement element, String attribute, String identifier) {
        check(parser, element, attribute, identifier, null);
    }

    static void check(CsdlParser parser, XmlElement element, String attribute, String identifier, String including) {
        final int options = parser.getCsdlOptions();
        // For a namespace part, including holds the whole namespace, so the message shows the full
        // attribute value rather than one segment.
        final String clueUsesIdentifier = StringDefault.ifNull(including, identifier);

        String detail = null;
        // An empty identifier is always an error, even when name validation is disabled.
        if (identifier.length() == 0) {
            detail = CharBuffer.join4("Invalid empty ", attribute, " in ", ObjectFunction.toString(element));

            //
            // Fast exit
            //

            throw parser.errorWithElement(element, CharBuffer.join2(detail, "."));
        }

        boolean leading = true;
        // Iterates code points rather than chars, so a supplementary character is judged as a
        // whole.
        for (final UnicodeIterator caret = UnicodeIterator.of(identifier); caret.hasNext();) {
            final int candidate = caret.next();
            if (leading) {
                leading = false;
                if (!UnicodeIdentifier.isValidLeadingCharacter(candidate)) {
                    detail = CharBuffer.join5("Invalid identifier leading character ", showInvalidCharacter(candidate), " in ", element.getLocalName(), " ");
                }
            }
            else if (!UnicodeIdentifier.isValidCharacter(candidate)) {
                detail = CharBuffer.join5("Invalid identifier character ", showInvalidCharacter(candidate), " in ", element.getLocalName(), " ");
            }
            // Only the first invalid character is reported; the method leaves the loop either by
            // throwing or by returning after the warning.
            if (detail != null) {
                detail = CharBuffer.join2(detail, CharBuffer.join5(attribute, "=\"", clueUsesIdentifier, "\".", seeTypeDefinition()));

                //
                // Fast exit
                //

                if ((options & CsdlOption.DISABLE_NAME_VALIDATION) == 0) {
                    throw parser.errorWithElement(element, detail);
                }
                parser.warn(CharBuffer.join3(detail,
                    " The service metadata is not compliant with the OData specification, but identifier validation has been relaxed by the caller.",
                    " Invalid identifiers could result in client/server interoperability issues. Recommendation: request an updated service metadata with valid identifiers."));
                return;
            }
        }
    }

    static void checkNamespace(CsdlParser parser, XmlElement element, String attribute, String namespace) {
        final StringList identifiers = StringList.split(namespace, ".");
        // An empty result and an empty part both throw regardless of options; each non-empty part
        // then goes through the full character check.
        if (identifiers.length() == 0) {
            throw parser.errorWithElement(element, CharBuffer.join2(CharBuffer.join4("Invalid empty ", attribute, " in ", ObjectFunction.toString(element)), "."));
        }

        for (int d = 0, cube = identifiers.length(); d < cube; d += 1) {
            final String identifier = identifiers.get(d);
            if (identifier.length() == 0) {
                throw parser.errorWithElement(element, CharBuffer.join9("Invalid empty ", attribute, " part in ", element.getLocalName(), " ", attribute, "=\"", namespace, "\"."));
            }

            check(parser, element, attribute, identifier, namespace);
        }
    }

    /**
     * Modify an invalid identifier by removing invalid leading and trailing
     * characters and replacing other invalid characters with underscores.
     */

    public static String fix(final String identifier) {
        String result = identifier;

        // Remove illegal leading characters.

        for (;;) {
            if (result.length() == 0) {
                break;
            }

            final char c1 = result.charAt(0);
            // Surrogate halves are kept because a single char cannot show whether its pair forms a
            // valid code point.
            if (UTF16.isSurrogate(c1) || UnicodeIdentifier.isValidLeadingCharacter(c1)) {
                break;
            }

            result = StringFunction.slice(result, 1);
        }

        // Remove illegal trailing characters.

        for (;;) {
            if (result.length() == 0) {
                break;
            }

            final char c2 = result.charAt(result.length() - 1);
            if (UTF16.isSurrogate(c2) || UnicodeIdentifier.isValidCharacter(c2)) {
                break;
            }

            // Drops the last char; trailing characters only need to pass the non-leading check.
            result = StringFunction.slice(result, 0, -1);
        }

        final int n = result.length();
        final CharBuffer $ = new CharBuffer(n);
        for (int i = 0; i < n; i += 1) {
            final char c = result.charAt(i);
            // Invalid chars left inside become underscores, so for " my name " the outer spaces
            // are trimmed and the inner one is replaced, giving "my_name".
            if (UTF16.isSurrogate(c) || UnicodeIdentifier.isValidCharacter(c)) {
                $.add(c);
            }
            else {
                $.add('_');
            }
        }

        // If trimming removed everything, the result is a single underscore, so fix never returns
        // an empty string.
        return StringDefault.ifEmpty($.toString(), "_");
    }

    public static String fixNamespace(final String namespace) {
        // Slashes are treated as separators and empty parts are dropped, so "a/b..c" yields the
        // parts a, b and c before each is fixed and the parts are joined with dots.
        final StringList identifiers = StringList.split(StringFunction.replaceAll(namespace, "/", "."), ".").dropEmpty();
        for (int i = 0, n = identifiers.length(); i < n; i += 1) {
            identifiers.set(i, fix(identifiers.get(i)));
        }
        return identifiers.join(".");
    }

    private static String showInvalidCharacter(int character) {
        // Printable ASCII other than space is shown in quotes; spaces, control and non-ASCII
        // characters are passed to IntFunction.unicodePlus so they stay visible in messages.
        if (character > 32 && character < 127) {
            return CharBuffer.join2(CharBuffer.join2("'", CharFunction.toString((char)(character & 0xFFFF))), "'");
        }
        return IntFunction.unicodePlus(character);
    }

    private static String seeTypeDefinition() {
        return " See the definition of TSimpleIdentifier in the OData EDM XML Schema (http://docs.oasis-open.org/odata/odata/v4.0/os/schemas/edm.xsd).";
    }
}
