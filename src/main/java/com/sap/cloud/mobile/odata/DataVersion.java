package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.DoubleFunction;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * A representation of the version of the OData protocol supported by a service.
 */
public abstract class DataVersion {

    /**
     * Version 1.0 of the OData protocol.
     */
    public static final int ODATA_V1 = 100;

    /**
     * Version 2.0 of the OData protocol.
     */
    public static final int ODATA_V2 = 200;

    /**
     * Version 3.0 of the OData protocol.
     */
    public static final int ODATA_V3 = 300;

    /**
     * Version 4.0 of the OData protocol.
     */
    public static final int ODATA_V4 = 400;

    /**
     * Version 4.01 of the OData protocol.
     */
    public static final int ODATA_V4_01 = 401;

    /**
     * Return the text form of a version number scaled by 100.
     */
    public static String asText(int value) {
        // The version is divided by 100, given two decimals, and then one trailing "0" is removed:
        // 401 gives "4.01", 400 gives "4.0", 200 gives "2.0".
        return StringFunction.removeSuffix((DoubleFunction.toFixed ((double)value / 100.0,2)),"0");
         }
    /**
     * Return the OData version enumeration value for version if a value enumeration exists.
     *
     * Otherwise return the floating-point number as an integer scaled by 100.
     */

    public static int parse(String version) {
        // Truncates toward zero after scaling, so "4.01" gives 401 and "4.0" gives 400; inexact
        // double results may round down.
        return (int) (100.0 * SchemaFormat.toDouble(version));
       


    }
}
