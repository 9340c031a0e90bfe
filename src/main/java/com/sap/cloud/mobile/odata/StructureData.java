/*
 * Holds one DataValue slot per property in a fixed-size array addressed by position. Slots start
 * as null, and an index outside 0 to length - 1 throws an ArrayIndexOutOfBoundsException.
 */
package com.sap.cloud.mobile.odata;

public class StructureData
{
    public StructureData(int numberOfProperties)
    {
        _buffer = new DataValue[numberOfProperties];
    }

    public final DataValue get(int index)
    {
        return _buffer[index];
    }

    public final int length()
    {
        return _buffer.length;
    }

    public final void set(int index, DataValue value)
    {
        _buffer[index] = value;
    }

    private DataValue[] _buffer;


    public static final StructureData empty = new StructureData(0);
}
