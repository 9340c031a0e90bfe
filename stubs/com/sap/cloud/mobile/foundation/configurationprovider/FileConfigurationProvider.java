// Stand-in for the SAP mobile SDK's FileConfigurationProvider (not served by any registry): takes the
// configuration from the application's asset "appconfig.json", when there is one.
package com.sap.cloud.mobile.foundation.configurationprovider;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileConfigurationProvider implements ConfigurationProvider {
    private static final String ASSET = "appconfig.json";

    private final Context context;

    public FileConfigurationProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public ProviderIdentifier getProviderIdentifier() {
        return new ProviderIdentifier("FileConfigurationProvider");
    }

    @Override
    public ProviderInputs getExpectedInput() {
        return new ProviderInputs();
    }

    @Override
    public ProviderConfiguration provideConfiguration(ProviderInputs inputs) {
        try (InputStream in = context.getAssets().open(ASSET)) {
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new ProviderConfiguration(new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8)), true, null);
        } catch (FileNotFoundException e) {
            return new ProviderConfiguration(null, true, null);
        } catch (IOException | JSONException e) {
            return new ProviderConfiguration(new ConfigurationProviderError("The configuration file could not be read."));
        }
    }
}
