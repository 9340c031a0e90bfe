package com.calvotra.sap.proxys;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_OrderType;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Pneus;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusDefinirStatus;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusEnviar;
import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusEstoque;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.Action1;
import com.sap.cloud.mobile.odata.http.HttpHeaders;

import java.util.List;

/**
 * Typed access to the PneusCalvotra OData service. Each entity set follows the same pattern of
 * overloads. Shorter overloads forward null for the missing arguments, and the fullest overload
 * turns null headers and options into defaults. Single-entity getters need a non-null query. Set
 * getters and WithKey getters accept null, and *Async variants run the same call through
 * asyncFunction.
 */
public class PneusCalvotra extends DataService
{
    public OrderMaintenance getOrderMaintenanceWithKey(String idNum, DataQuery query, HttpHeaders headers) {
        return getOrderMaintenanceWithKey(idNum, query, headers, null);
    }

    public OrderMaintenance getOrderMaintenanceWithKey(String idNum, DataQuery query, HttpHeaders headers, RequestOptions options) {
        // newIfNull lets callers pass null and still get a keyed query. withKey then narrows it to
        // the single entity identified by idNum.
        return getOrderMaintenance (DataQuery.newIfNull(query).withKey(OrderMaintenance.key(idNum)), headers, options);
    }

    public void getOrderMaintenanceWithKeyAsync(String idNum, DataQuery query, Action1<OrderMaintenance> action, Action1<RuntimeException> errorAction) {
        // Null headers and options are forwarded, and the synchronous call later replaces them
        // with defaults.
        getOrderMaintenanceWithKeyAsync(idNum, query, action, errorAction, null, null);
    }

    public void getOrderMaintenanceWithKeyAsync(String idNum, DataQuery query, Action1<OrderMaintenance> action, Action1<RuntimeException> errorAction, HttpHeaders headers) {
        getOrderMaintenanceWithKeyAsync(idNum, query, action, errorAction, headers, null);
    }

    public void getOrderMaintenanceWithKeyAsync(String idNum, DataQuery query, Action1<OrderMaintenance> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // asyncFunction runs the blocking getter and hands its result to action. A
        // RuntimeException from the call goes to errorAction instead, so both callbacks must be
        // ready for either outcome.
        asyncFunction(() -> getOrderMaintenanceWithKey(idNum, query, headers, options), action, errorAction);
    }

    //
    // EntitySet: OrderType
    //

    public OrderType getOrderType(DataQuery query) {
        // The query is forwarded as given, so it must not be null.
        return getOrderType(query, null, null);
    }

    public OrderType getOrderType(DataQuery query, HttpHeaders headers) {
        return getOrderType(query, headers, null);
    }

