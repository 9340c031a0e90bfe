/*
 * Keeps the tyre-management session state for the whole process: the signed-in user, the offline
 * OData store, lists read from it and every edit waiting to be applied. onCreate restores the
 * user, then UserService refreshes it. login1 builds the HTTP client and sends one GET; its
 * callback calls setupOfflineOData, which registers defining queries, opens the store, fills the
 * shared lists and starts the next screen. The edit methods stage entities in changeSet and record
 * them in teste, listaAlteracoes and listLogs; applYchanges commits them and undoChanges reverts
 * them. syncData uploads, clears and reopens the store, and delegate callbacks post progress to
 * two LiveData objects.
 */
package com.calvotra.model

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.calvotra.sap.credenciais.BasicAuthDialogAuthenticator
import com.calvotra.sap.proxys.Afericoes
import com.calvotra.sap.proxys.AplicacaoPneu
import com.calvotra.sap.proxys.BandaRodagem
import com.calvotra.sap.proxys.Calibragens
import com.calvotra.sap.proxys.Causa
import com.calvotra.sap.proxys.CentroManutencao
import com.calvotra.sap.proxys.Configuration
import com.calvotra.sap.proxys.Destino
import com.calvotra.sap.proxys.DimensaoPneu
import com.calvotra.sap.proxys.EstepesMobile
import com.calvotra.sap.proxys.EstruturaPneu
import com.calvotra.sap.proxys.FabricantePneu
import com.calvotra.sap.proxys.Fornecedores
import com.calvotra.sap.proxys.InfoVeiculo
import com.calvotra.sap.proxys.MotivoDesalocacao
import com.calvotra.sap.proxys.MotivoRetiradaPneu
import com.calvotra.sap.proxys.OrderMaintenance
import com.calvotra.sap.proxys.OrderType
import com.calvotra.sap.proxys.Pneus
import com.calvotra.sap.proxys.PneusCalvotra
import com.calvotra.sap.proxys.PneusDefinirStatus
import com.calvotra.sap.proxys.PneusEnviar
import com.calvotra.sap.proxys.PneusEstoque
import com.calvotra.sap.proxys.PneusMovimentados
import com.calvotra.sap.proxys.PneusReceber
import com.calvotra.sap.proxys.Reforma
import com.calvotra.sap.proxys.RegrasCentroManutencao
import com.calvotra.sap.proxys.Sucata
import com.calvotra.sap.proxys.TipoRecapagem
import com.calvotra.sap.proxys.TipoVeiculo
import com.calvotra.sap.proxys.TipoVeiculoDimensao
import com.calvotra.sap.proxys.UserCentroManutencao
import com.sap.cloud.mobile.foundation.logging.LoggingService
import com.sap.cloud.mobile.foundation.mobileservices.MobileService
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer
import com.sap.cloud.mobile.foundation.mobileservices.ServiceListener
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult
import com.sap.cloud.mobile.foundation.networking.AppHeadersInterceptor
import com.sap.cloud.mobile.foundation.networking.WebkitCookieJar
import com.sap.cloud.mobile.foundation.settings.policies.LogPolicy
import com.sap.cloud.mobile.foundation.user.User
import com.sap.cloud.mobile.foundation.user.UserService
import com.sap.cloud.mobile.odata.ChangeSet
import com.sap.cloud.mobile.odata.EntityValue
import com.sap.cloud.mobile.odata.LocalDateTime
import com.sap.cloud.mobile.odata.LocalTime
import com.sap.cloud.mobile.odata.RequestBatch
import com.sap.cloud.mobile.odata.RequestOptions
import com.sap.cloud.mobile.odata.UpdateMode
import com.sap.cloud.mobile.odata.core.AndroidSystem
import com.sap.cloud.mobile.odata.http.HttpHeaders
import com.sap.cloud.mobile.odata.offline.OfflineODataDefiningQuery
import com.sap.cloud.mobile.odata.offline.OfflineODataErrorArchiveEntity
import com.sap.cloud.mobile.odata.offline.OfflineODataException
import com.sap.cloud.mobile.odata.offline.OfflineODataFailedRequest
import com.sap.cloud.mobile.odata.offline.OfflineODataParameters
import com.sap.cloud.mobile.odata.offline.OfflineODataProvider
import com.sap.cloud.mobile.odata.offline.OfflineODataProviderDelegate
import com.sap.cloud.mobile.odata.offline.OfflineODataProviderDownloadProgress
import com.sap.cloud.mobile.odata.offline.OfflineODataProviderOperationProgress

import java.io.IOException
import java.math.BigDecimal
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Runs as the Application, so one instance lives for the whole process and screens reach the same
 * lists and pending changes through it. It also acts as the provider delegate, so the offline
 * store reports its progress and failed requests to the overrides at the end of the class.
 */
class ConfigsAndModels : Application(), OfflineODataProviderDelegate {

    var isSupervisor = false
    var isUserSupervisor = false
    /**
     * The vehicle being edited. verificaListaEstoque, pneuEstoqueToEstepeMob,
     * criarMovimentacaoPneu, criarAfericao, criarCalibragem, pneuEstoqueToPneuVeiculo and
     * undoChanges dereference it with !!, so it must be set before any of them runs. Its equnr
     * becomes hequi or hequiAtual on new entities, and its hodoultmed becomes hodometro or
     * hodoInicial.
     */
    var veiculo: VeiculoUiModel1? = null
    var listaMapaPneusDoVeiculo: MutableList<MapaPneusUiModel>? = null
    var listaPneuFleetCat: MutableList<PneusEstoqueReformaSucataRecapagemUiModel>? = null
    var reqHodometro = true
    /**
     * Sent on every request by the AppHeadersInterceptor that login1 adds to the HTTP client.
     */
    var appID = "YOUR_APP_ID"
    /**
     * Appended to serviceURL after a slash to form the service root, in the login GET and in the
     * offline provider URL alike.
     */
    var connectionID = "YOUR_CONNECTION_ID";


