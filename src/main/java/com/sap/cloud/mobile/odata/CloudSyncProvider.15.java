package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.BlockingQueue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.CountdownLatch;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.MapIteratorFromString;
import com.sap.cloud.mobile.odata.core.MutableDouble;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.UntypedMap;
import com.sap.cloud.mobile.odata.core.UntypedMapFromString;
import com.sap.cloud.mobile.odata.file.FileManager;
import com.sap.cloud.mobile.odata.file.TextFileWriter;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpRequest;

import java.util.Iterator;
import java.util.List;

/**
 * Data sync provider backed by an offline SQL store and an online OData provider.
 */
public class CloudSyncProvider implements DataSyncProvider, ClientRegistrationProvider {
    /**
     * Uploads a stream for an entity.
     * <p>
     * The upload request is prepared through the online provider and added to the request queue,
     * and the stream data is saved as a pending stream in the offline store.
     * </p>
     * <p>
     * This method <i>consumes</i> the body stream.
     * </p>
     *
     * @param entity the entity owning the stream
     * @param link the stream link to upload to
     * @param body the stream to upload
     * @param headers additional headers
     * @param options options associated with the upload stream operation
     */
    @Override
    public void uploadStream(EntityValue entity, StreamLink link, StreamBase body,
            HttpHeaders headers, RequestOptions options) {
        mustBeOpen();

        SQLDatabaseProvider store = getOfflineStore();
        if (!store.inTransaction()) {
            // Outside a transaction the whole upload is re-run inside one that also holds the
            // request queue lock. The nested call finds the store in a transaction, so it recurses
            // only once. The early return stops the body stream from being read a second time by
            // the outer call.
            transactionWithRequestQueueLock(() -> uploadStream(entity, link, body, headers, options));
            return;
        }

        OnlineODataProvider online = getOnlineProvider();
        OfflineRequestQueue queue = getRequestQueue();
        EntitySet entitySet = entity.getEntitySet();
        long key = offlineKeyForStream(entity);
        // Reads the whole body into memory and closes it before anything else. The bytes are sent
        // twice, once to the online provider and once to the offline store, and a stream can be
        // read only once. Large streams are therefore held fully in memory for this call.
        byte[] data = ByteStream.fromStream(body).readAndClose();

        HttpRequest streamRequest = new HttpRequest();
        // The copied options capture the prepared HTTP request into streamRequest through
        // beforeSend. The caller's options are left unchanged, and the original options are the
        // ones queued below.
        RequestOptions sendOptions = options.copy().beforeSend(streamRequest);
        // Each consumer gets a fresh ByteStream over the same bytes, with the body's media type
        // carried over.
        online.uploadStream(entity, link, ByteStream.fromBinary(data).withType(body.getMediaType()), headers, sendOptions);

        // The captured request is queued with a dependency set built from the entity. The returned
        // request ID ties the pending stream row below to this queued request.
        long requestID = queue.add(streamRequest, options, "uploadStream", false, entity, null, queue.makeDependencySet(entity));
        String entitySetName = entitySet.getLocalName();
        String entityKeyName = entityKeyAsText(entity);

        // An existing pending stream row is reused only when all five columns match: entity set,
        // entity key text, offline key, request ID and stream name. Any difference creates a new
        // row.
        DataQuery pendingStreamQuery = new DataQuery().from(getPendingStreamSet())
                .filter(getPS_entitySetProperty().equal(entitySetName)
                .and(getPS_entityKeyProperty().equal(entityKeyName))
                .and(getPS_offlineKeyProperty().equal(key))
                .and(getPS_requestIDProperty().equal(requestID))
                .and(getPS_streamNameProperty().equal(link.getStreamProperty().getName())));
        EntityValue pendingStream = store.executeQuery(pendingStreamQuery).getOptionalEntity();

        if (pendingStream == null) {
            pendingStream = EntityValue.ofType(getPendingStreamType()).inSet(getPendingStreamSet());
            getPS_entitySetProperty().setString(pendingStream, entitySetName);
            getPS_entityKeyProperty().setString(pendingStream, entityKeyName);
            getPS_offlineKeyProperty().setLong(pendingStream, key);
            getPS_requestIDProperty().setLong(pendingStream, requestID);
            getPS_streamNameProperty().setString(pendingStream, link.getStreamProperty().getName());
            // The entity set is marked as having pending streams before the row is created, so the
            // flag is already set once the row exists.
            entitySet.threadSafeInitHasPendingStreams(true);
            store.createEntity(pendingStream);
        }

        // After the branch above pendingStream always holds a value, either the row found or the
        // row just created.
        EntityValue pendingEntity = (EntityValue) NullableObject.getValue(pendingStream);
        StreamLink pendingLink = pendingEntity.getStreamLink(getPS_streamDataProperty());
        // Stores the bytes as the stream data of the pending row, with the same media type as the
        // online upload.
        store.uploadStream(pendingEntity, pendingLink, ByteStream.fromBinary(data).withType(body.getMediaType()));
    }

