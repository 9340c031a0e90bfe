// Stand-in for the SAP mobile SDK's ConfigurationLoaderCallback (not served by any registry): receives, on
// the thread that made it, the outcome of a ConfigurationLoader (completion, input needed, input error).
package com.sap.cloud.mobile.foundation.configurationprovider;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ConfigurationLoaderCallback {
    public final Handler handler;

    public ConfigurationLoaderCallback() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper(), this::dispatch);
    }

    public abstract void onCompletion(ProviderIdentifier providerIdentifier, boolean success);

    public abstract void onInputRequired(ConfigurationLoader loader, UserInputs requestedInputs);

    public abstract void onError(ConfigurationLoader loader, ProviderIdentifier providerIdentifier,
            UserInputs requestedInputs, ConfigurationProviderError error);

    private boolean dispatch(Message message) {
        switch (message.what) {
            case 1:
                onCompletion((ProviderIdentifier) message.obj, message.arg1 == 1);
                return true;
            case 2:
                InputRequiredData required = (InputRequiredData) message.obj;
                onInputRequired(required.loader, required.requestedInputs);
                return true;
            case 3:
                InputErrorData error = (InputErrorData) message.obj;
                onError(error.loader, error.providerIdentifier, error.requestedInputs, error.error);
                return true;
            default:
                return false;
        }
    }

    public static class InputRequiredData {
        final ConfigurationLoader loader;
        final UserInputs requestedInputs;

        public InputRequiredData(ConfigurationLoader loader, UserInputs requestedInputs) {
            this.loader = loader;
            this.requestedInputs = requestedInputs;
        }
    }

    public static class InputErrorData {
        final ConfigurationLoader loader;
        final ProviderIdentifier providerIdentifier;
        final UserInputs requestedInputs;
        final ConfigurationProviderError error;

        public InputErrorData(ConfigurationLoader loader, ProviderIdentifier providerIdentifier,
                UserInputs requestedInputs, ConfigurationProviderError error) {
            this.loader = loader;
            this.providerIdentifier = providerIdentifier;
            this.requestedInputs = requestedInputs;
            this.error = error;
        }
    }
}
