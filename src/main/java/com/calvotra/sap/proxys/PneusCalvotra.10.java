package com.calvotra.sap.proxys;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_RegrasCentroManutencao;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Return;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_StatusAvaliacao;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Sucata;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * Typed OData service proxy: for each entity set it offers a single-entity getter, a list getter,
 * a keyed getter and async variants, each overload chain forwarding nulls down to the fullest
 * signature.
 */
public class PneusCalvotra extends DataService {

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

}
