package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.core.BinaryOperator;
import com.sap.cloud.mobile.odata.core.ByteBuffer;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.IntDefault;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;

/**
 * A sequential reader for byte data from a multipart MIME source.
 */
public class MimeStreamReader extends ByteStream {

    private static final String APPLICATION_HTTP = "application/http";

    private static final int BUFFER_SIZE = 1024;

    private static final String CONTENT_ID = "Content-ID";

    private static final String CONTENT_TYPE = "Content-Type";

    /**
     * Used as the value returned by {@code readByte} when the end of the stream has been reached.
     */
    private static final int STREAM_END = -1;

    private static final byte[] CRLF_PAIR = StringFunction.toBinary("\r\n");

    private static final byte[] DASH_PAIR = StringFunction.toBinary("--");

    /**
     * Shared placeholder buffer for readers built by field initializers only; real readers always
     * get a buffer from newMultipart or from their parent.
     */
    private static ByteBuffer INITIAL_BUFFER = new ByteBuffer();

    /**
     * The boundary for this and parent streams.
     */
    private byte[] boundary = new byte[0];

    /**
     * Kept as text so a nested part with no boundary parameter of its own can inherit it.
     */
    private String boundaryString = "";

    /**
     * An internal buffer of bytes already read out of the {@code stream}.
     */
    private ByteBuffer buffer = INITIAL_BUFFER;

    /**
     * If set, a boundary string recognized in {@code readByte} ends this stream or identifies the next part.
     */
    private boolean lookingForBoundary = true;

    /**
     * If set, recognition in {@code readByte} of a boundary string sets {@code identifiedNextPart}.
     */
    private boolean lookingForNextPart = false;

    /**
     * The index into {@code buffer} of the first unread byte in this stream.
     * If the stream has no unread bytes, this value is {@code Integer.MAX_VALUE}.
     */
    private int offset = 0;

    /**
     * If {@code offset} is set to {@code Integer.MAX_VALUE}, this will be set to the previous value of
     * {@code offset}; otherwise, it will be {@code Integer.MAX_VALUE}.
     */
    private int resumeAt = Integer.MAX_VALUE;

    /**
     * The source stream.
     */
    private ByteStream stream = ByteStream.empty;

    /**
     * The parent of this stream (if any); set only if this stream is not a whole multi-part. If the parent's boundary
     * and this one are the same, then parse position in the parent is set by the end of this one.
     */
    private MimeStreamReader parent;

    /**
     * If set, then the most recently read MIME part.
     */
    private MimePart identifiedNextPart;

    private MimeStreamReader(String boundaryString, ByteStream stream, ByteBuffer buffer) {
        this.boundaryString = boundaryString;
        // The boundary is matched with its leading CRLF, so a delimiter is only recognized at the
        // start of a line.
        this.boundary = StringFunction.toBinary(CharBuffer.join2("\r\n--", boundaryString));
        this.stream = stream;
        this.buffer = buffer;
    }

    /**
     * The buffer may be reset or compacted only when neither this reader nor its parent has a
     * saved resume position, since both index into the same shared buffer.
     */
    private boolean canShift() {
        return (resumeAt == Integer.MAX_VALUE) && ((parent == null) || (parent.resumeAt == Integer.MAX_VALUE));
    }

    /**
     * Closes this MIME part.
     */
    @Override
    public void close() {
        // Copied before the fields are cleared, because the parent needs the position where this
        // part stopped.
        int offset = this.offset;
        MimeStreamReader parent = this.parent;

        // Closing a top-level reader, or one already at its end, changes nothing.
        if ((offset != Integer.MAX_VALUE) && (parent != null)) {
            this.offset = Integer.MAX_VALUE;

            this.resumeAt = Integer.MAX_VALUE;
            // The parent continues from where this part stopped, so the rest of the unread part is
            // scanned for the next boundary.
            parent.resumeAt = offset;
        }
    } // close

    /**
     * Shifts the bytes from position onward two places right and puts CRLF at position; for
     * example, "AB" with position 0 becomes "\r\nAB".
     */
    private void insertCRLF(int position) {
        ByteBuffer buffer = this.buffer;

        int length = buffer.getLength();

        buffer.setLength(length + 2);

        // Copies from the end backwards so that no byte is overwritten before it has been moved.
        for (int k = length - position - 1; k >= 0; k--) {
            int index = position + k;
            buffer.set(index + 2, buffer.get(index));
        }
        buffer.setRange(position, CRLF_PAIR);
    }

    private MimeStreamReader nestedStream(String boundaryString, ByteStream stream) {
        // Nested readers share this buffer, so offsets passed between parent and child stay valid.
        return new MimeStreamReader(boundaryString, stream, this.buffer);
    }

