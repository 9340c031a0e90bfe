/*
 * An immutable OData duration counted in whole years and months, held as a sign of -1, 0 or 1 plus
 * non-negative year and month counts. Instances come from of, which forces the sign to 0 for a
 * zero duration, or from parse, which reads forms such as "-P1Y2M" and returns null on bad input.
 * Months are not carried into years when stored, so P14M and P1Y2M keep their own fields and text.
 * Comparison and hashing normalize first, which makes those two equal and gives them equal hash
 * codes.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.StringOperator;

/**
 * YearMonthDuration represents a length of time calculated by year and month.
 */
@SuppressWarnings("javadoc")
public class YearMonthDuration extends DataValue
{
    /**
     * The zero duration: of resets its sign to 0, and toString prints it as "P0M".
     */
    static final YearMonthDuration DEFAULT_YEAR_MONTH_DURATION = YearMonthDuration.of(0,0,0);

    private byte _sign = 0;

    private int _years = 0;

    private int _months = 0;

    private YearMonthDuration() {
    }

    public static YearMonthDuration castOptional(DataValue value) {
        return Any_asNullable_data_YearMonthDuration.cast(value);
    }

    public static YearMonthDuration castRequired(DataValue value) {
        return Any_as_data_YearMonthDuration.cast(value);
    }

    public static int compare(YearMonthDuration x, YearMonthDuration y) {
        return x.compareTo(y);
    }

    /**
     * Sign is compared first, so any negative value is less than zero and zero less than any
     * positive. Equal signs compare after normalizing, so P14M equals P1Y2M. For two negative
     * values a larger magnitude compares less.
     */
    public int compareTo(YearMonthDuration rhs) {
        int result = 0;
        // Subtracting signs yields -2 to 2, which orders values of different sign. For example,
        // -P1M against P0M gives -1 - 0 = -1.
        result = this._sign - rhs._sign;
        if (result != 0) {
            return result;
        }
        YearMonthDuration lhs = this.normalize();
        rhs = rhs.normalize();
        // Multiplying by the shared sign reverses the order for negative values. For -P2Y against
        // -P1Y, (2 - 1) * -1 = -1, so the larger magnitude is less. When both values are zero the
        // sign is 0 and so is the result.
        result = (lhs._years - rhs._years) * lhs._sign;
        if (result != 0) {
            return result;
        }
        result = (lhs._months - rhs._months) * lhs._sign;
        return result;
    }

    public static boolean equal(YearMonthDuration x, YearMonthDuration y) {
        // Null-safe: two nulls are equal, and a null is never equal to a value.
        return x != null && y != null ? x.compareTo(y) == 0 : (x == null) == (y == null);
    }

    public boolean equals(Object rhs) {
        return rhs instanceof YearMonthDuration && this.compareTo((YearMonthDuration)rhs) == 0;
    }

    @Override
    public DataType getDataType() {
        return BasicType.YEAR_MONTH_DURATION;
    }

    public int getMonths() {
        return _months;
    }

    public int getSign() {
        return _sign;
    }

    public int getYears() {
        return _years;
    }

    public boolean greaterEqual(YearMonthDuration rhs) {
        return this.compareTo(rhs) >= 0;
    }

    public boolean greaterThan(YearMonthDuration rhs) {
        return this.compareTo(rhs) > 0;
    }

    /**
     * Hashes the normalized string form, so P12M and P1Y, which compare equal, hash the same.
     */
    public int hashCode() {
        String s = this.normalize().toString();
        return PearsonHashing.hashString(s);
    }

    public boolean lessEqual(YearMonthDuration rhs) {
        return this.compareTo(rhs) <= 0;
    }

    public boolean lessThan(YearMonthDuration rhs) {
        return this.compareTo(rhs) < 0;
    }

    public YearMonthDuration normalize() {
        // Carries whole years out of months while keeping the sign. For P1Y14M, months becomes 14
        // % 12 = 2 and years becomes 1 + 14 / 12 = 2, giving P2Y2M.
        int months = this._months % 12;
        int years = this._years + this._months / 12;
        return YearMonthDuration.of(this._sign, years, months);
    }

