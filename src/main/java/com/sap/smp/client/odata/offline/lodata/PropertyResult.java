package com.sap.smp.client.odata.offline.lodata;

//--------------------------------------------------------------------------------------------------------------
//
//  PropertyResult encapsulates the result of a GET complex type property request/response derived from
//  a structure path to the desired property.
//
//
//--------------------------------------------------------------------------------------------------------------


public class PropertyResult {

    /**
     * Native handle for a single property read; this class never frees it.
     */
    private long handle;

    PropertyResult(final long _handle) {
        handle = _handle;
    }

    /**
     * @brief       Get the property object. The value of the property is carried in the associated value object.
     *
     * @return      The requested property.
     */
    public native Property getProperty();

    /**
     * @brief       Get the value object. This has the current value of the property.
     *
     * @return      The requested value.
     */
    public native Value getValue();
}
