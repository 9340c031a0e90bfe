package com.sap.cloud.mobile.odata;

/**
 * StreamDataType is a set of data types used to represent streams of data.
 */
abstract class StreamDataType {

    /**
     * A stream of binary data.
     */
    public static final DataType BYTE_STREAM = DataType.newType(52, "ByteStream");

    /**
     * A stream of character data.
     */
    public static final DataType CHAR_STREAM = DataType.newType(53, "CharStream");

    /**
     * A stream of binary data defined with delta-based streaming.
     */
    public static final DataType DELTA_STREAM = DataType.newType(54, "DeltaStream");

    /**
     * A reference to a stream of data.
     */
    public static final DataType STREAM_LINK = DataType.newType(55, "StreamLink");

}
