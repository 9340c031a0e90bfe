package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Causa;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.util.List;

/**
 * OData EntityValue class for entity type causa.
 */
public class Causa extends EntityValue implements Parcelable {
    /**
     * Each name must match the causa entity type's property names exactly. A misspelt name would
     * leave that handle unusable for the accessors below.
     */
    public static volatile Property mandt = PneusCalvotraMetadata.EntityTypes.causa.getProperty("Mandt");
    public static volatile Property idCausa = PneusCalvotraMetadata.EntityTypes.causa.getProperty("IdCausa");
    public static volatile Property descCausa = PneusCalvotraMetadata.EntityTypes.causa.getProperty("DescCausa");
    public static volatile Property dtModif = PneusCalvotraMetadata.EntityTypes.causa.getProperty("DtModif");
    public static volatile Property hrModif = PneusCalvotraMetadata.EntityTypes.causa.getProperty("HrModif");
    public static volatile Property usrModif = PneusCalvotraMetadata.EntityTypes.causa.getProperty("UsrModif");
    public static volatile Property pcModif = PneusCalvotraMetadata.EntityTypes.causa.getProperty("PcModif");

    /**
     * Rebuilds a Causa from the single JSON string written by writeToParcel, checked against
     * causaSet metadata.
     */
    public static final Parcelable.Creator<Causa> CREATOR = new Parcelable.Creator<Causa>() {
        @Override
        public Causa createFromParcel(Parcel in) {
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            // A throwaway container backed only by the metadata document, so no service call takes
            // place.
            PneusCalvotra container = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(in.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.causaSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.causa);
            // Throws rather than returning null when the JSON yields no entity.
            return (Causa) container.executeQuery(query).getRequiredEntity();
        }

        @Override
        public Causa[] newArray(int size) { return new Causa[size]; }
    };

    @Override
    public boolean isProxy() { return true; }

    /**
     * The default constructor always creates a proxy.
     */
    public Causa() { this(true); }

    public Causa(boolean isProxy) {
        super(isProxy, PneusCalvotraMetadata.EntityTypes.causa);
    }

    /**
     * Returns deep copy of this object.
     */
    public Causa copy() {
        // Deep copy, cast back from the generic entity.
        return Any_as_com_calvotra_sap_proxys_Causa.cast(copyEntity());
    }

    /**
     * Returns old value corresponding to the same object.
     */
    public Causa getOld() {
        // Gives the value before unsaved local edits.
        return Any_as_com_calvotra_sap_proxys_Causa.cast(getOldEntity());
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
        // Writes exactly one string, which createFromParcel reads back in the same order.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Returns entity key.
     */
    public static EntityKey key(String idCausa) {
        // The key holds only IdCausa, even though Mandt is also a property. Null maps to an OData
        // null.
        return new EntityKey()
            .with("IdCausa", StringValue.ofNullable(idCausa));
    }

    /**
     * Returns value of 'mandt' property.
     *
     * @return current property value or null
     */
    public String getMandt() {
        return StringValue.toNullable(getOptionalValue(mandt));
    }

    /**
     * Sets 'mandt' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setMandt(String value) {
        setOptionalValue(mandt, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'idCausa' property.
     *
     * @return current property value or null
     */
    public String getIdCausa() {
        return StringValue.toNullable(getOptionalValue(idCausa));
    }

    /**
     * Sets 'idCausa' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setIdCausa(String value) {
        setOptionalValue(idCausa, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'descCausa' property.
     *
     * @return current property value or null
     */
    public String getDescCausa() {
        return StringValue.toNullable(getOptionalValue(descCausa));
    }

    /**
     * Sets 'descCausa' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setDescCausa(String value) {
        setOptionalValue(descCausa, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'dtModif' property.
     *
     * @return current property value or null
     */
    public LocalDateTime getDtModif() {
        // Returns null when DtModif is unset.
        return LocalDateTime.castOptional(getOptionalValue(dtModif));
    }

    /**
     * Sets 'dtModif' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setDtModif(LocalDateTime value) {
        setOptionalValue(dtModif, value);
    }

    /**
     * Returns value of 'hrModif' property.
     *
     * @return current property value or null
     */
    public LocalTime getHrModif() {
        return LocalTime.castOptional(getOptionalValue(hrModif));
    }

    /**
     * Sets 'hrModif' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setHrModif(LocalTime value) {
        setOptionalValue(hrModif, value);
    }

    /**
     * Returns value of 'usrModif' property.
     *
     * @return current property value or null
     */
    public String getUsrModif() {
        return StringValue.toNullable(getOptionalValue(usrModif));
    }

    /**
     * Sets 'usrModif' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setUsrModif(String value) {
        setOptionalValue(usrModif, StringValue.ofNullable(value));
    }

    /**
     * Returns value of 'pcModif' property.
     *
     * @return current property value or null
     */
    public String getPcModif() {
        return StringValue.toNullable(getOptionalValue(pcModif));
    }

    /**
     * Sets 'pcModif' property.
     *
     * @param value property value to be set (can be null)
     */
    public void setPcModif(String value) {
        setOptionalValue(pcModif, StringValue.ofNullable(value));
    }

    /**
     * Converts EntityValueList to list of causas.
     * @param list of EntityValues to be cast
     * @return list of instances of causas
     */
    public static List<Causa> list(EntityValueList list) {
        // Unchecked cast of every element to Causa.
        return ListConverter.convert(list.toGeneric());
    }
}
