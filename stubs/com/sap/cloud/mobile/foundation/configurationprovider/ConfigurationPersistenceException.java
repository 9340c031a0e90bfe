// Stand-in for the SAP mobile SDK's ConfigurationPersistenceException (not served by any registry): a
// loaded configuration could not be saved.
package com.sap.cloud.mobile.foundation.configurationprovider;

public class ConfigurationPersistenceException extends Exception {
    public ConfigurationPersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
