package com.sap.cloud.mobile.foundation.app.security

import com.sap.cloud.mobile.foundation.common.SDKExceptions
import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode

/**
 * Exception definition for context to differentiate among exceptions that specifically
 * relate to wiping.
 *
 * @constructor Instance with message.
 */

class WipedByAdminException (msg: String) : SDKExceptions (msg, ServiceErrorCode.REG_WIPED_BY_ADMIN)