    /**
     * Tag for most Log.d calls in this class.
     */
    val myTag = "Meu Debug"
    var placaVeiculo: String? = null
    var usuario: String? = ""
    var bapStore: BasicAuthDialogAuthenticator? = null
    /**
     * Snapshots of entity sets and their UI-model mappings. They stay null until the open callback
     * in setupOfflineOData fills them, and undoChanges fills several of them again.
     */
    var listaVeiculo: MutableList<InfoVeiculo>? = null
    var listaEstruturaPneu: MutableList<EstruturaPneu>? = null
    var listaMapaPneus: MutableList<MapaPneusUiModel>? = null
    var listaPneus: MutableList<PneusVeiculoUiModel>? = null
    var listaPneusVeiculo: MutableList<PneusVeiculoUiModel>? = null
    var listaPneusEstepe: MutableList<EstepesUIModel>? = null
    var listaPneusEstepeMobile: MutableList<PneusEstepesMobUiModel>? = null
    var listaPneusEstoque: MutableList<PneusEstoque>? = null
    /**
     * Read only by verificaListaEstoque, which picks the entity to create for each entry from its
     * estat and mov values.
     */
    var listaPneusEstoqueReformaSucataRecapagemUiModel: MutableList<PneusEstoqueReformaSucataRecapagemUiModel> =
        mutableListOf()
    var listaPneusAfericaoUiModel: MutableList<PneusAfericaoUiModel>? = null
    var nameUsuario: String? = ""
    var listaPneusCalibragemUiModel: MutableList<PneusCalibragemUiModel>? = null
    /**
     * Created in setupOfflineOData. Every later method reaches it through !!, so the store must be
     * set up before any edit, apply, sync or undo.
     */
    var myOfflineDataProvider: OfflineODataProvider? = null
    /**
     * Built only inside the open success callback, and rebuilt by undoChanges. The edit methods
     * read their entity sets through it.
     */
    var myOfflineServiceContainer: PneusCalvotra? = null
    var listaAplicacaoPneu: MutableList<AplicacaoPneu>? = null
    var listaConfiguration: MutableList<Configuration>? = null
    var listaDimensaoPneu: MutableList<DimensaoPneu>? = null
    var listaFabicantesPneu: MutableList<FabricantePneu>? = null
    var listaTipoRecapagem: MutableList<TipoRecapagem>? = null
    /**
     * Built by login1 and passed to the offline provider. setupOfflineOData dereferences it with
     * !!, so login1 must run first.
     */
    var myOkHttpClient: OkHttpClient? = null
    var checkLimit : BigDecimal? = null
    var hodometroAntigo: BigDecimal? = null
    var limitSulco: BigDecimal? = null
    var strMACPROBE: String? = null
    var configInputManual = false
    var deviceID: String? = null
    /**
     * When true, login1 adds the Application-Interface-Key header to its GET. When false, the
     * request is sent without it.
     */
    var producao = false
    /**
     * Base address. A slash and connectionID are appended to it in login1 and setupOfflineOData.
     */
    var serviceURL: String? = null
    /**
     * These three lists record what updatePneuEnviar, updatePneusDefinirStatus and
     * updatePneusReceber stage, in call order.
     */
    var listaPneusEnviados: MutableList<PneusEnviar> = mutableListOf()
    var listaPneusDefinidoStatus: MutableList<PneusDefinirStatus> = mutableListOf()
    var listaPneusRebidos: MutableList<PneusReceber> = mutableListOf()
    var listaPneusCriados: MutableList<com.calvotra.sap.proxys.CadastroPneu> = mutableListOf()
    var listaHodomCapturados: MutableList<VeiculoHodomCapturadoUiModel> = mutableListOf()
    var listaVeiculosMovimentados: MutableList<VeiculoHodomCapturadoUiModel> = mutableListOf()
    var listaInfoVeiculosHodom: MutableList<VeiculoUiModel1> = mutableListOf()
    var listaOrdensCriadas: MutableList<OrderMaintenance> = mutableListOf()
    var enterConection = true
    var listaTipoVeiculo: MutableList<TipoVeiculo> = mutableListOf()
    var listaTipoDimensao: MutableList<TipoVeiculoDimensao> = mutableListOf()
    var listaOrderType: MutableList<OrderType> = mutableListOf()
    var listaBandaRodagem: MutableList<BandaRodagem> = mutableListOf()
    var listaUserCentroManutencao: MutableList<UserCentroManutencao> = mutableListOf()
    var listaRegrasCentroManutencao: MutableList<RegrasCentroManutencao> = mutableListOf()
    var listaMotivoRetiradaPneu: MutableList<MotivoRetiradaPneu> = mutableListOf()
    /**
     * Filled from PneusEnviarSet, PneusDefinirStatusSet and PneusReceberSet when the store opens.
     * They are a different set of lists from the three that record updates sent.
     */
    var listaPneusAEnviar: MutableList<PneusEnviar> = mutableListOf()
    var listModelLogs: MutableList<SyncModel> = mutableListOf()
    var listaPneusDefinirStatus: MutableList<PneusDefinirStatus> = mutableListOf()
    var listaPneusReceber: MutableList<PneusReceber> = mutableListOf()
    var listaForncedoresPneusEnviar: MutableList<Fornecedores> = mutableListOf()
    var listaCausasPneusEnviar: MutableList<Causa> = mutableListOf()
    var listaDestinosPneusEnviar: MutableList<Destino> = mutableListOf()
    var listaCentrosPneusEnviar: MutableList<CentroManutencao> = mutableListOf()
    /**
     * One (key, entity type, operation) record per staged change. applYchanges logs it and then
     * replaces it; undoChanges also replaces it.
     */
    var listaAlteracoes: MutableList<Alteracoes> = mutableListOf()
    /**
     * UI models of tyres taken off the chassis in this session. pneuEstoqueToPneuVeiculo checks
     * their equnr values to decide between updating the existing tyre and deleting then recreating
     * it.
     */
    var listaPneuDoChassiParaEstoque: MutableList<PneusVeiculoUiModel> = mutableListOf()
    /**
     * Staged calibrations and measurements. criarCalibragem and criarAfericao keep at most one per
     * equnr, and checkCalibragens and chekAfericoes turn them into creates.
     */
    var listaPneuDoChassiParaEstoqueCalibragens: MutableList<Calibragens> = mutableListOf()
    var listaPneuDoChassiParaEstoqueAfericoes: MutableList<Afericoes> = mutableListOf()
    /**
     * Only its equnr values are read, by verificaListaEstoque. applYchanges and undoChanges reset
     * it.
     */
    var listaPneuDoChassiParaEstoquePneusMovimentados: MutableList<PneusMovimentados> = mutableListOf()
    /**
     * Staged tyre movements, one per equnr, kept by criarMovimentacaoPneu. chekMovimentacoes
     * stages them as REPLACE updates.
     */
    var listaPneuDoChassiParaEstoquePneusMovimentacoesPneus: MutableList<PneusMovimentados> = mutableListOf()
    /**
     * Filled by checkErros from the provider's error archive after an upload.
     */
    var listaErrosSync: MutableList<OfflineODataErrorArchiveEntity> = mutableListOf()
    /**
     * Timestamped lines describing each edit. After a successful upload, syncData hands the list
     * to listLogsAnterior and starts a new, empty one.
     */
    var listLogs: MutableList<String> = mutableListOf()
    var listLogsAnterior: MutableList<String> = mutableListOf()
    var logMovimentacoesPneus: List<LogMovimentacoesPneus> = mutableListOf()


    /**
     * The single pending change set that all staging methods add to. Every method that applies it
     * replaces it with a new, empty ChangeSet afterwards, so nothing is applied twice.
     */
    var changeSet = ChangeSet()
    /**
     * processBath runs this batch and then replaces it. applYchanges only logs its status.
     */
    var bath = RequestBatch()



    /**
     * Upload progress as ProgressModel(total, current), posted by updateUploadProgress and
     * updateSendStoreProgress.
     */
    val uploadLiveDate = MutableLiveData(ProgressModel(0, 0))

    /**
     * Download and open progress, posted by updateDownloadProgress and updateOpenProgress.
     * updateOpenProgress also reads its current value to drop steps that go backwards.
     */
    val downloadLiveDate = MutableLiveData(ProgressModel(0, 0))

    /**
     * A pair of step counts. For example, total 10 and current 4 means step 4 of 10.
     */
    data class  ProgressModel (
        var total : Int,
        var current: Int
    )


    /**
     * Every entity that an edit method touches is added here. undoChanges calls undoPendingChanges
     * on each one, and the replace logic in criarAfericao, criarCalibragem and
     * criarMovimentacaoPneu removes the entry it replaces.
     */
    var teste = arrayListOf<EntityValue>()

    /**
     * Reads usuario and nameUsuario from the private "configs" preferences before anything else,
     * so the last known user is available before UserService answers. It then starts the SDK with
     * a logging service and a user service whose callback refreshes both values.
     */
    override fun onCreate() {
        super.onCreate()
        val sharePred = this.getSharedPreferences("configs", Context.MODE_PRIVATE)
        this.usuario = sharePred.getString("usuario", "")
        this.nameUsuario = sharePred.getString("nameUsuario", "")

        val mobileServices: MutableList<MobileService> = ArrayList()

        val loggingService = LoggingService(false )
        // Keeps at most two log files of size 8 each and records only WARN and above. Logs are
        // also echoed to the console.
        loggingService.policy = LogPolicy(maxFileSize = 8, logLevel = "WARN", maxFileNumber = 2)
        loggingService.isLogToConsole = true
        mobileServices.add(loggingService)
        val userService = UserService(object : ServiceListener<User> {
            override fun onServiceDone(response: ServiceResult<User>) {
                if (response is ServiceResult.SUCCESS) {
                    Log.d("TEST", "User: " + response.data?.toString())
                    // The id is upper-cased with Locale.ROOT, so the result does not depend on the
                    // device language. This value later fills the Mail and Username filters of the
                    // defining queries and options.currentUser.
                    this@ConfigsAndModels.usuario = "${response.data?.id}".uppercase(Locale.ROOT)
                    this@ConfigsAndModels.nameUsuario = "${response.data?.name?.givenName} ${response.data?.name?.familyName}"
                    // Written back so the next launch can read both values in onCreate before this
                    // callback runs.
                    this@ConfigsAndModels.getSharedPreferences("configs", Context.MODE_PRIVATE).edit().putString("usuario", this@ConfigsAndModels.usuario).apply()
                    this@ConfigsAndModels.getSharedPreferences("configs", Context.MODE_PRIVATE).edit().putString("nameUsuario", this@ConfigsAndModels.nameUsuario).apply()
                } else if (response is ServiceResult.FAILURE) {
                    Log.e("TEST", "Error: " + response.message)
                }
            }
        })
        mobileServices.add(userService)
        // Every service collected above is passed as a vararg in one start call.
        SDKInitializer.start(this, *mobileServices.toTypedArray())
    }

