/*
 * Wraps a native OData value handle. Static factories narrow a Number or unbox a Boolean to the
 * primitive that the native init call expects, pass the given ArenaAllocator to that call, and
 * wrap the returned handle. Datetime values are stored as formatted strings, because datetimeValue
 * and datetimeOffsetValue both go through initString. Native getters read values back, with
 * getDatetime delegating to getDatetimeOffset, and static helpers format calendars into text or
 * rebuild a calendar from its parts.
 */
package com.sap.smp.client.odata.offline.lodata;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings("UnusedDeclaration")
public class Value {

    /**
     * Formats one Calendar argument as year-month-dayThour:minute:second.millis, with each field
     * zero-padded, 24-hour hours and three millisecond digits.
     */
    private static final String DATETIME_FORMAT = "%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS.%1$tL";
    /**
     * Appends a space, a sign, two-digit hours and two-digit minutes taken from arguments 2 to 4,
     * for example " +05:30" after the date-time part.
     */
    private static final String DATETIME_OFFSET_FORMAT = DATETIME_FORMAT + " %2$s%3$02d:%4$02d";
    private static final int MILLISECONDS_PER_HOUR = 60 * 60 * 1000;
    private static final int MILLISECONDS_PER_MINUTE = 60 * 1000;

    private long handle;

    //JNI needs this constructor
    Value(long handle) {
        this.handle = handle;
    }

    public static String toEdmLiteralForm(Value value, EdmType edmType,
                                          String edmFacet) {
        // The enum is reduced to its integer code before crossing into native code.
        return jniToEdmLiteralForm(value, edmType.getValue(), edmFacet);
    }

    private static native String jniToEdmLiteralForm(Value value, int edmType, String edmFacet);

    public static Value binaryValue(ArenaAllocator arenaAllocator, byte[] bytes) {
        return new Value(initBinary(arenaAllocator, bytes));
    }

    public static Value boolValue(ArenaAllocator arenaAllocator, Boolean val) {
        // Unboxing for initBoolean throws NullPointerException when val is null.
        return new Value(initBoolean(arenaAllocator, val));
    }

    public static Value byteValue(ArenaAllocator arenaAllocator, Number val) {
        // Narrowing keeps the low 8 bits, so an Integer 300 becomes 44 and 200 becomes -56;
        // int8Value narrows the same way.
        return new Value(initByte(arenaAllocator, val.byteValue()));
    }

    public static Value datetimeValue(ArenaAllocator arenaAllocator, Calendar calendar) {
        // No zone is written, only the calendar's fields as seen in its own time zone.
        return new Value(initString(arenaAllocator, dateTimeToString(calendar)));
    }

    public static Value datetimeOffsetValue(ArenaAllocator arenaAllocator, Calendar calendar) {
        // The zone offset in effect at the calendar's instant is written, including daylight saving time.
        return new Value(initString(arenaAllocator, dateTimeoffsetToString(calendar)));
    }

    public static Value doubleValue(ArenaAllocator arenaAllocator, Number val) {
        return new Value(initDouble(arenaAllocator, val.doubleValue()));
    }

    public static Value floatValue(ArenaAllocator arenaAllocator, Number val) {
        return new Value(initFloat(arenaAllocator, val.floatValue()));
    }

    public static Value guidValue(ArenaAllocator arenaAllocator, String val) {
        return new Value(initGuid(arenaAllocator, val));
    }

    public static Value int8Value(ArenaAllocator arenaAllocator, Number val) {
        return new Value(initInt8(arenaAllocator, val.byteValue()));
    }

    public static Value int16Value(ArenaAllocator arenaAllocator, Number val) {
        return new Value(initInt16(arenaAllocator, val.shortValue()));
    }

    public static Value int32Value(ArenaAllocator arenaAllocator, Number val) {
        return new Value(initInt32(arenaAllocator, val.intValue()));
    }

    public static Value int64Value(ArenaAllocator arenaAllocator, Number val) {
        return new Value(initInt64(arenaAllocator, val.longValue()));
    }

    public static Value stringValue(ArenaAllocator arenaAllocator, String val) {
        return new Value(initString(arenaAllocator, val));
    }

    public static Value nullValue(ArenaAllocator arenaAllocator) {
        return new Value(initEmpty(arenaAllocator));
    }

