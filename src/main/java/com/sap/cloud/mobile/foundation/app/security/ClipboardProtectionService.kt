/*
 * Keeps the app's own clipboard content apart from what other apps put on the clipboard while a
 * client policy marks the clipboard as blocked. When the app comes to the front it records the
 * clipboard's outside content and restores the app's last copied data; when it leaves, it restores
 * the outside content or clears the clipboard. Under protection, setText and getText put a
 * placeholder message on the system clipboard and keep the real text in SDK shared preferences. A
 * WebView script sends page copy, cut and paste events to these methods through JsWebInterface.
 * The protection flag is read from preferences, falling back to the constructor value.
 */
package com.sap.cloud.mobile.foundation.app.security

import android.app.ActivityManager
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.webkit.JavascriptInterface

import androidx.security.crypto.MasterKeys

import com.sap.cloud.mobile.foundation.mobileservices.ApplicationState
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import com.sap.cloud.mobile.foundation.usage.DeviceInfoUtil

import java.io.File

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.slf4j.LoggerFactory

/**
 * SDK Clipboard Service
 *  Encapsulates clipboard get/set/protect logic.
 *  ! Warning: Once you enabled clipboard protect feature, you can only use this service to get/set
 *  the clipboard data, otherwise the data in app will not same as data in clipboard.
 */
class ClipboardProtectionService(initClipboardProtectionEnabled: Boolean = false) : MobileService() {
    /**
     * Stays null until init; every use is null-safe, so clipboard calls made before init do
     * nothing.
     */
    private var clipboardManager: ClipboardManager? = null
    /**
     * Set by setText while protection is on; while true, getText keeps reading the stored text
     * even after the policy turns protection off.
     */
    private var dataProtectedOnCopyOrCut = false

    /*
    The latest data which the app put into the clipboard is in 'internalClipData'.
    And 'outsideClipData' is the data which other apps put into the clipboard.
     */
    private var internalClipData: ClipData? = null
    /**
     * Captured in enterApp and put back on the clipboard in quitApp; if a later entry finds no
     * non-empty text clip, the value from an earlier entry is kept.
     */
    private var outsideClipData: ClipData? = null
    /**
     * Used only when no flag has been stored in preferences, for example after reset.
     */
    private var initClipboardProtectionEnabled = initClipboardProtectionEnabled

