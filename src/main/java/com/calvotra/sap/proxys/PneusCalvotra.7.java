package com.calvotra.sap.proxys;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Motivo;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_MotivoDesalocacao;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_MotivoRetiradaPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_OrderMaintenance;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.MetadataLock;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * Accessors for the motive, maintenance order and tyre map entity sets: synchronous and
 * asynchronous reads, single-entity lookups by key, and collection reads.
 */
public class PneusCalvotra extends DataService {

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

}
