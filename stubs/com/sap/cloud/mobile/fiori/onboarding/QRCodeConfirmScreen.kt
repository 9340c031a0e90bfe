// Stand-in for SAP Fiori's onboarding QRCodeConfirmScreen (not in the tree, not served): confirms the
// server a scanned QR code points to (the onboarding QR confirm layout).
package com.sap.cloud.mobile.fiori.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sap.cloud.mobile.fiori.onboarding.ext.QRCodeConfirmSettings
import com.sap.cloud.mobile.onboarding.databinding.ScreenOnboardingQrcodeConfirmBinding

class QRCodeConfirmScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BaseScreen<QRCodeConfirmSettings> {
    private val binding = ScreenOnboardingQrcodeConfirmBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initialize(settings: QRCodeConfirmSettings) {
        settings.qrCodeConfirmHeadline?.let { binding.qrConfirmHeadlineLabel.text = it }
        settings.qrCodeConfirmDetail?.let { binding.qrConfirmDetailLabel.text = it }
        settings.qrCodeConfirmContinueTitle?.let { binding.qrConfirmContinue.text = it }
    }

    fun setDestinationPath(path: String) {
        binding.qrConfirmPath.text = path
    }

    fun setOkButtonOnClickLinstener(listener: View.OnClickListener) {
        binding.qrConfirmContinue.setOnClickListener(listener)
    }
}
