// Stand-in for the SDK's flowv2 notification privacy step (not in the tree, not served): shows the
// privacy notice for notifications, then asks for the POST_NOTIFICATIONS permission and goes on.
package com.sap.cloud.mobile.flowv2.steps

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.flowv2.core.FlowStepFragment
import com.sap.cloud.mobile.flowv2.model.PrivacyNoticeScreen
import com.sap.cloud.mobile.flowv2.model.PrivacyNoticeScreenSettings
import com.sap.cloud.mobile.privacy.PrivacyNoticePermissionRequestTracker

class NotificationPrivacyNoticeFragment : FlowStepFragment() {
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        stepDone(R.id.stepNotificationPrivacy, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val screen = PrivacyNoticeScreen(cloneLayoutInflater(inflater).context)
        screen.initialize(
            PrivacyNoticeScreenSettings.Builder()
                .setScreenType(PrivacyNoticeScreenSettings.PrivacyNoticeScreenType.NOTIFICATION_NOTICE)
                .build()
        )
        screen.setButtonClickListener {
            PrivacyNoticePermissionRequestTracker.incrementPermissionRequestCount(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            )
            permissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        return screen
    }
}
