package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.atom.AtomValue;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.Base16Binary;
import com.sap.cloud.mobile.odata.core.BinaryDefault;
import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.LongDefault;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.NullableBinary;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.http.HttpHeaders;
import com.sap.cloud.mobile.odata.http.HttpStatusText;
import com.sap.cloud.mobile.odata.json.JsonArray;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonNumber;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonOrderedObject;
import com.sap.cloud.mobile.odata.json.JsonString;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.xml.XmlElement;

/** Describes an outgoing request that the offline store has queued. It provides
 reading access to the offline store "PendingRequest" entity and methods for
 performing operations on the pending request object.
*/
public class PendingRequest  {
    // Status code used when no response was received.
    static final int RESPONSE_NOT_RECEIVED = 700;

    // Status code used when the request was not sent.
    static final int REQUEST_NOT_SENT = 600;

    // Status code used when the request depends on a failed request.
    static final int DEPENDS_ON_FAILED = 601;

    /** Property for the request's change set. Access using `PendingRequest::getChangeSet()`. */
    public static final Property changeSet  = createProperty("changeSet", BasicType.STRING);

    /** Property for the request's custom tag. Access using `PendingRequest::getCustomTag()`. */
    public static final Property customTag  = createProperty("customTag", BasicType.STRING);

    /** Access using `PendingRequest::getFirstSent()`. */
    public static final Property firstSent  = createProperty("firstSent", BasicType.STRING);

    /** Access using `PendingRequest::getHttpMethod()`. */
    public static final Property httpMethod  = createProperty("httpMethod", BasicType.STRING);

    /** Access using `PendingRequest::getHttpStatus()`. */
    public static final Property httpStatus  = createProperty("httpStatus", BasicType.INT);

    /** Access using `PendingRequest::getRequestID()`. */
    public static final Property requestID  = createProperty("requestID", BasicType.LONG);

    /** Access using `PendingRequest::getRequestURL()`. */
    public static final Property requestURL  = createProperty("requestURL", BasicType.STRING);

    /** Property for the request's upload group. Access using `PendingRequest::getUploadGroup()`. */
    public static final Property uploadGroup  = createProperty("uploadGroup", BasicType.STRING);

    private CloudSyncProvider cloudSyncProvider;

    // Transient lazy properties.
    private volatile HttpHeaders lazyHeaders = null;

    // Cached properties.
    private RequestMethod requestMethod;
    private RequestStatus requestStatus;

    // Transient cached properties.
    private volatile boolean complete = false;
    private volatile boolean failure = false;
    private volatile boolean wasNotSent = false;

    // Transient properties.
    private UploadFailures uploadFailures;
    private PendingRequestList dependsOnRequests = PendingRequestList.empty;
    private boolean lastForDependency = false;
    private boolean noResponseContent = false;
    private BinarySemaphore doneSemaphore;

    // Legacy adapter.
    private boolean legacyAdapter = false;
    private String legacyRequestText;
    private String latestBackendETag;

    private EntityValue dynamicRequest;


    private static Property createProperty(String name, DataType type) {
        Property property = new Property();
        property.setName(name);
        property.setType(type);

        return property;
    }

