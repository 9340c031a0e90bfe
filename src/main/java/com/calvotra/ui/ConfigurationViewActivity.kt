/*
 * Shows the configuration list held by the application object and acts as a hub, with a navigation
 * drawer to the other screens, a sync button, a viewer for pending records and an inactivity
 * timeout. onCreate inflates the binding, takes the shared ConfigsAndModels from the application
 * context, sets up the toolbar, drawer and buttons, and then fills the configuration list. Both
 * later steps read that shared object, so it must be assigned first. A main-thread Handler drives
 * the timeout: each user interaction cancels the pending runnable and posts a new one, and
 * onDestroy removes it. Logout runs a flow reset whose listener restarts the app at the splash
 * screen.
 */
package com.calvotra.ui

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.adapter.AdapterConfigView
import com.calvotra.adapter.AdapterLastSync
import com.calvotra.adapter.AdapterLogsModel
import com.calvotra.adapter.AdapterNextSync
import com.calvotra.databinding.ActivityConfigurationViewBinding
import com.calvotra.model.ConfigsAndModels
import com.calvotra.model.SyncModel
import com.google.android.material.navigation.NavigationView
import com.sap.cloud.mobile.flowv2.core.Flow
import com.sap.cloud.mobile.flowv2.core.FlowContext
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.ext.FlowStateListener
import com.sap.cloud.mobile.flowv2.model.FlowType
import com.sap.cloud.mobile.foundation.logging.LoggingService
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.mobileservices.ServiceListener
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.odata.core.Logger
import com.sap.cloud.mobile.odata.core.LoggerFactory

