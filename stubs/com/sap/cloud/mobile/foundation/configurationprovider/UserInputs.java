// Stand-in for the SAP mobile SDK's UserInputs (not served by any registry): the inputs of each
// configuration provider, by provider.
package com.sap.cloud.mobile.foundation.configurationprovider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class UserInputs {
    private final Map<ProviderIdentifier, ProviderInputs> inputs = new LinkedHashMap<>();

    public void addProvider(ProviderIdentifier identifier, ProviderInputs providerInputs) {
        inputs.put(identifier, providerInputs);
    }

    public ProviderInputs getInputs(ProviderIdentifier identifier) {
        return inputs.get(identifier);
    }

    public Set<ProviderIdentifier> keySet() {
        return inputs.keySet();
    }

    public boolean isEmpty() {
        return inputs.isEmpty();
    }

    public static boolean isNullOrHasNoValues(UserInputs userInputs) {
        if (userInputs == null) {
            return true;
        }
        for (ProviderInputs providerInputs : userInputs.inputs.values()) {
            if (!ProviderInputs.isNullOrHasNoValues(providerInputs)) {
                return false;
            }
        }
        return true;
    }
}
