package com.calvotra.sap.proxys;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Afericoes;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_AplicacaoPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_BandaRodagem;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CadastroPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Calibragens;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Causa;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CentroManutencao;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Configuration;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CustoBeneficio;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CustoVidaPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CustoVidaUtil;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Destino;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_DimensaoPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Estepes;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_EstepesMobile;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_EstruturaPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_FabricantePneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Fornecedores;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HistoricoMedPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HistoricoPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HistoricoServicoPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Hodometro;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HodometroEstorno;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_InfoPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_InfoVeiculo;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Login;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_MapaPneus;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Motivo;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_MotivoDesalocacao;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_MotivoRetiradaPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_OrderMaintenance;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_OrderType;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Pneus;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusDefinirStatus;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusEnviar;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusEstoque;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusMovimentados;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusReceber;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_ProjecaoDinamica;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Reforma;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_RegrasCentroManutencao;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Return;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_StatusAvaliacao;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Sucata;
import com.calvotra.sap.proxys.internal.PneusCalvotraMetadataChanges;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.MetadataLock;
import com.sap.cloud.mobile.odata.ProxyInternal;
import com.sap.cloud.mobile.odata.QueryResult;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * Service proxy over the tyre entity sets. Every entity type follows the same pattern:
 * single-entity reads, list reads, reads by key, and async variants. Shorter overloads pass null
 * for the arguments they omit, and the full overload turns that null into an empty value.
 */
public class PneusCalvotra extends com.sap.cloud.mobile.odata.DataService {
    
    /**
     * Creates a service given a data service provider parameter.
     * @param provider  The data service provider that acts as data source.
     */
    public PneusCalvotra(com.sap.cloud.mobile.odata.DataServiceProvider provider) {
        // The provider has to exist before its metadata can be set, so the super call must stay
        // first.
        super(provider);
        // The metadata is attached before any query can run. Queries resolve entity sets and cast
        // results through this document, so reads would fail to map without it.
        getProvider().setMetadata(PneusCalvotraMetadata.document);
    }

    //
    // ---------- Afericoes
    //

    public Afericoes getAfericoes(DataQuery query) {
        return getAfericoes(query, null, null);
    }

    public Afericoes getAfericoes(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getAfericoes(query, headers, null);
    }
    
