// Stand-in for the SAP mobile SDK's ConfigurationPersister (not served by any registry): saves the
// configuration ConfigurationLoader loaded.
package com.sap.cloud.mobile.foundation.configurationprovider;

import org.json.JSONObject;

public interface ConfigurationPersister {
    void persistConfiguration(JSONObject configuration) throws ConfigurationPersistenceException;
}
