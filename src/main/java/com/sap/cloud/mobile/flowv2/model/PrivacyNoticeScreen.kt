/*
 * Shows a privacy notice screen for either the camera or notifications, with an icon, title,
 * description and a next button. The layout is inflated into this view when it is constructed.
 * After that, initialize fills in the views from a PrivacyNoticeScreenSettings. The caller
 * attaches the button action with setButtonClickListener, and onScreenDestroy drops the nullable
 * binding reference when the screen goes away.
 */
package com.sap.cloud.mobile.flowv2.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.sap.cloud.mobile.fiori.onboarding.BaseScreen
import com.sap.cloud.mobile.flowv2.R
import com.sap.cloud.mobile.flowv2.databinding.ActivityPrivacyNoticeBinding

class PrivacyNoticeScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), BaseScreen<PrivacyNoticeScreenSettings> {

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this
     * FrameLayout as soon as the constructor runs.
     */
    private var _screenPrivacyNotice: ActivityPrivacyNoticeBinding? = ActivityPrivacyNoticeBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This non-null reference is read once at construction, and initialize and
     * setButtonClickListener work through it rather than through the nullable field.
     */
    private val screenPrivacyNotice: ActivityPrivacyNoticeBinding = _screenPrivacyNotice!!

    override fun initialize(settings: PrivacyNoticeScreenSettings) {
        val screenType = settings.screenType
        // Any type other than CAMERA_NOTICE takes the notification branch. For example, a
        // CAMERA_NOTICE whose screenTitle is null shows the privacy_notice_camera_title string.
        if (screenType == PrivacyNoticeScreenSettings.PrivacyNoticeScreenType.CAMERA_NOTICE) {
            screenPrivacyNotice.privacyIcon.setImageResource(R.drawable.ic_privacy_camera)
            screenPrivacyNotice.privacyTitle.text = settings.screenTitle
                ?: resources.getString(com.sap.cloud.mobile.privacy.R.string.privacy_notice_camera_title)
            screenPrivacyNotice.privacyDescription.text = settings.instruction
                ?: resources.getString(R.string.privacy_camera_description)
        } else {
            screenPrivacyNotice.privacyIcon.setImageResource(R.drawable.ic_privacy_notifications)
            screenPrivacyNotice.privacyTitle.text = settings.screenTitle
                ?: resources.getString(com.sap.cloud.mobile.privacy.R.string.privacy_notice_notifications_title)
            screenPrivacyNotice.privacyDescription.text = settings.instruction
                ?: resources.getString(com.sap.cloud.mobile.privacy.R.string.privacy_notice_notifications_description)
        }
        // When the label is null, the button keeps whatever text the layout gives it.
        if (settings.buttonLabel != null) {
            screenPrivacyNotice.privacyNextButton.text = settings.buttonLabel
        }
    }

    fun setButtonClickListener(listener: (View) -> Unit) {
        // Each call replaces the button's previous listener, and the clicked view is passed on to
        // the caller's lambda.
        screenPrivacyNotice.privacyNextButton.setOnClickListener { listener(it) }
    }

    override fun onScreenDestroy() {
        super.onScreenDestroy()
        // Clearing the nullable field releases the binding held by this property when the screen
        // is destroyed.
        _screenPrivacyNotice = null
    }
}
