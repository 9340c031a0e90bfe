package com.calvotra.sap.proxys;
import com.calvotra.sap.proxys.internal.PneusCalvotraMetadataChanges;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.ProxyInternal;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action0;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

public class PneusCalvotra extends DataService {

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
