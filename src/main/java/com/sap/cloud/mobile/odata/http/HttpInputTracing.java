/*
 * Extends the byte counter so that each byte read is also collected in a trace buffer and written
 * to a Logger as hex dump lines through HttpTraceContent.traceData. Collected bytes are flushed
 * whenever the shared count reaches a multiple of 20, and any leftover bytes are flushed when the
 * wrapped stream returns -1.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.MutableLong;

/**
 * Provides tracing capabilities to input operations
 */
class HttpInputTracing extends HttpInputCounter {
    private Logger logger_;
    private final Logger getLogger() { return (Logger) CheckProperty.isDefined(this, "logger", logger_); }
    private final void setLogger(Logger logger) { logger_ = logger; }

    private ByteBuffer trace_ = new ByteBuffer();
    final ByteBuffer getTrace() { return trace_; }
    final void setTrace(ByteBuffer newTrace) { trace_ = newTrace; }

    public int readByte() {
        ByteStream input = getInput();
        ByteBuffer trace = getTrace();
        int value = input.readByte();
        if (value != -1) {
            final MutableLong count = getCount();
            final Byte b = (byte)value;
            trace.add(b);
            count.add(1);
            // The test uses the shared total, not the buffer length: if the count starts at 15,
            // the fifth byte read here brings it to 20 and a line of only 5 bytes is traced.
            if ((count.getValue() % 20) == 0) {
                HttpTraceContent.traceData(getLogger(), trace);
                trace.clear();
            }
        } else {
            // At end of stream only a non-empty remainder is traced, so repeated -1 reads log
            // nothing more.
            if (trace.getLength() != 0) {
                HttpTraceContent.traceData(getLogger(), trace);
                trace.clear();
            }
        }
        return value;
    }

    public static HttpInputCounter wrapAndTrace(Logger logger, ByteStream in, MutableLong count) {
        return create(in, logger, count);
    }

    private static HttpInputTracing create(ByteStream input, Logger logger, MutableLong count) {
        HttpInputTracing httpInputTracing = new HttpInputTracing();
        httpInputTracing.setInput(input);
        httpInputTracing.setLogger(logger);
        httpInputTracing.setCount(count);
        return httpInputTracing;
    }
}
