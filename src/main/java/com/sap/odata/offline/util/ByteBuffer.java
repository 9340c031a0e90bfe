package com.sap.odata.offline.util;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Growable byte array. Only the first getSize() bytes are content; the backing array may be longer
 * and hold stale bytes past that point.
 */
public class ByteBuffer {

    public static final int BLOCK_SIZE = 4096;

    private byte[] buffer;
    private int size;

    /**
     * @param initialSize The initial size of the buffer which will be allocated.
     */
    public ByteBuffer(final int initialSize) {
        size = 0;
        if (initialSize <= 0) {
            // A zero or negative size still gets a small array, so the doubling in append(int)
            // never stays at zero length.
            buffer = new byte[16];
        } else {
            buffer = new byte[initialSize];
        }
    }

    /**
     * @param value The byte to append to the buffer.
     */
    public void append(final int value) {
        if (size == buffer.length) {
            // Doubling keeps repeated single-byte appends amortized constant time, e.g. 16 grows
            // to 32, then 64.
            buffer = Arrays.copyOf(buffer, buffer.length * 2);
        }
        // The int is narrowed to its low 8 bits, so 0x1FF is stored as 0xFF.
        buffer[size] = (byte) value;
        ++size;
    }

    /**
     * @param bytes The bytes to append to the buffer.
     */
    public void append(final byte[] bytes) {
        append(bytes, bytes.length);
    }

    /**
     * @param bytes The byte array containing the bytes to append to the buffer.
     * @param length The number of bytes to append to the buffer.
     */
    public void append(final byte[] bytes, final int length) {
        if (buffer.length - size < length) {
            // Doubling alone may not fit a large append. With length 16, size 10 and 100 bytes to
            // add, the new length is max(32, 116) = 116.
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, buffer.length + length));
        }
        System.arraycopy(bytes, 0, buffer, size, length);
        size += length;
    }

    /**
     * Make the buffer empty.
     */
    public void reset() {
        // A buffer that grew past one block is swapped for a fresh 4096-byte array, so one large
        // payload does not pin memory. Smaller buffers are kept and only the size is cleared.
        if (size > BLOCK_SIZE) {
            buffer = new byte[BLOCK_SIZE];
        }
        size = 0;
    }

    /**
     * @return The number of current items in the buffer.
     */
    public int getSize() {
        return size;
    }
    /**
     * Adjust the number of current items in the buffer.  (You probably only want to be able to shrink the buffer here.)
     *
     * @param size The size to which to make the buffer.
     */
    public void setSize(final int size) {
        // A negative size clamps to 0. Larger values are not checked against the array length, so
        // later reads may see stale or out-of-range bytes.
        if (size < 0) {
            this.size = 0;
        } else {
            this.size = size;
        }
    }

    /**
     * Get the value at a position in the buffer.
     *
     * @param index The position for which to retrieve a value.  Must me within the buffer.
     *
     * @return The byte at the position specified.
     */
    public byte get(final int index) {
        // Only the array bounds are checked, not size, so an index at or past getSize() can return
        // stale data.
        return buffer[index];
    }

    /**
     * @return A copy of the current buffer contents as a byte array.
     */
    public byte[] toByteArray() {
        // The copy holds exactly size bytes, so later appends or a reset do not change the
        // returned array.
        return Arrays.copyOf(buffer, size);
    }

    /**
     * Return the current buffer contents as a string in the specified charset.
     *
     * @param charset The character set in which the string will be encoded.
     *
     * @return The string.
     */
    public String toString(Charset charset) {
        return toString(charset, size);
    }

    /**
     * Return the buffer contents as a string in the specified charset.
     *
     * @param charset The character set in which the string will be encoded.
     * @param limit The number of bytes in the buffer to use.
     *
     * @return The string.
     */
    public String toString(Charset charset, int limit) {
        // limit is not checked against size, so bytes past the logical end can be decoded.
        return new String(buffer, 0, limit, charset);
    }
}
