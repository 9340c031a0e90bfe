/*
 * Wraps an InputStream and adds the number of bytes actually delivered to a caller-supplied
 * MutableLong, so the caller can see how much was consumed. The counter is shared, not owned:
 * counts are added to whatever it already holds. skip is not overridden, and InputStream's default
 * skip reads through read(byte[], int, int), so skipped bytes are counted too.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.core.MutableLong;

import java.io.IOException;
import java.io.InputStream;

class HttpCountedInput
    extends InputStream
{

    /**
     * Null once closed; myInput then throws IOException on every read.
     */
    private InputStream _input;

    private MutableLong _count;

    public HttpCountedInput(InputStream input, MutableLong counter)
    {
        _input = input;
        _count = counter;
    }

    private InputStream myInput()
        throws IOException
    {
        InputStream input = _input;
        if (input == null) {
            throw new IOException("stream is closed");
        }
    
        return input;
    }

    public void close()
        throws IOException
    {
        // Safe to call twice: after the first close the field is null and later calls do nothing.
        InputStream input = _input;
        if (input != null) {
            input.close();
            _input = null;
        }
    }

    public int read()
        throws IOException
    {
        int count = this.myInput().read();
        // -1 marks end of stream and is not counted as a byte.
        if (count != -1) {
            _count.add(1);
        }
    
        return count;
    }

    public int read(byte[] b, int off, int len)
        throws IOException
    {
        int count = this.myInput().read(b, off, len);
        // End of stream returns -1 and a zero-length request returns 0; neither changes the
        // counter.
        if (count > 0) {
            _count.add(count);
        }
    
        return count;
    }

    private HttpCountedInput()
    {
    }

}
