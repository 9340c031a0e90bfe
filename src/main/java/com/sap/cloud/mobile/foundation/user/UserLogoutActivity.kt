/*
 * Runs a browser-based logout and returns its outcome to a caller's callback.
 * startUserLogoutProcess keeps a result contract in the shared companion field and starts the
 * contract's intent from the foreground activity. onResume opens the start URL once, in a Custom
 * Tab when supported and otherwise in any viewer. finishUserLogoutProcess brings this activity
 * back with a Boolean result, and sendResult passes that result to the contract callback and
 * closes the activity.
 */
package com.sap.cloud.mobile.foundation.user

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import com.sap.cloud.mobile.foundation.authentication.AppLifecycleCallbackHandler
import com.sap.cloud.mobile.foundation.databinding.ActivityUserLogoutBinding
import com.sap.cloud.mobile.foundation.ext.SDKCustomTabsLauncher
import org.slf4j.LoggerFactory

internal class UserLogoutActivity : AppCompatActivity() {
    companion object {
        internal var contract: UserLogoutResultContract? = null
        private val logger = LoggerFactory.getLogger(UserLogoutActivity::class.java)
        /**
         *  Method to start user logout via browser
         *
         *  @return the foreground activity that started the logout, or [Unit] if there is none
         */
        @JvmStatic
        internal fun startUserLogoutProcess(url: String, callback: (Boolean) -> Unit): Any {
            val activity = AppLifecycleCallbackHandler.getInstance().activity
            return if (activity != null) {
                val logoutContract = UserLogoutResultContract(callback)
                activity.startActivity(logoutContract.createIntent(activity, url))
                // startActivity does not run the new activity's onCreate synchronously, so this
                // assignment is in place before onCreate reads it.
                contract = logoutContract
                activity
            } else {
                logger.warn("No foreground activity to start the user logout process.")
                // The callback returns Unit, so the method returns Unit when no activity is in the
                // foreground.
                callback(false)
            }
        }

        /**
         * Method called once the user logout via browser is done; runs whether or not browser has been successful
         */
        @JvmStatic
        internal fun finishUserLogoutProcess(context: Context, uri: Uri?) {
            logger.debug("user logout done: $uri")
            val intent = Intent(context, UserLogoutActivity::class.java).apply {
                // These flags bring an existing instance to the top and deliver the intent through
                // onNewIntent instead of stacking a second copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                data = uri
                // For example, "logoutComplete=TRUE" gives true. A missing parameter, any other
                // value, or a null uri gives false.
                putExtra(KEY_RESULT, uri?.getQueryParameter(QUERY_PARAM_LOGOUT)?.lowercase() == "true")
            }
            context.startActivity(intent)
        }

        const val KEY_RESULT = "key.user.logout.result"
        const val KEY_START_URL = "key.logout.start.url"
        const val QUERY_PARAM_LOGOUT = "logoutComplete"
    }

    private lateinit var binding: ActivityUserLogoutBinding
    private var browserLaunched = false
    private lateinit var startUrl: Uri
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extra is missing, startUrl is Uri.EMPTY, and onResume then reports a result at
        // once instead of opening a browser.
        startUrl = intent.getStringExtra(KEY_START_URL)?.let { Uri.parse(it) } ?: Uri.EMPTY
        contract?.let {
            lifecycle.addObserver(
                UserLogoutLifecycleObserver(
                    this.activityResultRegistry,
                    it
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Any resume after the browser has launched sends a result. If no redirect has replaced
        // the intent, that result is false.
        if (startUrl != Uri.EMPTY && !browserLaunched) {
            if (SDKCustomTabsLauncher.customTabsSupported(this)) {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(this, startUrl)
            } else {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, startUrl))
                } catch (e: ActivityNotFoundException) {
                    sendResult()
                }
            }
            // This is set even when no viewer was found and a result was already sent.
            browserLaunched = true
        } else {
            sendResult()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent is replaced so that sendResult reads the redirect's result extra.
        setIntent(intent)
        sendResult()
    }

    private fun sendResult() {
        contract?.let {
            logger.debug("User session in CCT cleared: ${intent?.getBooleanExtra(KEY_RESULT, false) ?: false}")
            // A missing intent or extra counts as false.
            it.invokeCallback(intent?.getBooleanExtra(KEY_RESULT, false) ?: false)
        }
        finish()
    }
}
