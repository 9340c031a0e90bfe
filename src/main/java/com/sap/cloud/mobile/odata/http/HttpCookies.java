/*
 * Maps cookie names to values on top of a StringMap and adds copying, merging, case-insensitive
 * sorted views and a JSON rendering used by toString. entries and sortedEntries build fresh lists
 * through the overridable keys and get, and addAll and copy write through set. Subclass overrides
 * such as the locking wrapper therefore take part in those operations. sortedKeys and toJsonObject
 * read the instance's own map directly instead. concurrent returns a wrapper that serializes calls
 * on the same underlying data.
 */
package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonString;

public class HttpCookies
{

    /**
     * One static instance shared by all callers, backed by StringMap.empty rather than a fresh
     * map.
     */
    public static final HttpCookies empty = HttpCookies._new1(StringMap.empty);

    /**
     * Storage for this instance; _new1 is the only code that swaps it for another map.
     */
    private StringMap values = new StringMap();

    private static HttpCookies _new1(StringMap values)
    {
        HttpCookies self = new HttpCookies();
        self.values = values;
        return self;
    }

    /**
     * Takes a snapshot of other's entries first and applies each through set, so a subclass's set
     * is used and addAll(this) does not iterate a growing list.
     */
    public void addAll(HttpCookies other)
    {
        StringMap.EntryList otherEntries = other.entries();
        for (int i = 0, n = otherEntries.length(); i < n; i += 1) {
            StringMap.Entry entry = otherEntries.get(i);
            this.set(entry.getKey(), entry.getValue());
        }
    }

    public void clear()
    {
        values.clear();
    }

    /**
     * An existing wrapper is returned as is, so wrapping never nests. Otherwise the new wrapper
     * shares this object's data instead of copying it.
     */
    public HttpCookies concurrent()
    {
        if (this instanceof ConcurrentHttpCookies) {
            return (ConcurrentHttpCookies)this;
        }
    
        return new ConcurrentHttpCookies(this);
    }

    /**
     * Always yields a plain HttpCookies, even from a wrapper. It reads through entries, which a
     * wrapper performs under its lock.
     */
    public HttpCookies copy()
    {
        HttpCookies cookies = new HttpCookies();
        StringMap.EntryList entryList = this.entries();
        for (int i = 0, n = entryList.length(); i < n; i += 1) {
            StringMap.Entry entry = entryList.get(i);
            cookies.set(entry.getKey(), entry.getValue());
        }
    
        return cookies;
    }

    /**
     * Same as remove, including its return value.
     */
    public boolean delete(String key)
    {
        return this.remove(key);
    }

    /**
     * Each value is fetched by key and unwrapped with NullableString.getValue. The list and its
     * entries are new objects, so later changes to the cookies do not alter them.
     */
    public StringMap.EntryList entries()
    {
        StringList keys = this.keys();
        StringMap.EntryList entries = new StringMap.EntryList(keys.length());
        for (int i = 0, n = keys.length(); i < n; i += 1) {
            String key = keys.get(i);
            entries.add(HttpCookies._new2(NullableString.getValue(this.get(key)), key));
        }
    
        return entries;
    }

    public String get(String key)
    {
        return values.get(key);
    }

    public boolean has(String key)
    {
        return values.has(key);
    }

    public StringList keys()
    {
        return values.keys();
    }

    public boolean remove(String key)
    {
        return values.remove(key);
    }

    public void set(String key, String value)
    {
        values.set(key, value);
    }

    public int size()
    {
        return values.size();
    }

    /**
     * Names are ordered by StringList.sortIgnoreCase, so "b" and "A" come out as "A", "b".
     */
    public StringMap.EntryList sortedEntries()
    {
        StringList keys = this.keys();
        StringMap.EntryList entries = new StringMap.EntryList(keys.length());
        StringList sortedKeys = keys.sortIgnoreCase();
        for (int i = 0, n = sortedKeys.length(); i < n; i += 1) {
            String key = sortedKeys.get(i);
            entries.add(HttpCookies._new2(NullableString.getValue(this.get(key)), key));
        }
    
        return entries;
    }

    public StringList sortedKeys()
    {
        return values.sortedKeys();
    }

    /**
     * Each value is wrapped as a JSON string, so toString prints the name/value pairs as one JSON
     * object.
     */
    JsonObject toJsonObject()
    {
        JsonObject object = new JsonObject();
        StringMap.EntryList valueEntries = values.entries();
        for (int i = 0, n = valueEntries.length(); i < n; i += 1) {
            StringMap.Entry entry = valueEntries.get(i);
            object.set(entry.getKey(), JsonString.of(entry.getValue()));
        }
    
        return object;
    }

    public String toString()
    {
        return this.toJsonObject().toString();
    }

    /**
     * Takes value before key, unlike the Entry's usual key/value order.
     */
    private static StringMap.Entry _new2(String value, String key)
    {
        StringMap.Entry self = new StringMap.Entry();
        self.setValue(value);
        self.setKey(key);
        return self;
    }

}
