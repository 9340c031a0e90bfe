/*
 * Counts the bytes read through a wrapped ByteStream: readByte forwards to the inner stream and
 * adds one to a caller-supplied MutableLong for each byte returned, so the caller reads the total
 * from its own counter. wrapAndCount sets both the input and the counter before any read.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.MutableLong;

/**
 * Provides statistics of HTTP message data received
 * <p>Tracks and counts HTTP message data bytes received by the network from a remote server.
 */
class HttpInputCounter extends ByteStream {
    private MutableLong count_;
    /**
     * Goes through CheckProperty.isDefined, so the counter must be set before the first read.
     */
    final MutableLong getCount() { return (MutableLong) CheckProperty.isDefined(this, "count", count_); }

    private ByteStream input_;
    final ByteStream getInput() { return (ByteStream) CheckProperty.isDefined(this, "input", input_); }

    public int readByte() {
        int value = getInput().readByte();
        // -1 marks the end of the stream and is not counted.
        if (value != -1) {
            getCount().add(1);
        }
        return value;
    }

    final void setCount(MutableLong newCount) { count_ = newCount; }
    final void setInput(ByteStream newInput) { input_ = newInput; }

    public static HttpInputCounter wrapAndCount(ByteStream in, MutableLong count) {
        return create(in, count);
    }

    private static HttpInputCounter create(ByteStream input, MutableLong count) {
        HttpInputCounter httpInputCounter = new HttpInputCounter();
        httpInputCounter.setInput(input);
        httpInputCounter.setCount(count);
        return httpInputCounter;
    }
}
