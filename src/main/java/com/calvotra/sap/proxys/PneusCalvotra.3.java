package com.calvotra.sap.proxys;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CustoVidaPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CustoVidaUtil;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Destino;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_DimensaoPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Estepes;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * One proxy for the OData service. Every entity set follows the same pattern: a single-entity
 * getter, a list getter and a by-key getter, each with overloads that pass null for any headers
 * and options left out, plus Async variants.
 */
@SuppressWarnings("all")
public class PneusCalvotra extends DataService {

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

}
