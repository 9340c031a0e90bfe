// Stand-in for the SDK's class DayOfWeek (missing from the tree): weekday names, 1 = Monday as in
// HttpDateTime.
package com.sap.cloud.mobile.odata;

abstract class DayOfWeek {

    private static final String[] NAMES3 = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    static String getName3(int day) {
        return NAMES3[day - 1];
    }
}
