/*
 * Exercises the login screen's jobs with the real activities under Portuguese resources. These
 * cover the first-run tour, setting the server by a scanned QR code or the demo server, choosing
 * the language, and signing in. loginScreen marks the launch as a later one and allows the camera,
 * so host.launch lands on MainActivity. The scan helper clicks the QR button, then feeds the
 * camera screen's result back through Robolectric as Android would deliver it. Login data is read
 * back from the DadosLogin preferences, the same file the app writes.
 */
package com.calvotra.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton
import androidx.viewpager.widget.ViewPager
import com.calvotra.JobsHost
import com.calvotra.R
import com.calvotra.ui.Onboarding.OnboardingActivity
import com.google.zxing.client.android.Intents
import com.sap.cloud.mobile.flowv2.core.FlowActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

// First run, server by QR code, demo server, language, log in and load.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class LoginJobsTest {
    /**
     * Set up fresh for each test and closed after it.
     */
    private lateinit var host: JobsHost

    @Before
    fun setUp() {
        host = JobsHost()
    }

    @After
    fun tearDown() = host.close()

    private fun loginData() = host.app.getSharedPreferences("DadosLogin", Context.MODE_PRIVATE)

    /** Opens the login screen as on a second launch, with the camera already allowed. */
    private fun loginScreen(): MainActivity {
        // Without this flag set to "false", the launcher opens OnboardingActivity, as the first
        // test shows.
        host.app.getSharedPreferences("NewUser", Context.MODE_PRIVATE).edit().putString("novo", "false").commit()
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        return host.launch() as MainActivity
    }

    /** The QR button, then the camera screen's answer as Android returns it. */
    private fun scan(main: MainActivity, resultCode: Int, contents: String?) {
        main.findViewById<android.view.View>(R.id.btn_config_server).performClick()
        // Peeking leaves the started intent in place, so the next line can still take it.
        JobsHost.idleUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(QrCodeScreen::class.java.name, scan.intent.component!!.className)
        // A null contents gives a null data intent, as a cancelled scan returns.
        val data = contents?.let { Intent().putExtra(Intents.Scan.RESULT, it).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE") }
        // Delivers the result to MainActivity's result handling as if QrCodeScreen had finished.
        shadowOf(main).receiveResult(scan.intent, resultCode, data)
        // The condition always holds, so this call only serves to let the result's handling run
        // before the assertions.
        JobsHost.idleUntil { true }
    }

    @Test
    fun firstLaunchShowsTheTourThenLoginAndLaterLaunchesGoStraightToLogin() {
        val tour = host.launch() as OnboardingActivity
        val pager = tour.findViewById<ViewPager>(R.id.onboarding_view_pager)
        pager.currentItem = pager.adapter!!.count - 1
        // The pager's page views are found by a tag equal to their position; the page may not
        // exist until the looper runs.
        JobsHost.idleUntil { pager.findViewWithTag<android.view.View>(pager.currentItem) != null }
        val last = pager.findViewWithTag<android.view.ViewGroup>(pager.currentItem)
        (last.getChildAt(last.childCount - 1) as Button).performClick()
        host.next(MainActivity::class.java)

        // A second launch on the same host skips the tour.
        assertTrue(host.launch() is MainActivity)
    }

    @Test
    fun qrCodeSavesTheLoginDataAndShowsCompanyAndEnvironment() {
        val main = loginScreen()
        // The five ';' fields map, in order, to the form mark, company, environment, client id and
        // server link. Company "Transportes Sul" goes to txtNameEmpresa and "PRODUCAO" to
        // txtAmbiente.
        scan(main, Activity.RESULT_OK, "CALVOTRA;Transportes Sul;PRODUCAO;client-123;${host.backend.url()}")

        assertEquals(host.backend.url(), loginData().getString("serverLink", null))
        assertEquals("client-123", loginData().getString("clientID", null))
        assertEquals("Transportes Sul", main.findViewById<TextView>(R.id.txtNameEmpresa).text.toString())
        assertEquals("PRODUCAO", main.findViewById<TextView>(R.id.txtAmbiente).text.toString())
    }

    @Test
    fun qrCodeOfAnotherFormIsRefused() {
        val main = loginScreen()
        // Same fields but a different first field, so the whole code is rejected.
        scan(main, Activity.RESULT_OK, "OUTRO;Transportes Sul;PRODUCAO;client-123;${host.backend.url()}")

        assertEquals("Qr Code Inválido", ShadowToast.getTextOfLatestToast())
        // loginScreen saves no server link, so any serverLink here could only have come from the
        // rejected code.
        assertFalse(loginData().contains("serverLink"))
    }

    @Test
    fun demoServerAfterAFailedScanFillsTheLoginData() {
        val main = loginScreen()
        scan(main, Activity.RESULT_CANCELED, null)
        val dialog = ShadowDialog.getLatestDialog()
        // After a cancelled scan the latest dialog offers the demo server; btnSim accepts it.
        dialog.findViewById<Button>(R.id.btnSim).performClick()

        assertEquals("EMPRESA DEMO", loginData().getString("empresa", null))
        assertEquals("CLIENT_ID_PLACEHOLDER", loginData().getString("clientID", null))
        assertEquals("https://mobile-services.demo.example", loginData().getString("serverLink", null))
        assertEquals("DEMONSTRAÇÃO", main.findViewById<TextView>(R.id.txtAmbiente).text.toString())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun chosenLanguageReopensTheLoginScreenInItAndHoldsOnTheNextLaunch() {
        val main = loginScreen()
        assertEquals("Entrar", main.findViewById<Button>(R.id.buttonEntrar).text.toString())
        main.findViewById<android.view.View>(R.id.btn_config_language).performClick()
        // Choosing English restarts the login screen, so the English text is read from the new
        // MainActivity, not from main.
        ShadowDialog.getLatestDialog().findViewById<ToggleButton>(R.id.toogle_button_en).performClick()
        val english = host.next(MainActivity::class.java)
        assertEquals("Sign in", english.findViewById<Button>(R.id.buttonEntrar).text.toString())

        // the app is started again on a phone set to Portuguese
        Locale.setDefault(Locale("pt", "BR"))
        RuntimeEnvironment.setQualifiers("pt-rBR")
        val again = host.launch() as MainActivity
        // Device locale and qualifiers are back to Portuguese, yet the label stays English. The
        // app's own choice outlives the device setting across launches.
        assertEquals("Sign in", again.findViewById<Button>(R.id.buttonEntrar).text.toString())
    }

    @Test
    fun entrarSignsInLoadsTheStoreAndShowsTheUsersVehicles() {
        val selecao = host.logInFromStart()

        // The vehicle query is filtered by the signed-in user's mail, and the $ is escaped so
        // Kotlin does not read it as a template.
        assertTrue(host.backend.requests().contains("GET /YOUR_CONNECTION_ID/InfoVeiculoSet?\$filter=Mail eq 'MECANICO01'"))
        assertEquals(listOf("ABC1D23", "XYZ9K87"), host.app.listaVeiculo!!.map { it.licenseNum })
        val header = selecao.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_item_lista)
            .getHeaderView(0)
        assertEquals("Joao Mecanico", header.findViewById<TextView>(R.id.email_user_drawer).text.toString())
        selecao.findViewById<TextView>(R.id.input_placa_dialog).text = "ABC1D23"
        // Typing a plate fills the last reading with three decimals.
        assertEquals("125430.000", selecao.findViewById<TextView>(R.id.tvHdAntigo).text.toString())
    }

    @Test
    fun entrarAfterACancelledSignInStartsItAgain() {
        // With a saved link, Entrar starts the SAP login flow instead of showing the missing-link
        // toast of the last test.
        host.saveServerLink()
        val main = loginScreen()
        main.findViewById<android.view.View>(R.id.buttonEntrar).performClick()
        val flow = host.next(FlowActivity::class.java)
        flow.onBackPressedDispatcher.onBackPressed()
        JobsHost.idleUntil { flow.isFinishing }

        // A second sign-in must succeed after the first flow was backed out of.
        host.logIn(main)
    }

    @Test
    fun entrarWithoutAServerLinkWarnsAndStartsNoLogin() {
        val main = loginScreen()
        main.findViewById<android.view.View>(R.id.buttonEntrar).performClick()
        JobsHost.idleUntil { true }

        assertEquals(main.getString(R.string.preencher_link_login), ShadowToast.getTextOfLatestToast())
        // No activity may have been started, so the toast is the whole response.
        assertNull(shadowOf(host.app).nextStartedActivity)
    }
}
