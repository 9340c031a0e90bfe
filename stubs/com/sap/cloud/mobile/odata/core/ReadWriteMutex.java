// Stand-in for the SDK's core class ReadWriteMutex (missing from the tree): a reentrant
// read-write lock.
package com.sap.cloud.mobile.odata.core;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ReadWriteMutex {

    public final void beginRead() {
        _lock.readLock().lock();
    }

    public final void endRead() {
        _lock.readLock().unlock();
    }

    public final void readLock(Action0 body) {
        beginRead();
        try {
            body.call();
        } finally {
            endRead();
        }
    }

    public final void writeLock(Action0 body) {
        _lock.writeLock().lock();
        try {
            body.call();
        } finally {
            _lock.writeLock().unlock();
        }
    }

    private final ReentrantReadWriteLock _lock = new ReentrantReadWriteLock();
}
