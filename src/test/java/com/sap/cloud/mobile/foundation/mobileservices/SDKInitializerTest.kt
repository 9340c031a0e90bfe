package com.sap.cloud.mobile.foundation.mobileservices

import android.app.Application
import com.sap.cloud.mobile.foundation.crash.CrashService
import com.sap.cloud.mobile.foundation.logging.LoggingService
import com.sap.cloud.mobile.foundation.settings.policies.LogPolicy
import java.io.File
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SDKInitializerTest {
    @Test
    fun startedServiceIsHandedOutAndAnotherIsNot() {
        val application = RuntimeEnvironment.getApplication()
        val loggingService = LoggingService(false)
        loggingService.policy = LogPolicy(maxFileSize = 8, logLevel = "WARN", maxFileNumber = 2)

        SDKInitializer.start(application, loggingService)

        assertSame(loggingService, SDKInitializer.getService(LoggingService::class))
        // Started: it has set up the log files in the application's folder.
        assertTrue(File(application.filesDir, "logs").isDirectory)
        assertNull(SDKInitializer.getService(CrashService::class))
    }
}
