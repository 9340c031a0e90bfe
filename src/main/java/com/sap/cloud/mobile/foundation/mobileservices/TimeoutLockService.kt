/*
 * Turns application foreground/background and custom-tab visibility events into onForeground and
 * onBackground calls for a subclass, delaying onBackground by one second through a
 * java.util.Timer. Each new event cancels any pending timer first, so returning to the foreground
 * within the delay suppresses onBackground. A started flag is set by startService and cleared by
 * stopService, which also calls onForeground. Companion helpers find the first TimeoutLockService
 * among the SDK's registered services to pause, resume or publish a lock state.
 */
package com.sap.cloud.mobile.foundation.mobileservices

import java.util.Timer
import java.util.TimerTask
import org.slf4j.LoggerFactory

/**
 * Abstract class for mobile services that support lock functionality.
 */
@OpenForTesting
public abstract class TimeoutLockService : MobileService() {
    /**
     * Holds the pending delayed onBackground task, or null when none is scheduled.
     */
    private var backgroundTimer: Timer? = null

    override fun onStateChange(state: ApplicationState) {
        when (state) {
            is ApplicationState.OnFrontChange -> {
                // Cancelling first keeps at most one timer pending; for example, a background
                // event followed by a foreground event within 1000 ms never reaches onBackground.
                backgroundTimer?.cancel()
                backgroundTimer = null

                if (state.onFront) {
                    logger.debug("Timeout lock service received onFront event.")
                    onForeground()
                } else {
                    logger.debug("Timeout lock service received onBackground event.")
                    // A fresh Timer is created each time because a cancelled Timer cannot schedule
                    // again, and the task runs on the Timer's own thread, not the caller's.
                    backgroundTimer = Timer().apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                // When custom tabs are visible, onBackground is ignored here.
                                // After custom tabs become hidden, there will be another onBackground event generated.
                                if (ApplicationStates.customTabsVisible == true) {
                                    logger.debug("Ignore onBackground call since cct visible.")
                                } else {
                                    logger.debug("Call onBackground.")
                                    onBackground()
                                }
                            }
                        }, ON_BACKGROUND_DELAY)
                    }
                }
            }
            is ApplicationState.CustomTabsVisibility -> {
                backgroundTimer?.cancel()
                backgroundTimer = null
                if (state.visible) {
                    logger.debug("Timeout lock service received CCT visible event.")
                    onForeground()
                } else {
                    logger.debug("Timeout lock service received CCT invisible event.")
                    // Unlike the OnFrontChange path, this task does not check customTabsVisible
                    // and calls onBackground unless a later event cancels it.
                    backgroundTimer = Timer().apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                logger.debug("Call onBackground after CCT hidden.")
                                onBackground()
                            }
                        }, ON_BACKGROUND_DELAY)
                    }
                }
            }
            else -> super.onStateChange(state)
        }
    }

    /**
     * Starts as true, so the service counts as started before startService is ever called; only
     * stopService sets it to false.
     */
    protected var serviceStarted = true
        private set

    /**
     * Starts the time out lock service.
     */
    public fun startService(): TimeoutLockService {
        serviceStarted = true
        return this
    }

    /**
     * Stops the time out lock service.
     */
    public fun stopService(): TimeoutLockService {
        serviceStarted = false // Stop any running service
        // Runs on the caller's thread after the flag is cleared, so the subclass sees
        // serviceStarted as false inside this call.
        onForeground()
        return this
    }

    /**
     * Called when application enters the background.
     */
    abstract fun onBackground()

    /**
     * Called when application enters the foreground.
     */
    abstract fun onForeground()

    public fun updateLockState(locked: Boolean) {
        // Publishes the lock state as an SDK event and leaves this service's own fields unchanged.
        ApplicationStates.fireEvent(SDKEvent.ApplicationLock(locked))
    }

    public fun isServiceStarted(): Boolean {
        return serviceStarted
    }

    public companion object {
        private val logger = LoggerFactory.getLogger(TimeoutLockService::class.java)

        /**
         * Delay in milliseconds between a background or tabs-hidden event and the onBackground
         * call.
         */
        private const val ON_BACKGROUND_DELAY = 1000L

        @JvmStatic
        public fun pause(): Boolean = SDKInitializer.services.filterIsInstance<TimeoutLockService>().firstOrNull()?.let {
            val serviceStatus = it.isServiceStarted()
            it.stopService()
            serviceStatus
        } ?: false

        @JvmStatic
        public fun resume() {
            // Does nothing when no TimeoutLockService is registered.
            SDKInitializer.services.filterIsInstance<TimeoutLockService>().firstOrNull()?.startService()
        }

        @JvmStatic
        public fun updateApplicationLockState(locked: Boolean) {
            SDKInitializer.services.filterIsInstance<TimeoutLockService>().firstOrNull()?.updateLockState(locked)
        }
    }
}
