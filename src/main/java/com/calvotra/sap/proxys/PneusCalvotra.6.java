package com.calvotra.sap.proxys;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_InfoPneu;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_InfoVeiculo;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Login;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_MapaPneus;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * This is the typed OData client for these entity sets. Each entity has blocking getters built on
 * executeQuery and matching Async forms built on asyncFunction, and the shorter overloads forward
 * with nulls to the longest one.
 */
public class PneusCalvotra extends DataService {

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
}