    /** Cancels this request and any others that depend on it.

        The queued requests are deleted and their pending changes, offline links and pending
        streams are removed. If no database transaction is active, the cancellation is run in a
        transaction holding the request queue lock.
    */
    public void cancel() {
        CloudSyncProvider provider = getOfflineProvider();
        SQLDatabaseProvider dbp = provider.getOfflineStore();
        // Callers in a transaction run the cancellation inline. Otherwise the method re-enters
        // itself through transactionWithRequestQueueLock, so the deletions always run as one
        // transaction while holding the queue lock.
        if (dbp.inTransaction()) {
            OfflineRequestQueue oq = provider.getRequestQueue();
            // Process this request and all dependent ones.
            LongList requestIDs = new LongList().addThis(getRequestID());
            // requestIDs is the work list, and the loop grows it while it runs. allRequestIDs
            // records every ID ever enqueued, so a request reached by two paths, or a cycle in the
            // dependency table, is processed only once.
            LongSet allRequestIDs = new LongSet (1).addThis(getRequestID());
            // The length is re-read on every pass because dependents are appended inside the loop.
            // Caching it would stop the traversal after the first level.
            for (int i = 0; i < requestIDs.length(); ++i) {
                long requestID = requestIDs.get(i);
                // Look up the queued request.
                EntityValue request = dbp.executeQuery(new DataQuery()
                    .from(oq.getPendingRequestSet())
                    .filter(oq.getRequestIDProperty().equal(requestID))).getOptionalEntity();

                // Main processing.
                if (request != null) {
                    // Remove request from the PendingRequest entity set.
                    dbp.deleteEntity(request);

                    // Roll back changes to entities.
                    DataQuery dq = provider.queryForPending(request);
                    EntitySet set = dq.getEntitySet();
                    // A pending state is only looked up when the query names a set and carries
                    // either an entity key or an offline key. Requests with neither have no local
                    // changes to roll back.
                    if (set != null && (dq.getEntityKey() != null || dq.getOfflineKey() != null)) {
                        // If there is no offline key, -6L is passed in its place. It is the value
                        // getPendingState receives when the entity is identified only by its
                        // entity key.
                        long key = LongDefault.ifNull(dq.getOfflineKey(), -6L);
                        EntityValue pending = oq.getPendingState(dq, key);
                        if (pending != null) {
                            // The pending state is marked local before deletion. deletePending is
                            // also passed false.
                            pending.setLocal(true);
                            oq.deletePending(pending, false);
                        }
                    }

                    // Delete offline links.
                    Property pendingProperty = oq.getOfflineLinksProperty();
                    // Offline links and pending streams are removed only when the request row
                    // flags that it has them. This avoids a delete query for every cancelled
                    // request.
                    if (pendingProperty.getBoolean(request))
                        provider.deleteOfflineLinks(null, requestID);

                    // Delete pending streams.
                    pendingProperty = oq.getPendingStreamsProperty();
                    if (pendingProperty.getBoolean(request))
                        provider.deletePendingStreams(requestID);

                    //  Prepare to traverse dependent requests
                    DataQuery query = new DataQuery()
                    .from(oq.getRequestDependencySet())
                    .filter(oq.getRD_dependsOnProperty().equal(requestID));
                    EntityValueList dependencies = dbp.executeQuery(query).getEntityList();
                    int depsLength = dependencies.length();
                    // A dependency row links a dependent request to the request it depends on.
                    // Only rows whose dependsOn column is this ID are read here, so the walk goes
                    // from a request to the requests waiting on it.
                    for (int d = 0; d < depsLength; ++d) {
                        EntityValue dep = dependencies.get(d);
                        long depRequestID = oq.getRD_requestIDProperty().getLong(dep);
                        if (allRequestIDs.has(depRequestID))
                            continue;
                        // Process dependent requests.
                        requestIDs.add(depRequestID);
                        allRequestIDs.add(depRequestID);
                    }
                }
            }
        } else
            provider.transactionWithRequestQueueLock(
                () -> this.cancel()                );
    }

    /** Returns the first entity affected by a pending request.

        Only entity and link requests (CREATE_ENTITY, UPDATE_ENTITY, DELETE_ENTITY, CREATE_LINK,
        UPDATE_LINK and DELETE_LINK) have an affected entity; for other requests `null` is returned.

        Also see `PendingRequest::getLatestDownload()`.
    */
    public EntityValue getAffectedEntity() {
        return getAffectedEntity(false);
    }

    /** Returns the first entity affected by a pending request.

        If `fromQueue` is true, the entity is rebuilt from the state saved with the request and the
        request's changes are reapplied. Otherwise the entity is looked up in the offline store; if it
        is not found but the request has an offline key, a deleted placeholder entity is returned.

        For requests other than entity and link requests, `null` is returned.
    */
    public EntityValue getAffectedEntity(boolean fromQueue) {

        RequestMethod method = getMethod();
        // Only entity and link methods have an affected entity. Media, stream and other requests
        // return null before any store access.
        if (! (method == RequestMethod.CREATE_ENTITY ||
            method == RequestMethod.UPDATE_ENTITY ||
            method == RequestMethod.DELETE_ENTITY ||
            method == RequestMethod.CREATE_LINK ||
            method == RequestMethod.UPDATE_LINK ||
            method == RequestMethod.DELETE_LINK))
            return (EntityValue)null;

        EntityValue result = null;

        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue oq = provider.getRequestQueue();

        String setName = oq.getEntitySetProperty().getString(entity);
        EntitySet set = provider.getMetadata().getEntitySet(setName);
        EntityType type = set.getEntityType();

        String eTag = oq.getIfMatchProperty().getNullableString(entity);
        Long offlineKey = oq.getOfflineKeyProperty().getNullableLong(entity);
        // In queue mode the result is rebuilt from the request row, not read from the store. It
        // reflects what this request will send, even if the stored entity has since changed.
        if (fromQueue) {
            // Rebuild the entity from the state saved with the request.
            result = oq.getOriginalState(entity, set);
            // A saved original state exists only for updates, which the assertion checks. Any
            // other method reaching this branch fails the assertion.
            if (result != null) {
                Assert.isTrue( method == RequestMethod.UPDATE_ENTITY, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/PendingRequest.xs:465:17");
                // The snapshot is taken before reapplyChanges. This makes the reapplied values
                // show up as changes against the original state.
                result.takeSnapshot();
                oq.reapplyChanges(this, result);
                result.setBackendETag(eTag);
                result.setFixRequestID(getRequestID());
                result.setMustBeModified(true);
            } else {
                // With no original state, the request must be a create. The entity is then built
                // from scratch from the request's changes alone.
                Assert.isTrue( method == RequestMethod.CREATE_ENTITY, "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/PendingRequest.xs:475:17");
                result = EntityValue.ofType(type).inSet(set);
                oq.reapplyChanges(this, result);
                result.setBackendETag(eTag);
                result.setFixRequestID(getRequestID());
                result.setMustBeModified(true);
                // The copy becomes its own old entity, so the rebuilt create has no differences
                // against a separate prior state.
                EntityValue newOld = result.copyEntity();
                result.setOldEntity(newOld);
                // A null offline key gives a system key of 0.
                result.setSystemKey(LongDefault.zeroIfNull(offlineKey));
            }
            return result;
        }

        DataQuery query = provider.queryForPending(entity);
        // With neither an entity key nor an offline key, the entity cannot be located, and null is
        // returned.
        if (query.getEntityKey() == null && offlineKey == null)
            return result;
        // Entities created offline are found by their offline key. Others are found by entity key,
        // and deleted rows are included, so a delete request still finds its target.
        if (offlineKey != null)
            query.withOfflineKey(NullableLong.getValue(offlineKey));
        else
            query.currentOrDeleted();
        QueryResult queryResult = provider.executeQuery(query, HttpHeaders.empty, RequestOptions.none);
        result = queryResult.getOptionalEntity();
        // An offline-created entity that is no longer in the store gets a placeholder. The
        // placeholder is marked deleted and keyed by the offline key.
        if (result == null && offlineKey != null) {
            long off = NullableLong.getValue(offlineKey);
            result = EntityValue.ofType(type).inSet(set);
            // Changes are reapplied to the placeholder only for creates and updates. For deletes
            // and link requests it carries the type and key alone.
            if (method == RequestMethod.CREATE_ENTITY || method == RequestMethod.UPDATE_ENTITY)
                oq.reapplyChanges(this, result);
            result.setDeleted(true);
            EntityValue newOld = result.copyEntity();
            result.setOldEntity(newOld);
            result.setSystemKey(off);
        }

        return result;
    }

    /** Returns the value for changeSet.

        @return Returns changeset name containing the request.
    */
    public String getChangeSet() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getAtomicityGroupProperty();
        return property.getNullableString(entity);
    }

