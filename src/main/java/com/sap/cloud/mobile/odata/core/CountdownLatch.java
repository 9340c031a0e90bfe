package com.sap.cloud.mobile.odata.core;

/**
 * A basic countdown latch.  
 *
 * A countdown latch is created with a value representing a number of _countdown_ steps associated
 * with the latch. A step is performed by invoking the latch's `countdown` operation,
 * which causes its count to be decremented by 1. A thread may then wait for the latch to
 * reach its zero count by invoking the latch's `await` operation.
 */
public class CountdownLatch
{
    /**
     * Construct a countdown latch with specified initial count.
     *
     * @param count - The initial count (> 0).
     *
     * @param name - The name of the latch (ignored, may be null)
     */
    public CountdownLatch( final int count, final String name ) {
        // Zero or negative counts are rejected, because the semaphore is only released when a
        // countdown step brings the count to exactly zero.
        Assert.isTrue(count > 0, "/Volumes/Data/home/builder/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/core/CountdownLatch.xs:26:9");
        m_count = count;
        Ignore.valueOf_nullableString(name);
        setSemaphore(new BinarySemaphore());
        // The semaphore starts held, so await blocks until countdown releases it at zero.
        getSemaphore().acquire();
    }

    /**
     * Construct a countdown latch with specified initial count.
     *
     * @param count - The initial count (> 0).
     */
    public CountdownLatch( final int count ) {
        this(count, null);
    }

    /**
     * Wait indefinitely for the latch count to reach 0.
     *
     * @return `true` If the latch count reached 0.
     *
     * ###### Threading
     * Blocks the current thread.  
     */
    public boolean await() {
        // Integer.MAX_VALUE selects the endless wait branch below.
        return await(Integer.MAX_VALUE);
    }

    /**
     * Wait for the latch count to reach 0, or until the timeout expires.
     *
     * @param lockTimeout - The lock timeout interval (milliseconds)
     *
     * @return `true` If the latch count reached 0, `false` if timed out.
     *
     * ###### Threading
     * Blocks the current thread.  
     */
    public boolean await( final int lockTimeout ) {

        // A finite timeout waits once; Integer.MAX_VALUE means wait until the latch opens.
        if (lockTimeout < Integer.MAX_VALUE) {
            BinarySemaphore semaphore = getSemaphore();
            final boolean result = semaphore.tryAcquire(lockTimeout);
            if (result) {
                // Releasing right after a successful acquire keeps the latch open, so every other
                // waiter, present or later, also passes.
                semaphore.release();
            }
            return result;
        }
        else {
            while (!await(1000000000));
            return true;
        }
    }

    /**
     * @return The current count of the countdown latch.
     *
     * Returns always zero or positive value.
     *
     * ###### Threading
     * Unsafe and is subject to change after being fetched.
     */
    public int count() {
        return m_count;
    }

    /**
     * Decrements the countdown latch. Releases waiting threads when countdown latch reaches 0.
     */
    public void countdown() {
        // The lock makes the read, decrement and zero check one step, so two threads cannot both
        // release.
        synchronized (this) {
            int fetch = m_count;
            // Calls after the count reaches zero do nothing: the count never goes negative and the
            // semaphore is released only once.
            if (fetch > 0) {
                fetch -= 1;
                m_count = fetch;
                if (fetch == 0) {
                    getSemaphore().release();
                }
            }
        }
    }

    private final BinarySemaphore getSemaphore() {

        return (BinarySemaphore) CheckProperty.isDefined(this, "_semaphore", m_semaphore);
    }

    private final void setSemaphore( final BinarySemaphore __value ) {
        m_semaphore = __value;
    }

    /** Mutable property */
    private int m_count = 0;

    /** Internal semaphore used to lock and unlock the count */
    private BinarySemaphore m_semaphore;
}
