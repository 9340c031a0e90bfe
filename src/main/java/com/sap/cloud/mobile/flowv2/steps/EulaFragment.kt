/*
 * Shows the end-user licence agreement as a flow step: it builds the screen from the first
 * EulaScreenSettings in the flow context, or from default settings, and loads the agreement into a
 * web view. While the page loads, a progress bar shows, and the custom WebViewClient hides it once
 * loading ends. It may also send http and https links to an outside activity. Agreeing disables
 * the confirm button and reports the step as done. Rejecting does not end the step directly but
 * posts a warning interrupt to the flow. The binding accessors depend on onCreateView assigning
 * _binding before onViewCreated runs.
 */
package com.sap.cloud.mobile.flowv2.steps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.sap.cloud.mobile.fiori.onboarding.ext.ConfirmationScreenSettings
import com.sap.cloud.mobile.fiori.onboarding.ext.EulaScreenSettings
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.core.FlowStepFragment
import com.sap.cloud.mobile.flowv2.databinding.FragmentEulaBinding
import com.sap.cloud.mobile.flowv2.ext.ButtonSingleClickListener
import com.sap.cloud.mobile.flowv2.model.FlowInterruptEvent
import com.sap.cloud.mobile.foundation.ext.SDKCustomTabsLauncher

/**
 * End User Licence Agreement of application flow step.
 */
class EulaFragment : FlowStepFragment() {

    /**
     * Casts the shared _binding to this screen's binding type, so reading it before onCreateView
     * assigns _binding fails the cast.
     */
    private val binding
        get() = _binding as FragmentEulaBinding
    private val eulaScreen
        get() = binding.eulaScreen

    /**
     * Created once per fragment and handed to the screen in onViewCreated, so its callbacks can
     * arrive after the view is gone; hence the _binding check below.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, pageUrl: String) {
            // Only touch the screen while the view binding still exists.
            _binding?.let {
                eulaScreen.showProgressBar(false)
            }
        }
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val urlString = request.url.toString()
            // Only http and https links leave the web view; other schemes, or devices without
            // custom tabs support, fall through to false and the WebView loads them itself.
            if (urlString.startsWith("http://") || urlString.startsWith("https://")) {
                if (SDKCustomTabsLauncher.customTabsSupported(requireContext())) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                    view.context.startActivity(intent)
                    // Returning true stops the WebView from also loading the URL it just handed to
                    // another activity.
                    return true
                }
            }
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEulaBinding.inflate(cloneLayoutInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first EulaScreenSettings wins if several are registered; if none is found, a default
        // built from the Builder is used.
        val eulaScreenSettings = FlowContextRegistry.getFlowContext().screenSettings.firstOrNull {
            it is EulaScreenSettings
        } as EulaScreenSettings?

        val eulaSettings = eulaScreenSettings ?: EulaScreenSettings.Builder().build()
        eulaScreen.initialize(eulaSettings)

        // The client is set in the same call that starts loading, so onPageFinished is in place
        // for the first page.
        eulaScreen.setWebViewClientAndLoad(webViewClient)
        eulaScreen.setAgreeClickListener(
            ButtonSingleClickListener {
                // Disabling the confirm button before stepDone keeps a repeated tap from reporting
                // the step again while navigation is pending.
                eulaScreen.findViewById<View>(com.sap.cloud.mobile.flowv2.R.id.eula_confirm).isEnabled = false
                stepDone(com.sap.cloud.mobile.flowv2.R.id.stepEula, true)
            }
        )
        // Looked up once at view creation, not per click; a null result makes every caption below
        // fall back to the string resources.
        val settings = FlowContextRegistry.getFlowContext().screenSettings.find {
            it is ConfirmationScreenSettings && cssFilter(it)
        } as ConfirmationScreenSettings?
        eulaScreen.setRejectClickListener(
            ButtonSingleClickListener {
                // The warning goes through the flow's business data; its positive button runs
                // rejectHandler(), while the negative one does nothing and leaves the user on the
                // agreement.
                FlowInterruptEvent.notifyInterruptEvent(
                    flowViewModel.businessData,
                    FlowInterruptEvent.Warning(
                        message = settings?.message
                            ?: getString(com.sap.cloud.mobile.flowv2.R.string.eula_disagree_message),
                        title = settings?.title,
                        positiveText = settings?.positiveButtonCaption
                            ?: getString(com.sap.cloud.mobile.flowv2.R.string.confirm_yes),
                        negativeText = settings?.negativeButtonCaption
                            ?: getString(com.sap.cloud.mobile.flowv2.R.string.confirm_no),
                        positiveEventHandler = rejectHandler(),
                        negativeEventHandler = {}
                    )
                )
            }
        )
    }
}
