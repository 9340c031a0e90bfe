// Stand-in for the SAP mobile SDK's JsonConfigurationProvider (not served by any registry): takes the
// configuration as JSON text the user gives (input "jsonString").
package com.sap.cloud.mobile.foundation.configurationprovider;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigurationProvider implements ConfigurationProvider {
    public static final String INPUT_JSON_STRING = "jsonString";

    @Override
    public ProviderIdentifier getProviderIdentifier() {
        return new ProviderIdentifier("JsonConfigurationProvider");
    }

    @Override
    public ProviderInputs getExpectedInput() {
        ProviderInputs inputs = new ProviderInputs();
        inputs.addInput(INPUT_JSON_STRING, null);
        return inputs;
    }

    @Override
    public ProviderConfiguration provideConfiguration(ProviderInputs inputs) {
        try {
            return new ProviderConfiguration(new JSONObject(inputs.getInput(INPUT_JSON_STRING)), true, null);
        } catch (JSONException | NullPointerException e) {
            return new ProviderConfiguration(new ConfigurationProviderError("The input is not a JSON object."));
        }
    }
}
