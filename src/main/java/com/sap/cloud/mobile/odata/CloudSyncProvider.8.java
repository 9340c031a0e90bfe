package com.sap.cloud.mobile.odata;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.file.TextFileReader;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonObject;

public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {

    /**
     * Each thread can hold its own current provider. getCurrent returns null on a thread where
     * none was set.
     */
    private static com.sap.cloud.mobile.odata.core.ThreadLocal current_ = new com.sap.cloud.mobile.odata.core.ThreadLocal();

    private EntitySet                         DK_downloadedKeySet_;
    private Property                          DK_entityKeyProperty_;
    private Property                          DK_entitySetProperty_;
    private EntityType                        DK_entityType_;
    private Property                          DK_queryIDProperty_;
    private Property                          DQ_deltaLinkProperty_;
    private Property                          DQ_entityKeyProperty_;
    private Property                          DQ_entitySetProperty_;
    private Property                          DQ_hasExpandProperty_;
    private Property                          DQ_parentNameProperty_;
    private Property                          DQ_queryIDProperty_;
    private Property                          DQ_queryNameProperty_;
    private Property                          DQ_requestURLProperty_;
    private Property                          DQ_withStreamsProperty_;
    private Property                          DS_entityKeyProperty_;
    private Property                          DS_entitySetProperty_;
    private Property                          DS_queryNameProperty_;
    private Property                          DS_streamNameProperty_;
    private EntitySet                         KS_entitySet_;
    private EntityType                        KS_entityType_;
    private Property                          KS_nameProperty_;
    private Property                          KS_nextKeyProperty_;
    private Property                          OL_isDeletedProperty_;
    private Property                          OL_linkPropertyProperty_;
    private Property                          OL_requestIDProperty_;
    private Property                          OL_sourceEntityProperty_;
    private Property                          OL_targetEntityProperty_;
    private Property                          OS_entityKeyProperty_;
    private Property                          OS_entitySetProperty_;
    private Property                          OS_errorMessageProperty_;
    private Property                          OS_errorStatusProperty_;
    private Property                          OS_streamDataProperty_;
    private Property                          OS_streamNameProperty_;
    private Property                          PS_entityKeyProperty_;
    private Property                          PS_entitySetProperty_;
    private Property                          PS_offlineKeyProperty_;
    private Property                          PS_requestIDProperty_;
    private Property                          PS_streamDataProperty_;
    private Property                          PS_streamNameProperty_;
    /**
     * The volatile settings below can be read from any thread without locking. Each read sees the
     * latest single write, but several fields read together are not a consistent snapshot.
     */
    private volatile String                   currentUser_;
    private EntitySet                         downloadQuerySet_;
    private EntityType                        downloadQueryType_;
    private EntitySet                         downloadStreamSet_;
    private EntityType                        downloadStreamType_;
    private Logger                            logger_;
    private volatile MetadataListener         metadataListener_;
    private EntitySet                         offlineLinkSet_;
    private EntityType                        offlineLinkType_;
    private Object                            offlineParameters_;
    private EntitySet                         offlineStreamSet_;
    private EntityType                        offlineStreamType_;

    private DownloadGroupMap                  downloadGroups = new DownloadGroupMap();

    // phase number to download phase mapping
    private DownloadPhaseMap                  downloadPhases = new DownloadPhaseMap();

    private volatile OperationProgress        lastProgress_ = null;
    /**
     * Chooses where getMyRegistration looks for the client registration: the local internal table
     * when false, the service's ClientRegistrationSet when true.
     */
    private boolean                           _remoteRegistration = false;
    /**
     * Starts true. It is read under the provider's lock.
     */
    private boolean                           noDownloadableEntitySetsHaveStreams_ = true;
    private boolean                           onlineSetup_ = false;
    private volatile boolean                  forceUploadOnUserSwitch_ = false;
    private volatile boolean                  forceDownloadOnUserSwitch_ = false;
    private volatile boolean                  downloadInBackground_ = false;
    /**
     * Defaults: a download queue of 100 entries and 10 entity download threads.
     */
    private volatile int                      downloadQueueCapacity_ = 100;
    private volatile int                      entityDownloadThreads_ = 10;
    private volatile boolean                  emulateBindOperations_ = false;
    private volatile boolean                  emulateLinkOperations_ = false;
    private volatile boolean                  enableStatementBatching_ = false;

    /**
     * Collect the containment roots and targets of the download queries. The first pass collects them,
     * the second pass rejects any entity set that is both a containment root and a containment target.
     */
    private void getContainmentSets(DownloadQueryList downloadQueries, StringSet containmentRoots, StringSet containmentTargets) {
        final StringMap targetQueryNames = new StringMap();
        // Two passes are needed so the conflict check sees every root and target, not only those
        // collected before the current query.
        for (int pass = 1; pass <= 2; pass++) {
            for (int i = 0, queryCount = downloadQueries.length(); i < queryCount; i++) {
                final DownloadQuery downloadQuery = downloadQueries.get(i);
                final String queryName = downloadQuery.getName();
                final DataQuery query = downloadQuery.getQuery();
                final EntitySet entitySet = query.getEntitySet();
                // Queries with no entity set are skipped in both passes, so they can be neither
                // roots nor targets.
                if (entitySet == null) {
                    continue;
                }
                if (pass == 1) {
                    final ExpandItemList expandItems = Default_empty_ExpandItemList.ifNull(query.getExpandItems());
                    // Only entity sets downloaded without delta links and with at least one expand
                    // item count as containment roots. A set with delta links, or with no expand
                    // items, is never recorded.
                    if (entitySet.getDownloadWithoutDeltaLinks() && !expandItems.isEmpty()) {
                        containmentRoots.add(entitySet.getLocalName());
                        addContainmentTargets(queryName, query, entitySet, containmentTargets, targetQueryNames);
                    }
                }
                else if (containmentRoots.has(entitySet.getLocalName()) && containmentTargets.has(entitySet.getLocalName())) {
                    // getRequired cannot fail here, because every name in containmentTargets was
                    // added along with its query name in pass 1.
                    final String targetQueryName = targetQueryNames.getRequired(entitySet.getLocalName());
                    throw DataServiceException.withMessage("Entity set '" + ObjectFunction.toString(entitySet)
                            + "' is a containment root for download query '" + queryName
                            + "' but is also a containment target for download query '" + targetQueryName
                            + "'. This is not currently supported.");
                }
            }
        }
    }

    static CloudSyncProvider getCurrent() {
        return (CloudSyncProvider) current_.get();
    }

    public final String getCurrentUser() {
        return currentUser_;
    }

    /**
     * These accessors throw through CheckProperty when their field has not been set yet. They may
     * be called only after the internal offline tables have been bound.
     */
    private final EntitySet getDK_downloadedKeySet() {
        return (EntitySet)CheckProperty.isDefined(this, "DK_downloadedKeySet", DK_downloadedKeySet_);
    }

    private final Property getDK_entityKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "DK_entityKeyProperty", DK_entityKeyProperty_);
    }

    private final Property getDK_entitySetProperty() {
        return (Property)CheckProperty.isDefined(this, "DK_entitySetProperty", DK_entitySetProperty_);
    }

    private final EntityType getDK_entityType() {
        return (EntityType)CheckProperty.isDefined(this, "DK_entityType", DK_entityType_);
    }

    private final Property getDK_queryIDProperty() {
        return (Property)CheckProperty.isDefined(this, "DK_queryIDProperty", DK_queryIDProperty_);
    }

    private final Property getDQ_deltaLinkProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_deltaLinkProperty", DQ_deltaLinkProperty_);
    }

    private final Property getDQ_entityKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_entityKeyProperty", DQ_entityKeyProperty_);
    }

    private final Property getDQ_entitySetProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_entitySetProperty", DQ_entitySetProperty_);
    }

    private final Property getDQ_hasExpandProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_hasExpandProperty", DQ_hasExpandProperty_);
    }

    private final Property getDQ_parentNameProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_parentNameProperty", DQ_parentNameProperty_);
    }

    private final Property getDQ_queryIDProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_queryIDProperty", DQ_queryIDProperty_);
    }

    private final Property getDQ_queryNameProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_queryNameProperty", DQ_queryNameProperty_);
    }

    private final Property getDQ_requestURLProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_requestURLProperty", DQ_requestURLProperty_);
    }

    private final Property getDQ_withStreamsProperty() {
        return (Property)CheckProperty.isDefined(this, "DQ_withStreamsProperty", DQ_withStreamsProperty_);
    }

    final Property getDS_entityKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "DS_entityKeyProperty", DS_entityKeyProperty_);
    }

    final Property getDS_entitySetProperty() {
        return (Property)CheckProperty.isDefined(this, "DS_entitySetProperty", DS_entitySetProperty_);
    }

    final Property getDS_queryNameProperty() {
        return (Property)CheckProperty.isDefined(this, "DS_queryNameProperty", DS_queryNameProperty_);
    }

    final Property getDS_streamNameProperty() {
        return (Property)CheckProperty.isDefined(this, "DS_streamNameProperty", DS_streamNameProperty_);
    }

    @Override
    public DownloadGroup getDownloadGroup(String downloadGroupID) {
        // As with phases, an unknown group ID creates and stores a new group, built from that ID,
        // instead of failing.
        return Map_getRequired_withDefaultNew1_CloudSyncProvider_DownloadGroupMap_string.call(downloadGroups, downloadGroupID, downloadGroupID);
    }

    public final boolean getDownloadInBackground() {
        return downloadInBackground_;
    }

    public DownloadPhase getDownloadPhase(final int phaseNumber) {
        DownloadPhase gp;
        // Phases are *not* put into the map ahead of time. We do that lazily.
        // If we're asked for a particular phase, put it in the map as needed.
        gp = Map_getRequired_withDefaultNew1_CloudSyncProvider_DownloadPhaseMap_int.call(downloadPhases, phaseNumber, phaseNumber);
        return gp;
    }

    public DownloadQueryList getDownloadQueries() {
        // A null entity set means no entity-set filter, so every download query is returned.
        return getDownloadQueries(null); // get all
    }

    @Override
    public DownloadQueryList getDownloadQueries(EntitySet entitySet) {
        // The store must be open before its tables are read. mustBeOpen is checked first so a
        // closed provider fails here.
        mustBeOpen();
        return downloadQueryList(entitySet);

    }

    @Override
    public DownloadQuery getDownloadQuery(String downloadQueryID) {
        mustBeOpen();
        DownloadQuery downloadQuery = null;

        // This looks the query up by its name. getOptionalEntity gives null when nothing matches,
        // and this method then returns null rather than throwing.
        DataQuery query = new DataQuery()
                .from(getDownloadQuerySet())
                .filter(getDQ_queryNameProperty().equal(downloadQueryID));
        QueryResult result = getOfflineStore().executeQuery(query);
        EntityValue entity = result.getOptionalEntity();
        if (entity != null) {
            downloadQuery = toDownloadQuery(entity);
        }
        return downloadQuery;
    }

    private final EntitySet getDownloadQuerySet()  {
        return (EntitySet)CheckProperty.isDefined(this, "downloadQuerySet", downloadQuerySet_);
    }

    private final EntityType getDownloadQueryType()  {
        return (EntityType)CheckProperty.isDefined(this, "downloadQueryType", downloadQueryType_);
    }

    public final int  getDownloadQueueCapacity() {
        return downloadQueueCapacity_;
    }

    final EntitySet getDownloadStreamSet()  {
        return (EntitySet)CheckProperty.isDefined(this, "downloadStreamSet", downloadStreamSet_);
    }

    final EntityType getDownloadStreamType()  {
        return (EntityType)CheckProperty.isDefined(this, "downloadStreamType", downloadStreamType_);
    }

    public final boolean getEmulateBindOperations() {
        return emulateBindOperations_;
    }

    public final boolean getEmulateLinkOperations() {
        return emulateLinkOperations_;
    }

    public final boolean getEnableStatementBatching() {
        return enableStatementBatching_;
    }

    public String getEncryptionKey() {
        // The lock on this provider serializes reading the key with any other work synchronized on
        // this provider.
        synchronized(this) {
            return getOfflineStore().getEncryptionKey();
        }
    }

    public final int getEntityDownloadThreads() {
        return entityDownloadThreads_;
    }

    /**
     * Get the complete offline sync event history from the event history text file, or the part of it
     * selected by the given query.
     */
    @Override
    public SyncEventList getEventHistory(final DataQuery directQueryGuessOrNullForAll) {
        final String fname = eventHistoryFile();

        final CsdlDocument metadata = internalEventMetadata();
        final EntityType eventRecord = metadata.getEntityType("events.EventRecord");
            final Property EventID = eventRecord.getProperty("EventID");
            final Property Type = eventRecord.getProperty("Type");
            final Property Time = eventRecord.getProperty("Time");
            final Property Details = eventRecord.getProperty("Details");

        final EntityValueList allEvents = new EntityValueList();
        final SyncEventList directQueryEvents = new SyncEventList();
        // Read directly from the text file.
        long eventID = 1;
        final TextFileReader reader = TextFileReader.open(fname);
        for(;;) {
            final String line = reader.readLine();
            if (null == line) {
                break;
            }
            // Each line must be one JSON object. Parsing with ordered objects keeps the key order
            // of the remaining fields in the details text built below.
            final JsonObject rec = Any_as_json_JsonObject.cast(JsonElement.parseWithOrderedObjects(line));
            final String type = rec.getString("event");
            // The "started" value is required. A missing or unparsable value is not given a
            // default here.
            final GlobalDateTime time = (GlobalDateTime) NullableObject.getValue(GlobalDateTime.parse(rec.getString("started")));
            // "event" and "started" are removed before serializing, so details holds only the
            // other fields, e.g. {"event":"x","started":"t","n":1} gives details {"n":1}.
            Ignore.valueOf_boolean(rec.remove("event"));
            Ignore.valueOf_boolean(rec.remove("started"));
            final String details = rec.toString();
            final SyncEvent curEvent = SyncEvent.create(eventID, type, time, details);
            // With no query, events go straight into the result. With a query, every event is
            // first turned into an entity so filtering and sorting see the whole history before
            // paging.
            if (directQueryGuessOrNullForAll == null) {
                directQueryEvents.add(curEvent);
            }
            else {
                final EntityValue entity = EntityValue.ofType(eventRecord);
                    EventID.setLong(entity, curEvent.getEventID());
                    Type.setString(entity, curEvent.getType());
                    Time.setValue(entity, curEvent.getTime());
                    Details.setNullableString(entity, curEvent.getDetails());
                allEvents.add(entity); // filter after reading all the events
            }
            eventID++;
        }
        // The reader is closed only after the loop ends normally. An exception while parsing a
        // line leaves it open.
        reader.close();

        if (directQueryGuessOrNullForAll != null) {
            // This maps the SyncEvent property names used by the caller's query onto the internal
            // EventRecord properties, so the caller's filter and sort can run against the event
            // entities.
            final PropertyPathMap propertyMap = new PropertyPathMap(4)
                    .setThis(SyncEvent.eventID.getName(), EventID)
                    .setThis(SyncEvent.type.getName(), Type)
                    .setThis(SyncEvent.time.getName(), Time)
                    .setThis(SyncEvent.details.getName(), Details);
            final QueryConverter queryConverter = _new16(propertyMap);

            final SortItemList converted = queryConverter.convertSortItems(directQueryGuessOrNullForAll.getSortItems());
            final QueryFilter converted1 = queryConverter.convertQueryFilter(directQueryGuessOrNullForAll.getQueryFilter());
            // The converted query holds only the sort items and filter. Skip and top are applied
            // separately from the caller's original query, after sorting, so a page is cut from
            // the sorted and filtered order.
            final DataQuery convertedQuery = CloudSyncProvider._new17(converted, converted1);

            final EntityValueList queryingAllEvents = allEvents.filterAndSort(convertedQuery);
            // Example: with 10 matching events, skip 2 and top 3 give the 3rd to 5th events in
            // sorted order.
            final EntityValueList pageOfEvents = queryingAllEvents.skipAndTop(directQueryGuessOrNullForAll);
            for (int i = 0, eventCount = pageOfEvents.length(); i < eventCount; i++) {
                final EntityValue v = pageOfEvents.get(i);
                directQueryEvents.add(SyncEvent.create(
                        EventID.getLong(v),
                        Type.getString(v),
                        Any_as_data_GlobalDateTime.cast(Time.getRequiredValue(v)),
                        Details.getNullableString(v)
                    ));
            }
        }

        // Return the subset queried or the complete list.
        return directQueryEvents;
    }

    /**
     * Get the list of failed requests.
     * @param directQueryOrNullForAll query selecting the requests, or null for all
     */
    @Override
    public PendingRequestList getFailedRequests(DataQuery directQueryOrNullForAll, HttpHeaders headers, RequestOptions options) {
        // A null query is replaced by an empty one, so failed requests are listed in full. The
        // true argument restricts the list to failed requests.
        return getPendingRequests(DataQuery.newIfNull(directQueryOrNullForAll), true, headers, options);
    }

    public final boolean getForceDownloadOnUserSwitch() {
        return forceDownloadOnUserSwitch_;
    }

    public final boolean getForceUploadOnUserSwitch() {
        return forceUploadOnUserSwitch_;
    }

    private final EntitySet getKS_entitySet() {
        return (EntitySet)CheckProperty.isDefined(this, "KS_entitySet", KS_entitySet_);
    }

    private final EntityType getKS_entityType() {
        return (EntityType)CheckProperty.isDefined(this, "KS_entityType", KS_entityType_);
    }

    private final Property getKS_nameProperty() {
        return (Property)CheckProperty.isDefined(this, "KS_nameProperty", KS_nameProperty_);
    }

    private final Property getKS_nextKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "KS_nextKeyProperty", KS_nextKeyProperty_);
    }

    final OperationProgress getLastProgress() {
        return lastProgress_;
    }

    final Logger getLogger() {
        return (Logger)CheckProperty.isDefined(this, "logger", logger_);
    }

    @Override
    public CsdlDocument getMetadata() {
        return getOfflineStore().getMetadata();
    }

    public final MetadataListener getMetadataListener() {
        return metadataListener_;
    }

    private EntityValue getMyRegistration() {
        EntitySet clientRegistrationSet;
        // Local registrations come from a fixed internal database table. Remote ones come from the
        // service's ClientRegistrationSet, which getEntitySet may not find if the metadata lacks
        // it.
        if(!_remoteRegistration) {
            clientRegistrationSet = getMetadata().getDatabaseTables().getRequired("com.sap.cloud.client.odata.offlineClient.v1.OfflineClientContainer/ClientInstances");
        }
        else {
            clientRegistrationSet = getMetadata().getEntitySet("ClientRegistrationSet");
        }
        final DataQuery query = new DataQuery()
                .from(clientRegistrationSet);
        final QueryResult registrations = executeQuery(query, HttpHeaders.empty, RequestOptions.none);
        final EntityValueList registrationList = registrations.getEntityList();
        final int registrationCount = registrationList.length();

        // Exactly one registration must exist. Zero or several throw rather than choosing one, so
        // the caller always gets a single definite record.
        if (0 == registrationCount) {
            throw DataServiceException.withMessage("Client registration does not exist!");
        }
        if (registrationCount > 1) {
            throw DataServiceException.withMessage("Too many client registrations (" + Integer.toString(registrationCount) + ")! There should be only one.");
        }

        final EntityValue myRegistration = registrationList.single();
        // A system key of 0 marks a registration that is not local. Any other key marks it local,
        // and the created flag follows the local flag.
        myRegistration.setLocal(myRegistration.getSystemKey() == 0 ? false : true);
        myRegistration.setCreated(myRegistration.isLocal());
        return myRegistration;
    }

    private final boolean getNoDownloadableEntitySetsHaveStreams()  {
        // This flag is not volatile, unlike the other settings, so reads go through the provider's
        // lock to see the last value written under that lock.
        synchronized(this) {
            return noDownloadableEntitySetsHaveStreams_;
        }
    }

    final Property getOL_isDeletedProperty() {
        return (Property)CheckProperty.isDefined(this, "OL_isDeletedProperty", OL_isDeletedProperty_);
    }

    final Property getOL_linkPropertyProperty() {
        return (Property)CheckProperty.isDefined(this, "OL_linkPropertyProperty", OL_linkPropertyProperty_);
    }

    final Property getOL_requestIDProperty() {
        return (Property)CheckProperty.isDefined(this, "OL_requestIDProperty", OL_requestIDProperty_);
    }

    final Property getOL_sourceEntityProperty() {
        return (Property)CheckProperty.isDefined(this, "OL_sourceEntityProperty", OL_sourceEntityProperty_);
    }

    final Property getOL_targetEntityProperty() {
        return (Property)CheckProperty.isDefined(this, "OL_targetEntityProperty", OL_targetEntityProperty_);
    }

    final Property getOS_entityKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_entityKeyProperty", OS_entityKeyProperty_);
    }

    final Property getOS_entitySetProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_entitySetProperty", OS_entitySetProperty_);
    }

    final Property getOS_errorMessageProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_errorMessageProperty", OS_errorMessageProperty_);
    }

    final Property getOS_errorStatusProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_errorStatusProperty", OS_errorStatusProperty_);
    }

    final Property getOS_streamDataProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_streamDataProperty", OS_streamDataProperty_);
    }

    final Property getOS_streamNameProperty() {
        return (Property)CheckProperty.isDefined(this, "OS_streamNameProperty", OS_streamNameProperty_);
    }

    final EntitySet getOfflineLinkSet()  {
        return (EntitySet)CheckProperty.isDefined(this, "offlineLinkSet", offlineLinkSet_);
    }

    final EntityType getOfflineLinkType()  {
        return (EntityType)CheckProperty.isDefined(this, "offlineLinkType", offlineLinkType_);
    }

    final Object getOfflineParameters() {
        return CheckProperty.isDefined(this, "offlineParameters", offlineParameters_);
    }

    public SQLDatabaseProvider getOfflineStore() {
        return get_offlineStore();
    }

    final EntitySet getOfflineStreamSet()  {
        return (EntitySet)CheckProperty.isDefined(this, "offlineStreamSet", offlineStreamSet_);
    }

    final EntityType getOfflineStreamType()  {
        return (EntityType)CheckProperty.isDefined(this, "offlineStreamType", offlineStreamType_);
    }

    @Override
    public OnlineODataProvider getOnlineProvider() {
        return get_onlineProvider();
    }

    @Override
    public final boolean getOnlineSetup() {
        return onlineSetup_;
    }

    final Property getPS_entityKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_entityKeyProperty", PS_entityKeyProperty_);
    }

    final Property getPS_entitySetProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_entitySetProperty", PS_entitySetProperty_);
    }

    final Property getPS_offlineKeyProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_offlineKeyProperty", PS_offlineKeyProperty_);
    }

    final Property getPS_requestIDProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_requestIDProperty", PS_requestIDProperty_);
    }

    final Property getPS_streamDataProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_streamDataProperty", PS_streamDataProperty_);
    }

    final Property getPS_streamNameProperty() {
        return (Property)CheckProperty.isDefined(this, "PS_streamNameProperty", PS_streamNameProperty_);
    }

    PendingRequestList getPendingRequests(DataQuery query) {
        // The overloads pass null for the headers and options they do not take. failedOnly
        // defaults to false, so all pending requests are listed.
        return getPendingRequests(query, false, null, null);
    }

    PendingRequestList getPendingRequests(DataQuery query, boolean failedOnly) {
        return getPendingRequests(query, failedOnly, null, null);
    }

    PendingRequestList getPendingRequests(DataQuery query, boolean failedOnly, HttpHeaders headers) {
        return getPendingRequests(query, failedOnly, headers, null);
    }
}
