// Stand-in for the SAP mobile SDK's ConfigurationProvider (not served by any registry): one source of the
// application's configuration that ConfigurationLoader asks in turn.
package com.sap.cloud.mobile.foundation.configurationprovider;

public interface ConfigurationProvider {
    ProviderIdentifier getProviderIdentifier();

    /**
     * The inputs the provider needs (empty when it needs none).
     */
    ProviderInputs getExpectedInput();

    ProviderConfiguration provideConfiguration(ProviderInputs inputs);
}
