package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.DataStreamException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * An OkHttp {@link RequestBody} that supports streaming data from a {@link CharStream}.
 */
class OKCharStreamBody extends RequestBody {

    /**
     * The read/write buffer limit.
     */
    private static final int BUFFER_SIZE = 65536;

    /**
     * The {@link CharStream} to read from.
     */
    private CharStream charStream;

    /**
     * The mediaType associated with {@link #charStream}.
     */
    private String mediaType;

    /**
     * Constructor: Construct an {@link OKCharStreamBody} instance with given {@code charStream}.
     */
    public OKCharStreamBody(CharStream charStream) {
        this.charStream = charStream;
        this.mediaType = charStream.getMediaType();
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
        if (null == charStream) {
            throw DataStreamException.withMessage("stream is closed");
        }

        try {
            String chunk = null;
            do {
                chunk = charStream.readString(BUFFER_SIZE);
                if (chunk != null) {
                    // Chunks are written to the sink as UTF-8, whatever charset the media type
                    // names.
                    sink.writeUtf8(chunk);
                } else {
                    break;
                }
            } while (true);
        }
        finally {
            charStream.close();
            charStream = null;
        }
    }
}
