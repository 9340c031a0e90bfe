/*
 * Runs stream downloads on a background thread, reading requests from a shared queue and handing
 * each handled request back on that request's own completion queue. Callers build it, call start,
 * and feed requests. A dequeued entry that casts to null ends the loop, and join then waits on a
 * one-count latch that run releases on exit. The same error capture object and background index go
 * to every download call this worker makes.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.BlockingQueue;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.CountdownLatch;
import com.sap.cloud.mobile.odata.core.ThreadStart;

class StreamDownloadThread implements Runnable {

    public StreamDownloadThread(CloudSyncProvider provider, BlockingQueue queue, StreamDownloadError capture, int bgIndex) {
        setProvider(provider);
        setQueue(queue);
        setCapture(capture);
        this.bgIndex = bgIndex;
        // The latch starts at one, so the single countdown at the end of run is enough to release
        // join.
        setDone(new CountdownLatch(1));
    }

    public void join() {
        // Blocks until run has exited, and asserts on the result of the await.
        Assert.isTrue(getDone().await(),"/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/offline/StreamDownloadThread.xs:41:9");
    }

    @Override
    public void run() {
        try {
            CloudSyncProvider provider = getProvider();
            BlockingQueue queue = getQueue();
            StreamDownloadError capture = getCapture();
            StreamWithCompletion request;
            for (;;) {
                request = Any_asNullable_data_StreamWithCompletion.cast(queue.dequeue());
                // A null entry is the stop signal, so nothing queued after it is read by this
                // worker.
                if (request == null) break;
                BlockingQueue completion = request.getCompletion();
                EntityValue stream = request.getStream();
                try {
                    int batchPass = request.getBatchPass();
                    int batchIndex = request.getBatchIndex();
                    boolean batchOne = (batchPass == 1);
                    // The entity is deleted and the request marked completed only when the
                    // download returns true and this is not pass 1. For example, pass 2 returning
                    // true does both, while pass 1 returning true does neither.
                    if (provider.downloadRequiredStream(stream, capture, bgIndex, batchPass, batchIndex) && !batchOne) {
                        provider.getOfflineStore().deleteEntity(stream);
                        request.setCompleted(true);
                    }
                } catch (RuntimeException x) {
                    // Runtime failures are logged, not rethrown, so one failed stream neither
                    // stops the loop nor skips the enqueue below.
                    String text = "StreamDownloadThread: Unexpected Error!";
                    provider.getLogger().error(text,x,true);
                }
                // The request is returned even when it failed; its completed flag stays false
                // unless the branch above ran.
                completion.enqueue(request);
            }
        } finally {
            // Counting down in finally lets join return even when run leaves through an exception.
            getDone().countdown();
        }
    }

    public void start() {
        ThreadStart.inBackground(this);
    }
    
    private StreamDownloadError capture_;
    private CountdownLatch done_;
    private CloudSyncProvider provider_;
    private BlockingQueue queue_;
    private int bgIndex = 0;

    private final StreamDownloadError getCapture() {
        return (StreamDownloadError) CheckProperty.isDefined(this,"capture",capture_);
    }

    private final void setCapture(StreamDownloadError value) { capture_ = value; }

    private final CountdownLatch getDone() {
        return (CountdownLatch) CheckProperty.isDefined(this,"done",done_);
    }

    private final void setDone(CountdownLatch value) { done_ = value; }

    private final CloudSyncProvider getProvider() {
        return (CloudSyncProvider) CheckProperty.isDefined(this,"provider",provider_);
    }

    private final void setProvider(CloudSyncProvider value) { provider_ = value; }

    private final BlockingQueue getQueue() {
        return (BlockingQueue) CheckProperty.isDefined(this,"queue",queue_);
    }

    private final void setQueue(BlockingQueue value) { queue_ = value; }

}
