/*
 * Runs on a background thread during a sync, polling the provider for progress and passing copies
 * to a listener until it is released. The provider, listener and semaphore must be set before
 * start. The constructor takes awaitExit and run gives it back only when it returns, so anyone
 * acquiring awaitExit waits for the thread to finish. Each pass first drains the mandatory
 * progress queue, then sends the last progress again if it is still open, shrinking an estimate
 * that has not changed. Wait overruns are tracked during the run and logged as warnings at the
 * end.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.BinarySemaphore;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.DoubleFunction;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.SystemClock;
import com.sap.cloud.mobile.odata.core.ThreadStart;

class OfflineProgressThread implements Runnable
{
    public void adjustProgress(
        final OperationProgress progress,
        final long startTime)
    {
        // With no estimate, the copy is left as it is.
        final DayTimeDuration estimatedTimeRemaining = progress.getEstimatedTimeRemaining();
        if (estimatedTimeRemaining == null) { return; }
        final double timeConsumed = (SystemClock.milliTime() - startTime) / 1000.0;
        final double estimatedTime = estimatedTimeRemaining.toDouble();
        final int intTimeRemaining = (int)DoubleMath.ceil(estimatedTime);
        // The fraction is elapsed time over elapsed plus remaining: 20 s spent with 60 s estimated
        // gives 20 / 80 = 0.25. The remaining time is rounded up, so 12.3 s becomes PT13S.
        final double newFraction = timeConsumed / (estimatedTime + timeConsumed);
        progress.setFractionComplete(newFraction);
        progress.setEstimatedTimeRemaining(DayTimeDuration.parse(CharBuffer.join2(CharBuffer.join2("PT", IntFunction.toString(intTimeRemaining)), "S")));
    }

    @Override
    public void run()
    {
        final CloudSyncProvider provider = getProvider();
        final long startTime = SystemClock.milliTime();
        final StringList oneSecondDelays = new StringList();
        double longTroublesomeDelaySum = 0;
        int repeatCount = 0;
        int sleepInterval = 10;
        DayTimeDuration lastProgress = null;
        DayTimeDuration curProgress = null;
        for (;;)
        {
            final long beforeSleep = SystemClock.milliTime();
            // Waits up to sleepInterval ms on the semaphore. done turns true once the semaphore is
            // acquired, which ends the loop after this pass has reported.
            final boolean done = getSemaphore().tryAcquire(sleepInterval);
            final long afterSleep = SystemClock.milliTime();
            final long sleepTime = afterSleep - beforeSleep;
            // Time waited beyond the interval is summed in seconds: a 10 ms wait that took 260 ms
            // adds 0.25.
            if (sleepTime > sleepInterval) { longTroublesomeDelaySum += (double)(sleepTime - sleepInterval) / 1000.0; }
            // Waits over 2000 ms are recorded as the wait minus 1000, so a 2500 ms wait is listed
            // as 1500 ms.
            if (sleepTime > 2000) { oneSecondDelays.add(CharBuffer.join2(LongFunction.toString(sleepTime - 1000), " ms")); }
            boolean sentProgress = false;
            for (;;)
            {
                // Drains every queued mandatory progress. Each copy is adjusted and sent, and a
                // listener RuntimeException is only logged, so the original is still marked
                // reported and stored as the last progress.
                final OperationProgress p = provider.nextMandatoryProgress();
                if (p == null) { break; }
                try
                {
                    final OperationProgress clone = p.copy();
                    adjustProgress(clone, startTime);
                    getListener().onProgress(clone);
                }
                catch (final RuntimeException exc)
                {
                    provider.getLogger().error("Progress listener failed!", exc, true);
                }

                p.setWasReportedAlready(true);
                provider.setLastProgress(p);
                lastProgress = p.getEstimatedTimeRemaining();
                sentProgress = true;
                repeatCount = 0;
            }
            if (sentProgress == true)
            {
                // After a report, the interval grows to 1000 ms and the open-progress step is
                // skipped for this pass. If done is set, the thread stops at once.
                if (!done) { sleepInterval=1000; continue; }
                break;
            }

            final OperationProgress p0 = provider.getLastProgress();
            // The last progress is sent again while its steps are unfinished or it has not yet
            // been reported.
            if (p0 != null && (!p0.getAllStepsCompleted() || !p0.getWasReportedAlready()))
            {
                curProgress = p0.getEstimatedTimeRemaining();
                boolean repeated = false;
                if (curProgress != null && lastProgress != null && DayTimeDuration.equal(curProgress, lastProgress))
                {
                    repeated = true;
                    repeatCount += 1;
                    // An unchanged estimate is counted down by the repeat count, never below zero:
                    // an estimate of 30 s is sent as 27 s on its third repeat in a row.
                    final double newProgressValue = DoubleMath.max(0, lastProgress.toDouble() - repeatCount);
                    final String newProgressString = CharBuffer.join3("PT", DoubleFunction.toFixed(newProgressValue, 6), "S");
                    p0.setEstimatedTimeRemaining(DayTimeDuration.parse(newProgressString));
                }

                try
                {
                    final OperationProgress clone = p0.copy();
                    adjustProgress(clone, startTime);
                    getListener().onProgress(clone);
                }
                catch (final RuntimeException exc)
                {
                    provider.getLogger().error("Progress listener failed!", exc, true);
                }

                p0.setWasReportedAlready(true);
                // Only the copy keeps the shrunk value. The stored estimate goes back to what the
                // provider set, so the next pass compares against the unchanged value.
                p0.setEstimatedTimeRemaining(curProgress);
                lastProgress = curProgress;
                if (!repeated) { repeatCount = 0; }
            }

            if (done) { break; }
        }

        // This warning needs at least two waits over 2000 ms; a total overrun above 5 s gets a
        // separate warning.
        if (oneSecondDelays.length() > 1) { provider.getLogger().warn(CharBuffer.join4(CharBuffer.join2("Multiple delays of over ", IntFunction.toString(2000)), " milliseconds were encountered during data synchronization: ", oneSecondDelays.join(", "), ".")); }
        if (longTroublesomeDelaySum > 5) { provider.getLogger().warn(CharBuffer.join4("An unexpected delay of ", DoubleFunction.toFixed(longTroublesomeDelaySum, 3), " seconds was encountered during data synchronization.", " The operating system might be unexpectedly suspending this application during response processing.")); }
        getAwaitExit().release();
    }

    public void start()
    {
        ThreadStart.inBackground(this);
    }

    public OfflineProgressThread()
    {
        // Taken before the thread starts, so awaitExit stays held until run releases it at the
        // end.
        getAwaitExit().acquire();
    }

    public final BinarySemaphore getAwaitExit()
    {
        return awaitExit_;
    }

    public final ProgressListener getListener()
    {
        return (ProgressListener) CheckProperty.isDefined(this, "listener", listener_);
    }

    public final CloudSyncProvider getProvider()
    {
        return (CloudSyncProvider) CheckProperty.isDefined(this, "provider", provider_);
    }

    public final BinarySemaphore getSemaphore()
    {
        return (BinarySemaphore) CheckProperty.isDefined(this, "semaphore", semaphore_);
    }

    public final void setAwaitExit(final BinarySemaphore value)
    {
        awaitExit_ = value;
    }

    public final void setListener(final ProgressListener value)
    {
        listener_ = value;
    }

    public final void setProvider(final CloudSyncProvider value)
    {
        provider_ = value;
    }

    public final void setSemaphore(final BinarySemaphore value)
    {
        semaphore_ = value;
    }

    private BinarySemaphore awaitExit_ = new BinarySemaphore("exitedProgress");
    private ProgressListener listener_;
    private CloudSyncProvider provider_;
    private BinarySemaphore semaphore_;
}
