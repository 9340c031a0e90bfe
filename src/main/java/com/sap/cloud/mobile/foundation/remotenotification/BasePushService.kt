/*
 * Receives push messages for the push provider subclasses, decides whether each one goes to the
 * app callback now or is stashed as a NotificationJob, and later replays stashed jobs once the
 * foreground conditions pass. Stashed jobs live either in the in-memory notificationJobs list or
 * in an encrypted SecureStoreCache keyed by server notification ID, chosen by
 * isPersistedNotification. Messages not consumed in the foreground are posted to the system bar
 * through a freshly built channel and NotificationCompat builder. A RemoteNotificationClient,
 * created when the client policy is retrieved, carries token registration, status updates and
 * topic calls to the server. init must run first, since it sets the notification manager and the
 * SharedPreferences that hold the notification parameters as JSON.
 */
package com.sap.cloud.mobile.foundation.remotenotification

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Extender
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.sap.cloud.mobile.foundation.R
import com.sap.cloud.mobile.foundation.authentication.AppLifecycleCallbackHandler
import com.sap.cloud.mobile.foundation.authentication.BasicAuthActivity
import com.sap.cloud.mobile.foundation.authentication.ChooseCertificateActivity
import com.sap.cloud.mobile.foundation.authentication.OAuth2AuthorizationActivity
import com.sap.cloud.mobile.foundation.authentication.OAuth2RedirectActivity
import com.sap.cloud.mobile.foundation.authentication.OtpResponseActivity
import com.sap.cloud.mobile.foundation.authentication.WebViewActivity
import com.sap.cloud.mobile.foundation.cache.SecureStoreCache
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import com.sap.cloud.mobile.foundation.common.SettingsParameters
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationState
import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer

import java.io.Serializable
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** Base push service with the common features shared by the push provider implementations */
abstract class BasePushService : MobileService() {

    /**
     * Receives every delivered message through onReceive; while it is null, processPushMessage
     * returns early and showNotification neither delivers nor removes the job, so stashed jobs
     * stay stored.
     */
    var callbackListener: PushCallbackListener? = null
    var isEnableAutoMessageHandling = false
    /**
     * When true, badge messages get a number, use the badge channel and are posted under the fixed
     * id -1, and initNotificationChannel also registers the badge channel.
     */
    var isEnableBadgeMessage = false
    /**
     * Created lazily by initNotificationChannel only if still null, so a channel assigned here
     * beforehand is kept; its id overrides the builder's channel for badge messages.
     */
    var badgeServiceChannel: NotificationChannel? = null

    /**
     * @suppress
     * list of notification jobs, which can store notification when application is in background or not implement
     * foreground
     */
    @Suppress("EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR")
    internal val notificationJobs = CopyOnWriteArrayList<NotificationJob>()

    /**
     * foreground notification interceptor, when push message arrives application should consume this message if the
     * interceptor is implemented
     */
    var foregroundNotificationInterceptor: ForegroundNotificationInterceptor? = null

    /**
     * backgroundNotificationInterceptor, when push message arrives application should consume this message if the
     * interceptor is implemented
     */
    var backgroundNotificationInterceptor: BackgroundNotificationInterceptor? = null

    /** @suppress */
    internal var persistedNotificationJob: SecureStoreCache<NotificationJob>? = null

    /**
     * Selects the store for stashed jobs on every store, show and remove: true uses
     * persistedNotificationJob keyed by server notification ID, false uses the notificationJobs
     * list.
     */
    internal var isPersistedNotification = false

    /**
     * Switching the mode cancels all system-bar notifications once initPush has succeeded and
     * empties the persisted cache if it exists; jobs already in the in-memory list are kept.
     */
    fun setPersistedNotification(persistedNotification: Boolean) {
        isPersistedNotification = persistedNotification
        if (initialized)
            notificationManager?.cancelAll()
        persistedNotificationJob?.removeAll()
    }

    /**
     * Global conditions that must all return true before a stashed job is shown;
     * checkPredefinedCondition evaluates them in insertion order.
     */
    private val pushNotificationConditions = mutableListOf<ForegroundPushNotificationReady>()

    /**
     * Runs at construction, so the built-in condition is always the first entry of
     * pushNotificationConditions.
     */
    init {
        addPredefinedConditions()
    }

    private fun addPredefinedConditions() {
        // Ready only when AppLifecycleCallbackHandler reports a current activity and that activity
        // is none of the listed sign-in, flow or trampoline screens. For example, while
        // BasicAuthActivity is showing the condition is false and jobs remain stashed until a
        // later resume on another screen.
        val predefinedCondition = object : ForegroundPushNotificationReady {
            override fun onConditionReady(): Boolean {
                val predefinedActivities = mutableListOf(
                    "com.sap.cloud.mobile.flowv2.core.FlowActivity",
                    "com.sap.cloud.mobile.flowv2.core.FlowActivity\$Companion",
                    WebViewActivity::class.java.name,
                    BasicAuthActivity::class.java.name,
                    OAuth2RedirectActivity::class.java.name,
                    OtpResponseActivity::class.java.name,
                    OAuth2AuthorizationActivity::class.java.name,
                    ChooseCertificateActivity::class.java.name,
                    NotificationTrampolineActivity::class.java.name
                )

                // A null activity makes the condition false, so nothing is shown while no activity
                // is tracked.
                val currentActivity = AppLifecycleCallbackHandler.getInstance().getActivity()

                // Activities are matched by fully qualified class name, so the two flow entries
                // are compared as plain strings.
                return currentActivity != null && !predefinedActivities.contains(currentActivity.javaClass.name)
            }
        }
        pushNotificationConditions.add(predefinedCondition)
    }

