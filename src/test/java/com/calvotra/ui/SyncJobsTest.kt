/*
 * Checks sync, logs, configuration list, logout and inactivity logout, each from a user already
 * signed in by setUp. Local changes are made straight on the app's lists and saved with the app's
 * update methods, as the status screen would. The backend is then read through host.backend to see
 * what the upload sent. Dialog lists are laid out by hand in rows so their RecyclerView children
 * exist and their texts can be read.
 */
package com.calvotra.ui

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.calvotra.JobsHost
import com.calvotra.R
import com.calvotra.sap.proxys.PneusDefinirStatus
import com.google.android.material.navigation.NavigationView
import com.sap.cloud.mobile.flowv2.core.FlowActivity
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// Logs, sync, configuration list, logout, logout on inactivity; each from a log-in at the start.
@RunWith(RobolectricTestRunner::class)
class SyncJobsTest {
    private lateinit var host: JobsHost
    private lateinit var selecao: SelecaoVeiculoActivity

    @Before
    fun setUp() {
        host = JobsHost()
        // Every test begins on the vehicle selection screen this returns.
        selecao = host.logInFromStart()
    }

    @After
    fun tearDown() = host.close()

    /** Sets a status on the tyre waiting for one and saves it, as the status screen does. */
    private fun setStatus(): PneusDefinirStatus {
        val pneu = host.app.listaPneusDefinirStatus.first { it.equnr == "20000013" }
        pneu.estatAval = "E0003"
        pneu.usrAcao = host.app.usuario.toString()
        // Saving through the app makes the change pending, so it shows in the pending list and is
        // uploaded on sync.
        host.app.updatePneusDefinirStatus(pneu)
        return pneu
    }

    /** Opens a drawer entry of the given screen. */
    private fun drawer(activity: android.app.Activity, item: Int) {
        activity.findViewById<NavigationView>(R.id.nav_item_lista).menu.performIdentifierAction(item, 0)
    }

    /** The rows a list dialog shows. */
    private fun rows(list: RecyclerView): List<String> {
        // Width is exactly 1000 and height spec 0 is UNSPECIFIED, letting the list measure its
        // full content.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        // A RecyclerView only binds rows that fit the laid-out area, so rows past 2000 px would be
        // missing from the result.
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { JobsHost.texts(list.getChildAt(it)) }
    }

    @Test
    fun dialogsListThePendingChangesAndTheLogs() {
        setStatus()
        selecao.findViewById<View>(R.id.btnLog).performClick()
        // btnLog opens the pending changes dialog; the one row is the status set in setStatus.
        val pending = rows(ShadowDialog.getLatestDialog().findViewById(R.id.rvErrorSync))
        assertEquals(1, pending.size)
        assertTrue(pending[0], pending[0].contains("20000013"))

        drawer(selecao, R.id.lista_config)
        val config = host.next(ConfigurationViewActivity::class.java)
        // A long click on the sync button opens the log dialog rather than starting a sync.
        config.findViewById<View>(R.id.btnSync).performLongClick()
        val logs = rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_next))
        assertTrue(logs.toString(), logs.single().contains("PNEU DEFINIDO STATUS"))
    }

    @Test
    fun syncUploadsThePendingChangesAndShowsWhatTheBackendRefuses() {
        // another device has already received tyre 20000014
        OkHttpClient().newCall(
            Request.Builder().delete().url("${host.backend.url()}/YOUR_CONNECTION_ID/PneusReceberSet('20000014')").build()
        ).execute().close()
        val receber = host.app.listaPneusReceber.first { it.equnr == "20000014" }
        receber.estat = "E0001"
        // A local change on the deleted row, so the sync has something to send for it.
        host.app.updatePneusReceber(receber)
        setStatus()

        selecao.findViewById<View>(R.id.btnSync).performClick()
        host.next(SyncLoadActivity::class.java)
        // Sync runs on SyncLoadActivity and then returns to vehicle selection.
        val after = host.next(SelecaoVeiculoActivity::class.java)

        assertEquals("E0003", host.backend.entities("PneusDefinirStatusSet").first { it.get("Equnr").asString == "20000013" }.get("EstatAval").asString)
        // One vehicle query from the sign-in in setUp and one more after the sync.
        assertEquals(2, host.backend.requests().count { it.startsWith("GET /YOUR_CONNECTION_ID/InfoVeiculoSet") })
        assertEquals(1, host.app.listaErrosSync.size)
        after.findViewById<View>(R.id.btnAlert).performClick()
        val errors = rows(ShadowDialog.getLatestDialog().findViewById(R.id.rvErrorSync))
        // The single sync error is the refused upload for the deleted tyre, shown with its HTTP
        // status.
        assertTrue(errors.toString(), errors.single().contains("404"))
    }

    @Test
    fun configurationListShowsTheUsersConfigurationRows() {
        drawer(selecao, R.id.lista_config)
        val config = host.next(ConfigurationViewActivity::class.java)

        val rows = rows(config.findViewById(R.id.rv_configs))
        // Holds only while every row fits the 2000 px layout in rows.
        assertEquals(host.backend.entities("ConfigurationSet").size, rows.size)
        // Index 1 is the second row; the check looks for both the key and its value in that row's
        // text.
        assertTrue(rows[1], rows[1].contains("PM_MASCARA_PNEU") && rows[1].contains("CFFFF"))
    }

    @Test
    fun logoutResetsThroughTheFlowAndReturnsToTheSplashScreen() {
        drawer(selecao, R.id.sair)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.buttonPopUpLogoutAppYes).performClick()
        // Logout goes through FlowActivity before the splash screen appears.
        host.next(FlowActivity::class.java)

        host.next(SplashScreenActivity::class.java)
        assertFalse(FlowContextRegistry.userStoreManager.isOpen)
    }

    @Test
    fun afterTheInactivityTimeTheDialogClosesTheStore() {
        drawer(selecao, R.id.lista_config)
        host.next(ConfigurationViewActivity::class.java)

        // Advancing the main looper's clock by ten minutes runs the delayed inactivity check.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.buttonDialogLoginEntrar).performClick()

        host.next(MainActivity::class.java)
        // The provider keeps its open state in a private field, read here by reflection.
        assertFalse(ReflectionHelpers.getField<AtomicBoolean>(host.app.myOfflineDataProvider, "open").get())
    }

    @Test
    fun aScreenLeftBeforeTheInactivityTimeShowsNoDialog() {
        drawer(selecao, R.id.lista_config)
        val config = host.next(ConfigurationViewActivity::class.java)
        // May be null when no dialog was shown yet; assertSame still compares correctly.
        val before = ShadowDialog.getLatestDialog()
        config.finish()
        // finish alone does not run onDestroy under Robolectric, so it is called so the screen's
        // cleanup runs.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(config)

        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        // The same dialog object means no inactivity dialog appeared after the screen was gone.
        assertSame(before, ShadowDialog.getLatestDialog())
    }
}
