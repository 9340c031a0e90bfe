package com.sap.smp.client.odata.offline.lodata;

/**
 * Represents an OData Metadata Property for the Service Metadata.
 */
public class Property {
    /**
     * Metadata wrapper; the native side owns the handle.
     */
    private long handle;

    Property(final long _handle) {
        handle = _handle;
    }

    /**
     * Return the property's ID. This is unique for the store.
     */
    public native int getID();

    /**
     * Returns the property type (Edm type).
     */
    public EdmType getType() {
        // Maps the raw native int to the enum; an unknown id behaves as EdmType.fromID defines.
        return EdmType.fromID(jniGetType());
    }

    private native int jniGetType();

    /**
     * Return property's name.
     */
    public native String getName();

    /**
     * Return the max length of the property.
     */
    public native int getMaxLength();

    /**
     * Return the precision of the property.
     */
    public native int getPrecision();

    /**
     * Return the scale of the property.
     */
    public native int getScale();

    /**
     * is -Nullable of the property.
     */
    public native boolean isNullable();

    /**
     * is Part FKey of the property.
     */
    public native boolean isDependentProperty();
}