    /**
     * Returns a new MIME stream reader for a source MIME stream of the given boundary.
     *
     * @param boundaryString The boundary between parts in the multi-part structure.
     * @param stream         The byte input stream containing a multi-part MIME as text.
     */
    public static MimeStreamReader newMultipart(String boundaryString, ByteStream stream) {
        ByteBuffer buffer = new ByteBuffer(BUFFER_SIZE);
        // A leading CRLF lets a first delimiter at the very start of the source match the "\r\n--"
        // boundary pattern.
        buffer.append(CRLF_PAIR);

        return new MimeStreamReader(boundaryString, stream, buffer);
    }

    /**
     * Returns the next MIME part in this multi-part structure; either the first part if it is called first time or
     * the <code>null</code> if the end is reached.
     *
     * @return Returns the next MIME part in this stream or <code>null</code> if the end of the multi-part source is
     * reached. When <code>nextPart</code> is called first time that it returns the first part.
     */
    public MimePart nextPart() {
        // After a part ends, scanning resumes at the boundary that ended it, not past it.
        int resumeAt = this.resumeAt;

        if (resumeAt != Integer.MAX_VALUE) {
            offset = resumeAt;
            this.resumeAt = Integer.MAX_VALUE;
        }
        lookingForNextPart = true;
        // readByte sets identifiedNextPart and returns STREAM_END once it reaches the next
        // boundary; plain content bytes are skipped.
        while ((identifiedNextPart == null) && (offset < Integer.MAX_VALUE)) {
            if (readByte() == STREAM_END) {
                break;
            }
        }
        lookingForNextPart = false;

        MimePart part = identifiedNextPart;
        identifiedNextPart = null;
        return part;
    } // nextPart

