package com.sap.cloud.mobile.odata.offline;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.IntValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;
import com.sap.cloud.mobile.odata.core.SparseIndexMap;

import java.util.List;

/** Proxy class for the built-in Offline OData custom header entity type. */
public class OfflineODataCustomHeader extends EntityValue implements Parcelable {
    /**
     * These fields are looked up by name from the metadata document when the class loads. They are
     * volatile because they are public and can be reassigned, so other threads see the new value.
     */
    public static volatile Property headerID = BuiltinProxyServiceMetadata.EntityTypes.customHeader.getProperty(
        "HeaderID");
    public static volatile Property name = BuiltinProxyServiceMetadata.EntityTypes.customHeader.getProperty("Name");
    public static volatile Property value = BuiltinProxyServiceMetadata.EntityTypes.customHeader.getProperty("Value");
    public static final Parcelable.Creator<OfflineODataCustomHeader> CREATOR =
        new Parcelable.Creator<OfflineODataCustomHeader>()
    {
        @Override
        public OfflineODataCustomHeader createFromParcel(Parcel source) {
            // Each unparcel builds its own metadata-backed service and decodes the JSON that
            // writeToParcel wrote. The entity set is left undefined and only the type is fixed.
            // getRequiredEntity is used, so an empty result throws and never returns null.
            JsonEntityProvider p = JsonEntityProvider.withMetadata(BuiltinProxyServiceMetadata.document);
            BuiltinProxyService s = new BuiltinProxyService(p);
            DataQuery q = FromJSON.entity(source.readString());
            q.setEntitySet(EntitySet.undefined);
            q.setEntityType(BuiltinProxyServiceMetadata.EntityTypes.customHeader);

            return (OfflineODataCustomHeader) s.executeQuery(q).getRequiredEntity();
        }

        @Override
        public OfflineODataCustomHeader[] newArray(int size) {
            return new OfflineODataCustomHeader[size];
        }
    };
    OfflineODataCustomHeader() {
        // The no-argument form initializes the properties and has no pre-initialized map.
        this(true, null);
    }

    OfflineODataCustomHeader(boolean initialize) {
        this(initialize, null);
    }

    /** Constructor with map of initialized properties */
    public OfflineODataCustomHeader(boolean initialize, SparseIndexMap preInitMap)
    {
        super(initialize, BuiltinProxyServiceMetadata.EntityTypes.customHeader, preInitMap);
    }

    /** Returns a casted copy of this value. */
    public OfflineODataCustomHeader copy() {
        // copyEntity returns a generic entity, which is cast back to this proxy type.
        return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataCustomHeader.cast(copyEntity());
    }

    /**
     * Returns the optional value of the {@link #headerID} property. The java type of the property is
     * {@link Integer}.
     *
     * @return Integer
     */
    public Integer getHeaderID() {
        // A missing or null HeaderID comes back as null, not zero.
        return IntValue.toNullable(getOptionalValue(headerID));
    }

    /**
     * Returns the optional value of the {@link #name} property. The java type of the property is
     * {@link String}.
     *
     * @return String
     */
    public String getName() {
        return StringValue.toNullable(getOptionalValue(name));
    }

    /** Returns a casted old version of this value. */
    public OfflineODataCustomHeader getOld() {
        return Any_as_com_sap_cloud_mobile_odata_offline_OfflineODataCustomHeader.cast(getOldEntity());
    }

    /**
     * Returns the optional value of the {@link #value} property. The java type of the property is
     * {@link String}.
     *
     * @return String
     */
    public String getValue() {
        return StringValue.toNullable(getOptionalValue(value));
    }

    /**
     * Builds an {@link EntityKey} for this type.
     *
     * @param headerIDValue the value for the key property {@link #headerID}
     */
    public static EntityKey key(final Integer headerIDValue) {
        // The key name must match the metadata key property HeaderID. A null argument gives a key
        // with a null value.
        return new EntityKey().with("HeaderID", IntValue.ofNullable(headerIDValue));
    }

    /**
     * Converts a result list of this type to a list of casted entities without copy.
     */
    public static List<OfflineODataCustomHeader> list(EntityValueList list) {
        // The list elements are not copied, so changes to them show through in the source list.
        return ListConverter.convert(list.toGeneric());
    }

    /**
     * Sets the value of the headerID property. The java type of the property is {@link Integer}.
     *
     * @param newValue - A new "Integer" value for the property.
     */
    public void setHeaderID(final Integer newValue) {
        setOptionalValue(headerID, IntValue.ofNullable(newValue));
    }

    /**
     * Sets the value of the name property. The java type of the property is {@link String}.
     *
     * @param newValue - A new "String" value for the property.
     */
    public void setName(final String newValue) {
        setOptionalValue(name, StringValue.ofNullable(newValue));
    }

    /**
     * Sets the value of the value property. The java type of the property is {@link String}.
     *
     * @param newValue - A new "String" value for the property.
     */
    public void setValue(final String newValue) {
        setOptionalValue(value, StringValue.ofNullable(newValue));
    }

    /**
     * Marks this class as a proxy class.
     */
    @Override
    public boolean isProxy() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The entity travels as a JSON string, which createFromParcel reads back with readString.
        // The order of the two calls must stay the same. The meaning of the 32 flag is not shown
        // here.
        dest.writeString(ToJSON.entity(this, 32));
    }
}
