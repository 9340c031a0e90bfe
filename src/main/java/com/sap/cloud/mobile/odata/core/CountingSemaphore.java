package com.sap.cloud.mobile.odata.core;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * A counting semaphore implementation.
 *
 * A semaphore has a positive capacity. To _enter_ the semaphore, a thread must first
 * `acquire` a permit.  The thread must later `release` the acquired permit.
 *
 * A counting semaphore optimizes access to a shared resource by allowing more than one
 * thread to access the resource as long as the maximum number of threads are not exceeded.
 */
public class CountingSemaphore
{
    /**
     * Construct a semaphore with specified capacity.
     *
     * @param capacity The capacity of the semaphore (> 0).
     */
    public CountingSemaphore( final int capacity ) {
        this(capacity, null);
    }

    /**
     * Construct a semaphore with specified capacity and name.
     *
     * @param capacity The capacity of the semaphore (> 0).
     *
     * @param name The name of the semaphore (may be null).
     */
    public CountingSemaphore( final int capacity, final String name ) {

        Assert.isTrue(capacity > 0, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/core/CountingSemaphore.xs:52:9");
        // Fair mode hands out permits in arrival order. Capacity is checked above because
        // Semaphore itself accepts zero or negative permits.
        m_semaphore = new Semaphore(capacity, true);
    }

    /**
     * Acquire a permit from the semaphore.
     *
     * Blocks if none available permit.
     */
    public void acquire() {
        try {
            m_semaphore.acquire();
        }
        catch (InterruptedException e1) {
            // Interruption is rethrown unchecked so callers need not declare InterruptedException.
            throw new RuntimeException(e1);
        }
    }

    /**
     * Release an acquired permit.
     *
     * Releasing a permit that was not acquired causes unpredictable results.
     */
    public void release() {
        // Semaphore does not track owners, so an extra release raises the permit count above
        // capacity.
        m_semaphore.release();
    }

    /**
     * Acquire a permit only if one is available within timeout value.
     *
     * @param timeout The timeout on waiting for an available permit (milliseconds).
     *
     * @return `true` if permit acquired, otherwise `false`.
     */
    public boolean tryAcquire( final int timeout ) {
        try {
            // A timeout of zero or less does not wait; it only takes a permit that is free right
            // now.
            return m_semaphore.tryAcquire(timeout, TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private Semaphore m_semaphore;
}
