// Stand-in for the SAP mobile SDK's Auth (not served by any registry): one sign-in method of an
// application configuration.
package com.sap.cloud.mobile.foundation.model

abstract class Auth {
    abstract val authMethod: AuthMethod
}
