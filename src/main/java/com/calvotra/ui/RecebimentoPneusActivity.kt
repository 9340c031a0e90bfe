/*
 * Lists the tires waiting to be received, lets the user filter them by text, voice, status and
 * tread band, and opens dialogs that either record receipt data or mark the selected tires for
 * scrap. Selection lives in the adapter's listaIds. receberPneus and sucatearPneus turn that
 * selection into a list of tires. The dialog then writes the entered values onto each
 * PneusReceber, passes it to configsAndModels.updatePneusReceber and removes it from the adapter.
 * Groove depths can come from a Bluetooth probe: the probe button opens a measuring session in
 * afericaoControl, and the local broadcast receiver fills the groove fields of the open receipt
 * dialog until the session ends. Shared data comes from the ConfigsAndModels application object,
 * and a ten-minute inactivity timer, restarted on each user interaction, forces a re-login dialog.
 */
package com.calvotra.ui

import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.adapter.AdapterErrorList
import com.calvotra.adapter.AdapterLogsModel
import com.calvotra.adapter.AdapterRecebimentoPneus
import com.calvotra.databinding.ActivityRecebimentoPneusBinding
import com.calvotra.model.ConfigsAndModels
import com.calvotra.model.SyncModel
import com.calvotra.sap.proxys.Causa
import com.calvotra.sap.proxys.PneusReceber
import com.google.android.material.navigation.NavigationView
import com.sap.cloud.mobile.flowv2.core.Flow
import com.sap.cloud.mobile.flowv2.core.FlowContextRegistry
import com.sap.cloud.mobile.flowv2.model.FlowType
import com.sap.cloud.mobile.odata.LocalDateTime
import com.sap.cloud.mobile.odata.LocalTime

import es.dmoral.toasty.Toasty

import java.lang.reflect.Method
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

class RecebimentoPneusActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var binding: ActivityRecebimentoPneusBinding
    /**
     * Single adapter instance reused by every initRv call. Its listaIds holds the equnr values of
     * the selected rows and itemList the rows currently shown, and both dialogs read and change
     * them.
     */
    private val adapterRv = AdapterRecebimentoPneus(PneusReceberAdapterCallback)
    /**
     * The groove count field and the five groove fields below are rebound each time the receipt
     * dialog opens, so they refer to the most recently opened receipt dialog; mReceiver writes
     * probe readings into them.
     */
    lateinit var edtQuantidadeSulcos: EditText
    lateinit var edtSulco01: EditText
    lateinit var edtSulco02: EditText
    lateinit var edtSulco03: EditText
    lateinit var edtSulco04: EditText
    lateinit var edtSulco05: EditText
    /**
     * Progress bars of the receipt dialog, rebound with the groove fields; a visible bar means
     * that groove is still waiting for a probe reading.
     */
    lateinit var progressBarAferiSulco01: ProgressBar
    lateinit var progressBarAferiSulco02: ProgressBar
    lateinit var progressBarAferiSulco03: ProgressBar
    lateinit var progressBarAferiSulco04: ProgressBar
    lateinit var progressBarAferiSulco05: ProgressBar
    /**
     * Application object, cast in onCreate; it holds the reference lists, configuration entries,
     * pending tires and user data that this screen reads and updates.
     */
    lateinit var configsAndModels: ConfigsAndModels

    /**
     * Tones chosen in mReceiver: success when the expected set of readings is complete, single for
     * a partial reading, error when the probe sends "error".
     */
    private val TONE_SUCCESS = ToneGenerator.TONE_CDMA_CALL_SIGNAL_ISDN_PING_RING
    private val TONE_ERROR = ToneGenerator.TONE_SUP_ERROR
    private val TONE_SINGLE = ToneGenerator.TONE_CDMA_SOFT_ERROR_LITE

    /**
     * Probe session state. Slot 0 marks an open session (set to AFERICAO by the probe button),
     * slot 1 the pressure reading, and slots 2 to 6 grooves 1 to 5. A slot is non-null once
     * filled, and a session ends by replacing the whole array with nulls.
     */
    var afericaoControl = arrayOf<String?>(null,null,null,null,null,null,null)

    companion object {
        // Request code passed to startActivityForResult for voice search and checked again in
        // onActivityResult.
        const val SPEECH_REQUEST_CODE = 0
        const val ERROR_MESSAGE = "error"
    }
    // Leituras da sonda: "p" marca a pressão, "t" traz a medida de um sulco, "bye" encerra a aferição
    val mReceiver = object : BroadcastReceiver() {
        // Runs on the main thread for each local broadcast registered in onCreate. Spaces, tabs
        // and newlines are stripped and the text is lowercased before matching, so " T012\n"
        // becomes "t012". The probeMessage extra is required, because the !! throws when it is
        // absent.
        override fun onReceive(context: Context, intent: Intent) {
            val data = intent.getStringExtra("probeMessage")!!.replace("[\\n\\t ]".toRegex(), "").lowercase(Locale.getDefault())
            var completo = false
            // Messages outside an open session are dropped. Only the receipt dialog's probe button
            // sets slot 0, so passing this check also means the lateinit dialog views have been
            // assigned.
            if(data.isNotEmpty() && afericaoControl[0] != null){
                when(data){
                    "bye" -> {
                        // "bye" closes the session without completing it. The progress bars hide,
                        // all five fields become editable and the state array resets, so later
                        // readings are ignored until the probe button is pressed again.
                        vibrateDevice(300,2)
                        progressBarAferiSulco01.visibility = View.GONE
                        progressBarAferiSulco02.visibility = View.GONE
                        progressBarAferiSulco03.visibility = View.GONE
                        progressBarAferiSulco04.visibility = View.GONE
                        progressBarAferiSulco05.visibility = View.GONE
                        edtSulco01.isEnabled = true
                        edtSulco02.isEnabled = true
                        edtSulco03.isEnabled = true
                        edtSulco04.isEnabled = true
                        edtSulco05.isEnabled = true
                        afericaoControl = arrayOf(null,null,null,null,null,null,null)
                    }
                    "error" -> {
                        // An error message only alerts the user; the session stays open and no
                        // slot changes.
                        vibrateDevice(1000,1)
                        beepDevice(ToneGenerator.MAX_VOLUME,150,TONE_ERROR,2)
                    }
                    else -> {
                        // Set only when a reading fills an empty slot. A reading for a slot that
                        // is already filled is ignored and gives no feedback.
                        var leituraSalva = false
                        // A pressure reading only marks slot 1 the first time it arrives; the
                        // reading is not written into any field.
                        if(data[0] == 'p'){
                            data.replace("p".toRegex(), "").replaceFirst("^0+(?!$)".toRegex(), "")
                            if(afericaoControl[1] == null){
                                afericaoControl[1] = "X"
                                leituraSalva = true
                            }
                        }
                        else if(data[0] == 't'){
                            // Leading zeros are stripped but one digit is kept: "t012" gives "12"
                            // and "t000" gives "0".
                            val sulco = data.replace("t".toRegex(), "").replaceFirst("^0+(?!$)".toRegex(), "")
                            // The first groove reading of a session goes to field 1, since any
                            // non-negative count passes. The count field must hold an integer
                            // whenever a reading arrives, or toInt throws.
                            if(edtQuantidadeSulcos.text.toString().toInt() >= 0  && afericaoControl[2] == null){
                                progressBarAferiSulco01.visibility = View.GONE
                                edtSulco01.setText(sulco)
                                edtSulco01.isEnabled = true
                                afericaoControl[2] = "X"
                                leituraSalva = true
                            }
                            else if((edtQuantidadeSulcos.text.toString().toInt() != 0
                                    && edtQuantidadeSulcos.text.toString().toInt() < 2) || afericaoControl[3] != null){
                                if((edtQuantidadeSulcos.text.toString().toInt() != 0
                                        && edtQuantidadeSulcos.text.toString().toInt() < 3) || afericaoControl[4] != null){
                                    if((edtQuantidadeSulcos.text.toString().toInt() != 0
                                            && edtQuantidadeSulcos.text.toString().toInt() < 4) || afericaoControl[5] != null){
                                        // Reached when every field the count allows is already
                                        // filled; the reading is discarded and leituraSalva stays
                                        // false.
                                        if((edtQuantidadeSulcos.text.toString().toInt() != 0
                                                && edtQuantidadeSulcos.text.toString().toInt() < 5) || afericaoControl[6] != null){
                                        }
                                        else{
                                            progressBarAferiSulco05.visibility = View.GONE
                                            edtSulco05.setText(sulco)
                                            edtSulco05.isEnabled = true
                                            afericaoControl[6] = "X"
                                            leituraSalva = true
                                        }
                                    }
                                    else{
                                        progressBarAferiSulco04.visibility = View.GONE
                                        edtSulco04.setText(sulco)
                                        edtSulco04.isEnabled = true
                                        afericaoControl[5] = "X"
                                        leituraSalva = true
                                    }
                                }
                                else{
                                    progressBarAferiSulco03.visibility = View.GONE
                                    edtSulco03.setText(sulco)
                                    edtSulco03.isEnabled = true
                                    afericaoControl[4] = "X"
                                    leituraSalva = true
                                }
                            }
                            else{
                                progressBarAferiSulco02.visibility = View.GONE
                                edtSulco02.setText(sulco)
                                edtSulco02.isEnabled = true
                                afericaoControl[3] = "X"
                                leituraSalva = true
                            }
                        }
                        // Completion needs the pressure slot plus one slot per groove; count 3,
                        // for example, needs slots 1 to 4. Counts outside 0 to 5 match no branch,
                        // so such a session never completes here. On completion, the fields the
                        // count allows are left editable for manual correction.
                        if(leituraSalva){
                            when(edtQuantidadeSulcos.text.toString().toInt()){
                                1 -> if(afericaoControl[1] != null && afericaoControl[2] != null){
                                    edtSulco01.isEnabled = true
                                    edtSulco02.isEnabled = false
                                    edtSulco03.isEnabled = false
                                    edtSulco04.isEnabled = false
                                    edtSulco05.isEnabled = false
                                    completo = true
                                }
                                2 -> if(afericaoControl[1] != null && afericaoControl[2] != null && afericaoControl[3] != null){
                                    edtSulco01.isEnabled = true
                                    edtSulco02.isEnabled = true
                                    edtSulco03.isEnabled = false
                                    edtSulco04.isEnabled = false
                                    edtSulco05.isEnabled = false
                                    completo = true
                                }
                                3 -> if(afericaoControl[1] != null && afericaoControl[2] != null && afericaoControl[3] != null && afericaoControl[4] != null){
                                    edtSulco01.isEnabled = true
                                    edtSulco02.isEnabled = true
                                    edtSulco03.isEnabled = true
                                    edtSulco04.isEnabled = false
                                    edtSulco05.isEnabled = false
                                    completo = true
                                }
                                4 -> if(afericaoControl[1] != null && afericaoControl[2] != null && afericaoControl[3] != null && afericaoControl[4] != null && afericaoControl[5] != null){
                                    edtSulco01.isEnabled = true
                                    edtSulco02.isEnabled = true
                                    edtSulco03.isEnabled = true
                                    edtSulco04.isEnabled = true
                                    edtSulco05.isEnabled = false
                                    completo = true
                                }
                                0, 5 -> if(afericaoControl[1] != null && afericaoControl[2] != null && afericaoControl[3] != null && afericaoControl[4] != null
                                    && afericaoControl[5] != null && afericaoControl[6] != null){
                                    edtSulco01.isEnabled = true
                                    edtSulco02.isEnabled = true
                                    edtSulco03.isEnabled = true
                                    edtSulco04.isEnabled = true
                                    edtSulco05.isEnabled = true
                                    completo = true
                                }
                            }
                            // A complete set closes the session by resetting the array and plays
                            // the success signal. Otherwise a shorter signal confirms the partial
                            // reading and the session stays open.
                            if(completo){
                                progressBarAferiSulco01.visibility = View.GONE
                                progressBarAferiSulco02.visibility = View.GONE
                                progressBarAferiSulco03.visibility = View.GONE
                                progressBarAferiSulco04.visibility = View.GONE
                                progressBarAferiSulco05.visibility = View.GONE
                                afericaoControl = arrayOf(null,null,null,null,null,null,null)
                                vibrateDevice(500,2)
                                beepDevice(ToneGenerator.MAX_VOLUME,150,TONE_SUCCESS,1)
                            }
                            else {
                                vibrateDevice(500,1)
                                beepDevice(ToneGenerator.MAX_VOLUME,150,TONE_SINGLE,1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the screen in a fixed order. The binding and content view come first, because the
     * findViewById calls below read the inflated layout. Then come the drawer, with
     * supervisor-only entries hidden for other users, the list, the inactivity timer, the two
     * action buttons, the probe receiver and the search box.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecebimentoPneusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The application class must be ConfigsAndModels, or this cast throws.
        configsAndModels = applicationContext as ConfigsAndModels
        val toolbar = findViewById<Toolbar>(R.id.toolbar_main)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Receb. Pneus"
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayoutCriarPenu)
        val navView = findViewById<NavigationView>(R.id.nav_item_recebimento_pneus)
        val headerView = navView.getHeaderView(0)
        val lvMecanicoMenu = headerView.findViewById<View>(R.id.lvMecanicoMenu) as LinearLayout
        val lvSupervisorMenu = headerView.findViewById<View>(R.id.lvSupervisorMenu) as LinearLayout
        lvMecanicoMenu.visibility = View.GONE
        val menu = navView.menu
        // Non-supervisors lose the entries for creating tires, setting status, sending and
        // receiving, including the entry for this screen.
        if(configsAndModels.isUserSupervisor){
            lvMecanicoMenu.visibility = View.GONE
            lvSupervisorMenu.visibility = View.VISIBLE
        }
        else{
            lvMecanicoMenu.visibility = View.VISIBLE
            lvSupervisorMenu.visibility = View.GONE
            menu.findItem(R.id.criarPneu_menu).isVisible = false
            menu.findItem(R.id.definir_status_pneus).isVisible = false
            menu.findItem(R.id.envio_pneus).isVisible = false
            menu.findItem(R.id.receber_pneus).isVisible = false
        }
        val emailUserDrawer = headerView.findViewById<TextView>(R.id.email_user_drawer)
        emailUserDrawer.text = configsAndModels.nameUsuario
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, changingConfigurations, changingConfigurations)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navView.setNavigationItemSelectedListener(this)
        findViewById<ImageButton>(R.id.btnLog).setOnClickListener {
            openDialogLogsModel()
        }
        Log.d("Listaa", configsAndModels.listaPneusReceber.toString())
        // Shows the full pending list first. filterWithQuery later swaps in filtered copies and
        // returns to this same list object when the query is empty.
        initRv(configsAndModels.listaPneusReceber)
        // Starts the inactivity countdown; onUserInteraction restarts it on each touch or key.
        logoutInative()
        binding.btnReceberPneus.setOnClickListener {
            receberPneus()
            // Dialog.show does not block, so checkEmptyState runs as soon as the dialog opens,
            // before its save button removes any tire.
            checkEmptyState()
        }
        binding.btnSucatearPneus.setOnClickListener {
            sucatearPneus()
            checkEmptyState()
        }
        // Paired with unregisterReceiver in onDestroy. Only broadcasts sent through
        // LocalBroadcastManager with the action incomingMessage reach mReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, IntentFilter("incomingMessage"))
        configSearch()
    }

    /**
     * Each text change lowercases the text, rebuilds the list through filterWithQuery and then
     * swaps the clear and microphone icons. Voice input comes back through onActivityResult, which
     * writes into the same field and so triggers the same watcher.
     */
    private fun configSearch(){
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val query = text.toString().lowercase(Locale.getDefault())
                filterWithQuery(query)
                toggleImageView(query)
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.voiceSearchQuery.setOnClickListener {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            startActivityForResult(intent, SPEECH_REQUEST_CODE)
        }
        binding.clearSearchQuery.setOnClickListener {
            binding.searchEditText.setText("")
        }
    }

    /**
     * Goes through initRv, which also rebuilds both filter spinners from whatever list it
     * receives, so any status or band filter already chosen is reset.
     */
    private fun filterWithQuery(query: String){
        if(query.isNotEmpty()){
            initRv(onFilterChanged(query).toMutableList())
        }
        else if(query.isEmpty()){
            initRv(configsAndModels.listaPneusReceber)
        }
    }

    /**
     * Keeps tires whose equnr or invnr contains the already lowercased query, in list order. A
     * tire matching both is added once, because invnr is tested only when equnr does not match.
     * The !! requires equnr on every tire, and invnr on each tire whose equnr does not match.
     * Example: the query "12" keeps a tire with equnr "000120".
     */
    private fun onFilterChanged(filterQuery: String): List<PneusReceber> {
        val listaFiltrada = ArrayList<PneusReceber>()
        for (pneu in configsAndModels.listaPneusReceber){
            if(pneu.equnr?.lowercase(Locale.getDefault())!!.contains(filterQuery)){
                listaFiltrada.add(pneu)
            }
            else if(pneu.invnr?.lowercase(Locale.getDefault())!!.contains(filterQuery)){
                listaFiltrada.add(pneu)
            }
        }
        return listaFiltrada
    }

    /**
     * An empty query shows the microphone and hides the clear button; any text does the reverse.
     */
    private fun toggleImageView(query: String){
        if(query.isNotEmpty()){
            binding.clearSearchQuery.visibility = View.VISIBLE
            binding.voiceSearchQuery.visibility = View.INVISIBLE
        }
        else if(query.isEmpty()){
            binding.clearSearchQuery.visibility = View.INVISIBLE
            binding.voiceSearchQuery.visibility = View.VISIBLE
        }
    }

    /**
     * Gathers everything recorded locally for later sync into one SyncModel list, in fixed groups.
     * The order is odometer captures, moved vehicles, created tires, received tires, tires with a
     * status set, sent tires and then maintenance orders. Created tires look up their dimension,
     * maker and vehicle type descriptions in the reference lists, and each !! requires a matching
     * entry.
     */
    private fun openDialogLogsModel(){
        val listaLogs = mutableListOf<SyncModel>()
        configsAndModels.listaHodomCapturados.forEach { veiculo ->
            listaLogs.add(SyncModel.Hodom(veiculo.licenseNum, veiculo.hodoultmedAntigo, veiculo.hodoultmed.toString()))
        }
        configsAndModels.listaVeiculosMovimentados.forEach { veiculo ->
            listaLogs.add(SyncModel.VeicMov(veiculo.licenseNum, veiculo.hodoultmed.toString()))
        }
        configsAndModels.listaPneusCriados.forEach { pneu ->
            val licenseNum = pneu.licenseNum.toString()
            val dimensao = configsAndModels.listaDimensaoPneu!!.find { it.idDimensao == pneu.idDimensao }!!.descAplicacao.toString()
            val fabricante = configsAndModels.listaFabicantesPneu!!.find { it.marca == pneu.herst }!!.descMarca.toString()
            val tipoVeiculo = configsAndModels.listaTipoVeiculo!!.find { it.eqart == pneu.eqart }!!.eartx.toString()
            listaLogs.add(SyncModel.PneuCriado(licenseNum, dimensao, fabricante, tipoVeiculo))
        }
        configsAndModels.listaPneusRebidos.forEach { pneu ->
            listaLogs.add(SyncModel.PneuRecebido(pneu.equnr.toString(), pneu.estat.toString()))
        }
        configsAndModels.listaPneusDefinidoStatus.forEach { pneu ->
            listaLogs.add(SyncModel.PneuDefinirStatus(pneu.equnr.toString(), pneu.estatAval.toString()))
        }
        configsAndModels.listaPneusEnviados.forEach { pneu ->
            listaLogs.add(SyncModel.PneuEnviar(pneu.equnr.toString(), pneu.estat.toString()))
        }
        configsAndModels.listaOrdensCriadas.forEach { ordem ->
            listaLogs.add(SyncModel.OrdemManutencao(ordem.equnr.toString(), ordem.auart.toString(), ordem.obs.toString()))
        }
        Log.d("D", listaLogs.toString())
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_syncs_log)
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // The dialog spans the screen width minus 8 dp on each side. On a 1080 px screen at
        // density 3, 8 dp is 24 px, so the width is 1032 px; the height wraps the content.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        dialog.window?.setLayout(width - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rvLogs = dialog.findViewById<RecyclerView>(R.id.rvErrorSync)
        val adapterLogs = AdapterLogsModel()
        adapterLogs.setDataSet(listaLogs)
        rvLogs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvLogs.adapter = adapterLogs
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Receipt dialog for the selected tires. Every value entered is written onto all tires in
     * listaPneus, so the batch shares one invoice, groove set, original depth and optional
     * classification. It also rebinds the activity's groove fields and progress bars to this
     * dialog's views, which is what lets mReceiver fill them from the probe.
     */
    private fun openDialogReceberPneus(listaPneus: List<PneusReceber>){
        val dialogGerarLote = Dialog(this)
        dialogGerarLote.setContentView(R.layout.dialog_recebimento_pneus)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialogGerarLote.window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogGerarLote.window?.attributes = layoutParams
        // The configuration value as text; a missing entry gives the string "null". Only "X" makes
        // the groove fields optional when saving.
        val configNotRequireFields = configsAndModels.listaConfiguration?.find { it.id == "PM_MOBILE_RECEB_MEDICAO_OPCIONAL" }?.value.toString()
        val buttonSalvar = dialogGerarLote.findViewById<Button>(R.id.buttonDialogSalvar)
        val buttonCancel = dialogGerarLote.findViewById<Button>(R.id.buttonDialogCancel)
        val inputNfRecebimento = dialogGerarLote.findViewById<EditText>(R.id.input_nf_recebimento)
        val inputValVendaRecap = dialogGerarLote.findViewById<EditText>(R.id.input_val_venda_recap)
        val inputValConserto = dialogGerarLote.findViewById<EditText>(R.id.input_val_conserto)
        val edtSulcoOriginal = dialogGerarLote.findViewById<EditText>(R.id.edt_sulco_original)
        edtQuantidadeSulcos = dialogGerarLote.findViewById(R.id.edt_quantidade_sulcos)
        val spinnerAplicacaoPneu = dialogGerarLote.findViewById<Spinner>(R.id.spinner_aplicacao_pneu)
        val spinnerEstrutura = dialogGerarLote.findViewById<Spinner>(R.id.spinner_estrutura)
        val spinnerDesenhoPneu = dialogGerarLote.findViewById<Spinner>(R.id.spinner_desenho_pneu)
        val spinnerCentro = dialogGerarLote.findViewById<Spinner>(R.id.spinner_centro)
        val spinnerTipoRecap = dialogGerarLote.findViewById<Spinner>(R.id.spinner_tipo_recap)
        edtSulco01 = dialogGerarLote.findViewById(R.id.input_sulco01)
        edtSulco02 = dialogGerarLote.findViewById(R.id.input_sulco02)
        edtSulco03 = dialogGerarLote.findViewById(R.id.input_sulco03)
        edtSulco04 = dialogGerarLote.findViewById(R.id.input_sulco04)
        edtSulco05 = dialogGerarLote.findViewById(R.id.input_sulco05)

        // Each reference spinner gets "-" at position 0, meaning no choice. On save, "-" leaves
        // the matching tire field unchanged; any other label is mapped back to its id by
        // description.
        val listaAplicacao = configsAndModels.listaAplicacaoPneu!!.map { it.descAplicacao }.toMutableList()
        listaAplicacao.add(0, "-")
        val adapterAplicacao = ArrayAdapter(this, R.layout.spinner_item, listaAplicacao)
        adapterAplicacao.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerAplicacaoPneu.adapter = adapterAplicacao

        val listaEstrutura = configsAndModels.listaEstruturaPneu!!.map { it.descEstrutra }.toMutableList()
        listaEstrutura.add(0, "-")
        val adapterEstrutura = ArrayAdapter(this, R.layout.spinner_item, listaEstrutura)
        adapterEstrutura.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerEstrutura.adapter = adapterEstrutura

        // Fixed tread pattern labels. On save only "Direcional" maps to D; every other label
        // except "-" maps to T, so "Misto" gives T.
        val listaDesenho = listOf("-", "Direcional", "Tracionado", "Misto", "Simétrico", "Assimétrico", "Urbano", "Off-Road", "Verde")
        val adapterDesenho = ArrayAdapter(this, R.layout.spinner_item, listaDesenho)
        adapterDesenho.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerDesenhoPneu.adapter = adapterDesenho

        val listaCentros = configsAndModels.listaCentrosPneusEnviar!!.map { it.name1 }.toMutableList()
        listaCentros.add(0, "-")
        val adapterCentro = ArrayAdapter(this, R.layout.spinner_item, listaCentros)
        adapterCentro.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerCentro.adapter = adapterCentro

        val listaTipoRecap = configsAndModels.listaTipoRecapagem!!.map { it.descTrecap }.toMutableList()
        listaTipoRecap.add(0, "-")
        val adapterTipoRecap = ArrayAdapter(this, R.layout.spinner_item, listaTipoRecap)
        adapterTipoRecap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTipoRecap.adapter = adapterTipoRecap

        var spinnerBandaRodagem: Spinner? = null
        // The tread band section appears only when at least one selected tire is in reform (E0004)
        // and the band configuration value is not empty. A missing configuration reads as "null",
        // which also shows the section.
        val listPneusRecap = listaPneus.filter { it.estat == EM_REFORMA }
        if(listPneusRecap.isNotEmpty()){
            val configBandaRodagem = configsAndModels.listaConfiguration?.find { it.id == "PM_MOBILE_RECEB_BANDA_RODAGEM" }?.value.toString()
            if(configBandaRodagem != ""){
                dialogGerarLote.findViewById<LinearLayout>(R.id.ll_banda_rodagem).visibility = View.VISIBLE
                spinnerBandaRodagem = dialogGerarLote.findViewById<Spinner>(R.id.spinner_banda_rodagem)
                spinnerBandaRodagem!!.visibility = View.VISIBLE
                val listaBandaRodagem = mutableListOf<String>()
                // Labels use the form "id - description", the same form used for preselection here
                // and by the band filter of the list.
                configsAndModels.listaBandaRodagem.forEach { banda ->
                    listaBandaRodagem.add("${banda.idBandrol} - ${banda.descBandrol}")
                }
                val adapterBandaRodagem = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, listaBandaRodagem)
                Log.d("ListaaFd", listaBandaRodagem.toString())
                spinnerBandaRodagem!!.adapter = adapterBandaRodagem
                var bandaSelecionada = false
                // Preselects the band sent with the first reform tire that has one. The loop stops
                // at that tire even when its band is not in the reference list.
                for (pneu in listPneusRecap){
                    if(pneu.idBandarolEnv == null) continue
                    val banda = configsAndModels.listaBandaRodagem.find { it.idBandrol == pneu.idBandarolEnv }
                    if(banda != null){
                        spinnerBandaRodagem?.setSelection(adapterBandaRodagem.getPosition("${banda.idBandrol} - ${banda.descBandrol}"))
                        bandaSelecionada = true
                    }
                    break
                }
                // Without a preselected band, a "Selecione" placeholder is inserted at position 0.
                // The adapter wraps listaBandaRodagem itself, so notifyDataSetChanged is enough to
                // show it. The probe button treats position 0 as no band chosen.
                if(!bandaSelecionada){
                    listaBandaRodagem.add(0, "Selecione")
                    adapterBandaRodagem.notifyDataSetChanged()
                    spinnerBandaRodagem!!.setSelection(0)
                }
                // Receives this dialog's pattern and application spinners, their adapters, the
                // original-depth field, the band labels and the configuration value.
                spinnerBandaRodagem!!.onItemSelectedListener = ReceberPneusItemSelectedListener(
                    listaBandaRodagem, this, spinnerDesenhoPneu, edtSulcoOriginal, spinnerAplicacaoPneu,
                    adapterDesenho, adapterAplicacao, configBandaRodagem
                )
            }
        }
        else{
            // With no reform tire, both the band section and its spinner stay hidden.
            dialogGerarLote.findViewById<LinearLayout>(R.id.ll_banda_rodagem).visibility = View.GONE
            spinnerBandaRodagem = dialogGerarLote.findViewById<Spinner>(R.id.spinner_banda_rodagem)
            spinnerBandaRodagem!!.visibility = View.GONE
        }
        progressBarAferiSulco01 = dialogGerarLote.findViewById(R.id.progressBarAferiSulco01)
        progressBarAferiSulco02 = dialogGerarLote.findViewById(R.id.progressBarAferiSulco02)
        progressBarAferiSulco03 = dialogGerarLote.findViewById(R.id.progressBarAferiSulco03)
        progressBarAferiSulco04 = dialogGerarLote.findViewById(R.id.progressBarAferiSulco04)
        progressBarAferiSulco05 = dialogGerarLote.findViewById(R.id.progressBarAferiSulco05)
        val lvSulco01 = dialogGerarLote.findViewById<LinearLayout>(R.id.lvSulco01)
        val lvSulco02 = dialogGerarLote.findViewById<LinearLayout>(R.id.lvSulco02)
        val lvSulco03 = dialogGerarLote.findViewById<LinearLayout>(R.id.lvSulco03)
        val lvSulco04 = dialogGerarLote.findViewById<LinearLayout>(R.id.lvSulco04)
        val lvSulco05 = dialogGerarLote.findViewById<LinearLayout>(R.id.lvSulco05)

        // Mostra um campo de sulco para cada sulco informado
        fun setSulcosVisible(){
            // Counts 1 to 4 show that many rows, and any count above 4 shows all five. Zero or a
            // negative count matches no branch and leaves the rows as they were. An empty field
            // hides all rows.
            if(edtQuantidadeSulcos.text.toString() != ""){
                when {
                    edtQuantidadeSulcos.text.toString().toInt() == 1 -> {
                        lvSulco01.visibility = View.VISIBLE
                        lvSulco02.visibility = View.GONE
                        lvSulco03.visibility = View.GONE
                        lvSulco04.visibility = View.GONE
                        lvSulco05.visibility = View.GONE
                    }
                    edtQuantidadeSulcos.text.toString().toInt() == 2 -> {
                        lvSulco01.visibility = View.VISIBLE
                        lvSulco02.visibility = View.VISIBLE
                        lvSulco03.visibility = View.GONE
                        lvSulco04.visibility = View.GONE
                        lvSulco05.visibility = View.GONE
                    }
                    edtQuantidadeSulcos.text.toString().toInt() == 3 -> {
                        lvSulco01.visibility = View.VISIBLE
                        lvSulco02.visibility = View.VISIBLE
                        lvSulco03.visibility = View.VISIBLE
                        lvSulco04.visibility = View.GONE
                        lvSulco05.visibility = View.GONE
                    }
                    edtQuantidadeSulcos.text.toString().toInt() == 4 -> {
                        lvSulco01.visibility = View.VISIBLE
                        lvSulco02.visibility = View.VISIBLE
                        lvSulco03.visibility = View.VISIBLE
                        lvSulco04.visibility = View.VISIBLE
                        lvSulco05.visibility = View.GONE
                    }
                    edtQuantidadeSulcos.text.toString().toInt() > 4 -> {
                        lvSulco01.visibility = View.VISIBLE
                        lvSulco02.visibility = View.VISIBLE
                        lvSulco03.visibility = View.VISIBLE
                        lvSulco04.visibility = View.VISIBLE
                        lvSulco05.visibility = View.VISIBLE
                    }
                }
            }
            else{
                lvSulco01.visibility = View.GONE
                lvSulco02.visibility = View.GONE
                lvSulco03.visibility = View.GONE
                lvSulco04.visibility = View.GONE
                lvSulco05.visibility = View.GONE
            }
        }

        if(edtQuantidadeSulcos.text.toString().isEmpty()){
            lvSulco01.visibility = View.GONE
            lvSulco02.visibility = View.GONE
            lvSulco03.visibility = View.GONE
            lvSulco04.visibility = View.GONE
            lvSulco05.visibility = View.GONE
        }
        // All three watcher callbacks recompute visibility. afterTextChanged sees the final text,
        // so the rows end up matching the count.
        edtQuantidadeSulcos.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setSulcosVisible()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                setSulcosVisible()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setSulcosVisible()
            }
        })
        // The probe button starts or stops a measuring session. It first requires a groove count.
        // It also requires a chosen band when the configuration is "X", or when the configuration
        // is "O" and a reform tire is selected.
        dialogGerarLote.findViewById<Button>(R.id.buttonProbeAferi).setOnClickListener {
            if(edtQuantidadeSulcos.text.isNullOrEmpty()){
                Toasty.error(this, "Informe a quantidade de sulcos", LENGTH_SHORT, true).show()
                return@setOnClickListener
            }
            val configBandaRodagem = configsAndModels.listaConfiguration?.find { it.id == "PM_MOBILE_RECEB_BANDA_RODAGEM" }?.value.toString()
            if(configBandaRodagem == "X" && spinnerBandaRodagem?.selectedItemPosition == 0){
                Toasty.error(this, "Selecione a banda de rodagem", LENGTH_SHORT, true).show()
                return@setOnClickListener
            }
            if(listPneusRecap.isNotEmpty()){
                val configBandaRodagemRecap = configsAndModels.listaConfiguration?.find { it.id == "PM_MOBILE_RECEB_BANDA_RODAGEM" }?.value.toString()
                if(configBandaRodagemRecap == "O" && spinnerBandaRodagem?.selectedItemPosition == 0){
                    Toasty.error(this, "Selecione a banda de rodagem", LENGTH_SHORT, true).show()
                    return@setOnClickListener
                }
            }
            // Opens a session only when none is open and the probe reports connected. Progress
            // bars appear for the counted grooves, all five groove fields are locked so only probe
            // readings fill them, and slot 0 is set so mReceiver starts accepting messages. Counts
            // 0 and 5 both show all five bars; other values outside 1 to 5 show none.
            if(afericaoControl[0] == null && deviceIsConnected()){
                when(edtQuantidadeSulcos.text.toString().toInt()){
                    1 -> {
                        progressBarAferiSulco01.visibility = View.VISIBLE
                        progressBarAferiSulco02.visibility = View.GONE
                        progressBarAferiSulco03.visibility = View.GONE
                        progressBarAferiSulco04.visibility = View.GONE
                        progressBarAferiSulco05.visibility = View.GONE
                    }
                    2 -> {
                        progressBarAferiSulco01.visibility = View.VISIBLE
                        progressBarAferiSulco02.visibility = View.VISIBLE
                        progressBarAferiSulco03.visibility = View.GONE
                        progressBarAferiSulco04.visibility = View.GONE
                        progressBarAferiSulco05.visibility = View.GONE
                    }
                    3 -> {
                        progressBarAferiSulco01.visibility = View.VISIBLE
                        progressBarAferiSulco02.visibility = View.VISIBLE
                        progressBarAferiSulco03.visibility = View.VISIBLE
                        progressBarAferiSulco04.visibility = View.GONE
                        progressBarAferiSulco05.visibility = View.GONE
                    }
                    4 -> {
                        progressBarAferiSulco01.visibility = View.VISIBLE
                        progressBarAferiSulco02.visibility = View.VISIBLE
                        progressBarAferiSulco03.visibility = View.VISIBLE
                        progressBarAferiSulco04.visibility = View.VISIBLE
                        progressBarAferiSulco05.visibility = View.GONE
                    }
                    0, 5 -> {
                        progressBarAferiSulco01.visibility = View.VISIBLE
                        progressBarAferiSulco02.visibility = View.VISIBLE
                        progressBarAferiSulco03.visibility = View.VISIBLE
                        progressBarAferiSulco04.visibility = View.VISIBLE
                        progressBarAferiSulco05.visibility = View.VISIBLE
                    }
                }
                edtSulco01.isEnabled = false
                edtSulco02.isEnabled = false
                edtSulco03.isEnabled = false
                edtSulco04.isEnabled = false
                edtSulco05.isEnabled = false
                afericaoControl = arrayOf(null,null,null,null,null,null,null)
                afericaoControl[0] = "AFERICAO"
            }
            else{
                // Pressing during an open session, or pressing while the probe is disconnected,
                // unlocks the counted fields for manual entry. It also clears the state array, so
                // mReceiver drops later readings. The progress bars of those fields are still set
                // visible.
                when(edtQuantidadeSulcos.text.toString().toInt()){
                    1 -> {
                        edtSulco01.isEnabled = true
                        edtSulco02.isEnabled = false
                        edtSulco03.isEnabled = false
                        edtSulco04.isEnabled = false
                        edtSulco05.isEnabled = false
                        progressBarAferiSulco01.visibility = View.VISIBLE
                        progressBarAferiSulco02.visibility = View.GONE
                        progressBarAferiSulco03.visibility = View.GONE
                        progressBarAferiSulco04.visibility = View.GONE
                        progressBarAferiSulco05.visibility = View.GONE
                    }
                    2 -> {
                        edtSulco01.isEnabled = true
                        edtSulco02.isEnabled = true
                        edtSulco03.isEnabled = false
                        edtSulco04.isEnabled = false
                        edtSulco05.isEnabled = false
                        progressBarAferiSulco01.visibility = View.VISIBLE
                        progressBarAferiSulco02.visibility = View.VISIBLE
                        progressBarAferiSulco03.visibility = View.GONE
                        progressBarAferiSulco04.visibility = View.GONE
                        progressBarAferiSulco05.visibility = View.GONE
                    }
                    3 -> {
                        edtSulco01.isEnabled = true
                        edtSulco02.isEnabled = true
                        edtSulco03.isEnabled = true
                        edtSulco04.isEnabled = false
                        edtSulco05.isEnabled = false
                        progressBarAferiSulco01.visibility = View.VISIBLE
                        progressBarAferiSulco02.visibility = View.VISIBLE
                        progressBarAferiSulco03.visibility = View.VISIBLE
                        progressBarAferiSulco04.visibility = View.GONE
                        progressBarAferiSulco05.visibility = View.GONE
                    }
                    4 -> {
                        edtSulco01.isEnabled = true
                        edtSulco02.isEnabled = true
                        edtSulco03.isEnabled = true
                        edtSulco04.isEnabled = true
                        edtSulco05.isEnabled = false
                        progressBarAferiSulco01.visibility = View.VISIBLE
                        progressBarAferiSulco02.visibility = View.VISIBLE
                        progressBarAferiSulco03.visibility = View.VISIBLE
                        progressBarAferiSulco04.visibility = View.VISIBLE
                        progressBarAferiSulco05.visibility = View.GONE
                    }
                    0, 5 -> {
                        edtSulco01.isEnabled = true
                        edtSulco02.isEnabled = true
                        edtSulco03.isEnabled = true
                        edtSulco04.isEnabled = true
                        edtSulco05.isEnabled = true
                        progressBarAferiSulco01.visibility = View.VISIBLE
                        progressBarAferiSulco02.visibility = View.VISIBLE
                        progressBarAferiSulco03.visibility = View.VISIBLE
                        progressBarAferiSulco04.visibility = View.VISIBLE
                        progressBarAferiSulco05.visibility = View.VISIBLE
                    }
                }
                afericaoControl = arrayOf(null,null,null,null,null,null,null)
            }
        }
        // Checks run in order: groove count, receiving invoice, original depth, the counted groove
        // fields unless the configuration is "X", the resale value when any tire is in reform, and
        // the repair value when any tire is in repair (E0008). The first failure marks its field
        // with an error and stops the save.
        buttonSalvar.setOnClickListener {
            if(edtQuantidadeSulcos.text.toString().isEmpty()){
                edtQuantidadeSulcos.error = getString(R.string.preencha_quantidade_sulcos)
                edtQuantidadeSulcos.requestFocus()
                return@setOnClickListener
            }
            // Parsed after the empty check above; a count of 3, for example, requires groove
            // fields 1 to 3 below.
            val quantidadeSulcos = edtQuantidadeSulcos.text.toString().toInt()
            val pneuEmReforma = listaPneus.find { it.estat == EM_REFORMA }
            val pneuEmConserto = listaPneus.find { it.estat == EM_CONSERTO }
            if(inputNfRecebimento.text.toString().isEmpty()){
                inputNfRecebimento.error = getString(R.string.preencha_nf_recebimento)
                inputNfRecebimento.requestFocus()
                return@setOnClickListener
            }
            if(edtSulcoOriginal.text.toString().isEmpty()){
                edtSulcoOriginal.error = getString(R.string.preencha_sulco_original)
                edtSulcoOriginal.requestFocus()
                return@setOnClickListener
            }
            if(edtQuantidadeSulcos.text.toString().isEmpty()){
                edtQuantidadeSulcos.error = getString(R.string.preencha_quantidade_sulcos)
                edtQuantidadeSulcos.requestFocus()
            }
            else{
                if(configNotRequireFields != "X"){
                    if(edtSulco01.text.toString().isEmpty()){
                        edtSulco01.error = getString(R.string.preencha_sucos)
                        edtSulco01.requestFocus()
                        return@setOnClickListener
                    }
                    if(edtSulco02.text.toString().isEmpty() && quantidadeSulcos > 1){
                        edtSulco02.error = getString(R.string.preencha_sucos)
                        edtSulco02.requestFocus()
                        return@setOnClickListener
                    }
                    if(edtSulco03.text.toString().isEmpty() && quantidadeSulcos > 2){
                        edtSulco03.error = getString(R.string.preencha_sucos)
                        edtSulco03.requestFocus()
                        return@setOnClickListener
                    }
                    if(edtSulco04.text.toString().isEmpty() && quantidadeSulcos > 3){
                        edtSulco04.error = getString(R.string.preencha_sucos)
                        edtSulco04.requestFocus()
                        return@setOnClickListener
                    }
                    if(edtSulco05.text.toString().isEmpty() && quantidadeSulcos > 4){
                        edtSulco05.error = getString(R.string.preencha_sucos)
                        edtSulco05.requestFocus()
                        return@setOnClickListener
                    }
                }
                if(pneuEmReforma != null && inputValVendaRecap.text.toString().isEmpty()){
                    inputValVendaRecap.error = getString(R.string.preencha_valor_venda)
                    inputValVendaRecap.requestFocus()
                    return@setOnClickListener
                }
                if(pneuEmConserto != null && inputValConserto.text.toString().isEmpty()){
                    inputValConserto.error = getString(R.string.preencha_valor_conserto)
                    inputValConserto.requestFocus()
                    return@setOnClickListener
                }
                Log.d("PneusAdaoterId", adapterRv.listaIds.toString())
                val pneusRecebidos = mutableListOf<String>()
                // Each tire receives the same values. Empty money fields become null, and groove
                // fields left empty keep whatever value the tire already had.
                for (pneu in listaPneus){
                    pneu.nfReceb = inputNfRecebimento.text.toString()
                    pneu.valorVenda = if(inputValVendaRecap.text.toString().isNotEmpty()) BigDecimal(inputValVendaRecap.text.toString()) else null
                    pneu.vlconserto = if(inputValConserto.text.toString().isNotEmpty()) BigDecimal(inputValConserto.text.toString()) else null
                    pneu.mmOriginal = edtSulcoOriginal.text.toString().toInt()
                    pneu.sulcos = edtQuantidadeSulcos.text.toString()
                    // A groove text that BigInteger rejects shows a toast and ends the save with
                    // the dialog still open. Tires handled in earlier loop passes have already
                    // been changed and passed to updatePneusReceber.
                    try {
                        if(edtSulco01.text != null && edtSulco01.text.toString() != ""){
                            pneu.sulco01 = BigInteger(edtSulco01.text.toString())
                        }
                        if(edtSulco02.text != null && edtSulco02.text.toString() != ""){
                            pneu.sulco02 = BigInteger(edtSulco02.text.toString())
                        }
                        if(edtSulco03.text != null && edtSulco03.text.toString() != ""){
                            pneu.sulco03 = BigInteger(edtSulco03.text.toString())
                        }
                        if(edtSulco04.text != null && edtSulco04.text.toString() != ""){
                            pneu.sulco04 = BigInteger(edtSulco04.text.toString())
                        }
                        if(edtSulco05.text != null && edtSulco05.text.toString() != ""){
                            pneu.sulco05 = BigInteger(edtSulco05.text.toString())
                        }
                    } catch (e: Exception) {
                        Toasty.error(this, "Verifique os valores informados", LENGTH_SHORT, true).show()
                        return@setOnClickListener
                    }
                    // A label maps back to the first reference entry with the same description,
                    // and the !! requires such an entry to exist.
                    if(spinnerAplicacaoPneu.selectedItem.toString() != "-"){
                        pneu.idAplicacao = configsAndModels.listaAplicacaoPneu!!.find { it.descAplicacao == spinnerAplicacaoPneu.selectedItem.toString() }!!.idAplicacao
                    }
                    if(spinnerEstrutura.selectedItem.toString() != "-"){
                        pneu.idEstrutura = configsAndModels.listaEstruturaPneu!!.find { it.descEstrutra == spinnerEstrutura.selectedItem.toString() }!!.idEstrutura
                    }
                    if(spinnerDesenhoPneu.selectedItem.toString() != "-"){
                        pneu.desenhoPneu = if(spinnerDesenhoPneu.selectedItem.toString() == "Direcional") "D" else "T"
                    }
                    if(spinnerCentro.selectedItem.toString() != "-"){
                        pneu.swerk = configsAndModels.listaCentrosPneusEnviar!!.find { it.name1 == spinnerCentro.selectedItem.toString() }!!.swerk
                    }
                    if(spinnerTipoRecap.selectedItem.toString() != "-"){
                        pneu.idTrecap = configsAndModels.listaTipoRecapagem!!.find { it.descTrecap == spinnerTipoRecap.selectedItem.toString() }!!.idTrecap
                    }
                    // pneusRecebidos checks by equnr, so a tire number that appears twice in
                    // listaPneus is stored and removed only once. The removal needs itemList to be
                    // mutable at runtime, and dropping the id from listaIds clears that row's
                    // selection.
                    if(!pneusRecebidos.contains(pneu.equnr.toString())){
                        configsAndModels.updatePneusReceber(pneu)
                        val pneuAdapter = adapterRv.itemList.find { it.equnr == pneu.equnr }
                        (adapterRv.itemList as MutableCollection<PneusReceber?>).remove(pneuAdapter)
                        adapterRv.listaIds.remove(pneu.equnr.toString())
                        pneusRecebidos.add(pneu.equnr.toString())
                        adapterRv.notifyDataSetChanged()
                    }
                }
                // Success is shown only after the loop has processed every tire.
                Toasty.success(this, getString(R.string.receber_save)).show()
                dialogGerarLote.dismiss()
            }
        }
        buttonCancel.setOnClickListener {
            dialogGerarLote.dismiss()
        }
        dialogGerarLote.setCancelable(false)
        dialogGerarLote.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogGerarLote.show()
    }

    /**
     * Scrap dialog: the user picks one to three causes, a destination, and optionally a supplier
     * and a sale value. Saving marks every selected tire E0005 (send to scrap) and stamps it with
     * the current date, time and user.
     */
    private fun openDialogSucatearPneus(listaPneus: List<PneusReceber>){
        val dialogGerarLote = Dialog(this)
        dialogGerarLote.setContentView(R.layout.dialog_sucatear_pneus)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialogGerarLote.window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogGerarLote.window?.attributes = layoutParams
        val buttonSalvar = dialogGerarLote.findViewById<Button>(R.id.buttonDialogSalvar)
        val buttonCancel = dialogGerarLote.findViewById<Button>(R.id.buttonDialogCancel)
        val inputValVenda = dialogGerarLote.findViewById<EditText>(R.id.input_val_venda)
        val spinnerCausaSucata = dialogGerarLote.findViewById<TextView>(R.id.spinner_id_causa_sucata1)
        val spinnerDestino = dialogGerarLote.findViewById<Spinner>(R.id.spinner_destino)
        val spinnerFornecedorSucata = dialogGerarLote.findViewById<Spinner>(R.id.spinner_fornecedor_sucata)
        // Causes in the order they were checked. That order decides which cause goes to idCausa,
        // idCausa1 and idCausa2.
        val listCausaSelect = mutableListOf<Causa>()
        val listCausa = configsAndModels.listaCausasPneusEnviar!!.map { it.descCausa }.toMutableList()
        listCausa.toTypedArray()
        // The causes text view works as a picker: gaining focus opens a multi-choice dialog, and
        // focus is cleared at once so the next tap opens it again. Boxes start checked for causes
        // already in listCausaSelect, matched by description.
        spinnerCausaSucata.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus){
                spinnerCausaSucata.clearFocus()
                spinnerCausaSucata.text = ""
                val causas = listCausa.toTypedArray()
                val causasSelecionadas = BooleanArray(causas.size) { false }
                for (i in causas.indices){
                    val causa = configsAndModels.listaCausasPneusEnviar.find { it.descCausa == causas[i] }
                    if(causa != null && listCausaSelect.contains(causa)){
                        causasSelecionadas[i] = true
                    }
                }
                val dialogCausas = AlertDialog.Builder(this)
                dialogCausas.setTitle(getString(R.string.selecione_o_fornecedor))
                // A fourth check is refused with a warning and the cause is not added, so
                // listCausaSelect holds at most three causes. Other checks and unchecks update the
                // list and the text right away.
                dialogCausas.setMultiChoiceItems(causas, causasSelecionadas) { _, which, isChecked ->
                    if(isChecked && listCausaSelect.size >= 3){
                        Toasty.custom(this, "Não é possível selecionar mais de 3 causas, revise sua seleção", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning,
                            LENGTH_LONG,true,true).show()
                        val causa = configsAndModels.listaCausasPneusEnviar.find { it.descCausa == causas[which] }
                        if(causa != null){
                            listCausaSelect.remove(causa)
                            spinnerCausaSucata.text = spinnerCausaSucata.text.toString().replace(",${causa.descCausa}", "")
                        }
                        return@setMultiChoiceItems
                    }
                    val causa = configsAndModels.listaCausasPneusEnviar.find { it.descCausa == causas[which] }
                    if(causa != null){
                        if(isChecked){
                            if(!listCausaSelect.contains(causa)){
                                listCausaSelect.add(causa)
                                if(spinnerCausaSucata.text.isEmpty()){
                                    spinnerCausaSucata.text = causa.descCausa
                                }
                                else{
                                    spinnerCausaSucata.text = "${spinnerCausaSucata.text}, ${causa.descCausa}"
                                }
                            }
                        }
                        else{
                            listCausaSelect.remove(causa)
                            spinnerCausaSucata.text = spinnerCausaSucata.text.toString().replace(",${causa.descCausa}", "")
                        }
                    }
                }
                dialogCausas.setPositiveButton(getString(R.string.ok_btn_dialog_img)) { _, _ ->
                    dialogCausas.create().dismiss()
                }
                dialogCausas.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    dialogCausas.create().dismiss()
                }
                // When the dialog closes, the text is rebuilt from listCausaSelect and joined with
                // ", ", so it matches the list whatever the step-by-step edits above produced.
                // Checking A and then C gives "A, C".
                dialogCausas.setOnDismissListener {
                    if(listCausaSelect.size > 0){
                        spinnerCausaSucata.text = ""
                        for (causa in listCausaSelect){
                            if(spinnerCausaSucata.text.isEmpty()){
                                spinnerCausaSucata.text = causa.descCausa
                                continue
                            }
                            spinnerCausaSucata.text = "${spinnerCausaSucata.text}, ${causa.descCausa}"
                        }
                    }
                    else{
                        spinnerCausaSucata.text = ""
                    }
                }
                dialogCausas.create()
                dialogCausas.show()
            }
        }
        // Destinations and suppliers use "id - description" labels with "-" at position 0. On
        // save, the chosen label is matched back to its reference entry.
        val listaDestinos = configsAndModels.listaDestinosPneusEnviar!!.map { "${it.idDestino} - ${it.descDestino}" }.toMutableList()
        listaDestinos.add(0, "-")
        val adapterDestino = ArrayAdapter(this, R.layout.spinner_item, listaDestinos)
        adapterDestino.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerDestino.adapter = adapterDestino
        val listaFornecedores = configsAndModels.listaForncedoresPneusEnviar!!.map { "${it.lifnr} - ${it.name1}" }.toMutableList()
        listaFornecedores.add(0, "-")
        val adapterFornecedor = ArrayAdapter(this, R.layout.spinner_item, listaFornecedores)
        adapterFornecedor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerFornecedorSucata.adapter = adapterFornecedor
        buttonCancel.setOnClickListener {
            dialogGerarLote.dismiss()
        }
        // Saving requires at least one cause and a destination; the supplier and the sale value
        // are optional.
        buttonSalvar.setOnClickListener {
            if(listCausaSelect.isEmpty()){
                Toasty.error(this, "Selecione ao menos uma causa para a sucata", LENGTH_SHORT, true).show()
                return@setOnClickListener
            }
            if(spinnerDestino.selectedItem.toString() == "-"){
                Toasty.error(this, "Selecione o destino da sucata", LENGTH_SHORT, true).show()
                return@setOnClickListener
            }
            val pneusSucateados = mutableListOf<String>()
            for (pneu in listaPneus){
                pneu.valorVenda = if(inputValVenda.text.toString().isNotEmpty()) BigDecimal(inputValVenda.text.toString()) else null
                // Causes fill the fields in selection order. With one cause only idCausa is set,
                // and idCausa1 and idCausa2 keep their previous values.
                when(listCausaSelect.size){
                    1 -> pneu.idCausa = listCausaSelect[0].idCausa
                    2 -> {
                        pneu.idCausa = listCausaSelect[0].idCausa
                        pneu.idCausa1 = listCausaSelect[1].idCausa
                    }
                    3 -> {
                        pneu.idCausa = listCausaSelect[0].idCausa
                        pneu.idCausa1 = listCausaSelect[1].idCausa
                        pneu.idCausa2 = listCausaSelect[2].idCausa
                    }
                }
                if(spinnerDestino.selectedItem.toString() != "-"){
                    pneu.idDestino = configsAndModels.listaDestinosPneusEnviar!!.find { "${it.idDestino} - ${it.descDestino}" == spinnerDestino.selectedItem.toString() }!!.idDestino
                }
                if(spinnerFornecedorSucata.selectedItem.toString() != "-"){
                    pneu.lifnr = configsAndModels.listaForncedoresPneusEnviar!!.find { "${it.lifnr} - ${it.name1}" == spinnerFornecedorSucata.selectedItem.toString() }!!.lifnr
                }
                pneu.dtAcao = LocalDateTime.now()
                pneu.hrAcao = LocalTime.now()
                // The current user must be set; the !! throws otherwise.
                pneu.usrAcao = configsAndModels.usuario!!
                pneu.estat = ENVIAR_SUCATA
                // Uses the same once-per-equnr check as the receipt dialog. After each tire is
                // removed, the adapter's listType and listIdBanda are also emptied.
                if(!pneusSucateados.contains(pneu.equnr.toString())){
                    configsAndModels.updatePneusReceber(pneu)
                    val pneuAdapter = adapterRv.itemList.find { it.equnr == pneu.equnr }
                    (adapterRv.itemList as MutableCollection<PneusReceber?>).remove(pneuAdapter)
                    pneusSucateados.add(pneu.equnr.toString())
                    adapterRv.notifyDataSetChanged()
                    Log.d("PneusSucatear", pneu.toString())
                    Log.d("PneusAdaoterId", adapterRv.listaIds.toString())
                    adapterRv.listaIds.remove(pneu.equnr.toString())
                    adapterRv.listType.clear()
                    adapterRv.listIdBanda.clear()
                }
            }
            Toasty.success(this, "Sucateamento salvo").show()
            dialogGerarLote.dismiss()
        }
        dialogGerarLote.setCancelable(false)
        dialogGerarLote.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogGerarLote.show()
    }

    /**
     * Reports whether the probe whose address is in strMACPROBE is connected. It returns false
     * when there is no Bluetooth adapter, when Bluetooth is off or when no address is stored.
     * Otherwise it asks the device through an isConnected method found by reflection, and any
     * failure there is rethrown as IllegalStateException.
     */
    fun deviceIsConnected(): Boolean {
        var mConnected = false
        val m = BluetoothAdapter.getDefaultAdapter()
        if (m != null && m.isEnabled) {
            if(configsAndModels.strMACPROBE != null && configsAndModels.strMACPROBE != ""){
                val device =  m.getRemoteDevice(configsAndModels.strMACPROBE)
                try {
                    val m: Method = device.javaClass.getMethod("isConnected")
                    mConnected = m.invoke(device) as Boolean
                } catch (e: Exception) {
                    throw IllegalStateException(e)
                }
            }
        }
        return mConnected
    }

    /**
     * The do-while vibrates at least once, so timesVibrate values of 0 and 1 both give one pulse.
     * The calls are made back to back without waiting between them.
     */
    fun vibrateDevice(milliseconds: Long, timesVibrate: Int){
        val vib = getSystemService(VIBRATOR_SERVICE) as Vibrator

        var vezes = 0
        do {
            vib.vibrate(VibrationEffect.createOneShot(milliseconds,VibrationEffect.DEFAULT_AMPLITUDE))
        } while (++vezes < timesVibrate)

    }

    /**
     * Creates a new ToneGenerator on the music stream for each call and starts the tone timesBeep
     * times, at least once, without waiting between starts. The generator is released on the main
     * thread after time ms, the length of one tone, so the tone is not cut short by an earlier
     * release.
     */
    fun beepDevice(volume: Int, time: Int, tone: Int, timesBeep: Int){
        val toneGen1 = ToneGenerator(AudioManager.STREAM_MUSIC, volume)
        var vezes = 0
        do {
            toneGen1.startTone(tone, time)
        } while (++vezes < timesBeep)
        Handler(Looper.getMainLooper()).postDelayed({ toneGen1.release() }, time.toLong())
    }

    /**
     * Logout confirmation dialog. "Yes" starts an SAP mobile flow of type RESET from a copy of the
     * registered flow context, with a LogoutFlowStateListener bound to this activity. The dialog
     * closes only through its buttons.
     */
    private fun openDialogLogoutApp(){
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_choose_logout_app)
        val popupLogoutAppButtonNao = dialog.findViewById<Button>(R.id.buttonPopUpLogoutAppNot)
        val popupLogoutAppButtonSim = dialog.findViewById<Button>(R.id.buttonPopUpLogoutAppYes)


        popupLogoutAppButtonNao.setOnClickListener {
            dialog.dismiss()
        }
        val receberPneusActivity = this@RecebimentoPneusActivity
        popupLogoutAppButtonSim.setOnClickListener {
            val flowContext = FlowContextRegistry.flowContext.copy(
                flowType = FlowType.RESET,
                flowStateListener = LogoutFlowStateListener(receberPneusActivity))
            Flow.start(receberPneusActivity, flowContext)
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Starts the splash screen from the application context. NEW_TASK is needed because that
     * context is not an activity, and CLEAR_TOP removes any activities above an existing splash
     * instance.
     */
    fun onApplicationReset(application: Application) {
        val intent = Intent(application, SplashScreenActivity::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        application.startActivity(intent)

        Toasty.success(this, getString(R.string.logout_sucess), LENGTH_SHORT, true).show()
    }

    /**
     * Turns the selected ids into tires by scanning the adapter's current rows, so a selected id
     * whose tire is not in the current data set is skipped. A tire is added once even if its id
     * repeats. Opens the receipt dialog, or shows an error when nothing is selected.
     */
    private fun receberPneus(){
        val listaPneus = mutableListOf<PneusReceber>()
        if(adapterRv.listaIds.isEmpty()){
            Toasty.error(this, getString(R.string.selecione_pneus)).show()
        }
        else{
            adapterRv.itemList.forEach { pneu ->
                adapterRv.listaIds.forEach { id ->
                    if(pneu.equnr == id){
                        if(!listaPneus.contains(pneu)){
                            listaPneus.add(pneu)
                        }
                    }
                }
            }
            openDialogReceberPneus(listaPneus)
        }
    }

    /**
     * Builds the list from the selection the same way receberPneus does, then opens the scrap
     * dialog with it.
     */
    private fun sucatearPneus(){
        val listaPneusSucatear = mutableListOf<PneusReceber>()
        if(adapterRv.listaIds.isEmpty()){
            Toasty.error(this, getString(R.string.selecione_pneus)).show()
        }
        else{
            adapterRv.itemList.forEach { pneu ->
                adapterRv.listaIds.forEach { id ->
                    if(pneu.equnr == id){
                        if(!listaPneusSucatear.contains(pneu)){
                            listaPneusSucatear.add(pneu)
                        }
                    }
                }
            }
            openDialogSucatearPneus(listaPneusSucatear)
        }
    }

    /**
     * Refreshes the error badge and rebinds the sync button each time the screen comes back to the
     * foreground, so the badge count matches listaErrosSync at that moment.
     */
    override fun onResume() {
        super.onResume()
        configErrorView()
        configBtnSync()
    }

    /**
     * Unregisters the probe receiver and cancels the pending inactivity dialog, so neither runs
     * against a destroyed activity.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver)
        inativoHandler.removeCallbacks(inativoRunnable)
        super.onDestroy()
    }

    /**
     * Any touch or key restarts the countdown. The pending callback is removed before a new one is
     * posted, so only one stays queued.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        inativoHandler.removeCallbacks(inativoRunnable)
        logoutInative()
    }

    /**
     * Shows listaErrosSync in a list dialog; the adapter's item callback does nothing.
     */
    private fun openDialogErrosSync(){
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.alert_error_sync)
        val adapterRvErrosSync = AdapterErrorList { }.also {
            it.setDataSet(configsAndModels.listaErrosSync)
        }

        dialog.findViewById<RecyclerView>(R.id.rvErrorSync).apply {
            layoutManager = LinearLayoutManager(this@RecebimentoPneusActivity,LinearLayoutManager.VERTICAL,false)
            adapter = adapterRvErrosSync
        }
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }
    /**
     * The badge and its count appear only when listaErrosSync has entries. The button opens the
     * error list, or shows a warning when there are no errors.
     */
    private fun configErrorView(){
        val btnErrorSync = findViewById<ImageButton>(R.id.btnAlert)
        val errorSyncCount = findViewById<CardView>(R.id.cvErrosSync)
        val tvErrorSyncTotal = findViewById<TextView>(R.id.tvCountErrosSync)
        if( configsAndModels.listaErrosSync.size > 0){
            errorSyncCount.visibility = View.VISIBLE
            tvErrorSyncTotal.text = configsAndModels.listaErrosSync.size.toString()
        }
        else{
            errorSyncCount.visibility = View.INVISIBLE
        }
        btnErrorSync.setOnClickListener {
            if(configsAndModels.listaErrosSync.size > 0){
                openDialogErrosSync()
            }
            else{
                Toasty.custom(this,getString(R.string.toast_nao_erros), R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning,
                    LENGTH_LONG,true,true).show()
            }
        }
    }
    /**
     * Opens SyncLoadActivity with the extra intent=receberPneus when a network is active, and
     * shows a warning otherwise. The assignment replaces this activity's intent property rather
     * than setting a local variable.
     */
    private fun configBtnSync(){
        val btnSyncIcon = findViewById<ImageButton>(R.id.btnSync)
        val receberPneuActivity = this@RecebimentoPneusActivity
        btnSyncIcon.setOnClickListener {
            if(isConnected(applicationContext)){
                intent = Intent(this.applicationContext, SyncLoadActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("intent","receberPneus")
                startActivity(intent)
            }
            else{
                Toasty.custom(receberPneuActivity,getString(R.string.toast_verifique_internet), R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning,
                    LENGTH_LONG,true,true).show()
            }
        }
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }
    /**
     * Both are created when the activity object is constructed, before onCreate calls
     * logoutInative, even though they are declared this late in the class.
     */
    private val inativoHandler = Handler(Looper.getMainLooper())
    private val inativoRunnable = Runnable { openDialogExit() }
    /**
     * Opens the re-login dialog once, 600000 ms (10 minutes) after onCreate. The delay restarts on
     * each user interaction.
     */
    fun logoutInative(){
        // postDelayed queues one more copy of the runnable if one is already pending, which is why
        // onUserInteraction removes the pending one first.
        inativoHandler.postDelayed(inativoRunnable, 600000)
    }
    /**
     * Re-login dialog that cannot be dismissed. "Entrar" closes the offline data provider, which
     * must be non-null, and starts MainActivity in a new task; CLEAR_TASK removes every activity
     * of the current task.
     */
    private fun openDialogExit(){
        val openDialogExit = Dialog(this)
        openDialogExit.setContentView(R.layout.dialog_inative_login)
        val buttonEntrar = openDialogExit.findViewById<Button>(R.id.buttonDialogLoginEntrar)
        val loginView = this@RecebimentoPneusActivity
        buttonEntrar.setOnClickListener {
            val intent = Intent(loginView.applicationContext, MainActivity::class.java)
            configsAndModels.myOfflineDataProvider!!.close()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            openDialogExit.dismiss()
            startActivity(intent)
        }
        openDialogExit.setCancelable(false)
        openDialogExit.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        openDialogExit.create()
        openDialogExit.show()
    }
    private fun initRv(listaPneus: MutableList<PneusReceber>){
        val status = mutableListOf("Todos")
        val bandaRodagem = mutableListOf("Todos")
        val pneusInReforma = listaPneus.filter { pneu -> pneu.estat == EM_REFORMA }
        if(pneusInReforma.isNotEmpty()){
            pneusInReforma.forEach { pneu ->
                if (pneu.idBandarolEnv != null) {
                    val banda = configsAndModels.listaBandaRodagem.find { banda -> banda.idBandrol == pneu.idBandarolEnv }

                    if (banda != null && !bandaRodagem.contains("${banda.idBandrol} - ${banda.descBandrol}")) {
                        bandaRodagem.add("${banda.idBandrol} - ${banda.descBandrol}")
                    }
                }
            }
            if (bandaRodagem.size != 1) {
                binding.rvRecebimentoPneus.layoutParams = (binding.rvRecebimentoPneus.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = 148 }
                binding.txtBanda.visibility = View.VISIBLE
                binding.spinnerBandaRodagemStatus.visibility = View.VISIBLE
                val adptBandaStatus = ArrayAdapter(this@RecebimentoPneusActivity, android.R.layout.simple_dropdown_item_1line, bandaRodagem)
                binding.spinnerBandaRodagemStatus.adapter = adptBandaStatus
                Log.d("BandaRodagem",bandaRodagem.toString())
            }
            else {
                binding.rvRecebimentoPneus.layoutParams = (binding.rvRecebimentoPneus.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = 10 }
                binding.txtBanda.visibility = View.GONE
                binding.spinnerBandaRodagemStatus.visibility = View.GONE
            }
        }
        else {
            binding.rvRecebimentoPneus.layoutParams = (binding.rvRecebimentoPneus.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = 10 }
            binding.txtBanda.visibility = View.GONE
            binding.spinnerBandaRodagemStatus.visibility = View.GONE
        }
        // An empty list shows the empty state and leaves the adapter's previous data set in place.
        when(listaPneus.isNotEmpty()){
            true -> {
                binding.clEmptyState.visibility = View.GONE
                binding.rvRecebimentoPneus.visibility = View.VISIBLE
                binding.rvRecebimentoPneus.adapter = adapterRv
                binding.spinner3.visibility = View.VISIBLE
                val statusArray = resources.getStringArray(R.array.statusPneu)
                // The cases cover pairArrayStatus indices 0 to 12, so a tire with E0014 adds no
                // status entry.
                listaPneus.forEach { pneu->
                        when (pneu.estat){
                            pairArrayStatus[0].second -> if(!status.contains(pairArrayStatus[0].first)) status.add(pairArrayStatus[0].first)
                            pairArrayStatus[1].second -> if(!status.contains(pairArrayStatus[1].first)) status.add(pairArrayStatus[1].first)
                            pairArrayStatus[2].second -> if(!status.contains(pairArrayStatus[2].first)) status.add(pairArrayStatus[2].first)
                            pairArrayStatus[3].second -> if(!status.contains(pairArrayStatus[3].first)) status.add(pairArrayStatus[3].first)
                            pairArrayStatus[4].second -> if(!status.contains(pairArrayStatus[4].first)) status.add(pairArrayStatus[4].first)
                            pairArrayStatus[5].second -> if(!status.contains(pairArrayStatus[5].first)) status.add(pairArrayStatus[5].first)
                            pairArrayStatus[6].second -> if(!status.contains(pairArrayStatus[6].first)) status.add(pairArrayStatus[6].first)
                            pairArrayStatus[7].second -> if(!status.contains(pairArrayStatus[7].first)) status.add(pairArrayStatus[7].first)
                            pairArrayStatus[8].second -> if(!status.contains(pairArrayStatus[8].first)) status.add(pairArrayStatus[8].first)
                            pairArrayStatus[9].second -> if(!status.contains(pairArrayStatus[9].first)) status.add(pairArrayStatus[9].first)
                            pairArrayStatus[10].second -> if(!status.contains(pairArrayStatus[10].first)) status.add(pairArrayStatus[10].first)
                            pairArrayStatus[11].second -> if(!status.contains(pairArrayStatus[11].first)) status.add(pairArrayStatus[11].first)
                            pairArrayStatus[12].second -> if(!status.contains(pairArrayStatus[12].first)) status.add(pairArrayStatus[12].first)
                    }
                }
                adapterRv.setDataSet(listaPneus)
            }
            else ->{
                binding.clEmptyState.visibility = View.VISIBLE
                binding.rvRecebimentoPneus.visibility = View.GONE
                binding.textView47.visibility = View.GONE
                binding.spinner3.visibility = View.GONE

            }
        }
        val adapterStatus = ArrayAdapter(this@RecebimentoPneusActivity, android.R.layout.simple_dropdown_item_1line, status)
        binding.spinner3.adapter = adapterStatus
        binding.spinner3.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: android.view.View?,
                position: Int,
                id: Long
            ) {
                val statusSelecionado = binding.spinner3.selectedItem.toString()
                if(statusSelecionado == "Todos"){
                    adapterRv.setDataSet(listaPneus)
                    adapterRv.notifyDataSetChanged()
                }
                else{
                    // Maps the label back to its code. An unknown label gives "", which filters
                    // the list down to nothing.
                    val idStatusSelecinoado = when(statusSelecionado){
                        pairArrayStatus[0].first -> pairArrayStatus[0].second
                        pairArrayStatus[1].first -> pairArrayStatus[1].second
                        pairArrayStatus[2].first -> pairArrayStatus[2].second
                        pairArrayStatus[3].first -> pairArrayStatus[3].second
                        pairArrayStatus[4].first -> pairArrayStatus[4].second
                        pairArrayStatus[5].first -> pairArrayStatus[5].second
                        pairArrayStatus[6].first -> pairArrayStatus[6].second
                        pairArrayStatus[7].first -> pairArrayStatus[7].second
                        pairArrayStatus[8].first -> pairArrayStatus[8].second
                        pairArrayStatus[9].first -> pairArrayStatus[9].second
                        pairArrayStatus[10].first -> pairArrayStatus[10].second
                        pairArrayStatus[11].first -> pairArrayStatus[11].second
                        pairArrayStatus[12].first -> pairArrayStatus[12].second
                        else ->{""}
                    }
                    Log.d("Status",idStatusSelecinoado)
                    Log.d("Status",statusSelecionado)
                    val listaFiltrada = listaPneus.filter { it.estat == idStatusSelecinoado }.toMutableList()
                    adapterRv.setDataSet(listaFiltrada)
                    adapterRv.notifyDataSetChanged()
                }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                adapterRv.setDataSet(listaPneus)
                adapterRv.notifyDataSetChanged()
            }
        }
        // Sets the band adapter again, even when the branch above has already set one.
        val adapterBandaStatus = ArrayAdapter(this@RecebimentoPneusActivity, android.R.layout.simple_dropdown_item_1line, bandaRodagem)
        binding.spinnerBandaRodagemStatus.adapter = adapterBandaStatus
        binding.spinnerBandaRodagemStatus.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: android.view.View?,
                position: Int,
                id: Long
            ) {
                val bandaRodagemSelecionada = binding.spinnerBandaRodagemStatus.selectedItem.toString()
                if(bandaRodagemSelecionada == "Todos"){
                    adapterRv.setDataSet(listaPneus)
                    adapterRv.notifyDataSetChanged()
                }
                else{
                    // The id is the text before the first " - ": "07 - Desc" gives "07", which is
                    // compared with each tire's idBandarolEnv.
                    val idBandaRodagemSelecinoado = bandaRodagemSelecionada.split(" - ")[0]

                    val listaFiltrada = listaPneus.filter { it.idBandarolEnv == idBandaRodagemSelecinoado }.toMutableList()
                    adapterRv.setDataSet(listaFiltrada)
                    adapterRv.notifyDataSetChanged()
                }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                adapterRv.setDataSet(listaPneus)
                adapterRv.notifyDataSetChanged()
            }
        }
    }
    /**
     * Reads the adapter's rows rather than listaPneus, so it reflects tires removed by the
     * dialogs.
     */
    private fun checkEmptyState() {
        when(adapterRv.itemList.isEmpty()){
            true -> {
                binding.clEmptyState.visibility = View.VISIBLE
                binding.rvRecebimentoPneus.visibility = View.GONE
            }
            else ->{
                binding.clEmptyState.visibility = View.GONE
                binding.rvRecebimentoPneus.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Status codes compared with PneusReceber.estat throughout this screen.
     */
    private val APLICADO : String = "E0001"
    private val DISPONIVEL_USO : String = "E0002"
    private val ENVIAR_RECAPAGEM : String = "E0003"
    private val EM_REFORMA : String = "E0004"
    private val ENVIAR_SUCATA : String = "E0005"
    private val SUCATEADO : String = "E0006"
    private val ENVIAR_CONSERTO : String = "E0007"
    private val EM_CONSERTO : String = "E0008"
    private val ENVIAR_VENDA : String = "E0009"
    private val VENDIDO : String = "E0010"
    private val ENVIAR_AVALIACAO : String = "E0011"
    private val EM_AVALIACAO : String = "E0012"
    private val COMPRA_PNEU_NOVO : String = "E0013"
    private val ALMOXARIFADO : String = "E0014"
    /**
     * Display label and code for each of the 14 statuses. The label is what the status filter
     * shows, and it is mapped back to the code when a status is chosen.
     */
    private val pairArrayStatus = arrayOf(Pair("Aplicado",APLICADO),
        Pair("Disponível para Uso",DISPONIVEL_USO),
        Pair("Enviar para Recapagem",ENVIAR_RECAPAGEM),
        Pair("Em reforma",EM_REFORMA),
        Pair("Enviar para Sucata",ENVIAR_SUCATA),
        Pair("Sucateado",SUCATEADO),
        Pair("Enviar para Conserto",ENVIAR_CONSERTO),
        Pair("Em Conserto",EM_CONSERTO),
        Pair("Enviar para Venda",ENVIAR_VENDA),
        Pair("Vendido",VENDIDO),
        Pair("Enviar para Avaliação",ENVIAR_AVALIACAO),
        Pair("Em Avaliação",EM_AVALIACAO),
        Pair("Compra de Pneu Novo",COMPRA_PNEU_NOVO),
        Pair("Almoxarifado",ALMOXARIFADO))
    /**
     * Each drawer entry starts its screen on top of this one; receber_pneus opens a new instance
     * of this same activity. Ids not listed fall through to onOptionsItemSelected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.movimentacao_menu -> {
                startActivity(Intent(applicationContext, SelecaoVeiculoActivity::class.java)) }
            R.id.consulta_menu -> {
                startActivity(Intent(applicationContext, ConsultaPneuActivity::class.java))
            }
            R.id.criarPneu_menu -> {
                startActivity(Intent(applicationContext, CriarPneuActivity::class.java))
            }
            R.id.envio_pneus -> {
                startActivity(Intent(applicationContext, EnvioPneusActivity::class.java))
            }
            R.id.hodometro_menu -> {
                startActivity(Intent(applicationContext, CapturaHodometroActivity::class.java))
            }
            R.id.receber_pneus ->{
                startActivity(Intent(applicationContext, RecebimentoPneusActivity::class.java))
            }
            R.id.definir_status_pneus ->{
                startActivity(Intent(applicationContext, DefinirStatusPneusActitivty::class.java))
            }
            R.id.lista_config ->{
                startActivity(Intent(applicationContext, ConfigurationViewActivity::class.java))
            }
            R.id.sair -> openDialogLogoutApp()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Writes the first recognized phrase into the search field, whose watcher then filters the
     * list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val spokenText = results?.get(0)
            binding.searchEditText.setText(spokenText)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Back does nothing, so this screen is left only through the drawer, logout or re-login.
     */
    override fun onBackPressed() {}
}
