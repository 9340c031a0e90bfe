// Stand-in for the SAP mobile SDK's AuthMethod (not served by any registry): the sign-in methods an
// application configuration can name.
package com.sap.cloud.mobile.foundation.model

enum class AuthMethod {
    BASIC,
    OAUTH,
    CF_API_KEY_ONLY
}
