package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Configuration;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.util.List;

/**
 * OData EntityValue class for entity type Configuration.
 */
public class Configuration extends EntityValue implements Parcelable {
    /**
     * The handles are resolved from configuration metadata by exact property name.
     */
    public static volatile Property descr = PneusCalvotraMetadata.EntityTypes.configuration.getProperty("Descr");
    public static volatile Property id = PneusCalvotraMetadata.EntityTypes.configuration.getProperty("Id");
    public static volatile Property mail = PneusCalvotraMetadata.EntityTypes.configuration.getProperty("Mail");
    /**
     * The static field named value is shadowed by the parameter in setValue, which is why setValue
     * names it as Configuration.value.
     */
    public static volatile Property value = PneusCalvotraMetadata.EntityTypes.configuration.getProperty("Value");

    /**
     * Rebuilds a Configuration from the one JSON string written by writeToParcel.
     */
    public static final Parcelable.Creator<Configuration> CREATOR = new Parcelable.Creator<Configuration>() {
        @Override
        public Configuration createFromParcel(Parcel in) {
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra container = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(in.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.configurationSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.configuration);
            // Throws instead of returning null when the JSON yields no entity.
            return (Configuration) container.executeQuery(query).getRequiredEntity();
        }

        @Override
        public Configuration[] newArray(int size) { return new Configuration[size]; }
    };

    @Override
    public boolean isProxy() { return true; }

    public Configuration() { this(true); }

    public Configuration(boolean isProxy) {
        super(isProxy, PneusCalvotraMetadata.EntityTypes.configuration);
    }

    /**
     * Returns deep copy of this object.
     */
    public Configuration copy() {
        return Any_as_com_calvotra_sap_proxys_Configuration.cast(copyEntity());
    }

    /**
     * Returns old value corresponding to the same object.
     */
    public Configuration getOld() {
        return Any_as_com_calvotra_sap_proxys_Configuration.cast(getOldEntity());
    }

    /**
     * Describes the kinds of special objects in the parcel contents.
     */
    @Override
    public int describeContents() { return 0; }

    /**
     * Writes this object to a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one string, matching the single readString in createFromParcel.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Returns entity key.
     */
    public static EntityKey key(String id) {
        // Id alone forms the key, and null maps to an OData null.
        return new EntityKey()
            .with("Id", StringValue.ofNullable(id));
    }

    /**
     * Returns value of 'descr' property.
     *
     * @return current property value or null
     */
    public String getDescr() {
        return StringValue.toNullable(getOptionalValue(descr));
    }

    /**
     * Sets 'descr' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setDescr(String value) {
        setOptionalValue(descr, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'id' property.
     *
     * @return current property value or null
     */
    public String getId() {
        return StringValue.toNullable(getOptionalValue(id));
    }

    /**
     * Sets 'id' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setId(String value) {
        setOptionalValue(id, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'mail' property.
     *
     * @return current property value or null
     */
    public String getMail() {
        return StringValue.toNullable(getOptionalValue(mail));
    }

    /**
     * Sets 'mail' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setMail(String value) {
        setOptionalValue(mail, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'value' property.
     *
     * @return current property value or null
     */
    public String getValue() {
        // Here the static property handle is not shadowed, so the bare name refers to it.
        return StringValue.toNullable(getOptionalValue(value));
    }

    /**
     * Sets 'value' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setValue(String value) {
        // The qualifier is required because the parameter shares the name value. Without it the
        // string would be passed where a Property is expected, and the call would not compile.
        setOptionalValue(Configuration.value, StringValue.ofNullable(value));
    }

    /**
     * Converts EntityValueList to list of Configurations.
     * @param list of EntityValues to be cast
     * @return list of instances of Configurations
     */
    public static List<Configuration> list(EntityValueList list) {
        return ListConverter.convert(list.toGeneric());
    }
}