    /**
     * Builds the HTTP client used for both the login GET and the offline provider. It then sends
     * one asynchronous GET to the service root. A network failure or a successful response both go
     * on to setupOfflineOData, on OkHttp's callback thread. A non-successful HTTP status only
     * logs, so neither intent is started.
     */
    fun login1(intent: Intent, intentPai: Intent) {
        Log.d(myTag, "Login Iniciado")
        val okHttpClientBuilder = OkHttpClient.Builder()
        okHttpClientBuilder.addInterceptor(AppHeadersInterceptor(this.appID, this.deviceID, "1.0"))
        // WebkitCookieJar keeps the cookies set by the login response, so later calls through this
        // same client, including those made by the offline provider, send them back.
        okHttpClientBuilder.cookieJar(WebkitCookieJar())
        this.myOkHttpClient = okHttpClientBuilder.build()
        val request: Request
        // Both branches build the same GET to serviceURL/connectionID/. Only the production branch
        // adds the Application-Interface-Key header.
        if (producao)   {
         request = Request.Builder().get().url(this.serviceURL + "/" + this.connectionID + "/").addHeader("Application-Interface-Key", "<APPLICATION_INTERFACE_KEY>").build()
        }else{
            request = Request.Builder().get().url(this.serviceURL + "/" + this.connectionID + "/").build()
        }
        val callback = object : Callback {
            // An IOException such as no connectivity still goes on to open the offline store,
            // which works on the local data.
            override fun onFailure(call: Call, e: IOException) {
                Log.d(myTag, "onFailure called during authentication " + e.message)
                setupOfflineOData(intent, intentPai)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    Log.d(myTag, request.headers.names().toString())
                    Log.d(myTag, "Autenticado com Sucesso ")
                    setupOfflineOData(intent, intentPai)
                } else {
                    // An HTTP error status starts no activity, so the calling screen stays where
                    // it is.
                    Log.d(myTag, "Falha na autenticação ")
                }
            }
        }
        // enqueue returns at once; the outcome arrives in the callback above on a background
        // thread.
        this.myOkHttpClient!!.newCall(request).enqueue(callback)
    }

    /**
     * Creates the provider over serviceURL/connectionID with the shared HTTP client and this class
     * as delegate. It registers one defining query per entity set and opens the store
     * asynchronously. On success the shared lists are filled and intent is started. A construction
     * failure or an open failure instead starts intentPai with an "error" extra. syncData also
     * calls this after clearing the store to rebuild it.
     */
    fun setupOfflineOData(intent: Intent, intentPai: Intent) {
        AndroidSystem.setContext(this.applicationContext)
        try {
            val url = URL("" + this.serviceURL + "/" + this.connectionID)
            val options = OfflineODataParameters()
            // Ties the store to usuario through currentUser, which is set on the next line.
            options.isForceUploadOnUserSwitch = true
            options.currentUser = this.usuario
            Log.d(myTag, "Usuassrio: " + this.usuario)
            options.isEnableRepeatableRequests = true
            // Can throw OfflineODataException, and the URL above can throw MalformedURLException.
            // Both are handled by the catch blocks below.
            this.myOfflineDataProvider = OfflineODataProvider(
                url,
                options,
                this.myOkHttpClient!!,
                this
            )
            // Aspas simples duplicadas para o literal de texto do filtro OData
            val usuarioFiltro = this.usuario?.replace("'", "''")
            // Sets holding per-user data download only rows whose Mail equals the escaped user
            // name. For example, the user AB'C gives the filter Mail eq 'AB''C'.
            val infoVeiculoSetDQ = OfflineODataDefiningQuery("InfoVeiculoSet",
                "InfoVeiculoSet" + "?\$filter=Mail eq '" + usuarioFiltro + "'", false)
            val mapaPneusDQ = OfflineODataDefiningQuery("MapaPneusSet",
                "MapaPneusSet" + "?\$filter=Mail eq '" + usuarioFiltro + "'", false)
            val listaPneusDQ = OfflineODataDefiningQuery("PneusSet",
                "PneusSet" + "?\$filter=Mail eq '" + usuarioFiltro + "'", false)
            val listaPneusEstepeDQ = OfflineODataDefiningQuery("EstepesSet",
                "EstepesSet" + "?\$filter=Mail eq '" + usuarioFiltro + "'", false)
            val listaPneusEstoqueDQ = OfflineODataDefiningQuery("PneusEstoqueSet",
                "PneusEstoqueSet" + "?\$filter=Mail eq '" + usuarioFiltro + "'", false)
            val listaPneusEstepeMobDQ = OfflineODataDefiningQuery("EstepesMobileSet",
                "EstepesMobileSet" + "?\$filter=Mail eq '" + usuarioFiltro + "'", false)
            var configurationSetDQ = OfflineODataDefiningQuery("ConfigurationSet","ConfigurationSet" + "?\$filter=Mail eq '" + usuarioFiltro + "'", false)
            // Lookup sets without a filter are downloaded whole, the same for every user.
            val FabricanteSetDQ = OfflineODataDefiningQuery("FabricantePneuSet","FabricantePneuSet", false)
            val DimensaoPneuSetDQ = OfflineODataDefiningQuery("DimensaoPneuSet","DimensaoPneuSet", false)
            val AplicacaoSetDQ = OfflineODataDefiningQuery("AplicacaoPneuSet","AplicacaoPneuSet", false)
            val EstruturaPneuSetDQ = OfflineODataDefiningQuery("EstruturaPneuSet","EstruturaPneuSet", false)
            val TipoRecapagemSetDQ = OfflineODataDefiningQuery("TipoRecapagemSet","TipoRecapagemSet", false)
            val TipoVeiculoSetDQ = OfflineODataDefiningQuery("TipoVeiculoSet","TipoVeiculoSet", false)
            val PneusEnviarSetDQ = OfflineODataDefiningQuery("PneusEnviarSet","PneusEnviarSet", false)
            val PneusDefinirStatusSetDQ = OfflineODataDefiningQuery("PneusDefinirStatusSet","PneusDefinirStatusSet", false)
            val PneusReceberSetDQ = OfflineODataDefiningQuery("PneusReceberSet","PneusReceberSet", false)
            val FornecedoresSetDQ = OfflineODataDefiningQuery("FornecedorSet","FornecedorSet", false)
            val CausasSetDQ = OfflineODataDefiningQuery("CausaSet","CausaSet", false)
            val DestinosSetDQ = OfflineODataDefiningQuery("DestinoSet","DestinoSet", false)
            // Maintenance centres are filtered by Mail like the per-user sets above.
            val CentroManutencaoSetDQ = OfflineODataDefiningQuery("CentroManutencaoSet","CentroManutencaoSet" + "?\$filter=Mail eq '" + usuarioFiltro + "'", false)
            // Filters on Username instead of Mail, upper-casing the value with Kotlin's
            // locale-independent uppercase().
            val UserCentroManutencaoSetDQ = OfflineODataDefiningQuery("UserCentroManutencaoSet","UserCentroManutencaoSet" + "?\$filter=Username eq '" + usuarioFiltro?.uppercase() + "'", false)
            val OrderTypeSetDQ = OfflineODataDefiningQuery("OrderTypeSet","OrderTypeSet", false)
            val MotivoRetiradaPneuSetDQ = OfflineODataDefiningQuery("MotivoRetiradaPneuSet","MotivoRetiradaPneuSet", false)
            val TipoVeiculoDimensaoSetDQ = OfflineODataDefiningQuery("TipoVeiculoDimensaoSet","TipoVeiculoDimensaoSet", false)
            val BandaRodagemSetDQ = OfflineODataDefiningQuery("BandaRodagemSet","BandaRodagemSet", false)
            val RegrasCentroManutencaoSetDQ = OfflineODataDefiningQuery("RegrasCentroManutencaoSet","RegrasCentroManutencaoSet", false)


            // Every defining query must be added before open is called below, which happens only
            // after this try block finishes.
            this.myOfflineDataProvider!!.addDefiningQuery(infoVeiculoSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(mapaPneusDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(listaPneusDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(listaPneusEstepeDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(listaPneusEstoqueDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(listaPneusEstepeMobDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(configurationSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(FabricanteSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(AplicacaoSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(EstruturaPneuSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(DimensaoPneuSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(TipoRecapagemSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(TipoVeiculoSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(PneusEnviarSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(PneusDefinirStatusSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(PneusReceberSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(FornecedoresSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(CausasSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(DestinosSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(CentroManutencaoSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(UserCentroManutencaoSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(OrderTypeSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(MotivoRetiradaPneuSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(TipoVeiculoDimensaoSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(BandaRodagemSetDQ)
            this.myOfflineDataProvider!!.addDefiningQuery(RegrasCentroManutencaoSetDQ)

        } catch (oDataException: OfflineODataException) {
            // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from the
            // Application context and not from an Activity. The exception message travels in the
            // "error" extra.
            intentPai.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intentPai.putExtra("error", oDataException.message)
            startActivity(intentPai)
            oDataException.printStackTrace()
            return
        } catch (e: MalformedURLException) {
            intentPai.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intentPai.putExtra("error", e.message)
            startActivity(intentPai)
            e.printStackTrace()
            return
        }

        // open runs asynchronously. The first lambda runs once the store is ready, and the second
        // receives the open failure.
        this.myOfflineDataProvider!!.open({
            Log.d(myTag, "Armazenamento Offline Aberto")


            // The container reads each entity set from the local store. The UI lists are built
            // from it only after open has succeeded.
            this.myOfflineServiceContainer = PneusCalvotra(this.myOfflineDataProvider!!)
            this.listaVeiculo = this.myOfflineServiceContainer!!.infoVeiculoSet

            // mapList turns the proxy entities of each set into the UI models the screens display.
            val mapas = MapaPneusUiModel()
            this.listaMapaPneus = mapas.mapList(this.myOfflineServiceContainer!!.mapaPneusSet)

            val listaPneus = PneusVeiculoUiModel()
            this.listaPneus = listaPneus.mapList(this.myOfflineServiceContainer!!.pneusSet).toMutableList()

            val listaPneusEstepe = EstepesUIModel()
            this.listaPneusEstepe = listaPneusEstepe.mapList(this.myOfflineServiceContainer!!.estepesSet)
            val listaPneusEstepeMobile = PneusEstepesMobUiModel()
            this.listaPneusEstepeMobile = listaPneusEstepeMobile.mapList(this.myOfflineServiceContainer!!.estepesMobileSet).toMutableList()
            this.listaPneusEstoque = this.myOfflineServiceContainer!!.pneusEstoqueSet
            val listaPneusAfericaoUiModel = PneusAfericaoUiModel()
            this.listaPneusAfericaoUiModel = listaPneusAfericaoUiModel.mapList(this.myOfflineServiceContainer!!.afericoesSet).toMutableList()
            this.listaConfiguration = this.myOfflineServiceContainer!!.configurationSet
            val listaPneusCalibragemUiModel = PneusCalibragemUiModel()
            this.listaPneusCalibragemUiModel = listaPneusCalibragemUiModel.mapList(this.myOfflineServiceContainer!!.calibragensSet).toMutableList()
            this.listaFabicantesPneu = this.myOfflineServiceContainer!!.fabricantePneuSet
            this.listaDimensaoPneu = this.myOfflineServiceContainer!!.dimensaoPneuSet
            this.listaAplicacaoPneu = this.myOfflineServiceContainer!!.aplicacaoPneuSet
            this.listaTipoRecapagem = this.myOfflineServiceContainer!!.tipoRecapagemSet
            this.listaEstruturaPneu = this.myOfflineServiceContainer!!.estruturaPneuSet
            this.listaTipoVeiculo = this.myOfflineServiceContainer!!.tipoVeiculoSet
            this.listaTipoDimensao = this.myOfflineServiceContainer!!.tipoVeiculoDimensaoSet
            this.listaPneusAEnviar = this.myOfflineServiceContainer!!.pneusEnviarSet
            this.listaPneusDefinirStatus = this.myOfflineServiceContainer!!.pneusDefinirStatusSet
            this.listaPneusReceber = this.myOfflineServiceContainer!!.pneusReceberSet
            this.listaForncedoresPneusEnviar = this.myOfflineServiceContainer!!.fornecedorSet
            this.listaCausasPneusEnviar = this.myOfflineServiceContainer!!.causaSet
            this.listaDestinosPneusEnviar = this.myOfflineServiceContainer!!.destinoSet
            this.listaCentrosPneusEnviar = this.myOfflineServiceContainer!!.centroManutencaoSet
            this.listaOrderType = this.myOfflineServiceContainer!!.orderTypeSet
            this.listaBandaRodagem = this.myOfflineServiceContainer!!.bandaRodagemSet
            this.listaUserCentroManutencao = this.myOfflineServiceContainer!!.userCentroManutencaoSet
            this.listaRegrasCentroManutencao = this.myOfflineServiceContainer!!.regrasCentroManutencaoSet
            Log.d(myTag, "listOrderType " + this.listaConfiguration)
            this.listaMotivoRetiradaPneu = this.myOfflineServiceContainer!!.motivoRetiradaPneuSet

            // intent is started only after every list above is assigned, so the target screen
            // finds them filled.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }, { oDataException ->
            intentPai.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intentPai.putExtra("error", oDataException.message)
            startActivity(intentPai)
            Log.d(myTag, "Modo Offline não pode ser aberto", oDataException)
        })
    }

    /**
     * Every entity in infoVeiculoSet whose licenseNum matches the given vehicle gets its odometer,
     * status and start date/time copied, the current user as mail, and the current date and time
     * as finish values. It is then staged as an update. Nothing reaches the store until the change
     * set is applied.
     */
    fun montarVeiculo(infoVeiculo : VeiculoUiModel1) {
        this.myOfflineServiceContainer!!.infoVeiculoSet.forEach{ x ->
            if(x.licenseNum == infoVeiculo.licenseNum){
                x.hodoultmed = infoVeiculo.hodoultmed
                x.licenseNum = infoVeiculo.licenseNum
                x.flinativo = infoVeiculo.flinativo
                x.startDate = infoVeiculo.startDate
                x.startTime = infoVeiculo.startTime
                x.mail = ""+ this.usuario
                x.finDate = LocalDateTime.now()
                x.finTime =  LocalTime.now()
                println(""+ LocalDateTime.now() + " VEICULO MONTADO COM SUCESSO" + " LicenseNum = " +x.licenseNum + " Hodometreo = " + x.hodoultmed )
                listLogs.add(""+ LocalDateTime.now() +" VEICULO ATUALIZADO" + " LicenseNum = " +x.licenseNum + " Hodometreo = " + x.hodoultmed )
                this.changeSet.updateEntity(x)
                listaAlteracoes.add(Alteracoes(x.licenseNum.toString(),x.entityType,"UPDATE"))
                Log.d("HasPendingUP", "{" + x.hasPendingChanges().toString())
                this.teste.add(x)
            }
        }
    }


    fun verificaPneusMovimentados() {

    }

    /**
     * For each entry, estat and mov choose what is staged. E0012, E0007 or E0003 create a Reforma.
     * E0002 with mov "X" creates a MotivoDesalocacao. E0005 creates a Sucata with motive,
     * destination and cause id "1". The conditions test different estat values, so an entry yields
     * at most one entity. For example, E0002 with mov "" yields none. Requires veiculo and usuario
     * to be set.
     */
    fun verificaListaEstoque() {
        val verificarEqunrs = this.listaPneuDoChassiParaEstoquePneusMovimentados.map { it.equnr }.toMutableList()
        this.listaPneusEstoqueReformaSucataRecapagemUiModel!!.forEach{
            if (it.estat.equals("E0012") || it.estat.equals("E0007") || it.estat.equals("E0003")) {
                val pneu = Reforma().apply {
                    this.equnr = it.equnr
                    this.invnr = it.invnr
                    this.dtAloc = LocalDateTime.now()
                    this.hrAloc = LocalTime.now()
                    this.hequi = this@ConfigsAndModels.veiculo!!.equnr
                    this.descPneu = "PNEU"
                    this.hodoInicial = this@ConfigsAndModels.veiculo!!.hodoultmed
                    this.estat = it.estat
                    this.usrAloc = usuario!!
                }
                listLogs.add(""+ LocalDateTime.now()+" PNEU AVALIACAO" + " Equnr = " +pneu.equnr+" ")
                this.changeSet.createEntity(pneu)
                listaAlteracoes.add(Alteracoes(pneu.equnr.toString(),pneu.entityType,"CREATE"))
                this.teste.add(pneu)
            }
            if (it.estat.equals("E0002") && it.mov.equals("X")) {
                val pneu = MotivoDesalocacao().apply {
                    this.equnr = it.equnr
                    this.invnr = it.invnr
                    this.dtAloc = LocalDateTime.now()
                    this.hrAloc = LocalTime.now()
                    this.descPneu = "PNEU"
                    this.stat = "E0002"
                    this.hequi = this@ConfigsAndModels.veiculo!!.equnr
                    this.hodoInicial = this@ConfigsAndModels.veiculo!!.hodoultmed
                    this.estat = it.estat
                    this.usrAloc = usuario!!
                }
                listaAlteracoes.add(Alteracoes(pneu.equnr.toString(),pneu.entityType,"CREATE"))
                listLogs.add(""+ LocalDateTime.now()+" PNEU MOVIDO PARA DISPONIVEL" + " Equnr = " +pneu.equnr + " ")
                Log.d("Criando Desalocado", "Pneu " + pneu.toString())
                this.changeSet.createEntity(pneu)
                this.teste.add(pneu)
            }
            if (it.estat.equals("E0005")) {
                val pneu = Sucata().apply {
                    this.equnr = it.equnr
                    this.invnr = it.invnr
                    this.dtAloc = LocalDateTime.now()
                    this.hrAloc = LocalTime.now()
                    this.descPneu = "PNEU"
                    this.hequi = this@ConfigsAndModels.veiculo!!.equnr
                    this.hodoInicial = this@ConfigsAndModels.veiculo!!.hodoultmed
                    this.idMotivo = "1"
                    this.idDestino = "1"
                    this.idCausa = "1"
                    this.usrAloc = usuario!!
                }
                listaAlteracoes.add(Alteracoes(pneu.equnr.toString(),pneu.entityType,"CREATE"))
                this.teste.add(pneu)
                listLogs.add(""+ LocalDateTime.now()+" PNEU MOVIDO PARA SUCATA" + " Equnr = " +pneu.equnr + " ")
                Log.d("Criando Sucata", "Pneu " + pneu.equnr)
                this.changeSet.createEntity(pneu)
            }
        }
    }
    /**
     * Turns a spare tyre into a stock tyre. It stages a create of PneusEstoque built from the UI
     * model's new calibration and groove readings, then stages a delete of each estepesMobile
     * entity with the same equnr and drops the UI model from listaPneusEstepeMobile.
     */
    fun estepeToPneuEstoque(pneuUi:PneusEstepesMobUiModel) {
        val pneuEstoque = PneusEstoque().apply {
            this.dot = pneuUi.dot
            this.mail = pneuUi.email
            this.sulcos = pneuUi.sulcos.toString()
            this.equnr = pneuUi.equnr
            this.descEstrutura = pneuUi.descEstrutura
            this.pbEixo = pneuUi.pbEixo
            this.descTrecap = pneuUi.descTrecap
            this.serge = pneuUi.serge
            this.invnr = pneuUi.invnr
            this.descDimensao = pneuUi.descDimensao
            this.herst = pneuUi.herst
            this.fleetCat = pneuUi.fleetCat
            this.calibragem = pneuUi.newCalibragem
            this.objnr = pneuUi.objnr
            this.sulco01 = pneuUi.newSulco01
            this.sulco02 = pneuUi.newSulco02
            this.sulco03 = pneuUi.newSulco03
            this.sulco04 = pneuUi.newSulco04

        }
        this.teste.add(pneuEstoque)
        listLogs.add(""+ LocalDateTime.now()+" PNEU SAIU DO ESTEPE E FOI PARA ESTOQUE" + " Equnr = " +pneuEstoque.equnr + " ")
        this.changeSet.createEntity(pneuEstoque)
        this.listaAlteracoes.add(Alteracoes(pneuEstoque.equnr.toString(),pneuEstoque.entityType,"CREATE"))
        this.myOfflineServiceContainer!!.estepesMobileSet.forEach{
            if (it.equnr == pneuUi.equnr) {
                // remove matches by the UI model's equality and not by equnr. The delete on the
                // next lines targets the store entity.
                this.listaPneusEstepeMobile!!.remove(pneuUi)
                this.teste.add(it)
                this.changeSet.deleteEntity(it)
            }
        }
    }

    /**
     * Reverse of estepeToPneuEstoque. It stages a create of an EstepesMobile attached to the
     * current vehicle through hequiAtual, then stages a delete of each stock entity with the same
     * equnr and removes it from listaPneusEstoque.
     */
    fun pneuEstoqueToEstepeMob(pneuUi: PneusEstepesMobUiModel) {
        val pneuEstoque = EstepesMobile().apply {
            this.dot = pneuUi.dot
            this.mail = pneuUi.email
            this.sulcos = pneuUi.sulcos.toString()
            this.equnr = pneuUi.equnr
            this.hequiAtual = this@ConfigsAndModels.veiculo!!.equnr
            this.descEstrutura = pneuUi.descEstrutura
            this.pbEixo = pneuUi.pbEixo
            this.descTrecap = pneuUi.descTrecap
            this.serge = pneuUi.serge
            this.invnr = pneuUi.invnr
            this.descDimensao = pneuUi.descDimensao
            this.herst = pneuUi.herst
            this.fleetCat = pneuUi.fleetCat
            this.calibragem = pneuUi.newCalibragem
            this.objnr = pneuUi.objnr
            this.sulco01 = pneuUi.newSulco01
            this.sulco02 = pneuUi.newSulco02
            this.sulco03 = pneuUi.newSulco03
            this.sulco04 = pneuUi.newSulco04
        }
        listLogs.add(""+ LocalDateTime.now()+" PNEU SAIU DO ESTOQUE E FOI PARA ESTEPE" + " Equnr = " +pneuEstoque.equnr+" ")
        this.teste.add(pneuEstoque)
        this.listaAlteracoes.add(Alteracoes(pneuEstoque.equnr.toString(),pneuEstoque.entityType,"CREATE"))
        this.changeSet.createEntity(pneuEstoque)
        this.myOfflineServiceContainer!!.pneusEstoqueSet.forEach{
            if (it.equnr == pneuUi.equnr) {
                this.listaPneusEstoque!!.remove(it)
                this.changeSet.deleteEntity(it)
                this.listaAlteracoes.add(Alteracoes(pneuEstoque.equnr.toString(),pneuEstoque.entityType,"DELETE"))
                this.teste.add(it)
            }
        }
    }
    /**
     * Keeps one pending movement per equnr. A second call for the same tyre removes the earlier
     * entry from the staging list and from teste before the new one is added. For example, two
     * calls for equnr 10 leave only the second, with its seq. Nothing is staged in changeSet until
     * chekMovimentacoes runs.
     */
    fun criarMovimentacaoPneu(logMovimentacoesPneus: LogMovimentacoesPneus) {
        val verificarAliases = this.listaPneuDoChassiParaEstoquePneusMovimentacoesPneus!!.map { it.equnr }
        val movimentado = PneusMovimentados().apply {
            this.equnr = logMovimentacoesPneus.equnr
            this.invnr = logMovimentacoesPneus.invnr
            this.seq = logMovimentacoesPneus.seq.toString()
            this.dtAloc = LocalDateTime.now()
            this.hrAloc = LocalTime.now()
            this.hequi = this@ConfigsAndModels.veiculo!!.equnr
            this.usrAloc = usuario!!
        }
        if (verificarAliases.contains(movimentado.equnr)) {
            for (x in this.listaPneuDoChassiParaEstoquePneusMovimentacoesPneus) {
                if (x.equnr == movimentado.equnr) {
                    this.listaPneuDoChassiParaEstoquePneusMovimentacoesPneus.remove(x)
                    this.teste.remove(x)
                    break
                }
            }
            this.listaPneuDoChassiParaEstoquePneusMovimentacoesPneus!!.add(movimentado)
        } else {
            this.listaPneuDoChassiParaEstoquePneusMovimentacoesPneus!!.add(movimentado)
        }
        this.teste.add(movimentado)
    }


    /**
     * Stages each movement as a REPLACE update, so the whole entity is sent instead of only the
     * changed fields. criadosadd makes sure each equnr is staged only once. An exception from one
     * entity is swallowed, so the rest are still staged. applYchanges calls this before applying.
     */
    fun chekMovimentacoes() {
        val criadosadd = arrayListOf<String>()
        this.listaPneuDoChassiParaEstoquePneusMovimentacoesPneus!!.forEach {x ->
            if (!criadosadd.contains(x.equnr.toString())) {
                try {
                    val updateOption = RequestOptions()
                    updateOption!!.updateMode = UpdateMode.REPLACE
                    this.changeSet.updateEntity(x, HttpHeaders(), updateOption)
                    listaAlteracoes.add(Alteracoes(x.equnr.toString(),x.entityType,"CREATE"))
                    criadosadd.add(x.equnr.toString())
                } catch (e : Exception){

                }
            }
        }
    }

    /**
     * Builds a measurement from the UI model's five groove depths plus the current vehicle's
     * odometer and equnr. An earlier measurement of the same equnr is replaced, both in the
     * staging list and in teste. The mail and the create are added later, by chekAfericoes.
     */
    fun criarAfericao(afericaoUiModel: PneusAfericaoUiModel) {
        Log.d("afericao", afericaoUiModel.toString())
        val verificarAliases = this.listaPneuDoChassiParaEstoqueAfericoes!!.map { it.equnr }
        BigDecimal(12350)
        var afericao = Afericoes().apply {
            this.hodometro = this@ConfigsAndModels.veiculo!!.hodoultmed
            this.equnr = afericaoUiModel.equnr
            this.invnr = afericaoUiModel.invnr
            this.eqktx = afericaoUiModel.eqktx
            this.hequi = this@ConfigsAndModels.veiculo!!.equnr
            this.herst = afericaoUiModel.herst
            this.sulco01 = afericaoUiModel.sulco01
            this.sulco02 = afericaoUiModel.sulco02
            this.sulco03 = afericaoUiModel.sulco03
            this.sulco04 = afericaoUiModel.sulco04
            this.sulco05 = afericaoUiModel.sulco05
        }
        listLogs.add(""+ LocalDateTime.now()+" PNEU AFERIDO" + " Equnr = " +afericao.equnr+" + Sulco01 = "+ afericao.sulco01 + " + Sulco02 = " + afericao.sulco02 + " + Sulco03 = " + afericao.sulco03 +" + Sulco04 = " + afericao.sulco04 +" + Sulco05 = " + afericao.sulco05 +" ")
        if (verificarAliases.contains(afericao.equnr)) {
            for (x in this.listaPneuDoChassiParaEstoqueAfericoes) {
                if (x.equnr == afericao.equnr) {
                    this.listaPneuDoChassiParaEstoqueAfericoes.remove(x)
                    this.teste.remove(x)
                    break
                }
            }
            this.listaPneuDoChassiParaEstoqueAfericoes!!.add(afericao)
        } else {
            this.listaPneuDoChassiParaEstoqueAfericoes!!.add(afericao)
        }
        this.teste.add(afericao)
    }

    /**
     * Same replace-by-equnr rule as criarAfericao, but for a calibration. It carries the vehicle
     * odometer and the pressure value, and checkCalibragens later turns it into a create.
     */
    fun criarCalibragem(calibragemUiModel: PneusCalibragemUiModel) {
        val verificarAliases = this.listaPneuDoChassiParaEstoqueCalibragens!!.map { it.equnr }
        BigDecimal(12350)
        val calibragem = Calibragens().apply {
            this.hodometro = this@ConfigsAndModels.veiculo!!.hodoultmed
            this.equnr = calibragemUiModel.equnr
            this.hequi = this@ConfigsAndModels.veiculo!!.equnr
            this.invnr = calibragemUiModel.invnr
            this.eqktx = calibragemUiModel.eqktx
            this.herst = calibragemUiModel.herst
            this.calibragem = calibragemUiModel.calibragem
        }
        listLogs.add(""+ LocalDateTime.now()+" PNEU CALIBRADO" + " Equnr = " +calibragem.equnr+" + Calibragem = " + calibragem.calibragem + " ")
        if (verificarAliases.contains(calibragemUiModel.equnr)) {
            for (x in this.listaPneuDoChassiParaEstoqueCalibragens) {
                if (x.equnr == calibragemUiModel.equnr) {
                    this.listaPneuDoChassiParaEstoqueCalibragens.remove(x)
                    this.teste.remove(x)
                    break
                }
            }
            this.listaPneuDoChassiParaEstoqueCalibragens!!.add(calibragem)
        } else {
            this.listaPneuDoChassiParaEstoqueCalibragens!!.add(calibragem)
        }
        this.teste.add(calibragem)
    }

    /**
     * Stamps each staged measurement with the current user and stages it as a create, once per
     * equnr. applYchanges calls this before applying.
     */
    fun chekAfericoes() {
        val criadosadd = arrayListOf<String>()
        this.listaPneuDoChassiParaEstoqueAfericoes!!.forEach {x ->
            if (!criadosadd.contains(x.equnr.toString())) {
                x.mail = this@ConfigsAndModels.usuario
                this@ConfigsAndModels.changeSet.createEntity(x)
                listaAlteracoes.add(Alteracoes(x.equnr.toString(),x.entityType,"CREATE"))
                criadosadd.add(x.equnr.toString())
            }
        }
    }
    /**
     * Calibration counterpart of chekAfericoes: stamps the user and stages one create per equnr,
     * as applYchanges requires before applying.
     */
    fun checkCalibragens() {
        val criadosadd = arrayListOf<String>()
        this.listaPneuDoChassiParaEstoqueCalibragens!!.forEach {x ->
            if (!criadosadd.contains(x.equnr.toString())) {
                x.mail = this@ConfigsAndModels.usuario
                this@ConfigsAndModels.changeSet.createEntity(x)
                listaAlteracoes.add(Alteracoes(x.equnr.toString(),x.entityType,"CREATE"))
                criadosadd.add(x.equnr.toString())
            }
        }
    }

    /**
     * Records a tyre taken off the chassis. It marks the UI model, adds it to
     * listaPneuDoChassiParaEstoque, and adds a PneusEstoque built from it to listaPneusEstoque and
     * teste. It stages nothing in changeSet, so only the in-memory lists change. If the tyre goes
     * back onto a vehicle in the same session, pneuEstoqueToPneuVeiculo therefore takes its update
     * branch.
     */
    fun pneuVeiculoToPneuEstoque(pneuUi: PneusVeiculoUiModel) {
        pneuUi?.chassi = true
        this.listaPneuDoChassiParaEstoque!!.add(pneuUi)
        var pneuEstoque = PneusEstoque().apply {
            this.dot = pneuUi.dot
            this.mail = pneuUi.mail
            this.sulcos = pneuUi.sulcos.toString()
            this.equnr = pneuUi.equnr
            this.descEstrutura = pneuUi.descEstrutura
            this.pbEixo = pneuUi.pbEixo
            this.descTrecap = pneuUi.descTrecap
            this.serge = pneuUi.serge
            this.invnr = pneuUi.invnr
            this.descDimensao = pneuUi.descDimensao
            this.herst = pneuUi.herst
            this.fleetCat = pneuUi.fleetCat
            this.calibragem = pneuUi.newCalibragem
            this.objnr = pneuUi.objnr
            this.sulco01 = pneuUi.newSulco01
            this.sulco02 = pneuUi.newSulco02
            this.sulco03 = pneuUi.newSulco03
            this.sulco04 = pneuUi.newSulco04

        }
        listLogs.add(""+ LocalDateTime.now()+" PNEU SAIU DO VEICULO PARA ESTOQUE" + " Equnr = " +pneuEstoque.equnr + " Posicao anterior = " + pneuUi.posicaoAtual + " Eixo anterior = " + pneuUi.eixoAtual)
        this.teste.add(pneuEstoque)
        this.listaPneusEstoque!!.add(pneuEstoque)
    }

    /**
     * Puts a tyre on the current vehicle. If it left this chassis in the same session, the
     * existing Pneus entity is overwritten with the new position, axle and readings and staged as
     * a REPLACE update. Otherwise any Pneus entity and any stock entity with that equnr are staged
     * for deletion, and a new Pneus with hequiAtual set to the vehicle is staged for creation.
     */
    fun pneuEstoqueToPneuVeiculo(pneuUi: PneusVeiculoUiModel) {
        val aliasesAliasesString = this.listaPneuDoChassiParaEstoque!!.map { it.equnr }.toList()
        // Pneu retirado deste chassi na mesma sessão: atualiza o registro existente
        if (aliasesAliasesString.contains(pneuUi.equnr)) {
             myOfflineServiceContainer!!.pneusSet.forEach {
                if (it.equnr == pneuUi.equnr) {
                    Log.d("MEUDEBUG", "POSICAO ATUAL ANTES " + it.posicaoAtual)
                    Log.d("MEUDEBUG", "EIXO ATUAL ANTES " + it.eixoAtual)
                    it.dot = pneuUi.dot
                    it.mail = pneuUi.mail
                    it.sulcos = pneuUi.sulcos.toString()
                    it.equnr = pneuUi.equnr
                    it.descEstrutura = pneuUi.descEstrutura
                    it.pbEixo = pneuUi.pbEixo
                    it.descTrecap = pneuUi.descTrecap
                    it.serge = pneuUi.serge
                    it.invnr = pneuUi.invnr
                    it.descDimensao = pneuUi.descDimensao
                    it.hequiAtual = this@ConfigsAndModels.veiculo!!.equnr
                    it.herst = pneuUi.herst
                    it.eixoAtual = pneuUi.eixoAtual
                    it.fleetCat = pneuUi.fleetCat
                    it.posicaoAtual = pneuUi.posicaoAtual
                    it.equnrSup = pneuUi.equnrSup
                    it.calibragem = pneuUi.newCalibragem
                    it.objnr = pneuUi.objnr
                    it.sulco01 = pneuUi.newSulco01
                    it.sulco02 = pneuUi.newSulco02
                    it.sulco03 = pneuUi.newSulco03
                    it.sulco04 = pneuUi.newSulco04
                    Log.d("MEUDEBUG", "POSICAO ATUAL DEPOIS " + it.posicaoAtual)
                    Log.d("MEUDEBUG", "EIXO ATUAL DEPOIS " + it.eixoAtual)
                    this.listaAlteracoes.add(Alteracoes(it.equnr.toString(),it.entityType,"UPDATE"))
                    listLogs.add(""+ LocalDateTime.now()+" PNEU SAIU DO ESTOQUE PARA VEICULO" + " Equnr = " +it.equnr + " Posicao = " + it.posicaoAtual + " Eixo = " + it.eixoAtual)
                    val updateOption = RequestOptions()
                    updateOption!!.updateMode = UpdateMode.REPLACE
                    this.changeSet.updateEntity(it, HttpHeaders(), updateOption)
                    this.teste.add(it)
                    Log.d("PneuAtualizado", it.equnr.toString())
                    Log.d("PneuAtualizado", it.eixoAtual.toString())
                }
            }
        } else {
             myOfflineServiceContainer!!.pneusSet.forEach {
                 // Compares the text forms of both equnr values, unlike the direct comparison in
                 // the branch above.
                 if (it.equnr.toString() == pneuUi.equnr.toString()) {

                     Log.d("PneuCarroDeletado", it.equnr.toString())
                     this.teste.add(it)
                     this.listaAlteracoes.add(Alteracoes(it.equnr.toString(),it.entityType,"DELETE"))
                     this.changeSet.deleteEntity(it)
                 }
            }

            println(this.listaPneusEstoqueReformaSucataRecapagemUiModel.toString())

             myOfflineServiceContainer!!.pneusEstoqueSet.forEach {
                if (it.equnr == pneuUi.equnr) {
                    Log.d("PneuDeletadoEstoque", it.equnr.toString())
                    this.listaPneusEstoque!!.remove(it)
                    this.teste.add(it)
                    this.listaAlteracoes.add(Alteracoes(it.equnr.toString(),it.entityType,"DELETE"))
                    this.changeSet.deleteEntity(it)
                }
            }
            val pneu = com.calvotra.sap.proxys.Pneus().apply {
                this.dot = pneuUi.dot
                this.mail = pneuUi.mail
                this.sulcos = pneuUi.sulcos.toString()
                this.equnr = pneuUi.equnr
                this.descEstrutura = pneuUi.descEstrutura
                this.pbEixo = pneuUi.pbEixo
                this.descTrecap = pneuUi.descTrecap
                this.serge = pneuUi.serge
                this.invnr = pneuUi.invnr
                this.descDimensao = pneuUi.descDimensao
                this.hequiAtual = this@ConfigsAndModels.veiculo!!.equnr
                this.herst = pneuUi.herst
                this.eixoAtual = pneuUi.eixoAtual
                this.fleetCat = pneuUi.fleetCat
                this.posicaoAtual = pneuUi.posicaoAtual
                this.equnrSup = pneuUi.equnrSup
                this.calibragem = pneuUi.newCalibragem
                this.objnr = pneuUi.objnr
                this.sulco01 = pneuUi.newSulco01
                this.sulco02 = pneuUi.newSulco02
                this.sulco03 = pneuUi.newSulco03
                this.sulco04 = pneuUi.newSulco04
            }
            this.listaAlteracoes.add(Alteracoes(pneu.equnr.toString(),pneu.entityType,"CREATE"))
            listLogs.add(""+ LocalDateTime.now()+" PNEU SAIU DO ESTOQUE PARA VEICULO" + " Equnr = " +pneu.equnr + " Posicao = " + pneu.posicaoAtual + " Eixo = " + pneu.eixoAtual)
            this.changeSet.createEntity(pneu)
            Log.d("PneuCriado", pneu.equnr.toString())
        }
    }

    /**
     * Stages the new tyre's create and applies the change set at once. Anything already staged by
     * other methods is applied with it. A new, empty ChangeSet follows.
     */
    fun cadastrarPneu(pneuCadastro: com.calvotra.sap.proxys.CadastroPneu) {
        Log.d("PneuCriado", pneuCadastro.toString())
        listLogs.add(""+ LocalDateTime.now()+" PNEU CRIADO" + " Equnr = " +pneuCadastro.equnr)
        this.changeSet.createEntity(pneuCadastro)
        this.myOfflineServiceContainer!!.applyChanges(this.changeSet)
        this.changeSet = ChangeSet()
    }

    /**
     * Stamps the acting user, records the entity and stages a REPLACE update. Unlike
     * updatePneusReceber and updatePneusDefinirStatus, it does not apply, so the update waits for
     * a later apply.
     */
    fun updatePneuEnviar(pneu: PneusEnviar) {
        Log.d("PneuEnviarUpdate", pneu.toString())
        pneu.usrAcao = this@ConfigsAndModels.usuario.toString()
        listLogs.add(""+ LocalDateTime.now()+" PNEU ENVIADO" + " Equnr = " +pneu.equnr.toString())
        this.listaPneusEnviados!!.add(pneu)
        val updateOption = RequestOptions()
        updateOption!!.updateMode = UpdateMode.REPLACE
        this.changeSet.updateEntity(pneu, HttpHeaders(), updateOption)
    }

    /**
     * Stamps the user, stages a REPLACE update and applies the whole change set immediately,
     * together with anything staged before.
     */
    fun updatePneusReceber(pneu: PneusReceber) {
        Log.d("PneuReceberUpdate", pneu.toString())
        pneu.usrAcao = this@ConfigsAndModels.usuario.toString()
        listLogs.add(""+ LocalDateTime.now()+" PNEU RECEBIDO" + " Equnr = " +pneu.equnr.toString())
        this.listaPneusRebidos!!.add(pneu)
        val updateOption = RequestOptions()
        updateOption!!.updateMode = UpdateMode.REPLACE
        this.changeSet.updateEntity(pneu, HttpHeaders(), updateOption)
        this.myOfflineServiceContainer!!.applyChanges(this.changeSet)
        this.changeSet = ChangeSet()
    }

    /**
     * Same as updatePneusReceber: the status update, with estatAval in the log line, is applied at
     * once along with any other staged entries.
     */
    fun updatePneusDefinirStatus(pneu: PneusDefinirStatus) {
        Log.d("PneuDefinirStatusUpdate", pneu.toString())
        pneu.usrAcao = this@ConfigsAndModels.usuario.toString()
        listLogs.add(""+ LocalDateTime.now()+" PNEU DEFINIDO STATUS" + " Equnr = " +pneu.equnr.toString() + " + STATUS = " + pneu.estatAval)
        this.listaPneusDefinidoStatus!!.add(pneu)
        val updateOption = RequestOptions()
        updateOption!!.updateMode = UpdateMode.REPLACE
        this.changeSet.updateEntity(pneu, HttpHeaders(), updateOption)
        this.myOfflineServiceContainer!!.applyChanges(this.changeSet)
        this.changeSet = ChangeSet()
    }
    /**
     * Only stages the delete; it reaches the store at the next apply.
     */
    fun deletarPneuCadatro(pneuCadastro: com.calvotra.sap.proxys.CadastroPneu) {
        listLogs.add(""+ LocalDateTime.now()+" PNEU DELETADO" + " Equnr = " +pneuCadastro.equnr.toString())
        this.changeSet.deleteEntity(pneuCadastro)
    }
    /**
     * Stages the create directly, bypassing the one-per-equnr list that criarMovimentacaoPneu
     * keeps.
     */
    fun criarMovimentacao(pneusMovimentados: PneusMovimentados) {
        Log.d("PneuMovimentadoCriado", pneusMovimentados.toString())
        this.changeSet.createEntity(pneusMovimentados)
    }

    /**
     * Records the order in listaOrdensCriadas and stages its create for the next apply.
     */
    fun salvarOrdemManutenção(orderMaintenance: OrderMaintenance) {
        Log.d("OrdemCriada", orderMaintenance.toString())
        this.listaOrdensCriadas!!.add(orderMaintenance)
        this.changeSet.createEntity(orderMaintenance)
    }

    /**
     * Applies whatever is staged without running the check* conversions. The ChangeSet is replaced
     * even when applyChanges throws, so a failed set is discarded rather than kept for a retry.
     */
    fun applyChangesForBath() {
        try {
            this.myOfflineServiceContainer!!.applyChanges(this.changeSet)
        }catch (e : Exception){
            println(e.message)
        }
        this.changeSet = ChangeSet()
    }

    /**
     * Order matters. The three check* calls first move the staged calibrations, measurements and
     * movements into changeSet, then it is applied. After that the session staging lists and
     * listaAlteracoes are replaced. Without those calls first, their contents would be cleared
     * without ever being applied. An apply exception is only logged, and changeSet is replaced
     * either way.
     */
    fun applYchanges() {
        checkCalibragens()
        chekAfericoes()
        chekMovimentacoes()
        Log.d("MEUDEBUG", "applyChanges")
        listaAlteracoes.forEach{
            Log.d("ALTERACOES", it.toString())
        }
        try {
            this.myOfflineServiceContainer!!.applyChanges(this.changeSet)
        }catch (e:Exception){
            println(e.message)
            Log.d("MEUDEBUGErrorr", "" + e.message)
        }
        // Logs the status of the batch and of the change set after the apply attempt, just before
        // changeSet is replaced.
        Log.d("BATH ERROR", "" + bath.error.toString())
        Log.d("BATH STATUS", "" + bath.status.toString())
        Log.d("BATH CONTINUE", "" +bath.continueOnError.toString())
        Log.d("CHANGE SET ERROR", "" + this.changeSet.error.toString())
        Log.d("CHANGE SET STATUS", "" +this.changeSet.status.toString())
        this.changeSet = ChangeSet()
        this.listaPneuDoChassiParaEstoque = arrayListOf()
        this.listaPneuDoChassiParaEstoqueCalibragens = arrayListOf()
        this.listaPneuDoChassiParaEstoqueAfericoes = arrayListOf()
        this.listaPneuDoChassiParaEstoquePneusMovimentados = arrayListOf()
        this.listaPneuDoChassiParaEstoquePneusMovimentacoesPneus = arrayListOf()
        this.listaAlteracoes = arrayListOf()
    }

    /**
     * Runs the request batch against the container and then replaces it, so each batch is
     * processed once.
     */
    fun processBath() {
        Log.d("MEUDEBUG", "processBatch")
        Log.d("MEUDEBUG", "processBatch " + bath.size())
        this.myOfflineServiceContainer!!.processBatch(this.bath)
        Log.d("BATH STATUS", "" + bath.status.toString())
        Log.d("BATH CONTINUE", "" +bath.continueOnError.toString())
        this.bath = RequestBatch()
    }


    /**
     * Replaces the session staging lists and rebuilds the container and main lists from the store.
     * It then calls undoPendingChanges on each entity in teste, and on entities in the
     * measurement, calibration, tyre, stock and vehicle sets linked to the current vehicle's
     * equnr. Tyres are undone only if they are also in teste. Requires veiculo and the provider to
     * be set, and can throw OfflineODataException.
     */
    @Throws(OfflineODataException::class)
    fun undoChanges() {
        this.listaPneuDoChassiParaEstoqueCalibragens = arrayListOf()
        this.listaPneuDoChassiParaEstoqueAfericoes = arrayListOf()
        this.listaPneuDoChassiParaEstoquePneusMovimentados = arrayListOf()
        this.listaPneuDoChassiParaEstoquePneusMovimentacoesPneus = arrayListOf()
        listaAlteracoes = arrayListOf()
        println(this.listaPneusAfericaoUiModel)
        println(this.teste
        )

        this.listaMapaPneus = ArrayList<MapaPneusUiModel>()

        this.myOfflineServiceContainer = PneusCalvotra(myOfflineDataProvider!!)
        this.listaVeiculo = this.myOfflineServiceContainer!!.infoVeiculoSet

        val mapas = MapaPneusUiModel()
        this.listaMapaPneus = mapas.mapList(this.myOfflineServiceContainer!!.mapaPneusSet)

        val listaPneus = PneusVeiculoUiModel()
        this.listaPneus = listaPneus.mapList(this.myOfflineServiceContainer!!.pneusSet).toMutableList()

        val listaPneusEstepe = EstepesUIModel()
        this.listaPneusEstepe = listaPneusEstepe.mapList(this.myOfflineServiceContainer!!.estepesSet)

        val listaPneusEstepeMobile = PneusEstepesMobUiModel()
        this.listaPneusEstepeMobile = listaPneusEstepeMobile.mapList(this.myOfflineServiceContainer!!.estepesMobileSet).toMutableList()

        this.listaPneusEstoque = this.myOfflineServiceContainer!!.pneusEstoqueSet

        val listaPneusAfericaoUiModel = PneusAfericaoUiModel()
        this.listaPneusAfericaoUiModel = listaPneusAfericaoUiModel.mapList(this.myOfflineServiceContainer!!.afericoesSet).toMutableList()
        this.teste.forEach {
            this.myOfflineDataProvider!!.undoPendingChanges(it)
        }

        this.myOfflineServiceContainer!!.afericoesSet.forEach{x ->
            if(x.hequi == this.veiculo!!.equnr){
                this.myOfflineDataProvider!!.undoPendingChanges(x)
            }
        }

        this.myOfflineServiceContainer!!.calibragensSet.forEach{x ->
            if(x.hequi == this.veiculo!!.equnr){
                this.myOfflineDataProvider!!.undoPendingChanges(x)
            }
        }

        this.myOfflineServiceContainer!!.pneusSet.forEach{x ->
            if(x.hequiAtual == this.veiculo!!.equnr && this.teste.contains(x)){
                this.myOfflineDataProvider!!.undoPendingChanges(x)
            }
        }

        this.myOfflineServiceContainer!!.pneusEstoqueSet.forEach{x ->
            if(x.equnr == this.veiculo!!.equnr){
                this.myOfflineDataProvider!!.undoPendingChanges(x)
            }
        }

        this.myOfflineServiceContainer!!.infoVeiculoSet.forEach{x ->
            if(x.equnr == this.veiculo!!.equnr){
                this.myOfflineDataProvider!!.undoPendingChanges(x)
            }
        }

        // Clears the calibration UI list in place, so holders of the same list object also see it
        // empty.
        this.listaPneusCalibragemUiModel!!.clear()

    }

    /**
     * Copies the provider's error archive into listaErrosSync and prints each entry's HTTP status
     * and message. syncData calls it right after an upload.
     */
    fun checkErros() {
        val errorArchive: MutableList<OfflineODataErrorArchiveEntity> =
            myOfflineDataProvider!!.getErrorArchive()
        println(errorArchive)
        println(errorArchive)
        println(errorArchive)

        this.listaErrosSync = errorArchive

        for (item in errorArchive) {
            println(errorArchive)
            val httpStatusCode: Int? = item.getHttpStatusCode()
            println(httpStatusCode)
            val message =
                item.getMessage()
            println(message)
        }
    }

    /**
     * Uploads pending changes. On success it stores the error archive, clears the local store and
     * calls setupOfflineOData again. Since clear removes the local data, the reopen downloads it
     * again through the defining queries. The log lists are then rotated. On upload failure it
     * re-runs login1 with intentPai as both targets and starts intentPai with a connection
     * message.
     */
    fun syncData(intent: Intent, intentPai: Intent) {
        Log.d(myTag, "Executando sincronização");
        Log.d(myTag, "Iniciando o upload");
        this.myOfflineDataProvider!!.upload({
            Log.d(myTag, "Upload completo, iniciando download.");

            checkErros()

            try {
                this.myOfflineDataProvider!!.clear()
            }catch (e : Exception){
                Log.d(myTag, "Erro ao limpar o cache: " + e);
            }

            this.setupOfflineOData(intent, intentPai)
            // listLogsAnterior takes the same list object, and listLogs then points to a new,
            // empty list, so the entries from before the sync stay in listLogsAnterior.
            this.listLogsAnterior = listLogs
            this.listLogs = arrayListOf()

        }, { e ->
            Log.d(myTag, "Falha no upload: " + e);
            login1(intentPai,intentPai)
            intentPai.putExtra("error", "Verifique sua conexão e tente novamente")
            startActivity(intentPai)
        })
    }

    /**
     * Keeps open progress from moving backwards. A step lower than the current downloadLiveDate
     * value is dropped. For example, with current 5, step 3 is ignored and step 6 posts
     * ProgressModel(total, 6). If reading the value throws, the error is logged and the step is
     * posted anyway. postValue may be called from a background thread.
     */
    override fun updateOpenProgress(
        provider: OfflineODataProvider,
        progress: OfflineODataProviderOperationProgress
    ) {
        Log.d(myTag, "updateOpenProgress " + progress.currentStepNumber.toString());
        try {
            if (progress.currentStepNumber <downloadLiveDate.value!!.current) {
                return
            }
        } catch (e : Exception) {
            Log.d(myTag, "" + e.message);
        }

        val model = ProgressModel(progress.totalNumberOfSteps,progress.currentStepNumber)
        downloadLiveDate.postValue(model)

    }

    /**
     * Posts every download step without the backwards check used in updateOpenProgress.
     */
    override fun updateDownloadProgress(
        provider: OfflineODataProvider,
        progress: OfflineODataProviderDownloadProgress
    ) {
        val model = ProgressModel(progress.totalNumberOfSteps,progress.currentStepNumber)
        downloadLiveDate.postValue(model)
        Log.d(myTag, "updateDownloadProgress");

    }

    /**
     * Upload steps go to uploadLiveDate, the same object that updateSendStoreProgress posts to.
     */
    override fun updateUploadProgress(
        provider: OfflineODataProvider,
        progress: OfflineODataProviderOperationProgress
    ) {
        val model = ProgressModel(progress.totalNumberOfSteps, progress.currentStepNumber)
        uploadLiveDate.postValue(model)
        Log.d("updateUploadProgress", progress.step.toString());
    }

    /**
     * Failed requests are only logged, with HTTP status and message. They stay in the provider's
     * error archive, which checkErros reads after an upload.
     */
    override fun updateFailedRequest(
        provider: OfflineODataProvider,
        failedRequest: OfflineODataFailedRequest
    ) {
        Log.d(myTag, "updateFailedRequest");
        Log.d(myTag, "" + failedRequest.httpStatusCode);
        Log.d(myTag, "" + failedRequest.errorMessage);

    }

    /**
     * Send-store progress shares uploadLiveDate with upload progress, so observers see both as one
     * upload bar.
     */
    override fun updateSendStoreProgress(
        provider: OfflineODataProvider,
        progress: OfflineODataProviderOperationProgress
    ) {
        Log.d(myTag, "updateSendStoreProgress");
        Log.d(myTag, "" + progress.totalNumberOfSteps);
        Log.d(myTag, "" + progress.currentStepNumber);
        val model = ProgressModel(progress.totalNumberOfSteps,progress.currentStepNumber)
        uploadLiveDate.postValue(model)
    }
}
