package com.sap.cloud.mobile.odata.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.IntValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LongValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;
import com.sap.cloud.mobile.odata.core.SparseIndexMap;

import java.util.List;

/**
 * Generated data entity for <code>com.sap.cloud.mobile.odata.offline.builtin.ErrorArchiveEntity</code>.
 */
public class OfflineODataErrorArchiveEntity extends EntityValue implements Parcelable {

	/**
	 * Constructs instance of <code>com.sap.cloud.mobile.odata.offline.builtin.ErrorArchiveEntity</code>.
	 *
	 * @param initDefaults whether default values are initialized
	 * @param index optional index for sparse property value storage
	 */
	public OfflineODataErrorArchiveEntity(boolean initDefaults, SparseIndexMap index) {
		// All property handles below are looked up on this same metadata entity type, so the type
		// and these fields must stay in step with BuiltinProxyServiceMetadata.
		super(initDefaults, BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity, index);
	}

	/**
	 * Constructs instance of <code>com.sap.cloud.mobile.odata.offline.builtin.ErrorArchiveEntity</code>.
	 *
	 * @param initDefaults whether default values are initialized
	 */
	OfflineODataErrorArchiveEntity(boolean initDefaults) {
		this(initDefaults, null);
	}

	/**
	 * Constructs instance of <code>com.sap.cloud.mobile.odata.offline.builtin.ErrorArchiveEntity</code>.
	 */
	OfflineODataErrorArchiveEntity() {
		// Defaults are initialized and no sparse index is used, as with
		// OfflineODataErrorArchiveEntity(true).
		this(true, null);
	}

	/**
	 * Creates a copy.
	 */
	public OfflineODataErrorArchiveEntity copy() {
		// copyEntity returns a base EntityValue, so the result is cast back to this type.
		return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataErrorArchiveEntity.cast(copyEntity());
	}

	/**
	 * Returns <code>true</code> if this type is based on an underlying data store Proxy type.
	 */
	@Override
	public boolean isProxy() {
		// Always true, so this entity is treated as a proxy type of the underlying offline store.
		return true;
	}

	/**
	 * Returns old values if in an operation that updates
	 * an entity, else null.
	 */
	public OfflineODataErrorArchiveEntity getOld() {
		// Returns null outside an update, as getOldEntity does, and the cast keeps that null.
		return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataErrorArchiveEntity.cast(getOldEntity());
	}

	/**
	 * Entity property <code>RequestBody</code>.
	 */
	public static volatile Property requestBody = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("RequestBody");

	/**
	 * Get property <code>RequestBody</code>.
	 */
	public String getRequestBody() {
		// Every scalar getter maps an absent optional value to null, and every setter maps null
		// back to absent.
		return StringValue.toNullable(getOptionalValue(requestBody));
	}

	/**
	 * Set property <code>RequestBody</code>.
	 */
	public void setRequestBody(String newValue) {
		setOptionalValue(requestBody, StringValue.ofNullable(newValue));
	}

	/**
	 * Entity property <code>RequestID</code>.
	 */
	public static volatile Property requestID = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("RequestID");

	/**
	 * Get property <code>RequestID</code>.
	 */
	public Long getRequestID() {
		return LongValue.toNullable(getOptionalValue(requestID));
	}

	/**
	 * Set property <code>RequestID</code>.
	 */
	public void setRequestID(Long newValue) {
		setOptionalValue(requestID, LongValue.ofNullable(newValue));
	}

	/**
	 * Entity property <code>CustomTag</code>.
	 */
	public static volatile Property customTag = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("CustomTag");

	/**
	 * Get property <code>CustomTag</code>.
	 */
	public String getCustomTag() {
		return StringValue.toNullable(getOptionalValue(customTag));
	}

	/**
	 * Set property <code>CustomTag</code>.
	 */
	public void setCustomTag(String newValue) {
		setOptionalValue(customTag, StringValue.ofNullable(newValue));
	}

	/**
	 * Entity property <code>Domain</code>.
	 */
	public static volatile Property domain = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("Domain");

	/**
	 * Get property <code>Domain</code>.
	 */
	public String getDomain() {
		return StringValue.toNullable(getOptionalValue(domain));
	}

