/*
 * Shows the confirmation screen for the destination a scanned QR code points to, as a flow step.
 * The screen uses the first QRCodeConfirmSettings in the flow context, or default settings. The
 * destination shown is the path from those settings when set, otherwise the service URL of the
 * AppConfig in business data. Pressing OK reports the step as done.
 */
package com.sap.cloud.mobile.flowv2.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sap.cloud.mobile.fiori.onboarding.ext.QRCodeConfirmSettings
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.core.FlowStepFragment
import com.sap.cloud.mobile.flowv2.databinding.FragmentQrcodeConfirmScreenBinding
import com.sap.cloud.mobile.flowv2.ext.ButtonSingleClickListener
import com.sap.cloud.mobile.foundation.model.AppConfig

/**
 * A QRConfirmFragment fragment used within the flow to confirm the destination that the QR code points to.
 */
class QRConfirmFragment : FlowStepFragment() {

    private val binding
        get() = _binding as FragmentQrcodeConfirmScreenBinding
    private val qrCodeConfirmScreen
        get() = binding.qrReaderConfirm

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentQrcodeConfirmScreenBinding.inflate(cloneLayoutInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as-cast binds before the elvis, so a missing QRCodeConfirmSettings yields null and
        // then default built settings.
        val qrCodeConfirmSetting = FlowContextRegistry.getFlowContext()
            .screenSettings
            .firstOrNull { it is QRCodeConfirmSettings } as QRCodeConfirmSettings? ?: QRCodeConfirmSettings.Builder().build()
        qrCodeConfirmScreen.initialize(qrCodeConfirmSetting)
        // Read even when unused; it is only needed when the settings give no destination path.
        val appConfig = flowViewModel.businessData.getBusinessData<AppConfig>("key.application.config")
        val destinationPath = qrCodeConfirmSetting.qrCodeConfirmDestinationPath
        if (destinationPath != null) {
            qrCodeConfirmScreen.setDestinationPath(destinationPath)
        } else {
            // Requires an AppConfig stored under "key.application.config" whenever no path is
            // configured; otherwise !! throws a NullPointerException.
            qrCodeConfirmScreen.setDestinationPath(appConfig!!.serviceUrl)
        }
        qrCodeConfirmScreen.setOkButtonOnClickLinstener(
            ButtonSingleClickListener(60000L) {
                stepDone(com.sap.cloud.mobile.flowv2.R.id.stepQRConfirm, true)
            }
        )
    }
}
