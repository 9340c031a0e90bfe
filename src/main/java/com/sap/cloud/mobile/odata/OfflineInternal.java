/*
 * Public static entry points that forward to members of CloudSyncProvider, PendingRequest,
 * DownloadQuery and SyncEvent, plus two process-wide switches. Most methods are single forwards.
 * newPendingRequest builds a fresh PendingRequest tied to a provider, and setRequestText flags a
 * request as legacy while storing its text.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;

/**
 * Offline Support Internals
 */
public abstract class OfflineInternal
{
    /**
     * Abstract hooks for a subclass to implement: tests for whether an entity set is the error
     * archive, event log or request queue, query and delete operations on those sets, and
     * compatibility setup steps.
     */
    public abstract static class BC
    {
        public abstract void deleteErrorArchive(
            final EntityValue entity);

        public abstract void deleteRequestQueue(
            final EntityValue entity);

        public abstract QueryResult errorArchiveResult(
            final DataQuery query);

        public abstract QueryResult eventLogResult(
            final DataQuery query);

        public abstract boolean isErrorArchive(
            final EntitySet entitySet);

        public abstract boolean isEventLog(
            final EntitySet entitySet);

        public abstract boolean isRequestQueue(
            final EntitySet entitySet);

        public abstract void loadCompatibility(
            final Property property,
            final EntityValue request);

        public abstract void openCompatibility();

        public abstract QueryResult requestQueueResult(
            final DataQuery query);

        public abstract void setHeadersAndCookies();
    }

    public static SyncEvent createSyncEvent(
        final long timeStamp,
        final String category,
        final GlobalDateTime eventTime,
        final String message)
    {
        // Passes all four arguments through unchanged; timeStamp is a raw long, while eventTime is
        // a GlobalDateTime.
        return SyncEvent.create(timeStamp, category, eventTime, message);
    }

    public static void enableCloudSyncProvider()
    {
        // Turns on a flag held by CloudSyncProvider; nothing here turns it off again.
        CloudSyncProvider.setENABLED(true);
    }

    public static void enableMainThreadSync()
    {
        // The public way to allow sync on the main thread. The setter itself is package-level, so
        // outside callers can only switch it on.
        setAllowMainThreadSync(true);
    }

    static boolean getAllowMainThreadSync()
    {
        return allowMainThreadSync_;
    }

    public static int getDownloadQueryID(final DownloadQuery query)
    {
        return query.getQueryID();
    }

    public static EntityValue getDynamicRequest(
        final PendingRequest request)
    {
        return request.getDynamicRequest();
    }

    public static Object getOfflineParameters(
        final CloudSyncProvider provider)
    {
        return provider.getOfflineParameters();
    }

    public static SQLDatabaseProvider getOfflineStore(final CloudSyncProvider provider)
    {
        return provider.getOfflineStore();
    }

    public static String getStatusString(
        final PendingRequest request)
    {
        // The request's status is turned into text through RequestStatusString.forStatus.
        return RequestStatusString.forStatus(request.getStatus());
    }

    public static StringSet newConcurrentStringSetWithRetainedInsertionOrder()
    {
        return new ConcurrentStringSetWithRetainedInsertionOrder();
    }

    public static PendingRequest newPendingRequest(
        final CloudSyncProvider provider)
    {
        final OfflineRequestQueue offlineRequestQueue = provider.getRequestQueue();
        // The dynamic request is a new entity of the queue's pending-request type, placed in the
        // queue's pending-request set, and is then wrapped together with the provider.
        return newPendingRequestWithProvider(EntityValue.ofType(offlineRequestQueue.getPendingRequestType()).inSet(offlineRequestQueue.getPendingRequestSet()), provider);
    }

    public static void refreshCanDoAnything(final CloudSyncProvider provider)
    {
        provider.setRefreshCanDoAnything(true);
    }

    static void setAllowMainThreadSync(final boolean value)
    {
        allowMainThreadSync_ = value;
    }

    public static void setBackwardsCompatible(
        final CloudSyncProvider provider,
        final BC protocolCompatibility)
    {
        Ignore.valueOf_any(provider);
        Ignore.valueOf_any(protocolCompatibility);
    }

    public static void setCachedValues(
        final PendingRequest request)
    {
        request.setCachedValues();
    }

    public static void setOfflineParameters(
        final CloudSyncProvider provider,
        final Object offlineParameters)
    {
        provider.setOfflineParameters(offlineParameters);
    }

    public static void setRequestText(
        final PendingRequest request,
        final String requestText)
    {
        // Any request given text this way is also flagged as using the legacy adapter; here the
        // two setters always run together.
        request.setLegacyAdapter(true);
        request.setLegacyRequestText(requestText);
    }

    private static PendingRequest newPendingRequestWithProvider(final EntityValue dynamicRequest, final CloudSyncProvider provider)
    {
        final PendingRequest result = new PendingRequest();
        result.setDynamicRequest(dynamicRequest);
        result.setOfflineProvider(provider);
        return result;
    }

    /**
     * Marked volatile so a value written by one thread through setAllowMainThreadSync is seen by
     * threads calling getAllowMainThreadSync. It starts false.
     */
    private static volatile boolean allowMainThreadSync_;
}
