package com.sap.cloud.mobile.odata.json;

/**
 * OData JSON annotations as defined in OData protocol version 4.0.
 */
public class AtODataV400 extends AtOData {
    /**
     * @return {@code "@odata.count"}
     */
    @Override
    public String count() {
        // All names in this class use the "@odata." prefix; AtODataV401 drops the "odata." part.
        return "@odata.count";
    }

    /**
     * @return {@code "@odata.associationLink"}
     */
    @Override
    public String getAssociationLink() {
        // Unlike AtODataV300, this class defines every annotation, so no method throws.
        return "@odata.associationLink";
    }

    /**
     * @return {@code "@odata.bind"}
     */
    @Override
    public String getBind() {
        // Available only from this version on; AtODataV300 throws for it.
        return "@odata.bind";
    }

    /**
     * @return {@code "@odata.context"}
     */
    @Override
    public String getContext() {
        // The same string is returned by AtODataV300.getContext.
        return "@odata.context";
    }

    /**
     * @return {@code "@odata.delta"}
     */
    @Override
    public String getDelta() {
        // Distinct from getDeltaLink here, unlike AtODataV300 where both names are equal.
        return "@odata.delta";
    }

    /**
     * @return {@code "@odata.deltaLink"}
     */
    @Override
    public String getDeltaLink() {
        // Distinct from getDelta in this version.
        return "@odata.deltaLink";
    }

    /**
     * @return {@code "@odata.editLink"}
     */
    @Override
    public String getEditLink() {
        return "@odata.editLink";
    }

    /**
     * @return {@code "@odata.etag"}
     */
    @Override
    public String getEtag() {
        return "@odata.etag";
    }

    /**
     * @return {@code "@odata.id"}
     */
    @Override
    public String getId() {
        return "@odata.id";
    }

    /**
     * @return {@code "@odata.mediaContentType"}
     */
    @Override
    public String getMediaContentType() {
        return "@odata.mediaContentType";
    }

    /**
     * @return {@code "@odata.mediaEditLink"}
     */
    @Override
    public String getMediaEditLink() {
        return "@odata.mediaEditLink";
    }

    /**
     * @return {@code "@odata.mediaEtag"}
     */
    @Override
    public String getMediaEtag() {
        return "@odata.mediaEtag";
    }

    /**
     * @return {@code "@odata.mediaReadLink"}
     */
    @Override
    public String getMediaReadLink() {
        return "@odata.mediaReadLink";
    }

    /**
     * @return {@code "@odata.navigationLink"}
     */
    @Override
    public String getNavigationLink() {
        // Only this version and later define a navigation link name.
        return "@odata.navigationLink";
    }

    /**
     * @return {@code "@odata.nextLink"}
     */
    @Override
    public String getNextLink() {
        return "@odata.nextLink";
    }

    /**
     * @return {@code "@odata.readLink"}
     */
    @Override
    public String getReadLink() {
        return "@odata.readLink";
    }

    /**
     * @return {@code "@odata.removed"}
     */
    @Override
    public String getRemoved() {
        return "@odata.removed";
    }

    /**
     * @return {@code "@odata.type"}
     */
    @Override
    public String getType() {
        return "@odata.type";
    }
}