	/**
	 * Set property <code>Domain</code>.
	 */
	public void setDomain(String newValue) {
		setOptionalValue(domain, StringValue.ofNullable(newValue));
	}

	/**
	 * Entity property <code>HTTPStatusCode</code>.
	 */
	public static volatile Property httpStatusCode = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("HTTPStatusCode");

	/**
	 * Get property <code>HTTPStatusCode</code>.
	 */
	public Integer getHttpStatusCode() {
		return IntValue.toNullable(getOptionalValue(httpStatusCode));
	}

	/**
	 * Set property <code>HTTPStatusCode</code>.
	 */
	public void setHttpStatusCode(Integer newValue) {
		setOptionalValue(httpStatusCode, IntValue.ofNullable(newValue));
	}

	/**
	 * Entity property <code>Code</code>.
	 */
	public static volatile Property code = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("Code");

	/**
	 * Get property <code>Code</code>.
	 */
	public String getCode() {
		return StringValue.toNullable(getOptionalValue(code));
	}

	/**
	 * Set property <code>Code</code>.
	 */
	public void setCode(String newValue) {
		setOptionalValue(code, StringValue.ofNullable(newValue));
	}

	/**
	 * Entity property <code>Message</code>.
	 */
	public static volatile Property message = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("Message");

	/**
	 * Get property <code>Message</code>.
	 */
	public String getMessage() {
		return StringValue.toNullable(getOptionalValue(message));
	}

	/**
	 * Set property <code>Message</code>.
	 */
	public void setMessage(String newValue) {
		setOptionalValue(message, StringValue.ofNullable(newValue));
	}

	/**
	 * Entity property <code>InnerError</code>.
	 */
	public static volatile Property innerError = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("InnerError");

	/**
	 * Get property <code>InnerError</code>.
	 */
	public String getInnerError() {
		return StringValue.toNullable(getOptionalValue(innerError));
	}

	/**
	 * Set property <code>InnerError</code>.
	 */
	public void setInnerError(String newValue) {
		setOptionalValue(innerError, StringValue.ofNullable(newValue));
	}

	/**
	 * Entity property <code>RequestMethod</code>.
	 */
	public static volatile Property requestMethod = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("RequestMethod");

	/**
	 * Get property <code>RequestMethod</code>.
	 */
	public String getRequestMethod() {
		return StringValue.toNullable(getOptionalValue(requestMethod));
	}

	/**
	 * Set property <code>RequestMethod</code>.
	 */
	public void setRequestMethod(String newValue) {
		setOptionalValue(requestMethod, StringValue.ofNullable(newValue));
	}

	/**
	 * Entity property <code>RequestURL</code>.
	 */
	public static volatile Property requestURL = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("RequestURL");

	/**
	 * Get property <code>RequestURL</code>.
	 */
	public String getRequestURL() {
		return StringValue.toNullable(getOptionalValue(requestURL));
	}

	/**
	 * Set property <code>RequestURL</code>.
	 */
	public void setRequestURL(String newValue) {
		setOptionalValue(requestURL, StringValue.ofNullable(newValue));
	}

	/**
	 * Entity property <code>AffectedEntity</code>.
	 */
	public static volatile Property affectedEntity = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("AffectedEntity");

	/**
	 * Get property <code>AffectedEntity</code>.
	 */
	public EntityValue getAffectedEntity() {
		// The affected and request entities are held as plain EntityValue, so callers must cast to
		// the concrete type they expect.
		return EntityValue.castOptional(getOptionalValue(affectedEntity));
	}

	/**
	 * Set property <code>AffectedEntity</code>.
	 */
	public void setAffectedEntity(EntityValue newValue) {
		setOptionalValue(affectedEntity, newValue);
	}

	/**
	 * Entity property <code>RequestEntity</code>.
	 */
	public static volatile Property requestEntity = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("RequestEntity");

	/**
	 * Get property <code>RequestEntity</code>.
	 */
	public EntityValue getRequestEntity() {
		return EntityValue.castOptional(getOptionalValue(requestEntity));
	}

