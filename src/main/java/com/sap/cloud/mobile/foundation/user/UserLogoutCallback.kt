package com.sap.cloud.mobile.foundation.user

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Callback for the user logout activity. It resumes the suspended logout routine
 * with the result reported by the activity.
 *
 * @param continuation, final result of the suspend routine is set via this
 */
internal class UserLogoutCallback(private val continuation: Continuation<Boolean>) :
    (Boolean) -> Unit {

    override fun invoke(resultOK: Boolean) {
        UserService.logger.debug("user logout activity done with result: $resultOK")
        // The contract is cleared before resuming, so a stale callback is not reused. A second
        // invoke would resume the continuation twice, which throws.
        UserLogoutActivity.contract = null // reset contract
        continuation.resume(resultOK)
    }
}