    /**
     * Runs a block while holding the request queue mutex. The finally clause releases the mutex
     * even when the block throws.
     */
    private void withRequestQueueLock(Action0 block) {
        OfflineRequestQueue queue = getRequestQueue();
        queue.getMutex().lock();
        try {
            block.call();
        }
        finally {
            queue.getMutex().unlock();
        }
    }

    private static QueryConverter _new1(String propertyName, String queryOptions) {
        QueryConverter _this = new QueryConverter();
        _this.setSourceType(propertyName);
        _this.setTargetType(queryOptions);
        return _this;
    }

    private static DownloadQuery _new2(DataQuery it, boolean hasExpandItems, String onlineQueryString) {
        DownloadQuery _this = new DownloadQuery();
        _this.setQuery(it);
        _this.setStreams(hasExpandItems);
        _this.setName(onlineQueryString);
        return _this;
    }

    private static EntitySet.Index _new3(String fieldName, SortItemList sortItems) {
        EntitySet.Index _this = new EntitySet.Index();
        _this.setName(fieldName);
        _this.setItems(sortItems);
        return _this;
    }

    private static DownloadQuery _new4(boolean initialQueryToken, String onlineQueryString) {
        DownloadQuery _this = new DownloadQuery();
        _this.setDeleted(initialQueryToken);
        _this.setName(onlineQueryString);
        return _this;
    }

    private static OfflineProgressThread _new5(CloudSyncProvider parent, ProgressListener listener, BinarySemaphore progressSuspension) {
        OfflineProgressThread _this = new OfflineProgressThread();
        _this.setProvider(parent);
        _this.setListener(listener);
        _this.setSemaphore(progressSuspension);
        return _this;
    }

