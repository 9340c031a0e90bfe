/*
 * Holds the delta link, the next link, the download query and the entity set as plain settable
 * fields. The download query and entity set getters pass through CheckProperty.isDefined with
 * their property names; the two link getters return the raw field, which may be null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

class DeltaLinkResult
{
    public final String getDeltaLink()
    {
        return deltaLink_;
    }

    public final DownloadQuery getDownloadQuery()
    {
        return (DownloadQuery) CheckProperty.isDefined(this, "downloadQuery",
                downloadQuery_);
    }

    public final EntitySet getEntitySet()
    {
        return (EntitySet) CheckProperty.isDefined(this, "entitySet",
                entitySet_);
    }

    public final String getNextLink()
    {
        return nextLink_;
    }

    public final void setDeltaLink(String value)
    {
        deltaLink_ = value;
    }

    public final void setDownloadQuery(DownloadQuery value)
    {
        downloadQuery_ = value;
    }

    public final void setEntitySet(EntitySet value)
    {
        entitySet_ = value;
    }

    public final void setNextLink(String value)
    {
        nextLink_ = value;
    }

    private String deltaLink_;

    private DownloadQuery downloadQuery_;

    private EntitySet entitySet_;

    private String nextLink_;
}
