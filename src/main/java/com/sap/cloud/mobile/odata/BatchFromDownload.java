/*
 * Collects entities read for a DownloadQuery and one EntitySet into an entity list, preparing each
 * entity as it is added.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;

class BatchFromDownload extends EntityValueList {
    public BatchFromDownload(int capacity, DownloadQuery downloadQuery, EntitySet entitySet) {
        super(capacity);
        setDownloadQuery(downloadQuery);
        setEntitySet(entitySet);
    }

    /**
     * The entity tag is copied into the backend ETag before it is cleared, and reversing the two
     * setter calls would lose it. The lockDisable result is discarded, and snapshotting is turned
     * off before the entity joins the list.
     */
    public void addUnlocked(EntityValue entity) {
        Ignore.valueOf_boolean(DataInternal.lockDisable(entity));
        entity.disableTakeSnapshot();
        entity.setBackendETag(entity.getEntityTag());
        entity.setEntityTag(null);
        add(entity);
    }

    public final DownloadQuery getDownloadQuery() {
        return ((DownloadQuery) CheckProperty.isDefined(this, "downloadQuery", this.downloadQuery_));
    }

    public final EntitySet getEntitySet() {
        return ((EntitySet) CheckProperty.isDefined(this, "entitySet", this.entitySet_));
    }

    public final void setDownloadQuery(DownloadQuery value) {
        this.downloadQuery_ = value;
    }

    public final void setEntitySet(EntitySet value) {
        this.entitySet_ = value;
    }

    // Fields
    private DownloadQuery downloadQuery_;
    private EntitySet entitySet_;
}
