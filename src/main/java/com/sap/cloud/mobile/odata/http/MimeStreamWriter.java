package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.GuidValue;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.core.ASCII;
import com.sap.cloud.mobile.odata.core.BinaryFunction;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * A sequential writer of byte data to a multipart MIME destination.
 */
public class MimeStreamWriter extends ByteStream {

    private static final String APPLICATION_HTTP = "application/http";

    private static final String CONTENT_ID = "Content-ID";

    private static final String CONTENT_TRANSFER_ENCODING = "Content-Transfer-Encoding";

    private static final String BINARY_ENCODING = "binary";

    private static final String CONTENT_TYPE = "Content-Type";

    private static final String MULTIPART_MIXED = "multipart/mixed";

    /**
     * The nested stream for the most recently written multipart MIME part, if any.
     */
    private MimeStreamWriter innerStream;

    private MimeStreamWriter(String boundary, ByteStream stream) {
        // nextBoundary starts a part and ends with CRLF, while lastBoundary ends with "--" and has
        // no CRLF.
        this.nextBoundary = StringFunction.toBinary(CharBuffer.join3("\r\n--", boundary, "\r\n"));
        this.lastBoundary = StringFunction.toBinary(CharBuffer.join3("\r\n--", boundary, "--"));
        this.stream = stream;
    }

    /**
     * A counter of parts written to the stream; written by {@code writePart}.
     */
    private int partCount = 0;

    /**
     * The byte representation of the last boundary string.
     */
    private byte[] lastBoundary = new byte[0];

    /**
     * The byte representation of the next boundary string.
     */
    private byte[] nextBoundary = new byte[0];

    private boolean closed = false;

    /**
     * Closes this MIME part.
     */
    @Override
    public void close() {
        // A repeated close writes the closing delimiter only once.
        if (!closed) {
            writeBinary(lastBoundary);
            this.closed = true;
        }
    }

    private final MimeStreamWriter getInnerStream() {
        // Fails if no multipart part has been written yet.
        return (MimeStreamWriter) CheckProperty.isDefined(this, "innerStream", innerStream);
    }

    /**
     * If this stream is multi-part, returns a stream for writing to the multi-part. This stream, then, is a whole
     * multi-part stream from the start until the last MIME part has been written.
     */

    public MimeStreamWriter nestedStream() {
        return getInnerStream();
    }

    /**
     * Returns a new MIME stream writer for a destination MIME stream of the given boundary. The stream is a whole
     * multi-part stream, from beginning to final terminating boundary.
     *
     * @param boundary The boundary between parts in the multi-part structure.
     * @param stream   The byte output stream to receive the multi-part MIME as text.
     */
    public static MimeStreamWriter newMultipart(String boundary, ByteStream stream) {
        return new MimeStreamWriter(boundary, stream);
    }

    /**
     * Internal version of the inner stream setter method.
     */
    private final void setInnerStream(MimeStreamWriter innerStream) {
        this.innerStream = innerStream;
    }

    /**
     * The byte stream underlying this wrapper.
     */
    private ByteStream stream = ByteStream.empty;

    /**
     * Writes the next block of binary data to the wrapped stream.
     *
     * @param block A block of bytes.
     */
    @Override
    public void writeBinary(byte[] block) {
        stream.writeBinary(block);
    }

    /**
     * Writes the given byte to the stream.
     *
     * @param b A byte.
     */
    @Override
    public void writeByte(byte b) {
        stream.writeByte(b);
    }

    private void writeHeaders(HttpHeaders headers) {
        CharBuffer buffer = new CharBuffer();
        StringMap.EntryList entries = headers.sortedEntries();
        int n = entries.length();
        for (int i = 0; i < n; ++i) {
            StringMap.Entry entry = entries.get(i);
            String name = entry.getKey();
            String value = entry.getValue();

            // Accept-Encoding headers are left out of MIME parts.
            //
            if (!StringFunction.equalsIgnoreCase(name, "Accept-Encoding")) {
                buffer.append(name);
                buffer.append(": ");
                buffer.append(value);
                buffer.append("\r\n");
            }
        }
        buffer.append("\r\n");
        byte[] bytes = UTF8.toBinary(buffer.toString());
        // Names and values are assumed to be ASCII; the UTF-8 bytes are converted to the ASCII
        // form.
        bytes = ASCII.fromBinary(bytes);
        writeBinary(bytes);
    }

    private void writeLine(String string) {
        byte[] bytes = UTF8.toBinary(CharBuffer.join2(string, "\r\n"));
        bytes = ASCII.fromBinary(bytes);
        writeBinary(bytes);
    }

    /**
     * Writes a MIME part to this stream.
     */
    public void writePart(MimePart part) {
        // Implicitly writes a boundary before every MIME part;
        // expects the caller to write one last boundary after all MIME
        // parts are written.
        //
        if (++partCount == 1) {
            // The first delimiter drops its leading CRLF, so output starts with "--boundary".
            writeBinary(BinaryFunction.slice(nextBoundary, 2));
        } else {
            writeBinary(nextBoundary);
        }

        if (part.isMultipart()) {
            // A random boundary makes a clash with the part content unlikely.
            String boundary = CharBuffer.join2("C_", StringFunction.toUpperCase(GuidValue.random().toString32()));
            // The nested writer writes to the same underlying stream, so its parts must be fully
            // written before this writer writes again.
            this.setInnerStream(new MimeStreamWriter(boundary, stream));

            HttpHeaders headers = new HttpHeaders().with(CONTENT_TYPE, CharBuffer.join3(MULTIPART_MIXED, "; boundary=", boundary));

            writeHeaders(headers);
        } else {
            if (part.isRequest()) {
                String contentID = part.getContentID();

                HttpHeaders headers = new HttpHeaders().with(CONTENT_TYPE, APPLICATION_HTTP) //
                        .with(CONTENT_TRANSFER_ENCODING, BINARY_ENCODING);

                if (contentID != null) {
                    headers.set(CONTENT_ID, contentID);
                }
                writeHeaders(headers);
                writeLine(CharBuffer.join4(part.getHttpMethod(), " ", part.getRequestURI(), " HTTP/1.1"));

            } else if (part.isResponse()) {
                String contentID = part.getContentID();

                HttpHeaders headers = new HttpHeaders().with(CONTENT_TYPE, APPLICATION_HTTP) //
                        .with(CONTENT_TRANSFER_ENCODING, BINARY_ENCODING);

                if (contentID != null) {
                    headers.set(CONTENT_ID, contentID);
                }
                writeHeaders(headers);
                writeStatus(part.getStatusCode());
            } else {
                // A part that is not multipart must be a request or a response.
                throw new UndefinedException();
            }

            // The HTTP message headers follow the start line; this leaves the writer ready for the
            // body.
            writeHeaders(part.getHeaders());
        }
    } // writePart

    private void writeStatus(int status) {
        // The text comes from the status code; any status text stored in the part is not written.
        String statusText = HttpStatusText.forCode(status);
        writeLine(CharBuffer.join3(CharBuffer.join2("HTTP/1.1 ", IntFunction.toString(status)), " ", statusText));
    }

} // MimeStreamWriter
