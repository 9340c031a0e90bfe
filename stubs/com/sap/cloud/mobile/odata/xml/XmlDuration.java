// Stand-in for the SDK's class XmlDuration (missing from the tree): an xs:duration value, as OData
// V2 writes Edm.Time ("PT13H20M00S").
package com.sap.cloud.mobile.odata.xml;

import com.sap.cloud.mobile.odata.LocalTime;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XmlDuration {

    private static final Pattern FORMAT = Pattern.compile(
        "(-)?P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)(?:\\.(\\d{1,9}))?S)?)?");

    private XmlDuration() {
    }

    /**
     * Returns null for text that is not an xs:duration.
     */
    public static XmlDuration parse(String text) {
        Matcher m = FORMAT.matcher(text.trim());
        if (!m.matches() || text.trim().equals("P") || text.trim().endsWith("T")) return null;
        XmlDuration d = new XmlDuration();
        try {
            d._negative = m.group(1) != null;
            d._years = number(m.group(2));
            d._months = number(m.group(3));
            d._days = number(m.group(4));
            d._hours = number(m.group(5));
            d._minutes = number(m.group(6));
            d._seconds = number(m.group(7));
            String fraction = m.group(8);
            d._nanos = fraction == null ? 0 : Integer.parseInt((fraction + "00000000").substring(0, 9));
        } catch (NumberFormatException e) {
            return null;
        }
        return d;
    }

    private static long number(String digits) {
        return digits == null ? 0 : Long.parseLong(digits);
    }

    /**
     * The time of day this duration reaches from midnight, or null if it is negative, has a date
     * part or reaches a day or more.
     */
    public final LocalTime toTime() {
        if (_negative || _years != 0 || _months != 0 || _days != 0) return null;
        long seconds = _hours * 3600 + _minutes * 60 + _seconds;
        if (seconds >= 86400) return null;
        return LocalTime.of((int) (seconds / 3600), (int) (seconds / 60 % 60), (int) (seconds % 60), _nanos);
    }

    private boolean _negative;

    private long _years;

    private long _months;

    private long _days;

    private long _hours;

    private long _minutes;

    private long _seconds;

    private int _nanos;
}
