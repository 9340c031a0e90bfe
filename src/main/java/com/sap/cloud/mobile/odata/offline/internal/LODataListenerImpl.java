/*
 * Receives callbacks from the native lodata layer and forwards them to SDK-level listeners. Log
 * level queries and log messages always go to OfflineODataLogger. Each constructor sets at most
 * one forwarding target. The first sets none, so only logging and the file-download flag are
 * active. The second sets an OfflineODataDelegate, which receives store state, sync progress and
 * failed requests. The third sets a LocalOperationStatusHandler, which receives operation
 * progress, server communication start and finish, and failed requests. The hasFileDownloading
 * flag may be shared with the caller and is set to true once the store reports FILE_DOWNLOADING.
 */
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.offline.OfflineODataDelegate;
import com.sap.cloud.mobile.odata.offline.OfflineODataFailedRequest;
import com.sap.cloud.mobile.odata.offline.OfflineODataFileDownloadProgress;
import com.sap.cloud.mobile.odata.offline.OfflineODataProgress;
import com.sap.cloud.mobile.odata.offline.OfflineODataProvider;
import com.sap.cloud.mobile.odata.offline.OfflineODataProviderDelegate;
import com.sap.cloud.mobile.odata.offline.OfflineODataStoreState;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;
import com.sap.smp.client.odata.offline.lodata.LODataLogListener;
import com.sap.smp.client.odata.offline.lodata.LODataRequestErrorListener;
import com.sap.smp.client.odata.offline.lodata.LODataStoreListener;
import com.sap.smp.client.odata.offline.lodata.ModifyRequestFailure;
import com.sap.smp.client.odata.offline.lodata.OperationProgressStatus;
import com.sap.smp.client.odata.offline.lodata.ProgressStatus;
import com.sap.smp.client.odata.offline.lodata.StoreNotification;
import com.sap.smp.client.odata.offline.lodata.StoreState;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class for handling the listeners of LOData.
 */