    /**
     * Returns the next byte in this stream or -1 if the end of the stream is reached.
     */
    @Override
    public int readByte() {
        ByteBuffer buffer = this.buffer;
        int offset = this.offset;
        int limit = buffer.getLength();

        while (true) {
            // An offset of Integer.MAX_VALUE means this reader is finished, so it must not refill
            // the buffer.
            while (offset >= limit) {
                if (offset == Integer.MAX_VALUE) {
                    return STREAM_END;
                }

                byte[] block = stream.readBinary(BUFFER_SIZE);
                if (block == null) {
                    return STREAM_END;
                }

                // Resetting discards only bytes that were already consumed; it is allowed only
                // when no saved resume position points into the buffer.
                if (canShift()) {
                    buffer.setLength(0);

                    buffer.append(block);
                    offset = 0;
                } else {
                    buffer.append(block);
                }
                limit = buffer.getLength();
            }

            // Only a CR can start a boundary, so any other byte is returned without looking ahead.
            int b = ((int) buffer.get(offset)) & 0xff;
            if (b != '\r') {
                this.offset = offset + 1;
                return b;
            }

            // Read ahead to confirm multipart boundary; could be \r\n--boundary,
            // followed by two more bytes ("--" or a CRLF pair).

            // Shift the unread bytes to the front of the buffer to keep it from growing.
            //
            if (offset > BUFFER_SIZE && canShift()) {
                // Compacting happens only after more than BUFFER_SIZE consumed bytes, so short
                // reads do not pay for copying.
                int length = limit - offset;

                for (int i = 0; i < length; i++) {
                    buffer.set(i, buffer.get(offset + i));
                }

                buffer.setLength(length);
                limit = length;

                offset = 0;
            }

            ByteStream stream = this.stream;
            byte[] boundary = this.boundary;
            int boundaryLength = boundary.length;
            int xOffset = offset + boundaryLength;
            // Two extra bytes after the boundary decide between "--", which is the close, and
            // CRLF, which is the next part.
            int xLimit = xOffset + 2;

            // Short reads are retried until the whole boundary and its two trailing bytes are
            // buffered; at end of input, startsWith just fails.
            while (limit < xLimit) {
                byte[] block = stream.readBinary(xLimit - limit);
                if (block == null)
                    break;

                buffer.append(block);
                limit = buffer.getLength();
            }

            if (lookingForBoundary && startsWith(boundary, offset)) {
                if (lookingForNextPart) {
                    if (startsWith(DASH_PAIR, xOffset)) {
                        // has hit end
                        MimeStreamReader parent = this.parent;
                        if (parent != null) {
                            // The parent resumes at this closing boundary if it shares it, otherwise after it.
                            //
                            if (BinaryOperator.equal(parent.boundary, this.boundary)) {
                                // xLimit - 2 - boundaryLength equals offset, so the parent sees
                                // the same closing delimiter and ends as well.
                                parent.offset = xLimit - 2 - boundaryLength;
                            } else {
                                parent.offset = xLimit;
                            }
                        }
                        this.offset = Integer.MAX_VALUE;

                        // Signal the end of the current MIME part.
                        return STREAM_END;
                    } else {
                        // Skips any transport padding after the boundary, up to the end of the
                        // line.
                        offset = skipToCRLF(xOffset);
                        HttpHeaders headers = readHeaders();

                        // readHeaders moves this.offset, so the local copy is refreshed.
                        offset = this.offset;

                        String contentType = headers.get(CONTENT_TYPE);

                        boolean isHttp = NullableString.hasValue(contentType, APPLICATION_HTTP);
                        boolean isMultipart = MimeType.isMultipart(contentType);
                        String partBoundary = MimeType.getParameter(contentType, "boundary");
                        if (partBoundary == null && isMultipart) {
                            throw HttpException.withMessage("Missing boundary parameter in Content-Type for MIME part.");
                        }

                        // A non-multipart part inherits the enclosing boundary so that its content
                        // ends at the next delimiter.
                        partBoundary = StringDefault.ifNull(partBoundary, boundaryString);

                        boolean isRequest = false;
                        boolean isResponse = false;
                        int statusCode = 0;
                        String httpMethod = "";
                        String requestURI = "";
                        String statusText = "";
                        String contentID = null;

                        if (isHttp) {
                            // Read from the MIME headers before they are replaced by the inner
                            // HTTP headers, and copied onto those at 318.
                            contentID = headers.get(CONTENT_ID);
                            // requestLine reads from this.offset, so the local position is stored
                            // first.
                            this.offset = offset;

                            String requestLine = requestLine();
                            offset = this.offset;

                            if (StringFunction.startsWith(requestLine, "HTTP/")) {
                                String rightReqLine = StringFunction.afterFirst(requestLine, " ");
                                String statusLineCode = StringFunction.beforeFirst(rightReqLine, " ");
                                // A missing or non-numeric code becomes 0, which the range check
                                // then rejects.
                                statusCode = IntDefault.zeroIfNull(NumberParser.parseInt(statusLineCode));

                                if (statusCode < 100 || statusCode > 599) {
                                    throw HttpException.withMessage(
                                            CharBuffer.join2(
                                                    CharBuffer.join2("Invalid status ", IntFunction.toString(statusCode)),
                                                    " in HTTP message within MIME part."));
                                } else {
                                    // For "HTTP/1.1 404 Not Found" the code is 404 and the text is
                                    // "Not Found".
                                    statusText = StringFunction.afterFirst(rightReqLine, " ");
                                    isResponse = true;
                                }
                            } else {
                                isRequest = true;
                                httpMethod = StringFunction.beforeFirst(requestLine, " ");
                                // For "GET /a HTTP/1.1" the method is GET and the URI is /a.
                                requestURI = StringFunction.beforeFirst(StringFunction.afterFirst(requestLine, " "), " ");
                            }

                            this.offset = offset;
                            headers = readHeaders();
                            if (contentID != null) {
                                headers.set(CONTENT_ID, contentID);
                            }
                            offset = this.offset;
                        }

                        // A nested multipart needs a leading CRLF so that its first boundary is recognized.
                        if (isMultipart)
                            insertCRLF(offset);

                        MimeStreamReader nestedStream = nestedStream(partBoundary, stream);
                        nestedStream.offset = offset;
                        nestedStream.parent = this;

                        identifiedNextPart = createPart(headers, isRequest, isResponse, statusText,
                                contentID, isMultipart, requestURI, httpMethod, nestedStream, statusCode);

                        // This reader stays finished until close or nextPart restores a position
                        // from the nested content.
                        this.offset = Integer.MAX_VALUE;
                        return STREAM_END;
                    }
                } else {
                    // A boundary ends the content of this part; remember where to resume.
                    this.offset = Integer.MAX_VALUE;
                    // Saved so that nextPart can restart at this boundary and read the headers of
                    // the next part.
                    resumeAt = offset;
                    MimeStreamReader parent = this.parent;
                    if (parent != null) {
                        parent.resumeAt = offset;
                    }
                    return STREAM_END;
                }
            }

            this.offset = offset + 1;
            return b;
        } // outer while
    } // readByte

