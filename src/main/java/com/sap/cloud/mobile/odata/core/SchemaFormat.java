package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Contains the formatting and parsing of schema data type values.
 *
 * @hide
 */
public abstract class SchemaFormat {

    // JSON

    /**
     * Formats a JSON boolean value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     */
    public static String formatBoolean(boolean arg) {
        return arg ? "true" : "false";
    }

    /**
     * Formats a JSON byte value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     */
    public static String formatByte(byte arg) {
        return formatInt(arg);
    }

    /**
     * Formats a JSON decimal value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     */
    public static String formatDecimal(BigDecimal arg) {
        return arg.toPlainString();
    }

    /**
     * Formats a JSON double value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     */
    public static String formatDouble(double arg) {
        // Whole numbers in this range print without an exponent, so 3.0 becomes "3" rather than
        // exponential form; the range check keeps the int cast from truncating large values.
        if (arg >= -999.0 && arg <= 999.0) {
            int i = (int)arg;
            if ((double)i == arg) {
                return formatInt(i);
            }
        }
        // NaN and the infinities are spelled out here because the exponential formatter is not
        // used for them.
        if (DoubleFunction.isNaN(arg)) {
            return "NaN";
        }
        if (DoubleFunction.isInfinite(arg)) {
            return arg < 0.0 ? "-Infinity" : "Infinity";
        }
        // Dropping a trailing "e+0" leaves values with a zero exponent as a plain mantissa, for
        // example "1.5e+0" becomes "1.5".
        return StringFunction.removeSuffix(DoubleFunction.toExponential(arg), "e+0");
    }

    /**
     * Formats a JSON float value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     */
    public static String formatFloat(float arg) {
        // Same rule as formatDouble: whole floats in this range print as integers, and the range
        // keeps the int cast exact.
        if (arg >= -999.0F && arg <= 999.0F) {
            int i = (int)arg;
            if ((float)i == arg) {
                return formatInt(i);
            }
        }
        if (FloatFunction.isNaN(arg)) {
            return "NaN";
        }
        if (FloatFunction.isInfinite(arg)) {
            return arg < 0.0F ? "-Infinity" : "Infinity";
        }
        return StringFunction.removeSuffix(FloatFunction.toExponential(arg), "e+0");
    }

    /**
     * Formats a JSON integer value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     */
    public static String formatInt(int arg) {
        return String.valueOf(arg);
    }

    /**
     * Formats a JSON integer value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     */
    public static String formatInteger(BigInteger arg) {
        return arg.toString();
    }

    /**
     * Formats a JSON long value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     */
    public static String formatLong(long arg) {
        return String.valueOf(arg);
    }

    /**
     * Formats a JSON short value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     */
    public static String formatShort(short arg) {
        return formatInt(arg);
    }

    /**
     * Formats a JSON unsigned byte value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     * @throws FormatException when the parameter is out of range.
     */
    public static String formatUnsignedByte(int arg) {
        if (arg < 0 || arg > 255) {
            throw FormatException.badFormat("unsignedByte", IntFunction.toString(arg));
        }
        // The range check above guarantees arg is 0 to 255, so the added offset and mask leave it
        // unchanged.
        return formatInt((arg + 0x100) & 0xFF);
    }

    /**
     * Formats a JSON unsigned short value.
     *
     * @param arg is the value to be formatted.
     * @return is the corresponding JSON string.
     * @throws FormatException when the parameter is out of range.
     */
    public static String formatUnsignedShort(int arg) {
        if (arg < 0 || arg > 0xFFFF) {
            throw FormatException.badFormat("unsignedShort", IntFunction.toString(arg));
        }
        // The range check above guarantees arg is 0 to 0xFFFF, so the added offset and mask leave
        // it unchanged.
        return formatInt((arg + 0x10000) & 0xFFFF);
    }

    // Tests whether s is a JSON boolean string.
    public static Boolean parseBoolean(String s) {
        if (StringOperator.equal(s, "true")) {
            return true;
        }
        if (StringOperator.equal(s, "false")) {
            return false;
        }
        return null;
    }

    // Tests whether s is a JSON byte string.
    public static Byte parseByte(String s) {
        return NumberParser.parseByte(s);
    }

    // Tests whether s is a JSON decimal string.
    public static BigDecimal parseDecimal(String s) {
        // Strings that are not decimals return null; an exception from the constructor after this
        // check is raised as FormatException instead.
        if (!NumberParser.isDecimal(s)) {
            return null;
        }
        try {
            return new BigDecimal(s);
        }
        catch (Exception ex) {
            Ignore.valueOf_any(ex);
            throw FormatException.badFormat("decimal", s);
        }
    }

    // Tests whether s is a JSON double string.
    public static Double parseDouble(String s) {
        // Any parse failure, including a null argument, is reported as a null return.
        try {
            return Double.parseDouble(s);
        }
        catch (Exception ex) {
            Ignore.valueOf_any(ex);
            return null;
        }
    }

