package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.CancelToken;
import com.sap.cloud.mobile.odata.CancellationListener;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.offline.internal.CancellableOperation;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.ErrorHelper;
import com.sap.cloud.mobile.odata.offline.internal.LODataListenerImpl;
import com.sap.cloud.mobile.odata.offline.internal.MessageCode;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataHttpClient;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataLogger;
import com.sap.cloud.mobile.odata.offline.internal.OperationSessionInfo;
import com.sap.cloud.mobile.odata.offline.internal.OperationType;
import com.sap.cloud.mobile.odata.offline.internal.ProgressUpdateHelper;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.LODataSendStoreProgressListener;
import com.sap.smp.client.odata.offline.lodata.OperationProgressStatus;
import com.sap.smp.client.odata.offline.lodata.ProgressState;
import com.sap.smp.client.odata.offline.lodata.ProgressStatus;
import com.sap.smp.client.odata.offline.lodata.Store;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class OfflineODataProvider implements DataServiceProvider, AutoCloseable {

    /**
     * This field is volatile so that a store replaced under the write lock is seen by threads
     * running sync operations.
     */
    private volatile Store store;

    private OfflineODataDelegate delegate = null;
    private OfflineODataProviderDelegate providerDelegate = null;

    private static final String DOWNLOAD = "download";
    private static final String UPLOAD = "upload";

    private final Map<String, OfflineODataDefiningQuery> definingQueries = new ConcurrentHashMap<>();
    private final Map<String, OfflineODataDefiningQuery> unregistedStreams = new ConcurrentHashMap<>();
    private final List<String> additionOrderOfQuery = new ArrayList<>();

    private final AtomicBoolean open = new AtomicBoolean(false);
    private final AtomicReference<CsdlDocument> localMetadata = new AtomicReference<>();
    private final ConcurrentHashMap<Long, CancellableOperation> downloadMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, CancellableOperation> uploadMap = new ConcurrentHashMap<>();
    private final URL serviceRoot;
    private final OfflineODataHttpClient httpClient;

    /**
     * Maps each upload category to its string form: a literal stays as is, and an entity becomes
     * its entity ID. A null or empty array returns null rather than an empty array. Any other
     * category type is rejected.
     */
    private String[] ToStringArray(OfflineODataRequestOptions.UploadCategory[] uploadCategorys) throws OfflineODataException {
        String[] uploadCategoryStrs = null;
        if (uploadCategorys != null && uploadCategorys.length > 0) {
            uploadCategoryStrs = new String[uploadCategorys.length];
            for (int i = 0; i < uploadCategorys.length; i++) {
                OfflineODataRequestOptions.UploadCategory uploadCategory = uploadCategorys[i];
                switch (uploadCategory.getUploadCategoryType()) {
                    case StringLiteral:
                        uploadCategoryStrs[i] = uploadCategory.getStringLiteral();
                        break;
                    case EntityValue:
                        uploadCategoryStrs[i] = uploadCategory.getEntityValue().getEntityID();
                        break;
                    default:
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.GENERATE_ID_NOT_ALLOWED_WHEN_UPLOAD);
                }
            }
        }
        return uploadCategoryStrs;
    }

    private void synchronousUpload(OfflineODataRequestOptions.UploadCategory[] uploadCategorys) throws OfflineODataException {
        storeLock.readLock().lock();
        try (ErrorHelper errorHelper = ErrorHelper.create();
             CancellableOperation op = new CancellableOperation(uploadMap)) {
            OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.UPLOADING_QUEUED_REQUESTS);
            if (op.isCancelled()) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, UPLOAD);
            }
            LODataError error = errorHelper.getError();
            OperationSessionInfo info = null;
            // A session info exists only when a provider delegate is set. The header below reads
            // info only under the same condition, so info is never dereferenced while null.
            if (this.providerDelegate != null) {
                info = new OperationSessionInfo(UUID.randomUUID().toString(), OperationType.UPLOAD, this.serviceRoot, this.httpClient);
            }
            String operationHeader = this.providerDelegate == null ? "" : ProgressUpdateHelper.getProgressUpdateOperationHeader(info.operationId);
            LODataListenerImpl listener = null;
            // The delegate takes precedence over the provider delegate. With neither set, the
            // listener stays null and flushQueuedRequests receives no listener.
            if (this.delegate != null) {
                listener = new LODataListenerImpl(this, this.delegate, null);
            } else {
                if (this.providerDelegate != null) {
                    listener = new LODataListenerImpl(this, this.providerDelegate, info, null);
                }
            }
            final LODataListenerImpl lodataListener = listener;
            // The upload categories are converted inside the lambda, so an invalid category throws
            // on each attempt rather than once up front.
            OperationToRetry operationToRetry = (provider, retryError) -> {
                provider.checkOfflineStoreOpenStatus();
                provider.loadAuthStreamParams(false, op);
                provider.store.flushQueuedRequests(provider.getMergedStreamParams() + operationHeader, op.getIsCancelled(), retryError, lodataListener, this.ToStringArray(uploadCategorys));
                if (lodataListener != null) {
                    lodataListener.serverCommunicationFinished();
                }
            };
            retry(OperationType.UPLOAD, operationToRetry, op, error);
            OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.FINISHED_UPLOAD);
        } finally {
            storeLock.readLock().unlock();
        }

    }

    private void synchronousDownload(List<OfflineODataDefiningQuery> queryList, CancelToken cancelToken) throws OfflineODataException {
        // These flags are set from listener callbacks during the refresh and read only after it
        // returns. They are atomic because the callbacks may arrive on another thread.
        AtomicBoolean needUpdateMetadata = new AtomicBoolean(false);
        AtomicBoolean needUpgradeClientOnlyDatabase = new AtomicBoolean(false);
        try (CancellableOperation op = new CancellableOperation(downloadMap)) {
            // Cancelling the token only flags the operation. The refresh sees this through
            // op.getIsCancelled() and stops, so a late cancel still interrupts a download already
            // under way.
            cancelToken.addListener(new CancellationListener() {
                @Override
                public void onCancel(CancelToken cancelToken) {
                    OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.CANCELLING_DOWNLOAD);
                    op.cancel();
                }
            });

            // A token that was already cancelled before the listener was added fails fast here,
            // before any store access.
            if (cancelToken.isCancelled()) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, DOWNLOAD);
            }

            OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.DOWNLOADING_STORE);
            OperationSessionInfo info = null;
            StringBuilder sb = null;
            // Builds a comma-separated list of defining query names, for example "A,B,C". A null
            // or empty list leaves names null, which is what gets passed to refresh.
            if (queryList != null && !queryList.isEmpty()) {
                sb = new StringBuilder();
                for (OfflineODataDefiningQuery query : queryList) {
                    if (sb.length() == 0) {
                        sb.append(query.getName());
                    } else {
                        sb.append(',').append(query.getName());
                    }
                }
            }

            // This is checked a second time because cancel may have fired while the name list was
            // being built.
            if (op.isCancelled()) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, DOWNLOAD);
            }

            // Download, upload, send-store and defining-query removal all take the read lock, so
            // they can run together. Only a write-lock holder, such as open or close, is kept out
            // while they run.
            storeLock.readLock().lock();
            try (ErrorHelper errorHelper = ErrorHelper.create()) {
                LODataError error = errorHelper.getError();
                final String names = (sb == null) ? null : sb.toString();
                info = this.providerDelegate != null ? new OperationSessionInfo(UUID.randomUUID().toString(), OperationType.DOWNLOAD, this.serviceRoot, this.httpClient, queryList) : info;
                final String operationHeader = this.providerDelegate == null ? "" : ProgressUpdateHelper.getProgressUpdateOperationHeader(info.operationId);
                LODataListenerImpl listener = null;
                if (this.delegate != null) {
                    listener = new LODataListenerImpl(this, this.delegate, null) {
                        @Override
                        public void updateSyncProgress(ProgressStatus progressStatus) {
                            super.updateSyncProgress(progressStatus);
                            // A STORE_DOWNLOADING status with a non-zero file size means store
                            // content was actually transferred, so the metadata may have changed.
                            if (progressStatus.getProgressState() == ProgressState.STORE_DOWNLOADING
                                    && progressStatus.getFileSize() > 0) {
                                needUpdateMetadata.set(true);
                            }
                        }

                        @Override
                        public void updateOperationProgress(OperationProgressStatus progressStatus) {
                            super.updateOperationProgress(progressStatus);
                            if (progressStatus.getStep() == OfflineODataOperationStep.upgradingSchema.rawValue()) {
                                needUpdateMetadata.set(true);
                            } else if (progressStatus.getStep() == OfflineODataOperationStep.upgradingClientOnlyDatabase.rawValue()) {
                                needUpgradeClientOnlyDatabase.set(true);
                            }
                        }
                    };
                } else {
                    if (this.providerDelegate != null) {
                        listener = new LODataListenerImpl(this, this.providerDelegate, info, null) {
                            @Override
                            public void updateSyncProgress(ProgressStatus progressStatus) {
                                super.updateSyncProgress(progressStatus);
                                if (progressStatus.getProgressState() == ProgressState.STORE_DOWNLOADING
                                        && progressStatus.getFileSize() > 0) {
                                    needUpdateMetadata.set(true);
                                }
                            }

                            @Override
                            public void updateOperationProgress(OperationProgressStatus progressStatus) {
                                super.updateOperationProgress(progressStatus);
                                if (progressStatus.getStep() == OfflineODataOperationStep.upgradingSchema.rawValue()) {
                                    needUpdateMetadata.set(true);
                                } else if (progressStatus.getStep() == OfflineODataOperationStep.upgradingClientOnlyDatabase.rawValue()) {
                                    needUpgradeClientOnlyDatabase.set(true);
                                }
                            }
                        };
                    } else {
                        // With no delegate at all, updateSyncProgress does not call super, so no
                        // progress is forwarded. The override only records whether the metadata
                        // needs a reload.
                        listener = new LODataListenerImpl(this, null) {
                            @Override
                            public void updateSyncProgress(ProgressStatus progressStatus) {
                                if (progressStatus.getProgressState() == ProgressState.STORE_DOWNLOADING
                                        && progressStatus.getFileSize() > 0) {
                                    needUpdateMetadata.set(true);
                                }
                            }

                            @Override
                            public void updateOperationProgress(OperationProgressStatus progressStatus) {
                                super.updateOperationProgress(progressStatus);
                                if (progressStatus.getStep() == OfflineODataOperationStep.upgradingSchema.rawValue()) {
                                    needUpdateMetadata.set(true);
                                } else if (progressStatus.getStep() == OfflineODataOperationStep.upgradingClientOnlyDatabase.rawValue()) {
                                    needUpgradeClientOnlyDatabase.set(true);
                                }
                            }
                        };
                    }
                }
                final LODataListenerImpl lodataListener = listener;
                // The lambda is re-run by retry, so it checks the open state and reloads the auth
                // stream parameters on every attempt. Otherwise a retry after re-authentication
                // would reuse stale parameters.
                OperationToRetry operationToRetry = (provider, retryError) -> {
                    provider.checkOfflineStoreOpenStatus();
                    provider.loadAuthStreamParams(false, op);
                    // The progress operation header is appended after the merged stream
                    // parameters. It is empty unless a provider delegate is set.
                    provider.store.refresh(names, provider.getMergedStreamParams() + operationHeader, op.getIsCancelled(), retryError, lodataListener);
                    if (lodataListener != null) {
                        lodataListener.serverCommunicationFinished();
                    }
                };
                retry(OperationType.DOWNLOAD, operationToRetry, op, error);
                OfflineODataLogger.log(ClientLogLevel.DEBUG, MessageCode.FINISHED_DOWNLOADING_STORE);
            } finally {
                storeLock.readLock().unlock();
            }
            // Reload metadata and client-only schema only after a successful download
            if (needUpdateMetadata.get()) {
                // Holding the localMetadata monitor keeps other threads that synchronize on it
                // from seeing a half-reloaded document.
                synchronized (localMetadata) {
                    loadMetadata(true, true);
                }
            }
            // The client-only schema is upgraded only if the listener saw that step during this
            // download and client-only metadata is enabled in the store parameters; otherwise the
            // step is skipped.
            if (needUpgradeClientOnlyDatabase.get() && getStoreParameters().isEnableClientOnlyMetadata()) {
                try (ErrorHelper errorHelper = ErrorHelper.create()) {
                    LODataError error = errorHelper.getError();
                    updateClientOnlySchema(error, true);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                }
            }
        }

    }

    /**
     * When the store is open, removal goes straight to the store. When it is closed, only the
     * pending local registration lists are edited.
     */
    private void synchronousRemoveDefiningQuery(final OfflineODataDefiningQuery query) throws OfflineODataException {
        storeLock.readLock().lock();
        try {
            if (query == null) {
                // A null query is reported as a missing request with an empty name.
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.REQUEST_NOT_EXISTS, "");
            }
            if (this.open.get()) {
                try (final ErrorHelper helper = ErrorHelper.create()) {
                    LODataError error = helper.getError();
                    this.store.removeDefiningQuery(query.getName(), error);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                }
            } else {
                // Removing a query that was registered before opening also drops it from
                // additionOrderOfQuery. This keeps the order list in step with the map.
                if (this.definingQueries.remove(query.getName()) != null) {
                    this.additionOrderOfQuery.remove(query.getName());
                } else {
                    // A query that was never registered but automatically retrieves streams is
                    // remembered in unregistedStreams instead of failing.
                    if (query.isAutomaticallyRetrievesStreams()) {
                        this.unregistedStreams.put(query.getName(), query);
                    } else {
                        throw OfflineODataConverter.createOfflineODataException(ErrorCode.REQUEST_NOT_EXISTS, query.getName());
                    }
                }
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Notes longer than 120 characters are rejected inside the retried operation before sendStore
     * is called. The note is sent as a custom header named OfflineOData.StoreNote.
     */
    private void synchronousSendStore(final String storeName, final String notes) throws OfflineODataException {
        storeLock.readLock().lock();
        try {
            try (final ErrorHelper errorHelper = ErrorHelper.create()) {
                LODataError error = errorHelper.getError();

                OperationToRetry operationToRetry = (provider, retryError) -> {
                    provider.checkOfflineStoreOpenStatus();
                    // Send-store has no cancellable operation, so null is passed both here and to
                    // retry.
                    provider.loadAuthStreamParams(false, null);
                    OperationSessionInfo info = null;
                    // A new session info, and with it a new operation ID, is created on every
                    // retry attempt.
                    if (this.providerDelegate != null) {
                        info = new OperationSessionInfo(UUID.randomUUID().toString(), OperationType.SEND_STORE, this.serviceRoot, this.httpClient);
                    }
                    final String operationHeader = this.providerDelegate == null ? "" : ProgressUpdateHelper.getProgressUpdateOperationHeader(info.operationId);
                    final StringBuilder builder = new StringBuilder();
                    builder.append(provider.getMergedStreamParams());
                    builder.append(operationHeader);
                    if (notes != null) {
                        if (notes.length() > 120) {
                            throw OfflineODataConverter.createOfflineODataException(ErrorCode.SEND_STORE_NOTE_TOO_LONG, notes);
                        }
                        builder.append(String.format("custom_header=\"%s:%s\";", "OfflineOData.StoreNote", notes));
                    }
                    LODataSendStoreProgressListener sendStoreListener = null;
                    // A progress listener is created when either delegate is set; with neither,
                    // sendStore gets null.
                    if (provider.delegate != null || provider.providerDelegate != null) {
                        sendStoreListener = new LODataSendStoreProgressListenerImpl(this, info);
                    }
                    provider.store.sendStore(builder.toString(), retryError, sendStoreListener, storeName);
                    if (sendStoreListener != null) {
                        sendStoreListener.serverCommunicationFinished();
                    }
                };
                this.retry(OperationType.SEND_STORE, operationToRetry, null, error);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    private interface OperationToRetry {
        void execute(OfflineODataProvider provider, LODataError error) throws OfflineODataException;
    }

    /**
     * Strips navigation targets that are only references, once the bindings they stood for have
     * been handled. Entities without changed bindings are left untouched.
     */
    private void removeBinds(EntityValue entity) {
        if (!entity.hasChangedBindings()) {
            return;
        }
        for (Property navProperty : entity.getEntityType().getNavigationProperties()) {
            if (!entity.hasDataValue(navProperty)) {
                continue;
            }
            switch (navProperty.getDataType().getCode()) {
                // single entity navigation
                case 44: {
                    EntityValue target = navProperty.getEntity(entity);
                    // A single-valued navigation whose target is a reference is unset entirely.
                    if (target.isReference()) {
                        entity.unsetDataValue(navProperty);
                    }
                }
                break;

                // entity list navigation
                case 51: {
                    EntityValueList targets = navProperty.getEntityList(entity);
                    EntityValueList newTargets = null;
                    // The filtered list is created lazily at the first reference, as a slice of
                    // the entries before it. Later non-reference entries are appended. For
                    // example, [A, ref, B] becomes [A, B]. A list with no references is left as it
                    // was.
                    for (int i = 0; i < targets.length(); i++) {
                        EntityValue target = targets.get(i);
                        if (target.isReference()) {
                            if (newTargets == null) {
                                newTargets = targets.slice(0, i);
                            }
                        } else {
                            if (newTargets != null) {
                                newTargets.add(target);
                            }
                        }
                    }
                    if (newTargets != null) {
                        // The value is unset before the filtered list is set, so the entity ends
                        // up holding the new list rather than changes merged into the old one.
                        entity.unsetDataValue(navProperty);
                        navProperty.setEntityList(entity, newTargets);
                    }
                }
                break;

                default:
                    // Any other navigation type code is reported as an assertion error, and the
                    // property is left alone.
                    Assert.error(String.format(ErrorCode.INVALID_DATA_TYPE_FROM_X_SCRIPT.getMessage(), navProperty.getDataType().getName()));
                    break;
            }
        }
    }

    /**
     * Marks a locally created entity as created with pending changes. The snapshot is taken last,
     * so it captures the state after the bindings were cleaned.
     */
    private void updateEntityStatusAfterCreation(EntityValue entity) {
        entity.setNew(false);
        entity.setCreated(true);
        entity.setUpdated(false);
        entity.setDeleted(false);
        entity.setLocal(true);
        entity.setPendingChanges(true);
        removeBinds(entity);
        entity.setChangedBindings(false);
        entity.takeSnapshot();
    }

    /**
     * Updated, local and pending flags are set only for an interim status. Otherwise they keep
     * their previous values.
     */
    private void updateEntityStatusAfterUpdating(EntityValue entity, boolean isInterimStatus) {
        entity.setNew(false);
        entity.setCreated(false);
        entity.setDeleted(false);
        if (isInterimStatus) {
            entity.setUpdated(true);
            entity.setLocal(true);
            entity.setPendingChanges(true);
        }
        removeBinds(entity);
        entity.setChangedBindings(false);
        entity.takeSnapshot();
    }

    /**
     * Bindings are not stripped and no snapshot is taken for a deleted entity. Only the status
     * flags change.
     */
    private void updateEntityStatusAfterDeletion(EntityValue entity) {
        entity.setNew(false);
        entity.setCreated(false);
        entity.setUpdated(false);
        entity.setDeleted(true);
        entity.setLocal(true);
        entity.setPendingChanges(true);
        entity.setChangedBindings(false);
    }

    private CsdlDocument checkOpenAndGetMetadata() throws OfflineODataException {
        checkOfflineStoreOpenStatus();
        return getMetadata();
    }

    /**
     * This is a fair lock, so a waiting writer is not starved by a steady stream of readers from
     * concurrent sync operations.
     */
    private final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);
}
