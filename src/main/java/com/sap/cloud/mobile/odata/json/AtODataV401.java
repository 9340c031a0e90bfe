package com.sap.cloud.mobile.odata.json;

/**
 * OData JSON annotations as defined in OData protocol version 4.01.
 */
public class AtODataV401 extends AtOData {

    /**
     * @return {@code "@count"}
     */
    @Override
    public String count() {
        // Each name equals the AtODataV400 name with the "odata." part removed; for example
        // "@odata.count" becomes "@count".
        return "@count";
    }

    /**
     * @return {@code "@associationLink"}
     */
    @Override
    public String getAssociationLink() {
        // This class also defines every annotation, so no method throws.
        return "@associationLink";
    }

    /**
     * @return {@code "@bind"}
     */
    @Override
    public String getBind() {
        // Matches "@odata.bind" in AtODataV400 with the "odata." part removed.
        return "@bind";
    }

    /**
     * @return {@code "@context"}
     */
    @Override
    public String getContext() {
        // Unlike the other versions, the context name here has no "odata." part.
        return "@context";
    }

    /**
     * @return {@code "@delta"}
     */
    @Override
    public String getDelta() {
        // Distinct from getDeltaLink, as in AtODataV400.
        return "@delta";
    }

    /**
     * @return {@code "@deltaLink"}
     */
    @Override
    public String getDeltaLink() {
        return "@deltaLink";
    }

    /**
     * @return {@code "@editLink"}
     */
    @Override
    public String getEditLink() {
        return "@editLink";
    }

    /**
     * @return {@code "@etag"}
     */
    @Override
    public String getEtag() {
        return "@etag";
    }

    /**
     * @return {@code "@id"}
     */
    @Override
    public String getId() {
        return "@id";
    }

    /**
     * @return {@code "@mediaContentType"}
     */
    @Override
    public String getMediaContentType() {
        return "@mediaContentType";
    }

    /**
     * @return {@code "@mediaEditLink"}
     */
    @Override
    public String getMediaEditLink() {
        return "@mediaEditLink";
    }

    /**
     * @return {@code "@mediaEtag"}
     */
    @Override
    public String getMediaEtag() {
        return "@mediaEtag";
    }

    /**
     * @return {@code "@mediaReadLink"}
     */
    @Override
    public String getMediaReadLink() {
        return "@mediaReadLink";
    }

    /**
     * @return {@code "@navigationLink"}
     */
    @Override
    public String getNavigationLink() {
        return "@navigationLink";
    }

    /**
     * @return {@code "@nextLink"}
     */
    @Override
    public String getNextLink() {
        // Matches "@odata.nextLink" in AtODataV400 with the "odata." part removed.
        return "@nextLink";
    }

    /**
     * @return {@code "@readLink"}
     */
    @Override
    public String getReadLink() {
        return "@readLink";
    }

    /**
     * @return {@code "@removed"}
     */
    @Override
    public String getRemoved() {
        return "@removed";
    }

    /**
     * @return {@code "@type"}
     */
    @Override
    public String getType() {
        return "@type";
    }
}
