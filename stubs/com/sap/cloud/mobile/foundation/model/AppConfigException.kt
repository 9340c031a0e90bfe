// Stand-in for the SAP mobile SDK's AppConfigException (not served by any registry): why an
// application configuration could not be read. The message of the property errors is the property.
package com.sap.cloud.mobile.foundation.model

sealed class AppConfigException(message: String) : Exception(message) {
    class FormatNotSupported(message: String) : AppConfigException(message)
    class PropertyMissing(property: String) : AppConfigException(property)
    class InvalidPropertyValue(property: String) : AppConfigException(property)
}

/** Throws the error for an application configuration whose format is not supported. */
fun formatNotSupport(): Nothing =
    throw AppConfigException.FormatNotSupported("The application configuration format is not supported.")
