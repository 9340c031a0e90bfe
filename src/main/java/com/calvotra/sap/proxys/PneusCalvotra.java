package com.calvotra.sap.proxys;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Afericoes;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_AplicacaoPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_BandaRodagem;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CadastroPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Calibragens;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action1;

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

}
