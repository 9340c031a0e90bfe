/*
 * Runs on a background thread and drains a work queue of pending uploads, passing single requests
 * to OfflineRequestQueue.uploadOne and request lists to uploadBatch. The provider, request queue,
 * work queue and done semaphore must be set before start, because their getters go through
 * CheckProperty.isDefined. Each request's own done semaphore is released after its upload, even
 * when the upload threw, so a caller waiting on it can then read the request's complete and
 * failure flags. The worker's done semaphore is released when the loop ends. Session cookies and
 * headers carry over between runs through the synchronized saved fields.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.BlockingQueue;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.ThreadStart;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.http.HttpCookies;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

/**
 * A worker thread whose job is to upload a queue of pending requests.
 */
class UploadWorkerThread implements Runnable
{
    private BinarySemaphore doneSemaphore_;
    private CloudSyncProvider offlineProvider_;
    private OfflineRequestQueue requestQueue_;
    private BlockingQueue workQueue_;

    /**
     * These start empty. At the end of each normal run they are replaced with copies of the online
     * provider's session state, and the next run adds them back into that session.
     */
    private HttpCookies savedCookies_ = HttpCookies.empty;
    private HttpHeaders savedHeaders_ = HttpHeaders.empty;
    
    public final BinarySemaphore getDoneSemaphore()
    {
        return (BinarySemaphore) CheckProperty.isDefined(this, "doneSemaphore", doneSemaphore_);
    }

    public final CloudSyncProvider getOfflineProvider()
    {
        return (CloudSyncProvider) CheckProperty.isDefined(this, "offlineProvider", offlineProvider_);
    }

    public final OfflineRequestQueue getRequestQueue()
    {
        return (OfflineRequestQueue) CheckProperty.isDefined(this, "requestQueue", requestQueue_);
    }

    /**
     * Synchronized because the saved values are written on the worker thread and may be read or
     * set from another thread.
     */
    public final HttpCookies getSavedCookies()
    {
        synchronized (this)
        {
            return savedCookies_;
        }
    }

    public final HttpHeaders getSavedHeaders()
    {
        synchronized (this)
        {
            return savedHeaders_;
        }
    }

    public final BlockingQueue getWorkQueue()
    {
        return (BlockingQueue) CheckProperty.isDefined(this, "workQueue", workQueue_);
    }

    public void run()
    {
        CloudSyncProvider offlineProvider = getOfflineProvider();
        OnlineODataProvider nestedOnline = offlineProvider.getOnlineProvider();
        // Session state saved by an earlier run is added to the nested online provider before any
        // upload, so uploads reuse its cookies and headers.
        nestedOnline.getSessionCookies().addAll(getSavedCookies());
        nestedOnline.getSessionHeaders().addAll(getSavedHeaders());

        boolean traceActivity = offlineProvider.getTraceRequests();
        try
        {
            if (traceActivity)
            {
                offlineProvider.trace("Starting upload worker thread.");
            }

            // Process pending requests until the complete work queue is 
            // processed or until a stop request has been sent.
            //
            OfflineRequestQueue requestQueue = getRequestQueue();
            BlockingQueue workQueue = getWorkQueue();
            // A null item is the stop signal and ends the loop. An item that is neither a
            // PendingRequest nor a PendingRequestList throws UndefinedException, which leaves run
            // through the finally block.
            while (true)
            {
                Object workItem = workQueue.dequeue();
                if (workItem == null)
                {
                    break;
                }
                else if (workItem instanceof PendingRequest)
                {
                    PendingRequest request = (PendingRequest) workItem;
                    if (traceActivity)
                    {
                        offlineProvider.trace(CharBuffer.join2(CharBuffer.join2("Starting upload of pending request ", LongFunction.toString(request.getRequestID())), "."));
                    }
                    try
                    {
                        requestQueue.uploadOne(request);
                    }
                    catch (RuntimeException ex)
                    {
                        // A runtime exception from uploadOne is logged and recorded on the request
                        // as not complete and failed, rather than ending the thread, so later work
                        // items are still processed.
                        offlineProvider.getLogger().error("Unexpected exception from request queue uploadOne function!", ex, true);
                        request.setComplete(false);
                        request.setFailure(true);
                    }
                    if (traceActivity)
                    {
                        offlineProvider.trace(CharBuffer.join2(CharBuffer.join2("Finished upload of pending request ", LongFunction.toString(request.getRequestID())), "."));
                    }
                    // Released on both paths, and only after the flags above are set, so a waiting
                    // caller sees the outcome.
                    request.getDoneSemaphore().release();
                }
                else if (workItem instanceof PendingRequestList)
                {
                    PendingRequestList requestList = (PendingRequestList) workItem;
                    int listLength;
                    if (traceActivity)
                    {
                        listLength = requestList.length();
                        for (int index = 0; index < listLength; index++)
                        {
                            offlineProvider.trace(CharBuffer.join2(CharBuffer.join2("Starting upload of pending request ", LongFunction.toString(requestList.get(index).getRequestID())), " (in batch)."));
                        }
                    }
                    try
                    {
                        requestQueue.uploadBatch(requestList);
                    }
                    catch (RuntimeException ex)
                    {
                        // When uploadBatch throws, every request in the list is marked not
                        // complete and failed, whatever its state was.
                        offlineProvider.getLogger().error("Unexpected exception from request queue uploadBatch function!", ex, true);
                        listLength = requestList.length();
                        for (int index = 0; index < listLength; index++)
                        {
                            PendingRequest request = requestList.get(index);
                            request.setComplete(false);
                            request.setFailure(true);
                        }
                    }
                    if (traceActivity)
                    {
                        listLength = requestList.length();
                        for (int index = 0; index < listLength; index++)
                        {
                            offlineProvider.trace(CharBuffer.join2(CharBuffer.join2("Finished upload of pending request ", LongFunction.toString(requestList.get(index).getRequestID())), " (in batch)."));
                        }
                    }
                    // Each semaphore is released only after the whole batch has finished, so
                    // callers waiting on any request in the list resume after the same point.
                    int listLength2 = requestList.length();
                    for (int index = 0; index < listLength2; index++)
                    {
                        requestList.get(index).getDoneSemaphore().release();
                    }
                }
                else
                {
                    throw new UndefinedException();
                }
            }
        }
        finally
        {
            if (traceActivity)
            {
                offlineProvider.trace("Finished upload worker thread.");
            }
            // Released in finally, so a caller waiting on the worker is woken even when an unknown
            // work item type throws.
            getDoneSemaphore().release();
        }
        // Reached only when the loop exits normally. After an exception, the state saved by the
        // previous run stays in place.
        setSavedCookies(nestedOnline.getSessionCookies().copy());
        setSavedHeaders(nestedOnline.getSessionHeaders().copy());
    }

    public final void setDoneSemaphore(BinarySemaphore value)
    {
        doneSemaphore_ = value;
    }

    public final void setOfflineProvider(CloudSyncProvider value)
    {
        offlineProvider_ = value;
    }

    public final void setRequestQueue(OfflineRequestQueue value)
    {
        requestQueue_ = value;
    }

    public final void setSavedCookies(HttpCookies value)
    {
        synchronized (this)
        {
            savedCookies_ = value;
        }
    }

    public final void setSavedHeaders(HttpHeaders value)
    {
        synchronized (this)
        {
            savedHeaders_ = value;
        }
    }

    public final void setWorkQueue(BlockingQueue value)
    {
        workQueue_ = value;
    }

    public void start()
    {
        // Runs run() on a background thread. Calling run directly would process the queue on the
        // caller's thread instead.
        ThreadStart.inBackground(this);
    }

}
