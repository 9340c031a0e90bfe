// Stand-in for the SAP mobile SDK's AbstractOAuthClient (not served by any registry): one OAuth client
// registered for the application.
package com.sap.cloud.mobile.foundation.model

abstract class AbstractOAuthClient {
    abstract val clientID: String
    abstract val redirectURL: String
}
