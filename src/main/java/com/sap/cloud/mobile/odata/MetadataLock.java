package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.ReadWriteMutex;

/**
 * Lock instance allows the application to apply lock for the operation requiring metadata synchronization.
 */
public class MetadataLock
{
    /**
     * One mutex per lock instance, so readers and writers only exclude each other when they share
     * the same MetadataLock.
     */
    private ReadWriteMutex _mutex = new ReadWriteMutex();



    /*internal*/ public ReadWriteMutex getMutex() {
        return _mutex;
    }



    /*internal*/ public MetadataLock() { }



    /**
     * Call an action with a read lock.
     */
    public void readLock(Action0 body)
    {
        // The body runs while the read lock is held, so it should not try to take the write lock
        // on the same mutex.
        _mutex.readLock(body);
    }


    /**
     * Call an action with a write lock.
     */
    public void writeLock(Action0 body)
    {
        _mutex.writeLock(body);
    }
}
