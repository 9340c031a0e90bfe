package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Destino;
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
The Destino entity
**/
public class Destino extends EntityValue implements Parcelable {

    /**
     * Each property handle is resolved by its metadata name, so the name must match the metadata
     * exactly. The handles are shared by all Destino instances.
     */
    public static volatile Property mandt = PneusCalvotraMetadata.EntityTypes.destino.getProperty("Mandt");
    public static volatile Property idDestino = PneusCalvotraMetadata.EntityTypes.destino.getProperty("IdDestino");
    public static volatile Property descDestino = PneusCalvotraMetadata.EntityTypes.destino.getProperty("DescDestino");
    public static volatile Property dtModif = PneusCalvotraMetadata.EntityTypes.destino.getProperty("DtModif");
    public static volatile Property hrModif = PneusCalvotraMetadata.EntityTypes.destino.getProperty("HrModif");
    public static volatile Property usrModif = PneusCalvotraMetadata.EntityTypes.destino.getProperty("UsrModif");
    public static volatile Property pcModif = PneusCalvotraMetadata.EntityTypes.destino.getProperty("PcModif");

    /**
     * The default constructor always creates a proxy instance.
     */
    public Destino() {
        this(true);
    }

    public Destino(boolean isProxy) {
        super(isProxy, PneusCalvotraMetadata.EntityTypes.destino);
    }

    /**
    Get a copy of this entity.
    **/
    public Destino copy() {
        // The copy is cast back to Destino. Edits to it do not touch this entity.
        return Any_as_com_calvotra_sap_proxys_Destino.cast(copyEntity());
    }

    /**
    Get the descDestino property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getDescDestino() {
        return StringValue.toNullable(getOptionalValue(descDestino));
    }

    /**
    Get the dtModif property value. May return null if no value is defined.
    @return the value of the property
    **/
    public LocalDateTime getDtModif() {
        // The optional value is cast rather than unwrapped, and the result is null when no value
        // is set.
        return LocalDateTime.castOptional(getOptionalValue(dtModif));
    }

    /**
    Get the hrModif property value. May return null if no value is defined.
    @return the value of the property
    **/
    public LocalTime getHrModif() {
        return LocalTime.castOptional(getOptionalValue(hrModif));
    }

    /**
    Get the idDestino property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getIdDestino() {
        return StringValue.toNullable(getOptionalValue(idDestino));
    }

    /**
    Get the mandt property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getMandt() {
        return StringValue.toNullable(getOptionalValue(mandt));
    }

    /**
    Get the old value of this entity.
    **/
    public Destino getOld() {
        return Any_as_com_calvotra_sap_proxys_Destino.cast(getOldEntity());
    }

    /**
    Get the pcModif property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getPcModif() {
        return StringValue.toNullable(getOptionalValue(pcModif));
    }

    /**
    Get the usrModif property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getUsrModif() {
        return StringValue.toNullable(getOptionalValue(usrModif));
    }

    /**
    Create a new primary key for this entity.
    @return the new primary key
    **/
    public static EntityKey key(String p_idDestino) {
        // The key uses only IdDestino. Mandt and the other fields are not part of it. A null id is
        // wrapped rather than rejected.
        return new EntityKey().with("IdDestino", StringValue.ofNullable(p_idDestino));
    }

    /**
    Converts any list of entities to a list of this type.
    @return List of entities
    **/
    public static List<Destino> list(EntityValueList entities) {
        return ListConverter.convert(entities.toGeneric());
    }

    /**
    Make changes for the descDestino property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setDescDestino(String value) {
        setOptionalValue(descDestino, StringValue.ofNullable(value));
    }

    /**
    Make changes for the dtModif property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setDtModif(LocalDateTime value) {
        // The date-time is stored as given, with no wrapper, because it is already an OData value.
        // A null argument is passed on as it is.
        setOptionalValue(dtModif, value);
    }

    /**
    Make changes for the hrModif property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setHrModif(LocalTime value) {
        setOptionalValue(hrModif, value);
    }

    /**
    Make changes for the idDestino property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setIdDestino(String value) {
        setOptionalValue(idDestino, StringValue.ofNullable(value));
    }

    /**
    Make changes for the mandt property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setMandt(String value) {
        setOptionalValue(mandt, StringValue.ofNullable(value));
    }

    /**
    Make changes for the pcModif property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setPcModif(String value) {
        setOptionalValue(pcModif, StringValue.ofNullable(value));
    }

    /**
    Make changes for the usrModif property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setUsrModif(String value) {
        setOptionalValue(usrModif, StringValue.ofNullable(value));
    }

    /**
    Describe the kinds of special objects contained in this Parcelable
    instance's marshaled representation. For example, if the object will
    include a file descriptor in the output of #writeToParcel(Parcel, int),
    the return value of this method must include the
    {@link #CONTENTS_FILE_DESCRIPTOR} bit.

    @return a bitmask indicating the set of special object types marshaled by
    this Parcelable object instance.
    **/
    @Override
    public int describeContents() {
        // Only a string is written to the parcel, so this is always 0.
        return 0;
    }

    /**
    Flatten this object in to a Parcel.

    @param dest The Parcel in which the object should be written.
    @param flags Additional flags about how the object should be written.
    May be 0 or #PARCELABLE_WRITE_RETURN_VALUE.
    **/
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The entity travels as a single JSON string, and createFromParcel reads back exactly that
        // one string.
        dest.writeString(ToJSON.entity(this, 32));
    }

    public static final Creator<Destino> CREATOR = new Creator<Destino>() {
        @Override
        public Destino createFromParcel(Parcel source) {
            // A new service is built from the metadata alone for each unparcel. Setting the set
            // and type lets the parsed JSON resolve to a Destino.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(source.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.destinoSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.destino);
            // The cast depends on the entity type set on the query above, and an entity is
            // required.
            return (Destino) service.executeQuery(query)
                    .getRequiredEntity();
        }

        @Override
        public Destino[] newArray(int size) {
            return new Destino[size];
        }
    };

    /**
     * This always reports true, whatever flag the constructor received.
     */
    @Override
    public boolean isProxy() {
            return true;
    }

}
