// Stand-in for the SAP mobile SDK's DefaultPersistenceMethod (not served by any registry): saves the loaded
// configuration in the application's private preferences.
package com.sap.cloud.mobile.foundation.configurationprovider;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public class DefaultPersistenceMethod implements ConfigurationPersister {
    static final String PREFERENCES = "com.sap.cloud.mobile.foundation.configurationprovider";
    static final String KEY_CONFIGURATION = "configuration";

    private final SharedPreferences preferences;

    public DefaultPersistenceMethod(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void persistConfiguration(JSONObject configuration) throws ConfigurationPersistenceException {
        if (!preferences.edit().putString(KEY_CONFIGURATION, configuration.toString()).commit()) {
            throw new ConfigurationPersistenceException("The configuration could not be saved.", null);
        }
    }
}
