package com.sap.cloud.mobile.foundation.app.security

import com.sap.cloud.mobile.foundation.common.SDKExceptions
import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode

/**
 * Exception with the error code REG_BLOCKED_BY_NETWORK_POLICY, raised when the registration is blocked by the network policy.
 */
class BlockedByNetworkPolicy(msg : String): SDKExceptions(msg, ServiceErrorCode.REG_BLOCKED_BY_NETWORK_POLICY)
