/*
 * Parses date and time text from left to right with a cursor. Each parser holds the text, a kind
 * label and the current index, and the next*, lookingAt and assert* methods consume characters
 * from that index and advance it. Mismatches go through badValue, which throws DateTimeException,
 * and assertDone requires that the whole text has been consumed. getInstance starts the cursor at
 * 0.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.Ignore;

class DateTimeParser {
    private DateTimeParser() {}

    public static DateTimeParser getInstance(String kind, String text) {
        return create(kind, 0, text);
    }
    
    public void assertDone() {
        String text = getText();
        if (getIndex() != text.length()) {
            badValue();
        }
    }

    public boolean hasMore() {
        String text = getText();
        return getIndex() < text.length();
    }
    
    public int nextNumber(int minDigits, int maxDigits, int minValue, int maxValue) {
        return nextNumberX(minDigits, maxDigits, minValue, maxValue, false);
    }

    /**
     * Reads a fraction of a second as nanoseconds: the digits are right-padded to nine places, so
     * "25" yields 250,000,000.
     */
    public int nextNumberN() {
        int minDigits = 1;
        int maxDigits = 9;
        int minValue = 0;
        int maxValue = 999_999_999;
        boolean fill = true;
        int result = nextNumberX(minDigits, maxDigits, minValue, maxValue, fill);
        return result;
    } 

    /**
     * Uses the same digit and value limits as nextNumberN but adds no padding, so "25" yields 25.
     */
    public int nextNumberP() {
        int minDigits = 1;
        int maxDigits = 9;
        int minValue = 0;
        int maxValue = 999_999_999;
        boolean fill = false;
        int result = nextNumberX(minDigits, maxDigits, minValue, maxValue, fill);
        return result;
    } 

    /**
     * Collects the run of upper- and lower-case letters at the cursor; if none are there, it
     * returns an empty string without failing.
     */
    public String nextWord() {
        CharBuffer s = new  CharBuffer();
        String text = getText();
        int index = getIndex();
        int limit = text.length();
        while (index < limit) {
            char current = text.charAt(index);
            if (!CharFunction.isUpperCase(current) && !CharFunction.isLowerCase(current)) {
                break;
            }
            s.add(current);
            ++index;
        }
        setIndex(index);
        return s.toString();

    }

    public void optionalSpace() {
        // Consumes at most one space; a missing space is not an error.
        Ignore.valueOf_boolean(lookingAt(' '));
    }

    public boolean lookingAt(char c) {
        String text = getText();
        int index = getIndex();
        if (index < text.length() && text.charAt(index) == c) {
            setIndex(index + 1);
            return true;
        }
        else {
            return false;
        }
    }
    
    public void assertNext(char c) {
        String text = getText();
        int index = getIndex();

        // Throws at the end of the text or on a different character, leaving the index unchanged.
        if (index == text.length() || text.charAt(index) != c) {
            badValue();
        }
        setIndex(index + 1);
    }

    /**
     * Checks one character at a time, so on a mismatch the already matched prefix stays consumed.
     */
    public void assertWord(String word) {
        int n = word.length();
        int i = 0;

        while (i < n) {
            char c = word.charAt(i);
            assertNext(c);
            ++i;
        }
    }

    public void badValue() {
        throw new DateTimeException ();
    }

    //
    // Value: kind is facet or field name the value was specified for
    //
    public final String getKind() { return this.kind_; }
    public final void setKind(String newKind) { this.kind_ = newKind; }
    private String kind_ = "";

    //
    // Text: the string being parsed
    //
    public final String getText() { return this.text_; }
    public final void setText(String newText) { this.text_ = newText; }
    private String text_ = "";

    //
    // Index: position we are currently at
    //
    public final int getIndex() { return this.index_; }
    public final void setIndex(int newIndex) { this.index_ = newIndex; }
    private int index_ = 0;


    public int nextNumberX(int minDigits, int maxDigits, int minValue, int maxValue, boolean fill) {
        String text = getText();
        int index = getIndex();
        int limit = text.length();
        int result = 0;
        int count = 0;

        // Reads digits greedily with no upper bound, so a run longer than maxDigits is read in
        // full and then rejected rather than split.
        loop: while (index < limit) {
            int c = text.charAt(index);
            if (!CharFunction.isDigit((char)c)) {
                break loop;
            }
            int d = c - '0';
            result = 10 * result + d;
            ++count;
            ++index;
        }
        
        // Scales the value as if zeros followed the digits, up to nine places, which turns a
        // fraction into nanoseconds.
        if (fill) {
            while (count < 9) {
                result *= 10;
                count += 1;
            }
        }
        // badValue always throws, so the index advances only when both the digit count and the
        // value pass every limit.
        if (count < minDigits || count > maxDigits || result < minValue || result > maxValue) {
            badValue();
        }
        setIndex(index);
        return result;
    }

    private static DateTimeParser create(String kind, int index, String text) {
        DateTimeParser result = new DateTimeParser();
        result.setKind(kind);
        result.setIndex(index);
        result.setText(text);
        return result;
    }
}
