package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.OnlineDataService;
import com.sap.cloud.mobile.odata.OnlineODataProvider;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;

import okhttp3.OkHttpClient;

/**
 * MbtClientRegister provides the operations to manage MBT client instance ID.
 * 
 */
public final class MbtClientRegister {

    /**
     * Fetches the MBT client ID from the server.
     */
    public static String fetchClientInstanceId(OkHttpClient httpClient, String applicationID, String relativeServiceURL)
            throws OfflineODataException {
        // The relative service URL is used directly as the endpoint of a temporary online provider
        // built on the caller's HTTP client.
        String endpointURI = relativeServiceURL;
        OnlineODataProvider p = null;
        try {
            // build the provider with the passed httpClient
            p = new OnlineODataProvider(endpointURI, applicationID, httpClient);
            OnlineDataService onlineDataService = new OnlineDataService(p);
            onlineDataService.registerClient();
            // The ID is read from the provider's service options, which registerClient() has
            // filled in.
            return p.getServiceOptions().getClientInstanceID();
        } catch (Exception e) {
            // Preserve inner exception in fetch client ID exception
            throw OfflineODataConverter.createOfflineODataException(
                    ErrorCode.ERROR_FETCHING_CLIENT_INSTANCE_ID.getCode(), e);
        }
    }

    /**
     * Delete the MBT client ID from the provider options and the server.
     */
    public static void deleteClientInstanceId(OkHttpClient httpClient, String applicationID, String relativeServiceURL)
            throws OfflineODataException {

        String endpointURI = relativeServiceURL;
        OnlineODataProvider p = null;
        try {
            // build the provider with the passed httpClient
            p = new OnlineODataProvider(endpointURI, applicationID, httpClient);
            OnlineDataService onlineDataService = new OnlineDataService(p);

            // only unregister if the client is actually registered
            if (onlineDataService.isClientRegistered()) {
                onlineDataService.unregisterClient();
            }
        } catch (Exception e) {
            // Preserve inner exception in delete client ID exception
            throw OfflineODataConverter.createOfflineODataException(
                    ErrorCode.ERROR_DELETING_CLIENT_INSTANCE_ID.getCode(), e);
        }
    }
}
