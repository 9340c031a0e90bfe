package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.ChangedLink;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataServiceException;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.ParameterList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.QueryResult;
import com.sap.cloud.mobile.odata.RequestBatch;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.ErrorHelper;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataConverter;
import com.sap.cloud.mobile.odata.offline.internal.RequestBatchHelper;
import com.sap.smp.client.odata.offline.lodata.Action;
import com.sap.smp.client.odata.offline.lodata.BatchItemType;
import com.sap.smp.client.odata.offline.lodata.ChangeSet;
import com.sap.smp.client.odata.offline.lodata.EntityTypeResult;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.Method;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.ResponseBatchItem;
import com.sap.smp.client.odata.offline.lodata.ResponseType;
import com.sap.smp.client.odata.offline.lodata.Store;
import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * OfflineODataProvider is a {@link DataServiceProvider} backed by a local offline store.
 */
public class OfflineODataProvider implements DataServiceProvider, AutoCloseable {

    private volatile Store store;
    private final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);

    /**
     * Allows an application to process a {@link RequestBatch}.
     *
     * @param batch a list containing the OData requests which will be processed.
     * @param requestHeaders request headers applied when processing the batch
     * @param requestOptions request options
     */
    @Override
    public void processBatch (
        RequestBatch batch,
        HttpHeaders requestHeaders,
        RequestOptions requestOptions
    ) {
        try {
            // An empty batch returns before the lock is taken, so the finally block never unlocks
            // a lock that was not acquired.
            if (batch.size() == 0) return;
            try {
                // Hold the read lock on the store while the batch is processed.
                storeLock.readLock().lock();
                int batchIndex;
                int changeSetIndex;
                com.sap.smp.client.odata.offline.lodata.RequestBatch lodataRequestBatch; // Batch of OData requests
                com.sap.smp.client.odata.offline.lodata.ResponseBatch responseBatch; // Batch of responses
                final HashSet<String> uniqueIDs = new HashSet<>();

                try (RequestBatchHelper helper = RequestBatchHelper.create()) {
                    lodataRequestBatch = helper.getRequestBatch();
                    // Ensure metadata is loaded and get it if so.
                    CsdlDocument csdlDocument = checkOpenAndGetMetadata();

                    // Subrequest number, used for associating the subrequests that contained in batch
                    int contentId = 0;

                    // Pre-process the requests ...
                    for (batchIndex = 0; batchIndex < batch.size(); batchIndex++) {

                        if (batch.isChangeSet(batchIndex)) {
                            com.sap.cloud.mobile.odata.ChangeSet sourceChangeSet = batch.getChangeSet(batchIndex);
                            ChangeSet targetChangeSet = lodataRequestBatch.createChangeSet();

                            for (int index = 0; index < sourceChangeSet.size(); index++) {
                                RequestSingle r = targetChangeSet.createOperation();
                                // Content IDs count across the whole batch, not per change set, so
                                // every subrequest gets a distinct number starting at 1; the first
                                // created entity is referenced as "$1".
                                contentId++;
                                HttpHeaders requestHeaderForRequest = sourceChangeSet.getHeaders(index);
                                RequestOptions requestOptionForRequest = sourceChangeSet.getOptions(index);
                                String batchId = String.valueOf(batchIndex + 1);

                                // handle different type of request defined in sub request item.
                                if (sourceChangeSet.isEntity(index)) {
                                    EntityValue ev = sourceChangeSet.getEntity(index);
                                    String etag = ev.getEntityTag();

                                    HttpHeaders contentIDHeaders;
                                    // The caller's headers are copied so that replacing Content-ID
                                    // does not change the headers stored in the change set.
                                    contentIDHeaders = requestHeaderForRequest.copy();
                                    contentIDHeaders.delete("Content-ID");
                                    setRequestHeader(r, contentIDHeaders, "Content-ID", String.valueOf(contentId));

                                    if (ev.isDeleted()) {
                                        String path = OfflineODataConverter.resolveEditLink(ev, csdlDocument, store);
                                        r.init(path, Method.DEL);
                                        setETagHeader(etag, contentIDHeaders, r);
                                        populateRequestSingle(r, contentIDHeaders, requestOptionForRequest, uniqueIDs, batchId);
                                    } else {
                                        if (ev.isCreated()) {
                                            String oDataContentID = "$" + contentId;
                                            EntityType entityType = ev.getEntityType();
                                            // The edit link becomes a "$n" reference so that later
                                            // requests in the same batch can address the entity
                                            // before the server assigns its key.
                                            ev.setEditLink(oDataContentID);

                                            // Generate unique IDs for auto-generated ID properties.
                                            generateIDforAutoGenID(uniqueIDs, requestOptionForRequest, autoGeneratedID(batchId, ev));

                                            // Resolve the entity unless it is contained in its parent.
                                            boolean hasParent = ev.getParentEntity() != null;
                                            // A contained entity is addressed through its parent,
                                            // so it is resolved only when it has no parent or the
                                            // parent property is not a containment.
                                            boolean hasContainsTarget = hasParent && ev.getParentProperty() != null
                                                && ev.getParentProperty().getContainsTarget();
                                            if (!hasParent || !hasContainsTarget) {
                                                csdlDocument.resolveEntity(ev);
                                            }

                                            r.init(getCreateURL(ev, csdlDocument), Method.POST);
                                            pouplateRequestSingleOfCreateEntity(r, ev, contentIDHeaders, requestOptionForRequest, uniqueIDs, batchId);

                                            if (entityType.isMedia()) {
                                                StreamLink link = ev.getMediaStream();
                                                ByteStream stream = ByteStream.fromBinary(link.getInlineData())
                                                        .withType(link.getMediaType());
                                                String mType = populateMediaType(ev, link, stream, contentIDHeaders);
                                                r.setClientOnly(ev.getEntitySet().isClientOnly());
                                                populateStreamWrite(r, stream);
                                                setRequestHeader(r, contentIDHeaders, "Content-Type", mType);

                                                // If other properties are set, the entity is also queued as an update.
                                                if (hasOptionalPropertiesForCreateMediaInChangeSet(ev)) {
                                                    // The entity is marked as no longer created and
                                                    // queued again as an update in the same change set,
                                                    // so the extra properties are sent by a later
                                                    // request after the media is created.
                                                    ev.setCreated(false);
                                                    contentIDHeaders.delete("Content-ID");
                                                    // Unconditional match.
                                                    contentIDHeaders.set("If-Match", "*");
                                                    sourceChangeSet.updateEntity(ev, contentIDHeaders, requestOptionForRequest);
                                                }
                                                // Skips setting the entity payload below; the media
                                                // create carries only the stream.
                                                continue;
                                            }
                                        } else {
                                            // An entity reaching this branch must be updated,
                                            // since created and deleted entities were handled
                                            // above.
                                            Assert.isTrue(ev.isUpdated(), ErrorCode.INVALID_ENTITY_OPERATION.getMessage());
                                            initUpdateMethod(r, OfflineODataConverter.resolveEditLink(ev, csdlDocument, store), requestOptionForRequest);
                                            setETagHeader(etag, contentIDHeaders, r);
                                            pouplateRequestSingleOfPatchEntity(r, contentIDHeaders, requestOptionForRequest, uniqueIDs, batchId);
                                        }

                                        // ev.isCreated() is false for updates, so only modified
                                        // properties are sent for a PATCH.
                                        r.setEntityPayload(OfflineODataConverter.createModifiedETypeInstanceFromEntityValue(ev, ev.isCreated(), r, store, csdlDocument, false));
                                    }
                                } else if (sourceChangeSet.isAction(index)) {
                                    DataQuery dataQuery = sourceChangeSet.getAction(index);
                                    String qUrl = getQueryURL(dataQuery, csdlDocument);
                                    Method m = Method.NOT_SET;
                                    int httpMethodErrorCode;

                                    String HTTPMethod = dataQuery.getMethodCall().getMethod().getHttpMethod();
                                    // MERGE maps to PATCH. An unknown method leaves m as
                                    // Method.NOT_SET.
                                    switch (HTTPMethod) {
                                        case "GET":    httpMethodErrorCode = 0; break;
                                        case "POST":   httpMethodErrorCode = 1; break;
                                        case "PUT":    httpMethodErrorCode = 2; break;
                                        case "PATCH":  httpMethodErrorCode = 3; break;
                                        case "MERGE":  httpMethodErrorCode = 4; break;
                                        case "DELETE": httpMethodErrorCode = 5; break;
                                        default:       httpMethodErrorCode =-1; break;
                                    }

                                    switch (httpMethodErrorCode) {
                                        case 0: m = Method.GET;break;
                                        case 1: m = Method.POST;break;
                                        case 2: m = Method.PUT;break;
                                        case 3: m = Method.PATCH;break;
                                        case 4: m = Method.PATCH;break;
                                        case 5: m = Method.DEL;break;
                                    }

                                    // Version codes below 400 are treated as OData V2/V3, where
                                    // the action is sent as a plain request to its URL with any
                                    // HTTP method.
                                    if (csdlDocument.getVersionCode() < 400) {
                                        r.init(qUrl, m);
                                        populateRequestSingle(r, requestHeaderForRequest, requestOptionForRequest, uniqueIDs, batchId);
                                        continue;
                                    } else {
                                        // In OData V4 an action must be invoked with POST; any
                                        // other method is rejected.
                                        if (m != Method.POST) {
                                            throw OfflineODataConverter.createOfflineODataException(ErrorCode.INVALID_HTTP_METHOD_FOR_ACTION_V4);
                                        }

                                        try (ErrorHelper errorHelper = ErrorHelper.create()) {
                                            DataMethod dm = dataQuery.getMethodCall().getMethod();
                                            ParameterList parameters = dataQuery.getMethodCall().getParameters();
                                            LODataError error = errorHelper.getError();
                                            String oDataActionName = dm.getResourcePath();

                                            // For a bound action the first parameter is the binding entity, which is
                                            // loaded into the query and removed from the parameters.
                                            if (dm.isBound() && parameters.length() == 0) {
                                                throw OfflineODataConverter.createOfflineODataException(ErrorCode.MISSING_PAYLOAD);
                                            } else if (dm.isBound() && parameters.length() != 0) {
                                                DataValue instance = parameters.first().getValue();

                                                if (!(instance instanceof EntityValue)) {
                                                    throw OfflineODataConverter.createOfflineODataException(ErrorCode.BINDING_PARAMETER_TYPE_NOT_SUPPORTED);
                                                }

                                                dataQuery.load((EntityValue) instance);
                                                // The binding entity is dropped from the parameters,
                                                // so only the remaining parameters are converted
                                                // into the payload below.
                                                dm.setParameters(parameters.slice(1));

                                                // The URL now includes the binding entity's path, so
                                                // it replaces the plain resource path used for
                                                // unbound actions.
                                                String uri = getQueryURL(dataQuery, csdlDocument);
                                                oDataActionName = uri;
                                            }

                                            Action action = store.actionFromURL(oDataActionName, error);
                                            // An error from resolving the action is passed on for
                                            // checking; a null action with no error just means no
                                            // parameter payload is set.
                                            if (!error.isOK()) {
                                                OfflineODataConverter.checkErrorOrThrowException(error);
                                            }

                                            r.init(oDataActionName, m);
                                            if (action != null) {
                                                r.setParameterInstancesPayload(OfflineODataConverter.convertParameterList(action, parameters, store, r, csdlDocument));
                                            }

                                            populateRequestSingle(r, requestHeaderForRequest, requestOptionForRequest, uniqueIDs, batchId);
                                        }
                                    }
                                } else {
                                    ChangedLink sourceChangeSetLink = sourceChangeSet.getLink(index);
                                    EntityValue sourceEntity = sourceChangeSetLink.getSource();
                                    Property property = sourceChangeSetLink.getSourceProperty();

                                    if (property.isStream()) {
                                        String resourcePath = null;
                                        String etag = null;
                                        StreamLink link = sourceEntity.getStreamLink(property);
                                        if (sourceChangeSetLink.isDeleted()) {
                                            // Delete the stream
                                            if (null != link) {
                                                // The edit link takes precedence over the read path
                                                // when both exist.
                                                resourcePath = link.getEditLink() != null ? link.getEditLink() : link.getValuePath();
                                                etag = link.getEntityTag();
                                            }

                                            if (resourcePath == null) {
                                                throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_EDIT_LINK_FOR_DELETE_STREAM);
                                            }

                                            // Store paths are relative, so a leading slash is
                                            // removed.
                                            if (resourcePath.startsWith("/")) {
                                                resourcePath = resourcePath.substring(1);
                                            }

                                            // Without a known tag, "*" is used so the delete is
                                            // unconditional; with no link the tag stays null.
                                            if (etag == null && null != link) {
                                                etag = "*";
                                            }

                                            // delete the stream
                                            r.init(resourcePath, Method.DEL);
                                            // The batch-level headers are used here, not the
                                            // per-request headers.
                                            setETagHeader(etag, requestHeaders, r);
                                        } else {
                                            ByteStream stream = ByteStream.fromBinary(link.getInlineData())
                                                    .withType(link.getMediaType());
                                            String mType = populateMediaType(sourceEntity, link, stream, requestHeaders);

                                            // An ETag on the stream itself takes precedence over
                                            // the link's ETag.
                                            etag = stream.getEntityTag();
                                            if (null != link) {
                                                resourcePath = link.getEditLink() != null ? link.getEditLink() : link.getValuePath();
                                                if (etag == null) {
                                                    etag = link.getEntityTag();
                                                }
                                            }

                                            if (resourcePath == null) {
                                                // The entity's own media stream is written through
                                                // "/$value"; a named stream property through its
                                                // percent-encoded name.
                                                if (sourceEntity.getEntityType().isMedia() && link.equals(sourceEntity.getMediaStream())) {
                                                    resourcePath = CharBuffer.join2(OfflineODataConverter.resolveEditLink(sourceEntity, csdlDocument, store), "/$value");
                                                } else {
                                                    resourcePath = CharBuffer.join3(OfflineODataConverter.resolveEditLink(sourceEntity, csdlDocument, store), "/", StringFunction.percentEncode(link.getStreamProperty().getName()));
                                                }
                                            }
                                            if (resourcePath == null) {
                                                throw OfflineODataConverter.createOfflineODataException(ErrorCode.NO_EDIT_LINK_FOR_UPLOAD_STREAM);
                                            }

                                            if (resourcePath.startsWith("/")) {
                                                resourcePath = resourcePath.substring(1);
                                            }

                                            if (etag == null && null!= link) {
                                                etag = "*";
                                            }

                                            // update the stream
                                            r.init(resourcePath, Method.PUT);
                                            setETagHeader(etag, requestHeaders, r);
                                            r.setClientOnly(sourceEntity.getEntitySet().isClientOnly());
                                            populateStreamWrite(r, stream);
                                            setRequestHeader(r, requestHeaders, "Content-Type", mType);
                                        }
                                    } else {
                                        if (sourceChangeSetLink.isDeleted()) {
                                            String path = createDeleteLinkURL(sourceChangeSetLink.getSource(), sourceChangeSetLink.getSourceProperty(),
                                                    sourceChangeSetLink.getTarget(), csdlDocument);
                                            r.init(path, Method.DEL);
                                        } else {
                                            String path = getLinksURL(csdlDocument, OfflineODataConverter.resolveEditLink(sourceChangeSetLink.getSource(), csdlDocument, store),
                                                    sourceChangeSetLink.getSourceProperty().getName());
                                            if (sourceChangeSetLink.isCreated()) {
                                                r.init(path, Method.POST);
                                            } else { // Updated link
                                                Assert.isTrue(sourceChangeSetLink.isUpdated(), ErrorCode.INVALID_LINK_OPERATION.getMessage());
                                                r.init(path, Method.PUT);
                                            }

                                            String data = OfflineODataConverter.resolveEditLink(sourceChangeSetLink.getTarget(), csdlDocument, store);
                                            r.setLinkPayload(data);
                                        }
                                    }

                                    // Link and stream requests share this final population step;
                                    // entity and action requests return or finish earlier.
                                    populateRequestSingle(r, requestHeaderForRequest, requestOptionForRequest, uniqueIDs, batchId);
                                }
                            }
                        }
                        else {
                            // Single query operation
                            DataQuery dataQuery = batch.getDataQuery(batchIndex);
                            // Queries outside change sets are always sent as GET.
                            lodataRequestBatch.createQueryOperation().init(getQueryURL(dataQuery, csdlDocument), Method.GET);
                        }
                    }
                    populateRequestBatch(lodataRequestBatch, requestHeaders);
                    responseBatch = store.executeBatchRequest(lodataRequestBatch);
                    // Pre-process the response ...
                    changeSetIndex = 0;

                    EntityValue ev;

                    for (ResponseBatchItem batchItem : responseBatch.getItems()) {
                        if (batchItem.getBatchItemType() == BatchItemType.CHANGESET) {
                            int responseIndex = 0;
                            // Responses within a change set are assumed to line up one to one with
                            // its requests.
                            com.sap.cloud.mobile.odata.ChangeSet changeSet = batch.getChangeSet(changeSetIndex);

                            for (Response response : batchItem.getChangeSetResponse().getResponses()) {
                                // Only entity responses update client state; action and link
                                // responses are skipped but still advance the index.
                                if (changeSet.isEntity(responseIndex)) {
                                    ev = changeSet.getEntity(responseIndex);
                                    if (ev.isCreated()) {
                                        EntityTypeResult etypeResult = response.getEntityTypeResult();
                                        // The server's key and property values are copied into the
                                        // created entity so it can be addressed afterwards.
                                        OfflineODataConverter.populateEntityValueFromEntityTypeInstance(ev, etypeResult.getEntityTypeInstance(), etypeResult.getEntityType(), etypeResult.getEntitySet(), csdlDocument, true);
                                        String etag = response.getHeader("ETag");
                                        if (etag != null) {
                                            ev.setEntityTag(etag);
                                        }

                                        updateEntityStatusAfterCreation(ev);
                                    } else if (ev.isUpdated()) {
                                        // Update entity state according to update response.
                                        ev.setEntityTag(response.getHeader("ETag"));
                                        updateEntityStatusAfterUpdating(ev, response.getStoredModification());
                                    } else {
                                        Assert.isTrue(ev.isDeleted(), ErrorCode.INVALID_ENTITY_OPERATION.getMessage());
                                        updateEntityStatusAfterDeletion(ev);
                                    }

                                }
                                responseIndex++;
                            }
                        } else {
                            Response response = batchItem.getResponse();
                            // A change set that fails as a whole returns a single error response,
                            // which is recorded on the change set instead of on its requests.
                            if (response.getResponseType() == ResponseType.ERR) {
                                DataServiceException dataServiceException = OfflineODataConverter.createDataServiceException(response.getError());
                                if (batch.isDataQuery(changeSetIndex)) {
                                    DataQuery dataQuery = batch.getDataQuery(changeSetIndex);
                                    QueryResult result = new QueryResult(dataQuery, null, response.getStatusCode(), dataServiceException );

                                    batch.addQueryResult(dataQuery, result);
                                } else {
                                    Assert.isTrue(batch.isChangeSet(changeSetIndex), ErrorCode.INVALID_BATCH_TYPE.getMessage());
                                    com.sap.cloud.mobile.odata.ChangeSet changeSet = batch.getChangeSet(changeSetIndex);

                                    changeSet.setStatus(response.getStatusCode());
                                    changeSet.setError(dataServiceException);
                                }
                            } else {
                                // Successful responses for change sets reached here add nothing;
                                // only query results are recorded.
                                if (batch.isDataQuery(changeSetIndex)) {
                                    DataQuery dataQuery = batch.getDataQuery(changeSetIndex);
                                    DataValue dataValue = OfflineODataConverter.createDataValueFromResponse(response, csdlDocument, dataQuery);
                                    QueryResult queryResult;
                                    queryResult = new QueryResult(dataQuery, dataValue, response.getStatusCode());

                                    batch.addQueryResult(dataQuery, queryResult);
                                }
                            }
                        }
                        changeSetIndex++;
                    }
                    return;
                }
                catch (OfflineODataException ex) {
                    // Store errors are converted to the public DataServiceException type.
                    throw OfflineODataConverter.createDataServiceException(ex);
                }
            }
            finally {
                // Released on every path once the lock was taken, including exceptions thrown
                // while building or executing the batch.
                storeLock.readLock().unlock();
            }
        }
        catch (Throwable ex) {
            throw rethrow$(ex);
        }
    }

}
