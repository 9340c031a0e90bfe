/*
 * Registers a new tire. Fields and dropdowns are filled from lists held by the application object,
 * the typed number is shaped into the tire identifier by a configured mask, and the save button
 * builds a CadastroPneu that is rejected when its equnr is already among the created tires, or
 * else recorded and passed to configsAndModels. onCreate binds views, reads the mask and base
 * price settings, and wires the sync, log and drawer controls. onResume rebuilds every spinner and
 * attaches the listeners that drive saving. An inactivity timer, restarted on each user
 * interaction, offers a re-login dialog after ten minutes.
 */
package com.calvotra.ui

import android.annotation.SuppressLint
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
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvotra.R
import com.calvotra.adapter.AdapterErrorList
import com.calvotra.adapter.AdapterLogsModel
import com.calvotra.adapter.AdapterPneuCriadoList
import com.calvotra.model.ConfigsAndModels
import com.calvotra.model.SyncModel
import com.calvotra.sap.proxys.CadastroPneu
import com.google.android.material.navigation.NavigationView
import com.sap.cloud.mobile.flowv2.core.Flow
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.model.FlowType
import es.dmoral.toasty.Toasty
import java.math.BigDecimal

/**
 * Acts as its own drawer listener, so onNavigationItemSelected receives every drawer tap. The
 * Activity's intent property is reassigned when navigating or syncing.
 */
class CriarPneuActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * The Application instance cast in onCreate. It holds configuration entries, lookup lists,
     * created tires and sync errors, and it is read from onCreate onward, including in onResume,
     * which the lifecycle runs after onCreate.
     */
    private lateinit var configsAndModels: ConfigsAndModels

    private lateinit var pneuCriadoEmpty: LinearLayout
    private lateinit var imageViewDesenhoNovoPneu: ImageView
    private lateinit var buttonCriarPneu: Button
    private lateinit var editTextIdPneu: EditText
    private lateinit var textViewIdPneu: TextView
    private lateinit var editTextDenominacao: EditText
    private lateinit var editTextValorPneu: EditText
    private lateinit var editTextNrInventario: EditText

    //Spinner de opções
    private lateinit var spinnerDesenho: Spinner
    private lateinit var spinnerTamanhoDimensao: Spinner
    private lateinit var spinnerAplicacao: Spinner
    private lateinit var spinnerTipoVeiculo: Spinner
    private lateinit var spinnerCentroManutencao: Spinner
    private lateinit var spinnerTipoRecapagem: Spinner
    private lateinit var spinnerEstrutura: Spinner
    private lateinit var spinnerFabricante: Spinner
    private lateinit var spinnerSulcoPneu: Spinner

    /**
     * Built with dialogDeletePneu as its callback, so deleting a row goes through a confirmation
     * dialog. Its item count decides in onNavigationItemSelected whether leaving the screen passes
     * through the sync-or-continue dialog.
     */
    private val adapterRv: AdapterPneuCriadoList = AdapterPneuCriadoList(::dialogDeletePneu)
    private lateinit var recyclerView: RecyclerView

    /**
     * Mask text read from the PM_MASCARA_PNEU setting. Its 'F' characters set the maximum length
     * of the ID field and the width of the zero padding, and each 'C' is replaced by the selected
     * center's nrRef in maskEdt.
     */
    private var mascara = ""
    /**
     * Bound to the main looper, so logoutRunnable runs on the UI thread where it is allowed to
     * show a dialog.
     */
    private val logoutHandler = Handler(Looper.getMainLooper())
    private val logoutRunnable = Runnable { openDialogExit() }
    /**
     * The order here matters: configsAndModels and mascara must be set before the length filter is
     * built from the mask and before the drawer header reads the user data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_criar_pneu)
        // The application class must be ConfigsAndModels; otherwise this cast throws
        // ClassCastException when the screen opens.
        configsAndModels = applicationContext as ConfigsAndModels
        buttonCriarPneu = findViewById(R.id.buttonCapturarHodometroSalvar)
        editTextIdPneu = findViewById(R.id.editTextHodometroPlaca)
        textViewIdPneu = findViewById(R.id.textViewIdPneu1)
        editTextDenominacao = findViewById(R.id.editTextHodometroNrEquip)
        editTextValorPneu = findViewById(R.id.editTextValorPneu)
        editTextNrInventario = findViewById(R.id.editTextHodometroCentro)
        imageViewDesenhoNovoPneu = findViewById(R.id.imageViewDesenhoNovoPneu)
        spinnerDesenho = findViewById(R.id.spinnerDesenho)
        spinnerTamanhoDimensao = findViewById(R.id.spinnerTamanhoDimensao)
        spinnerAplicacao = findViewById(R.id.spinnerAplicacao)
        spinnerTipoVeiculo = findViewById(R.id.spinnerTipoVeiculo)
        spinnerCentroManutencao = findViewById(R.id.spinnerCentro)
        spinnerTipoRecapagem = findViewById(R.id.spinnerTipoRecapagem)
        spinnerEstrutura = findViewById(R.id.spinnerEstrutura)
        spinnerFabricante = findViewById(R.id.spinnerFabricante)
        spinnerSulcoPneu = findViewById(R.id.spinnerSulcoPneu)
        pneuCriadoEmpty = findViewById(R.id.pneuCriadoEmpty)
        // Takes the first configuration entry with this id. With no entry, calling toString on the
        // null value gives the text "null", which holds no 'F'.
        mascara =
                configsAndModels.listaConfiguration?.firstOrNull { it.id == "PM_MASCARA_PNEU" }?.value.toString()

        // The ID field accepts only as many characters as the mask has 'F's. For a mask such as
        // "CFFFF", at most 4 characters can be typed.
        editTextIdPneu.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(mascara.count { it == 'F' }))

        // With no matching entry, this text is "null". It still lands in the price field, and
        // onCreatePneuOK rejects it because it is not a decimal.
        val precoTxt =
                configsAndModels.listaConfiguration?.firstOrNull { it.id == "PM_PRECO_BASE_PNEU" }?.value.toString()

        // The price field is only prefilled and stays editable. clearAll does not reset it, so the
        // value carries over between saved tires.
        editTextValorPneu.setText(precoTxt)

        findViewById<ImageButton>(R.id.btnLog).setOnClickListener {
            openDialogLogsModel()
        }

        // Sync needs an active network. It replaces the Activity's intent with one for
        // SyncLoadActivity that carries the extra "intent" = "criar". Without a network, only a
        // warning toast is shown.
        findViewById<ImageButton>(R.id.btnSync).setOnClickListener {
            if (isConnected(applicationContext)) {
                intent = Intent(applicationContext, SyncLoadActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent!!.putExtra("intent", "criar")
                startActivity(intent)
            } else {
                Toasty.custom(
                        this, getString(R.string.toast_verifique_internet),
                        R.drawable.ic_error_outline_white_24dp,
                        R.color.amareloWarning,
                        Toasty.LENGTH_LONG,
                        true, true
                ).show()
            }
        }
//        log out por falta de uso
        logoutInative()
//        menu lateral
        val toolbar = findViewById<Toolbar>(R.id.toolbar_main)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(getResources().getString(R.string.criar_pneu))
        var drawerLayout: DrawerLayout = findViewById(R.id.drawerLayoutCriarPenu)
        val navigationView = findViewById<NavigationView>(R.id.nav_item_criar_pneu)
        // Header view 0 holds two alternative blocks. Exactly one of them is shown, depending on
        // isUserSupervisor.
        val header = navigationView.getHeaderView(0)
        val lvMecanico = header.findViewById<LinearLayout>(R.id.lvMecanicoMenu)
        val lvSupervisor = header.findViewById<LinearLayout>(R.id.lvSupervisorMenu)
        // This block starts hidden. The branch below then sets both header blocks explicitly.
        lvMecanico.setVisibility(View.GONE)

        val menuSupervisor = navigationView.menu
        // Non-supervisors also lose four drawer entries: create tire, set status, send tires and
        // receive tires. Supervisors keep the full menu.
        if (configsAndModels.isUserSupervisor) {
            lvMecanico.setVisibility(View.GONE)
            lvSupervisor.setVisibility(View.VISIBLE)
        } else {
            lvMecanico.setVisibility(View.VISIBLE)
            lvSupervisor.setVisibility(View.GONE)
            menuSupervisor.findItem(R.id.criarPneu_menu).setVisible(false)
            menuSupervisor.findItem(R.id.definir_status_pneus).setVisible(false)
            menuSupervisor.findItem(R.id.envio_pneus).setVisible(false)
            menuSupervisor.findItem(R.id.receber_pneus).setVisible(false)

        }
        val nameUser = header.findViewById<TextView>(R.id.email_user_drawer)
        nameUser.text = configsAndModels.nameUsuario
        var toggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                changingConfigurations, changingConfigurations
        )
        drawerLayout.addDrawerListener(toggle)
        // syncState after addDrawerListener makes the toolbar toggle icon match the drawer's
        // current open or closed state.
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
    }


    //    Function de Logout
    private fun openDialogLogoutApp() {
        val dialog = Dialog(this@CriarPneuActivity)
        dialog.setContentView(R.layout.popup_choose_logout_app)
        val btNot: Button = dialog.findViewById(R.id.buttonPopUpLogoutAppNot)
        val btYes: Button = dialog.findViewById(R.id.buttonPopUpLogoutAppYes)
        btNot.setOnClickListener {
            dialog.dismiss()
        }
        btYes.setOnClickListener {
            FlowContextRegistry.getFlowContext().copy(
                    flowType = FlowType.RESET,
                    flowStateListener = CriarPneuFlowStateListener(this)
            ).also { Flow.start(this, it) }
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
    }

    /**
     * Opens SplashScreenActivity from the application context. NEW_TASK is required when starting
     * from a non-Activity context, and CLEAR_TOP is added alongside it. A success toast follows.
     */
    fun onApplicationReset(application: Application) {
        val appMainScreen = Intent(application, SplashScreenActivity::class.java)
        appMainScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(appMainScreen)
        Toasty.success(this, getString(R.string.logout_sucess), Toast.LENGTH_SHORT, true)
            .show()
    }

    /**
     * Runs on each return to the screen. Every spinner adapter is rebuilt here and its selection
     * set back to position 0, so choices made before leaving the screen are not kept.
     */
    override fun onResume() {
        super.onResume()
//        logica do alert erro, sem erro nao mostra
        val btnAlert: ImageButton = findViewById(R.id.btnAlert)
        val cvErrosSync: CardView = findViewById(R.id.cvErrosSync)
        val tvCountErrosSync: TextView = findViewById(R.id.tvCountErrosSync)
        // The error badge is shown with the count only when sync errors exist. INVISIBLE hides it
        // but keeps its layout space.
        if (configsAndModels.listaErrosSync.isNotEmpty()) {
            cvErrosSync.visibility = View.VISIBLE
            tvCountErrosSync.text = configsAndModels.listaErrosSync.size.toString()
        } else {
            cvErrosSync.visibility = View.INVISIBLE
        }
        // The alert button opens the error list only when there is at least one error; otherwise
        // it shows a "no errors" toast.
        btnAlert.setOnClickListener {
            if (configsAndModels.listaErrosSync.size > 0) openDialogErrosSync()
            else {
                Toasty.custom(
                        this, getString(R.string.toast_nao_erros),
                        R.drawable.ic_error_outline_white_24dp,
                        R.color.amareloWarning,
                        Toasty.LENGTH_LONG,
                        true, true
                ).show()
            }
        }

        verificaListaPneus()
//        verificar mudanças para adicionar a mascara
        editTextIdPneu.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                runOnUiThread {
                    try {
                        // maskEdt runs before addLeadingZero. When the field is emptied, the label
                        // still gets the all-zero mask, then the toInt in addLeadingZero throws
                        // and the two other fields keep their previous text.
                        textViewIdPneu.text = maskEdt(p0.toString())
                        editTextNrInventario.setText(addLeadingZero(p0.toString()))
                        editTextDenominacao.setText(addLeadingZero(p0.toString()))

                    } catch (e: Exception) {
                        println(e.toString())
                    }

                }
            }

            override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
            ) {
            }

            override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
            ) {
            }

        })

        //Itens da spinner Sulco do Pneu
        var spinnerSulcoAdapterItems =
                listOf(getString(R.string.drop_selecione_opcao), "1", "2", "3", "4", "5")
        // Criando o adapter da spinner Sulco do Pneu
        var spinnerSulcoAdapter: ArrayAdapter<String>? =
                ArrayAdapter<String>(this, R.layout.spinner_item, spinnerSulcoAdapterItems)
        spinnerSulcoAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerSulcoPneu.adapter = spinnerSulcoAdapter
        spinnerSulcoPneu.setSelected(false)
        spinnerSulcoPneu.setSelection(0, true)

        //Itens da spinner de fabricante do Pneu
        val spinnerFabricanteAdapterItems = ArrayList<String>()
        spinnerFabricanteAdapterItems.add(getString(R.string.drop_selecione_opcao))
        // Position 0 is the placeholder and the manufacturers follow in list order. The !! throws
        // if the manufacturer list was never loaded.
        for (item in configsAndModels.listaFabicantesPneu!!) {
            spinnerFabricanteAdapterItems.add(item.descMarca.toString())
        }
        println(spinnerFabricanteAdapterItems)
        // Criando o adapter da spinner fabricante do Pneu
        var spinnerFabricanteAdapter: ArrayAdapter<String>? =
                ArrayAdapter<String>(this, R.layout.spinner_item, spinnerFabricanteAdapterItems)
        spinnerFabricanteAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerFabricante.adapter = spinnerFabricanteAdapter
        spinnerFabricante.setSelected(false)
        spinnerFabricante.setSelection(0, true)


        // Itens da spinner Centro de Manutenção
        val spinnerCentroManutencaoAdapterItems = ArrayList<String>()
        for (item in configsAndModels.listaCentrosPneusEnviar) {
            spinnerCentroManutencaoAdapterItems.add(item.name1.toString())
        }
        if (spinnerCentroManutencaoAdapterItems.size != 1) spinnerCentroManutencaoAdapterItems.add(
                0, getString(R.string.drop_selecione_opcao)
        )
        // Criando o adapter da spinner Centro de Manutenção
        val spinnerCentroManutencaoAdapter =
                ArrayAdapter<String>(
                        this,
                        R.layout.spinner_item,
                        spinnerCentroManutencaoAdapterItems
                )
        spinnerCentroManutencaoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerCentroManutencao.adapter = spinnerCentroManutencaoAdapter
        spinnerCentroManutencao.setSelected(false)
        spinnerCentroManutencao.setSelection(0, true)

        //Itens da spinner de tamanho e dimensão do Pneu
        val spinnerTamanhoDimensaoAdapterItems = ArrayList<String>()
        spinnerTamanhoDimensaoAdapterItems.add(getString(R.string.drop_selecione_opcao))
        for (item in configsAndModels.listaDimensaoPneu!!) {
            spinnerTamanhoDimensaoAdapterItems.add(item.descAplicacao.toString())
        }
        // Criando o adapter da spinner tamanho e dimensão do Pneu
        var spinnerTamanhoDimensaoAdapter: ArrayAdapter<String>? =
                ArrayAdapter<String>(
                        this,
                        R.layout.spinner_item,
                        spinnerTamanhoDimensaoAdapterItems
                )
        spinnerTamanhoDimensaoAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTamanhoDimensao.adapter = spinnerTamanhoDimensaoAdapter
        spinnerTamanhoDimensao.setSelected(false)
        spinnerTamanhoDimensao.setSelection(0, true)

        //Itens da spinner de tipo de veiculo
        val spinnerTipoVeiculoAdapterItems = ArrayList<String>()
        spinnerTipoVeiculoAdapterItems.add(getString(R.string.drop_selecione_opcao))
        for (item in configsAndModels.listaTipoVeiculo) {
            // Labels take the form "description (code)", for example "Carreta (CR)".
            // onCreatePneuOK finds the vehicle type by searching the label for "(code)".
            spinnerTipoVeiculoAdapterItems.add(item.eartx.toString() + " (" + item.eqart.toString() + ")")
        }
        // Criando o adapter da spinner tipo de veiculo
        var spinnerTipoVeiculoAdapter: ArrayAdapter<String>? =
                ArrayAdapter<String>(this, R.layout.spinner_item, spinnerTipoVeiculoAdapterItems)
        spinnerTipoVeiculoAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTipoVeiculo.adapter = spinnerTipoVeiculoAdapter
        spinnerTipoVeiculo.setSelected(false)


        //Itens da spinner de aplicação do Pneu
        val spinnerAplicacaoAdapterItems = ArrayList<String>()
        spinnerAplicacaoAdapterItems.add(getString(R.string.drop_selecione_opcao))
        for (item in configsAndModels.listaAplicacaoPneu!!) {
            spinnerAplicacaoAdapterItems.add(item.descAplicacao.toString())
        }
        // Criando o adapter da spinner aplicação do Pneu
        var spinnerAplicacaoAdapter: ArrayAdapter<String>? =
                ArrayAdapter<String>(this, R.layout.spinner_item, spinnerAplicacaoAdapterItems)
        spinnerAplicacaoAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerAplicacao.adapter = spinnerAplicacaoAdapter
        spinnerAplicacao.setSelected(false)
        spinnerAplicacao.setSelection(0, true)

        //Itens da spinner Tipo de Recapagem do Pneu
        val spinnerTipoRecapagemAdapterItems = ArrayList<String>()
        spinnerTipoRecapagemAdapterItems.add(getString(R.string.drop_selecione_opcao))
        for (item in configsAndModels.listaTipoRecapagem!!) {
            spinnerTipoRecapagemAdapterItems.add(item.descTrecap.toString())
        }
        // Criando o adapter da spinner tipo recapagem do Pneu
        var spinnerTipoRecapagemAdapter: ArrayAdapter<String>? =
                ArrayAdapter<String>(this, R.layout.spinner_item, spinnerTipoRecapagemAdapterItems)
        spinnerTipoRecapagemAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTipoRecapagem.adapter = spinnerTipoRecapagemAdapter
        spinnerTipoRecapagem.setSelected(false)
        spinnerTipoRecapagem.setSelection(0, true)

        //Itens  spinner estrutura
        val spinnerEstruturaAdapterItems = ArrayList<String>()
        spinnerEstruturaAdapterItems.add(getString(R.string.drop_selecione_opcao))
        for (item in configsAndModels.listaEstruturaPneu!!) {
            spinnerEstruturaAdapterItems.add(item.descEstrutra.toString())
        }
        // Criando o adapter da spinner Estrutura do Pneu
        var spinnerEstruturaAdapter: ArrayAdapter<String>? =
                ArrayAdapter<String>(this, R.layout.spinner_item, spinnerEstruturaAdapterItems)
        spinnerEstruturaAdapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerEstrutura.adapter = spinnerEstruturaAdapter
        spinnerEstrutura.setSelected(false)
        spinnerEstrutura.setSelection(0, true)

        //Itens da spinner do desenho do Pneu
        var spinnerDesenhoAdapter = ArrayAdapter.createFromResource(
                this,
                R.array.desenhoPneu, R.layout.spinner_item
        )
        spinnerDesenhoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerDesenho.adapter = spinnerDesenhoAdapter
        spinnerDesenho.setSelected(false)
        spinnerDesenho.setSelection(0, true)

        // Picks the preview image from the selected row's text. The placeholder and the
        // directional option show the directional picture, the traction option shows the traction
        // picture, and any other text leaves the image unchanged. The row view is cast to
        // AppCompatTextView, so the spinner_item layout must produce one.
        spinnerDesenho.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
            ) {
                val text = (view as AppCompatTextView).text as String

                if (text == getString(R.string.drop_selecione_opcao)) {
                    imageViewDesenhoNovoPneu.setImageResource(R.drawable.pneu_direcional)
                } else if (text == getString(R.string.direcional_drop)) {
                    imageViewDesenhoNovoPneu.setImageResource(R.drawable.pneu_direcional)
                } else if (text == getString(R.string.tracionado_drop)) {
                    imageViewDesenhoNovoPneu.setImageResource(R.drawable.pneu_tracionado)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Four text fields are checked first through checkFields; the spinner selections and the
        // price are then validated inside onCreatePneuOK.
        buttonCriarPneu.setOnClickListener { view ->
            if (checkFields(view)) {
                onCreatePneuOK()
            } else {
                Toasty.custom(
                        this, getString(R.string.favor_preencher_todos_campos),
                        R.drawable.ic_error_outline_white_24dp,
                        R.color.amareloWarning,
                        Toasty.LENGTH_LONG,
                        true, true
                ).show()

            }
        }
    }

    //    funções de abrir o dialog dos erros de sincronização
    private fun openDialogErrosSync() {
        val dialog = Dialog(this@CriarPneuActivity)
        dialog.setContentView(R.layout.alert_error_sync)
        val adapterErrorRv =
                AdapterErrorList { }
        adapterErrorRv.setDataSet(configsAndModels.listaErrosSync)
        val recyclerViewError = dialog.findViewById<RecyclerView>(R.id.rvErrorSync)
        recyclerViewError.layoutManager =
                LinearLayoutManager(this@CriarPneuActivity, RecyclerView.VERTICAL, false)
        recyclerViewError.adapter = adapterErrorRv
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
    }

    //    função para inicializar o RecyclerView
    private fun initRecyclerView() {
        recyclerView.adapter = adapterRv
        recyclerView.layoutManager =
                LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
    }

//    INICIO FLUXO BOTÃO CRIAR PNEU

    //    função para verificar todos os campos obrigatórios
    private fun checkFields(view: View): Boolean {
        val front = view.parent as ConstraintLayout
        when (view.id) {
            R.id.buttonCapturarHodometroSalvar -> {
                var editTextDOT: EditText = front.findViewById(R.id.editTextDOT)
                var editTextDurabilidade1: EditText = front.findViewById(R.id.editTextDurabilidade1)
                var editTextDurabilidade2: EditText = front.findViewById(R.id.editTextDurabilidade2)
                var editTextDurabilidade3: EditText = front.findViewById(R.id.editTextDurabilidade3)
                return if (
                    editTextDOT.text.isNotEmpty() && editTextDOT.text != null &&
                    editTextDurabilidade1.text.isNotEmpty() && editTextDurabilidade1.text != null &&
                    editTextDurabilidade2.text.isNotEmpty() && editTextDurabilidade2.text != null &&
                    editTextDurabilidade3.text.isNotEmpty() && editTextDurabilidade3.text != null
                ) {
                    true
                } else false
            }
        }
        return true
    }

    //    Function para add 0 até que alcance a quantidade de F's da mascara
    private fun add0Mascara(value: String, mascara: String): String {
        val mascaraT = "F"
        var fRepeatCount = 0
        for (char in mascara) {
            if (char.toString() == mascaraT) {
                fRepeatCount++
            }
        }
        var str = "0".repeat(fRepeatCount)
        if (value.isNotEmpty()) {
            if (value.length < str.length) {
                str = String.format("%0${fRepeatCount}d", value.toInt());
            } else {
                str = value
            }
        }
        return str
    }

    //    function para add a mascara no PlacaPneu.text
    private fun maskEdt(value: String?): String {
        if (mascara.toString().contains("C")) {
            val centro = configsAndModels.listaCentrosPneusEnviar.firstOrNull {
                it.name1 == spinnerCentroManutencao.selectedItem.toString()
            }
            val str = mascara.replace("C", centro?.nrRef.toString())
            val result = add0Mascara(value ?: "", mascara)
            // The replacement looks for all the mask's 'F's as one contiguous run. If the 'F's are
            // split, for example "FF-FF", the run is not found and the 'F's stay in the result.
            val masterFTxt = "F".repeat(mascara.count { it == 'F' })
            return str.replace(masterFTxt, result)
        } else {
            val result = add0Mascara(value ?: "", mascara)
            val masterFTxt = "F".repeat(mascara.count { it == 'F' })
            return mascara.replace(masterFTxt, result)
        }

    }

    //    add0 function, completa com zeros à esquerda o Inventario e a Denominação
    private fun addLeadingZero(value: String?): String {
        var return_: String = "0000000000"

        if (value != null) {
            return_ = if (value.length < 10) {
                String.format("%010d", value.toInt());
            } else {
                value
            }
        }

        return return_
    }

    //    function para limpar todos os campos
    private fun clearAll() {
        val editTextPlaca = findViewById<EditText>(R.id.editTextHodometroPlaca)
        val editTextHodoDenominacao = findViewById<EditText>(R.id.editTextHodometroNrEquip)
        val editTextHodoCentro = findViewById<EditText>(R.id.editTextHodometroCentro)
        val editTextNrSerie = findViewById<EditText>(R.id.editTextNrSerie)
        val editTextDOT = findViewById<EditText>(R.id.editTextDOT)
        val editTextDurabilidade1 = findViewById<EditText>(R.id.editTextDurabilidade1)
        val editTextDurabilidade2 = findViewById<EditText>(R.id.editTextDurabilidade2)
        val editTextDurabilidade3 = findViewById<EditText>(R.id.editTextDurabilidade3)
        val spinnerTamanhoDimensao: Spinner = findViewById(R.id.spinnerTamanhoDimensao)
        val spinnerAplicacao: Spinner = findViewById(R.id.spinnerAplicacao)
        val spinnerCentroManutencao: Spinner = findViewById(R.id.spinnerCentro)
        val spinnerTipoRecapagem: Spinner = findViewById(R.id.spinnerTipoRecapagem)
        val spinnerEstrutura: Spinner = findViewById(R.id.spinnerEstrutura)
        val spinnerDesenho: Spinner = findViewById(R.id.spinnerDesenho)
        val spinnerFabricante: Spinner = findViewById(R.id.spinnerFabricante)
        val spinnerTipoVeiculo: Spinner = findViewById(R.id.spinnerTipoVeiculo)
        val textViewIdPneu = findViewById<TextView>(R.id.textViewIdPneu1)

        // The ID field is cleared first, which fires the text watcher. The denomination and
        // inventory fields are cleared after it, so they end up empty whatever the watcher wrote.
        editTextPlaca.setText("")
        editTextHodoDenominacao.setText("")
        editTextHodoCentro.setText("")
        editTextNrSerie.setText("")
        editTextDOT.setText("")
        editTextDurabilidade1.setText("")
        editTextDurabilidade2.setText("")
        editTextDurabilidade3.setText("")
        // Every spinner returns to position 0. For the center spinner, that position is the
        // placeholder, or the single preselected center when only one exists.
        spinnerTamanhoDimensao.setSelection(0)
        spinnerAplicacao.setSelection(0)
        spinnerTipoRecapagem.setSelection(0)
        spinnerEstrutura.setSelection(0)
        spinnerDesenho.setSelection(0)
        spinnerFabricante.setSelection(0)
        spinnerTipoVeiculo.setSelection(0)
        spinnerCentroManutencao.setSelection(0)
        spinnerSulcoPneu.setSelection(0)
        editTextPlaca.requestFocus()
        // Clearing the ID fired the watcher, which set this label to the all-zero mask. Blanking
        // the label last leaves it empty.
        runOnUiThread {
            textViewIdPneu.text = ""
        }
    }

    //    Function para criar objeto do tipo cadastroPneu
    private fun onCreatePneuOK() {
        val editTextPlaca = findViewById<EditText>(R.id.editTextHodometroPlaca)
        val editTextHodoDenominacao = findViewById<EditText>(R.id.editTextHodometroNrEquip)
        val editTextHodoNrInventario = findViewById<EditText>(R.id.editTextHodometroCentro)
        val editTextNrserie = findViewById<EditText>(R.id.editTextNrSerie)
        val editTextDOT = findViewById<EditText>(R.id.editTextDOT)
        val editTextDurabilidade1 = findViewById<EditText>(R.id.editTextDurabilidade1)
        val editTextDurabilidade2 = findViewById<EditText>(R.id.editTextDurabilidade2)
        val editTextDurabilidade3 = findViewById<EditText>(R.id.editTextDurabilidade3)
        val spinnerCentroManutencao: Spinner = findViewById(R.id.spinnerCentro)
        val editTextSulcoPneu = findViewById<EditText>(R.id.editTextSulcoPneu)
        val spinnerTamanhoDimensao: Spinner = findViewById(R.id.spinnerTamanhoDimensao)
        val spinnerAplicacao: Spinner = findViewById(R.id.spinnerAplicacao)
        val spinnerTipoRecapagem: Spinner = findViewById(R.id.spinnerTipoRecapagem)
        val spinnerEstrutura: Spinner = findViewById(R.id.spinnerEstrutura)
        val spinnerDesenho: Spinner = findViewById(R.id.spinnerDesenho)
        val spinnerFabricante: Spinner = findViewById(R.id.spinnerFabricante)
        val pneu = CadastroPneu()

        // licenseNum and equnr both hold the same masked identifier. It is recomputed here, so the
        // center selected at save time is used even if the label was built earlier.
        pneu.licenseNum = maskEdt(editTextPlaca.text.toString())
        pneu.equnr = maskEdt(editTextPlaca.text.toString())
        pneu.shtxt = editTextHodoDenominacao.text.toString()
        pneu.invnr = editTextHodoNrInventario.text.toString()
        pneu.serge = editTextNrserie.text.toString()
        pneu.durabilidade01 = editTextDurabilidade1.text.toString()
        pneu.durabilidade02 = editTextDurabilidade2.text.toString()
        pneu.durabilidade03 = editTextDurabilidade3.text.toString()
        pneu.dot = editTextDOT.text.toString()
        // Only the directional option maps to "D". Every other text, the placeholder included,
        // maps to "T", but the placeholder is rejected by the check further down.
        if (spinnerDesenho.selectedItem == getString(R.string.direcional_drop)) {
            pneu.desenhoPneu = "D"
        } else {
            pneu.desenhoPneu = "T"
        }

        // Each required spinner is checked in turn with the same toast. The method returns at the
        // first one left at position 0, so no CadastroPneu is recorded.
        if (spinnerSulcoPneu.selectedItemPosition == 0) {
            Toasty.custom(
                    this,
                    getString(R.string.selecione_especicicacoes_pneu),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true, true
            ).show()
            return

        }

        if (spinnerFabricante.selectedItemPosition == 0) {
            Toasty.custom(
                    this,
                    getString(R.string.selecione_especicicacoes_pneu),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true, true
            ).show()
            return

        }

        if (spinnerAplicacao.selectedItemPosition == 0) {
            Toasty.custom(
                    this,
                    getString(R.string.selecione_especicicacoes_pneu),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true, true
            ).show()
            return

        }

        if (spinnerTamanhoDimensao.selectedItemPosition == 0) {
            Toasty.custom(
                    this,
                    getString(R.string.selecione_especicicacoes_pneu),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true, true
            ).show()
            return

        }

        if (spinnerTipoRecapagem.selectedItemPosition == 0) {
            Toasty.custom(
                    this,
                    getString(R.string.selecione_especicicacoes_pneu),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true, true
            ).show()
            return

        }
        if (spinnerEstrutura.selectedItemPosition == 0) {
            Toasty.custom(
                    this,
                    getString(R.string.selecione_especicicacoes_pneu),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true, true
            ).show()
            return

        }
        if (spinnerTipoVeiculo.selectedItemPosition == 0) {
            Toasty.custom(
                    this,
                    getString(R.string.selecione_especicicacoes_pneu),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true, true
            ).show()
            return

        }
        if (spinnerDesenho.selectedItemPosition == 0) {
            Toasty.custom(
                    this,
                    getString(R.string.selecione_especicicacoes_pneu),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true, true
            ).show()
            return

        }
        // Position 0 is accepted only when exactly one center exists, because then it is the real
        // center and no placeholder was inserted in onResume.
        if (spinnerCentroManutencao.selectedItemPosition == 0) {
            if (configsAndModels.listaCentrosPneusEnviar.size != 1) {
                Toasty.custom(
                        this,
                        getString(R.string.selecione_especicicacoes_pneu),
                        R.drawable.ic_error_outline_white_24dp,
                        R.color.amareloWarning,
                        Toasty.LENGTH_LONG,
                        true, true
                ).show()
                return

            }

        }
        // This loop and the lookups below match by substring, not equality. Each item whose
        // description contains the selected text overwrites the field, so the last match in list
        // order wins when one description is contained in another.
        for (item in configsAndModels.listaAplicacaoPneu!!) {
            if (item.descAplicacao.toString()
                            .contains(spinnerAplicacao.selectedItem.toString())
            ) {
                pneu.idAplicacao = item.idAplicacao
            }
        }
        for (item in configsAndModels.listaDimensaoPneu!!) {
            if (item.descAplicacao.toString().contains(spinnerTamanhoDimensao.selectedItem.toString())
            ) {
                pneu.idDimensao = item.idDimensao
            }
        }
        for (item in configsAndModels.listaTipoRecapagem!!) {
            if (item.descTrecap.toString()
                            .contains(spinnerTipoRecapagem.selectedItem.toString())
            ) {
                pneu.idTrecap = item.idTrecap
            }
        }
        // The chosen center sets both swerk and iwerk from the same list entry.
        for (item in configsAndModels.listaCentrosPneusEnviar!!) {
            if (item.name1.toString().contains(spinnerCentroManutencao.selectedItem.toString())
            ) {
                pneu.swerk = item.swerk
                pneu.iwerk = item.iwerk
            }
        }
        for (item in configsAndModels.listaEstruturaPneu!!) {
            if (item.descEstrutra.toString()
                            .contains(spinnerEstrutura.selectedItem.toString())
            ) {
                pneu.idEstrutura = item.idEstrutura
            }
        }
        // The vehicle type matches when the label contains "(eqart)", the suffix added in
        // onResume. The same code is stored as both eqart and fleetCat.
        for (item in configsAndModels.listaTipoVeiculo) {
            if (spinnerTipoVeiculo!!.selectedItem.toString()
                            .contains("(${item.eqart})")
            ) {
                Log.d("Tipo", item.eqart.toString())
                pneu.eqart = item.eqart
                pneu.fleetCat = item.eqart
            }
        }
        for (item in configsAndModels.listaFabicantesPneu!!) {
            if (item.descMarca.toString()
                            .contains(spinnerFabricante.selectedItem.toString())
            ) {
                pneu.herst = item.marca
            }
        }

        pneu.sulcoPneuNovo = spinnerSulcoPneu.selectedItem.toString()
        // A price field that is empty or not a plain decimal stops the creation with a warning.
        val price = editTextValorPneu.text.toString().toBigDecimalOrNull()
        if (price == null) {
            Toasty.custom(
                    this, getString(R.string.favor_preencher_todos_campos),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true, true
            ).show()
            return
        }
        pneu.answt = price

        // A duplicate is judged by equnr alone, against the tires already created in this
        // session's list.
        if (verificaPneusCriados(pneu)) {
            Toasty.custom(
                    applicationContext, getString(R.string.pneu_ja_cadastrado),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toasty.LENGTH_LONG,
                    true, true
            ).show()
        } else {
            // Added to the in-memory list that verificaPneusCriados and the log dialog read, then
            // handed to cadastrarPneu.
            configsAndModels.listaPneusCriados.add(pneu)
            configsAndModels.cadastrarPneu(pneu)
            Toasty.success(
                    applicationContext,
                    getString(R.string.tires_toast) + " " + pneu.licenseNum + " " + getString(R.string.criado_toast) + ".",
                    Toast.LENGTH_LONG
            ).show()
        }
        // clearAll runs after both the duplicate warning and a successful save, so a rejected
        // duplicate also empties the form.
        clearAll()
        verificaListaPneus()
    }

    /**
     * Scans the whole list without stopping early and returns true if any created tire has the
     * same equnr.
     */
    private fun verificaPneusCriados(model: CadastroPneu): Boolean {
        var result = false
        configsAndModels.listaPneusCriados.forEach {
            if (it.equnr == model.equnr) {
                result = true
            }
        }
        return result
    }

    /**
     * Returns true only when an active network exists and reports itself connected. It returns
     * false when there is no active network.
     */
    fun isConnected(context: Context): Boolean {
        val conectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @SuppressLint("MissingPermission") val activeNetwork = conectivityManager.activeNetworkInfo
        return (activeNetwork != null && activeNetwork.isConnected)
    }

    /**
     * Asks for confirmation before deleting. The positive button calls deletarPneuCadatro and then
     * removes the same object from listaPneusCriados, matched by equals. The negative button only
     * lets the dialog close.
     */
    private fun dialogDeletePneu(model: CadastroPneu) {
        val builder = AlertDialog.Builder(this@CriarPneuActivity)
        builder.setTitle(getString(R.string.apagar_pneu_dialog))
        builder.setPositiveButton(getString(R.string.apagarPneu_dialog), { dialog, which ->
            configsAndModels.deletarPneuCadatro(model)
            configsAndModels.listaPneusCriados.remove(model)
            verificaListaPneus()
        })
        builder.setNegativeButton(getString(R.string.cancelar_pneu_dialog), { dialog, which ->

        })
        builder.create()
        builder.show()
    }

//    FIM FLUXO BOTÃO CRIAR PNEU

    //Função para logout Inativo com 10min sem apertar nada
    fun logoutInative() {
        logoutHandler.removeCallbacks(logoutRunnable)
        logoutHandler.postDelayed(logoutRunnable, 600000)
    }

    /**
     * Every touch or key event on this activity restarts the ten-minute countdown.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        logoutInative()
    }

    /**
     * Drops the pending countdown so the exit dialog is not posted for a destroyed activity.
     */
    override fun onDestroy() {
        logoutHandler.removeCallbacks(logoutRunnable)
        super.onDestroy()
    }

    //    Dialog para verificar os dados a sincronizar localmente
    private fun openDialogLogsModel() {
        val listaLog: MutableList<SyncModel> = mutableListOf()
        configsAndModels.listaHodomCapturados.forEach {
            listaLog.add(
                    SyncModel.Hodom(
                            it.licenseNum, it.hodoultmedAntigo,
                            it.hodoultmed.toString()
                    )
            )
        }

        configsAndModels.listaVeiculosMovimentados.forEach {
            listaLog.add(
                    SyncModel.VeicMov(
                            it.licenseNum, it.hodoultmed
                            .toString()
                    )
            )
        }

        // Each created tire shows its dimension, manufacturer and vehicle type descriptions,
        // looked up by id. Every lookup uses !!, so a tire whose id has no entry in those lists
        // throws here.
        configsAndModels.listaPneusCriados.forEach {
            listaLog.add(
                    SyncModel.PneuCriado(
                            it.licenseNum.toString(),
                            configsAndModels.listaDimensaoPneu!!.find { item ->
                                item.idDimensao == it.idDimensao
                            }!!.descAplicacao.toString(),
                            configsAndModels.listaFabicantesPneu!!.find { item ->
                                item.marca == it.herst
                            }!!.descMarca.toString(),
                            configsAndModels.listaTipoVeiculo!!.find { item ->
                                item.eqart == it.eqart
                            }!!.eartx.toString()
                    )
            )
        }

        configsAndModels.listaPneusRebidos.forEach {
            listaLog.add(SyncModel.PneuRecebido(it.equnr.toString(), it.estat.toString()))
        }
        configsAndModels.listaPneusDefinidoStatus.forEach {
            listaLog.add(
                    SyncModel.PneuDefinirStatus(
                            it.equnr.toString(),
                            it.estatAval.toString()
                    )
            )
        }
        configsAndModels.listaPneusEnviados.forEach {
            listaLog.add(SyncModel.PneuEnviar(it.equnr.toString(), it.estat.toString()))
        }

        configsAndModels.listaOrdensCriadas.forEach {
            listaLog.add(
                    SyncModel.OrdemManutencao(
                            it.equnr.toString(),
                            it.auart.toString(),
                            it.obs.toString()
                    )
            )
        }

        Log.d("D", listaLog.toString())
        val dialog = Dialog(this@CriarPneuActivity)
        dialog.setContentView(R.layout.dialog_syncs_log)
        val displayMetrics = DisplayMetrics()
        // The dialog width is the screen width minus 8 dp on each side. At 1080 px wide and
        // density 2.625, 8 dp is 21 px, so the width is 1080 − 42 = 1038 px.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width: Int = displayMetrics.widthPixels
        val sideMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, this.resources.displayMetrics
        ).toInt()
        dialog.window?.setLayout(width - sideMargin * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        val recyclerViewError = dialog.findViewById<RecyclerView>(R.id.rvErrorSync)
        val adapterErrorRv = AdapterLogsModel()
        adapterErrorRv.setDataSet(listaLog)
        recyclerViewError.layoutManager =
                LinearLayoutManager(this@CriarPneuActivity, RecyclerView.VERTICAL, false)
        recyclerViewError.adapter = adapterErrorRv
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
    }

    //Dialog EXIT Login Inativo
    private fun openDialogExit() {
        val dialog = Dialog(this@CriarPneuActivity)
        dialog.setContentView(R.layout.dialog_inative_login)
        val btnLogin: Button = dialog.findViewById(R.id.buttonDialogLoginEntrar)
        btnLogin.setOnClickListener {
            val myIntent = Intent(applicationContext, MainActivity::class.java)
            // The !! throws if no offline data provider is set.
            val offlineStore =
                    configsAndModels.myOfflineDataProvider!!
            offlineStore.close()
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            dialog.dismiss()
            startActivity(myIntent)
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
        )
        dialog.create()
        dialog.show()
    }

    //Dialog Sincronizando ao sair da tela
    private fun openDialogExit(intentTo: Intent) {
        val dialog = Dialog(this@CriarPneuActivity)
        dialog.setContentView(R.layout.dialog_exit_criar_pneu)
        val btnSync: Button = dialog.findViewById(R.id.btn_sync_now)
        btnSync.setOnClickListener {
            if (isConnected(applicationContext)) {
                intent = Intent(applicationContext, SyncLoadActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent!!.putExtra("intent", "menu")
                startActivity(intent)
            } else {
                Toasty.custom(
                        this, getString(R.string.toast_verifique_internet),
                        R.drawable.ic_error_outline_white_24dp,
                        R.color.amareloWarning,
                        Toasty.LENGTH_LONG,
                        true, true
                ).show()
            }
        }
        val btnCancelar: Button = dialog.findViewById(R.id.btn_cancelar_sync)
        btnCancelar.setOnClickListener {
            configsAndModels.processBath()
            startActivity(intentTo)
        }
        dialog.create()
        dialog.show()
    }

    /**
     * Each entry follows the same pattern. When the adapter reports items, it builds a NEW_TASK
     * intent with an "intent" extra naming the destination and routes it through openDialogExit.
     * Otherwise it starts the destination directly. Unknown items fall back to
     * onOptionsItemSelected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var rv = true
        when (item.itemId) {
            R.id.hodometro_menu -> {
                if (adapterRv!!.getItemCount() > 0) {
                    intent = Intent(
                            applicationContext,
                            CapturaHodometroActivity::class.java
                    )
                    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent!!.putExtra("intent", "hodo")
                    openDialogExit(intent!!)
                } else {
                    startActivity(
                            Intent(
                                    applicationContext,
                                    CapturaHodometroActivity::class.java
                            )
                    )
                }
            }

            R.id.receber_pneus -> {
                if (adapterRv!!.getItemCount() > 0) {
                    intent = Intent(applicationContext, RecebimentoPneusActivity::class.java)
                    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent!!.putExtra("intent", "receberPneus")
                    openDialogExit(intent!!)
                } else {
                    startActivity(
                            Intent(
                                    applicationContext,
                                    RecebimentoPneusActivity::class.java
                            )
                    )
                }
            }

            R.id.movimentacao_menu -> {
                if (adapterRv!!.getItemCount() > 0) {
                    intent = Intent(applicationContext, SelecaoVeiculoActivity::class.java)
                    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent!!.putExtra("intent", "menu")
                    openDialogExit(intent!!)
                } else {
                    startActivity(
                            Intent(
                                    applicationContext,
                                    SelecaoVeiculoActivity::class.java
                            )
                    )
                }
            }

            R.id.envio_pneus -> {
                if (adapterRv!!.getItemCount() > 0) {
                    intent = Intent(applicationContext, EnvioPneusActivity::class.java)
                    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent!!.putExtra("intent", "enviarPneus")
                    openDialogExit(intent!!)
                } else {
                    startActivity(Intent(applicationContext, EnvioPneusActivity::class.java))
                }
            }

            R.id.criarPneu_menu -> {
                if (adapterRv!!.getItemCount() > 0) {
                    intent = Intent(applicationContext, SelecaoVeiculoActivity::class.java)
                    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent!!.putExtra("intent", "criar")
                    openDialogExit(intent!!)
                } else {
                    startActivity(
                            Intent(
                                    applicationContext,
                                    CriarPneuActivity::class.java
                            )
                    )
                }

            }

            R.id.consulta_menu -> {
                if (adapterRv!!.getItemCount() > 0) {
                    intent = Intent(applicationContext, ConsultaPneuActivity::class.java)
                    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent!!.putExtra("intent", "consultaPneus")
                    openDialogExit(intent!!)
                } else {
                    startActivity(Intent(applicationContext, ConsultaPneuActivity::class.java))
                }
            }

            R.id.lista_config -> {
                if (adapterRv!!.getItemCount() > 0) {
                    intent = Intent(applicationContext, ConsultaPneuActivity::class.java)
                    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent!!.putExtra("intent", "consultaPneus")
                    openDialogExit(intent!!)
                } else {
                    startActivity(
                            Intent(
                                    applicationContext,
                                    ConfigurationViewActivity::class.java
                            )
                    )
                }
            }

            R.id.definir_status_pneus -> {
                if (adapterRv!!.getItemCount() > 0) {
                    intent = Intent(
                            applicationContext,
                            DefinirStatusPneusActitivty::class.java
                    )
                    intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent!!.putExtra("intent", "definirStatusPneus")
                    openDialogExit(intent!!)
                } else {
                    startActivity(
                            Intent(
                                    applicationContext,
                                    DefinirStatusPneusActitivty::class.java
                            )
                    )
                }

            }
            // Logging out always goes through the confirmation dialog, whatever the adapter count.
            R.id.sair -> {
                openDialogLogoutApp()
            }
            else -> {

                rv = super.onOptionsItemSelected(item)
            }
        }
        return rv
    }

    /**
     * Overriding without calling super leaves the back key with no effect, so this screen is left
     * only through the drawer, the dialogs or the sync button.
     */
    override fun onBackPressed() {
    }

    private fun verificaListaPneus() {}


}
