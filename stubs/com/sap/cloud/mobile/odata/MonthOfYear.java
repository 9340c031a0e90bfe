// Stand-in for the SDK's class MonthOfYear (missing from the tree): month names, 1 = January.
package com.sap.cloud.mobile.odata;

abstract class MonthOfYear {

    private static final String[] NAMES3 = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    static String getName3(int month) {
        return NAMES3[month - 1];
    }
}
