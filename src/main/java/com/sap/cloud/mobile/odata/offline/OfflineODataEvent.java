/*
 * Typed entity for one record of the built-in proxy service's event log, holding an ID, a type, a
 * time and details in the generic EntityValue property table. Each getter reads an optional value
 * through one of the static Property handles and converts it to a nullable Java type, and each
 * setter wraps a Java value back the same way. Parcelling writes the whole entity as one JSON
 * string. The creator parses that string into a query against the eventLog set and runs it on a
 * new BuiltinProxyService to rebuild the entity.
 */
package com.sap.cloud.mobile.odata.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LongValue;
import com.sap.cloud.mobile.odata.StringValue;

public class OfflineODataEvent extends EntityValue implements Parcelable {
	OfflineODataEvent() {
		this(true, null);
	}
	OfflineODataEvent(boolean isProxy) {
		this(isProxy, null);
	}
	/**
	 * Binds the entity to the event entity type; valueTable may be null, as both shorter
	 * constructors pass it.
	 */
	public OfflineODataEvent(boolean isProxy, com.sap.cloud.mobile.odata.core.SparseIndexMap valueTable) {
		super(isProxy, BuiltinProxyServiceMetadata.EntityTypes.event, valueTable);
	}
	@Override public boolean isProxy() {return true;}
	@Override public int describeContents() {return 0;}
	@Override public void writeToParcel(Parcel dest, int flags)
	{
		// The entity travels as a single string, so createFromParcel must read exactly one string
		// back.
		dest.writeString(com.sap.cloud.mobile.odata.ToJSON.entity(this, 32));
	}

	public static final Parcelable.Creator<OfflineODataEvent> CREATOR = new Parcelable.Creator<OfflineODataEvent>() {
		@Override public OfflineODataEvent createFromParcel(Parcel src) {
			// Each call builds its own provider and service over the built-in metadata document.
			final JsonEntityProvider provider = JsonEntityProvider.withMetadata(BuiltinProxyServiceMetadata.document);
			final BuiltinProxyService service = new BuiltinProxyService(provider);
			final DataQuery query = FromJSON.entity(src.readString());
			// Set and type are fixed here so the result is an event entity, which the cast below
			// depends on.
			query.setEntitySet(BuiltinProxyServiceMetadata.EntitySets.eventLog);
			query.setEntityType(BuiltinProxyServiceMetadata.EntityTypes.event);
			return (OfflineODataEvent)service.executeQuery(query).getRequiredEntity();
		}
		@Override public OfflineODataEvent[] newArray(int size) { return new OfflineODataEvent[size]; }
	};

	// Constants
	public static volatile com.sap.cloud.mobile.odata.Property id = BuiltinProxyServiceMetadata.EntityTypes.event.getProperty("ID"); 
	/**
	 * The Java name eventType maps to the property named "Type".
	 */
	public static volatile com.sap.cloud.mobile.odata.Property eventType = BuiltinProxyServiceMetadata.EntityTypes.event.getProperty("Type"); 
	public static volatile com.sap.cloud.mobile.odata.Property time = BuiltinProxyServiceMetadata.EntityTypes.event.getProperty("Time"); 
	public static volatile com.sap.cloud.mobile.odata.Property details = BuiltinProxyServiceMetadata.EntityTypes.event.getProperty("Details"); 

	// Life Cycle
	public OfflineODataEvent copy() {
		return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataEvent.cast(copyEntity());
	}

	// Property access
	public String getDetails() {
		// getOptionalValue lets an unset property come back as a null String through toNullable.
		return StringValue.toNullable(getOptionalValue(OfflineODataEvent.details));
	}
	public Long getId() {
		return LongValue.toNullable(getOptionalValue(OfflineODataEvent.id));
	}
	public OfflineODataEvent getOld() {
		return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataEvent.cast(getOldEntity());
	}
	public com.sap.cloud.mobile.odata.GlobalDateTime getTime() {
		return com.sap.cloud.mobile.odata.GlobalDateTime.castOptional(getOptionalValue(OfflineODataEvent.time));
	}
	public String getEventType() {
		return StringValue.toNullable(getOptionalValue(OfflineODataEvent.eventType));
	}

	// Convenient Methods
	public static com.sap.cloud.mobile.odata.EntityKey key(Long id)
	{
		// A null id is wrapped by ofNullable and not rejected here.
		return new com.sap.cloud.mobile.odata.EntityKey().with("ID", LongValue.ofNullable(id));
	}

	public static java.util.List<OfflineODataEvent> list(com.sap.cloud.mobile.odata.EntityValueList list)
	{
		return com.sap.cloud.mobile.odata.core.ListConverter.convert(list.toGeneric());
	}

	public void setDetails(String value) {
		setOptionalValue(OfflineODataEvent.details, StringValue.ofNullable(value));
	}
	public void setId(Long value) {
		setOptionalValue(OfflineODataEvent.id, LongValue.ofNullable(value));
	}
	public void setTime(com.sap.cloud.mobile.odata.GlobalDateTime value) {
		// GlobalDateTime is already a data value, so unlike the other setters it needs no
		// wrapping.
		setOptionalValue(OfflineODataEvent.time, value);
	}
	public void setEventType(String value) {
		setOptionalValue(OfflineODataEvent.eventType, StringValue.ofNullable(value));
	}
}
