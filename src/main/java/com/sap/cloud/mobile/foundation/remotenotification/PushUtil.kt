package com.sap.cloud.mobile.foundation.remotenotification

import android.content.Context
import android.content.Intent
import com.sap.cloud.mobile.foundation.authentication.AppLifecycleCallbackHandler
import com.sap.cloud.mobile.foundation.cache.SecureStoreCache
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import org.slf4j.LoggerFactory

/**
 * Entry points for received push messages and notification intents, both routed through the
 * BasePushService singleton and doing nothing when it is unset.
 */
object PushUtil {

    private val LOGGER = LoggerFactory.getLogger(PushUtil::class.java)

    lateinit var pushService: BasePushService

    /**
     * Handles a parsed push message, either passing it to the client's [PushCallbackListener]
     * or to the notification interceptors of the [BasePushService]
     *
     * @param notificationData A [PushRemoteMessage] which contains parsed data from RemoteMessage
     * @param ctx       The [Context] object
     *
     */
    @JvmStatic
    fun handleNotification(notificationData: PushRemoteMessage, ctx: Context?) {
        val service = BasePushService.getBasePushService()
        if (service == null)
        {
            LOGGER.warn("The client did not set PushService")
            return
        }
        if (service.isEnableAutoMessageHandling)
        {
            val foregroundNotification = service.foregroundNotificationInterceptor
            val backgroundNotification = service.backgroundNotificationInterceptor
            if (foregroundNotification != null || backgroundNotification != null)
            {
                // The flag is computed before either interceptor runs and is handed to them on the
                // event.
                val isFromBackground = !AppLifecycleCallbackHandler.getInstance().isInForeground
                val frontEvent = BasePushService.PushNotificationEvent(service)
                notificationData.setNotificationStatus(PushRemoteMessage.NotificationStatus.RECEIVED)
                frontEvent.pushRemoteMessage = notificationData
                // The id is the current time in milliseconds wrapped below Integer.MAX_VALUE, so
                // two messages handled within the same millisecond get the same id.
                val notificationId = (System.currentTimeMillis() % Integer.MAX_VALUE).toInt()
                frontEvent.pushRemoteMessage?.androidNotificationID = notificationId
                frontEvent.setFromBackground(isFromBackground)
                // The background interceptor takes the message only while the app is in the
                // background; otherwise the event displays it, offering it first to the foreground
                // interceptor while the app is in the foreground.
                if (isFromBackground && backgroundNotification != null)
                {
                    backgroundNotification.onBackgroundNotificationMessageReceived(frontEvent)
                } else
                {
                    frontEvent.displayNotification(notificationData)
                }
            } else
            {
                val listener = service.callbackListener
                // With auto handling on but no interceptors, a missing listener or context throws
                // instead of logging the way the manual path does.
                listener!!.onReceive(ctx!!, notificationData)
            }
        } else
        {
            val listener = service.callbackListener
            if (listener != null)
            {
                // The context must be non-null here or this throws NullPointerException.
                listener.onReceive(ctx!!, notificationData)
            } else
            {
                LOGGER.warn("The client did not set the callback listener to handle the push message")
            }
        }
    }

    /**
     * Handles a notification intent: stores its payload as a [NotificationJob] in the [BasePushService],
     * then either shows the notification while the app is in the foreground or starts the app's launch activity
     *
     * @param intent An [Intent] which carries the notification extras
     * @param context       The [Context] object
     *
     */

    @JvmStatic
    fun processIntent (context: Context, intent: Intent) {
        // Without a registered service the intent is ignored, including the launch of the app.
        pushService = BasePushService.getBasePushService()?:return
        val launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notificationId = intent.getStringExtra("mobileservices.notificationId")
        val title = intent.getStringExtra("Title")
        val alert = intent.getStringExtra("Alert")
        val data = intent.getSerializableExtra("push_notification_data")
        val foregroundNotificationCondition = intent.getSerializableExtra("push_notification_condition")
            as? ForegroundPushNotificationReady

        if (launchIntent != null) {
            launchIntent.putExtra("mobileservices.notificationId", notificationId)
            launchIntent.putExtra("Alert", alert)
            launchIntent.putExtra("Title", title)
            launchIntent.putExtra("push_notification_data", data)
            launchIntent.putExtra("push_notification_condition", foregroundNotificationCondition)
        }

        // The Title extra fills the message alert and the Alert extra its title
        val remoteData = PushRemoteMessage()
        remoteData.notificationID = notificationId
        remoteData.alert = title
        remoteData.title = alert
        // Throws ClassCastException if the push_notification_data extra is missing or is not a
        // HashMap.
        remoteData.data = data as HashMap<String, String>
        val isForegroundJob:Boolean =  AppLifecycleCallbackHandler.getInstance().isInForeground

        if (notificationId != null) {
            // Jobs are keyed by notificationId, so a persisted job with the same id is replaced by
            // put, while the in-memory list keeps the first job for that id.
            if (pushService.isPersistedNotification) {
                val persistStore = "sap_android_sdk_notification_store"
                if (pushService.persistedNotificationJob == null) {
                    // The cache is created lazily with capacity 50 and opened with a derived key
                    // on every intent before the job is stored.
                    pushService.persistedNotificationJob = SecureStoreCache(context, 50, persistStore)
                }
                pushService.persistedNotificationJob?.apply {
                    open(EncryptionUtil.getEncryptionKey("persisted_notification",
                            "PWD".toCharArray()))
                    put(notificationId, NotificationJob(isForegroundJob, remoteData, foregroundNotificationCondition))
                }
            } else {
                val jobList = pushService.notificationJobs.filter {
                    it -> notificationId == it.pushRemoteMessage.notificationID }
                if (jobList.isEmpty())
                    pushService.notificationJobs.add(NotificationJob(isForegroundJob,
                            remoteData, foregroundNotificationCondition))
            }
        }

        // A missing foreground condition counts as ready; only an explicit false sends the flow to
        // the launch activity.
        if (isForegroundJob && pushService.checkPredefinedCondition()
                && (foregroundNotificationCondition?.onConditionReady() != false)) {
            pushService.showExistingNotificationWhenAppForeground(remoteData)
        } else {
            // No activity is started when the package has no launch intent.
            launchIntent ?.let {context.startActivity(it)}
        }
    }
}
