/*
 * Wraps a fixed-length Property array whose constructor fills every slot with the same value
 * reference. get, set and length delegate straight to the array, so an out-of-range position
 * throws ArrayIndexOutOfBoundsException.
 */
package com.sap.cloud.mobile.odata;

/**
 * An array of property.
 */
public class PropertyArray {
    private Property[] _buffer;

    public PropertyArray(int length, Property value) {
        Property[] buffer = new Property[length];
        for (int i = 0; i < length; ++i) {
            buffer[i] = value;
        }
        _buffer = buffer;
    }

    public final Property get(int position) {
        return _buffer[position];
    }

    public final int length() {
        return _buffer.length;
    }

    public final void set(int position, Property value) {
        _buffer[position] = value;
    }

    public static final PropertyArray empty = new PropertyArray(0,new Property());
}
