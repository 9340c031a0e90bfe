// Stand-in for the SDK's flowv2 FlowType (not in the tree, not served): the kinds of flow Flow.start runs.
package com.sap.cloud.mobile.flowv2.model

enum class FlowType {
    ONBOARDING,
    RESTORE,
    RESET,
    LOGOUT,
    DEL_REGISTRATION,
    CHANGEPASSCODE,
    VERIFY_PASSCODE,
    TIMEOUT_UNLOCK
}
