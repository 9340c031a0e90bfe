// Stand-in for the SAP mobile SDK's NoAuthorizationTag (not served by any registry): an OkHttp request
// tag marking a request to be sent without authorization.
package com.sap.cloud.mobile.foundation.common

class NoAuthorizationTag
