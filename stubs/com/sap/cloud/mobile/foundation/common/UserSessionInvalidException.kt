// Stand-in for the SAP mobile SDK's UserSessionInvalidException (not served by any registry): the
// backend's user is not the user signed in on the device.
package com.sap.cloud.mobile.foundation.common

import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode

class UserSessionInvalidException(message: String) : SDKExceptions(message, ServiceErrorCode.USER_SESSION_INVALID)