    public native byte[] getBinary();
    public native boolean getBoolean();
    public native short getByte();

    public Calendar getDatetime() {
        // Both kinds of datetime are read through the same native getter.
        return getDatetimeOffset();
    }

    public static String dateTimeoffsetToString(Calendar calendar) {
        // getOffset includes daylight saving time, so for example a summer UTC+1 zone gives
        // +02:00.
        int totalOffsetMS = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
        // Integer division truncates toward zero, so an offset of -5:30 (-19800000 ms) gives
        // offsetHours -5, a remainder of -1800000 ms and offsetMinutes -30.
        int offsetHours = (int) (totalOffsetMS / MILLISECONDS_PER_HOUR);
        int remainingOffsetMS = totalOffsetMS - (offsetHours * MILLISECONDS_PER_HOUR);
        int offsetMinutes = (int) remainingOffsetMS / MILLISECONDS_PER_MINUTE;

        // The sign comes from the hour part and both magnitudes are made absolute, so the example
        // above prints -05:30.
        return String.format(Locale.US, DATETIME_OFFSET_FORMAT, calendar,
                offsetHours < 0 ? "-" : "+", Math.abs(offsetHours), Math.abs(offsetMinutes));
    }

    public static String dateTimeToString(Calendar calendar) {
        return String.format(Locale.US, DATETIME_FORMAT, calendar);
    }


    /**
     *  Contruct an Calendar from the parts of the store format of a datetimeoffset
     * @param year
     * @param monthZeroIndexed
     * @param dayOfMonth
     * @param hourOfDay
     * @param minute
     * @param second
     * @param millisecond
     * @param offsetMinutes
     * @return the constructed calendar
     */
    public static Calendar partsToDateTimeoffset(int year, int monthZeroIndexed, int dayOfMonth, int hourOfDay, int minute, int second, long millisecond, int offsetMinutes) {
        // Builds a custom zone ID from the offset: -330 gives GMT-5:30, 90 gives GMT+1:30, and 0
        // leaves plain GMT.
        String timeZoneId = "GMT";
        if (offsetMinutes != 0) {
            timeZoneId += (offsetMinutes < 0 ? "-" : "+") ;
            offsetMinutes = Math.abs(offsetMinutes);
            timeZoneId += String.valueOf(offsetMinutes / 60);
            timeZoneId += ":";
            timeZoneId += String.format(Locale.US, "%02d", offsetMinutes % 60);
        }

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId));
        // Clearing first drops the current time that getInstance fills in, so fields not set below
        // are zero instead of now.
        calendar.clear();
        calendar.set(year, monthZeroIndexed, dayOfMonth, hourOfDay, minute, second);
        // The argument is divided by 1000 and truncated, so 123456 sets 123 milliseconds.
        calendar.set(Calendar.MILLISECOND, (int)(millisecond / 1000));
        return calendar;
    }

    public native Calendar getDatetimeOffset();
    public native double getDouble();
    public native float getFloat();
    public native String getGuid();
    public native short getInt16();
    public native int getInt32();
    public native long getInt64();
    public native byte getInt8();
    public native String getString();
    public native ValueType getType();
    public native boolean isNegative();
    public native boolean isNull();

    /**
     * Each init call returns the new native handle that the matching factory wraps in a Value.
     */
    private static native long initBinary(ArenaAllocator arenaAllocator, byte[] bytes);
    private static native long initBoolean(ArenaAllocator arenaAllocator, boolean value);
    private static native long initByte(ArenaAllocator arenaAllocator, byte value);
    private static native long initDouble(ArenaAllocator arenaAllocator, double value);
    private static native long initEmpty(ArenaAllocator arenaAllocator);
    private static native long initFloat(ArenaAllocator arenaAllocator, float value);
    private static native long initGuid(ArenaAllocator arenaAllocator, String val);
    private static native long initInt16(ArenaAllocator arenaAllocator, short value);
    private static native long initInt32(ArenaAllocator arenaAllocator, int value);
    private static native long initInt64(ArenaAllocator arenaAllocator, long value);
    private static native long initInt8(ArenaAllocator arenaAllocator, byte value);
    private static native long initString(ArenaAllocator arenaAllocator, String value);
}