    /**
     * Its value is handed to RemoteNotificationClient when initPush creates the client.
     */
    abstract fun pushProvider(): PushProvider

    /**
     * Does nothing unless initPush succeeded. Otherwise it blocks the calling thread until the
     * listener given to unregisterPushSync is called; the base unregisterPushSync never calls it,
     * so a subclass used with reset has to override it and call onSuccess or onError.
     */
    @Throws(InterruptedException::class)
    override fun reset() {
        if (!initialized) return

        // Block until the token is unregistered or the unregistration failed
        val countDownLatch = CountDownLatch(1)
        unregisterPushSync(object : RemoteNotificationClient.CallbackListener {
            override fun onSuccess() {
                LOGGER.debug("Push token unregistered from the server.")
                countDownLatch.countDown()
            }

            override fun onError(t: Throwable) {
                LOGGER.error("Failed to unregister push token: ${t.message}")
                countDownLatch.countDown()
            }
        })

        // Both callbacks count down, so a failed unregistration releases the wait just like a
        // successful one.
        countDownLatch.await()
        // Clearing these lets the next ClientPolicyRetrieved state build a new client and register
        // the token again.
        remoteNotificationClient = null
        tokenRegistered = false
        initialized = false
    }

    /** @suppress */
    enum class PushProvider(var type: Int) {
        GOOGLE(1),
        BAIDU(2)
    }

    /**
     * initPush uses the abstract pushProvider() function, not this property.
     */
    var pushProvider: PushProvider = PushProvider.GOOGLE

    private var sharedPreferences: SharedPreferences? = null
    /**
     * Keeps registerToServer from sending the token again after a successful registration; cleared
     * by reset and on each ClientPolicyRetrieved.
     */
    protected var tokenRegistered = false
    protected var remoteNotificationClient: RemoteNotificationClient? = null

    /**
     * The notification manager and preferences must be set before initRemoteNotificationParameters
     * runs, because that call reads the preferences; the current companion value is passed so that
     * JSON already stored takes precedence.
     */
    override fun init(application: Application, apiKey: String) {
        setApplication(application)

        notificationManager = NotificationManagerCompat.from(application)

        sharedPreferences =
            getApplication().getSharedPreferences(KEY_PUSH_PARAMETERS_PREFERENCE, Context.MODE_PRIVATE)
        initRemoteNotificationParameters(remoteNotificationParameters)
    }

    /** @suppress */
    @Suppress("unused", "UNUSED_PARAMETER")
    open fun unregisterPushSync(listener: RemoteNotificationClient.CallbackListener) {
        // default does nothing
    }

    /** @suppress */
    @Suppress("unused", "UNUSED_PARAMETER")
    open fun updateRegistration(parameters: RemoteNotificationParameters?, listener: RemoteNotificationClient.CallbackListener) {
        // default does nothing
    }

