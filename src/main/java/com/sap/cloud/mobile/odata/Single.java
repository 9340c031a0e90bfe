package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.EmptyListException;
import com.sap.cloud.mobile.odata.core.NotUniqueException;

import java.util.List;

/**
 * Convenience methods to extract a single item from a list.
 *
 * Throws an exception when the list has multiple items, or (for {@link #required}) when it is empty.
 */
public abstract class Single
{
    /**
     * Returns the only element; an empty list throws with EmptyListException as the cause, and two
     * or more elements throw with NotUniqueException.
     */
    static public <T> T required(List<T> list)
    {
        int length = list.size();
        T result = null;
        if (length == 0) {
            throw DataServiceException.withCause(new EmptyListException());
        }
        else if (length != 1) {
            throw DataServiceException.withCause(new NotUniqueException());
        }
        else {
            result = list.get(0);
        }
        return result;
    }

    /**
     * Like required, but an empty list gives null; more than one element still throws with
     * NotUniqueException.
     */
    static public <T> T optional(List<T> list)
    {
        int length = list.size();
        T result = null;
        if (length == 0) {
            result = null;
        }
        else if (length != 1) {
            throw DataServiceException.withCause(new NotUniqueException());
        }
        else {
            result = list.get(0);
        }
        return result;
    }
}
