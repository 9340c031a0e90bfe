package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.DoubleFunction;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.NullableDouble;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.file.TextFileWriter;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonNumber;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonPretty;
import com.sap.cloud.mobile.odata.json.JsonValue;

/**
 * An offline provider for cloud OData services.
 */
public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {

    /** The CloudSyncProvider of the current worker thread. */
    private static com.sap.cloud.mobile.odata.core.ThreadLocal current_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();

    /** DK special provider members. */
    private EntitySet DK_downloadedKeySet_;
    private Property DK_entityKeyProperty_;
    private Property DK_entitySetProperty_;

    private volatile String currentUser_;

    /** Collection of response time estimates. */
    private DoubleMap responseTimeEstimates = new DoubleMap();
    /** Collection of deferred download queries, processed once metadata is available. */
    private DownloadQueryList deferredQueryList = new DownloadQueryList();
    /** Controlling flag indicating the current processing of deferredQueryList. */
    private boolean processingDeferredQueryList = false;
    private volatile boolean autoRefreshEntitiesAfterRestart_ = false;

    private volatile boolean allEntitySets_downloadQueriesCanOverlap_ = false;
    private volatile boolean allEntitySets_downloadWithoutDeltaLinks_ = false;
    private volatile boolean allEntitySets_noDefaultEntityDownload_ = false;
    private volatile boolean allEntitySets_noDefaultStreamDownload_ = false;

    private volatile boolean autoSaveEstimates_ = true;

    /** {@code false} to register in the offline store's client instances table; {@code true} to use the ClientRegistrationSet. */
    private boolean _remoteRegistration = false;

    private volatile boolean autoInitialDownload_ = false;
    private volatile boolean autoRegisterClient_ = true;
    private volatile boolean autoRefreshEntities_ = true;
    private volatile DayTimeDuration autoRefreshInterval_ = DayTimeDuration.of(1, 1, 0, 0, 0);
    private volatile boolean autoRefreshMetadata_ = true;
    private volatile String clientMetadataFile_ = null;
    private volatile boolean batchEntityDownloads_ = true;
    private volatile boolean batchStreamDownloads_ = true;
    private volatile boolean batchEntityUploads_ = true;
    private volatile boolean batchStreamUploads_ = true;
    private volatile boolean combineLocalDeletes_ = true;
    private volatile boolean combineLocalUpdates_ = true;

    /**
     * Copies the navigation bindings from the pending create request of a deep-created entity into the entity.
     */
    private void populateDeepCreate(EntityValue entity)
    {
        // Only deep-created entities with a positive system key can have a pending create request
        // to copy bindings from.
        if (!entity.getOfflineDeepCreate()) return;
        long entityKey = entity.getSystemKey();
        if (entityKey <= 0) return;
        OfflineRequestQueue queue = getRequestQueue();
        // top(1) limits the result to one row, so single() below cannot see more than one request.
        DataQuery query = new DataQuery().top(1).from(queue.getPendingRequestSet())
            .filter(queue.getOfflineKeyProperty().equal(entityKey));
        PendingRequestList list = getPendingRequests(query);
        if (list.isEmpty()) return;
        PendingRequest request = list.single();
        if (request.getMethod() != RequestMethod.CREATE_ENTITY) return;
        String text = StringDefault.emptyIfNull(request.getRequestText());
        // Only JSON object bodies are parsed; any other request text leaves the entity unchanged.
        if (!StringFunction.startsWith(text, "{")) return;
        JsonObject object = (JsonObject) JsonElement.parseObject(text);
        EntitySet set = entity.getEntitySet();
        EntityValue update = (EntityValue) NullableObject.getValue(
            JsonValue.toEntityValue(object,
                entity.getEntityType(),
                new DataContext(getMetadata()).withExpected(set)));
        deepCopyNavigations(update, entity);
    }

    /**
     * Helper to process populate deep create on each entity.
     */
    private void populateDeepCreates(EntityValueList entities)
    {
        int count = entities.length();
        for (int i = 0; i < count; i++ ) { populateDeepCreate(entities.get(i)); }
    }

    private String previousUserFile() {
        return metaFileName(".previous-user");
    }

    /**
     * Processes a batch request.
     *
     * @param batch the batch requests
     * @param httpHeaders custom http headers
     * @param options the request options
     */
    @Override
    public void processBatch(RequestBatch batch, HttpHeaders httpHeaders, RequestOptions options)
    {
        // Headers and options apply only to online requests and are ignored here.
        Ignore.valueOf_any(httpHeaders); // not used offline
        Ignore.valueOf_any(options); // not used offline
        mustBeOpen();

        int count = batch.size();
        for ( int i = 0; i < count; i++ )
        {
            if ( batch.isChangeSet(i) )
            {
                processChangeSetInBatch(batch, i );
            }
            else if ( batch.isDataQuery(i) )
            {
                processDataQueryInBatch(batch, i );
            }
            else if ( batch.isFunction(i) )
            {
                // Function calls have no offline execution path, so the whole batch fails at this
                // item. Items before it have already been processed.
                throw DataServiceException.withMessage(CharBuffer.join2("Function call is not supported for offline batch: ", ObjectFunction.toString(batch.getFunction(i))));
            }
            else
            {
                throw new UndefinedException();
            }
        }
    }

    /**
     * Helper to process a changeset in a batch transaction request.
     */
    private void processChangeSetInBatch(RequestBatch batch, final int i)
    {
        // If no transaction is open, rerun within a transaction holding the request queue lock.
        if ( !getOfflineStore().inTransaction() )
        {
            // The lambda re-enters this method, which then sees an open transaction and does the
            // work. All requests of the change set therefore commit or roll back together.
            transactionWithRequestQueueLock(() -> {
                   processChangeSetInBatch(batch,i);
               });
            return;
        }

        ChangeSet changeSet = batch.getChangeSet(i);
        int count = changeSet.size();

        /*
         * If the changeset has no name, a random transaction ID is used
         * for all its requests.
         */
        String changeSetID = batch.getOptions(i).getChangeSet();
        // Every request in the change set gets the same transaction ID, for example "T_" followed
        // by 32 GUID characters when no name is given, so they stay grouped in the request queue.
        changeSetID = NullableString.getValue(changeSetID == null ? CharBuffer.join2("T_", GuidValue.random().toString32()) : changeSetID);
        for ( int j = 0; j < count; j++ )
        {
            final HttpHeaders headers = changeSet.getHeaders(j);
            // Options are copied before the transaction is set, so the caller's per-request
            // options are left unchanged.
            final RequestOptions fixedOptions = changeSet.getOptions(j).copy().transaction(changeSetID);
            if (changeSet.isAction(j))
            {
                final DataQuery action = changeSet.getAction(j);
                try
                {
                    QueryResult queryResult = executeQuery(action, headers, fixedOptions);
                    changeSet.addActionResult(action, queryResult);
                }
                catch (RuntimeException e)
                {
                    // A failing action does not abort the change set; its error is recorded as the
                    // action's result, and later requests still run.
                    DataServiceException ex = e instanceof DataServiceException ?
                        (DataServiceException)e : DataServiceException.withCause(e);
                    changeSet.addActionResult(action, new QueryResult(action, null, 0, ex));
                }
            }
            else
            {
                if (changeSet.isEntity(j))
                {
                    EntityValue entity = changeSet.getEntity(j);
                    if (entity.isCreated())
                    {
                        if (entity.getEntityType().isMedia())
                        {
                            StreamLink mediaStream = entity.getMediaStream();
                            byte[] content = mediaStream.getInlineData();
                            // A media entity created in a change set must carry inline bytes,
                            // because there is no separate stream to read from offline.
                            if (content == null)
                                throw errorWithMessage(CharBuffer.join2("Stream link for createMedia call in change set is missing inline data for entity type: ", entity.getEntityType().getLocalName()));
                            createMedia(entity, ByteStream.fromBinary(content).withType(mediaStream.getMediaType()), headers, fixedOptions);
                        }
                        else
                            createEntity(entity, headers, fixedOptions);
                    }
                    else if ( entity.isUpdated() )
                    {
                        updateEntity(entity, headers, fixedOptions);
                    }
                    else if ( entity.isDeleted() )
                    {
                        deleteEntity(entity, headers, fixedOptions);
                    }
                    else
                    {
                        throw new UndefinedException();
                    }
                }
                else if ( changeSet.isLink(j) )
                {
                    ChangedLink entityLink = changeSet.getLink(j);
                    EntityValue source = entityLink.getSource();
                    Property sourceProperty = entityLink.getSourceProperty();
                    EntityValue target = entityLink.getTarget();
                    if ( sourceProperty.isStream() )
                    {
                        StreamLink streamLink = source.getStreamLink(sourceProperty);
                        if ( entityLink.isDeleted() )
                        {
                            deleteStream(source, streamLink, headers, fixedOptions);
                        }
                        else
                        {
                            byte[] content = streamLink.getInlineData();
                            if (content == null)
                                throw errorWithMessage(
                                        CharBuffer.join4("Stream link for ",(streamLink == source.getMediaStream()? "uploadMedia" : "uploadStream")," call in change set is missing inline data for entity type: ", source.getEntityType().getLocalName()));
                             uploadStream(source, streamLink, ByteStream.fromBinary(content).withType(streamLink.getMediaType()), headers, fixedOptions);
                        }
                    }
                    else if ( entityLink.isCreated() )
                    {
                        createLink(source, sourceProperty, target, headers, fixedOptions);
                    }
                    else if ( entityLink.isUpdated() )
                    {
                        updateLink(source, sourceProperty, target, headers, fixedOptions);
                    }
                    else if ( entityLink.isDeleted() )
                    {
                        deleteLink(source, sourceProperty, target, headers, fixedOptions);
                    }
                    else
                    {
                        throw new UndefinedException();
                    }
                }
                else
                {
                    throw new UndefinedException();
                }
            }
        }
    }

    /**
     * Helper to process a single data queries in a batch request.
     */
    private void processDataQueryInBatch(RequestBatch batch, final int i)
    {
        // If no transaction is open, rerun within a transaction holding the request queue lock.
        if ( !getOfflineStore().inTransaction() )
        {
            // As with change sets, the re-entered call runs inside the transaction, so a query
            // within a batch reads a consistent view.
            transactionWithRequestQueueLock(() -> {
                   processDataQueryInBatch(batch,i);
               });
            return;
        }

        DataQuery dataQuery = batch.getDataQuery(i);
        HttpHeaders headers = batch.getHeaders(i);
        RequestOptions options = batch.getOptions(i);
        try
        {
            QueryResult queryResult = executeQuery(dataQuery, headers, options);
            batch.addQueryResult(dataQuery, queryResult);
        }
        catch (RuntimeException e)
        {
            // Query failures are stored as the query's result instead of being thrown, so later
            // batch items are still processed.
            DataServiceException ex = e instanceof DataServiceException? (DataServiceException) e : DataServiceException.withCause(e);
            batch.addQueryResult(dataQuery, new QueryResult(dataQuery, null /* url */, 0, ex));
        }
    }

    /**
     * Registers or deletes the download queries queued in deferredQueryList. A query whose entity set
     * is unknown is parsed again from its URL; if its entity set is still unknown, an error is thrown.
     */
    private void processDeferredQueries()
    {
        synchronized ( this )
        {
            Assert.isTrue(hasMetadata(), "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_downloadQueries.xs:528:5");
            // The flag is cleared in finally, so an exception from an unresolved query does not
            // leave it set. Queries not yet processed from the swapped-out list are lost.
            processingDeferredQueryList = true;
            try
            {
                // The list is swapped out before iteration, so queries deferred while this loop
                // runs land in a fresh list instead of modifying the one being read.
                DownloadQueryList deferredQueryList = this.deferredQueryList;
                this.deferredQueryList = new DownloadQueryList();

                int count = deferredQueryList.length();
                for ( int i = 0; i < count; i++ )
                {
                    DownloadQuery query = deferredQueryList.get(i);
                    String name = query.getName();
                    DataQuery dataQuery = query.getQuery();
                    boolean streams = query.getStreams();
                    if ( query.isDeleted() )
                    {
                        deleteDownloadQuery(query.getName());
                    }
                    else
                    {
                        // A query built before metadata was available may only have a URL; it is
                        // parsed again now that entity sets can be resolved.
                        if ( dataQuery.getEntitySet() == null )
                        {
                            String url = dataQuery.getUrl();
                            if ( url != null )
                            {
                                QueryParser parser = new QueryParser(new DataContext(getMetadata()));
                                DataQuery parsed = parser.parseURL(url);
                                if ( parsed.getEntitySet() != null )
                                {
                                    createDownloadQuery(name, parsed, streams);
                                    continue;
                                }
                            }
                            // This is reached when there is no URL, or when the URL still names no
                            // known entity set.
                            throw DataServiceException.withMessage(CharBuffer.join3("Cannot process deferred download query (", name, ") because the query's entity set is unknown."));
                        }
                        createDownloadQuery(name, dataQuery, streams);
                    }
                }
            }
            finally
            {
                processingDeferredQueryList = false;
            }
        }
    }

    /**
     * Returns the data query parsed from the dependency URL of the given pending request,
     * or an empty data query if it has none.
     */
    DataQuery queryForPending(EntityValue pending) {
        // The dependency URL is optional; without it an unfiltered, empty query is returned.
        String url = getRequestQueue().getDependencyURLProperty().getNullableString(pending);
        if (url != null)
        {
            QueryParser parser = new QueryParser(new DataContext(getMetadata()));
            return parser.parseURL(url);
        }
        return new DataQuery();
    }

    @Override
    public void registerClient(EntityValue clientRegistration) {
        getOnlineProvider().registerClient(clientRegistration);
    }

    /**
     * Helper to register a client instance if not already registered, and to set the
     * client instance ID and repeatability client ID of the online provider's service options.
     */
    private void registerIfRequired()
    {
        synchronized ( this )
        {
            OnlineODataProvider provider = getOnlineProvider();
            ServiceOptions options = provider.getServiceOptions();
            if (!getAutoRegisterClient())
            {
                // If no repeatability client id is set, set one using the client instance id
                String instanceID;
                // When auto-registration is off, an existing client instance ID doubles as the
                // repeatability client ID, but only if none was set already. This assumes the
                // instance ID is a parseable GUID string.
                if ((instanceID = options.getClientInstanceID()) != null && options.getRepeatabilityClientID() == null)
                {
                    options.setRepeatabilityClientID(GuidValue.parse(instanceID));
                }
                return;
            }

            SQLDatabaseProvider store = getOfflineStore();

            // This is true when _remoteRegistration is false, so the default is to register in the
            // offline store's ClientInstances table rather than in ClientRegistrationSet.
            boolean remoteRegistration = ! _remoteRegistration;

            EntitySet setRemote = null, setLocal = null;

            if ( remoteRegistration )
            {
                String qualifiedName =
                    "com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/ClientInstances";

                setRemote = getMetadata().getDatabaseTables().getRequired(qualifiedName);
            }
            else
            {
                setLocal = getMetadata().getEntitySet("ClientRegistrationSet");
            }

            EntitySet entitySet = remoteRegistration? setRemote : setLocal;
            EntityType entityType = entitySet.getEntityType();
            Property ClientID = entityType.getProperty("ClientID");
            Property ClientGUID = entityType.getProperty("ClientGUID");

            // At most one registration row is expected; if none exists, a new one is created with
            // a fresh GUID, and that GUID then stays the client instance ID.
            EntityValue entity = store.executeQuery(new DataQuery().from(entitySet))
                .getOptionalEntity();

            if (entity == null)
            {
                entity = EntityValue.ofType(entityType).inSet(entitySet);
                entity.setDefaultValues();

                // Persist a new instance GUID.
                entity.setDataValue(ClientGUID, GuidValue.random());

                // The local registration set always uses system key 1, so the store holds a single
                // registration row that the query below will find.
                if (!remoteRegistration)
                    entity.setSystemKey(1L);

                getOfflineStore().createEntity(entity);

                // Only a ClientRegistrationSet record is marked local, so that the block below
                // sends it to the service.
                if (!remoteRegistration)
                    entity.setLocal(true);
            }

            GuidValue clientGUID = ClientGUID.getGuid((EntityValue) NullableObject.getValue(entity));
            String clientID = clientGUID.toString();
            provider.getServiceOptions().setClientInstanceID(clientID);
            provider.getServiceOptions().setRepeatabilityClientID(clientGUID);

            // With the ClientInstances table there is nothing to send to the service; setting the
            // instance IDs is all that is needed.
            if (remoteRegistration)
                return;

            // Send a locally changed registration to the service, then clean up
            // its pending request and the local record.
            if (entity.isLocal())
            {
                // The local ClientID and entity tag are captured before the online call, which may
                // replace them with the service's values.
                long clientKey = ClientID.getLong((EntityValue) NullableObject.getValue(entity));
                String clientETag = entity.getEntityTag();
                // The entity tag is cleared so that the online update or delete is sent without
                // the locally generated tag.
                entity.setEntityTag(null);
                if ( entity.isDeleted() )
                    provider.deleteEntity(entity, HttpHeaders.empty, RequestOptions.none);
                else
                if ( entity.isUpdated() )
                    provider.updateEntity(entity, HttpHeaders.empty, RequestOptions.none);
                else
                    provider.createEntity(entity, HttpHeaders.empty, RequestOptions.none);

                // Cleanup local pending request for the registration
                long serverKey = ClientID.getLong((EntityValue) NullableObject.getValue(entity));
                // The local key and entity tag are put back temporarily, because deletePending
                // must find the pending request by the values the entity had before the online
                // call changed them.
                ClientID.setLong((EntityValue) NullableObject.getValue(entity), clientKey);
                entity.setEntityTag(clientETag);
                getRequestQueue().deletePending(entity);

                // Reset the local registration record
                ClientID.setLong((EntityValue) NullableObject.getValue(entity), serverKey);
                // The row version is refreshed so the stored record carries a new entity tag
                // rather than the one that was just restored to match the pending request.
                entity.setEntityTag(nextRowVersion(entity));
                // The system key is reset to zero before the local record is deleted, updated or
                // created again.
                entity.setSystemKey(0L);

                if ( entity.isDeleted() )
                    store.deleteEntity(entity);
                else
                if ( entity.isUpdated() )
                    store.updateEntity(entity);
                else
                    store.createEntity(entity);
            }
        }
    }

    /** Helper to remove the indexes of an entity set that have the given name. */
    private void removeIfExisting(EntitySet entitySet, String indexName)
    {
        EntitySet.IndexList indices = entitySet.getIndexes();
        for ( int i = 0, k = indices.length(); i < k; i++ )
        {
            if ( StringOperator.equal(indices.get(i).getName(), indexName) )
            {
                indices.removeAt(i); k--;
            }
        }
    }

    /**
     * Returns a copy of the entity, not marked as new, with the navigation property values
     * that are set on the original entity.
     */
    EntityValue retainBindings(EntityValue value)
    {
        EntityType T = value.getEntityType();
        EntityValue element = value.copyEntity();
        // The copy is marked not new, so it is treated as an existing entity when it is used
        // later.
        element.setNew(false);
        PropertyList all_P = T.getNavigationProperties();
        for ( int p = 0, n = all_P.length(); p < n; p++)
        {
            Property property = all_P.get(p);
            // Only navigation values actually present on the original are copied; absent ones stay
            // unset on the copy.
            if (value.hasDataValue(property))
            {
                element.setDataValue(property,value.getDataValue(property));
            }
        }
        return element;
    }

    /**
     * Helper to return a time estimate value precision rounded to microsecond.
     */
    private DayTimeDuration roundedTimeEstimate(double value)
    {
        // The value is clamped at zero and fixed to six decimals before parsing. For example,
        // 1.2345678 becomes "PT1.234568S", and -3 becomes "PT0.000000S".
        String text = CharBuffer.join3("PT", DoubleFunction.toFixed(DoubleMath.max(0.0, value), 6), "S");
        DayTimeDuration time = DayTimeDuration.parse(text);
        return (DayTimeDuration) NullableObject.getValue(time);
    }

    /** Saves the metadata cache time. */
    private void saveMetadataCacheTime()
    {
        String fileName = metaFileName(".csdl.cache.time");
        // The timestamp is written with a trailing newline as one line of text, replacing the
        // file's previous content.
        TextFileWriter.writeFile(fileName, CharBuffer.join2(GlobalDateTime.now().toString(), "\n"));
    }

    /**
     * Saves the download time estimates, in seconds, as JSON to the given file.
     */
    public void saveTimeEstimates(java.lang.String filePath)
    {
        mustBeOpen();
        EntitySet entitySet;
        JsonObject object;
        double time;
        String key;
        CsdlDocument metadata = getMetadata();
        JsonObject estimates = new JsonObject();
        JsonObject entityDownloadEstimates = new JsonObject();
        JsonObject entityUploadEstimates = new JsonObject();
        JsonObject streamDownloadEstimates = new JsonObject();
        EntitySetList entitySets = metadata.getEntitySets().values();
        for (int i = 0, n = entitySets.length(); i < n; i++)
        {
            entitySet = entitySets.get(i);

            EntityType entityType = entitySet.getEntityType();
            Double downloads = entitySet.getEstimatedDeltaDownloadTime();
            // Missing and NaN estimates are skipped, so the file lists only measured values.
            if (downloads != null && !DoubleFunction.isNaN((double) (time = NullableDouble.getValue(downloads))))
            {
                entityDownloadEstimates.set(entitySet.getLocalName(), JsonNumber.of(DoubleFunction.toFixed(time, 6)));
            }

            // Despite the variable name, entityUploadEstimates holds initial download times and is
            // written as "initialDownload".
            downloads = entitySet.getEstimatedInitialDownloadTime();
            if (downloads != null && !DoubleFunction.isNaN((double) (time = NullableDouble.getValue(downloads))))
            {
                entityUploadEstimates.set(entitySet.getLocalName(), JsonNumber.of(DoubleFunction.toFixed(time, 6)));
            }

            if (entityType.isMedia())
            {
                downloads = entitySet.getEstimatedStreamDownloadTime();
                if (downloads != null && !DoubleFunction.isNaN((double) (time = NullableDouble.getValue(downloads))))
                {
                    streamDownloadEstimates.set(entitySet.getLocalName(), JsonNumber.of(DoubleFunction.toFixed(time, 6)));
                }
            }

            PropertyList streamProperties = entityType.getStreamProperties();
            for (int p = 0, n2 = streamProperties.length(); p < n2; p++)
            {
                Property streamProperty = streamProperties.get(p);
                // Stream property estimates use the key "Set/Property", for example
                // "Orders/Picture".
                String name = CharBuffer.join3(entitySet.getLocalName(), "/", streamProperty.getName());

                downloads = streamProperty.getEstimatedStreamDownloadTime();
                if (downloads != null && !DoubleFunction.isNaN((double) (time = NullableDouble.getValue(downloads))))
                {
                    streamDownloadEstimates.set(name, JsonNumber.of(DoubleFunction.toFixed(time, 6)));
                }
            }
        }

        DoubleMap.Entry current;
        for (int i = 0, n = responseTimeEstimates.entries().length(); i < n; i++)
        {
            current = responseTimeEstimates.entries().get(i);
            key = current.getKey();
            time = current.getValue();
            // Only response-time keys starting with "$" are written. A suffix "_initial" selects
            // initialDownload; any other suffix selects deltaDownload. For example,
            // "$batch_initial" is stored as "$batch" under initialDownload.
            if (!StringFunction.startsWith(key, "$"))
            {
                continue;
            }

            if (StringOperator.equal(StringFunction.afterLast(key, "_"), "initial"))
            {
                object = entityUploadEstimates;
            }
            else
            {
                object = entityDownloadEstimates;
            }
            key = StringFunction.beforeLast(key, "_");

            object.set(key, JsonNumber.of(DoubleFunction.toFixed(time, 6)));
        }

        // Empty groups are left out of the JSON rather than written as empty objects.
        if (entityDownloadEstimates.size() > 0)
        {
            estimates.setObject("deltaDownload", entityDownloadEstimates);
        }
        if (entityUploadEstimates.size() > 0)
        {
            estimates.setObject("initialDownload", entityUploadEstimates);
        }
        if (streamDownloadEstimates.size() > 0)
        {
            estimates.setObject("streamDownload", streamDownloadEstimates);
        }

        TextFileWriter.writeFile(filePath, JsonPretty.print(estimates));
    }

    /** Sets the value of the allEntitySets_downloadQueriesCanOverlap configuration property. */
    final void setAllEntitySets_downloadQueriesCanOverlap(boolean value) {
        allEntitySets_downloadQueriesCanOverlap_ = value;
    }

    /** Sets the value of the allEntitySets_downloadWithoutDeltaLinks configuration property. */
    final void setAllEntitySets_downloadWithoutDeltaLinks(boolean value) {
        allEntitySets_downloadWithoutDeltaLinks_ = value;
    }

    /** Sets the value of the allEntitySets_noDefaultEntityDownload configuration property. */
    final void setAllEntitySets_noDefaultEntityDownload(boolean value) {
        allEntitySets_noDefaultEntityDownload_ = value;
    }

    /** Sets the value of the allEntitySets_noDefaultStreamDownload configuration property. */
    final void setAllEntitySets_noDefaultStreamDownload(boolean value) {
        allEntitySets_noDefaultStreamDownload_ = value;
    }

    /** Sets the value of the autoInitialDownload configuration property. */
    public final void setAutoInitialDownload(boolean value) {
        autoInitialDownload_ = value;
    }

    /** Sets the value of the autoRefreshEntities configuration property. */
    public final void setAutoRefreshEntities(boolean value) {
        autoRefreshEntities_ = value;
    }

    /** Sets the value of the autoRefreshEntitiesAfterRestart configuration property. */
    private final void setAutoRefreshEntitiesAfterRestart(boolean value) {
        autoRefreshEntitiesAfterRestart_ = value;
    }

    /** Sets the value of the autoRefreshInterval configuration property. */
    public final void setAutoRefreshInterval(DayTimeDuration value) {
        autoRefreshInterval_ = value;
    }

    /** Sets the value of the autoRefreshMetadata configuration property. */
    public final void setAutoRefreshMetadata(boolean value) {
        autoRefreshMetadata_ = value;
    }

    /** Sets the value of the autoRegisterClient configuration property. */
    public final void setAutoRegisterClient(boolean value) {
        autoRegisterClient_ = value;
    }

    /** Sets the value of the autoSaveEstimates configuration property. */
    public final void setAutoSaveEstimates(boolean value) {
        autoSaveEstimates_ = value;
    }

    /** Sets the value of the batchEntityDownloads configuration property. */
    public final void setBatchEntityDownloads(boolean value) {
        batchEntityDownloads_ = value;
    }

    /** Sets the value of the batchEntityUploads configuration property. */
    public final void setBatchEntityUploads(boolean value) {
        batchEntityUploads_ = value;
    }

    /** Sets the value of the batchStreamDownloads configuration property. */
    public final void setBatchStreamDownloads(boolean value) {
        batchStreamDownloads_ = value;
    }

    /** Sets the value of the batchStreamUploads configuration property. */
    public final void setBatchStreamUploads(boolean value) {
        batchStreamUploads_ = value;
    }

    /** Sets the value of the clientMetadataFile configuration property. */
    public final void setClientMetadataFile(String value) {
        clientMetadataFile_ = value;
    }

    /** Sets the value of the combineLocalDeletes configuration property. */
    public final void setCombineLocalDeletes(boolean value) {
        combineLocalDeletes_ = value;
    }

    /** Sets the value of the combineLocalUpdates configuration property. */
    public final void setCombineLocalUpdates(boolean value) {
        combineLocalUpdates_ = value;
    }

    /** Sets the current CloudSyncProvider for this worker thread. */
    static void setCurrent(CloudSyncProvider value) {
        current_.set(value);
    }

    /** Sets the value of the currentUser configuration property. */
    public final void setCurrentUser(String value) {
        currentUser_ = value;
    }

    /** Sets the value of the DK_downloadedKeySet special provider member. */
    private final void setDK_downloadedKeySet(EntitySet value) {
        DK_downloadedKeySet_ = value;
    }

    /** Sets the value of the DK_entityKeyProperty special provider member. */
    private final void setDK_entityKeyProperty(Property value) {
        DK_entityKeyProperty_ = value;
    }

    /** Sets the value of the DK_entitySetProperty special provider member. */
    private final void setDK_entitySetProperty(Property value) {
        DK_entitySetProperty_ = value;
    }

}