    /**
     * Registered only between enterApp and quitApp, so any non-empty text clip that appears while
     * the app is in front counts as the app's data. This includes the placeholder message that
     * setText writes, which is why the policy handler skips that message. Clips with no text or
     * empty text leave the previous value in place.
     */
    private val clipboardPrimaryClipChangeListener = ClipboardManager.OnPrimaryClipChangedListener {
        val currentData = clipboardManager?.primaryClip
        if (currentData != null && currentData.itemCount > 0 &&
            currentData.getItemAt(0)?.text != null && "" != currentData.getItemAt(0)?.text.toString()) {
            internalClipData = currentData
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(ClipboardProtectionService::class.java)

        private const val CLIPBOARD_PROTECTION_ENABLED = "BTPAndroidSDK-SAPclipboard-protection-enabled"
        private const val KEY_FOR_CLIPBOARD_DATA = "BTPAndroidSDK-SAPclipboard-protected-data"
        private const val SHARED_PREFERENCES_SUFFIX = "_localSecurityStore##"
        /**
         * The generated script calls this global name, so a JsWebInterface instance must be
         * exposed to the WebView under exactly this name.
         */
        const val JS_FUNC_ACCESS_NAME = "BTPAndroidSDK_ClipboardProtectionService"
    }

    override fun init(application: Application, apiKey: String) {
        super.init(application, apiKey)
        super.initSharedPreference()
        // Migrates the legacy flag before anything reads it.
        switchToSdkSharedPreferences()
        (application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let {
            clipboardManager = it
        }
    }

    override fun reset() {
        super.reset()
        // With both keys removed, protection falls back to the constructor value and getText under
        // protection returns null.
        sdkSharedPreferences?.edit()?.remove(CLIPBOARD_PROTECTION_ENABLED)?.apply()
        sdkSharedPreferences?.edit()?.remove(KEY_FOR_CLIPBOARD_DATA)?.apply()
    }

    override fun onStateChange(state: ApplicationState) {
        when (state) {
            is ApplicationState.ClientPolicyRetrieved -> {
                val clientPolicy = state.policy

                val policyClipboard: String? = clientPolicy.securityPolicy?.clipboard
                // Acts only on an off-to-on change while the app is in front. It puts the app's
                // last data back on the clipboard and stores its text so that pasting inside the
                // app still works. The placeholder message is never stored as real data.
                if (ApplicationStates.onFront && !isClipboardProtectionEnabled() && policyClipboard == "blocked") {
                    if (internalClipData != null) {
                        clipboardManager?.setPrimaryClip(internalClipData!!)
                        val prevContent = if (internalClipData!!.itemCount > 0) internalClipData?.getItemAt(0)?.text?.toString() else null
                        if (prevContent != null && "" != prevContent && application.getString(R.string.clipboard_data_protected_message) != prevContent) {
                            saveProtectedData(prevContent)
                        }
                    } else {
                        clearClipboard()
                    }
                }
                // Written after the check above so that the check sees the previous value; any
                // value other than "blocked", including null, turns protection off.
                sdkSharedPreferences?.edit()?.putBoolean(CLIPBOARD_PROTECTION_ENABLED, policyClipboard == "blocked")?.apply()
            }
            is ApplicationState.OnFrontChange -> {
                if (state.onFront) {
                    // The monitor service is started before enterApp and stopped after quitApp;
                    // start or stop failures are only logged.
                    if (!isServiceRunning(TaskMonitorService::class.java)) {
                        try {
                            application.startService(Intent(application.baseContext, TaskMonitorService::class.java))
                        } catch (e: Exception) {
                            logger.error("Start TaskMonitorService failed: ${e.message}")
                        }
                    }
                    enterApp()
                } else {
                    quitApp()
                    if (isServiceRunning(TaskMonitorService::class.java)) {
                        try {
                            application.stopService(Intent(application.baseContext, TaskMonitorService::class.java))
                        } catch (e: Exception) {
                            logger.error("Stop TaskMonitorService failed: ${e.message}")
                        }
                    }
                }
            }
            else -> {
                super.onStateChange(state)
            }
        }
    }

    private fun enterApp() {
        clipboardManager?.addPrimaryClipChangedListener(clipboardPrimaryClipChangeListener)

        // A new MainScope is launched on each entry and is never cancelled here.
        val outerScopeCoroutine = MainScope()
        outerScopeCoroutine.launch {
            // Retries up to five reads, 25 ms apart, stopping at the first non-empty text clip;
            // with no such clip it waits 5 × 25 = 125 ms in total.
            for (i in 1..5) {
                var getOutsideData = false
                val currentClipboardData = clipboardManager?.primaryClip
                if (currentClipboardData != null && currentClipboardData.itemCount > 0 &&
                    currentClipboardData.getItemAt(0)?.text != null &&
                    "" != currentClipboardData.getItemAt(0)?.text.toString()) {
                    outsideClipData = currentClipboardData
                    getOutsideData = true
                }

                if (getOutsideData)
                    break
                delay(25)
            }

            // Only after the outside content has been captured is the clipboard replaced with the
            // app's own data, or cleared when the app has none.
            if (isClipboardProtectionEnabled()) {
                if (internalClipData != null) {
                    clipboardManager?.setPrimaryClip(internalClipData!!)
                } else {
                    clearClipboard()
                }
            }
        }
    }

    internal fun quitApp() {
        // The listener is removed before restoring, so the outside data written back is not
        // recorded as internal data.
        clipboardManager?.removePrimaryClipChangedListener(clipboardPrimaryClipChangeListener)
        if (isClipboardProtectionEnabled()) {
            if (outsideClipData != null) {
                clipboardManager?.setPrimaryClip(outsideClipData!!)
            } else {
                clearClipboard()
            }
        }
    }

    private fun isClipboardProtectionEnabled(): Boolean {
        switchToSdkSharedPreferences()
        // The stored flag wins over the constructor value; the constructor value is also used when
        // no preferences object exists.
        return sdkSharedPreferences?.getBoolean(CLIPBOARD_PROTECTION_ENABLED, initClipboardProtectionEnabled) ?: initClipboardProtectionEnabled
    }

    private fun saveProtectedData(data: String) {
        sdkSharedPreferences?.edit()?.putString(KEY_FOR_CLIPBOARD_DATA, data)?.apply()
    }

    /**
     * Reading returns null when nothing is stored, and in that case also clears the system
     * clipboard as a side effect.
     */
    private fun getProtectedData(): String? {
        val storedData:String?  = sdkSharedPreferences?.getString(KEY_FOR_CLIPBOARD_DATA, null)
        // Make sure to clear the clipboard content if cached content is null
        if (storedData == null) {
            clearClipboard()
        }
        return storedData
    }

    private fun clearClipboard() {
        val isSamsungDevice = DeviceInfoUtil.isSamsung()
        // For Samsung device. Android <=11, send a space character. >11, call clearPrimaryClip()
        if (isSamsungDevice) {
            if (VERSION.SDK_INT > VERSION_CODES.R) {
                clipboardManager?.clearPrimaryClip()
            } else {
                clipboardManager?.setPrimaryClip(ClipData.newPlainText("", " "))
            }
        } else if (VERSION.SDK_INT >= VERSION_CODES.P) {
            clipboardManager?.clearPrimaryClip()
        } else {
            clipboardManager?.setPrimaryClip(ClipData.newPlainText("", ""))
        }
    }

    /**
     * Matches running services by class name. It returns false when no ActivityManager is
     * available or when the query throws, logging the message in the latter case.
     */
    private fun <T> isServiceRunning(serviceClass: Class<T>): Boolean {
        Context.ACTIVITY_SERVICE.let { which ->
            (application.getSystemService(which) as ActivityManager?)?.let {
                try {
                    it.getRunningServices(Integer.MAX_VALUE).forEach { serviceInfo ->
                        if (serviceInfo.service.className == serviceClass.name) {
                            return true
                        }
                    }
                } catch (ex: Exception) {
                    logger.error(ex.message)
                    return false
                }
            }
            return false
        }
    }

    /**
     * Stored text is used when protection is on or the last copy was protected. Otherwise it
     * returns the first item's text from the system clipboard, or null when there is no clip or
     * the clip has no items.
     */
    internal fun getText(): String? = if (isClipboardProtectionEnabled()) {
            getProtectedData()
        } else if (dataProtectedOnCopyOrCut) {
            getProtectedData()
        } else {
            clipboardManager?.primaryClip?.let { clipData ->
                if (clipData.itemCount > 0) {
                    clipData.getItemAt(0)?.text?.toString()
                } else {
                    null
                }
            }
        }

    /**
     * Under protection only the placeholder message reaches the system clipboard and the real text
     * goes to preferences. Otherwise the text is copied directly and the flag is cleared, so
     * getText reads the system clipboard again.
     */
    internal fun setText(text: String) {
        if (isClipboardProtectionEnabled()) {
            dataProtectedOnCopyOrCut = true
            clipboardManager?.setPrimaryClip(ClipData.newPlainText("", application.getString(R.string.clipboard_data_protected_message)))
            saveProtectedData(text)
        } else {
            dataProtectedOnCopyOrCut = false
            clipboardManager?.setPrimaryClip(ClipData.newPlainText("", text))
        }
    }

    private fun switchToSdkSharedPreferences() {
        // The legacy file name is the master key alias returned by getOrCreate plus the suffix.
        val deprecatedSharedPreferencesFileName = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC) + SHARED_PREFERENCES_SUFFIX

        application.getSharedPreferences(deprecatedSharedPreferencesFileName, Context.MODE_PRIVATE)?.apply deprecatedPrefs@{
            // The old flag is copied to the new key only if the new key is still unset, and the
            // legacy preferences are then cleared.
            if (this.contains("clipboard-protection-enabled")) {
                sdkSharedPreferences?.apply {
                    if (!this.contains(CLIPBOARD_PROTECTION_ENABLED)) {
                        this.edit().putBoolean(CLIPBOARD_PROTECTION_ENABLED, this@deprecatedPrefs.getBoolean("clipboard-protection-enabled", false)).apply()
                    }
                }
                this.edit().clear().apply()
            }

            // The legacy XML file is deleted on every call, whether or not there was anything to
            // migrate.
            val deprecatedSharedPreferencesFile = File(application.filesDir.parent + "/shared_prefs/$deprecatedSharedPreferencesFileName" + ".xml")
            deprecatedSharedPreferencesFile.delete()
        }
    }

    /**
     * Paste inside an INPUT or TEXTAREA replaces the selection with getText's result and cancels
     * the default paste; paste elsewhere is left to the browser. Copy and cut send the selected
     * text to setText and cancel the default, so the page does not write the system clipboard
     * itself; cut also removes the selection from the document.
     */
    fun getJavaScriptCodeForWebView(): String {
        return "(function() {\n" +
                "    document.addEventListener('paste', function(event) {\n" +
                "        const activeElement = document.activeElement;\n\n" +
                "        if (activeElement.tagName === 'INPUT' || activeElement.tagName === 'TEXTAREA') {\n" +
                "            activeElement.setRangeText($JS_FUNC_ACCESS_NAME.onPaste(), activeElement.selectionStart, activeElement.selectionEnd, 'end');\n" +
                "            event.preventDefault();\n" +
                "        }\n" + "    }); \n" +
                "    document.addEventListener('copy', function(event) { \n" +
                "        $JS_FUNC_ACCESS_NAME.onCopyOrCut(window.getSelection().toString());\n" +
                "        event.preventDefault();\n" +
                "    });\n" +
                "    document.addEventListener('cut', function(event) { \n" +
                "        const selection = window.getSelection();\n" +
                "        $JS_FUNC_ACCESS_NAME.onCopyOrCut(selection.toString());\n" +
                "        selection.deleteFromDocument();\n" +
                "        event.preventDefault();\n" +
                "    });\n" +
                "})();"
    }

    /**
     * As an inner class it works on this service's state, so paste and copy from the page follow
     * the same protection rules as native calls.
     */
    open inner class JsWebInterface {
        @JavascriptInterface
        fun onPaste(): String? {
            return getText()
        }

        @JavascriptInterface
        fun onCopyOrCut(text: String) {
            setText(text)
        }
    }

    /**
     * Built once, on first access, and only when the Compose ClipboardManager class can be loaded;
     * otherwise it is null. Its type is Any?, so callers must cast it.
     */
    val sdkClipboardManager: Any? by lazy {
        try {
            Class.forName("androidx.compose.ui.platform.ClipboardManager")
            SAPClipboardManager(application)
        } catch (_: Exception) {
            null
        }
    }
}
