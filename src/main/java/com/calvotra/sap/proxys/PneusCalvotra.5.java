package com.calvotra.sap.proxys;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HistoricoMedPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HistoricoPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HistoricoServicoPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Hodometro;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HodometroEstorno;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * Synchronous and asynchronous accessors for fornecedores, historico de medicao de pneus,
 * historico de pneus, historico de servicos de pneus, hodometro and hodometro estorno.
 */
public class PneusCalvotra extends DataService {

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
	
}
