package com.sap.cloud.mobile.odata.offline;
import com.sap.cloud.mobile.odata.DataPath;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataServiceException;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.PathResolver;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.QueryOperator;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.SortOrder;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.offline.internal.CancellableOperation;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.ErrorHelper;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataLogger;
import com.sap.cloud.mobile.odata.offline.internal.ResponseHelper;
import com.sap.smp.client.odata.offline.lodata.DefiningQuery;
import com.sap.smp.client.odata.offline.lodata.EntityTypeResult;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.Method;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Store;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.event.Level;

public class OfflineODataProvider implements DataServiceProvider, AutoCloseable {

    /**
     * Pending defining queries, keyed by name, kept while the store is closed. Once the store is
     * open, the store itself holds the defining queries and this map is no longer read.
     */
    private final Map<String, OfflineODataDefiningQuery> definingQueries = new ConcurrentHashMap<>();
    /**
     * Groups kept while the store is closed. Once open, setDefiningQueryGroups passes them
     * straight to the store instead.
     */
    private final List<Set<String>> definingQueryGroups = new ArrayList<>();
    /**
     * Stream-retrieving defining queries that were removed while the store was closed and had no
     * entry in definingQueries.
     */
    private final Map<String, OfflineODataDefiningQuery> unregistedStreams = new ConcurrentHashMap<>();
    // order in which the defining queries were added
    private final List<String> additionOrderOfQuery = new ArrayList<>();

    /**
     * Decides whether a call goes to the store or to the pending collections above.
     */
    private final AtomicBoolean open = new AtomicBoolean(false);
    /**
     * Volatile so that cancel calls, which do not all take storeLock, see the current store.
     */
    private volatile Store store;
    private AtomicReference<BuiltinProxyService> builtinProxyService = new AtomicReference<>();

    /**
     * Cancellable operations of running downloads. cancelDownload refuses to go on when cancelAll
     * finds none.
     */
    private final ConcurrentHashMap<Long, CancellableOperation> downloadMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, CancellableOperation> uploadMap = new ConcurrentHashMap<>();

