package com.calvotra.sap.proxys;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Causa;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CentroManutencao;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Configuration;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CustoBeneficio;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * Service proxy for tyre data, with sync, async and keyed accessors for the calibration,
 * cause, maintenance centre, configuration and cost-benefit sets.
 */
public class PneusCalvotra extends DataService {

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

}
