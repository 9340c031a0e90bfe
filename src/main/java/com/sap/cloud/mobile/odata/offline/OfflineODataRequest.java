package com.sap.cloud.mobile.odata.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LongValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;
import com.sap.cloud.mobile.odata.core.SparseIndexMap;

import java.util.List;

/**
 * Raw casts from the generic query and list conversions below are unchecked, so the annotation
 * covers the whole class.
 */
@SuppressWarnings("Unchecked")
public class OfflineODataRequest extends EntityValue implements Parcelable {

  /**
   * Rebuilds a request from the JSON string written by writeToParcel, so the two must stay in
   * step: one string per request, nothing else in the parcel.
   */
  public static final Parcelable.Creator<OfflineODataRequest> CREATOR = new Parcelable.Creator<OfflineODataRequest>() {
    public OfflineODataRequest createFromParcel(Parcel source) {
      // A fresh provider and service are built on every unparcel, since the parcel holds only JSON
      // and no link to the store the request came from.
      JsonEntityProvider jep = JsonEntityProvider.withMetadata(BuiltinProxyServiceMetadata.document);
      BuiltinProxyService dataService = new BuiltinProxyService(jep);
      String eoString = source.readString();
      // FromJSON.entity yields a query, not an entity; the entity comes out only when that query
      // is executed below.
      DataQuery query = FromJSON.entity(eoString);
      // The entity set and type must be set before execution, or the JSON could not be bound to
      // the request type and the cast below would fail.
      query.setEntitySet(BuiltinProxyServiceMetadata.EntitySets.requestQueue);
      query.setEntityType(BuiltinProxyServiceMetadata.EntityTypes.request);
      // getRequiredEntity requires a result, so unparcelling fails rather than returning null when
      // the JSON yields no entity.
      OfflineODataRequest result = (OfflineODataRequest) dataService.executeQuery(query).getRequiredEntity();
      return result;
    }

    // Required by the Parcelable contract; slots start null and are filled by the framework.
    public OfflineODataRequest[] newArray(int size) {
      return new OfflineODataRequest[size];
    }
  };

  /**
   * Property metadata for [[requestID]].
   */
  public static volatile Property requestID = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("RequestID");

  /**
   * Property metadata for [[status]].
   */
  public static volatile Property status = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("Status");

  /**
   * Property metadata for [[method]].
   */
  public static volatile Property method = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("Method");

  /**
   * Property metadata for [[url]].
   */
  public static volatile Property url = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("URL");

  /**
   * Property metadata for [[body]].
   */
  public static volatile Property body = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("Body");

  /**
   * Property metadata for [[customTag]].
   */
  public static volatile Property customTag = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("CustomTag");

  /**
   * Property metadata for [[affectedEntity]].
   */
  public static volatile Property affectedEntity = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("AffectedEntity");

  /**
   * Property metadata for [[dependentRequests]].
   */
  public static volatile Property dependentRequests = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("DependentRequests");