    // fair lock
    final private ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);
    /**
     * Monitor that both cancel calls hold around their null check and cancel call on the store.
     */
    final private Object it = new Object();

    final private OfflineODataParameters storeParameters;


    /**
     * Removes a defining query.
     *
     * @param definingQuery defining query
     * @throws OfflineODataException if there is a general error in the offline store, or if the store is not open,
     *                               the defining query is not registered and does not retrieve streams automatically
     */
    public void removeDefiningQuery(OfflineODataDefiningQuery definingQuery) throws OfflineODataException {
        // While the store is open, the removal goes to the store. While it is closed, only the
        // pending collections change.
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();
            if (open.get()) {
                // Store is open
                store.unregisterStreamRequest(definingQuery.getName(), error);
                OfflineODataConverter.checkErrorOrThrowException(error);
            } else {
                // A name missing from definingQueries is an error, unless the query retrieves
                // streams. In that case it is recorded in unregistedStreams instead.
                if (definingQueries.remove(definingQuery.getName()) == null) {
                    // Store is not open, defining query does not exist
                    if (!definingQuery.isAutomaticallyRetrievesStreams()) {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.REQUEST_EXISTS, definingQuery.getName());
                    }
                    unregistedStreams.put(definingQuery.getName(), definingQuery);
                } else {
                    // Keeps the addition order in step with definingQueries, so getDefiningQueries
                    // does not list a removed name.
                    additionOrderOfQuery.remove(definingQuery.getName());
                }
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }


    /**
     * Joins names with "," inside a group and puts ";" between groups. For example, [{A,B}, {},
     * {C}] gives "A,B;;C". An empty group still takes its slot, so later groups keep their
     * position. Names within a group follow the Set's iteration order. An empty list gives "".
     */
    private String toDefiningQueryGroupsConfig(final List<Set<String>> groups) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < groups.size(); i++) {
            final Set<String> group = groups.get(i);
            if (group.size() > 0) {
                for (final String defQueryName : group) {
                    sb.append(defQueryName).append(",");
                }
                // Remove the last comma
                sb.deleteCharAt(sb.length() - 1);
            }
            // No trailing ";" after the last group.
            if (i < groups.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();

    }

    /**
     * Defines the groups of defining queries.
     * <p>
     * If the offline store is already open, the groups are passed to the store, replacing the existing setting.
     * Otherwise they are kept until the store is opened.
     *
     * @param groups the list of defining query groups
     * @throws OfflineODataException if there is a general error in the offline store.
     */
    public void setDefiningQueryGroups(List<Set<String>> groups) throws OfflineODataException {

        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();
            // When open, the new config replaces the store's setting right away and nothing is
            // kept locally. When closed, the given list replaces any earlier one.
            if (open.get()) {
                // Store is open
                store.setDefiningQueryGroups(toDefiningQueryGroupsConfig(groups), error);
                OfflineODataConverter.checkErrorOrThrowException(error);
            } else {
                // Store is not open
                definingQueryGroups.clear();
                definingQueryGroups.addAll(groups);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Cancels the downloads currently in progress.
     *
     * @throws OfflineODataException if there is a general error in the offline store. The exception with error code
     *                               {@code ERROR_CANCEL_NO_DOWNLOAD} is thrown if no download is currently
     *                               running.
     */
    public void cancelDownload() throws OfflineODataException {
        // The tracked operations are cancelled first. The exception is thrown only when none were
        // running, before the store is touched.
        if (!cancelAll(downloadMap)) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_CANCEL_NO_DOWNLOAD);
        }

        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();

            // The store may not exist yet. In that case only the tracked operations are cancelled
            // and no error is reported.
            synchronized (it) {
                if (store != null) {
                    store.cancelDownload(error);
                }
            }
            OfflineODataConverter.checkErrorOrThrowException(error);
        }
    }

    /**
     * Cancels the uploads currently in progress.
     *
     * @throws OfflineODataException if there is a general error in the offline store. The exception with error code
     *                               {@code ERROR_CANCEL_NO_UPLOAD} is thrown if no upload is currently
     *                               running.
     */
    public void cancelUpload() throws OfflineODataException {
        // Same order as cancelDownload: tracked uploads first, then the store's flush is
        // cancelled. Unlike cancelDownload, this also holds the read lock.
        if (!cancelAll(uploadMap)) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.ERROR_CANCEL_NO_UPLOAD);
        }

        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();

            synchronized (it) {
                if (store != null) {
                    store.cancelFlush(error);
                }
            }
            OfflineODataConverter.checkErrorOrThrowException(error);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Logs the content of the client request queue using the passed log level.
     *
     * @param logLevel the type of the logging level
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void logRequestQueue(Level logLevel) throws OfflineODataException {
        // Returns before locking or checking the open state, so a disabled level never fails, even
        // on a closed store.
        if (!OfflineODataLogger.isLogLevelEnabled(logLevel)) {
            return;
        }

        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            checkOfflineStoreOpenStatus();
            final LODataError error = helper.getError();

            String output = store.printRequestQueue(error, false);
            OfflineODataConverter.checkErrorOrThrowException(error);
            OfflineODataLogger.log(logLevel, output);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Logs the defining queries in this offline store using the passed log level.
     *
     * @param logLevel the type of the logging level
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void logDefiningQueries(Level logLevel) throws OfflineODataException {
        if (!OfflineODataLogger.isLogLevelEnabled(logLevel)) {
            return;
        }

        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            checkOfflineStoreOpenStatus();
            final LODataError error = helper.getError();

            String output = store.printDefiningRequests(error);
            OfflineODataConverter.checkErrorOrThrowException(error);
            OfflineODataLogger.log(logLevel, output);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Gets all error archive entities.
     *
     * @return the list of all error archive entities
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public List<OfflineODataErrorArchiveEntity> getErrorArchive() throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        return builtinProxyService.get().getErrorArchive(null, null, null);
    }

    /**
     * Gets error archive entities for the passed query.
     *
     * @param dataQuery the query by which the error archive to be retrieved
     * @return the list of error archive entities matching the passed query
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public List<OfflineODataErrorArchiveEntity> getErrorArchive(DataQuery dataQuery) throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        // A query with no entity set is accepted as is. Any other entity set must be the error
        // archive, or QUERY_ON_WRONG_ENTITY_SET is thrown with the expected and actual names.
        if (dataQuery.getEntitySet() != null && !dataQuery.getEntitySet().getQualifiedName().equals(OfflineODataMetadata.EntitySets.errorArchive.getQualifiedName())) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.QUERY_ON_WRONG_ENTITY_SET,
                    OfflineODataMetadata.EntitySets.errorArchive.getQualifiedName(),
                    dataQuery.getEntitySet().getQualifiedName());
        }
        return builtinProxyService.get().getErrorArchive(dataQuery, null, null);
    }

    /**
     * Gets all event logs.
     *
     * @return the list of all event logs
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public List<OfflineODataEvent> getEventLog() throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        return builtinProxyService.get().getEventLog(null, null, null);
    }

    /**
     * Gets all defining queries in this offline store.
     *
     * @return the list of defining queries
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public List<OfflineODataDefiningQuery> getDefiningQueries() throws OfflineODataException {
        final List<OfflineODataDefiningQuery> result = new ArrayList<>();

        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();

            // When open, the list is rebuilt from the store and keeps the store's isRemoving flag.
            // When closed, the pending definitions are returned.
            if (open.get()) {
                // Store is open
                List<DefiningQuery> lodaDefQueries = store.getDefiningQueries(error);
                OfflineODataConverter.checkErrorOrThrowException(error);
                for (DefiningQuery lodaDefQuery : lodaDefQueries) {
                    OfflineODataDefiningQuery offODefQuery = new OfflineODataDefiningQuery(lodaDefQuery.getName(), lodaDefQuery.getQuery(), lodaDefQuery.isAutomaticallyRetrievesStreams());
                    if (lodaDefQuery.getIsRemoving()) {
                        offODefQuery.setIsRemoving();
                    }
                    result.add(offODefQuery);
                }
            } else {
                // Closed store: insertion order only when the parameters ask for it. Otherwise the
                // order follows ConcurrentHashMap iteration and is unspecified.
                if (storeParameters.isRefreshInOrderOfAddition()) {
                    // Sort based on addition order
                    for (String defKey : additionOrderOfQuery) {
                        OfflineODataDefiningQuery query = definingQueries.get(defKey);
                        if (query != null) { // skip names that have no defining query
                            result.add(query);
                        }
                    }
                } else {
                    // Store is not open
                    for (Map.Entry<String, OfflineODataDefiningQuery> entry : definingQueries.entrySet()) {
                        result.add(entry.getValue());
                    }
                }
            }
        } finally {
            storeLock.readLock().unlock();
        }

        return result;
    }

    /**
     * Gets the time stamp of the last download from the event log of the open offline store.
     *
     * @return the time stamp of the last download, or null if there is none
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public GlobalDateTime getLastDownloadTime() throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        // Newest download event only: sorted by time, descending, top 1. Null when the log has
        // none.
        List<OfflineODataEvent> events = getEventLog(new DataQuery()
                .filter(OfflineODataEvent.eventType.equal("download"))
                .orderBy(OfflineODataEvent.time, SortOrder.DESCENDING).top(1));

        if (events == null || events.isEmpty()) {
            return null;
        }
        return events.get(0).getTime();
    }

    /**
     * Gets the time stamp of the last upload from the event log of the open offline store.
     *
     * @return the time stamp of the last upload, or null if there is none
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public GlobalDateTime getLastUploadTime() throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        // Newest upload event only, as in getLastDownloadTime.
        List<OfflineODataEvent> events = getEventLog(new DataQuery()
                .filter(OfflineODataEvent.eventType.equal("upload"))
                .orderBy(OfflineODataEvent.time, SortOrder.DESCENDING).top(1));

        if (events == null || events.isEmpty()) {
            return null;
        }
        return events.get(0).getTime();
    }

    /**
     * Gets event logs for the passed query.
     *
     * @param dataQuery the query by which the event logs to be retrieved
     * @return the list of event logs matching the passed query
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public List<OfflineODataEvent> getEventLog(DataQuery dataQuery) throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        // A null entity set is allowed. Any other entity set must be the event log.
        if (dataQuery.getEntitySet() != null && !dataQuery.getEntitySet().getQualifiedName().equals(OfflineODataMetadata.EntitySets.eventLog.getQualifiedName())) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.QUERY_ON_WRONG_ENTITY_SET,
                    OfflineODataMetadata.EntitySets.eventLog.getQualifiedName(),
                    dataQuery.getEntitySet().getQualifiedName());
        }

        return builtinProxyService.get().getEventLog(dataQuery, null, null);
    }

    /**
     * Undoes pending changes on the passed {@link EntityValue} using an undo operation on the offline store.
     *
     * @param instance the entity to undo pending changes of
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void undoPendingChanges(final EntityValue instance) throws OfflineODataException {
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();
            CsdlDocument document = checkOpenAndGetMetadata();

            // The edit link identifies the entity in the store's request queue.
            String editLink = OfflineODataConverter.resolveEditLink(instance, document, store);
            store.undoPendingChanges(editLink, error);

            OfflineODataConverter.checkErrorOrThrowException(error);

        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Undoes pending changes on the passed {@link EntityValue}s using one batch undo operation on the offline store.
     *
     * @param instance the entities to undo pending changes of
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void undoPendingChanges(final EntityValue[] instance) throws OfflineODataException {
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            final LODataError error = helper.getError();
            CsdlDocument document = checkOpenAndGetMetadata();

            // One edit link per entity, in the same order, sent as one batch call. An empty array
            // sends an empty batch.
            String[] editLinks = new String[instance.length];
            for (int i = 0; i < editLinks.length; i++) {
                editLinks[i] = OfflineODataConverter.resolveEditLink(instance[i], document, store);
            }

            store.undoPendingChangesBatch(editLinks, error);
            OfflineODataConverter.checkErrorOrThrowException(error);

        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Undoes pending changes by the upload category in OfflineODataRequestOptions.
     * <p>
     * See more details {@link #undoPendingChanges(OfflineODataRequestOptions.TransactionID)}.
     *
     * @param uploadCategory the upload category of the pending changes; only string literals are supported
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void undoPendingChanges(final OfflineODataRequestOptions.UploadCategory uploadCategory) throws OfflineODataException {
        // Only string-literal categories can be matched against the stored custom header value.
        if (uploadCategory.getUploadCategoryType() != OfflineODataRequestOptions.UploadCategoryType.StringLiteral) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.UNSUPPORTED_UNDO_OPTION);
        }
        undoPendingChanges("OfflineOData.UploadCategory", uploadCategory.getStringLiteral());
    }

    /**
     * Undoes pending changes by the transactionID in OfflineODataRequestOptions.
     * <p/>
     * Every request queue entry that is not {@code Successful} and has a custom header with the same transaction ID
     * is deleted.
     *
     * @param transactionId the transaction ID of the pending changes; only string literals are supported
     * @throws OfflineODataException if there is a general error in the offline store
     */
    public void undoPendingChanges(final OfflineODataRequestOptions.TransactionID transactionId) throws OfflineODataException {

        // Only string-literal IDs can be matched against the stored custom header value.
        if (transactionId.getTransactionIDType() != OfflineODataRequestOptions.TransactionIDType.StringLiteral) {
            throw OfflineODataConverter.createOfflineODataException(ErrorCode.UNSUPPORTED_UNDO_OPTION);
        }
        undoPendingChanges("OfflineOData.TransactionID", transactionId.getStringLiteral());
    }

    /**
     * Deletes every request queue entry that is not "Successful" and carries a custom header with
     * exactly this name and value. Entries are deleted in ascending requestID order.
     */
    public void undoPendingChanges(final String customHeaderName, final String customHeaderValue) {

        final DataPath dataPath = DataPath.lambda("d");

        final DataQuery dataQuery = new DataQuery().from(OfflineODataMetadata.EntitySets.requestQueue)
                .orderBy(OfflineODataRequest.requestID, SortOrder.ASCENDING)
                .filter(QueryOperator.notEqual(OfflineODataRequest.status, StringValue.of("Successful")))
                .filter(QueryOperator.any(OfflineODataRequest.customHeaders, dataPath,
                        QueryOperator.and(
                                QueryOperator.equal(dataPath.path(OfflineODataCustomHeader.name), StringValue.of(customHeaderName)),
                                QueryOperator.equal(dataPath.path(OfflineODataCustomHeader.value), StringValue.of(customHeaderValue)))));

        // Loop the delete request queue
        for (EntityValue requestQueueValue : executeQuery(dataQuery, HttpHeaders.empty, RequestOptions.none).getEntityList()) {
            // A 404 means the entry no longer exists, so the loop goes on. Any other status stops
            // the loop, and entries already deleted stay deleted.
            try {
                deleteEntity(requestQueueValue, HttpHeaders.empty, RequestOptions.none);
            } catch (DataServiceException e) {
                // ignore the error if the delete returned 404 not found error
                if (e.getStatus() != 404) {
                    throw e;
                }
            }
        }
    }

    @Override
    public void createEntity(final EntityValue instance, final HttpHeaders headers, final RequestOptions options) {

        storeLock.readLock().lock();
        try (ResponseHelper helper = ResponseHelper.create()) {

            final CsdlDocument document = checkOpenAndGetMetadata();

            // An entity with a parent entity is treated as contained only when its parent property
            // has containsTarget set. Only then is resolving skipped.
            boolean needResolveInstance = true;
            if (instance.getParentEntity() != null) {
                Property parentProperty = instance.getParentProperty();
                if (parentProperty != null) {
                    if (parentProperty.getContainsTarget()) {
                        needResolveInstance = false;
                    }
                }
            }
            // contained entities are not resolved against the document
            if (needResolveInstance) {
                document.resolveEntity(instance);
            }
            final String createUrl = getCreateURL(instance, document);

            final RequestSingle request = helper.getRequestSingle();
            request.init(createUrl, Method.POST);
            pouplateRequestSingleOfCreateEntity(request, instance, headers, options);

            // The payload is built after the request is initialised and populated, because the
            // conversion receives the request.
            request.setEntityPayload(OfflineODataConverter.createModifiedETypeInstanceFromEntityValue(instance, true, request, store, document, false));

            final EntityTypeResult result = helper.executeRequest(store).getEntityTypeResult();
            // The entity that was passed in is updated in place with the result the store returns.
            OfflineODataConverter.populateEntityValueFromEntityTypeInstance(instance, result.getEntityTypeInstance(),
                    result.getEntityType(), result.getEntitySet(),
                    document, true);
            // update its offline state and versions
            updateEntityStatusAfterCreation(instance);

            // resolve paths for entities that are not contained
            if (!result.getEntitySet().isContainment()) {
                // Paths are resolved only for non-containment entity sets.
                PathResolver.resolvePaths(document,
                        OfflineODataConverter.getDataContext(document, instance.getEntitySet()), instance);
            }
        } catch (OfflineODataException e) {
            // Store errors are rethrown as DataServiceException to fit the DataServiceProvider
            // contract.
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }


    @Override
    public void createLink(EntityValue src, Property navProperty, EntityValue tgt, HttpHeaders headers, RequestOptions options) {

        storeLock.readLock().lock();
        try (ResponseHelper helper = ResponseHelper.create()) {

            final CsdlDocument document = checkOpenAndGetMetadata();

            final RequestSingle request = helper.getRequestSingle();

            // a list-typed navProperty is to-many, otherwise to-one
            if (navProperty.getDataType().isList()) {
                // post to navProperty
                String linksURL = OfflineODataConverter.resolveEditLink(src, document, store);
                // To-many: POST to the source's links URL for this navigation property, with the
                // target's edit link as the payload.
                linksURL = getLinksURL(document, linksURL, navProperty.getName());
                request.init(linksURL, Method.POST);

                populateRequestSingle(request, headers, options);
                // the payload is the edit link of the target
                String linkPayload = OfflineODataConverter.resolveEditLink(tgt, document, store);
                request.setLinkPayload(linkPayload);
                helper.executeRequest(store);
            } else {
                // navProperty is a to1
                updateLink(src, navProperty, tgt, headers, options);
            }
        } catch (OfflineODataException e) {
            throw OfflineODataConverter.createDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

}
