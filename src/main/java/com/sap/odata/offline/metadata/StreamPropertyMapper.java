/*
 * Holds the four columns that store a stream property's content type, ETag, read link and edit
 * link; all four are fixed when the object is built.
 */
package com.sap.odata.offline.metadata;

/**
 * A metadata mapper for a stream property.
 */
public class StreamPropertyMapper {
    private Column contentTypeColumn;

    private Column etagColumn;

    private Column readLinkColumn;

    private Column editLinkColumn;

    /**
     * The arguments go in this order: content type, ETag, read link, edit link.
     */
    public StreamPropertyMapper(Column content, Column etag, Column readLink, Column editLink) {
        contentTypeColumn = content;
        etagColumn = etag;
        readLinkColumn = readLink;
        editLinkColumn = editLink;
    }

    public Column getContentTypeColumn() {
        return contentTypeColumn;
    }

    public Column getETagColumn() {
        return etagColumn;
    }

    public Column getReadLinkColumn() {
        return readLinkColumn;
    }

    public Column getEditLinkColumn() {
        return editLinkColumn;
    }
}