    public OrderType getOrderType(DataQuery query, HttpHeaders headers, RequestOptions options){
        // Null headers and options are replaced with empty defaults here. This is why every
        // shorter overload can forward null for them.
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// query is used without a null check, so a null query throws NullPointerException here.
		// The set getters and the WithKey getters accept null because they call
		// DataQuery.newIfNull first. fromDefault points the query at the OrderType entity set, so
		// callers only supply filters, keys or options.
		return Any_as_com_calvotra_sap_proxys_OrderType.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.orderTypeSet),
			_headers, _requestOptions).getRequiredEntity());
    }

    public void getOrderTypeAsync(DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction){
        // Defaults for headers and options are filled in further down the chain, not here.
        getOrderTypeAsync(query, action, errorAction, null, null);
    }

    public void getOrderTypeAsync(DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getOrderTypeAsync(query, action, errorAction, headers, null);
    }

    public void getOrderTypeAsync(DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // The lambda captures query unchanged, so a null query still fails inside getOrderType.
        // That failure reaches errorAction, not the caller of this method.
        asyncFunction(() -> getOrderType(query, headers, options), action, errorAction);
    }

    public List<OrderType> getOrderTypeSet() {
        // All-null arguments mean no filter, no extra headers and default request options.
        return getOrderTypeSet(null, null, null);
    }

    public List<OrderType> getOrderTypeSet(DataQuery query) {
        return getOrderTypeSet(query, null, null);
    }

    public List<OrderType> getOrderTypeSet(DataQuery query, HttpHeaders headers) {
        return getOrderTypeSet(query, headers, null);
    }

    public List<OrderType> getOrderTypeSet(DataQuery query, HttpHeaders headers, RequestOptions options){
        // A null query becomes an empty one, so getOrderTypeSet() with no arguments asks for the
        // whole orderTypeSet.
        DataQuery _query = DataQuery.newIfNull(query);
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// getEntityList returns every row the query matched. OrderType.list turns that result into
		// the typed list handed back to the caller.
		return OrderType.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.orderTypeSet),
			_headers, _requestOptions).getEntityList());
    }

    /**
     * null, null stand for no extra headers and no request options.
     */
    public void getOrderTypeSetAsync(DataQuery query, Action1<List<OrderType>> action, Action1<RuntimeException> errorAction){
        getOrderTypeSetAsync(query, action, errorAction, null, null);
    }

    public void getOrderTypeSetAsync(DataQuery query, Action1<List<OrderType>> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getOrderTypeSetAsync(query, action, errorAction, headers, null);
    }

    public void getOrderTypeSetAsync(DataQuery query, Action1<List<OrderType>> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // query may be null here, because getOrderTypeSet replaces it with an empty query.
        asyncFunction(() -> getOrderTypeSet(query, headers, options), action, errorAction);
    }

    public OrderType getOrderTypeWithKey(String number) {
        // Only the key is needed; query, headers and options all fall back to defaults.
        return getOrderTypeWithKey(number, null, null, null);
    }

    public OrderType getOrderTypeWithKey(String number, DataQuery query) {
        return getOrderTypeWithKey(number, query, null, null);
    }

    public OrderType getOrderTypeWithKey(String number, DataQuery query, HttpHeaders headers) {
        return getOrderTypeWithKey(number, query, headers, null);
    }

    public OrderType getOrderTypeWithKey(String number, DataQuery query, HttpHeaders headers, RequestOptions options){
        // A null query is allowed here because newIfNull replaces it before withKey adds the key.
        // The keyed query then goes through getOrderType, which needs a non-null query.
        return getOrderType(DataQuery.newIfNull(query).withKey(OrderType.key(number)), headers, options);
    }

    public void getOrderTypeWithKeyAsync(String number, DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction){
        getOrderTypeWithKeyAsync(number, query, action, errorAction, null, null);
    }

    public void getOrderTypeWithKeyAsync(String number, DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getOrderTypeWithKeyAsync(number, query, action, errorAction, headers, null);
    }

    public void getOrderTypeWithKeyAsync(String number, DataQuery query, Action1<OrderType> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // Headers and options are passed through as given. null is allowed for both, since the
        // synchronous getter fills in defaults.
        asyncFunction(() -> getOrderTypeWithKey(number, query, headers, options), action, errorAction);
    }

    //
    // EntitySet: Pneus
    //

    public Pneus getPneus(DataQuery query) {
        // Same contract as the three-argument overload: query must be non-null.
        return getPneus(query, null, null);
    }

    public Pneus getPneus(DataQuery query, HttpHeaders headers) {
        return getPneus(query, headers, null);
    }

    public Pneus getPneus(DataQuery query, HttpHeaders headers, RequestOptions options){
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// query must be non-null, as in getOrderType: there is no newIfNull guard, so a null query
		// fails on the fromDefault call. getRequiredEntity expects exactly the one entity the
		// query selects, and the cast narrows it to Pneus.
		return Any_as_com_calvotra_sap_proxys_Pneus.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusSet),
			_headers, _requestOptions).getRequiredEntity());
    }

    public void getPneusAsync(DataQuery query, Action1<Pneus> action, Action1<RuntimeException> errorAction){
        getPneusAsync(query, action, errorAction, null, null);
    }

    public void getPneusAsync(DataQuery query, Action1<Pneus> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusAsync(query, action, errorAction, headers, null);
    }

    public void getPneusAsync(DataQuery query, Action1<Pneus> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // A null query is not rejected up front. It surfaces as an error through errorAction once
        // getPneus runs.
        asyncFunction(() -> getPneus(query, headers, options), action, errorAction);
    }

    //
    // EntitySet: PneusDefinirStatus
    //

    public PneusDefinirStatus getPneusDefinirStatus(DataQuery query) {
        // query must be non-null. Pass null headers to get none.
        return getPneusDefinirStatus(query, null, null);
    }

    public PneusDefinirStatus getPneusDefinirStatus(DataQuery query, HttpHeaders headers) {
        return getPneusDefinirStatus(query, headers, null);
    }

    public PneusDefinirStatus getPneusDefinirStatus(DataQuery query, HttpHeaders headers, RequestOptions options){
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// query must be non-null. Only the set and WithKey variants turn null into an empty query.
		// The entity set comes from fromDefault, so a query built elsewhere only needs to name the
		// key or filters.
		return Any_as_com_calvotra_sap_proxys_PneusDefinirStatus.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusDefinirStatusSet),
			_headers, _requestOptions).getRequiredEntity());
    }

    public void getPneusDefinirStatusAsync(DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction){
        getPneusDefinirStatusAsync(query, action, errorAction, null, null);
    }

    public void getPneusDefinirStatusAsync(DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusDefinirStatusAsync(query, action, errorAction, headers, null);
    }

    public void getPneusDefinirStatusAsync(DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // Same null behaviour as getPneusDefinirStatus: a null query ends up in errorAction.
        asyncFunction(() -> getPneusDefinirStatus(query, headers, options), action, errorAction);
    }

    public List<PneusDefinirStatus> getPneusDefinirStatusSet() {
        // Fetches every PneusDefinirStatus entity with default headers and options.
        return getPneusDefinirStatusSet(null, null, null);
    }

    public List<PneusDefinirStatus> getPneusDefinirStatusSet(DataQuery query) {
        return getPneusDefinirStatusSet(query, null, null);
    }

    public List<PneusDefinirStatus> getPneusDefinirStatusSet(DataQuery query, HttpHeaders headers) {
        return getPneusDefinirStatusSet(query, headers, null);
    }

    public List<PneusDefinirStatus> getPneusDefinirStatusSet(DataQuery query, HttpHeaders headers, RequestOptions options){
        // With no query, every row of pneusDefinirStatusSet is requested. Headers and options get
        // the same null-to-default treatment as in the single-entity getters.
        DataQuery _query = DataQuery.newIfNull(query);
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		return PneusDefinirStatus.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusDefinirStatusSet),
			_headers, _requestOptions).getEntityList());
    }

    public void getPneusDefinirStatusSetAsync(DataQuery query, Action1<List<PneusDefinirStatus>> action, Action1<RuntimeException> errorAction){
        getPneusDefinirStatusSetAsync(query, action, errorAction, null, null);
    }

    public void getPneusDefinirStatusSetAsync(DataQuery query, Action1<List<PneusDefinirStatus>> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusDefinirStatusSetAsync(query, action, errorAction, headers, null);
    }

    public void getPneusDefinirStatusSetAsync(DataQuery query, Action1<List<PneusDefinirStatus>> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // Errors from the request reach errorAction, and action is only called with the list.
        asyncFunction(() -> getPneusDefinirStatusSet(query, headers, options), action, errorAction);
    }

    public PneusDefinirStatus getPneusDefinirStatusWithKey(String number) {
        // Only the key is required; the other arguments default.
        return getPneusDefinirStatusWithKey(number, null, null, null);
    }

    public PneusDefinirStatus getPneusDefinirStatusWithKey(String number, DataQuery query) {
        return getPneusDefinirStatusWithKey(number, query, null, null);
    }

    public PneusDefinirStatus getPneusDefinirStatusWithKey(String number, DataQuery query, HttpHeaders headers) {
        return getPneusDefinirStatusWithKey(number, query, headers, null);
    }

    public PneusDefinirStatus getPneusDefinirStatusWithKey(String number, DataQuery query, HttpHeaders headers, RequestOptions options){
        // newIfNull runs before withKey, so the non-null requirement of getPneusDefinirStatus is
        // always met on this path.
        return getPneusDefinirStatus(DataQuery.newIfNull(query).withKey(PneusDefinirStatus.key(number)), headers, options);
    }

    public void getPneusDefinirStatusWithKeyAsync(String number, DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction){
        getPneusDefinirStatusWithKeyAsync(number, query, action, errorAction, null, null);
    }

    public void getPneusDefinirStatusWithKeyAsync(String number, DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusDefinirStatusWithKeyAsync(number, query, action, errorAction, headers, null);
    }

    public void getPneusDefinirStatusWithKeyAsync(String number, DataQuery query, Action1<PneusDefinirStatus> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // The key, query, headers and options are captured by the lambda. Changing the query
        // object after this call may affect the request.
        asyncFunction(() -> getPneusDefinirStatusWithKey(number, query, headers, options), action, errorAction);
    }

    //
    // EntitySet: PneusEnviar
    //

    public PneusEnviar getPneusEnviar(DataQuery query) {
        // query must be non-null on this path.
        return getPneusEnviar(query, null, null);
    }

    public PneusEnviar getPneusEnviar(DataQuery query, HttpHeaders headers) {
        return getPneusEnviar(query, headers, null);
    }

    public PneusEnviar getPneusEnviar(DataQuery query, HttpHeaders headers, RequestOptions options){
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// query must be non-null, since there is no DataQuery.newIfNull here. The result is cast
		// to PneusEnviar, so the query must select a row of pneusEnviarSet.
		return Any_as_com_calvotra_sap_proxys_PneusEnviar.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusEnviarSet),
			_headers, _requestOptions).getRequiredEntity());
    }

    public void getPneusEnviarAsync(DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction){
        getPneusEnviarAsync(query, action, errorAction, null, null);
    }

    public void getPneusEnviarAsync(DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusEnviarAsync(query, action, errorAction, headers, null);
    }

    public void getPneusEnviarAsync(DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // A null query fails inside getPneusEnviar and is reported through errorAction.
        asyncFunction(() -> getPneusEnviar(query, headers, options), action, errorAction);
    }

    public List<PneusEnviar> getPneusEnviarSet() {
        // Fetches every PneusEnviar entity.
        return getPneusEnviarSet(null, null, null);
    }

    public List<PneusEnviar> getPneusEnviarSet(DataQuery query) {
        return getPneusEnviarSet(query, null, null);
    }

    public List<PneusEnviar> getPneusEnviarSet(DataQuery query, HttpHeaders headers) {
        return getPneusEnviarSet(query, headers, null);
    }

    public List<PneusEnviar> getPneusEnviarSet(DataQuery query, HttpHeaders headers, RequestOptions options){
        // A null query, null headers and null options all fall back to defaults.
        // getPneusEnviarSet(null, null, null) therefore fetches the full set.
        DataQuery _query = DataQuery.newIfNull(query);
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		return PneusEnviar.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusEnviarSet),
			_headers, _requestOptions).getEntityList());
    }

    public void getPneusEnviarSetAsync(DataQuery query, Action1<List<PneusEnviar>> action, Action1<RuntimeException> errorAction){
        getPneusEnviarSetAsync(query, action, errorAction, null, null);
    }

    public void getPneusEnviarSetAsync(DataQuery query, Action1<List<PneusEnviar>> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusEnviarSetAsync(query, action, errorAction, headers, null);
    }

    public void getPneusEnviarSetAsync(DataQuery query, Action1<List<PneusEnviar>> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // A null query is accepted and means the full pneusEnviarSet.
        asyncFunction(() -> getPneusEnviarSet(query, headers, options), action, errorAction);
    }

    public PneusEnviar getPneusEnviarWithKey(String vhcleNo) {
        // vhcleNo alone identifies the entity; the other arguments default.
        return getPneusEnviarWithKey(vhcleNo, null, null, null);
    }

    public PneusEnviar getPneusEnviarWithKey(String vhcleNo, DataQuery query) {
        return getPneusEnviarWithKey(vhcleNo, query, null, null);
    }

    public PneusEnviar getPneusEnviarWithKey(String vhcleNo, DataQuery query, HttpHeaders headers) {
        return getPneusEnviarWithKey(vhcleNo, query, headers, null);
    }

    public PneusEnviar getPneusEnviarWithKey(String vhcleNo, DataQuery query, HttpHeaders headers, RequestOptions options){
        // The vhcleNo value becomes the entity key. Any filters already on the supplied query are
        // kept alongside it.
        return getPneusEnviar(DataQuery.newIfNull(query).withKey(PneusEnviar.key(vhcleNo)), headers, options);
    }

    public void getPneusEnviarWithKeyAsync(String vhcleNo, DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction){
        getPneusEnviarWithKeyAsync(vhcleNo, query, action, errorAction, null, null);
    }

    public void getPneusEnviarWithKeyAsync(String vhcleNo, DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusEnviarWithKeyAsync(vhcleNo, query, action, errorAction, headers, null);
    }

    public void getPneusEnviarWithKeyAsync(String vhcleNo, DataQuery query, Action1<PneusEnviar> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // The key is applied inside getPneusEnviarWithKey when the lambda runs.
        asyncFunction(() -> getPneusEnviarWithKey(vhcleNo, query, headers, options), action, errorAction);
    }

    //
    // EntitySet: PneusEstoque
    //

    public PneusEstoque getPneusEstoque(DataQuery query) {
        // query must be non-null on this path.
        return getPneusEstoque(query, null, null);
    }

    public PneusEstoque getPneusEstoque(DataQuery query, HttpHeaders headers) {
        return getPneusEstoque(query, headers, null);
    }

    public PneusEstoque getPneusEstoque(DataQuery query, HttpHeaders headers, RequestOptions options){
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		// query must be non-null, as in the other single-entity getters. A null query throws
		// before any request is made.
		return Any_as_com_calvotra_sap_proxys_PneusEstoque.cast(executeQuery(query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusEstoqueSet),
			_headers, _requestOptions).getRequiredEntity());
    }

    public void getPneusEstoqueAsync(DataQuery query, Action1<PneusEstoque> action, Action1<RuntimeException> errorAction){
        getPneusEstoqueAsync(query, action, errorAction, null, null);
    }

    public void getPneusEstoqueAsync(DataQuery query, Action1<PneusEstoque> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusEstoqueAsync(query, action, errorAction, headers, null);
    }

    public void getPneusEstoqueAsync(DataQuery query, Action1<PneusEstoque> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // A null query surfaces through errorAction, as with the other single-entity async
        // getters.
        asyncFunction(() -> getPneusEstoque(query, headers, options), action, errorAction);
    }

    public List<PneusEstoque> getPneusEstoqueSet() {
        // Fetches every PneusEstoque entity.
        return getPneusEstoqueSet(null, null, null);
    }

    public List<PneusEstoque> getPneusEstoqueSet(DataQuery query) {
        return getPneusEstoqueSet(query, null, null);
    }

    public List<PneusEstoque> getPneusEstoqueSet(DataQuery query, HttpHeaders headers) {
        return getPneusEstoqueSet(query, headers, null);
    }

    public List<PneusEstoque> getPneusEstoqueSet(DataQuery query, HttpHeaders headers, RequestOptions options){
        // A null query here means the whole pneusEstoqueSet is read.
        DataQuery _query = DataQuery.newIfNull(query);
        HttpHeaders _headers = HttpHeaders.emptyIfNull(headers);
        RequestOptions _requestOptions = RequestOptions.noneIfNull(options);
		return PneusEstoque.list(executeQuery(_query.fromDefault(PneusCalvotraMetadata.EntitySets.pneusEstoqueSet),
			_headers, _requestOptions).getEntityList());
    }

    public void getPneusEstoqueSetAsync(DataQuery query, Action1<List<PneusEstoque>> action, Action1<RuntimeException> errorAction){
        getPneusEstoqueSetAsync(query, action, errorAction, null, null);
    }

    public void getPneusEstoqueSetAsync(DataQuery query, Action1<List<PneusEstoque>> action, Action1<RuntimeException> errorAction, HttpHeaders headers){
        getPneusEstoqueSetAsync(query, action, errorAction, headers, null);
    }

    public void getPneusEstoqueSetAsync(DataQuery query, Action1<List<PneusEstoque>> action, Action1<RuntimeException> errorAction, HttpHeaders headers, RequestOptions options){
        // A null query is accepted here and reads the whole pneusEstoqueSet.
        asyncFunction(() -> getPneusEstoqueSet(query, headers, options), action, errorAction);
    }

    public PneusEstoque getPneusEstoqueWithKey(String reserve) {
        // reserve alone identifies the entity; the other arguments default.
        return getPneusEstoqueWithKey(reserve, null, null, null);
    }

    public PneusEstoque getPneusEstoqueWithKey(String reserve, DataQuery query) {
        return getPneusEstoqueWithKey(reserve, query, null, null);
    }

    public PneusEstoque getPneusEstoqueWithKey(String reserve, DataQuery query, HttpHeaders headers) {
        return getPneusEstoqueWithKey(reserve, query, headers, null);
    }

    public PneusEstoque getPneusEstoqueWithKey(String reserve, DataQuery query, HttpHeaders headers, RequestOptions options){
        // The reserve value is the entity key. A null query is replaced by a new one before the
        // key is attached.
        return getPneusEstoque(DataQuery.newIfNull(query).withKey(PneusEstoque.key(reserve)), headers, options);
    }

}
