/*
 * Shows the tyres waiting for a status decision, taken from the shared ConfigsAndModels
 * application object, and lets the user filter them, select them and record their status. onCreate
 * binds the layout and sets up the drawer according to the user's role. It then starts the
 * inactivity timer and fills the RecyclerView with the full
 * configsAndModels.listaPneusDefinirStatus list. Search text and voice input both go through the
 * TextWatcher, which rebinds the single adapterRv with a filtered copy. The send button reads the
 * adapter's listaIds and itemList and hands each validated tyre to
 * configsAndModels.updatePneusDefinirStatus. onResume refreshes the sync-error badge and the sync
 * button every time the screen returns to the foreground.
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
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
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
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calvotra.R
import com.calvotra.adapter.AdapterDefinirStatusPneus
import com.calvotra.adapter.AdapterErrorList
import com.calvotra.adapter.AdapterLogsModel
import com.calvotra.databinding.ActivityDefinirStatusPneusActitivtyBinding
import com.calvotra.model.ConfigsAndModels
import com.calvotra.model.SyncModel
import com.calvotra.sap.proxys.PneusDefinirStatus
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
 * Implementing OnNavigationItemSelectedListener lets onCreate register the activity itself as the
 * drawer's listener, so every drawer tap arrives at onNavigationItemSelected.
 */
class DefinirStatusPneusActitivty : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {
    private lateinit var binding: ActivityDefinirStatusPneusActitivtyBinding
    /**
     * Assigned from applicationContext at the start of onCreate, before any other method reads it;
     * every tyre list, log list and error list on this screen comes from this shared object.
     */
    private lateinit var configsAndModels: ConfigsAndModels
    /**
     * One adapter instance serves every initRv call, and sendPneus reads the selection (listaIds)
     * and the displayed items (itemList) from this same object; the row callback passed in is
     * empty.
     */
    private val adapterRv = AdapterDefinirStatusPneus { }
    /**
     * Bound to the main looper so the delayed inactivity dialog is built on the UI thread;
     * removeCallbacksAndMessages(null) drops every runnable queued on this handler.
     */
    private val inactivityHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDefinirStatusPneusActitivtyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast only succeeds when the manifest's application class is ConfigsAndModels;
        // otherwise Kotlin throws ClassCastException here.
        configsAndModels = this.applicationContext as ConfigsAndModels

        val toolbar: Toolbar = findViewById(R.id.toolbar_main)
        this.setSupportActionBar(toolbar)
        this.supportActionBar?.title = this.resources.getString(R.string.definir_status_pneus)

        val drawerLayout: DrawerLayout = findViewById(R.id.drawerLayoutCriarPenu)
        val navigationView: NavigationView = findViewById(R.id.nav_item_definir_status_pneus)

        val headerView: View = navigationView.getHeaderView(0)

        val lvMecanico: LinearLayout = headerView.findViewById(R.id.lvMecanicoMenu)
        val lvSupervisor: LinearLayout = headerView.findViewById(R.id.lvSupervisorMenu)

        // Hidden by default; the role check below sets both header sections explicitly in either
        // branch.
        lvMecanico.visibility = View.GONE

        val menu = navigationView.menu

        // Supervisors see the supervisor header and the full menu. Everyone else sees the mechanic
        // header and loses the four tyre-management entries, including the one for this screen.
        if(configsAndModels.isUserSupervisor){
            lvMecanico.visibility = View.GONE
            lvSupervisor.visibility = View.VISIBLE
        }else{
            lvMecanico.visibility = View.VISIBLE
            lvSupervisor.visibility = View.GONE

            menu.findItem(R.id.criarPneu_menu).setVisible(false)
            menu.findItem(R.id.definir_status_pneus).setVisible(false)
            menu.findItem(R.id.envio_pneus).setVisible(false)
            menu.findItem(R.id.receber_pneus).setVisible(false)
        }

        val nameSupervisor: TextView = headerView.findViewById(R.id.email_user_drawer)

        nameSupervisor.text = configsAndModels.nameUsuario

