// Stand-in for SAP Fiori's onboarding EulaScreen (not in the tree, not served): the licence shown in a
// WebView with agree and reject buttons (the onboarding EULA layout).
package com.sap.cloud.mobile.fiori.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.sap.cloud.mobile.fiori.onboarding.ext.EulaScreenSettings
import com.sap.cloud.mobile.onboarding.R

class EulaScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BaseScreen<EulaScreenSettings> {
    private var url: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.activity_eula_screen, this, true)
    }

    override fun initialize(settings: EulaScreenSettings) {
        settings.eulaTitle?.let { findViewById<TextView>(R.id.eula_title).text = it }
        settings.agreeButtonCaption?.let { findViewById<Button>(R.id.eula_confirm).text = it }
        settings.rejectButtonCaption?.let { findViewById<Button>(R.id.eula_reject).text = it }
        url = settings.eulaUrl ?: context.getString(R.string.eula_default_url)
    }

    /** Sets the WebView's client, then loads the licence. */
    fun setWebViewClientAndLoad(client: WebViewClient) {
        val webView = findViewById<WebView>(R.id.eula_webview)
        webView.webViewClient = client
        showProgressBar(true)
        url?.let { webView.loadUrl(it) }
    }

    fun setAgreeClickListener(listener: View.OnClickListener) {
        findViewById<Button>(R.id.eula_confirm).setOnClickListener(listener)
    }

    fun setRejectClickListener(listener: View.OnClickListener) {
        findViewById<Button>(R.id.eula_reject).setOnClickListener(listener)
    }

    fun showProgressBar(show: Boolean) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = if (show) View.VISIBLE else View.GONE
    }
}
