package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.core.Base16Binary;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.ByteFunction;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Logger;

/**
 * Common HTTP trace output routines.
 *
 */
abstract class HttpTraceContent {
    private static final int DATA_LINE_WIDTH = 20;

    private static final char DOT = '.';

    /**
     * Conditionally trace a data chunk.
     *
     * <p>Data is traced in lines of <code>DATA_LINE_WIDTH</code> bytes; a shorter remainder
     * is kept in <code>accumulated</code>, unless <code>data</code> is <code>null</code>,
     * in which case the remainder is traced as well.
     *
     * @param logger the log to which output is traced.
     *
     * @param accumulated the data accumulated and not yet output.
     *
     * @param data the current chunk of data to trace, or <code>null</code> when complete.
     *
     */
    public static void traceChunk(Logger logger, ByteBuffer accumulated, byte[] data) {
        boolean isCompleted = data == null;
        if (data != null) {
            accumulated.append(data);
        }
        int startIndex = 0;
        int length = accumulated.getLength();
        int endIndex = startIndex + DATA_LINE_WIDTH;
        // Whole lines are emitted while a full DATA_LINE_WIDTH window fits. With 45 bytes, lines
        // cover 0-19 and 20-39, and 5 bytes remain.
        while (endIndex <= length) {
            ByteBuffer chunkBuffer = new ByteBuffer(DATA_LINE_WIDTH);
            chunkBuffer.append(accumulated.getRange(startIndex, endIndex));
            traceData(logger, chunkBuffer);
            startIndex = endIndex;
            endIndex = startIndex + DATA_LINE_WIDTH;
        }
        if (startIndex < length) {
            ByteBuffer chunkBuffer = new ByteBuffer(length - startIndex);
            chunkBuffer.append(accumulated.getRange(startIndex, length));
            // accumulated is cleared before the remainder is copied back, so after the call it
            // holds only the unsent tail of less than one line.
            accumulated.clear();
            if (isCompleted) {
                traceData(logger, chunkBuffer);
                accumulated.clear();
            } else {
                byte[] remaining = chunkBuffer.toBinary();
                accumulated.append(remaining);
            }
        } else {
            accumulated.clear();
        }
    }

    /**
     * Stream the data to the given log, formatted in traditional hex style.
     *
     * <p>Each traced line shows up to <code>DATA_LINE_WIDTH</code> bytes.
     *
     * @param logger the log to which output is traced.
     *
     * @param data the binary data to be output.
     *
     */
    public static void traceData(Logger logger, ByteBuffer data) {
        CharBuffer hexChars = new CharBuffer(DATA_LINE_WIDTH * 2);
        CharBuffer asciiChars = new CharBuffer(DATA_LINE_WIDTH);
        int remaining = data.getLength();
        int i;
        for (i = 0; i < remaining; i++) {
            int dataByte = ByteFunction.toUnsigned(data.get(i));
            // Each byte becomes two hex digits, high nibble first; 0x4F prints as "4F". A space
            // follows every fourth byte.
            char low = Base16Binary.getIntAsChar(dataByte % 16);
            char high = Base16Binary.getIntAsChar(dataByte / 16);
            hexChars.add(high);
            hexChars.add(low);
            if (i % 4 == 3) {
                hexChars.add(' ');
            }
            // Control bytes and bytes from 127 upward are shown as dots so that the text column
            // stays printable.
            if (dataByte < 32 || dataByte >= 127) {
                asciiChars.add(DOT);
            } else {
                char dataChar = (char)dataByte;
                asciiChars.add(dataChar);
            }
            if (asciiChars.getLength() == DATA_LINE_WIDTH) {
                traceLine(logger, hexChars, asciiChars);
                hexChars.clear();
                asciiChars.clear();
            }
        }
        if (asciiChars.getLength() != 0) {
            // Under the loop invariant, padLimit is the index that completes the last partial
            // line. Its missing byte slots are filled with blanks so the text column lines up with
            // the full lines above it.
            int padLimit = DATA_LINE_WIDTH - asciiChars.getLength() + remaining;
            while (i < padLimit) {
                hexChars.append("  ");
                if (i % 4 == 3) {
                    hexChars.add(' ');
                }
                asciiChars.add(' ');
                i += 1;
            }
            traceLine(logger, hexChars, asciiChars);
        }
    }

    /**
     * Format a traditional hex dump line.
     *
     * @param logger the the log to which output is traced.
     *
     * @param hexChars the sequence of hex characters of a data line.
     *
     * @param asciiChars the sequence of ascii characters for the data line.
     *
     */
    public static void traceLine(Logger logger, CharBuffer hexChars, CharBuffer asciiChars) {
        logger.trace(CharBuffer.join5("|| ", hexChars.toString(), "|| ", asciiChars.toString(), " ||"));
    }

}
