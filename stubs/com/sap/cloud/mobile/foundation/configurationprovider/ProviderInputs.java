// Stand-in for the SAP mobile SDK's ProviderInputs (not served by any registry): the named inputs a
// configuration provider expects or was given (a name with no value yet is only expected).
package com.sap.cloud.mobile.foundation.configurationprovider;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProviderInputs {
    private final Map<String, String> inputs = new LinkedHashMap<>();

    public void addInput(String name, String value) {
        inputs.put(name, value);
    }

    public String getInput(String name) {
        return inputs.get(name);
    }

    public boolean isEmpty() {
        return inputs.isEmpty();
    }

    public static boolean isNullOrHasNoValues(ProviderInputs providerInputs) {
        if (providerInputs == null) {
            return true;
        }
        for (String value : providerInputs.inputs.values()) {
            if (value != null && !value.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
