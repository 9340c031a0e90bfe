/*
 * Appends zero-padded date, time, fractional-second and zone fields to a CharBuffer as yyyy-mm-dd,
 * hh:mm:ss with an optional fraction, and Z or ±hh:mm. nanoLength and zoneLength return exactly
 * the character counts that nanoAppend and zoneAppend add for the same input.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntMath;

abstract class DateTimeFormat {
    /**
     * n must be 0..99; a single-digit value gets a leading zero, so 7 becomes "07".
     */
    public static void append2(CharBuffer s, int n) {
        char d1 = digit(n / 10);
        char d2 = digit(n % 10);
        s.add(d1);
        s.add(d2);
    }
    
    public static void append3(CharBuffer s, int n) {
        append2(s, n / 10);
        char d3 = digit(n % 10);
        s.add(d3);
    }
    
    public static void append4(CharBuffer s, int n) {
        // Years above 9999 are written in full; smaller values are zero-padded to four digits, so
        // 44 becomes "0044".
        if (n > 9999) {
            s.append (IntFunction.toString (n));
        }
        else {
            int q1 = n / 1000;
            int r1 = n % 1000;
            int q2 = r1 / 100;
            int r2 = r1 % 100;
            int q3 = r2 / 10;
            int r3 = r2 % 10;
            
            char d1 = digit(q1);
            char d2 = digit(q2);
            char d3 = digit(q3);
            char d4 = digit(r3);

            s.add(d1);
            s.add(d2);
            s.add(d3);
            s.add(d4);
        }
    }

    /**
     * fs is in nanoseconds, and trailing zero groups are dropped: 500,000,000 needs 4 characters
     * (".500"), 1,500,000 needs 7 (".001500"), and 0 needs none.
     */
    public static int nanoLength(int fs) {
        if (fs == 0) {
            return 0;
        }
        else if (fs % 1_000_000 == 0) {
           return 1+3;
        }
        else if (fs % 1000 == 0) {
            return 1+6;
        }
        else {
            return 1+9;
        }
    }

    public static void nanoAppend(CharBuffer s, int fs) {
        if (fs == 0) {
            // no fractional seconds
        }
        else if (fs % 1_000_000 == 0) {
           s.add('.');
           int q1 = fs / 1_000_000;
           append3(s, q1);
        }
        else if (fs % 1000 == 0) {
            s.add('.');
            int q1 = fs / 1_000_000;
            int r1 = fs % 1_000_000;
            int q2 = r1 / 1000;
            append3(s, q1);
            append3(s, q2);
        }
        else {
            s.add('.');
            int q1 = fs / 1_000_000;
            int r1 = fs % 1_000_000;
            int q2 = r1 / 1000;
            int r2 = r1 % 1000;
            append3(s, q1);
            append3(s, q2);
            append3(s, r2);
        }
    }

    /**
     * tz is an offset in minutes; zero is written as "Z", and any other offset as six characters.
     */
    public static int zoneLength(int tz) {
        return tz == 0 ? 1 : "+hh:mm".length();
    }

    public static void zoneAppend(CharBuffer s, int tz) {
        if (tz != 0) {
            int tz2 = IntMath.abs(tz);
            // The sign comes from tz and the digits from its absolute value, so -330 becomes
            // "-05:30".
            char c = tz < 0 ? '-' : '+';
            s.add(c);
            int q1 = tz2 / 60;
            int r1 = tz2 % 60;
            append2(s, q1);
            s.add(':');
            append2(s, r1);
        }
        else {
            s.add('Z');
        }
    }

    public static void dateAppend(CharBuffer s, int y, int m, int d) {
        // A negative year gets a leading minus before its padded magnitude, so -44 becomes
        // "-0044".
        if (y < 0) {
            s.add('-');
            append4(s, -y);
        }
        else {
            append4(s, y);
        }
        s.add('-');
        append2(s, m);
        s.add('-');
        append2(s, d);
    }

    public static void timeAppend(CharBuffer s, int h, int m, int s2, int fs) {
        append2(s, h);
        s.add(':');
        append2(s, m);
        s.add(':');
        append2(s, s2);
        nanoAppend(s, fs);
    }

    /**
     * Adds n to the character code of '0', so n must be 0..9 to yield a digit.
     */
    public static char digit(int n) {
        int offset = '0';
        return (char)(offset + n);
    }
}