    // Parses s as a number in exponential notation, returning null when it is not valid.
    public static BigDecimal parseExponentialDecimal(String s) {
        int n = s.length();
        int i;
        int k = 0;
        int p = -1;
        // This scan counts coefficient characters up to the exponent marker; p records the
        // position of the decimal point, or -1 when there is none.
        for (i = 0; i < n; ++i) {
            char c = s.charAt(i);
            if (c == 'e' || c == 'E') {
                break;
            }
            if (c == '.') {
                p = k;
            }
            ++k;
        }
        if (i == n) {
            return parseDecimal(s);
        }
        String coefficient = StringFunction.slice(s, 0, i);
        // A trailing marker with no exponent digits, as in "1e", is rejected.
        if (++i == n) {
            return null;
        }
        char c = s.charAt(i);
        char exponentSign;
        if (c == '+' || c == '-') {
            exponentSign = c;
            if (++i == n) {
                return null;
            }
        }
        else {
            exponentSign = '+';
        }
        c = s.charAt(i);
        // A second sign, as in "1e+-2", is rejected.
        if (c == '+' || c == '-') {
            return null;
        }
        Integer exponent = parseInt(StringFunction.slice(s, i));
        if (exponent == null) {
            return null;
        }
        int x = NullableInt.getValue(exponent);
        // Limits the size of the expanded number.
        if (x > 5000) {
            return null;
        }
        if (exponentSign == '-') {
            x = -x;
        }
        if (x == 0) {
            return parseDecimal(coefficient);
        }
        int m = coefficient.length();
        // q is where the decimal point lands once it is shifted x places. For example, "1.25e2"
        // gives p=1, x=2, q=3, which yields "125".
        int q = x + (p == -1 ? m : p);
        int d = m > 0 && (coefficient.charAt(0) == '-' || coefficient.charAt(0) == '+') ? 1 : 0;
        int j = 0;
        CharBuffer buffer = new CharBuffer(x + m);
        // A point at or before the first digit needs a "0." prefix and leading zeros. For example,
        // "1.5e-2" gives q=-1, which yields "0.015". Setting q to MIN_VALUE stops a second point
        // being added later.
        if (q <= d) {
            if (d == 1) {
                buffer.add(coefficient.charAt(0));
            }
            buffer.append("0.");
            while (q < d) {
                buffer.add('0');
                ++q;
            }
            q = Integer.MIN_VALUE;
            j = d;
        }
        k = 0;
        for (i = j; i < m; ++i) {
            c = coefficient.charAt(i);
            if (c != '.') {
                if (k == q) {
                    buffer.add('.');
                    ++k;
                }
                buffer.add(c);
                ++k;
            }
        }
        // Pads zeros when the shift goes past the last digit. For example, "1.5e3" gives q=4,
        // which yields "1500".
        while (k < q) {
            buffer.add('0');
            ++k;
        }
        return parseDecimal(buffer.toString());
    }

    // Parses s as an integer in exponential notation, returning null when it is not valid or not integral.
    public static BigInteger parseExponentialInteger(String s) {
        BigDecimal parsedArg2 = parseExponentialDecimal(s);
        if (parsedArg2 == null) {
            return null;
        }
        // Only values with no fractional part are returned; floor changes any other value, so the
        // equality test fails and null is returned.
        BigDecimal converted = DecimalMath.floor(parsedArg2);
        return DecimalOperator.equal(parsedArg2, converted) ? parseInteger(DecimalFunction.toString(converted)) : null;
    }

    // Tests whether s is a JSON float string.
    public static Float parseFloat(String s) {
        try {
            return Float.parseFloat(s);
        }
        catch (Exception ex) {
            Ignore.valueOf_any(ex);
            return null;
        }
    }

    // Tests whether s is a JSON integer string.
    public static Integer parseInt(String s) {
        return NumberParser.parseInt(s);
    }

    // Tests whether s is a JSON integer string.
    public static BigInteger parseInteger(String s) {
        // A non-integer string gives null, while a constructor failure after this check throws
        // FormatException.
        if (!NumberParser.isInteger(s)) {
            return null;
        }
        try {
            return new BigInteger(s);
        }
        catch (Exception ex) {
            Ignore.valueOf_any(ex);
            throw FormatException.badFormat("integer", s);
        }
    }

    // Tests whether s is a JSON long string.
    public static Long parseLong(String s) {
        return NumberParser.parseLong(s);
    }

    // Tests whether s is a JSON short string.
    public static Short parseShort(String s) {
        return NumberParser.parseShort(s);
    }

    // Tests whether s is a JSON unsigned byte string.
    public static Integer parseUnsignedByte(String s) {
        Integer temp = parseInt(s);
        // Out-of-range integers give null rather than an exception.
        if (temp != null && 0 <= NullableInt.getValue(temp) && NullableInt.getValue(temp) <= 0xFF) {
            return temp;
        }
        return null;
    }

    // Tests whether s is a JSON unsigned short string.
    public static Integer parseUnsignedShort(String s) {
        Integer temp = parseInt(s);
        if (temp != null && 0 <= NullableInt.getValue(temp) && NullableInt.getValue(temp) <= 0xFFFF) {
            return temp;
        }
        return null;
    }

    // OData v4