	/**
	 * Set property <code>RequestEntity</code>.
	 */
	public void setRequestEntity(EntityValue newValue) {
		setOptionalValue(requestEntity, newValue);
	}

	/**
	 * Entity property <code>DependentRequests</code>.
	 */
	public static volatile Property dependentRequests = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("DependentRequests");

	/**
	 * Get property <code>DependentRequests</code>.
	 */
	public List<OfflineODataRequest> getDependentRequests() {
		// Navigation lists go through the Property's entity-list accessors instead of
		// getOptionalValue, and each call converts to a new typed list view.
		return ListConverter.convert(dependentRequests.getEntityList(this).toGeneric());
	}

	/**
	 * Set property <code>DependentRequests</code>.
	 */
	public void setDependentRequests(List<OfflineODataRequest> newValue) {
		// The given list is converted and stored as the whole DependentRequests list, replacing
		// what was there.
		dependentRequests.setEntityList(this, EntityValueList.from(ListConverter.convert(newValue)));
	}

	/**
	 * Entity property <code>CustomHeaders</code>.
	 */
	public static volatile Property customHeaders = BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity.getProperty("CustomHeaders");

	/**
	 * Get property <code>CustomHeaders</code>.
	 */
	public List<OfflineODataCustomHeader> getCustomHeaders() {
		return ListConverter.convert(customHeaders.getEntityList(this).toGeneric());
	}

	/**
	 * Set property <code>CustomHeaders</code>.
	 */
	public void setCustomHeaders(List<OfflineODataCustomHeader> newValue) {
		customHeaders.setEntityList(this, EntityValueList.from(ListConverter.convert(newValue)));
	}

	/**
	 * Converts an <code>EntityValueList</code> to a list of this entity type.
	 */
	public static List<OfflineODataErrorArchiveEntity> list(EntityValueList coll) {
		return ListConverter.convert(coll.toGeneric());
	}

	/**
	 * Returns key based on provided values.
	 */
	public static EntityKey key(Long requestID) {
		// Only RequestID forms the key; a null argument becomes a key whose RequestID value is
		// null, through LongValue.ofNullable.
		return new EntityKey().with("RequestID", LongValue.ofNullable(requestID));
	}

	/**
	 * For the Parcelable interface, writes the entity as JSON.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The whole entity travels as one JSON string, so createFromParcel must read exactly one
		// string back; adding other writes here requires matching reads in the same order there.
		out.writeString(ToJSON.entity(this, 32));
	}

	/**
	 * For the Parcelable interface, no special contents.
	 */
	@Override
	public int describeContents() {
		// Zero, because the parcel holds only a string and no file descriptors.
		return 0;
	}

	/**
	 * For the Parcelable interface, supplies the parcel factory.
	 */
	public static final Parcelable.Creator<OfflineODataErrorArchiveEntity> CREATOR = new Parcelable.Creator<OfflineODataErrorArchiveEntity>() {
		@Override
		public OfflineODataErrorArchiveEntity createFromParcel(Parcel in) {
			// Reading back needs the built-in proxy metadata, because JSON alone does not say
			// which type and set the entity belongs to; a fresh provider and service are built for
			// each parcel read.
			final JsonEntityProvider jsonProvider = JsonEntityProvider.withMetadata(BuiltinProxyServiceMetadata.document);
			final BuiltinProxyService service = new BuiltinProxyService(jsonProvider);
			final DataQuery query = FromJSON.entity(in.readString());
			// The entity set and type are set on the query before it runs so the parsed JSON is
			// bound to ErrorArchiveEntity; without them the result could not be cast below.
			query.setEntitySet(BuiltinProxyServiceMetadata.EntitySets.errorArchive);
			query.setEntityType(BuiltinProxyServiceMetadata.EntityTypes.errorArchiveEntity);
			// getRequiredEntity is used, so a parcel whose JSON yields no entity makes this call
			// fail rather than return null.
			final OfflineODataErrorArchiveEntity instance = (OfflineODataErrorArchiveEntity) service.executeQuery(query).getRequiredEntity();
			return instance;
		}
		@Override
		public OfflineODataErrorArchiveEntity[] newArray(int size) {
			return new OfflineODataErrorArchiveEntity[size];
		}
	};

}