  /**
   * Property metadata for [[customHeaders]].
   */
  public static volatile Property customHeaders = BuiltinProxyServiceMetadata.EntityTypes.request.getProperty("CustomHeaders");

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The whole entity is flattened to a single JSON string with option flags 32; createFromParcel
    // reads exactly one string back.
    dest.writeString(ToJSON.entity(this, 32));
  }

  /**
   * API internal. Use a request builder to create a new `OfflineODataRequest` instance.
   */
  /* pp */ OfflineODataRequest(boolean isNew) {
      // Passing a null index leaves the sparse index to the superclass default.
      this(isNew, null);
  }

  /**
   * API internal. Use a request builder to create a new `OfflineODataRequest` instance.
   */
  /* pp */ OfflineODataRequest() {
    // With no arguments the entity is treated as new.
    this(true, null);
  }

  /**
   * Create a new OfflineODataRequest with an optional sparse index.
   */
  public OfflineODataRequest(boolean isNew, SparseIndexMap index) {
    // Every instance is bound to the built-in request type, which is where the static Property
    // fields are looked up.
    super(isNew, BuiltinProxyServiceMetadata.EntityTypes.request, index);
  }

  /**
   * Returns a deep copy of this entity.
   * @return A deep copy of this entity.
   */
  public OfflineODataRequest copy() {
    // copyEntity returns a base entity, so the result is cast back to the request type.
    return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataRequest.cast(copyEntity());
  }

  /**
   * The entity on which a request is performed.
   * @return Value.
   */
  public EntityValue getAffectedEntity() {
    // Returns null when the property holds no value.
    return castOptional(getOptionalValue(affectedEntity));
  }

  /**
   * The body of the request.
   * @return Value.
   */
  public String getBody() {
    return StringValue.toNullable(getOptionalValue(body));
  }

  /**
   * A list of custom headers for the request.
   * @return Value.
   */
  public java.util.List<OfflineODataCustomHeader> getCustomHeaders() {
    // The list is rebuilt from the entity list on every call, so changes to the returned list do
    // not reach this entity; setCustomHeaders must be used instead.
    return ListConverter.convert(customHeaders.getEntityList(this).toGeneric());
  }

  /**
   * An optional custom tag for the request.
   * @return Value.
   */
  public String getCustomTag() {
    return StringValue.toNullable(getOptionalValue(customTag));
  }

  /**
   * A list of requests that depend on this request.
   * @return Value.
   */
  public java.util.List<OfflineODataRequest> getDependentRequests() {
    // As with custom headers, the returned list is a conversion, not a live view.
    return list(dependentRequests.getEntityList(this));
  }

  /**
   * HTTP verb for this request.
   * @return Value.
   */
  public String getMethod() {
    return StringValue.toNullable(getOptionalValue(method));
  }

  /**
   * Return the old version of this entity.
   * @return The old version of this entity
   */
  public OfflineODataRequest getOld() {
    // Cast is needed because getOldEntity returns the base entity type.
    return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataRequest.cast(getOldEntity());
  }

  /**
   * Request ID.
   * @return Value.
   */
  public Long getRequestID() {
    // Boxed Long so an absent ID comes back as null rather than 0.
    return LongValue.toNullable(getOptionalValue(requestID));
  }

  /**
   * Request status.
   * @return Value.
   */
  public String getStatus() {
    return StringValue.toNullable(getOptionalValue(status));
  }

  /**
   * The original request URL string.
   * @return Value.
   */
  public String getUrl() {
    return StringValue.toNullable(getOptionalValue(url));
  }

  /**
   * Create a new key instance.
   * @return The entity key for the given request ID.
   */
  public static EntityKey key(Long requestID) {
    // The key name must match the property name "RequestID" used for requestID above.
    return new EntityKey().with("RequestID", LongValue.ofNullable(requestID));
  }

  /**
   * Converts an entity value list to a typed list of requests.
   * @param values the value.
   * @return Typed list of requests.
   */
  public static java.util.List<OfflineODataRequest> list(EntityValueList values){
    return ListConverter.convert(values.toGeneric());
  }

  /**
   * The entity on which a request is performed.
   * @param affectedEntity Value.
   */
  public void setAffectedEntity(EntityValue affectedEntity) {
    this.setOptionalValue(OfflineODataRequest.affectedEntity, affectedEntity);
  }

  /**
   * The body of the request.
   * @param body Value.
   */
  public void setBody(String body) {
    this.setOptionalValue(OfflineODataRequest.body, StringValue.ofNullable(body));
  }

  /**
   * A list of custom headers for the request.
   * @param customHeaders Value.
   */
  public void setCustomHeaders(java.util.List<OfflineODataCustomHeader> customHeaders) {
    // The whole list is replaced; passing a subset drops the other headers.
    OfflineODataRequest.customHeaders.setEntityList(this, EntityValueList.from(ListConverter.convert(customHeaders)));
  }

  /**
   * An optional custom tag for the request.
   * @param customTag Value.
   */
  public void setCustomTag(String customTag) {
    this.setOptionalValue(OfflineODataRequest.customTag, StringValue.ofNullable(customTag));
  }

  /**
   * A list of requests that depend on this request.
   * @param dependentRequests Value.
   */
  public void setDependentRequests(java.util.List<OfflineODataRequest> dependentRequests) {
    // Replaces all dependent requests rather than appending to them.
    OfflineODataRequest.dependentRequests.setEntityList(this, EntityValueList.from(ListConverter.convert(dependentRequests)));
  }

  /**
   * HTTP verb for this request.
   * @param method Value.
   */
  public void setMethod(String method) {
    this.setOptionalValue(OfflineODataRequest.method, StringValue.ofNullable(method));
  }

  /**
   * Request ID.
   * @param requestID Value.
   */
  public void setRequestID(Long requestID) {
    // A null ID clears the value instead of storing 0.
    this.setOptionalValue(OfflineODataRequest.requestID, LongValue.ofNullable(requestID));
  }

  /**
   * Request status.
   * @param status Value.
   */
  public void setStatus(String status) {
    this.setOptionalValue(OfflineODataRequest.status, StringValue.ofNullable(status));
  }

  /**
   * The original request URL string.
   * @param url Value.
   */
  public void setUrl(String url) {
    this.setOptionalValue(OfflineODataRequest.url, StringValue.ofNullable(url));
  }

  @Override
  public boolean isProxy() {
    // Marks this as a proxy-side entity, not one from a backend service.
    return true;
  }
}
