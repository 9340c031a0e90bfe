// Stand-in for the SDK's core class ReentrantMutex (missing from the tree): a reentrant lock;
// ConditionVariable takes its conditions from the field mutex.
package com.sap.cloud.mobile.odata.core;

import java.util.concurrent.locks.ReentrantLock;

public class ReentrantMutex {

    final ReentrantLock mutex = new ReentrantLock();

    public final void lock() {
        mutex.lock();
    }

    public final void unlock() {
        mutex.unlock();
    }
}