    // Returns a string in canonical exponential format: no plus sign and no leading zeros in the exponent,
    // and no trailing zero digits in the mantissa.
    static String prettyExponential(String s) {
        int p = s.length();
        int q = p; // Index of the e character, or the length when there is none.
        int r = -1; // Index of the first non-zero exponent digit.
        String z = "+"; // The exponent sign.
        // Finds the exponent marker, keeps a minus sign, and skips the sign and leading exponent
        // zeros. The loop expects at least one character after the marker.
        for (int i = 0; i < p; ++i) {
            char c = s.charAt(i);
            if (c == 'e' || c == 'E') {
                q = i;
                int k = i + 1;
                c = s.charAt(k);
                if (c == '+') {
                    r = k + 1;
                }
                else if (c == '-') {
                    z = "-";
                    r = k + 1;
                }
                else {
                    r = k;
                }
                for (k = r; k < p; ++k) {
                    if (s.charAt(k) != '0') {
                        break;
                    }
                }
                r = k;
                break;
            }
        }
        int i = q;
        // Trims trailing mantissa zeros and a bare ".0". For example, "1.500e+03" becomes "1.5e3",
        // and "2.0e0" becomes "2e0".
        while (i > 1 && s.charAt(i - 1) == '0') {
            if (s.charAt(i - 2) == '.') {
                i -= 2;
                break;
            }
            --i;
        }
        q = i;
        // An exponent made only of zeros ends as "0".
        return CharBuffer.join4(StringFunction.slice(s, 0, q), "e", z, r < p ? StringFunction.slice(s, r) : "0");
    }

    /**
     * Tests whether s is a JSON boolean - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return true when s is "true".
     * @throws FormatException when the parse fails.
     */
    public static boolean toBoolean(String s) {
        Boolean b = parseBoolean(s);
        if (b == null) {
            throw FormatException.badFormat("boolean");
        }
        return NullableBoolean.getValue(b);
    }

    /**
     * Tests whether s is a JSON byte - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return the corresponding byte value.
     * @throws FormatException when the parse fails.
     */
    public static byte toByte(String s) {
        Byte b = parseByte(s);
        if (b == null) {
            throw FormatException.badFormat("byte");
        }
        return NullableByte.getValue(b);
    }

    /**
     * Tests whether s is a JSON decimal - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return the corresponding BigDecimal value.
     * @throws FormatException when the parse fails.
     */
    public static BigDecimal toDecimal(String s) {
        BigDecimal d = parseDecimal(s);
        if (d == null) {
            throw FormatException.badFormat("decimal");
        }
        return d;
    }

    /**
     * Tests whether s is a JSON double - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return the corresponding double value.
     * @throws FormatException when the parse fails.
     */
    public static double toDouble(String s) {
        Double d = parseDouble(s);
        if (d == null) {
            throw FormatException.badFormat("double");
        }
        return NullableDouble.getValue(d);
    }

    /**
     * Tests whether s is a JSON float - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return the corresponding float value.
     * @throws FormatException when the parse fails.
     */
    public static float toFloat(String s) {
        Float x = parseFloat(s);
        if (x == null) {
            throw FormatException.badFormat("float");
        }
        return NullableFloat.getValue(x);
    }

    /**
     * Tests whether s is a JSON int - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return the corresponding int value.
     * @throws FormatException when the parse fails.
     */
    public static int toInt(String s) {
        Integer x = parseInt(s);
        if (x == null) {
            throw FormatException.badFormat("int");
        }
        return NullableInt.getValue(x);
    }

    /**
     * Tests whether s is a JSON integer - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return the corresponding integer value.
     * @throws FormatException when the parse fails.
     */
    public static BigInteger toInteger(String s) {
        BigInteger i = parseInteger(s);
        if (i == null) {
            throw FormatException.badFormat("integer");
        }
        return i;
    }

    /**
     * Tests whether s is a JSON long - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return the corresponding long value.
     * @throws FormatException when the parse fails.
     */
    public static long toLong(String s) {
        Long l = parseLong(s);
        if (l == null) {
            throw FormatException.badFormat("long");
        }
        return NullableLong.getValue(l);
    }

    /**
     * Tests whether s is a JSON short - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return the corresponding short value.
     * @throws FormatException when the parse fails.
     */
    public static short toShort(String s) {
        Short h = parseShort(s);
        if (h == null) {
            throw FormatException.badFormat("short");
        }
        return NullableShort.getValue(h);
    }

    /**
     * Tests whether s is a JSON unsigned byte value - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return the corresponding value.
     * @throws FormatException when the parse fails.
     */
    public static int toUnsignedByte(String s) {
        Integer x = parseUnsignedByte(s);
        if (x == null) {
            throw FormatException.badFormat("unsignedByte");
        }
        return NullableInt.getValue(x);
    }

    /**
     * Tests whether s is a JSON unsigned short value - throws {@link FormatException} on failure.
     *
     * @param s is the string to be tested.
     * @return the corresponding value.
     * @throws FormatException when the parse fails.
     */
    public static int toUnsignedShort(String s) {
        Integer x = parseUnsignedShort(s);
        if (x == null) {
            throw FormatException.badFormat("unsignedShort");
        }
        return NullableInt.getValue(x);
    }
}
