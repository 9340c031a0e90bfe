package com.sap.cloud.mobile.odata;

/**
 * A package-local utility class for getting a required entry of a CloudSyncProvider.DownloadPhaseMap.
 */
class
Map_getRequired_withDefaultNew1_CloudSyncProvider_DownloadPhaseMap_int
{
    /**
     * Returns download phase for key from map, or adds a new download phase created with the
     * given number to the map under key.
     */
    public static DownloadPhase
    call(
        CloudSyncProvider.DownloadPhaseMap map,
        int                                key,
        int                                number
        )
    {
        DownloadPhase result = map.get(key);

        // A null result means the key is absent, and the new phase is stored so later calls return
        // the same instance.
        if (result == null)
        {
            result = new DownloadPhase(number);

            map.set(key, result);
        }

        return result;
    }
}
