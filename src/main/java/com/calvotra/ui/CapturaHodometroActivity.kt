/*
 * Screen for recording a vehicle's current odometer reading. Typing a plate (or an equipment
 * number, depending on a configuration entry) looks the vehicle up in the offline store and fills
 * the read-only fields. Saving checks the new reading against the last one and appends it to two
 * pending lists on the application object. Those pending readings are written into the offline
 * store and passed to the sync screen, either from the sync button or from the exit dialog shown
 * when navigating away with items in the adapter. A main-looper handler runs an inactivity
 * countdown that ends in a forced re-login dialog.
 */
package com.calvotra.ui

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvotra.R
import com.calvotra.adapter.AdaprerHodomList
import com.calvotra.adapter.AdapterErrorList
import com.calvotra.adapter.AdapterLogsModel
import com.calvotra.model.ConfigsAndModels
import com.calvotra.model.SyncModel
import com.calvotra.model.VeiculoHodomCapturadoUiModel
import com.calvotra.model.VeiculoUiModel1
import com.calvotra.sap.proxys.InfoVeiculo
import com.google.android.material.navigation.NavigationView
import com.sap.cloud.mobile.flowv2.core.Flow
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.ext.FlowStateListener
import com.sap.cloud.mobile.flowv2.model.FlowType
import es.dmoral.toasty.Toasty
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Also acts as the drawer's item listener, so every menu choice reaches onNavigationItemSelected
 * below.
 */
class CapturaHodometroActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Obtained in onCreate by casting the application context, so the pending lists it holds
     * outlive this screen and are shared with the other activities.
     */
    private lateinit var configsAndModels: ConfigsAndModels

    /**
     * Written only by buscaVeiculoCapHodom as a side effect of a successful search, and cleared by
     * the text watcher when a search fails; the watcher copies it into the local variable of the
     * same name in onCreate.
     */
    private var veiculoEncontrado: InfoVeiculo? = null
    /**
     * The adapter's callback hands over a captured reading and opens the delete confirmation for
     * it; its itemCount also decides whether navigation goes through the exit dialog.
     */
    private val adapterRv = AdaprerHodomList { dialog ->
        dialogDeletarAlteracao(dialog)
    }
    private lateinit var recyclerView: RecyclerView
    private lateinit var hodomCriadoEmpty: LinearLayout
    /**
     * Bound to the main looper so the delayed inactivity callback runs on the UI thread and can
     * show a dialog; onUserInteraction and onDestroy clear its queue.
     */
    private val inativeHandler = Handler(Looper.getMainLooper())


    /**
     * Sets up the toolbar and drawer, hides supervisor-only menu entries, starts the inactivity
     * timer, and wires the sync, log, plate watcher and save handlers; all form state lives in
     * locals captured by those listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_captura_hodometro)

        // Fails with ClassCastException if the manifest's application class is not
        // ConfigsAndModels.
        configsAndModels = applicationContext as ConfigsAndModels

        val toolbar: androidx.appcompat.widget.Toolbar = findViewById(R.id.toolbar_main)
        setSupportActionBar(toolbar)
        supportActionBar?.title = resources.getString(R.string.atualizar_hod_metro)

        val drawer: DrawerLayout = findViewById(R.id.drawerLayoutHodom)
        val navigationView: NavigationView = findViewById(R.id.nav_item_hodom)

        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            changingConfigurations,
            changingConfigurations
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        navigationView.setNavigationItemSelectedListener(this)

        val headerView = navigationView.getHeaderView(0)

        val txv_mecanico = headerView.findViewById<LinearLayout>(R.id.lvMecanicoMenu)
        val txv_supervisor = headerView.findViewById<LinearLayout>(R.id.lvSupervisorMenu)

        txv_mecanico.visibility = View.GONE
        // First scheduling of the inactivity countdown; later ones come from onUserInteraction.
        logoutInative()
        val nav_Menu = navigationView.menu
        // Comparing with true means anything other than true takes the non-supervisor branch,
        // which hides the four tyre-management menu entries.
        if (configsAndModels.isUserSupervisor == true) {
            txv_mecanico.visibility = View.GONE
            txv_supervisor.visibility = View.VISIBLE
        } else {
            txv_mecanico.visibility = View.VISIBLE
            txv_supervisor.visibility = View.GONE
            nav_Menu.findItem(R.id.criarPneu_menu).isVisible = false
            nav_Menu.findItem(R.id.definir_status_pneus).isVisible = false
            nav_Menu.findItem(R.id.envio_pneus).isVisible = false
            nav_Menu.findItem(R.id.receber_pneus).isVisible = false
        }
        val emailUser = headerView.findViewById(R.id.email_user_drawer) as TextView
        emailUser.text = configsAndModels.nameUsuario

        val btnLog = findViewById<ImageButton>(R.id.btnLog).setOnClickListener {
            openDialogLogsModel()
        }

        // The sync button first writes every pending reading into the offline store, then opens
        // the sync screen; without a connection nothing is written and only a warning toast
        // appears.
        val btnSync = findViewById<ImageButton>(R.id.btnSync).setOnClickListener {
            if (isConnected(applicationContext)) {
                // For each captured vehicle, every offline vehicle with the same licenseNum
                // receives the new hodoultmed and is passed to montarVeiculo; this is a nested
                // scan, so its cost grows with captured count times offline vehicle count.
                for (veiculoHodom in configsAndModels.listaInfoVeiculosHodom) {
                    for (veiculo in configsAndModels.myOfflineServiceContainer!!.infoVeiculoSet) {
                        if (veiculoHodom.licenseNum == veiculo.licenseNum) {
                            veiculo.hodoultmed = veiculoHodom.hodoultmed
                            Log.d("HODOM", "${veiculo.licenseNum} = ${veiculo.hodoultmed}")
                            configsAndModels.montarVeiculo(
                                VeiculoUiModel1().mapFrom(veiculo)
                            )
                        }
                    }
                }
                // Called once after all matches are applied, before the sync screen starts, so the
                // sync sees the updated readings.
                configsAndModels.applYchanges()
                // Assigning intent here replaces the activity's own intent via setIntent; the
                // "hodom" extra tells SyncLoadActivity which screen started it.
                intent =
                    Intent(applicationContext, SyncLoadActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("intent", "hodom")
                startActivity(intent)
            } else {
                Toasty.custom(
                    this, resources.getString(R.string.toast_verifique_internet),
                    R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG, true, true
                ).show()
            }
        }

        // Local holder read by the save listener. It shadows the field of the same name and only
        // changes when the watcher copies the field into it or the save handler clears it.
        var veiculoEncontrado: InfoVeiculo? = null

        val hodometroTipoVeiculo = findViewById<TextView>(R.id.editTextHodometroTipoVeiculo)
        val hodometroNrEquip = findViewById<TextView>(R.id.editTextHodometroNrEquip)
        val hodometroCentro = findViewById<TextView>(R.id.editTextHodometroCentro)
        val capturaHodometroAtual = findViewById<EditText>(R.id.editTextCapturaHodometroAtual2)
        val capturaHodometroUltimo = findViewById<TextView>(R.id.editTextCapturaHodometroUltimo)
        val buttonSalvar = findViewById<Button>(R.id.buttonCapturarHodometroSalvar)
        val hodometroPlaca = findViewById<EditText>(R.id.editTextHodometroPlaca)


        hodometroPlaca.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs a full vehicle search after every edit, so each keystroke rescans the offline
            // vehicle set.
            override fun afterTextChanged(s: Editable?) {

                // Input is normalised before the search: for example "abc 1234" becomes "ABC1234",
                // and the search uppercases again before comparing.
                if (buscaVeiculoCapHodom(s.toString().uppercase().replace(" ", ""))) {

                    veiculoEncontrado = this@CapturaHodometroActivity.veiculoEncontrado
                    // afterTextChanged already runs on the UI thread, so runOnUiThread executes
                    // this block at once.
                    runOnUiThread {
                        capturaHodometroUltimo.text = veiculoEncontrado!!.hodoultmed.toString()
                        hodometroTipoVeiculo.text = veiculoEncontrado!!.fleetCat.toString()
                        hodometroNrEquip.text = veiculoEncontrado!!.equnr.toString()
                        hodometroCentro.text = veiculoEncontrado!!.iwerk.toString()
                    }
                } else {
                    // Clearing both copies means a stale vehicle can't be saved after the plate
                    // text stops matching.
                    veiculoEncontrado = null
                    this@CapturaHodometroActivity.veiculoEncontrado = null
                    capturaHodometroUltimo.text = ""
                    hodometroTipoVeiculo.text = ""
                    hodometroNrEquip.text = ""
                    hodometroCentro.text = ""
                }
            }
        })

        // Flow: require a current reading, reject one lower than the last, require a found
        // vehicle, reject a vehicle that already has a pending capture, otherwise queue the
        // reading and reset the form.
        buttonSalvar.setOnClickListener {
            if (capturaHodometroAtual.text.toString() != "") {
                if (capturaHodometroAtual.text.toString() == "") capturaHodometroAtual.setText("0")
                if (capturaHodometroUltimo.text.toString() == "") capturaHodometroUltimo.text = "0"
                // Both values are parsed from the field text; an empty last reading has just been
                // replaced with "0", so a vehicle with no shown history accepts any reading.
                val hodometroAtualDecimal = BigDecimal(capturaHodometroAtual.text.toString())
                val hodometroAnterior = BigDecimal(capturaHodometroUltimo.text.toString())
                // BigDecimal.compareTo ignores scale: current "1200" against last "1500" gives -1
                // and shows the warning, while "1500.0" against "1500" gives 0 and is accepted.
                if (hodometroAtualDecimal.compareTo(hodometroAnterior) == -1) {
                    Toasty.custom(
                        this, getString(R.string.hodom_dev_maiosr_toast),
                        R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG, true, true
                    ).show()
                } else {
                    // Copied to a val so the smart cast to non-null holds inside the branch.
                    val veiculoEncontradoAtual = veiculoEncontrado
                    if (veiculoEncontradoAtual != null) {

                        // Stores the mapped vehicle with the new reading on the application
                        // object; the same instance is appended to listaInfoVeiculosHodom below.
                        configsAndModels.veiculo = VeiculoUiModel1().mapFrom(veiculoEncontradoAtual)
                        configsAndModels.veiculo!!.hodoultmed =
                            BigDecimal(capturaHodometroAtual.text.toString())
                        // The capture keeps both the previous reading, as text, and the new one,
                        // which the log dialog later shows side by side.
                        val hodom =
                            VeiculoHodomCapturadoUiModel().mapFrom(veiculoEncontradoAtual).also {
                                it.hodoultmedAntigo = hodometroAnterior.toString()
                                it.hodoultmed = hodometroAtualDecimal
                            }

                        // Duplicate check by licenseNum against the pending vehicle list; only one
                        // pending capture per plate is allowed until the lists are cleared or an
                        // entry is deleted.
                        if (buscaHodomJaCapturados(veiculoEncontradoAtual.licenseNum.toString())) {
                            Toasty.custom(
                                applicationContext, getString(R.string.veic_alteracao_pendente),
                                R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG, true, true
                            ).show()
                            hodometroPlaca.setText("")
                            hodometroNrEquip.text = ""
                            hodometroCentro.text = ""
                            hodometroTipoVeiculo.text = ""
                            capturaHodometroAtual.setText("")
                            capturaHodometroUltimo.text = ""
                            veiculoEncontrado = null
                        } else {
                            // The two lists are kept in step: one entry in each per saved reading,
                            // which dialogDeletarAlteracao relies on when it removes both.
                            configsAndModels.listaHodomCapturados.add(hodom)
                            configsAndModels.listaInfoVeiculosHodom.add(configsAndModels.veiculo!!)
                            verificaListaHodom()
                            hodometroPlaca.setText("")
                            hodometroNrEquip.text = ""
                            hodometroCentro.text = ""
                            hodometroTipoVeiculo.text = ""
                            capturaHodometroAtual.setText("")
                            capturaHodometroUltimo.text = ""
                            veiculoEncontrado = null
                            // The success toast shows the accepted reading, for example "… 1500".
                            Toasty.success(
                                this,
                                resources.getString(R.string.toat_hodom_atualizado) + " " + hodometroAtualDecimal,
                                Toasty.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toasty.error(
                            this,
                            getString(R.string.toast_veic_n_encontrado),
                            Toasty.LENGTH_SHORT,
                            true
                        ).show()
                    }
                }
            } else {
                Toasty.custom(
                    this, resources.getString(R.string.favor_preencher_todos_campos),
                    R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG, true, true
                ).show()
            }

        }

    }

    /**
     * Collects every pending change from seven lists on the application object into one SyncModel
     * list, in a fixed order (odometer, moved vehicles, created, received, status-set and sent
     * tyres, maintenance orders), and shows it in a dialog.
     */
    private fun openDialogLogsModel() {
        var list = mutableListOf<SyncModel>()

        configsAndModels.listaHodomCapturados.forEach {
            list.add(
                SyncModel.Hodom(
                    it.licenseNum,
                    it.hodoultmedAntigo,
                    it.hodoultmed.toString()
                )
            )
        }

        configsAndModels.listaVeiculosMovimentados.forEach {
            list.add(
                SyncModel.VeicMov(
                    it.licenseNum, it.hodoultmed.toString()
                )
            )
        }

        // Each created tyre's dimension, manufacturer and vehicle type are turned into
        // descriptions by lookup in three catalogue lists; each lookup expects its catalogue to be
        // loaded and to contain a matching entry.
        configsAndModels.listaPneusCriados.forEach {
            list.add(
                SyncModel.PneuCriado(
                    it.licenseNum.toString(),
                    configsAndModels.listaDimensaoPneu!!.find { dimensao -> dimensao.idDimensao == it.idDimensao }!!.descAplicacao.toString(),
                    configsAndModels.listaFabicantesPneu!!.find { marca -> marca.marca == it.herst }!!.descMarca.toString(),
                    configsAndModels.listaTipoVeiculo!!.find { tipo -> tipo.eqart == it.eqart }!!.eartx.toString()
                )
            )
        }

        configsAndModels.listaPneusRebidos.forEach {
            list.add(SyncModel.PneuRecebido(it.equnr.toString(), it.estat.toString()))
        }
        configsAndModels.listaPneusDefinidoStatus.forEach {
            list.add(SyncModel.PneuDefinirStatus(it.equnr.toString(), it.estatAval.toString()))
        }
        configsAndModels.listaPneusEnviados.forEach {
            list.add(
                SyncModel.PneuEnviar(
                    it.equnr.toString(),
                    it.estat.toString()
                )
            )
        }

        configsAndModels.listaOrdensCriadas.forEach {
            list.add(
                SyncModel.OrdemManutencao(
                    it.equnr.toString(),
                    it.auart.toString(),
                    it.obs.toString()
                )
            )
        }


        Log.d("D", list.toString())

        // The dialog is sized after setContentView so the window width applies to the inflated
        // layout.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_syncs_log)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val displayWidth = metrics.widthPixels
        // Width is screen width minus 8 dp on each side: at 1080 px and density 2.625, padding is
        // 21 px and the dialog is 1038 px wide.
        val paddingPx = (8 * resources.displayMetrics.density).toInt()
        dialog.window?.setLayout(displayWidth - (2 * paddingPx), WindowManager.LayoutParams.WRAP_CONTENT)

        val rv_errors = dialog.findViewById<RecyclerView>(R.id.rvErrorSync)
        var adapterLogsModel = AdapterLogsModel()

        adapterLogsModel.setDataSet(list)

        rv_errors.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_errors.adapter = adapterLogsModel

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Logout confirmation; it can't be cancelled by back or outside touch, so only its two buttons
     * close it.
     */
    private fun openDialogLogoutApp() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_choose_logout_app)

        var btn_logout_app_not = dialog.findViewById<Button>(R.id.buttonPopUpLogoutAppNot)
        var btn_logout_app_yes = dialog.findViewById<Button>(R.id.buttonPopUpLogoutAppYes)

        btn_logout_app_not.setOnClickListener {
            dialog.dismiss()
        }

        // Starts the flows library with a copy of the current flow context switched to the reset
        // type; the listener reacts once the reset is done.
        btn_logout_app_yes.setOnClickListener {
            val flowContext =
                FlowContextRegistry.getFlowContext().copy(
                    flowType = FlowType.RESET,
                    flowStateListener = object : FlowStateListener() {
                        override fun onApplicationReset() {
                            // MainScope runs on the main dispatcher, so the restart and toast
                            // happen on the UI thread.
                            MainScope().launch {
                                this@CapturaHodometroActivity.onApplicationReset(application)
                            }
                        }
                    }
                )
            Flow.start(this, flowContext)
        }

        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.show()
    }

    /**
     * Restarts at the splash screen from the application context; NEW_TASK is needed because the
     * application context is not an activity.
     */
    fun onApplicationReset(application: Application) {
        val intent = Intent(application, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)
        Toasty.success(this, getString(R.string.logout_sucess), Toasty.LENGTH_SHORT, true).show()
    }

    /**
     * Dropping the pending callback means the inactivity dialog is not shown after this activity
     * is gone.
     */
    override fun onDestroy() {
        inativeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Clearing before rescheduling keeps a single pending callback, so the countdown always
        // measures from the latest touch or key press.
        inativeHandler.removeCallbacksAndMessages(null)
        logoutInative()
    }

    /**
     * Runs on every return to this screen, so the error badge reflects errors added by a sync that
     * ran elsewhere.
     */
    override fun onResume() {
        super.onResume()
        verificaListaHodom()

        val btnAlert = findViewById<ImageButton>(R.id.btnAlert)
        val cvErrosSync = findViewById<CardView>(R.id.cvErrosSync)
        val tvCountErrosSync = findViewById<TextView>(R.id.tvCountErrosSync)

        // With errors the badge shows their count; otherwise it is INVISIBLE, which keeps its
        // layout space.
        val listaErrosSyncNoSucess = configsAndModels.listaErrosSync
        if (listaErrosSyncNoSucess.size > 0) {
            cvErrosSync.visibility = View.VISIBLE
            tvCountErrosSync.text = listaErrosSyncNoSucess.size.toString()

        } else cvErrosSync.visibility = View.INVISIBLE

        // The size is read again at click time rather than reusing the value counted above.
        btnAlert.setOnClickListener {
            if (configsAndModels.listaErrosSync.size > 0) {
                openDialogErrosSync()
            } else {
                Toasty.custom(
                    this, getString(R.string.sem_erros_sync),
                    R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG, true, true
                ).show()
            }
        }
    }

    /**
     * Shows the sync errors held on the application object in a list; the adapter's item callback
     * does nothing here.
     */
    private fun openDialogErrosSync() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.alert_error_sync)

        var adapterErrorList = AdapterErrorList {}
        adapterErrorList.setDataSet(configsAndModels.listaErrosSync)

        val rv_errors = dialog.findViewById<RecyclerView>(R.id.rvErrorSync)

        rv_errors.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_errors.adapter = adapterErrorList

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * activeNetworkInfo is null when there is no default network, which counts as not connected.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }


    /**
     * Scans every offline vehicle, matching either equnr or licenseNum against the uppercased
     * text, and records a match in the veiculoEncontrado field as well as returning whether one
     * was found.
     */
    fun buscaVeiculoCapHodom(text: String): Boolean {

        // With no matching configuration entry, the safe call yields null and toString gives
        // "null", which takes the licenseNum branch; only the value "X" switches to
        // equipment-number matching.
        var value =
            configsAndModels.listaConfiguration?.find { it.id == "PM_MOBILE_BUSCA_POR_CHAVE" }?.value.toString()

        // The last matching vehicle wins
        var veiculo: InfoVeiculo? = null
        configsAndModels.myOfflineServiceContainer!!.infoVeiculoSet.forEach {
            when (value) {
                "X" -> if (it.equnr.toString() == text.uppercase()) {
                    veiculoEncontrado = it
                    veiculo = it
                }
                else -> {
                    if (it.licenseNum.toString() == text.uppercase()) {
                        veiculoEncontrado = it
                        veiculo = it
                    }
                }
            }
        }

        return (veiculo != null)
    }

    /**
     * Checks the whole pending vehicle list for the plate; the argument is uppercased but the
     * stored licenseNum is compared as it stands.
     */
    fun buscaHodomJaCapturados(text: String): Boolean {
        var achou = false
        configsAndModels.listaInfoVeiculosHodom.forEach { veiculo ->
            if (veiculo.licenseNum.toString() == text.uppercase()) {
                achou = true
            }
        }
        return achou
    }

    /**
     * With pending readings in the adapter, each destination intent is given NEW_TASK and an
     * "intent" extra and is routed through the exit dialog; with none, the target starts directly.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.definir_status_pneus -> {
                if (adapterRv.itemCount > 0) {
                    intent =
                        Intent(applicationContext, DefinirStatusPneusActitivty::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("intent", "definirStatusPneus")
                    openDialogExit(intent)
                } else {
                    startActivity(Intent(applicationContext, DefinirStatusPneusActitivty::class.java))
                }
            }

            R.id.envio_pneus -> {
                if (adapterRv.itemCount > 0) {
                    intent =
                        Intent(applicationContext, EnvioPneusActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("intent", "enviarPneus")
                    openDialogExit(intent)
                } else {
                    startActivity(Intent(applicationContext, EnvioPneusActivity::class.java))
                }
            }

            R.id.receber_pneus -> {
                if (adapterRv.itemCount > 0) {
                    intent =
                        Intent(applicationContext, RecebimentoPneusActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("intent", "receberPneus")
                    openDialogExit(intent)
                } else {
                    startActivity(Intent(applicationContext, RecebimentoPneusActivity::class.java))
                }
            }

            // With pending readings, tyre creation goes first to SelecaoVeiculoActivity with the
            // extra "criar"; with none, CriarPneuActivity opens directly.
            R.id.criarPneu_menu -> {
                if (adapterRv.itemCount > 0) {
                    intent =
                        Intent(applicationContext, SelecaoVeiculoActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("intent", "criar")
                    openDialogExit(intent)
                } else {
                    startActivity(Intent(applicationContext, CriarPneuActivity::class.java))
                }
            }

            R.id.movimentacao_menu -> {
                if (adapterRv.itemCount > 0) {
                    intent =
                        Intent(applicationContext, SelecaoVeiculoActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("intent", "menu")
                    openDialogExit(intent)
                } else {
                    startActivity(Intent(applicationContext, SelecaoVeiculoActivity::class.java))
                }
            }

            R.id.consulta_menu -> {
                if (adapterRv.itemCount > 0) {
                    intent =
                        Intent(applicationContext, ConsultaPneuActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("intent", "consultaPneus")
                    openDialogExit(intent)
                } else {
                    startActivity(Intent(applicationContext, ConsultaPneuActivity::class.java))
                }
            }

            R.id.hodometro_menu -> {
                if (adapterRv.itemCount > 0) {
                    intent =
                        Intent(applicationContext, CapturaHodometroActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("intent", "hodo")
                    openDialogExit(intent)
                } else {
                    startActivity(Intent(applicationContext, CapturaHodometroActivity::class.java))
                }
            }

            R.id.lista_config -> {
                if (adapterRv.itemCount > 0) {
                    intent =
                        Intent(applicationContext, ConsultaPneuActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("intent", "consultaPneus")
                    openDialogExit(intent)
                } else {
                    startActivity(Intent(applicationContext, ConfigurationViewActivity::class.java))
                }
            }

            // Logout is always confirmed by dialog, whatever is pending.
            R.id.sair -> {
                openDialogLogoutApp()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Confirmed deletion removes the capture and the vehicle entries with the same licenseNum and
     * the same hodoultmed, then refreshes the list. Both hodoultmed values were parsed from the
     * same text at save time, so their scales match for BigDecimal equals; 1500 and 1500.0 would
     * not match.
     */
    private fun dialogDeletarAlteracao(hodom: VeiculoHodomCapturadoUiModel) {
        val alerta = androidx.appcompat.app.AlertDialog.Builder(this)
        alerta.setTitle(getString(R.string.dialog_delete_hodom))

        alerta.setPositiveButton(getString(R.string.dialog_btndelete_hodom)) { dialog, id ->
            configsAndModels.listaHodomCapturados.remove(hodom)
            configsAndModels.listaInfoVeiculosHodom.forEach { veic ->
                if (hodom.licenseNum == veic.licenseNum && hodom.hodoultmed == veic.hodoultmed) {
                    configsAndModels.listaInfoVeiculosHodom.remove(veic)
                }
            }
            verificaListaHodom()
        }

        alerta.setNegativeButton(getString(R.string.dialog_btncancelar_hodom)) { dialog, _ ->
        }

        alerta.create()
        alerta.show()
    }

    private fun verificaListaHodom() {
    }

    /**
     * On screens whose smallest width is at least 600 dp the list is vertical; on smaller screens
     * it is a one-row horizontal grid.
     */
    private fun initRecyclerView() {
        val configuration = resources.configuration
        val smallestScreenWidthDp = configuration.smallestScreenWidthDp

        if (smallestScreenWidthDp >= 600) {
            recyclerView.also {
                it.adapter = adapterRv
                it.layoutManager =  LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            }
        } else {
            recyclerView.also {
                it.adapter = adapterRv
                it.layoutManager =  GridLayoutManager(applicationContext, 1, GridLayoutManager.HORIZONTAL, false)
            }
        }
    }

    fun logoutInative() {
        // 600000 ms is 10 minutes. The timer is scheduled from onCreate and again on each user
        // interaction, and is removed when the screen is destroyed.
        inativeHandler.postDelayed({
            openDialogExit()
        }, 600000)
    }

    /**
     * Shown when the inactivity countdown fires. It can't be dismissed, and its single button
     * closes the offline data provider and restarts at MainActivity with NEW_TASK and CLEAR_TASK,
     * which removes every activity in the task.
     */
    private fun openDialogExit() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_inative_login)

        var btnEntrarLog = dialog.findViewById<Button>(R.id.buttonDialogLoginEntrar)

        btnEntrarLog.setOnClickListener {
            val intent =
                Intent(applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            configsAndModels.myOfflineDataProvider!!.close()
            dialog.dismiss()
            startActivity(intent)
        }

        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog.create()
        dialog.show()
    }

    /**
     * Exit dialog for navigating away with pending readings. Before showing, it writes each
     * captured reading into every listaVeiculo entry with the same licenseNum and calls
     * montarVeiculo and applYchanges for each match.
     */
    private fun openDialogExit(intentTo: Intent) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_exit_capt_hodometro)

        configsAndModels.listaHodomCapturados.forEach { hodom ->
            configsAndModels.listaVeiculo!!.forEach { veiculo ->
                if (hodom.licenseNum == veiculo.licenseNum) {
                    veiculo.hodoultmed = hodom.hodoultmed
                    Log.d("B", "${veiculo.licenseNum} ${veiculo.hodoultmed}")
                    configsAndModels.montarVeiculo(
                        VeiculoUiModel1().mapFrom(veiculo)
                    )
                    configsAndModels.applYchanges()
                }
            }
        }

        var btnSyncNow = dialog.findViewById<Button>(R.id.btn_sync_now)
        var btnCancelarSync = dialog.findViewById<Button>(R.id.btn_cancelar_sync)

        // Sync now opens the sync screen with the extra "menu" instead of the chosen destination;
        // without a connection, only a warning toast appears.
        btnSyncNow.setOnClickListener {
            if (isConnected(applicationContext)) {
                intent =
                    Intent(applicationContext, SyncLoadActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("intent", "menu")
                startActivity(intent)
            } else {
                Toasty.custom(
                    this, resources.getString(R.string.toast_verifique_internet),
                    R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG, true, true
                ).show()
            }
        }
        // Cancel calls processBath and then opens the destination that was chosen in the drawer.
        btnCancelarSync.setOnClickListener {
            configsAndModels.processBath()
            startActivity(intentTo)
        }
        dialog.create()
        dialog.show()
    }
}
