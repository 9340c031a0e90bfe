/*
 * Normalizes the indentation of multi-line text and marks its text node as pretty. Both public
 * shifts find the first and last lines that have content, trim blank lines outside that range, and
 * remove the indent that all content lines share. shiftRight also turns each tab into a single
 * space beforehand, then prefixes each non-empty line with the requested number of spaces.
 * getMinimumIndent must run before the shifts, because it empties whitespace-only lines and both
 * shifts rely on that.
 */
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;

public class XmlPrettyText extends XmlText
{
    // Return the index of the first non-whitespace character, or -1 if there is none.
    private static int firstIndexOfNonSpace(String s)
    {
        final int n = s.length();

        for (int i = 0; i < n; i++)
            if (!CharFunction.isWhitespace(s.charAt(i)))
                return i;

        return -1;
    }


    /**
     * Returns the smallest count of leading whitespace among lines in [first, limit), or
     * Integer.MAX_VALUE if no line has content, including an empty range. It also sets
     * whitespace-only lines to "" in place.
     */
    private static int getMinimumIndent(StringList lines, int first, int limit)
    {    
        int left = Integer.MAX_VALUE;

        // Find shift left value.
        for (int i = first; i < limit; i++) {
            String line = lines.get(i);
            int indent = firstIndexOfNonSpace(line);
            if (indent == -1) // no content for this line
                lines.set(i, "");
            else if (indent < left)
                left = indent;
        }

        return left;
    }


    public static String shiftLeft(String text)
    {
        final StringList lines = StringList.lines(text);
        final int n = lines.length();

        // Find first and last line with text.
        int first, limit;

        // If no line has content, first ends at n, the limit loop below does not run, and the
        // result joins an empty slice.
        for (first = 0; first < n; first++)
            if (firstIndexOfNonSpace(lines.get(first)) != -1)
                break;

        // limit is exclusive: it is one past the last line with content.
        for (limit = n; limit > first; limit--)
            if (firstIndexOfNonSpace(lines.get(limit-1)) != -1)
                break;

        shiftLinesLeft(lines, first, limit);
        final StringList trimmed = lines.slice(first, limit);
        return trimmed.joinLines();
    }


    private static void shiftLinesLeft(StringList lines, int first, int limit)
    {
        final int left = getMinimumIndent(lines, first, limit);
        // Zero means some line is already flush left, and MAX_VALUE means there are no content
        // lines, so there is nothing to strip.
        if (left <= 0 || left >= Integer.MAX_VALUE)
            return;

        // Make the shift
        for (int i = first; i < limit; i++) {
            String line = lines.get(i);
            final int len = line.length();
            // Lines emptied by getMinimumIndent have length 0 and are skipped, and every other
            // line has at least left leading characters.
            if (len >= left)
                lines.set(i, StringFunction.slice(line, left));
        }
    }


    private static void shiftLinesRight(StringList lines, int first, int limit, int right)
    {
        if (right <= 0)
            return;

        // Make the shift
        final String indent = StringFunction.repeat(" ", right);

        for (int i = first; i < limit; i++) {
            final String line = lines.get(i);
            // Lines left empty after the left shift stay empty instead of getting trailing spaces.
            if (line.length() > 0)
                lines.set(i, CharBuffer.join2(indent, line));
        }
    }


    public static String shiftRight(String text, int right)
    {
        // Each tab counts as exactly one column from here on.
        final String tabFree = StringFunction.replaceAll(text, "\t", " ");
        final StringList lines = StringList.lines(tabFree);
        final int n = lines.length();

        // Find first and last line with text
        int first, limit;

        for (first = 0; first < n; first++)
            if (firstIndexOfNonSpace(lines.get(first)) != -1)
                break;

        for (limit = n; limit > first; limit--)
            if (firstIndexOfNonSpace(lines.get(limit-1)) != -1)
                break;

        // Example with right = 4: the lines "    a" and "  b" have a shared indent of 2, so they
        // become "a" after stripping two columns from "  a" and "b", and then "      a" and "
        // b" after the four spaces are added.
        shiftLinesLeft(lines, first, limit);
        shiftLinesRight(lines, first, limit, right);

        final StringList trimmed = lines.slice(first, limit);
        return trimmed.joinLines();
    }

    @Override
    public boolean isPretty()
    {
        return true;
    }
}
