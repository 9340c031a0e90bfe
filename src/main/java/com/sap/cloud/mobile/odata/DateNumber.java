/*
 * Converts between calendar dates and a day count whose years start on March 1, so January and
 * February belong to the previous counted year. fromFields and toLocalDate invert each other, and
 * daysInMonth applies the Gregorian leap rule.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;

abstract class DateNumber {
    public static LocalDate toLocalDate(long dateNumber) {
        // Estimates the year by dividing by 365.2425 days, then steps back one year if that
        // overshoots; 730485 gives year 2000 with dayOfYear 0.
        long year = (10000L * dateNumber + 14780L) / 3652425L;
        long dayOfYear = dateNumber - (year * 365L + year / 4L - year / 100L + year / 400L);
        if (dayOfYear < 0L) {
            year -= 1L;
            dayOfYear = dateNumber - (365L * year + year / 4L - year / 100L + year / 400L);
        }

        // months are counted from March
        long mi = (100L * dayOfYear + 52L) / 3060L;
        // mi is the month counted from March, and mm/12 moves January and February into the next
        // calendar year; dayOfYear 0 yields March 1.
        long mm = 2L + mi;
        long month = mm % 12L + 1L;

        return LocalDate.of((int)(year + mm / 12L), (int)month, (int)(dayOfYear - (mi * 306L + 5L) / 10L + 1L));

    } 

    public static long fromFields(int year, int month, int day) {
        // January and February map to 10 and 11 and take one off the year; year 2000, month 3, day
        // 1 yields 730485.
        int m12 = (month + 9) % 12;
        int yy = year - m12 / 10;
        
        return 365L*yy + yy/4 + (yy/400 - yy/100) + ((m12*306 + 5) / 10) + (day - 1);
    }

    public static int daysInMonth(int year, int month) {
        Assert.isTrue(month >= 1 && month <= 12,
                "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/calendar/DateNumber.xs:20:9");
        switch (month) {
            case 1: // Jan
            case 3: // Mar
            case 5: // May
            case 7: // Jul
            case 8: // Aug
            case 10: // Oct
            case 12: return 31;
            default: break;
        }

        switch (month) {
            case 4: // Apr
            case 6: // June
            case 9: // Sept
            case 11: return 30;
            case 2: break;
            default: return 0;
        }
        if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
            return 29;
        }
        else {
            return 28;
        }

    }

    public static final double JULIAN_DAY_2000 = 1_721_119.5;
}
