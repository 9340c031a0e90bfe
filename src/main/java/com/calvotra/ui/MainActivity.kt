/*
 * Runs the login screen. The company, environment, client ID and server link are kept in the
 * "DadosLogin" preferences and come either from a scanned five-field QR code or from a demo dialog
 * offered when a scan fails. The login button is rebound on each resume and starts the onboarding
 * Flow from the SAP mobile SDK, using an AppConfig built from those saved values. A successful
 * flow switches to the sync layout and, one second later, either sends an authenticated GET
 * through login or, when offline, hands over to login1. The application object, cast to
 * ConfigsAndModels, holds the shared state: service URL, device ID, HTTP client and secure store.
 */
package com.calvotra.ui

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit

import com.calvotra.R
import com.calvotra.custom_components.CustomSnackBar
import com.calvotra.interfaces.InterfaceRetornoConexao
import com.calvotra.mdfuncitons.LocaleHelper
import com.calvotra.model.ConfigsAndModels
import com.calvotra.sap.credenciais.BasicAuthDialogAuthenticator
import com.dx.dxloadingbutton.lib.LoadingButton
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import com.permissionx.guolindev.PermissionX
import com.sap.cloud.mobile.fiori.indicator.FioriCircularProgressBar
import com.sap.cloud.mobile.flowv2.core.Flow
import com.sap.cloud.mobile.flowv2.core.FlowContext
import com.sap.cloud.mobile.flowv2.ext.FlowOptions
import com.sap.cloud.mobile.flowv2.ext.ActivationOption
import com.sap.cloud.mobile.flowv2.ext.InfoMessageOption
import com.sap.cloud.mobile.flowv2.ext.OnboardingOrientation
import com.sap.cloud.mobile.flowv2.ext.SignedQRCodeOption
import com.sap.cloud.mobile.foundation.authentication.OAuth2WebOption
import com.sap.cloud.mobile.foundation.common.EncryptionError
import com.sap.cloud.mobile.foundation.common.EncryptionUtil
import com.sap.cloud.mobile.foundation.configurationprovider.ConfigurationPersistenceException
import com.sap.cloud.mobile.foundation.model.AppConfig
import com.sap.cloud.mobile.foundation.networking.AppHeadersInterceptor
import com.sap.cloud.mobile.foundation.networking.WebkitCookieJar
import com.sap.cloud.mobile.foundation.securestore.OpenFailureException
import com.sap.cloud.mobile.foundation.securestore.SecureKeyValueStore

import es.dmoral.toasty.Toasty

