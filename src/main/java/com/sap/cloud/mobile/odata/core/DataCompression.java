package com.sap.cloud.mobile.odata.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Provides methods to compress and decompress data.
 */
public abstract class DataCompression
{
    /**
     * Indicates whether support for gzip data compression is currently available.
     *
     * @return `true` if gzip functions available, otherwise `false`.
     */
    public static boolean gzipAvailable() {
        // Always true because java.util.zip is part of the platform.
        return true;
    }

    /**
     * Uncompresses a gzip compressed byte array and returns the uncompressed byte array.
     *
     * @param buffer A byte array that has been gzip compressed.  
     *
     * @return An uncompressed byte array.  
     */
    public static byte[] gunzip( final byte[] buffer ) {
        return gunzip(buffer, 0, Integer.MAX_VALUE);
    }

    /**
     * Uncompresses a gzip compressed byte array and returns the uncompressed byte array.
     *
     * @param buffer  A byte array that has been gzip compressed.  
     * @param offset  The offset to start decompression at.
     *
     * @return An uncompressed byte array.  
     */
    public static byte[] gunzip( final byte[] buffer, final int offset ) {
        return gunzip(buffer, offset, Integer.MAX_VALUE);
    }

    /**
     * Uncompresses a gzip compressed byte array and returns the uncompressed byte array.
     *
     * @param buffer  A byte array that has been gzip compressed.  
     * @param offset  The offset to start decompression at.
     * @param count   The maximum count of bytes to decompress.
     *
     * @return An uncompressed byte array.  
     */
    public static byte[] gunzip( final byte[] buffer, final int offset, final int count ) {

        // Offset and count are clamped to the array length. ByteArrayInputStream also stops at the
        // array end, so Integer.MAX_VALUE means read to the end.
        final int min = IntMath.min(offset, buffer.length);
        final int max = IntMath.min(count, buffer.length);
        byte[] result;
        try {
            int MaxLength = 128;
            // Decompressed data is copied out in 128-byte chunks until read reports the end with
            // -1.
            byte[] decompressed = new byte[MaxLength];
            ByteArrayInputStream byteis = new ByteArrayInputStream(buffer, min, max);
            // The capacity is only an initial guess; the output stream grows as needed.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(max * 4);
            // The gzip header is read here, so empty or non-gzip input fails before the loop and
            // is rethrown as RuntimeIOException.
            GZIPInputStream inflater = new GZIPInputStream(byteis);
            int length;
            while ((length = inflater.read(decompressed, 0, MaxLength)) != -1) {
                bytes.write(decompressed, 0, length);
            }
            inflater.close();
            result = bytes.toByteArray();
        }
        catch (IOException e) {
            throw new RuntimeIOException(e);
        }
        return result;
    }

    /**
     * Compresses a byte array using gzip.  
     *
     * @param buffer  A byte array to compress.  
     *
     * @return The gzip compressed byte array.  
     */
    public static byte[] gzip( final byte[] buffer ) {
        return gzip(buffer, 0, Integer.MAX_VALUE);
    }

    /**
     * Compresses a byte array starting at the specified offset using gzip.  
     *
     * @param buffer  A byte array to compress.  
     * @param offset  The offset to start compression at.
     *
     * @return The gzip compressed byte array.  
     */
    public static byte[] gzip( final byte[] buffer, final int offset ) {
        return gzip(buffer, offset, Integer.MAX_VALUE);
    }

    /**
     * Compresses a byte array starting at the specified offset and for a specified count using gzip.  
     *
     * @param buffer  A byte array to compress.  
     * @param offset  The offset to start compression at.
     * @param count   The maximum count of bytes to compress.
     *
     * @return The gzip compressed byte array.  
     */
    public static byte[] gzip( final byte[] buffer, final int offset, final int count ) {

        // An offset past the end gives an empty slice; a negative offset or count makes write
        // throw. Example: length 10, offset 4, default count compresses 6 bytes.
        final int min = IntMath.min(offset, buffer.length);
        // Limit the count to the bytes remaining after the offset
        final int max = IntMath.min(count, buffer.length - min);
        byte[] result;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream(max / 2);
            GZIPOutputStream stream = new GZIPOutputStream(bytes);
            stream.write(buffer, min, max);
            // finish writes the gzip trailer; toByteArray must come after it or the result is
            // incomplete.
            stream.finish();
            stream.close();
            result = bytes.toByteArray();
        }
        catch (IOException e) {
            throw new RuntimeIOException(e);
        }
        return result;
    }

    /** The minimum length for gzip compression (1000) */
    public static final int MINIMUM_LENGTH_FOR_GZIP = 1000;
}