public class LODataListenerImpl implements
        LODataLogListener,
        LODataRequestErrorListener,
        LODataStoreListener {

    /**
     * Passed unchanged as the first argument of every delegate and handler call.
     */
    private final OfflineODataProvider provider;
    private final OfflineODataDelegate delegate;
    /**
     * Non-null only when built with the four-argument constructor. It is mutually exclusive with
     * delegate.
     */
    private final LocalOperationStatusHandler operationStatusHandler;
    /**
     * May be null. It is only ever set to true here, never reset.
     */
    private final AtomicBoolean hasFileDownloading;

    /**
     * With neither delegate nor handler, requestFailed, updateSyncProgress and the delegate part
     * of storeStateChanged do nothing.
     */
    public LODataListenerImpl(OfflineODataProvider provider, AtomicBoolean hasFileDownloading) {
        this.provider = provider;
        this.delegate = null;
        this.operationStatusHandler = null;
        this.hasFileDownloading = hasFileDownloading;
    }

    public LODataListenerImpl(OfflineODataProvider provider, OfflineODataDelegate delegate, AtomicBoolean hasFileDownloading) {
        this.provider = provider;
        this.delegate = delegate;
        this.operationStatusHandler = null;
        this.hasFileDownloading = hasFileDownloading;
    }

    /**
     * Creates a fresh handler for each listener, so pulling state is not shared between listeners.
     */
    public LODataListenerImpl(
            OfflineODataProvider provider,
            OfflineODataProviderDelegate providerDelegate,
            OperationSessionInfo sessionInfo,
            AtomicBoolean hasFileDownloading) {
        this.provider = provider;
        this.delegate = null;
        this.operationStatusHandler = new LocalOperationStatusHandler(provider, sessionInfo, providerDelegate);
        this.hasFileDownloading = hasFileDownloading;
    }

    @Override
    public ClientLogLevel getClientLogLevel() {
        return OfflineODataLogger.getClientLogLevel();
    }

    @Override
    public void log(ClientLogLevel logLevel, String message) {
        OfflineODataLogger.log(logLevel, message);
    }

    @Deprecated
    @Override
    public void storeNotification(StoreNotification notification) {

    }

    /**
     * Builds the failed-request object only when some target exists, copying the native failure
     * fields before deriving the HTTP method.
     */
    @Override
    public void requestFailed(ModifyRequestFailure failure) {
        if (delegate != null || operationStatusHandler != null) {
            OfflineODataFailedRequest request = new OfflineODataFailedRequest();

            request.setCustomTag(failure.getCustomTag());
            request.setErrorCode(failure.getErrorCode());
            request.setErrorMessage(failure.getErrorMessage());
            request.setHttpStatusCode(failure.getResponseCode());
            request.setInnerError(failure.getInnerError());
            request.setRequestBody(failure.getRequestBody());
            request.setRequestID(failure.getRequestID());
            request.setRequestURL(failure.getRequestURL());

            // Maps each native request type to the HTTP verb it implies. For example,
            // BATCH_REQUEST becomes "POST", PATCH_LINK becomes "PATCH", and read-like types such
            // as COUNT_SET or METADATA_DOCUMENT become "GET".
            switch (failure.getRequestType()) {
                case POST_ENTITY_TYPE:
                case POST_AND_LINK_ENTITY_TYPE:
                case POST_LINKS:
                case POST_MEDIA_STREAM:
                case POST_AND_LINK_MEDIA_STREAM:
                case POST_FUNCTION_IMPORT:
                case BATCH_REQUEST:
                    request.setRequestHTTPMethod("POST");
                    break;

                case PUT_LINK:
                case PUT_ENTITY_TYPE_PROPERTY:
                case PUT_COMPLEX_TYPE_PROPERTY:
                case PUT_ENTITY_TYPE:
                case PUT_MEDIA_STREAM:
                case PUT_VALUE:
                case PUT_STREAM_PROPERTY:
                case PUT_FUNCTION_IMPORT:
                    request.setRequestHTTPMethod("PUT");
                    break;

                case PATCH_ENTITY_TYPE:
                case PATCH_ENTITY_TYPE_PROPERTY:
                case PATCH_COMPLEX_TYPE_PROPERTY:
                case PATCH_VALUE:
                case PATCH_LINK:
                case PATCH_FUNCTION_IMPORT:
                    request.setRequestHTTPMethod("PATCH");
                    break;

                case DELETE_ENTITY_TYPE:
                case DELETE_LINK:
                case DELETE_VALUE:
                case DELETE_MEDIA_ENTITY_VIA_VALUE:
                case DELETE_FUNCTION_IMPORT:
                case DELETE_STREAM_PROPERTY:
                    request.setRequestHTTPMethod("DELETE");
                    break;

                case ERR:
                case ENTITY_TYPE:
                case ENTITY_SET:
                case ENTITY_TYPE_PROPERTY:
                case COMPLEX_TYPE_PROPERTY:
                case COMPLEX_TYPE:
                case LINK:
                case LINKS:
                case MEDIA_STREAM:
                case VALUE:
                case COUNT_SET:
                case COUNT_SINGLE:
                case SERVICE_DOCUMENT:
                case METADATA_DOCUMENT:
                    request.setRequestHTTPMethod("GET");
                    break;

                // Reached only for a request type not listed above. The message names the
                // unmatched enum constant.
                default:
                    Assert.error(String.format(
                            ErrorCode.INVALID_REQUEST_TYPE.getMessage(), failure.getRequestType().name()));
                    break;
            }

            // Because each constructor sets at most one of the two, this else-if picks whichever
            // target exists.
            if (delegate != null) {
                delegate.updateFailedRequest(provider, request);
            } else if (operationStatusHandler != null) {
                operationStatusHandler.updateFailedRequest(provider, request);
            }
        }
    }

    @Override
    public void storeStateChanged(StoreState newState) {
        // This runs before the delegate check, so even a listener without a delegate records the
        // download. A null flag is skipped.
        if (newState == StoreState.FILE_DOWNLOADING && hasFileDownloading != null) {
            hasFileDownloading.set(true);
        }

        if (delegate != null) {
            // These defaults matter only if the default branch is taken. In that case the OPENING
            // code is logged and Closed is reported.
            OfflineODataStoreState offlineODataState = OfflineODataStoreState.Closed;
            boolean log = true;
            MessageCode code = MessageCode.STORE_STATE_OPENING;

            // ERR, CLOSED and OPEN clear the log variable. Those states are still logged at DEBUG
            // below, but are not forwarded to updateStoreState. Every other listed state is
            // forwarded.
            switch (newState) {
                case ERR:
                    code = MessageCode.STORE_STATE_ERROR;
                    offlineODataState = OfflineODataStoreState.Closed;
                    log = false;
                    break;
                case CLOSED:
                    code = MessageCode.STORE_STATE_CLOSED;
                    offlineODataState = OfflineODataStoreState.Closed;
                    log = false;
                    break;
                case INITIAL_COMMUNICATION:
                    code = MessageCode.STORE_STATE_INITIAL_COMMUNICATION;
                    offlineODataState = OfflineODataStoreState.InitialCommunication;
                    break;
                case INITIALIZING:
                    code = MessageCode.STORE_STATE_INITIALIZING;
                    offlineODataState = OfflineODataStoreState.Initializing;
                    break;
                case OPEN:
                    code = MessageCode.STORE_STATE_OPEN;
                    offlineODataState = OfflineODataStoreState.Open;
                    log = false;
                    break;
                case FILE_DOWNLOADING:
                    code = MessageCode.STORE_STATE_FILE_DOWNLOADING;
                    offlineODataState = OfflineODataStoreState.FileDownloading;
                    break;
                case SENDING_STORE:
                    code = MessageCode.STORE_STATE_SENDING;
                    offlineODataState = OfflineODataStoreState.SendingStore;
                    break;
                case DOWNLOADING:
                    code = MessageCode.STORE_STATE_DOWNLOADING;
                    offlineODataState = OfflineODataStoreState.Downloading;
                    break;
                case UPLOADING:
                    code = MessageCode.STORE_STATE_UPLOADING;
                    offlineODataState = OfflineODataStoreState.Uploading;
                    break;
                case OPENING:
                    code = MessageCode.STORE_STATE_OPENING;
                    offlineODataState = OfflineODataStoreState.Opening;
                    break;

                default:
                    Assert.error(String.format(
                            ErrorCode.INVALID_STORE_STATE.getMessage(), newState.name()));
                    break;
            }

            // Runs for every state change while a delegate is set, whether or not the state is
            // forwarded.
            OfflineODataLogger.log(ClientLogLevel.DEBUG, code);

            // Despite its name, log controls forwarding to the delegate, not logging.
            if (log) {
                delegate.updateStoreState(provider, offlineODataState);
            }
        }
    }

    @Override
    public void updateSyncProgress(ProgressStatus status) {
        // Only the delegate form handles sync progress. The handler form receives progress through
        // updateOperationProgress instead.
        if (delegate != null) {
            switch (status.getProgressState()) {

                // Flushing the request queue counts as upload progress, and REFRESH counts as
                // download progress. Both pass the received and sent byte counts.
                case FLUSH_REQUEST_QUEUE:
                    delegate.updateUploadProgress(provider,
                            new OfflineODataProgress(status.getBytesRecv(), status.getBytesSent()));
                    break;

                case REFRESH:
                    delegate.updateDownloadProgress(provider,
                            new OfflineODataProgress(status.getBytesRecv(), status.getBytesSent()));
                    break;

                case STORE_DOWNLOADING:
                    // A known positive file size selects file-download progress as bytes received
                    // out of the total, e.g. 2048 of 8192. A size of zero or less falls back to
                    // plain download progress.
                    if (status.getFileSize() > 0) {
                        delegate.updateFileDownloadProgress(provider, new OfflineODataFileDownloadProgress(status
                                .getBytesRecv(), status.getFileSize()));
                    } else {
                        delegate.updateDownloadProgress(provider,
                                new OfflineODataProgress(status.getBytesRecv(), status.getBytesSent()));
                    }
                    break;

                // Other progress states are dropped.
                default:
                    break;
            }
        }
    }

    @Override
    public void updateOperationProgress(OperationProgressStatus status) {
        // The operation and server communication callbacks apply only to the handler form and are
        // no-ops otherwise.
        if (operationStatusHandler == null) {
            return;
        }
        operationStatusHandler.updateOperationProgress(status);
    }

    @Override
    public void serverCommunicationStarted() {
        if (operationStatusHandler == null) {
            return;
        }
        operationStatusHandler.serverCommunicationStarted();
    }

    @Override
    public void serverCommunicationFinished() {
        if (operationStatusHandler == null) {
            return;
        }
        operationStatusHandler.serverCommunicationFinished();
    }
}
