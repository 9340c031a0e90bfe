package com.sap.cloud.mobile.odata.offline;
import com.sap.cloud.mobile.foundation.networking.PassportManager;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.QueryFormatter;
import com.sap.cloud.mobile.odata.RequestBatch;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.UpdateMode;
import com.sap.cloud.mobile.odata.core.AndroidSystem;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.offline.internal.CancellableOperation;
import com.sap.cloud.mobile.odata.offline.internal.Constant;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.ErrorHelper;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.OperationType;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.Method;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StoreInfo;

import java.io.File;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Offline capable ODataProvider implementation.
 * <p>
 * Instances of this class can be used in applications that rely on offline
 * access to the data they need.
 */
public class OfflineODataProvider implements DataServiceProvider, AutoCloseable {

    /**
     * Offline store.
     */
    private volatile Store store;

    /**
     * Offline service options.
     */
    private final AtomicReference<OfflineODataServiceOptions> serviceOptions = new AtomicReference<>(new OfflineODataServiceOptions());

    /**
     * Common lock for manipulating the store.
     */
    private final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);

    private static final String OPEN = "open";
    private static final String DOWNLOAD = "download";
    private static final String UPLOAD = "upload";

    /**
     * Creates a link deletion URL.
     *
     * @param sourceValue
     *         the source entity.
     * @param property
     *         the property for the link to be deleted.
     * @param targetValue
     *         the target entity of the link being deleted.
     * @param metadata
     *         the CSDL document for the service (i.e. metadata), used to provide
     *         context information on the service metadata.
     *
     * @return URL for deleting the link.
     *
     * @exception OfflineODataException
     *         if there are any failure.
     */
    private String createDeleteLinkURL(EntityValue sourceValue, Property property, EntityValue targetValue,
        CsdlDocument metadata) throws OfflineODataException
    {
        String deleteURL;

        // Collection-valued navigations need the target to say which member link to delete. A null
        // or undefined-type target is rejected before any edit link is resolved.
        if (property.getDataType().isList()) {
            // Collection-valued navigation: a target entity is required.
            if (targetValue == null || targetValue.getEntityType() == EntityType.undefined) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_TARGET_ENTITY_FOR_DELETE_LINK);
            }

            int version = metadata.getVersionCode();
            // A version code of 200 selects the v2 $links form. Every other version uses the
            // $ref?$id= form, which carries the full target edit link as the id.
            if (version == 200) {
                // OData v2 uses the $links endpoint with the target key appended.
                String uri2 = OfflineODataConverter.resolveEditLink(targetValue, metadata, store);
                // The key is taken from the first '(' after the last '/', so it ignores
                // parentheses in earlier segments. For ".../Orders(1)/Items(5)" the key is "(5)".
                // With no '/' it uses the first '(' in the whole link. If there is no '(' at all,
                // start is -1 and substring throws.
                int index = uri2.lastIndexOf('/');
                int start = (index == -1 ? uri2.indexOf('(') : uri2.indexOf('(', index));
                String key = uri2.substring(start, uri2.length());
                String uri1 = OfflineODataConverter.resolveEditLink(sourceValue, metadata, store);
                // For OData v2 the link is removed as source/$links/Nav(key), for example
                // "Customers(1)/$links/Orders(5)". The property name is percent-encoded, but the
                // key is appended as resolved.
                deleteURL = CharBuffer.join4(uri1, "/$links/", StringFunction.percentEncode(property.getName()), key);
            } else {
                // The $ref form needs no key extraction because the whole target edit link goes
                // into the $id query value.
                String uri1 = OfflineODataConverter.resolveEditLink(sourceValue, metadata, store);
                String uri2 = OfflineODataConverter.resolveEditLink(targetValue, metadata, store);
                deleteURL = CharBuffer.join5(uri1, "/", StringFunction.percentEncode(property.getName()), "/$ref?$id=", uri2);
            }
        } else {
            // Single-valued navigation property.
            String uri1 = OfflineODataConverter.resolveEditLink(sourceValue, metadata, store);
            // For a single-valued navigation no target is needed, so targetValue may be null here.
            deleteURL = getLinksURL(metadata, uri1, property.getName());
        }

        return deleteURL;
    }

    /**
     * Gets a query URL.
     *
     * @param query
     *         query instance.
     * @param metadata
     *         metadata.
     *
     * @return query URL.
     */
    private String getQueryURL(DataQuery query, CsdlDocument metadata) {
        // The query is checked before formatting so an invalid query fails here, not inside the
        // formatter.
        query.check();
        return QueryFormatter.format(query, OfflineODataConverter.getDataContext(metadata, query.getEntitySet()));
    }

    /**
     * Initializes an request to be a PUT/PATCH request depending on the service options and update mode.
     *
     * @param requestSingle
     *         the request.
     * @param url
     *         the request URL.
     * @param options
     *         the request options to honor, may be null.
     */
    private void initUpdateMethod(RequestSingle requestSingle, String url, RequestOptions options) {
        // PATCH is used only when the service supports it and the caller did not ask for REPLACE.
        // Null options count as not REPLACE, so they give PATCH when it is supported.
        if (serviceOptions.get().getSupportsPatch() &&
            (options == null || options.getUpdateMode() != UpdateMode.REPLACE)
        ) {
            requestSingle.init(url, Method.PATCH);
        } else {
            // default is PUT.
            requestSingle.init(url, Method.PUT);
        }
    }

    /**
     * Checks if the operation is cancelled.
     *
     * @param operationOn
     *         the type of operation (open/download/upload).
     * @param operation
     *         the {@link CancellableOperation} operation.
     * @exception OfflineODataException
     *          if the operation was cancelled.
     */
    private void checkIfOperationCancelled(OperationType operationOn, CancellableOperation operation) throws OfflineODataException {
        if ((operation != null) && operation.isCancelled()) {
            // An OperationType outside these three cases throws nothing, so the method returns
            // normally even when the operation is cancelled.
            switch (operationOn) {
                case OPEN:
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, OPEN);
                case DOWNLOAD:
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, DOWNLOAD);
                case UPLOAD:
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, UPLOAD);
            }
        }
    }

    /**
     * Error handling strategy for retry of a failed operation.
     *
     * @param type
     *         the type of operation.
     * @param error
     *         the error associated with the operation.
     * @param authRetry1
     *         whether an authentication retry has already been done; set to true when a retry is started.
     * @param operation
     *         the {@link CancellableOperation} operation.
     * @return <b>true</b> if the operation should be re-executed, <b>false</b> on success
     * @exception OfflineODataException
     *         if the error can't be retried or the retry already failed.
     */
    private boolean shouldRetryOnError(OperationType type, LODataError error, AtomicBoolean authRetry1, CancellableOperation operation)
        throws OfflineODataException
    {
        // An OK error ends the retry loop in retry() normally.
        if (error.isOK()) return false;  // Don't retry success

        // An auth retry happens only once per retry() call. Once authRetry1 is true, even a
        // retryable auth error falls through and is thrown.
        if (ErrorCode.getByCode(error.getErrorCode()).getAuthRetry() && !authRetry1.get()) {
            // Check if the operation was cancelled before retrying.
            checkIfOperationCancelled(type, operation);

            // Reload the authentication stream parameters before retrying.
            loadAuthStreamParams(true, operation);

            // Reset the error so the retry starts clean.
            error.clear();
            authRetry1.set(true); // Allow only one retry

            return true;
        }

        // If this retry also failed, or it was not an auth error then fail
        throw OfflineODataConverter.createOfflineODataException(error);
    }

    /**
     * Performs the given operation and retries it once if the error allows an authentication retry.
     *
     * @param type
     *         the type of operation.
     * @param operation
     *         the operation that needs to be executed possibly more than once.
     * @param cancellableOperation
     *         the {@link CancellableOperation} operation.
     * @param error
     *         the Error Instance
     */
    private void retry(OperationType type, OperationToRetry operation, CancellableOperation cancellableOperation, LODataError error)
        throws OfflineODataException
    {
        // A fresh flag per call means each retry() call gets its own single auth retry, and calls
        // never share retry state.
        final AtomicBoolean authRetry = new AtomicBoolean(false);
        // Cancellation is checked before every attempt, including the repeated one, so a cancel
        // during the first attempt stops the retry.
        do {
            checkIfOperationCancelled(type, cancellableOperation);
            operation.execute(this, error);
        } while (shouldRetryOnError(type, error, authRetry, cancellableOperation));
    }

    private boolean hasRemoveAfterUpload(HttpHeaders headers, RequestOptions options) {
        boolean removeAfterUpload = false;

        // A header set to true wins; otherwise the request options decide.
        if (headers != null && headers.has("OfflineOData.RemoveAfterUpload")
            && Boolean.parseBoolean(headers.get("OfflineOData.RemoveAfterUpload"))) {
            removeAfterUpload = true;
        } else {
            if (options instanceof OfflineODataRequestOptions) {
                OfflineODataRequestOptions offlineOptions = (OfflineODataRequestOptions) options;
                if (offlineOptions.isRemoveCreatedEntityAfterUpload()) {
                    removeAfterUpload = true;
                }
            }
        }

        return removeAfterUpload;
    }

    private void pouplateRequestSingleOfPatchEntity(RequestSingle requestSingle, // out parameter
                                                    HttpHeaders headers,
                                                    RequestOptions options)
        throws OfflineODataException
    {
        pouplateRequestSingleOfPatchEntity(requestSingle, headers, options, null, null);
    }

    private void pouplateRequestSingleOfPatchEntity(RequestSingle requestSingle, // out parameter
                                                    HttpHeaders headers,
                                                    RequestOptions options,
                                                    Set<String> idSet, // <GeneratedID>
                                                    String pId)
        throws OfflineODataException
    {
        // SendEmptyPatch is added only for PATCH. A PUT already replaces the whole entity, so the
        // flag applies only to PATCH.
        if (options != null && options.getSendEmptyUpdate() && requestSingle.getMethod() == Method.PATCH) {
            setRequestHeader(requestSingle, headers, "OfflineOData.SendEmptyPatch", Constant.TRUE);
        }
        populateRequestSingle(requestSingle, headers, options, null, idSet, pId);
    }

    private void pouplateRequestSingleOfCreateEntity(RequestSingle requestSingle, // out parameter
                                                     EntityValue entity,
                                                     HttpHeaders headers,
                                                     RequestOptions options)
        throws OfflineODataException
    {
        pouplateRequestSingleOfCreateEntity(requestSingle, entity, headers, options, null, null);
    }

    private CharSequence autoGeneratedID(String pID, EntityValue entity) {
        // Builds an ID from the prefix and the entity's edit link
        StringBuilder auto_TransID = new StringBuilder(pID);
        auto_TransID.append(entity.getEditLink());
        return auto_TransID;
    }

    /**
     * This registers the generated ID of a created entity so later requests in the same batch can
     * refer to it. The same ID may be added twice, once per option, and the set keeps one copy.
     */
    private void generateIDforAutoGenID(Set<String> idSet, RequestOptions options, CharSequence auto_ID) {
        if (options instanceof OfflineODataRequestOptions) {
            OfflineODataRequestOptions offlineOptions = (OfflineODataRequestOptions) options;
            OfflineODataRequestOptions.TransactionID transactionID = offlineOptions.getTransactionID();
            if ((transactionID != null) &&
                (transactionID.getTransactionIDType() == OfflineODataRequestOptions.TransactionIDType.UseGeneratedIDForTransactionID))
            {
                // Add auto_ID into IDSet
                idSet.add(auto_ID.toString());
            }

            OfflineODataRequestOptions.UploadCategory uploadCategory = offlineOptions.getUploadCategory();
            if ((uploadCategory != null) &&
                (uploadCategory.getUploadCategoryType() == OfflineODataRequestOptions.UploadCategoryType.UseGeneratedIDForUploadCategory))
            {
                // Add auto_ID into IDSet
                idSet.add(auto_ID.toString());
            }
        }
    }

    private void pouplateRequestSingleOfCreateEntity(RequestSingle requestSingle, // out parameter
                                                     EntityValue entity,
                                                     HttpHeaders headers,
                                                     RequestOptions options,
                                                     Set<String> idSet, // <GeneratedID>
                                                     String pId)
        throws OfflineODataException
    {
        if (options instanceof OfflineODataRequestOptions) {
            OfflineODataRequestOptions offlineOptions = (OfflineODataRequestOptions) options;
            if (offlineOptions.isRemoveCreatedEntityAfterUpload()) {
                setRequestHeader(requestSingle, headers, "OfflineOData.RemoveAfterUpload", Constant.TRUE);
            }
        }
        populateRequestSingle(requestSingle, headers, options, entity, idSet, pId);
    }

    private void populateRequestSingle(RequestSingle requestSingle, HttpHeaders headers, RequestOptions options)
        throws OfflineODataException
    {
        populateRequestSingle(requestSingle, headers, options, null, null, null);
    }

    private void populateRequestSingle(RequestSingle requestSingle, HttpHeaders headers, RequestOptions options,
                                       Set<String> idSet, String pId) throws OfflineODataException
    {
        populateRequestSingle(requestSingle, headers, options, null, idSet, pId);
    }

    private void populateRequestSingle(RequestSingle requestSingle,
                                       HttpHeaders headers,
                                       RequestOptions options,
                                       EntityValue entity,
                                       Set<String> idSet, // <GeneratedID>
                                       String pId)
        throws OfflineODataException
    {
        // Set headers with error checking
        try (ErrorHelper helper = ErrorHelper.create()) {
            LODataError error = helper.getError();

            // Set OfflineODataRequest options as headers, if they were passed.
            if (options instanceof OfflineODataRequestOptions) {
                // Option-derived headers are set before the explicit header loop. setRequestHeader
                // skips keys already in headers, so each key comes from only one of the two
                // sources.
                populateRequestSingle(requestSingle, headers, (OfflineODataRequestOptions) options, entity, idSet, pId);
            }

            // Set header parameters
            if (headers != null) {
                // The loop iterates a concurrent view of the headers, so the map can change during
                // iteration without a ConcurrentModificationException.
                for (StringMap.Entry nextHeader : headers.concurrent().entries()) {
                    requestSingle.setHeader(nextHeader.getKey(), nextHeader.getValue(), error);
                    // The error is checked after each header, so the first failing header stops
                    // the loop and later headers are not set.
                    OfflineODataConverter.checkErrorOrThrowException(error);
                }
            }
        }
    }

    private void populateRequestSingle(RequestSingle requestSingle, HttpHeaders headers, OfflineODataRequestOptions options,
                                       EntityValue entity, Set<String> idSet, String pId) throws OfflineODataException {
        // Accept non-mergeable entities, if requested.
        if (options.isUnmodifiableRequest()) {
            setRequestHeader(requestSingle, headers, "OfflineOData.NonMergeable", Constant.TRUE);
        }

        // Honor custom header format template
        String headerFormatTemplate = options.getCustomHeaderFormatTemplate();
        if (headerFormatTemplate != null) {
            setRequestHeader(requestSingle, headers, "OfflineOData.HeaderFormat", headerFormatTemplate);
        }

        // Honor any custom tag specified by client.
        String customTag = options.getCustomTag();
        if (customTag != null) {
            requestSingle.setCustomTag(customTag);
        }

        // Add the transaction ID (if specified, and if not already given in the headers).
        if ((headers == null || !headers.has("OfflineOData.TransactionID")) && options.getTransactionID() != null) {
            LODataError error;
            try (ErrorHelper helper = ErrorHelper.create()) {
                error = helper.getError();

                switch (options.getTransactionID().getTransactionIDType()) {
                    case StringLiteral:
                        requestSingle.setHeader("OfflineOData.TransactionID",
                            options.getTransactionID().getStringLiteral(), error);
                        break;
                    case EntityValue:
                        populateEntityTransactionID(requestSingle, options, idSet, pId);
                        break;
                    case UseGeneratedIDForTransactionID:
                        // Check EntityValue which is not null.
                        if (entity == null) {
                            throw OfflineODataConverter.createOfflineODataException(
                                ErrorCode.INVALID_REQUEST_FOR_GENERATE_TRANSACTION_ID);
                        }
                        // With no ID set, the bare NewID marker is sent. With a set, the marker is
                        // suffixed with pId plus the entity edit link so other requests can refer
                        // to it.
                        if (idSet == null) {
                            requestSingle.setHeader("OfflineOData.TransactionID", "OfflineOData.NewID", error);
                        } else {
                            requestSingle.setHeader("OfflineOData.TransactionID",
                                "OfflineOData.NewID" + autoGeneratedID(pId, entity),
                                error);
                        }
                        break;
                }
                OfflineODataConverter.checkErrorOrThrowException(error);
            }
        }

        // Add the upload category (if specified, and if not already given in the headers).
        if ((headers == null || !headers.has("OfflineOData.UploadCategory")) && options.getUploadCategory() != null) {
            LODataError error;
            try (ErrorHelper helper = ErrorHelper.create()) {
                error = helper.getError();

                switch (options.getUploadCategory().getUploadCategoryType()) {
                    case StringLiteral:
                        requestSingle.setHeader("OfflineOData.UploadCategory",
                            options.getUploadCategory().getStringLiteral(), error);
                        break;
                    case EntityValue:
                        populateEntityUploadCategory(requestSingle, options, idSet, pId);
                        break;
                    case UseGeneratedIDForUploadCategory:
                        // Check EntityValue which is not null.
                        if (entity == null) {
                            throw OfflineODataConverter.createOfflineODataException(
                                ErrorCode.INVALID_REQUEST_FOR_GENERATE_UPLOAD_CATEGORY);
                        }
                        // This is the same generated-ID scheme as the transaction ID, using the
                        // same pId-plus-edit-link suffix.
                        if (idSet == null) {
                            requestSingle.setHeader("OfflineOData.UploadCategory", "OfflineOData.NewID", error);
                        } else {
                            requestSingle.setHeader("OfflineOData.UploadCategory",
                                "OfflineOData.NewID" + autoGeneratedID(pId, entity),
                                error);
                        }
                        break;
                }
                OfflineODataConverter.checkErrorOrThrowException(error);
            }
        }
    }

    private void populateEntityUploadCategory(RequestSingle requestSingle, OfflineODataRequestOptions options,
                                              Set<String> idSet, String pId) throws OfflineODataException
    {
        // The read lock keeps the store open while metadata and the leading-slash setting are
        // read. It is released in finally even if a check throws.
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            LODataError error = helper.getError();
            CsdlDocument metadata = checkOpenAndGetMetadata();

            // Entity that provides the upload category.
            EntityValue entity = options.getUploadCategory().getEntityValue();

            // Check entity, if:
            // a. entity id is new, check it is generated id.
            // b. entity id is not new, set it into headers.
            if (entity.isNew() && idSet == null) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.UPLOAD_CATEGORY_FROM_NEW_ENTITY);
            }

            // A persisted entity supplies its real ID. A new entity can only be referenced through
            // a generated ID that an earlier create in this batch placed in idSet.
            if (!entity.isNew()) {
                requestSingle.setHeader("OfflineOData.UploadCategory", getEntityIDForHeader(entity, metadata), error);
            } else {
                String auto_ID = autoGeneratedID(pId, entity).toString();
                if (idSet != null && idSet.contains(auto_ID)) {
                    // References use a leading "$" on the marker, unlike the "OfflineOData.NewID"
                    // form sent by the creating request.
                    requestSingle.setHeader("OfflineOData.UploadCategory", "$OfflineOData.NewID" + auto_ID, error);
                } else {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_UPLOAD_CATEGORY_ASSOCIATED);
                }
            }

            OfflineODataConverter.checkErrorOrThrowException(error);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    private void populateEntityTransactionID(RequestSingle requestSingle, OfflineODataRequestOptions options,
                                             Set<String> idSet, String pId) throws OfflineODataException
    {
        storeLock.readLock().lock();
        try (ErrorHelper helper = ErrorHelper.create()) {
            LODataError error = helper.getError();
            CsdlDocument metadata = checkOpenAndGetMetadata();

            // Entity that provides the transaction ID.
            EntityValue entity = options.getTransactionID().getEntityValue();

            // Check entity, if:
            // entity id is new, check it is generated id.
            // entity id is not new, set it into headers.
            if (entity.isNew() && idSet == null) {
                throw OfflineODataConverter.createOfflineODataException(ErrorCode.TRANSACTION_ID_FROM_NEW_ENTITY);
            }

            if (!entity.isNew()) {
                // Add entity.
                requestSingle.setHeader("OfflineOData.TransactionID", getEntityIDForHeader(entity, metadata), error);
            } else {
                // Add auto generated entity.
                String auto_ID = autoGeneratedID(pId, entity).toString();
                // idSet cannot be null here, because the earlier check already threw for a new
                // entity with no set.
                if (idSet.contains(auto_ID)) {
                    requestSingle.setHeader("OfflineOData.TransactionID", "$OfflineOData.NewID" + auto_ID, error);
                } else {
                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_TRANSACTION_ID_ASSOCIATED);
                }
            }

            OfflineODataConverter.checkErrorOrThrowException(error);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    private void populateRequestBatch(com.sap.smp.client.odata.offline.lodata.RequestBatch lodataBatch, HttpHeaders headers)
        throws OfflineODataException
    {
        // Set headers with error checking
        if (headers != null) {
            try (ErrorHelper helper = ErrorHelper.create()) {
                LODataError error = helper.getError();
                for (StringMap.Entry nextHeader : headers.concurrent().entries()) {
                    lodataBatch.setHeader(nextHeader.getKey(), nextHeader.getValue(), error);
                    OfflineODataConverter.checkErrorOrThrowException(error);
                }
            }
        }
    }


    private String getEntityIDForHeader(EntityValue entity, CsdlDocument metadata) throws OfflineODataException {
        if (entity.getEntityID() != null) {
            String result = entity.getEntityID();
            // A placeholder id gets a leading slash only if the store requires one.
            if (result.contains("lodata_sys_eid")) {
                if (result.startsWith("/")) {
                    if (!store.getRequiresLeadingSlash()) {
                        result = result.substring(1);
                    }
                } else {
                    if (store.getRequiresLeadingSlash()) {
                        result = "/" + result;
                    }
                }
            }
            return result;
        } else {
            // Any failure while resolving the edit link is reported as one fixed error code, and
            // the original exception is dropped.
            try {
                return OfflineODataConverter.resolveEditLink(entity, metadata, store);
            } catch (Exception e) {
                throw OfflineODataConverter.createOfflineODataException(
                    ErrorCode.COULD_NOT_DETERMINE_ENTITY_ID_FOR_TRANSACTION_ID);
            }
        }
    }

    private void setETagHeader(String entityTag, HttpHeaders headers, RequestSingle requestSingle)
        throws OfflineODataException
    {
        if (entityTag != null) {
            setRequestHeader(requestSingle, headers, "If-Match", entityTag);
        }
    }

    private void setRequestHeader(RequestSingle requestSingle, HttpHeaders headers, String key, String value)
        throws OfflineODataException
    {
        // A header is added only when a headers map is given and that map lacks the key, so
        // explicit caller headers always win. With null headers nothing is added at all, which
        // also silently drops the If-Match, NonMergeable and similar flags.
        if (headers != null && !headers.has(key)) {
            try (ErrorHelper helper = ErrorHelper.create()) {
                LODataError error = helper.getError();
                requestSingle.setHeader(key, value, error);
                OfflineODataConverter.checkErrorOrThrowException(error);
            }
        }
    }

    /**
     * Cancel all of a ConcurrentHashMap of CancellableOperation.
     *
     * @param concurrentMap to process.
     * @return true if any operation was cancelled.
     */
    private boolean cancelAll(ConcurrentHashMap<Long, CancellableOperation> concurrentMap) {
        boolean result = false;
        // The result is true if the map had any entries when iterated, not whether any operation
        // was actually running. Operations stay in the map, so removing them is left to the
        // caller.
        for (CancellableOperation operation : concurrentMap.values()) {
            operation.cancel();
            result = true;
        }
        return result;
    }

    private static void setupStoreInfo(URL baseURL, StoreInfo storeInfo) {
        // A null base URL falls back to the app files directory, which needs an Android context to
        // be available.
        if (baseURL == null) {
            // Default to the application's files directory
            storeInfo.setStorePath(AndroidSystem.getRequiredContext().getFilesDir().toString());
        } else {
            StringBuilder path = new StringBuilder("");
            // The host becomes the first path segment, so a file URL with host "data" and file
            // "/stores/" gives "/data/stores" as the store path.
            if (!baseURL.getHost().isEmpty()) {
                path.append("/").append(baseURL.getHost());
            }

            path.append(baseURL.getFile());

            // Trailing-separator check: only one separator is stripped. A path that is exactly "/"
            // becomes an empty store path. A URL with an empty host and an empty file leaves the
            // builder empty, so charAt(-1) throws StringIndexOutOfBoundsException.
            if (path.charAt(path.length() - 1) == File.separatorChar) {
                storeInfo.setStorePath(path.substring(0, path.length() - 1));
            } else {
                storeInfo.setStorePath(path.toString());
            }
        }
    }

    /**
     * Gets the custom passport header.
     *
     * @return the custom passport header.
     */
    private String getPassportHeader() throws OfflineODataException {
        // The passport value is sent twice, once under its plain name and once with the lodata_
        // prefix. The two custom_header entries are separated by ';'.
        String passportHeader =
            String.format("custom_header='%s:%s';", "SAP-PASSPORT", PassportManager.INSTANCE.getPassportHeader());

        String prependedPassportHeader =
            String.format("custom_header='lodata_%s:%s';", "SAP-PASSPORT", PassportManager.INSTANCE.getPassportHeader());

        // PassportManager is read twice, so the two headers may differ if the passport changes
        // between the calls.
        return passportHeader + prependedPassportHeader;
    }

    /**
     * Interface to be implemented by Operations that need to retry on error.
     */
    private interface OperationToRetry {
        /**
         * Implementations report failure through the error argument so shouldRetryOnError can
         * inspect it. They may run twice, so they must tolerate being repeated.
         */
        void execute(OfflineODataProvider provider, LODataError error) throws OfflineODataException;
    }
}
