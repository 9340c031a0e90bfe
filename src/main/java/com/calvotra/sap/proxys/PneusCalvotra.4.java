package com.calvotra.sap.proxys;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_EstepesMobile;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_EstruturaPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_FabricantePneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Fornecedores;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * Typed client over the PneusCalvotra OData service. Each entity has a single getter, a set getter
 * and a key getter. Each also has shorter overloads that pass null for the trailing headers and
 * options, and async variants that run the sync call through asyncFunction.
 */
public class PneusCalvotra extends DataService {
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
}
