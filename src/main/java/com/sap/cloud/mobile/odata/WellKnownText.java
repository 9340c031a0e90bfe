package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * Well known text methods common to GeographyValue and GeometryValue.
 */
class WellKnownText
{
    
    /**
     * Parse the optional SRID for this value from the wktString.
     * 
     * @param wktString
     *            a string in Well Known Text format
     * @param srid
     *            receives the parsed srid
     * @param expectSRID
     *            true if WKT string is expected to contain an SRID
     * @return the rest of the string after the SRID prefix
     */
    public static String afterParsingSRID(String wktString, MutableInt srid, boolean expectSRID)
    {
        // When no SRID is expected the string is returned unchanged and srid is left as it was.
        if (!expectSRID)
        {
            return wktString;
        }
        if (!StringFunction.startsWith(wktString, "SRID="))
        {
        	throw WellKnownTextException.withMessage(CharBuffer.join2("Missing 'SRID=' prefix: ", wktString));        
        }
        // Searches for ';' from index 5, right after "SRID=". "SRID=4326;POINT(1 2)" gives srid
        // 4326 and returns "POINT(1 2)".
        int found = StringFunction.indexOfChar(wktString, (char) 59, 5);
        if (found == -1)
        {
        	throw WellKnownTextException.withMessage(CharBuffer.join2("Missing semicolon after SRID: ", wktString));        
        }
        Integer parsedSRID = SchemaFormat.parseInt(StringFunction.slice(wktString, 5, found));
        // Only 0..99999 are accepted; a non-numeric value parses to null and is rejected.
        if (parsedSRID == null || NullableInt.getValue(parsedSRID) < 0 || NullableInt.getValue(parsedSRID) > 99999)
        {
        	throw WellKnownTextException.withMessage(CharBuffer.join2("Invalid SRID: ", wktString));        
        }
        srid.setValue(NullableInt.getValue(parsedSRID));
        return StringFunction.substring(wktString, found + 1);
    }

    /**
     * Parse the given wktString to remove its kind prefix (when required)
     * and its outer parens.
     * 
     * @return the parsed string
     */
    public static String expectKindParens(String wktString, String kind, boolean required)
    {
        int end;
        int prefixLength = 0;
        boolean isFound = false;
        // The kind prefix is matched case-insensitively, so "point(1 2)" matches kind "POINT".
        wktString = StringFunction.trim(wktString);
        int wktStringLength = wktString.length();
        if (required)
        {
            end = kind.length();
            if (wktStringLength >= end)
            {
                isFound = true;
                for (int index = 0; index < end; index++)
                {
                    if (CharFunction.toUpperCase(wktString.charAt(index)) != CharFunction.toUpperCase(kind.charAt(index)))
                    {
                        isFound = false;
                        break;
                    }
                }
            }
            if (!isFound)
            {
                throw WellKnownTextException.withMessage(CharBuffer.join4("Missing ", kind, " prefix: ", wktString));
            }
            prefixLength = kind.length();
        }
        else
        {
            prefixLength = 0;
        }
        wktString = StringFunction.trim(StringFunction.slice(wktString, prefixLength, wktStringLength));
        // "EMPTY" in any case returns "", so callers must treat an empty result as an empty value.
        if (StringFunction.equalsIgnoreCase(wktString, "empty"))
        {
            return "";
        }
        if (!StringFunction.startsWith(wktString, "(") || !StringFunction.endsWith(wktString, ")"))
        {
            throw WellKnownTextException.withMessage(CharBuffer.join2("Missing starting and/or ending parenthesis: ", wktString));
        }
        // Only the outermost parens are stripped: "POINT (1 2)" gives "1 2".
        wktString = StringFunction.slice(wktString, 1, -1);
        return wktString;
    }

    /**
     * Provide the optional SRID prefix to well known text strings.
     * @param srid a spatial reference ID
     * @param required true if the "SRID=" prefix is required (otherwise it should not be present)
     * @return the well known text prefix
     */
    public static String optionalSRID(int srid, boolean required)
    {
        String result;
        if (required)
        {
            result = CharBuffer.join2(CharBuffer.join2("SRID=", IntFunction.toString(srid)), ";");
        }
        else
        {
            result = "";
        }
        return result;
    }

    /**
     * Split a well known text string into its comma-separated elements
     * @param inString an input string
     * @return a list of the comma separated elements, minus their commas
     */
    public static StringList splitWithComma(String inString)
    {
        StringList result = new StringList();
        int inLength = inString.length();
        
        // Commas inside nested parens are not split points: "(1 2),(3 4, 5 6)" gives two elements.
        int parencount = 0;

        int start = 0;
        for (int index = 0; index < inLength; index++)
        {
            char ch = inString.charAt(index);
            if (ch == ',' && parencount == 0)
            {
                result.add(StringFunction.slice(inString, start, index));
                start = index + 1;
            }
            else if (ch == '(')
            {
                parencount++;
            }
            else if (ch == ')')
            {
                parencount--;
            }
        }
        if (parencount != 0)
        {
            throw WellKnownTextException.withMessage(CharBuffer.join2("Mismatched parentheses: ", inString));
        }
        // A trailing comma adds no empty last element, but an empty element between two commas is
        // kept.
        if (start < inLength)
        {
            result.add(StringFunction.slice(inString, start));
        }
        return result;
    }

    public static StringList splitWithSpace(String inString)
    {
        return StringList.split(inString, " ");
    }

}