    public boolean notEqual(YearMonthDuration rhs) {
        return this.compareTo(rhs) != 0;
    }

    public static YearMonthDuration of(int sign, int years, int months) {
        YearMonthDuration result = null;
        // The sign is checked before a zero duration's sign is reset, so of(-1, 0, 0) passes and
        // yields sign 0.
        Assert.isTrue(sign >= -1 && sign <= 1, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/YearMonthDuration.xs:64:9");
        if (years == 0 && months == 0) {
            sign = 0;
        }
        Assert.isTrue(years >= 0, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/YearMonthDuration.xs:70:9");
        Assert.isTrue(months >= 0, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/YearMonthDuration.xs:71:9");
        result = YearMonthDuration.create(months, years, (byte)sign);
        return result;
    }

    public static YearMonthDuration parse(String text) {
        YearMonthDuration result = null;
        catch_0: {
            try {
                DateTimeParser p = DateTimeParser.getInstance("YearMonthDuration", text);
                int sign = 1;
                // A leading '-' gives sign -1, otherwise the sign is 1. of later resets it to 0
                // for "P0M".
                if (p.lookingAt('-')) {
                    sign = -1;
                }
                p.assertNext('P');
                int n1 = p.nextNumberP();
                int n2 = 0;
                // After 'Y' the month group is optional. "P3Y" gives 3 years and 0 months, while
                // "P3Y2M" reads the second number and its 'M'.
                if (p.lookingAt('Y')) {
                    if (p.hasMore()) {
                        n2 = p.nextNumberP();
                        p.assertNext('M');
                    }
                } else {
                    // A single number without 'Y' is taken as months, and 'M' is expected there.
                    p.assertNext('M');
                    n2 = n1;
                    n1 = 0;
                }
                p.assertDone();
                result = YearMonthDuration.of(sign, n1, n2);
            }
            catch (RuntimeException exception) {
                // Any runtime exception in the block is dropped, and parse returns null instead of
                // throwing.
                Ignore.valueOf_error(exception);
                break catch_0;
            }
        }
        return result;
    }

    /**
     * Unlike static_notEqual and equal, this and the other static comparisons call compareTo on x
     * directly, so a null argument throws NullPointerException.
     */
    public static boolean static_greaterEqual(YearMonthDuration x, YearMonthDuration y) {
        return x.compareTo(y) >= 0;
    }

    public static boolean static_greaterThan(YearMonthDuration x, YearMonthDuration y) {
        return x.compareTo(y) > 0;
    }

    public static boolean static_lessEqual(YearMonthDuration x, YearMonthDuration y) {
        return x.compareTo(y) <= 0;
    }

    public static boolean static_lessThan(YearMonthDuration x, YearMonthDuration y) {
        return x.compareTo(y) < 0;
    }

    public static boolean static_notEqual(YearMonthDuration x, YearMonthDuration y) {
        return x != null && y != null ? x.compareTo(y) != 0 : (x == null) != (y == null);
    }

    /**
     * Zero fields are left out, so "P1Y" and "P2M" print one group each, and a bare "P" becomes
     * "P0M". Fields print as stored, not normalized, so P14M stays "P14M".
     */
    public String toString() {
        String result = null;
        CharBuffer buf = new CharBuffer();
        if (this._sign == -1) {
            buf.add('-');
        }
        buf.add('P');
        int n = this._years;
        if (n != 0) {
            String s = IntFunction.toString(n);
            buf.append(s);
            buf.add('Y');
        }
        n = this._months;
        if (n != 0) {
            String s = IntFunction.toString(n);
            buf.append(s);
            buf.add('M');
        }
        result = buf.toString();
        if (StringOperator.equal(result, "P") || StringOperator.equal(result, "-P")) {
            result = "P0M";
        }
        return result;
    }

    /**
     * Takes months, years, sign, which is the reverse of the order used by of.
     */
    private static YearMonthDuration create(int months, int years, byte sign) {
        YearMonthDuration result = new YearMonthDuration();
        result._months = months;
        result._years = years;
        result._sign = sign;
        return result;
    }
}
