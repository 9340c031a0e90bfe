package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.smp.client.odata.offline.lodata.Response;

import java.io.ByteArrayOutputStream;

/**
 * Implement ByteStream for an Offline OData Response.
 */

final class OfflineODataByteStream extends ByteStream implements java.lang.AutoCloseable
{
    private Response response; ///< Associated network response
    private boolean isOpen; ///< Is stream open for reading

    OfflineODataByteStream(Response response)
    {
        this.response = response;
        isOpen = true;
    }

    @Override
    public synchronized void close()
    {
        // Close is idempotent: the stream result and the response are released only once, in that
        // order.
        if (isOpen) {
            isOpen = false;

            response.getStreamResult().close();
            response.close();
        }
    }

    @Override
    public synchronized int readByte()
    {
        byte[] buf = new byte[1];

        // Reads on a closed or exhausted stream give -1.
        if (read(buf) <= 0) {
            return -1;
        }

        // Masking keeps bytes 128 to 255 positive; for example byte -1 becomes 255 rather than -1.
        return ((int)buf[0]) & 0xff;
    }

    // Must copy content from the underlying byte buffer to the returned byte array.
    private static final int BUFFER_LEN = 4096;
    @Override
    public synchronized byte[] readBinary(int numBytes)
    {
        ByteArrayOutputStream data = new ByteArrayOutputStream();

        byte[] buf = new byte[BUFFER_LEN];

        // Reads in chunks of 4096 bytes; the last chunk is shrunk to what is left, so for 10000
        // bytes the reads are 4096, 4096 and 1808.
        for (int i=0; i<numBytes; i += buf.length) {

            if (i + BUFFER_LEN > numBytes) {
                buf = new byte[numBytes - i];
            }

            int nRead = read(buf);

            // A short read does not stop the loop, but zero or end of stream does, so the result
            // can be shorter than numBytes.
            if (nRead <= 0) {
                break;
            }

            data.write(buf, 0, nRead);
        }

        // Return null if there are no bytes
        if (data.size() == 0) {
            return null;
        }

        return data.toByteArray();
    }

    private int read(byte[] buf) {
        // Return -1 for no bytes read if stream is closed.
        if (!isOpen) {
            return -1;
        }

        // Read a chunk
        final int nRead = response.getStreamResult().readNextChunk(buf, 0, buf.length);

        // Stream EOF?
        if (nRead <= 0) {
            // Reaching the end closes the stream at once, so the native response is released
            // without waiting for the caller.
            close();
            return -1;
        }

        return nRead;
    }
}
