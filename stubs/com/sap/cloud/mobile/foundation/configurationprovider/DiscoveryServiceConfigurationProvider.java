// Stand-in for the SAP mobile SDK's DiscoveryServiceConfigurationProvider (not served by any registry): asks
// the discovery service for the configuration of the application (input "applicationId") for the user's
// e-mail address (input "emailAddress").
package com.sap.cloud.mobile.foundation.configurationprovider;

import android.content.Context;

import com.sap.cloud.mobile.foundation.common.DiscoveryServiceProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DiscoveryServiceConfigurationProvider implements ConfigurationProvider {
    public static final String INPUT_EMAIL_ADDRESS = "emailAddress";
    public static final String INPUT_APPLICATION_ID = "applicationId";

    private final String serviceUrl;

    public DiscoveryServiceConfigurationProvider(Context context) {
        this((String) null);
    }

    public DiscoveryServiceConfigurationProvider(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    @Override
    public ProviderIdentifier getProviderIdentifier() {
        return new ProviderIdentifier("DiscoveryServiceConfigurationProvider");
    }

    @Override
    public ProviderInputs getExpectedInput() {
        ProviderInputs inputs = new ProviderInputs();
        inputs.addInput(INPUT_EMAIL_ADDRESS, null);
        inputs.addInput(INPUT_APPLICATION_ID, null);
        return inputs;
    }

    @Override
    public ProviderConfiguration provideConfiguration(ProviderInputs inputs) {
        String email = inputs.getInput(INPUT_EMAIL_ADDRESS);
        String applicationId = inputs.getInput(INPUT_APPLICATION_ID);
        if (email == null || applicationId == null) {
            return new ProviderConfiguration(new ConfigurationProviderError("The e-mail address and application id are required."));
        }
        try {
            String base = serviceUrl != null ? serviceUrl : DiscoveryServiceProvider.get();
            Request request = new Request.Builder().url(base + "/config-api.svc/ApplicationConfigurations"
                    + "/getApplicationConfiguration(AppConfigID='" + applicationId + "',EmailAddress='" + email + "')").build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return new ProviderConfiguration(new ConfigurationProviderError("Discovery service answered " + response.code() + "."));
                }
                return new ProviderConfiguration(new JSONObject(body.string()), true, null);
            }
        } catch (IOException | JSONException | IllegalStateException | IllegalArgumentException e) {
            return new ProviderConfiguration(new ConfigurationProviderError("Discovery service failed: " + e.getMessage()));
        }
    }
}
