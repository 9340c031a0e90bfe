/*
 * Checks that UserService reports a failing user request to its listener. setUp points the SDK's
 * settings at a MockWebServer on the loopback address and gives it a plain OkHttpClient.
 * WorkManager is initialised with a synchronous executor, and tearDown undoes these shared
 * settings. signIn starts the service as the application would, then marks the user authenticated,
 * and waits up to ten seconds for the listener's first result.
 */
package com.sap.cloud.mobile.foundation.user

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.sap.cloud.mobile.foundation.common.ClientProvider
import com.sap.cloud.mobile.foundation.common.SettingsParameters
import com.sap.cloud.mobile.foundation.common.SettingsProvider
import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserServiceTest {
    private val server = MockWebServer()
    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The authenticated state is shared, so it is reset before and after the test.
        ApplicationStates.setAuthenticated(false) // a job test before this one may have signed in
        // Port 0 takes any free port; server.url gives the real address below.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // The synchronous executor runs enqueued work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        SettingsProvider.set(SettingsParameters(server.url("/").toString(), "com.calvotra"))
        ClientProvider.set(OkHttpClient())
    }

    @After
    fun tearDown() {
        ApplicationStates.setAuthenticated(false)
        ClientProvider.clear()
        SettingsProvider.clear()
        server.shutdown()
    }

    /** Starts UserService as the application does and signs in; returns what its listener got. */
    private fun signIn(): ServiceResult<User>? {
        val results = LinkedBlockingQueue<ServiceResult<User>>()
        SDKInitializer.start(application, UserService { results.add(it) })
        // Set after SDKInitializer.start; the test expects the listener call to follow this
        // change.
        ApplicationStates.setAuthenticated(true)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Each round runs the main looper, then waits up to 50 ms for a result. Null after ten
            // seconds lets assertNotNull report the timeout.
            results.poll(50, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    @Test
    fun aServerErrorReachesTheListenerAsFailure() {
        // The only queued response, so the service's request gets a 500 with this body.
        server.enqueue(MockResponse().setResponseCode(500).setBody("no user"))

        val result = signIn()

        assertNotNull(result)
        assertTrue("$result", result is ServiceResult.FAILURE)
        assertTrue((result as ServiceResult.FAILURE).message.contains("500"))
    }
}
