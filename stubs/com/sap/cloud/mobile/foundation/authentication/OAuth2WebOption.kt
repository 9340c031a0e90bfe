// Stand-in for the SAP mobile SDK's OAuth2WebOption (not served by any registry): where the OAuth sign-in
// page is shown: in Custom Tabs or in a web view.
package com.sap.cloud.mobile.foundation.authentication

enum class OAuth2WebOption {
    CCT,
    WEB_VIEW
}
