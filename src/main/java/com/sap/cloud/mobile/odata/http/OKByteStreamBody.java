package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.DataStreamException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * An OkHttp {@link RequestBody} that supports streaming data from a {@link ByteStream}.
 */
class OKByteStreamBody extends RequestBody {

    /**
     * The read/write buffer limit.
     */
    private static final int BUFFER_SIZE = 65536;

    /**
     * The {@link ByteStream} to read from.
     */
    private ByteStream byteStream;

    /**
     * The mediaType associated with {@link #byteStream}.
     */
    private String mediaType;

    /**
     * Constructor: Construct an {@link OKByteStreamBody} instance with given {@code byteStream}.
     */
    public OKByteStreamBody(ByteStream byteStream) {
        this.byteStream = byteStream;
        this.mediaType = byteStream.getMediaType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MediaType contentType() {
        return (mediaType != null) ? MediaType.parse(mediaType) : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A body can be written only once, because the source is consumed and closed after the
        // first write.
        if (null == byteStream) {
            throw DataStreamException.withMessage("stream is closed");
        }

        try {
            byte[] buffer = null;
            do {
                buffer = byteStream.readBinary(BUFFER_SIZE);
                if (buffer != null) {
                    sink.write(buffer);
                } else {
                    break;
                }
            } while (true);
        }
        finally {
            byteStream.close();
            byteStream = null;
        }
    }
}
