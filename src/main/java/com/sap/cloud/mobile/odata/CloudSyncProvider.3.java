package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;

/**
 * The Cloud implementation of the data synchronization aspect of the {@link DataServiceProvider} interfaces.
 */
public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {

    /**
     * Maps the public PendingRequest property names onto the request queue's own columns so a
     * caller's filter and sort can run against the pending request set.
     */
    private DataQuery convertPendingQuery(DataQuery query) {
        OfflineRequestQueue requestQueue = getRequestQueue();
        QueryConverter converter = _new1("pending request", "request queue");
        converter.setPropertyMap(new PropertyPathMap(7)
                .setThis(PendingRequest.changeSet.getName(), requestQueue.getAtomicityGroupProperty())
                .setThis(PendingRequest.customTag.getName(), requestQueue.getCustomTagProperty())
                .setThis(PendingRequest.httpMethod.getName(), requestQueue.getHttpMethodProperty())
                .setThis(PendingRequest.httpStatus.getName(), requestQueue.getStatusCodeProperty())
                .setThis(PendingRequest.requestID.getName(), requestQueue.getRequestIDProperty())
                .setThis(PendingRequest.requestURL.getName(), requestQueue.getRequestURLProperty())
                .setThis(PendingRequest.uploadGroup.getName(), requestQueue.getUploadGroupProperty())
        );
        DataQuery pendingQuery = new DataQuery().from(requestQueue.getPendingRequestSet());
        pendingQuery.setQueryFilter(converter.convertQueryFilter(query.getQueryFilter()));
        pendingQuery.setSortItems(converter.convertSortItems(query.getSortItems()));
        EntitySet entitySet = query.getEntitySet();
        if (entitySet != null) {
            // The entity set is matched by its local name in the queue's entity set column.
            pendingQuery.filter(requestQueue.getEntitySetProperty().equal(entitySet.getLocalName()));
        }
        Long offlineKey = query.getOfflineKey();
        if (offlineKey != null) {
            pendingQuery.withOfflineKey(NullableLong.getValue(offlineKey));
        }
        return pendingQuery;
    }

    @Override
    public void createDownloadQuery(String refreshGroup, DataQuery query, boolean mustRefresh) {
        synchronized(this) {
            // Before metadata is loaded the query cannot be resolved, so it is kept in
            // deferredQueryList and handled later.
            if (!hasMetadata()) {
                DownloadQuery downloadQuery = _new2(query, mustRefresh, refreshGroup);
                deferredQueryList.add(downloadQuery);
                return;
            }
            // While deferred queries are being processed the provider may not be open yet, so the
            // open check is skipped.
            if (! processingDeferredQueryList) {
                mustBeOpen();
            }
            SQLDatabaseProvider offlineStore = getOfflineStore();
            if (! offlineStore.inTransaction()) {
                // Outside a transaction the call reruns itself inside one that also holds the
                // request queue lock, so queue and store change together.
                transactionWithRequestQueueLock(() -> this.createDownloadQuery(refreshGroup,query, mustRefresh));
                return;
            }
            EntitySet entitySet = query.getEntitySet();
            if (entitySet == null) {
                // Queries without an entity set are deferred and processed together.
                DownloadQuery downloadQuery = _new2(query, mustRefresh, refreshGroup);
                deferredQueryList.add(downloadQuery);
                processDeferredQueries();
            } else {
                downloadQueryCreate(refreshGroup, query, mustRefresh);
            }
        }
    }

    public void createDynamicIndex(String localName, String part1, String ...dynamicPart2) {
        synchronized (this) {
            StringList partsList = new StringList(dynamicPart2.length);
            for (String part: dynamicPart2) {
                partsList.add(part);
            }
            // Index specs are only collected before open; createDynamicIndexes turns them into
            // indexes when metadata is available.
            if (_opened) {
                throw UsageException.withMessage("CloudSyncProvider.createDynamicIndex must be called before open() is called, not afterwards.");
            }
            StringList allParts = new StringList(partsList.length() + 1);
            allParts.add(part1);
            for (int i = 0, iMax = partsList.length(); i < iMax; i += 1) {
                allParts.add(partsList.get(i));
            }
            // Stored as "entitySet[part,part,...]" and picked apart later by createDynamicIndexes.
            String indexSpec = CharBuffer.join4(localName, "[", allParts.join(","), "]");
            dynamicIndexes.add(indexSpec);
        }
    }

    // Each index spec is a single string that has to be picked apart here.
    private void createDynamicIndexes() {
        synchronized (this) {
            CsdlDocument document = this.getMetadata();
            StringList specList = this.dynamicIndexes;
            for (int i = 0, iMax = specList.length(); i < iMax; i += 1) {
                String indexSpec = specList.get(i);
                String entitySetName = StringFunction.beforeFirst(indexSpec,"[");
                String allParts = StringFunction.beforeFirst(StringFunction.afterFirst(indexSpec,"["),"]");
                StringList partsList = StringList.split(allParts, ",");
                EntitySet entitySet = document.getEntitySet(entitySetName);
                EntityType entityType = entitySet.getEntityType();
                StringList localNames = new StringList(partsList.length());
                SortItemList sortOrders = new SortItemList(partsList.length());
                for (int k = 0, kMax = partsList.length(); k < kMax; k += 1) {
                    String part = partsList.get(k);
                    // A plain property name is looked up so that an unknown name fails here; paths
                    // containing "/" are not checked.
                    if (! StringFunction.includes(part, "/")) {
                        Ignore.valueOf_any(entityType.getProperty(part));
                    }
                    localNames.add(makeNamePart(part));
                    // Paths are split on "/" into segments, so "b/c" becomes a two-segment path.
                    PropertyPath propPath = DataPath.withSegments(62, StringList.split(part, "/")); 
                    sortOrders.add(SortItem.of(propPath));
                }
                String localName = makeIndexName(localNames);
                EntitySet.Index index = _new3(localName, sortOrders); // Create an EntitySet.Index object.
                // An index with the same name is replaced rather than added twice.
                this.removeIfExisting(entitySet, localName);
                entitySet.getIndexes().add(index);
            }
        }
    }

    /**
     * Creates the input entity ev on the offline provider and queues the operation
     * for upload to the server.
     *
     * @param ev not null; valid, fully populated entity of the input EntitySet
     * @param headers additional HTTP headers for the request
     * @param options HTTP-related processing options
     *
     * @throws DataServiceException
     *     a media entity is given, or the entity to be created already exists
     */
    @Override
    public void createEntity(EntityValue ev, final HttpHeaders headers, final RequestOptions options) {
        final EntityType entityType = ev.getEntityType();
        if (entityType.isMedia()) {
            throw DataServiceException.withMessage(
                "A media entity must be created by the createMedia function, not by the createEntity function."
            );
        }
        mustBeOpen();
        final SQLDatabaseProvider offlineStore = getOfflineStore();
        if(!offlineStore.inTransaction()){
            this.transactionWithRequestQueueLock(() -> createEntity(ev,headers,options));
            return;
        }
        // An entity whose earlier creation left it in an error state is retried as an update.
        if (ev.getInErrorState() && !ev.isNew() && !ev.isCreated()) {
            updateEntity(ev, headers, options);
            return;
        }
        final CsdlDocument document = this.getMetadata();
        document.resolveEntity(ev);
        final EntitySet localSet = ev.getEntitySet();
        // Draft and client-only entities are created in two passes: first without their navigation
        // values, with local cascade suppressed so the recursive call takes the plain path, then
        // each new child is created in turn with this entity as its parent.
        if ((ev.isDraft() || localSet.isClientOnly()) && !ev.getNoLocalCascade()) {
            EntityValue remember = EntityValue.ofType(entityType);
            PropertyList fkProperties = entityType.getNavigationProperties();
            // Navigation values are moved into remember and unset on ev, so the recursive
            // createEntity stores the entity alone; they are put back after it returns.
            for (int i = 0, iMax = fkProperties.length(); i < iMax; i += 1) {
                Property fk = fkProperties.get(i);
                if (ev.hasDataValue(fk)) {
                    remember.setDataValue(fk, ev.getDataValue(fk));
                    ev.unsetDataValue(fk);
                }
            }
            try {
                ev.setNoLocalCascade(true);
                createEntity(ev, headers, options);
                if (localSet.isClientOnly()) {
                    EntityValue parent = ev.getParentEntity();
                    Property relationship = ev.getParentProperty();
                    if ((parent != null) && (relationship != null)) {
                        this.createOfflineLinks(parent, relationship, ev, 0, false, false);
                    }
                }
            } finally {
                // Reset in finally so a failed recursive create does not leave the entity with
                // cascading switched off.
                ev.setNoLocalCascade(false);
            }
            fkProperties = entityType.getNavigationProperties();
            for (int i = 0, iMax = fkProperties.length(); i < iMax; i += 1) {
                Property fkProp = fkProperties.get(i);
                if (remember.hasDataValue(fkProp)) {
                    ev.setDataValue(fkProp, remember.getDataValue(fkProp));
                    EntityValueList list = fkProp.getEntityList(ev);
                    for (int k = 0, kMax = list.length(); k < kMax; k += 1) {
                        EntityValue item = list.get(k);
                        // Only children not yet created are created here; existing children keep
                        // their state and are left alone.
                        if (item.isNew()) {
                            item.setParentEntity(ev);
                            item.setParentProperty(fkProp);
                            // Children of a draft entity are created as drafts too.
                            if (ev.isDraft()) {
                                item.setDraft(true);
                            }
                            createEntity(item, HttpHeaders.empty, RequestOptions.none);
                        }
                    }
                }
            }
        } else {
            if (ev.isNew()) {
                ev.setSystemKey(nextOfflineKey(localSet));
            } else if (!ev.getInErrorState()) {
                // An existing entity may only be created again from an error state.
                throw DataServiceException.withStatus(409,
                    CharBuffer.join3("Entity to be created already exists: ", ev.getCanonicalURL(), ".")
                );
            }
            if (localSet.isClientOnly()) {
                // Client-only entities are stored locally and never queued.
                ev.setDefaultValues();
                offlineStore.createEntity(ev);
                ev.setLocal(true);
                return;
            }
            String copyHeader = headers.get("OfflineOData.RemoveAfterUpload");
            HttpHeaders requestHeaders = headers;
            if (copyHeader != null) {
                // The header is removed from a copy so the caller's headers stay unchanged and the
                // control header is not sent to the server.
                requestHeaders = headers.copy();
                Ignore.valueOf_boolean(requestHeaders.remove("OfflineOData.RemoveAfterUpload"));
            }
            // Local copies are removed after upload unless the options ask to retain creates and
            // the header is absent or holds something other than empty or "true"; an empty header
            // value counts as "true".
            boolean deleteLocal = !options.getMustRetainCreates() ||
                NullableString.hasValue(copyHeader,"") || NullableString.hasValue(copyHeader, "true");
            boolean isUploadable = localSet.isUploadable();
            OnlineODataProvider online = getOnlineProvider();
            OfflineRequestQueue requestQueue = getRequestQueue();

            // If entity exists in request queue, delete it.
            if (ev.getInErrorState()) {
                requestQueue.deletePending(ev);
                ev.setBackendETag(null);
                ev.setOldEntity(null);
                ev.setOfflineState(0);
                ev.setSystemFlags(0);
                ev.setNew(true);
            }
            // Entities of a set that is not uploadable are not queued.
            if (! isUploadable) {
                return;
            }
            try {
                ev.setNoLocalCascade(true);
                HttpRequest request = new HttpRequest();
                // beforeSend captures the request that the online provider builds instead of
                // sending it, and that request is what goes into the queue.
                RequestOptions requestOptions = options.copy().beforeSend(request);
                // Bindings are read before the online create, since addBindingLinks needs them
                // after the request ID is known.
                EntityValue bindData = retainBindings(ev);
                ev.setOfflineDeepCreate(offlineDeepCreate(ev));
                ev.setRemoveAfterUpload(deleteLocal);
                online.createEntity(ev, requestHeaders, requestOptions);
                online.takeSnapshotRecursively(ev);
                // Add entity to local store.
                ev.setDefaultValues();
                offlineStore.createEntity(ev);
                long requestID;
                // Per one-many dependency add entity to request queue.
                EntityValue parent = ev.getParentEntity();
                Property relationship = ev.getParentProperty();
                if ((parent != null) && (relationship != null)) {
                    // A child can only depend on a parent that already has a key; a parent that is
                    // still new has none to refer to.
                    if (parent.isNew()) {
                        throw DataServiceException.withMessage(
                            CharBuffer.join5("Cannot create a new ",
                                ev.getEntityType().getLocalName(),
                                " related to a parent ",
                                parent.getEntityType().getLocalName(),
                                " because the parent's primary key is unavailable."
                            )
                        );
                    }
                    StringSet dependencies = requestQueue.makeDependencySet(parent);
                    requestQueue.addBindingDependencies(dependencies, ev);
                    // The child's request depends on the parent's pending requests, so it is
                    // uploaded after them.
                    requestID = requestQueue.add(request, options, "createEntity", true, ev, null, dependencies);
                    this.createOfflineLinks(parent, relationship, ev, requestID, false, false);
                } else {
                    StringSet dependencies = new StringSet();
                    requestQueue.addBindingDependencies(dependencies, ev);
                    // A root entity is queued as async only when it carries bindings.
                    boolean isAsync = this.hasAnyBindings(bindData);
                    requestID = requestQueue.add(request, options, "createEntity",
                            isAsync, ev,null, dependencies);
                }
                this.addBindingLinks(bindData, requestID);
            } finally {
                ev.setNoLocalCascade(false);
            }
            // Mark entity as created locally.
            ev.setNew(false);
            ev.setLocal(true);
            ev.setCreated(true);
            ev.setUpdated(false);
            ev.setDeleted(false);
        }
    }

    public void createIndex(EntitySet localSet, PropertyPath p1, PropertyPath ...p2) {
        synchronized (this) {
            PropertyPathList propPaths = new PropertyPathList(p2.length);
            for (PropertyPath part: p2) {
                propPaths.add(part);
            }
            if (_opened) {
                throw UsageException.withMessage("CloudSyncProvider.createIndex must be called before open() is called, not afterwards.");
            }
            StringList allLocalNames = new StringList(propPaths.length() + 1);
            SortItemList allSortOrders = new SortItemList(propPaths.length() + 1);
            allLocalNames.add(makeNamePart(p1.toPath().toString()));
            allSortOrders.add(SortItem.of(p1));
            for (int i = 0, iMax = propPaths.length(); i < iMax; i += 1) {
                PropertyPath propPath = propPaths.get(i);
                allLocalNames.add(makeNamePart(propPath.toPath().toString()));
                allSortOrders.add(SortItem.of(propPath));
            }
            String localName = makeIndexName(allLocalNames);
            EntitySet.Index index = _new3(localName, allSortOrders); // Create an EntitySet.Index object.
            this.removeIfExisting(localSet, localName);
            localSet.getIndexes().add(index);
        }
    }

    /**
     * Creates the relationship defined by the input navigation property np from
     * entity ev to entity other. Links involving a client-only entity set are
     * recorded only locally; otherwise the operation is also added to the request queue.
     *
     * @param ev not null; valid EntityValue of any type
     * @param np not null; any valid navigation property belonging to entity ev
     * @param other EntityValue of any type
     * @param headers additional HTTP headers for the request
     * @param options HTTP-related processing options
     */
    @Override
    public void createLink(final EntityValue ev, final Property np, final EntityValue other, HttpHeaders headers, RequestOptions options) {
        // A single-valued navigation property has only one target, so the link is set through
        // updateLink instead.
        if (!np.isCollection()) {
            updateLink(ev, np, other, headers, options);
            return;
        }
        mustBeOpen();
        // A link touching a client-only set is recorded only locally and never queued.
        boolean offlineLink = ev.getEntitySet().isClientOnly() || other.getEntitySet().isClientOnly();
        if (offlineLink) {
            createOfflineLinks(ev, np, other, 0, false, false);
        } else {
            SQLDatabaseProvider offlineStore = getOfflineStore();
            if (!offlineStore.inTransaction()) {
                this.transactionWithRequestQueueLock(() -> createLink(ev,np,other,headers,options));
                return;
            }
            OnlineODataProvider online = getOnlineProvider();
            OfflineRequestQueue requestQueue = getRequestQueue();
            HttpRequest request = new HttpRequest();
            online.createLink(ev, np, other, headers, options.copy().beforeSend(request));
            // The link request depends on the pending requests of both ends, so it is uploaded
            // after either entity is created.
            StringSet dependencies = requestQueue.makeDependencySet(ev, other);
            long requestID = requestQueue.add(request, options, "createLink",
                    true, ev,null, dependencies);
            this.createOfflineLinks(ev, np, other, requestID, false, false);
        }
    }

    /**
     * Creates the input entity ev and media stream s on the offline provider
     * and queues the entity for upload to the server.
     *
     * @param ev not null; valid, fully-populated entity of the input EntitySet
     * @param s the binary stream that holds the file contents 
     * @param headers additional HTTP headers for the request
     * @param options HTTP-related processing options
     *
     * @throws DataServiceException
     *     the entity already exists in the offline store ...
     */
    @Override
    public void createMedia(EntityValue ev, StreamBase s, HttpHeaders headers, RequestOptions options) {
        mustBeOpen();
        // Read before the stream is uploaded, so these values can be patched afterwards.
        EntityValue patchAfterCreate = afterCreatePatchProperties(ev);
        SQLDatabaseProvider offlineStore = getOfflineStore();
        if (!offlineStore.inTransaction()) {
            this.transactionWithRequestQueueLock(() -> createMedia(ev,s,headers,options));
            return;
        }
        String copyHeader = headers.get("OfflineOData.RemoveAfterUpload");
        HttpHeaders requestHeaders = headers;
        if (copyHeader != null) {
            requestHeaders = headers.copy();
            Ignore.valueOf_boolean(requestHeaders.remove("OfflineOData.RemoveAfterUpload"));
        }
        boolean deleteLocal = !options.getMustRetainCreates() ||
            NullableString.hasValue(copyHeader,"") || NullableString.hasValue(copyHeader,"true");
        OnlineODataProvider online = getOnlineProvider();
        ServiceOptions serviceOptions = online.getServiceOptions();
        OfflineRequestQueue requestQueue = getRequestQueue();
        final CsdlDocument document = this.getMetadata();
        document.resolveEntity(ev);
        final EntitySet localSet = ev.getEntitySet();
        if (! localSet.isUploadable()) {
            return;
        }
        try {
            ev.setNoLocalCascade(true);
            // Verify entity does not exist in offline store.
            if (ev.isNew()) {
                ev.setSystemKey(nextOfflineKey(localSet));
            } else {
                throw DataServiceException.withStatus(409,
                    CharBuffer.join3("Entity to be created already exists: ", ev.getCanonicalURL(), ".")
                );
            }
            // Read the whole stream, since its data is used twice below.
            ByteStream stream = ByteStream.fromStream(s);
            byte[] growableStream = stream.readAndClose();
            HttpRequest request = new HttpRequest();
            RequestOptions requestOptions = options.copy().beforeSend(request);
            EntityValue bindData = retainBindings(ev);
            ev.setOfflineDeepCreate(offlineDeepCreate(ev));
            ev.setRemoveAfterUpload(deleteLocal);
            online.createMedia(ev, ByteStream.fromBinary(growableStream).withType(s.getMediaType()), requestHeaders, requestOptions);
            // The media entity is stored locally before its pending stream row, which refers to
            // its offline key.
            offlineStore.createEntity(ev, HttpHeaders.empty, RequestOptions.none);
            long offlineKey = ev.getSystemKey();
            long requestID;
            EntityValue parent = ev.getParentEntity();
            Property relationship = ev.getParentProperty();
            if ((parent != null) && (relationship != null)) {
                if (parent.isNew()) {
                    throw DataServiceException.withMessage(
                        CharBuffer.join5("Cannot create a new ",
                            ev.getEntityType().getLocalName(),
                            " related to a parent ",
                            parent.getEntityType().getLocalName(),
                            " because the parent's primary key is unavailable."
                        )
                    );
                }
                StringSet dependencies = requestQueue.makeDependencySet(parent);
                requestQueue.addBindingDependencies(dependencies, ev);
                requestID = requestQueue.add(request, options, "createMedia",
                        this.hasAnyBindings(bindData), ev,null, dependencies);
                this.createOfflineLinks(parent, relationship, ev, requestID, false, false);
            } else {
                StringSet dependencies = new StringSet();
                requestQueue.addBindingDependencies(dependencies, ev);
                requestID = requestQueue.add(request, options, "createMedia",
                        this.hasAnyBindings(bindData), ev,null, dependencies);
            }
            // Record the pending stream of this entity.
            EntityValue pendingStream = EntityValue.ofType(this.getPendingStreamType()).
                    inSet(this.getPendingStreamSet());
            final String entitySetName = localSet.getLocalName();
            final String entityKey = entityKeyAsText(ev);
            this.getPS_entitySetProperty().setString(pendingStream, entitySetName);
            this.getPS_entityKeyProperty().setString(pendingStream, entityKey);
            this.getPS_offlineKeyProperty().setLong(pendingStream, offlineKey);
            this.getPS_requestIDProperty().setLong(pendingStream, requestID);
            this.getPS_streamNameProperty().setString(pendingStream, ev.getMediaStream().getStreamProperty().getName());
            // Set the flag representing the existence of pending streams then add that information to the database.
            localSet.threadSafeInitHasPendingStreams(true);
            offlineStore.createEntity(pendingStream);
            StreamLink streamLink = pendingStream.getStreamLink(this.getPS_streamDataProperty());
            ByteStream binary = ByteStream.fromBinary(growableStream).withType(s.getMediaType());
            offlineStore.uploadStream(pendingStream, streamLink, binary);
        } finally {
            ev.setNoLocalCascade(false);
        }
        // When the service wants it, the properties saved before creation are sent as a patch with
        // If-Match "*", which matches any ETag; the entity is then marked created again since
        // updateEntity may change its flags.
        if (serviceOptions.getPatchAfterCreateMedia()) {
            if (updateAfterCreateMedia(ev, patchAfterCreate)) {
                updateEntity(ev, new HttpHeaders().with("If-Match", "*"), RequestOptions.none);
                ev.setCreated(true);
            }
        }
    }

    void createOfflineLink(String sourceURL, Property np, String targetURL, long requestID, boolean del) {
        SQLDatabaseProvider offlineStore = this.getOfflineStore();
        final EntityValue ev = EntityValue.ofType(this.getOfflineLinkType()).
                inSet(this.getOfflineLinkSet());
        this.getOL_sourceEntityProperty().setString(ev, sourceURL);
        this.getOL_linkPropertyProperty().setString(ev, np.getName());
        this.getOL_targetEntityProperty().setString(ev, targetURL);
        this.getOL_requestIDProperty().setLong(ev, requestID);
        this.getOL_isDeletedProperty().setBoolean(ev, del);
        offlineStore.createEntity(ev);
    }

    void createOfflineLinks(EntityValue ev, Property np, EntityValue other, long requestID, boolean del, boolean replace) {
        final CsdlDocument metadata = this.getMetadata();
        DataContext context = new DataContext(metadata);
        // Without a known type, or for a binding to a deleted entity, there is no target URL;
        // "none" is stored and no inverse link is written.
        boolean haveURL = (other.getEntityType() != EntityType.undefined) && (! other.isBinding() || ! other.isDeleted());
        String sourceURL = QueryFormatter.formatCanonicalURL(ev,context);
        String targetURL = (! haveURL) ? "none" : QueryFormatter.formatCanonicalURL(other,context);
        EntityValueList existingOneToMany = EntityValueList.empty;
        // On replace the old links of this property are removed first; for a collection only the
        // link to this target is removed, otherwise every link of the property.
        if (replace) {
            existingOneToMany = deleteOfflineLink(sourceURL, np, np.isCollection() ? targetURL : null);
        }
        createOfflineLink(sourceURL, np, targetURL, requestID, del);
        Property inversesTo = offlineLinkPartner(ev, np);
        if (inversesTo != null) {
            // The inverse side of each removed link is removed too, so both directions stay
            // consistent.
            for (int i = 0, iMax = existingOneToMany.length(); i < iMax; i += 1) {
                EntityValue deleteLink = existingOneToMany.get(i);
                Ignore.valueOf_any(deleteOfflineLink(this.getOL_targetEntityProperty().getString(deleteLink), inversesTo, sourceURL));
            }
            if (haveURL) {
                createOfflineLink(targetURL, inversesTo, sourceURL, requestID, del);
            }
        }
        // Marks the sets as having offline links, presumably so reads know to consult the link
        // table.
        ev.getEntitySet().setOfflineLinks(true);
        if (haveURL) {
            other.getEntitySet().setOfflineLinks(true);
        }
    }

    private void createRequiredStream(EntitySet localSet, String entityKey, String streamName) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        //Check if it isn't added yet before adding a new one
        String entitySetName = localSet.getLocalName();
        DataQuery trial = new DataQuery().
                from(getRequiredStreamSet()).
                filter(getRS_entitySetProperty().equal(entitySetName).and(
                        getRS_entityKeyProperty().equal(entityKey))
                   .and(getRS_streamNameProperty().equal(streamName))
                );
        // At most one matching row is expected; a match means the stream is already recorded.
        EntityValue forLinkedEntity = offlineStore.executeQuery(trial).getOptionalEntity();
        // If the entity exists, then the creation would be redundant.
        if (forLinkedEntity == null) {
            EntityValue ev = EntityValue.ofType(getRequiredStreamType())
                    .inSet(getRequiredStreamSet());
            this.getRS_entitySetProperty().setString(ev,entitySetName);
            this.getRS_entityKeyProperty().setString(ev,entityKey);
            this.getRS_streamNameProperty().setString(ev,streamName);
            // Set the flag representing the existence of required streams then add that information to the database.
            localSet.threadSafeInitHasRequiredStreams(true);
            offlineStore.createEntity(ev);
        }           
    }

    private void deepCopyNavigations(EntityValue from, EntityValue to) {
        EntityType entityType = to.getEntityType();
        PropertyList fkProps = entityType.getNavigationProperties();
        for (int i = 0, iCount = fkProps.length(); i < iCount; i += 1) {
            Property fkProp = fkProps.get(i);
            if (! from.hasDataValue(fkProp)) {
                continue;
            }
            EntityValue fkVal;
            if (fkProp.isCollection()) {
                EntityValueList f_list = fkProp.getEntityList(from);
                EntityValueList t_list = fkProp.getEntityList(to);
                for (int k = 0, kCount = f_list.length(); k < kCount; k += 1) {
                    fkVal = f_list.get(k);
                    t_list.add(fkVal);
                    // recursively set copy flags for entity and its navigation
                    deepFlagRecursively(fkVal, 1);
                }
            } else {
                fkVal = fkProp.getNullableEntity(from);
                if (fkVal != null) {
                    fkProp.setEntity(to, fkVal);
                    // recursively set copy flags for entity and its navigation
                    deepFlagRecursively(fkVal, 1);
                }
            }
        }
    }

    // Adds the given system flags to the entity and to every entity reachable through its navigation properties.
    private void deepFlagRecursively(EntityValue ev, int offlineState) {
        // Flags are only ever added, never cleared. The walk does not track visited entities, so a
        // cycle through navigation values would not end.
        ev.setSystemFlags(ev.getSystemFlags() | offlineState);
        EntityType entityType = ev.getEntityType();
        PropertyList fkProps = entityType.getNavigationProperties();
        for (int i = 0, iCount = fkProps.length(); i < iCount; i += 1) {
            Property fkProp = fkProps.get(i);
            if (! ev.hasDataValue(fkProp)) {
                continue;
            }
            EntityValue fkVal;
            if (fkProp.isCollection()) {
                EntityValueList t_list = fkProp.getEntityList(ev);
                for (int k = 0, kCount = t_list.length(); k < kCount; k += 1) {
                    fkVal = t_list.get(k);
                    deepFlagRecursively(fkVal, offlineState);
                }
            } else {
                fkVal = fkProp.getNullableEntity(ev);
                if (fkVal != null) {
                    deepFlagRecursively(fkVal, offlineState);
                }
            }
        }
    }

    /**
     * Deletes every entity of the offline store that matches the query,
     * each through the deleteEntity operation.
     *
     * @param dq not null, has FROM clause; null filter matches everything
     * @param headers additional HTTP headers for the query
     * @param options HTTP- and OData-related processing options
     */
    @Override
    public void deleteByQuery(DataQuery dq, HttpHeaders headers, RequestOptions options) {
        mustBeOpen();
        SQLDatabaseProvider offlineStore = getOfflineStore();
        if (!offlineStore.inTransaction()) {
            transactionWithRequestQueueLock(() -> deleteByQuery(dq,headers,options));
            return;
        }
        // The matching entities are read fully first, then each is deleted with empty headers and
        // default options, so deletes see the same transaction.
        EntityValueList el = offlineStore.executeQuery(dq, headers, options).getEntityList();
        for (int i = 0, iMax = el.length(); i < iMax; i += 1) {
            deleteEntity(el.get(i), HttpHeaders.empty, RequestOptions.none);
        }
    }

    @Override
    public void deleteDownloadQuery(String refreshGroup) {
        synchronized(this) {
            if (!hasMetadata()) {
                // A delete before metadata is deferred like a create, marked by the true argument.
                DownloadQuery downloadQuery = _new4(true, refreshGroup);
                deferredQueryList.add(downloadQuery);
                return;
            }
            if (! processingDeferredQueryList) {
                mustBeOpen();
            }
            SQLDatabaseProvider offlineStore = getOfflineStore();
            if (! offlineStore.inTransaction()) {
                transactionWithRequestQueueLock(() -> this.deleteDownloadQuery(refreshGroup));
                return;
            }
            downloadQueryDelete(refreshGroup);
        }
    }
    
    private DownloadQueryList deferredQueryList = new DownloadQueryList();
    private boolean processingDeferredQueryList = false;
    private boolean _opened = false;
    private StringList dynamicIndexes = new StringList();    
}
