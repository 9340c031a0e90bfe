/*
 * Wraps an existing HttpCookies so that each overridden operation takes this wrapper's monitor and
 * then forwards to the wrapped instance. A single call is atomic for threads sharing the wrapper.
 * A sequence such as has then get is not atomic unless callers hold the same lock around it. The
 * wrapped object is shared, not copied, so code still holding it directly writes without the lock.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.core.CheckProperty;

class ConcurrentHttpCookies
    extends HttpCookies
{

    /**
     * Stores the given instance as the delegate; later changes through the wrapper land in it.
     */
    ConcurrentHttpCookies(HttpCookies cookies)
    {
        this.setCookies(cookies);
    }

    public void clear()
    {
        synchronized (this) {
            this.getCookies().clear();
        }
    }

    public StringMap.EntryList entries()
    {
        synchronized (this) {
            // Built while the lock is held, so the returned list reflects one consistent state
            // even though it is assembled key by key.
            return this.getCookies().entries();
        }
    }

    public String get(String key)
    {
        synchronized (this) {
            return this.getCookies().get(key);
        }
    }

    /**
     * Delegate holding the real cookie data, assigned only by the constructor.
     */
    private HttpCookies cookies_;

    /**
     * Needs no lock because cookies_ never changes after construction.
     */
    private HttpCookies getCookies()
    {
        return (HttpCookies)CheckProperty.isDefined(this, "cookies", cookies_);
    }

    public boolean has(String key)
    {
        synchronized (this) {
            return this.getCookies().has(key);
        }
    }

    public StringList keys()
    {
        synchronized (this) {
            return this.getCookies().keys();
        }
    }

    public boolean remove(String key)
    {
        synchronized (this) {
            return this.getCookies().remove(key);
        }
    }

    public void set(String key, String value)
    {
        synchronized (this) {
            this.getCookies().set(key, value);
        }
    }

    private void setCookies(HttpCookies cookies)
    {
        cookies_ = cookies;
    }

    public int size()
    {
        synchronized (this) {
            return this.getCookies().size();
        }
    }

    public StringMap.EntryList sortedEntries()
    {
        synchronized (this) {
            return this.getCookies().sortedEntries();
        }
    }

    public String toString()
    {
        synchronized (this) {
            return this.getCookies().toString();
        }
    }

    public HttpCookies concurrent()
    {
        // Already synchronized, so no second layer is added; HttpCookies.concurrent also returns
        // such instances unchanged.
        return this;
    }

}