    /**
     * Builds the delete intent for a posted notification: a broadcast to
     * NotificationDismissedReceiver carrying the local Android id and the server ID.
     */
    internal fun createOnDismissedIntent(
        context: Context,
        notificationId: Int,
        pushRemoteMessage: PushRemoteMessage?
    ): PendingIntent {
        val intent = Intent(context, NotificationDismissedReceiver::class.java)
        intent.putExtra(NOTIFICATION_ID, notificationId)
        intent.putExtra(NOTIFICATION_ID_FROM_SERVER, pushRemoteMessage?.getNotificationID())
        // The local id is also the request code, so each notification id gets its own
        // PendingIntent instead of sharing one.
        return PendingIntent.getBroadcast(context.applicationContext, notificationId, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    private var currentNotificationIDFromSystemBar: String? = null

    /**
     * Set only by a successful initPush and cleared by reset; gates reset and the cancelAll in
     * setPersistedNotification.
     */
    private var initialized = false

    /**
     * firebase push client notification channel
     */
    private var notificationChannel: NotificationChannel? = null

    /**
     * Null until init runs, so every use goes through a safe call.
     */
    private var notificationManager: NotificationManagerCompat? = null

    /**
     * pushServiceConfig used to config notification builder
     */
    private var pushServiceConfig: PushServiceConfig? = null

    /**
     * notificationBuilder used to build system level of notification
     */
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * Opens the persisted job store in one of three ways: an open store is left alone, a closed
     * one is reopened with a key from EncryptionUtil, and a missing one is created with capacity
     * 50 under PERSISTED_STORE_FILE_NAME and opened. Any exception is logged and swallowed, so
     * callers must expect persistedNotificationJob to be null and every use of it goes through a
     * safe call.
     */
    internal fun initPersistedNotification() {
        try {
            if (persistedNotificationJob != null && persistedNotificationJob!!.isOpen) {
                // Already opened.
                return
            }
            if (persistedNotificationJob != null && !persistedNotificationJob!!.isOpen) {
                // Reopen if close before
                val key = EncryptionUtil.getEncryptionKey("persisted_notification")
                persistedNotificationJob!!.open(key)
                return
            }
            // init a secure storage to save notification
            // capacity is 50
            val secureStoreCache = SecureStoreCache<NotificationJob>(
                getApplication(),
                50,
                PERSISTED_STORE_FILE_NAME
            )
            val key =
                EncryptionUtil.getEncryptionKey("persisted_notification", "PWD".toCharArray())
            secureStoreCache.open(key)
            // Assigned only after open succeeds, so a failed open leaves the field null and the
            // next call tries to create the store again.
            persistedNotificationJob = secureStoreCache
        } catch (exception: Exception) {
            LOGGER.error("SecureStoreCache failed: ${exception.message}")
        }
    }

    /**
     * Runs once until reset. The persisted store is opened first when enabled, then the server
     * client is created from ClientProvider, the settings and pushProvider(). On failure it logs
     * the localized error and stays uninitialized, so the next ClientPolicyRetrieved retries.
     */
    private fun initPush(application: Application, settingsParameters: SettingsParameters) {
        if (!initialized) {
            try {
                if (isPersistedNotification) {
                    initPersistedNotification()
                }

                remoteNotificationClient =
                    RemoteNotificationClient(
                        ClientProvider.get(),
                        settingsParameters,
                        pushProvider()
                    )
                initialized = true
            } catch (e: Exception) {
                LOGGER.error(application.resources.getString(R.string.push_error))
                initialized = false
            }
        }
    }

    @Synchronized
    private fun handlePersistedNotification() {
        val keySet = persistedNotificationJob?.keys()

        keySet?.forEach { key ->

            val notificationJob = persistedNotificationJob?.get(key)

            val foregroundPushNotificationReady = notificationJob?.foregroundPushNotificationReady
            if (foregroundPushNotificationReady == null && checkPredefinedCondition()) {
                // The job is read again by key just before showing, and showNotification removes
                // that key once it is delivered.
                persistedNotificationJob?.get(key)?.let { job ->
                    showNotification(job)
                }
            }
            if (foregroundPushNotificationReady != null) {
                if (foregroundPushNotificationReady.onConditionReady() && checkPredefinedCondition()) {
                    persistedNotificationJob?.get(key)?.let { job ->
                        showNotification(job)
                    }
                }
            }
        }
    }

    /**
     * In-memory counterpart of handlePersistedNotification with the same rules.
     * CopyOnWriteArrayList iterates over a snapshot, so showNotification can remove the current
     * job during forEach without a ConcurrentModificationException.
     */
    @Synchronized
    private fun handleNotification() {
        notificationJobs.forEach {
            val foregroundPushNotificationReady = it.foregroundPushNotificationReady
            if (foregroundPushNotificationReady == null && checkPredefinedCondition()) {
                showNotification(it)
            }
            if (foregroundPushNotificationReady != null) {
                if (foregroundPushNotificationReady.onConditionReady() && checkPredefinedCondition()) {
                    showNotification(it)
                }
            }
        }
    }

    // when we store the message first time, it means the status is stashed.
    fun storeNotificationMessage(
        isForeground: Boolean,
        message: PushRemoteMessage,
        foregroundPushNotificationReady: ForegroundPushNotificationReady?
    ) {
        // Mark the notification status
        message.setNotificationStatus(PushRemoteMessage.NotificationStatus.STASHED)

        // The job keeps the foreground flag and the optional per-message condition that the replay
        // methods check later.
        val notificationJob = NotificationJob(
            isForeground,
            message,
            foregroundPushNotificationReady
        )
        // The persisted store requires a non-null server notification ID, since the !! throws
        // otherwise; if an entry with that ID already exists, the first one is kept and the new
        // job is dropped. If the store failed to open, the message is not stored at all.
        if (isPersistedNotification) {
            initPersistedNotification()
            if (persistedNotificationJob?.get(message.getNotificationID()!!) == null) {
                persistedNotificationJob?.put(message.getNotificationID()!!, notificationJob)
            }
        } else {
            // check duplicate notification
            var isExists = false
            // Linear scan by server notification ID; for example, a second message with an ID
            // already in the list is ignored and only the first job stays queued.
            notificationJobs.forEach {
                if (it.pushRemoteMessage.getNotificationID() == message.getNotificationID()) {
                    isExists = true
                }
            }

            if (!isExists) {
                notificationJob.pushRemoteMessage.setNotificationStatus(PushRemoteMessage.NotificationStatus.STASHED)
                notificationJobs.add(notificationJob)
            }
        }
    }

    /**
     * In persisted mode, a job with its own condition is shown only if that condition is ready,
     * and the method returns either way without checking the global conditions; when no job is
     * stored for the ID nothing is delivered. In memory mode, no match delivers the message
     * straight to the callback.
     */
    internal fun showExistingNotificationWhenAppForeground(message: PushRemoteMessage) {
        // A stored job with its own condition is shown only when that condition is ready,
        // otherwise the stored job is shown when the predefined conditions are satisfied.

        if (isPersistedNotification) {
            initPersistedNotification()

            persistedNotificationJob?.get(message.getNotificationID()!!)?.let {
                val notificationJob = it
                val foregroundPushNotificationReady = notificationJob.foregroundPushNotificationReady
                if (foregroundPushNotificationReady != null) {
                    if (foregroundPushNotificationReady.onConditionReady()) {
                        persistedNotificationJob?.get(message.getNotificationID()!!)?.let { job ->
                            showNotification(job)
                        }
                    }
                    return
                }
            }

            if (checkPredefinedCondition()) {
                persistedNotificationJob?.get(message.getNotificationID()!!)?.let { job ->
                    showNotification(job)
                }
            }
        } else {
            // Case-sensitive comparison of nullable IDs, so two messages that both lack an ID
            // count as a match.
            val filterList = notificationJobs.filter { notificationJobItem ->
                notificationJobItem.pushRemoteMessage.getNotificationID().equals(
                    message.getNotificationID(),
                    ignoreCase = false
                )
            }
            if (filterList.isEmpty()) {
                // no stored job for this message, deliver it directly
                callbackListener?.onReceive(getApplication(), message)
            } else if (filterList.size == 1) {
                val notificationJob = filterList[0]
                showNotification(notificationJob)
            } else {
                LOGGER.error("Duplicate Message Existing")
            }
        }
    }

    /**
     * Delivery happens only with a callback set, and the job is then removed from whichever store
     * isPersistedNotification names at that moment; without a callback the job stays stashed.
     */
    private fun showNotification(notificationJob: NotificationJob) {
        callbackListener?.let {
            it.onReceive(
                getApplication(),
                notificationJob.pushRemoteMessage
            )
            if (isPersistedNotification) {
                notificationJob.pushRemoteMessage.getNotificationID()?.let { id -> persistedNotificationJob?.remove(id) }
            } else {
                notificationJobs.remove(notificationJob)
            }
        }
    }

    @Suppress("SameParameterValue")
    override fun onStateChange(appStatus: ApplicationState) {
        // initPush is a no-op once it has succeeded, but tokenRegistered is always cleared so that
        // the subclass hook registerTokenToServer can register again with the new policy.
        if (appStatus is ApplicationState.ClientPolicyRetrieved) {
            initPush(getApplication(), SettingsProvider.get())
            tokenRegistered = false
            registerTokenToServer()
        } else if (appStatus is ApplicationState.OnActivityResumed) {
            // check if there are notifications
            if (isPersistedNotification) {
                // initiate secure store
                initPersistedNotification()
                // if have notification, process it when activity is resumed
                Handler(Looper.getMainLooper()).postDelayed({
                    // Runs on the main thread 1000 ms after the resume, so the conditions are
                    // evaluated then and not at the moment of the resume. In persisted mode this
                    // is posted on every resume, even when the store is empty.
                    handlePersistedNotification()
                }, 1000)
            } else {
                if (notificationJobs.isNotEmpty()) {
                    // if have notification, process it when activity is resumed
                    Handler(Looper.getMainLooper()).postDelayed({
                        // In memory mode the replay is only scheduled when jobs are waiting.
                        handleNotification()
                    }, 1000)
                }
            }
        } else {
            // Every other state is left to MobileService.
            super.onStateChange(appStatus)
        }
    }

    open fun registerTokenToServer() {
        // default does nothing
    }

    /**
     * Returns false at the first condition that is not ready, so later conditions are not
     * evaluated; an empty list counts as ready.
     */
    fun checkPredefinedCondition(): Boolean {
        return if (pushNotificationConditions.isEmpty()) {
            true
        } else {
            pushNotificationConditions.forEach {
                if (!it.onConditionReady()) {
                    return false
                }
            }
            true
        }
    }

    fun setPushCallbackListener(pushCallbackListener: PushCallbackListener?) {
        this.callbackListener = pushCallbackListener
    }

    /**
     * Posts one message to the system bar. The default config is built on first use, and a new
     * channel and a new builder are created on every call, so the badge number and channel of one
     * message never carry over to the next. The event is marked as shown before posting, so
     * displayNotificationWhen does not post it twice.
     */
    private fun showNotificationOnSystemBar(notificationEvent: PushNotificationEvent) {
        if (pushServiceConfig == null) {
            initDefaultPushConfig()
        }
        // init channel

        val notificationChannelConfig = pushServiceConfig?.getNotificationChannel()
        // The channel must exist before initNotificationBuilder, which copies the channel's
        // vibration pattern into the builder.
        initNotificationChannel(notificationChannelConfig!!)

        // init builder
        initNotificationBuilder(getApplication(), pushServiceConfig!!)
        notificationEvent.setShowOnSystemBar()

        val pushRemoteMessage = notificationEvent.pushRemoteMessage

        val intent: Intent = Intent(getApplication(), NotificationTrampolineActivity::class.java)
        // displayNotificationWhen only calls this with a non-null message, which is what the !!
        // here rely on.
        intent.putExtra(NOTIFICATION_ID_FROM_SERVER, notificationEvent.pushRemoteMessage!!.getNotificationID())
        intent.putExtra(NOTIFICATION_TITLE_FROM_SERVER, notificationEvent.pushRemoteMessage!!.getTitle())
        intent.putExtra(NOTIFICATION_ALERT_FROM_SERVER, notificationEvent.pushRemoteMessage!!.getAlert())

        // The data must be Serializable and a non-null condition must be Serializable, or these
        // casts throw ClassCastException.
        intent.putExtra(NOTIFICATION_DATA_FROM_SERVER, notificationEvent.pushRemoteMessage!!.getData() as Serializable)
        intent.putExtra(NOTIFICATION_CONDITION, notificationEvent.foregroundPushNotificationReady as Serializable?)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        // The Android notification id is the request code, and FLAG_UPDATE_CURRENT replaces the
        // extras of an existing PendingIntent for the same id, so tapping opens the trampoline
        // with the latest message.
        val pendingIntent = PendingIntent.getActivity(
            getApplication(),
            notificationEvent.pushRemoteMessage!!.getAndroidNotificationID(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        notificationBuilder?.let {
            if (isEnableBadgeMessage && pushRemoteMessage != null && pushRemoteMessage.isBadgeMessage()) {
                // A negative badge is shown as 1: a badge of -1 becomes 1, while a badge of 5
                // stays 5.
                it.setNumber(if (pushRemoteMessage.getBadge() < 0) 1 else pushRemoteMessage.getBadge())
                badgeServiceChannel?.let { notificationChannel ->
                    notificationChannel.id?.let { id ->
                        it.setChannelId(id)
                    }
                }
            }
            it.setTicker(pushRemoteMessage?.getTitle())
            it.setContentText(pushRemoteMessage?.getAlert())
            it.setContentIntent(pendingIntent)
            it.setDeleteIntent(
                createOnDismissedIntent(
                    getApplication(),
                    notificationEvent.pushRemoteMessage!!.getAndroidNotificationID(), notificationEvent.pushRemoteMessage
                )
            )
        }

        if (pushRemoteMessage != null && pushRemoteMessage.getExtender() != null) {
            // The extender must implement NotificationCompat.Extender, or the cast throws
            // ClassCastException.
            notificationBuilder?.extend(pushRemoteMessage.getExtender() as Extender)
        }

        // only badge message can show badge,
        if (!isEnableBadgeMessage || notificationEvent.pushRemoteMessage == null || !notificationEvent.pushRemoteMessage!!.isBadgeMessage()) {
            // build to a notification object
            val notification: Notification? = notificationBuilder?.build()
            // Posted under the message's Android notification id, so a later message with the same
            // id replaces this one.
            if (notification != null) {
                notificationManager?.notify(
                    notificationEvent.pushRemoteMessage!!.getAndroidNotificationID(),
                    notification
                )
            }
        } else {
            // build to a notification object
            val notification: Notification? = notificationBuilder?.build()
            // Badge messages all share the id -1, so each new badge notification replaces the
            // previous one.
            if (notification != null) {
                notificationManager?.notify(
                    -1,
                    notification
                )
            }
        }
    }

    /**
     * Copies the channel config into a new NotificationChannel and registers it. When badge
     * messages are enabled, the badge channel is created once with a fixed id, high importance and
     * badges shown, then registered again on each call.
     */
    private fun initNotificationChannel(channelConfig: NotificationChannelConfig) {
        // simple info
        notificationChannel = NotificationChannel(
            channelConfig.getChannelID(),
            channelConfig.getChannelName(),
            channelConfig.getImportance()
        )
        // more info
        notificationChannel!!.description = channelConfig.getDescription()
        notificationChannel!!.enableLights(channelConfig.getEnableLights())
        notificationChannel!!.vibrationPattern = channelConfig.getVibrationPattern()
        notificationChannel!!.enableLights(channelConfig.getEnableLights())
        notificationChannel!!.enableVibration(channelConfig.getEnableVibration())
        notificationChannel!!.setShowBadge(channelConfig.getEnableBadge())
        notificationChannel?.let {
            notificationManager?.createNotificationChannel(it)
        }
        if (isEnableBadgeMessage) {
            if (badgeServiceChannel == null) {
                // init with name, description and importance
                badgeServiceChannel = NotificationChannel(
                    "Badge Message Channel",
                    getApplication().getString(R.string.push_badge_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                badgeServiceChannel!!.setShowBadge(true)
                // set more settings as needed
                badgeServiceChannel!!.description = getApplication().getString(R.string.push_badge_channel_description)
            }
            badgeServiceChannel?.let {
                notificationManager?.createNotificationChannel(it)
            }
        }
    }

    /**
     * Builds the fallback used when no PushServiceConfig was set: it takes the application's icon,
     * the default channel id, the localized channel name, high importance and the shared
     * vibrationPattern.
     */
    private fun initDefaultPushConfig() {
        val notificationConfig = NotificationConfig(
            (getApplication().applicationInfo.icon),
            0,
            0,
            true,
            NotificationCompat.VISIBILITY_PUBLIC,
            NotificationCompat.FOREGROUND_SERVICE_DEFAULT,
            "Cancel"
        )

        val defaultChannelConfig = NotificationChannelConfig(
            PUSH_CHANNEL_ID,
            getApplication().getString(R.string.push_channel_name),
            PUSH_CHANNEL_DESCRIPTION,
            NotificationManager.IMPORTANCE_HIGH,
            true,
            Color.RED,
            true,
            vibrationPattern,
            false
        )
        pushServiceConfig = PushServiceConfig(defaultChannelConfig, notificationConfig)
    }

    /**
     * Replaces notificationBuilder with a new builder on the configured channel. setVibrate reads
     * notificationChannel, so the channel has to be initialized first.
     */
    private fun initNotificationBuilder(
        context: Context,
        pushServiceConfig: PushServiceConfig
    ) {
        val notificationConfig = pushServiceConfig.getNotificationConfig()

        this.notificationBuilder =
            NotificationCompat.Builder(
                context,
                pushServiceConfig.getNotificationChannel().getChannelID()
            )

        val notificationBuilder = this.notificationBuilder!!

        notificationBuilder.setAutoCancel(notificationConfig.isAutoCancel)
        notificationBuilder.setSmallIcon(notificationConfig.smallIcon)
        // BitmapFactory.decodeResource returns null when the resource id cannot be decoded,
        // leaving the notification without a large icon.
        notificationBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                notificationConfig.largeIcon
            )
        )
        notificationBuilder.setWhen(notificationConfig.notificationTime)
        notificationBuilder.setBadgeIconType(notificationConfig.badgeIconType)
        notificationBuilder.setVibrate(this.notificationChannel?.vibrationPattern)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
        // Maps channel importance to builder priority for platforms that ignore channels:
        // IMPORTANCE_HIGH becomes PRIORITY_HIGH, and any unlisted importance, such as
        // IMPORTANCE_DEFAULT, becomes PRIORITY_DEFAULT.
        when (pushServiceConfig.getNotificationChannel().getImportance()) {
            NotificationManager.IMPORTANCE_HIGH ->
                notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
            NotificationManager.IMPORTANCE_MAX ->
                notificationBuilder.priority = NotificationCompat.PRIORITY_MAX
            NotificationManager.IMPORTANCE_LOW ->
                notificationBuilder.priority = NotificationCompat.PRIORITY_LOW
            NotificationManager.IMPORTANCE_MIN ->
                notificationBuilder.priority = NotificationCompat.PRIORITY_MIN
            else ->
                notificationBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
        }
    }

    /**
     * Trace: in the foreground, with no condition and on the first call, the interceptor receives
     * the event and it is marked shown, so nothing reaches the system bar. In the background it is
     * marked handled and then posted. Without a callback listener it returns before any flag is
     * set, so displayNotificationWhen still posts the message.
     */
    internal fun processPushMessage(notificationEvent: PushNotificationEvent) {
        // Without a condition the message goes to the foreground interceptor once when the app is in the foreground;
        // in every other case the event is marked as handled.
        if (callbackListener == null) {
            LOGGER.warn("PushCallbackListener not set, no need handle message")
            return
        }

        val isForeground = AppLifecycleCallbackHandler.getInstance().isInForeground()
        if (foregroundNotificationInterceptor == null) {
            notificationEvent.setHandled()
            return
        }

        if (notificationEvent.foregroundPushNotificationReady == null) {
            if (notificationEvent.isHandledByForeground) {
                notificationEvent.setHandled()
            } else {
                notificationEvent.setHandledByForeground()

                if (isForeground) {
                    foregroundNotificationInterceptor?.onForegroundNotificationMessageReceived(notificationEvent)
                    notificationEvent.setShowOnSystemBar()
                } else {
                    notificationEvent.setHandled()
                }
                return
            }
        } else {
            notificationEvent.setHandled()
            return
        }
    }

    /**
     * Null is ignored; duplicates are allowed and no shown code removes an added condition.
     */
    fun addForegroundPushNotificationConditions(foregroundPushNotificationReady: ForegroundPushNotificationReady?) {
        if (foregroundPushNotificationReady != null)
            pushNotificationConditions.add(foregroundPushNotificationReady)
    }

    private fun removeNotificationAfterDisplay(event: PushNotificationEvent) {
        if (isPersistedNotification) {
            persistedNotificationJob?.remove(event.pushRemoteMessage?.getNotificationID()!!)
        } else {
            val filter = notificationJobs.filter { notificationJobItem ->
                notificationJobItem.pushRemoteMessage.getNotificationID().equals(
                    event.pushRemoteMessage?.getNotificationID(),
                    ignoreCase = false
                )
            }.mapNotNull { notificationJobs.remove(it) }
        }
    }

    /** @suppress */
    class PushNotificationEvent(private val pushService: BasePushService) {
        /**
         * Per-event state read by processPushMessage and displayNotificationWhen; the private
         * flags change only through the setters below.
         */
        var pushRemoteMessage: PushRemoteMessage? = null
        var foregroundPushNotificationReady: ForegroundPushNotificationReady? = null
        var isHandledByForeground = false
        private var isHandled = false
        private var isShowOnSystemBar = false
        private var isRestore = false
        private var isFromBackground: Boolean? = null

        fun displayNotification(pushRemoteMessage: PushRemoteMessage?) {
            displayNotificationWhen(pushRemoteMessage, null)
        }

        /**
         * Stores the message and condition, runs processPushMessage unless the event is restored
         * or already handled, and then posts to the system bar if a message is present and the
         * event is not yet marked shown. A null message is never posted.
         */
        fun displayNotificationWhen(
            pushRemoteMessage: PushRemoteMessage?,
            pushNotificationReady: ForegroundPushNotificationReady?
        ) {
            this.pushRemoteMessage = pushRemoteMessage
            foregroundPushNotificationReady = pushNotificationReady
            if (!isRestore && !isHandled) {
                pushService.processPushMessage(this)
            }
            if (pushRemoteMessage != null) {
                if (!isShowOnSystemBar) {
                    pushService.showNotificationOnSystemBar(this)
                }
            }
        }

        fun setHandled() {
            this.isHandled = true
        }

        /**
         * A restored event skips processPushMessage and goes straight to the system-bar check.
         */
        fun setRestore() {
            this.isRestore = true
        }

        fun setShowOnSystemBar() {
            this.isShowOnSystemBar = true
        }

        fun setHandledByForeground() {
            this.isHandledByForeground = true
        }

        fun setFromBackground(fromBackground: Boolean) {
            this.isFromBackground = fromBackground
        }
    }

    /**
     * foregroundNotificationInterceptor lets consumers consume message from push notification
     */
    interface ForegroundNotificationInterceptor {
        /**
         * Called by processPushMessage only for a foreground event without a condition, on the
         * first pass; after the call the event is marked shown.
         */
        fun onForegroundNotificationMessageReceived(pushNotificationEvent: PushNotificationEvent)
    }

    /**
     * backgroundNotificationInterceptor lets consumers consume message from push notification
     */
    interface BackgroundNotificationInterceptor {
        fun onBackgroundNotificationMessageReceived(pushNotificationEvent: PushNotificationEvent)
    }

    /**
     * Stored JSON takes precedence: when preferences already hold it, it is decoded into the
     * companion field and the argument is ignored. Otherwise the argument is serialized with Gson
     * and saved. Before init has set the preferences, the argument is assigned directly.
     */
    fun initRemoteNotificationParameters(parameters: RemoteNotificationParameters?) {
        sharedPreferences?.let {
            val editor: SharedPreferences.Editor?
            if (it.getString(REMOTE_CLIENT_PARAMETERS, null) != null) {
                val sharedParameters = Gson().fromJson(
                    it.getString(
                        REMOTE_CLIENT_PARAMETERS,
                        ""
                    ), RemoteNotificationParameters::class.java
                )
                remoteNotificationParameters = sharedParameters
                return
            } else {
                val gson = Gson()
                editor = sharedPreferences?.edit()
                val json: String = gson.toJson(parameters)
                if (editor != null) {
                    editor.putString(REMOTE_CLIENT_PARAMETERS, json)
                    editor.apply()
                    return
                }
            }
        }
        remoteNotificationParameters = parameters
    }

    /**
     * Always overwrites both the stored JSON and the in-memory value; before init has set the
     * preferences, only the in-memory value changes.
     */
    fun updateRemoteNotificationParameters(parameters: RemoteNotificationParameters?) {
        val gson = Gson()
        val editor = sharedPreferences?.edit()
        val json: String = gson.toJson(parameters)
        if (editor != null) {
            editor.putString(REMOTE_CLIENT_PARAMETERS, json)
            editor.apply()
        }
        remoteNotificationParameters = parameters
    }

    companion object {

        const val NOTIFICATION_ID = "push_notification_id"
        const val NOTIFICATION_ID_FROM_SERVER = "mobileservices.notificationId"
        const val NOTIFICATION_TITLE_FROM_SERVER = "Alert"
        const val NOTIFICATION_ALERT_FROM_SERVER = "Title"
        const val NOTIFICATION_CONDITION = "push_notification_condition"
        const val NOTIFICATION_DATA_FROM_SERVER = "push_notification_data"
        const val PERSISTED_STORE_FILE_NAME = "sap_android_sdk_notification_store"
        protected const val KEY_PUSH_PARAMETERS_PREFERENCE = "key.push.parameters.preference"
        /**
         * Companion-level, so every instance shares one value; registerToServer and
         * updateServerRegistration send it to the server.
         */
        private var remoteNotificationParameters: RemoteNotificationParameters? = null
        protected const val REMOTE_CLIENT_PARAMETERS = "remoteClientParameters"
        private val LOGGER: Logger = LoggerFactory.getLogger(BasePushService::class.java)

        protected const val PUSH_CHANNEL_ID = "sap_btp_android_sdk_foundation_push_channel"
        protected const val PUSH_CHANNEL_DESCRIPTION = "notification channel for push messages"
        /**
         * Read by Android as alternating wait and vibrate durations in milliseconds, starting with
         * a 100 ms wait.
         */
        protected val vibrationPattern = longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)
        // fix notification id
        protected var notificationIdStart = 100

        /**
         * Looks up the registered service through SDKInitializer; when none is found the
         * deprecated helpers below do nothing.
         */
        @JvmStatic
        internal fun getBasePushService(): BasePushService? {
            return SDKInitializer.getService(BasePushService::class) as BasePushService?
        }

        /**
         * Whenever user sign out from the application, remove the registration from the CP server
         *
         * @param listener Callback listener. After unregistration with the CP server, onSuccess() will be
         *                 called on the listener if success. If something wrong, onError() will be called with
         *                 throwable information.
         */
        @Deprecated(message = "Deprecated since 5.1", replaceWith = ReplaceWith("unregisterFromServer"))
        @JvmStatic
        fun removeRegistrationFromServer(listener: RemoteNotificationClient.CallbackListener) {
            // The deprecated companion helpers only forward to the instance methods of the
            // registered service.
            getBasePushService()?.unregisterFromServer(listener)
        }

        /**
         * Update a new token or test to see if the previous token can still work
         */
        @Deprecated(message = "Deprecated since 5.1", replaceWith = ReplaceWith("registerToServer"))
        @JvmStatic
        fun sendRegistrationToServer(token: String) {
            getBasePushService()?.registerToServer(token)
        }

        /**
         * Whenever user update the RemoteNotificationParameters information, this method will update the info
         * to CP server
         *
         * @param listener Callback listener. After updating the parameters information to the CP server,
         *                 onSuccess() will be called on the listener if success. If something wrong, onError() will
         *                 be called with throwable information.
         */
        @Deprecated(message = "Deprecated since 5.1", replaceWith = ReplaceWith("updateServerRegistration"))
        @JvmStatic
        fun updateRegistrationToServer(
            token: String,
            listener: RemoteNotificationClient.CallbackListener
        ) {
            getBasePushService()?.updateServerRegistration(token, listener)
        }

        @Deprecated(message = "Deprecated since 5.1", replaceWith = ReplaceWith("updatePushMessageStatus"))
        @JvmStatic
        fun setPushMessageStatus(notificationId: String, status: PushRemoteMessage.NotificationStatus) {
            getBasePushService()?.updatePushMessageStatus(notificationId, status)
        }
    }

    /**
     * Sends the token only if a client exists and no registration has succeeded yet; the callback
     * updates tokenRegistered and reports the outcome. A call made while tokenRegistered is true
     * sends nothing, never invokes the listener and sets the flag back to false, so the following
     * call registers again.
     */
    fun registerToServer(token: String, listener: ((Boolean) -> Unit)? = null) {
        val client = remoteNotificationClient
        if (client != null && !tokenRegistered) {
            client.registerDeviceToken(
                token,
                remoteNotificationParameters,
                object : RemoteNotificationClient.CallbackListener {
                    override fun onError(t: Throwable) {
                        LOGGER.error("Failed to register token to the server: ${t.message}")
                        tokenRegistered = false
                        listener?.invoke(false)
                    }

                    override fun onSuccess() {
                        LOGGER.debug("Device token successfully registered to CP server")
                        tokenRegistered = true
                        listener?.invoke(true)
                    }
                })
        } else {
            tokenRegistered = false
        }
    }

    /**
     * Without a client the listener gets onError straight away.
     */
    fun unregisterFromServer(listener: RemoteNotificationClient.CallbackListener) {
        remoteNotificationClient?.unregisterDeviceToken(listener)
            ?: listener.onError(Exception("Failed to remove registration from the server."))
    }

    fun updateServerRegistration(token: String, listener: RemoteNotificationClient.CallbackListener) {
        // Uses the shared parameters; without a client nothing is sent and the listener is never
        // called.
        remoteNotificationClient?.registerDeviceToken(token, remoteNotificationParameters, listener)
    }
    fun updatePushMessageStatus(notificationId: String, status: PushRemoteMessage.NotificationStatus) {
        // The status name is lowercased with the English locale, for example STASHED becomes
        // stashed, so the result does not depend on the device language. The outcome is only
        // logged, and nothing happens without a client.
        this.remoteNotificationClient?.updateNotificationStatus(notificationId, status.name.lowercase(Locale.ENGLISH),
            object : RemoteNotificationClient.CallbackListener {
                override fun onSuccess() {
                    LOGGER.debug("Notification status updated to ${status.name}")
                }

                override fun onError(t: Throwable) {
                    LOGGER.error("Failed to update notification status: ${t.message}")
                }
            }
        )
    }

    /**
     * The topic calls follow the same pattern: without a client the listener gets onError straight
     * away.
     */
    fun subscribeTopic(topic: String, listener: RemoteNotificationClient.CallbackListener) {
        remoteNotificationClient?.subscribeTopics(topic, listener)
            ?: listener.onError(Exception("Failed to subscribe topics from the server."))
    }

    fun getAllSubscribedTopics(listener: RemoteNotificationClient.CallbackListenerWithResult) {
        remoteNotificationClient?.getAllSubscribedTopics(listener)
            ?: listener.onError(Exception("Failed to get all subscribed topics from the server."))
    }

    fun unsubscribeTopic(topic: String, listener: RemoteNotificationClient.CallbackListener) {
        remoteNotificationClient?.unsubscribeTopic(topic, listener)
            ?: listener.onError(Exception("Failed to unsubscribe Topic from the server."))
    }
}
