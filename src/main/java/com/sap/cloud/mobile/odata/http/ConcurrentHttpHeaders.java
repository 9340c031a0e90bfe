/*
 * Serializes access to a shared HttpHeaders by routing each overridden call through this wrapper's
 * monitor to the wrapped instance. Individual calls from different threads never interleave inside
 * the delegate, but multi-step logic such as has followed by set still needs an outer lock on the
 * wrapper. Because the delegate is held by reference, the wrapper and whoever passed the headers
 * in see the same data.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.core.CheckProperty;

class ConcurrentHttpHeaders
    extends HttpHeaders
{

    /**
     * Keeps a reference to headers; nothing is copied.
     */
    ConcurrentHttpHeaders(HttpHeaders headers)
    {
        this.setHeaders(headers);
    }

    public void clear()
    {
        synchronized (this) {
            this.getHeaders().clear();
        }
    }

    public StringMap.EntryList entries()
    {
        synchronized (this) {
            return this.getHeaders().entries();
        }
    }

    public String get(String key)
    {
        synchronized (this) {
            return this.getHeaders().get(key);
        }
    }

    /**
     * The wrapped headers, written once in the constructor and read by every delegated call.
     */
    private HttpHeaders headers_;

    /**
     * Reads without locking, which is sound because headers_ is never reassigned after
     * construction.
     */
    private HttpHeaders getHeaders()
    {
        return (HttpHeaders)CheckProperty.isDefined(this, "headers", headers_);
    }

    public boolean has(String key)
    {
        synchronized (this) {
            return this.getHeaders().has(key);
        }
    }

    public StringList keys()
    {
        synchronized (this) {
            return this.getHeaders().keys();
        }
    }

    public boolean remove(String key)
    {
        synchronized (this) {
            return this.getHeaders().remove(key);
        }
    }

    public void set(String key, String value)
    {
        synchronized (this) {
            this.getHeaders().set(key, value);
        }
    }

    private void setHeaders(HttpHeaders headers)
    {
        headers_ = headers;
    }

    public int size()
    {
        synchronized (this) {
            return this.getHeaders().size();
        }
    }

    /**
     * Runs entirely under the lock, so the sort sees no concurrent inserts or removals.
     */
    public StringMap.EntryList sortedEntries()
    {
        synchronized (this) {
            return this.getHeaders().sortedEntries();
        }
    }

    public String toString()
    {
        synchronized (this) {
            return this.getHeaders().toString();
        }
    }

    /**
     * Returns itself, so repeated calls never stack wrappers.
     */
    public HttpHeaders concurrent()
    {
        return this;
    }

}