import es.dmoral.toasty.Toasty

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ConfigurationViewActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in onCreate before any other member uses it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityConfigurationViewBinding
    /**
     * Shared application state holding the configuration list, the pending sync lists and the user
     * info. It is set once in onCreate and then dereferenced with !! everywhere.
     */
    private var configsAndModels: ConfigsAndModels? = null
    /**
     * Bound to the main looper, so the timeout dialog is always built on the UI thread.
     */
    private val inactivityHandler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance, so removeCallbacks can cancel exactly the timeout that was
     * posted earlier.
     */
    private val inactivityRunnable = Runnable { openDialogExit() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigurationViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws ClassCastException if the manifest's application class is not
        // ConfigsAndModels.
        configsAndModels = applicationContext as ConfigsAndModels
        setInitialConfigs()
        configRv()
    }

    override fun onDestroy() {
        inactivityHandler.removeCallbacks(inactivityRunnable)
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        inactivityHandler.removeCallbacks(inactivityRunnable)
        // Removing the pending runnable before posting again keeps at most one timeout queued.
        // Each touch or key event therefore restarts the full ten-minute wait.
        logoutInative()
    }

    /**
     * Binds the configuration list to the RecyclerView. Any exception here, including a null
     * configuration list hitting !!, shows a warning toast and opens the vehicle selection screen
     * instead. This activity is not finished in that case, so it stays on the back stack.
     */
    private fun configRv() {
        try {
            val adapterConfigView = AdapterConfigView()
            binding.rvConfigs.adapter = adapterConfigView
            adapterConfigView.setDataSet(configsAndModels!!.listaConfiguration!!)
            Log.d("D",configsAndModels!!.listaConfiguration.toString())
        } catch (e: Exception) {
            Toasty.custom(
                this,
                "Erro ao carregar configurações.",
                R.drawable.ic_error_outline_white_24dp,
                R.color.amareloWarning,
                Toasty.LENGTH_LONG,
                true,
                true
            ).show()
            startActivity(Intent(applicationContext, SelecaoVeiculoActivity::class.java))
        }
    }

    private fun setInitialConfigs() {
        // The toolbar must become the support action bar before supportActionBar is read and
        // before the drawer toggle attaches to it.
        val toolbar = findViewById(R.id.toolbar_main) as Toolbar?
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.title = resources.getString(R.string.movimenta_o_pneu)
        }

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayoutLista)
        val navigationView = findViewById<NavigationView>(R.id.nav_item_lista)

        val toggle = ActionBarDrawerToggle(
            this,
            drawerLayout, toolbar,
            changingConfigurations, changingConfigurations
        )
        // Posts the first inactivity timeout during onCreate, before the user has touched
        // anything.
        logoutInative()

        drawerLayout.addDrawerListener(toggle)
        // syncState matches the hamburger icon to the drawer's current open or closed state.
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)

        val headerView = navigationView.getHeaderView(0)
        val menuMecanico = headerView.findViewById<LinearLayout>(R.id.lvMecanicoMenu)
        val menuSupervisor = headerView.findViewById<LinearLayout>(R.id.lvSupervisorMenu)
        // Hidden up front; the branch below sets the final visibility of both header sections.
        menuMecanico.visibility = View.GONE
        val menu = navigationView.menu

        // Supervisors see the supervisor header. Everyone else sees the mechanic header and loses
        // the four tire-management menu entries, so those destinations cannot be reached from this
        // drawer.
        if (configsAndModels!!.isUserSupervisor) {
            menuMecanico.visibility = View.GONE
            menuSupervisor.visibility = View.VISIBLE
        } else {
            menuMecanico.visibility = View.VISIBLE
            menuSupervisor.visibility = View.GONE

            menu.findItem(R.id.criarPneu_menu).setVisible(false)
            menu.findItem(R.id.definir_status_pneus).setVisible(false)
            menu.findItem(R.id.envio_pneus).setVisible(false)
            menu.findItem(R.id.receber_pneus).setVisible(false)
        }

        val emailUser: TextView = headerView.findViewById(R.id.email_user_drawer)
        emailUser.text = configsAndModels!!.nameUsuario

        val btnSync = findViewById<ImageButton>(R.id.btnSync)
        val activity = this
        val btnLog = findViewById<ImageButton>(R.id.btnLog)
        btnLog.setOnClickListener {
            openDialogLogsModel()
        }
        // A long press writes one test line at each of five log levels and uploads the log through
        // LoggingService. The safe call skips the upload when the service is not registered. It
        // then opens a dialog with the previous and the next sync lists.
        btnSync.setOnLongClickListener {
            val logger: Logger = LoggerFactory.getLogger("SelecaoVeiculoActivity")
            logger.info("info")
            logger.warn("warn")
            logger.debug("debug")
            logger.error("error")
            logger.trace("trace")

            val logService = SDKInitializer.getService(LoggingService::class)
            logService?.upload(activity, listener = object : ServiceListener<Boolean?> {
                override fun onServiceDone(result: ServiceResult<Boolean?>) {
                    // A SUCCESS result logs a fixed message. Any other result is cast to FAILURE
                    // and its message is logged.
                    val logMessage = if (result is ServiceResult.SUCCESS<*>) {
                        "Log uploaded successfully"
                    } else {
                        (result as ServiceResult.FAILURE<Boolean?>).message
                    }
                    Log.d("LogUpload", logMessage)
                }
            }) {
                // Upload progress callback, only logged.
                Log.d("LogUpload", "Progress: $it")
            }

            val dialog = Dialog(activity)
            dialog.setContentView(R.layout.dialog_sync_log)
            val rvLastSyncLog = dialog.findViewById<RecyclerView>(R.id.rv_last)
            val rvNextSyncLog = dialog.findViewById<RecyclerView>(R.id.rv_next)
            val adapterLast = AdapterLastSync()
            val adapterNext = AdapterNextSync()

            adapterLast.setDataSet(configsAndModels!!.listLogsAnterior)
            adapterNext.setDataSet(configsAndModels!!.listLogs)

            rvLastSyncLog.adapter =  adapterLast
            rvNextSyncLog.adapter =  adapterNext

            dialog.show()
            // Returning true consumes the long press, so the click listener below does not also
            // fire.
            return@setOnLongClickListener true
        }
        btnSync.setOnClickListener {
            // Sync starts only with an active connection; otherwise a warning toast is shown. The
            // new Intent replaces this activity's own intent, so getIntent() returns it
            // afterwards. The extra "intent"="menu" is passed along to SyncLoadActivity.
            if (activity.isConnected(activity.applicationContext)) {
                activity.intent =
                    Intent(activity.applicationContext, SyncLoadActivity::class.java)
                activity.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.intent.putExtra("intent", "menu")
                activity.startActivity(intent)
            } else {
                Toasty.custom(
                    activity,
                    "Verifique sua conexão com a internet.",
                    R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG,
                    true,
                    true
                ).show()
            }
        }
    }

    /**
     * Flattens seven pending lists into SyncModel rows in a fixed order: odometer captures, moved
     * vehicles, created tires, received tires, status changes, sent tires and maintenance orders.
     * It shows them in a dialog, and an empty result just shows an empty list.
     */
    private fun openDialogLogsModel() {
        val listToSync = arrayListOf<SyncModel>()
        this.configsAndModels!!.listaHodomCapturados.forEach { hodometro ->
            listToSync.add(
                SyncModel.Hodom(
                    hodometro.licenseNum,
                    hodometro.hodoultmedAntigo,
                    hodometro.hodoultmed.toString()
                )
            )
        }
        this.configsAndModels!!.listaVeiculosMovimentados.forEach { veiculo ->
            listToSync.add(
                SyncModel.VeicMov(
                    veiculo.licenseNum,
                    veiculo.hodoultmed.toString(),
                )
            )
        }
        this.configsAndModels!!.listaPneusCriados.forEach { pneu ->
            val licenseNum =
                pneu.licenseNum.toString()
            // Each created tire must have a matching dimension, manufacturer and vehicle type in
            // the lookup lists. A missing match or a null list throws at !! and aborts the dialog.
            val aplicacao =
                configsAndModels!!.listaDimensaoPneu!!.find { aplicacao ->
                    aplicacao.idDimensao == pneu.idDimensao
                }!!.descAplicacao.toString()
            val herst =
                configsAndModels!!.listaFabicantesPneu!!.find { herst -> herst.marca == pneu.herst }!!.descMarca.toString()
            val eqart =
                configsAndModels!!.listaTipoVeiculo!!.find { eqart -> eqart.eqart == pneu.eqart }!!.eartx.toString()
            listToSync.add(
                SyncModel.PneuCriado(
                    licenseNum,
                    aplicacao,
                    herst,
                    eqart
                )
            )
        }
        this.configsAndModels!!.listaPneusRebidos.forEach { receber ->
            listToSync.add(
                SyncModel.PneuRecebido(
                    receber.equnr.toString(),
                    receber.estat.toString(),
                )
            )
        }
        this.configsAndModels!!.listaPneusDefinidoStatus.forEach { status ->
            listToSync.add(
                SyncModel.PneuDefinirStatus(
                    status.equnr.toString(),
                    status.estatAval.toString()
                )
            )
        }
        this.configsAndModels!!.listaPneusEnviados.forEach { enviar ->
            listToSync.add(
                SyncModel.PneuEnviar(
                    enviar.equnr.toString(),
                    enviar.estat.toString(),
                )
            )
        }
        this.configsAndModels!!.listaOrdensCriadas.forEach { manutencao ->
            listToSync.add(
                SyncModel.OrdemManutencao(
                    manutencao.equnr.toString(),
                    manutencao.auart.toString(),
                    manutencao.obs.toString(),
                )
            )
        }

        Log.d("D",listToSync.toString())

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_syncs_log)
        // Dialog width is the screen width minus 8dp on each side. For example, with a 1080px
        // screen and density 2.0, the margin is 16px and the width is 1080 - 32 = 1048px. The
        // height wraps its content.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
        val layoutWidth = screenWidth - (2 * margin.toInt())
        dialog.window?.setLayout(layoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rvErrorLogs = dialog.findViewById<RecyclerView>(R.id.rvErrorSync)
        val adapterLogs = AdapterLogsModel()
        adapterLogs.setDataSet(listToSync)
        rvErrorLogs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvErrorLogs.adapter = adapterLogs
        dialog.setCancelable(true)
        val window = dialog.window!!
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Returns true only when an active network exists and reports itself connected; a null network
     * info yields false.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Shows the inactivity dialog after ten minutes without user interaction.
     */
    fun logoutInative() {
        // 10 * 60000 ms = 600000 ms, ten minutes. The posted runnable is removed when this
        // activity is destroyed.
        inactivityHandler.postDelayed(inactivityRunnable, (10 * 60000).toLong())
    }

    /**
     * Timeout dialog. It cannot be cancelled, so the only way out is its button. That button
     * closes the offline data provider and starts MainActivity with NEW_TASK and CLEAR_TASK, which
     * drops every activity in the current task.
     */
    private fun openDialogExit() {
        val dialog = android.app.Dialog(
            this
        )
        dialog.setContentView(R.layout.dialog_inative_login)
        val closeBtn = dialog.findViewById<Button>(R.id.buttonDialogLoginEntrar)
        closeBtn.setOnClickListener {
            val intent = Intent(applicationContext, MainActivity::class.java)
            configsAndModels!!.myOfflineDataProvider!!.close()//fechar banco
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            dialog.dismiss()
            startActivity(intent)
        }

        dialog.setCancelable(false)
        val window = dialog.window!!
        window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
        dialog.create()
        dialog.show()
    }

    private fun openDialogLogoutApp() {
        val dialog = android.app.Dialog(this)
        dialog.setContentView(R.layout.popup_choose_logout_app)
        val btn2 = dialog.findViewById<Button>(R.id.buttonPopUpLogoutAppNot)
        val btn1 = dialog.findViewById<Button>(R.id.buttonPopUpLogoutAppYes)
        val activity = this

        // The "no" button only dismisses the dialog.
        btn2.setOnClickListener {
            dialog.dismiss()
        }

        // The "yes" button copies the registered flow context as a RESET flow with a listener.
        // When the reset finishes, the listener restarts the app from a coroutine on the main
        // dispatcher.
        btn1.setOnClickListener {
            val flowContext: FlowContext = FlowContextRegistry.flowContext.copy(
                flowType = FlowType.RESET,
                flowStateListener = object : FlowStateListener() {
                    override fun onApplicationReset() {
                        MainScope().launch {
                            activity.onApplicationReset(activity.application)
                        }
                    }
                }
            )
            Flow.start(activity, flowContext)
        }

        dialog.setCancelable(false)
        val window = dialog.window!!
        window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Starts the splash screen through the application context, which requires
     * FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP removes any splash instance already above it in the stack
     * before the success toast is shown.
     */
    fun onApplicationReset(application: Application) {
        val intent = Intent(application, SplashScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        application.startActivity(intent)
        Toasty.success(this, getString(R.string.logout_sucess), Toasty.LENGTH_SHORT, true).show()
    }

    /**
     * Every known drawer item opens its screen, and the list_config item opens a new instance of
     * this same activity. The exit item opens the logout confirmation instead. Handled items
     * return true; unknown ids fall through to the superclass handler.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.movimentacao_menu -> {
                startActivity(Intent(applicationContext, SelecaoVeiculoActivity::class.java))
            }
            R.id.hodometro_menu -> {
                startActivity(Intent(applicationContext, CapturaHodometroActivity::class.java))
            }
            R.id.consulta_menu -> {
                startActivity(Intent(applicationContext, ConsultaPneuActivity::class.java))
            }
            R.id.criarPneu_menu -> {
                startActivity(Intent(applicationContext, CriarPneuActivity::class.java))
            }
            R.id.definir_status_pneus -> {
                startActivity(Intent(applicationContext, DefinirStatusPneusActitivty::class.java))
            }
            R.id.envio_pneus -> {
                startActivity(Intent(applicationContext, EnvioPneusActivity::class.java))
            }
            R.id.receber_pneus -> {
                startActivity(Intent(applicationContext, RecebimentoPneusActivity::class.java))
            }
            R.id.lista_config -> {
                startActivity(Intent(applicationContext, ConfigurationViewActivity::class.java))
            }
            R.id.sair -> openDialogLogoutApp()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
