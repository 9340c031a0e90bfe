// Stand-in for the SAP mobile SDK's OAuthConfig (not served by any registry): the OAuth settings of an
// application configuration: its endpoints and clients.
package com.sap.cloud.mobile.foundation.model

class OAuthConfig(
    val authorizationEndpoint: String,
    val tokenEndpoint: String,
    val allOAuthClients: List<AbstractOAuthClient>
)
