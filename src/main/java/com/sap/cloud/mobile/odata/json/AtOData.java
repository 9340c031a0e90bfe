package com.sap.cloud.mobile.odata.json;

import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * OData JSON annotations that differ between OData protocol versions.
 */
public abstract class AtOData {

    /**
     * JSON annotation for the URI of a service context.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getContext();

    /**
     * JSON annotation for the URI of the next page of a collection of entities.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getNextLink();

    /**
     * JSON annotation for the delta link of a collection of entities.
     * Similar to {@link #getNextLink()}, but for delta responses.
     *
     * @return the annotation name for this protocol version
     * @see #getNextLink()
     */
    public abstract String getDeltaLink();

    /**
     * JSON annotation for the number of entities in a collection.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String count();

    /**
     * JSON annotation for the ETag of an entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getEtag();

    /**
     * JSON annotation for the type of an entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getType();

    /**
     * JSON annotation for the association link of an entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getAssociationLink();

    /**
     * JSON annotation for the navigation link of an entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getNavigationLink();

    /**
     * JSON annotation for the read link of an entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getReadLink();

    /**
     * JSON annotation for the URI that identifies an entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getId();

    /**
     * JSON annotation for the edit link of an entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getEditLink();

    /**
     * JSON annotation for the stream ETag of a stream entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getMediaEtag();

    /**
     * JSON annotation for the stream content type of a stream entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getMediaContentType();

    /**
     * JSON annotation for the stream edit link of a stream entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getMediaEditLink();

    /**
     * JSON annotation for the stream read link of a stream entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getMediaReadLink();

    /**
     * JSON annotation for the bind link of an entity reference.
     * Only available in OData V4.0 or later.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getBind();

    /**
     * JSON annotation for a delta-encoded result set.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getDelta();

    /**
     * JSON annotation marking a removed entity.
     *
     * @return the annotation name for this protocol version
     */
    public abstract String getRemoved();

    /**
     * Static factory method for version-specific annotation values.
     *
     * @param version OData version of annotation values requested (e.g. 400 for 4.0)
     * @return JSON OData annotations for given version
     * @throws UndefinedException if the version is not supported
     */
    public static AtOData forVersion(int version) {
        // Versions are integers scaled by 100, so 4.01 is 401, not 410. Only the exact values
        // listed are accepted; for example 410 or 0 falls through to the exception.
        switch (version) {
            // Versions 1.0, 2.0 and 3.0 share one annotation set, so all three map to the same
            // class.
            case 100:
            case 200:
            case 300:
                // A new instance is created on every call; callers that compare identity will not
                // see the same object twice.
                return new AtODataV300();
            case 400:
                return new AtODataV400();
            case 401:
                return new AtODataV401();
        }
        // Reached for any version not matched above, including negative values and zero.
        throw new UndefinedException();
    }
}
