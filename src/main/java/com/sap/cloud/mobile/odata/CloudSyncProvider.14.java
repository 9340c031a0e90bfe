package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.CountdownLatch;
import com.sap.cloud.mobile.odata.core.CurrentThread;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.NullableBoolean;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ReentrantMutex;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.http.HttpAddress;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;
import com.sap.cloud.mobile.odata.json.JsonOrderedObject;

public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {
    private TasksInProgress uploadTasks = new TasksInProgress();
    private ReentrantMutex _syncMutex = new ReentrantMutex();

    static class TaskInProgress {
        private CancelToken cancelToken_;
        private CountdownLatch finishLatch_ = new CountdownLatch(1, "TaskInProgress");

        public TaskInProgress(CancelToken token) {
            setCancelToken(token);
        }

        public final CancelToken getCancelToken() {
            return (CancelToken) CheckProperty.isDefined(this, "cancelToken", cancelToken_);
        }

        public final CountdownLatch getFinishLatch() {
            return finishLatch_;
        }

        public final void setCancelToken(CancelToken cancelToken_) {
            this.cancelToken_ = cancelToken_;
        }

        public final void setFinishLatch(CountdownLatch finishLatch_) {
            this.finishLatch_ = finishLatch_;
        }
    }

    /**
     * The result of the required-stream lookup is cached on the set. Only the first call queries
     * the store, and it checks only for any row, using top(1).
     */
    private boolean threadSafeCheckHasRequiredStreams(EntitySet set) {
        Boolean cached = set.hasRequiredStreams();
        if (cached != null) {
            return NullableBoolean.getValue(cached);
        }
        SQLDatabaseProvider offlineStore = getOfflineStore();
        DataQuery query = new DataQuery();
        boolean hasRequired = true;
        if (offlineStore.executeQuery(query.top(1).from(getRequiredStreamSet())).getOptionalEntity() == null) {
            hasRequired = false;
        }
        set.threadSafeInitHasRequiredStreams(hasRequired);
        return hasRequired;
    }

    private DownloadQuery toDownloadQuery(EntityValue value) {
        EntitySet entitySet = getMetadata().getEntitySet(getDQ_entitySetProperty().getString(value));
        int queryId = getDQ_queryIDProperty().getInt(value);
        String queryName = getDQ_queryNameProperty().getString(value);
        String requestUrl = getDQ_requestURLProperty().getString(value);
        String deltaLink = getDQ_deltaLinkProperty().getNullableString(value);
        boolean hasExpand = getDQ_hasExpandProperty().getBoolean(value);
        boolean withStreams = getDQ_withStreamsProperty().getBoolean(value);
        // The stored request URL is relative, so it is joined to a placeholder base only to split
        // it into path and query.
        HttpAddress address = HttpAddress.parse(CharBuffer.join2("http://host:80/", requestUrl));
        DataContext context = new DataContext(getMetadata()).withExpected(entitySet);
        DataQuery query;
        // Sets with an encoded path starting with "/" keep the raw path and query and are not
        // parsed. The select list is then cleared so the whole entity is downloaded.
        if (StringFunction.startsWith(entitySet.getEncodedPath(), "/")) {
            query = new DataQuery();
            query.setRequestPath(address.getPath());
            query.setQueryString(address.getQuery());
        } else {
            query = new QueryParser(context).parse(address.getPath(), address.getQuery());
        }
        DataQuery filteredQuery = ((DataQuery) NullableObject.getValue(query)).from(entitySet);
        filteredQuery.setSelectItems(null);
        return _new20(deltaLink, filteredQuery, withStreams, queryName, hasExpand, value, queryId);
    }

    private DownloadQueryList toDownloadQueryList(EntityValueList list) {
        DownloadQueryList queries = new DownloadQueryList(list.length());
        int length = list.length();
        for (int i = 0; i < length; i++) {
            queries.add(toDownloadQuery(list.get(i)));
        }
        return queries;
    }

    void trace(String message) {
        trace(message, null);
    }

    void trace(String message, RuntimeException exception) {
        if (getTraceWithData()) {
            getLogger().trace(message, exception);
        } else {
            getLogger().debug(message, exception);
        }
    }

    void transactionWithRequestQueueLock(Action0 action) {
        getOfflineStore().transaction(() -> withRequestQueueLock(action));
    }

    /**
     * Removes this query's download-key row for the entity. It returns true only when no other
     * query still references the key. When the set's queries cannot overlap, it always returns
     * true and touches nothing.
     */
    private boolean unassociateKey(EntityValue value, DownloadQuery query) {
        boolean downloadQueriesCanOverlap = value.getEntitySet().getDownloadQueriesCanOverlap();
        boolean unassociated = true;
        if (!downloadQueriesCanOverlap) {
            return true;
        }
        SQLDatabaseProvider offlineStore = getOfflineStore();
        String localName = value.getEntitySet().getLocalName();
        String entityKey = entityKeyAsText(value);
        offlineStore.deleteByQuery(new DataQuery().from(getDK_downloadedKeySet())
                .filter(getDK_entitySetProperty().equal(localName).and(getDK_entityKeyProperty().equal(entityKey))
                .and(getDK_queryIDProperty().equal(query.getQueryID()))));
        return offlineStore.executeQuery(new DataQuery().top(1).from(getDK_downloadedKeySet())
                .filter(getDK_entitySetProperty().equal(localName).and(getDK_entityKeyProperty().equal(entityKey))))
                .getOptionalEntity() != null ? false : unassociated;
    }

    private void unassociateKeys(DownloadQuery query) {
        getOfflineStore()
                .deleteByQuery(new DataQuery().from(getDK_downloadedKeySet())
                .filter(getDK_queryIDProperty().equal(query.getQueryID())));
    }

    @Override
    public void undoPendingChanges(EntityValueList list) {
        mustBeOpen();
        // Each public mutator reruns itself inside a store transaction that holds the request
        // queue lock, so its queue and store changes are committed together.
        if (!getOfflineStore().inTransaction()) {
            transactionWithRequestQueueLock(() -> undoPendingChanges(list));
            return;
        }
        OfflineRequestQueue requestQueue = getRequestQueue();
        int length = list.length();
        for (int i = 0; i < length; i++) {
            EntityValue value = list.get(i);
            loadEntity(value);
            // Local drafts have never been queued, so they are deleted directly with their offline
            // links. Other entities have their pending requests removed.
            if (value.getEntitySet().getIsLocalDraft()) {
                getOfflineStore().deleteEntity(value, HttpHeaders.empty, RequestOptions.none);
                deleteOfflineLinks(value.getCanonicalURL(), 0L);
            } else {
                requestQueue.deletePending(value);
            }
        }
    }

    @Override
    public void unloadMetadata() {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        OnlineODataProvider onlineProvider = getOnlineProvider();
        offlineStore.unloadMetadata();
        onlineProvider.unloadMetadata();
    }

    @Override
    public void unregisterClient(boolean flag) {
        getOnlineProvider().unregisterClient(flag);
    }

    private void unsetHasPendingEntities() {
        EntitySetList list = getMetadata().getEntitySets().values();
        int length = list.length();
        for (int i = 0; i < length; i++) {
            EntitySet set = list.get(i);
            // Both flags are cleared so the next check recomputes whether the set has pending
            // entities.
            set.setCheckedPendingEntities(false);
            set.setPendingEntities(false);
        }
    }

    private void unsetNavigationProperties(EntityValue value) {
        PropertyList navigationProperties = value.getEntityType().getNavigationProperties();
        int length = navigationProperties.length();
        for (int i = 0; i < length; i++) {
            value.unsetDataValue(navigationProperties.get(i));
        }
    }

    /**
     * Copies non-key, non-stream values from the server response into value and returns true if
     * any changed. Properties the response lacks are kept in the old entity, so they still count
     * as unchanged.
     */
    private boolean updateAfterCreateMedia(EntityValue value, EntityValue source) {
        int i = 0;
        value.setNew(false);
        EntityType entityType = value.getEntityType();
        if (value.getOldEntity() == null) {
            value.setOldEntity(EntityValue.ofType(value.getEntityType()));
        }
        EntityValue oldEntityValue = (EntityValue) NullableObject.getValue(value.getOldEntity());
        PropertyList structuralProperties = entityType.getStructuralProperties();
        int length = structuralProperties.length();
        boolean changed = false;
        for (; i < length; i++) {
            Property property = structuralProperties.get(i);
            if (!property.isKey() && !property.isStream()) {
                if (source.hasDataValue(property)) {
                    DataValue dataValue = source.getDataValue(property);
                    oldEntityValue.unsetDataValue(property);
                    value.setDataValue(property, dataValue);
                    changed = true;
                } else if (value.hasDataValue(property)) {
                    oldEntityValue.setDataValue(property, value.getDataValue(property));
                }
            }
        }
        return changed;
    }

    @Override
    public void updateEntity(EntityValue value, HttpHeaders headers, RequestOptions options) {
        if (value.isNew()) {
            throw DataServiceException.withMessage(CharBuffer.join3("Cannot update a new ",
                    value.getEntityType().getLocalName(), ". Please use an entity returned by a query."));
        }
        mustBeOpen();
        SQLDatabaseProvider offlineStore = getOfflineStore();
        if (!offlineStore.inTransaction()) {
            transactionWithRequestQueueLock(() -> updateEntity(value, headers, options));
            return;
        }
        getMetadata().resolveEntity(value);
        if (value.getEntitySet().isClientOnly()) {
            offlineStore.updateEntity(value);
            value.setLocal(true);
            return;
        }
        OnlineODataProvider onlineProvider = getOnlineProvider();
        OfflineRequestQueue requestQueue = getRequestQueue();
        // An entity in error state drops its pending requests and is reloaded. Its tags, flags and
        // keys are reset from the current stored copy, so the update starts from a clean original
        // state. A new or created entity is sent as a create instead.
        if (value.getInErrorState()) {
            if (value.isNew() || value.isCreated()) {
                createEntity(value, headers, options);
                return;
            }
            requestQueue.deletePending(value);
            EntityValue optionalEntity = executeQuery(new DataQuery().load(value), HttpHeaders.empty,
                    RequestOptions.none).getOptionalEntity();
            // If the reload finds nothing, a 404 is thrown, because the entity has been deleted
            // locally or by a download.
            if (optionalEntity == null) {
                throw DataServiceException.withStatus(404,
                        CharBuffer.join3("Entity to be updated no longer exists: ", value.getCanonicalURL(), "."));
            }
            value.setBackendETag(optionalEntity.getBackendETag());
            value.setEntityTag(optionalEntity.getEntityTag());
            value.setOfflineState(0);
            value.setOldEntity(optionalEntity);
            value.setSystemFlags(0);
            value.setSystemKey(0L);
        }
        if (!value.getEntitySet().isUploadable()) {
            return;
        }
        // An update with no changed properties is skipped with a warning, unless the entity is
        // marked must-be-modified or sendEmptyUpdate is set.
        if (!value.hasChangedPropertiesForUpdate() && !value.getMustBeModified() && !options.getSendEmptyUpdate()) {
            DebugConsole.warn(CharBuffer.join3("CloudSyncProvider: skipped update for unchanged ",
                    value.getEntityType().getQualifiedName(), "."));
            return;
        }
        // This block queues an update request and mirrors it in the offline store. The finally
        // clause always clears the mustBeModified and noLocalCascade flags, even when a check
        // throws.
        updateBlock: {
            try {
                value.setNoLocalCascade(true);
                long systemKey = value.getSystemKey();
                // System key meanings used here: -1 is an entity already updated offline, -2 is
                // pending deletion, -3 is the original state of an updated entity, -4 is the
                // latest downloaded state. Any other negative key is rejected. A positive key
                // marks a locally created entity.
                int isMinusTwo = systemKey == -2L ? 1 : 0;
                int isMinusOne;
                if (systemKey == -1L) {
                    isMinusOne = 1;
                } else {
                    isMinusOne = 0;
                }
                if (systemKey < 0L && isMinusOne == 0) {
                    if (isMinusTwo != 0) {
                        throw DataServiceException.withMessage("Entity is already pending deletion, so cannot be updated!");
                    }
                    if (systemKey == -4L) {
                        throw DataServiceException.withMessage("The provided entity parameter represents the latest downloaded state of an entity, so is an incorrect object on which to call updateEntity!");
                    }
                    if (systemKey == -3L) {
                        throw DataServiceException.withMessage("The provided entity parameter represents the original state of an updated entity, so is an incorrect object on which to call updateEntity!");
                    }
                    throw DataServiceException.withMessage(CharBuffer.join2(CharBuffer.join2("Invalid system key (",
                            LongFunction.toString(systemKey)), ") for entity to be updated!"));
                }
                EntityValue retained = retainBindings(value);
                EntityValue[] values = new EntityValue[1];
                values[0] = value;
                StringSet set = requestQueue.makeDependencySet(values);
                requestQueue.addBindingDependencies(set, retained);
                EntityValue oldEntity = value.getOldEntity();
                if (oldEntity == null) {
                    throw DataServiceException.withMessage("Entity is missing original state, so cannot be updated!");
                }
                EntityValue oldState = (EntityValue) NullableObject.getValue(oldEntity);
                int hasFixRequest;
                if (value.getFixRequestID() != null) {
                    hasFixRequest = 1;
                } else {
                    hasFixRequest = 0;
                }
                // On the first offline update (key 0 or a permitted negative key, but never -1),
                // the original state is saved with key -3 and the current row is recreated with
                // key -1. Both rows are skipped when a fix request already exists.
                if (systemKey <= 0L && isMinusOne == 0) {
                    String rowVersion = nextRowVersion(value);
                    if (hasFixRequest == 0) {
                        oldState.setBackendETag(value.getBackendETag());
                        // The saved original state is given a fixed weak entity tag. Its row
                        // version is taken from nextRowVersion for the updated row.
                        oldState.setEntityTag("W/\"1\"");
                        oldState.setSystemKey(-3L);
                        offlineStore.createEntity(oldState);
                        offlineStore.deleteEntity(value);
                    }
                    HttpRequest request = new HttpRequest();
                    RequestOptions sendOptions = options.copy().beforeSend(request);
                    // The request is built with the backend ETag so the server sees the version it
                    // last sent. The local tag is restored only after the request has been
                    // captured.
                    value.setEntityTag(value.getBackendETag());
                    value.setOldEntity(oldState);
                    value.setMustBeModified(true);
                    onlineProvider.updateEntity(value, headers, sendOptions);
                    onlineProvider.takeSnapshotRecursively(value);
                    if (hasFixRequest == 0) {
                        value.setEntityTag(rowVersion);
                        value.setSystemKey(-1L);
                        offlineStore.createEntity(value);
                    }
                    addBindingLinks(retained,
                            requestQueue.add(request, options, "updateEntity", hasAnyBindings(retained), value, oldState,
                            set));
                    break updateBlock;
                }
                String entityTag = value.getEntityTag();
                HttpRequest request = new HttpRequest();
                RequestOptions sendOptions = options.copy().beforeSend(request);
                value.setEntityTag(value.getBackendETag());
                value.setOldEntity(oldState);
                // A locally created entity (positive key) that has a fix request is sent as a
                // create, not an update, because the original create has to be replayed.
                if (systemKey > 0L && hasFixRequest != 0) {
                    onlineProvider.createEntity(value, headers, sendOptions);
                } else {
                    onlineProvider.updateEntity(value, headers, sendOptions);
                }
                if (hasFixRequest == 0) {
                    value.setEntityTag(entityTag);
                    offlineStore.updateEntity(value);
                }
                onlineProvider.takeSnapshotRecursively(value);
                addBindingLinks(retained,
                        requestQueue.add(request, options, "updateEntity", hasAnyBindings(retained), value, oldState, set));
            } finally {
                value.setMustBeModified(false);
                value.setNoLocalCascade(false);
            }
            long systemKey = value.getSystemKey();
            value.setNew(false);
            value.setLocal(true);
            value.setCreated(systemKey > 0L);
            value.setUpdated(true);
            value.setDeleted(false);
            return;
        }
        long systemKey = value.getSystemKey();
        value.setNew(false);
        value.setLocal(true);
        value.setCreated(systemKey > 0L);
        value.setUpdated(true);
        value.setDeleted(false);
    }

    @Override
    public void updateLink(EntityValue value, Property property, EntityValue target, HttpHeaders headers,
            RequestOptions options) {
        if (property.isCollection()) {
            throw UsageException.withMessage(CharBuffer.join5("The updateLink function cannot be used with one-to-many or many-to-many relationship '",
                    property.getName(), "' in entity type '", value.getEntityType().getName(), "'."));
        }
        mustBeOpen();
        // If either end is client-only, only the offline link is written, with request ID 0, and
        // no request is queued.
        if (!value.getEntitySet().isClientOnly() && !target.getEntitySet().isClientOnly()) {
            if (!getOfflineStore().inTransaction()) {
                transactionWithRequestQueueLock(() -> updateLink(value, property, target, headers, options));
                return;
            }
            OnlineODataProvider onlineProvider = getOnlineProvider();
            OfflineRequestQueue requestQueue = getRequestQueue();
            HttpRequest request = new HttpRequest();
            onlineProvider.updateLink(value, property, target, headers, options.copy().beforeSend(request));
            createOfflineLinks(value, property, target,
                    requestQueue.add(request, options, "updateLink", true, value, null,
                    requestQueue.makeDependencySet(value, target)), false, true);
            return;
        }
        createOfflineLinks(value, property, target, 0L, false, true);
    }

    @Override
    public void upload(StringList list, SyncOptions options) {
        try {
            // Upload must not start on the main thread unless main-thread sync is allowed;
            // mainOnlyAsync is called before the sync mutex is taken.
            if (CurrentThread.isMain() && !OfflineInternal.getAllowMainThreadSync()) {
                mainOnlyAsync("upload");
            }
            // The sync mutex is held for the whole upload and released on both the normal and the
            // failure path, each time after the progress thread has exited and before the history
            // event is written.
            _syncMutex.lock();
            JsonOrderedObject historyEvent = new JsonOrderedObject();
            historyEvent.setString("event", "upload");
            historyEvent.setString("started", GlobalDateTime.now().toString());
            BinarySemaphore semaphore = new BinarySemaphore("uploadProgress");
            setProgressDone(semaphore);
            setLastProgress(null);
            // The progress semaphore is held while the upload runs. Releasing it signals the
            // progress thread that the work is done.
            semaphore.acquire();
            BinarySemaphore awaitExit;
            Throwable failure;
            RuntimeException runtimeFailure;
            // The labelled blocks route each failure to one cleanup path. A RuntimeException goes
            // to catchFirst or catchSecond and is kept as runtimeFailure for the history entry.
            // Any other Throwable goes straight to finish, and runtimeFailure stays null.
            finish: {
                RuntimeException caught;
                catchFirst: {
                    catchSecond: {
                        OfflineRequestQueue requestQueue;
                        String pendingFile;
                        CancelToken token;
                        SyncOptions syncOptions;
                        threadStarted: {
                            noThread: {
                                OfflineProgressThread thread;
                                try {
                                    setHeadersAndCookiesBC();
                                    mustBeOpen();
                                    registerIfRequired();
                                    requestQueue = getRequestQueue();
                                    pendingFile = pendingUploadFile();
                                    token = Default_new_CancelToken.ifNull(options.getCancelToken());
                                    // A token that is already cancelled stops the upload before
                                    // any task is registered or any request is sent.
                                    if (token.isCancelled()) {
                                        throw new RequestCancelledException();
                                    }
                                    syncOptions = options.withDefaults(new SyncOptions().cancelable(token));
                                    ProgressListener progressListener = syncOptions.getProgressListener();
                                    if (progressListener == null) {
                                        progressListener = getProgressListener();
                                    }
                                    // With no listener from the options or from the provider, no
                                    // progress thread is started and awaitExit stays null, so the
                                    // cleanup has nothing to wait for.
                                    if (progressListener == null) {
                                        break noThread;
                                    }
                                    thread = _new5(this, progressListener, semaphore);
                                    awaitExit = thread.getAwaitExit();
                                } catch (RuntimeException ex) {
                                    caught = ex;
                                    awaitExit = null;
                                    break catchFirst;
                                } catch (Throwable ex) {
                                    failure = ex;
                                    runtimeFailure = null;
                                    awaitExit = null;
                                    break finish;
                                }
                                try {
                                    thread.start();
                                    break threadStarted;
                                } catch (RuntimeException ex) {
                                    caught = ex;
                                    break catchSecond;
                                } catch (Throwable ex) {
                                    failure = ex;
                                    runtimeFailure = null;
                                    break finish;
                                }
                            }
                            awaitExit = null;
                        }
                        TaskInProgress progress;
                        try {
                            progress = new TaskInProgress(token);
                            // The task is registered with the pending upload file, so it can be
                            // found while the upload runs. It is removed on both the success path
                            // and the failure path.
                            uploadTasks.add(progress, pendingFile);
                        } catch (RuntimeException ex) {
                            caught = ex;
                            break catchSecond;
                        } catch (Throwable ex) {
                            failure = ex;
                            runtimeFailure = null;
                            break finish;
                        }
                        try {
                            requestQueue.uploadAll(list, syncOptions);
                        } catch (Throwable wrapped) {
                            try {
                                // When uploadAll fails, the pending request map and inverse
                                // dependency map are still cleared and the task removed before the
                                // original throwable is passed on to the shared cleanup.
                                requestQueue.setPendingRequestMap(PendingRequestMap.empty);
                                requestQueue.setInverseDependsMap(ObjectMap.empty);
                                uploadTasks.remove(progress, pendingFile);
                                throw wrapped;
                            } catch (RuntimeException ex) {
                                caught = ex;
                                break catchSecond;
                            } catch (Throwable ex) {
                                failure = ex;
                                runtimeFailure = null;
                                break finish;
                            }
                        }
                        try {
                            requestQueue.setPendingRequestMap(PendingRequestMap.empty);
                            requestQueue.setInverseDependsMap(ObjectMap.empty);
                            uploadTasks.remove(progress, pendingFile);
                        } catch (RuntimeException ex) {
                            caught = ex;
                            break catchSecond;
                        } catch (Throwable ex) {
                            failure = ex;
                            runtimeFailure = null;
                            break finish;
                        }
                        semaphore.release();
                        // Acquiring and then releasing awaitExit blocks until the progress thread
                        // has exited, so no progress is reported after setLastProgress(null).
                        if (awaitExit != null) {
                            awaitExit.acquire();
                            awaitExit.release();
                        }
                        setLastProgress(null);
                        _syncMutex.unlock();
                        addEventToHistory(historyEvent, lastUploadFile(), null);
                        return;
                    }
                }
                try {
                    throw caught;
                } catch (Throwable ex) {
                    runtimeFailure = caught;
                    failure = ex;
                }
            }
            semaphore.release();
            if (awaitExit != null) {
                awaitExit.acquire();
                awaitExit.release();
            }
            setLastProgress(null);
            _syncMutex.unlock();
            addEventToHistory(historyEvent, lastUploadFile(), runtimeFailure);
            // The original throwable is rethrown after cleanup. A non-runtime throwable is wrapped
            // by rethrow$, because upload declares no checked exceptions.
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void uploadDatabaseFile(String name, String path, SyncOptions options) {
        Ignore.valueOf_nullableString(name);
        Ignore.valueOf_nullableString(path);
        Ignore.valueOf_any(options);
        throw DataServiceException.withMessage("The uploadDatabaseFile function is not yet implemented by this provider.");
    }

    @Override
    public void uploadMedia(EntityValue value, StreamBase base, HttpHeaders headers, RequestOptions options) {
        mustBeOpen();
        SQLDatabaseProvider offlineStore = getOfflineStore();
        if (!offlineStore.inTransaction()) {
            transactionWithRequestQueueLock(() -> uploadMedia(value, base, headers, options));
            return;
        }
        OnlineODataProvider onlineProvider = getOnlineProvider();
        OfflineRequestQueue requestQueue = getRequestQueue();
        EntitySet entitySet = value.getEntitySet();
        long offlineKeyForStream = offlineKeyForStream(value);
        // The stream is read fully into memory once, so the same bytes can be sent online and also
        // stored as the pending stream.
        byte[] bytes = ByteStream.fromStream(base).readAndClose();
        HttpRequest request = new HttpRequest();
        RequestOptions sendOptions = options.copy().beforeSend(request);
        onlineProvider.uploadMedia(value, ByteStream.fromBinary(bytes).withType(base.getMediaType()), headers, sendOptions);
        long requestId = requestQueue.add(request, options, "uploadMedia", false, value, null,
                requestQueue.makeDependencySet(value));
        String localName = entitySet.getLocalName();
        String entityKey = entityKeyAsText(value);
        EntityValue pendingStream = offlineStore.executeQuery(new DataQuery().from(getPendingStreamSet())
                .filter(getPS_entitySetProperty().equal(localName).and(getPS_entityKeyProperty().equal(entityKey))
                .and(getPS_offlineKeyProperty().equal(offlineKeyForStream)).and(getPS_requestIDProperty().equal(requestId))
                .and(getPS_streamNameProperty().equal(value.getMediaStream().getStreamProperty().getName()))))
                .getOptionalEntity();
        // A pending-stream row is created only if none matches this entity, offline key, request
        // and stream name. A repeated call reuses the existing row and overwrites its data.
        if (pendingStream == null) {
            pendingStream = EntityValue.ofType(getPendingStreamType()).inSet(getPendingStreamSet());
            getPS_entitySetProperty().setString(pendingStream, localName);
            getPS_entityKeyProperty().setString(pendingStream, entityKey);
            getPS_offlineKeyProperty().setLong(pendingStream, offlineKeyForStream);
            getPS_requestIDProperty().setLong(pendingStream, requestId);
            getPS_streamNameProperty().setString(pendingStream, value.getMediaStream().getStreamProperty().getName());
            entitySet.threadSafeInitHasPendingStreams(true);
            offlineStore.createEntity(pendingStream);
        }
        EntityValue stream = (EntityValue) NullableObject.getValue(pendingStream);
        offlineStore.uploadStream(stream, stream.getStreamLink(getPS_streamDataProperty()),
                ByteStream.fromBinary(bytes).withType(base.getMediaType()));
    }
}
