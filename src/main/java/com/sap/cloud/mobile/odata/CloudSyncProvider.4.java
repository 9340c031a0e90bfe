package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.CountdownLatch;
import com.sap.cloud.mobile.odata.core.CurrentThread;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.DecimalFunction;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.ReentrantMutex;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.json.JsonOrderedObject;

public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {
    private TasksInProgress downloadTasks = new TasksInProgress();
    private ObjectMap streamDownloadTimes = new ObjectMap();
    
    // Held for the duration of a download.
    private ReentrantMutex _syncMutex = new ReentrantMutex();
    
    static class TaskInProgress {
        private CancelToken cancelToken_;
        private CountdownLatch finishLatch_;
    
        public TaskInProgress(CancelToken token) {
            finishLatch_ = new CountdownLatch(1, "TaskInProgress");
            this.setCancelToken(token);
        }
    
        public final CancelToken getCancelToken() {
            return ((CancelToken)(CheckProperty.isDefined(this, "cancelToken", cancelToken_)));
        }
    
        public final void setCancelToken(CancelToken cancelToken) {
            this.cancelToken_ = cancelToken;
        }
    
        public final CountdownLatch getFinishLatch() {
            return finishLatch_;
        }
    
        public final void setFinishLatch(CountdownLatch finishLatch) {
            this.finishLatch_ = finishLatch;
        }
    }
    
    @Override
    public void deleteEntity(EntityValue entity, HttpHeaders headers, RequestOptions options) {
        if (entity.isNew()) {
            throw DataServiceException.withMessage(CharBuffer.join3("Cannot delete a new ", entity.getEntityType().getLocalName(), ". Please use an entity returned by a query."));
        }
        mustBeOpen();
        SQLDatabaseProvider offline = getOfflineStore();
        // Each change runs inside a transaction that also holds the request queue lock. When none
        // is open, the method calls itself again inside one, so the queued request and the offline
        // rows commit together.
        if (!offline.inTransaction()) {
            transactionWithRequestQueueLock(() -> deleteEntity(entity, headers, options));
        }
        else {
            CsdlDocument meta = getMetadata();
            meta.resolveEntity(entity);
            EntitySet entitySet = entity.getEntitySet();
            if (entitySet.isClientOnly()) {
                offline.deleteEntity(entity);
                entity.setLocal(true);
                if (entitySet.hasOfflineLinks()) {
                    String id = QueryFormatter.formatCanonicalURL(entity, new DataContext(getMetadata()));
                    // Request ID 0 selects the deletion by entity ID in deleteOfflineLinks,
                    // removing links where this entity is either the source or the target.
                    deleteOfflineLinks(id, 0L);
                }
            }
            else {
                OnlineODataProvider online = getOnlineProvider();
                OfflineRequestQueue queue = getRequestQueue();
                if (entity.getInErrorState())
                {
                    // An entity in error state first drops its failed pending requests. It is then
                    // rebuilt from the stored copy, so the delete uses current ETags and key 0.
                    queue.deletePending(entity);
                    EntityValue existing = executeQuery(new DataQuery().load(entity), HttpHeaders.empty, RequestOptions.none).getOptionalEntity();
                    if (existing == null) {
                        // A 404 status is raised when the stored copy is gone, because there is
                        // nothing left to delete.
                        throw DataServiceException.withStatus(404, CharBuffer.join3("Entity to be deleted no longer exists: ", entity.getCanonicalURL(), "."));
                    }
                    entity.setBackendETag(existing.getBackendETag());
                    entity.setEntityTag(existing.getEntityTag());
                    entity.setOfflineState(0);
                    entity.setOldEntity(existing);
                    entity.setSystemFlags(0);
                    entity.setSystemKey(0L);
                }
                // A set that is not uploadable gets no queued delete. The entity still has its
                // error-state fields reset above, but its deletion flags are not set.
                if (!entity.getEntitySet().isUploadable())
                {
                    return;
                }
                try {
                    entity.setNew(false);
                    entity.setLocal(true);
                    entity.setNoLocalCascade(true);
                    final long keyValue = entity.getSystemKey();
                    final boolean pendingDelete = keyValue == -2L;
                    final boolean pendingUpdate = keyValue == -1L;
                    // Negative system keys mark special offline rows: -1 is pending update, -2
                    // pending deletion, -3 the original state of an updated entity, -4 the latest
                    // downloaded state. Only -1 may be deleted here; every other negative key
                    // throws.
                    if (keyValue < 0L && !pendingUpdate) {
                        if (pendingDelete) {
                            throw DataServiceException.withMessage("Entity is already pending deletion, so cannot be deleted!");
                        }
                        else if (keyValue == -4L) {
                            throw DataServiceException.withMessage("The provided entity parameter represents the latest downloaded state of an entity, so is an incorrect object on which to call deleteEntity!");
                        }
                        else if (keyValue == -3L) {
                            throw DataServiceException.withMessage("The provided entity parameter represents the original state of an updated entity, so is an incorrect object on which to call deleteEntity!");
                        }
                        else {
                            throw DataServiceException.withMessage(CharBuffer.join2(CharBuffer.join2("Invalid system key (", LongFunction.toString(keyValue)), ") for entity to be deleted!"));
                        }
                    }
                    final String version = nextRowVersion(entity);
                    boolean combined = false;
                    // A positive system key means the entity is still only locally created, so a
                    // delete can either cancel its queued requests or remove the local row.
                    if (keyValue > 0L) {
                        if (options.getCanCombineRequests() && getCombineLocalDeletes()) {
                            // Drop the pending requests for this entity instead of queuing a delete.
                            getRequestQueue().deletePending(entity);
                            entity.setEntityTag(null);
                            entity.setSystemKey(0L);
                            entity.setLocal(false);
                            entity.setNew(true);
                            // The entity is flagged as new and unlinked to a row, so no delete
                            // request is queued and nothing is sent to the backend.
                            combined = true;
                        }
                        else {
                            offline.deleteEntity(entity);
                        }
                    }
                    else if (pendingUpdate) {
                        offline.deleteEntity(entity);
                        entity.setEntityTag(version);
                        entity.setSystemKey(-2L);
                        offline.createEntity(entity);
                    }
                    else {
                        // Keep the original state before marking the entity as pending deletion.
                        EntityValue newVersion = entity.copyEntity();
                        newVersion.setBackendETag(entity.getBackendETag());
                        newVersion.setEntityTag("W/\"1\"");
                        newVersion.setSystemKey(-3L);
                        // The copy is created before the entity row is deleted, so the original
                        // state is already stored when the entity row goes away.
                        offline.createEntity(newVersion);
                        offline.deleteEntity(entity);
                        entity.setEntityTag(version);
                        entity.setSystemKey(-2L);
                        offline.createEntity(entity);
                    }
                    if (!combined) {
                        HttpRequest request = new HttpRequest();
                        RequestOptions sendOptions = options.copy().beforeSend(request);
                        // The request has to carry the backend ETag, so the local row version is
                        // swapped out while the request is built and restored afterwards.
                        final String etag = entity.getEntityTag();
                        entity.setEntityTag(entity.getBackendETag());
                        online.deleteEntity(entity, headers, sendOptions);
                        online.takeSnapshotRecursively(entity);
                        Ignore.valueOf_long(queue.add(request, options, "deleteEntity", false, entity, null, queue.makeDependencySet(entity)));
                        entity.setEntityTag(etag);
                    }
                }
                finally {
                    // This runs even when a delete throws, so the entity never keeps its
                    // no-local-cascade flag.
                    entity.setNoLocalCascade(false);
                }
                entity.setCreated(false);
                entity.setUpdated(false);
                entity.setDeleted(true);
            }
        }
    }
    
    @Override
    public void deleteLink(EntityValue entity1, Property link, EntityValue entity2, HttpHeaders headers, RequestOptions options) {
        if (link.isCollection() && entity2.getEntitySet() == EntitySet.undefined) {
            throw UsageException.withMessage(CharBuffer.join5("The deleteLink function cannot be used with an undefined target entity for relationship '", link.getName(), "' in entity type '", entity1.getEntityType().getName(), "'."));
        }
        mustBeOpen();
        if (!entity1.getEntitySet().isClientOnly() && !entity2.getEntitySet().isClientOnly()) {
            SQLDatabaseProvider offline = getOfflineStore();
            if (!offline.inTransaction()) {
                transactionWithRequestQueueLock(() -> deleteLink(entity1, link, entity2, headers, options));
            }
            else {
                OnlineODataProvider online = getOnlineProvider();
                OfflineRequestQueue queue = getRequestQueue();
                HttpRequest req = new HttpRequest();
                online.deleteLink(entity1, link, entity2, headers, options.copy().beforeSend(req));
                final long id = queue.add(req, options, "deleteLink", true, entity1, null, queue.makeDependencySet(entity1, entity2));
                // The link deletion is also recorded in the offline link set under the queued
                // request ID, so offline queries reflect it before upload.
                createOfflineLinks(entity1, link, entity2, id, true, true);
            }
        }
        else {
            // Links involving a client-only entity are kept only in the offline store.
            DataContext context = new DataContext(getMetadata());
            String sourceID = QueryFormatter.formatCanonicalURL(entity1, context);
            // With no usable target, targetID is null and every link of this property from the
            // source is deleted.
            boolean hasTarget = !(entity2.getEntityType() == EntityType.undefined || entity2.isBinding() && entity2.isDeleted());
            String targetID = hasTarget ? QueryFormatter.formatCanonicalURL(entity2, context) : null;
            Ignore.valueOf_any(deleteOfflineLink(sourceID, link, targetID));
        }
    }
    
    EntityValueList deleteOfflineLink(String entity1, Property link, String entity2) {
        SQLDatabaseProvider offline = getOfflineStore();
        DataQuery query = new DataQuery().from(getOfflineLinkSet());
        QueryFilter filter = getOL_sourceEntityProperty().equal(entity1);
        filter = filter.and(getOL_linkPropertyProperty().equal(link.getName()));
        query.filter(filter);
        // The target filter is added as a second filter call, so it narrows the
        // source-and-property match rather than replacing it.
        if (entity2 != null) {
            filter = getOL_targetEntityProperty().equal(entity2);
            query.filter(filter);
        }
        QueryResults results = offline.executeQuery(query);
        EntityValueList entities = results.getEntityList();
        int n = entities.length();
        for (int i = 0; i < n; i++) {
            offline.deleteEntity(entities.get(i));
        }
        return entities;
    }
    
    /**
     * Exactly one selector must be given: an entity ID with requestID 0, or a null ID with a
     * nonzero request ID. The assertions enforce this.
     */
    void deleteOfflineLinks(String id, long requestID) {
        SQLDatabaseProvider offline = getOfflineStore();
        if (id != null) {
            Assert.isTrue(requestID == 0L, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_linkFunctions.xs:281:9");
            DataQuery query1 = new DataQuery().from(getOfflineLinkSet());
            QueryFilter filter1 = getOL_sourceEntityProperty().equal(id);
            query1.filter(filter1);
            DataQuery query2 = new DataQuery().from(getOfflineLinkSet());
            QueryFilter filter2 = getOL_targetEntityProperty().equal(id);
            query2.filter(filter2);
            offline.deleteByQuery(query1);
            offline.deleteByQuery(query2);
        }
        else {
            Assert.isTrue(requestID != 0L, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_linkFunctions.xs:291:9");
            DataQuery query3 = new DataQuery().from(getOfflineLinkSet());
            QueryFilter filter3 = getOL_requestIDProperty().equal(requestID);
            query3.filter(filter3);
            offline.deleteByQuery(query3);
        }
    }
    
    void deletePendingStreams(long requestID) {
        SQLDatabaseProvider offline = getOfflineStore();
        DataQuery query = new DataQuery().from(getPendingStreamSet());
        QueryFilter filter = getPS_requestIDProperty().equal(requestID);
        query.filter(filter);
        offline.deleteByQuery(query);
    }
    
    @Override
    public void deleteStream(EntityValue entity, StreamLink stream, HttpHeaders headers, RequestOptions options) {
        mustBeOpen();
        SQLDatabaseProvider offline = getOfflineStore();
        if (!offline.inTransaction()) {
            transactionWithRequestQueueLock(() -> deleteStream(entity, stream, headers, options));
        }
        else {
            OnlineODataProvider online = getOnlineProvider();
            OfflineRequestQueue queue = getRequestQueue();
            EntitySet entitySet = entity.getEntitySet();
            // The pending stream row records the entity key and offline key together with the
            // queue request ID, so it can be found and removed by request later via
            // deletePendingStreams.
            final long offlineKey = offlineKeyForStream(entity);
            HttpRequest request = new HttpRequest();
            online.deleteStream(entity, stream, headers, options.copy().beforeSend(request));
            final long requestID = queue.add(request, options, "deleteStream", false, entity, null, queue.makeDependencySet(entity));
            final EntityValue store = EntityValue.ofType(getPendingStreamType()).inSet(getPendingStreamSet());
            final String entitySetName = entitySet.getLocalName();
            final String entityKey = entityKeyAsText(entity);
            getPS_entitySetProperty().setString(store, entitySetName);
            getPS_entityKeyProperty().setString(store, entityKey);
            getPS_offlineKeyProperty().setLong(store, offlineKey);
            getPS_requestIDProperty().setLong(store, requestID);
            getPS_streamNameProperty().setString(store, stream.getStreamProperty().getName());
            // The set's pending-streams flag is set before the row is created.
            entitySet.threadSafeInitHasPendingStreams(true);
            offline.createEntity(store);
        }
    }
    
    /**
     * Removes offline entities that only this download query brought in, keeping any still covered
     * by another download query of the same set.
     */
    private void deleteUnreferencedEntities(DownloadQuery query) {
        final SQLDatabaseProvider offline = getOfflineStore();
        QueryFilter filter = query.getQuery().getQueryFilter();
        EntitySet baseEntitySet = query.getQuery().getEntitySet();
        if (baseEntitySet == null) {
            throw DataServiceException.withMessage(CharBuffer.join2("Unknown entity set for deleteUnreferencedEntities: ", ObjectFunction.toString(query)));
        }
        final EntitySet entitySet = (EntitySet)NullableObject.getValue(baseEntitySet);
        final DownloadQueryList list = downloadQueryList(entitySet);
        // When queries can overlap, stale rows are found by comparing downloaded key sets rather
        // than filters. For example, keys {A,B,C} minus another query's {B} leaves A and C to
        // delete.
        if (entitySet.getDownloadQueriesCanOverlap()) {
            // Delete the entities whose keys were downloaded by this query but by none of the other download queries.
            final DataContext gContext = new DataContext(getMetadata()).withExpected(entitySet);
            StringSet usedKeys = downloadedKeys(query);
            for (int i = 0, len = list.length();i < len; i++) {
                Set_removeAll_StringSet.call(usedKeys, downloadedKeys(list.get(i)));
            }
            StringList unusedKeys = usedKeys.values();
            for (int i = 0, len = unusedKeys.length();i < len; i++) {
                final String key = unusedKeys.get(i);
                final EntityValue entity = (EntityValue)NullableObject.getValue(QueryParser.parseCanonicalURL(CharBuffer.join2(entitySet.getLocalName(), key), gContext));
                DataQuery truelyStaleQuery = new DataQuery().load(entity);
                // System flag 2048 is set on every stale-row delete query in this method.
                truelyStaleQuery.setSystemFlags(2048);
                offline.deleteByQuery(truelyStaleQuery);
            }
            unassociateKeys(query);
        }
        else {
            // Delete the entities matched by this query but by none of the other download queries.
            FilterList subtractions = new FilterList();
            for (int i = 0, len = list.length();i < len; i++) {
                QueryFilter expr = list.get(i).getQuery().getQueryFilter();
                if (expr != null) {
                    subtractions.add(expr);
                }
            }
            final int subtractCount = subtractions.length();
            // With no other filters, nothing else can claim these rows, so every row of the set is
            // deleted.
            if (subtractCount > 0) {
                final QueryFilter combined = combineFilters(subtractions);
                final QueryFilter staleFilter;
                if (filter != null) {
                    staleFilter = filter.and(combined.not());
                }
                else {
                    // When this query has no filter, the combined filter of the other queries is
                    // used directly as the stale filter.
                    staleFilter = combined;
                }
                final DataQuery staleQuery = new DataQuery().from(entitySet).filter(staleFilter);
                staleQuery.setSystemFlags(2048);
                offline.deleteByQuery(staleQuery);
            }
            else {
                final DataQuery staleQuery = new DataQuery().from(entitySet);
                staleQuery.setSystemFlags(2048);
                offline.deleteByQuery(staleQuery);
            }
        }
    }
    
    @Override
    public void download(StringList collections, final SyncOptions options) {
        try {
            // Synchronous download from the main thread is refused unless main-thread sync is
            // explicitly allowed.
            if (CurrentThread.isMain() && !OfflineInternal.getAllowMainThreadSync()) {
                mainOnlyAsync("download");
            }
            _syncMutex.lock();
            String estimatesFile = StringDefault.ifNull(getTimeEstimatesFile(), metaFileName(".time-estimates"));
            if (getAutoSaveEstimates() && !getTimeEstimatesLoaded()) {
                loadTimeEstimates(estimatesFile);
                setTimeEstimatesLoaded(true);
            }
            JsonOrderedObject event = new JsonOrderedObject();
            event.setString("event", "download");
            event.setString("started", GlobalDateTime.now().toString());
            boolean isInitialDownload = !hasInitialData();
            BinarySemaphore progressDone = new BinarySemaphore("downloadProgress");
            setProgressDone(progressDone);
            RuntimeException downloadError = null;
            setLastProgress(null);
            // The progress semaphore is held for the whole download, and the poller thread waits
            // on it. Releasing it in finally lets the poller stop.
            progressDone.acquire();
            BinarySemaphore downloadFinished = null;
            boolean refreshMetadata = false;
            try {
                setHeadersAndCookiesBC();
                mustBeOpen();
                registerIfRequired();
                final String tasksFile = pendingDownloadFile();
                final CancelToken cancelToken = Default_new_CancelToken.ifNull(options.getCancelToken());
                final SyncOptions download = options.withDefaults(new SyncOptions().cancelable(cancelToken));
                ProgressListener listener = download.getProgressListener();
                if (listener == null) {
                    listener = getProgressListener();
                }
                if (listener != null) {
                    OfflineProgressThread progressPoller = _new5(this, listener, progressDone);
                    downloadFinished = progressPoller.getAwaitExit();
                    progressPoller.start();
                }
                // A token cancelled before any work starts aborts the download before it is
                // registered as a task.
                if (cancelToken.isCancelled()) {
                    throw new RequestCancelledException();
                }
                TaskInProgress thisDownloadProgress = new TaskInProgress(cancelToken);
                // Registering the task in the pending-download file lets an in-progress download
                // be found through downloadTasks until it is removed in finally.
                downloadTasks.add(thisDownloadProgress, tasksFile);
                try {
                    unsetHasPendingEntities();
                    downloadChangedEntities(collections, download);
                    if (cancelToken.isCancelled()) {
                        throw new RequestCancelledException();
                    }
                    downloadRequiredStreams(download);
                }
                finally {
                    downloadTasks.remove(thisDownloadProgress, tasksFile);
                }
                GlobalDateTime downloadEnd = GlobalDateTime.now();
                if (getAutoRefreshMetadata()) {
                    GlobalDateTime cacheTime = loadMetadataCacheTime();
                    double refreshInterval = DecimalFunction.toDouble(getAutoRefreshInterval().toDecimal());
                    // Compare the age of the cached metadata in seconds.
                    refreshMetadata = downloadEnd.minus(cacheTime) * 86400.0 > refreshInterval;
                    if (refreshMetadata) {
                        // The cache time is saved before the refresh itself, so a failed refresh
                        // is not retried on the next download until the interval passes again.
                        saveMetadataCacheTime();
                    }
                }
                saveTimeEstimates(estimatesFile);
            }
            catch (RuntimeException e) {
                downloadError = e;
                throw e;
            }
            finally {
                streamDownloadTimes.clear();
                progressDone.release();
                if (downloadFinished != null) {
                    // Acquiring and then releasing waits until the progress poller has exited, so
                    // no progress callback runs after download returns.
                    downloadFinished.acquire();
                    downloadFinished.release();
                }
                setLastProgress(null);
                // The sync mutex is released before history is written and before any metadata
                // refresh, so the refresh runs outside the download lock.
                _syncMutex.unlock();
                addEventToHistory(event, lastDownloadFile(), downloadError);
                if (downloadError == null && isInitialDownload) {
                    // The first-download event is recorded only when an initial download succeeds.
                    addEventToHistory(event, firstDownloadFile(), null, false);
                }
            }
            if (refreshMetadata) {
                JsonOrderedObject refreshEvent = new JsonOrderedObject();
                refreshEvent.setString("event", "refresh");
                refreshEvent.setString("started", GlobalDateTime.now().toString());
                RuntimeException refreshError = null;
                try {
                    RequestOptions refreshOptions = new RequestOptions();
                    refreshOptions.setNoLocalCache(true);
                    if (fetchMetadata(HttpHeaders.empty, refreshOptions).getModifiedInCache()) {
                        MetadataListener metadataListener = getMetadataListener();
                        if (metadataListener != null) {
                            try {
                                metadataListener.onMetadataChange();
                            }
                            catch (RuntimeException e) {
                                // A failing metadata listener is logged and does not fail the
                                // download or the refresh.
                                DebugConsole.log("Metadata listener failed!", e, true);
                            }
                        }
                        setAutoRefreshEntitiesAfterRestart(true);
                    }
                }
                catch (RuntimeException e) {
                    refreshError = e;
                    throw e;
                }
                finally {
                    addEventToHistory(refreshEvent, lastRefreshFile(), refreshError);
                }
            }
        }
        catch (Throwable error) {
            // Every throwable, checked ones included, leaves through rethrow$.
            throw rethrow$(error);
        }
    }
}
