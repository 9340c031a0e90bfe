package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.ErrorFunction;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.SystemEnvironment;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.http.HttpException;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

/**
 * Synchronizes data between an offline and online provider.
 */
public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {



    private ObjectMap  streamDownloadTimes = new ObjectMap();


    /**
     * Adds the entity sets to the named download group.
     * @param name The download group name.
     * @param entitySets The entity sets.
     */
    public void downloadInGroup(String name, EntitySet... entitySets) {
        EntitySetList sets = new EntitySetList(entitySets.length);
        for (EntitySet set : entitySets) {
            sets.add(set);
        }
        // Entities are added by local name to the group returned for this name.
        final DownloadGroup downloadGroup = getDownloadGroup(name);
        for (int i = 0, n = sets.length(); i < n; i++) {
            downloadGroup.getEntities().add(sets.get(i).getLocalName());
        }
    }

    /**
     * Adds the entity sets to the numbered download phase.
     * @param phase The download phase.
     * @param entitySets The entity sets.
     */
    public void downloadInPhase(int phase, EntitySet... entitySets) {
        EntitySetList sets = new EntitySetList(entitySets.length);
        for (EntitySet set : entitySets) {
            sets.add(set);
        }
        final DownloadPhase downloadPhase = getDownloadPhase(phase);
        for (int i = 0, n = sets.length(); i < n; i++) {
            downloadPhase.getEntities().add(sets.get(i).getLocalName());
        }
    }

    @Override
    public ByteStream downloadMedia(EntityValue entity, HttpHeaders headers, RequestOptions options) {
        return downloadStream(entity, entity.getMediaStream(), headers, options);
    }


    /**
     * Applies {@link EntitySet#setDownloadQueriesCanOverlap} for each EntitySet, or to all EntitySets if there are no
     * arguments.
     * @param entitySets The entity sets.
     */
    public void downloadQueriesCanOverlap(EntitySet... entitySets) {
        EntitySetList sets = new EntitySetList(entitySets.length);
        for (EntitySet set : entitySets) {
            sets.add(set);
        }
        // With no arguments the flag is first applied to all sets. It is then applied to each
        // metadata set only when metadata is loaded.
        if (sets.isEmpty()) {
            setAllEntitySets_downloadQueriesCanOverlap(true);
            if (!hasMetadata()) {
                return;
            }
            sets = getMetadata().getEntitySets().values();
        }
        for (int i = 0, n = sets.length(); i < n; i++) {
            sets.get(i).setDownloadQueriesCanOverlap(true);
        }
    }

    /**
     * Overloads default the parent name and the inherited property map to null, which marks a
     * top-level query.
     */
    private void downloadQueryCreate(final String name, final DataQuery query, final boolean withStreams) {
        downloadQueryCreate(name, query, withStreams, null, null);
    }

    private void downloadQueryCreate(final String name, final DataQuery query, final boolean withStreams, final String parentName) {
        downloadQueryCreate(name, query, withStreams, parentName, null);
    }

    private void downloadQueryCreate(final String                name,
                                     final DataQuery             query,
                                     final boolean               withStreams,
                                     final String                parentName,
                                     final PropertyPathMap propertyMap) {
        final SQLDatabaseProvider offlineStore = getOfflineStore();
        final EntitySet set = (EntitySet) NullableObject.getValue(query.getEntitySet());
        final String setName = set.getLocalName();
        final EntityType type = set.getEntityType();
        final DataContext context = new DataContext(getMetadata()).withExpected(set);

        String entityKey = null;
        final EntityKey key = query.getEntityKey();
        if (key != null) {
            entityKey = QueryFormatter.formatEntityKey(key, type, context);
        }

        final QueryFilter queryFilter = query.getQueryFilter();

        final ExpandItemList expandItem = Default_empty_ExpandItemList.ifNull(query.getExpandItems());

        // Sets downloaded without delta links never create expand child queries, even when the
        // query asks for expands.
        final ExpandItemList expandItems =
                set.getDownloadWithoutDeltaLinks() ? ExpandItemList.empty : expandItem;

        final String queryUrl = QueryFormatter.format(query, context);

        if (getTraceRequests()) {
            getLogger().debug("createDownloadQuery " + name + ": " + queryUrl + ", inheritedMap = " + NullableObject.toString(propertyMap));
        }

        try {
            // The formatted URL is parsed back before anything is stored. An invalid query is
            // logged and rethrown without writing any rows.
            Ignore.valueOf_any(new QueryParser(context).parseURL(queryUrl));
        }
        catch (RuntimeException e) {
            getLogger().error("Invalid download query: " + queryUrl, e, true);
            throw e;
        }

        DownloadQuery downloadQuery = getDownloadQuery(name);
        if (downloadQuery != null) {
            // Re-defining a query with the same URL is a no-op that keeps its delta link. A
            // different URL replaces the old query, and its expand children, entirely.
            if (StringOperator.equal(getDQ_requestURLProperty().getString(downloadQuery.getEntity()), queryUrl)) {
                return;
            }
            else {
                deleteDownloadQuery(name);
            }
        }

        // The ID is taken before the row is built. Each created query, child queries included,
        // consumes one key.
        final int queryID = (int)nextOfflineKey(getDownloadQuerySet());
        final EntityValue entity = EntityValue.ofType(getDownloadQueryType()).inSet(getDownloadQuerySet());
        getDQ_deltaLinkProperty().setNullableString(entity, null);
        getDQ_entityKeyProperty().setNullableString(entity, entityKey);
        getDQ_entitySetProperty().setString(entity, setName);
        getDQ_hasExpandProperty().setBoolean(entity, !expandItems.isEmpty());
        getDQ_queryIDProperty().setInt(entity, queryID);
        getDQ_queryNameProperty().setString(entity, name);
        getDQ_parentNameProperty().setNullableString(entity, parentName);
        getDQ_requestURLProperty().setString(entity, queryUrl);
        getDQ_withStreamsProperty().setBoolean(entity, withStreams);

        offlineStore.createEntity(entity);

        /// Create child download queries for expand items.

        for (int i = 0, n = expandItems.length(); i < n; i++) {
            final ExpandItem expand = expandItems.get(i);
            final DataPath path = expand.getPath();
            if (!path.isNavigationProperty()) {
                throw DataServiceException.withMessage(
                    "Cannot define download query '"
                        + name
                        + "' with expand item '"
                        + ObjectFunction.toString(expand.getPath())
                        + "' (cannot find navigation property in entity type '"
                        + type.getLocalName()
                        + "')."
                );
            }

            final Property navProperty = (Property) NullableObject.getValue(path.getRootProperty());
            final EntitySet navSet = set.getPathBindings().get(navProperty.getName());
            if (navSet == null) {
                throw DataServiceException.withMessage(
                    "Cannot define download query '"
                        + name
                        + "' with expand item '"
                        + ObjectFunction.toString(expand.getPath())
                        + "' (cannot find navigation property binding in entity set '"
                        + set.getLocalName()
                        + "')."
                );
            }
            final EntitySet navzet = (EntitySet) NullableObject.getValue(navSet);
            final EntityType navtype = navzet.getEntityType();

            final String partnerPath = navProperty.getPartnerPath();
            // A child query can only be filtered through a single-valued partner property that
            // leads back to the parent. A missing partner or a collection-typed partner is
            // rejected below.
            final Property partner =
                    partnerPath == null ? null : navtype.getPropertyMap().get(NullableString.getValue(partnerPath));

            if (partner == null) {
                throw DataServiceException.withMessage(
                    "Cannot define download query '"
                        + name
                        + "' with expand item '"
                        + ObjectFunction.toString(expand.getPath())
                        + "' because navigation property "
                        + navProperty.getQualifiedName()
                        + " has "
                        + (partnerPath == null ? "no" : "a non-simple")
                        + " partner."
                );
            }
            else if (partner.isCollection()) {
                final String ptr = SystemEnvironment.isSwift() ? "" : "new ";
                throw DataServiceException.withMessage(
                    "Cannot define download query '"
                        + name
                        + "' with expand item '"
                        + ObjectFunction.toString(expand.getPath())
                        + "' because navigation property partner "
                        + partner.getQualifiedName()
                        + " has a collection type."
                        + " For one-to-many relationships, use "
                        + ptr
                        + " DataQuery.from(parentSet).expand(childProperty)."
                        + " For many-to-one relationships, create the download query from the 'one' side using 'expand'"
                        + " for the 'many' side, or create a separate download query for each side of the relationship"
                        + " without using 'expand'."
                );
            }

            // Child names are derived from the parent name. For example, "orders" expanding
            // "Items" gives "orders.expand.Items", and deeper levels keep appending.
            final String expandQueryName = name + ".expand." + navProperty.getName();
            final DataQuery expandQuery =
                    DataQuery.newIfNull(expand.getQuery())
                             .fromDefault(navzet);

            final QueryConverter converter = _new1("parent filter", "child filter");

            final PropertyPathMap expandMap = new PropertyPathMap();

            // Paths inherited from the parent are re-rooted through the partner, so a grandchild
            // filter can still reach properties of the top-level set.
            if (propertyMap != null) {
                final PropertyPathMap.EntryList m = propertyMap.entries();
                for (int j = 0, n1 = m.length(); j < n1; j++) {
                    final PropertyPathMap.Entry entry = m.get(j);
                    final String name1 = entry.getKey();
                    final DataPath path1 = entry.getValue().toPath();
                    final Property rootProperty = path1.getRootProperty();

                    if (rootProperty != null) {
                        expandMap.set(name1, path1.changeRoot(DataPath.of(partner).path(rootProperty)));
                    }
                }
            }

            // Each property of this set is mapped to partner/property. This lets the parent filter
            // be rewritten as a filter on the child set.
            final PropertyList propertyList = set.getEntityType().getPropertyList();
            for (int j = 0, n1 = propertyList.length(); j < n1; j++) {
                final Property property = propertyList.get(j);
                expandMap.set(property.getName(), DataPath.of(partner).path(property));
            }

            converter.setPropertyMap(expandMap);

            // The child query's own filter is restored in finally, even if recursion throws. This
            // keeps a query object passed in by the caller unchanged.
            final QueryFilter savedFilter = expandQuery.getQueryFilter();
            try {
                final QueryFilter convertedFilter = converter.convertQueryFilter(queryFilter);
                if (convertedFilter != null) {
                    expandQuery.filter(convertedFilter);
                }
                downloadQueryCreate(expandQueryName,
                                    expandQuery,
                                    withStreams,
                                    name,
                                    converter.getPropertyMap());

            }
            finally {
                expandQuery.setQueryFilter(savedFilter);
            }
        }

        // Streams are registered only for single-entity queries. A keyed query created with
        // streams downloads that entity's streams under the query's name.
        if (key != null && withStreams) {
            downloadWithStreams(set, key, name);
        }
    }

    private void downloadQueryDelete(final String name) {
        downloadQueryDelete(name, null);
    }

    private void downloadQueryDelete(final String name, DownloadQuery downloadQuery) {
        final SQLDatabaseProvider offlineStore = getOfflineStore();
        if (downloadQuery == null) {
            downloadQuery = getDownloadQuery(name);
        }

        if (downloadQuery != null) {
            if (getTraceRequests()) {
                getLogger().debug("deleteDownloadQuery " + name + ": " + ObjectFunction.toString(downloadQuery.getQuery()));
            }

            offlineStore.deleteEntity(downloadQuery.getEntity());
            // The query row is removed first, then entities that no other query references. Expand
            // children are found by parent name and deleted recursively, which also clears their
            // own children.
            deleteUnreferencedEntities(downloadQuery);

            if (downloadQuery.hasExpand()) {
                /// Delete any expand queries.

                final DataQuery dataQuery = new DataQuery();
                dataQuery.from(getDownloadQuerySet())
                         .filter(getDQ_parentNameProperty().equal(name));

                final DownloadQueryList downloadQueries =
                        toDownloadQueryList(offlineStore.executeQuery(dataQuery).getEntityList());

                for (int i = 0, n = downloadQueries.length(); i < n; i++) {
                    final DownloadQuery expandQuery = downloadQueries.get(i);
                    downloadQueryDelete(expandQuery.getName(), expandQuery);
                }
            }
        }
    }

    @SuppressWarnings("synthetic-access")
    private DownloadQueryList downloadQueryList(final EntitySet set) {
        return downloadQueryList(set, false, false);
    }

    @SuppressWarnings("synthetic-access")
    private DownloadQueryList downloadQueryList(final EntitySet set,
                                                       final boolean createDefault  ) {
        return downloadQueryList(set, createDefault, false);
    }

    @SuppressWarnings("synthetic-access")
    private DownloadQueryList downloadQueryList(final EntitySet set,
                                                       final boolean createDefault,
                                                       final boolean withoutStreams) {
        final SQLDatabaseProvider offlineStore = getOfflineStore();
        final DataContext context = new DataContext(getMetadata());

        final DownloadQueryList queries = _new7(this);

        final DataQuery dataQuery = new DataQuery();
        dataQuery.from(getDownloadQuerySet());

        if (set != null) {
            dataQuery.filter(getDQ_entitySetProperty().equal(set.getLocalName()));
        }

        // Drops queries that have both an entity key and withStreams set, so only the remaining
        // ones are returned.
        if (withoutStreams) {
            dataQuery.filter(getDQ_entityKeyProperty().notNull()
                            .and(getDQ_withStreamsProperty().equal(true))
                            .not());
        }

        final EntityValueList entities = offlineStore.executeQuery(dataQuery).getEntityList();

        for (int i = 0, n = entities.length(); i < n; i++) {
            queries.add(toDownloadQuery(entities.get(i)));
        }

        // A default query is synthesized only for a known set with no stored queries, when the
        // caller asks for it and the set is downloaded by default or is a containment target. It
        // is returned without being persisted, though it still consumes an offline key.
        if (set != null
                &&
            queries.isEmpty()
                &&
            createDefault
                &&
            (set.getDownloadEntitiesByDefault() || set.isContainmentTarget())) {
            final int queryID = (int)nextOfflineKey(getDownloadQuerySet());

            final DataQuery defaultQuery = new DataQuery().from(set);
            final String queryName = set.getLocalName() + ".default";
            final String queryURL = QueryFormatter.format(defaultQuery, context);

            final EntityValue entity =
                    EntityValue.ofType(getDownloadQueryType()).inSet(getDownloadQuerySet());

            getDQ_deltaLinkProperty().setNullableString(entity, null);
            getDQ_entityKeyProperty().setNullableString(entity, null);
            getDQ_entitySetProperty().setString(entity, set.getLocalName());
            getDQ_hasExpandProperty().setBoolean(entity, false);
            getDQ_queryIDProperty().setInt(entity, queryID);
            getDQ_parentNameProperty().setNullableString(entity, null);
            getDQ_queryNameProperty().setString(entity, queryName);
            getDQ_requestURLProperty().setString(entity, queryURL);
            getDQ_withStreamsProperty().setBoolean(entity, set.getDownloadStreamsByDefault());

            queries.add(toDownloadQuery(entity));
        }

        return queries;
    }

    boolean downloadRequiredStream(final EntityValue offlineStream,
                                          final StreamDownloadError onError  ,
                                          final int onBatch                  ) {
        return downloadRequiredStream(offlineStream,
                                      onError,
                                      onBatch,
                                      0,
                                      0);
    }

    boolean downloadRequiredStream(final EntityValue offlineStream,
                                          final StreamDownloadError onError  ,
                                          final int onBatch                  ,
                                          final int downloadMode             ) {
        return downloadRequiredStream(offlineStream,
                                      onError,
                                      onBatch,
                                      downloadMode,
                                      0);
    }

    boolean downloadRequiredStream(final EntityValue offlineStream,
                                          final StreamDownloadError onError  ,
                                          final int onBatch                  ,
                                          final int downloadMode             ,
                                          final int downloadIndex            ) {
        // Mode 0 downloads the stream on its own, mode 1 adds the download to the stream batch,
        // mode 2 reads the stream from the stream batch (processing the batch at the first index).
        final boolean downloadIndirect = downloadMode > 0;
        final boolean addToBatch = downloadMode == 1;
        final boolean downloadBatch = downloadMode == 2;

        final SQLDatabaseProvider offlineStore = getOfflineStore();
        final OnlineODataProvider onlineStore = getOnlineProvider();

        final DataContext context = new DataContext(getMetadata());

        final String setName = getRS_entitySetProperty().getString(offlineStream);
        final String entityKey = getRS_entityKeyProperty().getString(offlineStream);
        final String streamName = getRS_streamNameProperty().getString(offlineStream);

        // The stored key is appended directly to the set name to form a canonical URL. It must
        // therefore already be in formatted key syntax.
        final String entityPath = setName + entityKey;
        final EntityValue entity =
                (EntityValue) NullableObject.getValue(QueryParser.parseCanonicalURL(entityPath, context));
        final EntitySet entitySet = entity.getEntitySet();
        final EntityType entityType = entity.getEntityType();

        final RequestBatch streamBatch = getStreamDownloadBatch();

        try {
            final long startTime = SystemClock.milliTime();

            ByteStream byteStream = ByteStream.none;
            byte[] bytes;

            final boolean isMedia = entityType.isMedia() && StringOperator.equal(streamName, entity.getMediaStream().getStreamProperty().getName());
            final Property property = isMedia ? null : entityType.getPropertyMap().getRequired(streamName);
            final RequestOptions options = new RequestOptions();

            // In mode 2, index 0 sends the whole stream batch and the last index closes its shared
            // HTTP request. The batch size must therefore not change between the calls that read
            // it.
            final boolean downloadFirst = downloadBatch && downloadIndex == 0;
            final boolean downloadLast = downloadBatch && downloadIndex + 1 == streamBatch.size();
            final boolean downloadInBackground = getDownloadInBackground();

            // Background options go on a direct download, or on the call that sends the batch.
            // Later indices only read responses that have already arrived.
            if (downloadInBackground && (!downloadIndirect || downloadFirst)) {
                enableBackgroundOptions(options, onBatch);
            }

            if (downloadBatch) {
                Assert.isTrue(streamBatch.getStreamResponse(),
                        "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_downloadStreams.xs:216:13");
                if (downloadFirst) {
                    onlineStore.processBatch(streamBatch, HttpHeaders.empty, options);
                }
                final QueryResult queryResult = streamBatch.getQueryResult(streamBatch.getDataQuery(downloadIndex), downloadIndex);
                byteStream = queryResult.getByteStream();
            }
            else if (isMedia) {
                if (addToBatch) {
                    Ignore.valueOf_any(streamBatch.downloadMedia(entity, HttpHeaders.empty, options));
                    // Mode 1 only queues the request and returns success. Nothing is read,
                    // persisted or timed until the same stream is called again in mode 2.
                    return true;
                }
                byteStream = onlineStore.downloadMedia(entity, HttpHeaders.empty, options);
            }
            else {
                final StreamLink link = entity.getStreamLink((Property) NullableObject.getValue(property));

                if (addToBatch) {
                    Ignore.valueOf_any(streamBatch.downloadStream(entity, link, HttpHeaders.empty, options));
                    return true;
                }
                byteStream = onlineStore.downloadStream(entity, link, HttpHeaders.empty, options);
            }

            try {
                bytes = byteStream.readAndClose();
            }
            catch (final RuntimeException e) {
                // Failures while reading the bytes are wrapped as HttpException, except network
                // errors. Those must keep their type so the outer catch reports them to onError
                // instead of recording a per-stream error.
                throw e instanceof DataNetworkException ? e : HttpException.withCause(e);
            }

            if (downloadLast) {
                streamBatch.getOnlineProvider().closeHttpRequest(streamBatch.getHttpRequest());
            }

            finishBackgroundRequest(options);

            if (getPersistDownloadedStreams()) {
                persistOfflineStream(entitySet, entityKey, streamName, byteStream, bytes);
            }

            /// Update the stream download time estimates.

            final double elapsedTime = (SystemClock.milliTime() - startTime)/1000.0;

            StreamDownloadTimes s;
            // Times are averaged per key: the set's local name for media streams, or
            // "set/property" for named streams. For example, two downloads of 1.0 s and 3.0 s set
            // the estimate to 4.0 / 2 = 2.0.
            if (isMedia) {
                s = Any_asNullable_data_StreamDownloadTimes.cast(streamDownloadTimes.get(entitySet.getLocalName()));
                if (s == null) {
                    s = new StreamDownloadTimes();
                    streamDownloadTimes.set(entitySet.getLocalName(), s);
                }
                s.setCount(s.getCount() + 1);
                s.setTotalTime(s.getTotalTime() + elapsedTime);
                entitySet.setEstimatedStreamDownloadTime(s.getTotalTime() / s.getCount());
            }
            else {
                if (property == null) {
                    throw new UndefinedException();
                }
                final String streamPath = entitySet.getLocalName() + "/" + property.getName();
                s = Any_asNullable_data_StreamDownloadTimes.cast(streamDownloadTimes.get(streamPath));
                if (s == null) {
                    s = new StreamDownloadTimes();
                    streamDownloadTimes.set(streamPath, s);
                }
                s.setCount(s.getCount() + 1);
                s.setTotalTime(s.getTotalTime() + elapsedTime);
                property.setEstimatedStreamDownloadTime(s.getTotalTime() / s.getCount());
            }

            return true;
        }
        catch (final RuntimeException e) {
            // A network error returns false and writes no error row, so the stream stays pending
            // and the caller can react to the connection problem.
            if (e instanceof DataNetworkException) {
                onError.setNetworkError((DataNetworkException)e);
                return false;
            }

            /// Record the stream download error.

            int status = 600;
            String details = null;

            if (e instanceof DataServiceException) {
                final DataServiceException serviceException = (DataServiceException)e;
                status = serviceException.getStatus();
                if (status <= 0) {
                    status = 600;
                }

                final ErrorResponse errorResponse = serviceException.getResponse();
                details = errorResponse != null ? errorResponse.toString() : ErrorFunction.toString(e);
            }
            else {
                // Failures that are not service exceptions get an empty message rather than null,
                // together with status 600.
                details = "";
            }

            /// Remove the old error entry and create a new one.

            final DataQuery dataQuery = new DataQuery().from(getOfflineStreamSet());

            dataQuery.filter(getOS_entitySetProperty().equal(setName)
                            .and(getOS_entityKeyProperty().equal(entityKey))
                            .and(getOS_streamNameProperty().equal(streamName)));

            // At most one row per set, key and stream is kept. Any earlier row for this stream is
            // removed before the new error row is written.
            offlineStore.deleteByQuery(dataQuery);

            final EntityValue errorEntity =
                    EntityValue.ofType(getOfflineStreamType()).inSet(getOfflineStreamSet());

            getOS_entitySetProperty().setString(errorEntity, setName);
            getOS_entityKeyProperty().setString(errorEntity, entityKey);
            getOS_streamNameProperty().setString(errorEntity, streamName);
            getOS_errorStatusProperty().setInt(errorEntity, status);
            getOS_errorMessageProperty().setNullableString(errorEntity, details);

            entitySet.threadSafeInitHasOfflineStreams(true);
            offlineStore.createEntity(errorEntity);
        }

        // Every failure except a network error is recorded and still returns true, so the caller
        // moves on to the next stream.
        return true;
    }

}
