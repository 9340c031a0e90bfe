/*
 * Lets the user pick a vehicle from the offline store and type its odometer, checks the reading
 * against the last one plus a tolerance, and copies that vehicle's data and the store's tyre lists
 * onto the ConfigsAndModels application object before opening MovimentacaoVeiculoActivity. The
 * text watcher set up in configPlaca keeps veiculoEncontrado in step with the plate field, and
 * entrarVeiculo reads it when the enter button is tapped. The drawer opens the other tyre screens.
 * The app bar shows sync errors and pending changes in list dialogs and starts a sync when online.
 * A probe picked in ListaDispositivos gets one shared polling thread, whose connection state comes
 * back by local broadcast.
 */
package com.calvotra.ui

import android.app.Application
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.adapter.AdapterErrorList
import com.calvotra.adapter.AdapterLogsModel
import com.calvotra.databinding.ActivitySelecaoVeiculoBinding
import com.calvotra.mdfuncitons.BluetoothConnectionManager
import com.calvotra.mdfuncitons.ListaDispositivos
import com.calvotra.mdfuncitons.LogoutInactive
import com.calvotra.model.ConfigsAndModels
import com.calvotra.model.EstepesUIModel
import com.calvotra.model.MapaPneusUiModel
import com.calvotra.model.PneusEstepesMobUiModel
import com.calvotra.model.PneusEstoqueReformaSucataRecapagemUiModel
import com.calvotra.model.PneusVeiculoUiModel
import com.calvotra.model.SyncModel
import com.calvotra.model.VeiculoUiModel1
import com.calvotra.sap.proxys.InfoVeiculo
import com.google.android.material.navigation.NavigationView
import com.sap.cloud.mobile.flowv2.core.Flow
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.model.FlowType
import com.sap.cloud.mobile.foundation.logging.LoggingService
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer

import es.dmoral.toasty.Toasty

import java.math.BigDecimal

/**
 * Home screen after login: the user picks a vehicle by plate (or equipment number when
 * PM_MOBILE_BUSCA_POR_CHAVE is "X") and types its odometer; the vehicle's data from the offline
 * store is then set on the application for MovimentacaoVeiculoActivity. Also pairs the Bluetooth
 * probe.
 */
class SelecaoVeiculoActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    private lateinit var binding: ActivitySelecaoVeiculoBinding
    private lateinit var configsAndModels: ConfigsAndModels
    /**
     * Vehicle matching the plate field's current text, or null when none matches; written by the
     * text watcher of configPlaca and read by entrarVeiculo, so entering acts on what is typed at
     * the moment of the tap.
     */
    private var veiculoEncontrado: InfoVeiculo? = null

    companion object {
        /**
         * Request code for the device list; onActivityResult acts only on results that carry it.
         */
        private const val REQUEST_DISPOSITIVO = 1

        // One polling thread for the whole app; picking another probe only changes the MAC it reads.
        private var conexaoSonda: BluetoothConnectionManager.CreateConnectionSocket? = null
    }

    /**
     * Listens for local broadcasts with the action probeConnectionIntent: the probe button is
     * enabled only when the extra probeConnection is exactly "true", so a missing extra or any
     * other text disables it.
     */
    private val probeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.buttonProbe.isEnabled = intent.getStringExtra("probeConnection") == "true"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelecaoVeiculoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The application object must be a ConfigsAndModels, or this cast throws; it holds the
        // state shared by this screen and the screens opened from it.
        configsAndModels = applicationContext as ConfigsAndModels

        // An error extra in the launching intent is shown once, as a long toast prefixed with
        // "Erro".
        intent.getStringExtra("error")?.let {
            Toasty.error(this, "Erro $it", Toasty.LENGTH_LONG, true).show()
        }

        // Supervisor at any centre: true if at least one of the user's centre entries has
        // superBorr true, and an empty list gives false. It is set before setInitialConfigs, which
        // reads it to choose the drawer header and menu items.
        configsAndModels.isUserSupervisor =
            configsAndModels.listaUserCentroManutencao.any { it.superBorr == true }
        setInitialConfigs()
        configPlaca()

        binding.buttonDialogPlacaEntrar.setOnClickListener { entrarVeiculo() }
        binding.buttonBluetooth.setOnClickListener {
            startActivityForResult(Intent(this, ListaDispositivos::class.java), REQUEST_DISPOSITIVO)
        }
        // Starts disabled; only a broadcast reporting a connection enables it, and a tap then
        // closes the shared probe connection if one exists.
        binding.buttonProbe.isEnabled = false
        binding.buttonProbe.setOnClickListener { conexaoSonda?.closeConnection() }
        // Registered only after the binding is set, because the receiver writes to the binding's
        // button.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(probeReceiver, IntentFilter("probeConnectionIntent"))

        LogoutInactive().startTimer(this)
    }

    override fun onDestroy() {
        // Unregistered before the activity is destroyed, so later broadcasts do not reach this
        // activity's views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(probeReceiver)
        super.onDestroy()
    }

    private fun setInitialConfigs() {
        val toolbar = binding.appBar.toolbarMain
        setSupportActionBar(toolbar)
        supportActionBar?.title = resources.getString(R.string.movimenta_o_pneu)

        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayoutLista, toolbar,
            changingConfigurations, changingConfigurations
        )
        binding.drawerLayoutLista.addDrawerListener(toggle)
        toggle.syncState()
        binding.navItemLista.setNavigationItemSelectedListener(this)

        // The header holds both a mechanic block and a supervisor block, and exactly one of them
        // is shown.
        val headerView = binding.navItemLista.getHeaderView(0)
        val menuMecanico = headerView.findViewById<LinearLayout>(R.id.lvMecanicoMenu)
        val menuSupervisor = headerView.findViewById<LinearLayout>(R.id.lvSupervisorMenu)
        val menu = binding.navItemLista.menu
        // Users who are not supervisors lose the menu items for creating tyres, setting status,
        // sending and receiving, although onNavigationItemSelected still maps those ids.
        if (configsAndModels.isUserSupervisor) {
            menuMecanico.visibility = View.GONE
            menuSupervisor.visibility = View.VISIBLE
        } else {
            menuMecanico.visibility = View.VISIBLE
            menuSupervisor.visibility = View.GONE
            menu.findItem(R.id.criarPneu_menu).isVisible = false
            menu.findItem(R.id.definir_status_pneus).isVisible = false
            menu.findItem(R.id.envio_pneus).isVisible = false
            menu.findItem(R.id.receber_pneus).isVisible = false
        }
        headerView.findViewById<TextView>(R.id.email_user_drawer).text = configsAndModels.nameUsuario

        binding.appBar.btnLog.setOnClickListener { openDialogLogsModel() }
        binding.appBar.btnAlert.setOnClickListener {
            // The error list opens only when errors are pending; with none, a warning toast
            // appears instead of an empty dialog.
            if (configsAndModels.listaErrosSync.size > 0) {
                openDialogErrosSync()
            } else {
                Toasty.custom(
                    this, getString(R.string.sem_erros_sync),
                    R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG, true, true
                ).show()
            }
        }
        // A long press uploads the logging service's logs when that service is registered.
        // Returning true consumes the press, so the short-click sync does not also run.
        binding.appBar.btnSync.setOnLongClickListener {
            SDKInitializer.getService(LoggingService::class)?.upload(this, LogUploadListener(), ProgressLogger)
            true
        }
        binding.appBar.btnSync.setOnClickListener {
            // A sync needs a network. The activity is started from the application context, so it
            // needs FLAG_ACTIVITY_NEW_TASK, and it gets "menu" under the extra key "intent".
            if (isConnected(applicationContext)) {
                val intent = Intent(applicationContext, SyncLoadActivity::class.java)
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
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back, so the badge shows the errors left by a sync
        // started from here. INVISIBLE rather than GONE keeps the app bar's layout fixed.
        val erros = configsAndModels.listaErrosSync.size
        binding.appBar.cvErrosSync.visibility = if (erros > 0) View.VISIBLE else View.INVISIBLE
        binding.appBar.tvCountErrosSync.text = erros.toString()
    }

    /**
     * Offers the vehicles of the offline store in the plate field and shows the last odometer of
     * the one typed or picked.
     */
    private fun configPlaca() {
        // The equipment number is the key only when the configuration entry
        // PM_MOBILE_BUSCA_POR_CHAVE exists with the value X. A null configuration list or a
        // missing entry falls back to licence plates.
        val porChave = configsAndModels.listaConfiguration
            ?.find { it.id == "PM_MOBILE_BUSCA_POR_CHAVE" }?.value == "X"
        val veiculos = configsAndModels.myOfflineServiceContainer!!.infoVeiculoSet
        // Suggestions keep the store's order and use the same key choice as the watcher below, so
        // a picked suggestion matches its vehicle.
        val placas = veiculos.map { (if (porChave) it.equnr else it.licenseNum).toString() }

        val inputPlaca = binding.inputPlacaDialog as AutoCompleteTextView
        inputPlaca.setAdapter(PlacaAdapter(this, placas))
        inputPlaca.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The typed text is uppercased and stripped of spaces before matching. For
                // example, "abc 1234" becomes "ABC1234" and matches a vehicle whose key,
                // uppercased, is "ABC1234".
                val texto = s.toString().uppercase().replace(" ", "")
                // The first vehicle with that key wins. No match leaves veiculoEncontrado null,
                // which entrarVeiculo refuses, and clears the last-odometer label.
                veiculoEncontrado = veiculos.find {
                    (if (porChave) it.equnr else it.licenseNum).toString().uppercase() == texto
                }
                binding.tvHdAntigo.text = veiculoEncontrado?.hodoultmed?.toString() ?: ""
            }
        })
    }

    /**
     * Checks the odometer against the last reading and its tolerance, sets the chosen vehicle's
     * data on the application and opens the tyre movement screen.
     */
    private fun entrarVeiculo() {
        // Copied to a local so the null check holds for the rest of the method, even if the
        // watcher changes the field.
        val infoVeiculo = veiculoEncontrado
        if (infoVeiculo == null) {
            Toasty.error(this, getString(R.string.toast_veic_n_encontrado), Toasty.LENGTH_SHORT, true).show()
            return
        }
        val veiculo = VeiculoUiModel1().mapFrom(infoVeiculo)
        // The maintenance rule and the user's centre entry are looked up by the vehicle's centre
        // iwerk. Either may be null: then the limit falls back below and the per-centre flags end
        // up false.
        val regra = configsAndModels.listaRegrasCentroManutencao.find { it.swerk == veiculo.iwerk }
        val userCentro = configsAndModels.listaUserCentroManutencao.find { it.werks == veiculo.iwerk }
        val hodometroAntigo = infoVeiculo.hodoultmed ?: BigDecimal.ZERO
        // Tolerance order: the vehicle's own limHodom when its text parses as a number, else the
        // centre rule's limit, else zero. With zero, only a reading equal to the last one passes
        // both checks.
        val checkLimit = veiculo.limHodom?.toBigDecimalOrNull() ?: regra?.limHodom ?: BigDecimal.ZERO

        val textoHodometro = binding.inputHodomDialog.text.toString()
        // An empty field is refused with a toast before any conversion is tried.
        if (textoHodometro == "") {
            Toasty.custom(
                this, getString(R.string.favor_preencher_todos_campos),
                R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG, true, true
            ).show()
            return
        }
        val hodometroAtual = BigDecimal(textoHodometro)
        // Worked case: a last reading of 1000 and a tolerance of 500 give a maximum of 1500. A
        // reading of 900 is refused as lower, 1600 as above the maximum, and 1000 to 1500
        // inclusive are accepted. These BigDecimal comparisons use compareTo, so 1000.0 counts as
        // equal to 1000.
        val hodomMaximo = hodometroAntigo.add(checkLimit)
        if (hodometroAtual < hodometroAntigo) {
            Toasty.custom(
                this, getString(R.string.hodom_dev_maiosr_toast),
                R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG, true, true
            ).show()
            return
        }
        // The toast gives the last reading, the tolerance and the maximum, so the user sees the
        // accepted range.
        if (hodometroAtual > hodomMaximo) {
            Toasty.custom(
                this, getString(R.string.toast_limit_aceitavel) + hodometroAntigo + getString(R.string.toast_tolerancia) +
                        checkLimit + getString(R.string.hodom_maximo_toast) + hodomMaximo,
                R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toasty.LENGTH_LONG, true, true
            ).show()
            return
        }

        // The new reading replaces the vehicle's last one, while the previous value is kept in
        // hodometroAntigo for the screens that follow.
        veiculo.hodoultmed = hodometroAtual
        configsAndModels.veiculo = veiculo
        configsAndModels.placaVeiculo = veiculo.licenseNum
        configsAndModels.hodometroAntigo = hodometroAntigo
        configsAndModels.checkLimit = checkLimit
        configsAndModels.limitSulco = regra?.limSulco
        // isSupervisor covers the vehicle's centre only, whereas isUserSupervisor covers any
        // centre.
        configsAndModels.isSupervisor = userCentro?.superBorr == true
        configsAndModels.configInputManual = userCentro?.inputManual == true
        // From the store: it holds the pending changes.
        val store = configsAndModels.myOfflineServiceContainer!!
        // Every list is rebuilt on each entry, so picking another vehicle replaces the previous
        // vehicle's data.
        configsAndModels.listaMapaPneus = MapaPneusUiModel().mapList(store.mapaPneusSet)
        configsAndModels.listaPneus = PneusVeiculoUiModel().mapList(store.pneusSet).toMutableList()
        configsAndModels.listaPneusEstepe = EstepesUIModel().mapList(store.estepesSet)
        configsAndModels.listaPneusEstepeMobile = PneusEstepesMobUiModel().mapList(store.estepesMobileSet).toMutableList()
        configsAndModels.listaPneusEstoque = store.pneusEstoqueSet
        // The vehicle's map entries are those whose equnr equals the vehicle's. Its tyres are
        // those whose current equipment hequiAtual is that vehicle.
        configsAndModels.listaMapaPneusDoVeiculo =
            configsAndModels.listaMapaPneus?.filter { it.equnr == veiculo.equnr }?.toMutableList()
        configsAndModels.listaPneusVeiculo = PneusVeiculoUiModel().mapList(
            store.pneusSet.filter { it.hequiAtual == veiculo.equnr }
        ).toMutableList()
        // A null stock set maps to an empty list.
        configsAndModels.listaPneusEstoqueReformaSucataRecapagemUiModel =
            PneusEstoqueReformaSucataRecapagemUiModel().mapList(configsAndModels.listaPneusEstoque ?: listOf())
                .toMutableList()
        // The movement log starts empty for each vehicle entry.
        configsAndModels.logMovimentacoesPneus = mutableListOf()

        startActivity(Intent(applicationContext, MovimentacaoVeiculoActivity::class.java))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick with data carries an address; cancelling leaves the current probe
        // as it was.
        if (requestCode == REQUEST_DISPOSITIVO && resultCode == RESULT_OK && data != null) {
            configsAndModels.strMACPROBE = data.getStringExtra(ListaDispositivos.ENDERECO_MAC)
            // The constructor points the manager's shared state at this application; a new thread
            // starts only when none is polling yet.
            val conexao = BluetoothConnectionManager.CreateConnectionSocket(applicationContext)
            // If there is no thread yet, or the earlier one has ended, the new manager becomes the
            // shared one and starts. Otherwise it is never started, and only its constructor's
            // effect remains.
            if (conexaoSonda?.isAlive != true) {
                conexaoSonda = conexao
                conexao.start()
            }
        }
    }

    private fun openDialogLogsModel() {
        // Pending changes are listed in a fixed order: odometers, moved vehicles, created tyres,
        // received tyres, statuses set, sent tyres, then maintenance orders.
        val lista = mutableListOf<SyncModel>()
        configsAndModels.listaHodomCapturados.forEach {
            lista.add(SyncModel.Hodom(it.licenseNum, it.hodoultmedAntigo, it.hodoultmed.toString()))
        }
        configsAndModels.listaVeiculosMovimentados.forEach {
            lista.add(SyncModel.VeicMov(it.licenseNum, it.hodoultmed.toString()))
        }
        configsAndModels.listaPneusCriados.forEach {
            // Each created tyre's dimension, make and vehicle type must be present in the
            // application's lookup lists, because the dialog shows their descriptions rather than
            // the codes.
            lista.add(
                SyncModel.PneuCriado(
                    it.licenseNum.toString(),
                    configsAndModels.listaDimensaoPneu!!.find { d -> d.idDimensao == it.idDimensao }!!.descAplicacao.toString(),
                    configsAndModels.listaFabicantesPneu!!.find { m -> m.marca == it.herst }!!.descMarca.toString(),
                    configsAndModels.listaTipoVeiculo.find { t -> t.eqart == it.eqart }!!.eartx.toString()
                )
            )
        }
        configsAndModels.listaPneusRebidos.forEach {
            lista.add(SyncModel.PneuRecebido(it.equnr.toString(), it.estat.toString()))
        }
        configsAndModels.listaPneusDefinidoStatus.forEach {
            lista.add(SyncModel.PneuDefinirStatus(it.equnr.toString(), it.estatAval.toString()))
        }
        configsAndModels.listaPneusEnviados.forEach {
            lista.add(SyncModel.PneuEnviar(it.equnr.toString(), it.estat.toString()))
        }
        configsAndModels.listaOrdensCriadas.forEach {
            lista.add(SyncModel.OrdemManutencao(it.equnr.toString(), it.auart.toString(), it.obs.toString()))
        }

        val adapterLogs = AdapterLogsModel()
        adapterLogs.setDataSet(lista)
        showListDialog(R.layout.dialog_syncs_log, adapterLogs)
    }

    private fun openDialogErrosSync() {
        val adapterErrorList = AdapterErrorList(OpenDialogErrosSyncItemClick)
        adapterErrorList.setDataSet(configsAndModels.listaErrosSync)
        showListDialog(R.layout.alert_error_sync, adapterErrorList)
    }

    /**
     * Both dialog layouts must contain a RecyclerView with the id rvErrorSync. The transparent
     * window lets the layout's own background show, and the dialog closes on back or on a tap
     * outside.
     */
    private fun showListDialog(layout: Int, adapter: RecyclerView.Adapter<*>) {
        val dialog = Dialog(this)
        dialog.setContentView(layout)
        val rvErrorSync = dialog.findViewById<RecyclerView>(R.id.rvErrorSync)
        rvErrorSync.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvErrorSync.adapter = adapter
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun openDialogLogoutApp() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_choose_logout_app)
        dialog.findViewById<Button>(R.id.buttonPopUpLogoutAppNot).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<Button>(R.id.buttonPopUpLogoutAppYes).setOnClickListener {
            val flowContext = FlowContextRegistry.flowContext.copy(
                flowType = FlowType.RESET,
                flowStateListener = FlowResetListener(this)
            )
            Flow.start(this, flowContext)
        }
        // Not cancellable, so only the two buttons act: No dismisses, and Yes starts a RESET flow
        // from the registered flow context, with FlowResetListener bound to this activity.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun onApplicationReset(application: Application) {
        // Restarts at the splash screen. NEW_TASK is needed because the application context starts
        // the activity, and CLEAR_TOP drops any activities stacked above the splash screen.
        val intent = Intent(application, SplashScreenActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        application.startActivity(intent)
        Toasty.success(this, getString(R.string.logout_sucess), Toasty.LENGTH_SHORT, true).show()
    }

    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // True only when an active network exists and reports itself connected; the sync button
        // checks it first.
        return networkInfo != null && networkInfo.isConnected
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handled items return true. movimentacao only closes the drawer, since this screen is
        // that step, and sair asks for confirmation before logging out.
        when (item.itemId) {
            R.id.movimentacao_menu -> binding.drawerLayoutLista.closeDrawers()
            R.id.hodometro_menu -> startActivity(Intent(applicationContext, CapturaHodometroActivity::class.java))
            R.id.checkList_menu -> startActivity(Intent(applicationContext, CheckListActivity::class.java))
            R.id.consulta_menu -> startActivity(Intent(applicationContext, ConsultaPneuActivity::class.java))
            R.id.criarPneu_menu -> startActivity(Intent(applicationContext, CriarPneuActivity::class.java))
            R.id.definir_status_pneus -> startActivity(Intent(applicationContext, DefinirStatusPneusActitivty::class.java))
            R.id.envio_pneus -> startActivity(Intent(applicationContext, EnvioPneusActivity::class.java))
            R.id.receber_pneus -> startActivity(Intent(applicationContext, RecebimentoPneusActivity::class.java))
            R.id.lista_config -> startActivity(Intent(applicationContext, ConfigurationViewActivity::class.java))
            R.id.sair -> openDialogLogoutApp()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
