/*
 * Lets a user type a tire number and shows where that tire is. It searches lists held on the
 * shared application object in a fixed order: the vehicle tire maps first, then stock, spares, and
 * the lists of tires to send, to set status and to receive. The same object decides the drawer
 * layout, supplies the pending sync records shown in a log dialog, and gives the user name for the
 * header. onCreate must run first, because it sets binding and configsAndModels, which every other
 * method reads. Drawer items open other screens, and the logout entry runs an SAP mobile flow
 * reset that ends back at the splash screen.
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
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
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
import com.calvotra.adapter.AdapterLogsModel
import com.calvotra.databinding.ActivityConsultaPneuBinding
import com.calvotra.model.ConfigsAndModels
import com.calvotra.model.SyncModel
import com.google.android.material.navigation.NavigationView
import com.sap.cloud.mobile.flowv2.core.Flow
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.ext.FlowStateListener
import com.sap.cloud.mobile.flowv2.model.FlowType

import es.dmoral.toasty.Toasty

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ConsultaPneuActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Shared state read by this screen: the user role and name, the tire, vehicle and catalogue
     * lists, and the records waiting to sync.
     */
    private lateinit var configsAndModels: ConfigsAndModels
    private lateinit var binding: ActivityConsultaPneuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsultaPneuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The Application class must be ConfigsAndModels, or this cast throws ClassCastException
        // as soon as the screen opens.
        configsAndModels = applicationContext as ConfigsAndModels

        // toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar_main)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.consultar_pneu)

        // drawer
        val drawer: DrawerLayout = findViewById(R.id.drawerLayoutCriarPenu)
        val navigationView = findViewById<NavigationView>(R.id.nav_item_envio_pneus)
        val menu = navigationView.menu
        val headerLayout = navigationView.getHeaderView(0)
        val lvMecanicoMenu = headerLayout.findViewById<LinearLayout>(R.id.lvMecanicoMenu)
        val lvSupervisorMenu = headerLayout.findViewById<LinearLayout>(R.id.lvSupervisorMenu)

        lvMecanicoMenu.visibility = View.GONE

        // Supervisors see the supervisor header and the full menu. Everyone else sees the mechanic
        // header, and the four tire-management entries below are hidden.
        if (configsAndModels.isUserSupervisor) {
            lvMecanicoMenu.visibility = View.GONE
            lvSupervisorMenu.visibility = View.VISIBLE

        } else {
            lvMecanicoMenu.visibility = View.VISIBLE
            lvSupervisorMenu.visibility = View.GONE

            menu.findItem(R.id.criarPneu_menu).isVisible = false
            menu.findItem(R.id.definir_status_pneus).isVisible = false
            menu.findItem(R.id.envio_pneus).isVisible = false
            menu.findItem(R.id.receber_pneus).isVisible = false

        }
        val userNameDrawer = headerLayout.findViewById<TextView>(R.id.email_user_drawer)
        userNameDrawer.setText(configsAndModels.nameUsuario)

        val toggleNavigation = ActionBarDrawerToggle(
            this, drawer, toolbar, changingConfigurations, changingConfigurations
        )
        drawer.addDrawerListener(toggleNavigation)
        toggleNavigation.syncState()
        // Drawer taps go to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this)
        // end drawer


        findViewById<ImageButton>(R.id.btnLog).setOnClickListener {
            openDialogLogsModel()
        }
        findViewById<ImageButton>(R.id.btnSync).setOnClickListener {
            // The sync screen only starts when a network is connected. Offline, a warning toast is
            // shown and nothing else happens.
            if (isConnected(applicationContext)) {
                intent = Intent(applicationContext, SyncLoadActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The extra named "intent" with the value "consultaPneus" goes to
                    // SyncLoadActivity along with the start request.
                    putExtra("intent", "consultaPneus")
                }
                startActivity(intent)
            } else {
                Toasty.custom(
                    this,
                    getString(R.string.toast_verifique_internet),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true,
                    true
                ).show()
            }
        }



        // The search runs only on a button press, not while the user types. The text is passed
        // exactly as typed, so the match must be exact.
        binding.buttonConsultar.setOnClickListener {
            val pneuEncontrado = searchPneu(binding.inputPneu.text.toString())
            binding.tvLocalPneu.text = pneuEncontrado
        }

        // Any edit clears the result, so a location found for an earlier number is never shown
        // next to a different one.
        binding.inputPneu.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.tvLocalPneu.text = ""

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvLocalPneu.text = ""

            }

            override fun afterTextChanged(s: Editable) {
                binding.tvLocalPneu.text = ""

            }
        })
    }

    /**
     * Returns true only when there is an active network and it reports itself connected. With no
     * active network, the result is false.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        return info != null && info.isConnected
    }

    /**
     * Builds one combined list of every pending record kind and shows it in a scrollable dialog.
     */
    private fun openDialogLogsModel() {

        // Records are added in a fixed order: odometer captures, vehicle moves, created tires,
        // received tires, status definitions, sent tires, then maintenance orders. The dialog
        // shows them in that order.
        val errorList = arrayListOf<SyncModel>()
        run {
            configsAndModels.listaHodomCapturados.forEach {
                errorList.add(SyncModel.Hodom(it.licenseNum, it.hodoultmedAntigo, it.hodoultmed.toString()))
            }
        }

        run {
            configsAndModels.listaVeiculosMovimentados.forEach {
                errorList.add(SyncModel.VeicMov(it.licenseNum, it.hodoultmed.toString()))
            }
        }

        run {
            configsAndModels.listaPneusCriados.forEach {
                val licenseNum = it.licenseNum.toString()
                // Each created tire is turned into readable text by matching its IDs against the
                // dimension, maker and vehicle-type lists. Those lists must be loaded and must
                // hold a match, or the !! operator throws.
                val dimensao =
                    configsAndModels.listaDimensaoPneu!!.find { dimensao -> dimensao.idDimensao == it.idDimensao }!!.descAplicacao.toString()
                val fabricante =
                    configsAndModels.listaFabicantesPneu!!.find { fabricante -> fabricante.marca == it.herst }!!.descMarca.toString()
                val tipoVeiculo =
                    configsAndModels.listaTipoVeiculo!!.find { tipoVeiculo -> tipoVeiculo.eqart == it.eqart }!!.eartx.toString()
                errorList.add(
                    SyncModel.PneuCriado(
                        licenseNum,
                        dimensao,
                        fabricante,
                        tipoVeiculo
                    )
                )
            }
        }

        run {
            configsAndModels.listaPneusRebidos.forEach {
                errorList.add(SyncModel.PneuRecebido(it.equnr.toString(), it.estat.toString()))
            }
        }

        run {
            configsAndModels.listaPneusDefinidoStatus.forEach {
                errorList.add(
                    SyncModel.PneuDefinirStatus(
                        it.equnr.toString(),
                        it.estatAval.toString()
                    )
                )
            }
        }

        run {
            configsAndModels.listaPneusEnviados.forEach {
                errorList.add(SyncModel.PneuEnviar(it.equnr.toString(), it.estat.toString()))
            }
        }

        run {
            configsAndModels.listaOrdensCriadas.forEach {
                errorList.add(
                    SyncModel.OrdemManutencao(
                        it.equnr.toString(),
                        it.auart.toString(),
                        it.obs.toString()
                    )
                )
            }
        }
        Log.d("D", errorList.toString())
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_syncs_log)
        val display: Display = windowManager.getDefaultDisplay()
        val size = DisplayMetrics()
        display.getMetrics(size)

        val width = size.widthPixels

        // The dialog is the screen width minus 8 dp on each side. For example, a 1080-px screen at
        // density 2.75 gives a padding of 22 px, so the width is 1080 − 44 = 1036 px.
        val paddingDp = 8f
        val density: Float = resources.displayMetrics.density
        val paddingPixel = (paddingDp * density).toInt()
        dialog.window?.setLayout(width - 2 * paddingPixel, WindowManager.LayoutParams.WRAP_CONTENT)

        val syncListView = dialog.findViewById<RecyclerView>(R.id.rvErrorSync)
        val adapterSync = AdapterLogsModel()
        adapterSync.setDataSet(errorList)

        syncListView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        syncListView.adapter = adapterSync

        dialog.setCancelable(true)
        // A transparent window background lets the layout's own shape show, instead of the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Returns a message saying where the tire was found, or a not-found message. The first list
     * that matches wins, so a tire present in several lists is reported only at the earliest one.
     */
    private fun searchPneu(equnr: String): String {
        var resultPneuMapa = configsAndModels.listaMapaPneus?.find { it.ldiInvnr == equnr }

        // lado names the wheel side field that matched: LDI, LDE, LEE or LEI. It is set together
        // with each fallback search. For example, if the number matches only leeInvnr of a map
        // entry with equnr V1 and eixoNr 2, the result reads "...veiculo V1 no eixo 2 no lado
        // LEE".
        var lado = "LDI"
        if (resultPneuMapa == null) {
            resultPneuMapa = configsAndModels.listaMapaPneus?.find { it.ldiInvnr == equnr }
        }
        if (resultPneuMapa == null) {
            resultPneuMapa = configsAndModels.listaMapaPneus?.find { it.ldeInvnr == equnr }
            lado = "LDE"
        }
        if (resultPneuMapa == null) {
            resultPneuMapa = configsAndModels.listaMapaPneus?.find { it.leeInvnr == equnr }
            lado = "LEE"
        }
        if (resultPneuMapa == null) {
            resultPneuMapa = configsAndModels.listaMapaPneus?.find { it.leiInvnr == equnr }
            lado = "LEI"
        }

        //pesquisa mapa de pneus
        if (resultPneuMapa != null) return "Pneu encontrado no veiculo ${resultPneuMapa.equnr} no eixo ${resultPneuMapa.eixoNr} no lado $lado"

        //pesquisa pneus estoque
        val resultPneuEstoque = configsAndModels.listaPneusEstoque?.find { it.invnr == equnr }
        // Stock, spare and map lists are nullable. If one is null, the ?. call gives null and the
        // search moves on to the next list.
        if (resultPneuEstoque != null) return getString(R.string.pneu_encontrado_no_estoque)

        //pesquisa estepes
        val resultFindEstepe = configsAndModels.listaPneusEstepe?.find { it.invnr == equnr }
        // The vehicle number is appended straight after the resource string, so any space between
        // them must come from that string.
        if (resultFindEstepe != null) return getString(R.string.pneu_encontrado_nos_estepes) + "do veiculo ${resultFindEstepe.equnr}"

        ////pesquisa lista de pneus para enviar
        val resultPneuListaAEnviar = configsAndModels.listaPneusAEnviar.find { it.invnr == equnr }
        if (resultPneuListaAEnviar != null) return getString(R.string.pneu_encontrado_na_lista_de_pneus_a_enviar)

        ////pesquisa lista de status pneus definir status
        val resultPneulistaDefinirStatus =
            configsAndModels.listaPneusDefinirStatus.find { it.invnr == equnr }
        if (resultPneulistaDefinirStatus != null) return getString(R.string.pneu_encontrado_na_lista_de_pneus_a_definir_status)

        ////pesquisa pneu lista receber
        val resultPneulistaReceber =
            configsAndModels.listaPneusReceber.find { it.invnr == equnr }
        if (resultPneulistaReceber != null) return getString(R.string.pneu_encontrado_na_lista_de_pneus_a_receber)


        // Reached when no list holds a tire with this number, including when the input is empty
        // and nothing matches.
        return getString(R.string.pneu_n_o_encontrado)
    }

    /**
     * Asks the user to confirm logout. "No" just closes the dialog, and "Yes" starts a reset flow.
     */
    private fun openDialogLogoutApp() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_choose_logout_app)
        val buttonNao: Button = dialog.findViewById(R.id.buttonPopUpLogoutAppNot)
        val buttonSim: Button = dialog.findViewById(R.id.buttonPopUpLogoutAppYes)
        buttonNao.setOnClickListener {
            dialog.dismiss()
        }
        buttonSim.setOnClickListener {
            // The reset listener is called by the flow library once the reset is done. It moves to
            // the main coroutine scope before starting a new activity and showing a toast.
            val resetListener: FlowStateListener = object : FlowStateListener() {
                override fun onApplicationReset() {
                    MainScope().launch {
                        this@ConsultaPneuActivity.onApplicationReset(this@ConsultaPneuActivity.application)
                    }
                }
            }
            // The registered flow context is copied, and only the flow type and listener are
            // changed, so all other settings of the current context carry over into the reset.
            val flowContext = FlowContextRegistry.flowContext.copy(
                flowType = FlowType.RESET,
                flowStateListener = resetListener
            )
            Flow.start(this, flowContext)
        }
        // The dialog cannot be closed with back or an outside tap, so the user must choose one of
        // the two buttons.
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Starts the splash screen through the Application with CLEAR_TOP and NEW_TASK flags, since it
     * is started from outside an activity, and then confirms the logout with a toast.
     */
    fun onApplicationReset(application: Application) {
        val intent = Intent(application, SplashScreenActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        application.startActivity(intent)
        Toasty.success(this, getString(R.string.logout_sucess), Toasty.LENGTH_SHORT, true).show()
    }

    /**
     * Each known item opens its screen, or the logout dialog for the exit entry. Unknown IDs go to
     * the superclass handler, and its result is returned.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.movimentacao_menu -> startActivity(
                Intent(
                    applicationContext,
                    SelecaoVeiculoActivity::class.java
                )
            )
            R.id.criarPneu_menu -> startActivity(Intent(applicationContext, CriarPneuActivity::class.java))
            R.id.definir_status_pneus -> startActivity(Intent(applicationContext, DefinirStatusPneusActitivty::class.java))
            R.id.envio_pneus -> startActivity(Intent(applicationContext, EnvioPneusActivity::class.java))
            R.id.receber_pneus -> startActivity(Intent(applicationContext, RecebimentoPneusActivity::class.java))
            R.id.hodometro_menu -> startActivity(Intent(applicationContext, CapturaHodometroActivity::class.java))
            R.id.lista_config -> startActivity(Intent(applicationContext,ConfigurationViewActivity::class.java))
            R.id.sair -> openDialogLogoutApp()
             else -> return super.onOptionsItemSelected(item)

        }
        // Returning true marks the item as handled for every ID matched above.
        return true
    }
}
