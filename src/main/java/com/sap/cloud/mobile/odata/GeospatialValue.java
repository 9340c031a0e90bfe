/*
 * Declares the SRS code and name accessors that every geospatial value must supply.
 */
package com.sap.cloud.mobile.odata;

public abstract class GeospatialValue extends DataValue
{
    public abstract int getSrsCode();

    public abstract String getSrsName();

    public abstract void setSrsCode(int value);

    public abstract void setSrsName(String value);
}