    private HttpHeaders readHeaders() {
        // Header bytes must not be cut off by boundary matching; the flag is restored only on
        // success.
        lookingForBoundary = false;

        HttpHeaders headers = new HttpHeaders();
        CharBuffer charBuffer = new CharBuffer();

        while (true) {
            int b = readByte();
            if (b == STREAM_END) {
                throw HttpException.withMessage("Missing CR in MIME headers; found end of stream.");
            }

            char c = (char) b;
            if (c == '\r') {
                b = readByte();
                if (b == STREAM_END) {
                    throw HttpException.withMessage("Missing LF in MIME headers; found end of stream.");
                }

                c = (char) b;
                if (c != '\n') {
                    throw HttpException.withMessage(
                            CharBuffer.join2(CharBuffer.join2("Missing LF after CR in MIME headers; found '", CharFunction.toString(c)), "'."));
                }

                // An empty line ends the header block.
                if (charBuffer.getLength() == 0) {
                    break;
                }

                String headerLine = charBuffer.toString();

                int colonIndex = StringFunction.indexOfChar(headerLine, ':');

                if (colonIndex == -1) {
                    throw HttpException.withMessage("Missing colon in MIME headers.");
                }

                // Repeated headers are joined with commas.
                String name = StringFunction.trim(StringFunction.slice(headerLine, 0, colonIndex));
                String value = StringFunction.trim(StringFunction.slice(headerLine, colonIndex + 1));
                String currentValue = headers.get(name);
                if (currentValue != null) {
                    headers.set(name, CharBuffer.join3(currentValue, ",", value));
                } else {
                    headers.set(name, value);
                }
                charBuffer.setLength(0);
            } else {
                charBuffer.add(c);
            }
        }

        lookingForBoundary = true;
        return headers;
    }

    /**
     * Reads one line up to CRLF with boundary matching off; end of input before CRLF throws.
     */
    private String requestLine() {
        lookingForBoundary = false;

        CharBuffer charBuffer = new CharBuffer();

        while (true) {
            int b = readByte();
            if (b == STREAM_END) {
                throw HttpException.withMessage("Missing CR in HTTP message; found end of stream.");
            }

            char c = (char) b;

            if (c == '\r') {
                b = readByte();
                if (b == STREAM_END) {
                    throw HttpException.withMessage("Missing LF in HTTP message; found end of stream.");
                }

                c = (char) b;
                if (c != '\n') {
                    throw HttpException.withMessage(
                            CharBuffer.join2(CharBuffer.join2("Missing LF after CR in HTTP message; found '", CharFunction.toString(c)), "'."));
                }

                break;
            } else {
                charBuffer.add(c);
            }
        }

        lookingForBoundary = true;
        return charBuffer.toString();
    }

    /**
     * Scan for CRLF pair after offset and return the offset following it.
     */
    private int skipToCRLF(int offset) {
        this.offset = offset;

        lookingForBoundary = false;
        while (true) {
            int b = readByte();
            if (b == STREAM_END) {
                throw HttpException.withMessage("Missing CR for expected CRLF pair after multipart boundary; found end of stream.");
            }

            char c = (char) b;

            // Any bytes before the first CR are ignored.
            if (c == '\r') {
                break;
            }
        }

        int b = readByte();
        if (b == STREAM_END) {
            throw HttpException.withMessage("Missing LF for CRLF pair after multipart boundary; found end of stream.");
        }

        char c = (char) b;
        if (c != '\n') {
            throw HttpException.withMessage(CharBuffer.join3("Missing LF for CRLF pair after multipart boundary; found ", CharFunction.unicodePlus(c),
                    "."));
        }

        lookingForBoundary = true;

        return this.offset;
    }

    /**
     * Returns whether or not the bytes starting at the offset are the same as the bytes of the prefix.
     */
    private boolean startsWith(byte[] prefix, int offset) {
        int prefixSize = prefix.length;
        ByteBuffer buffer = this.buffer;

        // Returns false when too few bytes are buffered, so a truncated boundary at the end of
        // input is treated as content.
        if (offset + prefixSize <= buffer.getLength()) {
            for (int i = 0; i < prefixSize; ++i) {
                if (prefix[i] != buffer.get(offset + i)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    private static MimePart createPart(HttpHeaders headers, boolean isRequest, boolean isResponse, String statusText, String contentID, boolean isMultipart,
                                       String requestURI, String httpMethod, MimeStreamReader content, int statusCode) {
        MimePart part = new MimePart();
        part.setHeaders(headers);
        part.setRequest(isRequest);
        part.setResponse(isResponse);
        part.setStatusText(statusText);
        part.setContentID(contentID);
        part.setMultipart(isMultipart);
        part.setRequestURI(requestURI);
        part.setHttpMethod(httpMethod);
        part.setContent(content);
        part.setStatusCode(statusCode);
        return part;
    }

} // MimeStreamReader
