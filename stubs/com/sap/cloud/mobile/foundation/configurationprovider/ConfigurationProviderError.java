// Stand-in for the SAP mobile SDK's ConfigurationProviderError (not served by any registry): why a
// configuration provider gave no configuration.
package com.sap.cloud.mobile.foundation.configurationprovider;

public class ConfigurationProviderError {
    public static final ConfigurationProviderError INPUT_EXPECTED_SUCCESS_NO_DATA =
            new ConfigurationProviderError("The provider took the input but returned no configuration.");

    private final String message;

    public ConfigurationProviderError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
