/*
 * Reads a file byte by byte, serving bytes from an in-memory chunk that is refilled from a
 * BufferedInputStream. open resolves the path, names the reader and opens the stream. readByte
 * hands out bytes between _offset and _length and calls readMore when they run out. readMore reads
 * up to _bufferSize bytes, 4096 unless set. readFile collects a whole file into a byte array.
 * IOExceptions are rethrown as FileException wrapping a RuntimeIOException.
 */
package com.sap.cloud.mobile.odata.file;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.ByteFunction;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataFileReader extends ByteStream {

    /**
     * Instances come only from open, through newReader, which sets the file name; open then sets
     * input.
     */
    private DataFileReader() {
    }

    @Override
    public void close() {
        try {
            input.close();
        } catch (IOException e) {
            throw FileException.withCause(new RuntimeIOException(e));
        }
    }

    public static DataFileReader open(String path) {
        String fileName = FileManager.resolveName(path);
        DataFileReader result = newReader(fileName);

        try {
            result.input = new BufferedInputStream(new FileInputStream(fileName));
        } catch (IOException e) {
            throw FileException.withCause(new RuntimeIOException(e));
        }

        return result;
    }

    @Override
    public int readByte() {
        // Returns the byte as an unsigned value from 0 to 255, so a stored byte of -1 comes back
        // as 255 and -1 stays free to signal end of file.
        while (true) {
            if (_offset < _length) {
                byte value = _buffer.get(_offset);
                _offset += 1;
                return ByteFunction.toUnsigned(value);
            }

            // After a successful refill the loop goes round again and serves from the new chunk.
            // Reaching end of file returns -1 from then on.
            if (readMore()) {
                // retry
            } else {
                return -1;
            }
        }
    }

    public static byte[] readFile(String path) {
        // Reads until readByte returns -1, appending each value back as a byte, then closes the
        // stream before returning the collected data.
        DataFileReader fs = open(FileManager.resolveName(path));
        ByteBuffer bb = new ByteBuffer();

        while (true) {
            int b = fs.readByte();
            if (b == -1) {
                break;
            }

            bb.add((byte) b);
        }

        fs.close();
        return bb.toBinary();
    }

    /**
     * Each refill allocates a new array of _bufferSize bytes.
     */
    private boolean readMore() {
        if (_bufferSize == 0) {
            _bufferSize = 4096;
        }

        try {
            byte[] bytes = new byte[_bufferSize];
            int count = input.read(bytes, 0, bytes.length);

            // The stream returns -1 at end of file. That case, and a read of zero bytes, both
            // leave an empty chunk and report false.
            if (count < 0) {
                count = 0;
            }

            if (count == 0) {
                _buffer = new ByteBuffer(0);
                _length = 0;
                _offset = 0;
                return false;
            }

            // Only the first count bytes of the array are valid; _length marks that limit, and
            // _offset restarts at 0.
            _buffer = ByteBuffer.withArray(bytes, count);
            _length = count;
            _offset = 0;
            return true;
        } catch (IOException e) {
            throw FileException.withCause(new RuntimeIOException(e));
        }
    }

    public DataFileReader withBufferSize(int size) {
        // Sizes below 1 are rejected, so a size of 0 fails with the message "Bad buffer size (0)".
        if (size < 1) {
            throw FileException.withMessage(CharBuffer.join2(CharBuffer.join2("Bad buffer size (", IntFunction.toString(size)), ")"));
        }

        // Resetting _length and _offset discards any bytes left in the current chunk. The next
        // readByte then refills using the new size.
        _length = 0;
        _offset = 0;
        _bufferSize = size;
        return this;
    }

    /**
     * _buffer holds the current chunk, _offset is the next byte to return, and _length is the
     * count of valid bytes. A _bufferSize of 0 means the 4096 default applies on the next refill.
     */
    private ByteBuffer _buffer = new ByteBuffer(0);
    private int _length = 0;
    private int _offset = 0;
    private int _bufferSize = 0;
    private InputStream input;

    private static DataFileReader newReader(String path) {
        DataFileReader result = new DataFileReader();
        result.setFileName(path);
        return result;
    }
}