    /** Returns the value for customTag.

        @return Returns custom tag.
    */
    public String getCustomTag() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getCustomTagProperty();
        return property.getNullableString(entity);
    }

    /** Returns requests that depend on this request.

        Note that the dependent requests are returned regardless of their current status.
    */
    public PendingRequestList getDependentRequests() {
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue oq = provider.getRequestQueue();
        SQLDatabaseProvider dbp = oq.getOfflineStore();
        // The closure starts with this request's own ID. The ID is removed again before the result
        // is built, so a request never lists itself as a dependent.
        LongSet closure = new LongSet();
        closure.add(getRequestID());
        // Collect the requests that depend on this one.
        LongList requestIDs = closure.values();
        for (int i = 0; i < requestIDs.length(); ++i) {
            long requestID = requestIDs.get(i);
            DataQuery query = new DataQuery()
                .from(oq.getRequestDependencySet())
                .filter(oq.getRD_dependsOnProperty().equal(requestID));
            EntityValueList requestRequests = dbp.executeQuery(query).getEntityList();
            int depsLength = requestRequests.length();
            for (int d = 0; d < depsLength; ++d) {
                EntityValue dpr = requestRequests.get(d);
                long depRequestID = oq.getRD_requestIDProperty().getLong(dpr);
                if (closure.has(depRequestID))
                    continue;
                closure.add(depRequestID);
                requestIDs.add(depRequestID);
            }
        }
        Ignore.valueOf_boolean(closure.remove(getRequestID()));
        // Dependents are returned in ascending request ID order. A dependent whose queue row
        // cannot be found is left out.
        PendingRequestList result = new PendingRequestList(closure.size());
        result.setOfflineProvider(provider);
        // Only non-large columns are selected. Large bodies are loaded later on demand; see
        // getResponseData.
        SelectItemList selectList = oq.selectNonLarge();
        LongList sorted = closure.sortedValues();
        int length = sorted.length();
        for (int i = 0; i < length; ++i) {
            long requestID = sorted.get(i);
            DataQuery query = new DataQuery().from(oq.getPendingRequestSet())
                .filter(oq.getRequestIDProperty().equal(requestID));
            query.setSelectItems(selectList);
            EntityValue requestRequest = dbp.executeQuery(query).getOptionalEntity();
            if (requestRequest != null) {
                PendingRequest pendingRequest = createPendingRequest(requestRequest, provider);
                // The method and status are cached now. Later getMethod() and getStatus() calls
                // would fail their defined-value check without this.
                pendingRequest.setCachedValues();
                result.add(pendingRequest);
            }
        }
        return result;
    }

    final PendingRequestList getDependsOnRequests() {
        return dependsOnRequests;
    }

    final BinarySemaphore getDoneSemaphore() {
        BinarySemaphore result = this.doneSemaphore;
        // CheckProperty guards this field because it has no default. Reading it before
        // setDoneSemaphore is an error.
        return (BinarySemaphore) CheckProperty.isDefined(this, "doneSemaphore", result);
    }

    /**
     * systemKey selects which stored copy of the entity to read. getLatestDownload passes -4L and
     * getOriginalEntity passes -3L. It is applied through withOfflineKey.
     */
    EntityValue getDownloadedState(long systemKey, boolean internal) {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue oq = provider.getRequestQueue();
        String setName = oq.getEntitySetProperty().getNullableString(entity);
        if (setName != null) {
            DataQuery query = provider.queryForPending(entity);
            Long offlineKey = oq.getOfflineKeyProperty().getNullableLong(entity);
            // Entities created offline were never downloaded, so there is no server state to
            // return.
            if (offlineKey != null) {
                // No downloaded state for entities created offline.
                return null;
            }
            if (query.getEntityKey() != null) {
                query.withOfflineKey(systemKey);
                QueryResult queryResult = provider.executeQuery(query, HttpHeaders.empty,
                    RequestOptions.none);
                EntityValue result = queryResult.getOptionalEntity();
                // With internal set, the request's changes are reapplied on top of the downloaded
                // state, and the result is tagged with this request's ID.
                if (result != null && internal) {
                    result.setFixRequestID(getRequestID());
                    oq.reapplyChanges(this, result);
                }
                return result;
            }
        }
        return null;
    }

    final EntityValue getDynamicRequest() {
        EntityValue result = this.dynamicRequest;
        // Every property getter reads the queue row through this method. A PendingRequest is
        // usable only after setDynamicRequest has been called, as createPendingRequest does.
        return (EntityValue) CheckProperty.isDefined(this, "dynamicRequest", result);
    }

    /** Returns the entity set accessed by a pending request.

        The method returns NULL for requests that do not access a particular entity set.
    */
    public EntitySet getEntitySet() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue oq = provider.getRequestQueue();
        Property property = oq.getEntitySetProperty();
        String value = property.getNullableString(entity);
        if (value != null)
            return provider.getMetadata().getEntitySet(value);

        return null;
    }

    /** Returns the entity type accessed by a pending request.

        The method returns NULL for requests that do not access a particular entity set.
    */
    public EntityType getEntityType() {
        EntitySet set = getEntitySet();
        if (set != null)
            return set.getEntityType();

        return null;
    }

    /** Returns response error details (if any).

        @return Returns the error details if `hasError()` is true, otherwise `null`.

        Creates an error response object from the response text and status. JSON and XML payloads
        are parsed; otherwise a response with the status code and the response text (or the HTTP
        status text if there is none) is returned.
    */
    public ErrorResponse getErrorResponse() {
        if (!hasError())
            return (ErrorResponse)null;
        CloudSyncProvider provider = getOfflineProvider();
        SQLDatabaseProvider dbp = provider.getOfflineStore();
        OfflineRequestQueue op = provider.getRequestQueue();
        EntityValue requestValue = getDynamicRequest();
        int code = getStatusCode();
        String response;
        // An empty or whitespace-only body falls back to the standard HTTP status text for the
        // code, so the message is never empty.
        String trimmed = StringFunction.trim(UTF8.toString(BinaryDefault.emptyIfNull(getResponseData())));
        if (trimmed.length() == 0)
            response = HttpStatusText.forCode(code);
        else
            response = trimmed;

        String responseType;
        Property responseTypeProperty = op.getResponseTypeProperty();
        String typeProperty = responseTypeProperty.getNullableString(requestValue);
        // A missing response type counts as text/plain. That skips both parsers and yields the
        // generic error response.
        responseType = StringDefault.ifNull(typeProperty, "text/plain");
        CsdlDocument metadata = dbp.getMetadata();
        DataContext context = new DataContext(metadata);
        // Handle JSON error responses.
        if (StringFunction.includes(responseType, "application/json")) {
            // A body that is labeled JSON but is malformed is logged, and control falls through.
            // It can then still be matched as XML or end as a generic response.
            try {
                JsonObject json = JsonElement.parseObject(response);
                return JsonValue.errorResponse(json, context);
            } catch (RuntimeException e) {
                String message = CharBuffer.join2("Cannot parse JSON error response: ", response);
                provider.getLogger().warn(message, e);
            }
        }
        // Handle XML error responses.
        if (StringFunction.includes(responseType, "application/xml")) {
            try {
                XmlElement xml = XmlElement.parse(response);
                return AtomValue.errorResponse(xml, context);
            } catch (RuntimeException e) {
                String message = CharBuffer.join2("Cannot parse XML error response: ", response);
                provider.getLogger().warn(message, e);
            }
        }
        // Provide generic error response for all other cases.
        return createErrorResponse(IntFunction.toString(code), response);
    }

    /** Returns the date and time at which this request was first sent. */
    public GlobalDateTime getFirstSent() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getFirstSentProperty();
        return Any_asNullable_data_GlobalDateTime.cast(property.getValue(entity));
    }

    /** Returns HTTP headers that will be sent with a request.

        The headers are parsed once from the request queue and cached.
    */
    public HttpHeaders getHttpHeaders() {
        // The headers are parsed from the stored text at most once per object. The field is
        // volatile, so a value set on one thread is seen on others. Two threads may still both
        // parse before either stores.
        HttpHeaders result = getLazyHeaders();
        if (result != null)
            return result;

        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue q = provider.getRequestQueue();
        Property property = q.getHttpHeadersProperty();
        byte[] headers = property.getNullableBinary(entity);
        // A request with no stored headers gets an empty header set, never null, so callers such
        // as getRequestType can call get() on it directly.
        if (headers == null)
            result = new HttpHeaders();
        else
            result = q.getHttpHeaders(UTF8.toString(NullableBinary.getValue(headers)));
        setLazyHeaders(result);
        return result;
    }

    /** Returns the value for httpMethod. */
    public String getHttpMethod() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getHttpMethodProperty();
        String value = property.getString(entity);
        return value;
    }

    /** Returns the value for httpStatus.

        @return Returns the HTTP error status if the status code is in the range 300..599, otherwise `null`.
    */
    public Integer getHttpStatus() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getStatusCodeProperty();
        // The status code is stored as a short. Values 600 and above are internal markers
        // (REQUEST_NOT_SENT, DEPENDS_ON_FAILED, RESPONSE_NOT_RECEIVED), not HTTP statuses, so only
        // 300..599 is reported.
        int status = property.getShort(entity);
        if (status < 300 || status > 599)
            return (Integer)null;
        else
            return NullableInt.withValue(status);
    }

    final boolean getLastForDependency() {
        return lastForDependency;
    }

    final String getLatestBackendETag() {
        return latestBackendETag;
    }

    /** Returns the entity most recently received by a pending request.
    */
    public EntityValue getLatestDownload() {
        return getLatestDownload(false);
    }

    /** Returns the entity most recently received by a pending request.
    */
    public EntityValue getLatestDownload(boolean internal) {
        return getDownloadedState(-4L, internal);
    }

    final String getLegacyRequestText() {
        return legacyRequestText;
    }

    /** Returns a value indicating the request method (Update, Create, Delete).
    */
    public RequestMethod getMethod() {
        return getRequestMethod();
    }

    final boolean getNoResponseContent() {
        return noResponseContent;
    }

    CloudSyncProvider getOfflineProvider() {
        return getCloudSyncProvider();
    }

    /** Returns the original entity state saved with a pending request.

        Returns `null` for requests that are not bound to an existing entity, or for entities
        created offline.
    */
    public EntityValue getOriginalEntity() {
        return getOriginalEntity(false);
    }

    /** Returns the original entity state saved with a pending request.

        Returns `null` for requests that are not bound to an existing entity, or for entities
        created offline. If `internal` is true, the request's changes are reapplied to the result.
    */
    public EntityValue getOriginalEntity(boolean internal) {
        return getDownloadedState(-3L, internal);
    }

    /** Returns a pending request's payload.

        Returns `NULL` for a request with no payload.
    */
    public byte [] getRequestData() {
        // Legacy adapter requests keep their payload as text in memory. It is returned as UTF-8
        // bytes, and the queue row is not read.
        if (isLegacyAdapter())
            return getLegacyRequestText() == null
                ? (byte[]) null
                : UTF8.toBinary(
                    NullableString.getValue(getLegacyRequestText()));
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        byte [] result = queue.getRequestBody(entity);
        return result;
    }

    /** Returns the value for requestID. */
    public long getRequestID() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getRequestIDProperty();
        long value = property.getLong(entity);
        return value;
    }

    int getRequestSize() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getRequestSizeProperty();
        return property.getInt(entity);
    }

    /** Returns a pending request's payload as text.

        Returns `null` for a request with no payload or for stream uploads.

        Method `getRequestData()` can be used to get the raw request payload.

        For legacy adapter requests, the stored request text is returned.
    */
    public String getRequestText() {
        if (isLegacyAdapter())
            return getLegacyRequestText();

        if (isStreamUpload())
            return (String)null;

        byte[] requestData = getRequestData();
        if (requestData == null)
            return (String)null;

        return UTF8.toString(requestData);
    }

    /** Returns the value for a request's `Content-Type` HTTP header.
    */
    public String getRequestType() {
        HttpHeaders httpHeaders = getHttpHeaders();
        return httpHeaders.get("Content-Type");
    }

    /** Returns the value for requestURL. */
    public String getRequestURL() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getRequestURLProperty();
        String value = property.getString(entity);
        return value;
    }

    /** Returns the binary response data (if any).

       @return Returns `NULL` for no response data or for legacy adapter requests.
    */
    public byte [] getResponseData() {
        if (isLegacyAdapter())
            return (byte [] )null;
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getResponseBodyProperty();
        byte [] data;
        // If the body was not loaded with the row, for example because selectNonLarge left it out,
        // it is loaded here and then unset again. Repeated calls reload it rather than keeping
        // large data on the entity.
        if (entity.hasDataValue(property)) {
            data = property.getNullableBinary(entity);
        } else {
            // Load the large response body on demand without keeping it in the entity.
            SQLDatabaseProvider store = queue.getOfflineStore();
            store.loadProperty(property, entity);
            data = property.getNullableBinary(entity);
            entity.unsetDataValue(property);
        }
        return data;
    }

    /** Returns the response text (if any).

    @return Returns the response data as a UTF-8 decoded text string, or `NULL` for no response
    data or for legacy adapter requests.
    */
    public String getResponseText() {
        if (isLegacyAdapter())
            return (String)null;
        byte[] responseData = getResponseData();
        if (responseData == null)
            return (String)null;

        return UTF8.toString(responseData);
    }

    /** Returns the MIME type of the HTTP response.

    @return MIME type of request response or `NULL` if none is stored.
    */
    public String getResponseType() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getResponseTypeProperty();
        String value = property.getNullableString(entity);
        return value;
    }

    /** Returns the request status. */
    public RequestStatus getStatus() {
        return getRequestStatus();
    }

    /** Returns the stored status code of the request.
    */
    int getStatusCode() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getStatusCodeProperty();
        int value = property.getShort(entity);
        return value;
    }

    final UploadFailures getUploadFailures() {
        UploadFailures result = this.uploadFailures;
        return (UploadFailures) CheckProperty.isDefined(this, "uploadFailures", result);
    }

    /** Returns the value for uploadGroup.

        @return Returns upload group name.
    */
    public String getUploadGroup() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getUploadGroupProperty();
        return property.getNullableString(entity);
    }

    final boolean getWasNotSent() {
        return wasNotSent;
    }

    private final CloudSyncProvider getCloudSyncProvider() {
        CloudSyncProvider result = this.cloudSyncProvider;
        return (CloudSyncProvider) CheckProperty.isDefined(this, "_cloudSyncProvider", result);
    }

    private final HttpHeaders getLazyHeaders() {
        return this.lazyHeaders;
    }

    private final RequestMethod getRequestMethod() {
        RequestMethod result = this.requestMethod;
        return (RequestMethod) CheckProperty.isDefined(this, "_requestMethod", result);
    }

    private final RequestStatus getRequestStatus() {
        RequestStatus result = this.requestStatus;
        return (RequestStatus) CheckProperty.isDefined(this, "_requestStatus", result);
    }

    /** Returns whether or not the request has an error.
    */
    public boolean hasError() {
        // Any stored code of 300 or more counts as an error. That includes the internal codes 600,
        // 601 and 700, although getHttpStatus returns null for them.
        return getStatusCode() >= 300;
    }

    final boolean hasFailure() {
        return this.failure;
    }

    boolean hasLargeBody() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.isOversizedProperty();
        return property.getBoolean(entity);
    }

    final boolean isComplete() {
        return this.complete;
    }

    boolean isDraft() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.isDraftProperty();
        return property.getBoolean(entity);
    }

    boolean isEntityUpload() {
        return !isStreamUpload();
    }

    final boolean isLegacyAdapter() {
        return this.legacyAdapter;
    }

    boolean isReadyToSend() {
        // A request is held back while it is a draft, or while any request it depends on has
        // failed or is not yet complete. With no dependencies, only the draft flag matters.
        if (isDraft())
            return false;
        PendingRequestList requests = getDependsOnRequests();
        int length = requests.length();
        for (int i = 0; i < length; ++i) {
            PendingRequest dependsOn = requests.get(i);
            if (dependsOn.hasFailure())
                return false;
            if (!dependsOn.isComplete())
                return false;
        }
        return true;
    }

    boolean isStreamUpload() {
        RequestMethod method = getMethod();
        return method == RequestMethod.CREATE_MEDIA ||
            method == RequestMethod.UPLOAD_MEDIA  ||
            method == RequestMethod.UPLOAD_STREAM;
    }

    /**
     * Both cached values are read from the queue row. This must run after setDynamicRequest and
     * setOfflineProvider.
     */
    void setCachedValues() {
        setRequestMethod();
        setRequestStatus();
    }

    final void setComplete(boolean value) {
        this.complete = value;
    }

    final void setDependsOnRequests(PendingRequestList value) {
        this.dependsOnRequests = value;
    }

    final void setDoneSemaphore(BinarySemaphore value) {
        this.doneSemaphore = value;
    }

    final void setDynamicRequest(EntityValue value) {
        this.dynamicRequest = value;
    }

    final void setFailure(boolean value) {
        this.failure = value;
    }

    final void setLastForDependency(boolean value) {
        this.lastForDependency = value;
    }

    final void setLatestBackendETag(String value) {
        this.latestBackendETag = value;
    }

    final void setLegacyAdapter(boolean value) {
        this.legacyAdapter = value;
    }

    final void setLegacyRequestText(String requestText) {
        this.legacyRequestText = requestText;
    }

    final void setNoResponseContent(boolean value) {
        this.noResponseContent = value;
    }

    void setOfflineProvider(CloudSyncProvider cloudSyncProvider) {
        setCloudSyncProvider(cloudSyncProvider);
    }

    void setRequestMethod() {
        EntityValue entity = getDynamicRequest();
        CloudSyncProvider provider = getOfflineProvider();
        OfflineRequestQueue queue = provider.getRequestQueue();
        Property property = queue.getRequestMethodProperty();
        String methodText = property.getString(entity);
        RequestMethod method = RequestMethodString.parse(methodText);
        setRequestMethod(method);
    }

    void setRequestStatus() {
        int statusCode = getStatusCode();
        // FAILED takes precedence: any code in 300..599. Otherwise 0 or DEPENDS_ON_FAILED (601)
        // means UNSENT. Every other code, including 600 and 700, counts as SENT.
        RequestStatus status = getHttpStatus() != null
            ? RequestStatus.FAILED
            : statusCode == 0 || statusCode == DEPENDS_ON_FAILED
            ? RequestStatus.UNSENT
            : RequestStatus.SENT;
        setRequestStatus(status);
    }

    final void setUploadFailures(UploadFailures value) {
        this.uploadFailures = value;
    }

    final void setWasNotSent(boolean value) {
        this.wasNotSent = value;
    }

    private final void setCloudSyncProvider(CloudSyncProvider value) {
        this.cloudSyncProvider = value;
    }

    private final void setLazyHeaders(HttpHeaders value) {
        this.lazyHeaders = value;
    }

    private final void setRequestMethod(RequestMethod value) {
        this.requestMethod = value;
    }

    private final void setRequestStatus(RequestStatus value) {
        this.requestStatus = value;
    }

    JsonObject toJsonObject(boolean includeDependencies, boolean includeHeaders, boolean includeBody, boolean maskSecrets) {
        JsonOrderedObject json = new JsonOrderedObject();
        long requestID = getRequestID();
        // The request ID is written as a JSON number built from its decimal text, so large long
        // values keep their exact digits.
        json.set("requestID", JsonNumber.of(LongFunction.toString(requestID)));
        RequestMethod method = getMethod();
        String methodString = RequestMethodString.forMethod(method);
        json.set("method", JsonString.of(methodString));
        RequestStatus status = getStatus();
        json.set("status", JsonString.of(RequestStatusString.forStatus(status)));
        // changeset
        String changeSet = getChangeSet();
        if (changeSet != null)
            json.setString("changeSet", changeSet);
        // custom tag
        String customTag = getCustomTag();
        if (customTag != null)
            json.setString("customTag", customTag);
        // dependencies
        if (includeDependencies && !isLegacyAdapter()) {
            CloudSyncProvider provider = getOfflineProvider();
            SQLDatabaseProvider dbp = provider.getOfflineStore();
            OfflineRequestQueue op = provider.getRequestQueue();
            JsonArray array = new JsonArray();
            DataQuery query = new DataQuery()
                    .from(op.getRequestDependencySet())
                    .filter(op.getRD_requestIDProperty().equal(getRequestID()))
                    .orderBy(op.getRD_dependsOnProperty());

            EntityValueList dependencies = dbp.executeQuery(query).getEntityList();

            int depsLength = dependencies.length();
            for (int i = 0; i < depsLength; ++i) {
                EntityValue dependency = dependencies.get(i);
                long dependsOn = op.getRD_dependsOnProperty().getLong(dependency);
                String dependsOnString = LongFunction.toString(dependsOn);
                JsonNumber dependsOnLiteral = JsonNumber.of(dependsOnString);
                array.add(dependsOnLiteral);
            }
            if (!array.isEmpty())
                json.set("dependsOn", array);
        }
        // firstSent
        GlobalDateTime firstSent = getFirstSent();
        if (firstSent != null)
            json.set("firstSent", JsonString.of(firstSent.toString()));
        // httpMethod and requestURL
        json.set("httpMethod", JsonString.of(getHttpMethod()));
        json.set("requestURL", JsonString.of(getRequestURL()));
        // httpHeaders
        if (includeDependencies && includeHeaders) {
            // The headers are copied before masking, so the cached headers used for sending keep
            // their real values.
            HttpHeaders headers = getHttpHeaders().copy();
            if (maskSecrets) {
                // Authorization and Cookie values are replaced by six asterisks. Absent headers
                // are not added.
                String mask = StringFunction.repeat("*", 6);
                StringList sensitive = new StringList();
                sensitive.addThis("Authorization");
                sensitive.addThis("Cookie");
                int length = sensitive.length();
                for (int i = 0; i < length; ++i) {
                    String header = sensitive.get(i);
                    if (headers.has(header))
                        headers.set(header, mask);
                }
            }
            json.set("httpHeaders", JsonElement.parseObject(headers.toString()));
        }
        // request text and request data
        if (includeDependencies && includeBody) {
            HttpHeaders httpHeaders = getHttpHeaders();
            String typeText = StringDefault.emptyIfNull(httpHeaders.get("Content-Type"));
            if (isLegacyAdapter()) {
                String requestText = getLegacyRequestText();
                if (requestText != null)
                    json.setString("requestText", requestText);
            } else if (StringFunction.includes(StringFunction.toLowerCase(typeText), "application/json")) {
                String requestText = getRequestText();
                if (requestText != null)
                    json.set("requestBody", JsonElement.parse(requestText));
            } else if (isStreamUpload()) {
                byte[] requestData = getRequestData();
                if (requestData != null) {
                    String hexText = Base16Binary.format(requestData);
                    json.setString("requestData", hexText);
                }
            } else {
                String requestText = getRequestText();
                if (requestText != null)
                    json.setString("requestText", requestText);
            }
        }
        Integer httpStatus = getHttpStatus();
        if (httpStatus != null) {
            int n = NullableInt.getValue(httpStatus);
            json.set("httpStatus", JsonNumber.of(IntFunction.toString(n)));
        }
        if (includeDependencies && includeBody) {
            String responseTypeLiteral = StringFunction.toLowerCase(StringDefault.emptyIfNull(getResponseType()));
            if (responseTypeLiteral.length() != 0)
                json.setString("responseType", responseTypeLiteral);
            // No response is shown for unsent requests. For legacy adapter requests the response
            // comes from getErrorResponse, because their response data is always null.
            if (getStatus() != RequestStatus.UNSENT) {
                // response body
                if (isLegacyAdapter()) {
                    ErrorResponse errorResponse = getErrorResponse();
                    if (errorResponse != null)
                        json.set("responseBody", JsonElement.parse(errorResponse.toString()));
                } else {
                    if (StringFunction.includes(responseTypeLiteral, "application/json")) {
                        String responseText = getResponseText();
                        if (responseText != null)
                            json.set("responseBody", JsonElement.parse(responseText));
                    } else {
                        if (StringFunction.includes(responseTypeLiteral, "application/xml")) {
                            String responseText = getResponseText();
                            if (responseText != null)
                                json.setString("responseText", responseText);
                        } else {
                            byte[] responseData = getResponseData();
                            if (responseData != null) {
                                String hexText = Base16Binary.format(responseData);
                                json.setString("responseData", hexText);
                            }
                        }
                    }
                }
            }
        }
        return json;
    }

    JsonObject toJsonObjectWithFallback(boolean includeDependencies, boolean includeHeaders, boolean includeBody, boolean maskSecrets) {
        try {
            return toJsonObject(includeDependencies, includeHeaders, includeBody, maskSecrets);
        } catch (RuntimeException e) {
            DebugConsole.error("While converting pending request to string", e);
            // The fallback leaves out dependencies, headers and bodies, and masks secrets. These
            // are the parts that read extra rows or parse payloads. A failure inside the fallback
            // itself still propagates.
            return toJsonObject(false, false, false, true);
        }
    }

    public String toString() {
        // toString leaves out headers and bodies, so logging a request never prints credentials or
        // payloads.
        JsonObject json = toJsonObject(false, false, false, true);
        return json.toString();
    }

    /** Formats this object for debugging purposes.

        Returns the object as a JSON-format string. Headers and bodies are included and sensitive
        headers are masked.

        @param includeDependencies Include details (dependencies, and headers and bodies if requested).

        @return Returns the object formatted for human consumption.
    */
    public String toStringWithDetails(boolean includeDependencies) {
        return toStringWithDetails(includeDependencies, true, true, true);
    }

    /** Formats this object for debugging purposes.

        Returns the object as a JSON-format string. Bodies are included and sensitive headers are
        masked.

        @param includeDependencies Include details (dependencies, and headers and bodies if requested).

        @param includeHeaders Include HTTP headers.

        @return Returns the object formatted for human consumption.
    */
    public String toStringWithDetails(boolean includeDependencies, boolean includeHeaders) {
        return toStringWithDetails(includeDependencies,includeHeaders, true, true);
    }

    /** Formats this object for debugging purposes.

        Returns the object as a JSON-format string. Sensitive headers are masked.

        @param includeDependencies Include details (dependencies, and headers and bodies if requested).

        @param includeHeaders Include HTTP headers.

        @param includeBody Include request and response bodies.

        @return Returns the object formatted for human consumption.
    */
    public String toStringWithDetails(boolean includeDependencies,
        boolean includeHeaders, boolean includeBody) {
        return toStringWithDetails(includeDependencies,includeHeaders,includeBody,true);
    }

    /** Formats this object for debugging purposes.

        Returns the object as a JSON-format string.

        @param includeDependencies Include details (dependencies, and headers and bodies if requested).

        @param includeHeaders Include HTTP headers.

        @param includeBody Include request and response bodies.

        @param isMaskSecrets Mask the `Authorization` and `Cookie` headers.

        @return Returns the object formatted for human consumption.
    */
    public String toStringWithDetails(boolean includeDependencies, boolean includeHeaders,
        boolean includeBody, boolean isMaskSecrets ) {
        JsonObject json = toJsonObjectWithFallback(includeDependencies,includeHeaders,includeBody,isMaskSecrets);
        return json.toString();
    }

    private static PendingRequest createPendingRequest(EntityValue entity,
        CloudSyncProvider provider) {
        PendingRequest result;
        // The returned object has no cached method or status yet. Callers must call
        // setCachedValues before using getMethod() or getStatus().
        result = new PendingRequest();
        result.setDynamicRequest(entity);
        result.setOfflineProvider(provider);
        return result;
    }

    private static ErrorResponse createErrorResponse(String code, String message) {
        ErrorResponse result;
        result = new ErrorResponse();
        result.setCode(code);
        result.setMessage(message);
        return result;
    }
}
