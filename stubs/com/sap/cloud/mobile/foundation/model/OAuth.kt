// Stand-in for the SAP mobile SDK's OAuth (not served by any registry): the OAuth sign-in method of an
// application configuration.
package com.sap.cloud.mobile.foundation.model

class OAuth(val config: OAuthConfig) : Auth() {
    override val authMethod: AuthMethod
        get() = AuthMethod.OAUTH
}
