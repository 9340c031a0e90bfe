package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.NullableDouble;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ReentrantMutex;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.file.TextFileReader;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonNumber;
import com.sap.cloud.mobile.odata.json.JsonObject;

/**
 * Provides offline synchronization with cloud OData services.
 */
public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {
    private DoubleMap responseTimeEstimates = new DoubleMap();
    private ReentrantMutex _syncMutex = new ReentrantMutex();

    private String lastUploadFile() { return metaFileName(".last-upload"); }

    /**
     * Time at which the last upload finished, as recorded in the upload history file.
     * @return The finish time of the last upload.
     */
    @Override
    public GlobalDateTime lastUploadTime() { return lastFinishedInHistory("upload", lastUploadFile()); }


    /**
     * Loads an offline client entity value from its OData collection.
     * <p>
     * The entity is loaded with default {@link HttpHeaders#empty}, and {@link RequestOptions#none}.
     * @param entity The entity value to be loaded.
     * @throws DataServiceException If an error occurs.
     */
    public void loadEntity(EntityValue entity) { loadEntity(entity, null, HttpHeaders.empty, RequestOptions.none); }


    /**
     * Loads an offline client entity value from its OData collection.
     * <p>
     * The entity is loaded with the specified DataQuery, and default {@link HttpHeaders#empty}, and
     * {@link RequestOptions#none}.
     * @param entity The entity value.
     * @param query The data query used to load the entity.
     * @throws DataServiceException If an error occurs.
     */
    public void loadEntity(EntityValue entity, DataQuery query) { loadEntity(entity, query, HttpHeaders.empty, RequestOptions.none); }


    /**
     * Loads an offline client entity value from its OData collection.
     * <p>
     * The entity is loaded with the specified DataQuery, and HTTP headers, and default {@link RequestOptions#none}.
     * @param entity The entity value.
     * @param query The data query used to load the entity. Optional.
     * @param headers The HTTP headers.
     * @throws DataServiceException If an error occurs.
     */
    public void loadEntity(EntityValue entity, DataQuery query, HttpHeaders headers) { loadEntity(entity, query, headers, RequestOptions.none); }


    /**
     * Loads an offline client entity value from its OData collection.
     * <p>
     * The entity is loaded with the specified DataQuery, HTTP headers, and request options.
     * @param entity The entity value.
     * @param query The data query used to load the entity. Optional.
     * @param headers The HTTP headers to use for the entity load.
     * @param requestOptions The request options.
     * @throws DataServiceException If an error occurs.
     */
    public void loadEntity(EntityValue entity, DataQuery query, HttpHeaders headers, RequestOptions requestOptions) {
        // A new entity is resolved before the unconditional resolve that follows, so new entities
        // pass through resolveEntity twice; the second call applies to every entity and must stay
        // ahead of building the load query.
        if (entity.isNew()) { getMetadata().resolveEntity(entity); }
        getMetadata().resolveEntity(entity);
        // Loads a fresh copy of the entity from the offline store and then copies its state onto
        // the caller's object, so the caller's reference stays valid; getRequiredEntity fails if
        // no matching row exists.
        EntityValue entitySrc = executeQuery(Default_new_DataQuery.ifNull(query).load(entity), headers, requestOptions).getRequiredEntity();
        int i, k;
        EntityType entityType = entity.getEntityType();
        entity.setSystemFlags(entitySrc.getSystemFlags());
        entity.setOfflineState(entitySrc.getOfflineState());
        entity.setOldEntity(entitySrc.getOldEntity());
        entity.setValuePath(entitySrc.getValuePath());
        entity.setSystemKey(entitySrc.getSystemKey());
        entity.setEntitySet(entitySrc.getEntitySet());
        entity.setEntityTag(entitySrc.getEntityTag());
        entity.setBackendETag(entitySrc.getBackendETag());
        entity.setEntityID(entitySrc.getEntityID());
        entity.setEditLink(entitySrc.getEditLink());
        entity.setReadLink(entitySrc.getReadLink());
        entity.setDynamicProperties(entitySrc.getDynamicProperties());
        if (entityType.isMedia()) {
            entity.getMediaStream().setEditLink(entitySrc.getMediaStream().getEditLink());
            entity.getMediaStream().setEntityTag(entitySrc.getMediaStream().getEntityTag());
            entity.getMediaStream().setOffline(entitySrc.getMediaStream().isOffline());
            entity.getMediaStream().setMediaType(entitySrc.getMediaStream().getMediaType());
            entity.getMediaStream().setReadLink(entitySrc.getMediaStream().getReadLink());
            entity.getMediaStream().setValuePath(entitySrc.getMediaStream().getValuePath());
        }
        // A sparse entity holds only some properties, so its data is re-initialised before every
        // property is copied below; without this the copy could write into storage that was never
        // allocated.
        if (entity.get_isSparse()) {
            entity.set_isSparse(false);
            entity.dataInit();
        }
        PropertyList pList = entityType.getPropertyList();
        for (i = 0, k = pList.length(); i < k; i++) {
            Property property = pList.get(i);
            // Stream properties keep their values in a StreamLink rather than in data values, so
            // link metadata is copied field by field instead of going through setDataValue.
            if (property.isStream()) {
                StreamLink stream = property.getStreamLink(entity);
                StreamLink streamSrc = property.getStreamLink(entitySrc);
                stream.setEditLink(streamSrc.getEditLink());
                stream.setEntitySet(streamSrc.getEntitySet());
                stream.setEntityTag(streamSrc.getEntityTag());
                stream.setOffline(streamSrc.isOffline());
                stream.setMediaType(streamSrc.getMediaType());
                stream.setOwningType(streamSrc.getOwningType());
                stream.setReadLink(streamSrc.getReadLink());
                stream.setValuePath(streamSrc.getValuePath());
            } else {
                // Properties absent from the loaded copy are unset on the target, so stale values
                // left over from before the load do not survive.
                if (entitySrc.hasDataValue(property)) {
                    entity.setDataValue(property, entitySrc.getDataValue(property));
                } else {
                    entity.unsetDataValue(property);
                }
            }
        }
    }

    @Override
    public void loadMetadata(HttpHeaders headers, RequestOptions requestOptions) {
        try {
            // Synchronizing on this together with the hasMetadata check makes concurrent callers
            // load metadata at most once; later callers see it already present and return at once.
            synchronized (this) {
                if (!hasMetadata()) {
                    // The sync mutex keeps metadata loading apart from other sync operations that
                    // take the same mutex; it is always released in the outer finally block.
                    _syncMutex.lock();
                    BinarySemaphore metadataDone = new BinarySemaphore("metadataProgress");
                    setProgressDone(metadataDone);
                    setLastProgress(null);
                    // metadataDone is acquired here and released only when loading ends, so the
                    // progress thread, which is handed this semaphore, can wait on it to learn
                    // that the work is finished.
                    metadataDone.acquire();
                    long baseTime = SystemClock.milliTime();
                    try {
                        OfflineProgressThread progressThread = null;
                        BinarySemaphore threadStarted = null;
                        ProgressListener listener = getProgressListener();
                        try {
                            setHeadersAndCookiesBC();
                            if (listener != null) {
                                // A progress thread is started only when a listener is registered;
                                // without a listener no thread exists and threadStarted stays
                                // null.
                                progressThread = _new5(this, listener, metadataDone);
                                threadStarted = progressThread.getAwaitExit();
                                progressThread.start();
                                notifyProgress(_new15(0, 1, true, "LOAD_METADATA"), baseTime);
                            }
                            SQLDatabaseProvider db = getOfflineStore();
                            OnlineODataProvider onlineProvider = getOnlineProvider();
                            // Metadata comes from the online provider and is then handed to the
                            // offline store, so the store's schema follows what the service
                            // currently publishes.
                            onlineProvider.loadMetadata(headers, requestOptions);
                            CsdlDocument metadata = onlineProvider.getMetadata();
                            db.setMetadata(metadata);
                        } finally {
                            if (listener != null) {
                                // The final 1-of-1 progress notice sits in finally so the listener
                                // always receives completion, even when loading throws.
                                notifyProgress(_new14(1, 1, "LOAD_METADATA"), baseTime);
                            }
                            metadataDone.release();
                            // Acquiring and then releasing threadStarted waits for the progress
                            // thread to exit before the mutex is unlocked, so no progress callback
                            // runs after this method returns.
                            if (threadStarted != null) {
                                threadStarted.acquire();
                                threadStarted.release();
                            }
                        }
                    } finally {
                        setLastProgress(null);
                        _syncMutex.unlock();
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Checked exceptions from the body are rethrown unchecked, since the method declares
            // none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the time recorded in the cache-time file beside the offline database, or
     * 2000-01-01T00:00:00 when the file is missing or its text does not parse.
     */
    private GlobalDateTime loadMetadataCacheTime() {
        String cacheTimeFN = metaFileName(".csdl.cache.time");
        GlobalDateTime cacheTime = null;
        if (FileManager.fileExists(cacheTimeFN)) {
            String cacheText = StringFunction.trim(TextFileReader.readFile(cacheTimeFN));
            cacheTime = GlobalDateTime.parse(cacheText);
        }
        // Default time if none was saved.
        if (cacheTime == null) { cacheTime = GlobalDateTime.of(2000, 1, 1, 0, 0, 0); }
        return (GlobalDateTime) NullableObject.getValue(cacheTime);
    }


    /**
     * Loads time estimate information from a JSON file.
     * @param fileName The name of the file holding the time estimates.
     * @throws DataServiceException If an error occurs.
     */
    public void loadTimeEstimates(String fileName) { loadTimeEstimates(fileName, false); }


    /**
     * Loads time estimate information from a JSON file.
     * @param fileName The name of the file holding the time estimates.
     * @param missingOK A flag to treat a missing file as if it were empty. Normally, the file must exist.
     * @throws DataServiceException If an error occurs.
     */
    public void loadTimeEstimates(String fileName, boolean missingOK) {
        mustBeOpen();
        CsdlDocument metadata = getMetadata();
        // With missingOK set, a missing file reads as "{}" and so sets no estimates; otherwise the
        // file is read even when absent, letting the reader's own error surface.
        String timesText = FileManager.fileExists(fileName) || !missingOK ? TextFileReader.readFile(fileName) : "{}";
        JsonObject timesObj = JsonObject.empty;
        try {
            timesObj = JsonElement.parseObject(timesText);
        } catch (RuntimeException e) {
            // Parse failures are wrapped with the file name as the message so the failing file can
            // be identified.
            throw DataServiceException.withCauseAndMessage(e, fileName);
        }
        // Each section is optional; a missing section becomes an empty object, and lookups in it
        // yield nothing.
        JsonObject deltaTimes = Default_new_JsonObject.ifNull(timesObj.getNullableObject("deltaDownload"));
        JsonObject initialTimes = Default_new_JsonObject.ifNull(timesObj.getNullableObject("initialDownload"));
        JsonObject streamTimes = Default_new_JsonObject.ifNull(timesObj.getNullableObject("streamDownload"));
        EntitySetList entitySets = metadata.getEntitySets().values();
        for (int i = 0, k = entitySets.length(); i < k; i++) {
            EntitySet entitySet = entitySets.get(i);
            EntityType entityType = entitySet.getEntityType();
            // Values that are not JSON numbers, or that do not parse as double, are skipped
            // silently and leave the existing estimate unchanged.
            JsonNumber timeNum = Any_asNullable_json_JsonNumber.cast(deltaTimes.get(entitySet.getLocalName()));
            if (timeNum != null) {
                Double time = SchemaFormat.parseDouble(timeNum.getValue());
                if (time != null) { entitySet.setEstimatedDeltaDownloadTime(NullableDouble.getValue(time)); }
            }
            timeNum = Any_asNullable_json_JsonNumber.cast(initialTimes.get(entitySet.getLocalName()));
            if (timeNum != null) {
                Double time = SchemaFormat.parseDouble(timeNum.getValue());
                if (time != null) { entitySet.setEstimatedInitialDownloadTime(NullableDouble.getValue(time)); }
            }
            // Entity-level stream estimates apply only to media entity types; named stream
            // properties are looked up separately under "Set/Property" keys, e.g.
            // "Photos/Thumbnail".
            if (entityType.isMedia()) {
                timeNum = Any_asNullable_json_JsonNumber.cast(streamTimes.get(entitySet.getLocalName()));
                if (timeNum != null) {
                    Double time = SchemaFormat.parseDouble(timeNum.getValue());
                    if (time != null) { entitySet.setEstimatedStreamDownloadTime(NullableDouble.getValue(time)); }
                }
            }
            PropertyList streamProps = entityType.getStreamProperties();
            for (int j = 0, l = streamProps.length(); j < l; j++) {
                Property streamProp = streamProps.get(j);
                timeNum = Any_asNullable_json_JsonNumber.cast(streamTimes.get(CharBuffer.join3(entitySet.getLocalName(), "/", streamProp.getName())));
                if (timeNum != null) {
                    Double time = SchemaFormat.parseDouble(timeNum.getValue());
                    if (time != null) { streamProp.setEstimatedStreamDownloadTime(NullableDouble.getValue(time)); }
                }
            }
        }
        JsonObject responseTimes;
        Double responseTime;
        double responseTid;
        // Keys beginning with "$" do not name entity sets; they are kept as response-time
        // estimates, suffixed "_delta" here and "_initial" below, so "$batch" becomes
        // "$batch_delta" and the two sections never overwrite each other.
        StringList keys = deltaTimes.keys();
        for (int i = 0, k = keys.length(); i < k; i++) {
            String keyName = keys.get(i);
            if (StringFunction.startsWith(keyName, "$")) {
                responseTimes = deltaTimes;
                JsonNumber timeNum = Any_asNullable_json_JsonNumber.cast(responseTimes.get(keyName));
                if (timeNum != null) {
                    responseTime = SchemaFormat.parseDouble(timeNum.getValue());
                    if (responseTime != null) {
                        responseTid = NullableDouble.getValue(responseTime);
                        responseTimeEstimates.set(CharBuffer.join2(keyName, "_delta"), responseTid);
                    }
                }
            }
        }
        keys = initialTimes.keys();
        for (int i = 0, k = keys.length(); i < k; i++) {
            String keyName = keys.get(i);
            if (StringFunction.startsWith(keyName, "$")) {
                responseTimes = initialTimes;
                JsonNumber timeNum = Any_asNullable_json_JsonNumber.cast(responseTimes.get(keyName));
                if (timeNum != null) {
                    responseTime = SchemaFormat.parseDouble(timeNum.getValue());
                    if (responseTime != null) {
                        responseTid = NullableDouble.getValue(responseTime);
                        responseTimeEstimates.set(CharBuffer.join2(keyName, "_initial"), responseTid);
                    }
                }
            }
        }
    }

    /**
     * Always throws; used to reject blocking calls made on the main thread, naming the matching
     * Async variant in the message.
     */
    void mainOnlyAsync(String method) {
        throw DataServiceException.withMessage(CharBuffer.join9("The '", method, "' ", "method", " cannot be invoked from the main thread, as it might block the user interface. Use '", CharBuffer.join2(method, "Async"), "' in OfflineDataService, or invoke '", method, "' from a background thread."));
    }

    /**
     * Example: properties ["a","b"] give "a_b_index".
     */
    private String makeIndexName(StringList properties) {
        return CharBuffer.join2(properties.join("_"), "_index");
    }

    /**
     * Replaces every "/" with "_", so "Set/Prop" becomes "Set_Prop".
     */
    private String makeNamePart(String name) {
        String namePart = name;
        return StringFunction.replaceAll(namePart, "/", "_");
    }

    private void markOfflineEntities(EntityValueList entities) {
        EntityValue entity;
        for (int i = 0, k = entities.length(); i < k; i++) {
            entity = entities.get(i);
            markOfflineEntity(entity);
        }
    }

    /**
     * Derives client-side flags from the system key: 0 means no pending change, -2 a local delete,
     * -1 a local update, and any positive key a local create. Other negative values only mark
     * pending changes. A null entity is ignored.
     */
    private void markOfflineEntity(EntityValue entity) {
        if (entity != null) {
            if (entity.getEntitySet().getIsLocalDraft()) { entity.setDraft(true); }
            long systemKey = entity.getSystemKey();
            entity.setPendingChanges(systemKey != 0);
            if (systemKey == -2) {
                entity.setLocal(true);
                entity.setDeleted(true);
            } else if (systemKey == -1) {
                entity.setLocal(true);
                entity.setUpdated(true);
            } else if (systemKey > 0) {
                entity.setLocal(true);
                entity.setCreated(true);
            }
            // Expanded navigation values are marked recursively; only properties actually loaded
            // are visited, so unloaded relations trigger no extra work.
            PropertyList navProps = entity.getEntityType().getNavigationProperties();
            Property navProp;
            for (int i = 0, k = navProps.length(); i < k; i++) {
                navProp = navProps.get(i);
                if (entity.hasDataValue(navProp)) {
                    if (navProp.isCollection()) {
                        markOfflineEntities(navProp.getEntityList(entity));
                    } else {
                        markOfflineEntity(navProp.getNullableEntity(entity));
                    }
                }
            }
        }
    }


    /**
     * Flags both endpoint entity sets of every stored offline link as having offline links;
     * getRequiredEntitySet fails if a link URL does not resolve to a set.
     */
    void markOfflineLinks() {
        DataQuery query = new DataQuery().from(getOfflineLinkSet());
        QueryResult result = getOfflineStore().executeQuery(query);
        EntityValueList links = result.getEntityList();
        for (int i = 0, k = links.length(); i < k; i++) {
            EntityValue link = links.get(i);
            String sourceUrl = getOL_sourceEntityProperty().getString(link);
            String targetUrl = getOL_targetEntityProperty().getString(link);
            DataQuery sourceQuery = offlineLinkQuery(sourceUrl);
            DataQuery targetQuery = offlineLinkQuery(targetUrl);
            EntitySet sourceSet = sourceQuery.getRequiredEntitySet();
            EntitySet targetSet = targetQuery.getRequiredEntitySet();
            sourceSet.setOfflineLinks(true);
            targetSet.setOfflineLinks(true);
        }
    }


    /**
     * Constructs an offline file name from the service name and a suffix, placed in the directory of the offline
     * database file if that has one.
     * @param fileSuffix The file name suffix.
     */
    String metaFileName(String fileSuffix) {
        SQLDatabaseProvider db = getOfflineStore();
        StorageOptions opts = db.getStorageOptions();
        // Default storage options are applied first so a database file name exists before the
        // directory is taken from it.
        if (opts.getDatabaseFile() == null) { db.applyDefaultStorageOptions(); }
        String databaseFile = NullableString.getValue(opts.getDatabaseFile());

        String fileName = CharBuffer.join2(getServiceName(), fileSuffix);
        String metaDir = FileManager.parentDirectory(databaseFile);
        // Without a parent directory the bare name "<service><suffix>" is returned, which resolves
        // relative to the working directory.
        if (metaDir != null) { fileName = FileManager.resolveName(CharBuffer.join3(metaDir, "/", fileName)); }
        return fileName;
    }

    private void metaInitForClientInstances() {
        EntitySet clientInstancesSet = getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/ClientInstances");
        clientInstancesSet.setTable("xs_client_instances");
        clientInstancesSet.setVersionColumn(false);
    }

    private void metaInitForDownloadQueries() {
        setDownloadQuerySet(getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/DownloadQueries"));
        getDownloadQuerySet().setTable("xs_download_queries");
        getDownloadQuerySet().setGeneratedKey(false);
        getDownloadQuerySet().setVersionColumn(false);
        setDownloadQueryType(getDownloadQuerySet().getEntityType());
        setDQ_deltaLinkProperty(getDownloadQueryType().getProperty("DeltaLink"));
        setDQ_entityKeyProperty(getDownloadQueryType().getProperty("EntityKey"));
        setDQ_entitySetProperty(getDownloadQueryType().getProperty("EntitySet"));
        setDQ_hasExpandProperty(getDownloadQueryType().getProperty("HasExpand"));
        setDQ_parentNameProperty(getDownloadQueryType().getProperty("ParentName"));
        setDQ_queryIDProperty(getDownloadQueryType().getProperty("QueryID"));
        setDQ_queryNameProperty(getDownloadQueryType().getProperty("QueryName"));
        setDQ_requestURLProperty(getDownloadQueryType().getProperty("RequestURL"));
        setDQ_withStreamsProperty(getDownloadQueryType().getProperty("WithStreams"));
    }

    private void metaInitForDownloadedKeys() {
        setDK_downloadedKeySet(getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/DownloadedKeys"));
        getDK_downloadedKeySet().setTable("xs_downloaded_keys");
        getDK_downloadedKeySet().setGeneratedKey(false);
        getDK_downloadedKeySet().setVersionColumn(false);
        setDK_entityType(getDK_downloadedKeySet().getEntityType());
        setDK_entityKeyProperty(getDK_entityType().getProperty("EntityKey"));
        setDK_entitySetProperty(getDK_entityType().getProperty("EntitySet"));
        setDK_queryIDProperty(getDK_entityType().getProperty("QueryID"));
    }

    private void metaInitForKeySequences() {
        setKS_entitySet(getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/KeySequences"));
        getKS_entitySet().setTable("xs_key_sequences");
        getKS_entitySet().setVersionColumn(false);
        setKS_entityType(getKS_entitySet().getEntityType());
        setKS_nameProperty(getKS_entityType().getProperty("Name"));
        setKS_nextKeyProperty(getKS_entityType().getProperty("NextKey"));
    }

    private void metaInitForOfflineLinks() {
        setOfflineLinkSet(getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/OfflineLinks"));
        getOfflineLinkSet().setTable("xs_offline_links");
        getOfflineLinkSet().setGeneratedKey(false);
        getOfflineLinkSet().setVersionColumn(false);
        setOfflineLinkType(getOfflineLinkSet().getEntityType());
        setOL_sourceEntityProperty(getOfflineLinkType().getProperty("SourceEntity"));
        setOL_linkPropertyProperty(getOfflineLinkType().getProperty("LinkProperty"));
        setOL_targetEntityProperty(getOfflineLinkType().getProperty("TargetEntity"));
        setOL_requestIDProperty(getOfflineLinkType().getProperty("RequestID"));
        setOL_isDeletedProperty(getOfflineLinkType().getProperty("IsDeleted"));
        EntitySet.Index requestIDIndex;
        // Indexes on request ID and on source and target URLs support lookups of links by request
        // and by either endpoint entity.
        requestIDIndex = _new3("request_id_index", new SortItemList().addThis(SortItem.of(DataPath.of(getOL_requestIDProperty()))));
        getOfflineLinkSet().getIndexes().add(requestIDIndex);
        EntitySet.Index sourceURLIndex;
        sourceURLIndex = _new3("source_url_index", new SortItemList().addThis(SortItem.of(DataPath.of(getOL_sourceEntityProperty()))));
        getOfflineLinkSet().getIndexes().add(sourceURLIndex);
        EntitySet.Index targetURLIndex;
        targetURLIndex = _new3("target_url_index", new SortItemList().addThis(SortItem.of(DataPath.of(getOL_targetEntityProperty()))));
        getOfflineLinkSet().getIndexes().add(targetURLIndex);
    }

    private void metaInitForOfflineStreams() {
        CsdlDocument odbMeta = getMetadata();
        setOfflineStreamSet(odbMeta.getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/OfflineStreams"));
        getOfflineStreamSet().setTable("xs_offline_streams");
        getOfflineStreamSet().setGeneratedKey(false);
        getOfflineStreamSet().setVersionColumn(false);
        setOfflineStreamType(getOfflineStreamSet().getEntityType());
        setOS_entitySetProperty(getOfflineStreamType().getProperty("EntitySet"));
        setOS_entityKeyProperty(getOfflineStreamType().getProperty("EntityKey"));
        setOS_streamNameProperty(getOfflineStreamType().getProperty("StreamName"));
        setOS_streamDataProperty(getOfflineStreamType().getProperty("StreamData"));
        setOS_errorStatusProperty(getOfflineStreamType().getProperty("ErrorStatus"));
        setOS_errorMessageProperty(getOfflineStreamType().getProperty("ErrorMessage"));
        setPendingStreamSet(odbMeta.getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/PendingStreams"));
        getPendingStreamSet().setTable("xs_pending_streams");
        getPendingStreamSet().setGeneratedKey(false);
        getPendingStreamSet().setVersionColumn(false);
        setPendingStreamType(getPendingStreamSet().getEntityType());
        setPS_entitySetProperty(getPendingStreamType().getProperty("EntitySet"));
        setPS_entityKeyProperty(getPendingStreamType().getProperty("EntityKey"));
        setPS_offlineKeyProperty(getPendingStreamType().getProperty("OfflineKey"));
        setPS_requestIDProperty(getPendingStreamType().getProperty("RequestID"));
        setPS_streamNameProperty(getPendingStreamType().getProperty("StreamName"));
        setPS_streamDataProperty(getPendingStreamType().getProperty("StreamData"));
        EntitySet.Index requestIDIndex;
        // The pending-streams index is built on the OfflineLinks request-ID property, not on the
        // PS_requestID property set above, so metaInitForOfflineLinks must run before this method.
        requestIDIndex = _new3("request_id_index", new SortItemList().addThis(SortItem.of(DataPath.of(getOL_requestIDProperty()))));
        getPendingStreamSet().getIndexes().add(requestIDIndex);
        setDownloadStreamSet(odbMeta.getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/DownloadStreams"));
        getDownloadStreamSet().setTable("xs_download_streams");
        getDownloadStreamSet().setGeneratedKey(false);
        getDownloadStreamSet().setVersionColumn(false);
        setDownloadStreamType(getDownloadStreamSet().getEntityType());
        setDS_entitySetProperty(getDownloadStreamType().getProperty("EntitySet"));
        setDS_entityKeyProperty(getDownloadStreamType().getProperty("EntityKey"));
        setDS_queryNameProperty(getDownloadStreamType().getProperty("QueryName"));
        setDS_streamNameProperty(getDownloadStreamType().getProperty("StreamName"));
        setRequiredStreamSet(odbMeta.getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/RequiredStreams"));
        getRequiredStreamSet().setTable("xs_required_streams");
        getRequiredStreamSet().setGeneratedKey(false);
        getRequiredStreamSet().setVersionColumn(false);
        setRequiredStreamType(getRequiredStreamSet().getEntityType());
        setRS_entitySetProperty(getRequiredStreamType().getProperty("EntitySet"));
        setRS_entityKeyProperty(getRequiredStreamType().getProperty("EntityKey"));
        setRS_streamNameProperty(getRequiredStreamType().getProperty("StreamName"));
    }
}
