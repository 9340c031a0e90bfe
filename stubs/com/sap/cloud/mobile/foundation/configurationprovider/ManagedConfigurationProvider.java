// Stand-in for the SAP mobile SDK's ManagedConfigurationProvider (not served by any registry): takes the
// configuration from the device management's application restrictions (JSON under "appConfig"), when set.
package com.sap.cloud.mobile.foundation.configurationprovider;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagedConfigurationProvider implements ConfigurationProvider {
    private static final String KEY_APP_CONFIG = "appConfig";

    private final Context context;

    public ManagedConfigurationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public ProviderIdentifier getProviderIdentifier() {
        return new ProviderIdentifier("ManagedConfigurationProvider");
    }

    @Override
    public ProviderInputs getExpectedInput() {
        return new ProviderInputs();
    }

    @Override
    public ProviderConfiguration provideConfiguration(ProviderInputs inputs) {
        RestrictionsManager manager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle restrictions = manager != null ? manager.getApplicationRestrictions() : null;
        String json = restrictions != null ? restrictions.getString(KEY_APP_CONFIG) : null;
        if (json == null) {
            return new ProviderConfiguration(null, true, null);
        }
        try {
            return new ProviderConfiguration(new JSONObject(json), true, null);
        } catch (JSONException e) {
            return new ProviderConfiguration(new ConfigurationProviderError("The managed configuration is not JSON."));
        }
    }
}
