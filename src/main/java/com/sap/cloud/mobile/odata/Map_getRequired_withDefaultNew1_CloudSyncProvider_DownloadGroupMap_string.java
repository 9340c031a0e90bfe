package com.sap.cloud.mobile.odata;

/**
 * A package-local utility class for getting a required entry of a CloudSyncProvider.DownloadGroupMap.
 */
class
Map_getRequired_withDefaultNew1_CloudSyncProvider_DownloadGroupMap_string
{
    /**
     * Returns download group for key from map, or adds a new download group created with the
     * given name to the map under key.
     */
    public static DownloadGroup
    call(
        CloudSyncProvider.DownloadGroupMap map,
        String                             key,
        String                             name
        )
    {
        DownloadGroup result = map.get(key);

        // A null result means the key is absent, and the new group is stored so later calls return
        // the same instance.
        if (result == null)
        {
            result = new DownloadGroup(name);

            map.set(key, result);
        }

        return result;
    }
}
