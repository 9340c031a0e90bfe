package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Ignore;

/**
 * A thread-safe string set that also maintains insertion order.
 *
 * An element that is inserted more than once in the set retains the
 * insertion order of its latest {@code add()} operation.  Note also
 * that {@code has(String)} and {@code values()} are synchronized methods.
 */
/* package */
class ConcurrentStringSetWithRetainedInsertionOrder extends StringSet {
    /**
     * List to maintain insertion order of the set.
     */
    private StringList insertionOrder = new StringList();
    /**
     * Adds an element to the set.
     *
     * If the element has already been added to the set then it is
     * moved to the end of the insertion order.
     */
    @Override public void add(String key) {
        synchronized (this) {
            // Removing an existing key first moves it to the end of the insertion order.
            if (has(key)) Ignore.valueOf_boolean(remove(key));
            // The local copy reads the field once inside the lock.
            StringList insertionOrder = this.insertionOrder;
            super.add(key);
            insertionOrder.add(key);
        }
    }
    /**
     * Clears the set and its insertion order.
     */
    @Override public void clear() {
        synchronized (this) {
            super.clear();
            insertionOrder.clear();
        }
    }
    public static ConcurrentStringSetWithRetainedInsertionOrder fromList(StringList keysList) {
        ConcurrentStringSetWithRetainedInsertionOrder retval = new ConcurrentStringSetWithRetainedInsertionOrder();
        // Duplicates in the input keep the position of their last occurrence.
        for (int i = 0, c = keysList.length(); i < c; ++i)
            retval.add(keysList.get(i));
        return retval;
    }
    /**
     * Synchronized version to override parent's implementation.
     */
    @Override public boolean has(String key) {
        synchronized (this) {
            return super.has(key);
        }
    }
    @Override public boolean remove(String key) {
        synchronized (this) {
            boolean retval = super.remove(key);
            // Keys not in the set leave the order list untouched.
            if (retval == false)
                return false;
            StringList insertionOrder = this.insertionOrder;
            int index = insertionOrder.indexOf(key);
            if (index != -1)
                insertionOrder.removeAt(index);
            return true;
        }
    }
    /**
     * Synchronized version to override parent's implementation.
     */
    @Override public StringList values() {
        synchronized (this) {
            // Returns the live order list, not a copy; callers reading it later are outside this
            // lock.
            return insertionOrder;
        }
    }
}