    /**
     * Unlike the list reads, this does not wrap the query with newIfNull. A null query throws
     * here, so callers must always pass one, usually one that carries a key. getRequiredEntity
     * fails when the response has no entity, rather than returning null.
     */
    public Afericoes getAfericoes(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // Null headers become an empty header set, so the executor never sees null.
        com.sap.cloud.mobile.odata.http.HttpHeaders httpHeaders = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        // Null options become the "none" options object for the same reason.
        RequestOptions requestOptions = RequestOptions.noneIfNull(options);
        // fromDefault supplies the entity set only when the query does not already name one. The
        // cast checks that the single result really is this entity type.
        return Any_as_com_calvotra_sap_proxys_Afericoes.cast(
            executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.afericoesSet), httpHeaders, requestOptions).getRequiredEntity());
    }

    /**
     * Async variants run the matching blocking read through asyncFunction. The result goes to
     * onSuccess and a RuntimeException goes to onError, instead of being returned or thrown to the
     * caller.
     */
    public void getAfericoesAsync(DataQuery query, Action1<Afericoes> onSuccess, Action1<RuntimeException> onError){
        getAfericoesAsync(query, onSuccess, onError, null, null);
    }

    public void getAfericoesAsync(DataQuery query, Action1<Afericoes> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers){
        getAfericoesAsync(query, onSuccess, onError, headers, null);
    }

    public void getAfericoesAsync(DataQuery query, Action1<Afericoes> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // The lambda captures the arguments as given. Null handling therefore happens inside the
        // blocking read when it runs, not at this call.
        asyncFunction(() -> getAfericoes(query, headers, options), onSuccess, onError);
    }

    /**
     * Reads the whole entity set with no filter, headers or options.
     */
    public List<Afericoes> getAfericoesSet() {
        return getAfericoesSet(null, null, null);
    }

    public List<Afericoes> getAfericoesSet(DataQuery query) {
        return getAfericoesSet(query, null, null);
    }

    public List<Afericoes> getAfericoesSet(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getAfericoesSet(query, headers, null);
    }

    /**
     * A null query is replaced by a new empty query, so passing null lists every entity the
     * service returns. An empty result gives an empty list, not an error.
     */
    public List<Afericoes> getAfericoesSet(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // This must be the normalised query, because fromDefault is called on it next.
        DataQuery q = DataQuery.newIfNull(query);
        com.sap.cloud.mobile.odata.http.HttpHeaders httpHeaders = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions requestOptions = RequestOptions.noneIfNull(options);
        // list converts the untyped entity list into typed Afericoes objects.
        return Afericoes.list(executeQuery(q.fromDefault(PneusCalvotraMetadata.EntitySets.afericoesSet), httpHeaders, requestOptions).getEntityList());
    }

    public void getAfericoesSetAsync(DataQuery query, Action1<List<Afericoes>> onSuccess, Action1<RuntimeException> onError) {
        getAfericoesSetAsync(query, onSuccess, onError, null, null);
    }

    public void getAfericoesSetAsync(DataQuery query, Action1<List<Afericoes>> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        getAfericoesSetAsync(query, onSuccess, onError, headers, null);
    }

    public void getAfericoesSetAsync(DataQuery query, Action1<List<Afericoes>> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // Errors from the list read arrive through onError, not as exceptions at this call.
        asyncFunction(() -> getAfericoesSet(query, headers, options), onSuccess, onError);
    }

    /**
     * Reads one Afericoes by its key string.
     */
    public Afericoes getAfericoesWithKey(String key) {
        return getAfericoesWithKey(key, null, null, null);
    }

    public Afericoes getAfericoesWithKey(String key, DataQuery query) {
        return getAfericoesWithKey(key, query, null, null);
    }

    public Afericoes getAfericoesWithKey(String key, DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getAfericoesWithKey(key, query, headers, null);
    }

    /**
     * The key is attached to the query, or to a new query if none was given, so any other options
     * on a passed query still apply. If no entity matches the key, the read fails in
     * getRequiredEntity instead of returning null.
     */
    public Afericoes getAfericoesWithKey(String key, DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // Afericoes.key builds the typed entity key from the string, and withKey adds it to the
        // query before the single-entity read.
        return getAfericoes(DataQuery.newIfNull(query).withKey(Afericoes.key(key)), headers, options);
    }

    public void getAfericoesWithKeyAsync(String key, DataQuery query, Action1<Afericoes> onSuccess, Action1<RuntimeException> onError) {
        getAfericoesWithKeyAsync(key, query, onSuccess, onError, null, null);
    }

    public void getAfericoesWithKeyAsync(String key, DataQuery query, Action1<Afericoes> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        getAfericoesWithKeyAsync(key, query, onSuccess, onError, headers, null);
    }

    public void getAfericoesWithKeyAsync(String key, DataQuery query, Action1<Afericoes> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // This is the async form of the key read. A missing entity or a failed request is reported
        // to onError.
        asyncFunction(() -> getAfericoesWithKey(key, query, headers, options), onSuccess, onError);
    }

    //
    // ---------- AplicacaoPneu
    //

    public AplicacaoPneu getAplicacaoPneu(DataQuery query) {
        return getAplicacaoPneu(query, null, null);
    }

    public AplicacaoPneu getAplicacaoPneu(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getAplicacaoPneu(query, headers, null);
    }
    
    /**
     * Same contract as getAfericoes: the query must not be null, and exactly one entity is
     * expected.
     */
    public AplicacaoPneu getAplicacaoPneu(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        com.sap.cloud.mobile.odata.http.HttpHeaders httpHeaders = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions requestOptions = RequestOptions.noneIfNull(options);
        // The cast checks that the returned entity is an AplicacaoPneu.
        return Any_as_com_calvotra_sap_proxys_AplicacaoPneu.cast(
            executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.aplicacaoPneuSet), httpHeaders, requestOptions).getRequiredEntity());
    }

    public void getAplicacaoPneuAsync(DataQuery query, Action1<AplicacaoPneu> onSuccess, Action1<RuntimeException> onError){
        getAplicacaoPneuAsync(query, onSuccess, onError, null, null);
    }

    public void getAplicacaoPneuAsync(DataQuery query, Action1<AplicacaoPneu> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers){
        getAplicacaoPneuAsync(query, onSuccess, onError, headers, null);
    }

    public void getAplicacaoPneuAsync(DataQuery query, Action1<AplicacaoPneu> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // Runs the blocking read in the background and reports the outcome through the callbacks.
        asyncFunction(() -> getAplicacaoPneu(query, headers, options), onSuccess, onError);
    }

    public List<AplicacaoPneu> getAplicacaoPneuSet() {
        return getAplicacaoPneuSet(null, null, null);
    }

    public List<AplicacaoPneu> getAplicacaoPneuSet(DataQuery query) {
        return getAplicacaoPneuSet(query, null, null);
    }

    public List<AplicacaoPneu> getAplicacaoPneuSet(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getAplicacaoPneuSet(query, headers, null);
    }

    /**
     * A null query means the whole aplicacaoPneuSet is read. Headers and options are normalised
     * the same way as for single reads.
     */
    public List<AplicacaoPneu> getAplicacaoPneuSet(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        DataQuery q = DataQuery.newIfNull(query);
        com.sap.cloud.mobile.odata.http.HttpHeaders httpHeaders = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions requestOptions = RequestOptions.noneIfNull(options);
        // list converts the untyped entities into typed AplicacaoPneu objects.
        return AplicacaoPneu.list(executeQuery(q.fromDefault(PneusCalvotraMetadata.EntitySets.aplicacaoPneuSet), httpHeaders, requestOptions).getEntityList());
    }

    public void getAplicacaoPneuSetAsync(DataQuery query, Action1<List<AplicacaoPneu>> onSuccess, Action1<RuntimeException> onError) {
        getAplicacaoPneuSetAsync(query, onSuccess, onError, null, null);
    }

    public void getAplicacaoPneuSetAsync(DataQuery query, Action1<List<AplicacaoPneu>> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        getAplicacaoPneuSetAsync(query, onSuccess, onError, headers, null);
    }

    public void getAplicacaoPneuSetAsync(DataQuery query, Action1<List<AplicacaoPneu>> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getAplicacaoPneuSet(query, headers, options), onSuccess, onError);
    }

    public AplicacaoPneu getAplicacaoPneuWithKey(String key) {
        return getAplicacaoPneuWithKey(key, null, null, null);
    }

    public AplicacaoPneu getAplicacaoPneuWithKey(String key, DataQuery query) {
        return getAplicacaoPneuWithKey(key, query, null, null);
    }

    public AplicacaoPneu getAplicacaoPneuWithKey(String key, DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getAplicacaoPneuWithKey(key, query, headers, null);
    }

    /**
     * Adds the typed key to the query, or to a new query, then delegates to the single-entity
     * read.
     */
    public AplicacaoPneu getAplicacaoPneuWithKey(String key, DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        return getAplicacaoPneu(DataQuery.newIfNull(query).withKey(AplicacaoPneu.key(key)), headers, options);
    }

    public void getAplicacaoPneuWithKeyAsync(String key, DataQuery query, Action1<AplicacaoPneu> onSuccess, Action1<RuntimeException> onError) {
        getAplicacaoPneuWithKeyAsync(key, query, onSuccess, onError, null, null);
    }

    public void getAplicacaoPneuWithKeyAsync(String key, DataQuery query, Action1<AplicacaoPneu> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        getAplicacaoPneuWithKeyAsync(key, query, onSuccess, onError, headers, null);
    }

    public void getAplicacaoPneuWithKeyAsync(String key, DataQuery query, Action1<AplicacaoPneu> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // The async key read reports both errors and a missing entity through onError.
        asyncFunction(() -> getAplicacaoPneuWithKey(key, query, headers, options), onSuccess, onError);
    }

    //
    // ---------- BandaRodagem
    //

    public BandaRodagem getBandaRodagem(DataQuery query) {
        return getBandaRodagem(query, null, null);
    }

    public BandaRodagem getBandaRodagem(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getBandaRodagem(query, headers, null);
    }
    
    /**
     * The query must not be null here, because only the list reads create an empty query.
     */
    public BandaRodagem getBandaRodagem(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        com.sap.cloud.mobile.odata.http.HttpHeaders httpHeaders = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions requestOptions = RequestOptions.noneIfNull(options);
        // getRequiredEntity makes an empty response an error, and the cast checks the type.
        return Any_as_com_calvotra_sap_proxys_BandaRodagem.cast(
            executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.bandaRodagemSet), httpHeaders, requestOptions).getRequiredEntity());
    }

    public void getBandaRodagemAsync(DataQuery query, Action1<BandaRodagem> onSuccess, Action1<RuntimeException> onError){
        getBandaRodagemAsync(query, onSuccess, onError, null, null);
    }

    public void getBandaRodagemAsync(DataQuery query, Action1<BandaRodagem> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers){
        getBandaRodagemAsync(query, onSuccess, onError, headers, null);
    }

    public void getBandaRodagemAsync(DataQuery query, Action1<BandaRodagem> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // Runs in the background. The result goes only to onSuccess and failures go only to
        // onError.
        asyncFunction(() -> getBandaRodagem(query, headers, options), onSuccess, onError);
    }

    public List<BandaRodagem> getBandaRodagemSet() {
        return getBandaRodagemSet(null, null, null);
    }

    public List<BandaRodagem> getBandaRodagemSet(DataQuery query) {
        return getBandaRodagemSet(query, null, null);
    }

    public List<BandaRodagem> getBandaRodagemSet(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getBandaRodagemSet(query, headers, null);
    }

    /**
     * A null query reads the whole bandaRodagemSet.
     */
    public List<BandaRodagem> getBandaRodagemSet(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        DataQuery q = DataQuery.newIfNull(query);
        com.sap.cloud.mobile.odata.http.HttpHeaders httpHeaders = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions requestOptions = RequestOptions.noneIfNull(options);
        // Converts the entity list into typed BandaRodagem objects. No results gives an empty
        // list.
        return BandaRodagem.list(executeQuery(q.fromDefault(PneusCalvotraMetadata.EntitySets.bandaRodagemSet), httpHeaders, requestOptions).getEntityList());
    }

    public void getBandaRodagemSetAsync(DataQuery query, Action1<List<BandaRodagem>> onSuccess, Action1<RuntimeException> onError) {
        getBandaRodagemSetAsync(query, onSuccess, onError, null, null);
    }

    public void getBandaRodagemSetAsync(DataQuery query, Action1<List<BandaRodagem>> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        getBandaRodagemSetAsync(query, onSuccess, onError, headers, null);
    }

    public void getBandaRodagemSetAsync(DataQuery query, Action1<List<BandaRodagem>> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getBandaRodagemSet(query, headers, options), onSuccess, onError);
    }

    public BandaRodagem getBandaRodagemWithKey(String key) {
        return getBandaRodagemWithKey(key, null, null, null);
    }

    public BandaRodagem getBandaRodagemWithKey(String key, DataQuery query) {
        return getBandaRodagemWithKey(key, query, null, null);
    }

    public BandaRodagem getBandaRodagemWithKey(String key, DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getBandaRodagemWithKey(key, query, headers, null);
    }

    /**
     * Builds the query with BandaRodagem.key and keeps any other settings on the passed query.
     */
    public BandaRodagem getBandaRodagemWithKey(String key, DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        return getBandaRodagem(DataQuery.newIfNull(query).withKey(BandaRodagem.key(key)), headers, options);
    }

    public void getBandaRodagemWithKeyAsync(String key, DataQuery query, Action1<BandaRodagem> onSuccess, Action1<RuntimeException> onError) {
        getBandaRodagemWithKeyAsync(key, query, onSuccess, onError, null, null);
    }

    public void getBandaRodagemWithKeyAsync(String key, DataQuery query, Action1<BandaRodagem> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        getBandaRodagemWithKeyAsync(key, query, onSuccess, onError, headers, null);
    }

    public void getBandaRodagemWithKeyAsync(String key, DataQuery query, Action1<BandaRodagem> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // This is the async form of the key read.
        asyncFunction(() -> getBandaRodagemWithKey(key, query, headers, options), onSuccess, onError);
    }

    //
    // ---------- CadastroPneu
    //

    public CadastroPneu getCadastroPneu(DataQuery query) {
        return getCadastroPneu(query, null, null);
    }

    public CadastroPneu getCadastroPneu(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getCadastroPneu(query, headers, null);
    }
    
    /**
     * Requires a non-null query. This read expects one CadastroPneu and fails if none is returned.
     */
    public CadastroPneu getCadastroPneu(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        com.sap.cloud.mobile.odata.http.HttpHeaders httpHeaders = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions requestOptions = RequestOptions.noneIfNull(options);
        // The cast checks that the result is a CadastroPneu.
        return Any_as_com_calvotra_sap_proxys_CadastroPneu.cast(
            executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.cadastroPneuSet), httpHeaders, requestOptions).getRequiredEntity());
    }

    public void getCadastroPneuAsync(DataQuery query, Action1<CadastroPneu> onSuccess, Action1<RuntimeException> onError){
        getCadastroPneuAsync(query, onSuccess, onError, null, null);
    }

    public void getCadastroPneuAsync(DataQuery query, Action1<CadastroPneu> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers){
        getCadastroPneuAsync(query, onSuccess, onError, headers, null);
    }

    public void getCadastroPneuAsync(DataQuery query, Action1<CadastroPneu> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // Runs the blocking read in the background and reports through the callbacks.
        asyncFunction(() -> getCadastroPneu(query, headers, options), onSuccess, onError);
    }

    public List<CadastroPneu> getCadastroPneuSet() {
        return getCadastroPneuSet(null, null, null);
    }

    public List<CadastroPneu> getCadastroPneuSet(DataQuery query) {
        return getCadastroPneuSet(query, null, null);
    }

    public List<CadastroPneu> getCadastroPneuSet(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getCadastroPneuSet(query, headers, null);
    }

    /**
     * A null query lists the whole cadastroPneuSet.
     */
    public List<CadastroPneu> getCadastroPneuSet(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        DataQuery q = DataQuery.newIfNull(query);
        com.sap.cloud.mobile.odata.http.HttpHeaders httpHeaders = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions requestOptions = RequestOptions.noneIfNull(options);
        // Converts the entity list into typed CadastroPneu objects.
        return CadastroPneu.list(executeQuery(q.fromDefault(PneusCalvotraMetadata.EntitySets.cadastroPneuSet), httpHeaders, requestOptions).getEntityList());
    }

    public void getCadastroPneuSetAsync(DataQuery query, Action1<List<CadastroPneu>> onSuccess, Action1<RuntimeException> onError) {
        getCadastroPneuSetAsync(query, onSuccess, onError, null, null);
    }

    public void getCadastroPneuSetAsync(DataQuery query, Action1<List<CadastroPneu>> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        getCadastroPneuSetAsync(query, onSuccess, onError, headers, null);
    }

    public void getCadastroPneuSetAsync(DataQuery query, Action1<List<CadastroPneu>> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getCadastroPneuSet(query, headers, options), onSuccess, onError);
    }

    public CadastroPneu getCadastroPneuWithKey(String key) {
        return getCadastroPneuWithKey(key, null, null, null);
    }

    public CadastroPneu getCadastroPneuWithKey(String key, DataQuery query) {
        return getCadastroPneuWithKey(key, query, null, null);
    }

    public CadastroPneu getCadastroPneuWithKey(String key, DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getCadastroPneuWithKey(key, query, headers, null);
    }

    /**
     * Attaches CadastroPneu.key to the query, or to a new one, and reads that single entity.
     */
    public CadastroPneu getCadastroPneuWithKey(String key, DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        return getCadastroPneu(DataQuery.newIfNull(query).withKey(CadastroPneu.key(key)), headers, options);
    }

    public void getCadastroPneuWithKeyAsync(String key, DataQuery query, Action1<CadastroPneu> onSuccess, Action1<RuntimeException> onError) {
        getCadastroPneuWithKeyAsync(key, query, onSuccess, onError, null, null);
    }

    public void getCadastroPneuWithKeyAsync(String key, DataQuery query, Action1<CadastroPneu> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        getCadastroPneuWithKeyAsync(key, query, onSuccess, onError, headers, null);
    }

    public void getCadastroPneuWithKeyAsync(String key, DataQuery query, Action1<CadastroPneu> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // Async key read. Failures, including no match, reach onError.
        asyncFunction(() -> getCadastroPneuWithKey(key, query, headers, options), onSuccess, onError);
    }

    //
    // ---------- Calibragens
    //

    public Calibragens getCalibragens(DataQuery query) {
        return getCalibragens(query, null, null);
    }

    public Calibragens getCalibragens(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        return getCalibragens(query, headers, null);
    }
    
    /**
     * The query must not be null, and an empty response is an error, as with the other single
     * reads.
     */
    public Calibragens getCalibragens(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        com.sap.cloud.mobile.odata.http.HttpHeaders httpHeaders = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions requestOptions = RequestOptions.noneIfNull(options);
        // The cast checks that the result is a Calibragens.
        return Any_as_com_calvotra_sap_proxys_Calibragens.cast(
            executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.calibragensSet), httpHeaders, requestOptions).getRequiredEntity());
    }

    public void getCalibragensAsync(DataQuery query, Action1<Calibragens> onSuccess, Action1<RuntimeException> onError){
        getCalibragensAsync(query, onSuccess, onError, null, null);
    }

    public void getCalibragensAsync(DataQuery query, Action1<Calibragens> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers){
        getCalibragensAsync(query, onSuccess, onError, headers, null);
    }

    public void getCalibragensAsync(DataQuery query, Action1<Calibragens> onSuccess, Action1<RuntimeException> onError, com.sap.cloud.mobile.odata.http.HttpHeaders headers, RequestOptions options) {
        // Runs in the background and reports through onSuccess or onError.
        asyncFunction(() -> getCalibragens(query, headers, options), onSuccess, onError);
    }

    /**
     * Lists the whole calibragensSet with no filter.
     */
    public List<Calibragens> getCalibragensSet() {
        return getCalibragensSet(null, null, null);
    }

    /**
     * A null query here also falls through to a full listing.
     */
    public List<Calibragens> getCalibragensSet(DataQuery query) {
        return getCalibragensSet(query, null, null);
    }

    public List<Calibragens> getCalibragensSet(DataQuery query, com.sap.cloud.mobile.odata.http.HttpHeaders headers) {
        // Passes null options, which the full overload turns into the "none" options object.
        return getCalibragensSet(query, headers, null);
    }

    /**
     * Executes query to read multiple 'calibragens' entities from the 'calibragensSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entities returned by the query
     */
    public List<Calibragens> getCalibragensSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // Only this set reader is shown without no-argument overloads. A null query still works,
        // because it is replaced by an empty one here.
        DataQuery effectiveQuery = DataQuery.newIfNull(query);
        HttpHeaders effectiveHeaders = HttpHeaders.emptyIfNull(headers);
        RequestOptions effectiveOptions = RequestOptions.noneIfNull(options);
        // The entity set is applied through fromDefault on the caller's query. This lets a query
        // that is reused elsewhere still resolve to calibragensSet when it names no set.
        return Calibragens.list(
          executeQuery(effectiveQuery.fromDefault(PneusCalvotraMetadata.EntitySets.calibragensSet),
            effectiveHeaders, effectiveOptions)
            .getEntityList());
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCalibragensSetAsync(DataQuery query, Action1<List<Calibragens>> callback,
            Action1<RuntimeException> errorCallback) {
        // Nulls for headers and options are resolved later by getCalibragensSet.
        getCalibragensSetAsync(query, callback, errorCallback, null, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCalibragensSetAsync(DataQuery query, Action1<List<Calibragens>> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getCalibragensSetAsync(query, callback, errorCallback, headers, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCalibragensSetAsync(DataQuery query, Action1<List<Calibragens>> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        // The lambda captures references to query, headers and options, not copies. Any change the
        // caller makes to them before the work runs is seen by the request.
        asyncFunction(() -> getCalibragensSet(query, headers, options), callback, errorCallback);
    }

    /**
     * Reads single 'calibragens' entity from the 'calibragensSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @return entity for the provided key values
     */
    public Calibragens getCalibragensWithKey(String id) {
        // All three nulls are resolved in the four-argument overload.
        return getCalibragensWithKey(id, null, null, null);
    }

    /**
     * Reads single 'calibragens' entity from the 'calibragensSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @return entity for the provided key values
     */
    public Calibragens getCalibragensWithKey(String id, DataQuery select) {
        return getCalibragensWithKey(id, select, null, null);
    }

    /**
     * Reads single 'calibragens' entity from the 'calibragensSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param headers HTTP headers to be included in the request
     * @return entity for the provided key values
     */
    public Calibragens getCalibragensWithKey(String id, DataQuery select, HttpHeaders headers) {
        return getCalibragensWithKey(id, select, headers, null);
    }

    /**
     * Reads single 'calibragens' entity from the 'calibragensSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entity for the provided key values
     */
    public Calibragens getCalibragensWithKey(String id, DataQuery select, HttpHeaders headers,
            RequestOptions options) {
        // newIfNull turns a null select into an empty query before the key is attached. That is
        // why every overload can pass null for select.
        DataQuery query = DataQuery.newIfNull(select).withKey(Calibragens.key(id));
        return getCalibragens(query, headers, options);
    }

    /**
     * Reads single 'calibragens' entity from the 'calibragensSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCalibragensWithKeyAsync(String id, DataQuery select, Action1<Calibragens> callback,
            Action1<RuntimeException> errorCallback) {
        getCalibragensWithKeyAsync(id, select, callback, errorCallback, null, null);
    }

    /**
     * Reads single 'calibragens' entity from the 'calibragensSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCalibragensWithKeyAsync(String id, DataQuery select, Action1<Calibragens> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getCalibragensWithKeyAsync(id, select, callback, errorCallback, headers, null);
    }

    /**
     * Reads single 'calibragens' entity from the 'calibragensSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCalibragensWithKeyAsync(String id, DataQuery select, Action1<Calibragens> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        // The keyed read runs inside the lambda, so a null select is handled on the worker path by
        // newIfNull. Failures from the read are delivered through errorCallback rather than thrown
        // to this caller.
        asyncFunction(() -> getCalibragensWithKey(id, select, headers, options), callback, errorCallback);
    }

    /**
     * Executes query to read single 'causa' entity from the 'causaSet' entity set.
     *
     * @param query configuration for executing query
     * @return entity returned by the query
     */
    public Causa getCausa(DataQuery query) {
        // Passing null headers and options is safe, but the query itself must be non-null.
        return getCausa(query, null, null);
    }

    /**
     * Executes query to read single 'causa' entity from the 'causaSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @return entity returned by the query
     */
    public Causa getCausa(DataQuery query, HttpHeaders headers) {
        return getCausa(query, headers, null);
    }

    /**
     * Executes query to read single 'causa' entity from the 'causaSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entity returned by the query
     */
    public Causa getCausa(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // Null headers and options become empty or default values. Only the query is left
        // unguarded.
        HttpHeaders effectiveHeaders = HttpHeaders.emptyIfNull(headers);
        RequestOptions effectiveOptions = RequestOptions.noneIfNull(options);
        // The query must not be null here, because fromDefault is called on it directly. The set
        // readers wrap it with newIfNull first, but this method does not. The keyed readers can
        // accept a null select because they build a fresh query before calling in.
        return Any_as_com_calvotra_sap_proxys_Causa.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.causaSet),
                effectiveHeaders, effectiveOptions)
            .getRequiredEntity());
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCausaAsync(DataQuery query, Action1<Causa> callback,
            Action1<RuntimeException> errorCallback) {
        getCausaAsync(query, callback, errorCallback, null, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCausaAsync(DataQuery query, Action1<Causa> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getCausaAsync(query, callback, errorCallback, headers, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCausaAsync(DataQuery query, Action1<Causa> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        // The query is captured by reference and is not checked until the lambda runs. A null
        // query therefore surfaces through errorCallback, not at the call site.
        asyncFunction(() -> getCausa(query, headers, options), callback, errorCallback);
    }

    /**
     * Executes query to read multiple 'causa' entities from the 'causaSet' entity set.
     *
     * @return entities returned by the query
     */
    public List<Causa> getCausaSet() {
        return getCausaSet(null, null, null);
    }

    /**
     * Executes query to read multiple 'causa' entities from the 'causaSet' entity set.
     *
     * @param query configuration for executing query
     * @return entities returned by the query
     */
    public List<Causa> getCausaSet(DataQuery query) {
        return getCausaSet(query, null, null);
    }

    /**
     * Executes query to read multiple 'causa' entities from the 'causaSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @return entities returned by the query
     */
    public List<Causa> getCausaSet(DataQuery query, HttpHeaders headers) {
        return getCausaSet(query, headers, null);
    }

    /**
     * Executes query to read multiple 'causa' entities from the 'causaSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entities returned by the query
     */
    public List<Causa> getCausaSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // Null query, headers and options are each replaced by an empty or default value. The
        // no-argument getCausaSet relies on this when it passes all three as null.
        DataQuery effectiveQuery = DataQuery.newIfNull(query);
        HttpHeaders effectiveHeaders = HttpHeaders.emptyIfNull(headers);
        RequestOptions effectiveOptions = RequestOptions.noneIfNull(options);
        return Causa.list(
          executeQuery(effectiveQuery.fromDefault(PneusCalvotraMetadata.EntitySets.causaSet),
            effectiveHeaders, effectiveOptions)
            .getEntityList());
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCausaSetAsync(DataQuery query, Action1<List<Causa>> callback,
            Action1<RuntimeException> errorCallback) {
        getCausaSetAsync(query, callback, errorCallback, null, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCausaSetAsync(DataQuery query, Action1<List<Causa>> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getCausaSetAsync(query, callback, errorCallback, headers, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCausaSetAsync(DataQuery query, Action1<List<Causa>> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        // The arguments are captured by reference and are resolved only when the lambda runs.
        asyncFunction(() -> getCausaSet(query, headers, options), callback, errorCallback);
    }

    /**
     * Reads single 'causa' entity from the 'causaSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @return entity for the provided key values
     */
    public Causa getCausaWithKey(String id) {
        // All three nulls are resolved in the four-argument overload.
        return getCausaWithKey(id, null, null, null);
    }

    /**
     * Reads single 'causa' entity from the 'causaSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @return entity for the provided key values
     */
    public Causa getCausaWithKey(String id, DataQuery select) {
        return getCausaWithKey(id, select, null, null);
    }

    /**
     * Reads single 'causa' entity from the 'causaSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param headers HTTP headers to be included in the request
     * @return entity for the provided key values
     */
    public Causa getCausaWithKey(String id, DataQuery select, HttpHeaders headers) {
        return getCausaWithKey(id, select, headers, null);
    }

    /**
     * Reads single 'causa' entity from the 'causaSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entity for the provided key values
     */
    public Causa getCausaWithKey(String id, DataQuery select, HttpHeaders headers, RequestOptions options) {
        // A null select becomes an empty query before the key is attached. The resulting non-null
        // query satisfies getCausa's precondition.
        DataQuery query = DataQuery.newIfNull(select).withKey(Causa.key(id));
        return getCausa(query, headers, options);
    }

    /**
     * Reads single 'causa' entity from the 'causaSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCausaWithKeyAsync(String id, DataQuery select, Action1<Causa> callback,
            Action1<RuntimeException> errorCallback) {
        getCausaWithKeyAsync(id, select, callback, errorCallback, null, null);
    }

    /**
     * Reads single 'causa' entity from the 'causaSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCausaWithKeyAsync(String id, DataQuery select, Action1<Causa> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getCausaWithKeyAsync(id, select, callback, errorCallback, headers, null);
    }

    /**
     * Reads single 'causa' entity from the 'causaSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCausaWithKeyAsync(String id, DataQuery select, Action1<Causa> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getCausaWithKey(id, select, headers, options), callback, errorCallback);
    }

    /**
     * Executes query to read single 'centroManutencao' entity from the 'centroManutencaoSet' entity set.
     *
     * @param query configuration for executing query
     * @return entity returned by the query
     */
    public CentroManutencao getCentroManutencao(DataQuery query) {
        // Passing null headers and options is fine, but the query itself must be non-null.
        return getCentroManutencao(query, null, null);
    }

    /**
     * Executes query to read single 'centroManutencao' entity from the 'centroManutencaoSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @return entity returned by the query
     */
    public CentroManutencao getCentroManutencao(DataQuery query, HttpHeaders headers) {
        return getCentroManutencao(query, headers, null);
    }

    /**
     * Executes query to read single 'centroManutencao' entity from the 'centroManutencaoSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entity returned by the query
     */
    public CentroManutencao getCentroManutencao(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // Null headers and options become empty or default values. Only the query is left
        // unguarded.
        HttpHeaders effectiveHeaders = HttpHeaders.emptyIfNull(headers);
        RequestOptions effectiveOptions = RequestOptions.noneIfNull(options);
        // As with getCausa, the query must not be null, because fromDefault is called on it
        // without newIfNull. The result is cast from a required entity, not taken from a list.
        return Any_as_com_calvotra_sap_proxys_CentroManutencao.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.centroManutencaoSet),
                effectiveHeaders, effectiveOptions)
            .getRequiredEntity());
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCentroManutencaoAsync(DataQuery query, Action1<CentroManutencao> callback,
            Action1<RuntimeException> errorCallback) {
        getCentroManutencaoAsync(query, callback, errorCallback, null, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCentroManutencaoAsync(DataQuery query, Action1<CentroManutencao> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getCentroManutencaoAsync(query, callback, errorCallback, headers, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCentroManutencaoAsync(DataQuery query, Action1<CentroManutencao> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        // The query is captured by reference and is not checked until the lambda runs. A null
        // query therefore reaches errorCallback instead of being thrown here.
        asyncFunction(() -> getCentroManutencao(query, headers, options), callback, errorCallback);
    }

    /**
     * Executes query to read multiple 'centroManutencao' entities from the 'centroManutencaoSet' entity set.
     *
     * @return entities returned by the query
     */
    public List<CentroManutencao> getCentroManutencaoSet() {
        return getCentroManutencaoSet(null, null, null);
    }

    /**
     * Executes query to read multiple 'centroManutencao' entities from the 'centroManutencaoSet' entity set.
     *
     * @param query configuration for executing query
     * @return entities returned by the query
     */
    public List<CentroManutencao> getCentroManutencaoSet(DataQuery query) {
        return getCentroManutencaoSet(query, null, null);
    }

    /**
     * Executes query to read multiple 'centroManutencao' entities from the 'centroManutencaoSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @return entities returned by the query
     */
    public List<CentroManutencao> getCentroManutencaoSet(DataQuery query, HttpHeaders headers) {
        return getCentroManutencaoSet(query, headers, null);
    }

    /**
     * Executes query to read multiple 'centroManutencao' entities from the 'centroManutencaoSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entities returned by the query
     */
    public List<CentroManutencao> getCentroManutencaoSet(DataQuery query, HttpHeaders headers,
            RequestOptions options) {
        // Null query, headers and options are replaced here. This lets getCentroManutencaoSet()
        // pass null for all three.
        DataQuery effectiveQuery = DataQuery.newIfNull(query);
        HttpHeaders effectiveHeaders = HttpHeaders.emptyIfNull(headers);
        RequestOptions effectiveOptions = RequestOptions.noneIfNull(options);
        return CentroManutencao.list(
          executeQuery(effectiveQuery.fromDefault(PneusCalvotraMetadata.EntitySets.centroManutencaoSet),
            effectiveHeaders, effectiveOptions)
            .getEntityList());
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCentroManutencaoSetAsync(DataQuery query, Action1<List<CentroManutencao>> callback,
            Action1<RuntimeException> errorCallback) {
        getCentroManutencaoSetAsync(query, callback, errorCallback, null, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCentroManutencaoSetAsync(DataQuery query, Action1<List<CentroManutencao>> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getCentroManutencaoSetAsync(query, callback, errorCallback, headers, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCentroManutencaoSetAsync(DataQuery query, Action1<List<CentroManutencao>> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        // The arguments are captured by reference and are resolved only when the lambda runs.
        asyncFunction(() -> getCentroManutencaoSet(query, headers, options), callback, errorCallback);
    }

    /**
     * Reads single 'centroManutencao' entity from the 'centroManutencaoSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @return entity for the provided key values
     */
    public CentroManutencao getCentroManutencaoWithKey(String id) {
        // All three nulls are resolved in the four-argument overload.
        return getCentroManutencaoWithKey(id, null, null, null);
    }

    /**
     * Reads single 'centroManutencao' entity from the 'centroManutencaoSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @return entity for the provided key values
     */
    public CentroManutencao getCentroManutencaoWithKey(String id, DataQuery select) {
        return getCentroManutencaoWithKey(id, select, null, null);
    }

    /**
     * Reads single 'centroManutencao' entity from the 'centroManutencaoSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param headers HTTP headers to be included in the request
     * @return entity for the provided key values
     */
    public CentroManutencao getCentroManutencaoWithKey(String id, DataQuery select, HttpHeaders headers) {
        return getCentroManutencaoWithKey(id, select, headers, null);
    }

    /**
     * Reads single 'centroManutencao' entity from the 'centroManutencaoSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entity for the provided key values
     */
    public CentroManutencao getCentroManutencaoWithKey(String id, DataQuery select, HttpHeaders headers,
            RequestOptions options) {
        // A null select becomes an empty query before the key is attached. This keeps
        // getCentroManutencao from receiving null.
        DataQuery query = DataQuery.newIfNull(select).withKey(CentroManutencao.key(id));
        return getCentroManutencao(query, headers, options);
    }

    /**
     * Reads single 'centroManutencao' entity from the 'centroManutencaoSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCentroManutencaoWithKeyAsync(String id, DataQuery select, Action1<CentroManutencao> callback,
            Action1<RuntimeException> errorCallback) {
        getCentroManutencaoWithKeyAsync(id, select, callback, errorCallback, null, null);
    }

    /**
     * Reads single 'centroManutencao' entity from the 'centroManutencaoSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCentroManutencaoWithKeyAsync(String id, DataQuery select,
            Action1<CentroManutencao> callback, Action1<RuntimeException> errorCallback,
            HttpHeaders headers) {
        getCentroManutencaoWithKeyAsync(id, select, callback, errorCallback, headers, null);
    }

    /**
     * Reads single 'centroManutencao' entity from the 'centroManutencaoSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCentroManutencaoWithKeyAsync(String id, DataQuery select,
            Action1<CentroManutencao> callback, Action1<RuntimeException> errorCallback,
            HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getCentroManutencaoWithKey(id, select, headers, options), callback, errorCallback);
    }

    /**
     * Executes query to read single 'configuration' entity from the 'configurationSet' entity set.
     *
     * @param query configuration for executing query
     * @return entity returned by the query
     */
    public Configuration getConfiguration(DataQuery query) {
        // Passing null headers and options is fine, but the query itself must be non-null.
        return getConfiguration(query, null, null);
    }

    /**
     * Executes query to read single 'configuration' entity from the 'configurationSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @return entity returned by the query
     */
    public Configuration getConfiguration(DataQuery query, HttpHeaders headers) {
        return getConfiguration(query, headers, null);
    }

    /**
     * Executes query to read single 'configuration' entity from the 'configurationSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entity returned by the query
     */
    public Configuration getConfiguration(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // Null headers and options become empty or default values. Only the query is left
        // unguarded.
        HttpHeaders effectiveHeaders = HttpHeaders.emptyIfNull(headers);
        RequestOptions effectiveOptions = RequestOptions.noneIfNull(options);
        // The query must not be null, because no newIfNull guard is applied before fromDefault.
        // getConfigurationWithKey always supplies a non-null query.
        return Any_as_com_calvotra_sap_proxys_Configuration.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.configurationSet),
                effectiveHeaders, effectiveOptions)
            .getRequiredEntity());
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getConfigurationAsync(DataQuery query, Action1<Configuration> callback,
            Action1<RuntimeException> errorCallback) {
        getConfigurationAsync(query, callback, errorCallback, null, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getConfigurationAsync(DataQuery query, Action1<Configuration> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getConfigurationAsync(query, callback, errorCallback, headers, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getConfigurationAsync(DataQuery query, Action1<Configuration> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        // The query is captured by reference and is not checked until the lambda runs. A null
        // query therefore reaches errorCallback instead of being thrown here.
        asyncFunction(() -> getConfiguration(query, headers, options), callback, errorCallback);
    }

    /**
     * Executes query to read multiple 'configuration' entities from the 'configurationSet' entity set.
     *
     * @return entities returned by the query
     */
    public List<Configuration> getConfigurationSet() {
        return getConfigurationSet(null, null, null);
    }

    /**
     * Executes query to read multiple 'configuration' entities from the 'configurationSet' entity set.
     *
     * @param query configuration for executing query
     * @return entities returned by the query
     */
    public List<Configuration> getConfigurationSet(DataQuery query) {
        return getConfigurationSet(query, null, null);
    }

    /**
     * Executes query to read multiple 'configuration' entities from the 'configurationSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @return entities returned by the query
     */
    public List<Configuration> getConfigurationSet(DataQuery query, HttpHeaders headers) {
        return getConfigurationSet(query, headers, null);
    }

    /**
     * Executes query to read multiple 'configuration' entities from the 'configurationSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entities returned by the query
     */
    public List<Configuration> getConfigurationSet(DataQuery query, HttpHeaders headers,
            RequestOptions options) {
        // Null query, headers and options are replaced here. This lets getConfigurationSet() pass
        // null for all three.
        DataQuery effectiveQuery = DataQuery.newIfNull(query);
        HttpHeaders effectiveHeaders = HttpHeaders.emptyIfNull(headers);
        RequestOptions effectiveOptions = RequestOptions.noneIfNull(options);
        return Configuration.list(
          executeQuery(effectiveQuery.fromDefault(PneusCalvotraMetadata.EntitySets.configurationSet),
            effectiveHeaders, effectiveOptions)
            .getEntityList());
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getConfigurationSetAsync(DataQuery query, Action1<List<Configuration>> callback,
            Action1<RuntimeException> errorCallback) {
        getConfigurationSetAsync(query, callback, errorCallback, null, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getConfigurationSetAsync(DataQuery query, Action1<List<Configuration>> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getConfigurationSetAsync(query, callback, errorCallback, headers, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getConfigurationSetAsync(DataQuery query, Action1<List<Configuration>> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        // The arguments are captured by reference and are resolved only when the lambda runs.
        asyncFunction(() -> getConfigurationSet(query, headers, options), callback, errorCallback);
    }

    /**
     * Reads single 'configuration' entity from the 'configurationSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @return entity for the provided key values
     */
    public Configuration getConfigurationWithKey(String id) {
        // All three nulls are resolved in the four-argument overload.
        return getConfigurationWithKey(id, null, null, null);
    }

    /**
     * Reads single 'configuration' entity from the 'configurationSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @return entity for the provided key values
     */
    public Configuration getConfigurationWithKey(String id, DataQuery select) {
        return getConfigurationWithKey(id, select, null, null);
    }

    /**
     * Reads single 'configuration' entity from the 'configurationSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param headers HTTP headers to be included in the request
     * @return entity for the provided key values
     */
    public Configuration getConfigurationWithKey(String id, DataQuery select, HttpHeaders headers) {
        return getConfigurationWithKey(id, select, headers, null);
    }

    /**
     * Reads single 'configuration' entity from the 'configurationSet' entity set with given key.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entity for the provided key values
     */
    public Configuration getConfigurationWithKey(String id, DataQuery select, HttpHeaders headers,
            RequestOptions options) {
        // A null select becomes an empty query before the key is attached. This keeps
        // getConfiguration from receiving null.
        DataQuery query = DataQuery.newIfNull(select).withKey(Configuration.key(id));
        return getConfiguration(query, headers, options);
    }

    /**
     * Reads single 'configuration' entity from the 'configurationSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getConfigurationWithKeyAsync(String id, DataQuery select, Action1<Configuration> callback,
            Action1<RuntimeException> errorCallback) {
        getConfigurationWithKeyAsync(id, select, callback, errorCallback, null, null);
    }

    /**
     * Reads single 'configuration' entity from the 'configurationSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getConfigurationWithKeyAsync(String id, DataQuery select, Action1<Configuration> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getConfigurationWithKeyAsync(id, select, callback, errorCallback, headers, null);
    }

    /**
     * Reads single 'configuration' entity from the 'configurationSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param id ID of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getConfigurationWithKeyAsync(String id, DataQuery select, Action1<Configuration> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getConfigurationWithKey(id, select, headers, options), callback, errorCallback);
    }

    /**
     * Executes query to read single 'custoBeneficio' entity from the 'custoBeneficioSet' entity set.
     *
     * @param query configuration for executing query
     * @return entity returned by the query
     */
    public CustoBeneficio getCustoBeneficio(DataQuery query) {
        // Passing null headers and options is fine, but the query itself must be non-null.
        return getCustoBeneficio(query, null, null);
    }

    /**
     * Executes query to read single 'custoBeneficio' entity from the 'custoBeneficioSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @return entity returned by the query
     */
    public CustoBeneficio getCustoBeneficio(DataQuery query, HttpHeaders headers) {
        return getCustoBeneficio(query, headers, null);
    }

    /**
     * Executes query to read single 'custoBeneficio' entity from the 'custoBeneficioSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entity returned by the query
     */
    public CustoBeneficio getCustoBeneficio(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // Null headers and options become empty or default values. Only the query is left
        // unguarded.
        HttpHeaders effectiveHeaders = HttpHeaders.emptyIfNull(headers);
        RequestOptions effectiveOptions = RequestOptions.noneIfNull(options);
        // The query must not be null, because fromDefault is called on it directly.
        // getCustoBeneficioWithKey is the path that tolerates a null select.
        return Any_as_com_calvotra_sap_proxys_CustoBeneficio.cast(
          executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.custoBeneficioSet),
            effectiveHeaders, effectiveOptions)
            .getRequiredEntity());
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCustoBeneficioAsync(DataQuery query, Action1<CustoBeneficio> callback,
            Action1<RuntimeException> errorCallback) {
        getCustoBeneficioAsync(query, callback, errorCallback, null, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCustoBeneficioAsync(DataQuery query, Action1<CustoBeneficio> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getCustoBeneficioAsync(query, callback, errorCallback, headers, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive the entity returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCustoBeneficioAsync(DataQuery query, Action1<CustoBeneficio> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        // The query is captured by reference and is not checked until the lambda runs. A null
        // query therefore reaches errorCallback instead of being thrown here.
        asyncFunction(() -> getCustoBeneficio(query, headers, options), callback, errorCallback);
    }

    /**
     * Executes query to read multiple 'custoBeneficio' entities from the 'custoBeneficioSet' entity set.
     *
     * @return entities returned by the query
     */
    public List<CustoBeneficio> getCustoBeneficioSet() {
        return getCustoBeneficioSet(null, null, null);
    }

    /**
     * Executes query to read multiple 'custoBeneficio' entities from the 'custoBeneficioSet' entity set.
     *
     * @param query configuration for executing query
     * @return entities returned by the query
     */
    public List<CustoBeneficio> getCustoBeneficioSet(DataQuery query) {
        return getCustoBeneficioSet(query, null, null);
    }

    /**
     * Executes query to read multiple 'custoBeneficio' entities from the 'custoBeneficioSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @return entities returned by the query
     */
    public List<CustoBeneficio> getCustoBeneficioSet(DataQuery query, HttpHeaders headers) {
        return getCustoBeneficioSet(query, headers, null);
    }

    /**
     * Executes query to read multiple 'custoBeneficio' entities from the 'custoBeneficioSet' entity set.
     *
     * @param query configuration for executing query
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entities returned by the query
     */
    public List<CustoBeneficio> getCustoBeneficioSet(DataQuery query, HttpHeaders headers,
            RequestOptions options) {
        // Null query, headers and options are replaced here. This lets getCustoBeneficioSet() pass
        // null for all three.
        DataQuery effectiveQuery = DataQuery.newIfNull(query);
        HttpHeaders effectiveHeaders = HttpHeaders.emptyIfNull(headers);
        RequestOptions effectiveOptions = RequestOptions.noneIfNull(options);
        return CustoBeneficio.list(
          executeQuery(effectiveQuery.fromDefault(PneusCalvotraMetadata.EntitySets.custoBeneficioSet),
            effectiveHeaders, effectiveOptions)
            .getEntityList());
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCustoBeneficioSetAsync(DataQuery query, Action1<List<CustoBeneficio>> callback,
            Action1<RuntimeException> errorCallback) {
        getCustoBeneficioSetAsync(query, callback, errorCallback, null, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCustoBeneficioSetAsync(DataQuery query, Action1<List<CustoBeneficio>> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers) {
        getCustoBeneficioSetAsync(query, callback, errorCallback, headers, null);
    }

    /**
     * Executes query asynchronously, with response returned to 'callback'.
     *
     * @param query configuration for executing query
     * @param callback function to receive entities returned by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCustoBeneficioSetAsync(DataQuery query, Action1<List<CustoBeneficio>> callback,
            Action1<RuntimeException> errorCallback, HttpHeaders headers, RequestOptions options) {
        // The arguments are captured by reference and are resolved only when the lambda runs.
        asyncFunction(() -> getCustoBeneficioSet(query, headers, options), callback, errorCallback);
    }

    /**
     * Reads single 'custoBeneficio' entity from the 'custoBeneficioSet' entity set with given key.
     *
     * @param distancia first key value of entity to be read
     * @param patternMedida second key value of entity to be read
     * @return entity for the provided key values
     */
    public CustoBeneficio getCustoBeneficioWithKey(String distancia, String patternMedida) {
        // All three nulls are resolved in the five-argument overload.
        return getCustoBeneficioWithKey(distancia, patternMedida, null, null, null);
    }

    /**
     * Reads single 'custoBeneficio' entity from the 'custoBeneficioSet' entity set with given key.
     *
     * @param distancia first key value of entity to be read
     * @param patternMedida second key value of entity to be read
     * @param select property selection query option
     * @return entity for the provided key values
     */
    public CustoBeneficio getCustoBeneficioWithKey(String distancia, String patternMedida,
            DataQuery select) {
        return getCustoBeneficioWithKey(distancia, patternMedida, select, null, null);
    }

    /**
     * Reads single 'custoBeneficio' entity from the 'custoBeneficioSet' entity set with given key.
     *
     * @param distancia first key value of entity to be read
     * @param patternMedida second key value of entity to be read
     * @param select property selection query option
     * @param headers HTTP headers to be included in the request
     * @return entity for the provided key values
     */
    public CustoBeneficio getCustoBeneficioWithKey(String distancia, String patternMedida,
            DataQuery select, HttpHeaders headers) {
        return getCustoBeneficioWithKey(distancia, patternMedida, select, headers, null);
    }

    /**
     * Reads single 'custoBeneficio' entity from the 'custoBeneficioSet' entity set with given key.
     *
     * @param distancia first key value of entity to be read
     * @param patternMedida second key value of entity to be read
     * @param select property selection query option
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     * @return entity for the provided key values
     */
    public CustoBeneficio getCustoBeneficioWithKey(String distancia, String patternMedida,
            DataQuery select, HttpHeaders headers, RequestOptions options) {
        // The key has two parts, and their order must match CustoBeneficio.key: distancia first,
        // then patternMedida. Swapping them still compiles, since both are String, but it
        // addresses a different key.
        DataQuery query = DataQuery.newIfNull(select).withKey(CustoBeneficio.key(distancia, patternMedida));
        return getCustoBeneficio(query, headers, options);
    }

    /**
     * Reads single 'custoBeneficio' entity from the 'custoBeneficioSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param distancia first key value of entity to be read
     * @param patternMedida second key value of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     */
    public void getCustoBeneficioWithKeyAsync(String distancia, String patternMedida, DataQuery select,
            Action1<CustoBeneficio> callback, Action1<RuntimeException> errorCallback) {
        getCustoBeneficioWithKeyAsync(distancia, patternMedida, select, callback, errorCallback, null, null);
    }

    /**
     * Reads single 'custoBeneficio' entity from the 'custoBeneficioSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param distancia first key value of entity to be read
     * @param patternMedida second key value of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     */
    public void getCustoBeneficioWithKeyAsync(String distancia, String patternMedida, DataQuery select,
            Action1<CustoBeneficio> callback, Action1<RuntimeException> errorCallback,
            HttpHeaders headers) {
        getCustoBeneficioWithKeyAsync(distancia, patternMedida, select, callback, errorCallback, headers, null);
    }

    /**
     * Reads single 'custoBeneficio' entity from the 'custoBeneficioSet' entity set with given key asynchronously,
     * with response returned to 'callback'.
     *
     * @param distancia first key value of entity to be read
     * @param patternMedida second key value of entity to be read
     * @param select property selection query option
     * @param callback function to receive entity read by the query
     * @param errorCallback function to receive exception thrown if error response
     * @param headers HTTP headers to be included in the request
     * @param options options to configure the request
     */
    public void getCustoBeneficioWithKeyAsync(String distancia, String patternMedida, DataQuery select,
            Action1<CustoBeneficio> callback, Action1<RuntimeException> errorCallback,
            HttpHeaders headers, RequestOptions options) {
        // Both key parts are captured in the same order that the synchronous overload expects.
        asyncFunction(() -> getCustoBeneficioWithKey(distancia, patternMedida, select, headers, options),
                callback, errorCallback);
    }

    /**
     * Executes query to read single 'custoVidaPneu' entity from the 'custoVidaPneuSet' entity set.
     *
     * @param query configuration for executing query
     * @return entity returned by the query
     */
    public CustoVidaPneu getCustoVidaPneu(DataQuery query) {
        // Passing null headers and options defers their defaults to the three-argument overload.
        return getCustoVidaPneu(query, null, null);
    }

	public CustoVidaPneu getCustoVidaPneu(DataQuery query, HttpHeaders headers) {
		return getCustoVidaPneu(query, headers, null);
	}

	/**
	 * Unlike the list getters, this does not replace a null query, so query must be non-null. It
	 * must select exactly one entity, normally through withKey, because the result is read with
	 * getRequiredEntity rather than as a list.
	 */
	public CustoVidaPneu getCustoVidaPneu(DataQuery query, HttpHeaders headers, RequestOptions options) {
		// Null headers and options are normalised here, so every overload above may pass null for
		// either one.
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		// fromDefault supplies custoVidaPneuSet as the target only when the query does not already
		// name one. The cast turns the untyped entity into CustoVidaPneu.
		return Any_as_com_calvotra_sap_proxys_CustoVidaPneu
				.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.custoVidaPneuSet), headers, options)
					.getRequiredEntity());
	}

	public void getCustoVidaPneuAsync(DataQuery query, Action1<CustoVidaPneu> onSuccess,
			Action1<RuntimeException> onError) {
		getCustoVidaPneuAsync(query, onSuccess, onError, null, null);
	}

	public void getCustoVidaPneuAsync(DataQuery query, Action1<CustoVidaPneu> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers) {
		getCustoVidaPneuAsync(query, onSuccess, onError, headers, null);
	}

	/**
	 * The lambda captures the arguments as given, nulls included. The synchronous getter
	 * normalises them when asyncFunction runs it. A result goes to onSuccess and a
	 * RuntimeException goes to onError.
	 */
	public void getCustoVidaPneuAsync(DataQuery query, Action1<CustoVidaPneu> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getCustoVidaPneu(query, headers, options);
		}, onSuccess, onError);
	}

	public List<CustoVidaPneu> getCustoVidaPneuSet() {
		return getCustoVidaPneuSet(null, null, null);
	}

	public List<CustoVidaPneu> getCustoVidaPneuSet(DataQuery query) {
		return getCustoVidaPneuSet(query, null, null);
	}

	public List<CustoVidaPneu> getCustoVidaPneuSet(DataQuery query, HttpHeaders headers) {
		return getCustoVidaPneuSet(query, headers, null);
	}

	/**
	 * A null query becomes an empty one, so a call with no arguments fetches the whole entity set
	 * as the server returns it. An empty set yields an empty list.
	 */
	public List<CustoVidaPneu> getCustoVidaPneuSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return CustoVidaPneu
				.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.custoVidaPneuSet), headers, options)
					.getEntityList());
	}

	public void getCustoVidaPneuSetAsync(DataQuery query, Action1<List<CustoVidaPneu>> onSuccess,
			Action1<RuntimeException> onError) {
		getCustoVidaPneuSetAsync(query, onSuccess, onError, null, null);
	}

	public void getCustoVidaPneuSetAsync(DataQuery query, Action1<List<CustoVidaPneu>> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers) {
		getCustoVidaPneuSetAsync(query, onSuccess, onError, headers, null);
	}

	public void getCustoVidaPneuSetAsync(DataQuery query, Action1<List<CustoVidaPneu>> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getCustoVidaPneuSet(query, headers, options);
		}, onSuccess, onError);
	}

	public CustoVidaPneu getCustoVidaPneuWithKey(String codigoPneu, String dimensaoPneu) {
		return getCustoVidaPneuWithKey(codigoPneu, dimensaoPneu, null, null, null);
	}

	public CustoVidaPneu getCustoVidaPneuWithKey(String codigoPneu, String dimensaoPneu, DataQuery query) {
		return getCustoVidaPneuWithKey(codigoPneu, dimensaoPneu, query, null, null);
	}

	public CustoVidaPneu getCustoVidaPneuWithKey(String codigoPneu, String dimensaoPneu, DataQuery query,
			HttpHeaders headers) {
		return getCustoVidaPneuWithKey(codigoPneu, dimensaoPneu, query, headers, null);
	}

	/**
	 * The key has two parts, and codigoPneu and dimensaoPneu must be given in that order to match
	 * CustoVidaPneu.key. A null query is replaced before withKey, so this path avoids the non-null
	 * query rule of getCustoVidaPneu. Any filters already on the query are kept alongside the key.
	 */
	public CustoVidaPneu getCustoVidaPneuWithKey(String codigoPneu, String dimensaoPneu, DataQuery query,
			HttpHeaders headers, RequestOptions options) {
		return getCustoVidaPneu(DataQuery.newIfNull(query).withKey(CustoVidaPneu.key(codigoPneu, dimensaoPneu)),
			headers, options);
	}

	public void getCustoVidaPneuWithKeyAsync(String codigoPneu, String dimensaoPneu, DataQuery query,
			Action1<CustoVidaPneu> onSuccess, Action1<RuntimeException> onError) {
		getCustoVidaPneuWithKeyAsync(codigoPneu, dimensaoPneu, query, onSuccess, onError, null, null);
	}

	public void getCustoVidaPneuWithKeyAsync(String codigoPneu, String dimensaoPneu, DataQuery query,
			Action1<CustoVidaPneu> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
		getCustoVidaPneuWithKeyAsync(codigoPneu, dimensaoPneu, query, onSuccess, onError, headers, null);
	}

	/**
	 * Runs the keyed lookup through asyncFunction, so a lookup that fails reaches onError instead
	 * of being thrown to the caller.
	 */
	public void getCustoVidaPneuWithKeyAsync(String codigoPneu, String dimensaoPneu, DataQuery query,
			Action1<CustoVidaPneu> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers,
			RequestOptions options) {
		asyncFunction(() -> {
			return getCustoVidaPneuWithKey(codigoPneu, dimensaoPneu, query, headers, options);
		}, onSuccess, onError);
	}

	public CustoVidaUtil getCustoVidaUtil(DataQuery query) {
		return getCustoVidaUtil(query, null, null);
	}

	public CustoVidaUtil getCustoVidaUtil(DataQuery query, HttpHeaders headers) {
		return getCustoVidaUtil(query, headers, null);
	}

	/**
	 * Same contract as getCustoVidaPneu: query must be non-null and must identify a single
	 * CustoVidaUtil in custoVidaUtilSet.
	 */
	public CustoVidaUtil getCustoVidaUtil(DataQuery query, HttpHeaders headers, RequestOptions options) {
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return Any_as_com_calvotra_sap_proxys_CustoVidaUtil
				.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.custoVidaUtilSet), headers, options)
					.getRequiredEntity());
	}

	public void getCustoVidaUtilAsync(DataQuery query, Action1<CustoVidaUtil> onSuccess,
			Action1<RuntimeException> onError) {
		getCustoVidaUtilAsync(query, onSuccess, onError, null, null);
	}

	public void getCustoVidaUtilAsync(DataQuery query, Action1<CustoVidaUtil> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers) {
		getCustoVidaUtilAsync(query, onSuccess, onError, headers, null);
	}

	public void getCustoVidaUtilAsync(DataQuery query, Action1<CustoVidaUtil> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getCustoVidaUtil(query, headers, options);
		}, onSuccess, onError);
	}

	public List<CustoVidaUtil> getCustoVidaUtilSet() {
		return getCustoVidaUtilSet(null, null, null);
	}

	public List<CustoVidaUtil> getCustoVidaUtilSet(DataQuery query) {
		return getCustoVidaUtilSet(query, null, null);
	}

	public List<CustoVidaUtil> getCustoVidaUtilSet(DataQuery query, HttpHeaders headers) {
		return getCustoVidaUtilSet(query, headers, null);
	}

	/**
	 * A null query becomes an empty one, so the whole custoVidaUtilSet is fetched.
	 */
	public List<CustoVidaUtil> getCustoVidaUtilSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return CustoVidaUtil
				.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.custoVidaUtilSet), headers, options)
					.getEntityList());
	}

	public void getCustoVidaUtilSetAsync(DataQuery query, Action1<List<CustoVidaUtil>> onSuccess,
			Action1<RuntimeException> onError) {
		getCustoVidaUtilSetAsync(query, onSuccess, onError, null, null);
	}

	public void getCustoVidaUtilSetAsync(DataQuery query, Action1<List<CustoVidaUtil>> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers) {
		getCustoVidaUtilSetAsync(query, onSuccess, onError, headers, null);
	}

	public void getCustoVidaUtilSetAsync(DataQuery query, Action1<List<CustoVidaUtil>> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getCustoVidaUtilSet(query, headers, options);
		}, onSuccess, onError);
	}

	public CustoVidaUtil getCustoVidaUtilWithKey(String codigoPneu, String dimensaoPneu) {
		return getCustoVidaUtilWithKey(codigoPneu, dimensaoPneu, null, null, null);
	}

	public CustoVidaUtil getCustoVidaUtilWithKey(String codigoPneu, String dimensaoPneu, DataQuery query) {
		return getCustoVidaUtilWithKey(codigoPneu, dimensaoPneu, query, null, null);
	}

	public CustoVidaUtil getCustoVidaUtilWithKey(String codigoPneu, String dimensaoPneu, DataQuery query,
			HttpHeaders headers) {
		return getCustoVidaUtilWithKey(codigoPneu, dimensaoPneu, query, headers, null);
	}

	/**
	 * This uses the same two key fields as CustoVidaPneu, in the same order, but builds the key
	 * with CustoVidaUtil.key against its own entity set.
	 */
	public CustoVidaUtil getCustoVidaUtilWithKey(String codigoPneu, String dimensaoPneu, DataQuery query,
			HttpHeaders headers, RequestOptions options) {
		return getCustoVidaUtil(DataQuery.newIfNull(query).withKey(CustoVidaUtil.key(codigoPneu, dimensaoPneu)),
			headers, options);
	}

	public void getCustoVidaUtilWithKeyAsync(String codigoPneu, String dimensaoPneu, DataQuery query,
			Action1<CustoVidaUtil> onSuccess, Action1<RuntimeException> onError) {
		getCustoVidaUtilWithKeyAsync(codigoPneu, dimensaoPneu, query, onSuccess, onError, null, null);
	}

	public void getCustoVidaUtilWithKeyAsync(String codigoPneu, String dimensaoPneu, DataQuery query,
			Action1<CustoVidaUtil> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
		getCustoVidaUtilWithKeyAsync(codigoPneu, dimensaoPneu, query, onSuccess, onError, headers, null);
	}

	public void getCustoVidaUtilWithKeyAsync(String codigoPneu, String dimensaoPneu, DataQuery query,
			Action1<CustoVidaUtil> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers,
			RequestOptions options) {
		asyncFunction(() -> {
			return getCustoVidaUtilWithKey(codigoPneu, dimensaoPneu, query, headers, options);
		}, onSuccess, onError);
	}

	public Destino getDestino(DataQuery query) {
		return getDestino(query, null, null);
	}

	public Destino getDestino(DataQuery query, HttpHeaders headers) {
		return getDestino(query, headers, null);
	}

	/**
	 * Query must be non-null and must identify a single Destino. Use getDestinoWithKey when only
	 * the key is known.
	 */
	public Destino getDestino(DataQuery query, HttpHeaders headers, RequestOptions options) {
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return Any_as_com_calvotra_sap_proxys_Destino
				.cast(
					executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.destinoSet), headers, options)
						.getRequiredEntity());
	}

	public void getDestinoAsync(DataQuery query, Action1<Destino> onSuccess, Action1<RuntimeException> onError) {
		getDestinoAsync(query, onSuccess, onError, null, null);
	}

	public void getDestinoAsync(DataQuery query, Action1<Destino> onSuccess, Action1<RuntimeException> onError,
			HttpHeaders headers) {
		getDestinoAsync(query, onSuccess, onError, headers, null);
	}

	public void getDestinoAsync(DataQuery query, Action1<Destino> onSuccess, Action1<RuntimeException> onError,
			HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getDestino(query, headers, options);
		}, onSuccess, onError);
	}

	public List<Destino> getDestinoSet() {
		return getDestinoSet(null, null, null);
	}

	public List<Destino> getDestinoSet(DataQuery query) {
		return getDestinoSet(query, null, null);
	}

	public List<Destino> getDestinoSet(DataQuery query, HttpHeaders headers) {
		return getDestinoSet(query, headers, null);
	}

	/**
	 * A null query becomes an empty one, so the whole destinoSet is fetched.
	 */
	public List<Destino> getDestinoSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return Destino
				.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.destinoSet), headers, options)
					.getEntityList());
	}

	public void getDestinoSetAsync(DataQuery query, Action1<List<Destino>> onSuccess,
			Action1<RuntimeException> onError) {
		getDestinoSetAsync(query, onSuccess, onError, null, null);
	}

	public void getDestinoSetAsync(DataQuery query, Action1<List<Destino>> onSuccess, Action1<RuntimeException> onError,
			HttpHeaders headers) {
		getDestinoSetAsync(query, onSuccess, onError, headers, null);
	}

	public void getDestinoSetAsync(DataQuery query, Action1<List<Destino>> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getDestinoSet(query, headers, options);
		}, onSuccess, onError);
	}

	public Destino getDestinoWithKey(String cDestino) {
		return getDestinoWithKey(cDestino, null, null, null);
	}

	public Destino getDestinoWithKey(String cDestino, DataQuery query) {
		return getDestinoWithKey(cDestino, query, null, null);
	}

	public Destino getDestinoWithKey(String cDestino, DataQuery query, HttpHeaders headers) {
		return getDestinoWithKey(cDestino, query, headers, null);
	}

	/**
	 * The key is the single field cDestino. A null query is replaced with a new one before the key
	 * is applied.
	 */
	public Destino getDestinoWithKey(String cDestino, DataQuery query, HttpHeaders headers, RequestOptions options) {
		return getDestino(DataQuery.newIfNull(query).withKey(Destino.key(cDestino)), headers, options);
	}

	public void getDestinoWithKeyAsync(String cDestino, DataQuery query, Action1<Destino> onSuccess,
			Action1<RuntimeException> onError) {
		getDestinoWithKeyAsync(cDestino, query, onSuccess, onError, null, null);
	}

	public void getDestinoWithKeyAsync(String cDestino, DataQuery query, Action1<Destino> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers) {
		getDestinoWithKeyAsync(cDestino, query, onSuccess, onError, headers, null);
	}

	public void getDestinoWithKeyAsync(String cDestino, DataQuery query, Action1<Destino> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getDestinoWithKey(cDestino, query, headers, options);
		}, onSuccess, onError);
	}

	public DimensaoPneu getDimensaoPneu(DataQuery query) {
		return getDimensaoPneu(query, null, null);
	}

	public DimensaoPneu getDimensaoPneu(DataQuery query, HttpHeaders headers) {
		return getDimensaoPneu(query, headers, null);
	}

	/**
	 * Query must be non-null and must identify a single DimensaoPneu in dimensaoPneuSet.
	 */
	public DimensaoPneu getDimensaoPneu(DataQuery query, HttpHeaders headers, RequestOptions options) {
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return Any_as_com_calvotra_sap_proxys_DimensaoPneu
				.cast(
					executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.dimensaoPneuSet), headers, options)
						.getRequiredEntity());
	}

	public void getDimensaoPneuAsync(DataQuery query, Action1<DimensaoPneu> onSuccess,
			Action1<RuntimeException> onError) {
		getDimensaoPneuAsync(query, onSuccess, onError, null, null);
	}

	public void getDimensaoPneuAsync(DataQuery query, Action1<DimensaoPneu> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers) {
		getDimensaoPneuAsync(query, onSuccess, onError, headers, null);
	}

	public void getDimensaoPneuAsync(DataQuery query, Action1<DimensaoPneu> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getDimensaoPneu(query, headers, options);
		}, onSuccess, onError);
	}

	public List<DimensaoPneu> getDimensaoPneuSet() {
		return getDimensaoPneuSet(null, null, null);
	}

	public List<DimensaoPneu> getDimensaoPneuSet(DataQuery query) {
		return getDimensaoPneuSet(query, null, null);
	}

	public List<DimensaoPneu> getDimensaoPneuSet(DataQuery query, HttpHeaders headers) {
		return getDimensaoPneuSet(query, headers, null);
	}

	/**
	 * A null query becomes an empty one, so the whole dimensaoPneuSet is fetched.
	 */
	public List<DimensaoPneu> getDimensaoPneuSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return DimensaoPneu
				.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.dimensaoPneuSet), headers, options)
					.getEntityList());
	}

	public void getDimensaoPneuSetAsync(DataQuery query, Action1<List<DimensaoPneu>> onSuccess,
			Action1<RuntimeException> onError) {
		getDimensaoPneuSetAsync(query, onSuccess, onError, null, null);
	}

	public void getDimensaoPneuSetAsync(DataQuery query, Action1<List<DimensaoPneu>> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers) {
		getDimensaoPneuSetAsync(query, onSuccess, onError, headers, null);
	}

	public void getDimensaoPneuSetAsync(DataQuery query, Action1<List<DimensaoPneu>> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getDimensaoPneuSet(query, headers, options);
		}, onSuccess, onError);
	}

	public DimensaoPneu getDimensaoPneuWithKey(String cDimPneu) {
		return getDimensaoPneuWithKey(cDimPneu, null, null, null);
	}

	public DimensaoPneu getDimensaoPneuWithKey(String cDimPneu, DataQuery query) {
		return getDimensaoPneuWithKey(cDimPneu, query, null, null);
	}

	public DimensaoPneu getDimensaoPneuWithKey(String cDimPneu, DataQuery query, HttpHeaders headers) {
		return getDimensaoPneuWithKey(cDimPneu, query, headers, null);
	}

	/**
	 * The key is the single field cDimPneu. A null query is replaced before withKey, as in the
	 * other keyed getters.
	 */
	public DimensaoPneu getDimensaoPneuWithKey(String cDimPneu, DataQuery query, HttpHeaders headers,
			RequestOptions options) {
		return getDimensaoPneu(DataQuery.newIfNull(query).withKey(DimensaoPneu.key(cDimPneu)), headers, options);
	}

	public void getDimensaoPneuWithKeyAsync(String cDimPneu, DataQuery query, Action1<DimensaoPneu> onSuccess,
			Action1<RuntimeException> onError) {
		getDimensaoPneuWithKeyAsync(cDimPneu, query, onSuccess, onError, null, null);
	}

	public void getDimensaoPneuWithKeyAsync(String cDimPneu, DataQuery query, Action1<DimensaoPneu> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers) {
		getDimensaoPneuWithKeyAsync(cDimPneu, query, onSuccess, onError, headers, null);
	}

	public void getDimensaoPneuWithKeyAsync(String cDimPneu, DataQuery query, Action1<DimensaoPneu> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getDimensaoPneuWithKey(cDimPneu, query, headers, options);
		}, onSuccess, onError);
	}

	public Estepes getEstepes(DataQuery query) {
		return getEstepes(query, null, null);
	}

	public Estepes getEstepes(DataQuery query, HttpHeaders headers) {
		return getEstepes(query, headers, null);
	}

	/**
	 * Query must be non-null and must identify a single Estepes in estepesSet. No keyed or list
	 * variant for Estepes appears in this class, so callers build the query themselves.
	 */
	public Estepes getEstepes(DataQuery query, HttpHeaders headers, RequestOptions options) {
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return Any_as_com_calvotra_sap_proxys_Estepes
				.cast(
					executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.estepesSet), headers, options)
						.getRequiredEntity());
	}

	public void getEstepesAsync(DataQuery query, Action1<Estepes> onSuccess, Action1<RuntimeException> onError) {
		getEstepesAsync(query, onSuccess, onError, null, null);
	}

	public void getEstepesAsync(DataQuery query, Action1<Estepes> onSuccess, Action1<RuntimeException> onError,
			HttpHeaders headers) {
		getEstepesAsync(query, onSuccess, onError, headers, null);
	}

	public void getEstepesAsync(DataQuery query, Action1<Estepes> onSuccess, Action1<RuntimeException> onError,
			HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> {
			return getEstepes(query, headers, options);
		}, onSuccess, onError);
	}

	/**
	 * Passes null headers and options, and the full overload treats those as defaults.
	 */
	public EstepesMobile getEstepesMobile(DataQuery query) {
		return getEstepesMobile(query, null, null);
	}

	public EstepesMobile getEstepesMobile(DataQuery query, HttpHeaders headers) {
		return getEstepesMobile(query, headers, null);
	}

    /**
     * Here the query must not be null. Unlike the set getters, it is used directly with no
     * DataQuery.newIfNull, so the caller has to pass a query that already selects one entity, for
     * example one built with withKey.
     */
    public EstepesMobile getEstepesMobile(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // Null headers and options become empty values so executeQuery always gets non-null
        // arguments. The shorter overloads rely on this when they pass null.
        HttpHeaders hs = HttpHeaders.emptyIfNull(headers);
        RequestOptions opt = RequestOptions.noneIfNull(options);
        // fromDefault supplies estepesMobileSet as the entity set, and getRequiredEntity expects
        // the result to hold an entity. The result is then cast to the typed EstepesMobile.
        return Any_as_com_calvotra_sap_proxys_EstepesMobile.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.estepesMobileSet), hs, opt).getRequiredEntity());
    }
    public void getEstepesMobileAsync(DataQuery query, Action1<EstepesMobile> onSuccess, Action1<RuntimeException> onError) {
        getEstepesMobileAsync(query, onSuccess, onError, null, null);
    }
    public void getEstepesMobileAsync(DataQuery query, Action1<EstepesMobile> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getEstepesMobileAsync(query, onSuccess, onError, headers, null);
    }
    public void getEstepesMobileAsync(DataQuery query, Action1<EstepesMobile> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        // The lambda captures the raw arguments, including any nulls, and the sync getter
        // normalises them later. A RuntimeException from the query goes to onError, not to the
        // caller of this method.
        asyncFunction(() -> getEstepesMobile(query, headers, options), onSuccess, onError);
    }

    /**
     * Passing null for all three arguments reads the whole entity set with empty headers and
     * default options.
     */
    public List<EstepesMobile> getEstepesMobileSet() {
        return getEstepesMobileSet(null, null, null);
    }

    public List<EstepesMobile> getEstepesMobileSet(DataQuery query) {
        return getEstepesMobileSet(query, null, null);
    }

    public List<EstepesMobile> getEstepesMobileSet(DataQuery query, HttpHeaders headers) {
        return getEstepesMobileSet(query, headers, null);
    }

    public List<EstepesMobile> getEstepesMobileSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // A null query is allowed here and becomes a new query. So every overload can read the
        // whole set without building a DataQuery.
        DataQuery dq = DataQuery.newIfNull(query);
        HttpHeaders hs = HttpHeaders.emptyIfNull(headers);
        RequestOptions opt = RequestOptions.noneIfNull(options);
        // getEntityList is wrapped by EstepesMobile.list into a typed list. An empty result gives
        // an empty list, not an error.
        return EstepesMobile.list(executeQuery(dq.fromDefault(PneusCalvotraMetadata.EntitySets.estepesMobileSet), hs, opt).getEntityList());
    }

    public void getEstepesMobileSetAsync(DataQuery query, Action1<List<EstepesMobile>> onSuccess, Action1<RuntimeException> onError) {
        getEstepesMobileSetAsync(query, onSuccess, onError, null, null);
    }

    public void getEstepesMobileSetAsync(DataQuery query, Action1<List<EstepesMobile>> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getEstepesMobileSetAsync(query, onSuccess, onError, headers, null);
    }

    public void getEstepesMobileSetAsync(DataQuery query, Action1<List<EstepesMobile>> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        // The async list call keeps the same null handling as the sync call, because the nulls are
        // passed through unchanged.
        asyncFunction(() -> getEstepesMobileSet(query, headers, options), onSuccess, onError);
    }

    public EstepesMobile getEstepesMobileWithKey(String newMatnr) {
        return getEstepesMobileWithKey(newMatnr, null, null, null);
    }

    public EstepesMobile getEstepesMobileWithKey(String newMatnr, DataQuery query) {
        return getEstepesMobileWithKey(newMatnr, query, null, null);
    }

    public EstepesMobile getEstepesMobileWithKey(String newMatnr, DataQuery query, HttpHeaders headers) {
        return getEstepesMobileWithKey(newMatnr, query, headers, null);
    }

    public EstepesMobile getEstepesMobileWithKey(String newMatnr, DataQuery query, HttpHeaders headers, RequestOptions options) {
        // The key built from newMatnr is added to the caller's query, or to a new one if query is
        // null. The single getter therefore always gets a non-null, keyed query.
        DataQuery dq = DataQuery.newIfNull(query).withKey(EstepesMobile.key(newMatnr));
        // Headers and options stay null here. getEstepesMobile turns them into empty values
        // itself.
        return getEstepesMobile(dq, headers, options);
    }

    public void getEstepesMobileWithKeyAsync(String newMatnr, DataQuery query, Action1<EstepesMobile> onSuccess, Action1<RuntimeException> onError) {
        getEstepesMobileWithKeyAsync(newMatnr, query, onSuccess, onError, null, null);
    }

    public void getEstepesMobileWithKeyAsync(String newMatnr, DataQuery query, Action1<EstepesMobile> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getEstepesMobileWithKeyAsync(newMatnr, query, onSuccess, onError, headers, null);
    }

    public void getEstepesMobileWithKeyAsync(String newMatnr, DataQuery query, Action1<EstepesMobile> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getEstepesMobileWithKey(newMatnr, query, headers, options), onSuccess, onError);
    }

    public List<Estepes> getEstepesSet() {
        return getEstepesSet(null, null, null);
    }

    public List<Estepes> getEstepesSet(DataQuery query) {
        return getEstepesSet(query, null, null);
    }

    public List<Estepes> getEstepesSet(DataQuery query, HttpHeaders headers) {
        return getEstepesSet(query, headers, null);
    }

    public List<Estepes> getEstepesSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
        DataQuery dq = DataQuery.newIfNull(query);
        HttpHeaders hs = HttpHeaders.emptyIfNull(headers);
        RequestOptions opt = RequestOptions.noneIfNull(options);
        // Same pattern as getEstepesMobileSet, but it reads estepesSet and maps each entity
        // through Estepes.list.
        return Estepes.list(executeQuery(dq.fromDefault(PneusCalvotraMetadata.EntitySets.estepesSet), hs, opt).getEntityList());
    }

    public void getEstepesSetAsync(DataQuery query, Action1<List<Estepes>> onSuccess, Action1<RuntimeException> onError) {
        getEstepesSetAsync(query, onSuccess, onError, null, null);
    }

    public void getEstepesSetAsync(DataQuery query, Action1<List<Estepes>> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getEstepesSetAsync(query, onSuccess, onError, headers, null);
    }

    public void getEstepesSetAsync(DataQuery query, Action1<List<Estepes>> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getEstepesSet(query, headers, options), onSuccess, onError);
    }

    public Estepes getEstepesWithKey(String newParvw) {
        return getEstepesWithKey(newParvw, null, null, null);
    }

    public Estepes getEstepesWithKey(String newParvw, DataQuery query) {
        return getEstepesWithKey(newParvw, query, null, null);
    }

    public Estepes getEstepesWithKey(String newParvw, DataQuery query, HttpHeaders headers) {
        return getEstepesWithKey(newParvw, query, headers, null);
    }

    public Estepes getEstepesWithKey(String newParvw, DataQuery query, HttpHeaders headers, RequestOptions options) {
        // The key comes from newParvw. The keyed query is passed to getEstepes, which takes care
        // of running the query and casting the result.
        DataQuery dq = DataQuery.newIfNull(query).withKey(Estepes.key(newParvw));
        return getEstepes(dq, headers, options);
    }

    public void getEstepesWithKeyAsync(String newParvw, DataQuery query, Action1<Estepes> onSuccess, Action1<RuntimeException> onError) {
        getEstepesWithKeyAsync(newParvw, query, onSuccess, onError, null, null);
    }

    public void getEstepesWithKeyAsync(String newParvw, DataQuery query, Action1<Estepes> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getEstepesWithKeyAsync(newParvw, query, onSuccess, onError, headers, null);
    }

    public void getEstepesWithKeyAsync(String newParvw, DataQuery query, Action1<Estepes> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        // Runs getEstepesWithKey off the calling thread. The result goes to onSuccess and a
        // RuntimeException goes to onError.
        asyncFunction(() -> getEstepesWithKey(newParvw, query, headers, options), onSuccess, onError);
    }

    /**
     * Both shorter overloads pass the query through unchanged. A null query is not replaced here,
     * so it reaches fromDefault as null.
     */
    public EstruturaPneu getEstruturaPneu(DataQuery query) {
        return getEstruturaPneu(query, null, null);
    }

    public EstruturaPneu getEstruturaPneu(DataQuery query, HttpHeaders headers) {
        return getEstruturaPneu(query, headers, null);
    }

    public EstruturaPneu getEstruturaPneu(DataQuery query, HttpHeaders headers, RequestOptions options) {
        HttpHeaders hs = HttpHeaders.emptyIfNull(headers);
        RequestOptions opt = RequestOptions.noneIfNull(options);
        // The entity set is estruturaPneuSet. getRequiredEntity expects an entity in the result,
        // and the cast gives the typed EstruturaPneu.
        return Any_as_com_calvotra_sap_proxys_EstruturaPneu.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.estruturaPneuSet), hs, opt).getRequiredEntity());
    }

    public void getEstruturaPneuAsync(DataQuery query, Action1<EstruturaPneu> onSuccess, Action1<RuntimeException> onError) {
        getEstruturaPneuAsync(query, onSuccess, onError, null, null);
    }

    public void getEstruturaPneuAsync(DataQuery query, Action1<EstruturaPneu> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getEstruturaPneuAsync(query, onSuccess, onError, headers, null);
    }

    public void getEstruturaPneuAsync(DataQuery query, Action1<EstruturaPneu> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getEstruturaPneu(query, headers, options), onSuccess, onError);
    }

    public List<EstruturaPneu> getEstruturaPneuSet() {
        return getEstruturaPneuSet(null, null, null);
    }

    public List<EstruturaPneu> getEstruturaPneuSet(DataQuery query) {
        return getEstruturaPneuSet(query, null, null);
    }

    public List<EstruturaPneu> getEstruturaPneuSet(DataQuery query, HttpHeaders headers) {
        return getEstruturaPneuSet(query, headers, null);
    }

    public List<EstruturaPneu> getEstruturaPneuSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // A null query means the whole estruturaPneuSet is read.
        DataQuery dq = DataQuery.newIfNull(query);
        HttpHeaders hs = HttpHeaders.emptyIfNull(headers);
        RequestOptions opt = RequestOptions.noneIfNull(options);
        return EstruturaPneu.list(executeQuery(dq.fromDefault(PneusCalvotraMetadata.EntitySets.estruturaPneuSet), hs, opt).getEntityList());
    }

    public void getEstruturaPneuSetAsync(DataQuery query, Action1<List<EstruturaPneu>> onSuccess, Action1<RuntimeException> onError) {
        getEstruturaPneuSetAsync(query, onSuccess, onError, null, null);
    }

    public void getEstruturaPneuSetAsync(DataQuery query, Action1<List<EstruturaPneu>> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getEstruturaPneuSetAsync(query, onSuccess, onError, headers, null);
    }

    public void getEstruturaPneuSetAsync(DataQuery query, Action1<List<EstruturaPneu>> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getEstruturaPneuSet(query, headers, options), onSuccess, onError);
    }

    public EstruturaPneu getEstruturaPneuWithKey(String newCodEstrutura) {
        return getEstruturaPneuWithKey(newCodEstrutura, null, null, null);
    }

    public EstruturaPneu getEstruturaPneuWithKey(String newCodEstrutura, DataQuery query) {
        return getEstruturaPneuWithKey(newCodEstrutura, query, null, null);
    }

    public EstruturaPneu getEstruturaPneuWithKey(String newCodEstrutura, DataQuery query, HttpHeaders headers) {
        return getEstruturaPneuWithKey(newCodEstrutura, query, headers, null);
    }

    public EstruturaPneu getEstruturaPneuWithKey(String newCodEstrutura, DataQuery query, HttpHeaders headers, RequestOptions options) {
        // newCodEstrutura is the key value. This overload is what makes the single getter usable
        // with a null query, because newIfNull runs before withKey.
        DataQuery dq = DataQuery.newIfNull(query).withKey(EstruturaPneu.key(newCodEstrutura));
        return getEstruturaPneu(dq, headers, options);
    }

    public void getEstruturaPneuWithKeyAsync(String newCodEstrutura, DataQuery query, Action1<EstruturaPneu> onSuccess, Action1<RuntimeException> onError) {
        getEstruturaPneuWithKeyAsync(newCodEstrutura, query, onSuccess, onError, null, null);
    }

    public void getEstruturaPneuWithKeyAsync(String newCodEstrutura, DataQuery query, Action1<EstruturaPneu> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getEstruturaPneuWithKeyAsync(newCodEstrutura, query, onSuccess, onError, headers, null);
    }

    public void getEstruturaPneuWithKeyAsync(String newCodEstrutura, DataQuery query, Action1<EstruturaPneu> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getEstruturaPneuWithKey(newCodEstrutura, query, headers, options), onSuccess, onError);
    }

    /**
     * Same contract as getEstruturaPneu: the query is passed on as given and must already select a
     * single entity.
     */
    public FabricantePneu getFabricantePneu(DataQuery query) {
        return getFabricantePneu(query, null, null);
    }

    public FabricantePneu getFabricantePneu(DataQuery query, HttpHeaders headers) {
        return getFabricantePneu(query, headers, null);
    }

    public FabricantePneu getFabricantePneu(DataQuery query, HttpHeaders headers, RequestOptions options) {
        HttpHeaders hs = HttpHeaders.emptyIfNull(headers);
        RequestOptions opt = RequestOptions.noneIfNull(options);
        // Reads from fabricantePneuSet and casts the required entity to FabricantePneu.
        return Any_as_com_calvotra_sap_proxys_FabricantePneu.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.fabricantePneuSet), hs, opt).getRequiredEntity());
    }

    public void getFabricantePneuAsync(DataQuery query, Action1<FabricantePneu> onSuccess, Action1<RuntimeException> onError) {
        getFabricantePneuAsync(query, onSuccess, onError, null, null);
    }

    public void getFabricantePneuAsync(DataQuery query, Action1<FabricantePneu> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getFabricantePneuAsync(query, onSuccess, onError, headers, null);
    }

    public void getFabricantePneuAsync(DataQuery query, Action1<FabricantePneu> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getFabricantePneu(query, headers, options), onSuccess, onError);
    }

    public List<FabricantePneu> getFabricantePneuSet() {
        return getFabricantePneuSet(null, null, null);
    }

    public List<FabricantePneu> getFabricantePneuSet(DataQuery query) {
        return getFabricantePneuSet(query, null, null);
    }

    public List<FabricantePneu> getFabricantePneuSet(DataQuery query, HttpHeaders headers) {
        return getFabricantePneuSet(query, headers, null);
    }

    public List<FabricantePneu> getFabricantePneuSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
        // A null query reads the full fabricantePneuSet.
        DataQuery dq = DataQuery.newIfNull(query);
        HttpHeaders hs = HttpHeaders.emptyIfNull(headers);
        RequestOptions opt = RequestOptions.noneIfNull(options);
        return FabricantePneu.list(executeQuery(dq.fromDefault(PneusCalvotraMetadata.EntitySets.fabricantePneuSet), hs, opt).getEntityList());
    }

    public void getFabricantePneuSetAsync(DataQuery query, Action1<List<FabricantePneu>> onSuccess, Action1<RuntimeException> onError) {
        getFabricantePneuSetAsync(query, onSuccess, onError, null, null);
    }

    public void getFabricantePneuSetAsync(DataQuery query, Action1<List<FabricantePneu>> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getFabricantePneuSetAsync(query, onSuccess, onError, headers, null);
    }

    public void getFabricantePneuSetAsync(DataQuery query, Action1<List<FabricantePneu>> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getFabricantePneuSet(query, headers, options), onSuccess, onError);
    }

    public FabricantePneu getFabricantePneuWithKey(String newTpPneu) {
        return getFabricantePneuWithKey(newTpPneu, null, null, null);
    }

    public FabricantePneu getFabricantePneuWithKey(String newTpPneu, DataQuery query) {
        return getFabricantePneuWithKey(newTpPneu, query, null, null);
    }

    public FabricantePneu getFabricantePneuWithKey(String newTpPneu, DataQuery query, HttpHeaders headers) {
        return getFabricantePneuWithKey(newTpPneu, query, headers, null);
    }

    public FabricantePneu getFabricantePneuWithKey(String newTpPneu, DataQuery query, HttpHeaders headers, RequestOptions options) {
        // The key is built from newTpPneu on a non-null query, then passed to the single getter.
        DataQuery dq = DataQuery.newIfNull(query).withKey(FabricantePneu.key(newTpPneu));
        return getFabricantePneu(dq, headers, options);
    }

    public void getFabricantePneuWithKeyAsync(String newTpPneu, DataQuery query, Action1<FabricantePneu> onSuccess, Action1<RuntimeException> onError) {
        getFabricantePneuWithKeyAsync(newTpPneu, query, onSuccess, onError, null, null);
    }

    public void getFabricantePneuWithKeyAsync(String newTpPneu, DataQuery query, Action1<FabricantePneu> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getFabricantePneuWithKeyAsync(newTpPneu, query, onSuccess, onError, headers, null);
    }

    public void getFabricantePneuWithKeyAsync(String newTpPneu, DataQuery query, Action1<FabricantePneu> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getFabricantePneuWithKey(newTpPneu, query, headers, options), onSuccess, onError);
    }

    /**
     * The getter is named after the entity set fornecedorSet, but it returns Fornecedores
     * entities.
     */
    public List<Fornecedores> getFornecedorSet() {
        return getFornecedorSet(null, null, null);
    }

    public List<Fornecedores> getFornecedorSet(DataQuery query) {
        return getFornecedorSet(query, null, null);
    }

    public List<Fornecedores> getFornecedorSet(DataQuery query, HttpHeaders headers) {
        return getFornecedorSet(query, headers, null);
    }

    public List<Fornecedores> getFornecedorSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
        DataQuery dq = DataQuery.newIfNull(query);
        HttpHeaders hs = HttpHeaders.emptyIfNull(headers);
        RequestOptions opt = RequestOptions.noneIfNull(options);
        // Fornecedores.list turns the entity list from fornecedorSet into a typed list.
        return Fornecedores.list(executeQuery(dq.fromDefault(PneusCalvotraMetadata.EntitySets.fornecedorSet), hs, opt).getEntityList());
    }

    public void getFornecedorSetAsync(DataQuery query, Action1<List<Fornecedores>> onSuccess, Action1<RuntimeException> onError) {
        getFornecedorSetAsync(query, onSuccess, onError, null, null);
    }

    public void getFornecedorSetAsync(DataQuery query, Action1<List<Fornecedores>> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getFornecedorSetAsync(query, onSuccess, onError, headers, null);
    }

    public void getFornecedorSetAsync(DataQuery query, Action1<List<Fornecedores>> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getFornecedorSet(query, headers, options), onSuccess, onError);
    }

    /**
     * Single Fornecedores lookup against fornecedorSet. The query must be non-null and should
     * select one entity.
     */
    public Fornecedores getFornecedores(DataQuery query) {
        return getFornecedores(query, null, null);
    }

    public Fornecedores getFornecedores(DataQuery query, HttpHeaders headers) {
        return getFornecedores(query, headers, null);
    }

    public Fornecedores getFornecedores(DataQuery query, HttpHeaders headers, RequestOptions options) {
        HttpHeaders hs = HttpHeaders.emptyIfNull(headers);
        RequestOptions opt = RequestOptions.noneIfNull(options);
        // The entity set is the same fornecedorSet that the list getter uses. getRequiredEntity
        // expects an entity, and the cast gives Fornecedores.
        return Any_as_com_calvotra_sap_proxys_Fornecedores.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.fornecedorSet), hs, opt).getRequiredEntity());
    }

    public void getFornecedoresAsync(DataQuery query, Action1<Fornecedores> onSuccess, Action1<RuntimeException> onError) {
        getFornecedoresAsync(query, onSuccess, onError, null, null);
    }

    public void getFornecedoresAsync(DataQuery query, Action1<Fornecedores> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers) {
        getFornecedoresAsync(query, onSuccess, onError, headers, null);
    }

    public void getFornecedoresAsync(DataQuery query, Action1<Fornecedores> onSuccess, Action1<RuntimeException> onError, HttpHeaders headers, RequestOptions options) {
        asyncFunction(() -> getFornecedores(query, headers, options), onSuccess, onError);
    }

    public Fornecedores getFornecedoresWithKey(String newVendor) {
        return getFornecedoresWithKey(newVendor, null, null, null);
    }

    public Fornecedores getFornecedoresWithKey(String newVendor, DataQuery query) {
        return getFornecedoresWithKey(newVendor, query, null, null);
    }

    public Fornecedores getFornecedoresWithKey(String newVendor, DataQuery query, HttpHeaders headers) {
        return getFornecedoresWithKey(newVendor, query, headers, null);
    }

    public Fornecedores getFornecedoresWithKey(String newVendor, DataQuery query, HttpHeaders headers, RequestOptions options) {
        // newVendor becomes the Fornecedores key on the query, or on a new query if none was
        // given.
        DataQuery dq = DataQuery.newIfNull(query).withKey(Fornecedores.key(newVendor));
        return getFornecedores(dq, headers, options);
    }

    /**
     * This async key overload passes null headers and options to the full-argument overload. The
     * null defaults are applied later, inside the sync getter.
     */
    public void getFornecedoresWithKeyAsync(String newVendor, DataQuery query, Action1<Fornecedores> onSuccess, Action1<RuntimeException> onError) {
        getFornecedoresWithKeyAsync(newVendor, query, onSuccess, onError, null, null);
    }

	public void getFornecedoresWithKeyAsync(String key, DataQuery query, Action1<Fornecedores> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		// A null options argument is passed on to the full overload.
		getFornecedoresWithKeyAsync(key, query, success, failure, headers, null);
	}

	/**
	 * The lambda defers the call to getFornecedoresWithKey until asyncFunction runs it. Its result
	 * goes to success, and a RuntimeException goes to failure instead of being thrown to the
	 * caller.
	 */
	public void getFornecedoresWithKeyAsync(String key, DataQuery query, Action1<Fornecedores> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		asyncFunction(() -> this.getFornecedoresWithKey(key, query, headers, options), success, failure);
	}

	public HistoricoMedPneu getHistoricoMedPneu(DataQuery query)
	{
		// Null headers and options are passed on and become empty headers and no options further
		// down.
		return getHistoricoMedPneu(query, null, null);
	}
	
	public HistoricoMedPneu getHistoricoMedPneu(DataQuery query, HttpHeaders headers)
	{
		return getHistoricoMedPneu(query, headers, null);
	}
	
	/**
	 * The query must not be null here: unlike the list getters, this method applies no newIfNull
	 * and calls fromDefault on it directly. Null headers and options are replaced with empty
	 * headers and no options before the request is run. getRequiredEntity is used, so the query is
	 * expected to yield one entity, and the result is cast to HistoricoMedPneu.
	 */
	public HistoricoMedPneu getHistoricoMedPneu(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return Any_as_com_calvotra_sap_proxys_HistoricoMedPneu.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.historicoMedPneuSet), headers, options).getRequiredEntity());
	}

	public void getHistoricoMedPneuAsync(DataQuery query, Action1<HistoricoMedPneu> success, Action1<RuntimeException> failure)
	{
		getHistoricoMedPneuAsync(query, success, failure, null, null);
	}
	
	public void getHistoricoMedPneuAsync(DataQuery query, Action1<HistoricoMedPneu> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHistoricoMedPneuAsync(query, success, failure, headers, null);
	}
	
	/**
	 * Headers and options are captured as given, and any null is normalised only when the
	 * synchronous getter runs. A null query therefore fails inside the deferred call, where it
	 * reaches failure instead of being thrown here.
	 */
	public void getHistoricoMedPneuAsync(DataQuery query, Action1<HistoricoMedPneu> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		asyncFunction(() -> this.getHistoricoMedPneu(query, headers, options), success, failure);
	}

	public List<HistoricoMedPneu> getHistoricoMedPneuSet()
	{
		// This reads the whole entity set, because a null query is replaced with a new one.
		return getHistoricoMedPneuSet(null, null, null);
	}
	
	public List<HistoricoMedPneu> getHistoricoMedPneuSet(DataQuery query)
	{
		return getHistoricoMedPneuSet(query, null, null);
	}
	
	public List<HistoricoMedPneu> getHistoricoMedPneuSet(DataQuery query, HttpHeaders headers)
	{
		return getHistoricoMedPneuSet(query, headers, null);
	}
	
	/**
	 * All three arguments may be null. A null query becomes a new query, so the call with no
	 * arguments reads the whole historicoMedPneuSet. fromDefault names that entity set as the
	 * source, and the returned entity list is converted to typed HistoricoMedPneu objects.
	 */
	public List<HistoricoMedPneu> getHistoricoMedPneuSet(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return HistoricoMedPneu.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.historicoMedPneuSet), headers, options).getEntityList());
	}

	public void getHistoricoMedPneuSetAsync(DataQuery query, Action1<List<HistoricoMedPneu>> success, Action1<RuntimeException> failure)
	{
		getHistoricoMedPneuSetAsync(query, success, failure, null, null);
	}
	
	public void getHistoricoMedPneuSetAsync(DataQuery query, Action1<List<HistoricoMedPneu>> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHistoricoMedPneuSetAsync(query, success, failure, headers, null);
	}
	
	/**
	 * This wraps the list getter, so a null query, null headers and null options are all accepted.
	 * The typed list is delivered to success.
	 */
	public void getHistoricoMedPneuSetAsync(DataQuery query, Action1<List<HistoricoMedPneu>> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		asyncFunction(() -> this.getHistoricoMedPneuSet(query, headers, options), success, failure);
	}

	public HistoricoMedPneu getHistoricoMedPneuWithKey(String keyStrDataMed, String keyNumPneu)
	{
		return getHistoricoMedPneuWithKey(keyStrDataMed, keyNumPneu, null, null, null);
	}
	
	public HistoricoMedPneu getHistoricoMedPneuWithKey(String keyStrDataMed, String keyNumPneu, DataQuery query)
	{
		return getHistoricoMedPneuWithKey(keyStrDataMed, keyNumPneu, query, null, null);
	}
	
	public HistoricoMedPneu getHistoricoMedPneuWithKey(String keyStrDataMed, String keyNumPneu, DataQuery query, HttpHeaders headers)
	{
		return getHistoricoMedPneuWithKey(keyStrDataMed, keyNumPneu, query, headers, null);
	}
	
	/**
	 * The two key parts are combined by HistoricoMedPneu.key in the order data de medicao, then
	 * numero do pneu. Swapping them would address a different entity. Because a null query is
	 * replaced before withKey, this path accepts a null query, although the plain single getter
	 * does not. The lookup then goes through the single-entity getter, which requires a result.
	 */
	public HistoricoMedPneu getHistoricoMedPneuWithKey(String keyStrDataMed, String keyNumPneu, DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		return getHistoricoMedPneu(DataQuery.newIfNull(query).withKey(HistoricoMedPneu.key(keyStrDataMed, keyNumPneu)), headers, options);
	}

	public void getHistoricoMedPneuWithKeyAsync(String keyStrDataMed, String keyNumPneu, DataQuery query, Action1<HistoricoMedPneu> success, Action1<RuntimeException> failure)
	{
		getHistoricoMedPneuWithKeyAsync(keyStrDataMed, keyNumPneu, query, success, failure, null, null);
	}
	
	public void getHistoricoMedPneuWithKeyAsync(String keyStrDataMed, String keyNumPneu, DataQuery query, Action1<HistoricoMedPneu> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHistoricoMedPneuWithKeyAsync(keyStrDataMed, keyNumPneu, query, success, failure, headers, null);
	}
	
	/**
	 * This defers the keyed lookup. Errors from the lookup, such as a missing required entity, are
	 * reported through failure and not thrown to the caller.
	 */
	public void getHistoricoMedPneuWithKeyAsync(String keyStrDataMed, String keyNumPneu, DataQuery query, Action1<HistoricoMedPneu> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		asyncFunction(() -> this.getHistoricoMedPneuWithKey(keyStrDataMed, keyNumPneu, query, headers, options), success, failure);
	}

	public HistoricoPneu getHistoricoPneu(DataQuery query)
	{
		return getHistoricoPneu(query, null, null);
	}
	
	public HistoricoPneu getHistoricoPneu(DataQuery query, HttpHeaders headers)
	{
		return getHistoricoPneu(query, headers, null);
	}
	
	/**
	 * The query must be non-null, as it is dereferenced without a newIfNull guard. Null headers
	 * and options are normalised first. The single required entity from historicoPneuSet is cast
	 * to HistoricoPneu.
	 */
	public HistoricoPneu getHistoricoPneu(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return Any_as_com_calvotra_sap_proxys_HistoricoPneu.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.historicoPneuSet), headers, options).getRequiredEntity());
	}

	public void getHistoricoPneuAsync(DataQuery query, Action1<HistoricoPneu> success, Action1<RuntimeException> failure)
	{
		getHistoricoPneuAsync(query, success, failure, null, null);
	}
	
	public void getHistoricoPneuAsync(DataQuery query, Action1<HistoricoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHistoricoPneuAsync(query, success, failure, headers, null);
	}
	
	/**
	 * This defers getHistoricoPneu. The query still must not be null, and that failure surfaces
	 * through the failure callback.
	 */
	public void getHistoricoPneuAsync(DataQuery query, Action1<HistoricoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		asyncFunction(() -> this.getHistoricoPneu(query, headers, options), success, failure);
	}

	public List<HistoricoPneu> getHistoricoPneuSet()
	{
		// This reads the whole entity set, because a null query is replaced with a new one.
		return getHistoricoPneuSet(null, null, null);
	}
	
	public List<HistoricoPneu> getHistoricoPneuSet(DataQuery query)
	{
		return getHistoricoPneuSet(query, null, null);
	}
	
	public List<HistoricoPneu> getHistoricoPneuSet(DataQuery query, HttpHeaders headers)
	{
		return getHistoricoPneuSet(query, headers, null);
	}
	
	/**
	 * All three arguments may be null. A null query becomes a new query that reads all of
	 * historicoPneuSet, and the entity list is converted to HistoricoPneu objects.
	 */
	public List<HistoricoPneu> getHistoricoPneuSet(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return HistoricoPneu.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.historicoPneuSet), headers, options).getEntityList());
	}

	public void getHistoricoPneuSetAsync(DataQuery query, Action1<List<HistoricoPneu>> success, Action1<RuntimeException> failure)
	{
		getHistoricoPneuSetAsync(query, success, failure, null, null);
	}
	
	public void getHistoricoPneuSetAsync(DataQuery query, Action1<List<HistoricoPneu>> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHistoricoPneuSetAsync(query, success, failure, headers, null);
	}
	
	/**
	 * This wraps the list getter, so a null query, null headers and null options are all accepted.
	 * The typed list is delivered to success.
	 */
	public void getHistoricoPneuSetAsync(DataQuery query, Action1<List<HistoricoPneu>> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		asyncFunction(() -> this.getHistoricoPneuSet(query, headers, options), success, failure);
	}

	public HistoricoPneu getHistoricoPneuWithKey(String keyStrDataMed, String keyNumPneu)
	{
		return getHistoricoPneuWithKey(keyStrDataMed, keyNumPneu, null, null, null);
	}
	
	public HistoricoPneu getHistoricoPneuWithKey(String keyStrDataMed, String keyNumPneu, DataQuery query)
	{
		return getHistoricoPneuWithKey(keyStrDataMed, keyNumPneu, query, null, null);
	}
	
	public HistoricoPneu getHistoricoPneuWithKey(String keyStrDataMed, String keyNumPneu, DataQuery query, HttpHeaders headers)
	{
		return getHistoricoPneuWithKey(keyStrDataMed, keyNumPneu, query, headers, null);
	}
	
	/**
	 * The key is built from keyStrDataMed first, then keyNumPneu, by HistoricoPneu.key. A null
	 * query is allowed here because it is replaced before the key is added.
	 */
	public HistoricoPneu getHistoricoPneuWithKey(String keyStrDataMed, String keyNumPneu, DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		return getHistoricoPneu(DataQuery.newIfNull(query).withKey(HistoricoPneu.key(keyStrDataMed, keyNumPneu)), headers, options);
	}

	public void getHistoricoPneuWithKeyAsync(String keyStrDataMed, String keyNumPneu, DataQuery query, Action1<HistoricoPneu> success, Action1<RuntimeException> failure)
	{
		getHistoricoPneuWithKeyAsync(keyStrDataMed, keyNumPneu, query, success, failure, null, null);
	}
	
	public void getHistoricoPneuWithKeyAsync(String keyStrDataMed, String keyNumPneu, DataQuery query, Action1<HistoricoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHistoricoPneuWithKeyAsync(keyStrDataMed, keyNumPneu, query, success, failure, headers, null);
	}
	
	/**
	 * This defers the keyed HistoricoPneu lookup. Its errors are delivered to failure.
	 */
	public void getHistoricoPneuWithKeyAsync(String keyStrDataMed, String keyNumPneu, DataQuery query, Action1<HistoricoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		asyncFunction(() -> this.getHistoricoPneuWithKey(keyStrDataMed, keyNumPneu, query, headers, options), success, failure);
	}

	public HistoricoServicoPneu getHistoricoServicoPneu(DataQuery query)
	{
		return getHistoricoServicoPneu(query, null, null);
	}
	
	public HistoricoServicoPneu getHistoricoServicoPneu(DataQuery query, HttpHeaders headers)
	{
		return getHistoricoServicoPneu(query, headers, null);
	}
	
	/**
	 * Same rule as the other single-entity getters: a null query fails on the fromDefault call,
	 * while null headers and options are allowed. The result comes from historicoServicoPneuSet
	 * through getRequiredEntity.
	 */
	public HistoricoServicoPneu getHistoricoServicoPneu(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return Any_as_com_calvotra_sap_proxys_HistoricoServicoPneu.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.historicoServicoPneuSet), headers, options).getRequiredEntity());
	}

	public void getHistoricoServicoPneuAsync(DataQuery query, Action1<HistoricoServicoPneu> success, Action1<RuntimeException> failure)
	{
		getHistoricoServicoPneuAsync(query, success, failure, null, null);
	}
	
	public void getHistoricoServicoPneuAsync(DataQuery query, Action1<HistoricoServicoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHistoricoServicoPneuAsync(query, success, failure, headers, null);
	}
	
	/**
	 * This defers getHistoricoServicoPneu. A null query is reported through failure.
	 */
	public void getHistoricoServicoPneuAsync(DataQuery query, Action1<HistoricoServicoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		asyncFunction(() -> this.getHistoricoServicoPneu(query, headers, options), success, failure);
	}

	public List<HistoricoServicoPneu> getHistoricoServicoPneuSet()
	{
		// This reads the whole entity set, because a null query is replaced with a new one.
		return getHistoricoServicoPneuSet(null, null, null);
	}
	
	public List<HistoricoServicoPneu> getHistoricoServicoPneuSet(DataQuery query)
	{
		return getHistoricoServicoPneuSet(query, null, null);
	}
	
	public List<HistoricoServicoPneu> getHistoricoServicoPneuSet(DataQuery query, HttpHeaders headers)
	{
		return getHistoricoServicoPneuSet(query, headers, null);
	}
	
	/**
	 * All three arguments may be null. A null query becomes a new query that reads all of
	 * historicoServicoPneuSet, and the entity list is converted to HistoricoServicoPneu objects.
	 */
	public List<HistoricoServicoPneu> getHistoricoServicoPneuSet(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return HistoricoServicoPneu.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.historicoServicoPneuSet), headers, options).getEntityList());
	}

	public void getHistoricoServicoPneuSetAsync(DataQuery query, Action1<List<HistoricoServicoPneu>> success, Action1<RuntimeException> failure)
	{
		getHistoricoServicoPneuSetAsync(query, success, failure, null, null);
	}
	
	public void getHistoricoServicoPneuSetAsync(DataQuery query, Action1<List<HistoricoServicoPneu>> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHistoricoServicoPneuSetAsync(query, success, failure, headers, null);
	}
	
	public void getHistoricoServicoPneuSetAsync(DataQuery query, Action1<List<HistoricoServicoPneu>> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		// This wraps the list getter, so a null query, null headers and null options are all
		// accepted.
		asyncFunction(() -> this.getHistoricoServicoPneuSet(query, headers, options), success, failure);
	}

	public HistoricoServicoPneu getHistoricoServicoPneuWithKey(String keyNumServico, String keyNumPneu)
	{
		return getHistoricoServicoPneuWithKey(keyNumServico, keyNumPneu, null, null, null);
	}
	
	public HistoricoServicoPneu getHistoricoServicoPneuWithKey(String keyNumServico, String keyNumPneu, DataQuery query)
	{
		return getHistoricoServicoPneuWithKey(keyNumServico, keyNumPneu, query, null, null);
	}
	
	public HistoricoServicoPneu getHistoricoServicoPneuWithKey(String keyNumServico, String keyNumPneu, DataQuery query, HttpHeaders headers)
	{
		return getHistoricoServicoPneuWithKey(keyNumServico, keyNumPneu, query, headers, null);
	}
	
	/**
	 * The key is built from keyNumServico first, then keyNumPneu, by HistoricoServicoPneu.key. A
	 * null query is allowed because it is replaced before the key is added.
	 */
	public HistoricoServicoPneu getHistoricoServicoPneuWithKey(String keyNumServico, String keyNumPneu, DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		return getHistoricoServicoPneu(DataQuery.newIfNull(query).withKey(HistoricoServicoPneu.key(keyNumServico, keyNumPneu)), headers, options);
	}

	public void getHistoricoServicoPneuWithKeyAsync(String keyNumServico, String keyNumPneu, DataQuery query, Action1<HistoricoServicoPneu> success, Action1<RuntimeException> failure)
	{
		getHistoricoServicoPneuWithKeyAsync(keyNumServico, keyNumPneu, query, success, failure, null, null);
	}
	
	public void getHistoricoServicoPneuWithKeyAsync(String keyNumServico, String keyNumPneu, DataQuery query, Action1<HistoricoServicoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHistoricoServicoPneuWithKeyAsync(keyNumServico, keyNumPneu, query, success, failure, headers, null);
	}
	
	public void getHistoricoServicoPneuWithKeyAsync(String keyNumServico, String keyNumPneu, DataQuery query, Action1<HistoricoServicoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		// This defers the keyed HistoricoServicoPneu lookup. Its errors are delivered to failure.
		asyncFunction(() -> this.getHistoricoServicoPneuWithKey(keyNumServico, keyNumPneu, query, headers, options), success, failure);
	}

	public Hodometro getHodometro(DataQuery query)
	{
		return getHodometro(query, null, null);
	}
	
	public Hodometro getHodometro(DataQuery query, HttpHeaders headers)
	{
		return getHodometro(query, headers, null);
	}
	
	/**
	 * A null query is not accepted. Headers and options may be null. The single required entity
	 * read from hodometroSet is cast to Hodometro.
	 */
	public Hodometro getHodometro(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return Any_as_com_calvotra_sap_proxys_Hodometro.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.hodometroSet), headers, options).getRequiredEntity());
	}

	public void getHodometroAsync(DataQuery query, Action1<Hodometro> success, Action1<RuntimeException> failure)
	{
		getHodometroAsync(query, success, failure, null, null);
	}
	
	public void getHodometroAsync(DataQuery query, Action1<Hodometro> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHodometroAsync(query, success, failure, headers, null);
	}
	
	public void getHodometroAsync(DataQuery query, Action1<Hodometro> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		// This defers getHodometro. A null query is reported through failure.
		asyncFunction(() -> this.getHodometro(query, headers, options), success, failure);
	}

	public HodometroEstorno getHodometroEstorno(DataQuery query)
	{
		return getHodometroEstorno(query, null, null);
	}
	
	public HodometroEstorno getHodometroEstorno(DataQuery query, HttpHeaders headers)
	{
		return getHodometroEstorno(query, headers, null);
	}
	
	/**
	 * A null query is not accepted. Headers and options may be null. The single required entity
	 * read from hodometroEstornoSet is cast to HodometroEstorno.
	 */
	public HodometroEstorno getHodometroEstorno(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return Any_as_com_calvotra_sap_proxys_HodometroEstorno.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.hodometroEstornoSet), headers, options).getRequiredEntity());
	}

	public void getHodometroEstornoAsync(DataQuery query, Action1<HodometroEstorno> success, Action1<RuntimeException> failure)
	{
		getHodometroEstornoAsync(query, success, failure, null, null);
	}
	
	public void getHodometroEstornoAsync(DataQuery query, Action1<HodometroEstorno> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHodometroEstornoAsync(query, success, failure, headers, null);
	}
	
	public void getHodometroEstornoAsync(DataQuery query, Action1<HodometroEstorno> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options)
	{
		// This defers getHodometroEstorno. A null query is reported through failure.
		asyncFunction(() -> this.getHodometroEstorno(query, headers, options), success, failure);
	}

	public List<HodometroEstorno> getHodometroEstornoSet()
	{
		// This reads the whole entity set, because a null query is replaced with a new one.
		return getHodometroEstornoSet(null, null, null);
	}
	
	public List<HodometroEstorno> getHodometroEstornoSet(DataQuery query)
	{
		return getHodometroEstornoSet(query, null, null);
	}
	
	public List<HodometroEstorno> getHodometroEstornoSet(DataQuery query, HttpHeaders headers)
	{
		return getHodometroEstornoSet(query, headers, null);
	}
	
	/**
	 * All three arguments may be null. A null query becomes a new query that reads all of
	 * hodometroEstornoSet, and the entity list is converted to HodometroEstorno objects.
	 */
	public List<HodometroEstorno> getHodometroEstornoSet(DataQuery query, HttpHeaders headers, RequestOptions options)
	{
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);
		return HodometroEstorno.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.hodometroEstornoSet), headers, options).getEntityList());
	}

	public void getHodometroEstornoSetAsync(DataQuery query, Action1<List<HodometroEstorno>> success, Action1<RuntimeException> failure)
	{
		getHodometroEstornoSetAsync(query, success, failure, null, null);
	}
	
	public void getHodometroEstornoSetAsync(DataQuery query, Action1<List<HodometroEstorno>> success, Action1<RuntimeException> failure, HttpHeaders headers)
	{
		getHodometroEstornoSetAsync(query, success, failure, headers, null);
	}

	public void getHodometroEstornoSetAsync(DataQuery query, Action1<List<HodometroEstorno>> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// The blocking fetch runs inside asyncFunction, which hands its result to success or any
		// RuntimeException to failure. The caller's thread does not wait for the request.
		asyncFunction(() -> getHodometroEstornoSet(query, headers, options), success, failure);
	}

	// Get a single 'HodometroEstorno' entity with the given key.                                                                                             
	public HodometroEstorno getHodometroEstornoWithKey(String id) {
		return getHodometroEstornoWithKey(id, null, null, null);
	}

	// Get single 'HodometroEstorno' entity with the given key parts.                                                                                             
	public HodometroEstorno getHodometroEstornoWithKey(String id, DataQuery query) {
		return getHodometroEstornoWithKey(id, query, null, null);
	}

	// Get single 'HodometroEstorno' entity with the given key parts.                                                                                             
	public HodometroEstorno getHodometroEstornoWithKey(String id, DataQuery query, HttpHeaders headers) {
		return getHodometroEstornoWithKey(id, query, headers, null);
	}

	// Get single 'HodometroEstorno' entity with the given key parts.                                                                                             
	public HodometroEstorno getHodometroEstornoWithKey(String id, DataQuery query, HttpHeaders headers, RequestOptions options) {
		// newIfNull supplies a fresh query when none is given, so this overload accepts null. The
		// key is then applied on top of any filters already in the caller's query before the
		// single-entity lookup runs.
		return getHodometroEstorno(DataQuery.newIfNull(query)
			.withKey(HodometroEstorno.key(id)), headers, options);
	}

	// Asynchronously get a single 'HodometroEstorno' entity with the given key parts.                                                                                             
	public void getHodometroEstornoWithKeyAsync(String id, DataQuery query, Action1<HodometroEstorno> success, Action1<RuntimeException> failure) {
		// Passing null headers and options leads to the defaults applied in the synchronous key
		// lookup.
		getHodometroEstornoWithKeyAsync(id, query, success, failure, null, null);
	}

	public void getHodometroEstornoWithKeyAsync(String id, DataQuery query, Action1<HodometroEstorno> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		// Passing null options leads to the default applied further down.
		getHodometroEstornoWithKeyAsync(id, query, success, failure, headers, null);
	}

	public void getHodometroEstornoWithKeyAsync(String id, DataQuery query, Action1<HodometroEstorno> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// The lookup runs through asyncFunction, and an exception thrown by the key lookup, such
		// as a missing entity, arrives through failure.
		asyncFunction(() -> getHodometroEstornoWithKey(id, query, headers, options), success, failure);
	}

	// Get all 'Hodometro' entities.                                                                                             
	public List<Hodometro> getHodometroSet() {
		return getHodometroSet(null, null, null);
	}

	// Get all 'Hodometro' entities.                                                                                             
	public List<Hodometro> getHodometroSet(DataQuery query) {
		return getHodometroSet(query, null, null);
	}

	// Get all 'Hodometro' entities.                                                                                             
	public List<Hodometro> getHodometroSet(DataQuery query, HttpHeaders headers) {
		return getHodometroSet(query, headers, null);
	}

	// Get all 'Hodometro' entities.                                                                                             
	public List<Hodometro> getHodometroSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		// All three arguments are normalised, so the no-argument overload, which passes nulls,
		// fetches the whole hodometroSet with no filter, headers or options.
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);

		// fromDefault targets hodometroSet unless the query already names a set. getEntityList is
		// then converted into typed Hodometro objects by Hodometro.list.
		return Hodometro.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.hodometroSet), headers, options).getEntityList());
	}

	// Asynchronously get all 'Hodometro' entities.                                                                                             
	public void getHodometroSetAsync(DataQuery query, Action1<List<Hodometro>> success, Action1<RuntimeException> failure) {
		getHodometroSetAsync(query, success, failure, null, null);
	}

	// Asynchronously get all 'Hodometro' entities.                                                                                             
	public void getHodometroSetAsync(DataQuery query, Action1<List<Hodometro>> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		getHodometroSetAsync(query, success, failure, headers, null);
	}

	// Asynchronously get all 'Hodometro' entities.                                                                                             
	public void getHodometroSetAsync(DataQuery query, Action1<List<Hodometro>> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// The list fetch runs through asyncFunction, so the null-defaulting inside getHodometroSet
		// still applies to the arguments captured here.
		asyncFunction(() -> getHodometroSet(query, headers, options), success, failure);
	}

	// Get a single 'Hodometro' entity with the given key.                                                                                             
	public Hodometro getHodometroWithKey(String id) {
		return getHodometroWithKey(id, null, null, null);
	}

	// Get single 'Hodometro' entity with the given key parts.                                                                                             
	public Hodometro getHodometroWithKey(String id, DataQuery query) {
		return getHodometroWithKey(id, query, null, null);
	}

	// Get single 'Hodometro' entity with the given key parts.                                                                                             
	public Hodometro getHodometroWithKey(String id, DataQuery query, HttpHeaders headers) {
		return getHodometroWithKey(id, query, headers, null);
	}

	// Get single 'Hodometro' entity with the given key parts.                                                                                             
	public Hodometro getHodometroWithKey(String id, DataQuery query, HttpHeaders headers, RequestOptions options) {
		// A null query is allowed because newIfNull replaces it. The Hodometro key built from the
		// id narrows the lookup to one entity.
		return getHodometro(DataQuery.newIfNull(query)
			.withKey(Hodometro.key(id)), headers, options);
	}

	// Asynchronously get a single 'Hodometro' entity with the given key parts.                                                                                             
	public void getHodometroWithKeyAsync(String id, DataQuery query, Action1<Hodometro> success, Action1<RuntimeException> failure) {
		// The null headers and options are defaulted later, in getHodometro's call path.
		getHodometroWithKeyAsync(id, query, success, failure, null, null);
	}

	public void getHodometroWithKeyAsync(String id, DataQuery query, Action1<Hodometro> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		// The null options are defaulted later, in the synchronous path.
		getHodometroWithKeyAsync(id, query, success, failure, headers, null);
	}

	public void getHodometroWithKeyAsync(String id, DataQuery query, Action1<Hodometro> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// This is the asynchronous form of the four-argument Hodometro key lookup, and errors are
		// delivered to failure.
		asyncFunction(() -> getHodometroWithKey(id, query, headers, options), success, failure);
	}

	// Get a single 'InfoPneu' entity.                                                                                             
	public InfoPneu getInfoPneu(DataQuery query) {
		return getInfoPneu(query, null, null);
	}

	// Get a single 'InfoPneu' entity.                                                                                             
	public InfoPneu getInfoPneu(DataQuery query, HttpHeaders headers) {
		return getInfoPneu(query, headers, null);
	}

	// Get a single 'InfoPneu' entity.                                                                                             
	public InfoPneu getInfoPneu(DataQuery query, HttpHeaders headers, RequestOptions options) {
		// Null headers and options become empty or none values before the request is built, so
		// executeQuery never receives null for either.
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);

		// The query is used as given, with no DataQuery.newIfNull, so callers must pass a non-null
		// query; the WithKey overloads meet this by building one. fromDefault points it at
		// infoPneuSet only when the query names no entity set of its own.
		return Any_as_com_calvotra_sap_proxys_InfoPneu.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.infoPneuSet), headers, options).getRequiredEntity());
	}

	// Asynchronously get a single 'InfoPneu' entity.                                                                                             
	public void getInfoPneuAsync(DataQuery query, Action1<InfoPneu> success, Action1<RuntimeException> failure) {
		// Only the headers and options are left null here, and the query still has to be non-null.
		getInfoPneuAsync(query, success, failure, null, null);
	}

	public void getInfoPneuAsync(DataQuery query, Action1<InfoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		// The query must still be non-null, and only the options are defaulted.
		getInfoPneuAsync(query, success, failure, headers, null);
	}

	public void getInfoPneuAsync(DataQuery query, Action1<InfoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// The query is captured as given and must not be null, because getInfoPneu dereferences it
		// inside the background call. The resulting error would reach failure.
		asyncFunction(() -> getInfoPneu(query, headers, options), success, failure);
	}

	// Get all 'InfoPneu' entities.                                                                                             
	public List<InfoPneu> getInfoPneuSet() {
		return getInfoPneuSet(null, null, null);
	}

	// Get all 'InfoPneu' entities.                                                                                             
	public List<InfoPneu> getInfoPneuSet(DataQuery query) {
		return getInfoPneuSet(query, null, null);
	}

	// Get all 'InfoPneu' entities.                                                                                             
	public List<InfoPneu> getInfoPneuSet(DataQuery query, HttpHeaders headers) {
		return getInfoPneuSet(query, headers, null);
	}

	// Get all 'InfoPneu' entities.                                                                                             
	public List<InfoPneu> getInfoPneuSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		// All three arguments are normalised here, so with nulls this returns every InfoPneu in
		// infoPneuSet.
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);

		// An empty result gives an empty list, not an error, unlike the single-entity getter,
		// which requires an entity.
		return InfoPneu.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.infoPneuSet), headers, options).getEntityList());
	}

	// Asynchronously get all 'InfoPneu' entities.                                                                                             
	public void getInfoPneuSetAsync(DataQuery query, Action1<List<InfoPneu>> success, Action1<RuntimeException> failure) {
		getInfoPneuSetAsync(query, success, failure, null, null);
	}

	// Asynchronously get all 'InfoPneu' entities.                                                                                             
	public void getInfoPneuSetAsync(DataQuery query, Action1<List<InfoPneu>> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		getInfoPneuSetAsync(query, success, failure, headers, null);
	}

	// Asynchronously get all 'InfoPneu' entities.                                                                                             
	public void getInfoPneuSetAsync(DataQuery query, Action1<List<InfoPneu>> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// This is the asynchronous list fetch, and a null query, headers or options is accepted.
		asyncFunction(() -> getInfoPneuSet(query, headers, options), success, failure);
	}

	// Get a single 'InfoPneu' entity with the given key.                                                                                             
	public InfoPneu getInfoPneuWithKey(String id) {
		return getInfoPneuWithKey(id, null, null, null);
	}

	// Get single 'InfoPneu' entity with the given key parts.                                                                                             
	public InfoPneu getInfoPneuWithKey(String id, DataQuery query) {
		return getInfoPneuWithKey(id, query, null, null);
	}

	// Get single 'InfoPneu' entity with the given key parts.                                                                                             
	public InfoPneu getInfoPneuWithKey(String id, DataQuery query, HttpHeaders headers) {
		return getInfoPneuWithKey(id, query, headers, null);
	}

	// Get single 'InfoPneu' entity with the given key parts.                                                                                             
	public InfoPneu getInfoPneuWithKey(String id, DataQuery query, HttpHeaders headers, RequestOptions options) {
		// Because newIfNull builds a query when given null, this path satisfies the non-null
		// requirement of getInfoPneu(query, headers, options).
		return getInfoPneu(DataQuery.newIfNull(query)
			.withKey(InfoPneu.key(id)), headers, options);
	}

	// Asynchronously get a single 'InfoPneu' entity with the given key parts.                                                                                             
	public void getInfoPneuWithKeyAsync(String id, DataQuery query, Action1<InfoPneu> success, Action1<RuntimeException> failure) {
		// Nulls are fine here, because the key overload defaults the query and getInfoPneu
		// defaults the rest.
		getInfoPneuWithKeyAsync(id, query, success, failure, null, null);
	}

	public void getInfoPneuWithKeyAsync(String id, DataQuery query, Action1<InfoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		// This forwards with null options, which getInfoPneu turns into none.
		getInfoPneuWithKeyAsync(id, query, success, failure, headers, null);
	}

	public void getInfoPneuWithKeyAsync(String id, DataQuery query, Action1<InfoPneu> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// Unlike getInfoPneuAsync, this accepts a null query, because the key overload builds one.
		asyncFunction(() -> getInfoPneuWithKey(id, query, headers, options), success, failure);
	}

	// Get a single 'InfoVeiculo' entity.                                                                                             
	public InfoVeiculo getInfoVeiculo(DataQuery query) {
		return getInfoVeiculo(query, null, null);
	}

	// Get a single 'InfoVeiculo' entity.                                                                                             
	public InfoVeiculo getInfoVeiculo(DataQuery query, HttpHeaders headers) {
		return getInfoVeiculo(query, headers, null);
	}

	// Get a single 'InfoVeiculo' entity.                                                                                             
	public InfoVeiculo getInfoVeiculo(DataQuery query, HttpHeaders headers, RequestOptions options) {
		// The headers and options are defaulted the same way as in the other single-entity
		// getters. The query is not defaulted.
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);

		// As with InfoPneu, the query must not be null here, because nothing replaces a null query
		// before fromDefault is called on it. The required entity is cast to InfoVeiculo.
		return Any_as_com_calvotra_sap_proxys_InfoVeiculo.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.infoVeiculoSet), headers, options).getRequiredEntity());
	}

	// Asynchronously get a single 'InfoVeiculo' entity.                                                                                             
	public void getInfoVeiculoAsync(DataQuery query, Action1<InfoVeiculo> success, Action1<RuntimeException> failure) {
		// The query must be non-null, while the headers and options are defaulted downstream.
		getInfoVeiculoAsync(query, success, failure, null, null);
	}

	public void getInfoVeiculoAsync(DataQuery query, Action1<InfoVeiculo> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		// The query must be non-null, while the options are defaulted downstream.
		getInfoVeiculoAsync(query, success, failure, headers, null);
	}

	public void getInfoVeiculoAsync(DataQuery query, Action1<InfoVeiculo> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// A null query here surfaces through failure, since getInfoVeiculo does not default it.
		asyncFunction(() -> getInfoVeiculo(query, headers, options), success, failure);
	}

	// Get all 'InfoVeiculo' entities.                                                                                             
	public List<InfoVeiculo> getInfoVeiculoSet() {
		return getInfoVeiculoSet(null, null, null);
	}

	// Get all 'InfoVeiculo' entities.                                                                                             
	public List<InfoVeiculo> getInfoVeiculoSet(DataQuery query) {
		return getInfoVeiculoSet(query, null, null);
	}

	// Get all 'InfoVeiculo' entities.                                                                                             
	public List<InfoVeiculo> getInfoVeiculoSet(DataQuery query, HttpHeaders headers) {
		return getInfoVeiculoSet(query, headers, null);
	}

	// Get all 'InfoVeiculo' entities.                                                                                             
	public List<InfoVeiculo> getInfoVeiculoSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		// With null arguments, the query, headers and options get defaults and the whole
		// infoVeiculoSet is fetched.
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);

		// The result list may be empty, and no entity is required here.
		return InfoVeiculo.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.infoVeiculoSet), headers, options).getEntityList());
	}

	// Asynchronously get all 'InfoVeiculo' entities.                                                                                             
	public void getInfoVeiculoSetAsync(DataQuery query, Action1<List<InfoVeiculo>> success, Action1<RuntimeException> failure) {
		getInfoVeiculoSetAsync(query, success, failure, null, null);
	}

	// Asynchronously get all 'InfoVeiculo' entities.                                                                                             
	public void getInfoVeiculoSetAsync(DataQuery query, Action1<List<InfoVeiculo>> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		getInfoVeiculoSetAsync(query, success, failure, headers, null);
	}

	// Asynchronously get all 'InfoVeiculo' entities.                                                                                             
	public void getInfoVeiculoSetAsync(DataQuery query, Action1<List<InfoVeiculo>> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// This is the asynchronous list fetch over infoVeiculoSet, and nulls are accepted.
		asyncFunction(() -> getInfoVeiculoSet(query, headers, options), success, failure);
	}

	// Get a single 'InfoVeiculo' entity with the given key.                                                                                             
	public InfoVeiculo getInfoVeiculoWithKey(String id) {
		return getInfoVeiculoWithKey(id, null, null, null);
	}

	// Get single 'InfoVeiculo' entity with the given key parts.                                                                                             
	public InfoVeiculo getInfoVeiculoWithKey(String id, DataQuery query) {
		return getInfoVeiculoWithKey(id, query, null, null);
	}

	// Get single 'InfoVeiculo' entity with the given key parts.                                                                                             
	public InfoVeiculo getInfoVeiculoWithKey(String id, DataQuery query, HttpHeaders headers) {
		return getInfoVeiculoWithKey(id, query, headers, null);
	}

	// Get single 'InfoVeiculo' entity with the given key parts.                                                                                             
	public InfoVeiculo getInfoVeiculoWithKey(String id, DataQuery query, HttpHeaders headers, RequestOptions options) {
		// Because newIfNull builds a query when given null, this path satisfies the non-null
		// requirement of getInfoVeiculo(query, headers, options).
		return getInfoVeiculo(DataQuery.newIfNull(query)
			.withKey(InfoVeiculo.key(id)), headers, options);
	}

	// Asynchronously get a single 'InfoVeiculo' entity with the given key parts.                                                                                             
	public void getInfoVeiculoWithKeyAsync(String id, DataQuery query, Action1<InfoVeiculo> success, Action1<RuntimeException> failure) {
		// All the nulls are defaulted further down the key lookup.
		getInfoVeiculoWithKeyAsync(id, query, success, failure, null, null);
	}

	public void getInfoVeiculoWithKeyAsync(String id, DataQuery query, Action1<InfoVeiculo> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		// The null options are defaulted further down.
		getInfoVeiculoWithKeyAsync(id, query, success, failure, headers, null);
	}

	public void getInfoVeiculoWithKeyAsync(String id, DataQuery query, Action1<InfoVeiculo> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// This is the asynchronous key lookup, and a null query is allowed.
		asyncFunction(() -> getInfoVeiculoWithKey(id, query, headers, options), success, failure);
	}

	// Get a single 'Login' entity.                                                                                             
	public Login getLogin(DataQuery query) {
		return getLogin(query, null, null);
	}

	// Get a single 'Login' entity.                                                                                             
	public Login getLogin(DataQuery query, HttpHeaders headers) {
		return getLogin(query, headers, null);
	}

	// Get a single 'Login' entity.                                                                                             
	public Login getLogin(DataQuery query, HttpHeaders headers, RequestOptions options) {
		// The headers and options are defaulted so that every overload reaches executeQuery with
		// non-null values.
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);

		// The query must not be null, since it is dereferenced directly. getRequiredEntity means a
		// lookup with no matching Login ends in an exception, not a null return.
		return Any_as_com_calvotra_sap_proxys_Login.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.loginSet), headers, options).getRequiredEntity());
	}

	// Asynchronously get a single 'Login' entity.                                                                                             
	public void getLoginAsync(DataQuery query, Action1<Login> success, Action1<RuntimeException> failure) {
		// The query must be non-null, and the other arguments are defaulted in getLogin.
		getLoginAsync(query, success, failure, null, null);
	}

	public void getLoginAsync(DataQuery query, Action1<Login> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		// The query must be non-null, and the null options are defaulted in getLogin.
		getLoginAsync(query, success, failure, headers, null);
	}

	public void getLoginAsync(DataQuery query, Action1<Login> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// A null query is not defaulted by getLogin, so the error from it would arrive through
		// failure.
		asyncFunction(() -> getLogin(query, headers, options), success, failure);
	}

	// Get all 'Login' entities.                                                                                             
	public List<Login> getLoginSet() {
		return getLoginSet(null, null, null);
	}

	// Get all 'Login' entities.                                                                                             
	public List<Login> getLoginSet(DataQuery query) {
		return getLoginSet(query, null, null);
	}

	// Get all 'Login' entities.                                                                                             
	public List<Login> getLoginSet(DataQuery query, HttpHeaders headers) {
		return getLoginSet(query, headers, null);
	}

	// Get all 'Login' entities.                                                                                             
	public List<Login> getLoginSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		// A null query becomes an unfiltered query over loginSet.
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);

		// Each entity in the result becomes a Login, and zero matches give an empty list.
		return Login.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.loginSet), headers, options).getEntityList());
	}

	// Asynchronously get all 'Login' entities.                                                                                             
	public void getLoginSetAsync(DataQuery query, Action1<List<Login>> success, Action1<RuntimeException> failure) {
		getLoginSetAsync(query, success, failure, null, null);
	}

	// Asynchronously get all 'Login' entities.                                                                                             
	public void getLoginSetAsync(DataQuery query, Action1<List<Login>> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		getLoginSetAsync(query, success, failure, headers, null);
	}

	// Asynchronously get all 'Login' entities.                                                                                             
	public void getLoginSetAsync(DataQuery query, Action1<List<Login>> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// This is the asynchronous fetch of every Login matching the query, and nulls are
		// accepted.
		asyncFunction(() -> getLoginSet(query, headers, options), success, failure);
	}

	// Get a single 'Login' entity with the given key.                                                                                             
	public Login getLoginWithKey(String id) {
		return getLoginWithKey(id, null, null, null);
	}

	// Get single 'Login' entity with the given key parts.                                                                                             
	public Login getLoginWithKey(String id, DataQuery query) {
		return getLoginWithKey(id, query, null, null);
	}

	// Get single 'Login' entity with the given key parts.                                                                                             
	public Login getLoginWithKey(String id, DataQuery query, HttpHeaders headers) {
		return getLoginWithKey(id, query, headers, null);
	}

	// Get single 'Login' entity with the given key parts.                                                                                             
	public Login getLoginWithKey(String id, DataQuery query, HttpHeaders headers, RequestOptions options) {
		// Because newIfNull builds a query when given null, this path satisfies the non-null
		// requirement of getLogin(query, headers, options).
		return getLogin(DataQuery.newIfNull(query)
			.withKey(Login.key(id)), headers, options);
	}

	// Asynchronously get a single 'Login' entity with the given key parts.                                                                                             
	public void getLoginWithKeyAsync(String id, DataQuery query, Action1<Login> success, Action1<RuntimeException> failure) {
		// All the nulls are defaulted further down the key lookup.
		getLoginWithKeyAsync(id, query, success, failure, null, null);
	}

	public void getLoginWithKeyAsync(String id, DataQuery query, Action1<Login> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		// The null options are defaulted further down.
		getLoginWithKeyAsync(id, query, success, failure, headers, null);
	}

	public void getLoginWithKeyAsync(String id, DataQuery query, Action1<Login> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// This is the asynchronous Login key lookup, and a null query is allowed.
		asyncFunction(() -> getLoginWithKey(id, query, headers, options), success, failure);
	}

	// Get a single 'MapaPneus' entity.                                                                                             
	public MapaPneus getMapaPneus(DataQuery query) {
		return getMapaPneus(query, null, null);
	}

	// Get a single 'MapaPneus' entity.                                                                                             
	public MapaPneus getMapaPneus(DataQuery query, HttpHeaders headers) {
		return getMapaPneus(query, headers, null);
	}

	// Get a single 'MapaPneus' entity.                                                                                             
	public MapaPneus getMapaPneus(DataQuery query, HttpHeaders headers, RequestOptions options) {
		// Only the headers and options get defaults here, and the caller is responsible for the
		// query.
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);

		// The query must not be null, because only the headers and options are defaulted above.
		// The single required entity is cast to MapaPneus.
		return Any_as_com_calvotra_sap_proxys_MapaPneus.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.mapaPneusSet), headers, options).getRequiredEntity());
	}

	// Asynchronously get a single 'MapaPneus' entity.                                                                                             
	public void getMapaPneusAsync(DataQuery query, Action1<MapaPneus> success, Action1<RuntimeException> failure) {
		// The query must be non-null, and the other arguments are defaulted in getMapaPneus.
		getMapaPneusAsync(query, success, failure, null, null);
	}

	public void getMapaPneusAsync(DataQuery query, Action1<MapaPneus> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		// The query must be non-null, and the null options are defaulted in getMapaPneus.
		getMapaPneusAsync(query, success, failure, headers, null);
	}

	public void getMapaPneusAsync(DataQuery query, Action1<MapaPneus> success, Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// A null query is not defaulted by getMapaPneus, so it would be reported through failure.
		asyncFunction(() -> getMapaPneus(query, headers, options), success, failure);
	}

	// Get all 'MapaPneus' entities.                                                                                             
	public List<MapaPneus> getMapaPneusSet() {
		return getMapaPneusSet(null, null, null);
	}

	// Get all 'MapaPneus' entities.                                                                                             
	public List<MapaPneus> getMapaPneusSet(DataQuery query) {
		return getMapaPneusSet(query, null, null);
	}

	// Get all 'MapaPneus' entities.                                                                                             
	public List<MapaPneus> getMapaPneusSet(DataQuery query, HttpHeaders headers) {
		return getMapaPneusSet(query, headers, null);
	}

	// Get all 'MapaPneus' entities.                                                                                             
	public List<MapaPneus> getMapaPneusSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		// A null query becomes an unfiltered query over mapaPneusSet.
		query = DataQuery.newIfNull(query);
		headers = HttpHeaders.emptyIfNull(headers);
		options = RequestOptions.noneIfNull(options);

		// Each entity becomes a MapaPneus, and no match gives an empty list.
		return MapaPneus.list(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.mapaPneusSet), headers, options).getEntityList());
	}

	// Asynchronously get all 'MapaPneus' entities.                                                                                             
	public void getMapaPneusSetAsync(DataQuery query, Action1<List<MapaPneus>> success, Action1<RuntimeException> failure) {
		// Null headers and options are defaulted inside getMapaPneusSet, so they are safe to pass.
		getMapaPneusSetAsync(query, success, failure, null, null);
	}

  public void getMapaPneusSetAsync(final DataQuery query, final Action1<List<MapaPneus>> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    // Passing null options leads to no request options once the chain reaches the reading method.
    getMapaPneusSetAsync(query, onSuccess, onError, requestHeaders, null);
  }

  public void getMapaPneusSetAsync(final DataQuery query, final Action1<List<MapaPneus>> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    // asyncFunction runs the synchronous read and hands its list to onSuccess. A RuntimeException
    // thrown by the read goes to onError instead, so exactly one of the two callbacks sees the
    // outcome.
    asyncFunction(() -> { 
      return getMapaPneusSet(query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public MapaPneus getMapaPneusWithKey(final String equipmentNumber) {
    
    // All three trailing arguments are null, which means no extra query, empty headers and no
    // options.
    return getMapaPneusWithKey(equipmentNumber, null, null, null);
  }

  public MapaPneus getMapaPneusWithKey(final String equipmentNumber, final DataQuery query) {
    
    return getMapaPneusWithKey(equipmentNumber, query, null, null);
  }

  public MapaPneus getMapaPneusWithKey(final String equipmentNumber, final DataQuery query, final HttpHeaders requestHeaders) {
    
    return getMapaPneusWithKey(equipmentNumber, query, requestHeaders, null);
  }

  public MapaPneus getMapaPneusWithKey(final String equipmentNumber, final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    // newIfNull lets callers pass a null query, and the key built from equipmentNumber narrows it
    // to one entity. The lookup then goes through getMapaPneus, so a key with no match fails there
    // instead of yielding null.
    return getMapaPneus(DataQuery.newIfNull(query).withKey(MapaPneus.key(equipmentNumber)), requestHeaders, options);
  }

  public void getMapaPneusWithKeyAsync(final String equipmentNumber, final DataQuery query, final Action1<MapaPneus> onSuccess, final Action1<RuntimeException> onError) {
    
    getMapaPneusWithKeyAsync(equipmentNumber, query, onSuccess, onError, null, null);
  }

  public void getMapaPneusWithKeyAsync(final String equipmentNumber, final DataQuery query, final Action1<MapaPneus> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getMapaPneusWithKeyAsync(equipmentNumber, query, onSuccess, onError, requestHeaders, null);
  }

  public void getMapaPneusWithKeyAsync(final String equipmentNumber, final DataQuery query, final Action1<MapaPneus> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    // Failures of the keyed lookup, including a key with no matching entity, reach onError instead
    // of being thrown to the caller.
    asyncFunction(() -> { 
      return getMapaPneusWithKey(equipmentNumber, query, requestHeaders, options); 
    }, onSuccess, onError);
  }

    @Override        
  public MetadataLock getMetadataLock() {
    // Every instance returns the same static lock from PneusCalvotraMetadata, so metadata access is
    // serialised across all services of this type, not per instance.
    return PneusCalvotraMetadata.lock;    
  }

  public Motivo getMotivo(final DataQuery query) {
    
    return getMotivo(query, null, null);
  }

  public Motivo getMotivo(final DataQuery query, final HttpHeaders requestHeaders) {
    
    return getMotivo(query, requestHeaders, null);
  }

  public Motivo getMotivo(final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    // Null headers and options are swapped for empty defaults here, so every shorter overload can
    // simply pass null.
    final HttpHeaders theHeaders = HttpHeaders.emptyIfNull(requestHeaders);
    final RequestOptions theOptions = RequestOptions.noneIfNull(options);
    // The query must not be null here, because fromDefault is called on it directly. The set
    // readers wrap theirs in newIfNull, but this method does not. fromDefault supplies motivoSet
    // only when the query names no entity set of its own. getRequiredEntity makes the call fail
    // when the result holds no entity, so a missing Motivo never comes back as null.
    return Any_as_com_calvotra_sap_proxys_Motivo.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.motivoSet), theHeaders, theOptions).getRequiredEntity());
  }

  public void getMotivoAsync(final DataQuery query, final Action1<Motivo> onSuccess, final Action1<RuntimeException> onError) {
    
    getMotivoAsync(query, onSuccess, onError, null, null);
  }

  public void getMotivoAsync(final DataQuery query, final Action1<Motivo> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getMotivoAsync(query, onSuccess, onError, requestHeaders, null);
  }

  public void getMotivoAsync(final DataQuery query, final Action1<Motivo> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    // The query is not null-checked before the work is handed off. A null query therefore surfaces
    // through onError, not at the call site.
    asyncFunction(() -> { 
      return getMotivo(query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public MotivoDesalocacao getMotivoDesalocacao(final DataQuery query) {
    
    return getMotivoDesalocacao(query, null, null);
  }

  public MotivoDesalocacao getMotivoDesalocacao(final DataQuery query, final HttpHeaders requestHeaders) {
    
    return getMotivoDesalocacao(query, requestHeaders, null);
  }

  public MotivoDesalocacao getMotivoDesalocacao(final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    final HttpHeaders theHeaders = HttpHeaders.emptyIfNull(requestHeaders);
    final RequestOptions theOptions = RequestOptions.noneIfNull(options);
    // Same contract as getMotivo. A non-null query is required, motivoDesalocacaoSet is the
    // fallback entity set, and an empty result fails instead of returning null.
    return Any_as_com_calvotra_sap_proxys_MotivoDesalocacao.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.motivoDesalocacaoSet), theHeaders, theOptions).getRequiredEntity());
  }

  public void getMotivoDesalocacaoAsync(final DataQuery query, final Action1<MotivoDesalocacao> onSuccess, final Action1<RuntimeException> onError) {
    
    getMotivoDesalocacaoAsync(query, onSuccess, onError, null, null);
  }

  public void getMotivoDesalocacaoAsync(final DataQuery query, final Action1<MotivoDesalocacao> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getMotivoDesalocacaoAsync(query, onSuccess, onError, requestHeaders, null);
  }

  public void getMotivoDesalocacaoAsync(final DataQuery query, final Action1<MotivoDesalocacao> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    // The query is not null-checked before the work is handed off. A null query therefore surfaces
    // through onError, not at the call site.
    asyncFunction(() -> { 
      return getMotivoDesalocacao(query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public List<MotivoDesalocacao> getMotivoDesalocacaoSet() {
    // A null query here reads the whole motivoDesalocacaoSet with default headers and options.
    return getMotivoDesalocacaoSet(null, null, null);
  }

  public List<MotivoDesalocacao> getMotivoDesalocacaoSet(final DataQuery query) {
    return getMotivoDesalocacaoSet(query, null, null);
  }

  public List<MotivoDesalocacao> getMotivoDesalocacaoSet(final DataQuery query, final HttpHeaders requestHeaders) {
    return getMotivoDesalocacaoSet(query, requestHeaders, null);
  }

  public List<MotivoDesalocacao> getMotivoDesalocacaoSet(final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    // Unlike the single-entity readers, a null query is accepted and replaced with an empty one.
    // Null headers and options likewise fall back to empty headers and no options. An empty entity
    // set gives an empty list, not an error.
    final DataQuery theQuery = DataQuery.newIfNull(query);
    final HttpHeaders theHeaders = HttpHeaders.emptyIfNull(requestHeaders);
    final RequestOptions theOptions = RequestOptions.noneIfNull(options);
    return MotivoDesalocacao.list(executeQuery(theQuery.fromDefault(PneusCalvotraMetadata.EntitySets.motivoDesalocacaoSet), theHeaders, theOptions).getEntityList());
  }

  public void getMotivoDesalocacaoSetAsync(final DataQuery query, final Action1<List<MotivoDesalocacao>> onSuccess, final Action1<RuntimeException> onError) {
    
    getMotivoDesalocacaoSetAsync(query, onSuccess, onError, null, null);
  }

  public void getMotivoDesalocacaoSetAsync(final DataQuery query, final Action1<List<MotivoDesalocacao>> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getMotivoDesalocacaoSetAsync(query, onSuccess, onError, requestHeaders, null);
  }

  public void getMotivoDesalocacaoSetAsync(final DataQuery query, final Action1<List<MotivoDesalocacao>> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    // Here the query may be null, because getMotivoDesalocacaoSet substitutes an empty one before
    // running.
    asyncFunction(() -> { 
      return getMotivoDesalocacaoSet(query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public MotivoDesalocacao getMotivoDesalocacaoWithKey(final String motAloc) {
    
    return getMotivoDesalocacaoWithKey(motAloc, null, null, null);
  }

  public MotivoDesalocacao getMotivoDesalocacaoWithKey(final String motAloc, final DataQuery query) {
    
    return getMotivoDesalocacaoWithKey(motAloc, query, null, null);
  }

  public MotivoDesalocacao getMotivoDesalocacaoWithKey(final String motAloc, final DataQuery query, final HttpHeaders requestHeaders) {
    
    return getMotivoDesalocacaoWithKey(motAloc, query, requestHeaders, null);
  }

  public MotivoDesalocacao getMotivoDesalocacaoWithKey(final String motAloc, final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    // A null query is allowed here, and the motAloc key narrows it to one entity.
    // getMotivoDesalocacao then requires a match, so an unknown key raises an error instead of
    // returning null.
    return getMotivoDesalocacao(DataQuery.newIfNull(query).withKey(MotivoDesalocacao.key(motAloc)), requestHeaders, options);
  }

  public void getMotivoDesalocacaoWithKeyAsync(final String motAloc, final DataQuery query, final Action1<MotivoDesalocacao> onSuccess, final Action1<RuntimeException> onError) {
    
    getMotivoDesalocacaoWithKeyAsync(motAloc, query, onSuccess, onError, null, null);
  }

  public void getMotivoDesalocacaoWithKeyAsync(final String motAloc, final DataQuery query, final Action1<MotivoDesalocacao> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getMotivoDesalocacaoWithKeyAsync(motAloc, query, onSuccess, onError, requestHeaders, null);
  }

  public void getMotivoDesalocacaoWithKeyAsync(final String motAloc, final DataQuery query, final Action1<MotivoDesalocacao> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    asyncFunction(() -> { 
      // The lambda captures all arguments unchanged. Defaults for null query, headers or options
      // are applied inside the synchronous overload on the worker side.
      return getMotivoDesalocacaoWithKey(motAloc, query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public MotivoRetiradaPneu getMotivoRetiradaPneu(final DataQuery query) {
    
    return getMotivoRetiradaPneu(query, null, null);
  }

  public MotivoRetiradaPneu getMotivoRetiradaPneu(final DataQuery query, final HttpHeaders requestHeaders) {
    
    return getMotivoRetiradaPneu(query, requestHeaders, null);
  }

  public MotivoRetiradaPneu getMotivoRetiradaPneu(final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    final HttpHeaders theHeaders = HttpHeaders.emptyIfNull(requestHeaders);
    final RequestOptions theOptions = RequestOptions.noneIfNull(options);
    // Same contract as getMotivo. A non-null query is required, motivoRetiradaPneuSet is the
    // fallback entity set, and an empty result fails instead of returning null.
    return Any_as_com_calvotra_sap_proxys_MotivoRetiradaPneu.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.motivoRetiradaPneuSet), theHeaders, theOptions).getRequiredEntity());
  }

  public void getMotivoRetiradaPneuAsync(final DataQuery query, final Action1<MotivoRetiradaPneu> onSuccess, final Action1<RuntimeException> onError) {
    
    getMotivoRetiradaPneuAsync(query, onSuccess, onError, null, null);
  }

  public void getMotivoRetiradaPneuAsync(final DataQuery query, final Action1<MotivoRetiradaPneu> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getMotivoRetiradaPneuAsync(query, onSuccess, onError, requestHeaders, null);
  }

  public void getMotivoRetiradaPneuAsync(final DataQuery query, final Action1<MotivoRetiradaPneu> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    // The query is not null-checked before the work is handed off. A null query therefore surfaces
    // through onError, not at the call site.
    asyncFunction(() -> { 
      return getMotivoRetiradaPneu(query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public List<MotivoRetiradaPneu> getMotivoRetiradaPneuSet() {
    // A null query here reads the whole motivoRetiradaPneuSet with default headers and options.
    return getMotivoRetiradaPneuSet(null, null, null);
  }

  public List<MotivoRetiradaPneu> getMotivoRetiradaPneuSet(final DataQuery query) {
    return getMotivoRetiradaPneuSet(query, null, null);
  }

  public List<MotivoRetiradaPneu> getMotivoRetiradaPneuSet(final DataQuery query, final HttpHeaders requestHeaders) {
    return getMotivoRetiradaPneuSet(query, requestHeaders, null);
  }

  public List<MotivoRetiradaPneu> getMotivoRetiradaPneuSet(final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    // A null query, headers or options are replaced with empty defaults. A result with no rows
    // comes back as an empty list.
    final DataQuery theQuery = DataQuery.newIfNull(query);
    final HttpHeaders theHeaders = HttpHeaders.emptyIfNull(requestHeaders);
    final RequestOptions theOptions = RequestOptions.noneIfNull(options);
    return MotivoRetiradaPneu.list(executeQuery(theQuery.fromDefault(PneusCalvotraMetadata.EntitySets.motivoRetiradaPneuSet), theHeaders, theOptions).getEntityList());
  }

  public void getMotivoRetiradaPneuSetAsync(final DataQuery query, final Action1<List<MotivoRetiradaPneu>> onSuccess, final Action1<RuntimeException> onError) {
    
    getMotivoRetiradaPneuSetAsync(query, onSuccess, onError, null, null);
  }

  public void getMotivoRetiradaPneuSetAsync(final DataQuery query, final Action1<List<MotivoRetiradaPneu>> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getMotivoRetiradaPneuSetAsync(query, onSuccess, onError, requestHeaders, null);
  }

  public void getMotivoRetiradaPneuSetAsync(final DataQuery query, final Action1<List<MotivoRetiradaPneu>> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    // Here the query may be null, because getMotivoRetiradaPneuSet substitutes an empty one before
    // running.
    asyncFunction(() -> { 
      return getMotivoRetiradaPneuSet(query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public MotivoRetiradaPneu getMotivoRetiradaPneuWithKey(final String motRet) {
    
    return getMotivoRetiradaPneuWithKey(motRet, null, null, null);
  }

  public MotivoRetiradaPneu getMotivoRetiradaPneuWithKey(final String motRet, final DataQuery query) {
    
    return getMotivoRetiradaPneuWithKey(motRet, query, null, null);
  }

  public MotivoRetiradaPneu getMotivoRetiradaPneuWithKey(final String motRet, final DataQuery query, final HttpHeaders requestHeaders) {
    
    return getMotivoRetiradaPneuWithKey(motRet, query, requestHeaders, null);
  }

  public MotivoRetiradaPneu getMotivoRetiradaPneuWithKey(final String motRet, final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    // A null query is allowed here, and the motRet key narrows it to one entity.
    // getMotivoRetiradaPneu then requires a match, so an unknown key raises an error instead of
    // returning null.
    return getMotivoRetiradaPneu(DataQuery.newIfNull(query).withKey(MotivoRetiradaPneu.key(motRet)), requestHeaders, options);
  }

  public void getMotivoRetiradaPneuWithKeyAsync(final String motRet, final DataQuery query, final Action1<MotivoRetiradaPneu> onSuccess, final Action1<RuntimeException> onError) {
    
    getMotivoRetiradaPneuWithKeyAsync(motRet, query, onSuccess, onError, null, null);
  }

  public void getMotivoRetiradaPneuWithKeyAsync(final String motRet, final DataQuery query, final Action1<MotivoRetiradaPneu> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getMotivoRetiradaPneuWithKeyAsync(motRet, query, onSuccess, onError, requestHeaders, null);
  }

  public void getMotivoRetiradaPneuWithKeyAsync(final String motRet, final DataQuery query, final Action1<MotivoRetiradaPneu> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    asyncFunction(() -> { 
      // The lambda captures all arguments unchanged. Defaults for null query, headers or options
      // are applied inside the synchronous overload on the worker side.
      return getMotivoRetiradaPneuWithKey(motRet, query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public List<Motivo> getMotivoSet() {
    // A null query here reads the whole motivoSet with default headers and options.
    return getMotivoSet(null, null, null);
  }

  public List<Motivo> getMotivoSet(final DataQuery query) {
    return getMotivoSet(query, null, null);
  }

  public List<Motivo> getMotivoSet(final DataQuery query, final HttpHeaders requestHeaders) {
    return getMotivoSet(query, requestHeaders, null);
  }

  public List<Motivo> getMotivoSet(final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    // A null query, headers or options are replaced with empty defaults. A result with no rows
    // comes back as an empty list.
    final DataQuery theQuery = DataQuery.newIfNull(query);
    final HttpHeaders theHeaders = HttpHeaders.emptyIfNull(requestHeaders);
    final RequestOptions theOptions = RequestOptions.noneIfNull(options);
    return Motivo.list(executeQuery(theQuery.fromDefault(PneusCalvotraMetadata.EntitySets.motivoSet), theHeaders, theOptions).getEntityList());
  }

  public void getMotivoSetAsync(final DataQuery query, final Action1<List<Motivo>> onSuccess, final Action1<RuntimeException> onError) {
    
    getMotivoSetAsync(query, onSuccess, onError, null, null);
  }

  public void getMotivoSetAsync(final DataQuery query, final Action1<List<Motivo>> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getMotivoSetAsync(query, onSuccess, onError, requestHeaders, null);
  }

  public void getMotivoSetAsync(final DataQuery query, final Action1<List<Motivo>> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    // Here the query may be null, because getMotivoSet substitutes an empty one before running.
    asyncFunction(() -> { 
      return getMotivoSet(query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public Motivo getMotivoWithKey(final String motivoId) {
    
    return getMotivoWithKey(motivoId, null, null, null);
  }

  public Motivo getMotivoWithKey(final String motivoId, final DataQuery query) {
    
    return getMotivoWithKey(motivoId, query, null, null);
  }

  public Motivo getMotivoWithKey(final String motivoId, final DataQuery query, final HttpHeaders requestHeaders) {
    
    return getMotivoWithKey(motivoId, query, requestHeaders, null);
  }

  public Motivo getMotivoWithKey(final String motivoId, final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    // A null query is allowed here, and the motivoId key narrows it to one entity. getMotivo then
    // requires a match, so an unknown key raises an error instead of returning null.
    return getMotivo(DataQuery.newIfNull(query).withKey(Motivo.key(motivoId)), requestHeaders, options);
  }

  public void getMotivoWithKeyAsync(final String motivoId, final DataQuery query, final Action1<Motivo> onSuccess, final Action1<RuntimeException> onError) {
    
    getMotivoWithKeyAsync(motivoId, query, onSuccess, onError, null, null);
  }

  public void getMotivoWithKeyAsync(final String motivoId, final DataQuery query, final Action1<Motivo> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getMotivoWithKeyAsync(motivoId, query, onSuccess, onError, requestHeaders, null);
  }

  public void getMotivoWithKeyAsync(final String motivoId, final DataQuery query, final Action1<Motivo> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    asyncFunction(() -> { 
      // The lambda captures all arguments unchanged. Defaults for null query, headers or options
      // are applied inside the synchronous overload on the worker side.
      return getMotivoWithKey(motivoId, query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public OrderMaintenance getOrderMaintenance(final DataQuery query) {
    
    return getOrderMaintenance(query, null, null);
  }

  public OrderMaintenance getOrderMaintenance(final DataQuery query, final HttpHeaders requestHeaders) {
    
    return getOrderMaintenance(query, requestHeaders, null);
  }

  public OrderMaintenance getOrderMaintenance(final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    final HttpHeaders theHeaders = HttpHeaders.emptyIfNull(requestHeaders);
    final RequestOptions theOptions = RequestOptions.noneIfNull(options);
    // Same contract as getMotivo. A non-null query is required, and orderMaintenanceCollection is
    // the fallback entity set. The singular reader shares that set with
    // getOrderMaintenanceCollection, and an empty result fails instead of returning null.
    return Any_as_com_calvotra_sap_proxys_OrderMaintenance.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.orderMaintenanceCollection), theHeaders, theOptions).getRequiredEntity());
  }

  public void getOrderMaintenanceAsync(final DataQuery query, final Action1<OrderMaintenance> onSuccess, final Action1<RuntimeException> onError) {
    
    getOrderMaintenanceAsync(query, onSuccess, onError, null, null);
  }

  public void getOrderMaintenanceAsync(final DataQuery query, final Action1<OrderMaintenance> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getOrderMaintenanceAsync(query, onSuccess, onError, requestHeaders, null);
  }

  public void getOrderMaintenanceAsync(final DataQuery query, final Action1<OrderMaintenance> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    // The query is not null-checked before the work is handed off. A null query therefore surfaces
    // through onError, not at the call site.
    asyncFunction(() -> { 
      return getOrderMaintenance(query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  public List<OrderMaintenance> getOrderMaintenanceCollection() {
    // A null query here reads the whole orderMaintenanceCollection with default headers and
    // options.
    return getOrderMaintenanceCollection(null, null, null);
  }

  public List<OrderMaintenance> getOrderMaintenanceCollection(final DataQuery query) {
    return getOrderMaintenanceCollection(query, null, null);
  }

  public List<OrderMaintenance> getOrderMaintenanceCollection(final DataQuery query, final HttpHeaders requestHeaders) {
    return getOrderMaintenanceCollection(query, requestHeaders, null);
  }

  public List<OrderMaintenance> getOrderMaintenanceCollection(final DataQuery query, final HttpHeaders requestHeaders, final RequestOptions options) {
    // A null query, headers or options are replaced with empty defaults. A result with no rows
    // comes back as an empty list.
    final DataQuery theQuery = DataQuery.newIfNull(query);
    final HttpHeaders theHeaders = HttpHeaders.emptyIfNull(requestHeaders);
    final RequestOptions theOptions = RequestOptions.noneIfNull(options);
    return OrderMaintenance.list(executeQuery(theQuery.fromDefault(PneusCalvotraMetadata.EntitySets.orderMaintenanceCollection), theHeaders, theOptions).getEntityList());
  }

  public void getOrderMaintenanceCollectionAsync(final DataQuery query, final Action1<List<OrderMaintenance>> onSuccess, final Action1<RuntimeException> onError) {
    
    getOrderMaintenanceCollectionAsync(query, onSuccess, onError, null, null);
  }

  public void getOrderMaintenanceCollectionAsync(final DataQuery query, final Action1<List<OrderMaintenance>> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders) {
    
    getOrderMaintenanceCollectionAsync(query, onSuccess, onError, requestHeaders, null);
  }

  public void getOrderMaintenanceCollectionAsync(final DataQuery query, final Action1<List<OrderMaintenance>> onSuccess, final Action1<RuntimeException> onError, final HttpHeaders requestHeaders, final RequestOptions options) {
    // Here the query may be null, because getOrderMaintenanceCollection substitutes an empty one
    // before running.
    asyncFunction(() -> { 
      return getOrderMaintenanceCollection(query, requestHeaders, options); 
    }, onSuccess, onError);
  }

  /**
   * The key value goes to the four-argument getOrderMaintenanceWithKey, with null for the query,
   * headers and options.
   */
  public OrderMaintenance getOrderMaintenanceWithKey(final String equipmento) {
    
    return getOrderMaintenanceWithKey(equipmento, null, null, null);
  }

  public OrderMaintenance getOrderMaintenanceWithKey(final String equipmento, final DataQuery query) {
    
    return getOrderMaintenanceWithKey(equipmento, query, null, null);
  }

    public OrderMaintenance getOrderMaintenanceWithKey(String idNum, DataQuery query, HttpHeaders headers) {
        return getOrderMaintenanceWithKey(idNum, query, headers, null);
    }

    public OrderMaintenance getOrderMaintenanceWithKey(String idNum, DataQuery query, HttpHeaders headers, RequestOptions options) {
        // newIfNull lets callers pass null and still get a keyed query. withKey then narrows it to
        // the single entity identified by idNum.
        return getOrderMaintenance (DataQuery.newIfNull(query).withKey(OrderMaintenance.key(idNum)), headers, options);
    }

    public void getOrderMaintenanceWithKeyAsync(String idNum, DataQuery query, Action1<OrderMaintenance> action, Action1<RuntimeException> errorAction) {
        // Null headers and options are forwarded, and the synchronous call later replaces them
        // with defaults.
        getOrderMaintenanceWithKeyAsync(idNum, query, action, errorAction, null, null);
    }

    public void getOrderMaintenanceWithKeyAsync(String idNum, DataQuery query, Action1<OrderMaintenance> action, Action1<RuntimeException> errorAction, HttpHeaders headers) {
        getOrderMaintenanceWithKeyAsync(idNum, query, action, errorAction, headers, null);
    }

    public void getOrderMaintenanceWithKeyAsync(String idNum, DataQuery query, Action1<OrderMaintenance> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // asyncFunction runs the blocking getter and hands its result to action. A
        // RuntimeException from the call goes to errorAction instead, so both callbacks must be
        // ready for either outcome.
        asyncFunction(() -> getOrderMaintenanceWithKey(idNum, query, headers, options), action, errorAction);
    }

    //
    // EntitySet: OrderType
    //

    public OrderType getOrderType(DataQuery query) {
        // The query is forwarded as given, so it must not be null.
        return getOrderType(query, null, null);
    }

    public OrderType getOrderType(DataQuery query, HttpHeaders headers) {
        return getOrderType(query, headers, null);
    }

    public OrderType getOrderType(DataQuery query, HttpHeaders headers, RequestOptions options){
        // Null headers and options are replaced with empty defaults here. This is why every
        // shorter overload can forward null for them.
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// query is used without a null check, so a null query throws NullPointerException here.
		// The set getters and the WithKey getters accept null because they call
		// DataQuery.newIfNull first. fromDefault points the query at the OrderType entity set, so
		// callers only supply filters, keys or options.
		return Any_as_com_calvotra_sap_proxys_OrderType.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.orderTypeSet),
			_headers, _requestOptions).getRequiredEntity());
    }

    public void getOrderTypeAsync(DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction){
        // Defaults for headers and options are filled in further down the chain, not here.
        getOrderTypeAsync(query, action, errorAction, null, null);
    }

    public void getOrderTypeAsync(DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getOrderTypeAsync(query, action, errorAction, headers, null);
    }

    public void getOrderTypeAsync(DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // The lambda captures query unchanged, so a null query still fails inside getOrderType.
        // That failure reaches errorAction, not the caller of this method.
        asyncFunction(() -> getOrderType(query, headers, options), action, errorAction);
    }

    public List<OrderType> getOrderTypeSet() {
        // All-null arguments mean no filter, no extra headers and default request options.
        return getOrderTypeSet(null, null, null);
    }

    public List<OrderType> getOrderTypeSet(DataQuery query) {
        return getOrderTypeSet(query, null, null);
    }

    public List<OrderType> getOrderTypeSet(DataQuery query, HttpHeaders headers) {
        return getOrderTypeSet(query, headers, null);
    }

    public List<OrderType> getOrderTypeSet(DataQuery query, HttpHeaders headers, RequestOptions options){
        // A null query becomes an empty one, so getOrderTypeSet() with no arguments asks for the
        // whole orderTypeSet.
        DataQuery _query = DataQuery.newIfNull(query);
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// getEntityList returns every row the query matched. OrderType.list turns that result into
		// the typed list handed back to the caller.
		return OrderType.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.orderTypeSet),
			_headers, _requestOptions).getEntityList());
    }

    /**
     * null, null stand for no extra headers and no request options.
     */
    public void getOrderTypeSetAsync(DataQuery query, Action1<List<OrderType>> action, Action1<RuntimeException> errorAction){
        getOrderTypeSetAsync(query, action, errorAction, null, null);
    }

    public void getOrderTypeSetAsync(DataQuery query, Action1<List<OrderType>> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getOrderTypeSetAsync(query, action, errorAction, headers, null);
    }

    public void getOrderTypeSetAsync(DataQuery query, Action1<List<OrderType>> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // query may be null here, because getOrderTypeSet replaces it with an empty query.
        asyncFunction(() -> getOrderTypeSet(query, headers, options), action, errorAction);
    }

    public OrderType getOrderTypeWithKey(String number) {
        // Only the key is needed; query, headers and options all fall back to defaults.
        return getOrderTypeWithKey(number, null, null, null);
    }

    public OrderType getOrderTypeWithKey(String number, DataQuery query) {
        return getOrderTypeWithKey(number, query, null, null);
    }

    public OrderType getOrderTypeWithKey(String number, DataQuery query, HttpHeaders headers) {
        return getOrderTypeWithKey(number, query, headers, null);
    }

    public OrderType getOrderTypeWithKey(String number, DataQuery query, HttpHeaders headers, RequestOptions options){
        // A null query is allowed here because newIfNull replaces it before withKey adds the key.
        // The keyed query then goes through getOrderType, which needs a non-null query.
        return getOrderType(DataQuery.newIfNull(query).withKey(OrderType.key(number)), headers, options);
    }

    public void getOrderTypeWithKeyAsync(String number, DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction){
        getOrderTypeWithKeyAsync(number, query, action, errorAction, null, null);
    }

    public void getOrderTypeWithKeyAsync(String number, DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getOrderTypeWithKeyAsync(number, query, action, errorAction, headers, null);
    }

    public void getOrderTypeWithKeyAsync(String number, DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // Headers and options are passed through as given. null is allowed for both, since the
        // synchronous getter fills in defaults.
        asyncFunction(() -> getOrderTypeWithKey(number, query, headers, options), action, errorAction);
    }

    //
    // EntitySet: Pneus
    //

    public Pneus getPneus(DataQuery query) {
        // Same contract as the three-argument overload: query must be non-null.
        return getPneus(query, null, null);
    }

    public Pneus getPneus(DataQuery query, HttpHeaders headers) {
        return getPneus(query, headers, null);
    }

    public Pneus getPneus(DataQuery query, HttpHeaders headers, RequestOptions options){
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// query must be non-null, as in getOrderType: there is no newIfNull guard, so a null query
		// fails on the fromDefault call. getRequiredEntity expects exactly the one entity the
		// query selects, and the cast narrows it to Pneus.
		return Any_as_com_calvotra_sap_proxys_Pneus.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusSet),
			_headers, _requestOptions).getRequiredEntity());
    }

    public void getPneusAsync(DataQuery query, Action1<Pneus> action, Action1<RuntimeException> errorAction){
        getPneusAsync(query, action, errorAction, null, null);
    }

    public void getPneusAsync(DataQuery query, Action1<Pneus> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusAsync(query, action, errorAction, headers, null);
    }

    public void getPneusAsync(DataQuery query, Action1<Pneus> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // A null query is not rejected up front. It surfaces as an error through errorAction once
        // getPneus runs.
        asyncFunction(() -> getPneus(query, headers, options), action, errorAction);
    }

    //
    // EntitySet: PneusDefinirStatus
    //

    public PneusDefinirStatus getPneusDefinirStatus(DataQuery query) {
        // query must be non-null. Pass null headers to get none.
        return getPneusDefinirStatus(query, null, null);
    }

    public PneusDefinirStatus getPneusDefinirStatus(DataQuery query, HttpHeaders headers) {
        return getPneusDefinirStatus(query, headers, null);
    }

    public PneusDefinirStatus getPneusDefinirStatus(DataQuery query, HttpHeaders headers, RequestOptions options){
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// query must be non-null. Only the set and WithKey variants turn null into an empty query.
		// The entity set comes from fromDefault, so a query built elsewhere only needs to name the
		// key or filters.
		return Any_as_com_calvotra_sap_proxys_PneusDefinirStatus.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusDefinirStatusSet),
			_headers, _requestOptions).getRequiredEntity());
    }

    public void getPneusDefinirStatusAsync(DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction){
        getPneusDefinirStatusAsync(query, action, errorAction, null, null);
    }

    public void getPneusDefinirStatusAsync(DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusDefinirStatusAsync(query, action, errorAction, headers, null);
    }

    public void getPneusDefinirStatusAsync(DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // Same null behaviour as getPneusDefinirStatus: a null query ends up in errorAction.
        asyncFunction(() -> getPneusDefinirStatus(query, headers, options), action, errorAction);
    }

    public List<PneusDefinirStatus> getPneusDefinirStatusSet() {
        // Fetches every PneusDefinirStatus entity with default headers and options.
        return getPneusDefinirStatusSet(null, null, null);
    }

    public List<PneusDefinirStatus> getPneusDefinirStatusSet(DataQuery query) {
        return getPneusDefinirStatusSet(query, null, null);
    }

    public List<PneusDefinirStatus> getPneusDefinirStatusSet(DataQuery query, HttpHeaders headers) {
        return getPneusDefinirStatusSet(query, headers, null);
    }

    public List<PneusDefinirStatus> getPneusDefinirStatusSet(DataQuery query, HttpHeaders headers, RequestOptions options){
        // With no query, every row of pneusDefinirStatusSet is requested. Headers and options get
        // the same null-to-default treatment as in the single-entity getters.
        DataQuery _query = DataQuery.newIfNull(query);
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		return PneusDefinirStatus.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusDefinirStatusSet),
			_headers, _requestOptions).getEntityList());
    }

    public void getPneusDefinirStatusSetAsync(DataQuery query, Action1<List<PneusDefinirStatus>> action, Action1<RuntimeException> errorAction){
        getPneusDefinirStatusSetAsync(query, action, errorAction, null, null);
    }

    public void getPneusDefinirStatusSetAsync(DataQuery query, Action1<List<PneusDefinirStatus>> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusDefinirStatusSetAsync(query, action, errorAction, headers, null);
    }

    public void getPneusDefinirStatusSetAsync(DataQuery query, Action1<List<PneusDefinirStatus>> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // Errors from the request reach errorAction, and action is only called with the list.
        asyncFunction(() -> getPneusDefinirStatusSet(query, headers, options), action, errorAction);
    }

    public PneusDefinirStatus getPneusDefinirStatusWithKey(String number) {
        // Only the key is required; the other arguments default.
        return getPneusDefinirStatusWithKey(number, null, null, null);
    }

    public PneusDefinirStatus getPneusDefinirStatusWithKey(String number, DataQuery query) {
        return getPneusDefinirStatusWithKey(number, query, null, null);
    }

    public PneusDefinirStatus getPneusDefinirStatusWithKey(String number, DataQuery query, HttpHeaders headers) {
        return getPneusDefinirStatusWithKey(number, query, headers, null);
    }

    public PneusDefinirStatus getPneusDefinirStatusWithKey(String number, DataQuery query, HttpHeaders headers, RequestOptions options){
        // newIfNull runs before withKey, so the non-null requirement of getPneusDefinirStatus is
        // always met on this path.
        return getPneusDefinirStatus(DataQuery.newIfNull(query).withKey(PneusDefinirStatus.key(number)), headers, options);
    }

    public void getPneusDefinirStatusWithKeyAsync(String number, DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction){
        getPneusDefinirStatusWithKeyAsync(number, query, action, errorAction, null, null);
    }

    public void getPneusDefinirStatusWithKeyAsync(String number, DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusDefinirStatusWithKeyAsync(number, query, action, errorAction, headers, null);
    }

    public void getPneusDefinirStatusWithKeyAsync(String number, DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // The key, query, headers and options are captured by the lambda. Changing the query
        // object after this call may affect the request.
        asyncFunction(() -> getPneusDefinirStatusWithKey(number, query, headers, options), action, errorAction);
    }

    //
    // EntitySet: PneusEnviar
    //

    public PneusEnviar getPneusEnviar(DataQuery query) {
        // query must be non-null on this path.
        return getPneusEnviar(query, null, null);
    }

    public PneusEnviar getPneusEnviar(DataQuery query, HttpHeaders headers) {
        return getPneusEnviar(query, headers, null);
    }

    public PneusEnviar getPneusEnviar(DataQuery query, HttpHeaders headers, RequestOptions options){
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// query must be non-null, since there is no DataQuery.newIfNull here. The result is cast
		// to PneusEnviar, so the query must select a row of pneusEnviarSet.
		return Any_as_com_calvotra_sap_proxys_PneusEnviar.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusEnviarSet),
			_headers, _requestOptions).getRequiredEntity());
    }

    public void getPneusEnviarAsync(DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction){
        getPneusEnviarAsync(query, action, errorAction, null, null);
    }

    public void getPneusEnviarAsync(DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusEnviarAsync(query, action, errorAction, headers, null);
    }

    public void getPneusEnviarAsync(DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // A null query fails inside getPneusEnviar and is reported through errorAction.
        asyncFunction(() -> getPneusEnviar(query, headers, options), action, errorAction);
    }

    public List<PneusEnviar> getPneusEnviarSet() {
        // Fetches every PneusEnviar entity.
        return getPneusEnviarSet(null, null, null);
    }

    public List<PneusEnviar> getPneusEnviarSet(DataQuery query) {
        return getPneusEnviarSet(query, null, null);
    }

    public List<PneusEnviar> getPneusEnviarSet(DataQuery query, HttpHeaders headers) {
        return getPneusEnviarSet(query, headers, null);
    }

    public List<PneusEnviar> getPneusEnviarSet(DataQuery query, HttpHeaders headers, RequestOptions options){
        // A null query, null headers and null options all fall back to defaults.
        // getPneusEnviarSet(null, null, null) therefore fetches the full set.
        DataQuery _query = DataQuery.newIfNull(query);
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		return PneusEnviar.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusEnviarSet),
			_headers, _requestOptions).getEntityList());
    }

    public void getPneusEnviarSetAsync(DataQuery query, Action1<List<PneusEnviar>> action, Action1<RuntimeException> errorAction){
        getPneusEnviarSetAsync(query, action, errorAction, null, null);
    }

    public void getPneusEnviarSetAsync(DataQuery query, Action1<List<PneusEnviar>> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusEnviarSetAsync(query, action, errorAction, headers, null);
    }

    public void getPneusEnviarSetAsync(DataQuery query, Action1<List<PneusEnviar>> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // A null query is accepted and means the full pneusEnviarSet.
        asyncFunction(() -> getPneusEnviarSet(query, headers, options), action, errorAction);
    }

    public PneusEnviar getPneusEnviarWithKey(String vhcleNo) {
        // vhcleNo alone identifies the entity; the other arguments default.
        return getPneusEnviarWithKey(vhcleNo, null, null, null);
    }

    public PneusEnviar getPneusEnviarWithKey(String vhcleNo, DataQuery query) {
        return getPneusEnviarWithKey(vhcleNo, query, null, null);
    }

    public PneusEnviar getPneusEnviarWithKey(String vhcleNo, DataQuery query, HttpHeaders headers) {
        return getPneusEnviarWithKey(vhcleNo, query, headers, null);
    }

    public PneusEnviar getPneusEnviarWithKey(String vhcleNo, DataQuery query, HttpHeaders headers, RequestOptions options){
        // The vhcleNo value becomes the entity key. Any filters already on the supplied query are
        // kept alongside it.
        return getPneusEnviar(DataQuery.newIfNull(query).withKey(PneusEnviar.key(vhcleNo)), headers, options);
    }

    public void getPneusEnviarWithKeyAsync(String vhcleNo, DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction){
        getPneusEnviarWithKeyAsync(vhcleNo, query, action, errorAction, null, null);
    }

    public void getPneusEnviarWithKeyAsync(String vhcleNo, DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusEnviarWithKeyAsync(vhcleNo, query, action, errorAction, headers, null);
    }

    public void getPneusEnviarWithKeyAsync(String vhcleNo, DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // The key is applied inside getPneusEnviarWithKey when the lambda runs.
        asyncFunction(() -> getPneusEnviarWithKey(vhcleNo, query, headers, options), action, errorAction);
    }

    //
    // EntitySet: PneusEstoque
    //

    public PneusEstoque getPneusEstoque(DataQuery query) {
        // query must be non-null on this path.
        return getPneusEstoque(query, null, null);
    }

    public PneusEstoque getPneusEstoque(DataQuery query, HttpHeaders headers) {
        return getPneusEstoque(query, headers, null);
    }

    public PneusEstoque getPneusEstoque(DataQuery query, HttpHeaders headers, RequestOptions options){
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// query must be non-null, as in the other single-entity getters. A null query throws
		// before any request is made.
		return Any_as_com_calvotra_sap_proxys_PneusEstoque.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusEstoqueSet),
			_headers, _requestOptions).getRequiredEntity());
    }

    public void getPneusEstoqueAsync(DataQuery query, Action1<PneusEstoque> action, Action1<RuntimeException> errorAction){
        getPneusEstoqueAsync(query, action, errorAction, null, null);
    }

    public void getPneusEstoqueAsync(DataQuery query, Action1<PneusEstoque> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusEstoqueAsync(query, action, errorAction, headers, null);
    }

    public void getPneusEstoqueAsync(DataQuery query, Action1<PneusEstoque> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // A null query surfaces through errorAction, as with the other single-entity async
        // getters.
        asyncFunction(() -> getPneusEstoque(query, headers, options), action, errorAction);
    }

    public List<PneusEstoque> getPneusEstoqueSet() {
        // Fetches every PneusEstoque entity.
        return getPneusEstoqueSet(null, null, null);
    }

    public List<PneusEstoque> getPneusEstoqueSet(DataQuery query) {
        return getPneusEstoqueSet(query, null, null);
    }

    public List<PneusEstoque> getPneusEstoqueSet(DataQuery query, HttpHeaders headers) {
        return getPneusEstoqueSet(query, headers, null);
    }

    public List<PneusEstoque> getPneusEstoqueSet(DataQuery query, HttpHeaders headers, RequestOptions options){
        // A null query here means the whole pneusEstoqueSet is read.
        DataQuery _query = DataQuery.newIfNull(query);
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		return PneusEstoque.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusEstoqueSet),
			_headers, _requestOptions).getEntityList());
    }

    public void getPneusEstoqueSetAsync(DataQuery query, Action1<List<PneusEstoque>> action, Action1<RuntimeException> errorAction){
        getPneusEstoqueSetAsync(query, action, errorAction, null, null);
    }

    public void getPneusEstoqueSetAsync(DataQuery query, Action1<List<PneusEstoque>> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusEstoqueSetAsync(query, action, errorAction, headers, null);
    }

    public void getPneusEstoqueSetAsync(DataQuery query, Action1<List<PneusEstoque>> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // A null query is accepted here and reads the whole pneusEstoqueSet.
        asyncFunction(() -> getPneusEstoqueSet(query, headers, options), action, errorAction);
    }

    public PneusEstoque getPneusEstoqueWithKey(String reserve) {
        // reserve alone identifies the entity; the other arguments default.
        return getPneusEstoqueWithKey(reserve, null, null, null);
    }

    public PneusEstoque getPneusEstoqueWithKey(String reserve, DataQuery query) {
        return getPneusEstoqueWithKey(reserve, query, null, null);
    }

    public PneusEstoque getPneusEstoqueWithKey(String reserve, DataQuery query, HttpHeaders headers) {
        return getPneusEstoqueWithKey(reserve, query, headers, null);
    }

    public PneusEstoque getPneusEstoqueWithKey(String reserve, DataQuery query, HttpHeaders headers, RequestOptions options){
        // The reserve value is the entity key. A null query is replaced by a new one before the
        // key is attached.
        return getPneusEstoque(DataQuery.newIfNull(query).withKey(PneusEstoque.key(reserve)), headers, options);
    }

	/**
	 * This is the keyed, asynchronous read of a PneusEstoque entity. Missing headers and options
	 * default to null.
	 */
	public void getPneusEstoqueWithKeyAsync(String id, DataQuery query,
			Action1<PneusEstoque> onSuccess, Action1<RuntimeException> onError) {
		// Nulls are forwarded and normalized inside the blocking keyed getter.
		getPneusEstoqueWithKeyAsync(id, query, onSuccess, onError, null, null);
	}

	public void getPneusEstoqueWithKeyAsync(String id, DataQuery query,
			Action1<PneusEstoque> onSuccess, Action1<RuntimeException> onError, HttpHeaders requestHeaders) {
		getPneusEstoqueWithKeyAsync(id, query, onSuccess, onError, requestHeaders, null);
	}

	public void getPneusEstoqueWithKeyAsync(String id, DataQuery query,
			Action1<PneusEstoque> onSuccess, Action1<RuntimeException> onError, HttpHeaders requestHeaders,
			RequestOptions options) {
		// The lambda only captures the parameters. Null headers and options are normalized inside
		// the blocking getter when it runs.
		asyncFunction(
				() -> getPneusEstoqueWithKey(id, query, requestHeaders, options),
				onSuccess,
				onError);
	}

	/**
	 * Asources the PneusMovimentados entity from the EntitySet pneusmovimentados.
	 *
	 * @param query        the query to be sourced
	 * @return the sourced PneusMovimentados entity
	 * @throws RuntimeException if there is a problem sourcing the PneusMovimentados
	 */
	public PneusMovimentados getPneusMovimentados(DataQuery query) {
		return getPneusMovimentados(query, null, null);
	}

	/**
	 * Asources the PneusMovimentados entity from the EntitySet pneusmovimentados.
	 *
	 * @param query        the query to be sourced
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @return the sourced PneusMovimentados entity
	 * @throws RuntimeException if there is a problem sourcing the PneusMovimentados
	 */
	public PneusMovimentados getPneusMovimentados(DataQuery query, HttpHeaders requestHeaders) {
		return getPneusMovimentados(query, requestHeaders, null);
	}

	/**
	 * Asources the PneusMovimentados entity from the EntitySet pneusmovimentados.
	 *
	 * @param query        the query to be sourced
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 * @return the sourced PneusMovimentados entity
	 * @throws RuntimeException if there is a problem sourcing the PneusMovimentados
	 */
	public PneusMovimentados getPneusMovimentados(
			DataQuery query, HttpHeaders requestHeaders, RequestOptions options) {
		// Unlike the Set variants, query is not defaulted here, so callers must pass a non-null
		// query, usually one with a key from getPneusMovimentadosWithKey.
		requestHeaders = HttpHeaders.emptyIfNull(requestHeaders);
		options = RequestOptions.noneIfNull(options);
	// fromDefault supplies the entity set only when the caller's query names none, so a query
	// built for another set is sent as given.
	QueryResult result = this.executeQuery(
			query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusMovimentadosSet),
			requestHeaders,
			options);
		// getRequiredEntity demands that the result hold an entity, so a query matching nothing
		// ends in a RuntimeException instead of a null return.
		return Any_as_com_calvotra_sap_proxys_PneusMovimentados.cast(result.getRequiredEntity());
	}

	/**
	 * Asynchronously asources the PneusMovimentados entity from the EntitySet
	 * pneusmovimentados.
	 *
	 * @param query        the query to be sourced
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 */
	public void getPneusMovimentadosAsync(
			DataQuery query, 
			Action1<PneusMovimentados> onSuccess,
			Action1<RuntimeException> onError) {
		// Null headers and options are passed on and normalized later by the blocking getter.
		getPneusMovimentadosAsync(query, onSuccess, onError, null, null);
	}

	/**
	 * Asynchronously asources the PneusMovimentados entity from the EntitySet
	 * pneusmovimentados.
	 *
	 * @param query        the query to be sourced
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 */
	public void getPneusMovimentadosAsync(DataQuery query, Action1<PneusMovimentados> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders requestHeaders) {
		getPneusMovimentadosAsync(query, onSuccess, onError, requestHeaders, null);
	}

	/**
	 * Asynchronously asources the PneusMovimentados entity from the EntitySet
	 * pneusmovimentados.
	 *
	 * @param query the query to be sourced
	 * @param onSuccess function to run on a successful source or null
	 * @param onError function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 */
	public void getPneusMovimentadosAsync(DataQuery query, Action1<PneusMovimentados> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders requestHeaders, RequestOptions options) {
		// asyncFunction runs the blocking getter off the calling thread. Any RuntimeException it
		// throws goes to onError, and the result goes to onSuccess.
		asyncFunction(() -> getPneusMovimentados(query, requestHeaders, options), onSuccess, onError);
	}

	/**
	 * Asources the list of PneusMovimentados entitys from the EntitySet
	 * pneusmovimentadosset.
	 *
	 * @return the sourced list of PneusMovimentados entitys
	 * @throws RuntimeException if there is a problem sourcing the list of PneusMovimentados.
	 */
	public List<PneusMovimentados> getPneusMovimentadosSet() {
		// All three arguments are null, so the whole pneusMovimentadosSet is read with empty
		// headers and no options.
		return getPneusMovimentadosSet(null, null, null);
	}

	/**
	 * Asources the list of PneusMovimentados entitys from the EntitySet
	 * pneusmovimentadosset.
	 *
	 * @param query the query to be sourced or null
	 * @return the sourced list of PneusMovimentados entitys
	 * @throws RuntimeException if there is a problem sourcing the list of PneusMovimentados.
	 */
	public List<PneusMovimentados> getPneusMovimentadosSet(DataQuery query) {
		return getPneusMovimentadosSet(query, null, null);
	}

	/**
	 * Asources the list of PneusMovimentados entitys from the EntitySet
	 * pneusmovimentadosset.
	 *
	 * @param query        the query to be sourced or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @return the sourced list of PneusMovimentados entitys
	 * @throws RuntimeException if there is a problem sourcing the list of PneusMovimentados.
	 */
	public List<PneusMovimentados> getPneusMovimentadosSet(DataQuery query, HttpHeaders requestHeaders) {
		return getPneusMovimentadosSet(query, requestHeaders, null);
	}

	/**
	 * Asources the list of PneusMovimentados entitys from the EntitySet
	 * pneusmovimentadosset.
	 *
	 * @param query        the query to be sourced or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 * @return the sourced list of PneusMovimentados entitys
	 * @throws RuntimeException if there is a problem sourcing the list of PneusMovimentados.
	 */
	public List<PneusMovimentados> getPneusMovimentadosSet(
			DataQuery query, HttpHeaders requestHeaders, RequestOptions options) {
		// A null query becomes an empty query here, so the no-argument overload reads the whole
		// set.
		query = DataQuery.newIfNull(query);
		requestHeaders = HttpHeaders.emptyIfNull(requestHeaders);
		options = RequestOptions.noneIfNull(options);
	// The call blocks the current thread until the service answers. Use the Async variant from UI
	// threads.
	QueryResult result = this.executeQuery(
			query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusMovimentadosSet),
			requestHeaders,
			options);
		// A result with no rows gives an empty list, not an error.
		return PneusMovimentados.list(result.getEntityList());
	}

	/**
	 * Asynchronously asources the list of PneusMovimentados entitys from the 
	 * EntitySet pneusmovimentadosset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 */
	public void getPneusMovimentadosSetAsync(
			DataQuery query,
			Action1<List<PneusMovimentados>> onSuccess,
			Action1<RuntimeException> onError) {
		getPneusMovimentadosSetAsync(query, onSuccess, onError, null, null);
	}

	/**
	 * Asynchronously asources the list of PneusMovimentados entitys from the 
	 * EntitySet pneusmovimentadosset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 */
	public void getPneusMovimentadosSetAsync(
			DataQuery query,
			Action1<List<PneusMovimentados>> onSuccess, 
			Action1<RuntimeException> onError,
			HttpHeaders requestHeaders) {
		getPneusMovimentadosSetAsync(query, onSuccess, onError, requestHeaders, null);
	}

	/**
	 * Asynchronously asources the list of PneusMovimentados entitys from the 
	 * EntitySet pneusmovimentadosset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 */
	public void getPneusMovimentadosSetAsync(
			DataQuery query,
			Action1<List<PneusMovimentados>> onSuccess,
			Action1<RuntimeException> onError,
			HttpHeaders requestHeaders,
			RequestOptions options) {
		// Any failure of the list request is delivered to onError instead of being thrown to the
		// caller.
		asyncFunction(() -> getPneusMovimentadosSet(query, requestHeaders, options), onSuccess, onError);
	}

	public PneusMovimentados getPneusMovimentadosWithKey(String id) {
		// Each overload fills the missing arguments with null. The four-argument form normalizes
		// them, so all overloads send the same request.
		return getPneusMovimentadosWithKey(id, null, null, null);
	}

	public PneusMovimentados getPneusMovimentadosWithKey(String id, DataQuery query) {
		return getPneusMovimentadosWithKey(id, query, null, null);
	}

	public PneusMovimentados getPneusMovimentadosWithKey(String id, DataQuery query,
			HttpHeaders requestHeaders) {
		return getPneusMovimentadosWithKey(id, query, requestHeaders, null);
	}

	public PneusMovimentados getPneusMovimentadosWithKey(String id, DataQuery query,
			HttpHeaders requestHeaders, RequestOptions options) {
	// newIfNull runs before withKey, so a null query still yields a keyed request. A caller's
	// query keeps its other options and only gains the key.
	query = DataQuery.newIfNull(query).withKey(PneusMovimentados.key(id));
		// This delegates to the single-entity getter, so a key with no match fails through
		// getRequiredEntity rather than returning null.
		return getPneusMovimentados(query, requestHeaders, options);
	}

	public void getPneusMovimentadosWithKeyAsync(String id, DataQuery query,
			Action1<PneusMovimentados> onSuccess, Action1<RuntimeException> onError) {
		getPneusMovimentadosWithKeyAsync(id, query, onSuccess, onError, null, null);
	}

	public void getPneusMovimentadosWithKeyAsync(String id, DataQuery query,
			Action1<PneusMovimentados> onSuccess, Action1<RuntimeException> onError, HttpHeaders requestHeaders) {
		getPneusMovimentadosWithKeyAsync(id, query, onSuccess, onError, requestHeaders, null);
	}

	public void getPneusMovimentadosWithKeyAsync(String id, DataQuery query,
			Action1<PneusMovimentados> onSuccess, Action1<RuntimeException> onError, HttpHeaders requestHeaders,
			RequestOptions options) {
		asyncFunction(
				() -> getPneusMovimentadosWithKey(id, query, requestHeaders, options),
				onSuccess,
				onError);
	}

	/**
	 * Asources the PneusReceber entity from the EntitySet pneusreceber.
	 *
	 * @param query        the query to be sourced
	 * @return the sourced PneusReceber entity
	 * @throws RuntimeException if there is a problem sourcing the PneusReceber
	 */
	public PneusReceber getPneusReceber(DataQuery query) {
		return getPneusReceber(query, null, null);
	}

	/**
	 * Asources the PneusReceber entity from the EntitySet pneusreceber.
	 *
	 * @param query        the query to be sourced
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @return the sourced PneusReceber entity
	 * @throws RuntimeException if there is a problem sourcing the PneusReceber
	 */
	public PneusReceber getPneusReceber(DataQuery query, HttpHeaders requestHeaders) {
		return getPneusReceber(query, requestHeaders, null);
	}

	/**
	 * Asources the PneusReceber entity from the EntitySet pneusreceber.
	 *
	 * @param query        the query to be sourced
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 * @return the sourced PneusReceber entity
	 * @throws RuntimeException if there is a problem sourcing the PneusReceber
	 */
	public PneusReceber getPneusReceber(
			DataQuery query, HttpHeaders requestHeaders, RequestOptions options) {
		// The same rule applies as for getPneusMovimentados: query must be non-null here, and an
		// empty result throws.
		requestHeaders = HttpHeaders.emptyIfNull(requestHeaders);
		options = RequestOptions.noneIfNull(options);
	QueryResult result = this.executeQuery(
			query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusReceberSet),
			requestHeaders,
			options);
		// The result requires an entity. A missing match surfaces as a RuntimeException.
		return Any_as_com_calvotra_sap_proxys_PneusReceber.cast(result.getRequiredEntity());
	}

	/**
	 * Asynchronously asources the PneusReceber entity from the EntitySet
	 * pneusreceber.
	 *
	 * @param query        the query to be sourced
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 */
	public void getPneusReceberAsync(
			DataQuery query, 
			Action1<PneusReceber> onSuccess,
			Action1<RuntimeException> onError) {
		getPneusReceberAsync(query, onSuccess, onError, null, null);
	}

	/**
	 * Asynchronously asources the PneusReceber entity from the EntitySet
	 * pneusreceber.
	 *
	 * @param query        the query to be sourced
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 */
	public void getPneusReceberAsync(DataQuery query, Action1<PneusReceber> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders requestHeaders) {
		getPneusReceberAsync(query, onSuccess, onError, requestHeaders, null);
	}

	/**
	 * Asynchronously asources the PneusReceber entity from the EntitySet
	 * pneusreceber.
	 *
	 * @param query the query to be sourced
	 * @param onSuccess function to run on a successful source or null
	 * @param onError function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 */
	public void getPneusReceberAsync(DataQuery query, Action1<PneusReceber> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders requestHeaders, RequestOptions options) {
		asyncFunction(() -> getPneusReceber(query, requestHeaders, options), onSuccess, onError);
	}

	/**
	 * Asources the list of PneusReceber entitys from the EntitySet
	 * pneusreceberset.
	 *
	 * @return the sourced list of PneusReceber entitys
	 * @throws RuntimeException if there is a problem sourcing the list of PneusReceber.
	 */
	public List<PneusReceber> getPneusReceberSet() {
		// All three arguments are null, so the whole pneusReceberSet is read.
		return getPneusReceberSet(null, null, null);
	}

	/**
	 * Asources the list of PneusReceber entitys from the EntitySet
	 * pneusreceberset.
	 *
	 * @param query the query to be sourced or null
	 * @return the sourced list of PneusReceber entitys
	 * @throws RuntimeException if there is a problem sourcing the list of PneusReceber.
	 */
	public List<PneusReceber> getPneusReceberSet(DataQuery query) {
		return getPneusReceberSet(query, null, null);
	}

	/**
	 * Asources the list of PneusReceber entitys from the EntitySet
	 * pneusreceberset.
	 *
	 * @param query        the query to be sourced or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @return the sourced list of PneusReceber entitys
	 * @throws RuntimeException if there is a problem sourcing the list of PneusReceber.
	 */
	public List<PneusReceber> getPneusReceberSet(DataQuery query, HttpHeaders requestHeaders) {
		return getPneusReceberSet(query, requestHeaders, null);
	}

	/**
	 * Asources the list of PneusReceber entitys from the EntitySet
	 * pneusreceberset.
	 *
	 * @param query        the query to be sourced or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 * @return the sourced list of PneusReceber entitys
	 * @throws RuntimeException if there is a problem sourcing the list of PneusReceber.
	 */
	public List<PneusReceber> getPneusReceberSet(
			DataQuery query, HttpHeaders requestHeaders, RequestOptions options) {
		// A null query means an unfiltered read of pneusReceberSet.
		query = DataQuery.newIfNull(query);
		requestHeaders = HttpHeaders.emptyIfNull(requestHeaders);
		options = RequestOptions.noneIfNull(options);
	QueryResult result = this.executeQuery(
			query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusReceberSet),
			requestHeaders,
			options);
		return PneusReceber.list(result.getEntityList());
	}

	/**
	 * Asynchronously asources the list of PneusReceber entitys from the 
	 * EntitySet pneusreceberset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 */
	public void getPneusReceberSetAsync(
			DataQuery query,
			Action1<List<PneusReceber>> onSuccess,
			Action1<RuntimeException> onError) {
		getPneusReceberSetAsync(query, onSuccess, onError, null, null);
	}

	/**
	 * Asynchronously asources the list of PneusReceber entitys from the 
	 * EntitySet pneusreceberset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 */
	public void getPneusReceberSetAsync(
			DataQuery query,
			Action1<List<PneusReceber>> onSuccess, 
			Action1<RuntimeException> onError,
			HttpHeaders requestHeaders) {
		getPneusReceberSetAsync(query, onSuccess, onError, requestHeaders, null);
	}

	/**
	 * Asynchronously asources the list of PneusReceber entitys from the 
	 * EntitySet pneusreceberset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 */
	public void getPneusReceberSetAsync(
			DataQuery query,
			Action1<List<PneusReceber>> onSuccess,
			Action1<RuntimeException> onError,
			HttpHeaders requestHeaders,
			RequestOptions options) {
		asyncFunction(() -> getPneusReceberSet(query, requestHeaders, options), onSuccess, onError);
	}

	public PneusReceber getPneusReceberWithKey(String id) {
		return getPneusReceberWithKey(id, null, null, null);
	}

	public PneusReceber getPneusReceberWithKey(String id, DataQuery query) {
		return getPneusReceberWithKey(id, query, null, null);
	}

	public PneusReceber getPneusReceberWithKey(String id, DataQuery query,
			HttpHeaders requestHeaders) {
		return getPneusReceberWithKey(id, query, requestHeaders, null);
	}

	public PneusReceber getPneusReceberWithKey(String id, DataQuery query,
			HttpHeaders requestHeaders, RequestOptions options) {
	// newIfNull comes before withKey, so passing null still gives a keyed query on
	// pneusReceberSet.
	query = DataQuery.newIfNull(query).withKey(PneusReceber.key(id));
		return getPneusReceber(query, requestHeaders, options);
	}

	public void getPneusReceberWithKeyAsync(String id, DataQuery query,
			Action1<PneusReceber> onSuccess, Action1<RuntimeException> onError) {
		getPneusReceberWithKeyAsync(id, query, onSuccess, onError, null, null);
	}

	public void getPneusReceberWithKeyAsync(String id, DataQuery query,
			Action1<PneusReceber> onSuccess, Action1<RuntimeException> onError, HttpHeaders requestHeaders) {
		getPneusReceberWithKeyAsync(id, query, onSuccess, onError, requestHeaders, null);
	}

	public void getPneusReceberWithKeyAsync(String id, DataQuery query,
			Action1<PneusReceber> onSuccess, Action1<RuntimeException> onError, HttpHeaders requestHeaders,
			RequestOptions options) {
		// The keyed lookup runs through asyncFunction, so a missing entity reaches onError, not
		// the caller.
		asyncFunction(
				() -> getPneusReceberWithKey(id, query, requestHeaders, options),
				onSuccess,
				onError);
	}

	/**
	 * Asources the list of Pneus entitys from the EntitySet
	 * pneusset.
	 *
	 * @return the sourced list of Pneus entitys
	 * @throws RuntimeException if there is a problem sourcing the list of Pneus.
	 */
	public List<Pneus> getPneusSet() {
		// All three arguments are null, so the whole pneusSet is read.
		return getPneusSet(null, null, null);
	}

	/**
	 * Asources the list of Pneus entitys from the EntitySet
	 * pneusset.
	 *
	 * @param query the query to be sourced or null
	 * @return the sourced list of Pneus entitys
	 * @throws RuntimeException if there is a problem sourcing the list of Pneus.
	 */
	public List<Pneus> getPneusSet(DataQuery query) {
		return getPneusSet(query, null, null);
	}

	/**
	 * Asources the list of Pneus entitys from the EntitySet
	 * pneusset.
	 *
	 * @param query        the query to be sourced or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @return the sourced list of Pneus entitys
	 * @throws RuntimeException if there is a problem sourcing the list of Pneus.
	 */
	public List<Pneus> getPneusSet(DataQuery query, HttpHeaders requestHeaders) {
		return getPneusSet(query, requestHeaders, null);
	}

	/**
	 * Asources the list of Pneus entitys from the EntitySet
	 * pneusset.
	 *
	 * @param query        the query to be sourced or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 * @return the sourced list of Pneus entitys
	 * @throws RuntimeException if there is a problem sourcing the list of Pneus.
	 */
	public List<Pneus> getPneusSet(
			DataQuery query, HttpHeaders requestHeaders, RequestOptions options) {
		// A null query means an unfiltered read of pneusSet.
		query = DataQuery.newIfNull(query);
		requestHeaders = HttpHeaders.emptyIfNull(requestHeaders);
		options = RequestOptions.noneIfNull(options);
	QueryResult result = this.executeQuery(
			query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusSet),
			requestHeaders,
			options);
		return Pneus.list(result.getEntityList());
	}

	/**
	 * Asynchronously asources the list of Pneus entitys from the 
	 * EntitySet pneusset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 */
	public void getPneusSetAsync(
			DataQuery query,
			Action1<List<Pneus>> onSuccess,
			Action1<RuntimeException> onError) {
		getPneusSetAsync(query, onSuccess, onError, null, null);
	}

	/**
	 * Asynchronously asources the list of Pneus entitys from the 
	 * EntitySet pneusset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 */
	public void getPneusSetAsync(
			DataQuery query,
			Action1<List<Pneus>> onSuccess, 
			Action1<RuntimeException> onError,
			HttpHeaders requestHeaders) {
		getPneusSetAsync(query, onSuccess, onError, requestHeaders, null);
	}

	/**
	 * Asynchronously asources the list of Pneus entitys from the 
	 * EntitySet pneusset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 */
	public void getPneusSetAsync(
			DataQuery query,
			Action1<List<Pneus>> onSuccess,
			Action1<RuntimeException> onError,
			HttpHeaders requestHeaders,
			RequestOptions options) {
		asyncFunction(() -> getPneusSet(query, requestHeaders, options), onSuccess, onError);
	}

	public Pneus getPneusWithKey(String id) {
		return getPneusWithKey(id, null, null, null);
	}

	public Pneus getPneusWithKey(String id, DataQuery query) {
		return getPneusWithKey(id, query, null, null);
	}

	public Pneus getPneusWithKey(String id, DataQuery query,
			HttpHeaders requestHeaders) {
		return getPneusWithKey(id, query, requestHeaders, null);
	}

	public Pneus getPneusWithKey(String id, DataQuery query,
			HttpHeaders requestHeaders, RequestOptions options) {
	// The key is applied before delegating to getPneus, which receives the query with the key
	// already set.
	query = DataQuery.newIfNull(query).withKey(Pneus.key(id));
		return getPneus(query, requestHeaders, options);
	}

	public void getPneusWithKeyAsync(String id, DataQuery query,
			Action1<Pneus> onSuccess, Action1<RuntimeException> onError) {
		getPneusWithKeyAsync(id, query, onSuccess, onError, null, null);
	}

	public void getPneusWithKeyAsync(String id, DataQuery query,
			Action1<Pneus> onSuccess, Action1<RuntimeException> onError, HttpHeaders requestHeaders) {
		getPneusWithKeyAsync(id, query, onSuccess, onError, requestHeaders, null);
	}

	public void getPneusWithKeyAsync(String id, DataQuery query,
			Action1<Pneus> onSuccess, Action1<RuntimeException> onError, HttpHeaders requestHeaders,
			RequestOptions options) {
		asyncFunction(
				() -> getPneusWithKey(id, query, requestHeaders, options),
				onSuccess,
				onError);
	}

	/**
	 * Asources the ProjecaoDinamica entity from the EntitySet projecaodinamica.
	 *
	 * @param query        the query to be sourced
	 * @return the sourced ProjecaoDinamica entity
	 * @throws RuntimeException if there is a problem sourcing the ProjecaoDinamica
	 */
	public ProjecaoDinamica getProjecaoDinamica(DataQuery query) {
		return getProjecaoDinamica(query, null, null);
	}

	/**
	 * Asources the ProjecaoDinamica entity from the EntitySet projecaodinamica.
	 *
	 * @param query        the query to be sourced
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @return the sourced ProjecaoDinamica entity
	 * @throws RuntimeException if there is a problem sourcing the ProjecaoDinamica
	 */
	public ProjecaoDinamica getProjecaoDinamica(DataQuery query, HttpHeaders requestHeaders) {
		return getProjecaoDinamica(query, requestHeaders, null);
	}

	/**
	 * Asources the ProjecaoDinamica entity from the EntitySet projecaodinamica.
	 *
	 * @param query        the query to be sourced
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 * @return the sourced ProjecaoDinamica entity
	 * @throws RuntimeException if there is a problem sourcing the ProjecaoDinamica
	 */
	public ProjecaoDinamica getProjecaoDinamica(
			DataQuery query, HttpHeaders requestHeaders, RequestOptions options) {
		// Query must be non-null here. Only the Set variant defaults it.
		requestHeaders = HttpHeaders.emptyIfNull(requestHeaders);
		options = RequestOptions.noneIfNull(options);
	QueryResult result = this.executeQuery(
			query.fromDefault(PneusCalvotraMetadata.EntitySets.projecaoDinamicaSet),
			requestHeaders,
			options);
		// A query that matches nothing throws instead of returning null.
		return Any_as_com_calvotra_sap_proxys_ProjecaoDinamica.cast(result.getRequiredEntity());
	}

	/**
	 * Asynchronously asources the ProjecaoDinamica entity from the EntitySet
	 * projecaodinamica.
	 *
	 * @param query        the query to be sourced
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 */
	public void getProjecaoDinamicaAsync(
			DataQuery query, 
			Action1<ProjecaoDinamica> onSuccess,
			Action1<RuntimeException> onError) {
		getProjecaoDinamicaAsync(query, onSuccess, onError, null, null);
	}

	/**
	 * Asynchronously asources the ProjecaoDinamica entity from the EntitySet
	 * projecaodinamica.
	 *
	 * @param query        the query to be sourced
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 */
	public void getProjecaoDinamicaAsync(DataQuery query, Action1<ProjecaoDinamica> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders requestHeaders) {
		getProjecaoDinamicaAsync(query, onSuccess, onError, requestHeaders, null);
	}

	/**
	 * Asynchronously asources the ProjecaoDinamica entity from the EntitySet
	 * projecaodinamica.
	 *
	 * @param query the query to be sourced
	 * @param onSuccess function to run on a successful source or null
	 * @param onError function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 */
	public void getProjecaoDinamicaAsync(DataQuery query, Action1<ProjecaoDinamica> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders requestHeaders, RequestOptions options) {
		asyncFunction(() -> getProjecaoDinamica(query, requestHeaders, options), onSuccess, onError);
	}

	/**
	 * Asources the list of ProjecaoDinamica entitys from the EntitySet
	 * projecaodinamicaset.
	 *
	 * @return the sourced list of ProjecaoDinamica entitys
	 * @throws RuntimeException if there is a problem sourcing the list of ProjecaoDinamica.
	 */
	public List<ProjecaoDinamica> getProjecaoDinamicaSet() {
		// All three arguments are null, so the whole projecaoDinamicaSet is read.
		return getProjecaoDinamicaSet(null, null, null);
	}

	/**
	 * Asources the list of ProjecaoDinamica entitys from the EntitySet
	 * projecaodinamicaset.
	 *
	 * @param query the query to be sourced or null
	 * @return the sourced list of ProjecaoDinamica entitys
	 * @throws RuntimeException if there is a problem sourcing the list of ProjecaoDinamica.
	 */
	public List<ProjecaoDinamica> getProjecaoDinamicaSet(DataQuery query) {
		return getProjecaoDinamicaSet(query, null, null);
	}

	/**
	 * Asources the list of ProjecaoDinamica entitys from the EntitySet
	 * projecaodinamicaset.
	 *
	 * @param query        the query to be sourced or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @return the sourced list of ProjecaoDinamica entitys
	 * @throws RuntimeException if there is a problem sourcing the list of ProjecaoDinamica.
	 */
	public List<ProjecaoDinamica> getProjecaoDinamicaSet(DataQuery query, HttpHeaders requestHeaders) {
		return getProjecaoDinamicaSet(query, requestHeaders, null);
	}

	/**
	 * Asources the list of ProjecaoDinamica entitys from the EntitySet
	 * projecaodinamicaset.
	 *
	 * @param query        the query to be sourced or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 * @return the sourced list of ProjecaoDinamica entitys
	 * @throws RuntimeException if there is a problem sourcing the list of ProjecaoDinamica.
	 */
	public List<ProjecaoDinamica> getProjecaoDinamicaSet(
			DataQuery query, HttpHeaders requestHeaders, RequestOptions options) {
		// A null query means an unfiltered read of projecaoDinamicaSet.
		query = DataQuery.newIfNull(query);
		requestHeaders = HttpHeaders.emptyIfNull(requestHeaders);
		options = RequestOptions.noneIfNull(options);
	QueryResult result = this.executeQuery(
			query.fromDefault(PneusCalvotraMetadata.EntitySets.projecaoDinamicaSet),
			requestHeaders,
			options);
		return ProjecaoDinamica.list(result.getEntityList());
	}

	/**
	 * Asynchronously asources the list of ProjecaoDinamica entitys from the 
	 * EntitySet projecaodinamicaset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 */
	public void getProjecaoDinamicaSetAsync(
			DataQuery query,
			Action1<List<ProjecaoDinamica>> onSuccess,
			Action1<RuntimeException> onError) {
		getProjecaoDinamicaSetAsync(query, onSuccess, onError, null, null);
	}

	/**
	 * Asynchronously asources the list of ProjecaoDinamica entitys from the 
	 * EntitySet projecaodinamicaset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 */
	public void getProjecaoDinamicaSetAsync(
			DataQuery query,
			Action1<List<ProjecaoDinamica>> onSuccess, 
			Action1<RuntimeException> onError,
			HttpHeaders requestHeaders) {
		getProjecaoDinamicaSetAsync(query, onSuccess, onError, requestHeaders, null);
	}

	/**
	 * Asynchronously asources the list of ProjecaoDinamica entitys from the 
	 * EntitySet projecaodinamicaset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 */
	public void getProjecaoDinamicaSetAsync(
			DataQuery query,
			Action1<List<ProjecaoDinamica>> onSuccess,
			Action1<RuntimeException> onError,
			HttpHeaders requestHeaders,
			RequestOptions options) {
		asyncFunction(() -> getProjecaoDinamicaSet(query, requestHeaders, options), onSuccess, onError);
	}

	/**
	 * The key has two parts. Both are needed to address one ProjecaoDinamica.
	 */
	public ProjecaoDinamica getProjecaoDinamicaWithKey(String codigo, String tipoRegistro) {
		return getProjecaoDinamicaWithKey(codigo, tipoRegistro, null, null, null);
	}

	public ProjecaoDinamica getProjecaoDinamicaWithKey(String codigo, String tipoRegistro, DataQuery query) {
		return getProjecaoDinamicaWithKey(codigo, tipoRegistro, query, null, null);
	}

	public ProjecaoDinamica getProjecaoDinamicaWithKey(String codigo, String tipoRegistro, DataQuery query,
			HttpHeaders requestHeaders) {
		return getProjecaoDinamicaWithKey(codigo, tipoRegistro, query, requestHeaders, null);
	}

	public ProjecaoDinamica getProjecaoDinamicaWithKey(String codigo, String tipoRegistro, DataQuery query,
			HttpHeaders requestHeaders, RequestOptions options) {
	// The composite key is built in the order codigo then tipoRegistro. Swapping the arguments
	// addresses a different entity without any compile error, because both are String.
	query = DataQuery.newIfNull(query).withKey(ProjecaoDinamica.key(codigo, tipoRegistro));
		return getProjecaoDinamica(query, requestHeaders, options);
	}

	public void getProjecaoDinamicaWithKeyAsync(String codigo, String tipoRegistro, DataQuery query,
			Action1<ProjecaoDinamica> onSuccess, Action1<RuntimeException> onError) {
		getProjecaoDinamicaWithKeyAsync(codigo, tipoRegistro, query, onSuccess, onError, null, null);
	}

	public void getProjecaoDinamicaWithKeyAsync(String codigo, String tipoRegistro, DataQuery query,
			Action1<ProjecaoDinamica> onSuccess, Action1<RuntimeException> onError, HttpHeaders requestHeaders) {
		getProjecaoDinamicaWithKeyAsync(codigo, tipoRegistro, query, onSuccess, onError, requestHeaders, null);
	}

	public void getProjecaoDinamicaWithKeyAsync(String codigo, String tipoRegistro, DataQuery query,
			Action1<ProjecaoDinamica> onSuccess, Action1<RuntimeException> onError, HttpHeaders requestHeaders,
			RequestOptions options) {
		// Both key parts are captured by the lambda and combined only when the task runs.
		asyncFunction(
				() -> getProjecaoDinamicaWithKey(codigo, tipoRegistro, query, requestHeaders, options),
				onSuccess,
				onError);
	}

	/**
	 * Asources the Reforma entity from the EntitySet reforma.
	 *
	 * @param query        the query to be sourced
	 * @return the sourced Reforma entity
	 * @throws RuntimeException if there is a problem sourcing the Reforma
	 */
	public Reforma getReforma(DataQuery query) {
		return getReforma(query, null, null);
	}

	/**
	 * Asources the Reforma entity from the EntitySet reforma.
	 *
	 * @param query        the query to be sourced
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @return the sourced Reforma entity
	 * @throws RuntimeException if there is a problem sourcing the Reforma
	 */
	public Reforma getReforma(DataQuery query, HttpHeaders requestHeaders) {
		return getReforma(query, requestHeaders, null);
	}

	/**
	 * Asources the Reforma entity from the EntitySet reforma.
	 *
	 * @param query        the query to be sourced
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 * @return the sourced Reforma entity
	 * @throws RuntimeException if there is a problem sourcing the Reforma
	 */
	public Reforma getReforma(
			DataQuery query, HttpHeaders requestHeaders, RequestOptions options) {
		// Query must be non-null here, and the result must contain an entity or a RuntimeException
		// is thrown.
		requestHeaders = HttpHeaders.emptyIfNull(requestHeaders);
		options = RequestOptions.noneIfNull(options);
	QueryResult result = this.executeQuery(
			query.fromDefault(PneusCalvotraMetadata.EntitySets.reformaSet),
			requestHeaders,
			options);
		return Any_as_com_calvotra_sap_proxys_Reforma.cast(result.getRequiredEntity());
	}

	/**
	 * Asynchronously asources the Reforma entity from the EntitySet
	 * reforma.
	 *
	 * @param query        the query to be sourced
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 */
	public void getReformaAsync(
			DataQuery query, 
			Action1<Reforma> onSuccess,
			Action1<RuntimeException> onError) {
		getReformaAsync(query, onSuccess, onError, null, null);
	}

	/**
	 * Asynchronously asources the Reforma entity from the EntitySet
	 * reforma.
	 *
	 * @param query        the query to be sourced
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 */
	public void getReformaAsync(DataQuery query, Action1<Reforma> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders requestHeaders) {
		getReformaAsync(query, onSuccess, onError, requestHeaders, null);
	}

	/**
	 * Asynchronously asources the Reforma entity from the EntitySet
	 * reforma.
	 *
	 * @param query the query to be sourced
	 * @param onSuccess function to run on a successful source or null
	 * @param onError function to run if the source fails or null
	 * @param requestHeaders    the headers to be sent with the source request
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 */
	public void getReformaAsync(DataQuery query, Action1<Reforma> onSuccess,
			Action1<RuntimeException> onError, HttpHeaders requestHeaders, RequestOptions options) {
		asyncFunction(() -> getReforma(query, requestHeaders, options), onSuccess, onError);
	}

	/**
	 * Asources the list of Reforma entitys from the EntitySet
	 * reformaset.
	 *
	 * @return the sourced list of Reforma entitys
	 * @throws RuntimeException if there is a problem sourcing the list of Reforma.
	 */
	public List<Reforma> getReformaSet() {
		// All three arguments are null, so the whole reformaSet is read.
		return getReformaSet(null, null, null);
	}

	/**
	 * Asources the list of Reforma entitys from the EntitySet
	 * reformaset.
	 *
	 * @param query the query to be sourced or null
	 * @return the sourced list of Reforma entitys
	 * @throws RuntimeException if there is a problem sourcing the list of Reforma.
	 */
	public List<Reforma> getReformaSet(DataQuery query) {
		return getReformaSet(query, null, null);
	}

	/**
	 * Asources the list of Reforma entitys from the EntitySet
	 * reformaset.
	 *
	 * @param query        the query to be sourced or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @return the sourced list of Reforma entitys
	 * @throws RuntimeException if there is a problem sourcing the list of Reforma.
	 */
	public List<Reforma> getReformaSet(DataQuery query, HttpHeaders requestHeaders) {
		return getReformaSet(query, requestHeaders, null);
	}

	/**
	 * Asources the list of Reforma entitys from the EntitySet
	 * reformaset.
	 *
	 * @param query        the query to be sourced or null
	 * @param requestHeaders    the headers to be sent with the source request or
	 *                          null
	 * @param options a RequestOptions to perform the operation, for example HTTP
	 *                overrides or null
	 * @return the sourced list of Reforma entitys
	 * @throws RuntimeException if there is a problem sourcing the list of Reforma.
	 */
	public List<Reforma> getReformaSet(
			DataQuery query, HttpHeaders requestHeaders, RequestOptions options) {
		// A null query means an unfiltered read of reformaSet.
		query = DataQuery.newIfNull(query);
		requestHeaders = HttpHeaders.emptyIfNull(requestHeaders);
		options = RequestOptions.noneIfNull(options);
	QueryResult result = this.executeQuery(
			query.fromDefault(PneusCalvotraMetadata.EntitySets.reformaSet),
			requestHeaders,
			options);
		return Reforma.list(result.getEntityList());
	}

	/**
	 * Asynchronously asources the list of Reforma entitys from the 
	 * EntitySet reformaset.
	 *
	 * @param query        the query to be sourced or null
	 * @param onSuccess    the function to run on a successful source or null
	 * @param onError      the function to run if the source fails or null
	 */
	public void getReformaSetAsync(
			DataQuery query,
			Action1<List<Reforma>> onSuccess,
			Action1<RuntimeException> onError) {
		// Null headers and options are passed through and normalized inside getReformaSet.
		getReformaSetAsync(query, onSuccess, onError, null, null);
	}

    /**
     * No-options overload; there is no shorter form without headers.
     */
    public void getReformaSetAsync(DataQuery query, Action1<List<Reforma>> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		// Passes null options, which the full chain replaces with the default request options.
		getReformaSetAsync(query, success, failure, headers, null);
	}

	public void getReformaSetAsync(DataQuery query, Action1<List<Reforma>> success, Action1<RuntimeException> failure,
			HttpHeaders headers, RequestOptions options) {
		// Runs the blocking getter through asyncFunction; its result goes to success and any
		// RuntimeException it throws goes to failure.
		asyncFunction(() -> getReformaSet(query, headers, options), success, failure);
	}

	public Reforma getReformaWithKey(String idReforma) {
		return getReformaWithKey(idReforma, null, null, null);
	}

	public Reforma getReformaWithKey(String idReforma, DataQuery query) {
		return getReformaWithKey(idReforma, query, null, null);
	}

	public Reforma getReformaWithKey(String idReforma, DataQuery query, HttpHeaders headers) {
		return getReformaWithKey(idReforma, query, headers, null);
	}

	public Reforma getReformaWithKey(String idReforma, DataQuery query, HttpHeaders headers, RequestOptions options) {
		// The key is added on top of the caller's query, so any select or expand options in it are
		// kept; a null query starts from an empty one.
		final DataQuery newQuery = DataQuery.newIfNull(query).withKey(Reforma.key(idReforma));
		return getReforma(newQuery, headers, options);
	}

	public void getReformaWithKeyAsync(String idReforma, DataQuery query, Action1<Reforma> success,
			Action1<RuntimeException> failure) {
		getReformaWithKeyAsync(idReforma, query, success, failure, null, null);
	}

	public void getReformaWithKeyAsync(String idReforma, DataQuery query, Action1<Reforma> success,
			Action1<RuntimeException> failure, HttpHeaders headers) {
		getReformaWithKeyAsync(idReforma, query, success, failure, headers, null);
	}

	public void getReformaWithKeyAsync(String idReforma, DataQuery query, Action1<Reforma> success,
			Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// The lambda captures the arguments as given, so a null query is resolved inside
		// getReformaWithKey when the work runs.
		asyncFunction(() -> getReformaWithKey(idReforma, query, headers, options), success,
				failure);
	}

	public RegrasCentroManutencao getRegrasCentroManutencao(DataQuery query) {
		return getRegrasCentroManutencao(query, null, null);
	}

	public RegrasCentroManutencao getRegrasCentroManutencao(DataQuery query, HttpHeaders headers) {
		return getRegrasCentroManutencao(query, headers, null);
	}

	public RegrasCentroManutencao getRegrasCentroManutencao(DataQuery query, HttpHeaders headers,
			RequestOptions options) {
		// Null headers and options are swapped for empty defaults, so every shorter overload can
		// pass null safely for these two.
		final HttpHeaders finalHeaders = HttpHeaders.emptyIfNull(headers);
		final RequestOptions finalOptions = RequestOptions.noneIfNull(options);
		// Unlike the Set getters, this does not wrap query with DataQuery.newIfNull, so a null
		// query throws here; the shorter overloads pass it through unchanged, so callers must
		// supply a query.
		final DataQuery newQuery = query.fromDefault(PneusCalvotraMetadata.EntitySets.regrasCentroManutencaoSet);
		// getRequiredEntity expects exactly one entity in the result, so a query that matches none
		// or several fails rather than returning null.
		return Any_as_com_calvotra_sap_proxys_RegrasCentroManutencao
				.cast(executeQuery(newQuery, finalHeaders, finalOptions).getRequiredEntity());
	}

	public void getRegrasCentroManutencaoAsync(DataQuery query, Action1<RegrasCentroManutencao> success,
			Action1<RuntimeException> failure) {
		getRegrasCentroManutencaoAsync(query, success, failure, null, null);
	}

	public void getRegrasCentroManutencaoAsync(DataQuery query, Action1<RegrasCentroManutencao> success,
			Action1<RuntimeException> failure, HttpHeaders headers) {
		getRegrasCentroManutencaoAsync(query, success, failure, headers, null);
	}

	public void getRegrasCentroManutencaoAsync(DataQuery query, Action1<RegrasCentroManutencao> success,
			Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// A null query passed here reaches getRegrasCentroManutencao unchanged and ends up in
		// failure, not thrown to the caller.
		asyncFunction(() -> getRegrasCentroManutencao(query, headers, options), success,
				failure);
	}

	public List<RegrasCentroManutencao> getRegrasCentroManutencaoSet() {
		return getRegrasCentroManutencaoSet(null, null, null);
	}

	public List<RegrasCentroManutencao> getRegrasCentroManutencaoSet(DataQuery query) {
		return getRegrasCentroManutencaoSet(query, null, null);
	}

	public List<RegrasCentroManutencao> getRegrasCentroManutencaoSet(DataQuery query, HttpHeaders headers) {
		return getRegrasCentroManutencaoSet(query, headers, null);
	}

	public List<RegrasCentroManutencao> getRegrasCentroManutencaoSet(DataQuery query, HttpHeaders headers,
			RequestOptions options) {
		// A null query becomes an empty one, so the no-argument overload reads the whole set.
		final DataQuery finalQuery = DataQuery.newIfNull(query);
		final HttpHeaders finalHeaders = HttpHeaders.emptyIfNull(headers);
		final RequestOptions finalOptions = RequestOptions.noneIfNull(options);
		// fromDefault targets the regrasCentroManutencaoSet entity set, so the caller's query does
		// not need to name it.
		final DataQuery newQuery = finalQuery.fromDefault(PneusCalvotraMetadata.EntitySets.regrasCentroManutencaoSet);
		// An empty result gives an empty list, not null.
		return RegrasCentroManutencao.list(executeQuery(newQuery, finalHeaders, finalOptions).getEntityList());
	}

	public void getRegrasCentroManutencaoSetAsync(DataQuery query, Action1<List<RegrasCentroManutencao>> success,
			Action1<RuntimeException> failure) {
		getRegrasCentroManutencaoSetAsync(query, success, failure, null, null);
	}

	public void getRegrasCentroManutencaoSetAsync(DataQuery query, Action1<List<RegrasCentroManutencao>> success,
			Action1<RuntimeException> failure, HttpHeaders headers) {
		getRegrasCentroManutencaoSetAsync(query, success, failure, headers, null);
	}

	public void getRegrasCentroManutencaoSetAsync(DataQuery query, Action1<List<RegrasCentroManutencao>> success,
			Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// A null query is allowed here because the Set getter turns it into an empty query.
		asyncFunction(() -> getRegrasCentroManutencaoSet(query, headers, options),
				success, failure);
	}

	public RegrasCentroManutencao getRegrasCentroManutencaoWithKey(String cod_Regra, String cod_Grupo) {
		return getRegrasCentroManutencaoWithKey(cod_Regra, cod_Grupo, null, null, null);
	}

	public RegrasCentroManutencao getRegrasCentroManutencaoWithKey(String cod_Regra, String cod_Grupo,
			DataQuery query) {
		return getRegrasCentroManutencaoWithKey(cod_Regra, cod_Grupo, query, null, null);
	}

	public RegrasCentroManutencao getRegrasCentroManutencaoWithKey(String cod_Regra, String cod_Grupo,
			DataQuery query, HttpHeaders headers) {
		return getRegrasCentroManutencaoWithKey(cod_Regra, cod_Grupo, query, headers, null);
	}

	public RegrasCentroManutencao getRegrasCentroManutencaoWithKey(String cod_Regra, String cod_Grupo, DataQuery query,
			HttpHeaders headers, RequestOptions options) {
		// Both key parts go into one composite key, in the order cod_Regra then cod_Grupo;
		// swapping them looks up a different entity.
		final DataQuery newQuery = DataQuery.newIfNull(query)
				.withKey(RegrasCentroManutencao.key(cod_Regra, cod_Grupo));
		return getRegrasCentroManutencao(newQuery, headers, options);
	}

	public void getRegrasCentroManutencaoWithKeyAsync(String cod_Regra, String cod_Grupo, DataQuery query,
			Action1<RegrasCentroManutencao> success, Action1<RuntimeException> failure) {
		getRegrasCentroManutencaoWithKeyAsync(cod_Regra, cod_Grupo, query, success, failure, null, null);
	}

	public void getRegrasCentroManutencaoWithKeyAsync(String cod_Regra, String cod_Grupo, DataQuery query,
			Action1<RegrasCentroManutencao> success, Action1<RuntimeException> failure, HttpHeaders headers) {
		getRegrasCentroManutencaoWithKeyAsync(cod_Regra, cod_Grupo, query, success, failure, headers, null);
	}

	public void getRegrasCentroManutencaoWithKeyAsync(String cod_Regra, String cod_Grupo, DataQuery query,
			Action1<RegrasCentroManutencao> success, Action1<RuntimeException> failure, HttpHeaders headers,
			RequestOptions options) {
		// Both key parts are captured and forwarded in the same order as the synchronous keyed
		// getter.
		asyncFunction(
				() -> getRegrasCentroManutencaoWithKey(cod_Regra, cod_Grupo, query, headers, options),
				success, failure);
	}

	public Return getReturn(DataQuery query) {
		return getReturn(query, null, null);
	}

	public Return getReturn(DataQuery query, HttpHeaders headers) {
		return getReturn(query, headers, null);
	}

	public Return getReturn(DataQuery query, HttpHeaders headers, RequestOptions options) {
		final HttpHeaders finalHeaders = HttpHeaders.emptyIfNull(headers);
		final RequestOptions finalOptions = RequestOptions.noneIfNull(options);
		// Unlike getReturnSet, this does not wrap query with DataQuery.newIfNull, so a null query
		// throws here; pass a query, typically one built by getReturnWithKey.
		final DataQuery newQuery = query.fromDefault(PneusCalvotraMetadata.EntitySets.returnSet);
		// The single-entity result must be present; an empty result raises an error instead of
		// yielding a null Return.
		return Any_as_com_calvotra_sap_proxys_Return
				.cast(executeQuery(newQuery, finalHeaders, finalOptions).getRequiredEntity());
	}

	public void getReturnAsync(DataQuery query, Action1<Return> success, Action1<RuntimeException> failure) {
		getReturnAsync(query, success, failure, null, null);
	}

	public void getReturnAsync(DataQuery query, Action1<Return> success, Action1<RuntimeException> failure,
			HttpHeaders headers) {
		getReturnAsync(query, success, failure, headers, null);
	}

	public void getReturnAsync(DataQuery query, Action1<Return> success, Action1<RuntimeException> failure,
			HttpHeaders headers, RequestOptions options) {
		// A null query passed here reaches getReturn unchanged and ends up in failure, not thrown
		// to the caller.
		asyncFunction(() -> getReturn(query, headers, options), success, failure);
	}

	public List<Return> getReturnSet() {
		return getReturnSet(null, null, null);
	}

	public List<Return> getReturnSet(DataQuery query) {
		return getReturnSet(query, null, null);
	}

	public List<Return> getReturnSet(DataQuery query, HttpHeaders headers) {
		return getReturnSet(query, headers, null);
	}

	public List<Return> getReturnSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		final DataQuery finalQuery = DataQuery.newIfNull(query);
		final HttpHeaders finalHeaders = HttpHeaders.emptyIfNull(headers);
		final RequestOptions finalOptions = RequestOptions.noneIfNull(options);
		// An empty result gives an empty list, not null.
		final DataQuery newQuery = finalQuery.fromDefault(PneusCalvotraMetadata.EntitySets.returnSet);
		return Return.list(executeQuery(newQuery, finalHeaders, finalOptions).getEntityList());
	}

	public void getReturnSetAsync(DataQuery query, Action1<List<Return>> success, Action1<RuntimeException> failure) {
		getReturnSetAsync(query, success, failure, null, null);
	}

	public void getReturnSetAsync(DataQuery query, Action1<List<Return>> success, Action1<RuntimeException> failure,
			HttpHeaders headers) {
		getReturnSetAsync(query, success, failure, headers, null);
	}

	public void getReturnSetAsync(DataQuery query, Action1<List<Return>> success, Action1<RuntimeException> failure,
			HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> getReturnSet(query, headers, options), success, failure);
	}

	public Return getReturnWithKey(String id) {
		return getReturnWithKey(id, null, null, null);
	}

	public Return getReturnWithKey(String id, DataQuery query) {
		return getReturnWithKey(id, query, null, null);
	}

	public Return getReturnWithKey(String id, DataQuery query, HttpHeaders headers) {
		return getReturnWithKey(id, query, headers, null);
	}

	public Return getReturnWithKey(String id, DataQuery query, HttpHeaders headers, RequestOptions options) {
		// getReturn then fetches the single matching Return and throws if the key matches nothing.
		final DataQuery newQuery = DataQuery.newIfNull(query).withKey(Return.key(id));
		return getReturn(newQuery, headers, options);
	}

	public void getReturnWithKeyAsync(String id, DataQuery query, Action1<Return> success,
			Action1<RuntimeException> failure) {
		getReturnWithKeyAsync(id, query, success, failure, null, null);
	}

	public void getReturnWithKeyAsync(String id, DataQuery query, Action1<Return> success,
			Action1<RuntimeException> failure, HttpHeaders headers) {
		getReturnWithKeyAsync(id, query, success, failure, headers, null);
	}

	public void getReturnWithKeyAsync(String id, DataQuery query, Action1<Return> success,
			Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> getReturnWithKey(id, query, headers, options), success,
				failure);
	}

	public StatusAvaliacao getStatusAvaliacao(DataQuery query) {
		return getStatusAvaliacao(query, null, null);
	}

	public StatusAvaliacao getStatusAvaliacao(DataQuery query, HttpHeaders headers) {
		return getStatusAvaliacao(query, headers, null);
	}

	public StatusAvaliacao getStatusAvaliacao(DataQuery query, HttpHeaders headers, RequestOptions options) {
		final HttpHeaders finalHeaders = HttpHeaders.emptyIfNull(headers);
		final RequestOptions finalOptions = RequestOptions.noneIfNull(options);
		// Unlike getStatusAvaliacaoSet, this does not wrap query with DataQuery.newIfNull, so a
		// null query throws here; the keyed getter always supplies a non-null one.
		final DataQuery newQuery = query.fromDefault(PneusCalvotraMetadata.EntitySets.statusAvaliacaoSet);
		// As with the other single getters, a missing entity surfaces as an exception, not as
		// null.
		return Any_as_com_calvotra_sap_proxys_StatusAvaliacao
				.cast(executeQuery(newQuery, finalHeaders, finalOptions).getRequiredEntity());
	}

	public void getStatusAvaliacaoAsync(DataQuery query, Action1<StatusAvaliacao> success,
			Action1<RuntimeException> failure) {
		getStatusAvaliacaoAsync(query, success, failure, null, null);
	}

	public void getStatusAvaliacaoAsync(DataQuery query, Action1<StatusAvaliacao> success,
			Action1<RuntimeException> failure, HttpHeaders headers) {
		getStatusAvaliacaoAsync(query, success, failure, headers, null);
	}

	public void getStatusAvaliacaoAsync(DataQuery query, Action1<StatusAvaliacao> success,
			Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		// A null query passed here ends up in failure through asyncFunction, not thrown to the
		// caller.
		asyncFunction(() -> getStatusAvaliacao(query, headers, options), success, failure);
	}

	public List<StatusAvaliacao> getStatusAvaliacaoSet() {
		return getStatusAvaliacaoSet(null, null, null);
	}

	public List<StatusAvaliacao> getStatusAvaliacaoSet(DataQuery query) {
		return getStatusAvaliacaoSet(query, null, null);
	}

	public List<StatusAvaliacao> getStatusAvaliacaoSet(DataQuery query, HttpHeaders headers) {
		return getStatusAvaliacaoSet(query, headers, null);
	}

	public List<StatusAvaliacao> getStatusAvaliacaoSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		final DataQuery finalQuery = DataQuery.newIfNull(query);
		final HttpHeaders finalHeaders = HttpHeaders.emptyIfNull(headers);
		final RequestOptions finalOptions = RequestOptions.noneIfNull(options);
		// fromDefault targets statusAvaliacaoSet, so callers only add filters, ordering or paging.
		final DataQuery newQuery = finalQuery.fromDefault(PneusCalvotraMetadata.EntitySets.statusAvaliacaoSet);
		return StatusAvaliacao.list(executeQuery(newQuery, finalHeaders, finalOptions).getEntityList());
	}

	public void getStatusAvaliacaoSetAsync(DataQuery query, Action1<List<StatusAvaliacao>> success,
			Action1<RuntimeException> failure) {
		getStatusAvaliacaoSetAsync(query, success, failure, null, null);
	}

	public void getStatusAvaliacaoSetAsync(DataQuery query, Action1<List<StatusAvaliacao>> success,
			Action1<RuntimeException> failure, HttpHeaders headers) {
		getStatusAvaliacaoSetAsync(query, success, failure, headers, null);
	}

	public void getStatusAvaliacaoSetAsync(DataQuery query, Action1<List<StatusAvaliacao>> success,
			Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> getStatusAvaliacaoSet(query, headers, options), success, failure);
	}

	public StatusAvaliacao getStatusAvaliacaoWithKey(String id) {
		return getStatusAvaliacaoWithKey(id, null, null, null);
	}

	public StatusAvaliacao getStatusAvaliacaoWithKey(String id, DataQuery query) {
		return getStatusAvaliacaoWithKey(id, query, null, null);
	}

	public StatusAvaliacao getStatusAvaliacaoWithKey(String id, DataQuery query, HttpHeaders headers) {
		return getStatusAvaliacaoWithKey(id, query, headers, null);
	}

	public StatusAvaliacao getStatusAvaliacaoWithKey(String id, DataQuery query, HttpHeaders headers,
			RequestOptions options) {
		// getStatusAvaliacao then fetches the single matching entity and throws if the key matches
		// nothing.
		final DataQuery newQuery = DataQuery.newIfNull(query).withKey(StatusAvaliacao.key(id));
		return getStatusAvaliacao(newQuery, headers, options);
	}

	public void getStatusAvaliacaoWithKeyAsync(String id, DataQuery query, Action1<StatusAvaliacao> success,
			Action1<RuntimeException> failure) {
		getStatusAvaliacaoWithKeyAsync(id, query, success, failure, null, null);
	}

	public void getStatusAvaliacaoWithKeyAsync(String id, DataQuery query, Action1<StatusAvaliacao> success,
			Action1<RuntimeException> failure, HttpHeaders headers) {
		getStatusAvaliacaoWithKeyAsync(id, query, success, failure, headers, null);
	}

	public void getStatusAvaliacaoWithKeyAsync(String id, DataQuery query, Action1<StatusAvaliacao> success,
			Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> getStatusAvaliacaoWithKey(id, query, headers, options), success,
				failure);
	}

	public Sucata getSucata(DataQuery query) {
		return getSucata(query, null, null);
	}

	public Sucata getSucata(DataQuery query, HttpHeaders headers) {
		return getSucata(query, headers, null);
	}

	public Sucata getSucata(DataQuery query, HttpHeaders headers, RequestOptions options) {
		final HttpHeaders finalHeaders = HttpHeaders.emptyIfNull(headers);
		final RequestOptions finalOptions = RequestOptions.noneIfNull(options);
		// Unlike getSucataSet, this does not wrap query with DataQuery.newIfNull, so a null query
		// throws here; a query is needed to pick out one entity.
		final DataQuery newQuery = query.fromDefault(PneusCalvotraMetadata.EntitySets.sucataSet);
		// A missing Sucata surfaces as an exception from getRequiredEntity, not as a null return.
		return Any_as_com_calvotra_sap_proxys_Sucata
				.cast(executeQuery(newQuery, finalHeaders, finalOptions).getRequiredEntity());
	}

	public void getSucataAsync(DataQuery query, Action1<Sucata> success, Action1<RuntimeException> failure) {
		getSucataAsync(query, success, failure, null, null);
	}

	public void getSucataAsync(DataQuery query, Action1<Sucata> success, Action1<RuntimeException> failure,
			HttpHeaders headers) {
		getSucataAsync(query, success, failure, headers, null);
	}

	public void getSucataAsync(DataQuery query, Action1<Sucata> success, Action1<RuntimeException> failure,
			HttpHeaders headers, RequestOptions options) {
		// A null query passed here ends up in failure through asyncFunction, not thrown to the
		// caller.
		asyncFunction(() -> getSucata(query, headers, options), success, failure);
	}

	public List<Sucata> getSucataSet() {
		return getSucataSet(null, null, null);
	}

	public List<Sucata> getSucataSet(DataQuery query) {
		return getSucataSet(query, null, null);
	}

	public List<Sucata> getSucataSet(DataQuery query, HttpHeaders headers) {
		return getSucataSet(query, headers, null);
	}

	public List<Sucata> getSucataSet(DataQuery query, HttpHeaders headers, RequestOptions options) {
		final DataQuery finalQuery = DataQuery.newIfNull(query);
		final HttpHeaders finalHeaders = HttpHeaders.emptyIfNull(headers);
		final RequestOptions finalOptions = RequestOptions.noneIfNull(options);
		// fromDefault targets sucataSet, so callers only add filters, ordering or paging.
		final DataQuery newQuery = finalQuery.fromDefault(PneusCalvotraMetadata.EntitySets.sucataSet);
		return Sucata.list(executeQuery(newQuery, finalHeaders, finalOptions).getEntityList());
	}

	public void getSucataSetAsync(DataQuery query, Action1<List<Sucata>> success, Action1<RuntimeException> failure) {
		getSucataSetAsync(query, success, failure, null, null);
	}

	public void getSucataSetAsync(DataQuery query, Action1<List<Sucata>> success, Action1<RuntimeException> failure,
			HttpHeaders headers) {
		getSucataSetAsync(query, success, failure, headers, null);
	}

	public void getSucataSetAsync(DataQuery query, Action1<List<Sucata>> success, Action1<RuntimeException> failure,
			HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> getSucataSet(query, headers, options), success, failure);
	}

	public Sucata getSucataWithKey(String id) {
		return getSucataWithKey(id, null, null, null);
	}

	public Sucata getSucataWithKey(String id, DataQuery query) {
		return getSucataWithKey(id, query, null, null);
	}

	public Sucata getSucataWithKey(String id, DataQuery query, HttpHeaders headers) {
		return getSucataWithKey(id, query, headers, null);
	}

	public Sucata getSucataWithKey(String id, DataQuery query, HttpHeaders headers, RequestOptions options) {
		// getSucata then fetches the single matching entity and throws if the key matches nothing.
		final DataQuery newQuery = DataQuery.newIfNull(query).withKey(Sucata.key(id));
		return getSucata(newQuery, headers, options);
	}

	public void getSucataWithKeyAsync(String id, DataQuery query, Action1<Sucata> success,
			Action1<RuntimeException> failure) {
		getSucataWithKeyAsync(id, query, success, failure, null, null);
	}

	public void getSucataWithKeyAsync(String id, DataQuery query, Action1<Sucata> success,
			Action1<RuntimeException> failure, HttpHeaders headers) {
		getSucataWithKeyAsync(id, query, success, failure, headers, null);
	}

	public void getSucataWithKeyAsync(String id, DataQuery query, Action1<Sucata> success,
			Action1<RuntimeException> failure, HttpHeaders headers, RequestOptions options) {
		asyncFunction(() -> getSucataWithKey(id, query, headers, options), success, failure);
	}

	/**
	 * Forwards with null headers and options, which become the defaults; the query is passed on
	 * unchanged.
	 */
	public TipoRecapagem getTipoRecapagem(DataQuery query) {
		return getTipoRecapagem(query, null, null);
	}

	public TipoRecapagem getTipoRecapagem(DataQuery query, HttpHeaders headers) {
		return getTipoRecapagem(query, headers, null);
	}

    /**
     * Reads exactly one TipoRecapagem matching the query from the default entity set. The query
     * must be non-null.
     */
    public TipoRecapagem getTipoRecapagem(final DataQuery query,
            final HttpHeaders headers,
            final RequestOptions options) {
        // Headers and options may be null and are replaced with empty defaults. The query is used
        // directly, so a null query reaches query.fromDefault; callers must always pass a query
        // here, unlike the list getters.
        HttpHeaders _headers = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions _options = com.sap.cloud.mobile.odata.RequestOptions.noneIfNull(options);
        // The single-entity result is cast to the generated type. If the server returns an entity
        // of another type, the cast fails rather than handing back a mismatched object.
        return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_TipoRecapagem.cast(
            executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.tipoRecapagemSet), _headers, _options).getRequiredEntity()
        );
    }

    public void getTipoRecapagemAsync(final DataQuery query, final Action1<TipoRecapagem> success,
            final Action1<RuntimeException> failure) {
        // Shorter async overloads fill missing headers and options with null, and all of them end
        // in the five-argument form.
        getTipoRecapagemAsync(query, success, failure, null, null);
    }

    public void getTipoRecapagemAsync(final DataQuery query, final Action1<TipoRecapagem> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers) {
        getTipoRecapagemAsync(query, success, failure, headers, null);
    }

    public void getTipoRecapagemAsync(final DataQuery query, final Action1<TipoRecapagem> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers,
            final RequestOptions options) {
        // The synchronous getter runs inside asyncFunction. Its result goes to success and a
        // RuntimeException goes to failure, so callers get no return value from this method.
        asyncFunction(() -> {
            // Headers and options are passed along still possibly null, and the synchronous getter
            // replaces them with defaults. The query is also passed as is, so a null query fails
            // only when the lambda runs.
            return getTipoRecapagem(query, headers, options);
        }, success, failure);
    }

    /**
     * Returns every TipoRecapagem when called with no arguments, since a null query becomes an
     * unrestricted one.
     */
    public List<TipoRecapagem> getTipoRecapagemSet() {
        return getTipoRecapagemSet(null, null, null);
    }

    public List<TipoRecapagem> getTipoRecapagemSet(final DataQuery query) {
        return getTipoRecapagemSet(query, null, null);
    }

    public List<TipoRecapagem> getTipoRecapagemSet(final DataQuery query,
            final HttpHeaders headers) {
        return getTipoRecapagemSet(query, headers, null);
    }

    public List<TipoRecapagem> getTipoRecapagemSet(final DataQuery query, final HttpHeaders headers,
            final RequestOptions options) {
        // The list getters accept a null query and fall back to a new, unrestricted query. In that
        // case fromDefault selects the whole entity set.
        DataQuery _query = com.sap.cloud.mobile.odata.DataQuery.newIfNull(query);
        HttpHeaders _headers = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions _options = com.sap.cloud.mobile.odata.RequestOptions.noneIfNull(options);
        // The raw entity list is converted into a typed list through the generated list helper,
        // which keeps the element type aligned with the entity set queried.
        return TipoRecapagem.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.tipoRecapagemSet), _headers, _options).getEntityList());
    }

    public void getTipoRecapagemSetAsync(final DataQuery query,
            final Action1<List<TipoRecapagem>> success, final Action1<RuntimeException> failure) {
        getTipoRecapagemSetAsync(query, success, failure, null, null);
    }

    public void getTipoRecapagemSetAsync(final DataQuery query,
            final Action1<List<TipoRecapagem>> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers) {
        getTipoRecapagemSetAsync(query, success, failure, headers, null);
    }

    public void getTipoRecapagemSetAsync(final DataQuery query,
            final Action1<List<TipoRecapagem>> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers, final RequestOptions options) {
        // The list result is delivered through success on completion; any RuntimeException raised
        // by the query goes to failure instead.
        asyncFunction(() -> {
            return getTipoRecapagemSet(query, headers, options);
        }, success, failure);
    }

    /**
     * Key lookup with default query, headers and options. All overloads funnel into the
     * four-argument version.
     */
    public TipoRecapagem getTipoRecapagemWithKey(final String key) {
        return getTipoRecapagemWithKey(key, null, null, null);
    }

    public TipoRecapagem getTipoRecapagemWithKey(final String key, final DataQuery query) {
        return getTipoRecapagemWithKey(key, query, null, null);
    }

    public TipoRecapagem getTipoRecapagemWithKey(final String key, final DataQuery query,
            final HttpHeaders headers) {
        return getTipoRecapagemWithKey(key, query, headers, null);
    }

    public TipoRecapagem getTipoRecapagemWithKey(final String key, final DataQuery query,
            final HttpHeaders headers, final RequestOptions options) {
        // A null query is replaced with a new one before the key is attached. This lets the key
        // lookup be called with only a key, while a caller's query still adds its own options to
        // the keyed read.
        return getTipoRecapagem(com.sap.cloud.mobile.odata.DataQuery.newIfNull(query).withKey(TipoRecapagem.key(key)), headers, options);
    }

    public void getTipoRecapagemWithKeyAsync(final String key, final DataQuery query,
            final Action1<TipoRecapagem> success, final Action1<RuntimeException> failure) {
        getTipoRecapagemWithKeyAsync(key, query, success, failure, null, null);
    }

    public void getTipoRecapagemWithKeyAsync(final String key, final DataQuery query,
            final Action1<TipoRecapagem> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers) {
        getTipoRecapagemWithKeyAsync(key, query, success, failure, headers, null);
    }

    public void getTipoRecapagemWithKeyAsync(final String key, final DataQuery query,
            final Action1<TipoRecapagem> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers, final RequestOptions options) {
        // Key conversion happens inside the lambda, so a problem building the key is reported
        // through failure, not thrown to the caller.
        asyncFunction(() -> {
            return getTipoRecapagemWithKey(key, query, headers, options);
        }, success, failure);
    }

    /**
     * Single-entity read of TipoVeiculo; the query must be non-null because the three-argument
     * form uses it directly.
     */
    public TipoVeiculo getTipoVeiculo(final DataQuery query) {
        return getTipoVeiculo(query, null, null);
    }

    public TipoVeiculo getTipoVeiculo(final DataQuery query, final HttpHeaders headers) {
        return getTipoVeiculo(query, headers, null);
    }

    /**
     * Same pattern as getTipoRecapagem: headers and options are defaulted, but the query is not.
     */
    public TipoVeiculo getTipoVeiculo(final DataQuery query, final HttpHeaders headers,
            final RequestOptions options) {
        HttpHeaders _headers = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions _options = com.sap.cloud.mobile.odata.RequestOptions.noneIfNull(options);
        // The cast checks that the required entity is a TipoVeiculo.
        return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_TipoVeiculo.cast(
            executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.tipoVeiculoSet), _headers, _options).getRequiredEntity()
        );
    }

    public void getTipoVeiculoAsync(final DataQuery query, final Action1<TipoVeiculo> success,
            final Action1<RuntimeException> failure) {
        getTipoVeiculoAsync(query, success, failure, null, null);
    }

    public void getTipoVeiculoAsync(final DataQuery query, final Action1<TipoVeiculo> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers) {
        getTipoVeiculoAsync(query, success, failure, headers, null);
    }

    public void getTipoVeiculoAsync(final DataQuery query, final Action1<TipoVeiculo> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers,
            final RequestOptions options) {
        asyncFunction(() -> {
            return getTipoVeiculo(query, headers, options);
        }, success, failure);
    }

    /**
     * Single-entity read of TipoVeiculoDimensao; the query must be non-null.
     */
    public TipoVeiculoDimensao getTipoVeiculoDimensao(final DataQuery query) {
        return getTipoVeiculoDimensao(query, null, null);
    }

    public TipoVeiculoDimensao getTipoVeiculoDimensao(final DataQuery query,
            final HttpHeaders headers) {
        return getTipoVeiculoDimensao(query, headers, null);
    }

    public TipoVeiculoDimensao getTipoVeiculoDimensao(final DataQuery query,
            final HttpHeaders headers, final RequestOptions options) {
        HttpHeaders _headers = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions _options = com.sap.cloud.mobile.odata.RequestOptions.noneIfNull(options);
        // The cast checks that the required entity is a TipoVeiculoDimensao.
        return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_TipoVeiculoDimensao.cast(
            executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.tipoVeiculoDimensaoSet), _headers, _options).getRequiredEntity()
        );
    }

    public void getTipoVeiculoDimensaoAsync(final DataQuery query,
            final Action1<TipoVeiculoDimensao> success, final Action1<RuntimeException> failure) {
        getTipoVeiculoDimensaoAsync(query, success, failure, null, null);
    }

    public void getTipoVeiculoDimensaoAsync(final DataQuery query,
            final Action1<TipoVeiculoDimensao> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers) {
        getTipoVeiculoDimensaoAsync(query, success, failure, headers, null);
    }

    public void getTipoVeiculoDimensaoAsync(final DataQuery query,
            final Action1<TipoVeiculoDimensao> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(() -> {
            return getTipoVeiculoDimensao(query, headers, options);
        }, success, failure);
    }

    /**
     * With no arguments this returns the whole TipoVeiculoDimensao set.
     */
    public List<TipoVeiculoDimensao> getTipoVeiculoDimensaoSet() {
        return getTipoVeiculoDimensaoSet(null, null, null);
    }

    public List<TipoVeiculoDimensao> getTipoVeiculoDimensaoSet(final DataQuery query) {
        return getTipoVeiculoDimensaoSet(query, null, null);
    }

    public List<TipoVeiculoDimensao> getTipoVeiculoDimensaoSet(final DataQuery query,
            final HttpHeaders headers) {
        return getTipoVeiculoDimensaoSet(query, headers, null);
    }

    public List<TipoVeiculoDimensao> getTipoVeiculoDimensaoSet(final DataQuery query,
            final HttpHeaders headers, final RequestOptions options) {
        // A null query is replaced so that the no-argument overload works.
        DataQuery _query = com.sap.cloud.mobile.odata.DataQuery.newIfNull(query);
        HttpHeaders _headers = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions _options = com.sap.cloud.mobile.odata.RequestOptions.noneIfNull(options);
        return TipoVeiculoDimensao.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.tipoVeiculoDimensaoSet), _headers, _options).getEntityList());
    }

    public void getTipoVeiculoDimensaoSetAsync(final DataQuery query,
            final Action1<List<TipoVeiculoDimensao>> success,
            final Action1<RuntimeException> failure) {
        getTipoVeiculoDimensaoSetAsync(query, success, failure, null, null);
    }

    public void getTipoVeiculoDimensaoSetAsync(final DataQuery query,
            final Action1<List<TipoVeiculoDimensao>> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers) {
        getTipoVeiculoDimensaoSetAsync(query, success, failure, headers, null);
    }

    public void getTipoVeiculoDimensaoSetAsync(final DataQuery query,
            final Action1<List<TipoVeiculoDimensao>> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers,
            final RequestOptions options) {
        asyncFunction(() -> {
            return getTipoVeiculoDimensaoSet(query, headers, options);
        }, success, failure);
    }

    /**
     * Lookup by a two-part key; each overload forwards key1 and key2 in the same order.
     */
    public TipoVeiculoDimensao getTipoVeiculoDimensaoWithKey(final String key1,
            final String key2) {
        return getTipoVeiculoDimensaoWithKey(key1, key2, null, null, null);
    }

    public TipoVeiculoDimensao getTipoVeiculoDimensaoWithKey(final String key1,
            final String key2, final DataQuery query) {
        return getTipoVeiculoDimensaoWithKey(key1, key2, query, null, null);
    }

    public TipoVeiculoDimensao getTipoVeiculoDimensaoWithKey(final String key1,
            final String key2, final DataQuery query, final HttpHeaders headers) {
        return getTipoVeiculoDimensaoWithKey(key1, key2, query, headers, null);
    }

    public TipoVeiculoDimensao getTipoVeiculoDimensaoWithKey(final String key1,
            final String key2, final DataQuery query, final HttpHeaders headers,
            final RequestOptions options) {
        // Both key parts go into a single composite key, in the order key1 then key2. Swapping
        // them produces a different key and reads a different entity or none.
        return getTipoVeiculoDimensao(com.sap.cloud.mobile.odata.DataQuery.newIfNull(query).withKey(TipoVeiculoDimensao.key(key1, key2)), headers, options);
    }

    public void getTipoVeiculoDimensaoWithKeyAsync(final String key1, final String key2,
            final DataQuery query, final Action1<TipoVeiculoDimensao> success,
            final Action1<RuntimeException> failure) {
        getTipoVeiculoDimensaoWithKeyAsync(key1, key2, query, success, failure, null, null);
    }

    public void getTipoVeiculoDimensaoWithKeyAsync(final String key1, final String key2,
            final DataQuery query, final Action1<TipoVeiculoDimensao> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers) {
        getTipoVeiculoDimensaoWithKeyAsync(key1, key2, query, success, failure, headers, null);
    }

    public void getTipoVeiculoDimensaoWithKeyAsync(final String key1, final String key2,
            final DataQuery query, final Action1<TipoVeiculoDimensao> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers,
            final RequestOptions options) {
        // The composite key is built inside the async body, so an error in building it reaches
        // failure.
        asyncFunction(() -> {
            return getTipoVeiculoDimensaoWithKey(key1, key2, query, headers, options);
        }, success, failure);
    }

    /**
     * With no arguments this returns the whole TipoVeiculo set.
     */
    public List<TipoVeiculo> getTipoVeiculoSet() {
        return getTipoVeiculoSet(null, null, null);
    }

    public List<TipoVeiculo> getTipoVeiculoSet(final DataQuery query) {
        return getTipoVeiculoSet(query, null, null);
    }

    public List<TipoVeiculo> getTipoVeiculoSet(final DataQuery query, final HttpHeaders headers) {
        return getTipoVeiculoSet(query, headers, null);
    }

    public List<TipoVeiculo> getTipoVeiculoSet(final DataQuery query, final HttpHeaders headers,
            final RequestOptions options) {
        // A null query is replaced so that the no-argument overload works.
        DataQuery _query = com.sap.cloud.mobile.odata.DataQuery.newIfNull(query);
        HttpHeaders _headers = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions _options = com.sap.cloud.mobile.odata.RequestOptions.noneIfNull(options);
        return TipoVeiculo.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.tipoVeiculoSet), _headers, _options).getEntityList());
    }

    public void getTipoVeiculoSetAsync(final DataQuery query,
            final Action1<List<TipoVeiculo>> success, final Action1<RuntimeException> failure) {
        getTipoVeiculoSetAsync(query, success, failure, null, null);
    }

    public void getTipoVeiculoSetAsync(final DataQuery query,
            final Action1<List<TipoVeiculo>> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers) {
        getTipoVeiculoSetAsync(query, success, failure, headers, null);
    }

    public void getTipoVeiculoSetAsync(final DataQuery query,
            final Action1<List<TipoVeiculo>> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(() -> {
            return getTipoVeiculoSet(query, headers, options);
        }, success, failure);
    }

    /**
     * Lookup by a single key; the query, headers and options default to null and are normalized
     * further down.
     */
    public TipoVeiculo getTipoVeiculoWithKey(final String key) {
        return getTipoVeiculoWithKey(key, null, null, null);
    }

    public TipoVeiculo getTipoVeiculoWithKey(final String key, final DataQuery query) {
        return getTipoVeiculoWithKey(key, query, null, null);
    }

    public TipoVeiculo getTipoVeiculoWithKey(final String key, final DataQuery query,
            final HttpHeaders headers) {
        return getTipoVeiculoWithKey(key, query, headers, null);
    }

    public TipoVeiculo getTipoVeiculoWithKey(final String key, final DataQuery query,
            final HttpHeaders headers, final RequestOptions options) {
        // A single-part key; a null query becomes a new query before the key is applied, so the
        // one-argument overload works.
        return getTipoVeiculo(com.sap.cloud.mobile.odata.DataQuery.newIfNull(query).withKey(TipoVeiculo.key(key)), headers, options);
    }

    public void getTipoVeiculoWithKeyAsync(final String key, final DataQuery query,
            final Action1<TipoVeiculo> success, final Action1<RuntimeException> failure) {
        getTipoVeiculoWithKeyAsync(key, query, success, failure, null, null);
    }

    public void getTipoVeiculoWithKeyAsync(final String key, final DataQuery query,
            final Action1<TipoVeiculo> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers) {
        getTipoVeiculoWithKeyAsync(key, query, success, failure, headers, null);
    }

    public void getTipoVeiculoWithKeyAsync(final String key, final DataQuery query,
            final Action1<TipoVeiculo> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(() -> {
            return getTipoVeiculoWithKey(key, query, headers, options);
        }, success, failure);
    }

    /**
     * Single-entity read of UserCentroManutencao; the query must be non-null.
     */
    public UserCentroManutencao getUserCentroManutencao(final DataQuery query) {
        return getUserCentroManutencao(query, null, null);
    }

    public UserCentroManutencao getUserCentroManutencao(final DataQuery query,
            final HttpHeaders headers) {
        return getUserCentroManutencao(query, headers, null);
    }

    public UserCentroManutencao getUserCentroManutencao(final DataQuery query,
            final HttpHeaders headers, final RequestOptions options) {
        HttpHeaders _headers = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions _options = com.sap.cloud.mobile.odata.RequestOptions.noneIfNull(options);
        // The cast checks that the required entity is a UserCentroManutencao.
        return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_UserCentroManutencao.cast(
            executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.userCentroManutencaoSet), _headers, _options).getRequiredEntity()
        );
    }

    public void getUserCentroManutencaoAsync(final DataQuery query,
            final Action1<UserCentroManutencao> success, final Action1<RuntimeException> failure) {
        getUserCentroManutencaoAsync(query, success, failure, null, null);
    }

    public void getUserCentroManutencaoAsync(final DataQuery query,
            final Action1<UserCentroManutencao> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers) {
        getUserCentroManutencaoAsync(query, success, failure, headers, null);
    }

    public void getUserCentroManutencaoAsync(final DataQuery query,
            final Action1<UserCentroManutencao> success, final Action1<RuntimeException> failure,
            final HttpHeaders headers, final RequestOptions options) {
        asyncFunction(() -> {
            return getUserCentroManutencao(query, headers, options);
        }, success, failure);
    }

    /**
     * With no arguments this returns the whole UserCentroManutencao set.
     */
    public List<UserCentroManutencao> getUserCentroManutencaoSet() {
        return getUserCentroManutencaoSet(null, null, null);
    }

    public List<UserCentroManutencao> getUserCentroManutencaoSet(final DataQuery query) {
        return getUserCentroManutencaoSet(query, null, null);
    }

    public List<UserCentroManutencao> getUserCentroManutencaoSet(final DataQuery query,
            final HttpHeaders headers) {
        return getUserCentroManutencaoSet(query, headers, null);
    }

    public List<UserCentroManutencao> getUserCentroManutencaoSet(final DataQuery query,
            final HttpHeaders headers, final RequestOptions options) {
        // A null query is replaced so that the no-argument overload works.
        DataQuery _query = com.sap.cloud.mobile.odata.DataQuery.newIfNull(query);
        HttpHeaders _headers = com.sap.cloud.mobile.odata.http.HttpHeaders.emptyIfNull(headers);
        RequestOptions _options = com.sap.cloud.mobile.odata.RequestOptions.noneIfNull(options);
        return UserCentroManutencao.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.userCentroManutencaoSet), _headers, _options).getEntityList());
    }

    public void getUserCentroManutencaoSetAsync(final DataQuery query,
            final Action1<List<UserCentroManutencao>> success,
            final Action1<RuntimeException> failure) {
        getUserCentroManutencaoSetAsync(query, success, failure, null, null);
    }

    public void getUserCentroManutencaoSetAsync(final DataQuery query,
            final Action1<List<UserCentroManutencao>> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers) {
        getUserCentroManutencaoSetAsync(query, success, failure, headers, null);
    }

    public void getUserCentroManutencaoSetAsync(final DataQuery query,
            final Action1<List<UserCentroManutencao>> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers,
            final RequestOptions options) {
        asyncFunction(() -> {
            return getUserCentroManutencaoSet(query, headers, options);
        }, success, failure);
    }

    /**
     * Lookup by a two-part key, forwarded in the order key1 then key2.
     */
    public UserCentroManutencao getUserCentroManutencaoWithKey(final String key1,
            final String key2) {
        return getUserCentroManutencaoWithKey(key1, key2, null, null, null);
    }

    public UserCentroManutencao getUserCentroManutencaoWithKey(final String key1,
            final String key2, final DataQuery query) {
        return getUserCentroManutencaoWithKey(key1, key2, query, null, null);
    }

    public UserCentroManutencao getUserCentroManutencaoWithKey(final String key1,
            final String key2, final DataQuery query, final HttpHeaders headers) {
        return getUserCentroManutencaoWithKey(key1, key2, query, headers, null);
    }

    public UserCentroManutencao getUserCentroManutencaoWithKey(final String key1,
            final String key2, final DataQuery query, final HttpHeaders headers,
            final RequestOptions options) {
        // Same two-part composite key as the dimension lookup. The argument order must match
        // UserCentroManutencao.key.
        return getUserCentroManutencao(com.sap.cloud.mobile.odata.DataQuery.newIfNull(query).withKey(UserCentroManutencao.key(key1, key2)), headers, options);
    }

    public void getUserCentroManutencaoWithKeyAsync(final String key1, final String key2,
            final DataQuery query, final Action1<UserCentroManutencao> success,
            final Action1<RuntimeException> failure) {
        getUserCentroManutencaoWithKeyAsync(key1, key2, query, success, failure, null, null);
    }

    public void getUserCentroManutencaoWithKeyAsync(final String key1, final String key2,
            final DataQuery query, final Action1<UserCentroManutencao> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers) {
        getUserCentroManutencaoWithKeyAsync(key1, key2, query, success, failure, headers, null);
    }

    public void getUserCentroManutencaoWithKeyAsync(final String key1, final String key2,
            final DataQuery query, final Action1<UserCentroManutencao> success,
            final Action1<RuntimeException> failure, final HttpHeaders headers,
            final RequestOptions options) {
        // The composite key is built inside the async body, so an error in building it reaches
        // failure.
        asyncFunction(() -> {
            return getUserCentroManutencaoWithKey(key1, key2, query, headers, options);
        }, success, failure);
    }

    @Override
    public void refreshMetadata() {
        // Metadata refresh is serialized on this service instance, so two callers never run the
        // refresh and merge at the same time against the same metadata object.
        synchronized (this) {
            // The merge action runs only after the library refresh, so generated metadata changes
            // are applied on top of the freshly loaded metadata. The numeric argument is passed
            // through unchanged and should not be altered on its own.
            ProxyInternal.refreshMetadataWithLock(this, null, 143619, new Action0() { public void call() { PneusCalvotraMetadataChanges.merge(getMetadata()); }});
        }
    }

}
