package com.sap.cloud.mobile.foundation.common;

import androidx.annotation.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <code>CpmsParameters</code> provides access to necessary parts of information about its attached application backend for HTTP communication. It is deprecated and replaced by {@link SettingsParameters}.
 */

@Deprecated
public class CpmsParameters {
    private static Logger logger = LoggerFactory.getLogger(CpmsParameters.class);

    private static CpmsParameters cpmsParameters = null;
    private SettingsParameters settingsParameters;

    private CpmsParameters(@NonNull SettingsParameters settingsParameters) {
        final String backendUrl = settingsParameters.getBackendUrl();
        final String mobileAppId = settingsParameters.getApplicationId();
        String mobileAppVersion = settingsParameters.getApplicationVersion();
        // Null version is replaced with an empty string only for the log line below; the stored
        // parameters are left unchanged.
        mobileAppVersion = (mobileAppVersion != null ? mobileAppVersion : "");
        final String mobileDeviceId = settingsParameters.getDeviceId();
        this.settingsParameters = settingsParameters;
        // The format string ends with "}}", so the device ID placeholder still resolves and a
        // literal "}" is printed after it.
        logger.debug("Set backend URL[{}], appID[{}], appVersion[{}], device ID[{}}.",
                backendUrl, mobileAppId, mobileAppVersion, mobileDeviceId);
    }

    /**
     * Initializes parameters for the CPMS client.
     * @param settingsParameters {@link SettingsParameters} mandatory parameter during call.
     * @see SettingsParameters
     */
    public synchronized static void init(@NonNull SettingsParameters settingsParameters) {
        // A second init is ignored with a warning; call reset first to replace the parameters.
        if (!initialized()) {
            cpmsParameters = new CpmsParameters(settingsParameters);
        } else {
            logger.warn("Initialization completed already.");
        }
    }

    /**
     * Resets the instance of the CPMS parameter class.
     */
    public synchronized static void reset() {
        cpmsParameters = null;
    }

    /**
     * Gets parameters used for CPMS communications.
     * @return attached {@link SettingsParameters}
     */
    public static SettingsParameters getSettingsParameters() {
        return getInstance().get();
    }

    @NonNull
    private SettingsParameters get() {
        return settingsParameters;
    }

    /**
     * Synchronized with init and reset so the null check and the returned instance come from the
     * same state.
     */
    private synchronized static CpmsParameters getInstance() {
        if (!initialized()) {
            throw new IllegalStateException("Not initialized.");
        }
        return cpmsParameters;
    }

    private static boolean initialized() {
        return cpmsParameters != null;
    }
}
