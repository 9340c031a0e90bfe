package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.smp.client.odata.offline.lodata.OfflineODataAtomicBool;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Cancellation flag for an operation, registered in a shared map while the
 * operation is running. A worker can query isCancelled at appropriate
 * intervals and stop working.
 *
 * Also supports a simple lifecycle where, to avoid memory leaks, there is
 * a close() method that needs to be called exactly once on every instance
 * that gets constructed.
 */
public final class CancellableOperation implements AutoCloseable {

    private final OfflineODataAtomicBool isCancelled;
    private static final AtomicLong counter = new AtomicLong(0);
    private final Long number;
    private final ConcurrentHashMap<Long, CancellableOperation> map;

    public CancellableOperation(ConcurrentHashMap<Long, CancellableOperation> map) {
        super();
        this.map = map;
        isCancelled = new OfflineODataAtomicBool();
        // Numbers come from one static counter shared by all instances, so each operation gets a
        // distinct key even when several maps are in use; the first key is 1.
        number = counter.addAndGet(1);
        // The instance is published to the map before the constructor returns, so close() must run
        // exactly once or the entry stays in the map.
        map.put(number, this);
    }

    public OfflineODataAtomicBool getIsCancelled() {
        return isCancelled;
    }

    /**
     * Cancel the operation (idempotent).
     */
    public synchronized void cancel() {
        // Once close() has removed the entry, cancel() does nothing, so the flag is never set
        // after fini().
        if (!map.containsKey(number)) {
            return;
        }
        isCancelled.setValue(true);
    }

    /**
     * Return true if operation was canceled.
     */
    public boolean isCancelled() {
        return isCancelled.getValue();
    }

    /**
     * Complete this object by removing it from the table and finalizing the atomic boolean.
     */
    @Override
    public synchronized void close() {
        // Removal comes before fini() so that a concurrent cancel(), which also locks this object,
        // sees the missing key and skips the finalized flag.
        map.remove(number);
        isCancelled.fini();
    }
}
