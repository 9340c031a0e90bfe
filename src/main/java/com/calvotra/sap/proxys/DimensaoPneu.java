package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_DimensaoPneu;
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
The DimensaoPneu entity
**/
public class DimensaoPneu extends EntityValue implements Parcelable {

    /**
     * Both handles are looked up by metadata name, so the names must match the metadata exactly.
     */
    public static volatile Property idDimensao = PneusCalvotraMetadata.EntityTypes.dimensaoPneu.getProperty("IdDimensao");
    public static volatile Property descAplicacao = PneusCalvotraMetadata.EntityTypes.dimensaoPneu.getProperty("DescAplicacao");

    /**
     * The default constructor always builds a proxy instance.
     */
    public DimensaoPneu() {
        this(true);
    }

    public DimensaoPneu(boolean isProxy) {
        super(isProxy, PneusCalvotraMetadata.EntityTypes.dimensaoPneu);
    }

    /**
    Get a copy of this entity.
    **/
    public DimensaoPneu copy() {
        // The copy is cast back to DimensaoPneu.
        return Any_as_com_calvotra_sap_proxys_DimensaoPneu.cast(copyEntity());
    }

    /**
    Get the descAplicacao property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getDescAplicacao() {
        return StringValue.toNullable(getOptionalValue(descAplicacao));
    }

    /**
    Get the idDimensao property value. May return null if no value is defined.
    @return the value of the property
    **/
    public String getIdDimensao() {
        return StringValue.toNullable(getOptionalValue(idDimensao));
    }

    /**
    Get the old value of this entity.
    **/
    public DimensaoPneu getOld() {
        return Any_as_com_calvotra_sap_proxys_DimensaoPneu.cast(getOldEntity());
    }

    /**
    Create a new primary key for this entity.
    @return the new primary key
    **/
    public static EntityKey key(String p_idDimensao) {
        // The key has the single part IdDimensao. A null id is wrapped, not rejected.
        return new EntityKey().with("IdDimensao", StringValue.ofNullable(p_idDimensao));
    }

    /**
    Converts any list of entities to a list of this type.
    @return List of entities
    **/
    public static List<DimensaoPneu> list(EntityValueList entities) {
        // The list should only be passed DimensaoPneu entities, since each element is converted to
        // this type.
        return ListConverter.convert(entities.toGeneric());
    }

    /**
    Make changes for the descAplicacao property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setDescAplicacao(String value) {
        setOptionalValue(descAplicacao, StringValue.ofNullable(value));
    }

    /**
    Make changes for the idDimensao property. Make sure to save the changes.
    @param value the value to set
    **/
    public void setIdDimensao(String value) {
        setOptionalValue(idDimensao, StringValue.ofNullable(value));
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
        // Always 0, because the parcel holds only a string.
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
        // The single JSON string written here is what createFromParcel parses back.
        dest.writeString(ToJSON.entity(this, 32));
    }

    public static final Creator<DimensaoPneu> CREATOR = new Creator<DimensaoPneu>() {
        @Override
        public DimensaoPneu createFromParcel(Parcel source) {
            // Each call builds a new metadata-only service. The set and type are set so the parsed
            // result is a DimensaoPneu, which the cast relies on.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(source.readString());
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.dimensaoPneuSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.dimensaoPneu);
            return (DimensaoPneu) service.executeQuery(query)
                    .getRequiredEntity();
        }

        @Override
        public DimensaoPneu[] newArray(int size) {
            return new DimensaoPneu[size];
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
