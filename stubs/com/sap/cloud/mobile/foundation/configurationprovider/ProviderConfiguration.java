// Stand-in for the SAP mobile SDK's ProviderConfiguration (not served by any registry): what a configuration
// provider returned: the configuration, or the error.
package com.sap.cloud.mobile.foundation.configurationprovider;

import org.json.JSONObject;

public class ProviderConfiguration {
    private final JSONObject configuration;
    private final boolean success;
    private final ConfigurationProviderError returnError;

    public ProviderConfiguration(JSONObject configuration, boolean success, ConfigurationProviderError returnError) {
        this.configuration = configuration;
        this.success = success;
        this.returnError = returnError;
    }

    public ProviderConfiguration(ConfigurationProviderError returnError) {
        this(null, false, returnError);
    }

    public JSONObject getConfiguration() {
        return configuration;
    }

    public boolean getProviderSuccess() {
        return success;
    }

    public ConfigurationProviderError getReturnError() {
        return returnError;
    }

    public boolean hasConfigurationData() {
        return configuration != null && configuration.length() > 0;
    }
}
