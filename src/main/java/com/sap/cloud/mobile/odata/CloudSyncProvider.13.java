package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.NullableBoolean;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.file.TextFileWriter;
import com.sap.cloud.mobile.odata.json.JsonOrderedObject;
import com.sap.cloud.mobile.odata.json.JsonPretty;

/**
* CloudSyncProvider provides offline capabilities for OData data by synchronizing a local offline store
* with an online OData data provider.
*/
public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {

    // General sync provider support items

    private SQLDatabaseProvider _offlineStore_;

    private Logger logger_;

    private Object offlineParameters_;

    // Operation support items

    private volatile OfflineRequestQueue requestQueue_;

    private DownloadGroupMap downloadGroups = new DownloadGroupMap();
    private DownloadPhaseMap downloadPhases = new DownloadPhaseMap();
    private EntityType downloadQueryType_;
    private EntitySet downloadQuerySet_;
    private Property DQ_queryIDProperty_;
    private Property DQ_queryNameProperty_;
    private Property DQ_parentNameProperty_;
    private Property DQ_withStreamsProperty_;
    private Property DQ_hasExpandProperty_;
    private Property DQ_entitySetProperty_;
    private Property DQ_entityKeyProperty_;
    private Property DQ_deltaLinkProperty_;
    private Property DQ_requestURLProperty_;
    private EntityType DK_entityType_;
    private EntitySet KS_entitySet_;
    private EntityType KS_entityType_;
    private Property DK_queryIDProperty_;
    private Property KS_nameProperty_;
    private Property KS_nextKeyProperty_;

    private volatile OperationProgress lastProgress_ = null;
    private volatile ProgressListener progressListener_;
    private volatile BinarySemaphore progressDone_;

    private volatile boolean timeEstimatesLoaded_ = false;
    private volatile String timeEstimatesFile_;
    private EntitySet pendingStreamSet_;
    private EntityType pendingStreamType_;
    private Property PS_entitySetProperty_;
    private Property PS_entityKeyProperty_;
    private Property PS_streamNameProperty_;
    private Property PS_offlineKeyProperty_;
    private Property PS_requestIDProperty_;
    private Property PS_streamDataProperty_;
    private EntitySet downloadStreamSet_;
    private EntityType downloadStreamType_;
    private Property DS_entitySetProperty_;
    private Property DS_entityKeyProperty_;
    private Property DS_streamNameProperty_;
    private Property DS_queryNameProperty_;
    private EntitySet requiredStreamSet_;
    private EntityType requiredStreamType_;
    private Property RS_entitySetProperty_;
    private Property RS_entityKeyProperty_;
    private Property RS_streamNameProperty_;

    private Property OL_requestIDProperty_;
    private Property OL_sourceEntityProperty_;
    private Property OL_isDeletedProperty_;
    private Property OL_targetEntityProperty_;
    private Property OL_linkPropertyProperty_;

    private EntitySet offlineStreamSet_;
    private EntityType offlineStreamType_;
    private Property OS_entitySetProperty_;
    private Property OS_entityKeyProperty_;
    private Property OS_streamNameProperty_;
    private Property OS_streamDataProperty_;
    private Property OS_errorStatusProperty_;
    private Property OS_errorMessageProperty_;

    private EntitySet offlineLinkSet_;
    private EntityType offlineLinkType_;

    private Action0 _mergeAction_;
    private boolean _hasMergeAction = false;

    // State support items

    private volatile RequestBatch streamDownloadBatch_ = new RequestBatch();
    private volatile boolean _fastOpened_ = false;
    /**
     * _opened is read under synchronized(this) in setEncryptionKey and is deliberately not
     * volatile; writers are expected to hold the same lock.
     */
    private boolean _opened = false;

    private boolean noDownloadableEntitySetsHaveStreams_ = true;

    private boolean refreshCanDoAnything_ = false;

    // configuration switches

    private volatile boolean downloadInBackground_ = false;
    private volatile int downloadQueueCapacity_ = 100;
    private volatile int entityDownloadThreads_ = 10;
    private volatile int streamDownloadThreads_ = 10;
    private volatile boolean uploadInBackground_ = false;
    /**
     * The default upload iteration size is 5000000. The unit is whatever the upload code
     * interprets it as.
     */
    private volatile int uploadIterationSize_ = 5000000;
    private volatile int uploadWorkerThreads_ = 10;

    private boolean onlineSetup_ = false;

    // configured in client code
    private volatile boolean forceUploadOnUserSwitch_ = false;
    private volatile boolean forceDownloadOnUserSwitch_ = false;
    private volatile boolean persistDownloadedEntities_ = true;
    private volatile boolean persistDownloadedStreams_ = true;
    private volatile boolean preferCompactResponses_ = true;
    private volatile boolean sendRepeatableRequests_ = true;
    private volatile boolean throwUploadFailures_ = true;
    private volatile boolean traceUploadFailures_ = false;

    private volatile boolean emulateBindOperations_ = false;
    private volatile boolean emulateLinkOperations_ = false;

    private volatile boolean enableStatementBatching_ = false;

    /**
     * ENABLED_ is static, so setENABLED affects every CloudSyncProvider in the process.
     */
    private static volatile boolean ENABLED_ = true;

    // callbacks

    private volatile MetadataListener metadataListener_;

    private void setDK_entityType(EntityType DK_entityType) {
        DK_entityType_ = DK_entityType;
    }

    private void setDK_queryIDProperty(Property DK_queryIDProperty) {
        DK_queryIDProperty_ = DK_queryIDProperty;
    }

    private void setDQ_deltaLinkProperty(Property DQ_deltaLinkProperty) {
        DQ_deltaLinkProperty_ = DQ_deltaLinkProperty;
    }

    private void setDQ_entityKeyProperty(Property DQ_entityKeyProperty) {
        DQ_entityKeyProperty_ = DQ_entityKeyProperty;
    }

    private void setDQ_entitySetProperty(Property DQ_entitySetProperty) {
        DQ_entitySetProperty_ = DQ_entitySetProperty;
    }

    private void setDQ_hasExpandProperty(Property DQ_hasExpandProperty) {
        DQ_hasExpandProperty_ = DQ_hasExpandProperty;
    }

    private void setDQ_parentNameProperty(Property DQ_parentNameProperty) {
        DQ_parentNameProperty_ = DQ_parentNameProperty;
    }

    private void setDQ_queryIDProperty(Property DQ_queryIDProperty) {
        DQ_queryIDProperty_ = DQ_queryIDProperty;
    }

    private void setDQ_queryNameProperty(Property DQ_queryNameProperty) {
        DQ_queryNameProperty_ = DQ_queryNameProperty;
    }

    private void setDQ_requestURLProperty(Property DQ_requestURLProperty) {
        DQ_requestURLProperty_ = DQ_requestURLProperty;
    }

    private void setDQ_withStreamsProperty(Property DQ_withStreamsProperty) {
        DQ_withStreamsProperty_ = DQ_withStreamsProperty;
    }

    final void setDS_entityKeyProperty(Property DS_entityKeyProperty) {
        DS_entityKeyProperty_ = DS_entityKeyProperty;
    }

    final void setDS_entitySetProperty(Property DS_entitySetProperty) {
        DS_entitySetProperty_ = DS_entitySetProperty;
    }

    final void setDS_queryNameProperty(Property DS_queryNameProperty) {
        DS_queryNameProperty_ = DS_queryNameProperty;
    }

    final void setDS_streamNameProperty(Property DS_streamNameProperty) {
        DS_streamNameProperty_ = DS_streamNameProperty;
    }

    public final void setDownloadQueueCapacity(int Value) {
        downloadQueueCapacity_ = Value;
    }

    public final void setDownloadInBackground(boolean Value) {
        downloadInBackground_ = Value;
    }

    /**
     * Sets the download mode for the specified phase.
     *
     * @param phase is the number of the download phase.
     * @param mode is the download mode to apply to that phase.
     */
    public void setDownloadMode(int phase, DownloadMode mode) {
        // getDownloadPhase handles the phase lookup for the given number. The mode change takes
        // effect on that phase object.
        getDownloadPhase(phase).setMode(mode);
    }

    private void setDownloadQuerySet(EntitySet DownloadQuerySet) {
        downloadQuerySet_ = DownloadQuerySet;
    }

    private void setDownloadQueryType(EntityType DownloadQueryType) {
        downloadQueryType_ = DownloadQueryType;
    }

    final void setDownloadStreamSet(EntitySet DownloadStreamSet) {
        downloadStreamSet_ = DownloadStreamSet;
    }

    final void setDownloadStreamType(EntityType DownloadStreamType) {
        downloadStreamType_ = DownloadStreamType;
    }

    static void setENABLED(boolean Value) {
        ENABLED_ = Value;
    }

    /**
     * Sets the metadata document for both the offline store and the online provider.
     *
     * @param document is the metadata document to apply.
     */
    @Override
    public void setMetadata(CsdlDocument document) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        OnlineODataProvider onlineProvider = getOnlineProvider();

        offlineStore.setMetadata(document);
        onlineProvider.setMetadata(document);
    }

    public final void setProgressListener(ProgressListener Value) {
        progressListener_ = Value;
    }

    public final void setEmulateBindOperations(boolean Value) {
        emulateBindOperations_ = Value;
    }

    public final void setEmulateLinkOperations(boolean Value) {
        emulateLinkOperations_ = Value;
    }

    // Allow statements to be batched

    public final void setEnableStatementBatching(boolean Value) {
        enableStatementBatching_ = Value;
    }

    /**
     * The key must be in place before open(), because the flag is checked under the same monitor
     * that open state uses. Calling this after open throws a UsageException and leaves the key
     * unchanged.
     */
    public void setEncryptionKey(String value) {
        synchronized (this) {
            if (_opened) {
                throw UsageException.withMessage("CloudSyncProvider.encryptionKey must be set before open() is called.");
            }

            getOfflineStore().setEncryptionKey(value);
        }
    }

    public final void setEntityDownloadThreads(int Value) {
        entityDownloadThreads_ = Value;
    }

    public final void setForceDownloadOnUserSwitch(boolean Value) {
        forceDownloadOnUserSwitch_ = Value;
    }

    public final void setForceUploadOnUserSwitch(boolean Value) {
        forceUploadOnUserSwitch_ = Value;
    }

    private void setKS_entitySet(EntitySet KS_entitySet) {
        KS_entitySet_ = KS_entitySet;
    }

    private void setKS_entityType(EntityType KS_entityType) {
        KS_entityType_ = KS_entityType;
    }

    private void setKS_nameProperty(Property KS_nameProperty) {
        KS_nameProperty_ = KS_nameProperty;
    }

    private void setKS_nextKeyProperty(Property KS_nextKeyProperty) {
        KS_nextKeyProperty_ = KS_nextKeyProperty;
    }

    final void setLastProgress(OperationProgress Value) {
        lastProgress_ = Value;
    }

    final void setLogger(Logger Value) {
        logger_ = Value;
    }

    /**
     * The flag is raised even when action is null, so _hasMergeAction reports that a merge action
     * was set, not that a non-null one exists.
     */
    void setMergeAction(Action0 action) {
        _hasMergeAction = true;
        set_mergeAction(action);
    }

    public final void setMetadataListener(MetadataListener Value) {
        metadataListener_ = Value;
    }

    /**
     * This write is synchronized on this, unlike most setters here, which rely on volatile fields
     * or none at all.
     */
    private void setNoDownloadableEntitySetsHaveStreams(boolean Value) {
        synchronized (this) {
            noDownloadableEntitySetsHaveStreams_ = Value;
        }
    }

    final void setOL_isDeletedProperty(Property OL_isDeletedProperty) {
        OL_isDeletedProperty_ = OL_isDeletedProperty;
    }

    final void setOL_linkPropertyProperty(Property OL_linkPropertyProperty) {
        OL_linkPropertyProperty_ = OL_linkPropertyProperty;
    }

    final void setOL_requestIDProperty(Property OL_requestIDProperty) {
        OL_requestIDProperty_ = OL_requestIDProperty;
    }

    final void setOL_sourceEntityProperty(Property OL_sourceEntityProperty) {
        OL_sourceEntityProperty_ = OL_sourceEntityProperty;
    }

    final void setOL_targetEntityProperty(Property OL_targetEntityProperty) {
        OL_targetEntityProperty_ = OL_targetEntityProperty;
    }

    final void setOS_entityKeyProperty(Property OS_entityKeyProperty) {
        OS_entityKeyProperty_ = OS_entityKeyProperty;
    }

    final void setOS_entitySetProperty(Property OS_entitySetProperty) {
        OS_entitySetProperty_ = OS_entitySetProperty;
    }

    final void setOS_errorMessageProperty(Property OS_errorMessageProperty) {
        OS_errorMessageProperty_ = OS_errorMessageProperty;
    }

    final void setOS_errorStatusProperty(Property OS_errorStatusProperty) {
        OS_errorStatusProperty_ = OS_errorStatusProperty;
    }

    final void setOS_streamDataProperty(Property OS_streamDataProperty) {
        OS_streamDataProperty_ = OS_streamDataProperty;
    }

    final void setOS_streamNameProperty(Property OS_streamNameProperty) {
        OS_streamNameProperty_ = OS_streamNameProperty;
    }

    final void setOfflineLinkSet(EntitySet offlineLinkSet_) {
        this.offlineLinkSet_ = offlineLinkSet_;
    }

    final void setOfflineLinkType(EntityType OfflineLinkType) {
        offlineLinkType_ = OfflineLinkType;
    }

    final void setOfflineParameters(Object Value) {
        offlineParameters_ = Value;
    }

    final void setOfflineStreamSet(EntitySet OfflineStreamSet) {
        offlineStreamSet_ = OfflineStreamSet;
    }

    final void setOfflineStreamType(EntityType OfflineStreamType) {
        offlineStreamType_ = OfflineStreamType;
    }

    @Override
    public final void setOnlineSetup(boolean Value) {
        onlineSetup_ = Value;
    }

    final void setPS_entityKeyProperty(Property PS_entityKeyProperty) {
        PS_entityKeyProperty_ = PS_entityKeyProperty;
    }

    final void setPS_entitySetProperty(Property PS_entitySetProperty) {
        PS_entitySetProperty_ = PS_entitySetProperty;
    }

    final void setPS_offlineKeyProperty(Property PS_offlineKeyProperty) {
        PS_offlineKeyProperty_ = PS_offlineKeyProperty;
    }

    final void setPS_requestIDProperty(Property PS_requestIDProperty) {
        PS_requestIDProperty_ = PS_requestIDProperty;
    }

    final void setPS_streamDataProperty(Property PS_streamDataProperty) {
        PS_streamDataProperty_ = PS_streamDataProperty;
    }

    final void setPS_streamNameProperty(Property PS_streamNameProperty) {
        PS_streamNameProperty_ = PS_streamNameProperty;
    }

    final void setPendingStreamSet(EntitySet PendingStreamSet) {
        pendingStreamSet_ = PendingStreamSet;
    }

    final void setPendingStreamType(EntityType PendingStreamType) {
        pendingStreamType_ = PendingStreamType;
    }

    public final void setPersistDownloadedEntities(boolean Value) {
        persistDownloadedEntities_ = Value;
    }

    public final void setPersistDownloadedStreams(boolean Value) {
        persistDownloadedStreams_ = Value;
    }

    /**
     * Assigns each entity set to at most one download phase and numbers its download order within
     * that phase. Phases are walked in the order downloadPhases.values() returns them, so when a
     * set is named by several phases, only the first phase to claim it gets the set; later phases
     * skip it.
     */
    private void setPhasesAndOrders(EntitySetList sets) {
        EntitySetMap setMap = List_convert_toMap_EntitySetList_EntitySetMap.call(sets, s -> (s.getLocalName()), s -> (s));
        StringSet usedEntitySets = new StringSet();
        StringSet emittedEntitySets = new StringSet();
        DownloadPhaseList phases = downloadPhases.values();
        // Order numbers start again at 1 in every phase. If phase 1 holds sets A and B and phase 2
        // holds set C, the orders are A=1, B=2 and C=1.
        for (int phaseIndex = 0, phaseCount = phases.length(); phaseIndex < phaseCount; phaseIndex += 1) {
            DownloadPhase phase = phases.get(phaseIndex);
            int phaseNumber = phase.getNumber();

            StringSet membersToAdd = new StringSet();
            membersToAdd.addAll(phase.getEntities());
            membersToAdd.addAll(phase.getGroups());
            // Entities and group names are merged before expansion, so a phase may list an entity
            // directly, through a group, or both. The expanded set decides which sets belong to
            // the phase.
            StringSet entitiesFromGroups = expandedGroupSet(membersToAdd);
            StringSet phaseEntitySets = new StringSet();
            for (int setIndex = 0, setCount = sets.length(); setIndex < setCount; setIndex += 1) {
                EntitySet set = sets.get(setIndex);
                String setName = set.getLocalName();
                // Sets are tested in the order of the sets list. Entity sets named only in the
                // phase or group definitions but absent from that list never get a phase.
                if (entitiesFromGroups.has(setName)) {
                    if (!usedEntitySets.has(setName)) {
                        // record the phase for this set
                        set.setDownloadPhase(phaseNumber);
                        phaseEntitySets.add(setName);
                        usedEntitySets.add(setName);
                    }
                }
            }

            // Entities named directly on the phase are numbered first, in their listed order.
            // Entities reached only through groups come after them, so a direct listing takes
            // precedence over a group position.
            int order = 1;
            StringList entityNames = phase.getEntities().values();
            for (int entityIndex = 0, entityCount = entityNames.length(); entityIndex < entityCount; entityIndex += 1) {
                // set order for this entity, if in this phase
                String entityName = entityNames.get(entityIndex);
                if (phaseEntitySets.has(entityName)) {
                    if (!emittedEntitySets.has(entityName)) {
                        EntitySet set = setMap.get(entityName);
                        // An entity name can be in phaseEntitySets but still be missing from
                        // setMap if two sets share a local name. The null check keeps the order
                        // counter from advancing for a set that cannot be updated.
                        if (set != null) {
                            set.setDownloadOrder(order);
                            order = order + 1;
                            emittedEntitySets.add(entityName);
                        }
                    }
                }
            }
            // This walks the expanded membership rather than phase.getGroups(). Only the names in
            // it that resolve to a DownloadGroup contribute entities; plain entity names give a
            // null group and are skipped.
            StringList groupNames = entitiesFromGroups.values();
            for (int groupIndex = 0, groupCount = groupNames.length(); groupIndex < groupCount; groupIndex += 1) {
                // try to set order in this phase for all entities in this group
                String groupName = groupNames.get(groupIndex);
                DownloadGroup group = downloadGroups.get(groupName);
                if (group != null) {
                    StringList groupEntityNames = group.getEntities().values();
                    for (int entityIndex = 0, entityCount = groupEntityNames.length(); entityIndex < entityCount; entityIndex += 1) {
                        // set order for this entity, if in this phase
                        String entityName = groupEntityNames.get(entityIndex);
                        if (phaseEntitySets.has(entityName)) {
                            // emittedEntitySets spans all phases, so an entity listed in several
                            // groups, or both directly and in a group, gets exactly one order
                            // number: the first one reached.
                            if (!emittedEntitySets.has(entityName)) {
                                EntitySet set = setMap.get(entityName);
                                if (set != null) {
                                    set.setDownloadOrder(order);
                                    order = order + 1;
                                    emittedEntitySets.add(entityName);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void setPreferCompactResponses(boolean Value) {
        preferCompactResponses_ = Value;
    }

    public void setPrettyTracing(boolean Value) {
        getOnlineProvider().setPrettyTracing(Value);
    }

    /**
     * Overwrites the previous-user file with a pretty-printed JSON object holding the user name
     * and the current time, followed by a trailing newline.
     */
    private void setPreviousUser(String nextUser) {
        String fileName = previousUserFile();
        JsonOrderedObject data = new JsonOrderedObject();
        data.setString("user", nextUser);
        data.setString("time", GlobalDateTime.now().toString());
        TextFileWriter.writeFile(fileName, CharBuffer.join2(JsonPretty.print(data), "\n"));
    }

    final void setProgressDone(BinarySemaphore Value) {
        progressDone_ = Value;
    }

    final void setRS_entityKeyProperty(Property RS_entityKeyProperty) {
        RS_entityKeyProperty_ = RS_entityKeyProperty;
    }

    final void setRS_entitySetProperty(Property RS_entitySetProperty) {
        RS_entitySetProperty_ = RS_entitySetProperty;
    }

    final void setRS_streamNameProperty(Property RS_streamNameProperty) {
        RS_streamNameProperty_ = RS_streamNameProperty;
    }

    final void setRefreshCanDoAnything(boolean Value) {
        refreshCanDoAnything_ = Value;
    }

    final void setRequestQueue(OfflineRequestQueue queue) {
        requestQueue_ = queue;
    }

    final void setRequiredStreamSet(EntitySet RequiredStreamSet) {
        requiredStreamSet_ = RequiredStreamSet;
    }

    final void setRequiredStreamType(EntityType RequiredStreamType) {
        requiredStreamType_ = RequiredStreamType;
    }

    public final void setSendRepeatableRequests(boolean Value) {
        sendRepeatableRequests_ = Value;
    }

    private void setStreamDownloadBatch(RequestBatch streamDownloadBatch_) {
        this.streamDownloadBatch_ = streamDownloadBatch_;
    }

    public final void setStreamDownloadThreads(int Value) {
        streamDownloadThreads_ = Value;
    }

    public final void setThrowUploadFailures(boolean Value) {
        throwUploadFailures_ = Value;
    }

    public final void setTimeEstimatesFile(String filename) {
        timeEstimatesFile_ = filename;
    }

    private void setTimeEstimatesLoaded(boolean Value) {
        timeEstimatesLoaded_ = Value;
    }

    /**
     * Tracing switches are applied to both the offline store and the online provider so that the
     * two sides stay consistent.
     */
    public void setTraceRequests(boolean Value) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        OnlineODataProvider onlineProvider = getOnlineProvider();
        offlineStore.setTraceRequests(Value);
        onlineProvider.setTraceRequests(Value);
    }

    public final void setTraceUploadFailures(boolean Value) {
        traceUploadFailures_ = Value;
    }

    public void setTraceWithData(boolean Value) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        OnlineODataProvider onlineProvider = getOnlineProvider();
        offlineStore.setTraceWithData(Value);
        onlineProvider.setTraceWithData(Value);
    }

    public final void setUploadInBackground(boolean Value) {
        uploadInBackground_ = Value;
    }

    public final void setUploadIterationSize(int Value) {
        uploadIterationSize_ = Value;
    }

    public final void setUploadWorkerThreads(int Value) {
        uploadWorkerThreads_ = Value;
    }

    private void set_fastOpened(boolean Value) {
        _fastOpened_ = Value;
    }

    private void set_mergeAction(Action0 mergeAction_) {
        this._mergeAction_ = mergeAction_;
    }

    private void set_offlineStore(SQLDatabaseProvider offlineStore_) {
        this._offlineStore_ = offlineStore_;
    }

    private void set_onlineProvider(OnlineODataProvider provider) {
        this._onlineProvider_ = provider;
    }

    // Records a required stream, unless it is not wanted or is already stored offline with a matching entity tag.
    private void streamRequired(EntityValue entity, StreamLink link) {
        SQLDatabaseProvider offlineStore = getOfflineStore();
        EntitySet entitySet = entity.getEntitySet();
        String setName = entitySet.getLocalName();
        String entityKey = entityKeyAsText(entity);
        String streamName = link.getStreamProperty().getName();
        // The filter reads the RS_ properties but runs against the download stream set. The match
        // is on set name, entity key and stream name together.
        if (!entitySet.getDownloadStreamsByDefault() && offlineStore.executeQuery(new DataQuery()
                .from(getDownloadStreamSet())
                .filter(getRS_entitySetProperty().equal(setName).and(getRS_entityKeyProperty().equal(entityKey))
                .and(getRS_streamNameProperty().equal(streamName)))).getOptionalEntity() == null) {
            return;
        }
        EntityValue offlineStream = offlineStore.executeQuery(new DataQuery().from(getOfflineStreamSet())
                .filter(getOS_entitySetProperty().equal(setName).and(getOS_entityKeyProperty().equal(entityKey))
                .and(getOS_streamNameProperty().equal(streamName)))).getOptionalEntity();
        if (offlineStream != null) {
            int errorStatus = getOS_errorStatusProperty().getInt(offlineStream);
            String entityTag = getOS_streamDataProperty().getStreamLink(offlineStream).getEntityTag();
            // A stored stream is reused only when errorStatus is 0 and both entity tags are
            // present and equal. A missing local tag, a missing server tag or an earlier error
            // causes the stream to be downloaded again.
            if (errorStatus == 0 && entityTag != null && NullableString.hasValue(link.getEntityTag(), entityTag)) {
                return;
            }
        }
        createRequiredStream(entitySet, entityKey, streamName);
    }

    // Caches in the entity set whether any offline streams exist.
    private boolean threadSafeCheckHasOfflineStreams(EntitySet set) {
        // A null result means the flag has not been computed yet. A stored false is still cached,
        // so the store is queried at most once per entity set unless the cache is reset.
        Boolean known = set.hasOfflineStreams();
        if (known != null) {
            return NullableBoolean.getValue(known);
        }
        SQLDatabaseProvider offlineStore = getOfflineStore();
        DataQuery query = new DataQuery();
        boolean hasStreams = true;
        if (offlineStore.executeQuery(query.top(1).from(getOfflineStreamSet())).getOptionalEntity() == null) {
            hasStreams = false;
        }
        // The flag is stored only through the thread-safe initializer. Two threads racing here
        // both run the query and reach the same answer.
        set.threadSafeInitHasOfflineStreams(hasStreams);
        return hasStreams;
    }

    // Caches in the entity set whether any pending streams exist.
    private boolean threadSafeCheckHasPendingStreams(EntitySet set) {
        Boolean known = set.hasPendingStreams();
        if (known != null) {
            return NullableBoolean.getValue(known);
        }
        SQLDatabaseProvider offlineStore = getOfflineStore();
        DataQuery query = new DataQuery();
        boolean hasStreams = true;
        if (offlineStore.executeQuery(query.top(1).from(getPendingStreamSet())).getOptionalEntity() == null) {
            hasStreams = false;
        }
        set.threadSafeInitHasPendingStreams(hasStreams);
        return hasStreams;
    }

    static class DownloadPhaseList extends ListBase {
        /**
         * The shared empty instance is built with Integer.MIN_VALUE as its capacity, which is
         * passed straight to ListBase.
         */
        public static final DownloadPhaseList empty = new DownloadPhaseList(Integer.MIN_VALUE);

        /**
         * The default capacity is 4.
         */
        public DownloadPhaseList() {
            this(4);
        }

        public DownloadPhaseList(int cap) {
            super(cap);
        }

        public final void add(DownloadPhase value) {
            getUntypedList().add(value);
        }

        public final DownloadPhase get(int index) {
            return Any_as_data_DownloadPhase.cast(getUntypedList().get(index));
        }

        public final void set(int index, DownloadPhase value) {
            getUntypedList().set(index, value);
        }

    }

}
