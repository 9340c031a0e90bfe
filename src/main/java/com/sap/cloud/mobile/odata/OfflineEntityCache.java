/*
 * Maps string keys to entity values. Every access to the map, including toString, is synchronized
 * on the cache object, so threads sharing one cache take turns on it.
 */
package com.sap.cloud.mobile.odata;

class OfflineEntityCache
{
    public void clear()
    {
        synchronized (this)
        {
            map_.clear();
        }
    }

    public EntityValue get(
        final String key)
    {
        synchronized (this)
        {
            return map_.get(key);
        }
    }

    public void set(
        final String key,
        final EntityValue entity)
    {
        synchronized (this)
        {
            map_.set(key, entity);
        }
    }

    @Override
    public String toString()
    {
        synchronized (this)
        {
            return map_.toString();
        }
    }

    private EntityValueMap map_ = new EntityValueMap();
}
