/*
 * Lists the pneus waiting to be sent, taken from the shared ConfigsAndModels application object,
 * and lets the user narrow them by a typed or spoken query and by a status spinner. sendPneus
 * gathers the shown items whose equnr is in the adapter's listaIds and opens openDialogGerarLote.
 * That dialog fills each PneusEnviar with fornecedor, nota fiscal, banda de rodagem and, for
 * sucata, destino and up to three causas, then passes each one to updatePneuEnviar, removes it
 * from the adapter and calls applyChangesForBath once at the end. A main-looper Handler runs a
 * ten-minute inactivity timer that restarts on every user interaction and is cleared in onDestroy.
 * The toolbar also has a log dialog built from the ConfigsAndModels lists, a sync-error badge and
 * a sync button that opens SyncLoadActivity only while a network is connected.
 */
package com.calvotra.ui

import android.app.Activity
import android.app.AlertDialog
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
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.adapter.AdapterEnvioPneus
import com.calvotra.adapter.AdapterErrorList
import com.calvotra.adapter.AdapterLogsModel
import com.calvotra.databinding.ActivityEnvioPneusBinding
import com.calvotra.model.ConfigsAndModels
import com.calvotra.model.SyncModel
import com.calvotra.sap.proxys.Causa
import com.calvotra.sap.proxys.PneusEnviar
import com.google.android.material.navigation.NavigationView
import com.sap.cloud.mobile.flowv2.core.Flow
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.ext.FlowStateListener
import com.sap.cloud.mobile.flowv2.model.FlowType

import es.dmoral.toasty.Toasty

import java.util.Locale

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Implements OnNavigationItemSelectedListener so that every drawer entry is handled in
 * onNavigationItemSelected; onBackPressed is overridden empty, so the back key does nothing on
 * this screen.
 */
class EnvioPneusActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned first thing in onCreate; because it is lateinit, any use before that throws.
     */
    private lateinit var binding: ActivityEnvioPneusBinding
    /**
     * Application-wide state read and written by this screen: the pneu lists, lookup tables, sync
     * errors and user data all come from here, so edits made through it outlive this activity.
     */
    private lateinit var configsAndModels: ConfigsAndModels

    /**
     * One adapter instance is reused by every initRv call, so search and status filtering swap its
     * data set instead of creating a new adapter.
     */
    val adapterRv = AdapterEnvioPneus {

    }
    private var pneusLiveData = MutableLiveData<List<PneusEnviar>>()
    /**
     * Bound to the main looper so the inactivity callback runs on the UI thread, where it can show
     * a Dialog.
     */
    private val inativeHandler = Handler(Looper.getMainLooper())

    /**
     * Status codes compared with PneusEnviar.estat; initRv maps them to indexes 0 to 3 of
     * R.array.statusPneu, and the status spinner maps those display texts back to these codes.
     */
    val ENVIAR_RECAPAGEM = "E0003"
    val ENVIAR_SUCATA = "E0005"
    val ENVIAR_CONSERTO = "E0007"
    val DISPONIVEL_USO = "E0002"



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEnvioPneusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws ClassCastException unless the application class is ConfigsAndModels; it
        // has to run before the drawer setup below reads isUserSupervisor.
        configsAndModels = applicationContext as ConfigsAndModels

        val toolbar = findViewById<View>(R.id.toolbar_main) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = resources.getString(R.string.envio_pneus)
        val drawer = findViewById<View>(R.id.drawerLayoutCriarPenu) as DrawerLayout
        val navigationView = findViewById<View>(R.id.nav_item_envio_pneus) as NavigationView
        val headerView = navigationView.getHeaderView(0)
        val linearLayoutMecanicoMenu: LinearLayout = headerView.findViewById(R.id.lvMecanicoMenu)
        val linearLayoutSupervisorMenu: LinearLayout = headerView.findViewById(R.id.lvSupervisorMenu)
        // The mecânico header starts hidden and is shown again only in the non-supervisor branch.
        linearLayoutMecanicoMenu.visibility = View.GONE
        val nav_menu = navigationView.menu
        if (configsAndModels.isUserSupervisor) {
            linearLayoutMecanicoMenu.visibility = View.GONE
            linearLayoutSupervisorMenu.visibility = View.VISIBLE
        } else {
            // Non-supervisors get the mecânico header and lose the four supervisor menu entries,
            // including the one that opens this screen.
            linearLayoutMecanicoMenu.visibility = View.VISIBLE
            linearLayoutSupervisorMenu.visibility = View.GONE
            nav_menu.findItem(R.id.criarPneu_menu).isVisible = false
            nav_menu.findItem(R.id.definir_status_pneus).isVisible = false
            nav_menu.findItem(R.id.envio_pneus).isVisible = false
            nav_menu.findItem(R.id.receber_pneus).isVisible = false
        }
        val email: TextView = headerView.findViewById(R.id.email_user_drawer)
        email.text = configsAndModels.nameUsuario
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, changingConfigurations, changingConfigurations)
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)

        // Shows the full list first; initRv also builds the status spinner from the statuses
        // present in it.
        initRv(configsAndModels.listaPneusAEnviar)
        // Starts the first inactivity countdown; onUserInteraction restarts it after that.
        logoutInative()


        val btnLogs = findViewById<ImageButton>(R.id.btnLog)
        btnLogs.setOnClickListener { openDialogLogsModel() }

        binding.btnEnviarPneus.setOnClickListener { sendPneus() }

        configSearch()
    }

    private fun configSearch()
    {
        // Fires on every keystroke; the query is lowercased with the default locale, as
        // onFilterChanged does to equnr and invnr, so matching ignores case.
        binding.searchEditText.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val searchQuery = text.toString().lowercase(Locale.getDefault())
                filterWithQuery(searchQuery)
                toggleImageView(searchQuery)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.voiceSearchQuery.setOnClickListener {
            // start speech recognition
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            startActivityForResult(intent, SPEECH_REQUEST_CODE)
        }
        binding.clearSearchQuery.setOnClickListener {
            // Setting empty text fires onTextChanged, which restores the full list and swaps the
            // icons back.
            binding.searchEditText.setText("")
        }
    }

    private fun filterWithQuery(query: String) {
        if (query.isNotEmpty()) {
            val filteredList = onFilterChanged(query)
            // toMutableList makes a copy, so the status spinner built by initRv filters this copy
            // and not the shared list.
            initRv(filteredList.toMutableList())
        } else if (query.isEmpty()) {
            initRv(configsAndModels.listaPneusAEnviar)
        }
    }

    /**
     * Substring match on equnr first, then on invnr; the else-if means a pneu matching both is
     * added only once. Both fields are asserted non-null, so every item in listaPneusAEnviar must
     * have them set or this throws. filterQuery arrives already lowercased.
     */
    private fun onFilterChanged(filterQuery: String): List<PneusEnviar> {
        val filteredList : MutableList<PneusEnviar> = ArrayList()
        for (pneus in configsAndModels.listaPneusAEnviar) {
            if (pneus.equnr!!.lowercase(Locale.getDefault()).contains(filterQuery)) {
                filteredList.add(pneus)
            } else if (pneus.invnr!!.lowercase(Locale.getDefault()).contains(filterQuery)) {
                filteredList.add(pneus)
            }
        }
        return filteredList
    }

    /**
     * Keeps exactly one of the clear and microphone buttons visible: clear while there is text,
     * microphone while the box is empty.
     */
    private fun toggleImageView(s: String) {
        if (s.isNotEmpty()) {
            binding.clearSearchQuery.visibility = View.VISIBLE
            binding.voiceSearchQuery.visibility = View.INVISIBLE
        } else if (s.isEmpty()) {
            binding.clearSearchQuery.visibility = View.INVISIBLE
            binding.voiceSearchQuery.visibility = View.VISIBLE
        }
    }

    /**
     * Flattens the ConfigsAndModels history lists into one SyncModel list in a fixed order:
     * hodômetros, veículos movimentados, pneus criados, recebidos, status definido, enviados, then
     * ordens, and shows it in a cancelable dialog.
     */
    private fun openDialogLogsModel() {
        val listLog = mutableListOf<SyncModel>()


        configsAndModels.listaHodomCapturados.forEach {
            listLog.add(SyncModel.Hodom(it.licenseNum,it.hodoultmedAntigo,"${it.hodoultmed}"))
        }
        configsAndModels.listaVeiculosMovimentados.forEach {
            listLog.add(SyncModel.VeicMov(it.licenseNum,"${it.hodoultmed}"))
        }
        configsAndModels.listaPneusCriados.forEach {
            // Created pneus show descriptions looked up by id. The !! on the three lookup tables
            // and on each result means every created pneu must have a matching dimensão,
            // fabricante and tipo entry, or opening the log throws.
            val nameDimensao =  configsAndModels.listaDimensaoPneu!!.firstOrNull { x -> x.idDimensao == it.idDimensao }
            val nameFabricante =  configsAndModels.listaFabicantesPneu!!.firstOrNull { x -> x.marca == it.herst }
            val nameMarca =  configsAndModels.listaTipoVeiculo!!.firstOrNull { x -> x.eqart == it.eqart }
            listLog.add(SyncModel.PneuCriado("${it.licenseNum}", "${nameDimensao!!.descAplicacao}","${nameFabricante!!.descMarca}","${nameMarca!!.eartx}"))
        }
        configsAndModels.listaPneusRebidos.forEach {
            listLog.add(SyncModel.PneuRecebido("${it.equnr}", "${it.estat}"))
        }
        configsAndModels.listaPneusDefinidoStatus.forEach {
            listLog.add(SyncModel.PneuDefinirStatus("${it.equnr}","${it.estatAval}"))
        }
        configsAndModels.listaPneusEnviados.forEach {
            listLog.add(SyncModel.PneuEnviar("${it.equnr}", "${it.estat}"))
        }
        configsAndModels.listaOrdensCriadas.forEach {
            listLog.add(SyncModel.OrdemManutencao("${it.equnr}", "${it.auart}", "${it.obs}"))
        }

        Log.d("D", "${listLog}")
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_syncs_log)

        //Pegando o tamanho da tela do aplicativo (device)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The dialog is the screen width minus 8dp on each side; for example, 1080 px at density
        // 2.625 gives marginSide 21 and a width of 1038 px.
        val widthPixels = displayMetrics.widthPixels
        //Pegando o valor que sera utilizado na margem da esquerda e da direita do layout
        val marginSide = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8F,
            resources.displayMetrics
        ).toInt()


        //Atribuindo o valor do layout
        dialog.window?.setLayout(
            widthPixels - (marginSide * 2),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val rvErrorSync = dialog.findViewById<RecyclerView>(R.id.rvErrorSync)

        // This adapter only displays the SyncModel list built above and takes no click callback.
        val adapterErrorList = AdapterLogsModel()
        adapterErrorList.setDataSet(listLog)

        rvErrorSync.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvErrorSync.adapter = adapterErrorList


        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
    }

    /**
     * postDelayed does not replace an earlier post, so callers that reschedule must first clear
     * the handler, as onUserInteraction does, to keep a single countdown.
     */
    fun logoutInative() {
        // 600000 ms is 10 minutes. The timer is scheduled from onCreate and again on each user
        // interaction, and fires even if the screen is no longer in front.
        inativeHandler.postDelayed({
            openDialogExit()
        }, 600000) //10Min
    }

    /**
     * The dialog cannot be cancelled, so the button is the only way out: it closes the offline
     * data provider, which must be non-null, and restarts MainActivity in a fresh task.
     */
    private fun openDialogExit() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_inative_login)

        val confirmation = dialog.findViewById<Button>(R.id.buttonDialogLoginEntrar)
        confirmation.setOnClickListener {
            val intent = Intent(applicationContext, MainActivity::class.java)
            val odp = configsAndModels.myOfflineDataProvider
            odp!!.close()
            // NEW_TASK together with CLEAR_TASK clears the existing back stack, so this activity
            // and every screen under it are finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            dialog.dismiss()
            startActivity(intent)
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.create()
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the error badge and the sync button listener are set up again
        // each time the screen comes back to the front.
        configErrorView()
        configBtnSync()
    }

    override fun onDestroy() {
        // Drops any pending inactivity callback so the exit dialog is not opened for a destroyed
        // activity.
        inativeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Called for every touch, key or trackball event; clearing and then posting again gives a
     * sliding ten-minute window measured from the last interaction.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        inativeHandler.removeCallbacksAndMessages(null)
        logoutInative()
    }

    /**
     * Mostra o número de erros de sincronização no card do TextView
     * e configura o ImageButton que abre a lista desses erros
     */
    private fun configErrorView() {
        val btnErroSync = findViewById<ImageButton>(R.id.btnAlert)
        val cvErros = findViewById<CardView>(R.id.cvErrosSync)
        val tvCountErrosSync = findViewById<TextView>(R.id.tvCountErrosSync)
        // INVISIBLE rather than GONE keeps the card's space in the toolbar layout when there are
        // no errors.
        if (configsAndModels.listaErrosSync.size > 0) {
            cvErros.visibility = View.VISIBLE
            tvCountErrosSync.text = "${configsAndModels.listaErrosSync.size}"
        } else {
            cvErros.visibility = View.INVISIBLE
        }

        btnErroSync.setOnClickListener {
            // The count is read again at click time, not taken from the value shown at resume.
            if (configsAndModels.listaErrosSync.size > 0) {
                openDialogErrosSync()
            } else {
                Toasty.custom(
                    this,
                    getString(R.string.toast_nao_erros),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toast.LENGTH_LONG,
                    true,
                    true
                )
                    .show()
            }
        }
    }

    /***
     * Configura o botão de sincronização: com conexão abre a tela de sync,
     * sem conexão mostra um aviso
     */
    private fun configBtnSync() {
        val btnSync = findViewById<ImageButton>(R.id.btnSync)

        btnSync.setOnClickListener {
            if (isConnected(applicationContext)) {
                // This assigns the activity's own intent property, not a local variable, so
                // getIntent() returns this new intent from then on.
                intent = Intent(applicationContext, SyncLoadActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("intent", "enviarPneus")
                startActivity(intent)
            } else {
                Toasty.custom(
                    this,
                    getString(R.string.toast_verifique_internet),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toast.LENGTH_LONG,
                    true,
                    true
                )
                    .show()
            }
        }
    }

    /**
     * Returns true only when there is an active network and it reports itself connected; a null
     * active network counts as offline.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Abre o dialog de envio do lote com fornecedor, nota fiscal, banda de rodagem
     * e, para sucata, destino e causas de desativação
     *
     * @param sucata
     * @param pneus
     */
    private fun openDialogGerarLote(sucata: Boolean, pneus: List<PneusEnviar>) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_envio_pneus)

        // Picks the pneus whose estat equals the ENVIAR_RECAPAGEM value; when there are any, the
        // banda de rodagem section is shown and btnSend reads it.
        val filter = pneus.filter{x -> x.estat == "E0003"}

        val hasRecapagem = filter.isNotEmpty()
        val layoutBandaRodagem = dialog.findViewById<LinearLayout>(R.id.ll_banda_rodagem)
        layoutBandaRodagem.visibility = if (hasRecapagem) View.VISIBLE else View.GONE

        // Copies the window's current attributes before widening them, so only the width and
        // height change.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = layoutParams

        val layoutSucata = dialog.findViewById<LinearLayout>(R.id.linear_layout_sucata)

        // sucata comes from sendPneus and is true when any pneu in the lote has the ENVIAR_SUCATA
        // value; only then are destino and causas shown.
        if (sucata) {
            layoutSucata.visibility = View.VISIBLE
        } else {
            layoutSucata.visibility = View.GONE
        }

        val btnSend = dialog.findViewById<Button>(R.id.buttonDialogSalvar)
        val buttonDialogCancel = dialog.findViewById<Button>(R.id.buttonDialogCancel)
        val spinnerFornecedor = dialog.findViewById<Spinner>(R.id.input_num_fornecedor)

        // Entries read "lifnr - name1" in the order of listaForncedoresPneusEnviar, so the spinner
        // position indexes that list directly when sending.
        val aux = mutableListOf<String>()
        for (fornecedor in configsAndModels.listaForncedoresPneusEnviar) {
            aux.add("${fornecedor.lifnr} - ${fornecedor.name1}")
        }
        spinnerFornecedor.adapter =
            ArrayAdapter(
                this,
                android.R.layout.simple_dropdown_item_1line,
                aux
            )
        if (layoutBandaRodagem != null) {
            val listBandaRodagem = mutableListOf<String>()
            // "Selecione" takes position 0, which btnSend treats as no choice. Later entries are
            // "idBandrol - descBandrol", and the id is the text before " - ", so "12 - Lisa"
            // yields "12".
            listBandaRodagem.add("Selecione")
            for (bandaRodagem in configsAndModels.listaBandaRodagem) {
                listBandaRodagem.add("${bandaRodagem.idBandrol} - ${bandaRodagem.descBandrol}")
            }
            val adapterBandaRodagem = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, listBandaRodagem)
            dialog.findViewById<Spinner>(R.id.spinner_banda_rodagem).adapter = adapterBandaRodagem
        }
        val nfEnvio = dialog.findViewById<EditText>(R.id.input_nf_envio)

        // Destino names keep the order of listaDestinosPneusEnviar, so btnSend uses the spinner
        // position as an index into that list.
        val listaDestinosPneusEnviar = configsAndModels.listaDestinosPneusEnviar
        val destinoNomes = listaDestinosPneusEnviar.map { it.descDestino }
        val adapterDestino = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, destinoNomes)
        val spinnerDestino = dialog.findViewById<Spinner>(R.id.spinner_destino_pneu)
        spinnerDestino.adapter = adapterDestino

        // Holds the chosen causas in the order they were picked; the first three become idCausa,
        // idCausa1 and idCausa2 on sucata pneus.
        val listCausaSelect = ArrayList<Causa?>()

        val editTextCausaDesativacao = dialog.findViewById<TextView>(R.id.edt_causa_desativacao)

        val listaCausasPneusEnviar = configsAndModels.listaCausasPneusEnviar
        val causaNomes = listaCausasPneusEnviar.map { it.descCausa }.toTypedArray()


        // The text field acts as a button: on focus it gives focus up, clears its text and opens a
        // multi-choice dialog whose checks are rebuilt from listCausaSelect, and each toggle
        // updates both the list and the text.
        editTextCausaDesativacao.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editTextCausaDesativacao.clearFocus()
                editTextCausaDesativacao.text = ""

                // Every box starts unchecked, then the loop below checks those whose causa is
                // already in listCausaSelect.
                val checkedItems = BooleanArray(causaNomes.size) { false }

                for (i in causaNomes.indices) {
                    // Causas are matched by descCausa, so when two share a description the first
                    // one in the list is used.
                    val causa = configsAndModels.listaCausasPneusEnviar.firstOrNull { it.descCausa == causaNomes[i] }
                    if (causa != null && listCausaSelect.contains(causa)) {
                        checkedItems[i] = true
                    }
                }

                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.selecione_o_fornecedor))
                builder.setMultiChoiceItems(causaNomes, checkedItems) { dialog, which, isChecked ->
                    if (isChecked) {
                        // Once three causas are held, a new check is not added to listCausaSelect
                        // and a warning is shown instead.
                        if (listCausaSelect.size >= 3) {
                            Toasty.custom(
                                this,
                                "Não é possível selecionar mais de 3 causas, revise sua seleção",
                                R.drawable.ic_error_outline_white_24dp,
                                R.color.amareloWarning,
                                Toast.LENGTH_LONG,
                                true,
                                true
                            ).show()

                            val causa = configsAndModels.listaCausasPneusEnviar.firstOrNull { it.descCausa == causaNomes[which] }
                            if (causa != null) {
                                listCausaSelect.remove(causa)
                                editTextCausaDesativacao.text = editTextCausaDesativacao.text.toString().replace("," + causa.descCausa, "")
                            }
                            return@setMultiChoiceItems
                        }
                    }

                    val causa = configsAndModels.listaCausasPneusEnviar.firstOrNull { it.descCausa == causaNomes[which] }
                    if (causa != null) {
                        if (isChecked) {
                            listCausaSelect.add(causa)
                            // The first causa is written alone and later ones are appended after
                            // ", ", so checking A and then B gives "A, B".
                            editTextCausaDesativacao.text = if (editTextCausaDesativacao.text.isEmpty()) {
                                causa.descCausa
                            } else {
                                "${editTextCausaDesativacao.text}, ${causa.descCausa}"
                            }
                        } else {
                            listCausaSelect.remove(causa)
                            editTextCausaDesativacao.text = editTextCausaDesativacao.text.toString().replace("," + causa.descCausa, "")
                        }
                    }
                }
                builder.setPositiveButton(getString(R.string.ok_btn_dialog_img)) { dialog, which ->
                    val dialog1 = builder.create()
                    dialog1.dismiss()
                }
                builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    val dialog1 = builder.create()
                    dialog1.dismiss()
                }
                builder.create()
                builder.show()
            }

        }

        // The banda check runs on the first pneu before any field is set, so when banda is
        // required and "Selecione" is still chosen, the click returns without updating or saving
        // any pneu and leaves the dialog open.
        btnSend.setOnClickListener {
            for (p in pneus) {
                // filter covers the whole lote, so when any pneu needs recapagem, every pneu in
                // the lote gets the chosen idBandarolEnv.
                if (filter.isNotEmpty()) {
                    val spinnerBandaRodagem = dialog.findViewById<Spinner>(R.id.spinner_banda_rodagem)
                    if (spinnerBandaRodagem.selectedItemPosition != 0) {
                        val selectedItem = spinnerBandaRodagem.selectedItem.toString()
                        val parts = selectedItem.split(" - ")
                        val selectedId = parts[0].trim()
                        println("ID Selecionado: $selectedId")
                        p.idBandarolEnv = selectedId
                    } else {

                        // Banda is mandatory only when the PM_MOBILE_RECEB_BANDA_RODAGEM
                        // configuration value is "X"; otherwise idBandarolEnv stays as it was.
                        val configBandaRodagem = configsAndModels.listaConfiguration?.firstOrNull { it?.id == "PM_MOBILE_RECEB_BANDA_RODAGEM" }?.value
                        if (configBandaRodagem == "X") {
                            Toasty.error(this, "Selecione a Banda de Rodagem", Toast.LENGTH_SHORT, true).show()
                            return@setOnClickListener
                        }

                    }
                }

                p.usrAcao = configsAndModels.usuario.toString()
                p.nfEnvio = nfEnvio.text.toString()
                // The spinner position indexes listaForncedoresPneusEnviar, so that list must not
                // be empty; the lookup returns the first entry with the same lifnr as the chosen
                // row.
                val fornecedor =
                    configsAndModels.listaForncedoresPneusEnviar
                        .firstOrNull {
                            it.lifnr == configsAndModels.listaForncedoresPneusEnviar[spinnerFornecedor.selectedItemPosition].lifnr
                        }
                p.lifnr = fornecedor?.lifnr
                // Only sucata pneus get a destino and causas; with no causa selected the causa
                // fields are left untouched, and listCausaSelect never holds more than three.
                if (p.estat == ENVIAR_SUCATA) {
                    Log.d("Listcausa", "Listcausa: $listCausaSelect")
                    p.idDestino = configsAndModels.listaDestinosPneusEnviar[spinnerDestino.selectedItemPosition].idDestino

                    when (listCausaSelect.size) {
                        1 -> {
                            p.idCausa = listCausaSelect[0]!!.idCausa
                        }

                        2 -> {
                            p.idCausa = listCausaSelect[0]!!.idCausa
                            p.idCausa1 = listCausaSelect[1]!!.idCausa
                        }

                        3 -> {
                            p.idCausa = listCausaSelect[0]!!.idCausa
                            p.idCausa1 = listCausaSelect[1]!!.idCausa
                            p.idCausa2 = listCausaSelect[2]!!.idCausa
                        }
                    }
                }
                // Each pneu is updated one by one, and applyChangesForBath is called once after
                // the loop to apply the whole lote.
                configsAndModels.updatePneuEnviar(p)
                val pneuRemove =
                    adapterRv.itemList.firstOrNull { x -> x.equnr == p.equnr }
                (adapterRv.itemList as MutableCollection<PneusEnviar?>).remove(pneuRemove)
                adapterRv.notifyDataSetChanged()
                // Removing the equnr from listaIds keeps a later sendPneus from picking this pneu
                // again.
                adapterRv.listaIds.remove("${p.equnr}")
                adapterRv.listType.clear()
            }
            configsAndModels.applyChangesForBath()
            dialog.dismiss()
            // Runs after the removals, so when the last shown pneu has been sent the empty state
            // replaces the list.
            checkEmptyState()
        }

        buttonDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }


    private fun openDialogLogoutApp() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_choose_logout_app)

        val btnCancel = dialog.findViewById<Button>(R.id.buttonPopUpLogoutAppNot)
        val btnOk = dialog.findViewById<Button>(R.id.buttonPopUpLogoutAppYes)

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Confirming starts the flow library's reset flow using a copy of the registered
        // FlowContext, with a listener that runs onApplicationReset once the reset completes.
        btnOk.setOnClickListener {
            // Cria uma cópia do FlowContext para o fluxo de reset
            @Suppress("NAME_SHADOWING") val context = FlowContextRegistry.getFlowContext().copy(
                flowType = FlowType.RESET,
                flowStateListener = object : FlowStateListener() {
                    override fun onApplicationReset() {
                        // MainScope runs on Dispatchers.Main, so starting the activity and showing
                        // the toast in onApplicationReset happen on the UI thread.
                        MainScope().launch {
                            onApplicationReset(application)
                        }

                    }
                }
            )

            // Iniciar o fluxo com o FlowContext configurado
            Flow.start(this@EnvioPneusActivity, context)
        }

        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
    }

    /**
     * Starting an activity from the Application context needs FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP
     * finishes activities above an existing SplashScreenActivity in that task.
     */
    fun onApplicationReset(application: Application) {
        val intent = Intent(application, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(intent)

        Toasty.success(
            this@EnvioPneusActivity,
            getString(R.string.logout_sucess),
            Toast.LENGTH_SHORT,
            true
        ).show()

    }

    /**
     * abre uma dialog ao pressionar o btnAlertError paara mostrar a lista de dados recebidos referente ao sync
     */
    private fun openDialogErrosSync() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.alert_error_sync)
        val adapterErrorList = AdapterErrorList {}
        // Shows listaErrosSync directly; configErrorView opens this dialog only when the list is
        // not empty.
        adapterErrorList.setDataSet(configsAndModels.listaErrosSync)
        val rvErroList = dialog.findViewById<RecyclerView>(R.id.rvErrorSync)
        rvErroList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvErroList.adapter = adapterErrorList

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()
    }

    private fun initRv(listaPneusAEnviar: MutableList<PneusEnviar>) {

        val listString = mutableListOf<String>()
        listString.add("Todos")
        // An empty list hides the RecyclerView, the status label and the spinner and shows the
        // empty-state layout.
        if (listaPneusAEnviar.isEmpty()) {
            binding.clEmptyState.visibility = View.VISIBLE
            binding.rvEnvioPneus.visibility = View.GONE
            binding.textView47.visibility = View.GONE
            binding.spinner3.visibility = View.GONE
        } else {
            binding.clEmptyState.visibility = View.GONE
            binding.rvEnvioPneus.visibility = View.VISIBLE
            binding.textView47.visibility = View.VISIBLE
            binding.spinner3.visibility = View.VISIBLE
            binding.rvEnvioPneus.adapter = adapterRv

            // Requires R.array.statusPneu to have at least four entries, in the order recapagem,
            // sucata, conserto, disponível para uso.
            val statusPneu = resources.getStringArray(R.array.statusPneu)
            for(status in listaPneusAEnviar) {
                if(status.estat == ENVIAR_RECAPAGEM) {
                    val statusRec = statusPneu[0]
                    if(!listString.contains(statusRec))
                    listString.add(statusRec)
                } else if(status.estat == ENVIAR_SUCATA) {
                    val statusSuc = statusPneu[1]
                    if(!listString.contains(statusSuc))
                        listString.add(statusSuc)
                } else if(status.estat == ENVIAR_CONSERTO) {
                    val statusCon = statusPneu[2]
                    if(!listString.contains(statusCon))
                        listString.add(statusCon)
                } else if(status.estat == DISPONIVEL_USO) {
                    val statusDispUso = statusPneu[3]
                    if(!listString.contains(statusDispUso))
                        listString.add(statusDispUso)
                }

            }
            adapterRv.setDataSet(listaPneusAEnviar)
        }

        val adapterSTtring = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, listString)
        binding.spinner3.adapter = adapterSTtring
        binding.spinner3.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = listString[position]
                if(selectedItem == "Todos") {
                    adapterRv.setDataSet(listaPneusAEnviar)
                    adapterRv.notifyDataSetChanged()
                } else {
                    // These texts must match the R.array.statusPneu entries exactly, or the
                    // selection maps to no status code.
                    val select = when(selectedItem) {
                        "Enviar para Recapagem" -> ENVIAR_RECAPAGEM
                        "Enviar para Sucata" -> ENVIAR_SUCATA
                        "Enviar para Conserto" -> ENVIAR_CONSERTO
                        "Disponível para Uso" -> DISPONIVEL_USO
                        else -> ""

                    }
                    // Filters the list this initRv call received, so after a text search the
                    // status choice works within the search results only.
                    val equnr = listaPneusAEnviar.filter{x -> x.estat == select}
                    adapterRv.setDataSet(equnr.toMutableList())
                    adapterRv.notifyDataSetChanged()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                adapterRv.setDataSet(listaPneusAEnviar)
                adapterRv.notifyDataSetChanged()
            }
        }
    }

    /**
     * Verifica se a lista do adapter ficou vazia, já que os pneus enviados
     * são removidos dela, e alterna entre o estado vazio e a lista
     */
    private fun checkEmptyState() {
        // Checks adapterRv.itemList instead of listaPneusAEnviar because sent pneus are removed
        // from the adapter list in btnSend.
        if (adapterRv.itemList.isEmpty()) {
            binding.clEmptyState.visibility = View.VISIBLE
            binding.rvEnvioPneus.visibility = View.GONE
        } else {
            binding.clEmptyState.visibility = View.GONE
            binding.rvEnvioPneus.visibility = View.VISIBLE
        }
    }

    /**
     * Only the items now shown in the adapter are looked at, so pneus hidden by the text or status
     * filter are not sent even if their equnr is in listaIds. Matches keep the adapter's display
     * order.
     */
    private fun sendPneus() {
        val listaPneusEquanor = adapterRv.itemList
        val pneuList = mutableListOf<PneusEnviar>()

        for (pneu in listaPneusEquanor) {
             for(id in adapterRv.listaIds) {
                 if(pneu.equnr == id) {
                     pneuList.add(pneu)
                 }
             }

        }

        if (pneuList.isNotEmpty()) {
            // "E0005" is the same value as ENVIAR_SUCATA; any sucata pneu in the lote makes the
            // dialog show destino and causas.
            val pneuSucata = pneuList.filter{x->x.estat == "E0005"}
           val sucata = pneuSucata.isNotEmpty()
            openDialogGerarLote(sucata, pneuList)
        } else {
            Toasty.error(
                this@EnvioPneusActivity,
                getString(R.string.selecione_pneus),
                Toast.LENGTH_SHORT,
                true
            ).show()
        }
    }



    /**
     * Each entry starts its screen from the application context; envio_pneus starts a new instance
     * of this same activity, sair opens the logout confirmation, and handled items return true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.consulta_menu -> {
                val consultaPneuActivity = Intent(applicationContext, ConsultaPneuActivity::class.java)
                startActivity(consultaPneuActivity)
            }

            R.id.movimentacao_menu -> {
                val veiculoActivity = Intent(applicationContext, SelecaoVeiculoActivity::class.java)
                startActivity(veiculoActivity)
            }

            R.id.hodometro_menu -> {
                val hodomActivity = Intent(applicationContext, CapturaHodometroActivity::class.java)
                startActivity(hodomActivity)
            }

            R.id.criarPneu_menu -> {
                val criarPneuActivity = Intent(applicationContext, CriarPneuActivity::class.java)
                startActivity(criarPneuActivity)
            }

            R.id.definir_status_pneus -> {
                val definirPneuActivity = Intent(applicationContext, DefinirStatusPneusActitivty::class.java)
                startActivity(definirPneuActivity)
            }

            R.id.envio_pneus -> {
                val envioPneuActivity = Intent(applicationContext, EnvioPneusActivity::class.java)
                startActivity(envioPneuActivity)
            }

            R.id.receber_pneus -> {
                val receberPneuActivity = Intent(applicationContext, RecebimentoPneusActivity::class.java)
                startActivity(receberPneuActivity)
            }

            R.id.lista_config -> {
                val configView = Intent(applicationContext, ConfigurationViewActivity::class.java)
                startActivity(configView)
            }

            R.id.sair -> {
                openDialogLogoutApp()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onBackPressed() {
        // O botão voltar fica desativado nesta tela
    }

    companion object {
        const val ERROR_MESSAGE = "error"
        /**
         * Links the startActivityForResult call in configSearch to the check in onActivityResult.
         */
        const val SPEECH_REQUEST_CODE = 0
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed recognition is ignored; on success the first candidate is put into
        // the search box, which runs the TextWatcher filter.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val spokenText = result?.get(0)
            binding.searchEditText.setText(spokenText)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
