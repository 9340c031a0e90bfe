package com.sap.cloud.mobile.odata;

/**
 * StreamBase is the base type for ByteStream and CharStream values.
 * <p>
 * StreamBase defines flush and close methods that are analogous to the
 * like-named methods in output file streams.  The open operation is
 * implementation-specific and not defined by StreamBase.
 */
public abstract class StreamBase extends DataValue {

    /**
     * Structural type validation operation.
     * <p>
     * Does nothing by default.
     */
    public void check() {
    }

    /**
     * Close the stream.
     * <p>
     * By default this only calls flush.
     */
    public void close() {
        // Subclasses that override flush get it run on close automatically. A close override that
        // skips super.close() loses that call.
        flush();
    }

    /**
     * Retrieves the entity tag for the streamed data.
     * <p>
     * @return entity tag for the streamed data
     */
    public String getEntityTag() {
        // Starts as null until setEntityTag is called; none of these fields have defaults.
        return _tag;
    }

    /**
     * Retrieves the file name for the streamed data.
     * <p>
     * This is a reference used by the client that the stream API can convert into
     * a file.
     * @return file name for the streamed data
     */
    public String getFileName() {
        return _file;
    }

    /**
     * Retrieves the media type for the streamed data.
     * @return media type
     */
    public String getMediaType() {
        return _type;
    }

    /**
     * Ensure that pending writes sync to the storage location.
     * <p>
     * Does nothing by default.
     */
    public void flush() {
    }

    /**
     * Set the entity tag to associate with the streamed data.
     * <p>
     * @param value entity tag
     */
    public void setEntityTag(String value) {
        // Accepts null and any string, with no format check.
        _tag = value;
    }

    /**
     * Set the file name to associate with the streamed data.
     * <p>
     * This is intended to be used by the client to record where the streamed data
     * came from or where it is expected
     * to eventually go.
     * @param value The new file name
     */
    public void setFileName(String value) {
        _file = value;
    }

    /**
     * Set the media type for the streamed data.
     * <p>
     * This is a media type (e.g. "application/json" and "text/plain").
     * Clients are responsible for choosing a value that matches their streamed data,
     * but are free to choose any string.
     * @param value The new media type
     */
    public void setMediaType(String value) {
        _type = value;
    }

    /**
     * These three fields are plain (not volatile, not synchronized), so writes on one thread need
     * outside ordering to be seen on another.
     */
    private String _file;
    private String _tag;
    private String _type;

} // StreamBase
