package com.sap.cloud.mobile.odata.file;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>A writable <code>ByteStream</code> that buffers data in memory and writes it
 * to a file whenever the buffer is full, on flush, and when it is closed.</p>
 */
public class DataFileWriter extends ByteStream {
    /**
     * <p>Open a data file for writing data at the end of the file if it already
     * exists. If the file does not exist, its parent is created first.</p>
     * <p>If an I/O problem occurs, a *FileException* is thrown, wrapping the low-level exception.
     * Written data is queued in memory to avoid refreshing storage too frequently.</p>
     */
    public static DataFileWriter append(final String path) {
        String fileName = FileManager.resolveName(path);

        // The parent directory is created only when the file is missing.
        if (!FileManager.fileExists(fileName)) {
            FileManager.createParent(fileName);
        }

        DataFileWriter result = newWriter(fileName);

        try {
            // true opens the file in append mode, so existing content is kept.
            result.output = new BufferedOutputStream(new FileOutputStream(fileName, true));
        } catch (IOException e) {
            throw FileException.withCause(new RuntimeIOException(e));
        }

        return result;
    }

    /**
     * Flush and close the file handle so that there is no resource leak.
     * @throws FileException
     *   if the file cannot be updated in storage
     */
    @Override
    public void close() {
        // Buffered bytes are written before the stream is closed, otherwise they would be lost.
        flush();

        try {
            output.close();
        } catch (IOException e) {
            throw FileException.withCause(new RuntimeIOException(e));
        }
    }

    /**
     * Write buffered data to storage.
     */
    @Override
    public void flush() {
        flushBuffer();
    }

    private void flushBuffer() {
        ByteBuffer buffer = getBuffer();
        int length = buffer.getLength();

        // When nothing is buffered, no write or flush reaches the stream.
        if (length == 0) {
            return;
        }

        try {
            output.write(buffer.internalArray(), 0, length);
            output.flush();
            // The buffer is cleared only after a successful write, so after an IOException it
            // still holds the bytes.
            buffer.clear();
        } catch (IOException e) {
            throw FileException.withCause(new RuntimeIOException(e));
        }
    }

    private ByteBuffer getBuffer() {
        initBuffer();
        return (ByteBuffer) NullableObject.getValue(_buffer);
    }

    private void initBuffer() {
        if (_buffer == null) {
            // Default buffer size is 4096 bytes when none was set.
            if (_bufferSize == 0) {
                _bufferSize = 4096;
            }

            _buffer = new ByteBuffer(_bufferSize);
        }
    }

    /**
     * <p>Open a file for writing. All previous data is erased if
     * the named file already exists.</p>
     * <p>If an I/O problem occurs, a *FileException* is thrown, wrapping the low-level exception.
     * Written data is queued in memory to avoid refreshing storage too frequently.</p>
     */
    public static DataFileWriter open(String fileName) {
        if (FileManager.fileExists(fileName)) {
            // Deleting first means that append then starts an empty file.
            FileManager.deleteFile(fileName);
        }

        return append(fileName);
    }

    /**
     * Set the amount of data, in bytes, that is buffered before it is
     * flushed to storage. The setting must be done before any data is written
     * to the stream.
     */
    public DataFileWriter withBufferSize(int size) {
        // A non-null buffer means writing has begun, and the size can no longer change.
        if (_buffer != null) {
            throw FileException.withMessage("The buffer size cannot be changed after writing has started.");
        }

        if (size < 1) {
            throw FileException.withMessage(CharBuffer.join2(CharBuffer.join2("Bad buffer size (", IntFunction.toString(size)), ")"));
        }

        _bufferSize = size;
        return this;
    }

    /**
     * write the given binary data to the file. Whenever the buffer
     * reaches the buffer size, it is flushed.
     */
    @Override
    public void writeBinary(byte[] bytes) {
        int length = bytes.length;
        ByteBuffer buffer = getBuffer();
        int count = buffer.getLength();
        // The size is read once here; getBuffer has already set the default, so it is never 0 at
        // this point.
        int bufferSize = _bufferSize;

        for (int i = 0; i < length; i += 1) {
            buffer.add(bytes[i]);
            count += 1;

            // count follows the buffer length, so the buffer is written out every time it reaches
            // bufferSize; with size 4 and 10 bytes, two writes happen and 2 bytes stay buffered.
            if (count == bufferSize) {
                flushBuffer();
                count = 0;
            }
        }
    }

    /**
     * Queue a single byte for writing to a file. If the buffer reaches
     * the buffer size, it is flushed.
     */
    @Override
    public void writeByte(byte b) {
        initBuffer();
        ByteBuffer buffer = getBuffer();
        buffer.add(b);

        // Compares the buffer's length directly, since a single byte can fill it.
        if (buffer.getLength() == _bufferSize) {
            flushBuffer();
        }
    }

    /**
     * write the given binary data to a file. Any pre-existing file is
     * overwritten.
     */
    public static void writeFile(String fileName, byte[] data) {
        DataFileWriter output = open(fileName);
        output.writeBinary(data);
        // Closing also flushes whatever is still buffered.
        output.close();
    }

    private ByteBuffer _buffer;
    private int _bufferSize = 0;
    private OutputStream output;

    private static DataFileWriter newWriter(String path) {
        DataFileWriter result = new DataFileWriter();
        result.setFileName(path);
        return result;
    }
}