        val drawerToggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, this.changingConfigurations, this.changingConfigurations)

        drawerLayout.addDrawerListener(drawerToggle)
        // syncState must follow addDrawerListener so the toolbar's drawer icon matches the
        // drawer's current open or closed state.
        drawerToggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)

        // Queues the first ten-minute inactivity timer; onUserInteraction restarts it on each
        // touch or key press.
        logoutInative()

        // Shows the complete, unfiltered list; an empty list makes initRv show the empty-state
        // view instead of the RecyclerView.
        initRv(configsAndModels.listaPneusDefinirStatus)
        findViewById<ImageButton>(R.id.btnLog).setOnClickListener { openDialogLogsModel() }

        configSearch()

        // sendPneus repeats the empty-selection check itself. After it returns, uncheckAll clears
        // the row selections and checkEmptyState decides from the adapter's remaining items
        // whether to show the empty view.
        binding.btnEnviarPneus.setOnClickListener {
            if(adapterRv.listaIds.isEmpty()){
                Toasty.error(this, getString(R.string.selecione_um_pneu), 1).show()
            }else{
                sendPneus()
                adapterRv.uncheckAll()
                checkEmptyState()
            }
        }
    }

    private fun configSearch(){
        binding.searchEditText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            // Runs on every keystroke. The text is lowercased with the default locale, so typing
            // "AB" filters with "ab", and then the clear or microphone icon is swapped to match.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString().lowercase(Locale.getDefault())
                filterWithQuery(query)

                toggleImageView(query)
            }

            override fun afterTextChanged(s: Editable?) { }
        })

        binding.voiceSearchQuery.setOnClickListener {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // The recognizer result comes back to onActivityResult, which matches it by
            // SPEECH_REQUEST_CODE.
            startActivityForResult(intent, SPEECH_REQUEST_CODE)
        }

        binding.clearSearchQuery.setOnClickListener {
            // Setting empty text fires onTextChanged with "", which restores the full list and
            // brings back the microphone icon.
            binding.searchEditText.setText("")
        }
    }

    /**
     * A non-empty query rebinds the adapter with a new filtered list. An empty query rebinds it
     * with the original shared list, so clearing the search undoes any filtering.
     */
    private fun filterWithQuery(query: String){
        if(query.isNotEmpty()){
            val list = onFilterChanged(query).toMutableList()
            initRv(list)
        } else if (query.isEmpty()){
            initRv(configsAndModels.listaPneusDefinirStatus)
        }
    }

    /**
     * Case-insensitive substring match, first on equnr and then on invnr. The else-if adds each
     * item at most once even when both fields match, and the result keeps the source order. For
     * example, "12" keeps an item whose equnr is "000120" whatever its invnr is.
     */
    private fun onFilterChanged(filterQuery: String): List<PneusDefinirStatus> {
        val filteredList = ArrayList<PneusDefinirStatus>()
        for (item in configsAndModels.listaPneusDefinirStatus) {
            if (item.equnr!!.lowercase(Locale.getDefault()).contains(filterQuery)) {
                filteredList.add(item)
            } else if(item.invnr!!.lowercase(Locale.getDefault()).contains(filterQuery)){
                filteredList.add(item)
            }
        }

        return filteredList
    }

    /**
     * INVISIBLE rather than GONE keeps each icon's space in the layout, so swapping them does not
     * shift the search field.
     */
    private fun toggleImageView(query: String){
        if(query.isNotEmpty()){
            binding.clearSearchQuery.visibility = View.VISIBLE
            binding.voiceSearchQuery.visibility = View.INVISIBLE
        }else{
            binding.clearSearchQuery.visibility = View.INVISIBLE
            binding.voiceSearchQuery.visibility = View.VISIBLE
        }
    }

    /**
     * Turns seven captured-data lists into one SyncModel list in a fixed order and shows it in a
     * dialog. The order is odometer readings, vehicle movements, created tyres, received tyres,
     * tyres with a defined status, sent tyres and maintenance orders.
     */
    private fun openDialogLogsModel(){
        val list: MutableList<SyncModel> = mutableListOf()

        for(hodom in configsAndModels.listaHodomCapturados){
            val hodometro = SyncModel.Hodom(
                hodom.licenseNum,
                hodom.hodoultmedAntigo,
                hodom.hodoultmed.toString()
            )
            list.add(hodometro)
        }

        for(veicMov in configsAndModels.listaVeiculosMovimentados){
            val veiculoMovimentado = SyncModel.VeicMov(veicMov.licenseNum, veicMov.hodoultmed.toString())
            list.add(veiculoMovimentado)
        }

        for(pneuCriado in configsAndModels.listaPneusCriados){
            val equnr = pneuCriado.licenseNum.toString()
            // Each created tyre's ids are resolved to descriptions through the first matching
            // entry of the lookup lists. The !! operators require both the lookup list and a match
            // to exist, otherwise a NullPointerException is thrown.
            val dimensao = configsAndModels.listaDimensaoPneu!!.firstOrNull { it.idDimensao == pneuCriado.idDimensao }!!.descAplicacao.toString()
            val fabrincante = configsAndModels.listaFabicantesPneu!!.firstOrNull { it.marca == pneuCriado.herst }!!.descMarca.toString()
            val tipoVeiculo = configsAndModels.listaTipoVeiculo!!.firstOrNull { it.eqart == pneuCriado.eqart }!!.eartx.toString()

            val pneu = SyncModel.PneuCriado(equnr,dimensao,fabrincante,tipoVeiculo)
            list.add(pneu)
        }

        for(pneuRecebido in configsAndModels.listaPneusRebidos){
            val pneu = SyncModel.PneuRecebido(pneuRecebido.equnr.toString(), pneuRecebido.estat.toString())
            list.add(pneu)
        }

        for(pneuDefinirStatus in configsAndModels.listaPneusDefinidoStatus){
            val pneu = SyncModel.PneuDefinirStatus(pneuDefinirStatus.equnr.toString(), pneuDefinirStatus.estatAval.toString())
            list.add(pneu)
        }

        for(pneuEnviado in configsAndModels.listaPneusEnviados){
            val pneu = SyncModel.PneuEnviar(pneuEnviado.equnr.toString(), pneuEnviado.estat.toString())
            list.add(pneu)
        }

        for(ordemManutencaoCriada in configsAndModels.listaOrdensCriadas){
            val ordem = SyncModel.OrdemManutencao(ordemManutencaoCriada.equnr.toString(),
                                ordemManutencaoCriada.auart.toString()  ,
                                ordemManutencaoCriada.obs.toString())

            list.add(ordem)
        }

        Log.d("D","$list")

        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_syncs_log)

        val displayMetrics = DisplayMetrics()
        val display = windowManager.defaultDisplay
        display.getMetrics(displayMetrics)

        val widthDisplay = displayMetrics.widthPixels
        // The dialog is the screen width minus 8 dp on each side. At density 2.75 the margin is 22
        // px, so a 1080 px screen gives a 1036 px wide dialog.
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,8f,resources.displayMetrics).toInt()

        dialog.window?.setLayout((widthDisplay - margin*2), WindowManager.LayoutParams.WRAP_CONTENT)

        val rvLog: RecyclerView = dialog.findViewById(R.id.rvErrorSync)
        val adapterLogs = AdapterLogsModel()
        adapterLogs.setDataSet(list)
        rvLog.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvLog.adapter = adapterLogs

        dialog.setCancelable(true)
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Not cancellable, so only the two buttons close it. "Yes" starts a RESET flow on a copy of
     * the registered FlowContext whose listener sends the app back to the splash screen.
     */
    private fun openDialogLogoutApp(){
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.popup_choose_logout_app)

        val buttonPopUpNot: Button = dialog.findViewById(R.id.buttonPopUpLogoutAppNot)
        val buttonPopUpYes: Button = dialog.findViewById(R.id.buttonPopUpLogoutAppYes)

        buttonPopUpNot.setOnClickListener {
            dialog.dismiss()
        }

        buttonPopUpYes.setOnClickListener {
            val flowListener = object : FlowStateListener() {
                override fun onApplicationReset() {
                    // MainScope runs on the main dispatcher, so the activity start and the toast
                    // in onApplicationReset happen on the UI thread.
                    MainScope().launch {
                        this@DefinirStatusPneusActitivty.onApplicationReset(application)
                    }
                }
            }

            val flowContext = FlowContextRegistry.getFlowContext().copy(
                flowType = FlowType.RESET,
                flowStateListener = flowListener
            )
            // start the flow using the Activity and the FlowContext
            Flow.start(this, flowContext)
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * The intent is started from the Application context, which is why FLAG_ACTIVITY_NEW_TASK is
     * added; CLEAR_TOP removes activities above an existing splash instance.
     */
    fun onApplicationReset(application: Application) {
        val intent = Intent(application, SplashScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        application.startActivity(intent)
        Toasty.success(this, getString(R.string.logout_sucess), Toasty.LENGTH_SHORT, true).show()
    }

    override fun onResume() {
        super.onResume()
        configErrorView()
        configBtnSync()
    }

    override fun onDestroy() {
        // Cancels the pending inactivity runnable so the dialog is never built for a destroyed
        // activity.
        inactivityHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Removing before reposting keeps only one runnable queued, so the ten minutes always
        // count from the latest interaction.
        inactivityHandler.removeCallbacksAndMessages(null)
        logoutInative()
    }

    /**
     * Ten minutes (600000 ms) after onCreate or the last user interaction the inactivity dialog is
     * shown; the runnable is cancelled in onDestroy.
     */
    fun logoutInative(){
        inactivityHandler.postDelayed({
            openDialogExit()
        }, 600000)
    }

    /**
     * Not cancellable, so the user must press the button. It closes the offline data provider and
     * restarts MainActivity in a cleared task, which drops this screen and the whole back stack.
     */
    private fun openDialogExit(){
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_inative_login)

        val buttonEntrar: Button = dialog.findViewById(R.id.buttonDialogLoginEntrar)
        buttonEntrar.setOnClickListener {
            val intent = Intent(applicationContext, MainActivity::class.java)

            // Closed before MainActivity is launched; the !! requires the provider to have been
            // created earlier.
            configsAndModels.myOfflineDataProvider!!.close()

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            dialog.dismiss()
            startActivity(intent)
        }
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.create()
        dialog.show()
    }

    companion object{
        /**
         * Request code that onActivityResult checks to recognise the voice-search result.
         */
        const val SPEECH_REQUEST_CODE = 0
        const val ERROR_MESSAGE = "error"
    }

    /**
     * Builds the list of selected items by comparing each itemList entry's equnr with every id in
     * listaIds, so the list follows the adapter's display order.
     */
    private fun sendPneus(){
        val list = ArrayList<PneusDefinirStatus>()

        if(adapterRv.listaIds.isEmpty()){
            Toasty.error(this, getString(R.string.selecione_um_pneu), 1).show()
            return
        }else{
            //Popular lista com base na lista de Ids
            for(pneuStatus in adapterRv.itemList){
                for(i in adapterRv.listaIds){
                    if(pneuStatus.equnr == i){
                        list.add(pneuStatus)
                    }
                }
            }
        }

        for(pneuStatus in list){
            // The first selected tyre without a status stops the loop: its id is removed from the
            // selection and no success toast appears. Tyres handled before it have already been
            // saved. For example, with A (status set) and B (status "") in that order, A is saved
            // and removed, then B is rejected.
            if(pneuStatus.estatAval == ""){
                Toasty.error(this, getString(R.string.selecione_um_status) + " " + pneuStatus.equnr, 1).show()
                adapterRv.listaIds.remove(pneuStatus.equnr)
                return
            }
            val item = adapterRv.itemList.firstOrNull { it.equnr == pneuStatus.equnr }
            (adapterRv.itemList as MutableList<PneusDefinirStatus?>).remove(item)
            adapterRv.notifyDataSetChanged()
            // Each tyre is stamped with the current user before
            // configsAndModels.updatePneusDefinirStatus stores it.
            pneuStatus.usrAcao = configsAndModels.usuario.toString()
            configsAndModels.updatePneusDefinirStatus(pneuStatus)
        }

        Toasty.success(this, getString(R.string.toast_status), 1).show()
    }

    /**
     * Called from onResume, so the badge count reflects sync errors recorded while another screen
     * was open. With no errors the badge becomes INVISIBLE and the alert button shows a warning
     * toast instead of the list.
     */
    private fun configErrorView(){
        val btnAlert: ImageButton = findViewById(R.id.btnAlert)
        val cvErros: CardView = findViewById(R.id.cvErrosSync)
        val tvErros: TextView = findViewById(R.id.tvCountErrosSync)

        if(configsAndModels.listaErrosSync.size > 0){
            cvErros.visibility = View.VISIBLE
            tvErros.text = configsAndModels.listaErrosSync.size.toString()
        }else{
            cvErros.visibility = View.INVISIBLE
        }

        btnAlert.setOnClickListener {
            if(configsAndModels.listaErrosSync.size > 0){
                openDialogErrosSync()
            }else{
                Toasty.custom(
                    this,
                    getString(R.string.toast_nao_erros),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    1,
                    true,
                    true
                ).show()
            }
        }
    }

    /**
     * Only when a network is connected does it open SyncLoadActivity, tagged with the extra
     * "intent" = "definirStatusPneus"; otherwise a warning toast asks the user to check the
     * connection.
     */
    private fun configBtnSync(){
        val btnSync: ImageButton = findViewById(R.id.btnSync)

        btnSync.setOnClickListener {

            if(isConnected(applicationContext)){
                intent = Intent(applicationContext, SyncLoadActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("intent", "definirStatusPneus")
                startActivity(intent)
            }else{
                Toasty.custom(
                    this,
                    getString(R.string.toast_verifique_internet),
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    1,
                    true,
                    true
                ).show()
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports itself as connected; no active
     * network gives false.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Lists every entry of configsAndModels.listaErrosSync in a vertical RecyclerView; unlike the
     * logout dialog it can be dismissed by tapping outside.
     */
    private fun openDialogErrosSync(){
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.alert_error_sync)

        val adapter = AdapterErrorList{}
        adapter.setDataSet(configsAndModels.listaErrosSync)

        val rvErros   : RecyclerView = dialog.findViewById(R.id.rvErrorSync)
        rvErros.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvErros.adapter       = adapter

        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * An empty list only toggles visibility and leaves the adapter's previous data untouched. A
     * non-empty list reattaches the same adapterRv and replaces its data.
     */
    private fun initRv(list: List<PneusDefinirStatus>){
        if(list.isEmpty()){
            binding.clEmptyState.visibility = View.VISIBLE
            binding.rvEnvioPneus.visibility = View.GONE
        }else{
            binding.clEmptyState.visibility = View.GONE
            binding.rvEnvioPneus.visibility = View.VISIBLE
            binding.rvEnvioPneus.adapter = adapterRv
            adapterRv.setDataSet(list)
        }
    }

    /**
     * Reads the adapter's current items rather than a passed list, so it reflects rows that
     * sendPneus has removed.
     */
    private fun checkEmptyState(){
        if(adapterRv.itemList.isEmpty()){
            binding.clEmptyState.visibility = View.VISIBLE
            binding.rvEnvioPneus.visibility = View.GONE
        }else{
            binding.clEmptyState.visibility = View.GONE
            binding.rvEnvioPneus.visibility = View.VISIBLE
        }
    }

    /**
     * The empty override makes the back button do nothing, so the user leaves this screen only
     * through the drawer or the dialogs.
     */
    override fun onBackPressed() {}

    /**
     * Each menu id starts its matching activity; choosing this screen's own entry starts another
     * instance of it. Handled ids return true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.hodometro_menu -> {
                val capturaHodomIntent = Intent(applicationContext, CapturaHodometroActivity::class.java)
                startActivity(capturaHodomIntent)
            }
            R.id.movimentacao_menu ->{
                val listVeicIntent = Intent(applicationContext, SelecaoVeiculoActivity::class.java)
                startActivity(listVeicIntent)
            }

            R.id.consulta_menu -> {
                val consultaIntent = Intent(applicationContext, ConsultaPneuActivity::class.java)
                startActivity(consultaIntent)
            }

            R.id.criarPneu_menu -> {
                val capturaHodomIntent = Intent(applicationContext, CriarPneuActivity::class.java)
                startActivity(capturaHodomIntent)
            }

            R.id.definir_status_pneus -> {
                val definirStatusPneus = Intent(applicationContext, DefinirStatusPneusActitivty::class.java)
                startActivity(definirStatusPneus)
            }

            R.id.envio_pneus -> {
                val envioPneuIntent = Intent(applicationContext, EnvioPneusActivity::class.java)
                startActivity(envioPneuIntent)
            }

            R.id.receber_pneus -> {
                val recebimentoIntent = Intent(applicationContext, RecebimentoPneusActivity::class.java)
                startActivity(recebimentoIntent)
            }

            R.id.lista_config -> {
                val configIntent = Intent(applicationContext, ConfigurationViewActivity::class.java)
                startActivity(configIntent)
            }

            R.id.sair -> openDialogLogoutApp()

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Takes the first recognition result. Putting it in the search field fires the TextWatcher, so
     * the list is filtered exactly as if the text had been typed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            val results: ArrayList<String>? = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)

            val spokenText: String? = results?.get(0)

            binding.searchEditText.setText(spokenText)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
