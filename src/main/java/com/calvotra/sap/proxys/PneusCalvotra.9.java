package com.calvotra.sap.proxys;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusMovimentados;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusReceber;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_ProjecaoDinamica;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Reforma;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.QueryResult;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * Typed client for the PneusCalvotra OData service. Every entity type follows the same pattern.
 * Single-entity and list getters read from the same EntitySet. The WithKey variants narrow the
 * query by key. Each blocking call has an Async twin that runs it through asyncFunction and
 * reports to the callbacks.
 */
public class PneusCalvotra extends DataService {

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

}
