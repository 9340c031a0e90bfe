package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * OData JSON annotations as used for OData protocol versions 1.0, 2.0 and 3.0.
 */
public class AtODataV300 extends AtOData {
    /**
     * @return {@code "@odata.context"}
     */
    @Override
    public String getContext() {
        // This is the only value in this class that carries the "@odata." prefix; the others use
        // the older bare or double-underscore names.
        return "@odata.context";
    }

    /**
     * @return {@code "__next"}
     */
    @Override
    public String getNextLink() {
        // The same annotation name as getDeltaLink and getDelta is never used here; paging and
        // delta links have distinct names.
        return "__next";
    }

    /**
     * @return {@code "__delta"}
     */
    @Override
    public String getDeltaLink() {
        // Identical to getDelta in this class, so code reading a payload cannot tell a delta link
        // from a delta marker by name alone.
        return "__delta";
    }

    /**
     * @return {@code "__count"}
     */
    @Override
    public String count() {
        // Callers that always read the count must accept this name instead of an "@"-prefixed one.
        return "__count";
    }

    /**
     * @return {@code "etag"}
     */
    @Override
    public String getEtag() {
        // Bare names such as this one carry no prefix, so they can clash with an entity property
        // of the same name.
        return "etag";
    }

    /**
     * @return {@code "type"}
     */
    @Override
    public String getType() {
        return "type";
    }

    /**
     * Not available in these versions.
     *
     * @throws UndefinedException always
     */
    @Override
    public String getAssociationLink() {
        // Throws rather than returning null, so callers must avoid asking for this annotation in
        // these versions.
        throw new UndefinedException();
    }

    /**
     * Not available in these versions.
     *
     * @throws UndefinedException always
     */
    @Override
    public String getNavigationLink() {
        // Throws rather than returning null, so callers must avoid asking for this annotation in
        // these versions.
        throw new UndefinedException();
    }

    /**
     * @return {@code "__read"}
     */
    @Override
    public String getReadLink() {
        // Callers use this in place of the missing getEditLink for these versions.
        return "__read";
    }

    /**
     * @return {@code "id"}
     */
    @Override
    public String getId() {
        // Bare name, like getType and getEtag, with no prefix.
        return "id";
    }

    /**
     * Not available in these versions.
     *
     * @throws UndefinedException always
     */
    @Override
    public String getEditLink() {
        // Throws for every call; only getReadLink has a value among the entity link names here.
        throw new UndefinedException();
    }

    /**
     * @return {@code "media_etag"}
     */
    @Override
    public String getMediaEtag() {
        // Media names use underscores and no prefix, unlike the camel-case names in later
        // versions.
        return "media_etag";
    }

    /**
     * @return {@code "content_type"}
     */
    @Override
    public String getMediaContentType() {
        return "content_type";
    }

    /**
     * @return {@code "edit_media"}
     */
    @Override
    public String getMediaEditLink() {
        return "edit_media";
    }

    /**
     * @return {@code "media_src"}
     */
    @Override
    public String getMediaReadLink() {
        // The read link name for media here differs from getReadLink, which uses a double
        // underscore prefix.
        return "media_src";
    }

    /**
     * Not available in these versions.
     *
     * @throws UndefinedException always
     */
    @Override
    public String getBind() {
        // Entity binding has no annotation here, so any bind-writing path must check the version
        // first.
        throw new UndefinedException();
    }

    /**
     * @return {@code "__delta"}
     */
    @Override
    public String getDelta() {
        // Returns the same string as getDeltaLink in this class.
        return "__delta";
    }

    /**
     * @return {@code "__removed"}
     */
    @Override
    public String getRemoved() {
        // The double underscore prefix marks this as a payload annotation, not an entity property.
        return "__removed";
    }
}