import java.io.IOException
import java.util.concurrent.Executor

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MainActivity : AppCompatActivity(), InterfaceRetornoConexao {
    private lateinit var buttonEntrar: LoadingButton
    private var buttonConfigServer: ImageButton?= null
    private lateinit var configsAndModels: ConfigsAndModels
    private var executor: Executor? = null
    private var biometricPrompt: BiometricPrompt? = null
    private var promptInfo: BiometricPrompt.PromptInfo? = null
    /**
     * Fallback for the device ID header in login, used only when the application object's deviceID
     * is null.
     */
    private val deviceID : String = ""
    /**
     * Counts non-successful responses in login across its recursive retries; login resets it to 0
     * only when the limit of three is reached.
     */
    var repeat = 0
    private var startLogin = false

    /**
     * A true result opens vehicle selection. A false result keeps this screen and shows an
     * indefinite snackbar on constrainLayoutMain, which stays until it is dismissed.
     */
    override fun retornoChamada(retornoChamada: Boolean) {
        if (retornoChamada) {
            startActivity(Intent(applicationContext, SelecaoVeiculoActivity::class.java))
        }else{
            val s = CustomSnackBar()
            val constraintLayout = findViewById<ConstraintLayout>(R.id.constrainLayoutMain)
            s.createSnack(
                this,
                constraintLayout,
                "Não foi possivel se conectar ao servidor.",
                "E", Snackbar.LENGTH_INDEFINITE
            )
        }
    }

    /**
     * Set by the first back press and cleared 500 ms later by onBackPressed; only a press while it
     * is still true closes the screen.
     */
    private var singleBack = false

    /**
     * Preference keys inside "DadosLogin". handleQrCodeReader and openDialogServerTeste write all
     * four; prepareAppConfig, bindLoginButton and updateUi read them.
     */
    companion object{
        const val SERVER_LINK : String = "serverLink"
        const val CLIENT_ID : String = "clientID"
        const val EMPRESA : String = "empresa"
        const val AMBIENTE : String = "ambiente"

        /**
         * Same name as the literal "DadosLogin" used by the other methods, so both refer to one
         * preferences file.
         */
        private const val DADOS_LOGIN : String = "DadosLogin"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved language is applied before setContentView. A stored "pt" selects Portuguese,
        // any other stored value selects "en", and with nothing stored the locale is left as it
        // is.
        val pref = getSharedPreferences("Locale.Helper.Selected.Language", Context.MODE_PRIVATE)

        if(pref.contains("Locale.Helper.Selected.Language")){
            val setLangeg = pref.getString("Locale.Helper.Selected.Language", "")
            if(setLangeg == "pt"){
                LocaleHelper.setLocale(this, "pt")
            }else{
                LocaleHelper.setLocale(this, "en")
            }
        }

        setContentView(R.layout.activity_main)

        val intent = intent

        // An "error" extra from whoever started this activity is shown as a long error toast;
        // without extras or without that key nothing is shown.
        val extra = intent.extras
        extra?.let {
            val error = it.getString("error")
            error?.let {
                Toasty.error(this, "Erro $error", Toasty.LENGTH_LONG, true).show()
            }
        }

        buttonEntrar = findViewById(R.id.buttonEntrar)
        buttonConfigServer = findViewById(R.id.btn_config_server)
        // The application class must be ConfigsAndModels; any other Application makes this cast
        // throw ClassCastException.
        configsAndModels = applicationContext as ConfigsAndModels

        findViewById<ImageButton>(R.id.btn_config_language).setOnClickListener {
            openDialogConfigLanguage()
        }

        // The store is opened with the key for the alias before bapStore is set. If opening or key
        // retrieval fails, the exception is only printed and bapStore is not assigned here.
        val store = SecureKeyValueStore(applicationContext, "mySecureStore")
        try {
            store.open(EncryptionUtil.getEncryptionKey("myAlias"))
            configsAndModels.bapStore = BasicAuthDialogAuthenticator(store)
        } catch (e: OpenFailureException) {
            e.printStackTrace()
        } catch (e: EncryptionError) {
            e.printStackTrace()
        }

        // Without a saved server link, the tap-target onboarding points at the QR button; once a
        // link exists, the saved company and environment are shown instead.
        val prefenrecesLogin : SharedPreferences = getSharedPreferences(DADOS_LOGIN, Context.MODE_PRIVATE)
        if (prefenrecesLogin.contains(SERVER_LINK).not()){
            onboarding()
        }else{
            updateUi()
        }

        // Stored on the application object so login can send it through AppHeadersInterceptor.
        configsAndModels.deviceID = Settings.Secure.getString(contentResolver,
            Settings.Secure.ANDROID_ID)

        buttonConfigServer?.setOnClickListener {
            callQrCodeReader()
        }
    }

    /**
     * Whatever prepareAppConfig returns, including null, is passed straight into the FlowContext;
     * the result callback then chooses between the sync path and restoring the login screen.
     */
    private fun startLoginFlow() {
        // Monta o AppConfig a partir dos dados de login salvos
        val appConfig = prepareAppConfig()

        // Iniciar o fluxo de login
        val flowOptions = FlowOptions(
            InfoMessageOption.TOAST,
            ActivationOption.CHOOSE_BETWEEN_DS_QR,
            true,
            false,
            false,
            false,
            R.style.AppThemse,
            false,
            false,
            false,
            OnboardingOrientation.UNSPECIFIED,
            OAuth2WebOption.WEB_VIEW,
            SignedQRCodeOption.UNSPECIFIED,
            false,
            false,
            false,
            false,
            false,
            false
        )
        // multipleUserMode matches the "multiUser": true entry that prepareAppConfig writes into
        // the configuration.
        val flowContext = FlowContext(
            flowOptions = flowOptions, appConfig = appConfig, multipleUserMode = true, flowRequestCode = 0
        )
        // On RESULT_OK, the login layout is replaced by sync_load, so buttonEntrar is no longer on
        // screen. Any other result code goes through restoreLoginScreen, which also clears
        // startLogin so the button can start a new flow.
        Flow.start(this, flowContext) { _, resultCode, _ ->
            if (resultCode == RESULT_OK) {
                // Login realizado com sucesso
                setContentView(R.layout.sync_load)
                Log.d("Flow", "Flow completed successfully")

                // Delay para processamento adicional
                Handler().postDelayed({
                    // Verificar conectividade e prosseguir
                    if (isConnected(applicationContext)) { // online
                        // Connectivity is checked again after the one-second delay rather than
                        // reused from bindLoginButton; both branches get the same pair of intents,
                        // vehicle selection and MainActivity.
                        login(Intent(applicationContext, SelecaoVeiculoActivity::class.java),
                            Intent(applicationContext, MainActivity::class.java)
                        );
                    } else { // offline
                        configsAndModels.login1(
                            Intent(applicationContext, SelecaoVeiculoActivity::class.java),
                            Intent(applicationContext, MainActivity::class.java)
                        );
                    }
                }, 1000)
            } else {
                restoreLoginScreen()
                Toasty.error(
                    this,
                    "Verifique os dados inseridos ou limpe o cache do aplicativo.",
                    Toast.LENGTH_SHORT,
                    true,
                ).show()
                Log.d("Flow", "Flow failed or was canceled")
            }
        }
    }

    private fun prepareAppConfig(): AppConfig? {

        val prefenrecesLogin =
            getSharedPreferences("DadosLogin", Context.MODE_PRIVATE)
        val serverLink = prefenrecesLogin.getString(SERVER_LINK, "")
        val clientID = prefenrecesLogin.getString(CLIENT_ID, "") ?: ""
        val tokenEndpoint = "$serverLink/oauth2/api/v1/token"
        val authorizationEndpoint = "$serverLink/oauth2/api/v1/authorize"

        try {
            return AppConfig.createAppConfigFromJsonString("""
            {
              "__comment": "When modifying this file, yu need to reset or reinstall all current client installations",
              "auth": [{
                "type": "oauth2",
                "config": {
                  "oauth2.clients": [

                    { "clientID": "${clientID}", "redirectURL": "${serverLink}", "grantType": "authorization_code" }
                  ],
                  "oauth2.tokenEndpoint": "${tokenEndpoint}",
                  "oauth2.authorizationEndpoint": "${authorizationEndpoint}"
                },
                "requireOtp": false
              }],
              "ServiceUrl" : "${serverLink}/",
              "appID": "${configsAndModels.appID}",
              "multiUser": true
            }
        """.trimIndent()
            )
        } catch (e: ConfigurationPersistenceException) {
            // The saved values are inserted into the JSON text as they are. If the text can't be
            // turned into an AppConfig, both catches log the message and return null, so
            // startLoginFlow receives null rather than an exception.
            Log.d("Error", "Error: ${e.localizedMessage}")
            return null
        }catch (e: Exception){
            Log.d("Error", "Error: ${e.localizedMessage}")
            return null
        }
    }


    /**
     * onResume also follows onCreate, so the login button has its listener before the user can
     * first tap it.
     */
    override fun onResume() {
        super.onResume()
        bindLoginButton()
    }

    private fun restoreLoginScreen() {
        // setContentView inflates a fresh layout, so buttonEntrar is looked up again and its click
        // listener rebound before loadingFailed is called.
        setContentView(R.layout.activity_main)
        buttonEntrar = findViewById(R.id.buttonEntrar)
        bindLoginButton()
        buttonEntrar.loadingFailed()
        startLogin = false
    }

    /**
     * Besides choosing the listener, each call sets enterConection to true; only a tap on the
     * offline listener turns it back to false.
     */
    private fun bindLoginButton() {
        val prefenrecesLogin =
            getSharedPreferences("DadosLogin", Context.MODE_PRIVATE)
        configsAndModels.enterConection = true

        val intent = Intent(applicationContext, SelecaoVeiculoActivity::class.java)

        val intentPai = Intent(applicationContext, MainActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentPai.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The click behaviour is chosen on each resume, or when the login screen is restored,
        // from the connectivity at that moment; a network change while the screen stays visible
        // does not swap the listener.
        if (isConnected(applicationContext)) {

            buttonEntrar.setOnClickListener {
                buttonEntrar.isEnabled = false
                if (checkFields()) {
                    configsAndModels.serviceURL = prefenrecesLogin.getString(SERVER_LINK, "")
                    configsAndModels.producao = false

                    val serviceUrl = configsAndModels.serviceURL!!

                    if (serviceUrl.length > 10) {
                        buttonEntrar.startLoading()

                        buttonEntrar.isEnabled = false

                        // startLogin guards against starting a second login flow while one is
                        // running; it is cleared again only when the flow or the request in
                        // login fails.
                        if (!startLogin){
                            startLoginFlow()
                            startLogin = true
                        }

                    } else {
                        buttonEntrar.isEnabled = true
                        Toasty.custom(
                            applicationContext,
                            getString(R.string.preencher_link_login),
                            R.drawable.ic_error_outline_white_24dp,
                            R.color.amareloWarning,
                            Toast.LENGTH_LONG,
                            true,
                            true,
                        ).show()

                    }
                } else {
                    buttonEntrar.isEnabled = true
                    Toasty.custom(
                        this,
                        getString(R.string.preencher_campos_login),
                        R.drawable.ic_error_outline_white_24dp,
                        R.color.amareloWarning,
                        Toast.LENGTH_LONG,
                        true,
                        true,
                    ).show()

                }

            }

        } else {

            // When offline, a tap starts the flow directly, with no length check and no startLogin
            // guard, and enterConection is set to false before startLoginFlow.
            buttonEntrar.setOnClickListener {
                buttonEntrar.isEnabled = false

                buttonEntrar.startLoading()

                configsAndModels.serviceURL =
                    prefenrecesLogin.getString(SERVER_LINK, "")
                configsAndModels.producao = false
                configsAndModels.enterConection = false

                startLoginFlow()

            }

        }

    }

    /**
     * Missing keys show "----". Any exception, for instance when the current layout lacks these
     * TextViews, is only printed.
     */
    private fun updateUi() {
        try {
            val prefenrecesLogin =
                getSharedPreferences("DadosLogin", Context.MODE_PRIVATE)

            val nameEmpresa = prefenrecesLogin.getString(EMPRESA, "----")
            findViewById<TextView>(R.id.txtNameEmpresa).text = nameEmpresa

            val ambiente = prefenrecesLogin.getString(AMBIENTE, "----")
            findViewById<TextView>(R.id.txtAmbiente).text = ambiente

        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * The target is not cancelable, so the overlay stays until the highlighted server button is
     * tapped, which opens the same QR reader as a normal click on it.
     */
    fun onboarding() {
        TapTargetView.showFor(this,
            TapTarget.forView(findViewById(R.id.btn_config_server),
                getString(R.string.titile_tap_login),
                getString(R.string.url_login_tap))
                .outerCircleColor(R.color.blue)      // Specify a color for the outer circle
                .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                .targetCircleColor(R.color.white)   // Specify a color for the target circle
                .titleTextSize(24)                  // Specify the size (in sp) of the title text
                .titleTextColor(android.R.color.black)      // Specify the color of the title text
                .descriptionTextSize(20)            // Specify the size (in sp) of the description text
                .descriptionTextColor(android.R.color.black)  // Specify the color of the description text
                .textColor(android.R.color.black)            // Specify a color for both the title and description text
                .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                .dimColor(android.R.color.black)            // Dim behind the view with the given color
                .drawShadow(true)                   // Whether to draw a drop shadow or not
                .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                .tintTarget(true)                  // Whether to tint the target view's color
                .transparentTarget(false)          // Specify whether the target is transparent (displays the content underneath)
                .targetRadius(60),                  // Specify the target radius (in dp)
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    callQrCodeReader()
                }
            })
    }

    /**
     * Example: a press at 0 ms shows the toast and a second press at 300 ms closes the screen, but
     * a second press at 600 ms only shows the toast again.
     */
    override fun onBackPressed() {
        if (singleBack){
            super.onBackPressed()
            return
        }
        singleBack = true
        Toast.makeText(this, getString(R.string.toast_exit_app_login), Toast.LENGTH_SHORT).show()
        Handler().postDelayed({
            singleBack = false
        }, 500)

    }

    fun login(intent: Intent, intentPai: Intent) {
        Log.d(configsAndModels.myTag, "Login Iniciado");

        val okHttpbuilder = OkHttpClient.Builder()
        okHttpbuilder
            .addInterceptor(AppHeadersInterceptor(configsAndModels.appID, configsAndModels.deviceID ?: deviceID, "1.0"))
            .cookieJar(WebkitCookieJar())


        val okHttpClient = okHttpbuilder.build()

        configsAndModels.myOkHttpClient = okHttpClient

        val requestBuilder: Request.Builder = Request.Builder()
        val urlBuilder = requestBuilder.get()
            .url(
                (configsAndModels.serviceURL
                        + "/" + configsAndModels.connectionID) + "/"
            )
            .build()


        val myRequest = okHttpClient.newCall(urlBuilder);

        myRequest.enqueue(object : Callback {
            // A transport failure does not retry; when a network is still present it goes straight
            // to syncData with the same target intents, otherwise the login screen is restored.
            override fun onFailure(call: Call, e: IOException) {
                Log.d(configsAndModels.myTag, "onFailure called during authentication " + e.message);

                if (isConnected(applicationContext)) {
                    configsAndModels.syncData(intent, intentPai)
                } else {
                    runOnUiThread {
                        restoreLoginScreen()

                        Toasty.error(
                            this@MainActivity,
                            "Não foi possivel se conectar ao servidor.",
                            Toasty.LENGTH_SHORT,
                            true,
                        ).show()
                    }
                }

            }

            override fun onResponse(call: Call, response: Response) {


                // Only a status in the 200–299 range counts as success here.
                if (response.isSuccessful) {

                    // Both LiveData observers are tied to this activity's lifecycle and write into
                    // the same label and progress bar of sync_load; a model with current 3 and
                    // total 10 shows "Upload 3/10" or "Download 3/10".
                    runOnUiThread(Runnable {
                        setContentView(R.layout.sync_load);

                        configsAndModels.uploadLiveDate.observe(
                            this@MainActivity
                        ) { model: ConfigsAndModels.ProgressModel ->
                            findViewById<TextView>(R.id.textView4).text =
                                "Sincronizando..."
                            val progressBar =
                                findViewById<FioriCircularProgressBar>(R.id.progressBar2)
                            progressBar.min = 0
                            progressBar.max = model.total
                            progressBar.progress = model.current
                            progressBar.message = "Upload " + model.current + "/" + model.total
                        }



                        configsAndModels.downloadLiveDate.observe(
                            this@MainActivity
                        ) { model: ConfigsAndModels.ProgressModel ->
                            findViewById<TextView>(R.id.textView4).text =
                                "Sincronizando..."
                            val progressBar =
                                findViewById<FioriCircularProgressBar>(R.id.progressBar2)
                            progressBar.min = 0
                            progressBar.max = model.total
                            progressBar.progress = model.current
                            progressBar.message = "Download " + model.current + "/" + model.total
                        }
                    })

                    Log.d(configsAndModels.myTag, "Autenticado com Sucesso ");
                    // Runs on the OkHttp thread right after the UI work is posted, so the
                    // observers above are not necessarily attached before it starts.
                    configsAndModels.setupOfflineOData(intent, intentPai);

                } else {
                    // Each non-successful response calls login again, which builds a new client.
                    // Starting at 0, the count goes 0→1 (retry), 1→2 (retry), 2→3 (stop). That
                    // makes three requests in total, after which repeat returns to 0 and the login
                    // screen is restored.
                    Log.d(configsAndModels.myTag, "Falha na autenticação  $repeat");
                    repeat++
                    if (repeat < 3){
                        login(intent, intentPai)
                    }else{
                        repeat = 0
                        runOnUiThread {
                            restoreLoginScreen()

                            Toasty.error(
                                this@MainActivity,
                                "Verifique os dados inseridos.",
                                Toasty.LENGTH_SHORT,
                                true,
                            ).show()
                        }
                    }
                }
            }
        });


    }

    /**
     * Pre-checks the toggle matching the saved language and leaves both unchecked when none is
     * saved. Picking one applies that locale, closes the dialog and starts a new MainActivity.
     */
    private fun openDialogConfigLanguage() {
        val dialogConfigLang = Dialog(this)
        dialogConfigLang.setContentView(R.layout.alert_config_language)

        val buttonPt = dialogConfigLang.findViewById<ToggleButton>(R.id.toogle_button_pt)
        val buttonEn = dialogConfigLang.findViewById<ToggleButton>(R.id.toogle_button_en)

        val pref = getSharedPreferences("Locale.Helper.Selected.Language", Context.MODE_PRIVATE)

        if(pref.contains("Locale.Helper.Selected.Language")){
            val setLangeg = pref.getString("Locale.Helper.Selected.Language", "")
            if(setLangeg == "pt"){
                buttonPt.setTextColor(Color.WHITE)
                buttonPt.isChecked = true
            }else{
                buttonEn.setTextColor(Color.WHITE)
                buttonEn.isChecked = true
            }
        }

        buttonPt.setOnClickListener {
            buttonEn.isChecked = false
            LocaleHelper.setLocale(this, "pt")
            dialogConfigLang.dismiss()
            startActivity(Intent(this, MainActivity::class.java))
        }

        buttonEn.setOnClickListener {
            buttonEn.isChecked = false
            LocaleHelper.setLocale(this, "en")
            dialogConfigLang.dismiss()
            startActivity(Intent(this, MainActivity::class.java))
        }


        // Not cancelable, so only a toggle closes it; the window background is made transparent so
        // only the layout itself is drawn.
        dialogConfigLang.setCancelable(false)
        val window: Window? = dialogConfigLang.getWindow()
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        dialogConfigLang.show()

    }

    /**
     * CAMERA is requested through PermissionX, with an explanation dialog for denied permissions.
     * Only when every permission is granted does the ZXing scan open, with QrCodeScreen as the
     * capture activity. The scan result comes back through onActivityResult.
     */
    private fun callQrCodeReader(){

        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "Permissão de câmera necessária",
                    "Permitir",
                    "Cancelar"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Abra o leitor de QR Code
                    val integrator = IntentIntegrator(this)
                    integrator.setCaptureActivity(QrCodeScreen::class.java)
                    integrator.initiateScan()

                } else {
                    // Se a permissão for negada
                    Toasty.error(this, "Permissão de câmera negada", Toasty.LENGTH_LONG, true).show()
                }
            }
    }

    /**
     * Every activity result goes to the QR handler. parseActivityResult returns null for request
     * codes other than the scanner's own, so such results take the handler's error branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        handleQrCodeReader(requestCode, resultCode, data)
    }

    /**
     * A cancelled or empty scan shows an error toast and offers the demo server dialog instead of
     * saving anything.
     */
    private fun handleQrCodeReader(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result == null || result.contents == null) {
            Toasty.error(this, "Erro ao ler o QR Code", Toasty.LENGTH_LONG, true).show()
            openDialogServerTeste()
            return
        }

        val qrCodeContents = result.contents
        val dadosQrCode = qrCodeContents.split(";")

        // split always yields at least one element, so reading index 0 before the size check
        // cannot go out of range; any count other than five is rejected.
        if("CALVOTRA" != dadosQrCode[0] || dadosQrCode.size != 5){
            Toasty.error(this, "Qr Code Inválido", Toasty.LENGTH_LONG, true).show()
            return
        }

        val prefenrecesLogin = getSharedPreferences("DadosLogin", Context.MODE_PRIVATE)

        // The KTX edit block applies asynchronously by default, but updateUi still sees the new
        // values because the in-memory copy is updated at once. Saving SERVER_LINK also makes the
        // next onCreate skip the onboarding.
        prefenrecesLogin.edit {
            putString(EMPRESA, dadosQrCode[1])
            putString(AMBIENTE, dadosQrCode[2])
            putString(CLIENT_ID, dadosQrCode[3])
            putString(SERVER_LINK, dadosQrCode[4])
        }
        updateUi()

        Toasty.success(this, "Dados salvos com sucesso!", Toasty.LENGTH_LONG, true).show()

    }

    /**
     * "Sim" overwrites all four login keys with fixed demo values and refreshes the labels; "No"
     * only closes the dialog, leaving the saved data as it was.
     */
    private fun openDialogServerTeste() {
        val dialogServerTeste = Dialog(this)
        dialogServerTeste.setContentView(R.layout.alert_server_teste)

        val buttonSim = dialogServerTeste.findViewById<Button>(R.id.btnSim)
        val buttonNo = dialogServerTeste.findViewById<Button>(R.id.btnNo)

        buttonSim.setOnClickListener {
            val prefenrecesLogin = getSharedPreferences("DadosLogin", Context.MODE_PRIVATE)

            prefenrecesLogin.edit {
                putString(EMPRESA, "EMPRESA DEMO")
                putString(AMBIENTE, "DEMONSTRAÇÃO")
                putString(CLIENT_ID, "CLIENT_ID_PLACEHOLDER")
                putString(SERVER_LINK, "https://mobile-services.demo.example")
            }

            updateUi()

            dialogServerTeste.dismiss()
        }

        buttonNo.setOnClickListener {
            dialogServerTeste.dismiss()
        }

        // As with the language dialog, it can only be closed through its buttons.
        dialogServerTeste.setCancelable(false)
        val window: Window? = dialogServerTeste.getWindow()
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogServerTeste.show()
    }

    /**
     * True only when the system reports an active network that is connected; it does not check
     * that the server itself answers.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * The online login listener calls this before the link length check; a false result there
     * shows the preencher_campos_login warning and re-enables the button.
     */
    fun checkFields() : Boolean{
        return true
    }
}