    private static OperationProgress _new6(int stepsLeft, double remainingTimeEstimate, int totalSteps, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCompletedSteps(stepsLeft);
        _this.setInternalEstimatedTime(remainingTimeEstimate);
        _this.setTotalSteps(totalSteps);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static DownloadQueryList _new7(CloudSyncProvider owner) {
        DownloadQueryList _this = new DownloadQueryList();
        _this.setOfflineProvider(owner);
        return _this;
    }

    private static OperationProgress _new8(int stepsLeft, long uploadEstimate, double remainingTimeEstimate, double downloadEstimate, int offlineUploadInterval, String onlineQueryString, int downloadInterval, long downloadEstimateDeletes, long downloadEstimateStreams, double streamDownloadEstimate, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCompletedSteps(stepsLeft);
        _this.setTotalCreates(uploadEstimate);
        _this.setInternalEstimatedTime(remainingTimeEstimate);
        _this.setInternalCompletedTime(downloadEstimate);
        _this.setPhaseNumber(offlineUploadInterval);
        _this.setLastCompleted(onlineQueryString);
        _this.setTotalSteps(downloadInterval);
        _this.setTotalUpdates(downloadEstimateDeletes);
        _this.setTotalDeletes(downloadEstimateStreams);
        _this.setInternalRemainingTime(streamDownloadEstimate);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static EntityDownloadThread _new9(CloudSyncProvider owner, DownloadQueryList currentDownloadQueries, RequestBatch requestBatch, HttpCookies savedCookiesBC, MutableDouble remainingTimeArray, BlockingQueue resultQueue, HttpHeaders savedHeadersBC, DownloadMode downloadMode) {
        EntityDownloadThread _this = new EntityDownloadThread();
        _this.setOfflineProvider(owner);
        _this.setDownloadQueries(currentDownloadQueries);
        _this.setRequestBatch(requestBatch);
        _this.setSavedCookies(savedCookiesBC);
        _this.setResponseTime(remainingTimeArray);
        _this.setDownloadQueue(resultQueue);
        _this.setSavedHeaders(savedHeadersBC);
        _this.setDownloadMode(downloadMode);
        return _this;
    }

    private static OperationProgress _new10(String operation, int stepsLeft, long uploadEstimate, double remainingTimeEstimate, double downloadEstimate, int offlineUploadInterval, String onlineQueryString, int downloadInterval, long downloadEstimateDeletes, long downloadEstimateStreams, double streamDownloadEstimate, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCurrentStep(operation);
        _this.setCompletedSteps(stepsLeft);
        _this.setTotalCreates(uploadEstimate);
        _this.setInternalEstimatedTime(remainingTimeEstimate);
        _this.setInternalCompletedTime(downloadEstimate);
        _this.setPhaseNumber(offlineUploadInterval);
        _this.setLastCompleted(onlineQueryString);
        _this.setTotalSteps(downloadInterval);
        _this.setTotalUpdates(downloadEstimateDeletes);
        _this.setTotalDeletes(downloadEstimateStreams);
        _this.setInternalRemainingTime(streamDownloadEstimate);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static RequestBatch _new11(OnlineODataProvider _onlineProvider, boolean downloadStreams) {
        RequestBatch _this = new RequestBatch();
        _this.setOnlineProvider(_onlineProvider);
        _this.setStreamResponse(downloadStreams);
        return _this;
    }

    private static StreamWithCompletion _new12(double estimatedUploadTime, BlockingQueue cleanupQueue, int position, EntityValue stream, int currentBatch) {
        StreamWithCompletion _this = new StreamWithCompletion();
        _this.setEstimatedTime(estimatedUploadTime);
        _this.setCompletion(cleanupQueue);
        _this.setBatchIndex(position);
        _this.setStream(stream);
        _this.setBatchPass(currentBatch);
        return _this;
    }

    private static OperationProgress _new13(int stepsLeft, int totalSteps, double remainingTimeEstimate, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCompletedSteps(stepsLeft);
        _this.setTotalSteps(totalSteps);
        _this.setInternalRemainingTime(remainingTimeEstimate);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static OperationProgress _new14(int stepsLeft, int totalSteps, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCompletedSteps(stepsLeft);
        _this.setTotalSteps(totalSteps);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static OperationProgress _new15(int stepsLeft, int totalSteps, boolean initialProgress, String phaseName) {
        OperationProgress _this = new OperationProgress();
        _this.setCompletedSteps(stepsLeft);
        _this.setTotalSteps(totalSteps);
        _this.setInitialProgress(initialProgress);
        _this.setPhaseName(phaseName);
        return _this;
    }

    private static QueryConverter _new16(PropertyPathMap propertyMap) {
        QueryConverter _this = new QueryConverter();
        _this.setPropertyMap(propertyMap);
        return _this;
    }

    private static DataQuery _new17(SortItemList sortItems, QueryFilter whereClause) {
        DataQuery _this = new DataQuery();
        _this.setSortItems(sortItems);
        _this.setQueryFilter(whereClause);
        return _this;
    }

    private static PendingRequestList _new18(CloudSyncProvider owner) {
        PendingRequestList _this = new PendingRequestList();
        _this.setOfflineProvider(owner);
        return _this;
    }

    private static PendingRequest _new19(EntityValue it, CloudSyncProvider parent) {
        PendingRequest _this = new PendingRequest();
        _this.setDynamicRequest(it);
        _this.setOfflineProvider(parent);
        return _this;
    }

    private static DownloadQuery _new20(String deltaLink, DataQuery it, boolean enabled, String onlineQueryString, boolean deleteCollection, EntityValue stream, int index) {
        DownloadQuery _this = new DownloadQuery();
        _this.setDeltaLink(deltaLink);
        _this.setQuery(it);
        _this.setStreams(enabled);
        _this.setName(onlineQueryString);
        _this.setExpand(deleteCollection);
        _this.setEntity(stream);
        _this.setQueryID(index);
        return _this;
    }

    private String deltaOrInitialString(boolean enableDelta) {
            return enableDelta? "delta" : "initial";
        }

    private void setHeadersAndCookiesBC() {
        }

    /**
     * Because T is inferred as an unchecked type at the call site, a checked throwable can be
     * thrown without being declared. The declared return type only lets callers write "throw
     * rethrow$(e)".
     */
    static private <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * A cancelable task with a latch that is counted down once, when the task is removed from
     * TasksInProgress.
     */
    static class TaskInProgress {
        private CancelToken cancelToken_;
        /**
         * A count of one matches the single countdown done in TasksInProgress.remove.
         */
        private CountdownLatch finishLatch_ = new CountdownLatch(1, "TaskInProgress");

        public TaskInProgress(CancelToken cancelToken) {
            setCancelToken(cancelToken);
        }

        public final CancelToken getCancelToken() {
            // The token must have been set before it is read. CheckProperty.isDefined guards
            // against reading an unset token.
            return (CancelToken) CheckProperty.isDefined(this, "cancelToken", cancelToken_);
        }

        public final CountdownLatch getFinishLatch() {
            return finishLatch_;
        }

        public final void setCancelToken(CancelToken it) {
            cancelToken_ = it;
        }

        public final void setFinishLatch(CountdownLatch it) {
            finishLatch_ = it;
        }
    }

    /**
     * Typed list of DownloadGroup elements over an untyped list.
     */
    static class DownloadGroupList extends ListBase {
        /**
         * Integer.MIN_VALUE is the capacity passed for the shared empty instance.
         */
        static public final DownloadGroupList empty = new DownloadGroupList(Integer.MIN_VALUE);

        public DownloadGroupList() {
            this(4);
        }

        public DownloadGroupList(int listProperty) {
            super(listProperty);
        }

        public final void add(DownloadGroup it) {
            getUntypedList().add(it);
        }

        public final DownloadGroup get(int index) {
            return Any_as_data_DownloadGroup.cast(getUntypedList().get(index));
        }

        public final void set(int index, DownloadGroup it) {
            getUntypedList().set(index, it);
        }
    }

    /**
     * Tracks running cancelable tasks. All changes to the list happen under this object's monitor.
     */
    static class TasksInProgress {
        private ObjectList tasks;

        public TasksInProgress() {
            TasksInProgress _this = this;
            _this.tasks = new ObjectList();
        }

        /**
         * Adds a cancelable task to the list.
         *
         * @param cancelToken   the task
         */
        public void add(TaskInProgress cancelToken) {
            add(cancelToken, null);
        }

        /**
         * Adds a cancelable task to the list.
         * If the file name is not null and the added task is the only one, then a file with the given name is written as a temporary lock.
         *
         * @param cancelToken   the task
         * @param fileName  the file name to write to
         */
        public void add(TaskInProgress cancelToken, String fileName) {
            // Adding under the monitor keeps the length check and the lock file write consistent
            // with a concurrent remove.
            synchronized (this) {
                TasksInProgress _this = this;
                ObjectList tasks = _this.tasks;
                tasks.add(cancelToken);
                // The file is written only when the list grows from empty to one task. Later tasks
                // reuse the same file, which remove deletes once the list is empty again.
                if (fileName != null && tasks.length() == 1) {
                    TextFileWriter.writeFile(fileName, CharBuffer.join2("Started ", ObjectFunction.toString(GlobalDateTime.now())));
                }
            }
        }

        /**
         * Cancels each of the tasks in the list and then waits for each of them to finish.
         * The list is cleared, and the result indicates whether any tasks were cancelled.
         *
         * @return    true if any tasks were cancelled
         */
        public boolean cancelAll() {
            // Cancellation happens under the lock, but waiting happens outside it. Each task's
            // finish latch is counted down by remove, which also takes the monitor, so waiting
            // while holding the lock would block remove forever.
            ObjectList tasks = cancelAllWithLock();
            int i = 0;
            int count = tasks.length();
            while (i < count) {
                TaskInProgress task = Any_as_data_CloudSyncProvider_TaskInProgress.cast(tasks.get(i));
                // Blocks until each cancelled task has called remove. A failed await fails the
                // assertion.
                Assert.isTrue(task.getFinishLatch().await(), "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_cancelableTasks.xs:57:13");
                i = i + 1;
            }
            // The returned list is a snapshot taken before the clear, so its length reflects how
            // many tasks were cancelled.
            return tasks.length() > 0;
        }

        private ObjectList cancelAllWithLock() {
            synchronized (this) {
                TasksInProgress _this = this;
                ObjectList savedList = _this.tasks;
                // The result is sized to the current task count so it can be returned after the
                // shared list is cleared.
                ObjectList result = new ObjectList(_this.tasks.length());

                int i = 0;
                int count = savedList.length();
                while (i < count) {
                    TaskInProgress task = Any_as_data_CloudSyncProvider_TaskInProgress.cast(savedList.get(i));
                    // Each token is cancelled inside the lock, so no task can be added or removed
                    // halfway through the sweep.
                    task.getCancelToken().cancel();
                    result.add(task);
                    i = i + 1;
                }
                // Clearing here means a later remove for these tasks will not find them in the
                // list.
                _this.tasks.clear();
                return result;
            }
        }

        /**
         * Removes a task from the task list.
         *
         * @param cancelToken  the task
         */
        public void remove(TaskInProgress cancelToken) {
            remove(cancelToken, null);
        }

        /**
         * Removes a task from the task list and signals its finish latch. When the list is then empty and the file name is not null, the file with the given name is deleted.
         * <p>
         * If the task is not in the list, an assertion fails.
         * </p>
         *
         * @param cancelToken  the task
         * @param fileName    the temporary lock file name to delete
         */
        public void remove(TaskInProgress cancelToken, String fileName) {
            synchronized (this) {
                TasksInProgress _this = this;
                ObjectList tasks = _this.tasks;
                // The task must be in the list. A task that is missing, for example one already
                // removed or one swept out by cancelAllWithLock, fails the assertion.
                int index = tasks.indexOf(cancelToken);
                Assert.isTrue(index >= 0, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/CloudSyncProvider_cancelableTasks.xs:42:9");
                tasks.removeAt(index);
                // Counting down releases any cancelAll call waiting on this task.
                cancelToken.getFinishLatch().countdown();
                // The lock file is deleted only when the last task leaves the list.
                if (fileName != null && tasks.isEmpty()) {
                    FileManager.deleteFile(fileName);
                }
            }
        }
    }

    /**
     * Map from string keys to download groups.
     */
    static class DownloadGroupMap extends MapBase {
        /**
         * Shared empty map. The MIN_VALUE capacity keeps the shared empty untyped map instead of
         * allocating a new one.
         */
        static public final DownloadGroupMap empty = new DownloadGroupMap(Integer.MIN_VALUE);

        private UntypedMapFromString _untyped;

        /**
         * Constructs an empty map.
         */
        public DownloadGroupMap() {
            this(16);
        }

        /**
         * Constructs an empty map.
         */
        public DownloadGroupMap(int initialCapacity) {
            // Integer.MIN_VALUE is a sentinel that keeps UntypedMapFromString.empty. Any other
            // capacity allocates a fresh map.
            _untyped = UntypedMapFromString.empty;
            if (initialCapacity != Integer.MIN_VALUE) {
                _untyped = new UntypedMapFromString(initialCapacity);
            }
        }

        /**
         * Creates a new shallow copy of this map.
         */
        public DownloadGroupMap copy() {
            // Shallow copy: keys and DownloadGroup values are shared with this map, and only the
            // map structure is new.
            DownloadGroupMap _this = new DownloadGroupMap(this.size());
            UntypedMapFromString result = _this._untyped;
            MapIteratorFromString it = _untyped.iteratorFromString();
            while (it.next()) {
                result.setWithString(it.getKey(), it.getValue());
            }
            return _this;
        }

        /**
         * Removes a key and its value from the map if it exists.
         * @param key  the key to remove
         * @return true if found and removed
         */
        public boolean delete(String key) {
            // Same as remove. It returns false when the key is absent.
            return remove(key);
        }

        /**
         * Returns all the entries in the map.
         */
        public DownloadGroupMap.EntryList entries() {
            DownloadGroupMap.EntryList result = new DownloadGroupMap.EntryList(_untyped.size());
            MapIteratorFromString it = _untyped.iteratorFromString();
            while (it.next()) {
                String key = it.getKey();
                // The local _new1 takes the value first and the key second.
                result.add(_new1(Any_as_data_DownloadGroup.cast(it.getValue()), key));
            }
            return result;
        }

        /**
         * Indicates whether the map includes a value for a key.
         *
         * @param key the key to check
         * @return whether the map contains the key
         */
        public boolean has(String key) {
            DownloadGroupMap _this = this;
            UntypedMapFromString _map = _this._untyped;
            return _map.hasWithString(key);
        }

        @Override
        public UntypedMap getUntypedMap() {
            return _untyped;
        }

        /**
         * Returns the value of a key or null if not found.
         *
         * @param key  the key of the entry
         */
        public DownloadGroup get(String key) {
            DownloadGroupMap _this = this;
            UntypedMapFromString _map = _this._untyped;
            Object it = _map.getWithString(key);
            // A missing key yields null here, while getRequired delegates to
            // getRequiredWithString.
            return (it != null) ? Any_as_data_DownloadGroup.cast(it) : null;
        }

        /**
         * Returns the value of a key which must exist in the map.
         *
         * @param key   the key to check
         */
        public DownloadGroup getRequired(String key) {
            DownloadGroupMap _this = this;
            UntypedMapFromString _map = _this._untyped;
            Object it = _map.getRequiredWithString(key);
            return Any_as_data_DownloadGroup.cast(it);
        }

        /**
         * Returns all the keys in the map.
         */
        public StringList keys() {
            DownloadGroupMap _this = this;
            StringList result = new StringList(_this.size());
            // Keys are copied out, so changes to the returned list do not change the map.
            _this._untyped.copyKeysTo(result.getUntypedList());
            return result;
        }

        /**
         * Sets an entry in the map with a key and value.
         * <p>
         * If a key already exists in the map, then the current entry is replaced with a new entry.
         * </p>
         *
         * @param key  the key of the entry
         * @param value the value of the entry
         */
        public void set(String key, DownloadGroup value) {
            DownloadGroupMap _this = this;
            UntypedMapFromString _map = _this._untyped;
            _map.setWithString(key, value);
        }

        /**
         * Sets an entry in the map with a key and value, and returns this map.
         * <p>
         * If a key already exists in the map, then the current entry is replaced with a new entry.
         * </p>
         *
         * @param key  the key of the entry
         * @param value the value of the entry
         */
        public DownloadGroupMap setThis(String key, DownloadGroup value) {
            set(key, value);
            return this;
        }

        /**
         * Returns all the values in the map.
         */
        public DownloadGroupList values() {
            DownloadGroupMap _this = this;
            DownloadGroupList result = new DownloadGroupList(_this.size());
            // Values are copied into a new list, but the DownloadGroup objects themselves are
            // shared.
            _this._untyped.copyValuesTo(result.getUntypedList());
            return result;
        }

        /**
         * Constructs an entry with a given key and value.
         * @param value  the entry value
         * @param key   the entry key
         */
        static private DownloadGroupMap.Entry _new1(DownloadGroup value, String key) {
            DownloadGroupMap.Entry _this = new DownloadGroupMap.Entry();
            _this.setValue(value);
            _this.setKey(key);
            return _this;
        }

        /**
         * Removes a key and its value from the map if it exists.
         * @param key  the key to remove
         * @return true if found and removed
         */
        public boolean remove(String key) {
            DownloadGroupMap _this = this;
            UntypedMapFromString _map = _this._untyped;
            return _map.removeWithString(key);
        }

        static class Entry {
            private String key_;
            private DownloadGroup value_;

            public Entry() {
                // The key defaults to an empty string, while the value has no default. getValue
                // requires setValue to have been called first.
                key_ = "";
            }

            public final String getKey() {
                return key_;
            }

            public final DownloadGroup getValue() {
                return (DownloadGroup) CheckProperty.isDefined(this, "value", value_);
            }

            public final void setKey(String it) {
                key_ = it;
            }

            public final void setValue(DownloadGroup it) {
                value_ = it;
            }
        }

        /**
         * List of map entries.
         */
        static class EntryList extends ListBase implements Iterable<DownloadGroupMap.Entry> {
            static public final DownloadGroupMap.EntryList empty = new DownloadGroupMap.EntryList(Integer.MIN_VALUE);

            /**
             * Constructs an empty list.
             */
            public EntryList() {
                this(4);
            }

            /**
             * Constructs an empty list.
             */
            public EntryList(int initialCapacity) {
                super(initialCapacity);
            }

            /**
             * Adds an element to the list.
             */
            public final void add(DownloadGroupMap.Entry it) {
                getUntypedList().add(it);
            }

            /**
             * Adds the elements of a list to the list.
             * @param list list to be added
             */
            public final void addAll(DownloadGroupMap.EntryList list) {
                getUntypedList().addAll(list.getUntypedList());
            }

            /**
             * Adds the element to the list.
             * @param it  the item to add
             */
            public final DownloadGroupMap.EntryList addThis(DownloadGroupMap.Entry it) {
                add(it);
                return this;
            }

            /**
             * Returns a copy of this list so the original list is not affected by any further changes.
             */
            public final DownloadGroupMap.EntryList copy() {
                // A slice from zero covers the whole list.
                return slice(0);
            }

            /**
             * Returns a new list comprising all the elements that satisfy the given predicate.
             */
            public final DownloadGroupMap.EntryList filter(Function1<DownloadGroupMap.Entry,Boolean> predicate) {
                int length = length();
                // The initial capacity is capped at 4, so large lists with few matches do not
                // over-allocate. For example, a list of 100 entries starts its result with
                // capacity 4.
                int n = length > 4 ? 4 : length;
                DownloadGroupMap.EntryList result = new DownloadGroupMap.EntryList(n);
                int i = 0;
                int count = length();
                while (i < count) {
                    DownloadGroupMap.Entry entry = get(i);
                    if (predicate.call(entry)) {
                        result.add(entry);
                    }
                    i = i + 1;
                }
                return result;
            }

            /**
             * Returns the first element of the list.
             */
            public final DownloadGroupMap.Entry first() {
                return Any_as_data_CloudSyncProvider_DownloadGroupMap_Entry.cast(getUntypedList().first());
            }

            /**
             * Returns a list from a generic list.
             * @param list the generic list source
             */
            public static DownloadGroupMap.EntryList from(List<DownloadGroupMap.Entry> list) {
                // Wraps the generic list and then shares it. Elements that are not entries are
                // handled as in share.
                return DownloadGroupMap.EntryList.share(new GenericList<DownloadGroupMap.Entry>(list).toAnyList());
            }

            /**
             * Gets an element from the list.
             * @param index the index used
             */
            public final DownloadGroupMap.Entry get(int index) {
                return Any_as_data_CloudSyncProvider_DownloadGroupMap_Entry.cast(getUntypedList().get(index));
            }

            /**
             * Indicates whether {@link #indexOf} is not equal to -1.
             * @param it item to check
             */
            public final boolean includes(DownloadGroupMap.Entry it) {
                // The search starts at index 0, so any occurrence counts.
                return indexOf(it) != -1;
            }

            public final int indexOf(DownloadGroupMap.Entry findElement) {
                return indexOf(findElement, 0);
            }

            /**
             * Returns the index of an element in the list.
             * @param findElement  the search element
             * @param startIndex  the start index for searching the list
             */
            public final int indexOf(DownloadGroupMap.Entry findElement, int startIndex) {
                return getUntypedList().indexOf(findElement, startIndex);
            }

            /**
             * Inserts the elements from a list to the list at a particular index position.
             * @param index the index used
             * @param list list to be inserted
             */
            public final void insertAll(int index, DownloadGroupMap.EntryList list) {
                getUntypedList().insertAll(index, list.getUntypedList());
            }

            /**
             * Inserts an element to the list at a particular index position.
             * @param index the index used
             * @param it the value to insert
             */
            public final void insertAt(int index, DownloadGroupMap.Entry it) {
                getUntypedList().insertAt(index, it);
            }

            @Override
            public Iterator<DownloadGroupMap.Entry> iterator() {
                return toGeneric().iterator();
            }

            /**
             * Returns the last element of the list.
             */
            public final DownloadGroupMap.Entry last() {
                return Any_as_data_CloudSyncProvider_DownloadGroupMap_Entry.cast(getUntypedList().last());
            }

            public final int lastIndexOf(DownloadGroupMap.Entry findElement) {
                // Integer.MAX_VALUE as the start index makes the backward search cover the whole
                // list.
                return lastIndexOf(findElement, Integer.MAX_VALUE);
            }

            /**
             * Returns the last index of an element in the list.
             * @param findElement  the search element
             * @param startIndex  the start index for searching the list
             */
            public final int lastIndexOf(DownloadGroupMap.Entry findElement, int startIndex) {
                return getUntypedList().lastIndexOf(findElement, startIndex);
            }

            static public DownloadGroupMap.EntryList of(DownloadGroupMap.Entry... arguments) {
                DownloadGroupMap.EntryList list = new DownloadGroupMap.EntryList(arguments.length);
                for (DownloadGroupMap.Entry entry : arguments) {
                    list.add(entry);
                }
                return list;
            }

            /**
             * Sets an element in the list.
             * @param index the index used
             * @param it the value to set
             */
            public final void set(int index, DownloadGroupMap.Entry it) {
                getUntypedList().set(index, it);
            }

            /**
             * Copies only the elements that are entries. If any element is of another type,
             * problem is set and passed to shareWith along with the source list.
             */
            static public DownloadGroupMap.EntryList share(ListBase list) {
                UntypedList untyped = list.getUntypedList();
                int n = untyped.length();
                DownloadGroupMap.EntryList result = new DownloadGroupMap.EntryList(n);
                boolean problem = false;
                for (int i = 0; i < n; ++i) {
                    Object any = untyped.get(i);
                    if (any instanceof DownloadGroupMap.Entry) {
                        result.add((DownloadGroupMap.Entry) any);
                    }
                    else {
                        problem = true;
                    }
                }
                result.shareWith(list, problem);
                return result;
            }

            /**
             * Returns the single element of the list.
             */
            public final DownloadGroupMap.Entry single() {
                return Any_as_data_CloudSyncProvider_DownloadGroupMap_Entry.cast(getUntypedList().single());
            }

            /**
             * Returns a "slice" of a list, from the start position to the end of the list.
             * @param start  the position of the first element included
             */
            public final DownloadGroupMap.EntryList slice(int start) {
                // Integer.MAX_VALUE as the end means up to the end of the list.
                return slice(start, Integer.MAX_VALUE);
            }

            /**
             * Returns a range of elements from a list.
             * @param start  the position of the first element included
             * @param end  the end position of the range
             */
            public final DownloadGroupMap.EntryList slice(int start, int end) {
                UntypedList untyped = getUntypedList();
                // startRange and endRange turn the requested bounds into real positions. The
                // result is sized from those positions, for example 5 elements for bounds 2 and 7.
                int x = untyped.startRange(start);
                int y = untyped.endRange(end);
                DownloadGroupMap.EntryList result = new DownloadGroupMap.EntryList(y - x);
                result.getUntypedList().addRange(untyped, x, y);
                return result;
            }

            public List<DownloadGroupMap.Entry> toGeneric() {
                return new GenericList<DownloadGroupMap.Entry>(this);
            }
        }
    }
}
