package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.StringFunction;

import java.sql.Timestamp;

/**
 * Internal APIs to support applications that use the SQL storage provider.
 */
public abstract class SQLInternal {

    /**
     * Offset added before truncating milliseconds to whole seconds, so that
     * values before the epoch are rounded down rather than towards zero.
     */
    static private final long FARAWAY = 100000000000000L;


    /**
     * Convert a {@code GlobalDateTime} to a {@code Timestamp} value.
     * @param value the {@code GlobalDateTime}
     * @return the {@code Timestamp}
     */
    public static Timestamp timestampFromGlobal(final GlobalDateTime value) {
        long millis = GlobalDateTime.toMillis(value);
        Timestamp result = new Timestamp(millis);
        // setNanos replaces the whole fractional second, including the milliseconds already taken
        // from millis.
        result.setNanos(value.getNano());
        return result;
    }

    /**
     * Convert a {@code LocalDateTime} to a {@code Timestamp} value.
     * @param value the {@code LocalDateTime}
     * @return the {@code Timestamp}
     */
    public static Timestamp timestampFromLocal(final LocalDateTime value) {
        long millis = LocalDateTime.toMillis(value);
        Timestamp result = new Timestamp(millis);
        result.setNanos(value.getNano());
        return result;
    }

    /**
     * Convert a string representation of a {@code GlobalDateTime} to a
     * {@code GlobalDateTime} value.
     * @param value the {@code GlobalDateTime}, represented as a String (with
     * a space delimiting the date and time, instead of the letter {@code T})
     * @return the {@code GlobalDateTime}
     */
    public static GlobalDateTime timestampToGlobal(final String value) {
        // Only the first space is replaced, turning "2020-01-02 03:04:05" into ISO form
        // "2020-01-02T03:04:05".
        String js8859 = StringFunction.replaceFirst(value, " ", "T");
        LocalDateTime local = LocalDateTime.parse(js8859);
        // The parsed local value is interpreted with a zero offset.
        GlobalDateTime result = local == null ? null : local.toGlobal(0);
        if (result == null) {
            // The message is the T-form text that failed to parse.
            throw new IllegalArgumentException(js8859);
        }
        return result;
    }

    /**
     * Convert a {@code Timestamp} value to a {@code GlobalDateTime}.
     * @param timestamp the value
     * @return the {@code GlobalDateTime}
     */
    public static GlobalDateTime timestampToGlobal(final Timestamp timestamp) {
        long millis = timestamp.getTime();
        int nanos = timestamp.getNanos();

        // Worked example for -1500 ms: +FARAWAY gives 99999999998500, integer division and
        // multiplication give 99999999998000, and -FARAWAY gives -2000. Plain truncation would
        // give -1000. This holds for millis down to -FARAWAY.
        millis += FARAWAY;
        millis /= 1000L;
        millis *= 1000L;
        millis -= FARAWAY;

        GlobalDateTime result = GlobalDateTime.ofMillis(millis);
        // getNanos already contains the millisecond fraction, which is why millis was cut to whole
        // seconds above; adding nanos restores it without counting it twice.
        if (nanos != 0) {
            result = result.plusNanos(nanos);
        }
        return result;
    }

    /**
     * Convert a string representation of a {@code LocalDateTime} to a
     * {@code LocalDateTime} value.
     * @param value the {@code LocalDateTime}, represented as a String (with
     * a space delimiting the date and time, instead of the letter {@code T})
     * @return the {@code LocalDateTime}
     */
    public static LocalDateTime timestampToLocal(final String value) {
        String js8859 = StringFunction.replaceFirst(value, " ", "T");
        LocalDateTime result = LocalDateTime.parse(js8859);
        if (result == null) {
            throw new IllegalArgumentException(js8859);
        }
        return result;
    }

    /**
     * Convert a {@code Timestamp} value to a {@code LocalDateTime} value.
     * @param timestamp the value
     * @return the {@code LocalDateTime}
     */
    public static LocalDateTime timestampToLocal(final Timestamp timestamp) {
        long millis = timestamp.getTime();
        int nanos = timestamp.getNanos();

        // Same whole-second rounding as in timestampToGlobal(Timestamp); for example, -1500 ms
        // becomes -2000.
        millis += FARAWAY;
        millis /= 1000L;
        millis *= 1000L;
        millis -= FARAWAY;

        LocalDateTime result = LocalDateTime.ofMillis(millis);
        if (nanos != 0) {
            result = result.plusNanos(nanos);
        }
        return result;
    }

    /**
     * Inject an exception that will be thrown.
     * @param database the database provider
     * @param testId optional identifier indicating what is being tested
     * @param dex the exception to be thrown
     */
    public static void injectException(SQLDatabaseProvider database, final String testId, final DataException dex) {
        // The provider stores the exception and throws it later; nothing is thrown here.
        database.injectException(testId, dex);
    }

}
