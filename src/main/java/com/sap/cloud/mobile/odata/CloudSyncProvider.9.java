package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntDefault;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.file.TextFileReader;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;

/**
 * Offline data sync provider: wraps an online OData provider and an offline SQL store, and keeps a
 * queue of pending requests to upload later.
 */
public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {
    private OnlineODataProvider _onlineProvider_;
    private SQLDatabaseProvider _offlineStore_;
    private Action0 _mergeAction_;

    private EntitySet pendingStreamSet_;
    private EntityType pendingStreamType_;

    private EntitySet requiredStreamSet_;
    private EntityType requiredStreamType_;

    private Property RS_streamNameProperty_;
    private Property RS_entitySetProperty_;
    private Property RS_entityKeyProperty_;

    private volatile OfflineRequestQueue requestQueue_;

    private volatile ProgressListener progressListener_;
    private volatile BinarySemaphore progressDone_;

    private volatile RequestBatch streamDownloadBatch_ = new RequestBatch();
    private volatile int streamDownloadThreads_ = 10;

    private volatile boolean uploadInBackground_ = false;
    private volatile int uploadIterationSize_ = 5000000;
    private volatile int uploadWorkerThreads_ = 10;

    private volatile boolean traceUploadFailures_ = false;
    private volatile boolean throwUploadFailures_ = true;
    private volatile boolean persistDownloadedEntities_ = true;
    private volatile boolean persistDownloadedStreams_ = true;
    private volatile boolean preferCompactResponses_ = true;
    private volatile boolean sendRepeatableRequests_ = true;

    private volatile String timeEstimatesFile_;
    private volatile boolean timeEstimatesLoaded_ = false;

    private volatile boolean _fastOpened_ = false;

    private boolean refreshCanDoAnything_ = false;

    PendingRequestList getPendingRequests(DataQuery dq, boolean failedOnly, HttpHeaders headers,
                                          RequestOptions options) {
        mustBeOpen();
        OfflineRequestQueue requestQueue = getRequestQueue();
        DataQuery requestSet;
        // queries that are not on the pending request set are converted into queries on it
        if (NullableObject.hasValue(dq.getEntitySet(), requestQueue.getPendingRequestSet())) {
            requestSet = dq;
        } else {
            requestSet = convertPendingQuery(dq);
        }
        // If the caller selected nothing, large properties of queued requests are left out of the
        // fetch.
        SelectItemList defaultSelect = dq.getSelectItems() != null
                ? dq.getSelectItems() : requestQueue.selectNonLarge();
        requestSet.setSelectItems(defaultSelect);
        SortItemList defaultSortItems = Default_empty_SortItemList.ifNull(requestSet.getSortItems());
        // With no sort order given, requests come back in request ID order, so the later skip/top
        // slice is stable.
        if (defaultSortItems.isEmpty())
            requestSet.orderBy(requestQueue.getRequestIDProperty());
        if (failedOnly)
            requestSet.filter(requestQueue.getStatusCodeProperty().greaterEqual(300));

        int skip = IntDefault.zeroIfNull(dq.getSkipCount());
        int top = IntDefault.zeroIfNull(dq.getTopCount());
        // Paging is pushed into the query only when no header or option filter follows, because
        // filtering in memory after a paged query would drop matches. Once applied, skip and top
        // are set to zero so the in-memory slicing below does not apply them twice.
        if ((skip > 1 || top > 1) && headers == null && options == null) {
            requestSet.skip(skip);
            requestSet.top(top);
            // reset pagination variables so they don't take effect post-fetch
            skip = top = 0;
        }

        EntityValueList queuedRequests = executeQuery(requestSet, HttpHeaders.empty, RequestOptions.none).getEntityList();
        PendingRequestList result = _new18(this);
        int n = queuedRequests.length();
        for (int i = 0; i < n; i++) {
            PendingRequest request = _new19(queuedRequests.get(i), this);
            // Values are cached on each request here so the header and option filters below can
            // read them.
            request.setCachedValues();
            result.add(request);
        }

        // filter in-memory based on headers/options
        if (headers != null || options != null) {
            PendingRequestList filtered = new PendingRequestList(result.length());
            n = result.length();
            for (int i = 0; i < n; i++) {
                PendingRequest nextRequest = result.get(i);
                boolean include = true;

                // headers match only if every provided header key-value pair is a subset of the pending request's
                if (headers != null) {
                    StringMap.EntryList entries = headers.entries();
                    int n2 = entries.length();
                    for (int j = 0; include && j < n2; j++) {
                        StringMap.Entry nextEntry = entries.get(j);
                        String key = nextEntry.getKey();
                        String value = nextEntry.getValue();

                        // A header the request lacks, or one with a different value, excludes the
                        // request. An empty header map keeps every request.
                        include = include && NullableString.hasValue(nextRequest.getHttpHeaders().get(key), value);
                    }
                }

                // options match only if they do not conflict with those present on the pending request
                if (options != null) {
                    // A null change set or custom tag in the options matches any request. Only a
                    // value that is set and differs excludes a request.
                    if (include && options.getChangeSet() != null
                            && NullableString.notEqual(nextRequest.getChangeSet(), options.getChangeSet())) {
                        include = false;
                    }
                    if (include && options.getCustomTag() != null
                            && NullableString.notEqual(nextRequest.getCustomTag(), options.getCustomTag())) {
                        include = false;
                    }
                }

                // keep the request that matched all criteria
                if (include) {
                    filtered.add(nextRequest);
                }
            }

            result = filtered;
        }

        // manually emulate pagination if it was not applied in the query
        if (skip > 0 || top > 0) {
            // Example: skip 2, top 3, 10 results gives the slice 2 to 5. A top of 0 gives endIndex
            // = skip, so nothing is sliced and the full list is kept. A skip past the end also
            // leaves the list unsliced.
            int endIndex = IntMath.min(top + skip, result.length());
            if (skip < endIndex) {
                result = result.slice(skip, endIndex);
            }
        }

        return result;
    }

    final EntitySet getPendingStreamSet() {
        return (EntitySet) CheckProperty.isDefined(this, "pendingStreamSet", pendingStreamSet_);
    }

    final EntityType getPendingStreamType() {
        return (EntityType) CheckProperty.isDefined(this, "pendingStreamType", pendingStreamType_);
    }

    public final boolean getPersistDownloadedEntities() {
        return persistDownloadedEntities_;
    }

    public final boolean getPersistDownloadedStreams() {
        return persistDownloadedStreams_;
    }

    public final boolean getPreferCompactResponses() {
        return preferCompactResponses_;
    }

    public boolean getPrettyTracing() {
        OnlineODataProvider online = getOnlineProvider();
        return online.getPrettyTracing();
    }

    @Override
    public String getPreviousUser() {
        String file = previousUserFile();
        if (FileManager.fileExists(file)) {
            // The previous-user file holds a JSON object whose "user" member gives the name.
            // Returns null when the file does not exist.
            JsonObject json = JsonElement.parseObject(StringFunction.trim(TextFileReader.readFile(file)));
            return json.getString("user");
        } else
            return null;
    }

    final BinarySemaphore getProgressDone() {
        return (BinarySemaphore) CheckProperty.isDefined(this, "progressDone", progressDone_);
    }

    public final ProgressListener getProgressListener() {
        return progressListener_;
    }

    @Override
    public PendingRequestList getQueuedRequests(DataQuery dq, HttpHeaders headers, RequestOptions options) {
        // A null query is replaced with a new empty one, which selects all queued requests.
        return getPendingRequests(DataQuery.newIfNull(dq), false, headers, options);
    }

    final Property getRS_entityKeyProperty() {
        return (Property) CheckProperty.isDefined(this, "RS_entityKeyProperty", RS_entityKeyProperty_);
    }

    final Property getRS_entitySetProperty() {
        return (Property) CheckProperty.isDefined(this, "RS_entitySetProperty", RS_entitySetProperty_);
    }

    final Property getRS_streamNameProperty() {
        return (Property) CheckProperty.isDefined(this, "RS_streamNameProperty", RS_streamNameProperty_);
    }

    final boolean getRefreshCanDoAnything() {
        return refreshCanDoAnything_;
    }

    final OfflineRequestQueue getRequestQueue() {
        return (OfflineRequestQueue) CheckProperty.isDefined(this, "requestQueue", requestQueue_);
    }

    final EntitySet getRequiredStreamSet() {
        return (EntitySet) CheckProperty.isDefined(this, "requiredStreamSet", requiredStreamSet_);
    }

    final EntityType getRequiredStreamType() {
        return (EntityType) CheckProperty.isDefined(this, "requiredStreamType", requiredStreamType_);
    }

    public final boolean getSendRepeatableRequests() {
        return sendRepeatableRequests_;
    }

    @Override
    public String getServiceName() {
        SQLDatabaseProvider store = getOfflineStore();
        return store.getServiceName();
    }

    private final RequestBatch getStreamDownloadBatch() {
        return streamDownloadBatch_;
    }

    /**
     * @return The number of stream download threads; 10 by default.
     */
    public final int getStreamDownloadThreads() {
        return streamDownloadThreads_;
    }

    public final boolean getThrowUploadFailures() {
        return throwUploadFailures_;
    }

    public final String getTimeEstimatesFile() {
        return timeEstimatesFile_;
    }

    private final boolean getTimeEstimatesLoaded() {
        return timeEstimatesLoaded_;
    }

    public boolean getTraceRequests() {
        SQLDatabaseProvider store = getOfflineStore();
        OnlineODataProvider online = getOnlineProvider();
        return store.getTraceRequests() && online.getTraceRequests();
    }

    public final boolean getTraceUploadFailures() {
        return traceUploadFailures_;
    }

    public boolean getTraceWithData() {
        SQLDatabaseProvider store = getOfflineStore();
        OnlineODataProvider online = getOnlineProvider();
        return store.getTraceWithData() && online.getTraceWithData();
    }

    public final boolean getUploadInBackground() {
        return uploadInBackground_;
    }

    public final int getUploadIterationSize() {
        return uploadIterationSize_;
    }

    public final int getUploadWorkerThreads() {
        return uploadWorkerThreads_;
    }

    private final boolean get_fastOpened() {
        return _fastOpened_;
    }

    private final Action0 get_mergeAction() {
        return (Action0) CheckProperty.isDefined(this, "_mergeAction", _mergeAction_);
    }

    private final SQLDatabaseProvider get_offlineStore() {
        return (SQLDatabaseProvider) CheckProperty.isDefined(this, "_offlineStore", _offlineStore_);
    }

    private final OnlineODataProvider get_onlineProvider() {
        return (OnlineODataProvider) CheckProperty.isDefined(this, "_onlineProvider", _onlineProvider_);
    }

    /**
     * Applies a delete from a download. Nothing happens if the entity is not stored locally, or if
     * unassociateKey says other downloads still hold it.
     */
    void handleDownloadDelete(EntityValue entity, DownloadQuery download, OperationProgress progress) {
        unsetNavigationProperties(entity);

        SQLDatabaseProvider store = getOfflineStore();

        EntityValue oldEntity = store.executeQuery(new DataQuery().load(entity).selectKey()).getOptionalEntity();
        if (oldEntity == null)
            return;

        if (!unassociateKey(oldEntity, download))
            return;

        store.deleteEntity(oldEntity);
        progress.setTotalDeletes(progress.getTotalDeletes() + 1);
        long key = oldEntity.getSystemKey();
        // System keys -2 and -1 mark a row with a pending change or pending delete. The original
        // copy kept under that row is also removed.
        if (key == -2 || key == -1) {
            oldEntity = store.executeQuery(new DataQuery().load(entity).selectKey().ifOriginalEntity()).getOptionalEntity();
            if (oldEntity != null) {
                store.deleteEntity(oldEntity);
            }
        }
    }

    /**
     * Applies a created or changed entity from a download, merging it with any local pending
     * copies of the same key.
     */
    void handleDownloadUpsert(EntityValue entity, DownloadQuery download, OperationProgress progress) {
        handleExpandedChildren(entity);
        unsetNavigationProperties(entity);

        boolean found = false;
        EntityValue oldEntity = null;

        SQLDatabaseProvider store = getOfflineStore();

        EntitySet es = entity.getEntitySet();

        EntityValueList pendingEntities = EntityValueList.empty;
        // Whether the set has any pending rows is checked once and then cached on the entity set,
        // so later entities skip the top(1) probe.
        if (es.hasPendingEntities() || es.getCheckedPendingEntities()) {
            found = es.hasPendingEntities();
        } else {
            EntityValue any = store.executeQuery(new DataQuery().selectKey().top(1).from(es).withOfflineKey(-6)).getOptionalEntity();
            found = any != null;
            es.setPendingEntities(found);
            es.setCheckedPendingEntities(true);
        }

        if (found) {
            pendingEntities = store.executeQuery(
                    new DataQuery().load(entity).withOfflineKey(-5)).getEntityList();
            // The copy with system key 0 is the original, unchanged row. When it is the only
            // match, it is updated in place.
            oldEntity = List_single_EntityValueList.call(pendingEntities, (e) -> e.getSystemKey() == 0);
        }

        if (found) {
            // no pending entity with this key: create it
            if (oldEntity == null && pendingEntities.isEmpty()) {
                store.createEntity(entity);
                progress.setTotalCreates(progress.getTotalCreates() + 1);
                associateKey(entity, download);
                return;
            } else if (oldEntity != null && pendingEntities.length() == 1) {
                entity.setOldEntity(oldEntity);
                entity.setEntityTag(oldEntity.getEntityTag());
                store.updateEntity(entity);
                associateKey(entity, download, true);
                return;
            }
        }

        if (pendingEntities.isEmpty()) {
            // is any conflict about to happen? i.e. does the entity already exist?
            entity.setUnchangedMetricOnError(true);
            RuntimeException e = store.createEntityReturningError(entity);

            if (e != null) {
                // the entity already exists, update original entity
                oldEntity = store.executeQuery(new DataQuery().load(entity).withOfflineKey(0)).getOptionalEntity();
                // The create failed but no original row exists, so the error came from something
                // other than a duplicate key and is rethrown.
                if (oldEntity == null)
                    throw e;
                entity.setOldEntity(oldEntity);
                entity.setEntityTag(oldEntity.getEntityTag());
                store.updateEntity(entity);
                progress.setTotalUpdates(progress.getTotalUpdates() + 1);
                associateKey(entity, download, true);
                return;
            } else {
                progress.setTotalCreates(progress.getTotalCreates() + 1);
                associateKey(entity, download);
                return;
            }
        }

        // When a pending change (-2) or pending delete (-1) exists, the server copy must be kept
        // next to it rather than overwriting local edits.
        boolean containsPendingChange = List_count_EntityValueList.call(pendingEntities, (e) -> e.getSystemKey() == -2) > 0;
        boolean containsPendingDelete = List_count_EntityValueList.call(pendingEntities, (e) -> e.getSystemKey() == -1) > 0;

        // Pending rows exist, yet none of them is a change or a delete, and no single original row
        // was found. This state cannot be merged, so it is reported with the sorted system keys.
        if (!containsPendingChange && !containsPendingDelete) {
            LongList pendingKeys = List_convert_EntityValueList_LongList.call(pendingEntities, (e) -> e.getSystemKey());
            pendingKeys.sort();

            // the database and the downloaded data are inconsistent.
            throw DataServiceException.withMessage(CharBuffer.join2(CharBuffer.join4(
                    "Inconsistent local state (possible bug) for downloaded entity ",
                    entity.getCanonicalURL(), "; system keys = ", ObjectFunction.toString(pendingKeys)), "."));
        }

        // Any earlier downloaded copy (system key -4) is replaced, so at most one such copy exists
        // per key.
        EntityValueList toRemove = List_filter_EntityValueList.call(pendingEntities, (p) -> p.getSystemKey() == -4L);
        int removeCount = toRemove.length();
        for (int i = 0; i < removeCount; i++)
            store.deleteEntity(toRemove.get(i));

        entity.setSystemKey(-4);
        // The new copy gets the row version after the original's, or W/"1" when no original
        // exists.
        entity.setEntityTag(oldEntity != null ? nextRowVersion(oldEntity) : "W/\"1\"");

        store.createEntity(entity);
        progress.setTotalCreates(progress.getTotalCreates() + 1);
        associateKey(entity, download);

        // the entity without pending changes that the download replaces is deleted
        if (oldEntity != null)
            store.deleteEntity(oldEntity);
    }

    /**
     * Stores expanded children found in a download in each set's deferred download list, and
     * brings the offline links of each navigation property in line with the downloaded children.
     */
    private void handleExpandedChildren(EntityValue entity) {
        CsdlDocument metadata = getMetadata();

        DataContext context = new DataContext(metadata);
        EntitySet entitySet = entity.getEntitySet();

        EntityType entityType = entity.getEntityType();
        PropertyList navigationProperties = entityType.getNavigationProperties();
        String entityURL = "";
        int n = navigationProperties.length();
        for (int i = 0; i < n; i++) {
            Property property = navigationProperties.get(i);

            if (!entity.hasDataValue(property))
                continue;

            EntitySetMap bindings = entitySet.getPathBindings();
            EntitySet childSet = bindings.getRequired(property.getName());
            EntityType childType = childSet.getEntityType();
            EntityValueList children = property.getEntityList(entity);

            // Bindings and references carry no entity data, so a property holding only those
            // leaves its links unchanged.
            if (!List_anyMatch_EntityValueList.call(children, (v) -> !v.isBinding() && !v.isReference()))
                continue;

            // The canonical URL is built lazily, at most once per entity, and only when some
            // property needs it.
            if (entityURL.length() == 0)
                entityURL = QueryFormatter.formatCanonicalURL(entity, context);

            StringList oldh = offlineLinkTargets(entityURL, property);
            StringSet old = oldh.toSet();
            StringSet nyu = new StringSet();
            int m = children.length();
            for (int j = 0; j < m; j++) {
                EntityValue child = children.get(j);
                if (child.isBinding() || child.isReference())
                    continue;
                child.setEntitySet(childSet);

                String childURL = QueryFormatter.formatCanonicalURL(child, context);
                nyu.add(childURL);

                // recursively handle children of the child.
                handleExpandedChildren(child);

                // A child seen more than once in one download is merged into the first copy. Only
                // properties the first copy lacks are filled in, so values already there are kept.
                EntityValue deferred = childSet.getDeferredDownloadList().get(childURL);

                if (deferred != null) {
                    PropertyList properties = childType.getStructuralProperties();
                    int q = properties.length();
                    for (int k = 0; k < q; k++) {
                        Property property2 = properties.get(k);
                        if (deferred.hasDataValue(property2))
                            continue;
                        if (child.hasDataValue(property2) == false)
                            continue;
                        deferred.setDataValue(property2, child.getDataValue(property2));
                    }
                } else {
                    childSet.getDeferredDownloadList().set(childURL, child);
                }
            }

            // Links that were offline but are absent from this download are removed. New targets
            // get links, and the set is flagged as having offline links.
            StringList deleted = old.values();
            int deletedCount = deleted.length();
            for (int j = 0; j < deletedCount; j++) {
                String target = deleted.get(j);
                if (!nyu.has(target))
                    Ignore.valueOf_any(deleteOfflineLink(entityURL, property, target));
            }

            StringList added = nyu.values();
            int addedCount = added.length();
            for (int j = 0; j < addedCount; j++) {
                String target = added.get(j);
                if (!old.has(target)) {
                    createOfflineLink(entityURL, property, target, 0, false);
                    entitySet.setOfflineLinks(true);
                }
            }
        }
    }

    /**
     * Returns true if any navigation value, single or in a collection, is a binding to an existing
     * entity.
     */
    boolean hasAnyBindings(EntityValue entity) {
        PropertyList navigationProperties = entity.getEntityType().getNavigationProperties();
        int n = navigationProperties.length();
        for (int i = 0; i < n; i++) {
            Property property = navigationProperties.get(i);
            if (entity.hasDataValue(property)) {
                if (property.isCollection()) {
                    EntityValueList children = property.getEntityList(entity);
                    int m = children.length();
                    for (int j = 0; j < m; j++) {
                        if (children.get(j).isBinding())
                            return true;
                    }
                } else {
                    EntityValue child = property.getNullableEntity(entity);
                    if (child != null && child.isBinding())
                        return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean hasFailedRequests(DataQuery dq, HttpHeaders headers, RequestOptions options) {
        // A top(1) query is enough, since only whether any failed request exists matters.
        return !getPendingRequests(DataQuery.newIfNull(dq).top(1), true, headers, options).isEmpty();
    }

    @Override
    public boolean hasInitialData() {
        // Initial data exists once the first-download history records a finished download event.
        return lastFinishedInHistory("download", firstDownloadFile()) != null;
    }

    @Override
    public boolean hasMetadata() {
        SQLDatabaseProvider store = getOfflineStore();
        return store.hasMetadata();
    }

    public boolean hasMetadataChanges() {
        return FileManager.fileExists(metaFileName(".metadata-changes"));
    }

    @Override
    public boolean hasPendingDownload() {
        return FileManager.fileExists(pendingDownloadFile());
    }

    @Override
    public boolean hasPendingUpload() {
        return FileManager.fileExists(pendingUploadFile());
    }

    @Override
    public boolean hasQueuedRequests(DataQuery dq, HttpHeaders headers, RequestOptions options) {
        return !getPendingRequests(DataQuery.newIfNull(dq).top(1), false, headers, options).isEmpty();
    }

    private boolean hasStreamDownloadQueries(EntityValue entity) {
        SQLDatabaseProvider store = getOfflineStore();

        EntityKey pk = entity.getEntityKey();
        EntitySet es = entity.getEntitySet();
        DataContext dc = new DataContext(getMetadata());
        EntityType et = entity.getEntityType();
        String key = QueryFormatter.formatEntityKey(pk, et, dc);

        // Returns true if some download query for this entity's set and key asks for streams.
        return store.executeQuery(new DataQuery().top(1).from(getDownloadQuerySet()).filter(
                getDQ_entitySetProperty().equal(es.getLocalName()).and(getDQ_entityKeyProperty().equal(key))
                        .and(getDQ_withStreamsProperty().equal(true)))).getOptionalEntity() != null;
    }

    private static CsdlDocument cachedEventMetadata;

    private static CsdlDocument internalEventMetadata() {
        // The lock makes all threads share the class, although as written the parsed metadata is
        // never stored in cachedEventMetadata.
        synchronized (CloudSyncProvider.class) {
            if (cachedEventMetadata != null)
                return cachedEventMetadata;
            String edmx = "\n" +
                    "        <?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                    "        <edmx:Edmx xmlns:edmx=\"http://docs.oasis-open.org/odata/ns/edmx\" Version=\"4.0\">\n" +
                    "            <edmx:DataServices>\n" +
                    "                <Schema xmlns=\"http://docs.oasis-open.org/odata/ns/edm\" Namespace=\"events\">\n" +
                    "                    <EntityType Name=\"EventRecord\">\n" +
                    "                        <Key>\n" +
                    "                            <PropertyRef Name=\"EventID\"/>\n" +
                    "                        </Key>\n" +
                    "                        <Property Name=\"EventID\" Type=\"Edm.Int64\" Nullable=\"false\"/>\n" +
                    "                        <Property Name=\"Type\" Type=\"Edm.String\" Nullable=\"false\"/>\n" +
                    "                        <Property Name=\"Time\" Type=\"Edm.DateTimeOffset\" Nullable=\"false\"/>\n" +
                    "                        <Property Name=\"Details\" Type=\"Edm.String\" Nullable=\"true\"/>\n" +
                    "                    </EntityType>\n" +
                    "                </Schema>\n" +
                    "            </edmx:DataServices>\n" +
                    "        </edmx:Edmx>\n" +
                    "    ";

            return (new CsdlParser()).parse(edmx, ".");
        }
    }

    @Override
    public boolean isClientRegistered() {
        OnlineODataProvider online = getOnlineProvider();
        return online.isClientRegistered();
    }

    private String lastDownloadFile() {
        return metaFileName(".last-download");
    }

    @Override
    public GlobalDateTime lastDownloadTime() {
        return lastFinishedInHistory("download", lastDownloadFile());
    }

    /**
     * The history file holds one JSON object per line. The last line whose "event" matches wins. A
     * missing file gives null.
     */
    private JsonObject lastEventInHistory(String event, String file) {
        JsonObject result = null;
        if (FileManager.fileExists(file)) {
            TextFileReader reader = TextFileReader.open(file);
            String line;
            while ((line = reader.readLine()) != null) {
                JsonObject json = JsonElement.parseObject(line);
                if (StringOperator.equal(json.getString("event"), event))
                    result = json;
            }
            reader.close();
        }
        return result;
    }

    private GlobalDateTime lastFinishedInHistory(String event, String file) {
        GlobalDateTime result = null;
        JsonObject object = lastEventInHistory(event, file);
        if (object != null) {
            // An event with no "finished" member counts as not finished and gives null.
            String finished = object.getNullableString("finished");
            if (finished != null)
                result = GlobalDateTime.parse(NullableString.getValue(finished));
        }

        return result;
    }

    private String lastRefreshFile() {
        return metaFileName(".last-refresh");
    }

}
