/*
 * Gives typed read access to three entity sets of the offline store's built-in proxy service: the
 * error archive, the event log and the request queue. Each read comes in overloads that fill
 * missing query, headers or options with null and funnel into one full form. The full form runs
 * executeQuery against the matching entity set and casts the result to the typed entity class.
 * Each async variant wraps the same-arity sync overload in a Function0 for asyncFunction, which
 * reports to the success or failure callback. The constructor and refreshMetadata give the
 * provider the same options value and the same metadata merge action.
 */
package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.MetadataLock;
import com.sap.cloud.mobile.odata.ProxyInternal;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.core.Function0;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * An OData service.
 */
/*package*/ class BuiltinProxyService extends DataService {

    /**
     * Sets up the provider before any query runs: no CSDL fetcher, a fixed CSDL options value, and
     * a merge action. refreshMetadata passes the same options value and the same merge call, so
     * the two must be changed together.
     */
    public BuiltinProxyService(DataServiceProvider provider) {
        super(provider);
        ProxyInternal.setCsdlFetcher(provider, null);
        ProxyInternal.setCsdlOptions(provider, 134361345);
        // The lambda captures the provider and reads provider.getMetadata() only when the merge
        // action runs, not at construction, so it merges into whatever metadata the provider holds
        // at that moment.
        ProxyInternal.setMergeAction(provider, () -> BuiltinProxyServiceMetadataChanges.merge(provider.getMetadata()));
    }

    /**
     * Passes null for query, headers and options. The full form replaces the null query with a new
     * one, so the whole error archive set is read with no filter.
     */
    public List<OfflineODataErrorArchiveEntity> getErrorArchive() {
        return getErrorArchive(null, null, null);
    }

    /**
     * With no options argument, asyncFunction gets RequestOptions.none. The list arrives through
     * success, and a RuntimeException thrown by the read goes to failure.
     */
    public void getErrorArchiveAsync(final Action1<List<OfflineODataErrorArchiveEntity>> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<List<OfflineODataErrorArchiveEntity>>() {
                public List<OfflineODataErrorArchiveEntity> call() { return getErrorArchive(); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * A null query is allowed here, because the full form calls DataQuery.newIfNull before it adds
     * the entity set.
     */
    public List<OfflineODataErrorArchiveEntity> getErrorArchive(final DataQuery query) {
        return getErrorArchive(query, null, null);
    }

    public void getErrorArchiveAsync(final DataQuery query, final Action1<List<OfflineODataErrorArchiveEntity>> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<List<OfflineODataErrorArchiveEntity>>() {
                public List<OfflineODataErrorArchiveEntity> call() { return getErrorArchive(query); }
            },
            success, failure, RequestOptions.none
        );
    }

    public List<OfflineODataErrorArchiveEntity> getErrorArchive(final DataQuery query, final HttpHeaders headers) {
        return getErrorArchive(query, headers, null);
    }

    /**
     * In this overload headers come after the two callbacks, unlike the sync form, where they
     * follow the query. Take care with argument order when calling it.
     */
    public void getErrorArchiveAsync(final DataQuery query, final Action1<List<OfflineODataErrorArchiveEntity>> success, final Action1<RuntimeException> failure, final HttpHeaders headers) {
        asyncFunction(
            new Function0<List<OfflineODataErrorArchiveEntity>>() {
                public List<OfflineODataErrorArchiveEntity> call() { return getErrorArchive(query, headers); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Uses the caller's query, or a new one if it is null, with ErrorArchive as the default entity
     * set, runs it, and turns the raw entity list into OfflineODataErrorArchiveEntity objects with
     * list().
     */
    public List<OfflineODataErrorArchiveEntity> getErrorArchive(final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        return OfflineODataErrorArchiveEntity.list(
            executeQuery(
                DataQuery.newIfNull(query)
                .fromDefault(BuiltinProxyServiceMetadata.EntitySets.errorArchive),
                headers, options
            ).getEntityList()
        );
    }

    /**
     * Options go to two places: the sync read inside the Function0, and asyncFunction itself. The
     * shorter async overloads pass RequestOptions.none there instead.
     */
    public void getErrorArchiveAsync(final DataQuery query, final Action1<List<OfflineODataErrorArchiveEntity>> success, final Action1<RuntimeException> failure, final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(
            new Function0<List<OfflineODataErrorArchiveEntity>>() {
                public List<OfflineODataErrorArchiveEntity> call() { return getErrorArchive(query, headers, options); }
            },
            success, failure, options
        );
    }

    /**
     * The query here must not be null. The full form calls fromDefault on it directly, without
     * newIfNull. Use getErrorArchiveEntityWithKey to look up by key alone.
     */
    public OfflineODataErrorArchiveEntity getErrorArchiveEntity(final DataQuery query) {
        return getErrorArchiveEntity(query, null, null);
    }

    public void getErrorArchiveEntityAsync(final DataQuery query, final Action1<OfflineODataErrorArchiveEntity> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<OfflineODataErrorArchiveEntity>() {
                public OfflineODataErrorArchiveEntity call() { return getErrorArchiveEntity(query); }
            },
            success, failure, RequestOptions.none
        );
    }

    public OfflineODataErrorArchiveEntity getErrorArchiveEntity(final DataQuery query, final HttpHeaders headers) {
        return getErrorArchiveEntity(query, headers, null);
    }

    public void getErrorArchiveEntityAsync(final DataQuery query, final Action1<OfflineODataErrorArchiveEntity> success, final Action1<RuntimeException> failure, final HttpHeaders headers) {
        asyncFunction(
            new Function0<OfflineODataErrorArchiveEntity>() {
                public OfflineODataErrorArchiveEntity call() { return getErrorArchiveEntity(query, headers); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * getRequiredEntity takes the single entity from the query result, and the cast helper turns
     * it into OfflineODataErrorArchiveEntity. The query passed in should select exactly one entry,
     * for example through withKey.
     */
    public OfflineODataErrorArchiveEntity getErrorArchiveEntity(final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataErrorArchiveEntity.cast(
            executeQuery(
                query
                .fromDefault(BuiltinProxyServiceMetadata.EntitySets.errorArchive),
                headers, options
            ).getRequiredEntity()
        );
    }

    public void getErrorArchiveEntityAsync(final DataQuery query, final Action1<OfflineODataErrorArchiveEntity> success, final Action1<RuntimeException> failure, final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(
            new Function0<OfflineODataErrorArchiveEntity>() {
                public OfflineODataErrorArchiveEntity call() { return getErrorArchiveEntity(query, headers, options); }
            },
            success, failure, options
        );
    }

    /**
     * Looks up one archive entry by its requestID key, with no extra query, headers or options.
     */
    public OfflineODataErrorArchiveEntity getErrorArchiveEntityWithKey(final Long requestID) {
        return getErrorArchiveEntityWithKey(requestID, null, null, null);
    }

    /**
     * Runs the key lookup off the caller's thread. The entity arrives through success, and a
     * RuntimeException goes to failure.
     */
    public void getErrorArchiveEntityWithKeyAsync(final Long requestID, final Action1<OfflineODataErrorArchiveEntity> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<OfflineODataErrorArchiveEntity>() {
                public OfflineODataErrorArchiveEntity call() { return getErrorArchiveEntityWithKey(requestID); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * The optional query is added to the key lookup, so the caller can refine it while the key
     * still selects the entry.
     */
    public OfflineODataErrorArchiveEntity getErrorArchiveEntityWithKey(final Long requestID, final DataQuery query) {
        return getErrorArchiveEntityWithKey(requestID, query, null, null);
    }

    public void getErrorArchiveEntityWithKeyAsync(final Long requestID, final DataQuery query, final Action1<OfflineODataErrorArchiveEntity> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<OfflineODataErrorArchiveEntity>() {
                public OfflineODataErrorArchiveEntity call() { return getErrorArchiveEntityWithKey(requestID, query); }
            },
            success, failure, RequestOptions.none
        );
    }

    public OfflineODataErrorArchiveEntity getErrorArchiveEntityWithKey(final Long requestID, final DataQuery query, final HttpHeaders headers) {
        return getErrorArchiveEntityWithKey(requestID, query, headers, null);
    }

    public void getErrorArchiveEntityWithKeyAsync(final Long requestID, final DataQuery query, final Action1<OfflineODataErrorArchiveEntity> success, final Action1<RuntimeException> failure, final HttpHeaders headers) {
        asyncFunction(
            new Function0<OfflineODataErrorArchiveEntity>() {
                public OfflineODataErrorArchiveEntity call() { return getErrorArchiveEntityWithKey(requestID, query, headers); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Replaces a null query with a new one, then adds the key built from requestID.
     * getErrorArchiveEntity therefore always gets a non-null query that selects a single entry.
     */
    public OfflineODataErrorArchiveEntity getErrorArchiveEntityWithKey(final Long requestID, final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        return getErrorArchiveEntity(
            DataQuery.newIfNull(query)
            .withKey(OfflineODataErrorArchiveEntity.key(requestID)),
            headers, options
        );
    }

    /**
     * The full keyed async form sends options to both the sync lookup and asyncFunction.
     */
    public void getErrorArchiveEntityWithKeyAsync(final Long requestID, final DataQuery query, final Action1<OfflineODataErrorArchiveEntity> success, final Action1<RuntimeException> failure, final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(
            new Function0<OfflineODataErrorArchiveEntity>() {
                public OfflineODataErrorArchiveEntity call() { return getErrorArchiveEntityWithKey(requestID, query, headers, options); }
            },
            success, failure, options
        );
    }

    /**
     * Single-entity read from the event log. The query must not be null and should select one
     * event. The full form dereferences it without newIfNull.
     */
    public OfflineODataEvent getEvent(final DataQuery query) {
        return getEvent(query, null, null);
    }

    public void getEventAsync(final DataQuery query, final Action1<OfflineODataEvent> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<OfflineODataEvent>() {
                public OfflineODataEvent call() { return getEvent(query); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Adds headers to the single-event read and leaves options null.
     */
    public OfflineODataEvent getEvent(final DataQuery query, final HttpHeaders headers) {
        return getEvent(query, headers, null);
    }

    public void getEventAsync(final DataQuery query, final Action1<OfflineODataEvent> success, final Action1<RuntimeException> failure, final HttpHeaders headers) {
        asyncFunction(
            new Function0<OfflineODataEvent>() {
                public OfflineODataEvent call() { return getEvent(query, headers); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Sets EventLog as the default entity set on the caller's query, runs it, and casts the
     * required single entity to OfflineODataEvent.
     */
    public OfflineODataEvent getEvent(final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataEvent.cast(
            executeQuery(
                query
                .fromDefault(BuiltinProxyServiceMetadata.EntitySets.eventLog),
                headers, options
            ).getRequiredEntity()
        );
    }

    /**
     * Like the other full async forms, passes the caller's options to asyncFunction rather than
     * RequestOptions.none.
     */
    public void getEventAsync(final DataQuery query, final Action1<OfflineODataEvent> success, final Action1<RuntimeException> failure, final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(
            new Function0<OfflineODataEvent>() {
                public OfflineODataEvent call() { return getEvent(query, headers, options); }
            },
            success, failure, options
        );
    }

    /**
     * Reads the whole event log. All three arguments are null, and the full form supplies a new
     * query.
     */
    public List<OfflineODataEvent> getEventLog() {
        return getEventLog(null, null, null);
    }

    public void getEventLogAsync(final Action1<List<OfflineODataEvent>> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<List<OfflineODataEvent>>() {
                public List<OfflineODataEvent> call() { return getEventLog(); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * A null query here gives the same unfiltered read as getEventLog().
     */
    public List<OfflineODataEvent> getEventLog(final DataQuery query) {
        return getEventLog(query, null, null);
    }

    public void getEventLogAsync(final DataQuery query, final Action1<List<OfflineODataEvent>> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<List<OfflineODataEvent>>() {
                public List<OfflineODataEvent> call() { return getEventLog(query); }
            },
            success, failure, RequestOptions.none
        );
    }

    public List<OfflineODataEvent> getEventLog(final DataQuery query, final HttpHeaders headers) {
        return getEventLog(query, headers, null);
    }

    public void getEventLogAsync(final DataQuery query, final Action1<List<OfflineODataEvent>> success, final Action1<RuntimeException> failure, final HttpHeaders headers) {
        asyncFunction(
            new Function0<List<OfflineODataEvent>>() {
                public List<OfflineODataEvent> call() { return getEventLog(query, headers); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Like the error archive list: newIfNull, then EventLog as the default set, then conversion of
     * the raw entity list into OfflineODataEvent objects.
     */
    public List<OfflineODataEvent> getEventLog(final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        return OfflineODataEvent.list(
            executeQuery(
                DataQuery.newIfNull(query)
                .fromDefault(BuiltinProxyServiceMetadata.EntitySets.eventLog),
                headers, options
            ).getEntityList()
        );
    }

    /**
     * The list of events goes to success on completion, and any RuntimeException from the read
     * goes to failure.
     */
    public void getEventLogAsync(final DataQuery query, final Action1<List<OfflineODataEvent>> success, final Action1<RuntimeException> failure, final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(
            new Function0<List<OfflineODataEvent>>() {
                public List<OfflineODataEvent> call() { return getEventLog(query, headers, options); }
            },
            success, failure, options
        );
    }

    /**
     * Looks up one event by its id key. Null query, headers and options are filled in down the
     * chain.
     */
    public OfflineODataEvent getEventWithKey(final Long id) {
        return getEventWithKey(id, null, null, null);
    }

    public void getEventWithKeyAsync(final Long id, final Action1<OfflineODataEvent> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<OfflineODataEvent>() {
                public OfflineODataEvent call() { return getEventWithKey(id); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Adds the caller's optional query to the id lookup. A null query is allowed because the full
     * form calls newIfNull.
     */
    public OfflineODataEvent getEventWithKey(final Long id, final DataQuery query) {
        return getEventWithKey(id, query, null, null);
    }

    public void getEventWithKeyAsync(final Long id, final DataQuery query, final Action1<OfflineODataEvent> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<OfflineODataEvent>() {
                public OfflineODataEvent call() { return getEventWithKey(id, query); }
            },
            success, failure, RequestOptions.none
        );
    }

    public OfflineODataEvent getEventWithKey(final Long id, final DataQuery query, final HttpHeaders headers) {
        return getEventWithKey(id, query, headers, null);
    }

    public void getEventWithKeyAsync(final Long id, final DataQuery query, final Action1<OfflineODataEvent> success, final Action1<RuntimeException> failure, final HttpHeaders headers) {
        asyncFunction(
            new Function0<OfflineODataEvent>() {
                public OfflineODataEvent call() { return getEventWithKey(id, query, headers); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Builds a keyed query from id and passes it to getEvent, so the single-entity read always
     * gets a non-null query.
     */
    public OfflineODataEvent getEventWithKey(final Long id, final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        return getEvent(
            DataQuery.newIfNull(query)
            .withKey(OfflineODataEvent.key(id)),
            headers, options
        );
    }

    /**
     * Sends the keyed event lookup to asyncFunction and passes options through to both the lookup
     * and the async call.
     */
    public void getEventWithKeyAsync(final Long id, final DataQuery query, final Action1<OfflineODataEvent> success, final Action1<RuntimeException> failure, final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(
            new Function0<OfflineODataEvent>() {
                public OfflineODataEvent call() { return getEventWithKey(id, query, headers, options); }
            },
            success, failure, options
        );
    }

    /**
     * Returns the static lock held by BuiltinProxyServiceMetadata. Every instance of this service
     * therefore shares one metadata lock instead of each holding its own.
     */
    @Override
    public MetadataLock getMetadataLock() { return BuiltinProxyServiceMetadata.lock; }

    /**
     * Single-entity read from the request queue. The query must not be null because the full form
     * calls fromDefault on it directly.
     */
    public OfflineODataRequest getRequest(final DataQuery query) {
        return getRequest(query, null, null);
    }

    public void getRequestAsync(final DataQuery query, final Action1<OfflineODataRequest> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<OfflineODataRequest>() {
                public OfflineODataRequest call() { return getRequest(query); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Adds headers to the single-request read and leaves options null.
     */
    public OfflineODataRequest getRequest(final DataQuery query, final HttpHeaders headers) {
        return getRequest(query, headers, null);
    }

    public void getRequestAsync(final DataQuery query, final Action1<OfflineODataRequest> success, final Action1<RuntimeException> failure, final HttpHeaders headers) {
        asyncFunction(
            new Function0<OfflineODataRequest>() {
                public OfflineODataRequest call() { return getRequest(query, headers); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Sets RequestQueue as the default entity set, runs the query, and casts the required single
     * entity to OfflineODataRequest.
     */
    public OfflineODataRequest getRequest(final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataRequest.cast(
            executeQuery(
                query
                .fromDefault(BuiltinProxyServiceMetadata.EntitySets.requestQueue),
                headers, options
            ).getRequiredEntity()
        );
    }

    /**
     * Passes the caller's options to both the sync read and asyncFunction.
     */
    public void getRequestAsync(final DataQuery query, final Action1<OfflineODataRequest> success, final Action1<RuntimeException> failure, final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(
            new Function0<OfflineODataRequest>() {
                public OfflineODataRequest call() { return getRequest(query, headers, options); }
            },
            success, failure, options
        );
    }

    /**
     * Reads the whole request queue with a new unfiltered query created by the full form.
     */
    public List<OfflineODataRequest> getRequestQueue() {
        return getRequestQueue(null, null, null);
    }

    public void getRequestQueueAsync(final Action1<List<OfflineODataRequest>> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<List<OfflineODataRequest>>() {
                public List<OfflineODataRequest> call() { return getRequestQueue(); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * A null query is turned into a new one by newIfNull in the full form, so this is safe to call
     * with null.
     */
    public List<OfflineODataRequest> getRequestQueue(final DataQuery query) {
        return getRequestQueue(query, null, null);
    }

    public void getRequestQueueAsync(final DataQuery query, final Action1<List<OfflineODataRequest>> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<List<OfflineODataRequest>>() {
                public List<OfflineODataRequest> call() { return getRequestQueue(query); }
            },
            success, failure, RequestOptions.none
        );
    }

    public List<OfflineODataRequest> getRequestQueue(final DataQuery query, final HttpHeaders headers) {
        return getRequestQueue(query, headers, null);
    }

    /**
     * As in the other four-argument async forms, headers follow the callbacks and asyncFunction
     * gets RequestOptions.none.
     */
    public void getRequestQueueAsync(final DataQuery query, final Action1<List<OfflineODataRequest>> success, final Action1<RuntimeException> failure, final HttpHeaders headers) {
        asyncFunction(
            new Function0<List<OfflineODataRequest>>() {
                public List<OfflineODataRequest> call() { return getRequestQueue(query, headers); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Uses the caller's query, or a new one, with RequestQueue as the default set, and converts
     * the entity list into OfflineODataRequest objects.
     */
    public List<OfflineODataRequest> getRequestQueue(final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        return OfflineODataRequest.list(
            executeQuery(
                DataQuery.newIfNull(query)
                .fromDefault(BuiltinProxyServiceMetadata.EntitySets.requestQueue),
                headers, options
            ).getEntityList()
        );
    }

    /**
     * Runs the filtered queue read off the caller's thread with the caller's options.
     */
    public void getRequestQueueAsync(final DataQuery query, final Action1<List<OfflineODataRequest>> success, final Action1<RuntimeException> failure, final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(
            new Function0<List<OfflineODataRequest>>() {
                public List<OfflineODataRequest> call() { return getRequestQueue(query, headers, options); }
            },
            success, failure, options
        );
    }

    /**
     * Looks up one queued request by its requestID key, with no extra query, headers or options.
     */
    public OfflineODataRequest getRequestWithKey(final Long requestID) {
        return getRequestWithKey(requestID, null, null, null);
    }

    public void getRequestWithKeyAsync(final Long requestID, final Action1<OfflineODataRequest> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<OfflineODataRequest>() {
                public OfflineODataRequest call() { return getRequestWithKey(requestID); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Adds the caller's optional query to the requestID lookup.
     */
    public OfflineODataRequest getRequestWithKey(final Long requestID, final DataQuery query) {
        return getRequestWithKey(requestID, query, null, null);
    }

    public void getRequestWithKeyAsync(final Long requestID, final DataQuery query, final Action1<OfflineODataRequest> success, final Action1<RuntimeException> failure) {
        asyncFunction(
            new Function0<OfflineODataRequest>() {
                public OfflineODataRequest call() { return getRequestWithKey(requestID, query); }
            },
            success, failure, RequestOptions.none
        );
    }

    public OfflineODataRequest getRequestWithKey(final Long requestID, final DataQuery query, final HttpHeaders headers) {
        return getRequestWithKey(requestID, query, headers, null);
    }

    public void getRequestWithKeyAsync(final Long requestID, final DataQuery query, final Action1<OfflineODataRequest> success, final Action1<RuntimeException> failure, final HttpHeaders headers) {
        asyncFunction(
            new Function0<OfflineODataRequest>() {
                public OfflineODataRequest call() { return getRequestWithKey(requestID, query, headers); }
            },
            success, failure, RequestOptions.none
        );
    }

    /**
     * Builds a keyed query from requestID and passes it to getRequest. newIfNull first guarantees
     * the query passed on is not null.
     */
    public OfflineODataRequest getRequestWithKey(final Long requestID, final DataQuery query, final HttpHeaders headers, final RequestOptions options) {
        return getRequest(
            DataQuery.newIfNull(query)
            .withKey(OfflineODataRequest.key(requestID)),
            headers, options
        );
    }

    /**
     * Runs the keyed request lookup asynchronously and sends options to both the lookup and
     * asyncFunction.
     */
    public void getRequestWithKeyAsync(final Long requestID, final DataQuery query, final Action1<OfflineODataRequest> success, final Action1<RuntimeException> failure, final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(
            new Function0<OfflineODataRequest>() {
                public OfflineODataRequest call() { return getRequestWithKey(requestID, query, headers, options); }
            },
            success, failure, options
        );
    }

    /**
     * Holds this instance's monitor during the refresh, so two refreshMetadata calls on the same
     * service run one after the other. The options value and merge action match those set in the
     * constructor, but the merge here reads this service's getMetadata().
     */
    public void refreshMetadata() {
        synchronized(this) {
            ProxyInternal.refreshMetadata(this, null, 134361345, () -> BuiltinProxyServiceMetadataChanges.merge(getMetadata()));
        }
    }

    /**
     * Calls refreshMetadata through asyncAction. Because refreshMetadata takes the monitor, an
     * async refresh waits for any refresh already running on this instance.
     */
    public void refreshMetadataAsync(final Action0 success, final Action1<RuntimeException> failure) {
        asyncAction(
            new Action0() {
                public void call() { refreshMetadata(); }
            },
            success, failure, RequestOptions.none, true
        );
    }

    /**
     * Public static handles looked up by name in BuiltinProxyServiceMetadataParser.parsed when the
     * class initialises. They are volatile, so a reassignment is seen by every thread. The query
     * methods above use BuiltinProxyServiceMetadata.EntitySets instead of these fields.
     */
    public static volatile EntitySet errorArchive = BuiltinProxyServiceMetadataParser.parsed.getEntitySet("ErrorArchive");
    public static volatile EntitySet eventLog = BuiltinProxyServiceMetadataParser.parsed.getEntitySet("EventLog");
    public static volatile EntitySet requestQueue = BuiltinProxyServiceMetadataParser.parsed.getEntitySet("RequestQueue");
}
